/*
 * Lists hotel booking contacts, each row showing the real name and the phone number, or the email
 * when the phone is empty. The delete icon does not touch this adapter's list or refresh it; it
 * asks the PersonMgr singleton to remove the contact at the row's position and sends a hotel-info
 * update broadcast. Tapping the row opens HotelAddContactInfoActivity in modify mode with the
 * contact, its position and a localized title. updateList swaps in a new list and redraws.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.hotel.HotelAddContactInfoActivity;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.List;

public class HotelContactInfoAdapter extends BaseAdapter {

    private List<ContactBean> list;
    private Context context;
    /**
     * Taken from PersonMgr.getInstance at construction; the positions handed to it are this
     * adapter's row positions, so both lists need the same order for the right contact to be
     * removed.
     */
    private PersonMgr hotelMgr;

    public HotelContactInfoAdapter(List<ContactBean> list, Context context) {
        this.list = list;
        this.context = context;
        hotelMgr = PersonMgr.getInstance();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Views are looked up only on first inflation; recycled rows reuse the holder from the
            // tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_adapter_contact_item, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tvPhone);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
            holder.llContactInfo = (LinearLayout) convertView.findViewById(R.id.ll_contact_info);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ContactBean bean = list.get(position);
        holder.tvName.setText(bean.RealName);
        // The phone wins when non-empty; an empty or null phone shows Email, whatever its value.
        if (StrUtil.isNotEmpty(bean.PhoneNumber)) {
            holder.tvPhone.setText(bean.PhoneNumber);
        } else {
            holder.tvPhone.setText(bean.Email);
        }
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; nothing here calls
                // notifyDataSetChanged.
                hotelMgr.removeContactBean(position);
                context.sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateHotelInfo"));//更新界面数据
            }
        });

        holder.llContactInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotelAddContactInfoActivity.class);
                // The contact is stored as contactInfo both directly and through the bundle;
                // putExtras merges the bundle in under the same key.
                intent.putExtra("contactInfo", (Serializable) list.get(position));
                Bundle bundle = new Bundle();
                bundle.putSerializable("contactInfo", (Serializable) list.get(position));
                intent.putExtras(bundle);
                // The row position and a true modify flag travel with the contact to the edit
                // screen.
                intent.putExtra("position", position);
                intent.putExtra("modify", true);
                intent.putExtra("title", context.getResources().getString(R.string.update_contact_info));
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Replaces the list reference and redraws, which is how changed contacts reach the rows.
     */
    public void updateList(List<ContactBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the row views cached on first inflation.
     */
    static class ViewHolder {
        ImageView ivDelete;
        TextView tvName;
        TextView tvPhone;
        LinearLayout llContactInfo;
    }
}
