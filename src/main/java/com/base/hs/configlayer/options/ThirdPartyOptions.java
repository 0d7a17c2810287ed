/*
 * Int codes for third-party platforms; two of them are negative numbers.
 */
package com.base.hs.configlayer.options;

public interface ThirdPartyOptions {
    int Alipay = -1;
    int Wechat = 0;
    int Feishu = -2;
    int DingTalk = 2;
    int QQ = 3;
}
