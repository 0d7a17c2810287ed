/*
 * Binds applying passengers into a list that shows each name and the phone masked with its mobile
 * country code.
 */
package com.module.unit.melvelin.business.apply.adapter;

import com.base.app.core.model.entity.apply.ApplyPassengerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class ApplyPassengerAdapter extends BaseQuickAdapter<ApplyPassengerEntity, BaseViewHolder> {
    public ApplyPassengerAdapter(List<ApplyPassengerEntity> data) {
        super(R.layout.adapter_passenger_apply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyPassengerEntity item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.ll_phone, false)
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0);
    }
}
