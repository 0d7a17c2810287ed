/*
 * Hosts the four bottom tabs: doBusiness builds the home, check, order and mine fragments and
 * hands them to TabUtils with the radio group. The group's change listener records the selected
 * index in the shared HSAppliction.mainType and recolours the status bar and tab labels. onResume
 * reads mainType back to re-check the matching button, so other screens that set it before
 * returning decide which tab shows. doBusiness also starts a city-data request for each key found
 * in the login result, and onResume clears the shared employee list and runs an update check every
 * time the screen resumes.
 */
package com.zenvevan.melvelin.activity;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenvevan.melvelin.api.AbroadHotelCityApi;
import com.zenvevan.melvelin.api.CityApi;
import com.zenvevan.melvelin.api.HotelCityApi;
import com.zenvevan.melvelin.api.IntlFlightCityApi;
import com.zenvevan.melvelin.api.TrainCityApi;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.fragment.CheckFragment;
import com.zenvevan.melvelin.fragment.HomeFragment;
import com.zenvevan.melvelin.fragment.MineFragment;
import com.zenvevan.melvelin.fragment.OrderFragment;
import com.zenvevan.melvelin.network.UpdateSoftware;
import com.zenvevan.melvelin.util.TabUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

	@BindView(R.id.main_fl)
	FrameLayout mainFl;
	@BindView(R.id.main_bottom_fl)
	FrameLayout mainBottomFl;
	@BindView(R.id.main_rb_bottom_home)
	RadioButton mainRbBottomHome;
	@BindView(R.id.main_rb_bottom_check)
	RadioButton mainRbBottomCheck;
	@BindView(R.id.main_rb_bottom_order)
	RadioButton mainRbBottomOrder;
	@BindView(R.id.main_rb_bottom_me)
	RadioButton mainRbBottomMe;
	@BindView(R.id.rg_main_bottomMenu)
	RadioGroup rgMainBottomMenu;

	private List<Fragment> fragments;
	private TabUtils tabUtils;

	@Override
	protected boolean unbindActionBar() {
		return true;
	}

	@Override
	protected int bindView() {
		return R.layout.main_activity;
	}

	@Override
	protected void initActionBar() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void doBusiness() {

		super.setStatusBarColor(R.color.black);

		// The list order fixes the tab index: 0 home, 1 check, 2 order, 3 mine, matching the cases
		// in onResume.
		fragments = new ArrayList<>();
		fragments.add(HomeFragment.newInstance());
		fragments.add(CheckFragment.newInstance());
		fragments.add(OrderFragment.newInstance());
		fragments.add(MineFragment.newInstance());

		tabUtils = new TabUtils(getSupportFragmentManager(), fragments, R.id.main_fl, rgMainBottomMenu);
		tabUtils.setOnRgsExtraCheckedChangedListener((radioGroup, checkedId, index) -> {
			HSAppliction.mainType = index;
			//底部菜单改变
			mainRbBottomHome.setTextColor(ContextCompat.getColor(context, R.color.black));
			mainRbBottomCheck.setTextColor(ContextCompat.getColor(context, R.color.black));
			mainRbBottomOrder.setTextColor(ContextCompat.getColor(context, R.color.black));
			mainRbBottomMe.setTextColor(ContextCompat.getColor(context, R.color.black));
			switch (checkedId) {
				case R.id.main_rb_bottom_home:

					// Only the home tab uses a black status bar; the other three switch it to red.
					setStatusBarColor(R.color.black);
					mainRbBottomHome.setTextColor(ContextCompat.getColor(context, R.color.default_red));
					break;

				case R.id.main_rb_bottom_check:
					setStatusBarColor(R.color.default_red);
					mainRbBottomCheck.setTextColor(ContextCompat.getColor(context, R.color.default_red));

					break;

				case R.id.main_rb_bottom_order:
					setStatusBarColor(R.color.default_red);
					mainRbBottomOrder.setTextColor(ContextCompat.getColor(context, R.color.default_red));
					break;

				case R.id.main_rb_bottom_me:
					setStatusBarColor(R.color.default_red);
					mainRbBottomMe.setTextColor(ContextCompat.getColor(context, R.color.default_red));
					break;
			}
		});

		//刷新国内机票的城市数据
		if (HSAppliction.getLoginResult().containsKey("3")) {
			new CityApi(1).startRequest(context);
		}

		//刷新国际机票的城市数据
		if (HSAppliction.getLoginResult().containsKey("10")) {
			new IntlFlightCityApi().startRequest(context);
		}

		//刷新国内酒店的城市数据
		if (HSAppliction.getLoginResult().containsKey("4")) {
			new HotelCityApi().startRequest(context);
		}


		//刷新国际酒店的城市数据
		if (HSAppliction.getLoginResult().containsKey("9")) {
			new AbroadHotelCityApi().startRequest(context);
		}

		//刷新火车票的城市数据
		if (HSAppliction.getLoginResult().containsKey("7")) {
			new TrainCityApi().startRequest(context);
		}

	}


	@Override
	protected void onStart() {
		super.onStart();
	}


	@Override
	protected void onResume() {
		super.onResume();

		//根据是否是从Activity跳转进来的判断效果
		//处理从本地和其他地方回退过来使得底部按钮不是有效点击的问题
		switch (HSAppliction.mainType) {
			case 0:
				mainRbBottomHome.setChecked(true);
				break;

			case 1:
				mainRbBottomCheck.setChecked(true);
				break;

			case 2:
				mainRbBottomOrder.setChecked(true);
				break;

			case 3:
				mainRbBottomMe.setChecked(true);
				break;
		}

		//清除旅客信息
		HSAppliction.cleaEmployeeList();

		//检查软件更新
		UpdateSoftware.getInstance().checkUpdate(context, false);
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
