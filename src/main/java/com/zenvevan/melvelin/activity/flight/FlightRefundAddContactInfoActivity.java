/*
 * Collects a contact's name, phone, email and four notification choices, optionally prefilled from
 * a passed ContactBean. On confirm it validates them and sends the result as a broadcast limited
 * to this app's package. The action bar's complete button calls confirmAction, which reads the
 * fields that initView found. The isModify flag and position read in doBusiness are not used here;
 * they are only passed through unchanged in that broadcast.
 */
package com.zenvevan.melvelin.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.soldelio.melvelinLive.R;

/**
 * Form for one refund contact. On confirm it validates the input and broadcasts the contact under
 * the action "com.zenvevan.melvelin.UpdateRefund" rather than returning it with setResult.
 */
public class FlightRefundAddContactInfoActivity extends BaseActivity {
    // 中文名
    private EditText etName;
    // 手机号码
    private EditText etCellPhone;
    // 邮箱
    private EditText etMail;

    // 退票短信
    private CheckBox cbRefundSMS;
    // 退票邮件
    private CheckBox cbRefundMail;
    // 改签短信
    private CheckBox cbChangeSMS;
    // 改签邮件
    private CheckBox cbChangeMail;

    // 标记是否是从编辑界面跳转过来
    private boolean isModify = false;
    // 编辑界面下标
    private int position;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_refund_activity_add_contact_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.confirm_person_info);
        TextView tvComplete = new CustomBtn(this, R.string.complete);
        updateRightView(tvComplete);
        // This button is the only trigger for confirmAction; it is created in code and placed as
        // the action bar's right view.
        tvComplete.setOnClickListener(view -> confirmAction());
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_chinese_name);
        etCellPhone = (EditText) findViewById(R.id.et_person_phone_number);
        etMail = (EditText) findViewById(R.id.et_mail);

        cbRefundSMS = (CheckBox) findViewById(R.id.cb_refund_SMS);
        cbRefundMail = (CheckBox) findViewById(R.id.cb_refund_Mail);
        cbChangeSMS = (CheckBox) findViewById(R.id.cb_change_SMS);
        cbChangeMail = (CheckBox) findViewById(R.id.cb_change_Mail);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        Intent intentFlightEdit = getIntent();
        Bundle bundle = intentFlightEdit.getExtras();
        // Without extras, or without a contactInfo entry, the form starts empty. A passed contact
        // fills the name, phone and email and only the two refund boxes, so both change boxes
        // start unchecked.
        if (null != bundle) {
            ContactBean contactBean = (ContactBean) bundle.getSerializable("contactInfo");
            if (null != contactBean) {
                etName.setText(contactBean.RealName);
                etCellPhone.setText(contactBean.PhoneNumber);
                etMail.setText(contactBean.Email);
                cbRefundMail.setChecked(contactBean.IsSendRefundEmail);
                cbRefundSMS.setChecked(contactBean.IsSendRefundSms);
            }
        }
        isModify = intentFlightEdit.getBooleanExtra("isModify", false);
        // A missing flag means false and a missing position gives -1; both values go back
        // untouched in the broadcast.
        position = intentFlightEdit.getIntExtra("position", -1);

        String title = intentFlightEdit.getStringExtra("title");
        // Only a non-empty title extra replaces the action bar title; an absent or empty one
        // leaves it as it was.
        if (StrUtil.isNotEmpty(title)) {
            setActionbarTitle(title);
        }
    }


    /**
     * 确认地按钮功能处理
     */
    private void confirmAction() {
        // 姓名是否为空的判断
        if (StrUtil.isEmpty(etName.getText().toString())) {
            // The checks run in order and stop at the first failure, so one tap shows only one
            // message; for example, an empty name with a bad phone number reports only the name.
            ToastUtils.showShort(R.string.show_input_name);
        } else if (StrUtil.isEmpty(etCellPhone.getText().toString())) {// 手机号码是否为空的判断
            ToastUtils.showShort(R.string.show_input_phone);
        } else if (!StrUtil.isMobileNO(etCellPhone.getText().toString())) {// 手机号码的合法性判断
            ToastUtils.showShort(R.string.show_input_correct_phone);
        } else {
            // 选中了通知项时需要校验邮箱
            if (cbRefundSMS.isChecked() || cbRefundMail.isChecked() ||
                    cbChangeSMS.isChecked() || cbChangeMail.isChecked()) {
                if (StrUtil.isEmpty(etMail.getText().toString())) {// 如果邮箱为空，则不添加
                    ToastUtils.showShort(R.string.show_input_mail);
                    return;
                }
                if (!StrUtil.isValidEMail(etMail.getText().toString())) {// 邮箱合法性判断
                    ToastUtils.showShort(R.string.show_input_correct_mail);
                    return;
                }
            }
            hideInput();
            // The two change boxes are not copied into the bean, so they affect only the email
            // check above.
            ContactBean contactBean = new ContactBean();
            contactBean.RealName = etName.getText().toString();
            contactBean.PhoneNumber = etCellPhone.getText().toString();
            contactBean.Email = etMail.getText().toString();
            contactBean.IsSendRefundEmail = cbRefundMail.isChecked();
            contactBean.IsSendRefundSms = cbRefundSMS.isChecked();

            AppManager.getAppManager().removeActivity(ChooseContactsActivity.class);

            Intent intentFlightEdit = new Intent("com.zenvevan.melvelin.UpdateRefund");
            // Restricting the intent to this package keeps the broadcast from reaching receivers
            // in other apps.
            intentFlightEdit.setPackage(getPackageName());
            intentFlightEdit.putExtra("contactInfo", contactBean);
            intentFlightEdit.putExtra("isModify", isModify);
            intentFlightEdit.putExtra("position", position);
            sendBroadcast(intentFlightEdit);
            finish();
        }
    }

    /**
     * 是否已经添加了同一个联系人，返回其下标，没有则返回-1
     */
    private int isAlsoHaveContact(PersonMgr personMgr, ContactBean addContact) {
        ContactBean personBean;
        for (int i = 0; i < personMgr.getContactListCount(); i++) {
            personBean = personMgr.getContactList().get(i);
            // Returns the first index whose name and phone both match. For example, a list [A/111,
            // B/222] with B/222 gives 1, and with B/333 gives -1. addContact's name and phone must
            // be non-null, because equals is called on them.
            if (addContact.RealName.equals(personBean.RealName) &&
                    addContact.PhoneNumber.equals(personBean.PhoneNumber)) {
                return i;
            }
        }
        return -1;
    }
}
