// Stand-in for the Umeng SDK (com.umeng), which no Maven registry here serves.
// The platforms the project shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    DINGTALK
}
