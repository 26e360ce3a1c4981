package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK's web page share object (com.tencent.mm.sdk, not served here).
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
