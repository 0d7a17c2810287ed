/*
 * Collects a contact's name, mobile number, email and four notice choices, and saves them into the
 * shared PersonMgr contact list. doBusiness fills the form from an optional "contactInfo" extra
 * and reads the isModify, position and title extras. The complete button added in initActionBar
 * runs confirmAction, which checks the input and builds a new ContactBean. That bean replaces the
 * entry at the given position, replaces a contact with the same name and phone, or is appended.
 * The screen then sends an UpdateFlightInfo broadcast and closes.
 */
package com.zenvevan.melvelin.activity.intlflight;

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

public class IntlFlightAddContactInfoActivity extends BaseActivity {

    /**
     * Read from the "isModify" extra. An entry is replaced in place only when this is true and
     * position is not negative.
     */
    private boolean isModify;
    /**
     * Index into the PersonMgr contact list, or -1 when the "position" extra is absent. A value of
     * -1 sends confirmAction down the add path even when isModify is true.
     */
    private int position;
    private EditText etName, etCellPhone, etMail;
    /**
     * Booking and issue notices by SMS and by mail. Checking either mail box makes a valid email
     * required.
     */
    private CheckBox cbScheduledSMS, cbTicketSMS, cbScheduledMail, cbTicketMail;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.intlflight_activity_add_contact_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.confirm_person_info);
        TextView tvComplete = new CustomBtn(this, R.string.complete);
        updateRightView(tvComplete);
        tvComplete.setOnClickListener(view -> confirmAction());
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_chinese_name);
        etCellPhone = (EditText) findViewById(R.id.et_person_phone_number);
        etMail = (EditText) findViewById(R.id.et_mail);
        cbScheduledSMS = (CheckBox) findViewById(R.id.cb_scheduled_SMS);
        cbTicketSMS = (CheckBox) findViewById(R.id.cb_ticket_SMS);
        cbScheduledMail = (CheckBox) findViewById(R.id.cb_scheduled_Mail);
        cbTicketMail = (CheckBox) findViewById(R.id.cb_ticket_Mail);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras returns null when the intent has no extras, and a missing "contactInfo" key
        // also leaves the form empty, which is the add case.
        if (bundle != null) {
            ContactBean bean = (ContactBean) bundle.getSerializable("contactInfo");
            if (bean != null) {
                etName.setText(bean.RealName);
                etCellPhone.setText(bean.PhoneNumber);
                etMail.setText(bean.Email);
                cbScheduledSMS.setChecked(bean.SendBookingSMS);
                cbTicketSMS.setChecked(bean.SendIssueSMS);
                cbScheduledMail.setChecked(bean.SendBookingEmail);
                cbTicketMail.setChecked(bean.SendIssueEmail);
            }
        }
        isModify = intent.getBooleanExtra("isModify", false);
        position = intent.getIntExtra("position", -1);
        String title = intent.getStringExtra("title");
        if (StrUtil.isNotEmpty(title)) {
            setActionbarTitle(title);
        }
    }

    private void confirmAction() {
        // Checks run in order: name present, phone present, phone format. The first failure shows
        // a toast and leaves the screen open with nothing saved.
        if (StrUtil.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_name);
        } else if (StrUtil.isEmpty(etCellPhone.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_phone);
        } else if (!StrUtil.isMobileNO(etCellPhone.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_phone);
        } else {
            // The email is checked only when a mail notice is chosen. Otherwise whatever the field
            // holds, even empty text, is saved without a check.
            if (cbScheduledMail.isChecked() || cbTicketMail.isChecked()) {
                if (StrUtil.isEmpty(etMail.getText().toString())) {
                    ToastUtils.showShort(R.string.show_input_mail);
                    return;
                } else if (!StrUtil.isValidEMail(etMail.getText().toString())) {
                    ToastUtils.showShort(R.string.show_input_correct_mail);
                    return;
                }
            }
            hideInput();
            ContactBean bean = new ContactBean();
            bean.RealName = etName.getText().toString();
            bean.PhoneNumber = etCellPhone.getText().toString();
            bean.Email = etMail.getText().toString();
            bean.SendBookingSMS = cbScheduledSMS.isChecked();
            bean.SendIssueSMS = cbTicketSMS.isChecked();
            bean.SendBookingEmail = cbScheduledMail.isChecked();
            bean.SendIssueEmail = cbTicketMail.isChecked();
            PersonMgr personMgr = PersonMgr.getInstance();
            // For example, isModify true with position 2 replaces entry 2, while isModify true
            // with position -1 is handled as an add.
            if (isModify && position > -1) {
                personMgr.updateContactBean(position, bean);
            } else {
                // An add that matches an existing contact by name and phone, say at index 1,
                // overwrites index 1 rather than creating a duplicate.
                int pos = isAlsoHaveContact(personMgr, bean);
                if (pos == -1) {
                    personMgr.addContactBean(bean);
                } else {
                    personMgr.updateContactBean(pos, bean);
                }
                // 添加联系人后同时关闭联系人选择界面
                AppManager.getAppManager().removeActivity(ChooseContactsActivity.class);
            }
            // 通知刷新航班信息
            sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));
            finish();
        }
    }

    // 返回姓名和手机号相同的已有联系人下标，没有则返回 -1
    private int isAlsoHaveContact(PersonMgr personMgr, ContactBean bean) {
        // Scans the list from index 0 and stops at the first match, so with duplicates the lowest
        // index wins; an empty list gives -1. The bean's fields come from EditText text and are
        // never null, so calling equals on them cannot throw, and a stored null name just fails to
        // match.
        int pos = -1;
        for (int i = 0; i < personMgr.getContactListCount(); i++) {
            ContactBean peopleBean = personMgr.getContactList().get(i);
            if (bean.RealName.equals(peopleBean.RealName)
                    && bean.PhoneNumber.equals(peopleBean.PhoneNumber)) {
                pos = i;
                break;
            }
        }
        return pos;
    }
}
