package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base, which is not served here.
 */
public abstract class BaseReq {
}
