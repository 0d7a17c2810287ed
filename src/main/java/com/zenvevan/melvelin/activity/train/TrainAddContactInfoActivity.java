/*
 * Collects one contact's name, mobile number, email and two reservation-notice flags. A serialized
 * ContactBean under "contactInfo" can prefill the form. Tapping the action-bar button validates
 * the input, builds a new ContactBean and writes it into the list held by the PersonMgr singleton:
 * in place at the given position when modifying, otherwise over a matching entry or appended. It
 * then sends the "com.zenvevan.melvelin.UpdateTrainInfo" broadcast and finishes. doBusiness writes
 * into the views that initView looks up, so it relies on initView having run first.
 */
package com.zenvevan.melvelin.activity.train;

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

public class TrainAddContactInfoActivity extends BaseActivity {
    
    private EditText etName;
    private EditText etCellPhone;
    private EditText etMail;
    private CheckBox cbScheduledSMS;
    private CheckBox cbScheduledMail;
    /**
     * isModify and position come from the launching intent; the contact is replaced in place only
     * when both are set, and position is -1 when absent.
     */
    private boolean isModify;
    private int position;
    
    @Override
    protected boolean unbindActionBar() {
        return false;
    }
    
    @Override
    protected int bindView() {
        return R.layout.train_activity_add_contact_info;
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
        cbScheduledMail = (CheckBox) findViewById(R.id.cb_scheduled_Mail);
    }
    
    @Override
    protected void setListener() {
    
    }
    
    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras may be missing entirely, in which case the form starts empty.
        if (bundle != null) {
            ContactBean bean = (ContactBean) bundle.getSerializable("contactInfo");
            if (bean != null) {
                etName.setText(bean.RealName);
                etCellPhone.setText(bean.PhoneNumber);
                etMail.setText(bean.Email);
                cbScheduledSMS.setChecked(bean.IfSendTicketReservationSMS);
                cbScheduledMail.setChecked(bean.IfSendTicketReservationMail);
            }
        }
        isModify = intent.getBooleanExtra("isModify", false);
        position = intent.getIntExtra("position", -1);
        // A non-empty "title" extra overrides the string-resource title set in initActionBar.
        String title = getIntent().getStringExtra("title");
        if (StrUtil.isNotEmpty(title)) {
            setActionbarTitle(title);
        }
    }
    
    /**
     * Checks run in order and the first failure shows a toast and saves nothing. Email is required
     * and format-checked only while the mail checkbox is ticked.
     */
    private void confirmAction() {
        if (StrUtil.isEmpty(etName.getText().toString())) {
            //姓名不能为空
            ToastUtils.showShort(R.string.show_input_name);
        } else if (StrUtil.isEmpty(etCellPhone.getText().toString())) {
            //手机号不能为空
            ToastUtils.showShort(R.string.show_input_phone);
        } else if (!StrUtil.isMobileNO(etCellPhone.getText().toString())) {
            //请输入正确的手机号
            ToastUtils.showShort(R.string.show_input_correct_phone);
        } else {
            if (cbScheduledMail.isChecked()) {
                if (StrUtil.isEmpty(etMail.getText().toString())) {
                    //请输入邮箱
                    ToastUtils.showShort(R.string.show_input_mail);
                    return;
                } else if (!StrUtil.isValidEMail(etMail.getText().toString())) {
                    //请输入正确邮箱
                    ToastUtils.showShort(R.string.show_input_correct_mail);
                    return;
                }
            }
            hideInput();
            // A fresh bean is filled only from the form, so fields of a stored contact that the
            // form does not show are not carried over when it is replaced.
            final ContactBean bean = new ContactBean();
            bean.RealName = etName.getText().toString();
            bean.PhoneNumber = etCellPhone.getText().toString();
            bean.Email = etMail.getText().toString();
            bean.IfSendTicketReservationSMS = cbScheduledSMS.isChecked();
            bean.IfSendTicketReservationMail = cbScheduledMail.isChecked();
            PersonMgr personMgr = PersonMgr.getInstance();
            // When isModify is true but position is still -1, the contact falls through to the
            // match-or-append path below.
            if (isModify && position > -1) {
                personMgr.updateContactBean(position, bean);
            } else {
                int pos = this.isAlsoHaveContact(personMgr, bean);
                if (pos == -1) {
                    personMgr.addContactBean(bean);
                } else {
                    personMgr.updateContactBean(pos, bean);
                }
                // ChooseContactsActivity is dropped from the app's activity stack only on the
                // add/match path, not when editing in place.
                AppManager.getAppManager().removeActivity(ChooseContactsActivity.class);
            }
            
            //联系人提交成功通知
            Intent intentRefresh = new Intent("com.zenvevan.melvelin.UpdateTrainInfo");
            sendBroadcast(intentRefresh);
            finish();
        }
    }
    
    /**
     * Scans the list front to back and returns the index of the first entry whose RealName and
     * PhoneNumber both equal the new bean's (case-sensitive String.equals), or -1. Example: list
     * [A/111, B/222] and bean B/222 returns 1, so entry 1 is overwritten rather than duplicated.
     */
    private int isAlsoHaveContact(PersonMgr personMgr, ContactBean bean) {
        for (int i = 0; i < personMgr.getContactListCount(); i++) {
            ContactBean people = personMgr.getContactList().get(i);
            if (bean.RealName.equals(people.RealName) && bean.PhoneNumber.equals(people.PhoneNumber)) {
                return i;
            }
        }
        return -1;
    }
}
