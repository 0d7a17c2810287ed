/*
 * Collects contact details for a request built on the previous screen and posts it to the server.
 * doBusiness reads the TourismAndMeetingBean from the "tourism" intent extra. submitAction then
 * validates name, phone and email, fills the bean's contact fields, and picks postTravel or
 * postConference by bean.type. Both post methods serialise the bean through createInfo and show a
 * loading dialog. On success they open TourismSubmitCompleteActivity and finish; on failure they
 * hide the dialog and toast the returned message.
 */
package com.zenvevan.melvelin.activity.tourism;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvevan.melvelin.api.TourismConferencePostApi;
import com.zenvevan.melvelin.api.TourismTravelPostApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.TourismAndMeetingBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写联系人信息页面
 *
 */
public class TourismSignConnectInfoActivity extends BaseActivity implements View.OnClickListener {
    private TourismAndMeetingBean bean;


    private EditText etName;//联系人姓名
    private EditText etPhone;//联系人电话
    private EditText etEmail;//联系人邮箱
    private Button btnSubmit;

    /**
     * Must match the values TourismActivity stores in bean.type: 1 for tourism, 2 for meeting.
     */
    private final int TOURISM_CONTROL = 1;
    private final int MEETING_CONTROL = 2;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.tourism_activity_sign_connect_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.tourism_sign_connect_info);
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_connect_phone);
        etEmail = (EditText) findViewById(R.id.et_connect_email);

        btnSubmit = (Button) findViewById(R.id.btn_confirm_submit);

    }

    @Override
    protected void setListener() {
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        if (intent != null) {
            bean = (TourismAndMeetingBean) intent.getSerializableExtra("tourism");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_submit:
                hideInput();
                submitAction();
                break;
            default:
                break;
        }
    }

    /**
     * 确定提交事件
     */
    private void submitAction() {
        // With no bean from the intent, tapping submit does nothing and shows no message.
        if (bean != null) {
            // Fields are checked one at a time, and each valid one is written into the bean before
            // the next is checked. A later failure therefore leaves earlier contact fields already
            // set on the bean.
            if (StrUtil.isEmpty(etName.getText().toString())) {
                ToastUtils.showShort("请输入姓名");
            } else {
                bean.ContactName = etName.getText().toString();

                if (StrUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShort("请输入联系电话");
                } else {
                    bean.ContactPhone = etPhone.getText().toString();
                    if (StrUtil.isEmpty(etEmail.getText().toString())) {
                        ToastUtils.showShort("请输入邮件账号");
                    } else {
                        // 邮箱按中英文分号拆分
                        bean.ContactEmail.clear();
                        String str = etEmail.getText().toString();
                        StringBuffer buffer = new StringBuffer();
                        if (StrUtil.isNotEmpty(str)) {
                            // Splits on ';' or full-width '；' the same way the destination list is
                            // split. "a@x;b@y；" gives two addresses, and empty pieces from doubled
                            // separators are skipped.
                            for (int i = 0; i < str.length(); i++) {
                                char c = str.charAt(i);
                                if (c == ';' || c == '；') {
                                    if (buffer != null && buffer.length() > 0) {
                                        bean.ContactEmail.add(buffer.toString());
                                    }
                                    buffer.setLength(0);
                                } else {
                                    buffer.append(c);
                                    if (i== str.length()-1 && buffer != null && buffer.length() > 0) {
                                        bean.ContactEmail.add(buffer.toString());
                                    }
                                }
                            }
                        }

                        // A type other than 1 or 2 sends nothing.
                        if (bean.type == TOURISM_CONTROL) {
                            postTravel();
                        } else if (bean.type == MEETING_CONTROL) {
                            postConference();
                        }

                    }
                }
            }
        }
    }

    /**
     * 生成提交数据
     */
    private String createInfo() {
        // Builds the request body field by field. Company, departure city, contact name and phone
        // are left out when empty. ArriveCity and ContactEmail are written as arrays, empty when
        // their lists are null or empty.
        JSONObject object = new JSONObject();
        if (bean != null) {
            try {
                if (StrUtil.isNotEmpty(bean.CompanyName)) {
                    object.put("CompanyName", bean.CompanyName);
                }
                object.put("PeopleNumber", bean.PeopleNumber);
                object.put("BudgetOfEachPerson", bean.BudgetOfEachPerson);
                // Carries the picker value already divided by 1000 in TourismActivity.
                object.put("DepartureDate", bean.DepartureDate);

                if (StrUtil.isNotEmpty(bean.DepartureCity)) {
                    object.put("DepartureCity", bean.DepartureCity);
                }

                JSONArray array1 = new JSONArray();
                if (bean.ArriveCity != null && bean.ArriveCity.size() > 0) {
                    for (int i = 0; i < bean.ArriveCity.size(); i++) {
                        array1.put(bean.ArriveCity.get(i));
                    }
                }
                object.put("ArriveCity", array1);

                if (StrUtil.isNotEmpty(bean.ContactName)) {
                    object.put("ContactName", bean.ContactName);
                }

                if (StrUtil.isNotEmpty(bean.ContactPhone)) {
                    object.put("ContactPhone", bean.ContactPhone);
                }

                JSONArray array2 = new JSONArray();
                if (bean.ContactEmail != null && bean.ContactEmail.size() > 0) {
                    for (int i = 0; i < bean.ContactEmail.size(); i++) {
                        array2.put(bean.ContactEmail.get(i));
                    }
                }
                object.put("ContactEmail", array2);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With no bean the result is "{}".
        return object.toString();
    }

    /**
     * 提交旅游信息
     */
    private void postTravel() {
        showLoadingDialog(R.string.loading_submit, "tourismTravelPostApi");
        String info = createInfo();
        if (StrUtil.isEmpty(info)) {
            ToastUtils.showShort("数据提交失败");
        } else {
            // The JSON text built by createInfo is the whole payload; the listener below handles
            // the result.
            TourismTravelPostApi postApi = new TourismTravelPostApi(info);
            postApi.setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onSuccess(Object o, String mothead) {
                    hideLoadingDialog();
                    Intent intent = new Intent(context, TourismSubmitCompleteActivity.class);
                    startActivity(intent);
                    // Finishing removes this form from the back stack, so back from the success
                    // screen does not reopen it.
                    finish();
                }

                @Override
                public void onFailure(String message, int type) {
                    hideLoadingDialog();
                    ToastUtils.showShort(message);
                }
            });
            postApi.startRequest(context);
        }
    }

    /**
     * 提交会议信息
     */
    private void postConference() {
        // Same flow as postTravel, differing only in the API class and the dialog tag.
        showLoadingDialog(R.string.loading_submit, "tourismConferencePostApi");
        String info = createInfo();
        if (StrUtil.isEmpty(info)) {
            ToastUtils.showShort("数据提交失败");
        } else {
            TourismConferencePostApi postApi = new TourismConferencePostApi(info);
            postApi.setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onSuccess(Object o, String mothead) {
                    hideLoadingDialog();
                    Intent intent = new Intent(context, TourismSubmitCompleteActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailure(String message, int type) {
                    hideLoadingDialog();
                    ToastUtils.showShort(message);
                }
            });
            postApi.startRequest(context);
        }
    }
}
