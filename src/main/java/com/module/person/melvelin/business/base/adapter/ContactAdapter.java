/*
 * Binds each ContactEntity to a p_adapter_contact_item row. The row shows the name and the masked
 * phone and email. The localized Unfilled text is passed to CodeUtil's masking calls as their
 * fallback.
 */
package com.module.person.melvelin.business.base.adapter;

import com.base.app.core.model.entity.user.ContactEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.java.ResJavaUtils;
import com.lib.app.core.tool.CodeUtil;
import com.module.person.melvelin.R;

import java.util.List;

/**
 * 描述        联系人
 */

public class ContactAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {

    public ContactAdapter(List<ContactEntity> data) {
        super(R.layout.p_adapter_contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactEntity item) {
        // setGone hides v_line whenever the layout position is above zero, so only the first row
        // shows the divider.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile(),
                        ResJavaUtils.getStr(com.base.app.core.R.string.Unfilled)))
                .setText(R.id.tv_email, CodeUtil.emailMask(item.getEmail(), ResJavaUtils.getStr(com.base.app.core.R.string.Unfilled)))
                .setGone(R.id.v_line, helper.getLayoutPosition() > 0);
    }
}
