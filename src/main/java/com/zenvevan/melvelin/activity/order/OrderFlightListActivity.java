/*
 * Shows the user's flight orders in a list they can search, filter by booking, approval or payment
 * status, pull to refresh, page through and open. doBusiness first reads cached orders from
 * OrderTable on an io thread, but drops them if a network page has already arrived. Network pages
 * reach getOrderFlightSuccess, which merges and de-duplicates them into orderFlightAllList and
 * resets the filters. Every filter change hands that list and the three status codes to the
 * presenter. refreshUI copies the filtered rows into orderFlightScreenList, which both the adapter
 * and item clicks read. Message 1 on the handler asks the presenter to cancel an order.
 */
package com.zenvevan.melvelin.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.activity.flight.FlightSubmitActivity;
import com.zenvevan.melvelin.adapter.OrderFlightListAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.OrderFlightBean;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.db.OrderTable;
import com.zenvevan.melvelin.interfaces.IOrderFlightView;
import com.zenvevan.melvelin.network.ThreadUtil;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.presenter.OrderFlightPresenter;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the refresh listener and IOrderFlightView, so pull-to-refresh, load-more and
 * presenter callbacks all arrive on this activity.
 */
public class OrderFlightListActivity extends BaseActivity<IOrderFlightView, OrderFlightPresenter> implements View.OnClickListener, SwipeRefreshView.OnRefreshListener, IOrderFlightView {

    @BindView(R.id.lv_order_list)
    ListView lvOrderFlight; //机票列表

    @BindView(R.id.refresh_view)
    SwipeRefreshView swipeRefreshView; //下拉刷新

    @BindView(R.id.tv_book_status)
    TextView tvBookStatus; //预定状态

    @BindView(R.id.rl_book_status)
    RelativeLayout rlBookStatus;//预定状态布局

    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus; //审批状态

    @BindView(R.id.rl_approval_status)
    RelativeLayout rlApprovalStatus; //审批状态布局

    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod; //支付类型

    @BindView(R.id.et_search)
    EditText etSearch; //搜索框内容

    @BindView(R.id.tv_search)
    TextView tvSearch; //搜索

    @BindView(R.id.rl_payment_method)
    RelativeLayout rlPaymentMethod; //支付类型布局

    private OrderFlightListAdapter mAdapter; //适配器

    /**
     * Follows the search box text as it is typed, but has no effect on the list until search is
     * tapped or a refresh starts.
     */
    private String keyValue; //搜索关键字
    /**
     * Copied from keyValue at each refresh, so load-more pages use the refreshed query even if the
     * box has changed since.
     */
    private String loadedKeyValue; //已加载列表所用的关键字
    /**
     * Filter codes: booking status uses the string-array index, approval uses index minus one, and
     * payment uses -1, 1 or 2. They start, and are reset, to 0, -1 and -1.
     */
    private int requestBookStatus; //预订状态
    private int requestApprovalStatus; //审批状态
    private int requestOrderPayment; //支付类型
    /**
     * Merged list of orders with no repeated OrderID. Filtering reads it, and its size sets the
     * next load-more page.
     */
    private List<OrderFlightBean> orderFlightAllList; //全部数据列表
    /**
     * Filtered rows shown on screen. The adapter was built with this same instance, so it is only
     * ever changed in place.
     */
    private List<OrderFlightBean> orderFlightScreenList;

    /**
     * When true, the next onResume clears it and starts a refresh. It starts true, so the first
     * showing loads page one.
     */
    public boolean isUpdateWhenShow = true;
    /**
     * Set by the first network success, after which a late cache result is ignored rather than
     * overwriting newer data.
     */
    private boolean isNetworkLoaded;

