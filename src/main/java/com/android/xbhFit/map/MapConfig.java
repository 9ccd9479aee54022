/*
 * Chooses the map provider from the country code of the device's configured locale alone, not from
 * where the device actually is.
 */
package com.android.xbhFit.map;

import android.content.Context;

/**
 * Which map the app uses: Baidu's in mainland China, where Google's is not served, Google's
 * elsewhere.
 */
public final class MapConfig {
    /**
     * A single shared instance; the class holds no state.
     */
    public static final MapConfig INSTANCE = new MapConfig();

    public boolean isBaiduMap(Context context) {
        return "CN".equals(context.getResources().getConfiguration().locale.getCountry());
    }
}
