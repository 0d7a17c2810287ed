/*
 * Collects hotel credit-card details, checks them, and returns them to the calling screen as a
 * HotelCreditCardInfoBean under the extra "hotelCreditCardInfoBean" with RESULT_OK. The same extra
 * key, read in doBusiness, pre-fills the form, so a caller can pass back a previously entered
 * card. Nothing is stored here; on invalid input a toast is shown and the screen stays open.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.HotelCreditCardInfoBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.soldelio.melvelinLive.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加酒店信用卡信息的界面
 */
public class HotelAddCreditCardInfoActivity extends BaseActivity {

    private EditText etCreditCardNum;

    private EditText etName;

    private EditText etExpireDate;

    private EditText etCvn2;

    private EditText etIdNum;

    // ****** Activity Life Cycle ******//

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_add_credit;
    }

    @Override
    protected void initActionBar() {
        super.setActionbarTitle(R.string.hotel_add_credit);
        CustomBtn tvComplete = new CustomBtn(this, R.string.complete);
        super.updateRightView(tvComplete);
        tvComplete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so it closes even when a toast then
                // reports an error.
                hideInput();
                doConfirm();
            }

        });
    }

    @Override
    protected void initView() {
        etCreditCardNum = (EditText) findViewById(R.id.et_hotel_credit_num);
        etName = (EditText) findViewById(R.id.et_name);
        etExpireDate = (EditText) findViewById(R.id.et_expire_date);
        etCvn2 = (EditText) findViewById(R.id.et_cvn2);
        etIdNum = (EditText) findViewById(R.id.et_id_num);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        HotelCreditCardInfoBean bean = (HotelCreditCardInfoBean) intent
                .getSerializableExtra("hotelCreditCardInfoBean");
        if (bean != null) {
            etCreditCardNum.setText(bean.CardNo);
            etName.setText(bean.OwnerName);
            // The expiry is rebuilt as month/year. If either part is null, string concatenation
            // yields "null", which fails isRightExpireDate until the user edits it.
            etExpireDate.setText(bean.ExpireDateMonth + "/" + bean.ExpireDateYear);
            etCvn2.setText(bean.CnV2);
            etIdNum.setText(bean.CredentialNO);
        }
    }

    // ****** Others ******//
    /**
     * 点击完成，检查信用卡输入信息，
     * <p>如果信息输入正确，则返回上一级界面,并将信息返回
     */
    private void doConfirm() {
        // Checks run in order and stop at the first failure: card number, name, expiry present,
        // expiry format, CVN2 present, CVN2 length, ID number.
        if (StrUtil.isEmpty(etCreditCardNum.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_credit_card_number);
        } else if (StrUtil.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_credit_card_name);
        } else if (StrUtil.isEmpty(etExpireDate.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_credit_card_validity);
        } else if (!isRightExpireDate(etExpireDate.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_credit_card_validity_legitimate);
        } else if (StrUtil.isEmpty(etCvn2.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_credit_card_validity_three);
        } else if (etCvn2.getText().toString().length() != 3) {
            ToastUtils.showShort(R.string.show_input_credit_card_validity_correct_three);
        } else if (StrUtil.isEmpty(etIdNum.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_id_card);
        } else {
            HotelCreditCardInfoBean hotelCreditCardInfoBean = new HotelCreditCardInfoBean();
            hotelCreditCardInfoBean.CardNo = etCreditCardNum.getText().toString();
            hotelCreditCardInfoBean.OwnerName = etName.getText().toString();
            // Splitting is safe because isRightExpireDate already confirmed two digits, one slash
            // and two digits. For example, "08/27" gives month "08" and year "27".
            hotelCreditCardInfoBean.ExpireDateMonth = etExpireDate.getText().toString().split("/")[0];
            hotelCreditCardInfoBean.ExpireDateYear = etExpireDate.getText().toString().split("/")[1];
            hotelCreditCardInfoBean.CnV2 = etCvn2.getText().toString();
            hotelCreditCardInfoBean.CredentialNO = etIdNum.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("hotelCreditCardInfoBean", hotelCreditCardInfoBean);
            // The result intent carries the new bean. The caller reads it from the same key it
            // used to pass data in.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 判断信用卡有效期格式是否正确
     *
     * @param date 输入的有效期,正确格式为 mm/yy
     * @return 是否输入正确
     */
    public boolean isRightExpireDate(String date) {
        boolean isRight;
        // Null or empty input is rejected before any pattern work.
        if (StrUtil.isEmpty(date)) {
            isRight = false;
        } else {
            // matches requires the whole string to fit, so "8/27" and "08/2027" are rejected. The
            // numbers are not range-checked, so "13/99" passes. The pattern is compiled on every
            // call.
            Pattern p = Pattern.compile("\\d{2,2}/\\d{2,2}");
            Matcher m = p.matcher(date);
            isRight = m.matches();
        }

        return isRight;
    }
}
