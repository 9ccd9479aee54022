/*
 * Generic reply envelope that Gson fills from the server's JSON: a numeric code, an error message,
 * a host string, and a payload of type T.
 */
package com.android.xbhFit.http.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponseXbh<T> {

    private int code;
    private String errorMessage;
    private String host;
    /**
     * The Java field is named t but maps to the JSON key "data", so renaming the field leaves the
     * wire format unchanged.
     */
    @SerializedName("data")
    private T t;

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHost() {
        return host;
    }

    public T getT() {
        return t;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setT(T t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "BaseResponseXbh{" +
                "code=" + code +
                ", errorMessage='" + errorMessage + '\'' +
                ", host='" + host + '\'' +
                ", t=" + t +
                '}';
    }
}
