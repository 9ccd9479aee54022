/*
 * Gson-mapped reply from the upload call: a status code, the file's URL as data, and a message.
 * The fields have only getters and are filled by reflection.
 */
package com.android.xbhFit.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a log-file upload: like UploadFilesResponse, but data is the one uploaded file's URL.
 */
public class UploadFileResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private String data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
