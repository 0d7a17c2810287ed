// Stand-in for the Alipay SDK (com.alipay.sdk), which no Maven registry here serves.
// Payment is not rebuilt: no Alipay app or server answers here, so every payment comes back
// unpaid, as Alipay's result string with status 4000 (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={4000};memo={Alipay is not available};result={}";
    }
}
