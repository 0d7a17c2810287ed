/*
 * Shows a list of train orders, first filled from the local OrderTable and then replaced by pages
 * fetched through the presenter, with pull-to-refresh and load-more on the SwipeRefreshView. Every
 * cached or fetched list is stored in orderTrainAllList. The presenter filters it by book status,
 * approval status and train type, then calls back refreshUI, which copies the result into
 * orderTrainScreenList; that list backs the adapter and the item clicks. Popups on the two status
 * headers change one filter and reset the others to their defaults. The handler is given to the
 * adapter: a message with what 1 makes the presenter cancel an order, and cancelOrder then marks
 * it and reloads page 1.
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
import com.zenvevan.melvelin.adapter.OrderTrainListAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.OrderTrainBean;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.db.OrderTable;
import com.zenvevan.melvelin.interfaces.IOrderTrainView;
import com.zenvevan.melvelin.network.ThreadUtil;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.presenter.OrderTrainPresenter;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderTrainListActivity extends BaseActivity<IOrderTrainView, OrderTrainPresenter> implements
        View.OnClickListener, SwipeRefreshView.OnRefreshListener, IOrderTrainView {

    /**
     * While true, the next onResume starts a page-1 refresh and clears the flag, so the first
     * resume loads from the server. Because the field is public, setting it true again makes the
     * following resume reload.
     */
    public boolean isUpdateWhenShow = true;

    @BindView(R.id.lv_order_list)
    ListView lvOrderTrain;
    @BindView(R.id.refresh_view)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.tv_book_status)
    TextView tvBookStatus;
    @BindView(R.id.rl_book_status)
    RelativeLayout rlBookStatus;
    @BindView(R.id.tv_approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.rl_approval_status)
    RelativeLayout rlApprovalStatus;
    @BindView(R.id.tv_train_type)
    TextView tvTrainType;
    @BindView(R.id.rl_train_type)
    RelativeLayout rlTrainType;

    /**
     * Filter values passed to findDataByStatus. Book status defaults to 0 and the other two
     * default to -1, and every reset uses these same values.
     */
    private int requestApprovalStatus;//审批状态
    private int requestBookStatus;//订票状态
    private int requestTrainType;//类型
    /**
     * orderTrainScreenList is never replaced, only cleared and refilled in refreshUI, so the
     * instance handed to the adapter and read by item clicks stays current.
     */
    private List<OrderTrainBean> orderTrainAllList, orderTrainScreenList;//原始数据集合,筛选后的数据集合
    private OrderTrainListAdapter mAdapter;
    /**
     * Set by the first network success. After that the database result in doBusiness is dropped,
     * so a slow cache read cannot overwrite newer server data.
     */
    private boolean isNetworkLoaded;

    @Override
    protected OrderTrainPresenter createPresenter() {
        presenter = new OrderTrainPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_train_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.train_order);
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        rlBookStatus.setOnClickListener(this);
        rlApprovalStatus.setOnClickListener(this);
        rlTrainType.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);

        // Only the first click in each two-second window is taken, which stops a double tap from
        // opening the detail screen twice.
        RxAdapterView.itemClicks(lvOrderTrain)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(position -> {
                    // Guards against a position beyond the filtered list, which can shrink between
                    // render and click.
                    if (orderTrainScreenList.size() > position) {
                        OrderTrainBean zalraLioBean = orderTrainScreenList.get(position);
                        // The new flag is cleared in memory and the adapter redrawn at once. The
                        // stored mark (key "8" plus OrderID) is written on a background thread so
                        // the click does not wait on the database.
                        if (zalraLioBean.IsNew){
                            orderTrainScreenList.get(position).IsNew = false;
                            mAdapter.updateDataList(orderTrainScreenList);
                            ThreadUtil.execute(() -> MarkTable.updateMark("8", zalraLioBean.OrderID));
                        }
                        Intent intent = new Intent(context, OrderTrainNoteActivity.class);
                        intent.putExtra("ZalraLioID", zalraLioBean.OrderID);
                        intent.putExtra("fromType", 10);
                        startActivity(intent);
                    }
                });

    }

    @Override
    protected void doBusiness() {
        requestBookStatus = 0;
        requestApprovalStatus = -1;
        requestTrainType = -1;

        orderTrainAllList = new ArrayList<>();
        orderTrainScreenList = new ArrayList<>();

        // The cached query runs on the io scheduler and is delivered on the main thread, and the
        // result is kept in subscription. It can show cached orders before the network page
        // arrives.
        subscription = Observable.create(subscriber -> subscriber.onNext(OrderTable.queryOrderTrains()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    if (isNetworkLoaded) {
                        return;
                    }
                    orderTrainAllList = (List<OrderTrainBean>) beans;
                    //刷新UI
                    presenter.findDataByStatus(orderTrainAllList, requestBookStatus, requestApprovalStatus, requestTrainType);
                });
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // what 1 carries the order id as a String in obj, and is passed straight to
        // cancelZalraLio.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String OrderId = (String) msg.obj;
                    presenter.cancelZalraLio(OrderId);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (isUpdateWhenShow) {
            //立即设置刷新状态, 显示进度条
            isUpdateWhenShow = false;
            swipeRefreshView.setRefreshing(true);
            onRefresh(swipeRefreshView);
        }
    }

    /**
     * 控件点击事件
     * 1.预定状态
     * 2.审批状态
     */

    public void onClick(View v) {
        switch (v.getId()) {
            // 预定状态
            case R.id.rl_book_status:
                // 准备数据
                List<CustomPopBean> bookStateList = new ArrayList<CustomPopBean>();
                // Book-status option ids are the array indexes 0..n-1, so the default
                // requestBookStatus of 0 selects the first entry.
                String[] languages = getResources().getStringArray(R.array.status_train);
                for (int i = 0; i < languages.length; i++) {
                    bookStateList.add(new CustomPopBean(i, languages[i]));
                }
                // 设置选中
                for (CustomPopBean model : bookStateList) {
                    if (model.getId() == requestBookStatus) {
                        model.setSelcet(true);
                        break;
                    }
                }
                // 弹出选择框
                new CustomPopupWindow(R.string.book_status, model -> {
                    // Picking a book status resets approval and type to -1 and refilters the
                    // in-memory list without a network call.
                    requestBookStatus = model.getId();
                    requestApprovalStatus = -1;
                    requestTrainType = -1;
                    presenter.findDataByStatus(orderTrainAllList, requestBookStatus, requestApprovalStatus, requestTrainType);
                }, bookStateList, context);
                break;

            // 审批状态
            case R.id.rl_approval_status:
                // 准备数据
                List<CustomPopBean> approvalStateList = new ArrayList<CustomPopBean>();
                String[] vettingStatus = getResources().getStringArray(R.array.vetting_status);
                for (int i = 0; i < vettingStatus.length; i++) {
                    // Ids are shifted down by one, so a three-entry array gives ids -1, 0 and 1,
                    // and the default -1 selects the first entry.
                    approvalStateList.add(new CustomPopBean(i - 1, vettingStatus[i]));
                }
                // 设置选中
                for (CustomPopBean model : approvalStateList) {
                    if (model.getId() == requestApprovalStatus) {
                        model.setSelcet(true);
                        break;
                    }
                }
                // 弹出选择框
                new CustomPopupWindow(R.string.approval_state, model -> {
                    requestApprovalStatus = model.getId();
                    // Picking an approval status resets book status to its default 0.
                    requestBookStatus = 0;
                    requestTrainType = -1;
                    presenter.findDataByStatus(orderTrainAllList, requestBookStatus, requestApprovalStatus, requestTrainType);
                }, approvalStateList, context);
                break;
        }
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading(int refreshType) {
        // refreshType 1 is pull-to-refresh and 2 is load-more, matching the second argument of
        // getOrderTrain.
        if (refreshType == 1) {
            swipeRefreshView.setRefreshing(false);
        } else if (refreshType == 2) {
            swipeRefreshView.setLoading(false);
        }
        hideLoadingDialog();
    }

    @Override
    public void cancelOrder(String OrderID) {
        hideLoadingDialog();
        ToastUtils.showShort("订单取消成功");
        // After a successful cancel the order's mark is updated off the main thread, and page 1 is
        // reloaded so the list shows the new state.
        ThreadUtil.execute(() -> MarkTable.updateMark("8", OrderID));
        swipeRefreshView.setRefreshing(true);
        onRefresh(swipeRefreshView);
    }

    /**
     * 下拉刷新
     *
     * @param SwipeRefreshView
     */
    @Override
    public void onRefresh(SwipeRefreshView SwipeRefreshView) {
        // Always requests page 1 as a type-1 refresh; the result replaces the whole list in
        // getOrderTrainSuccess.
        presenter.getOrderTrain(1, 1);
    }

    /**
     * 上拉加载
     *
     * @param SwipeRefreshView
     */
    @Override
    public void onLoadMore(SwipeRefreshView SwipeRefreshView) {
        // The next page number comes from the loaded count with a page size of 10. For example, 23
        // orders give 23 / 10 + 1 = 3.
        presenter.getOrderTrain(orderTrainAllList.size() / 10 + 1, 2);
    }

    /**
     * 返回数据
     *
     * @param refreshType      刷新类型
     * @param orderTrainListNew 获取的数据
     */
    @Override
    public void getOrderTrainSuccess(int refreshType, List<OrderTrainBean> orderTrainListNew) {
        isNetworkLoaded = true;
        hideLoadingDialog();
        List<OrderTrainBean> orderTrains = new ArrayList<>();
        // A type-1 result replaces everything and sets the load page size to 1. A type-2 result
        // appends the new page to the existing orders.
        if (refreshType == 1) {
            swipeRefreshView.setRefreshing(false);
            orderTrains.addAll(orderTrainListNew);
            swipeRefreshView.setLoadPageSize(1);
        } else if (refreshType == 2) {
            swipeRefreshView.setLoading(false);
            //添加
            orderTrains.addAll(orderTrainAllList);
            orderTrains.addAll(orderTrainListNew);
            // A page with fewer than 10 rows is treated as the last one: a toast says the bottom
            // is reached and the load page size is set to -1.
            if (orderTrainListNew.size() < 10) {
                ToastUtils.showShort(R.string.show_bottom);
                swipeRefreshView.setLoadPageSize(-1);
            }
        }

        //过滤相同id,保留第一条
        orderTrainAllList.clear();
        // distinct keeps the first order per OrderID, so on load-more the rows already held win
        // over repeats in the new page. No scheduler is set, so the list is filled before the
        // filter call below.
        Observable.from(orderTrains).distinct(hotelBean -> hotelBean.OrderID)
                .subscribe(hotelBean -> orderTrainAllList.add(hotelBean));

        // Each network load resets all three filters to their defaults, so a filter chosen before
        // a refresh or load-more is dropped.
        requestBookStatus = 0;
        requestApprovalStatus = -1;
        requestTrainType = -1;

        presenter.findDataByStatus(orderTrainAllList, requestBookStatus, requestApprovalStatus, requestTrainType);
    }


    /**
     * 刷新UI
     */
    @Override
    public void refreshUI(List<OrderTrainBean> screenlist) {
        orderTrainScreenList.clear();
        orderTrainScreenList.addAll(screenlist);
        Log.i("123", "orderTrainScreenList=" + orderTrainScreenList.size());
        if (orderTrainScreenList != null) {
            if (mAdapter != null) {
                mAdapter.updateDataList(orderTrainScreenList);
            } else {
                // The adapter is built once, on the first refreshUI. Later results go through
                // updateDataList on the same list.
                mAdapter = new OrderTrainListAdapter(orderTrainScreenList, context, handler);
                lvOrderTrain.setAdapter(mAdapter);
            }
            // Shows the no-orders text when the filtered result has no rows.
            setVisiblityForTvNone(mAdapter.getCount() == 0, R.string.no_order_train);
        }
    }
}
