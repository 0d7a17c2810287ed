/*
 * Lets the user enter or edit a hotel booking contact (name, phone, email and the SMS and email
 * confirmation flags) and stores it in the shared PersonMgr contact list. doBusiness pre-fills the
 * form from a serialized ContactBean under "contactInfo" and reads the "modify" and "position"
 * extras. The action-bar button calls doConfirm, which validates the input and then updates the
 * entry at position, overwrites a contact with the same name and phone, or appends a new one. It
 * then drops ChooseContactsActivity through AppManager, sends an update broadcast and finishes; no
 * result intent is set.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.soldelio.melvelinLive.R;

/**
 * 酒店提交页添加/修改联系人界面
 *
 */
public class HotelAddContactInfoActivity extends BaseActivity {

    private EditText etName;

    private EditText etPhone;

    private EditText etEmail;

    private CheckBox cbSmsConfirm;

    private CheckBox cbEmailConfirm;

    /**
     * Set from the "modify" extra. It only selects the edit path when position is also zero or
     * more.
     */
    private boolean isModify;

    /**
     * Defaults to -1 when the extra is missing. With -1, doConfirm takes the add-or-merge path
     * even if isModify is true.
     */
    private int position;

    // ****** Activity Life Cycle ******//

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_add_contact_info;
    }

    @Override
    protected void initActionBar() {
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.setActionbarTitle(R.string.confirm_person_info);
        /** 添加联系人按钮 */
        CustomBtn tvComplete = new CustomBtn(this, CommonUtils.isEnglish() ? "Add" : "添加");
        super.updateRightView(tvComplete);
        tvComplete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doConfirm();
            }

        });
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etEmail = (EditText) findViewById(R.id.et_mail);
        cbSmsConfirm = (CheckBox) findViewById(R.id.cb_sms_confirm);
        cbEmailConfirm = (CheckBox) findViewById(R.id.cb_email_confirm);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The bundle is null when the activity is started without extras, and the form then starts
        // empty.
        if (bundle != null) {
            ContactBean contactBean = (ContactBean) bundle.getSerializable("contactInfo");
            if (contactBean != null) {
                etName.setText(contactBean.RealName);
                etPhone.setText(contactBean.PhoneNumber);
                etEmail.setText(contactBean.Email);
                cbSmsConfirm.setChecked(contactBean.NeedSMSConfirm);
                cbEmailConfirm.setChecked(contactBean.NeedEmailConfirm);
            }
        }

        // These extras are read whether or not a contact was passed, falling back to false and -1.
        isModify = intent.getBooleanExtra("modify", false);
        position = intent.getIntExtra("position", -1);
    }

    // ****** Others ******//

    /**
     * 添加联系人
     */
    private void doConfirm() {
        // The bean is built from the fields before validation and is dropped if any check fails.
        ContactBean contactBean = new ContactBean();
        contactBean.RealName = etName.getText().toString();
        contactBean.PhoneNumber = etPhone.getText().toString();
        contactBean.Email = etEmail.getText().toString();
        contactBean.NeedSMSConfirm = cbSmsConfirm.isChecked();
        contactBean.NeedEmailConfirm = cbEmailConfirm.isChecked();

        // Checks run in order and stop at the first failure, so only one toast is shown: name
        // present, phone present, phone format, then email only if email confirmation is on.
        if (StrUtil.isEmpty(contactBean.RealName)) {
            ToastUtils.showShort(R.string.show_input_name);
        } else if (StrUtil.isEmpty(contactBean.PhoneNumber)) {
            ToastUtils.showShort(R.string.show_input_phone);
        } else if (!StrUtil.isMobileNO(contactBean.PhoneNumber)) {
            ToastUtils.showShort(R.string.show_input_correct_phone);
        } else {
            // Email is required and checked only when email confirmation is ticked. Otherwise any
            // text in the email field, even invalid, is stored as entered.
            if (cbEmailConfirm.isChecked()) {
                if (StrUtil.isEmpty(contactBean.Email)) {
                    ToastUtils.showShort(R.string.show_input_mail);
                    return;
                } else if (!StrUtil.isValidEMail(contactBean.Email)) {
                    ToastUtils.showShort(R.string.show_input_correct_mail);
                    return;
                }
            }
            PersonMgr personMgr = PersonMgr.getInstance();

            // 如果是修改常用联系人（不论是否有重复）
            if (isModify && position >= 0) {
                // The edit path replaces the entry at the given index without a duplicate check.
                personMgr.updateContactBean(position, contactBean);
            }
            // 如果是新增一条联系人
            else {
                // Example: if index 2 already holds name A with phone P and the user adds name A,
                // phone P with a new email, pos is 2. That entry is overwritten instead of a
                // second copy being added.
                int pos = isAlsoHaveContact(personMgr, contactBean);
                if (pos == -1) {
                    personMgr.addContactBean(contactBean);
                } else {
                    personMgr.updateContactBean(pos, contactBean);
                }
            }
            AppManager.getAppManager().removeActivity(ChooseContactsActivity.class);
            // Receivers registered for this action learn that the shared contact list changed.
            // This is the only notice other screens get, since no result is returned.
            sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateHotelInfo"));
            hideInput();
            finish();
        }
    }

    /**
     * 比对联系人是否已经存在
     * <p>比对的是姓名和电话，如果都相同，则认为此联系人已存在
     *
     * @param personMgr   当前员工管理对象
     * @param contactBean 当前联系人
     * @return 如果联系人存在，则返回此联系人索引，否则返回-1
     */
    private int isAlsoHaveContact(PersonMgr personMgr, ContactBean contactBean) {
        // Linear scan where the first match wins. Name and phone must both be exactly equal,
        // including case and spaces. An empty list returns -1.
        int pos = -1;
        for (int i = 0; i < personMgr.getContactListCount(); i++) {
            // The list is fetched on each pass, so getContactListCount must agree with the size of
            // getContactList.
            ContactBean peopleBean = personMgr.getContactList().get(i);
            if (contactBean.RealName.equals(peopleBean.RealName)
                    && contactBean.PhoneNumber.equals(peopleBean.PhoneNumber)) {
                pos = i;
                break;
            }
        }

        return pos;
    }
}
