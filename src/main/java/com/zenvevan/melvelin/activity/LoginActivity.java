/*
 * Drives the login screen: initView looks up the inputs, doBusiness pre-fills the company and user
 * fields from values kept in SPUtil, and setListener wires the two clickable views and the
 * auto-login checkbox. A login tap goes through loginAction, which checks each field and the
 * network before handing the credentials to LoginPresenter. The presenter reports back through the
 * ILoginView callbacks showLoading, hideLoading and loginSuccess. loginSuccess picks the next
 * screen, resets the shared HSAppliction.mainType tab index and closes this screen.
 */
package com.zenvevan.melvelin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.person.WelcomeActivity;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.ILoginView;
import com.zenvevan.melvelin.presenter.LoginPresenter;
import com.zenvevan.melvelin.util.NetWorkUtil;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

/**
 * 功能 登录
 */
public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter> implements View.OnClickListener, ILoginView {

	private TextView tvLogo;
	private EditText etDepartmentCode, etUsername, etPassword;
	private TextView tvForgetPassword;
	private CheckBox cbAutoLogin;
	private Button btnLogin;

	@Override
	protected LoginPresenter createPresenter() {
		// The presenter field is set here as well as returned, so presenter.login in loginAction
		// calls this same instance.
		presenter = new LoginPresenter(this);
		return presenter;
	}

	@Override
	protected boolean isSetStatusBar() {
		return false;
	}

	@Override
	protected boolean unbindActionBar() {
		return true;
	}

	@Override
	protected int bindView() {
		return R.layout.login_activity;
	}

	@Override
	protected void initActionBar() {
	}

	@Override
	protected void setListener() {
		//自动登录
		cbAutoLogin.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtil.put("AutoLogin", isChecked));

		btnLogin.setOnClickListener(this);

		tvForgetPassword.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		btnLogin = (Button) findViewById(R.id.btnLogin);
		tvLogo = (TextView) findViewById(R.id.tvLogo);
		tvForgetPassword = (TextView) findViewById(R.id.tvForgetPassword);
		etDepartmentCode = (EditText) findViewById(R.id.etDepartment);
		etUsername = (EditText) findViewById(R.id.etUsername);
		etPassword = (EditText) findViewById(R.id.etPassword);
		cbAutoLogin = (CheckBox) findViewById(R.id.cbAutoLogin);
	}

	@Override
	protected void doBusiness() {

		//获取登录名
		String CMPID = SPUtil.get("CmpName", "");
		String UserName = SPUtil.get("UserName", "");

		//设置名称
		etDepartmentCode.setText(CMPID);
		etUsername.setText(UserName);
	}

	/**
	 * 执行登录
	 */
	private void loginAction() {

		hideInput();

		// Checks run company, then user name, then password, and stop at the first empty one, so
		// only one toast shows per tap.
		if (StrUtil.isEmpty(etDepartmentCode.getText().toString())) {
			ToastUtils.showShort("请输入单位代号或名称");
			return;
		}
		if (StrUtil.isEmpty(etUsername.getText().toString())) {
			ToastUtils.showShort("请输入用户名称");
			return;
		}
		if (StrUtil.isEmpty(etPassword.getText().toString())) {
			ToastUtils.showShort("请输入密码");
			return;
		}

		// Offline, no request is made and the user only gets a toast.
		boolean isNetWork = NetWorkUtil.isNetWorkConnected();
		if (isNetWork) {
			presenter.login(etUsername.getText().toString(),
					etPassword.getText().toString(),
					etDepartmentCode.getText().toString(),
					cbAutoLogin.isChecked());
		} else {
			ToastUtils.showShort("网络未连接,请检查网络设置!");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			//忘记密码
			case R.id.tvForgetPassword:
				hideInput();
				Intent forgetPasswordIntent = new Intent();
				forgetPasswordIntent.setClass(this, PasswordForgetActivity.class);
				forgetPasswordIntent.putExtra("title", "忘记密码");
				startActivity(forgetPasswordIntent);
				break;

			//执行登录
			case R.id.btnLogin:
				loginAction();
				break;
		}
	}

	@Override
	public void showLoading(int message, String ApiMethodName) {
		showLoadingDialog(message, ApiMethodName);
	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}

	@Override
	public void loginSuccess() {

		Intent intent = new Intent();

		// A stored 0 means the welcome page has not been shown yet; showing it stores 1, so every
		// later login goes straight to MainActivity.
		int isShowWelcomeActivity = (int) SPUtil.get("IsShowWelcomeActivity", 0);

		//第一次进入的时候显示欢迎页
		if (isShowWelcomeActivity == 0) {
			intent.setClass(context, WelcomeActivity.class);
			SPUtil.put("IsShowWelcomeActivity", ++isShowWelcomeActivity);
		} else {
			intent.setClass(context, MainActivity.class);
		}
		startActivity(intent);

		// MainActivity.onResume reads this index and checks the home tab.
		HSAppliction.mainType = 0;  //首页

		// Finishing removes the login screen, so back navigation from the next screen does not
		// return here.
		finish();
	}

}
