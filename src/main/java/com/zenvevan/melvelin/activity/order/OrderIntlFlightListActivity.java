/*
 * Shows a pull-to-refresh list of international flight orders, loaded page by page through the
 * presenter and narrowed on the device by three filters. Each loaded page reaches
 * getOrderFlightSuccess, which merges it into orderFlightAllList, drops repeated OrderIDs, resets
 * the filters and asks the presenter to filter that full list. refreshUI copies a filtered result
 * into orderFlightScreenList, which backs the ListView and which row taps index into. Each filter
 * popup sets one filter and resets the other two before filtering again. The adapter can ask for a
 * cancellation through the handler, and cancelOrder then reloads from page one.
 */
package com.zenvevan.melvelin.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.activity.intlflight.IntlFlightSubmitActivity;
import com.zenvevan.melvelin.adapter.OrderIntlFlightListAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.OrderIntlFlightBean;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.interfaces.IOrderIntlFlightView;
import com.zenvevan.melvelin.network.ThreadUtil;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.presenter.OrderIntlFlightPresenter;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 国际机票订单列表
 */
public class OrderIntlFlightListActivity extends BaseActivity<IOrderIntlFlightView, OrderIntlFlightPresenter> implements View.OnClickListener, SwipeRefreshView.OnRefreshListener, IOrderIntlFlightView {
    @BindView(R.id.lv_order_list)
    ListView lvOrderFlight;
    @BindView(R.id.refresh_view)
    SwipeRefreshView swipeRefreshView;

