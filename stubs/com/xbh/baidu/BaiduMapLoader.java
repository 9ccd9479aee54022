// Stand-in for com.xbh.baidu.BaiduMapLoader (the maker's Baidu map module, not served by any
// registry): no map SDK is started; it keeps the context it was started with.
package com.xbh.baidu;

import android.content.Context;

public class BaiduMapLoader {
    private static Context context;

    public void init(Context context) {
        BaiduMapLoader.context = context;
    }

    /**
     * The context init was given, or null before init.
     */
    public static Context getContext() {
        return context;
    }
}
