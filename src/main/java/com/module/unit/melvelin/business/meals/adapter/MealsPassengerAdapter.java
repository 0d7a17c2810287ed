/*
 * Shows meal-order passengers in the shared passenger row layout. It fills the name and masked
 * phone, and passes false for each child, baby, seat, ticket, credential, driver, policy and
 * insurance section this order type doesn't carry.
 */
package com.module.unit.melvelin.business.meals.adapter;

import com.base.app.core.model.entity.meals.MealsPassengerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class MealsPassengerAdapter extends BaseQuickAdapter<MealsPassengerEntity, BaseViewHolder> {
    public MealsPassengerAdapter(List<MealsPassengerEntity> list) {
        super(R.layout.adapter_passenger_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MealsPassengerEntity item) {

        // Field for field, this matches the hotel guest binding. The divider flag is false only
        // for the row at layout position 0, so the first row's separator is set differently from
        // all the rows below it.
        holder.setText(R.id.tv_name, item.getName())
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.tv_seat_info, false)
                .setGone(R.id.ll_ticket_status, false)
                .setGone(R.id.flex_credential_info, false)
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.ll_ticket_no, false)
                .setGone(R.id.tv_driver_contact, false)
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0);
    }
}
