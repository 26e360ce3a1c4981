package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK's share message (com.tencent.mm.sdk, not served here).
 */
public class WXMediaMessage {
    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public interface IMediaObject {
    }
}