    //预定状态
    @BindView(R.id.tv_book_status)
    TextView tvBookStatus;
    @BindView(R.id.rl_book_status)
    RelativeLayout rlBookStatus;
    //审批状态
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.rl_approval_status)
    RelativeLayout rlApprovalStatus;
    //支付方式
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.rl_payment_method)
    RelativeLayout rlPaymentMethod;

    //所有订单
    private List<OrderIntlFlightBean> orderFlightAllList;
    //筛选订单
    private List<OrderIntlFlightBean> orderFlightScreenList;
    /**
     * Created on the first refreshUI call and reused after that through updateDataList.
     */
    private OrderIntlFlightListAdapter mAdapter;

    private String keyValue; //搜索关键词
    //筛选状态
    private int requestBookStatus;
    /**
     * The defaults are book 0 and approval and payment -1; these ids match the first entry of each
     * popup list built in onClick.
     */
    private int requestApprovalStatus;
    private int requestOrderPayment;

    @Override
    protected OrderIntlFlightPresenter createPresenter() {
        // The presenter field is assigned here as well as returned.
        presenter = new OrderIntlFlightPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_intlflight_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.intlflight_order);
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

        // throttleFirst keeps the first tap and ignores further taps for 2 seconds, so a quick
        // double tap opens only one screen.
        RxAdapterView.itemClicks(lvOrderFlight)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(position -> {
                    // The position indexes the filtered list, not the full one; the size check
                    // skips taps that no longer match a row.
                    if (orderFlightScreenList.size() > position) {
                        OrderIntlFlightBean flightOrderBean = orderFlightScreenList.get(position);

                        // The new flag is cleared in memory and redrawn at once, while the stored
                        // mark for this OrderID is updated off the UI thread through ThreadUtil.
                        if (flightOrderBean.IsNew) {
                            orderFlightScreenList.get(position).IsNew = false;
                            mAdapter.updateDataList(orderFlightScreenList);

                            ThreadUtil.execute(() -> MarkTable.updateMark("9", flightOrderBean.OrderID));
                        }

                        // Orders with StatusId 8 open the submit screen and return; every other
                        // status opens the note screen with fromType 7.
                        if (flightOrderBean.StatusId == 8) {
                            Intent intent = new Intent(context, IntlFlightSubmitActivity.class);//文件提交
                            intent.putExtra("OrderID", flightOrderBean.OrderID);
                            startActivity(intent);
                            return;
                        } else {
                            Intent intent = new Intent(context, OrderIntlFlightNoteActivity.class);
                            intent.putExtra("IntlFlightOrderID", flightOrderBean.OrderID);
                            intent.putExtra("fromType", 7);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void doBusiness() {
        // Both lists must exist before any result or tap arrives, because refreshUI, the click
        // handler and onLoadMore use them without null checks.
        requestBookStatus = 0;
        requestApprovalStatus = -1;
        requestOrderPayment = -1;
        orderFlightAllList = new ArrayList<>();
        orderFlightScreenList = new ArrayList<>();
    }


    /**
     * Only the first onResume loads data while this stays false; it is public, so setting it back
     * to true forces a reload on the next resume.
     */
    public boolean isUpdateWhenShow = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            // The spinner is shown by hand and onRefresh is called directly to request page 1.
            swipeRefreshView.setRefreshing(true);
            onRefresh(swipeRefreshView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_book_status://预定状态
                List<CustomPopBean> bookStateList = new ArrayList<>();
                String[] orderStatus = getResources().getStringArray(R.array.status_flight);
                // Ids are the array indexes, so book status 0 is the first string in the array.
                for (int i = 0; i < orderStatus.length; i++) {
                    bookStateList.add(new CustomPopBean(i, orderStatus[i]));
                }
                // Marks the entry matching the current filter as selected; ids are distinct, so
                // the loop stops at the first match.
                for (CustomPopBean model : bookStateList) {
                    if (model.getId() == requestBookStatus) {
                        model.setSelcet(true);
                        break;
                    }
                }
                // Choosing a book status resets approval and payment to their defaults, so only
                // one filter is ever active at a time.
                new CustomPopupWindow(R.string.book_status, model -> {
                    requestBookStatus = model.getId();
                    requestApprovalStatus = -1;
                    requestOrderPayment = -1;
                    presenter.findDataByStatus(orderFlightAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                }, bookStateList, context);
                break;

            case R.id.rl_approval_status://审批状态
                List<CustomPopBean> approvalStateList = new ArrayList<>();
                String[] vettingStatus = getResources().getStringArray(R.array.vetting_status);
                for (int i = 0; i < vettingStatus.length; i++) {
                    // Ids are shifted by one: index 0 gets -1 and index 1 gets 0, so the first
                    // entry matches the default -1.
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

            case R.id.rl_payment_method://支付方式
                List<CustomPopBean> payStateList = new ArrayList<>();
                // Payment ids are fixed at -1, 1 and 2; -1 matches the default and shows every
                // order.
                payStateList.add(new CustomPopBean(-1, "全部"));
                payStateList.add(new CustomPopBean(1, "公司支付"));
                payStateList.add(new CustomPopBean(2, "个人支付"));
                for (CustomPopBean model : payStateList) {
                    if (model.getId() == requestOrderPayment) {
                        model.setSelcet(true);
                        break;
                    }
                }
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
        // Type 1 is a pull refresh and type 2 a load-more, matching the second argument passed by
        // onRefresh and onLoadMore.
        if (refreshType == 1) {
            swipeRefreshView.setRefreshing(false);
        } else if (refreshType == 2) {
            swipeRefreshView.setLoading(false);
        }
        hideLoadingDialog();
    }

    @Override
    public void cancelOrder(String OrderID) {
        hideLoadingDialog();//消失掉dialog
        ToastUtils.showShort("订单取消成功");
        // A cancelled order also gets its stored mark updated, and the list then reloads from page
        // 1.
        ThreadUtil.execute(() -> MarkTable.updateMark("9", OrderID));
        //刷新
        swipeRefreshView.setRefreshing(true);
        onRefresh(swipeRefreshView);
    }

    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        presenter.getOrderIntlFlight(1, 1, keyValue);
    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        // The page number comes from the orders already loaded at 10 per page: 25 orders give 25 /
        // 10 + 1 = 3, and 20 orders also give 3.
        presenter.getOrderIntlFlight(orderFlightAllList.size() / 10 + 1, 2, keyValue);
    }

    @Override
    public void getOrderFlightSuccess(int refreshType, List<OrderIntlFlightBean> orderFlightListNew) {
        hideLoadingDialog();
        // A refresh keeps only the new page, while a load-more puts the new page after the orders
        // already held.
        List<OrderIntlFlightBean> orderFlights = new ArrayList<>();
        if (refreshType == 1) {// 刷新
            swipeRefreshView.setRefreshing(false);
            orderFlights.addAll(orderFlightListNew);
            swipeRefreshView.setLoadPageSize(1);// 刷新成功之后重置上拉加载更多的状态
        } else if (refreshType == 2) {// 加载
            swipeRefreshView.setLoading(false);
            orderFlights.addAll(orderFlightAllList);
            orderFlights.addAll(orderFlightListNew);
            // A page shorter than 10 is taken as the end, so a toast is shown and load-more is
            // switched off with -1 until the next refresh sets 1.
            if (orderFlightListNew.size() < 10) {
                ToastUtils.showShort(R.string.show_bottom);
                swipeRefreshView.setLoadPageSize(-1);
            }
        }
        // The full list is rebuilt keeping the first order for each OrderID: held A, B plus page
        // B, C give A, B, C.
        orderFlightAllList.clear();
        Observable.from(orderFlights)
                .distinct(hotelBean -> hotelBean.OrderID)
                .subscribe(hotelBean -> orderFlightAllList.add(hotelBean));
        // Every load resets the filters to their defaults, so a filter chosen earlier is dropped
        // after a refresh or load-more.
        requestBookStatus = 0;
        requestApprovalStatus = -1;
        requestOrderPayment = -1;
        presenter.findDataByStatus(orderFlightAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
    }

    @Override
    public void refreshUI(List<OrderIntlFlightBean> screenlist) {
        // The list is refilled in place, so the object handed to the adapter when it was created
        // keeps the same identity.
        orderFlightScreenList.clear();
        orderFlightScreenList.addAll(screenlist);
        Log.i("123", "orderFlightScreenList=" + orderFlightScreenList.size());
        if (orderFlightScreenList != null) {
            if (mAdapter != null) {
                mAdapter.updateDataList(orderFlightScreenList);
            } else {
                mAdapter = new OrderIntlFlightListAdapter(orderFlightScreenList, context, handler);
                lvOrderFlight.setAdapter(mAdapter);
            }
            // Shows the empty message when no order passes the current filters.
            setVisiblityForTvNone(orderFlightScreenList.size() == 0, R.string.no_order_flight);
        }
    }

    /**
     * Passed to the adapter when it is created; message 1 carries the OrderID in obj and the
     * preorder status in arg1.
     */
    @SuppressLint("HandlerLeak") public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1://取消预定
                    String OrderId = (String) msg.obj;
                    int PreorderStatus = msg.arg1;
                    presenter.cancelFlightOrder(OrderId, PreorderStatus);
                    break;
            }
        }
    };
}
