/*
 * Activity that opens with a result URI and reads its errCode and errStr query parameters. It
 * reports RESULT_OK to PaymentNotifier when errCode is "0000", otherwise shows errStr as a toast,
 * and then finishes at once.
 */
package com.soldelio.melvelinLive.alipay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.custom.util.ToastUtils;

import payment.PaymentNotifier;

public class AlipayCallbackActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        uri.toString();
        String errCode = uri.getQueryParameter("errCode");
        String errStr = uri.getQueryParameter("errStr");
        // TextUtils.equals accepts null, so a missing errCode leads to the toast.
        if(TextUtils.equals(errCode,"0000")){
            PaymentNotifier.notifyResult(Activity.RESULT_OK);
        }else{
            ToastUtils.INSTANCE.showText(errStr);
        }
        finish();
    }
}
