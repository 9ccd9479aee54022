/*
 * Declares only the callback type for network changes; each listener receives the new
 * NetworkState.
 */
package com.android.xbhFit.net;

import unnamed.NetworkState;

/**
 * Network state monitoring: the listener type of those who follow it.
 */
public class NetworkStateHelper {

    public interface NetworkStateListener {
        void onNetworkStateChanged(NetworkState state);
    }
}
