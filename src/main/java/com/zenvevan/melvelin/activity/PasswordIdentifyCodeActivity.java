/*
 * Drives the verification-code step of a password reset. It reads a ResetPasswordBean from the
 * "resetpassword" extra in doBusiness. "Next" copies the typed code into that bean and forwards it
 * to PasswordResetActivity. "Resend" posts the bean's CMPID, UserName and UserRegPhone through
 * ValidMessageApi. A shared TimeCount keeps the resend button disabled for 40 seconds, first in
 * initView and again after each successful resend, and onDestroy cancels it.
 */
package com.zenvevan.melvelin.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvevan.melvelin.api.ValidMessageApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ResetPasswordBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：验证码页面
 */
public class PasswordIdentifyCodeActivity extends BaseActivity implements View.OnClickListener {
    private Button btnNext;
    private Button btnSendIdentifyCode;
    private EditText etIdentifyCode;
    private ResetPasswordBean resetBean;
    /**
     * The countdown currently running. A successful resend replaces it, and onDestroy cancels
     * whichever one is current so its callbacks stop touching btnSendIdentifyCode after the screen
     * is gone.
     */
    private TimeCount sendIdentifyCode;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.password_activity_identifying_code;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.identifying_code);
    }

    @Override
    protected void initView() {
        btnNext = (Button) findViewById(R.id.btnNextStep);
        btnSendIdentifyCode = (Button) findViewById(R.id.btnSendIdentifyCodeAgain);
        etIdentifyCode = (EditText) findViewById(R.id.etIdentifyCode);
        // 倒计时
        sendIdentifyCode = new TimeCount(40000, 1000);
        // Starts the lockout when the screen opens: 40000 ms in 1000 ms steps, so the button stays
        // inert for about 40 seconds before onFinish re-enables it.
        sendIdentifyCode.start();
        btnNext.setOnClickListener(this);
        btnSendIdentifyCode.setOnClickListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has created the timer.
        if (sendIdentifyCode != null) {
            sendIdentifyCode.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, resetBean stays null, and validMessage then falls into its
            // final branch and shows the failure toast.
            resetBean = (ResetPasswordBean) intent.getSerializableExtra("resetpassword");
        }
    }

    /**
     * 按钮“下一步”触发事件
     */
    private void nextAction() {
        // An empty code only shows a prompt; nothing is forwarded until the field has text.
        if (StrUtil.isEmpty(etIdentifyCode.getText().toString())) {
            ToastUtils.showShort("请输入验证码");
        } else {
            hideInput();
            Intent resetPasswordIntent = new Intent();
            // Writes the code into the same bean that is then sent as the extra.
            // PasswordResetActivity requires ValidCode to be non-empty before it sends anything.
            resetBean.ValidCode = etIdentifyCode.getText().toString();
            resetPasswordIntent.setClass(this, PasswordResetActivity.class);
            resetPasswordIntent.putExtra("resetpassword", resetBean);
            startActivity(resetPasswordIntent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNextStep:// 步骤“下一步”按钮
                nextAction();
                break;
            case R.id.btnSendIdentifyCodeAgain:// “重新发送验证码”按钮
                hideInput();
                validMessage();
                break;
            default:
                break;
        }
    }

    /**
     * 验证信息，调用接口，发送验证码信息
     */
    private void validMessage() {
        // The dialog is shown before any checks, so every path below hides it: the two early
        // failure branches, and both listener callbacks.
        showLoadingDialog(R.string.loading_valid, "validMessage");
        Map<String, Object> params = new HashMap<>();
        if (resetBean != null) {
            // All three fields must be non-empty for the request to be built; otherwise the user
            // only sees the failure toast.
            if (!StrUtil.isEmpty(resetBean.CMPID) && !StrUtil.isEmpty(resetBean.UserName) && !StrUtil.isEmpty(resetBean.UserRegPhone)) {
                params.put("CMPID", resetBean.CMPID);
                params.put("UserName", resetBean.UserName);
                params.put("UserRegPhone", resetBean.UserRegPhone);
                ValidMessageApi api = new ValidMessageApi(params);
                api.setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onSuccess(Object resultData, String mothead) {
                        hideLoadingDialog();
                        // A new 40-second timer re-locks the resend button after each successful
                        // request.
                        sendIdentifyCode = new TimeCount(40000, 1000);
                        sendIdentifyCode.start();
                        ToastUtils.showShort("获取验证码成功");
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorType) {
                        hideLoadingDialog();
                        // An errorType of -1 gets a generic failure text; any other type shows the
                        // errorMessage it came with.
                        if (errorType == -1) {
                            ToastUtils.showShort("获取验证码失败");
                        } else {
                            ToastUtils.showShort(errorMessage);
                        }
                    }
                });
                api.startRequest(context);
            } else {
                hideLoadingDialog();
                Toast.makeText(context, "获取验证码失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            hideLoadingDialog();
            ToastUtils.showShort("获取验证码失败");
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        /**
         * millisInFuture is the total length and countDownInterval the gap between onTick calls,
         * both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder. For example, 39500 ms left gives 39, so the
            // label reads "39后重新发送验证码".
            btnSendIdentifyCode.setText(millisUntilFinished / 1000 + "后重新发送验证码");
            // Clickability is reset on every tick, so the button stays disabled for the whole
            // countdown.
            btnSendIdentifyCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the button and its default text once the full time has run out.
            btnSendIdentifyCode.setClickable(true);
            btnSendIdentifyCode.setText(R.string.send_identifying_code_again);
        }
    }

}
