/*
 * Start-up hook for network setup; init takes the context and does nothing with it.
 */
package unnamed;

import android.content.Context;

/**
 * Network setup run once the user has accepted the privacy terms (HealthApplication.initNetwork).
 * The network side here is HttpClientUtil alone, which needs no setup beyond its BASE_URL.
 */
public final class NetworkConfig {
    public static void init(Context context) {
    }
}
