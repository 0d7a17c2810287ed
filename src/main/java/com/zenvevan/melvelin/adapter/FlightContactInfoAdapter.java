/*
 * Renders booking contacts as rows of the hotel contact item layout, each showing the name and the
 * phone, or the email when there is no phone. Rows read from the list given to the constructor,
 * but a delete goes through the PersonMgr singleton by position. The list and the manager's
 * contacts must therefore hold the same items in the same order. After a delete the adapter does
 * not redraw itself; the screen's reload on the broadcast does that.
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

import com.zenvevan.melvelin.activity.flight.FlightAddContactInfoActivity;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * Written from its callers, after HotelContactInfoAdapter: lists the flight booking contacts
 * kept in PersonMgr, with delete and edit (FlightAddContactInfoActivity) per row; both end in the
 * "com.zenvevan.melvelin.UpdateFlightInfo" broadcast that makes the screen reload.
 */
public class FlightContactInfoAdapter extends BaseAdapter {

    /**
     * Read for display and for the contact handed to the edit form; it is not changed here.
     */
    private List<ContactBean> list;
    private Context context;
    /**
     * Fetched once at construction; deletes go through it rather than through list.
     */
    private PersonMgr personMgr;

    public FlightContactInfoAdapter(List<ContactBean> list, Context context) {
        this.list = list;
        this.context = context;
        personMgr = PersonMgr.getInstance();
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
        // The email is shown whenever the phone is empty, so the second line may show an empty
        // email.
        if (StrUtil.isNotEmpty(bean.PhoneNumber)) {
            holder.tvPhone.setText(bean.PhoneNumber);
        } else {
            holder.tvPhone.setText(bean.Email);
        }
        // Bound on each getView so a recycled row removes the contact at the position it now
        // shows.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by index in PersonMgr. Deleting row 2, for example, removes the
                // manager's third contact, which matches the shown row only while both orders
                // agree.
                personMgr.removeContactBean(position);
                // No notifyDataSetChanged is called here. The UpdateFlightInfo broadcast is the
                // only signal that the contacts changed.
                context.sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));
            }
        });
        holder.llContactInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FlightAddContactInfoActivity.class);
                Bundle bundle = new Bundle();
                // Passes the contact together with its position and isModify true, so the form can
                // treat the save as an edit of that index.
                bundle.putSerializable("contactInfo", list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                intent.putExtra("isModify", true);
                intent.putExtra("title", context.getResources().getString(R.string.update_contact_info));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ivDelete;
        TextView tvName;
        TextView tvPhone;
        LinearLayout llContactInfo;
    }
}
