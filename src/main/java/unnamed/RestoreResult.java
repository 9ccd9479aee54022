/*
 * Carries one restore report as three ints fixed in the constructor and read back by plain
 * getters; nothing checks or converts them, so any value the watch sends is kept as it is.
 */
package unnamed;

/**
 * What the watch reports about a restore: the kind of file (255 the watch's system), the
 * operation (3 restore) and the code (0 done, else a FatFs error code).
 */
public class RestoreResult {
    private final int type;
    private final int op;
    private final int code;

    public RestoreResult(int type, int op, int code) {
        this.type = type;
        this.op = op;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getOp() {
        return op;
    }

    public int getCode() {
        return code;
    }
}
