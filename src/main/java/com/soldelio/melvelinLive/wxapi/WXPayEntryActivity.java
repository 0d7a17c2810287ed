/*
 * Handles WeChat SDK payment responses. Type 5 either notifies success or shows a cancel or
 * failure toast, depending on errCode; type 19 goes to the UnifyPayPlugin WeChat listener; any
 * other type is left alone before the activity finishes.
 */
package com.soldelio.melvelinLive.wxapi;

import com.base.app.core.R;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.custom.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import payment.PaymentNotifier;

public class WXPayEntryActivity extends WXCallbackActivity {
	@Override
	public void onResp(BaseResp baseResp) {
		super.onResp(baseResp);
		switch (baseResp.getType()) {
			case 5: // WeChat pay
				int code = baseResp.errCode;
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
		}
		finish();
	}
}
