/*
 * Binds a list of hotel order beans into list rows and recycles each row's views through a
 * ViewHolder stored as the view's tag. getView rebuilds every visible detail of a row from its
 * bean on each call: dates, night, room and guest counts in English or Chinese according to
 * CommonUtils.isEnglish(), approval colouring, payment state and whether cancelling is allowed.
 * The pay button starts WXPayEntryActivity with a PayBean. A confirmed cancel is passed to the
 * caller's Handler through CommonUtils.sendMsg with the value 1 and the order id. updateData swaps
 * in a new list and redraws.
 */
package com.zenvevan.melvelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.bean.OrderHotelBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.soldelio.melvelinLive.wxapi.WXPayEntryActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The row layout is order_adapter_hotel_item, and ViewHolder looks up ten child views from it.
 */
public class OrderHotelListAdapter extends BaseAdapter {
    /**
     * getCount and getItem read this list directly, so it must not be null; updateData replaces
     * the reference.
     */
    private List<OrderHotelBean> list;
    private Context context;
    /**
     * Receives cancel requests from the confirm dialog; the adapter never reads it.
     */
    private Handler handler;
    /**
     * Cached once in the constructor and used for the colours and strings of each row.
     */
    private Resources resources;

    /**
     * The context is cast to Activity when the cancel dialog opens, so it must be an Activity
     * whenever a row can be cancelled.
     */
    public OrderHotelListAdapter(List<OrderHotelBean> list, Context context, Handler handler) {
        this.list = list;
        this.context = context;
        this.handler = handler;
        resources = context.getResources();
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
        // The id is the position, so ids change when updateData reorders or replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; otherwise the cached holder
        // from its tag is reused, so every field below must be set on every call to clear values
        // left from the previous bean.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter_hotel_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click lambdas below capture this row's bean rather than a later
        // one.
        final OrderHotelBean bean = list.get(position);
        // 订单状态为 10、20、30 时才可显示新订单标签
        boolean hotelStatus = bean.OrderStatus == 10 || bean.OrderStatus == 20 || bean.OrderStatus == 30 ? true : false;

        // 酒店名称
        holder.tvHotelName.setText(bean.HotelName);
        // 新订单标签
        if (bean.IsNew && hotelStatus) {
            // The badge needs both the bean's IsNew flag and one of the three statuses checked
            // above.
            holder.ivNewHotelOrder.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the layout, so the hotel name does not shift
            // between new and old rows.
            holder.ivNewHotelOrder.setVisibility(View.INVISIBLE);
        }
        // 入住-离店时间 入住人姓名
        if (CommonUtils.isEnglish()) {
            holder.tvCheckDate.setText(bean.CheckInDate + " to " + bean.CheckOutDate);
            // The guest count splits OrderPersonName on commas, so "A,B,C" gives 3; an empty name
            // still counts as 1 because split returns one element.
            holder.tvLivePeople.setText("Passenger: " + bean.OrderPersonName);
            // 晚数相关
            TextSpanUtil.create(context).addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.NightAmount), R.color.red_1)
                    .addForeColorSection(" nights and ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.RoomAmount)+" ", R.color.red_1)
                    .addForeColorSection("rooms ", R.color.default_text_gray)
                    .showIn(holder.tvRoomNum);
            // 人数 人名相关
            TextSpanUtil.create(context).addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.OrderPersonName.split(",").length), R.color.red_1)
                    .addForeColorSection(" people ", R.color.default_text_gray)
                    .showIn(holder.tvPeopleNum);
        } else {
            holder.tvCheckDate.setText(bean.CheckInDate + " 至 " + bean.CheckOutDate);
            holder.tvLivePeople.setText("入住人: " + bean.OrderPersonName);
            // 晚数相关
            TextSpanUtil.create(context).addForeColorSection("共 ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.NightAmount), R.color.red_1)
                    .addForeColorSection(" 晚 ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.RoomAmount), R.color.red_1)
                    .addForeColorSection(" 间 ", R.color.default_text_gray)
                    .showIn(holder.tvRoomNum);
            // 人数 人名相关
            TextSpanUtil.create(context).addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.OrderPersonName.split(",").length), R.color.red_1)
                    .addForeColorSection("人 ", R.color.default_text_gray)
                    .showIn(holder.tvPeopleNum);
        }

        // 审批状态
        holder.tvApprovalStatus.setText(bean.ApprovalStatusShow);
        // This compares against one exact literal label, and ApprovalStatusShow must not be null
        // or equals throws.
        if (bean.ApprovalStatusShow.equals("申请审批")) {
            holder.tvApprovalStatus.setTextColor(resources.getColor(R.color.default_red_orange));
        } else {
            holder.tvApprovalStatus.setTextColor(resources.getColor(R.color.default_text_gray));
        }
        // 支付相关 是否支付 是否取消
        boolean IsIndividual = false;
        // This plain price stays only in the final else branch; the paid and unpaid branches
        // overwrite it with a suffix.
        holder.tvPayInfo.setText("￥" + StrUtil.doubleFormat(bean.TotalPrice));
        // Payment state is shown only when PayType is not 1 and OrderStatus is 10, 20, 30 or 40.
        // For example, status 50 falls to the grey price with the pay button hidden.
        if (bean.PayType != 1
                && (bean.OrderStatus == 10 || bean.OrderStatus == 20 || bean.OrderStatus == 30 ||
                bean.OrderStatus == 40)) {
            if (bean.PayStatus == 3) {  // 支付完成
                holder.tvPayInfo.setTextColor(resources.getColor(R.color.default_text_gray));
                holder.tvPayInfo.setText("￥" + StrUtil.doubleFormat(bean.TotalPrice) + "(已支付)");
                holder.tvOrderPay.setVisibility(View.GONE);
            } else {
                // An unpaid order is marked here so the cancel button below is enabled even when
                // the guarantee rule does not allow cancelling.
                IsIndividual = true;
                holder.tvPayInfo.setTextColor(resources.getColor(R.color.default_red));
                holder.tvPayInfo.setText("￥" + StrUtil.doubleFormat(bean.TotalPrice) + "(未支付)");
                holder.tvOrderPay.setVisibility(View.VISIBLE);
                holder.tvOrderPay.setSelected(true);
                holder.tvOrderPay.setTextColor(resources.getColor(R.color.white));
                holder.tvOrderPay.setText(resources.getString(R.string.pay));
                // The listener is set again on every bind, so a recycled button always pays for
                // the order it now shows.
                holder.tvOrderPay.setOnClickListener(view -> {
                    Intent intent = new Intent(context, WXPayEntryActivity.class);
                    PayBean payModel = new PayBean(8);
                    payModel.setOrderID(bean.OrderID);
                    payModel.setHotelName(bean.HotelName);
                    payModel.setTotalMoney(bean.TotalPrice);
                    intent.putExtra("payModel", payModel);
                    context.startActivity(intent);
                });
            }
        } else {
            holder.tvPayInfo.setTextColor(resources.getColor(R.color.default_text_gray));
            holder.tvOrderPay.setVisibility(View.GONE);
        }

        // 是否可以取消
        boolean isDelete = false;
        // Cancelling needs OrderStatus 10, 20 or 30, OrderType 1 and GuaranteeStatus 1. Status 20
        // with type 1 and guarantee 0 stays blocked unless the order is unpaid.
        if (bean.OrderStatus == 10 || bean.OrderStatus == 20 || bean.OrderStatus == 30) {
            if (bean.OrderType == 1) {
                if (bean.GuaranteeStatus == 1) {
                    isDelete = true;
                }
            }
        }

        if (isDelete || IsIndividual) {
            holder.tvOrderCancle.setSelected(true);
            holder.tvOrderCancle.setTextColor(resources.getColor(R.color.default_red));
            // throttleFirst passes the first tap and drops further taps for 2 seconds, so a quick
            // double tap opens a single dialog.
            RxView.clicks(holder.tvOrderCancle).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        // 取消订单
                        new AlertDialog((Activity) context,
                                R.string.yes,
                                R.string.no,
                                R.string.dialog_cancel_order, () -> CommonUtils.sendMsg(handler, 1, bean.OrderID)).show();
                    });
        } else {
            // Blocked rows stay tappable but only show a toast saying the order can't be
            // cancelled.
            holder.tvOrderCancle.setSelected(false);
            holder.tvOrderCancle.setTextColor(context.getResources().getColor(R.color.default_gray_1));
            RxView.clicks(holder.tvOrderCancle).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        // 提示订单不可取消
                        ToastUtils.showShort(resources.getString(R.string.show_order_not_cancel));
                    });
        }

        return convertView;
    }

    /**
     * 更新数据
     */
    public void updateData(List<OrderHotelBean> list) {
        // The caller's list is kept by reference, not copied, and notifyDataSetChanged makes the
        // ListView call getView again.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the child views found once per inflated row so rebinding avoids repeated findViewById
     * calls.
     */
    static class ViewHolder {
        TextView tvHotelName;
        ImageView ivNewHotelOrder;
        TextView tvCheckDate;
        TextView tvRoomNum;
        TextView tvLivePeople;
        TextView tvPeopleNum;
        TextView tvPayInfo;
        TextView tvApprovalStatus;
        TextView tvOrderPay;
        TextView tvOrderCancle;

        public ViewHolder(View convertView) {
            tvHotelName = (TextView) convertView.findViewById(R.id.tv_hotel_name);
            ivNewHotelOrder = (ImageView) convertView.findViewById(R.id.iv_new_hotel_order);
            tvCheckDate = (TextView) convertView.findViewById(R.id.tv_check_date);
            tvRoomNum = (TextView) convertView.findViewById(R.id.tv_room_number);
            tvLivePeople = (TextView) convertView.findViewById(R.id.tv_live_people);
            tvPeopleNum = (TextView) convertView.findViewById(R.id.tv_people_number);
            tvPayInfo = (TextView) convertView.findViewById(R.id.tv_pay_info);
            tvApprovalStatus = (TextView) convertView.findViewById(R.id.tv_approval_status);
            tvOrderPay = (TextView) convertView.findViewById(R.id.tv_order_pay);
            tvOrderCancle = (TextView) convertView.findViewById(R.id.tv_order_cancle);
        }
    }
}
