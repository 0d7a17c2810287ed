/*
 * Runs the first step of password recovery: it collects company code, user name and phone number,
 * and formats the phone field while typing into a 3-4-4 pattern with '-' at indexes 3 and 8. On
 * Next it validates the fields and calls ValidMessageApi. On success it builds a ResetPasswordBean
 * from the same fields, phone as digits only, and opens PasswordIdentifyCodeActivity with it; on
 * failure it shows the server's message. parsePhoneNumber and getOneInvalidSeparatorIndex let the
 * text watcher choose one edit per change.
 */
package com.zenvevan.melvelin.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvevan.melvelin.api.ValidMessageApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ResetPasswordBean;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能 忘记密码
 */
public class PasswordForgetActivity extends BaseActivity implements View.OnClickListener {

	private Button btnNext;

	private EditText etDepartmentCode, etUsername, etPhoneNum;

	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.password_activity_forget;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.forget_password);
	}

	@Override
	protected void initView() {
		btnNext = (Button) findViewById(R.id.btnNextStep);
		etDepartmentCode = (EditText) findViewById(R.id.etDepartment);
		etUsername = (EditText) findViewById(R.id.etUsername);
		etPhoneNum = (EditText) findViewById(R.id.etPhoneNum);

		//设置标题
		Intent intent = getIntent();
		if (intent != null) {
			String title = intent.getStringExtra("title");
			// An empty or absent "title" extra keeps the title set in initActionBar.
			if (StrUtil.isNotEmpty(title)) {
				setActionbarTitle(title);
			}
		}

		etPhoneNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				MyLog.d("Log", "onTextChanged: " + s + ", " + start + ", " + before + ", " + count);

				// Each edit below changes this same Editable, which fires the watcher again, so
				// formatting proceeds one fix per call until parsePhoneNumber returns 0.
				Editable phoneNumberEditable = etPhoneNum.getEditableText();

				/* ******************************************
				 * DEL事件 不能做格式化
				 * <解释>
				 * off by one 的问题：只要遇到于这个格式相关的 删除 的问题，都必须先判断是不是删除事件，
				 * 在处理事件的时候必须 排除删除事件！不然极易出现 off by one 的问题
				 * ******************************************/
				if (before == 1) {
					// One character removed at index 3 or 8 means a separator was just deleted;
					// without this return, case 2 or 3 would re-insert it at once and backspace
					// could never pass a dash. Example: deleting the dash in "138-1" leaves "1381"
					// with start 3, which stays as typed.
					if (start == FIRST_SEPARATOR_POSITION || start == 8) {
						return;
					}
				}

				// Example: typing "1381" is case 2 and becomes "138-1"; typing on to "138-12345"
				// is case 3 and becomes "138-1234-5"; a fourteenth character after "138-1234-5678"
				// is case 4 and is removed.
				switch (parsePhoneNumber(phoneNumberEditable.toString())) {
					case 0:
						break;
					case 1:
						// Removes only the first misplaced '-'; the re-fired watcher removes any
						// others one by one.
						int position = getOneInvalidSeparatorIndex(phoneNumberEditable.toString());
						phoneNumberEditable.delete(position, position + 1); // 删除不合法分隔符
						break;
					case 2:
						phoneNumberEditable.insert(FIRST_SEPARATOR_POSITION, String.valueOf(SEPARATOR)); // 插第一个分隔符
						break;
					case 3:
						phoneNumberEditable.insert(8, String.valueOf(SEPARATOR)); // 插第二个分隔符
						break;
					case 4:
						phoneNumberEditable.delete(phoneNumberEditable.length() - 1, phoneNumberEditable.length());
						break;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		btnNext.setOnClickListener(this);

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void doBusiness() {

	}

	// 检测用户输入的号码是否合法
	private final char SEPARATOR = '-';  // 分隔符
	private final int FIRST_SEPARATOR_POSITION = 3;  // 第一个合法分隔符—'-'插入的位置
	private final int SECOND_SEPARATOR_POSITION = 7;

	// 返回值：-1 参数为空，0 格式正常，1 分隔符位置不对，2 缺第一个分隔符，3 缺第二个分隔符，4 超长
	private int parsePhoneNumber(String phoneNumberStr) {
		if (phoneNumberStr == null) {
			return -1;
		}

		// 非正常因素一：存在不在位置上的分隔符
		if (getOneInvalidSeparatorIndex(phoneNumberStr) != -1) {
			return 1;
		}

		// 非正常因素二：没有第一个分隔符
		if (phoneNumberStr.length() > FIRST_SEPARATOR_POSITION && phoneNumberStr.charAt(FIRST_SEPARATOR_POSITION) != SEPARATOR) {
			return 2;
		}

		// 非正常因素三：没有第二个分隔符
		if (phoneNumberStr.length() > 8 && phoneNumberStr.charAt(8) != SEPARATOR) {
			return 3;
		}

		// 非正常因素四：长度超出了11位
		if (phoneNumberStr.length() > 13) {
			return 4;
		}

		return 0;

	}

	private int getOneInvalidSeparatorIndex(String phoneNumberStr) {
		if (phoneNumberStr != null) {
			for (int i = 0; i < phoneNumberStr.length(); i++) {
				// Indexes 3 and 8 are the only places a '-' may stand; any other position is
				// returned, and -1 means none was found.
				if ((i != FIRST_SEPARATOR_POSITION) && (i != 8) && phoneNumberStr.charAt(i) == SEPARATOR) {
					return i;
				}
			}
		}

		return -1;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			//下一步
			case R.id.btnNextStep:
				nextAction();
				break;


		}
	}

	/**
	 * 下一步
	 */
	private void nextAction() {

		if (StrUtil.isEmpty(etDepartmentCode.getText().toString())) {
			ToastUtils.showShort("请输入单位代号");
			return;
		}
		if (StrUtil.isEmpty(etUsername.getText().toString())) {
			ToastUtils.showShort("请输入用户名称");
			return;
		}
		if (StrUtil.isEmpty(etPhoneNum.getText().toString())) {
			ToastUtils.showShort("请输入手机号码");
			return;
		}

		// Dashes added by the watcher are stripped before the mobile-number check, so
		// "138-1234-5678" is checked as 11 digits.
		if (!StrUtil.isMobileNO(etPhoneNum.getText().toString().trim().replace("-", ""))) {
			ToastUtils.showShort("请填写正确的手机号码");
			return;
		}

		hideInput();

		validMessage();
	}

	/**
	 * 验证信息
	 */
	private void validMessage() {
		// The dialog is tagged "validMessage" and is hidden in both onSuccess and onFailure.
		showLoadingDialog(R.string.loading_valid, "validMessage");
		Map<String, Object> params = new HashMap<>();
		params.put("CMPID", etDepartmentCode.getText().toString());
		params.put("UserName", etUsername.getText().toString());
		// The request sends digits only, and the bean below keeps digits only as well.
		params.put("UserRegPhone", etPhoneNum.getText().toString().replaceAll("-", ""));
		ValidMessageApi api = new ValidMessageApi(params);
		api.setOnNextListener(new HttpOnNextListener() {
			@Override
			public void onSuccess(Object resultData, String mothead) {
				hideLoadingDialog();

				//成功后保存信息,并跳转到验证码输入
				ResetPasswordBean bean = new ResetPasswordBean();
				// Field values are read again when the response arrives rather than taken from the
				// request params.
				bean.UserName = etUsername.getText().toString();
				bean.CMPID = etDepartmentCode.getText().toString();
				bean.UserRegPhone = etPhoneNum.getText().toString().replaceAll("-", "");

				ToastUtils.showShort("验证码已发送");

				Intent identifyCodeIntent = new Intent();
				identifyCodeIntent.setClass(PasswordForgetActivity.this, PasswordIdentifyCodeActivity.class);
				identifyCodeIntent.putExtra("resetpassword", bean);
				startActivity(identifyCodeIntent);
			}

			@Override
			public void onFailure(String errorMessage, int errorType) {
				hideLoadingDialog();
				ToastUtils.showShort(errorMessage);
			}
		});
		api.startRequest(context);
	}

}
