// Stands in for the Qiniu Android SDK's UpCancellationSignal: asked before sending whether to stop.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
