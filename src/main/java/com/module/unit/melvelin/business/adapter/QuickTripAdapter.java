/*
 * Lists quick-pick TripEntity names. An item flagged isDelete is rendered as the Clear text rather
 * than a trip name.
 */
package com.module.unit.melvelin.business.adapter;

import com.base.app.core.model.db.TripEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.unit.melvelin.R;

import java.util.List;

public class QuickTripAdapter extends BaseQuickAdapter<TripEntity, BaseViewHolder> {

    public QuickTripAdapter(List<TripEntity> data) {
        super(R.layout.adapter_quick_trip_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TripEntity item) {
        // Text and colour both switch on isDelete: a delete item gets the Clear string in text_6,
        // and any other item gets its trip name in gray_2.
        holder.setText(R.id.tv_trip, item.isDelete() ? getContext().getString(com.base.app.core.R.string.Clear) : item.getTripName())
                .setTextColor(R.id.tv_trip, getContext().getColor(item.isDelete() ? com.custom.widget.R.color.text_6 : com.custom.widget.R.color.gray_2));
    }
}
