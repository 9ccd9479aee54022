package com.android.xbhFit.http.response;

import unnamed.lv1;

/**
 * Reply to image uploads, kept separate from BaseResponseXbh. The text field is tagged "message",
 * and data is an array of strings rather than a single payload.
 */
public class UploadFilesResponse {
    @lv1("code")
    private int code;
    @lv1("data")
    private String[] data;
    @lv1("message")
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
