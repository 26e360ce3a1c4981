package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK 3.x text part of a share message (com.sina.weibo.sdk, not served).
 */
public class TextObject {
    public String text;
}
