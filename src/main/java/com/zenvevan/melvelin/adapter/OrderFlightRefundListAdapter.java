/*
 * Binds flight refund orders into list rows showing status, passenger, route, departure and return
 * times, total price, a new-order dot and a cancel button. getView reuses rows through a
 * ViewHolder kept as the view's tag. On each bind it subscribes a throttled click on the cancel
 * text, and what that click does depends on the refund status. Confirming the cancel dialog sends
 * a message with code 1 and the order ID to the Handler given to the constructor, so the owning
 * screen does the actual cancelling. updateDataList swaps in a new list and refreshes the rows.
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
import com.zenvevan.melvelin.bean.AirRefundOrderFlightBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderFlightRefundListAdapter extends BaseAdapter {
    private List<AirRefundOrderFlightBean> list;
    private Context context;
    private Resources resources;
    /**
     * Receives cancel confirmations from the dialog; supplied by the screen that owns this
     * adapter.
     */
    private Handler handler;

    public OrderFlightRefundListAdapter(List<AirRefundOrderFlightBean> list, Context context, Handler handler) {
        this.list = list;
        this.handler = handler;
        this.context = context;
        // Cached for the toast string shown when an order cannot be cancelled.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.refund_order_adapter_flight_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AirRefundOrderFlightBean bean = list.get(position);

        holder.tvBookStatus.setText(bean.RefundStatus);
        // Always cleared, so no recycled row keeps an old approval status.
        holder.tvApprovalStatus.setText("");
        holder.tvPassengersName.setText("乘客：" + bean.PassengerName);

        // Each refund row is for one passenger, so the count always renders as 共1人, with the digit
        // in red and the rest in gray.
        TextSpanUtil.create(context).addForeColorSection("共", R.color.default_text_gray).addForeColorSection("1", R.color.red_1).addForeColorSection("人", R.color.default_text_gray).showIn(holder.tvPassengersNum);

        String goTime = DateUtil.convertToStr(bean.DepartDateGo, "yyyy-MM-dd HH:mm") + " 出发";
        holder.tvTimeGo.setText(goTime);
        // For one-way trips the return time is cleared, so a recycled round-trip row does not keep
        // its old return time.
        if (bean.IsRoundTrip) {
            holder.tvCityGoBack.setText(bean.DepartureCityName + "-" + bean.ArrivalCityName + "(来回)");
            String backTime = DateUtil.convertToStr(bean.DepartDateBack, "yyyy-MM-dd HH:mm") + " 返回";
            holder.tvTimeBack.setText(backTime);
        } else {
            holder.tvCityGoBack.setText(bean.DepartureCityName + "-" + bean.ArrivalCityName);
            holder.tvTimeBack.setText("");
        }

        holder.tvPayInfo.setText("￥" + bean.Totalprice);

        // INVISIBLE keeps the dot's space in the layout, so the row text does not shift between
        // new and old orders.
        if (bean.IsNew) {
            holder.ivNewOrderPoint.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
        }

        // RefundStatus is compared with equals, so it must be non-null. Only these two statuses
        // make cancelling available, and the button is drawn selected and red.
        if (bean.RefundStatus.equals("提交退票") || bean.RefundStatus.equals("申请退票")) {
            holder.tvOrderCancel.setSelected(true);
            holder.tvOrderCancel.setTextColor(context.getResources().getColor(R.color.default_red));
            // throttleFirst passes the first click and ignores further clicks for 2 seconds, so
            // one quick double tap cannot stack dialogs. The dialog needs an Activity, so the
            // context passed in must be one. The lambda captures this row's bean, so the message
            // carries its ID.
            RxView.clicks(holder.tvOrderCancel).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> new AlertDialog((Activity) context, R.string.yes, R.string.no, R.string.dialog_cancel_order, new AlertDialog.AlertPopListener() {
                @Override
                public void onConfirm() {
                    CommonUtils.sendMsg(handler, 1, bean.ID);
                }
            }).show());
        } else {
            // For every other status the new-order dot is hidden even when IsNew is set,
            // overriding the choice made above, and a click only shows a toast.
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
            holder.tvOrderCancel.setSelected(false);
            holder.tvOrderCancel.setTextColor(context.getResources().getColor(R.color.default_gray_1));
            RxView.clicks(holder.tvOrderCancel).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> ToastUtils.showShort(resources.getString(R.string.show_order_not_cancel)));
        }

        return convertView;
    }

    private class ViewHolder {
        TextView tvBookStatus;
        TextView tvApprovalStatus;
        TextView tvPayInfo;
        TextView tvCityGoBack;
        ImageView ivNewOrderPoint;//新的状态点
        TextView tvTimeGo;
        TextView tvTimeBack;
        TextView tvPassengersNum;
        TextView tvPassengersName;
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
            tvOrderCancel = (TextView) convertView.findViewById(R.id.tv_order_cancel);
        }
    }

    public void updateDataList(List<AirRefundOrderFlightBean> list) {
        // The new list replaces the old reference rather than being copied into it;
        // notifyDataSetChanged makes the list rebind its rows through getView.
        this.list = list;
        notifyDataSetChanged();
    }
}
