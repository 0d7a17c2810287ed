package com.zenvevan.melvelin.definition;

/**
 * 类名说明： 支付状态
 */

public interface PayStatus {
    /**
     * -1 is the filter for all. Real states are 0–2, and unpaid is 0.
     */
    int all = -1;//全部

    int payComplete = 1;//已支付

    int payGoOn = 2;//支付中

    int payNo = 0;//未支付
    String payNoName = "未支付";
    String payCompleteName = "已支付";
    String payGoOnName = "支付中";
}
