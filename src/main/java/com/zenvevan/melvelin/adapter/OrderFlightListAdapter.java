/*
 * Binds flight-order beans into reusable list rows showing status, approval status, route,
 * passengers, departure dates, price and payment state, and wires two row buttons. The pay button
 * appears only for unpaid orders whose PayType is not 1 and whose StatusId is not 6, 7 or 8. It
 * starts WXPayEntryActivity with a PayBean carrying the order id, total and a round-trip flag. The
 * cancel button accepts one click per two seconds: for StatusId 1 or 8 it asks for confirmation
 * and then posts the order to the Handler given to the constructor, otherwise it only shows a
 * toast. updateDataList swaps the whole list and triggers a redraw.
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
import com.zenvevan.melvelin.bean.OrderFlightBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.soldelio.melvelinLive.wxapi.WXPayEntryActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：订单列表适配器
 */

public class OrderFlightListAdapter extends BaseAdapter {

    private List<OrderFlightBean> list;
    private Context context;
    /**
     * Receives confirmed cancel requests through CommonUtils.sendMsg with code 1, the order id and
     * the status id. The adapter itself only forwards them.
     */
    private Handler handler;

    public OrderFlightListAdapter(List<OrderFlightBean> list, Context context, Handler handler) {
        this.list = list;
        this.handler = handler;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the row root's layout params
            // without adding the row to the parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter_flight_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderFlightBean data = list.get(position);

        //状态
        holder.tvBookStatus.setText(data.StatusName);
        //审批状态
        holder.tvApprovalStatus.setText(data.VettingStatusName);
        Resources resources = context.getResources();
        // The approval text turns red-orange when the booking status text is "申请审批" or the vetting
        // text is "未发起". Any other combination is gray, which also resets recycled rows.
        if (data.StatusName.equals("申请审批") || data.VettingStatusName.equals("未发起")) {
            holder.tvApprovalStatus.setTextColor(resources.getColor(R.color.default_red_orange));
        } else {
            holder.tvApprovalStatus.setTextColor(resources.getColor(R.color.default_text_gray));
        }
        holder.tvCityGoBack.setText(data.Route);
        // The passenger count is the number of comma-separated parts of Name: "A,B,C" gives 3, and
        // an empty Name still splits into one part and shows 1.
        if(CommonUtils.isEnglish()){
            //乘机人
            holder.tvPassengersName.setText("Passenger：" + data.Name);
            // 设置人数不同颜色效果
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(data.Name.split(",").length), R.color.red_1)
                    .addForeColorSection(" people", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
        }else{
            //乘机人
            holder.tvPassengersName.setText("乘客：" + data.Name);
            // 设置人数不同颜色效果
            TextSpanUtil.create(context)
                    .addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(data.Name.split(",").length), R.color.red_1)
                    .addForeColorSection("人", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
        }

        //出发日期
        if (data.DepartureDates != null && data.DepartureDates.size() > 0) {
            // The first departure date is the outbound leg. A second entry, present for round
            // trips, fills the return field, while one-way orders clear it so a recycled row shows
            // no stale date.
            if(CommonUtils.isEnglish()){
                String goTime = data.DepartureDates.get(0) + " Set out";
                holder.tvTimeGo.setText(goTime);
                // 1 往返有多个 ；2 单程只有一个去程
                if (data.DepartureDates.size() > 1) {
                    String backTime = data.DepartureDates.get(1) + " Arrivals";
                    holder.tvTimeBack.setText(backTime);
                } else {
                    holder.tvTimeBack.setText("");
                }
            }else {
                String goTime = data.DepartureDates.get(0) + " 出发";
                holder.tvTimeGo.setText(goTime);
                // 1 往返有多个 ；2 单程只有一个去程
                if (data.DepartureDates.size() > 1) {
                    String backTime = data.DepartureDates.get(1) + " 返回";
                    holder.tvTimeBack.setText(backTime);
                } else {
                    holder.tvTimeBack.setText("");
                }
            }

        } else {
            // With no dates, both fields are cleared for the same reason.
            holder.tvTimeGo.setText("");
            holder.tvTimeBack.setText("");
        }

        //总价
        holder.tvPayInfo.setText("￥" + data.TotalPrice);

        //支付状态
        if (data.PayType == 1 || data.StatusId == 6 || data.StatusId ==7 ) {
            // Orders with PayType 1 or StatusId 6 or 7 show a plain gray price and no pay button.
            holder.tvPayInfo.setTextColor(context.getResources().getColor(R.color.default_text_gray));
            holder.tvOrderPay.setVisibility(View.GONE);
        } else {
            // PayStatus 1 marks the order paid. Any other value is treated as unpaid and gets a
            // red price with a "(未支付)" suffix and a selected pay button with white text.
            if (data.PayStatus == 1) {
                holder.tvPayInfo.setTextColor(context.getResources().getColor(R.color.default_text_gray));
                holder.tvPayInfo.setText("￥" + data.TotalPrice + "(已支付)");
                holder.tvOrderPay.setVisibility(View.GONE);
            } else {
                holder.tvPayInfo.setTextColor(context.getResources().getColor(R.color.default_red));
                holder.tvPayInfo.setText("￥" + data.TotalPrice + "(未支付)");
                holder.tvOrderPay.setVisibility(View.VISIBLE);
                holder.tvOrderPay.setSelected(true);
                holder.tvOrderPay.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvOrderPay.setText(resources.getText(R.string.pay));
                // An unpaid order in StatusId 8 hides the pay button again, after it was made
                // visible above.
                if (data.StatusId == 8) {
                    holder.tvOrderPay.setVisibility(View.GONE);
                } else {
                    // The listener captures this row's bean and is replaced on every bind, so a
                    // recycled row always pays for its current item. The round-trip flag is true
                    // when there are two or more departure dates.
                    holder.tvOrderPay.setOnClickListener(view -> {
                        //判断是否为往返 大于1 则为1  小于1 则为0
                        boolean state = data.DepartureDates != null && data.DepartureDates.size() > 1;
                        Intent intent = new Intent(context, WXPayEntryActivity.class);
                        PayBean payModel = new PayBean(6, state);
                        payModel.setOrderID(data.OrderID);
                        // TotalPrice is parsed when the button is clicked, so "1280.50" becomes
                        // 1280.5. A non-numeric price throws NumberFormatException inside the
                        // click handler.
                        payModel.setTotalMoney(Double.parseDouble(data.TotalPrice));
                        intent.putExtra("payModel", payModel);
                        context.startActivity(intent);
                    });
                }
            }
        }

        // Only TicketSourceType 8 shows the change label, and every other value hides it.
        if (data.TicketSourceType == 8){
            holder.tvChange.setVisibility(View.VISIBLE);
        }else {
            holder.tvChange.setVisibility(View.GONE);
        }

        //是否为新消息
        if (data.IsNew) {
            // INVISIBLE, unlike GONE, keeps the dot's space so the row layout does not shift
            // between new and old orders.
            holder.ivNewOrderPoint.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
        }
        //可取消订单
        if (data.StatusId == 8 || data.StatusId == 1) {
            // StatusId 1 and 8 count as cancellable, so the button is selected and red.
            // throttleFirst passes the first click and drops any others within the next two
            // seconds.
            holder.tvOrderCancel.setSelected(true);
            holder.tvOrderCancel.setTextColor(context.getResources().getColor(R.color.default_red));
            RxView.clicks(holder.tvOrderCancel)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        // The cast requires the Context given to the adapter to be an Activity.
                        // Only the "yes" action forwards the order to the handler.
                        new AlertDialog((Activity) context, R.string.yes, R.string.no,
                                R.string.dialog_cancel_order, () -> {
                            CommonUtils.sendMsg(handler, 1, data.OrderID, data.StatusId);
                        }).show();
                    });

        } else {
            // Non-cancellable orders also hide the new-order dot, overriding the IsNew result set
            // above. The grayed button only toasts a not-cancellable message.
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
            holder.tvOrderCancel.setSelected(false);
            holder.tvOrderCancel.setTextColor(context.getResources().getColor(R.color.default_gray_1));
            RxView.clicks(holder.tvOrderCancel)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        ToastUtils.showShort(resources.getString(R.string.show_order_not_cancel));
                    });
        }
        return convertView;
    }

    /**
     * Replaces the list reference and notifies observers so visible rows are rebound from the new
     * list. Like any adapter notification, call it on the UI thread.
     */
    public void updateDataList(List<OrderFlightBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds a row's child views, found once by id when the row is inflated and reused through the
     * view tag.
     */
    private class ViewHolder {
        TextView tvBookStatus;
        TextView tvApprovalStatus;
        TextView tvPayInfo;
        TextView tvCityGoBack;
        ImageView ivNewOrderPoint;
        TextView tvTimeGo;
        TextView tvTimeBack;
        TextView tvPassengersNum;
        TextView tvPassengersName;
        TextView tvOrderPay;
        TextView tvOrderCancel;
        TextView tvChange;

        public ViewHolder(View view) {
            tvBookStatus = (TextView) view.findViewById(R.id.tv_book_status);
            tvApprovalStatus = (TextView) view.findViewById(R.id.tv_approval_status);
            tvPayInfo = (TextView) view.findViewById(R.id.tv_pay_info);
            tvCityGoBack = (TextView) view.findViewById(R.id.tv_city_go_back);
            ivNewOrderPoint = (ImageView) view.findViewById(R.id.iv_new_order_point);
            tvTimeGo = (TextView) view.findViewById(R.id.tv_time_go);
            tvTimeBack = (TextView) view.findViewById(R.id.tv_time_back);
            tvPassengersNum = (TextView) view.findViewById(R.id.tv_passengers_num);
            tvPassengersName = (TextView) view.findViewById(R.id.tv_passengers_name);
            tvOrderPay = (TextView) view.findViewById(R.id.tv_order_pay);
            tvOrderCancel = (TextView) view.findViewById(R.id.tv_order_cancel);
            tvChange = (TextView) view.findViewById(R.id.tv_change);

        }
    }
}
