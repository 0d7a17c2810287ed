/*
 * Binds car-order passengers into the shared passenger row layout, filling only the name and the
 * masked phone. The layout's child, baby, ticket, credential, policy and insurance sections get
 * fixed flags. Only the driver-contact label and the divider vary from row to row.
 */
package com.module.unit.melvelin.business.car.adapter;

import com.base.app.core.model.entity.car.CarPassengerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class CarPassengerAdapter extends BaseQuickAdapter<CarPassengerEntity, BaseViewHolder> {

    public CarPassengerAdapter(List<CarPassengerEntity> data) {
        super(R.layout.adapter_passenger_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarPassengerEntity item) {
        holder.setText(R.id.tv_name, item.getName())
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.ll_ticket_status, false)
                .setGone(R.id.flex_credential_info, false)
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.ll_ticket_no, false)
                .setGone(R.id.tv_driver_contact, item.isDriverContact())
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0);
    }
}
