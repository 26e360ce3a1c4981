/*
 * Streams an OkHttp response body into the app's external music directory under a name the caller
 * chooses, and reports success as a boolean.
 */
package com.soltabex.iranshao.rest.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtils {

    /**
     * Locking on the passed Context makes writes that share the same Context object run one at a
     * time. Any IOException from creating, reading or writing the file prints a stack trace and
     * yields false.
     */
    public static boolean writeResponseBodyToDisk( Context context,ResponseBody body, String savaName) {
        synchronized (context) {
            try {

                File futureStudioIconFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + savaName);
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Copies in 4096-byte chunks until read returns -1, writing only the count
                    // actually read each time.
                    byte[] fileReader = new byte[4096];
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(futureStudioIconFile);
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
