/*
 * Adapter for the price-range grid. It turns each HotelPriceRangeBean into one item that shows
 * DisplayText and carries the bean's isSelected flag as the view's selected state. It holds the
 * owner's list by reference, so flag changes made elsewhere appear after notifyDataSetChanged.
 */
package com.zenvevan.melvelin.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 酒店搜索中价格区间适配器
 */

public class HotelPriceRageAdapter extends BaseAdapter {
    private List<HotelPriceRangeBean> priceRangeList;
    private Context context;

    public HotelPriceRageAdapter(List<HotelPriceRangeBean> priceRangeList, Context context) {
        this.priceRangeList = priceRangeList;
        this.context = context;
    }
    @Override
    public int getCount() {
        return priceRangeList.size();
    }

    @Override
    public Object getItem(int i) {
        return priceRangeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the bean.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A holder is built on every call, but it is only kept when a new view is inflated.
        // Recycled views use the holder stored in their tag instead.
        ViewHolder viewHolder = new ViewHolder();
        if (view==null){
            view = LayoutInflater.from(context).inflate(R.layout.dialog_adapter_star_and_price_choose_item,viewGroup,false);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_choose_item);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        HotelPriceRangeBean priceRangeBean = priceRangeList.get(i);
        viewHolder.tvName.setText(priceRangeBean.DisplayText);
        // Text and selected state are set on every call, so a recycled view never keeps the
        // previous item's state.
        viewHolder.tvName.setSelected(priceRangeBean.isSelected);

        return view;
    }

    static class ViewHolder{
        TextView tvName;
    }
}
