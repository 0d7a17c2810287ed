/*
 * Displays the logged-in user's phone number, real name and sex, read once in doBusiness from the
 * login result kept by HSAppliction. Nothing is fetched from the network, so the values reflect
 * that login result as it was when the screen opened.
 */
package com.zenvevan.melvelin.activity.person;

import android.view.View;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.LoginResultBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

/**
 * 用户账户个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener{
	private TextView tvPhone, tvName, tvSex;

	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.personal_activity_info;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.personal_info);
	}

	@Override
	protected void initView() {
		tvPhone = (TextView) findViewById(R.id.tv_phone_number);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvSex = (TextView) findViewById(R.id.tv_sex);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void doBusiness() {
		LoginResultBean bean = HSAppliction.getLoginResult();
		// Each field is set only when its value is non-empty, so a missing value leaves whatever
		// text the layout defines.
		if(StrUtil.isNotEmpty(bean.UserCellphone)){
			tvPhone.setText(bean.UserCellphone);
		}
		if(StrUtil.isNotEmpty(bean.UserRealName)){
			tvName.setText(bean.UserRealName);
		}
		if(StrUtil.isNotEmpty(bean.Sex)){
			tvSex.setText(bean.Sex);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
}
