/*
 * Lists the chosen hotel occupants by name, one row per EmployeeBean, each with a delete icon and
 * a tappable info area. Deleting removes the entry by index through the PersonMgr singleton, then
 * sends an app-specific broadcast. The adapter's own list changes only when updateList hands it a
 * new one. Tapping the info area opens HotelAddCustomerInfoActivity in edit mode, with the person
 * and the row position.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.hotel.HotelAddCustomerInfoActivity;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.List;

//酒店入住人乘机人listview的adapter
public class HotelLivePeopleAdapter extends BaseAdapter {

    private List<EmployeeBean> customerList;
    private Context mContext;
    private PersonMgr hotelMgr;

    public HotelLivePeopleAdapter(final List<EmployeeBean> customerList, Context mContext) {
        this.customerList = customerList;
        this.mContext = mContext;
        hotelMgr = PersonMgr.getInstance();
    }

    @Override
    public int getCount() {
        return customerList.size();
    }

    @Override
    public Object getItem(int position) {
        return customerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows themselves take no clicks; the delete icon and info area get their own listeners in
        // getView.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = new ViewHolder();

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hotel_adapter_live_people_item, null);

            vh.ivDeletePerson = (ImageView) convertView.findViewById(R.id.iv_delete);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            vh.llPeopleInfo = (LinearLayout) convertView.findViewById(R.id.ll_people_info);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        EmployeeBean customer = customerList.get(position);
        // Shows FullName for Chinese-name entries and EnglishName otherwise. An empty value sets
        // "" so a recycled row does not keep the previous person's name.
        if(customer.isChineseName){
            if(StrUtil.isNotEmpty(customer.FullName)){
                vh.tvName.setText(customer.FullName);
            }else{
                vh.tvName.setText("");
            }
        }else{
            if(StrUtil.isNotEmpty(customer.EnglishName)){
                vh.tvName.setText(customer.EnglishName);
            }else{
                vh.tvName.setText("");
            }
        }

        // Listeners are set again on every bind, so a recycled row acts on the position it now
        // shows.
        vh.ivDeletePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by index in PersonMgr only; customerList here is not touched, and the
                // row stays until updateList supplies a new list.
                hotelMgr.removeEmployeeDto(position);
                mContext.sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateHotelInfo"));
            }
        });
        vh.llPeopleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HotelAddCustomerInfoActivity.class);
                // Passes the row's person and its position, with isModify set to true and a title
                // string for the edit screen.
                intent.putExtra("people_info", (Serializable)customerList.get(position));
                intent.putExtra("isModify", true);
                intent.putExtra("position", position);
                intent.putExtra("title", mContext.getResources().getString(R.string.update_occupant_info));
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        LinearLayout llPeopleInfo;
        ImageView ivDeletePerson;
    }

    /**
     * Replaces the list reference and redraws; getCount and getView read this list from then on.
     */
    public void updateList(List<EmployeeBean> list) {
        customerList = list;
        notifyDataSetChanged();
    }
}
