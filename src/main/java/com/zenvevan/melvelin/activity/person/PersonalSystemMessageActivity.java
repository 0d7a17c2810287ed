/*
 * Lists system messages for the logged-in user. doBusiness calls getMessage, which sends the
 * user's UID under the key UserID. On success it binds the returned messages to the ListView or
 * shows a no-messages placeholder through setVisiblityForTvNone. On failure the error text is
 * shown as a toast and the list is left as it was.
 */
package com.zenvevan.melvelin.activity.person;

import android.widget.ListView;

import com.zenvevan.melvelin.adapter.PersonalSystemMessageAdapter;
import com.zenvevan.melvelin.api.SystemmessageApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.SysMsgBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */
public class PersonalSystemMessageActivity extends BaseActivity {
	private ListView lvSystemMessage;
	private List<SysMsgBean> list;
	private PersonalSystemMessageAdapter mAdapter;

	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.personal_activity_system_message;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.system_message_title);
	}

	@Override
	protected void initView() {
		lvSystemMessage = (ListView) findViewById(R.id.lv_system_message);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void doBusiness() {
		getMessage();
	}

	private void getMessage() {
		showLoadingDialog(R.string.loading_get_message, "systemmessage");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("UserID", HSAppliction.getLoginResult().UID);
		SystemmessageApi api = new SystemmessageApi(map);
		api.setOnNextListener(new HttpOnNextListener() {

			@Override
			public void onSuccess(Object resultData, String mothead) {
				hideLoadingDialog();
				// The result is taken as a list of SysMsgBean and kept in the list field.
				list = (List<SysMsgBean>) resultData;
				// An adapter is created only for a non-empty result; a null or empty result leaves
				// the ListView without a new adapter.
				if (list != null && list.size() > 0) {
					mAdapter = new PersonalSystemMessageAdapter(list, context);
					lvSystemMessage.setAdapter(mAdapter);
				}
				// The flag is true when there is nothing to show, such as a null result or a
				// zero-size list, which turns on the no-system-message placeholder; with one or
				// more messages it is false.
				setVisiblityForTvNone(list == null || list.size() == 0, R.string.no_system_message);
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
