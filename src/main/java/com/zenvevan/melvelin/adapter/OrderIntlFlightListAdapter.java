/*
 * Binds international flight orders into list rows and recycles each row through a ViewHolder kept
 * in the view's tag. Each getView call sets booking and approval labels, the route, passenger
 * names and count, the departure line, the price and a new-order dot. The pay button is always
 * hidden. Only rows with StatusId 8 or 1 can be cancelled. A confirmed cancel goes to the caller's
 * Handler through CommonUtils.sendMsg with the value 1, the order id and the status id.
 * updateDataList replaces the list and redraws.
 */
package com.zenvevan.melvelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.bean.OrderIntlFlightBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 国际机票 - > 订单列表Adapter
 */
public class OrderIntlFlightListAdapter extends BaseAdapter {
    /**
     * getCount and getItem read this list directly, so it must be non-null; updateDataList
     * replaces it.
     */
    private List<OrderIntlFlightBean> list;
    private Handler handler;
    private Context context;
    private Resources resources;
    /**
     * The context must be an Activity because the cancel dialog casts it.
     */
    public OrderIntlFlightListAdapter(List<OrderIntlFlightBean> list, Context context, Handler handler) {
        this.list = list;
        this.handler = handler;
        this.context = context;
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
        // Ids are positions, so they are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only without a recycled view; a reused row keeps old values until each field
        // below is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter_intlflight_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Effectively final, so the cancel lambda captures this row's OrderID and StatusId.
        OrderIntlFlightBean bean = list.get(position);
        // 预订状态
        holder.tvBookStatus.setText(bean.StatusName);
        // 审批状态
        holder.tvApprovalStatus.setText(bean.VettingStatusName);
        // This local shadows the field, and both come from the same context.
        Resources resources = context.getResources();
        // Highlights the row when either literal label matches; StatusName and VettingStatusName
        // must not be null.
        if (bean.StatusName.equals("申请审批") || bean.VettingStatusName.equals("未发起")) {
            holder.tvApprovalStatus.setTextColor(resources.getColor(R.color.default_red_orange));
        } else {
            holder.tvApprovalStatus.setTextColor(resources.getColor(R.color.default_text_gray));
        }
        // 路线
        holder.tvCityGoBack.setText(bean.Route);
        // 人数 人名
        if (CommonUtils.isEnglish()) {
            // The passenger count splits on commas: "A,B" shows 2, and an empty string still shows
            // 1.
            holder.tvPassengersName.setText("Passenger："+bean.Passenger);
            TextSpanUtil.create(context).addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Passenger.split(",").length), R.color.red_1)
                    .addForeColorSection(" people", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            holder.tvTimeGo.setText(bean.DepartureDate + " Set out");
            // The return-time view is cleared on each bind so a recycled row never keeps earlier
            // text.
            holder.tvTimeBack.setText("");
        } else {
            holder.tvPassengersName.setText("乘客："+bean.Passenger);
            TextSpanUtil.create(context).addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Passenger.split(",").length), R.color.red_1)
                    .addForeColorSection("人", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            holder.tvTimeGo.setText(bean.DepartureDate + " 出发");
            holder.tvTimeBack.setText("");
        }
        // 支付信息
        holder.tvPayInfo.setText("￥"+bean.TotalPrice);
        holder.tvPayInfo.setTextColor(context.getResources().getColor(R.color.default_text_gray));
        // This list never offers payment, so the button is hidden on every bind.
        holder.tvOrderPay.setVisibility(View.GONE);

        // 新订单标识
        if (bean.IsNew) {
            holder.ivNewOrderPoint.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
        }

        // Only status ids 8 and 1 enable cancelling; any other id greys the button.
        if (bean.StatusId == 8 || bean.StatusId == 1) {
            holder.tvOrderCancel.setSelected(true);
            holder.tvOrderCancel.setTextColor(context.getResources().getColor(R.color.default_red));
            // First tap passes, further taps within 2 seconds are dropped, and the dialog's
            // confirm action sends the status id along with the order id.
            RxView.clicks(holder.tvOrderCancel).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        // 取消订单
                        new AlertDialog((Activity) context,
                                R.string.yes,
                                R.string.no,
                                R.string.dialog_cancel_order,
                                () -> CommonUtils.sendMsg(handler, 1, bean.OrderID,bean.StatusId)).show();
                    });
        } else {
            // Hides the new-order dot on non-cancellable rows even when IsNew set it visible
            // above.
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
            holder.tvOrderCancel.setSelected(false);
            holder.tvOrderCancel.setTextColor(context.getResources().getColor(R.color.default_gray_1));
            RxView.clicks(holder.tvOrderCancel).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        // 提示订单不可取消
                       ToastUtils.showShort(resources.getString(R.string.show_order_not_cancel));
                    });
        }
        return convertView;
    }

    /**
     * Keeps the caller's list by reference, then triggers a full rebind.
     */
    public void updateDataList(List<OrderIntlFlightBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the eleven child views of order_adapter_intlflight_item, found once per inflated row.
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

        public ViewHolder(View convertView) {
            tvBookStatus = (TextView) convertView.findViewById(R.id.tv_book_status);
            tvApprovalStatus = (TextView) convertView.findViewById(R.id.tv_approval_status);
            tvPayInfo = (TextView) convertView.findViewById(R.id.tv_pay_info);
            tvCityGoBack = (TextView) convertView.findViewById(R.id.tv_city_go_back);
            ivNewOrderPoint = (ImageView) convertView.findViewById(R.id.iv_new_order_point);
            tvTimeGo = (TextView) convertView.findViewById(R.id.tv_time_go);
            tvTimeBack = (TextView) convertView.findViewById(R.id.tv_time_back);
            tvPassengersNum = (TextView) convertView.findViewById(R.id.tv_passengers_num);
            tvPassengersName = (TextView) convertView.findViewById(R.id.tv_passengers_name);
            tvOrderPay = (TextView) convertView.findViewById(R.id.tv_order_pay);
            tvOrderCancel = (TextView) convertView.findViewById(R.id.tv_order_cancel);
        }
    }
}
