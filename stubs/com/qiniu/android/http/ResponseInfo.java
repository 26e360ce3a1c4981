// Stands in for the Qiniu Android SDK's com.qiniu.android.http.ResponseInfo: the outcome of one
// upload, i.e. the HTTP status (-1 when no answer came back) and the error text, if any.
package com.qiniu.android.http;

public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
