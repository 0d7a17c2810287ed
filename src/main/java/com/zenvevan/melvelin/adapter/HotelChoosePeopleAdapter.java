package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.EmployeeBean;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * Written from its callers, after HotelPriceRageAdapter: the guests to pick in HotelBookingInfoActivity, the last cell being "more".
 * The row shows the guest name and is drawn selected when the guest is picked; the screen handles the taps.
 */
public class HotelChoosePeopleAdapter extends BaseAdapter {
    private List<EmployeeBean> list;
    private Context context;

    public HotelChoosePeopleAdapter(List<EmployeeBean> list, Context context) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_adapter_star_and_price_choose_item, viewGroup, false);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_choose_item);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        EmployeeBean bean = list.get(i);
        viewHolder.tvName.setText(bean.FullName);
        viewHolder.tvName.setSelected(bean.isSelected);
        return view;
    }

    /**
     * Replaces the list reference and redraws.
     */
    public void updateList(List<EmployeeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tvName;
    }
}
