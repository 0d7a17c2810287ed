/*
 * Binds bus passenger rows into the shared passenger layout. It fills the name, the masked phone
 * and, when present, the credential name and masked number, and passes false to setGone for the
 * child, baby, seat, ticket, driver, policy and insurance sections.
 */
package com.module.unit.melvelin.business.apply.adapter;

import com.base.app.core.model.entity.bus.BusPassengerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class BusPassengerAdapter extends BaseQuickAdapter<BusPassengerEntity, BaseViewHolder> {
    public BusPassengerAdapter(List<BusPassengerEntity> list) {
        super(R.layout.adapter_passenger_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusPassengerEntity item) {
        // With no credential, both credential texts are empty and the credential flag is false.
        // The v_line flag is true for every row after the first.
        helper.setText(R.id.tv_name, item.getPassengerName())
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.tv_seat_info, false)
                .setGone(R.id.ll_ticket_status, false)
                .setText(R.id.tv_credential_name, item.getCredential() != null ? item.getCredential().getCredentialName() : "")
                .setText(R.id.tv_credential_no, item.getCredential() != null ? CodeUtil.idCardMask(item.getCredential().getCredentialNo()) : "")
                .setGone(R.id.flex_credential_info, item.getCredential() != null)
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.ll_ticket_no, false)
                .setGone(R.id.tv_driver_contact, false)
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)
                .setGone(R.id.v_line, helper.getLayoutPosition() > 0);
    }
}
