/*
 * Binds one train passenger row with name, masked credential number and masked phone, forcing the
 * child, infant, ticket-status, ticket-number, driver, policy and insurance sections of the shared
 * row layout to the same fixed setGone(false) state.
 */
package com.module.unit.melvelin.business.train.adapter;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.train.TrainPassengerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class TrainPassengerAdapter extends BaseQuickAdapter<TrainPassengerEntity, BaseViewHolder> {

    public TrainPassengerAdapter(List<TrainPassengerEntity> linkedList) {
        super(R.layout.adapter_passenger_item, linkedList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TrainPassengerEntity entity) {
        holder.setText(R.id.tv_name, entity.getName())
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.ll_ticket_status, false)

                .setText(R.id.tv_credential_name, entity.getCredential() != null ? entity.getCredential().getCredentialName() : "")
                .setText(R.id.tv_credential_no, entity.getCredential() != null ? CodeUtil.idCardMask(entity.getCredential().getCredentialNo()) : "")
                .setGone(R.id.flex_credential_info, entity.getCredential() != null)

                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(entity.getMobileCountryCode(), entity.getMobile()))

                .setGone(R.id.ll_ticket_no, false)

                .setGone(R.id.tv_driver_contact, false)
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0);
    }
}
