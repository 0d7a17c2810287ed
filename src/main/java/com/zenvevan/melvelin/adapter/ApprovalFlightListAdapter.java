/*
 * Shows ticket approval requests from VettingBean items in a list. Each row shows status, price,
 * route, passengers, outbound and return times, and approve and veto buttons or a status label.
 * Rows are recycled through a ViewHolder stored in the view's tag, and every field is reset on
 * each bind so leftovers from a previous item never stay visible. Labels follow
 * CommonUtils.isEnglish(). updateData replaces the list and triggers a redraw.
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
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 机票
 */

public class ApprovalFlightListAdapter extends BaseAdapter {

    /**
     * Backing rows for count, lookup and binding. updateData replaces this list.
     */
    private List<VettingBean> list;
    /**
     * Used for inflation, color lookups and launching the approve and veto activities.
     */
    private Context context;

    public ApprovalFlightListAdapter(List<VettingBean> list, Context context) {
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
        // The position doubles as the id, so ids follow the list order, not the beans themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row take layout params from the list
            // without being added to it here; the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.approval_adapter_flight_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click lambdas capture this bean. The status, price prefixed with the yen
        // sign, and route are copied as given.
        final VettingBean bean = list.get(position);

        //审批状态
        holder.tvApprovalStatus.setText(bean.ApprovalStatus);
        //价格
        holder.tvPayInfo.setText("￥" + bean.Price);
        //航线
        holder.tvCityGoBack.setText(bean.Route);

        //乘客
        if (CommonUtils.isEnglish()){
            holder.tvPassengersName.setText("Passenger："+bean.Name);
            // The head count is the number of comma-separated parts of Name, for example "A,B"
            // gives 2. Only the digit is tinted red_1.
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection(" people ", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            // An empty time clears the text instead of skipping it, otherwise a recycled row would
            // keep the previous item's time.
            if (StrUtil.isNotEmpty(bean.DatetimeBegin)){
                holder.tvTimeGo.setText(bean.DatetimeBegin+" Set out");
            }else {
                holder.tvTimeGo.setText("");
            }
            if (StrUtil.isNotEmpty(bean.DatetimeEnd)){
                holder.tvTimeBack.setText(bean.DatetimeEnd+" Arrivals");
            }else {
                holder.tvTimeBack.setText("");
            }
        }else {
            holder.tvPassengersName.setText("乘客："+bean.Name);
            TextSpanUtil.create(context)
                    .addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection("人 ", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            // Same clearing rule as the English branch, with Chinese suffixes.
            if (StrUtil.isNotEmpty(bean.DatetimeBegin)){
                holder.tvTimeGo.setText(bean.DatetimeBegin+" 出发");
            }else {
                holder.tvTimeGo.setText("");
            }
            if (StrUtil.isNotEmpty(bean.DatetimeEnd)){
                holder.tvTimeBack.setText(bean.DatetimeEnd+" 返回");
            }else {
                holder.tvTimeBack.setText("");
            }
        }



        // INVISIBLE keeps the dot's space in the layout, unlike the apply list, which uses GONE.
        if (bean.IsNew) {
            holder.ivNewOrderPoint.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
        }
        // Buttons show only when ApprovalStatus matches exactly and INodeProStatus is in [10, 20).
        // For example 15 shows them and 20 shows the status label instead.
        if (bean.ApprovalStatus.equals("申请审批") && bean.INodeProStatus >= 10 && bean.INodeProStatus < 20) {
            holder.tvApprovalby.setVisibility(View.VISIBLE);
            holder.tvApprovalVeto.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setVisibility(View.GONE);
            holder.tvApprovalby.setSelected(true);
            holder.tvApprovalby.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvApprovalVeto.setSelected(true);
            holder.tvApprovalVeto.setTextColor(context.getResources().getColor(R.color.default_red));

            holder.tvApprovalby.setOnClickListener(v -> {
                Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                // approveType 1 is sent from this list, and the apply list sends 3. InstanceID and
                // TemplateNodeID come from the captured bean.
                intentGy.putExtra("approveType", 1);
                intentGy.putExtra("InstanceID", bean.InstanceID);
                intentGy.putExtra("TemplateNodeID", bean.TemplateNodeID);
                context.startActivity(intentGy);
            });

            holder.tvApprovalVeto.setOnClickListener(v -> {
                Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                intentVeto.putExtra("approveType", 1);
                intentVeto.putExtra("InstanceID", bean.InstanceID);
                intentVeto.putExtra("TemplateNodeID", bean.TemplateNodeID);
                context.startActivity(intentVeto);
            });
        } else {
            // Here the status label replaces the buttons and repeats ApprovalStatus. The hidden
            // buttons keep their old listeners but cannot be tapped.
            holder.tvApprovalVeto.setVisibility(View.GONE);
            holder.tvApprovalby.setVisibility(View.GONE);
            holder.tvApprovalState.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setText(bean.ApprovalStatus);
        }

        // tvChange is shown only when TicketSourceType equals 8, and it is hidden otherwise so
        // recycled rows reset.
        if (bean.TicketSourceType == 8) {
            holder.tvChange.setVisibility(View.VISIBLE);
        } else {
            holder.tvChange.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds child lookups done once per inflated row. The ids must exist in
     * approval_adapter_flight_list_item, or the matching fields are null.
     */
    private class ViewHolder {
        TextView tvApprovalStatus;  // 审批状态
        TextView tvPayInfo;  // 支付信息
        TextView tvCityGoBack;  // 往返城市
        ImageView ivNewOrderPoint;  // 新订单小圆点
        TextView tvTimeGo;  // 离开时间
        TextView tvTimeBack;  // 返回时间
        TextView tvPassengersNum;  // 乘客人数
        TextView tvPassengersName;  // 乘客姓名
        TextView tvApprovalVeto;  // 否决
        TextView tvApprovalby;  // 通过
        TextView tvApprovalState;
        TextView tvChange;  // 改签
        public ViewHolder(View convertView){
            tvApprovalStatus = (TextView) convertView.findViewById(R.id.tv_approval_status);
            tvPayInfo = (TextView) convertView.findViewById(R.id.tv_pay_info);
            tvCityGoBack = (TextView) convertView.findViewById(R.id.tv_city_go_back);
            ivNewOrderPoint = (ImageView) convertView.findViewById(R.id.iv_new_order_point);
            tvTimeGo = (TextView) convertView.findViewById(R.id.tv_time_go);
            tvTimeBack = (TextView) convertView.findViewById(R.id.tv_time_back);
            tvPassengersNum = (TextView) convertView.findViewById(R.id.tv_passengers_num);
            tvPassengersName = (TextView) convertView.findViewById(R.id.tv_passengers_name);
            tvApprovalVeto = (TextView) convertView.findViewById(R.id.tv_approval_veto);
            tvApprovalby = (TextView) convertView.findViewById(R.id.tv_approval_by);
            tvApprovalState = (TextView) convertView.findViewById(R.id.tv_approval_state);
            tvChange = (TextView) convertView.findViewById(R.id.tv_change);
        }
    }

    /**
     * Swaps the list reference and notifies, so later getCount and getView calls use the new data.
     */
    public void updateData(List<VettingBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
}
