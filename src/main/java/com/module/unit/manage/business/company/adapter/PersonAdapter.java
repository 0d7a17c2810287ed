/*
 * Renders each BindEntity as a selectable row with a name, label-prefixed phone, email and
 * template-name lines, and a checkbox that mirrors the item's select flag. The adapter-wide
 * bindType, set through setBindType, decides whether phone and email show and whether the checkbox
 * is resized to a fixed 25dp square.
 */
package com.module.unit.manage.business.company.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.base.app.core.model.entity.manage.approval.BindEntity;
import com.chad.library.adapter.base.LoadMoreAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.SizeUtils;
import com.custom.util.StrUtil;
import com.module.unit.manage.R;

import java.util.List;

public class PersonAdapter extends LoadMoreAdapter<BindEntity, BaseViewHolder> {

    /**
     * setBindType only stores this value, so rows already on screen keep their old layout until
     * they are re-bound.
     */
    private int bindType;

    public PersonAdapter(List<BindEntity> datas) {
        super(R.layout.m_adapter_person_list_item, datas);
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    @Override
    protected void convert(BaseViewHolder view, BindEntity item) {
        view.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, getString(com.base.app.core.R.string.CellphoneNumber) + "  "
                        + StrUtil.getText(item.getMobile(), com.base.app.core.R.string.Unfilled))
                .setText(R.id.tv_email, getString(com.base.app.core.R.string.Email) + "  "
                        + StrUtil.getText(item.getEmail(), com.base.app.core.R.string.Unfilled))
                .setText(R.id.tv_template_name, getString(com.base.app.core.R.string.TemplateName) + "  "
                        + StrUtil.getText(item.getTemplateName(), com.base.app.core.R.string.None))
                .setGone(R.id.tv_phone, bindType != 3)
                .setGone(R.id.tv_email, bindType != 3)
                .setGone(R.id.tv_template_name, StrUtil.isNotEmpty(item.getTemplateName()));

        CheckBox checkBox = view.getView(R.id.cb_select);
        // Set on every bind because a recycled row would otherwise keep the previous item's
        // checked state.
        checkBox.setChecked(item.isSelect());
        // Only bindType 3 replaces the checkbox params. Other types keep whatever params the row
        // already has, including 25dp ones left from an earlier bind under type 3. The new params
        // carry no alignment rules or margins, so any set in the layout are dropped.
        if (bindType == 3) {
            int width = SizeUtils.dp2px(getContext(), 25.0F);
            checkBox.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        }
    }
}
