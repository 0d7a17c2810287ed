/*
 * Collects a contact's name, phone, email and notification choices for a flight change and returns
 * them by broadcast. doBusiness prefills the fields from an optional serializable contactInfo
 * extra and keeps the isModify and position extras. The action bar's complete button runs
 * confirmAction, which validates the input, builds a new ContactBean, sends it with those two
 * values and finishes the screen.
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
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.soldelio.melvelinLive.R;

/**
 * 编辑或新增联系人
 */
public class FlightChangeAddContactInfoActivity extends BaseActivity {

    private EditText etName;
    private EditText etCellPhone;
    private EditText etMail;
    private CheckBox cbScheduledSMS, cbTicketSMS, cbScheduledMail, cbTicketMail;

    /**
     * Both are read from the intent in doBusiness and echoed unchanged in the broadcast. They
     * default to false and -1 when the extras are absent.
     */
    private boolean isModify;
    private int position;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_change_add_contact_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.confirm_person_info);
        TextView actionbarComplete = new CustomBtn(this, R.string.complete);
        updateRightView(actionbarComplete);
        actionbarComplete.setOnClickListener(view -> confirmAction());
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
        if (null != bundle) {
            // The checkbox states come from the bean's four flags. With no bean, the form starts
            // empty.
            ContactBean bean = (ContactBean) bundle.getSerializable("contactInfo");
            if (null != bean) {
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

        // A non-empty title extra replaces the title set in initActionBar.
        String title = intent.getStringExtra("title");
        if (StrUtil.isNotEmpty(title)) {
            setActionbarTitle(title);
        }
    }

    /**
     * 确定添加/编辑联系人信息
     */
    private void confirmAction() {
        // Checks run in this order and stop at the first failure with a toast: name present, phone
        // present, phone format, then email.
        if (StrUtil.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_name);
            return;
        }

        if (StrUtil.isEmpty(etCellPhone.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_phone);
            return;
        }

        if (!StrUtil.isMobileNO(etCellPhone.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_phone);
            return;
        }

        // Email is validated only when a mail checkbox is ticked. Otherwise any text, including
        // none, is accepted and still copied into the bean.
        if (cbScheduledMail.isChecked() || cbTicketMail.isChecked()) {
            if (StrUtil.isEmpty(etMail.getText().toString())) {
                ToastUtils.showShort(R.string.show_input_mail);
                return;
            }

            if (!StrUtil.isValidEMail(etMail.getText().toString())) {
                ToastUtils.showShort(R.string.show_input_correct_mail);
                return;
            }
        }

        hideInput();
        ContactBean bean = new ContactBean();
        bean.RealName = etName.getText().toString();
        bean.PhoneNumber = etCellPhone.getText().toString();
        bean.Email = etMail.getText().toString();
        // Booking flags are always sent as false, and only the two issue checkboxes reach the
        // bean. The scheduled-mail box still triggers the email checks above.
        bean.SendBookingEmail = false;
        bean.SendBookingSMS = false;
        bean.SendIssueEmail = cbTicketMail.isChecked();
        bean.SendIssueSMS = cbTicketSMS.isChecked();
        // Removes ChooseContactsActivity through AppManager before broadcasting and finishing this
        // screen.
        AppManager.getAppManager().removeActivity(ChooseContactsActivity.class);
        Intent intent = new Intent("com.zenvevan.melvelin.UpdateChange");
        // setPackage limits delivery of the UpdateChange broadcast to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra("contactInfo", bean);
        intent.putExtra("isModify", isModify);
        intent.putExtra("position", position);
        sendBroadcast(intent);
        finish();
    }
}
