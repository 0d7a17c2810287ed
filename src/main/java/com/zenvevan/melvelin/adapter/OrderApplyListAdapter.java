/*
 * Binds a list of order-application beans to list rows, reusing each inflated row through a holder
 * kept in the view's tag. For each position, getView reads one bean and fills in the title, the
 * application number, a new-item dot, a space-joined applicant line, a colored headcount, a
 * colored status and a month/day date. Labels switch between English and Chinese through
 * CommonUtils.isEnglish. updateData swaps the whole backing list and asks the list view to redraw.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.OrderApplyBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 功能：订单申请列表适配器
 */

public class OrderApplyListAdapter extends BaseAdapter {

    /**
     * Backing list read directly by getCount, getItem and getView, so it must be non-null.
     * updateData replaces this reference.
     */
    private List<OrderApplyBean> list;
    private Context context;

    public OrderApplyListAdapter(List<OrderApplyBean> list, Context context) {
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
        // Row ids are positions, so they do not stay with an item across an updateData that
        // reorders entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApprovalApplyListAdapter.ViewHolder viewHolder;
        // Only a fresh row is inflated and given a holder. A recycled convertView already carries
        // its holder in the tag, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter_apply_item, null);
            viewHolder = new ApprovalApplyListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ApprovalApplyListAdapter.ViewHolder) convertView.getTag();
        }
        OrderApplyBean data = list.get(position);
        viewHolder.tvApplicationTitle.setText(data.TravelReason);
        if(CommonUtils.isEnglish()){
            viewHolder.tvApplicationID.setText("Requisition Number：" + data.ApplicationNO);
        }else {
            viewHolder.tvApplicationID.setText("申请单号：" + data.ApplicationNO);
        }


        // Visibility is set in both branches because a recycled row may still show the dot from
        // its previous item.
        if (data.IsNew) {
            viewHolder.ivPoint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivPoint.setVisibility(View.GONE);
        }
        // Joins applicant names with single spaces and no leading separator: ["A","B","C"] gives
        // "A B C". A null or empty list leaves the line with just the label.
        StringBuffer people = new StringBuffer();
        if (data.PeopleCompany != null && data.PeopleCompany.size() > 0) {
            for (int i = 0; i < data.PeopleCompany.size(); i++) {
                if (i == 0) {
                    people.append(data.PeopleCompany.get(i));
                } else {
                    people.append(" " + data.PeopleCompany.get(i));
                }
            }
        }
        // The headcount is the size of PeopleCompany, or 0 when it is null. It is drawn in red
        // between gray prefix and suffix text.
        if(CommonUtils.isEnglish()){
            viewHolder.tvPerson.setText("Applicant：" + people);
            // 设置人数不同颜色效果
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(data.PeopleCompany != null ? data.PeopleCompany.size() : 0), R.color.red_1)
                    .addForeColorSection(" people", R.color.default_text_gray)
                    .showIn(viewHolder.tvPeosonNum);
        }else{
            viewHolder.tvPerson.setText("申请人：" + people);
            // 设置人数不同颜色效果
            TextSpanUtil.create(context)
                    .addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(data.PeopleCompany != null ? data.PeopleCompany.size() : 0), R.color.red_1)
                    .addForeColorSection("人", R.color.default_text_gray)
                    .showIn(viewHolder.tvPeosonNum);
        }
        viewHolder.tvStatus.setText(data.StatusDisplayName);
        // Status codes 5, 3 and 9 get fixed ARGB colors. Every other code falls back to the gray_3
        // resource, so a recycled row never keeps the previous status color.
        if (data.Status == 5) {
            viewHolder.tvStatus.setTextColor(0xff6fa8dc);
        } else if (data.Status == 3) {
            viewHolder.tvStatus.setTextColor(0xffb54832);
        } else if (data.Status == 9) {
            viewHolder.tvStatus.setTextColor(0xff6aa84f);
        } else {
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.gray_3));
        }
        // LastUpdateDate is shown as month and day only, with the same Chinese pattern in both
        // languages.
        viewHolder.tvDate.setText(DateUtil.convertToStr(data.LastUpdateDate, "MM月dd日"));
        return convertView;
    }


    /**
     * Replaces the list reference and notifies observers so the list view re-reads getCount and
     * rebinds visible rows. Like any adapter notification, call it on the UI thread.
     */
    public void updateData(List<OrderApplyBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds a row's child views, each looked up once by id when the holder is built.
     */
    static class ViewHolder {
        TextView tvDate;
        TextView tvStatus;
        TextView tvApplicationTitle;
        TextView tvApplicationID;
        ImageView ivPoint;
        TextView tvPerson;
        TextView tvPersonNum;

        public ViewHolder(View view) {
            tvDate = (TextView) view.findViewById(R.id.tv_apply_date);
            tvStatus = (TextView) view.findViewById(R.id.tv_approval_status);
            tvApplicationTitle = (TextView) view.findViewById(R.id.tv_request_title);
            tvApplicationID = (TextView) view.findViewById(R.id.tv_request_number);
            ivPoint = (ImageView) view.findViewById(R.id.iv_point);
            tvPerson = (TextView) view.findViewById(R.id.tv_passengers_name);
            tvPersonNum = (TextView) view.findViewById(R.id.tv_passengers_num);
        }
    }
}
