package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK 3.x share message (com.sina.weibo.sdk, not served here).
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
