/*
 * Shows the flight refund order list, loaded page by page from the presenter and filtered by a
 * search keyword. A refresh (first show, search tap, pull-down, or after a cancel) asks for page 1
 * with refresh type 1, and pull-up asks for the next page with type 2. getOrderFlightSuccess
 * merges each result into orderFlightList, drops duplicate IDs and hands the list to the adapter.
 * The adapter posts message 1 through handler to cancel an order, and the presenter answers
 * through cancelOrder, which reloads the list. Tapping a row opens the refund detail page for that
 * order's ID.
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
import com.zenvevan.melvelin.adapter.OrderFlightRefundListAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AirRefundOrderFlightBean;
import com.zenvevan.melvelin.interfaces.IOrderFlightRefundView;
import com.zenvevan.melvelin.presenter.OrderFlightRefundPresenter;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 机票退票订单列表页面
 */
public class OrderFlightRefundListActivity extends BaseActivity<IOrderFlightRefundView, OrderFlightRefundPresenter>
        implements View.OnClickListener, SwipeRefreshView.OnRefreshListener, IOrderFlightRefundView {
    /**
     * Starts true, so the first onResume loads the list; onResume then clears it, so later resumes
     * keep the current list unless something sets it back to true.
     */
    public boolean isUpdateWhenShow = true;       // 在页面显示时刷新数据
    @BindView(R.id.tv_search)
    TextView tvSearch;                          // 搜索

    @BindView(R.id.refresh_view)
    SwipeRefreshView swipeRefreshView;            // 刷新
    @BindView(R.id.lv_order_list)
    ListView lvOrderFlight;                       // 列表
    @BindView(R.id.tv_book_status)
    TextView tvBookStatus;                        // 预定状态
    @BindView(R.id.rl_book_status)
    RelativeLayout rlBookStatus;                  // 预定状态
    @BindView(R.id.et_search)
    EditText etSearch;                            // 搜索框
    private List<AirRefundOrderFlightBean> orderFlightList;      // 列表数据
    private String keyValue;                    // 搜索关键字
    private String loadedKeyValue;              // 已加载列表所用的关键字
    private OrderFlightRefundListAdapter mAdapter;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:                         // 取消订单
                    presenter.cancelFlightOrder(msg.arg1);
                    break;
            }

        }
    };

    @Override
    protected OrderFlightRefundPresenter createPresenter() {
        presenter = new OrderFlightRefundPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.refund_order_activity_flight_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.flight_refund_order);
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        rlBookStatus.setOnClickListener(this);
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
                // Keeps the keyword in step with the box, so pull-to-refresh uses the typed text
                // even without tapping search.
                keyValue = s.toString();
            }
        });
        // throttleFirst drops further taps within 2 seconds of one that was handled, so a quick
        // double tap opens the detail page once.
        RxAdapterView.itemClicks(lvOrderFlight).throttleFirst(2, TimeUnit.SECONDS).subscribe(position -> {
            // Skips positions beyond the current data, for example a tap landing while the list is
            // being refilled.
            if (orderFlightList.size() > position) {
                AirRefundOrderFlightBean flightOrderBean = orderFlightList.get(position);
                // Clears the row's new marker and redraws before leaving, so the marker is gone
                // when the user returns.
                if (flightOrderBean.IsNew) {
                    orderFlightList.get(position).IsNew = false;
                    mAdapter.updateDataList(orderFlightList);
                }

                Intent intent = new Intent(context, OrderFlightRefundNoteActivity.class);
                intent.putExtra("ID", flightOrderBean.ID);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void doBusiness() {
        // Created empty here so onLoadMore and the success callback have a list to read before the
        // first response arrives.
        orderFlightList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            // Shows the spinner by hand because this refresh is started by code, not by a pull
            // gesture.
            swipeRefreshView.setRefreshing(true);
            onRefresh(swipeRefreshView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:                        //搜索
                keyValue = etSearch.getText().toString();
                swipeRefreshView.setRefreshing(true);
                onRefresh(swipeRefreshView);
                break;
        }
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading(int refreshType) {
        // Type 1 stops the pull-down spinner and type 2 stops the load-more footer; the loading
        // dialog is closed in both cases.
        if (refreshType == 1) {
            swipeRefreshView.setRefreshing(false);
        } else if (refreshType == 2) {
            swipeRefreshView.setLoading(false);
        }
        hideLoadingDialog();
    }

    @Override
    public void cancelOrder() {
        hideLoadingDialog();
        ToastUtils.showShort("订单取消成功");
        // Reloads from page 1 so the cancelled order shows its new state.
        swipeRefreshView.setRefreshing(true);
        onRefresh(swipeRefreshView);
    }

    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        // Saves the keyword used for page 1, so later pages follow the same search even if the box
        // text has changed since.
        loadedKeyValue = keyValue;
        presenter.getOrderFlight(1, 1, loadedKeyValue);
    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        // Works out the next page from the rows already held, with 10 rows per page: 20 rows give
        // 20 / 10 + 1 = page 3, and 23 rows also give page 3.
        presenter.getOrderFlight(orderFlightList.size() / 10 + 1, 2, loadedKeyValue);
    }

    @Override
    public void getOrderFlightSuccess(int refreshType, List<AirRefundOrderFlightBean> orderFlightListNew) {
        hideLoadingDialog();
        List<AirRefundOrderFlightBean> orderFlights = new ArrayList<>();
        // A refresh replaces the list and resets paging, while a load-more appends the new page to
        // the rows already shown.
        if (refreshType == 1) {      //下拉刷新,重置列表页数为1
            swipeRefreshView.setRefreshing(false);
            orderFlights.addAll(orderFlightListNew);
            swipeRefreshView.setLoadPageSize(1);
        } else if (refreshType == 2) {      //上拉加载
            swipeRefreshView.setLoading(false);
            orderFlights.addAll(orderFlightList);
            orderFlights.addAll(orderFlightListNew);
            // A page with fewer than 10 rows is taken as the last one, so paging is turned off
            // with -1 and the bottom-reached toast is shown.
            if (orderFlightListNew.size() < 10) {
                ToastUtils.showShort(R.string.show_bottom);
                swipeRefreshView.setLoadPageSize(-1);
            }
        }
        // The list is cleared and refilled in place, so the adapter keeps the same list object it
        // was built with.
        orderFlightList.clear();
        // distinct keeps the first row for each ID, so a row that shows up again on a later page
        // is not listed twice.
        Observable.from(orderFlights).distinct(hotelBean -> hotelBean.ID).subscribe(hotelBean -> orderFlightList.add(hotelBean));
        refreshUI(orderFlightList);
    }

    @Override
    public void refreshUI(List<AirRefundOrderFlightBean> screenlist) {
        Log.i("123", "orderFlightScreenList=" + orderFlightList.size());
        // The adapter is built on the first result and only updated after that. An empty list
        // shows the no-orders placeholder.
        if (orderFlightList != null) {
            if (mAdapter != null) {
                mAdapter.updateDataList(orderFlightList);
            } else {
                mAdapter = new OrderFlightRefundListAdapter(orderFlightList, context, handler);
                lvOrderFlight.setAdapter(mAdapter);
            }
            setVisiblityForTvNone(orderFlightList.size() == 0, R.string.no_order_flight);
        }
    }
}
