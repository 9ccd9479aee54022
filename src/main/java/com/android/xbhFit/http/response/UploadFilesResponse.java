/*
 * Gson target for the image upload reply: an int code, a text message from the key "message", and
 * an array of strings from the key "data".
 */
package com.android.xbhFit.http.response;

import com.google.gson.annotations.SerializedName;

public class UploadFilesResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private String[] data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String[] getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
