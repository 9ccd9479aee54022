/*
 * Offers one init entry point that takes the application and a debug flag; its body is empty, so a
 * call has no effect.
 */
package unnamed;

import android.app.Application;

/**
 * Starts the outside SDKs the app links at process start. The only one is the watch's Bluetooth
 * SDK, which is not in this build (the watch is a stand-in that needs no start), so there is
 * nothing to start here.
 */
public final class SdkInitializer {
    public static void init(Application application, boolean debug) {
    }
}
