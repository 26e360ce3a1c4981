/*
 * Builds the request URL and refer tags for training-plan posts, and the local file path for
 * downloaded audio.
 */
package com.soltabex.iranshao.utils;

import android.content.Context;
import android.os.Environment;

import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.RestDataSource;

import java.io.File;

public class URLUtils {


    /**
     * post url with access token
     */
    public static String getPostURL(Context context, String postID, String referID) {
        ApiSp apiSp = new ApiSp(context);
        // The post ID appears both as the path segment and as the id parameter, e.g. post 42 on
        // day 3 gives ".../api/v1/posts/42?access_token=<token>&id=42&refer=train_plan_day_3".
        return (RestDataSource.END_POINT + "api/v1/" + "posts/" + postID + "?" + "access_token=" + apiSp.getAccessToken()
                + "&id=" + postID + "&refer=" + getRefer(referID));
    }

    public static String getRefer(String day) {
        return "train_plan_day_" + day;
    }

    public static String getReferMedia(String day) {
        // For example, day "3" gives "train_plan_day_3_media".
        return getRefer(day) + getReferMediaTag();
    }

    public static String getReferMediaTag() {
        return "_media";
    }

    /**
     * @return 音频的本地保存路径
     */
    public static String getPathOfMedia(Context context, String audioURL) {
        int fileNameEndIndex = audioURL.length();
        // The file name is everything after the last slash, so "a/b/c.mp3" is saved as "c.mp3";
        // with no slash, lastIndexOf gives -1, the start index becomes 0 and the whole string is
        // used.
        int fileNameHeadIndex = audioURL.lastIndexOf("/") + 1;
        String saveName = audioURL.substring(fileNameHeadIndex, fileNameEndIndex);
        return context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + saveName;
    }

}
