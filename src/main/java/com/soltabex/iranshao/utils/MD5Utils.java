/*
 * Streams a file through an MD5 digest in 8 KB chunks, so a large file never has to fit in memory,
 * and turns the 16-byte result into 32 hex digits; the stream is closed on every path.
 */
package com.soltabex.iranshao.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * Lower-case hex MD5 of the file's bytes, or null when the file cannot be read.
     */
    public static String getFileMd5(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            // Only the len bytes this read filled are hashed; the last chunk is usually shorter
            // than the buffer.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads each byte to two digits, e.g. 10 gives 0a, and the mask turns -1 into
                // 255, which gives ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
