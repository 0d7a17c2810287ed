/*
 * Binds hotel summaries to list rows: a Glide-loaded thumbnail, name, lowest price with a currency
 * sign, address, star-rate name, distance and a line of facility icons. The constructor builds one
 * LayoutParams that every facility ImageView in every row reuses. On each bind the facility
 * container is emptied, then an icon is added for each non-null facility whose drawable resolves
 * by name. updateData swaps the list and refreshes.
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
import com.zenvevan.melvelin.bean.HotelBriefInfoBean;
import com.zenvevan.melvelin.bean.HotelFacilityBean;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class HotelAdapter extends BaseAdapter {
    private List<HotelBriefInfoBean> list;
    private Context context;
    /**
     * One instance is set on every facility icon across all rows, so changing it affects each icon
     * added afterwards.
     */
    private LinearLayout.LayoutParams params;

    public HotelAdapter(List<HotelBriefInfoBean> list, Context context) {
        this.list = list;
        this.context = context;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width and height overwrite the WRAP_CONTENT values just passed in, so every icon is a
        // fixed square, with a left margin spacing it from the previous one and centred vertically
        // in the row.
        params.width = ScreenUtil.dp2px(context, 13.0F);
        params.height = ScreenUtil.dp2px(context, 13.0F);
        params.leftMargin = ScreenUtil.dp2px(context, 10.0F);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the layout's root
            // parameters without adding the row to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_adapter_item, parent, false);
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
        HotelBriefInfoBean bean = list.get(position);
        // A null entry skips all binding.
        if(bean!=null){
            // Spaces are stripped from the thumbnail URL before loading; ThumbPicURL must be
            // non-null for replaceAll to run.
            Glide.with(context).load(bean.ThumbPicURL.replaceAll(" ","")).into(holder.ivHotel);
            holder.tvHotelName.setText(bean.Name);
            // The price goes through StrUtil.doubleFormat and is prefixed with a full-width
            // currency sign.
            holder.tvHotelPrice.setText("￥" + StrUtil.doubleFormat(bean.LowestPrice));
            holder.tvHotelAddress.setText(bean.Address);
            holder.tvHotelStar.setText(bean.HotelStarRateName);
            holder.tvDistance.setText(bean.Distance);
            // Clearing first matters: a recycled row would otherwise keep the previous hotel's
            // icons and gain more on every bind.
            holder.llFacilitiesContainer.removeAllViews();
            List<HotelFacilityBean> facilityList=bean.Facilities;
            if(facilityList!=null&&facilityList.size()>0){
                // Icons appear in the order of Facilities; null entries add nothing.
                for(HotelFacilityBean hotelFacilityBean:facilityList) {
                    if(hotelFacilityBean!=null) {
                        // Facility icons are looked up by name: icon_<FacilityID>
                        ImageView faciltyImageView = new ImageView(context);
                        // Each FacilityID should have a matching drawable. getIdentifier returns 0 when
                        // none exists, and such facilities are skipped.
                        int id = context.getResources().getIdentifier("icon_" + hotelFacilityBean.FacilityID, "drawable", context.getPackageName());
                        if (id == 0) {
                            continue;
                        }
                        faciltyImageView.setImageDrawable(context.getResources().getDrawable(id));
                        // The shared params give each icon the same size, margin and gravity.
                        faciltyImageView.setLayoutParams(params);
                        holder.llFacilitiesContainer.addView(faciltyImageView);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the row views found once at inflation.
     */
    static class ViewHolder {
        ImageView ivHotel;
        TextView tvHotelName;
        TextView tvHotelPrice;
        TextView tvHotelAddress;
        TextView tvHotelStar;
        TextView tvDistance;
        LinearLayout llFacilitiesContainer;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void updateData(List<HotelBriefInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


}
