/*
 * Turns a list of HotelVettingPersonBean entries into one-line rows that can be drawn selected.
 * Each row's TextView is cached in a ViewHolder kept as the view's tag, so recycled rows skip the
 * lookup. The list is used by reference, so a screen that flips isSelected on a bean and then
 * calls notifyDataSetChanged gets the new state on the next bind.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * Written from its callers, after HotelPriceRageAdapter: the approvers of HotelApprovalPeopleListActivity.
 * The row shows the approver name and is drawn selected when it is the chosen one; the screen handles the taps.
 */
public class HotelApprovalPeopleAdapter extends BaseAdapter {
    /**
     * Kept as the caller's own list, not a copy; getCount and getView read it on every call.
     */
    private List<HotelVettingPersonBean> list;
    private Context context;

    public HotelApprovalPeopleAdapter(List<HotelVettingPersonBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it changes whenever entries are inserted or removed
        // ahead of a row.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // This new holder is only kept for a freshly inflated row; a recycled row swaps it for the
        // one already in its tag.
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_adapter_star_and_price_choose_item, viewGroup, false);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_choose_item);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        HotelVettingPersonBean bean = list.get(i);
        viewHolder.tvName.setText(bean.VettingName);
        // The selected state is set on every bind because a recycled row could otherwise keep the
        // previous bean's state.
        viewHolder.tvName.setSelected(bean.isSelected);
        return view;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
