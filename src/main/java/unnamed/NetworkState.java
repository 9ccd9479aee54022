package unnamed;

/**
 * Network state handed to NetworkStateHelper.NetworkStateListener; its one listener reads nothing
 * from it.
 */
public class NetworkState {
}
