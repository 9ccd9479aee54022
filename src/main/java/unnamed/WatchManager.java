/*
 * Forwards each request to the Watch singleton, which is fetched anew on every call; the class
 * keeps no state of its own.
 */
package unnamed;

import watch.Watch;

/**
 * The phone's requests to the watch.
 */
public final class WatchManager {
    private static final WatchManager INSTANCE = new WatchManager();

    private WatchManager() {
    }

    public static WatchManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a watch is connected and ready for use.
     */
    public boolean isWatchSystemOk() {
        // Any state other than STATE_CONNECTED counts as not ready.
        return Watch.get().getState() == Watch.STATE_CONNECTED;
    }

    /**
     * Tells the watch that the phone was found, so it stops ringing it.
     */
    public void stopFindPhone() {
        Watch.get().stopFindPhone();
    }

    public void disconnect() {
        Watch.get().disconnect();
    }
}
