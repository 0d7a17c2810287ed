/*
 * Lists hotel orders, domestic or abroad according to the IsInternational extra, with three popup
 * filters (booking status, approval status, payment method), pull-to-refresh, paging and order
 * cancellation. doBusiness shows rows read from OrderTable on an IO thread, and onResume starts a
 * page-1 network load through the presenter. Each network page either replaces or extends
 * orderHotelAllList. Every data change passes the full list and the three filter values to
 * presenter.findDataByStatus, and refreshUI copies the list it is given into orderHotelScreenList,
 * which the adapter and the click handler share. handler is given to the adapter and turns a
 * what=1 message carrying an order ID into a cancel request.
 */
package com.zenvevan.melvelin.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.adapter.OrderHotelListAdapter;
import com.zenvevan.melvelin.api.OrderHotelCancelApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.OrderHotelBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.db.OrderTable;
import com.zenvevan.melvelin.interfaces.IOrderHotelView;
import com.zenvevan.melvelin.network.ThreadUtil;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.presenter.OrderHotelPresenter;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功    能:我的预订 --> 酒店订单
 */
public class OrderHotelListActivity extends BaseActivity<IOrderHotelView, OrderHotelPresenter>
        implements View.OnClickListener, IOrderHotelView, SwipeRefreshView.OnRefreshListener {

    private RelativeLayout rlBookStatus;
    private TextView tvBookStatus;
    private RelativeLayout rlApprovalStatus;
    private TextView tvApprovalStatus;
    private RelativeLayout rlPaymentMethod;
    private TextView tvPaymentMethod;
    private ListView lvHotelList;
    SwipeRefreshView swipeRefreshView;

    /**
     * Filter values sent to findDataByStatus. doBusiness sets the defaults: 0 for booking status
     * and -1 for the other two. Picking any filter in onClick resets the other two to these
     * defaults, so only one filter is active at a time.
     */
    private int requestBookStatus;
    //接口请求的审批状态
    private int requestApprovalStatus;
    //接口请求的支付方式
    private int requestOrderPayment;

    private OrderHotelListAdapter mAdapter;
    /**
     * Every order loaded so far, with duplicates by OrderID removed. Its size sets the page number
     * in onLoadMore.
     */
    private List<OrderHotelBean> orderHotelAllList;
    /**
     * The filtered rows now shown. It is the list handed to the adapter, so positions from item
     * clicks index into it.
     */
    private List<OrderHotelBean> orderHotelScreenList;

    /**
     * When true, the next onResume clears it and starts a page-1 refresh. It starts true, so the
     * first resume loads from the network.
     */
    public boolean isUpdateWhenShow = true;
    private boolean IsInternational;
    /**
     * Set once a network page arrives. After that, the database result from doBusiness is ignored
     * so it cannot overwrite network data.
     */
    private boolean isNetworkLoaded;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_hotel_list;
    }

    @Override
    protected void initActionBar() {
        IsInternational = getIntent().getBooleanExtra("IsInternational", false);
        //标题
        setActionbarTitle(IsInternational ? R.string.abroad_hotel_order : R.string.home_hotel_order);
        //右菜单
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected OrderHotelPresenter createPresenter() {
        presenter = new OrderHotelPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        //预定状态
        rlBookStatus = (RelativeLayout) findViewById(R.id.rl_book_status);
        tvBookStatus = (TextView) findViewById(R.id.tv_book_status);
        //审批状态
        rlApprovalStatus = (RelativeLayout) findViewById(R.id.rl_approval_status);
        tvApprovalStatus = (TextView) findViewById(R.id.tv_approval_status);
        //支付方式
        rlPaymentMethod = (RelativeLayout) findViewById(R.id.rl_payment_method);
        tvPaymentMethod = (TextView) findViewById(R.id.tv_payment_method);

        lvHotelList = (ListView) findViewById(R.id.lv_order_hotel_list);

        swipeRefreshView = (SwipeRefreshView) findViewById(R.id.refresh_view);
    }

    @Override
    protected void setListener() {
        rlBookStatus.setOnClickListener(this);
        rlApprovalStatus.setOnClickListener(this);
        rlPaymentMethod.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);

        // Opens the detail screen for a tapped row. A row flagged IsNew is cleared in memory and
        // redrawn at once, while its stored mark is updated off the main thread through
        // ThreadUtil.
        Action1<Integer> action1Hotel = new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                // Ignores a position that does not fall inside the current filtered list.
                if (orderHotelScreenList.size() <= position)
                    return;

                final OrderHotelBean orderBean = orderHotelScreenList.get(position);
                if (orderBean.IsNew) {
                    orderHotelScreenList.get(position).IsNew = false;
                    mAdapter.updateData(orderHotelScreenList);
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            MarkTable.updateMark("6", orderBean.OrderID);
                        }
                    });
                }
                Intent intent = new Intent(context, OrderHotelNoteActivity.class);
                intent.putExtra("HotelOrderID", orderHotelScreenList.get(position).OrderID);
                intent.putExtra("fromType", 8);
                startActivity(intent);

            }
        };
        // throttleFirst passes the first click and drops any others in the next 2 seconds, so a
        // double tap opens only one detail screen.
        RxAdapterView.itemClicks(lvHotelList)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(action1Hotel);
    }

    @Override
    protected void doBusiness() {
        //动态加载 预定状态
        requestBookStatus = 0;
        requestApprovalStatus = -1;
        requestOrderPayment = -1;

        orderHotelAllList = new ArrayList<>();
        orderHotelScreenList = new ArrayList<>();

        // Reads stored orders for the same domestic/abroad flag from OrderTable on an IO thread,
        // then filters them on the main thread. The subscription is kept in the inherited field.
        subscription = Observable.create(new Observable.OnSubscribe<List<OrderHotelBean>>() {
            @Override
            public void call(Subscriber<? super List<OrderHotelBean>> subscriber) {
                subscriber.onNext(OrderTable.queryOrderHotels(IsInternational));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object beans) {
                        if (isNetworkLoaded)
                            return;
                        orderHotelAllList = (List<OrderHotelBean>) beans;
                        presenter.findDataByStatus(orderHotelAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                    }
                });

        Intent intent = this.getIntent();
        boolean isJump = intent.getBooleanExtra("isJumpHotel", false);
        String OrderID = intent.getStringExtra("HotelOrderID");

        // When launched with isJumpHotel, goes straight on to the detail screen for the given
        // HotelOrderID, opened on top of this list.
        if (isJump) {
            Intent intent1 = new Intent(context, OrderHotelNoteActivity.class);
            intent1.putExtra("HotelOrderID", OrderID);
            intent1.putExtra("fromType", 8);
            startActivity(intent1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            swipeRefreshView.setRefreshing(true);
            onRefresh(swipeRefreshView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //预定状态
            case R.id.rl_book_status:
                List<CustomPopBean> bookStateList = new ArrayList<>();
                String[] orderStatusName = getResources().getStringArray(R.array.status_hotel);
                int[] orderStatusId = getResources().getIntArray(R.array.status_hotel_id);

                for (int i = 0; i < orderStatusName.length; i++) {
                    bookStateList.add(new CustomPopBean(orderStatusId[i], orderStatusName[i]));
                }
                // Marks the entry whose id equals the current filter value as selected, so the
                // popup opens with it checked. The loop stops at the first match.
                for (CustomPopBean model : bookStateList) {
                    if (model.getId() == requestBookStatus) {
                        model.setSelcet(true);
                        break;
                    }
                }

                new CustomPopupWindow(R.string.book_status, new CustomPopupWindow.PopListener() {
                    @Override
                    public void onSelect(CustomPopBean model) {
                        requestBookStatus = model.getId();

                        // Choosing a booking status resets the other two filters to their
                        // defaults. It then re-filters the orders already loaded, without a
                        // network request.
                        requestApprovalStatus = -1;
                        requestOrderPayment = -1;
                        presenter.findDataByStatus(orderHotelAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                    }
                }, bookStateList, context);
                break;

            //审批状态
            case R.id.rl_approval_status:
                List<CustomPopBean> approvalStateList = new ArrayList<>();
                String[] vettingStatus = getResources().getStringArray(R.array.vetting_status);

                for (int i = 0; i < vettingStatus.length; i++) {
                    // An approval id is the array index minus one, so the first entry gets -1,
                    // which matches the default requestApprovalStatus. For example, index 2 maps
                    // to id 1.
                    approvalStateList.add(new CustomPopBean(i - 1, vettingStatus[i]));
                }
                for (CustomPopBean model : approvalStateList) {
                    if (model.getId() == requestApprovalStatus) {
                        model.setSelcet(true);
                        break;
                    }
                }

                new CustomPopupWindow(R.string.approval_state, new CustomPopupWindow.PopListener() {
                    @Override
                    public void onSelect(CustomPopBean model) {
                        requestApprovalStatus = model.getId();
                        requestBookStatus = 0;
                        requestOrderPayment = -1;
                        presenter.findDataByStatus(orderHotelAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                    }
                }, approvalStateList, context);
                break;

            //支付方式
            case R.id.rl_payment_method:
                List<CustomPopBean> payStateList = new ArrayList<>();

                // Payment ids are fixed here: -1 for the 全部 entry, which matches the default, then
                // 1 and 2.
                payStateList.add(new CustomPopBean(-1, "全部"));
                payStateList.add(new CustomPopBean(1, "公司支付"));
                payStateList.add(new CustomPopBean(2, "个人支付"));

                for (CustomPopBean model : payStateList) {
                    if (model.getId() == requestOrderPayment) {
                        model.setSelcet(true);
                        break;
                    }
                }

                new CustomPopupWindow(R.string.book_pay_status, new CustomPopupWindow.PopListener() {
                    @Override
                    public void onSelect(CustomPopBean model) {
                        requestOrderPayment = model.getId();
                        requestBookStatus = 0;
                        requestApprovalStatus = -1;
                        presenter.findDataByStatus(orderHotelAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
                    }
                }, payStateList, context);
                break;
        }
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        this.showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading(int refreshType) {
        this.hideLoadingDialog();
        // refreshType 1 ends the pull-down spinner and 2 ends the load-more footer. Any other
        // value only closes the dialog.
        if (refreshType == 1) {
            swipeRefreshView.setRefreshing(false);
        } else if (refreshType == 2) {
            swipeRefreshView.setLoading(false);
        }
    }

    /**
     * Always asks for page 1 with refreshType 1, so getOrderHotelSuccess replaces the list instead
     * of appending to it.
     */
    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        //RefreshType= 1 代表下拉刷新 =2 代表上啦加载
        presenter.getOrderHotel(1, 1, IsInternational);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        // The page size is taken as 10, so the next page is size/10 + 1. With 20 orders this gives
        // page 3. With 25 orders it also gives page 3, re-fetching a partly loaded page; the
        // OrderID dedup in getOrderHotelSuccess drops the overlap.
        int requestPageIndex = orderHotelAllList.size() / 10 + 1;
        presenter.getOrderHotel(requestPageIndex, 2, IsInternational);
    }

    /**
     * 获取酒店网络请求数据：酒店订单列表 数据： orderHotelAllList
     *
     */
    @Override
    public void getOrderHotelSuccess(int refreshType, List<OrderHotelBean> orderBeanListNew) {
        this.hideLoadingDialog();
        isNetworkLoaded = true;

        // Builds the merged list in a separate list first, because orderHotelAllList is cleared
        // below. A refresh uses only the new page, while load more appends the new page to the
        // current orders.
        final List<OrderHotelBean> orderHotelBeanList = new ArrayList<>();
        if (refreshType == 1) {
            swipeRefreshView.setRefreshing(false);
            swipeRefreshView.setLoadPageSize(1);//从第2页开始
            orderHotelBeanList.addAll(orderBeanListNew);
        } else if (refreshType == 2) {
            swipeRefreshView.setLoading(false);
            orderHotelBeanList.addAll(orderHotelAllList);
            orderHotelBeanList.addAll(orderBeanListNew);

            // A page with fewer than 10 orders is treated as the end of the list, and the user is
            // shown the bottom-reached toast.
            if (orderBeanListNew.size() < 10) {
                ToastUtils.showShort(R.string.show_bottom);
                swipeRefreshView.setLoadPageSize(-1);
            }
        }
        orderHotelAllList.clear();
        // distinct keeps the first order seen for each OrderID, so on load more the copy already
        // held wins over a duplicate on the new page. Observable.from emits on this thread with no
        // scheduler, so the list is complete before findDataByStatus runs.
        Observable.from(orderHotelBeanList)
                .distinct(new Func1<OrderHotelBean, Object>() {
                    @Override
                    public String call(OrderHotelBean hotelBean) {
                        return hotelBean.OrderID;
                    }
                })
                .subscribe(new Action1<OrderHotelBean>() {
                    @Override
                    public void call(OrderHotelBean hotelBean) {
                        orderHotelAllList.add(hotelBean);
                    }
                });

        MyLog.i("123", "orderHotelAllList=" + orderHotelAllList.size());
        presenter.findDataByStatus(orderHotelAllList, requestBookStatus, requestApprovalStatus, requestOrderPayment);
    }

    /**
     * 刷新UI控件
     */
    @Override
    public void refreshUI(List<OrderHotelBean> orderScreenList) {
        // Copies into the existing list instead of replacing it, so the list passed to the adapter
        // and read by the click handler stays the same object.
        orderHotelScreenList.clear();
        orderHotelScreenList.addAll(orderScreenList);
        if (orderHotelScreenList != null) {
            if (mAdapter != null) {
                mAdapter.updateData(orderHotelScreenList);
            } else {
                // The adapter is created on the first result and reused after that. It also
                // receives handler.
                mAdapter = new OrderHotelListAdapter(orderHotelScreenList, context, handler);
                lvHotelList.setAdapter(mAdapter);
            }
            // An empty filtered list shows the no-hotel-order message instead.
            setVisiblityForTvNone(orderHotelScreenList.size() == 0, R.string.no_order_hotel);
        }
    }

    /**
     * Messages with what 1 carry an order ID string in obj and start a cancel. Any other what
     * value is ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    final String OrderId = (String) msg.obj;
                    cancelOrder(OrderId);
                    break;

            }
        }
    };

    /**
     * 取消订单
     *
     * @param OrderID
     */
    private void cancelOrder(final String OrderID) {
        this.showLoadingDialog(R.string.loading_cancle_order, "orderHotelCancel");

        // LinkedHashMap keeps UserName before OrderID in the request parameters. The user name
        // comes from the stored login result.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("UserName", HSAppliction.getLoginResult().UserRealName);
        params.put("OrderID", OrderID);

        OrderHotelCancelApi api = new OrderHotelCancelApi(params);
        // On success, the order's mark is updated off the main thread and the list reloads from
        // page 1 so the new status shows. On failure, only the server message is shown and the
        // list is left as it is.
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                ToastUtils.showShort("订单取消成功");
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        MarkTable.updateMark("6", OrderID);
                    }
                });

                swipeRefreshView.setRefreshing(true);
                onRefresh(swipeRefreshView);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }
}
