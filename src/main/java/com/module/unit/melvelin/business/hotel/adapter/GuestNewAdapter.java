/*
 * Binds hotel guests into a row layout shared with other trip types. It fills only the name and
 * the masked phone number with its country code, and gives every other section of the layout a
 * fixed setGone flag.
 */
package com.module.unit.melvelin.business.hotel.adapter;

import com.base.app.core.model.entity.hotel.HotelGuestEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

/**
 * @describe 入住人选中
 */

public class GuestNewAdapter extends BaseQuickAdapter<HotelGuestEntity, BaseViewHolder> {

    public GuestNewAdapter(List<HotelGuestEntity> data) {
        super(R.layout.adapter_guest_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelGuestEntity item) {
        // The divider's flag depends on position, so row 0 differs from every later row. The other
        // sections get the same flag for every guest.
        helper.setText(R.id.tv_name, item.getName())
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
                .setGone(R.id.v_line, helper.getLayoutPosition() > 0);
    }
}
