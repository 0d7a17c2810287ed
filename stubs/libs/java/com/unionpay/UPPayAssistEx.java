// Stand-in for the UnionPay payment plug-in (com.unionpay), which no Maven registry here serves.
// Payment is not rebuilt: the UnionPay plug-in is never installed here, so nothing is paid and
// startPay answers -1 (plug-in missing).
package com.unionpay;

import android.content.Context;

public final class UPPayAssistEx {

    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
