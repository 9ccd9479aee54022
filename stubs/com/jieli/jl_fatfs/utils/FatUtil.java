// Stand-in for FatUtil of the JieLi jl_fatfs library (not served by any registry reachable here): names the
// result codes of the FatFs file system module that the watch reports.
package com.jieli.jl_fatfs.utils;

public class FatUtil {
    private static final String[] RESULTS = {"FR_OK", "FR_DISK_ERR", "FR_INT_ERR", "FR_NOT_READY", "FR_NO_FILE",
            "FR_NO_PATH", "FR_INVALID_NAME", "FR_DENIED", "FR_EXIST", "FR_INVALID_OBJECT", "FR_WRITE_PROTECTED",
            "FR_INVALID_DRIVE", "FR_NOT_ENABLED", "FR_NO_FILESYSTEM", "FR_MKFS_ABORTED", "FR_TIMEOUT", "FR_LOCKED",
            "FR_NOT_ENOUGH_CORE", "FR_TOO_MANY_OPEN_FILES", "FR_INVALID_PARAMETER"};

    /** For example "FR_NO_FILE(4)"; a code outside the FatFs list gives "unknown error(code)". */
    public static String getFatFsErrorCodeMsg(int code) {
        String name = code >= 0 && code < RESULTS.length ? RESULTS[code] : "unknown error";
        return name + "(" + code + ")";
    }
}
