/*
 * Lets the user enter or edit a contact's name, phone, email and four notification choices for a
 * flight booking, then saves the contact into the shared PersonMgr list. doBusiness pre-fills the
 * form from an optional serialized contactInfo and reads isModify, position and an optional title.
 * The Complete button in the action bar calls confirmAction. That method validates the form,
 * builds a ContactBean, updates or adds it, broadcasts UpdateFlightInfo and closes the screen.
 */
package com.zenvevan.melvelin.activity.flight;

import android.content.Intent;
import android.os.Bundle;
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

public class FlightAddContactInfoActivity extends BaseActivity {

    private EditText etName;
    private EditText etCellPhone;
    private EditText etMail;
    private CheckBox cbScheduledSMS;
    private CheckBox cbTicketSMS;
    private CheckBox cbScheduledMail;
    private CheckBox cbTicketMail;

    private boolean isModify;
    private int position;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_add_contact_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.confirm_person_info);
        // The Complete button is created in code and placed in the action bar's right slot; it is
        // the only trigger for saving, since setListener registers nothing.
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
        if (bundle != null) {
            // The bundle and the contactInfo entry may both be missing, as when adding a new
            // contact; in that case the form starts empty.
            ContactBean contactInfo = (ContactBean) bundle.getSerializable("contactInfo");
            if (contactInfo != null){
                etName.setText(contactInfo.RealName);
                etCellPhone.setText(contactInfo.PhoneNumber);
                etMail.setText(contactInfo.Email);
                cbScheduledSMS.setChecked(contactInfo.IfSendTicketReservationSMS);
                cbTicketSMS.setChecked(contactInfo.IfSendTicketOrderSMS);
                cbScheduledMail.setChecked(contactInfo.IfSendTicketReservationMail);
                cbTicketMail.setChecked(contactInfo.IfSendTicketOrderMail);
            }
        }

        isModify = intent.getBooleanExtra("isModify", false);
        // position defaults to -1, which confirmAction treats as no row to edit even when isModify
        // is true.
        position = intent
                .getIntExtra("position", -1);

        String title = intent.getStringExtra("title");
        // A non-empty title extra replaces the default title set in initActionBar.
        if (StrUtil.isNotEmpty(title)){
            setActionbarTitle(title);
        }
    }

    private void confirmAction(){

        // Checks run in order and stop at the first failure, showing one toast: name, phone
        // present, phone format, then email only when either mail box is ticked. With both mail
        // boxes unticked, the email text is saved without any check, so a value like abc is stored
        // as typed.
        if (StrUtil.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_name);
        } else if (StrUtil.isEmpty(etCellPhone.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_phone);
        } else if (!StrUtil.isMobileNO(etCellPhone.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_phone);
        } else if (cbScheduledMail.isChecked() || cbTicketMail.isChecked()) {
            if (StrUtil.isEmpty(etMail.getText().toString())) {
                ToastUtils.showShort(R.string.show_input_mail);
            } else if (!StrUtil.isValidEMail(etMail.getText().toString())) {
                ToastUtils.showShort(R.string.show_input_correct_mail);
            } else {
                hideInput();
                ContactBean bean = new ContactBean();
                bean.RealName = etName.getText().toString();
                bean.PhoneNumber = etCellPhone.getText().toString();
                bean.Email = etMail.getText().toString();
                bean.IfSendTicketReservationSMS = cbScheduledSMS.isChecked();
                bean.IfSendTicketOrderSMS = cbTicketSMS.isChecked();
                bean.IfSendTicketReservationMail = cbScheduledMail.isChecked();
                bean.IfSendTicketOrderMail = cbTicketMail.isChecked();

                PersonMgr personMgr = PersonMgr.getInstance();
                // Edit mode overwrites the entry at the given index; it requires both isModify and
                // a position of 0 or more.
                if (isModify && position > -1){
                    personMgr.updateContactBean(position, bean);
                } else {
                    // In add mode, a contact with the same name and phone replaces the existing
                    // entry instead of being added twice. For example, a match at index 2 calls
                    // updateContactBean(2, bean).
                    int pos = isAlsoHaveContact(personMgr,bean);
                    if (pos == -1) {
                        personMgr.addContactBean(bean);
                    } else {
                        personMgr.updateContactBean(pos, bean);
                    }
                    // ChooseContactsActivity is removed from the stack only when adding, not when
                    // editing.
                    AppManager.getAppManager().removeActivity(ChooseContactsActivity.class);
                }
                // The broadcast is sent before finish, so receivers registered for
                // UpdateFlightInfo are notified while this screen is still closing.
                sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));
                finish();
            }
        } else {
            // This is the same save path as the branch above, reached when no mail notification is
            // requested.
            hideInput();
            ContactBean bean = new ContactBean();
            bean.RealName = etName.getText().toString();
            bean.PhoneNumber = etCellPhone.getText().toString();
            bean.Email = etMail.getText().toString();
            bean.IfSendTicketReservationSMS = cbScheduledSMS.isChecked();
            bean.IfSendTicketOrderSMS = cbTicketSMS.isChecked();
            bean.IfSendTicketReservationMail = cbScheduledMail.isChecked();
            bean.IfSendTicketOrderMail = cbTicketMail.isChecked();

            PersonMgr personMgr = PersonMgr.getInstance();
            if (isModify && position > -1){
                personMgr.updateContactBean(position, bean);
            } else {
                int pos = isAlsoHaveContact(personMgr,bean);
                if (pos == -1) {
                    personMgr.addContactBean(bean);
                } else {
                    personMgr.updateContactBean(pos, bean);
                }
                AppManager.getAppManager().removeActivity(ChooseContactsActivity.class);
            }
            sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));
            finish();
        }
    }

    // Returns the index of an existing contact with the same name and phone number, or -1.
    private int isAlsoHaveContact(PersonMgr personMgr,ContactBean peopleBean) {
        // The match is exact and case-sensitive on both fields, using equals. The first match
        // wins, so if the list already holds duplicates, only the lowest index is updated.
        for (int i = 0; i < personMgr.getContactListCount(); i++) {
            ContactBean bean = personMgr.getContactList().get(i);
            if (peopleBean.RealName.equals(bean.RealName) && peopleBean.PhoneNumber.equals(bean.PhoneNumber)) {
                return i;
            }
        }

        return -1;
    }
}
