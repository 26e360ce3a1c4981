package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's response base type (com.tencent.mm.sdk, not served here).
 */
public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
