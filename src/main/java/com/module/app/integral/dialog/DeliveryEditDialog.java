/*
 * Bottom dialog for entering a delivery address with recipient, mobile number, district and street
 * address. build stores the address to edit, sets the layout and shows the dialog; initView finds
 * the views, initEvent wires the clicks, and initData copies the stored address into those views,
 * so it depends on initView having run. The district row opens DistrictSearchDialog, which writes
 * the chosen path into the district label. The title bar's right action runs saveStep, which
 * checks the four fields in order, then dismisses and gives the listener a new entity built from
 * the trimmed input.
 */
package com.module.app.integral.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.model.entity.mobile.MobileCodeEntity;
import com.base.app.core.widget.mobile.MobileCodeDialog;
import com.custom.util.ClickDelayUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.ToastUtils;
import com.module.app.integral.R;
import com.module.app.integral.model.entity.DeliveryAddressEntity;

public class DeliveryEditDialog extends BaseDialog {

    /**
     * Receives the saved address; when null, a valid save only dismisses the dialog.
     */
    private ClickListener clickListener;

    public interface ClickListener {
        void callBack(DeliveryAddressEntity info);
    }


    public DeliveryEditDialog(Activity activity, ClickListener clickListener) {
        super(activity, true);
        this.clickListener = clickListener;
    }

    /**
     * Address shown for editing; initData replaces null with an empty entity so every field has a
     * source, and saveStep never writes back to it.
     */
    private DeliveryAddressEntity deliveryInfo;

    public void build(DeliveryAddressEntity deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
        setContentView(R.layout.integral_dialog_delivery_edit);
        show();
    }

    private TitleBar topBar;
    private EditText etName, etMobile, etAddress;
    private TextView tvMobileCode, tvAddressDistrict;
    private LinearLayout llMobileCode, llAddressDistrict;

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        llMobileCode = findViewById(R.id.ll_mobile_code);
        tvMobileCode = findViewById(R.id.tv_mobile_code);
        tvAddressDistrict = findViewById(R.id.tv_address_district);
        llAddressDistrict = findViewById(R.id.ll_address_district);
        etAddress = findViewById(R.id.et_address);
    }

    @Override
    public void initEvent() {
        llAddressDistrict.setOnClickListener(this);
        topBar.setBackClickListener((View v) -> dismiss());
        // The mobile code row is hidden; its picker callback puts the chosen code into both
        // mobileCode and the label, and returns Unit because the callback is a Kotlin function
        // type.
        llMobileCode.setVisibility(View.GONE);
        llMobileCode.setOnClickListener((View v) -> ClickDelayUtils.isFastDoubleClick(() ->
                new MobileCodeDialog(getActivity(), (MobileCodeEntity info) -> {
                        tvMobileCode.setText(mobileCode = info.getCode());
                        return kotlin.Unit.INSTANCE; }).build()));
        topBar.setRightClickListener((View v) -> saveStep());
    }

    /**
     * Set only by the picker callback; initData fills the code label from the entity without
     * touching this field.
     */
    private String mobileCode;

    @Override
    public void initData() {
        if (deliveryInfo == null) {
            deliveryInfo = new DeliveryAddressEntity();
        }
        etName.setText(deliveryInfo.getName());
        etMobile.setText(deliveryInfo.getMobile());
        tvMobileCode.setText(deliveryInfo.getMobileCountryCode());
        tvAddressDistrict.setText(deliveryInfo.getDistrict());
        etAddress.setText(deliveryInfo.getAddress());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_address_district) {
            // The selected district path is written straight into the label, which saveStep later
            // reads as the district value.
            new DistrictSearchDialog(getActivity(), (String text) ->
                    tvAddressDistrict.setText(text)).build("中国");
        }
    }

    /**
     * Fields are trimmed before the checks and the first empty one stops the save with a toast;
     * for example a name of only spaces trims to empty and shows the recipient prompt even when
     * every other field is filled.
     */
    private void saveStep() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String district = tvAddressDistrict.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (StrUtil.isEmpty(name)) {
            ToastUtils.show(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x,
                    getString(com.base.app.core.R.string.Recipient)));
            return;
        }
        if (StrUtil.isEmpty(mobile)) {
            ToastUtils.show(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x,
                    getString(com.base.app.core.R.string.CellphoneNumber)));
            return;
        }
        if (StrUtil.isEmpty(district)) {
            ToastUtils.show(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x,
                    getString(com.base.app.core.R.string.AddressDistrict)));
            return;
        }
        if (StrUtil.isEmpty(address)) {
            ToastUtils.show(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x,
                    getString(com.base.app.core.R.string.Address)));
            return;
        }
        // A fresh entity is built from the trimmed text of the four checked fields instead of
        // changing deliveryInfo.
        DeliveryAddressEntity deliveryAddressInfo = new DeliveryAddressEntity();
        deliveryAddressInfo.setName(name);
        deliveryAddressInfo.setMobile(mobile);
        deliveryAddressInfo.setDistrict(district);
        deliveryAddressInfo.setAddress(address);
        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closed.
        dismiss();
        if (clickListener != null) {
            clickListener.callBack(deliveryAddressInfo);
        }
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }
}
