package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's sign-in request (com.tencent.mm.sdk, not served here).
 */
public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
