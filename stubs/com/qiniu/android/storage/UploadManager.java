// Stands in for the Qiniu Android SDK's UploadManager (the SDK looks up Qiniu's own upload hosts).
// put() sends Qiniu's form upload (token, key, "x:" params, file) as a multipart POST to the base
// URL in the system property "qiniu.upload.url" on a background thread, and reports the outcome to
// the completion handler on the main thread: the JSON answer on success, else a ResponseInfo
// carrying the error and a null response.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private final OkHttpClient client = new OkHttpClient();

    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler handler, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject json = null;
                String url = System.getProperty("qiniu.upload.url");
                try {
                    if (url == null || url.isEmpty()) {
                        info = new ResponseInfo(-1, "no upload address set (qiniu.upload.url)");
                    } else if (options != null && options.cancellationSignal != null
                            && options.cancellationSignal.isCancelled()) {
                        // Cancellation is asked only once, before sending; the Qiniu SDK also asks
                        // while an upload is under way, so an upload started here cannot be
                        // stopped.
                        info = new ResponseInfo(-2, "cancelled by user");
                    } else {
                        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("token", token);
                        if (key != null) form.addFormDataPart("key", key);
                        if (options != null && options.params != null) {
                            for (Map.Entry<String, String> e : options.params.entrySet()) {
                                if (e.getKey().startsWith("x:") && e.getValue() != null) {
                                    form.addFormDataPart(e.getKey(), e.getValue());
                                }
                            }
                        }
                        String mime = options != null && options.mimeType != null
                                ? options.mimeType : "application/octet-stream";
                        form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mime), file));
                        Response response = client.newCall(new Request.Builder().url(url)
                                .post(form.build()).build()).execute();
                        String body = response.body().string();
                        if (response.isSuccessful()) {
                            json = new JSONObject(body);
                            info = new ResponseInfo(response.code(), null);
                        } else {
                            info = new ResponseInfo(response.code(), body);
                        }
                    }
                } catch (Exception e) {
                    info = new ResponseInfo(-1, String.valueOf(e));
                    json = null;
                }
                final ResponseInfo result = info;
                final JSONObject answer = json;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is reported only once, as 1.0 after a successful answer, unlike
                        // the Qiniu SDK, which reports the share sent as the upload goes on; a
                        // failed upload gets no progress call.
                        if (answer != null && options != null && options.progressHandler != null) {
                            options.progressHandler.progress(key, 1.0);
                        }
                        handler.complete(key, result, answer);
                    }
                });
            }
        }).start();
    }
}
