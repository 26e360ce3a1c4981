package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's request base type (com.tencent.mm.sdk, not served here).
 */
public abstract class BaseReq {
    public String transaction;
}
