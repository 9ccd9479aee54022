/*
 * Maps a raw watch-record number to the app's value; the mapping is the identity.
 */
package unnamed;

/** Turns a number read from a watch record into the app's value. */
public final class IntConverter {
    private IntConverter() {
    }

    /** The record's numbers are already seconds and minutes, so the value is kept as read. */
    public static int normalize(int value) {
        return value;
    }
}
