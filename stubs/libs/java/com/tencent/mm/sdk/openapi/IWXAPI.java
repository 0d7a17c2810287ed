// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk), which no Maven registry here serves.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
