/*
 * Shows each stored TripEntity's trip name in a history list, using the same text_1 colour for
 * every row.
 */
package com.module.unit.melvelin.business.adapter;

import com.base.app.core.model.db.TripEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.unit.melvelin.R;

import java.util.List;

public class QuickHistoryAdapter extends BaseQuickAdapter<TripEntity, BaseViewHolder> {

    public QuickHistoryAdapter(List<TripEntity> data) {
        super(R.layout.adapter_quick_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TripEntity item) {
        holder.setText(R.id.tv_trip, item.getTripName())
                .setTextColor(R.id.tv_trip, getContext().getColor(com.custom.widget.R.color.text_1));
    }
}
