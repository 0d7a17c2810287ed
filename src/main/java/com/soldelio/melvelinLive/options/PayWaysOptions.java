package com.soldelio.melvelinLive.options;

/**
 * 描述        支付方式定义
 */

public interface PayWaysOptions {

    //支付宝
    int AlipayPay = 0;
    //微信
    int WechatPay = 1;
    //云闪付
    int CloudQuickPay = 3;
    // 银联微信
    int UnionPayByWechat = 4;
    // 银联支付宝
    int UnionPayByAlipay = 5;
    // 本人付
    int PersonalWallet = 9;
    //代客支付
    int BehalfPay = 12;
    // 未知
    int UNkNOWN = -1;
}
