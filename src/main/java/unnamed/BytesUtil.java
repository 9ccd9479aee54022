package unnamed;

/** Byte helpers for the watch's records. */
public final class BytesUtil {
    private BytesUtil() {
    }

    /** The bytes (at most 4) as one unsigned big-endian number: {0x01, 0x02} gives 258. */
    public static int toInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) value = (value << 8) | (b & 0xFF);
        return value;
    }
}
