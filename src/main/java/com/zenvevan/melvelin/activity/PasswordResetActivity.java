/*
 * Takes the new password twice, checks it, and submits it with the ResetPasswordBean carried in
 * the "resetpassword" extra. resetPasswordAction runs the input checks. Only when they pass does
 * resetPassword read the bean, require UserName, CMPID and ValidCode, and send them with the new
 * password through NewpasswordApi. On success it clears the stored AutoLogin flag and UserPwd,
 * opens LoginActivity and finishes itself. Every failure ends in a toast with the loading dialog
 * hidden.
 */
package com.zenvevan.melvelin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvevan.melvelin.api.NewpasswordApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ResetPasswordBean;
import com.zenvevan.melvelin.common.AppManager;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 类描述：重置密码页面
 */
public class PasswordResetActivity extends BaseActivity implements View.OnClickListener {
    private EditText etNewPassword, etNewPasswordAgain;
    private Button btnResetPassword;
    /**
     * Assigned only inside resetPassword, which reads it fresh from the intent on each attempt.
     */
    private ResetPasswordBean resetBean;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.password_activity_reset;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.reset_password);
    }

    @Override
    protected void initView() {
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);
        etNewPasswordAgain = (EditText) findViewById(R.id.etNewPasswordAgain);
        btnResetPassword = (Button) findViewById(R.id.btnConfirmReset);
        btnResetPassword.setOnClickListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirmReset:// 重置密码按钮
                resetPasswordAction();
                break;
            default:
                break;
        }
    }

    /**
     * 重置密码点击触发事件
     */
    private void resetPasswordAction() {
        String newPassword = etNewPassword.getText().toString();
        String newPasswordAgain = etNewPasswordAgain.getText().toString();
        // The checks run in order and only the first failing one shows a toast. For example, an
        // empty first field with a mismatched second shows only "请输入新密码".
        if (StrUtil.isEmpty(newPassword)) {
            ToastUtils.showShort("请输入新密码");
        } else if (StrUtil.isEmpty(newPasswordAgain)) {
            ToastUtils.showShort("请再次输入新密码");
        } else if (!newPassword.equals(newPasswordAgain)) {
            ToastUtils.showShort("两次输入的密码不一致,请重新输入");
        } else {
            hideInput();
            resetPassword();
        }
    }

    /**
     * 调用重置密码接口，重置密码
     */
    private void resetPassword() {
        showLoadingDialog(R.string.loading_reset_pass, "resetPassword");
        // LinkedHashMap keeps the insertion order, so the parameters iterate as ValidCode,
        // UserName, CMPID, NewPwd.
        Map<String, Object> params = new LinkedHashMap<>();
        Intent intent = getIntent();
        if (intent != null) {
            resetBean = (ResetPasswordBean) intent.getSerializableExtra("resetpassword");
            if (resetBean != null) {
                // ValidCode is filled in by PasswordIdentifyCodeActivity. If any of the three
                // fields is empty, nothing is sent and the failure toast appears.
                if (!StrUtil.isEmpty(resetBean.UserName) && !StrUtil.isEmpty(resetBean.CMPID) && !StrUtil.isEmpty(resetBean.ValidCode)) {
                    params.put("ValidCode", resetBean.ValidCode);
                    params.put("UserName", resetBean.UserName);
                    params.put("CMPID", resetBean.CMPID);
                    // The new password is read from the field at send time, after
                    // resetPasswordAction has confirmed both entries match.
                    params.put("NewPwd", etNewPassword.getText().toString());
                    NewpasswordApi api = new NewpasswordApi(params);
                    api.setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onSuccess(Object resultData, String mothead) {
                            hideLoadingDialog();
                            AppManager.getAppManager().removeActivity(PasswordResetActivity.class); // 移除PasswordResetActivity

                            // Turns off the stored AutoLogin flag and blanks the saved UserPwd
                            // before the login screen opens.
                            SPUtil.put("AutoLogin", false);
                            SPUtil.put("UserPwd", "");

                            // This local intent shadows the outer one; it only opens the login
                            // screen.
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            ToastUtils.showShort("密码重置成功");
                        }

                        @Override
                        public void onFailure(String errorMessage, int errorType) {
                            hideLoadingDialog();
                            // As on the code screen, errorType -1 gets a generic text; any other
                            // type shows the errorMessage it came with.
                            if (errorType == -1) {
                                ToastUtils.showShort("密码重置失败");
                            } else {
                                ToastUtils.showShort(errorMessage);
                            }
                        }
                    });
                    api.startRequest(context);
                } else {
                    // Each early exit hides the dialog that was opened at the top of the method.
                    hideLoadingDialog();
                    ToastUtils.showShort("密码重置失败");
                }
            } else {
                hideLoadingDialog();
                ToastUtils.showShort("密码重置失败");
            }
        } else {
            hideLoadingDialog();
            ToastUtils.showShort("密码重置失败");
        }
    }
}
