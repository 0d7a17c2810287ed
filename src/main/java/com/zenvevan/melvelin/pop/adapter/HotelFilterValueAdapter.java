/*
 * Supplies the list of values for one hotel filter type, showing each value's name with red text
 * and a selected icon when its bean is marked selected. A check icon is shown only when filterType
 * equals one of four listed type names; for any other type the icon is hidden and only the text
 * colour shows the choice. updateData swaps in the list and the type together and redraws.
 */
package com.zenvevan.melvelin.pop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.HotelKeyValueBean;
import com.lib.app.core.tool.MyLog;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class HotelFilterValueAdapter extends BaseAdapter {

    private List<HotelKeyValueBean> list;
    private Context context;
    /**
     * Compared with equals in getView, so it must be non-null.
     */
    private String filterType;

    public HotelFilterValueAdapter(String filterType, List<HotelKeyValueBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.filterType = filterType;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_adapter_hotel_filtervalue_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: a filterType equal to any of the four names makes the icon visible, and any
        // other string hides it. The result depends only on the type, so every row shares it.
        if (!filterType.equals("设施") && !filterType.equals("基础设施") && !filterType.equals("主题") && !filterType.equals("品牌")) {
            holder.ivSelected.setVisibility(View.GONE);
        } else {
            holder.ivSelected.setVisibility(View.VISIBLE);
        }

        HotelKeyValueBean bean = list.get(position);
        if (bean != null) {
            holder.tvFilterValue.setText(bean.Name);
            MyLog.i("123","type="+bean.isSelected);
            // Both text colour and icon are set in each branch, so recycled rows do not keep the
            // previous item's state.
            if(bean.isSelected){
                holder.tvFilterValue.setTextColor(context.getResources().getColor(R.color.red_1));
                holder.ivSelected.setImageDrawable(context.getResources().getDrawable((R.drawable.icon_selected)));
            }else{
                holder.tvFilterValue.setTextColor(context.getResources().getColor(R.color.default_text_color));
                holder.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_unselected));
            }
        }
        return convertView;
    }

    /**
     * The list and the type change together so that the visibility rule and the rows stay
     * consistent on the next redraw.
     */
    public void updateData(List<HotelKeyValueBean> list, String filterType) {
        this.list = list;
        this.filterType = filterType;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tvFilterValue;
        ImageView ivSelected;

        public ViewHolder(View convertView) {
            tvFilterValue = (TextView) convertView.findViewById(R.id.tv_filter_value);
            ivSelected = (ImageView) convertView.findViewById(R.id.iv_select);
        }
    }
}
