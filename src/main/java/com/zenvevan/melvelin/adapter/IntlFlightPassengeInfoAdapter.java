/*
 * Binds a list of passenger beans to list rows, showing each passenger's English name, ID type and
 * ID number. Each row has two tap targets. The clear icon removes that passenger from the list,
 * redraws the rows and sends an update broadcast. The row body opens the add-passenger activity in
 * modify mode for that passenger. The list is held by reference, so removals also change the
 * caller's list.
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

import com.zenvevan.melvelin.activity.intlflight.IntlFlightAddPassengeInfoActivity;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.List;

public class IntlFlightPassengeInfoAdapter extends BaseAdapter {
    private Activity mContext;
    private List<EmployeeBean> mData;

    public IntlFlightPassengeInfoAdapter(List<EmployeeBean> data, Activity context) {
        this.mData = data;
        this.mContext = context;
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
    public boolean isEnabled(int position) {
        // Rows are not selectable through the list's item click; taps are handled only by the
        // listeners attached in getView.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This fresh holder is kept only when a row is inflated; a reused row swaps it for the
        // holder stored in its tag.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.intlflight_adapter_passenge_info_item, null);
            holder.ivClearPerson = convertView.findViewById(R.id.iv_clear_person);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvIdType = convertView.findViewById(R.id.tvIdType);
            holder.tvIdNumber = convertView.findViewById(R.id.tvIdNum);
            holder.llPeopleInfo = convertView.findViewById(R.id.ll_people_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EmployeeBean bean = mData.get(position);
        if (StrUtil.isNotEmpty(bean.EnglishName)) {
             // Passenger type 2 gets a child suffix, so "LI/MING" shows as "LI/MING(儿童)"; an empty
             // name leaves the field blank whatever the type.
             if (bean.PassengerType == 2) {
                 holder.tvName.setText(bean.EnglishName + "(儿童)");
            } else {
                 holder.tvName.setText(bean.EnglishName);
            }
        } else {
            holder.tvName.setText("");
        }
        // String concatenation shows a null IDName as the text "null"; IntlIDCardBean itself must
        // be non-null or this throws.
        holder.tvIdType.setText("" + bean.IntlIDCardBean.IDName);
        if (StrUtil.isNotEmpty(bean.IntlIDCardBean.IDNumber))
            holder.tvIdNumber.setText(bean.IntlIDCardBean.IDNumber);
        else
            holder.tvIdNumber.setText("");

        // Listeners are rebound on every getView, so a reused row always carries the position it
        // is currently showing.
        final int index = position;
        holder.ivClearPerson.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removing shifts later entries down one place; notifyDataSetChanged rebinds every
                // row so the captured indices match again.
                mData.remove(index);
                notifyDataSetChanged();
                //更新机票信息，重新加载费用等相关信息
                mContext.sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));
                }
            });

        holder.llPeopleInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IntlFlightAddPassengeInfoActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs EmployeeBean to implement Serializable, otherwise it throws
                // ClassCastException.
                bundle.putSerializable("people_info", (Serializable) mData.get(index));
                intent.putExtras(bundle);
                intent.putExtra("isModify", true);
                intent.putExtra("position", index);
                intent.putExtra("title", mContext.getResources().getString(R.string.update_passager_info));
                mContext.startActivity(intent);
            }

        });
        return convertView;
    }

    /**
     * Swaps in the given list without copying it, then redraws all rows.
     */
    public void updateList(List<EmployeeBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    static class ViewHolder {
        TextView tvName;
        ImageView ivClearPerson;
        TextView tvIdType;
        TextView tvIdNumber;
        LinearLayout llPeopleInfo;
    }
}
