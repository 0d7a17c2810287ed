/*
 * Binds one trip record to each row of a history list by showing the trip's name in a fixed text
 * color. The base adapter inflates the item layout for each holder and calls convert whenever a
 * position is shown.
 */
package com.module.person.melvelin.business.base.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.base.app.core.model.entity.history.TripEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class QuickHistoryAdapter extends BaseQuickAdapter<TripEntity, BaseViewHolder> {

    /**
     * The list may be null, and it becomes the adapter's starting data.
     */
    public QuickHistoryAdapter(@Nullable List<TripEntity> data) {
        super(com.module.person.melvelin.R.layout.p_adapter_quick_history_item, data);
    }

    /**
     * This runs on every bind, so the color is set again each time a reused holder is filled. The
     * holder returned by the chained setters is not used.
     */
    @SuppressLint("CheckResult")
    @Override public void convert(@NonNull BaseViewHolder helper, TripEntity item) {
        helper.setText(com.module.person.melvelin.R.id.tv_trip, item.getTripName())
                .setTextColor(com.module.person.melvelin.R.id.tv_trip, ContextCompat.getColor(getContext(), com.custom.widget.R.color.text_1));
    }

}
