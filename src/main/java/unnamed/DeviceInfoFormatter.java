/*
 * Static helpers with no shared state. They make and name folders under the app's storage, pick a
 * file from such a folder, render a device as text, and read a flag from the Watch singleton.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.io.File;
import java.util.Arrays;

import watch.Watch;

/**
 * Device helpers: the app's folders for upgrade files, a device as text, and how the watch
 * stamps its records.
 */
public final class DeviceInfoFormatter {
    private DeviceInfoFormatter() {
    }

    /**
     * The folder {@code name} under the app's external files (or, without them, its own files),
     * made if missing.
     */
    public static String getDirectory(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        // mkdirs also makes missing parents and does nothing when the folder exists.
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * The path of the first file (by name) in {@code dir} ending with {@code suffix}, or null.
     */
    public static String getFilePathWithSuffix(String dir, String suffix) {
        File[] files = new File(dir).listFiles();
        // listFiles gives null when dir is not a readable folder, which ends the search with null.
        if (files == null) return null;
        // Sorting by path makes the pick repeatable: with a.bin and b.bin in the folder, the
        // suffix ".bin" gives a.bin.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(suffix)) return file.getPath();
        }
        return null;
    }

    /**
     * "name/address"; the name is null when it may not be read.
     */
    public static String formatDevice(BluetoothDevice device) {
        if (device == null) return "null";
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        return name + "/" + device.getAddress();
    }

    /**
     * Whether the watch's record times are local wall-clock time, so the zone offset must be
     * taken off.
     */
    public static boolean needsZoneOffset() {
        return Watch.get().localTimeRecords;
    }
}
