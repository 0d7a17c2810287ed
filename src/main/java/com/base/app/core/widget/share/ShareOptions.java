/*
 * Integer codes for share targets, implicitly public static final as interface fields. Values run
 * from 1 to 11 with no 6, and no two targets share a code.
 */
package com.base.app.core.widget.share;

public interface ShareOptions {

    /**
     * 微信
     */
    int Wechat = 1;

    /**
     * 朋友圈
     */
    int WEIXIN_CIRCLE = 2;

    /**
     * QQ
     */
    int QQ = 3;

    /**
     * QQZone
     */
    int QQZone = 4;

    /**
     * 新浪微博
     */
    int SinaWeibo = 5;

    /**
     * 钉钉
     */
    int DINGTALK = 11;

    /**
     * 二维码
     */
    int QRCode = 7;

    /**
     * 复制链接
     */
    int Coyp = 8;

    /**
     * 更多
     */
    int More = 9;

    /**
     * 浏览器
     */
    int Browser = 10;
}
