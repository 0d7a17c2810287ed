/*
 * Shows each contact as an editable list row with its name, masked phone and masked email,
 * substituting the localized "Unfilled" text when a value is absent. The delete and info areas are
 * registered as child-click views, so the owner handles their taps through the adapter's
 * child-click listener.
 */
package com.module.unit.melvelin.components.contact;

import com.base.app.core.model.entity.user.ContactEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.lib.app.core.tool.CodeUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class ContactEditAdapter extends BaseQuickAdapter<ContactEntity, BaseViewHolder> {

    public ContactEditAdapter(List<ContactEntity> list) {
        super(R.layout.adapter_contact_edit_item, list);
        addChildClickViewIds(R.id.ll_delete, R.id.ll_contact_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactEntity item) {
        // setGone hides the divider when its flag is true, so the divider is shown only above the
        // row at layout position 0.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.getMobileCountryCode(),
                        item.getMobile(), ResUtils.getStr(com.base.app.core.R.string.Unfilled)))
                .setText(R.id.tv_email, CodeUtil.emailMask(item.getEmail(), ResUtils.getStr(com.base.app.core.R.string.Unfilled)))
                .setGone(R.id.v_line, helper.getLayoutPosition() > 0);
    }
}
