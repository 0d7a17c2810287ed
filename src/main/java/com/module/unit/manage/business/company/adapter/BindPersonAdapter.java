/*
 * Renders each BindEntity as an editable list row showing name, phone and email, plus delete
 * controls. The adapter-wide bindType decides whether the phone and email rows appear and,
 * together with each item's isCanDelete flag, which delete control shows. Taps on the delete and
 * info views go to the host through the adapter's child click listener rather than the row click.
 */
package com.module.unit.manage.business.company.adapter;

import com.base.app.core.model.entity.manage.approval.BindEntity;
import com.chad.library.adapter.base.LoadMoreAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.SizeUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.anim.AnimUtil;
import com.module.unit.manage.R;

import java.util.List;

public class BindPersonAdapter extends LoadMoreAdapter<BindEntity, BaseViewHolder> {
    /**
     * Shared by every row; setBindType only stores it, so rows already on screen change only after
     * they are re-bound.
     */
    private int bindType;

    public BindPersonAdapter(List<BindEntity> datas) {
        super(R.layout.m_adapter_bind_person_edit_item, datas);
        // Registering these ids routes taps on them to the child click listener instead of the
        // whole-row click.
        addChildClickViewIds(R.id.ll_delete, R.id.ll_container_info, R.id.tv_delete);
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    @Override
    protected void convert(BaseViewHolder view, BindEntity item) {
        view.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile())
                        ? item.getMobile() : getString(com.base.app.core.R.string.Unfilled))
                .setText(R.id.tv_email, StrUtil.isNotEmpty(item.getEmail())
                        ? item.getEmail() : getString(com.base.app.core.R.string.Unfilled))
                .setGone(R.id.ll_phone, bindType != 3)
                .setGone(R.id.ll_email, bindType != 3)
                .setGone(R.id.ll_delete, bindType != 4 && !item.isCanDelete())
                .setGone(R.id.tv_delete, item.isCanDelete());
        // Runs on every bind of a deletable item, so a recycled row replays the animation each
        // time it is bound again.
        if (item.isCanDelete()) {
            AnimUtil.doAnimRight(view.getView(R.id.tv_delete), SizeUtils.dp2px(60.0F), 600L);
        }
    }
}
