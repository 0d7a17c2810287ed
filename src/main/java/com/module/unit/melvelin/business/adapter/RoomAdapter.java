/*
 * Renders a list of room counts as checkboxes. The count equal to defaultRoom is checked and
 * coloured red, and every other count is unchecked and black.
 */
package com.module.unit.melvelin.business.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.unit.melvelin.R;

import java.util.List;

public class RoomAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int defaultRoom;

    public RoomAdapter(List<Integer> data, int defaultRoom) {
        super(R.layout.adapter_room_mount_item, data);
        this.defaultRoom = defaultRoom;
    }

    /**
     * Changing the default refreshes every row, because the previously marked row must be
     * unchecked as well.
     */
    public void setDefaultRoom(int defaultRoom) {
        this.defaultRoom = defaultRoom;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // The Integer item is unboxed against the int defaultRoom, so the match is by value. For
        // example, items 1, 2 and 3 with default 2 check only the second.
        holder.setTextColor(R.id.cb_room_mount, getContext().getColor(item == defaultRoom ? com.custom.widget.R.color.red_0 : com.custom.widget.R.color.black_0))
                .setText(R.id.cb_room_mount, String.valueOf(item));
        CheckBox cbMount = holder.getView(R.id.cb_room_mount);
        cbMount.setChecked(item == defaultRoom);
    }
}
