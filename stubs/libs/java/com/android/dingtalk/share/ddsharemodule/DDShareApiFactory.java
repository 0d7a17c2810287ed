// Stand-in for the DingTalk share SDK (com.android.dingtalk.share), which no Maven registry here serves.
// DingTalk sign-in is not rebuilt: DingTalk is never installed here, it supports no API level and
// a request sent anyway is not delivered.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;

import com.android.dingtalk.share.ddsharemodule.message.SendAuth;

public final class DDShareApiFactory {

    private DDShareApiFactory() {
    }

    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public boolean isDDAppInstalled() {
                return false;
            }

            @Override
            public int getDDSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(SendAuth.Req req) {
                return false;
            }
        };
    }
}
