/*
 * Binds each Emojicon in the list to one cell of the emoji layout by showing its icon in the
 * cell's image view.
 */
package com.module.unit.kefu.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.helpdesk.emojicon.Emojicon;
import com.module.unit.kefu.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<Emojicon, BaseViewHolder> {

    public EmojiAdapter(List<Emojicon> data) {
        super(R.layout.kefu_adapter_emoji, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Emojicon item) {
        // getIcon must return a drawable resource id, because setImageResource takes an int
        // resource.
        helper.setImageResource(R.id.iv_expression, item.getIcon());
    }
}
