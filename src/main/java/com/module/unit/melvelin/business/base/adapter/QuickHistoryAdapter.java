/*
 * Shows a list of past trips, one row per TripEntity, using the quick history item layout.
 */
package com.module.unit.melvelin.business.base.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.base.app.core.model.entity.history.TripEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class QuickHistoryAdapter extends BaseQuickAdapter<TripEntity, BaseViewHolder> {

    public QuickHistoryAdapter(@Nullable List<TripEntity> data) {
        super(com.module.unit.melvelin.R.layout.u_adapter_quick_history_item, data);
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(@NonNull BaseViewHolder helper, TripEntity item) {
        // Both the trip name and the text color are set on every bind, so each recycled row gets
        // the same text_1 color from the widget resources.
        helper.setText(com.module.unit.melvelin.R.id.tv_trip, item.getTripName())
                .setTextColor(com.module.unit.melvelin.R.id.tv_trip, ContextCompat.getColor(getContext(), com.custom.widget.R.color.text_1));

    }

}
