/*
 * Shows the options of one flight filter as single-choice text cells, the selected cell in a
 * highlight colour and the others in a plain one. Tapping a cell clears isSelect on every bean in
 * the list, sets it on the tapped one and refreshes, so after any tap exactly one item is
 * selected. When the title equals the flight-time label, each screenItem holds pipe-separated
 * parts and only the part before the first pipe is shown. setDataList swaps the list without
 * refreshing.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.FlightScreenBean;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class FlightScreenGridViewAdapter extends BaseAdapter {

    private List<FlightScreenBean> gvItemList;
    private Context mContext;
    /**
     * Compared in getView to choose between showing the whole item and its first pipe-separated
     * part; it must be non-null.
     */
    private String title;

    public FlightScreenGridViewAdapter(List<FlightScreenBean> gvItemList, Context context, String title) {
        this.gvItemList = gvItemList;
        this.mContext = context;
        this.title = title;
    }

    @Override
    public int getCount() {
        return gvItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return gvItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Cells never take clicks as a whole; the TextView's own listener handles taps.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flight_adapter_screen_gridview_item, null);
            holder.tvFilterItem = (TextView) convertView.findViewById(R.id.tv_screen_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FlightScreenBean bean = gvItemList.get(position);
        if (title.equals("航班时间")) {
            // split takes a regex, so the pipe is escaped; "a|b" gives ["a","b"] and shows "a",
            // while a value with no pipe gives one element and shows whole.
            String[] item = bean.screenItem.split("\\|");
            holder.tvFilterItem.setText(item[0]);
        } else {
            holder.tvFilterItem.setText(bean.screenItem);
        }
        // Colour is set on every bind because a recycled cell keeps its last colour.
        if (bean.isSelect) {
            holder.tvFilterItem.setTextColor(mContext.getResources().getColor(R.color.orange_3));
        } else {
            holder.tvFilterItem.setTextColor(mContext.getResources().getColor(R.color.gray_11));
        }

        holder.tvFilterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop variable shadows the outer bean and walks every item to clear any
                // earlier choice before the tapped one is set.
                for (FlightScreenBean bean : gvItemList) {
                    bean.isSelect = false;
                }
                gvItemList.get(position).isSelect = true;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tvFilterItem;
    }

    /**
     * Only the reference changes; the grid redraws with this data on its next refresh.
     */
    public void setDataList(List<FlightScreenBean> data) {
        this.gvItemList = data;
    }
}
