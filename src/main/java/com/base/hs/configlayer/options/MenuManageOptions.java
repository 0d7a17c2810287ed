/*
 * Management menu codes: 1 to 15 are menu entries, while -10, -20 and -30 mark the WeChat,
 * DingTalk and Feishu user entries.
 */
package com.base.hs.configlayer.options;

public interface MenuManageOptions {
    int STAFF=1;
    int UNSTAFDF=2;
    int ROLE=3;
    int COMPNAY_SETTING=4;
    int DEPARTMENT=5;
    int CONST_CENTER=6;
    int RANK=7;
    int Ticket=8;
    int RC=9;
    int BusinessUnit=10;
    int Customization=11;
    int APPROVAL_SETTING=12;
    int APPROVAL_WHITE=13;
    int DataAnalysis=14;
    int Account=15;
    int WeChatUser=-10;
    int DingTalkUser=-20;
    int FeishuUser=-30;


}
