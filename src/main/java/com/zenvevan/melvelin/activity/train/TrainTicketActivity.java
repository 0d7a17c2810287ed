/*
 * Shows a booked train trip and its passengers so the user can select tickets to refund or to
 * change. The Intent's trainType chooses the mode in initActionBar, which also asks
 * TrainTicketPresenter for the passenger list. The presenter answers through refreshPassengers,
 * which stores the list that the click handlers read. Tapping a passenger toggles their selection
 * and recolors the next button, and the next button sends the selected ticket IDs to the presenter
 * for a refund or a change. When a request succeeds, the matching callback reloads the passengers
 * and flags the order screens through AppManager.
 */
package com.zenvevan.melvelin.activity.train;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.order.OrderTrainListActivity;
import com.zenvevan.melvelin.activity.order.OrderTrainNoteActivity;
import com.zenvevan.melvelin.adapter.TrainTicketPassengeInfoAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.OrderTrainPersonBean;
import com.zenvevan.melvelin.bean.TrainBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.interfaces.ITrainTicketView;
import com.zenvevan.melvelin.pop.TrainRulesPopupWindow;
import com.zenvevan.melvelin.presenter.TrainTicketPresenter;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.TextStyleUtils;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类   名   称：TrainTicketActivity
 * 描         述：改签/退票入口页面
 */

