/*
 * Shows approval requests held as VettingBean items in a list, one row each. Each row gets approve
 * and veto buttons that open separate activities. getView inflates a row only when no recycled
 * view is passed in. It caches the row's child views in a ViewHolder kept as the view's tag, then
 * rebinds every field from the bean at that position. Labels switch between English and Chinese on
 * CommonUtils.isEnglish(). updateData swaps in a new list and asks the attached views to redraw.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.approval.ApprovalAgreeActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalVetoActivity;
import com.zenvevan.melvelin.bean.VettingBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class ApprovalApplyListAdapter extends BaseAdapter {

    /**
     * Backing rows: getCount and getItem read straight from this list, and updateData replaces it
     * as a whole.
     */
    private List<VettingBean> list;

    /**
     * Used to inflate rows, resolve color resources and start the approval activities from click
     * handlers.
     */
    private Context context;

    public ApprovalApplyListAdapter(List<VettingBean> list, Context context) {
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
        // The row id is just the position, so an id points to a different bean once the list
        // contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in the tag, so findViewById runs once per
        // inflated row, not on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.approval_adapter_apply_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click lambdas below capture this row's bean rather than a later one bound
        // into the same recycled view.
        final VettingBean bean = list.get(position);
        holder.tvApplicationTitle.setText(bean.TravelDescription);
        holder.tvApplicationID.setText("申请单号：" + bean.OrderNo);

        // Both branches set visibility because a recycled row may still show the dot left by an
        // earlier item.
        if (bean.IsNew) {
            holder.ivPoint.setVisibility(View.VISIBLE);
        } else {
            holder.ivPoint.setVisibility(View.GONE);
        }

        if (CommonUtils.isEnglish()){
            holder.tvPerson.setText("Applicant："+bean.Name);
            // The head count is the number of comma-separated parts of Name, for example "A,B,C"
            // gives 3. Only that number is tinted red_1.
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection(" people", R.color.default_text_gray)
                    .showIn(holder.tvPeosonNum);
        }else {
            holder.tvPerson.setText("申请人："+bean.Name);
            TextSpanUtil.create(context)
                    .addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection("人", R.color.default_text_gray)
                    .showIn(holder.tvPeosonNum);
        }
        // The status text is shown unchanged. The exact string matches that follow pick a fixed
        // opaque ARGB color for three known statuses, and any other value falls back to gray_3.
        holder.tvStatus.setText(bean.OrderStatus);

        //申请单的状态
        if (bean.OrderStatus.equals("审批通过")) {
            holder.tvStatus.setTextColor(0xFF6FA8DC);
        } else if (bean.OrderStatus.equals("审批否决")) {
            holder.tvStatus.setTextColor(0xFFB54832);
        } else if (bean.OrderStatus.equals("取消审批")) {
            holder.tvStatus.setTextColor(0xFF6AA84F);
        } else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.gray_3));
        }
        holder.tvDate.setText(bean.DatetimeEnd);
        // Approve and veto appear only when ApprovalStatus matches exactly and INodeProStatus lies
        // in [10, 20). For example 10 and 19 qualify but 20 does not. Listeners are set again on
        // every bind, so a recycled row acts on the current bean.
        if (bean.ApprovalStatus.equals("申请审批") && bean.INodeProStatus >= 10 && bean.INodeProStatus < 20) {
            holder.tvApprovalby.setVisibility(View.VISIBLE);
            holder.tvApprovalVeto.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setVisibility(View.GONE);
            // Selected state and text colors are set on every bind instead of relying on values
            // left from a recycled row.
            holder.tvApprovalby.setSelected(true);
            holder.tvApprovalby.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvApprovalVeto.setSelected(true);
            holder.tvApprovalVeto.setTextColor(context.getResources().getColor(R.color.default_red));
            holder.tvApprovalby.setOnClickListener(v -> {
                Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                // This list sends approveType 3 while the flight list sends 1. Both activities
                // receive the same three extras.
                intentGy.putExtra("approveType", 3);
                intentGy.putExtra("InstanceID", bean.InstanceID);
                intentGy.putExtra("TemplateNodeID", bean.TemplateNodeID);
                context.startActivity(intentGy);
            });
            holder.tvApprovalVeto.setOnClickListener(v -> {
                Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                intentVeto.putExtra("approveType", 3);
                intentVeto.putExtra("InstanceID", bean.InstanceID);
                intentVeto.putExtra("TemplateNodeID", bean.TemplateNodeID);
                context.startActivity(intentVeto);
            });
        } else {//other approval state
            // The buttons are hidden but their old listeners are not cleared. The listeners stay
            // attached but cannot be tapped while hidden. tvApprovalState stays hidden in both
            // branches of this adapter.
            holder.tvApprovalVeto.setVisibility(View.GONE);
            holder.tvApprovalby.setVisibility(View.GONE);
            holder.tvApprovalState.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Looks up each child once per inflated row. An id missing from
     * approval_adapter_apply_list_item leaves that field null.
     */
    static class ViewHolder {
        TextView tvDate;  // 申请时间
        TextView tvStatus;  // 申请状态
        TextView tvApplicationTitle;  // 申请单标题
        TextView tvApplicationID;  // 申请单单号
        ImageView ivPoint;  // 小圆点
        TextView tvPerson;  // 申请人
        TextView tvPeosonNum;// 申请单人员和人数
        TextView tvApprovalVeto;  // 否决
        TextView tvApprovalby;  // 通过
        TextView tvApprovalState;

        public ViewHolder(View convertView){
            tvDate = (TextView) convertView.findViewById(R.id.tv_apply_date);
            tvStatus = (TextView) convertView.findViewById(R.id.tv_approval_status);
            tvApplicationTitle = (TextView) convertView.findViewById(R.id.tv_request_title);
            tvApplicationID = (TextView) convertView.findViewById(R.id.tv_request_number);
            ivPoint = (ImageView) convertView.findViewById(R.id.iv_point);
            tvPerson = (TextView) convertView.findViewById(R.id.tv_passengers_name);
            tvPeosonNum = (TextView) convertView.findViewById(R.id.tv_passengers_num);
            tvApprovalVeto = (TextView) convertView.findViewById(R.id.tv_approval_veto);
            tvApprovalby = (TextView) convertView.findViewById(R.id.tv_approval_by);
            tvApprovalState = (TextView) convertView.findViewById(R.id.tv_approval_state);
        }
    }

    /**
     * Replaces the list reference and triggers a rebind, so getCount and getView read the new list
     * from then on.
     */
    public void updateData(List<VettingBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
}
