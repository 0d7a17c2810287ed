/*
 * Shows hotel guests in the shared passenger row layout. It fills only the name and masked phone,
 * and passes false to the setGone flag of each child, baby, seat, ticket, credential, driver,
 * policy and insurance section that this row type never fills.
 */
package com.module.unit.melvelin.business.hotel.adapter;

import com.base.app.core.model.entity.hotel.HotelGuestEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class GuestAdapter extends BaseQuickAdapter<HotelGuestEntity, BaseViewHolder> {
    public GuestAdapter(List<HotelGuestEntity> list) {
        super(R.layout.adapter_passenger_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelGuestEntity item) {

        // The divider flag is true for every row after the first, so the row at layout position 0
        // gets the opposite flag from all the others.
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
