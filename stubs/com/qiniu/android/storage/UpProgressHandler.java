// Stands in for the Qiniu Android SDK's UpProgressHandler: told the share of an upload that is done.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
