package com.soltabex.iranshao.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a picture or a web page to WeChat. Scene 0 is a chat with a friend, scene 1 the moments
 * timeline.
 */
public class WeChatShareUtils {
    // Same app id as WechatLoginModule.
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // Lowest WeChat API level that can post to the moments timeline.
    private static final int TIMELINE_SUPPORTED_SDK_INT = 0x21020001;
    // WeChat takes a thumbnail of at most 32 KB; 150 px wide JPEGs stay under it.
    private static final int THUMB_SIZE = 150;

    private static WeChatShareUtils instance;
    private final IWXAPI api;

    private WeChatShareUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID);
    }

    public static synchronized WeChatShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtils(context);
        }
        return instance;
    }

    public boolean hasWechatClient() {
        return api.isWXAppInstalled();
    }

    /**
     * True when the installed WeChat can post to the moments timeline.
     */
    public boolean isSupportWX() {
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_SDK_INT;
    }

    public boolean sharePic(Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bitmap);
        msg.thumbData = thumb(bitmap);
        return send(msg, scene);
    }

    /**
     * Returns whether the request reached WeChat.
     */
    public boolean shareUrl(String url, String title, Bitmap bitmap, String description, int scene) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXWebpageObject(url);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            msg.thumbData = thumb(bitmap);
        }
        return send(msg, scene);
    }

    private boolean send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unique per request, so WeChat's answer can be matched to it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * THUMB_SIZE / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
