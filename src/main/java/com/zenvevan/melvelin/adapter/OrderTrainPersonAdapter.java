/*
 * Lists the passengers of a train order as platform two-line rows, with the passenger name above
 * and the seat and ticket details below. A ViewHolder stored as each row's tag keeps both
 * TextViews, so reused rows skip findViewById. isEnabled is false for every position, so the rows
 * take no taps or selection.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.OrderTrainPersonBean;

import java.util.List;

/**
 * Written from its callers: the passengers of a train order detail screen.
 * Each row shows the passenger name, the seat and the ticket state, in the platform's two-line list row; the rows are display-only.
 */
public class OrderTrainPersonAdapter extends BaseAdapter {
    /**
     * Held by reference; the caller must notify the adapter after changing it for rows to update.
     */
    private List<OrderTrainPersonBean> list;
    private Context context;

    public OrderTrainPersonAdapter(List<OrderTrainPersonBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when entries are removed or inserted.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // False for every position makes the list a read-only display.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a newly inflated row keeps this holder; a recycled row brings its own through the
        // tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
            holder.tvTitle = (TextView) convertView.findViewById(android.R.id.text1);
            holder.tvDetail = (TextView) convertView.findViewById(android.R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderTrainPersonBean bean = list.get(position);
        holder.tvTitle.setText(bean.PsgName);
        // Seat type, seat position and issue status are joined with single spaces. For example,
        // Second class, 05A and Issued are shown as "Second class 05A Issued".
        holder.tvDetail.setText(bean.SeatTypeName + " " + bean.SeatPosition + " " + bean.IssueStatusName);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvDetail;
    }
}
