/*
 * Shows a list of promotional entries fetched from the server and opens the tapped entry's link in
 * PersonalWebViewActivity. doBusiness first binds an empty list so the ListView has an adapter at
 * once. getCheapAds then requests the entries and, on success, replaces both allList and the
 * adapter with the returned data. The click handler reads allList, so taps index the same list the
 * current adapter was built from.
 */
package com.zenvevan.melvelin.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvevan.melvelin.adapter.PersonalHotActivityAdapter;
import com.zenvevan.melvelin.api.CheapInfoAdsApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.Adbean;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门活动
 */
public class PersonalHotactivityActivity extends BaseActivity {
	private List<Adbean> allList;
	private ListView lvHotActivity;
	private PersonalHotActivityAdapter adapter;
	
	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.personal_activity_hot_activity;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.hot_activity);
	}

	@Override
	protected void initView() {
		lvHotActivity = (ListView) findViewById(R.id.lv_hot_activity);
		lvHotActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ignores taps while the list is null or empty, when position has no matching
				// entry.
				if(allList == null || allList.size() <= 0){
					return;
				}
				Adbean adbean = allList.get(position);
				// Entries without a LinkURL are skipped rather than opening the web view with an
				// empty url.
				if(adbean == null || StrUtil.isEmpty(adbean.LinkURL)){
					return;
				}
				Intent intent = new Intent(context, PersonalWebViewActivity.class);
				intent.putExtra("url", adbean.LinkURL);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void doBusiness() {
		allList = new ArrayList<Adbean>();
		adapter = new PersonalHotActivityAdapter(allList, context);
		lvHotActivity.setAdapter(adapter);
		getCheapAds();
	}
	
	private void getCheapAds(){
		// hideLoadingDialog is called in both callbacks, so the dialog closes whatever the
		// outcome.
		showLoadingDialog(R.string.loading,"CheapAds");
		// The request carries no parameters.
		Map<String, Object> map=new HashMap<String, Object>();
		CheapInfoAdsApi api=new CheapInfoAdsApi(map);
		api.setOnNextListener(new HttpOnNextListener() {
			@Override
			public void onSuccess(Object resultData,String head) {
				hideLoadingDialog();
				// A new adapter is set instead of refreshing the old one, since the old adapter
				// still holds the empty list created in doBusiness.
				allList = (List<Adbean>)resultData;
				adapter = new PersonalHotActivityAdapter(allList, context);
				lvHotActivity.setAdapter(adapter);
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
