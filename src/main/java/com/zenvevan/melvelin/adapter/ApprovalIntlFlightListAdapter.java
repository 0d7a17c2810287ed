/*
 * Binds VettingBean records for international flight approvals to list rows, reusing a ViewHolder
 * stored in each inflated row's tag. getView writes the approval status, price, route, passenger
 * names and count, and departure and return times, in English or Chinese depending on
 * CommonUtils.isEnglish(). Pending rows get agree and veto buttons that launch
 * ApprovalAgreeActivity or ApprovalVetoActivity with approveType 4 plus the record's InstanceID
 * and TemplateNodeID; other rows show the status text. A change label appears only when
 * TicketSourceType is 8. updateData replaces the list and triggers a redraw.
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

public class ApprovalIntlFlightListAdapter extends BaseAdapter {

    /**
     * Read by getCount, getItem and getView, so it must be non-null, and it is swapped only
     * through updateData.
     */
    private List<VettingBean> list;
    /**
     * Used to inflate rows, resolve colors and call startActivity for the approval screens.
     */
    private Context context;

    public ApprovalIntlFlightListAdapter(List<VettingBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount () {
        return list.size();
    }

    @Override
    public Object getItem (int position) {
        return list.get(position);
    }

    @Override
    public long getItemId (int position) {
        // The position serves as the id, so ids are not tied to a particular record across
        // updateData calls.
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with attachToRoot false, because the list view adds the returned row
            // itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.approval_adapter_flight_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The bean is fetched once the holder is ready. Everything below reassigns each view,
        // because a recycled row may still show another flight.
        final VettingBean bean = list.get(position);
        // The same ApprovalStatus string also fills tvApprovalState in the non-pending branch
        // further down.
        holder.tvApprovalStatus.setText(bean.ApprovalStatus);
        holder.tvPayInfo.setText("￥"+bean.Price);
        holder.tvCityGoBack.setText(bean.Route);

        if (CommonUtils.isEnglish()) {
            holder.tvPassengersName.setText("Passenger："+bean.Name);
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection(" people ", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            // When StrUtil.isNotEmpty rejects a time, the text is cleared explicitly rather than
            // left alone, so a recycled row never keeps the previous flight's time.
            if (StrUtil.isNotEmpty(bean.DatetimeBegin)) {
                holder.tvTimeGo.setText(bean.DatetimeBegin+" Set out");
            } else {
                holder.tvTimeGo.setText("");
            }
            if (StrUtil.isNotEmpty(bean.DatetimeEnd)) {
                holder.tvTimeBack.setText(bean.DatetimeEnd+" Arrivals");
            } else {
                holder.tvTimeBack.setText("");
            }
        } else {
            holder.tvPassengersName.setText("乘客："+bean.Name);
            TextSpanUtil.create(context)
                    .addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection("人 ", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            if (StrUtil.isNotEmpty(bean.DatetimeBegin)) {
                holder.tvTimeGo.setText(bean.DatetimeBegin+" 出发");
            } else {
                holder.tvTimeGo.setText("");
            }
            if (StrUtil.isNotEmpty(bean.DatetimeEnd)) {
                holder.tvTimeBack.setText(bean.DatetimeEnd+" 返回");
            } else {
                holder.tvTimeBack.setText("");
            }
        }

        // INVISIBLE, rather than GONE, keeps the marker's space reserved, so the row layout stays
        // the same whether or not the record is new.
        if (bean.IsNew) {
            holder.ivNewOrderPoint.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
        }

        // Same pending test as the hotel list: the literal pending status with INodeProStatus from
        // 10 to 19. For example, 12 shows the buttons and 9 does not. ApprovalStatus must be
        // non-null, or equals throws.
        if (bean.ApprovalStatus.equals("申请审批") && bean.INodeProStatus >= 10 && bean.INodeProStatus < 20) {
            holder.tvApprovalby.setVisibility(View.VISIBLE);
            holder.tvApprovalVeto.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setVisibility(View.GONE);

            holder.tvApprovalby.setSelected(true);
            holder.tvApprovalby.setTextColor(context.getResources().getColor(R.color.white));

            holder.tvApprovalVeto.setSelected(true);
            holder.tvApprovalVeto.setTextColor(context.getResources().getColor(R.color.default_red));

            // Reassigned on each bind so that the lambda captures this row's bean instead of one
            // from an earlier bind of a recycled row.
            holder.tvApprovalby.setOnClickListener(v -> {
                Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                intentGy.putExtra("approveType",4);
                intentGy.putExtra("InstanceID",bean.InstanceID);
                intentGy.putExtra("TemplateNodeID",bean.TemplateNodeID);
                context.startActivity(intentGy);
            });

            holder.tvApprovalVeto.setOnClickListener(v -> {
                Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                intentVeto.putExtra("approveType",4);
                intentVeto.putExtra("InstanceID",bean.InstanceID);
                intentVeto.putExtra("TemplateNodeID",bean.TemplateNodeID);
                context.startActivity(intentVeto);
            });
        } else {
            // The buttons are hidden but keep any earlier listener. While GONE they cannot receive
            // clicks.
            holder.tvApprovalVeto.setVisibility(View.GONE);
            holder.tvApprovalby.setVisibility(View.GONE);
            holder.tvApprovalState.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setText(bean.ApprovalStatus);
        }

        // Only the exact value 8 shows the change label. Every other value hides it, which also
        // resets recycled rows.
        if (bean.TicketSourceType == 8) {
            holder.tvChange.setVisibility(View.VISIBLE);
        } else {
            holder.tvChange.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Stores the new list by reference and calls notifyDataSetChanged, so the list view queries
     * getCount and getView again.
     */
    public void updateData(List<VettingBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so each holder keeps an implicit reference to the adapter. It is
     * created once per inflated row and kept in the row's tag.
     */
    private class ViewHolder {
        TextView tvApprovalStatus; //状态
        TextView tvPayInfo; //支付信息
        TextView tvCityGoBack; //去和返回城市
        ImageView ivNewOrderPoint; //新订单标记
        TextView tvTimeGo; //出发时间
        TextView tvTimeBack; //返回时间
        TextView tvPassengersNum; //乘机人数
        TextView tvPassengersName; //乘机人名字
        TextView tvApprovalVeto;
        TextView tvApprovalby;
        TextView tvApprovalState;
        TextView tvChange; //机票改签
        public ViewHolder(View view) {
            tvApprovalStatus = view.findViewById(R.id.tv_approval_status);
            tvPayInfo = view.findViewById(R.id.tv_pay_info);
            tvCityGoBack = view.findViewById(R.id.tv_city_go_back);
            ivNewOrderPoint = view.findViewById(R.id.iv_new_order_point);
            tvTimeGo = view.findViewById(R.id.tv_time_go);
            tvTimeBack = view.findViewById(R.id.tv_time_back);
            tvPassengersNum = view.findViewById(R.id.tv_passengers_num);
            tvPassengersName = view.findViewById(R.id.tv_passengers_name);
            tvApprovalVeto = view.findViewById(R.id.tv_approval_veto);
            tvApprovalby = view.findViewById(R.id.tv_approval_by);
            tvApprovalState = view.findViewById(R.id.tv_approval_state);
            tvChange = view.findViewById(R.id.tv_change);
        }
    }
}
