/*
 * Shows a list of VettingTrainBean entries. Each row carries a status, price, route, passenger
 * names and count, departure dates, a new-entry marker, and either approve/veto buttons or a
 * status label. getView recycles rows through ViewHolder and picks English or Chinese wording from
 * CommonUtils.isEnglish. The buttons appear only when VettingStatusName is '申请审批' and
 * INodeProStatus lies in 10 up to but excluding 20. They start ApprovalAgreeActivity or
 * ApprovalVetoActivity with the entry's InstanceID and TemplateNodeID. updateData replaces the
 * shared list reference and redraws.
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
import com.zenvevan.melvelin.bean.VettingTrainBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class ApprovalTrainListAdapter extends BaseAdapter
{
    /**
     * Stored by reference; must be non-null because getCount calls size on it.
     */
    private List<VettingTrainBean> list;
    /**
     * Used to inflate rows, resolve colours and start both approval activities.
     */
    private Context context;

    public ApprovalTrainListAdapter(List<VettingTrainBean> list, Context context){
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int i)
    {
        return list.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup)
    {
        ViewHolder holder = null;
        // Inflate and tag a holder only when there is nothing to recycle; a reused view is assumed
        // to carry a ViewHolder from this adapter.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.approval_adapter_train_list_item, viewGroup, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final VettingTrainBean bean = list.get(i);

        holder.tvApprovalStatus.setText(bean.StatusName);

        // Price is appended after the yuan sign as is, so its own string form decides how many
        // decimals appear.
        holder.tvPayInfo.setText("￥" + bean.Price);
        holder.tvCityGoBack.setText(bean.Route);

        holder.tvPassengersName.setText("乘客:"+bean.Name);
        // The passenger count is the number of comma-separated parts of Name, e.g. "A,B,C" gives
        // 3; Name must be non-null, and the count is recomputed the same way inside each language
        // branch.
        holder.tvPassengersNum.setText(bean.Name.split(",").length+"");
        // Both language branches build the same shape: a passenger label, a span with the count in
        // red_1 between gray words, and up to two date lines; only the words differ.
        if(CommonUtils.isEnglish()){
            holder.tvPassengersName.setText("Passenger："+bean.Name);
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ",R.color.default_text_gray)
                    .addForeColorSection(bean.Name.split(",").length+"",R.color.red_1)
                    .addForeColorSection(" people ",R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            // The first DepartureDates entry is the outbound line and the second the return line.
            // With exactly one entry the return line is cleared, and with null or an empty list
            // both are cleared, so recycled rows never keep old dates.
            if(bean.DepartureDates!=null&&bean.DepartureDates.size()>0){
                String goTime = bean.DepartureDates.get(0)+" Set out";
                holder.tvTimeGo.setText(goTime);
                if(bean.DepartureDates.size()>1){
                    String backTime = bean.DepartureDates.get(1)+" Arrivals";
                    holder.tvTimeBack.setText(backTime);
                }else{
                    holder.tvTimeBack.setText("");
                }
            }else{
                holder.tvTimeGo.setText("");
                holder.tvTimeBack.setText("");
            }
        }else{
            holder.tvPassengersName.setText("乘客："+bean.Name);
            TextSpanUtil.create(context)
                    .addForeColorSection("共",R.color.default_text_gray)
                    .addForeColorSection(bean.Name.split(",").length+"",R.color.red_1)
                    .addForeColorSection("人 ",R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            if(bean.DepartureDates!=null&&bean.DepartureDates.size()>0){
                String goTime = bean.DepartureDates.get(0)+" 出发";
                holder.tvTimeGo.setText(goTime);
                if(bean.DepartureDates.size()>1){
                    String backTime = bean.DepartureDates.get(1)+" 返回";
                    holder.tvTimeBack.setText(backTime);
                }else{
                    holder.tvTimeBack.setText("");
                }
            }else{
                holder.tvTimeGo.setText("");
                holder.tvTimeBack.setText("");
            }
        }
        // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not the
        // entry is new.
        if(bean.IsNew){
            holder.ivNewOrderPoint.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
        }

        // For example, INodeProStatus 10 or 19 shows the buttons, while 9 or 20 falls through to
        // the plain label. VettingStatusName must be non-null because equals is called on it.
        if(bean.VettingStatusName.equals("申请审批")&&bean.INodeProStatus>=10&&bean.INodeProStatus<20){
            holder.tvApprovalby.setVisibility(View.VISIBLE);
            holder.tvApprovalVeto.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setVisibility(View.GONE);

            holder.tvApprovalby.setSelected(true);
            holder.tvApprovalby.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvApprovalVeto.setSelected(true);
            holder.tvApprovalVeto.setTextColor(context.getResources().getColor(R.color.default_red));

            // Each listener captures the current bean, so reattaching on every bind keeps a
            // recycled row pointed at its own entry. Both activities receive approveType 5 plus
            // InstanceID and TemplateNodeID.
            holder.tvApprovalby.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View view)
                {
                    Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                    intentGy.putExtra("approveType",5);
                    intentGy.putExtra("InstanceID",bean.InstanceID);
                    intentGy.putExtra("TemplateNodeID",bean.TemplateNodeID);
                    context.startActivity(intentGy);
                }
            });
            holder.tvApprovalVeto.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View view)
                {
                    Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                    intentVeto.putExtra("approveType",5);
                    intentVeto.putExtra("InstanceID",bean.InstanceID);
                    intentVeto.putExtra("TemplateNodeID",bean.TemplateNodeID);
                    context.startActivity(intentVeto);
                }
            });
        } else {
            // When no action is offered, both buttons are removed from the layout and the status
            // name shows in their place.
            holder.tvApprovalVeto.setVisibility(View.GONE);
            holder.tvApprovalby.setVisibility(View.GONE);
            holder.tvApprovalState.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setText(bean.VettingStatusName);
        }

        return v;
    }

    /**
     * Replaces the list reference and asks the attached views to rebind; the new list must be
     * non-null.
     */
    public void updateData(List<VettingTrainBean> list)
    {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Caches the eleven child views of one row so lookups happen once per inflation.
     */
    private class ViewHolder
    {
        TextView tvApprovalStatus;
        TextView tvPayInfo;
        TextView tvCityGoBack;
        ImageView ivNewOrderPoint;
        TextView tvTimeGo;
        TextView tvTimeBack;
        TextView tvPassengersNum;
        TextView tvPassengersName;
        TextView tvApprovalVeto;
        TextView tvApprovalby;
        TextView tvApprovalState;

        public ViewHolder(View v){
            tvApprovalStatus = (TextView)v.findViewById(R.id.tv_approval_status);
            tvPayInfo = (TextView)v.findViewById(R.id.tv_pay_info);
            tvCityGoBack = (TextView)v.findViewById(R.id.tv_city_go_back);
            ivNewOrderPoint = (ImageView)v.findViewById(R.id.iv_new_order_point);
            tvTimeGo = (TextView)v.findViewById(R.id.tv_time_go);
            tvTimeBack = (TextView)v.findViewById(R.id.tv_time_back);
            tvPassengersNum = (TextView)v.findViewById(R.id.tv_passengers_num);
            tvPassengersName = (TextView)v.findViewById(R.id.tv_passengers_name);
            tvApprovalVeto = (TextView)v.findViewById(R.id.tv_approval_veto);
            tvApprovalby = (TextView)v.findViewById(R.id.tv_approval_by);
            tvApprovalState = (TextView)v.findViewById(R.id.tv_approval_state);
        }
    }
}
