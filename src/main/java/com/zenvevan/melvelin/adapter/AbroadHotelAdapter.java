/*
 * Feeds hotel search results into a list, one row per hotel showing thumbnail, name, lowest rate,
 * address and star label. Rows are recycled: views are looked up once per inflated row and cached
 * in a ViewHolder kept in the view's tag. updateData swaps in a new result list and asks the list
 * to redraw.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvevan.melvelin.bean.AbroadHotelBean;
import com.zenvevan.melvelin.definition.HotelStarRateEnum;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class AbroadHotelAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference; getCount and getView read it directly, so it must
     * not be null.
     */
    private List<AbroadHotelBean> list;
    private Context context;
    private LinearLayout.LayoutParams params;

    public AbroadHotelAdapter(List<AbroadHotelBean> list, Context context) {
        this.list = list;
        this.context = context;
        // These params describe a 13dp square item with a 10dp left margin, centred vertically,
        // converted to pixels once for this context.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtil.dp2px(context, 13);
        params.height = ScreenUtil.dp2px(context, 13);
        params.leftMargin = ScreenUtil.dp2px(context, 10);
        params.gravity = Gravity.CENTER_VERTICAL;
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
        // The row id is simply the position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call, but for a recycled view it is replaced by the one
        // stored in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row keep the layout params from
            // its XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.abroad_hotel_adapter_item, parent, false);
            holder.ivHotel = (ImageView) convertView.findViewById(R.id.iv_hotel_pic);
            holder.tvHotelName = (TextView) convertView.findViewById(R.id.tv_hotel_name);
            holder.tvHotelPrice = (TextView) convertView.findViewById(R.id.tv_hotel_price);
            holder.tvHotelAddress = (TextView) convertView.findViewById(R.id.tv_hotel_address);
            holder.tvHotelStar = (TextView) convertView.findViewById(R.id.tv_hotel_star);
            holder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.llFacilitiesContainer = (LinearLayout) convertView.findViewById(R.id.ll_facilities_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AbroadHotelBean bean = list.get(position);
        if (bean != null) {
            Glide.with(context).load(bean.ThumbNailUrl).into(holder.ivHotel);
            holder.tvHotelName.setText(bean.NameChn);
            // The lowest rate is shown with a yuan sign in front, formatted by
            // StrUtil.doubleFormat.
            holder.tvHotelPrice.setText("￥" + StrUtil.doubleFormat(bean.LowRate));
            holder.tvHotelAddress.setText(bean.Address);
            // The numeric star rate is turned into display text through HotelStarRateEnum.
            holder.tvHotelStar.setText(HotelStarRateEnum.getName(bean.StarRate));
        }
        return convertView;
    }

    /**
     * The new list replaces the old one by reference; notifyDataSetChanged makes the list call
     * getCount and getView again.
     */
    public void updateData(List<AbroadHotelBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    static class ViewHolder {
        ImageView ivHotel;
        TextView tvHotelName;
        TextView tvHotelPrice;
        TextView tvHotelAddress;
        TextView tvHotelStar;
        TextView tvDistance;
        LinearLayout llFacilitiesContainer;
    }
}