public class TrainTicketActivity extends BaseActivity<ITrainTicketView, TrainTicketPresenter> implements ITrainTicketView {
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;
    @BindView(R.id.tv_train_no)
    TextView tvTrainNo;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_speen_time)
    TextView tvSpeenTime;
    @BindView(R.id.tv_stop)
    TextView tvStop;
    @BindView(R.id.ll_booking_info_go)
    LinearLayout llBookingInfoGo;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_location)
    TextView tvStartLocation;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_arrive_date)
    TextView tvArriveDate;
    @BindView(R.id.tv_arrive_location)
    TextView tvArriveLocation;
    @BindView(R.id.tv_train_seat_class)
    TextView tvTrainSeatClass;
    @BindView(R.id.tv_train_price)
    TextView tvTrainPrice;
    @BindView(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @BindView(R.id.lv_person_info)
    MyListView lvPersonInfo;
    @BindView(R.id.sc_contanier)
    ScrollView scContanier;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private String zalraLioID;
    private int trainType;
    private TrainBean trainInfo;

    /**
     * The same list object that refreshPassengers hands to the adapter. setListener sets it to an
     * empty list so the tap handlers can loop over it before any passengers arrive.
     */
    private List<OrderTrainPersonBean> passengers;
    /**
     * 退改乘客信息
     */
    private TrainTicketPassengeInfoAdapter passengeInfoAdapter;


    @Override
    protected TrainTicketPresenter createPresenter() {
        // The presenter is also stored in the field, because initActionBar and the click handlers
        // call it.
        presenter=new TrainTicketPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.train_activity_ticket;
    }

    @Override
    protected void initActionBar() {
        Intent intent = getIntent();
        zalraLioID= intent.getStringExtra("zalraLioID");
        if (intent.hasExtra("trainInfo")){
            trainInfo= (TrainBean) intent.getSerializableExtra("trainInfo");
       }
        if (trainInfo==null){
            finish();
        }
        // A missing extra defaults to 15, the refund mode. Every other value takes the change
        // branch below.
        trainType =intent.getIntExtra("trainType", 15);
        if (trainType == 15){//15:退票查询
            setActionbarTitle(R.string.train_cancle);
            tvNext.setText(getResources().getString(R.string.train_cancle_confirm));
            TextSpanUtil.create(context)
                    .addSection(R.string.train_refund_rule)
                    .showIn(tvGoCheck);
            // The presenter answers through refreshPassengers. The refund lookup needs only the
            // order ID, while the change lookup also receives trainInfo.
            presenter.getTicketRefundPassenges(zalraLioID);
        }else { //16:改签查询
            setActionbarTitle(R.string.train_change);
            TextSpanUtil.create(context)
                    .addSection(R.string.train_change_rule)
                    .showIn(tvGoCheck);
            tvNext.setText(getResources().getString(R.string.train_change_confirm));
            presenter.getTicketChangesPassenges(zalraLioID,trainInfo);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        passengers=new ArrayList<>();
        // Taps do nothing until refreshPassengers has created the adapter.
        lvPersonInfo.setOnItemClickListener((parent, view, position, id) -> {
            if (passengeInfoAdapter!=null){
                OrderTrainPersonBean bean = passengeInfoAdapter.getItem(position);
                // A passenger can be toggled only when their IssueStatus is 3 or 8 and they have
                // no unhandled change. For any other passenger, the toast tells the user why
                // nothing happened.
                if (bean.IsChangeUnHandled||(bean.IssueStatus!=3&&bean.IssueStatus!=8)){
                    ToastUtils.showLong(R.string.train_ticket_not_operable);
                }else {
                    //选中/取消
                    bean.isSelected=!bean.isSelected;
                    passengeInfoAdapter.notifyDataSetChanged();
                    //按钮颜色变化
                    for (OrderTrainPersonBean passenger:passengers){
                        if (passenger.isSelected){
                            TextStyleUtils.setBackgroundDrawable(context,tvNext,R.drawable.shape_btn_next_step);
                            return;
                        }else {
                            TextStyleUtils.setBackgroundDrawable(context,tvNext,R.drawable.shape_color_gray);
                        }
                    }
                }
            }
        });
        // Each tap creates a new TrainRulesPopupWindow with the current trainType.
        RxView.clicks(tvGoCheck).subscribe(aVoid -> new TrainRulesPopupWindow(trainType, context));
    }

    @Override
    protected void doBusiness() {
        if (trainInfo!=null){
            llBookingInfoGo.setVisibility(View.VISIBLE);
            tvStartLocation.setText(trainInfo.DepartStationName);//出发站
            // Departure and arrival times are each split into an HH:mm time and a yyyy-MM-dd date,
            // which go into separate labels.
            tvStartTime.setText(DateUtil.convertToStr(trainInfo.getDepartureTime(),"HH:mm"));
            tvStartDate.setText(DateUtil.convertToStr(trainInfo.getDepartureTime(),"yyyy-MM-dd"));
            tvTrainNo.setText(trainInfo.TrainCode);//车号
            tvSpeenTime.setText(trainInfo.RunTime);//历时时间
            tvArriveLocation.setText(trainInfo.ArrivalStationName);
            tvArriveTime.setText(DateUtil.convertToStr(trainInfo.getArriveTime(),"HH:mm"));//到达时间
            tvArriveDate.setText(DateUtil.convertToStr(trainInfo.getArriveTime(),"yyyy-MM-dd"));
            tvTrainSeatClass.setText(trainInfo.TrainTypeName);//火车坐席
            tvTrainPrice.setText("￥"+ StrUtil.doubleFormat(trainInfo.Price));//火车票价
        }else {//没有传入trainInfo信息，不显示
            llBookingInfoGo.setVisibility(View.GONE);
        }

        // The gray background set by the list handlers does not disable this button. An empty
        // selection is caught by the toast below instead.
        tvNext.setOnClickListener(view -> {
            List<String> idList=new ArrayList<>();
            int sleeperNum=0;
            for (OrderTrainPersonBean bean:passengers){
                // SeatTypeName comes from trainInfo, not from the passenger, so every selected
                // passenger counts once when the seat type is 5, 6, 7 or 11. Three selected
                // passengers on type 6 give sleeperNum 3 and the toast blocks the request, while
                // any other type leaves it at 0.
                if (bean.isSelected&&(trainInfo.SeatTypeName== 5
                        ||trainInfo.SeatTypeName==6
                        ||trainInfo.SeatTypeName==7
                        ||trainInfo.SeatTypeName==11)){
                    sleeperNum++;//统计卧铺数量
                }
                if (bean.isSelected){
                    idList.add(bean.Id);
                }
            }
            // The sleeper limit is checked before the selection, so its toast wins when both
            // would apply.
            if (sleeperNum>1){
                ToastUtils.showShort(R.string.train_not_sleeper);
            }else if (idList.size() == 0) {
                ToastUtils.showShort(R.string.show_select_passager);
            }else {
                // Here 16 sends a change request, and any other value sends a refund.
                if (trainType==16){//改签
                    presenter.changeTicket(trainInfo,idList);
                }else {
                    presenter.refundTicket(idList);
                }
            }
        });
    }

    //-------------------------------实现接口-------------------------------------------------->
    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message,ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Reloading through the presenter ends in refreshPassengers, which replaces passengers and
     * recolors the button from the new data.
     */
    @Override
    public void changeTicketSuccess() {
        //改签请求成功
        presenter.getTicketChangesPassenges(zalraLioID,trainInfo);
        // isUpdateWhenShow is called for both the order detail screen and the order list screen.
        // TrainChangeInTicketActivity and TrainQueryListActivity are then removed from the
        // activity stack.
        AppManager appManager = AppManager.getAppManager();
        appManager.isUpdateWhenShow(OrderTrainNoteActivity.class);
        appManager.isUpdateWhenShow(OrderTrainListActivity.class);
        appManager.removeActivity(TrainChangeInTicketActivity.class,
                                TrainQueryListActivity.class);
        ToastUtils.showLong("改签提交成功，正在改签中");
    }

    @Override
    public void refundTicketSuccess() {
        //退票请求成功
        presenter.getTicketRefundPassenges(zalraLioID);
        // Uses the same reload and the same screen flags as a change, but no activities are
        // removed.
        AppManager appManager = AppManager.getAppManager();
        appManager.isUpdateWhenShow(OrderTrainNoteActivity.class);
        appManager.isUpdateWhenShow(OrderTrainListActivity.class);
        ToastUtils.showLong("退票提交成功，正在退票中");

    }

    @Override
    public void refreshPassengers(List<OrderTrainPersonBean> passengers) {
        // The new list replaces the old one, so selections held in the previous objects no longer
        // count for the next button.
        this.passengers=passengers;
        // The adapter is built on the first reply and updated on later replies, so the ListView
        // keeps a single adapter instance.
        if (passengeInfoAdapter==null){
            passengeInfoAdapter=new TrainTicketPassengeInfoAdapter(passengers,context);
            lvPersonInfo.setAdapter(passengeInfoAdapter);
        }else {
            passengeInfoAdapter.updateList(passengers);
        }

        //按钮颜色变化
        for (OrderTrainPersonBean passenger:passengers){
            if (passenger.isSelected){
                TextStyleUtils.setBackgroundDrawable(context,tvNext,R.drawable.shape_btn_next_step);
                return;
            }else {
                TextStyleUtils.setBackgroundDrawable(context,tvNext,R.drawable.shape_color_gray);
            }
        }
    }

}
