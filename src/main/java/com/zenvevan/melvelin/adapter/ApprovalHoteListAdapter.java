/*
 * Binds a list of VettingBean hotel approval records to the rows of a list view, with one inflated
 * row per record and a ViewHolder cached in each row's tag so that recycled rows skip the
 * findViewById lookups. getView fills in the route, dates, guest names, night, room and head
 * counts, price and order status, using English or Chinese wording depending on
 * CommonUtils.isEnglish(). Rows still waiting for this approver show agree and veto buttons, which
 * open ApprovalAgreeActivity or ApprovalVetoActivity with approveType 2 and the record's
 * InstanceID and TemplateNodeID. Other rows show the approval status text instead. updateData
 * swaps in a new list and asks the list view to redraw.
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

public class ApprovalHoteListAdapter extends BaseAdapter {

    /**
     * Backing data held by reference. getCount, getItem and getView all read it, so it must be
     * non-null, and it should be replaced only through updateData.
     */
    private List<VettingBean> list;
    /**
     * Used to inflate rows, resolve colors and call startActivity for the approval screens.
     */
    private Context context;


    public ApprovalHoteListAdapter (List<VettingBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount () {
        return list.size();
    }

    @Override
    public Object getItem (int i) {
        return list.get(i);
    }

    @Override
    public long getItemId (int i) {
        // The row position doubles as the item id, so ids do not follow a record when updateData
        // reorders the list.
        return i;
    }

    /**
     * Every field of the row is rewritten on each call, because convertView may be a recycled row
     * that still shows another record. For the same reason, each visibility is set explicitly in
     * both branches.
     */
    @Override
    public View getView (int i, View view, ViewGroup viewGroup) {
        final VettingBean bean = list.get(i);
        ViewHolder holder;
        if (view==null) {
            // Inflated with attachToRoot false, because the list view attaches the returned row
            // itself.
            view = LayoutInflater.from(context).inflate(R.layout.approval_adapter_hotel_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvHotelName.setText(bean.Route);
        if (bean.IsNew) {
            holder.ivNewHotelOrder.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewHotelOrder.setVisibility(View.INVISIBLE);
        }
        if (CommonUtils.isEnglish()) {
            holder.tvCheckDate.setText(bean.DatetimeBegin+" to "+bean.DatetimeEnd);
            holder.tvLivePeople.setText("Passenger: "+bean.Name);
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.NightAmount), R.color.red_1)
                    .addForeColorSection(" nights and ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.RoomAmount)+" ", R.color.red_1)
                    .addForeColorSection("rooms ", R.color.default_text_gray)
                    .showIn(holder.tvRoomNum);
            // The head count is the number of comma-separated parts of Name, so "A,B,C" gives 3.
            // An empty Name still gives 1, because split returns one empty element, and a null
            // Name throws.
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection(" people ", R.color.default_text_gray)
                    .showIn(holder.tvPeopleNum);
        } else {
            holder.tvCheckDate.setText(bean.DatetimeBegin+" 至 "+bean.DatetimeEnd);
            holder.tvLivePeople.setText("入住人: "+bean.Name);
            TextSpanUtil.create(context)
                    .addForeColorSection("共 ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.NightAmount), R.color.red_1)
                    .addForeColorSection(" 晚 ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.RoomAmount), R.color.red_1)
                    .addForeColorSection(" 间 ", R.color.default_text_gray)
                    .showIn(holder.tvRoomNum);
            TextSpanUtil.create(context)
                    .addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection("人 ", R.color.default_text_gray)
                    .showIn(holder.tvPeopleNum);

        }
        // tvApprovalStatus shows OrderStatus, while the approval status itself goes to
        // tvApprovalState in the non-pending branch below.
        holder.tvPayInfo.setText("￥"+bean.Price);
        holder.tvApprovalStatus.setText(bean.OrderStatus);

        // Action buttons appear only when ApprovalStatus equals the literal pending status and
        // INodeProStatus is between 10 and 19. For example, 15 shows the buttons, while 20 falls
        // through to the else branch. ApprovalStatus must be non-null, or equals throws.
        if (bean.ApprovalStatus.equals("申请审批") && bean.INodeProStatus>=10 && bean.INodeProStatus<20) {
            holder.tvApprovalby.setVisibility(View.VISIBLE);
            holder.tvApprovalVeto.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setVisibility(View.GONE);

            // Selected state lets the button backgrounds pick their selected drawable, and the
            // text colors are set to match.
            holder.tvApprovalby.setSelected(true);
            holder.tvApprovalby.setTextColor(context.getResources().getColor(R.color.white));

            holder.tvApprovalVeto.setSelected(true);
            holder.tvApprovalVeto.setTextColor(context.getResources().getColor(R.color.default_red));

            // Listeners are reassigned on every bind so that each lambda captures this row's bean;
            // on a recycled row this overwrites the listener left by the previous record.
            holder.tvApprovalby.setOnClickListener(v -> {
                Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                intentGy.putExtra("approveType",2);
                intentGy.putExtra("InstanceID",bean.InstanceID);
                intentGy.putExtra("TemplateNodeID",bean.TemplateNodeID);
                context.startActivity(intentGy);
            });

            holder.tvApprovalVeto.setOnClickListener(v -> {
                Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                intentVeto.putExtra("approveType",2);
                intentVeto.putExtra("InstanceID",bean.InstanceID);
                intentVeto.putExtra("TemplateNodeID",bean.TemplateNodeID);
                context.startActivity(intentVeto);
            });
        } else {
            // The hidden buttons keep whatever listener an earlier bind gave them, but while GONE
            // they cannot be clicked.
            holder.tvApprovalVeto.setVisibility(View.GONE);
            holder.tvApprovalby.setVisibility(View.GONE);
            holder.tvApprovalState.setVisibility(View.VISIBLE);
            holder.tvApprovalState.setText(bean.ApprovalStatus);
        }
        return view;
    }

    /**
     * Replaces the list reference without copying it, then calls notifyDataSetChanged so that
     * getCount and getView read the new data.
     */
    public void updateData(List<VettingBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Holds the row's child views, looked up once per inflated row. Being static, it keeps no
     * reference to the adapter.
     */
    static class ViewHolder {
        TextView tvHotelName;
        ImageView ivNewHotelOrder;
        TextView tvCheckDate;
        TextView tvLiveTime;
        TextView tvRoomNum;
        TextView tvLivePeople;
        TextView tvPeopleNum;
        TextView tvPayInfo;
        TextView tvApprovalStatus;
        TextView tvApprovalVeto;
        TextView tvApprovalby;
        TextView tvApprovalState;
        public ViewHolder(View view) {
            tvHotelName = view.findViewById(R.id.tv_hotel_name);
            ivNewHotelOrder = view.findViewById(R.id.iv_new_hotel_order);
            tvCheckDate = view.findViewById(R.id.tv_check_date);
            tvLiveTime = view.findViewById(R.id.tv_live_time);
            tvRoomNum = view.findViewById(R.id.tv_room_number);
            tvLivePeople = view.findViewById(R.id.tv_live_people);
            tvPeopleNum = view.findViewById(R.id.tv_people_number);
            tvPayInfo = view.findViewById(R.id.tv_pay_info);
            tvApprovalStatus = view.findViewById(R.id.tv_approval_status);
            tvApprovalVeto = view.findViewById(R.id.tv_approval_veto);
            tvApprovalby = view.findViewById(R.id.tv_approval_by);
            tvApprovalState = view.findViewById(R.id.tv_approval_state);
        }
    }
}
