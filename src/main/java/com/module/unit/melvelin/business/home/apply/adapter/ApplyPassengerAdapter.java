/*
 * Binds each ApplyPassengerEntity to a u_adapter_passenger_apply_item row that shows the name and
 * the masked phone.
 */
package com.module.unit.melvelin.business.home.apply.adapter;

import com.base.app.core.model.entity.apply.ApplyPassengerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

/**
 * 描述        新建申请目标人/参与人Adapter
 */

public class ApplyPassengerAdapter extends BaseQuickAdapter<ApplyPassengerEntity, BaseViewHolder> {
    public ApplyPassengerAdapter(List<ApplyPassengerEntity> data) {
        super(R.layout.u_adapter_passenger_apply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyPassengerEntity item) {
        // Uses the two-argument phoneMaskCode with no fallback text. ll_phone is always set
        // visible, and v_line is hidden on every row after the first.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.ll_phone, false)
                .setGone(R.id.v_line, helper.getLayoutPosition() > 0);
    }
}
