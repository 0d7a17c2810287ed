/*
 * Binds the hotel guests of an order into non-clickable rows showing name and phone, plus optional
 * department, cost centre and activity lines. getView reuses rows through a ViewHolder tag. On
 * each bind it sets every text and visibility, so a recycled row never keeps a previous guest's
 * lines. Each optional line is shown only when its value is non-empty, and the block holding them
 * is hidden when all three are empty.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.HotelCustomerBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 酒店入住人适配器
 */
public class OrderHotelCustomerAdapter extends BaseAdapter {
    private List<HotelCustomerBean> list;
    private Context context;

    public OrderHotelCustomerAdapter(List<HotelCustomerBean> list, Context context) {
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
    public boolean isEnabled(int position) {
        // Returning false for every position disables every row, so the list gives them no item
        // clicks or selection highlight.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is kept only when a new row is inflated; for a recycled view the holder
        // stored in its tag replaces it.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter_hotel_customer_item, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tvDepartment = (TextView) convertView.findViewById(R.id.tv_department);
            holder.tvCostCenter = (TextView) convertView.findViewById(R.id.tv_cost_center);
            holder.tvActivityNum = (TextView) convertView.findViewById(R.id.tv_activity_num);

            holder.llCustomerInfo = (LinearLayout) convertView.findViewById(R.id.ll_customer_info);
            holder.llDepartment = (LinearLayout) convertView.findViewById(R.id.ll_department);
            holder.llCostCenter = (LinearLayout) convertView.findViewById(R.id.ll_cost_center);
            holder.llActivityNum = (LinearLayout) convertView.findViewById(R.id.ll_activity_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HotelCustomerBean bean = list.get(position);
        // Name and phone are set with no empty check, unlike the optional fields below.
        holder.tvName.setText(bean.UserName);
        holder.tvPhone.setText(bean.UserPhone);
        // Example: with only DeptName set, the block is visible and holds just the department
        // line; with all three empty the whole block is hidden, so no empty frame is left.
        if (StrUtil.isEmpty(bean.DeptName) && StrUtil.isEmpty(bean.CostCenterName) && StrUtil.isEmpty(bean.ActivityName)){
            holder.llCustomerInfo.setVisibility(View.GONE);
        }else{
            holder.llCustomerInfo.setVisibility(View.VISIBLE);
        }

        // Visibility is set in both branches because a recycled row may have shown a line that
        // this guest lacks.
        if (StrUtil.isNotEmpty(bean.DeptName)) {
            holder.llDepartment.setVisibility(View.VISIBLE);
            holder.tvDepartment.setText(bean.DeptName);
        } else {
            holder.llDepartment.setVisibility(View.GONE);
        }

        if (StrUtil.isNotEmpty(bean.CostCenterName)) {
            holder.llCostCenter.setVisibility(View.VISIBLE);
            holder.tvCostCenter.setText(bean.CostCenterName);
        } else {
            holder.llCostCenter.setVisibility(View.GONE);
        }

        if (StrUtil.isNotEmpty(bean.ActivityName)) {
            holder.llActivityNum.setVisibility(View.VISIBLE);
            holder.tvActivityNum.setText(bean.ActivityName);
        } else {
            holder.llActivityNum.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Views are looked up once at inflation; the LinearLayout fields are the containers being
     * toggled, so a whole line disappears, not just its text.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvDepartment;
        TextView tvCostCenter;
        TextView tvActivityNum;
        private LinearLayout llActivityNum;
        private LinearLayout llCostCenter;
        private LinearLayout llDepartment;
        LinearLayout llCustomerInfo;
    }
}
