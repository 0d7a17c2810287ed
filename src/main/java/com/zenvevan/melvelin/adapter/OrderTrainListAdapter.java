/*
 * Binds a list of train order beans to list rows, reusing each row's views through a ViewHolder
 * kept in the row's tag. getView fills in the status, approval, route, passenger and date text,
 * with English or Chinese wording chosen by CommonUtils.isEnglish, and sets up the cancel button
 * according to the order's StatusId. A confirmed cancellation is not carried out here: it is sent
 * through the Handler given to the constructor, together with the order id and status id.
 * updateDataList swaps in a new backing list and triggers a redraw.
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
import com.zenvevan.melvelin.bean.OrderTrainBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderTrainListAdapter extends BaseAdapter {
    /**
     * Backing data read by getCount, getItem and getView; updateDataList replaces it as a whole.
     */
    private List<OrderTrainBean> list;
    /**
     * Used for inflating rows and reading resources, and also cast to Activity for the cancel
     * dialog, so callers must pass an Activity.
     */
    private Context context;
    /**
     * Receives confirmed cancel requests from the dialog; the code that owns this handler does the
     * actual cancellation.
     */
    private Handler handler;

    public OrderTrainListAdapter(List<OrderTrainBean> list, Context context, Handler handler) {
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
        // The id is simply the row position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflate only when no recycled row is offered; attachToRoot is false, so the parent
            // only supplies layout params and the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter_train_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still shows the previous item's values, so every view below is set in
        // both branches of each check, including blanks and hidden states.
        final OrderTrainBean bean = list.get(position);
        // 改签订单显示标识
        if (StrUtil.isNotEmpty(bean.OriginOrderId)) {
            holder.tvChangeIn.setVisibility(View.VISIBLE);
        } else {
            holder.tvChangeIn.setVisibility(View.GONE);
        }
        // 预定状态
        holder.tvBookStatus.setText(bean.StatusName);
        // 审批状态
        holder.tvApprovalStatus.setText(bean.VettingStatusName);
        Resources resources = context.getResources();
        // The approval text is highlighted red-orange when the booking status is "申请审批" or the
        // approval status is "未发起"; every other combination is gray.
        if ((bean.StatusName).equals("申请审批")
                || (bean.VettingStatusName).equals("未发起")) {
            holder.tvApprovalStatus.setTextColor(resources.getColor(R.color.default_red_orange));
        } else {
            holder.tvApprovalStatus.setTextColor(resources.getColor(R.color.default_text_gray));
        }

        // 城市
        holder.tvCityGoBack.setText(bean.Route);

        // Both branches fill the same views and differ only in their fixed wording.
        if (CommonUtils.isEnglish()) {
            // 乘客
            String passengerName = "Passenger：" + bean.Name;
            // The count shown next is the number of comma-separated parts of Name: "A,B,C" gives
            // 3, and a name with no comma gives 1.
            holder.tvPassengersName.setText(passengerName);
            // 人数
            TextSpanUtil.create(context)
                    .addForeColorSection("total of ", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection(" people ", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            // The first departure date is the outbound trip and the second is the return; any
            // further entries are ignored.
            if (bean.DepartureDates != null && bean.DepartureDates.size() > 0) {
                // 去程时间
                String timeGo = bean.DepartureDates.get(0) + " Set out";
                holder.tvTimeGo.setText(timeGo);
                if (bean.DepartureDates.size() > 1) {
                    // 返程时间
                    String timeBack = bean.DepartureDates.get(1) + " Arrivals";
                    holder.tvTimeBack.setText(timeBack);
                } else {
                    // Cleared so that a recycled row does not keep an earlier order's return date.
                    holder.tvTimeBack.setText("");
                }
            } else {
                holder.tvTimeGo.setText("");
                holder.tvTimeBack.setText("");
            }
        } else {
            // 乘客
            String passengerName = "乘客：" + bean.Name;
            holder.tvPassengersName.setText(passengerName);
            // 人数
            TextSpanUtil.create(context)
                    .addForeColorSection("共", R.color.default_text_gray)
                    .addForeColorSection(String.valueOf(bean.Name.split(",").length), R.color.red_1)
                    .addForeColorSection("人 ", R.color.default_text_gray)
                    .showIn(holder.tvPassengersNum);
            if (bean.DepartureDates != null && bean.DepartureDates.size() > 0) {
                // 去程时间
                String timeGo = bean.DepartureDates.get(0) + " 出发";
                holder.tvTimeGo.setText(timeGo);
                if (bean.DepartureDates.size() > 1) {
                    // 返程时间
                    String timeBack = bean.DepartureDates.get(1) + " 返回";
                    holder.tvTimeBack.setText(timeBack);
                } else {
                    holder.tvTimeBack.setText("");
                }
            } else {
                holder.tvTimeGo.setText("");
                holder.tvTimeBack.setText("");
            }
        }

        // The price is always shown in gray with a yuan sign, and the pay button is hidden for
        // every order.
        holder.tvPayInfo.setText("￥" + bean.Price);
        holder.tvPayInfo.setTextColor(context.getResources().getColor(R.color.default_text_gray));
        // 不显示支付按钮
        holder.tvOrderPay.setVisibility(View.GONE);
        if (bean.IsNew) {
            // 有新状态需要查看
            holder.ivNewOrderPoint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // between new and seen orders.
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
        }
        /** 订单状态 */
        // 可以取消的订单状态
        if (bean.StatusId == 0x01 || bean.StatusId == 0x02 || bean.StatusId == 0x08) {

            // Only StatusId 1, 2 or 8 gets an active red cancel button; every other status falls
            // to the branch that only shows a toast.
            holder.tvOrderCancel.setSelected(true);
            holder.tvOrderCancel.setTextColor(context.getResources().getColor(R.color.default_red));
            // throttleFirst lets only the first click in each 2-second window through, so a quick
            // double tap opens a single dialog.
            RxView.clicks(holder.tvOrderCancel)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(view -> {
                        new AlertDialog((Activity) context, R.string.yes, R.string.no,
                                R.string.dialog_cancel_order, new AlertDialog.AlertPopListener() {
                            @Override
                            public void onConfirm() {
                                // Sends message code 1 with this row's order id and status id;
                                // bean is final so the listener keeps the order that was bound
                                // here.
                                CommonUtils.sendMsg(handler, 1, bean.OrderID, bean.StatusId);
                            }
                        }).show();
                    });
            // 不可以取消的订单状态
        } else {
            // This hides the new-status dot for non-cancellable orders even when IsNew set it
            // visible above.
            holder.ivNewOrderPoint.setVisibility(View.INVISIBLE);
            holder.tvOrderCancel.setSelected(false);
            holder.tvOrderCancel.setTextColor(context.getResources().getColor(R.color.default_gray_1));
            RxView.clicks(holder.tvOrderCancel)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(view -> {
                        ToastUtils.showShort("该订单不能取消");
                    });

        }

        return convertView;
    }

    /**
     * 数据刷新
     */
    public void updateDataList(List<OrderTrainBean> list) {
        // Keeps a reference to the given list, then notifyDataSetChanged makes the ListView call
        // getView again for the visible rows.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks each child view up once per inflated row, so recycled rows skip repeated findViewById
     * calls.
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
        TextView tvChangeIn;

        public ViewHolder(View convertView) {
            tvBookStatus = ((TextView) convertView.findViewById(R.id.tv_book_status));
            tvApprovalStatus = ((TextView) convertView.findViewById(R.id.tv_approval_status));
            tvPayInfo = ((TextView) convertView.findViewById(R.id.tv_pay_info));
            tvCityGoBack = ((TextView) convertView.findViewById(R.id.tv_city_go_back));
            ivNewOrderPoint = ((ImageView) convertView.findViewById(R.id.iv_new_order_point));
            tvTimeGo = ((TextView) convertView.findViewById(R.id.tv_time_go));
            tvTimeBack = ((TextView) convertView.findViewById(R.id.tv_time_back));
            tvPassengersNum = ((TextView) convertView.findViewById(R.id.tv_passengers_num));
            tvPassengersName = ((TextView) convertView.findViewById(R.id.tv_passengers_name));
            tvOrderPay = ((TextView) convertView.findViewById(R.id.tv_order_pay));
            tvOrderCancel = ((TextView) convertView.findViewById(R.id.tv_order_cancel));
            tvChangeIn = ((TextView) convertView.findViewById(R.id.tv_change_in));
        }
    }
}
