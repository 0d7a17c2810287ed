/*
 * Lets a logged-in user change their password. initView wires the confirm button to onClick, which
 * routes to confirmAction for local checks and then to changePassword for the network call.
 * confirmAction stops at the first failing check with a toast, so changePassword runs only when
 * all three fields are non-empty and the two new entries match. On success the stored auto-login
 * flag and saved password are cleared and the user is sent to LoginActivity, so the next session
 * starts with a sign-in using the new password.
 */
package com.zenvevan.melvelin.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvevan.melvelin.activity.LoginActivity;
import com.zenvevan.melvelin.api.ChangePasswordApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 更改user密码
 */
public class PersonalChangePasswordActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * The fields' text is read fresh at each check and when the request is built, never cached.
	 */
	private EditText etOldPassword, etNewPassword, etNewPasswordAgain;
	private Button btnConfirm;

	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.personal_activity_change_password;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.change_password);
	}

	@Override
	protected void initView() {
		etOldPassword = (EditText) findViewById(R.id.et_old_password);
		etNewPassword = (EditText) findViewById(R.id.et_new_password);
		etNewPasswordAgain = (EditText) findViewById(R.id.et_new_password_again);
		btnConfirm = (Button) findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(this);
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
			case R.id.btn_confirm:
				confirmAction();
				break;
		}
	}
	
	/**
	 * Checks run in order (old, new, repeated new, then mismatch), each returning after its toast;
	 * for example an empty repeat field together with a mismatch only reports the empty field.
	 */
	private void confirmAction(){
		if(StrUtil.isEmpty(etOldPassword.getText().toString())){
			ToastUtils.showShort("请输入当前密码");
			return;
		}
		if(StrUtil.isEmpty(etNewPassword.getText().toString())){
			ToastUtils.showShort("请输入新的密码");
			return;
		}
		if(StrUtil.isEmpty(etNewPasswordAgain.getText().toString())){
			ToastUtils.showShort("请再次输入新的密码");
			return;
		}
		// Compares exact strings with no trimming, so "abc" and "abc " count as different and
		// block the request.
		if(!etNewPassword.getText().toString().equals(etNewPasswordAgain.getText().toString())){
			ToastUtils.showShort("两次输入的新密码不一致，请重新输入");
			return;
		}
		hideInput();
		changePassword();
		
	}

	private void changePassword() {
		showLoadingDialog(R.string.loading_update_pass, "changePassword");
		// LinkedHashMap keeps the keys in insertion order UID, OldPassword, NewPassword when the
		// request is built.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// Reads the UID from the login result held by HSAppliction, so a user must already be
		// logged in when this runs.
		map.put("UID", HSAppliction.getLoginResult().UID);
		map.put("OldPassword", etOldPassword.getText().toString());
		map.put("NewPassword", etNewPassword.getText().toString());
		ChangePasswordApi changePasswordApi = new ChangePasswordApi(map);
		changePasswordApi.setOnNextListener(new HttpOnNextListener() {
			@Override
			public void onSuccess(Object resultData, String mothead) {
				hideLoadingDialog();
				// Drops this screen from AppManager's tracked activities before navigating away;
				// finish() then closes it.
				AppManager.getAppManager().removeActivity(PersonalChangePasswordActivity.class);
				// Clearing AutoLogin and the stored UserPwd keeps the old password from being
				// reused for automatic sign-in, so LoginActivity opens for a manual login.
				SPUtil.put("AutoLogin", false);
                SPUtil.put("UserPwd", "");
				Intent intent = new Intent(context, LoginActivity.class);
				startActivity(intent);
				finish();
				ToastUtils.showShort("密码修改成功");
			}

			@Override
			public void onFailure(String errorMessage, int errorType) {
				// On failure the screen stays open with the fields intact, so the user can correct
				// them and retry.
				hideLoadingDialog();
				ToastUtils.showShort(errorMessage);
			}
		});
		changePasswordApi.startRequest(context);
	}
}
