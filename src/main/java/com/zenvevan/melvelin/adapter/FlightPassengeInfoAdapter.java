/*
 * Shows the passengers of a flight booking as EmployeeBean rows with a name, ID type and ID
 * number, with a clear icon and an editable info area on each row. Name choice follows
 * isChineseName (FullName or EnglishName), and the ID fields are read from the bean's
 * UserIDCardBean. The clear icon removes the entry from the shared list, refreshes and sends a
 * flight-info update broadcast. Tapping the info area opens FlightAddPassengerInfoActivity in
 * modify mode with the serialized bean and its position.
 */
package com.zenvevan.melvelin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.flight.FlightAddPassengerInfoActivity;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.List;

public class FlightPassengeInfoAdapter extends BaseAdapter {

    private List<EmployeeBean> mData;
    private Activity mContext;

    public FlightPassengeInfoAdapter(List<EmployeeBean> data, Activity context) {
        mData = data;
        mContext = context;
    }

    /**
     * Rows are not clickable as a whole; taps go to the clear icon and the info area.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Inflation and view lookup happen once per row view; recycled views bring their holder
        // back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.flight_adapter_passenge_info_item, null);
            holder.ivClearPerson = (ImageView) convertView.findViewById(R.id.iv_clear_person);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvIdType = (TextView) convertView.findViewById(R.id.tvIdType);
            holder.tvIdNumber = (TextView) convertView.findViewById(R.id.tvIdNum);
            holder.llPeopleInfo = (LinearLayout) convertView.findViewById(R.id.ll_people_info);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final EmployeeBean bean = mData.get(position);
        // Both branches write text even when the name is empty, so a reused row cannot show a
        // stale name.
        if (bean.isChineseName) {
            if (StrUtil.isNotEmpty(bean.FullName)) {
                holder.tvName.setText(bean.FullName);
            } else {
                holder.tvName.setText("");
            }
        } else {
            if (StrUtil.isNotEmpty(bean.EnglishName)) {
                holder.tvName.setText(bean.EnglishName);
            } else {
                holder.tvName.setText("");
            }
        }
        // The bean's UserIDCardBean must exist; concatenation with an empty string converts IDName
        // to a String.
        holder.tvIdType.setText(bean.UserIDCardBean.IDName + "");
        if (StrUtil.isNotEmpty(bean.UserIDCardBean.IDNumber)) {
            holder.tvIdNumber.setText(bean.UserIDCardBean.IDNumber);
        } else {
            holder.tvIdNumber.setText("");
        }
        // Position is captured at bind time; notifyDataSetChanged after a removal rebinds the
        // visible rows so the later rows' listeners are refreshed with shifted positions.
        holder.ivClearPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes from the list shared with the caller, not from a copy.
                mData.remove(position);
                notifyDataSetChanged();
                // Only the action is sent; the intent has no extras.
                mContext.sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));
            }
        });

        holder.llPeopleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean goes under people_info, with isModify true, the row position and a
                // localized title, so the cast requires a Serializable bean at runtime.
                Intent intent = new Intent(mContext, FlightAddPassengerInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("people_info", (Serializable) mData.get(position));
                intent.putExtras(bundle);
                intent.putExtra("isModify", true);
                intent.putExtra("position", position);
                intent.putExtra("title", mContext.getResources().getString(R.string.update_passager_info));
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Replaces the reference and redraws all rows.
     */
    public void updateList(List<EmployeeBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Holds the row views cached when a row is first inflated.
     */
    static class ViewHolder {
        ImageView ivClearPerson;
        TextView tvName;
        TextView tvIdType;
        TextView tvIdNumber;
        LinearLayout llPeopleInfo;
    }
}
