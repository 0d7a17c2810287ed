/*
 * Runs a three-page swipeable intro: a ViewPager shows three inflated layouts while a row of three
 * dot ImageViews marks the current page. initView builds the dots and pages, attaches MyAdapter
 * and registers the activity as the page listener. onPageSelected then restyles the dots and shows
 * the enter control only on the last page, which opens MainActivity and finishes. Back does not
 * just close the screen: it sends a logout request through LogoutApi, and the activity finishes
 * only when that request succeeds.
 */
package com.zenvevan.melvelin.activity.person;

import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.zenvevan.melvelin.activity.MainActivity;
import com.zenvevan.melvelin.api.LogoutApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开场动画（三幅图，左右滑动）
 */
public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	/**
	 * One indicator per page. Its length must match mViews, because setImageBackground indexes it
	 * by page position.
	 */
	private ImageView[] tips;
	private ViewPager viewPager;
	private LinearLayout llEnterApp;
	private View[] mViews;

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
		return R.layout.welcome_activity;
	}

	@Override
	protected void initActionBar() {
	}

	@Override
	protected void initView() {
		ViewGroup group = (ViewGroup) findViewById(R.id.viewGroup);
		llEnterApp = (LinearLayout) findViewById(R.id.ll_enter_app);
		viewPager = ( ViewPager ) findViewById(R.id.viewPager);
		tips = new ImageView[3];
		for ( int i = 0 ; i < tips.length ; i ++ ) {
			ImageView imageView = new ImageView(this);
			tips[i] = imageView;
			if(i == 0){
				tips[i].setBackgroundResource(R.drawable.shape_oval_welcome_round_selected);
			}else{
				tips[i].setBackgroundResource(R.drawable.shape_oval_welcome_round_normal);
			}
			// Each dot is 20 by 20 with margins of 10 on each side. LayoutParams take these values
			// as raw pixels, not dp.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( new ViewGroup.LayoutParams( 20 , 20) );
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			group.addView(imageView, layoutParams);
		}
		mViews = new View[3];
		View v1 = LayoutInflater.from(context).inflate(R.layout.welcome_view_page_first, null);
		mViews[0] = v1;
		View v2 = LayoutInflater.from(context).inflate(R.layout.welcome_view_page_second, null);
		mViews[1] = v2;
		View v3 = LayoutInflater.from(context).inflate(R.layout.welcome_view_page_third, null);
		mViews[2] = v3;
		// Finishing after startActivity means pressing back in MainActivity does not return to the
		// intro.
		llEnterApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
		viewPager.setAdapter(new MyAdapter());
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void doBusiness() {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		setImageBackground(arg0);
		// With three pages, only position 2 reveals the enter control. Moving back to 0 or 1 hides
		// it with INVISIBLE, which keeps its layout space.
		if(arg0==(mViews.length-1)){
			llEnterApp.setVisibility(View.VISIBLE);
		}else{
			llEnterApp.setVisibility(View.INVISIBLE);
		}
	}

	private void setImageBackground(int selectItems) {
		// For selectItems 1, dot 1 gets the selected shape and dots 0 and 2 get the normal one.
		for(int i = 0 ; i < tips.length ; i ++){
			if ( i == selectItems ) {
				tips[i].setBackgroundResource(R.drawable.shape_oval_welcome_round_selected);
			} else {
				tips[i].setBackgroundResource(R.drawable.shape_oval_welcome_round_normal);
			}
		}
	}

	public class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Page count follows mViews, so both arrays must stay the same size.
			return mViews.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are matched by identity, since instantiateItem returns the very view it added.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is removed from the pager but stays in mViews, so instantiateItem can add
			// the same instance back later.
			container.removeView(mViews[position]);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// addView throws if the view still has a parent. The catch logs that and the existing
			// view is still returned.
			try {
				((ViewPager) container).addView(mViews[position]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mViews[position];
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the ACTION_DOWN of back is handled. The event is consumed, so the activity stays
		// open until the logout request succeeds.
		if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN){
			postLogoutInfo();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 退出登录
	 */
	private void postLogoutInfo() {
		// The loading dialog is shown before the request and hidden in both callbacks.
		showLoadingDialog(R.string.loading_exit,"logOut");
		JSONObject jsonObject = new JSONObject();
		try {
			// Relies on HSAppliction.getLoginResult() returning a result. A JSONException from put
			// is only logged, so any fields after it are left out of the payload.
			jsonObject.put("UserID", HSAppliction.getLoginResult().CustId);
			jsonObject.put("ClientType",0);
			jsonObject.put("DeviceID",SPUtil.get("DeviceID","" ));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String logoutInfo = jsonObject.toString();
		if (StrUtil.isEmpty(logoutInfo)) {
			ToastUtils.showShort("退出失败");
		}else{
			LogoutApi logoutApi = new LogoutApi(logoutInfo);
			logoutApi.setOnNextListener(new HttpOnNextListener() {
				@Override
				public void onSuccess(Object result, String mothead) {
					hideLoadingDialog();
					// On success the JPush alias is reset through setAlias and the activity
					// finishes.
					JPushInterface.setAlias(context,"",null);
					finish();
				}

				@Override
				public void onFailure(String message, int errorCode) {
					hideLoadingDialog();
					// An errorCode of -1 shows a generic failure toast. Any other code shows the
					// message passed in. Either way the activity stays open.
					if (errorCode == -1) {
						ToastUtils.showShort("退出失败");
					} else {
						ToastUtils.showShort(message);
					}
				}
			});
			// The response arrives through the listener set above, which has to be attached before
			// the request starts.
			logoutApi.startRequest(context);
		}
	}
}
