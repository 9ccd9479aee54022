/*
 * Thin gate over android.util.Log at debug and info levels.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, over android.util.Log. It writes between init() (application start) and
 * release().
 */
public final class Logger {
    /**
     * The flag is volatile, so a change made on one thread is seen by writers on all others; log
     * is simply debug under another name.
     */
    private static volatile boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void release() {
        enabled = false;
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }
}
