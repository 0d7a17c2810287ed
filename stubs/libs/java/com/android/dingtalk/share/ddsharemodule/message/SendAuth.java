// Stand-in for the DingTalk share SDK (com.android.dingtalk.share), which no Maven registry here serves.
// A DingTalk sign-in request: its scope and state, and the API level it needs.
package com.android.dingtalk.share.ddsharemodule.message;

public class SendAuth {

    public static class Req {
        /** The API level a DingTalk app must support to take this request. */
        private static final int SUPPORT_VERSION = 1;

        public String scope;
        public String state;

        public int getSupportVersion() {
            return SUPPORT_VERSION;
        }
    }
}
