/*
 * Binds contacts into a check list row showing the name, the phone masked with its country code,
 * and a masked email. The Unfilled string is passed to each mask as the fallback text.
 */
package com.module.unit.melvelin.business.adapter;

import com.base.app.core.model.entity.user.ContactEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class CheckContactAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {

    public CheckContactAdapter(List<ContactEntity> data) {
        super(R.layout.adapter_contact_check_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactEntity item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile(), ResUtils.getStr(com.base.app.core.R.string.Unfilled)))
                .setText(R.id.tv_email, CodeUtil.emailMask(item.getEmail(), getContext().getString(com.base.app.core.R.string.Unfilled)))
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0);
    }
}
