/*
 * Fills each cell of the other-options grid with an OtherEntity's image and name. The item layout
 * must contain iv_img and tv_name.
 */
package com.module.unit.kefu.adapter;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.chat.OtherEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.unit.kefu.R;

import java.util.List;

public class OtherAdapter extends BaseQuickAdapter<OtherEntity, BaseViewHolder> {

    public OtherAdapter(List<OtherEntity> data) {
        super(R.layout.kefu_adapter_other, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OtherEntity item) {
        // getDrawable must return a drawable resource id. setImageResource returns the holder,
        // which lets setText be chained.
        helper.setImageResource(R.id.iv_img, item.getDrawable())
                .setText(R.id.tv_name, item.getName());
    }
}
