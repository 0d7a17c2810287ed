/*
 * Receives WeChat SDK responses and routes them by type: login authorization goes to
 * LoginAuthHandler, payment results go to a notifier or a toast, and type 19 goes to the
 * UnifyPayPlugin WeChat listener. The activity then finishes, whatever the type.
 */
package com.soldelio.melvelinLive.wxapi;

import com.base.app.core.R;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.custom.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import payment.PaymentNotifier;
import auth.LoginAuthHandler;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        switch (baseResp.getType()) {
            case 1: // auth
                // Only a SendAuth.Resp carries code and state; a response of another class with
                // type 1 is ignored.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    LoginAuthHandler.handle(
                            0,
                            resp.code,
                            resp.state,
                            resp.errCode);
                }
                break;
            case 5: // WeChat pay
                int code = baseResp.errCode;
                // Only errCode 0 notifies success. -2 is the SDK's user-cancel code, and any other
                // value is shown as a failure.
                if (code == 0) {
                    PaymentNotifier.notifyResult(0);
                } else if (code == -2) {
                    ToastUtils.INSTANCE.showResource(R.string.CancelledThePayment);
                } else {
                    ToastUtils.INSTANCE.showResource(R.string.PaymentFailed);
                }
                break;
            case 19: //银联聚合微信支付
                UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, baseResp);
                break;
            default:
                break;
        }
        // Runs for every type, including unhandled ones, so the activity never stays open after a
        // response.
        finish();
    }
}