    @Override
    protected OrderFlightPresenter createPresenter() {
        // Keeps the presenter in the field as well as returning it.
        presenter = new OrderFlightPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_flight_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.flight_order);
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        rlBookStatus.setOnClickListener(this);
        rlApprovalStatus.setOnClickListener(this);
        rlPaymentMethod.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);

        tvSearch.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyValue = s.toString();
            }
        });
        // throttleFirst drops further clicks for 2 seconds after one is accepted, so a double tap
        // opens only one screen.
        RxAdapterView.itemClicks(lvOrderFlight).throttleFirst(2, TimeUnit.SECONDS).subscribe(position -> {
            // Skips a position past the end of the filtered list.
            if (orderFlightScreenList.size() > position) { //将消息的位置信息传递给适配器，更新唯一的那条消息
                OrderFlightBean flightOrderBean = orderFlightScreenList.get(position);
                // Clears the new flag in memory and redraws at once. The read mark is stored off
                // the main thread.
                if (flightOrderBean.IsNew) {
                    orderFlightScreenList.get(position).IsNew = false;
                    mAdapter.updateDataList(orderFlightScreenList);
                    //开启子线程设置已读
                    ThreadUtil.execute(() -> MarkTable.updateMark("5", flightOrderBean.OrderID));
                }
                // Orders with status 8 open FlightSubmitActivity with order and travel IDs. All
                // others open the note screen with fromType 6.
                if (flightOrderBean.StatusId == 8) {
                    Intent intent = new Intent(context, FlightSubmitActivity.class);
                    intent.putExtra("OrderID", flightOrderBean.OrderID);
                    intent.putExtra("TravelID", flightOrderBean.TravelId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, OrderFlightNoteActivity.class);
                    intent.putExtra("FlightOrderID", flightOrderBean.OrderID);
                    intent.putExtra("fromType", 6);
                    startActivity(intent);
                }


            }


        });
    }


    @Override
    protected void doBusiness() {

        //初始化数据
        requestBookStatus = 0;
        requestApprovalStatus = -1;
        requestOrderPayment = -1;
        orderFlightAllList = new ArrayList<>();
        orderFlightScreenList = new ArrayList<>();

        // Shows cached orders before the network reply comes back. The query runs on the io
        // scheduler and the result is delivered on the main thread.
        subscription = Observable.create(subscriber -> subscriber.onNext(OrderTable.queryOrderFlights()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    if (isNetworkLoaded)
                        return;
                    // The cast restores the list type, since the create lambda leaves the element
                    // type unstated.
                    orderFlightAllList = (List<OrderFlightBean>) beans;
                    presenter.findDataByStatus(orderFlightAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before refreshing, so each time the flag is set it triggers only one reload.
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            swipeRefreshView.setRefreshing(true);
            onRefresh(swipeRefreshView);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 搜索
            case R.id.tv_search:
                // Reads the box directly and then refreshes, and onRefresh copies this keyword
                // into loadedKeyValue.
                keyValue = etSearch.getText().toString();
                swipeRefreshView.setRefreshing(true);
                onRefresh(swipeRefreshView);

                break;
            //预订状态
            case R.id.rl_book_status:

                //初始化数据
                List<CustomPopBean> bookStateList = new ArrayList<>();
                String[] orderStatus = getResources().getStringArray(R.array.status_flight);

                for (int i = 0; i < orderStatus.length; i++) {
                    bookStateList.add(new CustomPopBean(i, orderStatus[i]));
                }

                // Pre-selects the current code in the popup. The loop stops at the first match
                // because the ids are distinct.
                for (CustomPopBean model : bookStateList) {
                    if (model.getId() == requestBookStatus) {
                        model.setSelcet(true);
                        break;
                    }
                }

                // Picking a booking status resets the other two filters, so only one filter
                // applies at a time. Filtering runs on the loaded list and makes no request.
                new CustomPopupWindow(R.string.book_status, model -> {
                    requestBookStatus = model.getId();
                    requestApprovalStatus = -1;
                    requestOrderPayment = -1;
                    presenter.findDataByStatus(orderFlightAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                }, bookStateList, context);


                break;

            //审批状态
            case R.id.rl_approval_status:

                //初始化数据
                List<CustomPopBean> approvalStateList = new ArrayList<>();
                String[] vettingStatus = getResources().getStringArray(R.array.vetting_status);

                for (int i = 0; i < vettingStatus.length; i++) {
                    // Shifts ids down by one, so the first entry gets -1, the default code. For
                    // example, the third entry gets id 1.
                    approvalStateList.add(new CustomPopBean(i - 1, vettingStatus[i]));
                }

                for (CustomPopBean model : approvalStateList) {
                    if (model.getId() == requestApprovalStatus) {
                        model.setSelcet(true);
                        break;
                    }
                }

                new CustomPopupWindow(R.string.approval_state, model -> {
                    requestApprovalStatus = model.getId();
                    requestBookStatus = 0;
                    requestOrderPayment = -1;
                    presenter.findDataByStatus(orderFlightAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                }, approvalStateList, context);


                break;

            // 支付状态
            case R.id.rl_payment_method:

                //初始化数据
                List<CustomPopBean> payStateList = new ArrayList<>();
                payStateList.add(new CustomPopBean(-1, "全部"));
                payStateList.add(new CustomPopBean(1, "公司支付"));
                payStateList.add(new CustomPopBean(2, "个人支付"));

                for (CustomPopBean model : payStateList) {
                    if (model.getId() == requestOrderPayment) {
                        model.setSelcet(true);
                        break;
                    }
                }


                // Same pattern as the other popups: the chosen payment code resets booking to 0
                // and approval to -1.
                new CustomPopupWindow(R.string.book_pay_status, model -> {
                    requestOrderPayment = model.getId();
                    requestBookStatus = 0;
                    requestApprovalStatus = -1;
                    presenter.findDataByStatus(orderFlightAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                }, payStateList, context);

                break;
        }
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading(int refreshType) {
        // Type 1 is a pull refresh and 2 is a load-more, and each stops its own indicator.
        if (refreshType == 1)
            swipeRefreshView.setRefreshing(false);
        else if (refreshType == 2)
            swipeRefreshView.setLoading(false);

        hideLoadingDialog();
    }

    @Override
    public void cancelOrder(String OrderID) {
        hideLoadingDialog();
        ToastUtils.showShort("订单取消成功");
        //将对应订单消除红点
        ThreadUtil.execute(() -> MarkTable.updateMark("5", OrderID));
        // After a cancel, clears the order's mark and reloads from page one.
        swipeRefreshView.setRefreshing(true);
        onRefresh(swipeRefreshView);
    }

    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        loadedKeyValue = keyValue;
        // Asks for page 1 with refresh type 1, which getOrderFlightSuccess treats as replacing the
        // list.
        presenter.getOrderFlight(1, 1, loadedKeyValue);

    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {

        // Assumes pages of 10 rows. For example, 20 loaded orders gives 20 / 10 + 1 = page 3.
        presenter.getOrderFlight(orderFlightAllList.size() / 10 + 1, 2, loadedKeyValue);
    }

    @Override
    public void getOrderFlightSuccess(int refreshType, List<OrderFlightBean> orderFlightListNew) {
        hideLoadingDialog();
        isNetworkLoaded = true;
        List<OrderFlightBean> orderFlights = new ArrayList<>();
        //刷新
        if (refreshType == 1) {

            swipeRefreshView.setRefreshing(false);
            // A refresh keeps only the new rows. A load-more puts the existing rows before the new
            // ones.
            orderFlights.addAll(orderFlightListNew);
            swipeRefreshView.setLoadPageSize(1);
        }
        //加载
        else if (refreshType == 2) {
            swipeRefreshView.setLoading(false);
            orderFlights.addAll(orderFlightAllList);
            orderFlights.addAll(orderFlightListNew);
            // A page of fewer than 10 rows, for example 7, is taken as the last one. The page-size
            // flag is then set to -1 and a bottom-of-list toast is shown.
            if (orderFlightListNew.size() < 10) {
                ToastUtils.showShort(R.string.show_bottom);
                swipeRefreshView.setLoadPageSize(-1);
            }
        }

        // Rebuilds the list in place. distinct keeps the first order with each OrderID, so on
        // load-more an existing row wins over a repeat from the new page. Observable.from runs
        // synchronously here, so the list is complete before filtering.
        orderFlightAllList.clear();

        Observable.from(orderFlights).distinct(hotelBean -> hotelBean.OrderID).subscribe(hotelBean -> {
            orderFlightAllList.add(hotelBean);
        });

        // After every network result the filters go back to their defaults, even if another filter
        // was chosen before.
        requestBookStatus = 0;
        requestApprovalStatus = -1;
        requestOrderPayment = -1;
        presenter.findDataByStatus(orderFlightAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
    }

    @Override
    public void refreshUI(List<OrderFlightBean> screenlist) {

        // Replaces the contents in place because the adapter holds this instance.
        orderFlightScreenList.clear();
        orderFlightScreenList.addAll(screenlist);
        Log.i("123", "orderFlightScreenList=" + orderFlightScreenList.size());
        if (orderFlightScreenList != null) {
            if (mAdapter != null) {
                mAdapter.updateDataList(orderFlightScreenList);
            } else {
                // The adapter gets the handler so it can post cancel requests.
                mAdapter = new OrderFlightListAdapter(orderFlightScreenList, context, handler);
                lvOrderFlight.setAdapter(mAdapter);
            }
            // Shows the empty text when no row matches the filters.
            setVisiblityForTvNone(orderFlightScreenList.size() == 0, R.string.no_order_flight);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String OrderId = (String) msg.obj;
                    int PreorderStatus = msg.arg1;

                    presenter.cancelFlightOrder(OrderId, PreorderStatus);
            }

        }
    };
}
