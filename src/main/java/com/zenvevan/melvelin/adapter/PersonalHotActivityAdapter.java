package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvevan.melvelin.bean.Adbean;

import java.util.List;

/**
 * Written from its callers: the hot activities of PersonalHotactivityActivity. Each row is the ad's picture (PicURL, loaded with Glide, as
 * AbroadHotelAdapter loads its pictures) at the list's width; the screen opens LinkURL on a tap.
 */
public class PersonalHotActivityAdapter extends BaseAdapter {
    private List<Adbean> list;
    private Context context;

    public PersonalHotActivityAdapter(List<Adbean> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView ivAd;
        if (convertView == null) {
            ivAd = new ImageView(context);
            ivAd.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ivAd.setAdjustViewBounds(true);
            ivAd.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView = ivAd;
        } else {
            ivAd = (ImageView) convertView;
        }
        Glide.with(context).load(list.get(position).PicURL).into(ivAd);
        return convertView;
    }
}
