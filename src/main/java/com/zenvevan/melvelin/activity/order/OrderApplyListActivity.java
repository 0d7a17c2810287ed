/*
 * Shows the current user's travel applications in a list that can be sorted by application time
 * and filtered by approval status. doBusiness first fills the list from the local database on a
 * background thread. onResume then starts a network refresh of page 1, and pull-up loading fetches
 * further pages; both pass through getOrderApplysSuccess, which merges and de-duplicates by
 * ApplicationID. applyAllList holds every loaded entry, while applyScreenList holds the filtered,
 * sorted subset that backs the adapter. refreshUI is the single place that turns a list into what
 * the screen shows.
 */
package com.zenvevan.melvelin.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.adapter.OrderApplyListAdapter;
import com.zenvevan.melvelin.api.OrderApplyApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.OrderApplyBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.db.OrderTable;
import com.zenvevan.melvelin.network.ThreadUtil;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.util.SortHelper;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.Collections;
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
 * Description：出差申请单列表
 */

public class OrderApplyListActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshView.OnRefreshListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.ll_request_time)
    LinearLayout llRequestTime;
    @BindView(R.id.tv_request_time)
    TextView tvRequestTime;
    @BindView(R.id.ll_request_status)
    LinearLayout llRequestStatus;
    @BindView(R.id.tv_request_status)
    TextView tvRequestStatus;
    @BindView(R.id.lv_apply_list)
    ListView lvApply;

    // 排序状态(注意：该值只有1或者-1)
    private int sortByTimeFlag = 1;
    // 筛选审批状态
    private int requestApprovalStatus;
    // 出差申请单
    private List<OrderApplyBean> applyAllList;
    /**
     * Backs the adapter. It is created once and then cleared and refilled in place, so the adapter
     * and the click handler always index the same list instance.
     */
    private List<OrderApplyBean> applyScreenList;
    private OrderApplyListAdapter applicationAdapter;
    /**
     * Public so other code can set it to true and force a reload the next time this screen
     * resumes.
     */
    public boolean isUpdateWhenShow = true;// 判断页面是否进行数据刷新
    /**
     * Set by the first network result. After that, a late local database result is ignored so it
     * cannot overwrite newer server data.
     */
    private boolean isNetworkLoaded;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_apply_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.personal_apply);
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {
        tvRequestStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrows_down, 0);
    }

    @Override
    protected void setListener() {
        swipeRefreshView.setOnRefreshListener(this);
        llRequestTime.setOnClickListener(this);
        llRequestStatus.setOnClickListener(this);
        // throttleFirst keeps only the first click in each 2-second window, so a double tap opens
        // the detail screen only once.
        RxAdapterView.itemClicks(lvApply)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The click position is used as an index into applyScreenList, which
                        // matches the adapter's order because refreshUI hands the adapter that
                        // same list.
                        final OrderApplyBean bean = applyScreenList.get(integer);
                        // An unread item is marked read in memory and redrawn at once, while the
                        // mark is stored off the main thread so the database write does not block
                        // the click.
                        if (bean.IsNew) {
                            bean.IsNew = false;
                            applicationAdapter.updateData(applyScreenList);
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    MarkTable.updateMark("4", bean.ApplicationID);
                                }
                            });
                        }

                        // The detail screen receives the application id and the fixed source code
                        // 9.
                        Intent intent = new Intent(context, OrderApplyNoteActivity.class);
                        intent.putExtra("ApplicationID", bean.ApplicationID);
                        intent.putExtra("fromType", 9);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void doBusiness() {
        // Starts with an empty list so that onLoadMore can compute a page number even before any
        // data arrives; -1 in the status filter means all statuses.
        applyAllList = new ArrayList<>();
        requestApprovalStatus = -1;
        subscription = Observable.create(new Observable.OnSubscribe<List<OrderApplyBean>>() {
            @Override
            public void call(Subscriber<? super List<OrderApplyBean>> subscriber) {
                subscriber.onNext(OrderTable.queryOrderApplys());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<OrderApplyBean>>() {
                    @Override
                    public void call(List<OrderApplyBean> orderApplyBeanList) {
                        // If the network result has already arrived, the database result is
                        // dropped.
                        if (isNetworkLoaded)
                            return;
                        applyAllList = orderApplyBeanList;
                        refreshUI(applyAllList);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_request_time:
                sortByApplyTime();
                break;
            case R.id.ll_request_status:
                screenVettingState();
                break;
            default:
                break;
        }
    }

    /**
     * 按申请时间排序
     */
    private void sortByApplyTime() {
        // The flag only ever alternates between 1 and -1; for example, the first tap turns 1 into
        // -1 and shows the up arrow.
        sortByTimeFlag = -sortByTimeFlag;
        if (sortByTimeFlag == -1) {// 升序
            tvRequestTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_apply_up, 0);
        } else if (sortByTimeFlag == 1) {// 降序
            tvRequestTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_apply_down, 0);
        }

        // Before the first refreshUI there is nothing to sort. Later, the list is re-sorted in
        // place and the adapter only needs to be notified.
        if (applyScreenList != null && applicationAdapter != null) {
            Collections.sort(applyScreenList, SortHelper.sortApplyApplicationByTime(sortByTimeFlag));
            applicationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 审批状态筛选
     */
    private void screenVettingState() {//-1全部,0未审批,1申请中,3否决,5通过,8的申请单过期
        // The option list is rebuilt on every tap, and the entry whose id equals the current
        // filter is pre-selected. The ids are distinct, so the loop stops at the first match.
        final List<CustomPopBean> approvalStateList = new ArrayList<>();
        approvalStateList.add(new CustomPopBean(-1, R.string.apply_all, context));
        approvalStateList.add(new CustomPopBean(0, R.string.apply_approval_no, context));
        approvalStateList.add(new CustomPopBean(1, R.string.apply_approval_apply, context));
        approvalStateList.add(new CustomPopBean(3, R.string.apply_approval_veto, context));
        approvalStateList.add(new CustomPopBean(5, R.string.apply_approval_pass, context));
        approvalStateList.add(new CustomPopBean(8, R.string.apply_exexpired, context));
        for (CustomPopBean model : approvalStateList) {
            if (model.getId() == requestApprovalStatus) {
                model.setSelcet(true);
                break;
            }
        }
        new CustomPopupWindow(R.string.approval_state, new CustomPopupWindow.PopListener() {
            @Override
            public void onSelect(CustomPopBean model) {
                // Filtering always starts from applyAllList, so switching from one status to
                // another does not narrow an already filtered list. For example, choosing 5 keeps
                // only entries whose Status is 5.
                requestApprovalStatus = model.getId();
                if (requestApprovalStatus != -1) {
                    List<OrderApplyBean> screenList = new ArrayList<>();
                    for (OrderApplyBean bean : applyAllList) {
                        if (bean.Status == requestApprovalStatus) {
                            screenList.add(bean);
                        }
                    }

                    refreshUI(screenList);
                } else {
                    refreshUI(applyAllList);
                }
            }
        }, approvalStateList, context);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This refresh runs only once per true value of the flag, so returning to the screen does
        // not reload unless something sets the flag again.
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            swipeRefreshView.setRefreshing(true);
            onRefresh(swipeRefreshView);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        // A pull-down refresh always asks for page 1 with LastUpdateDate 0, and its result
        // replaces the loaded list (refreshType 1).
        int PageIndex = 1;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("UID", HSAppliction.getLoginResult().UID);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", PageIndex);
        OrderApplyApi api = new OrderApplyApi(params, PageIndex);
        api.setOnNextListener(new HttpOnNextListener<List<OrderApplyBean>>() {
            @Override
            public void onSuccess(List<OrderApplyBean> resultData, String mothead) {
                swipeRefreshView.setRefreshing(false);
                getOrderApplysSuccess(resultData, 1);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                swipeRefreshView.setRefreshing(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        // The page number is derived from how many entries are held, assuming pages of 10; for
        // example, 25 entries give 25 / 10 + 1 = 3.
        int PageIndex = applyAllList.size() / 10 + 1;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("UID", HSAppliction.getLoginResult().UID);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", PageIndex);
        OrderApplyApi api = new OrderApplyApi(params, PageIndex);
        api.setOnNextListener(new HttpOnNextListener<List<OrderApplyBean>>() {
            @Override
            public void onSuccess(List<OrderApplyBean> resultData, String mothead) {
                swipeRefreshView.setRefreshing(false);
                getOrderApplysSuccess(resultData, 2);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                swipeRefreshView.setRefreshing(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    /**
     * refreshType 1 replaces the loaded list with the response, and 2 appends the response to it.
     * Both paths then de-duplicate, reapply the current status filter, and redraw.
     */
    public void getOrderApplysSuccess(List<OrderApplyBean> orderApplyDtos, int refreshType) {
        isNetworkLoaded = true;
        List<OrderApplyBean> orderApplyDtoList = new ArrayList<>();
        if (refreshType == 1) {
            swipeRefreshView.setRefreshing(false);
            orderApplyDtoList.addAll(orderApplyDtos);
            // After a refresh the load page size is set to 1. It is set to -1 when a loaded page
            // comes back with fewer than 10 entries, which is also when the end-of-list toast
            // appears.
            swipeRefreshView.setLoadPageSize(1);
        } else if (refreshType == 2) {
            swipeRefreshView.setLoading(false);
            // The existing entries go first so that appended pages follow them in the merged list.
            orderApplyDtoList.addAll(applyAllList);
            orderApplyDtoList.addAll(orderApplyDtos);
            if (orderApplyDtos.size() < 10) {
                ToastUtils.showShort(R.string.show_bottom);
                swipeRefreshView.setLoadPageSize(-1);
            }
        }

        // Clearing is safe because orderApplyDtoList already holds every reference that must be
        // kept.
        applyAllList.clear();

        // distinct keeps the first entry seen for each ApplicationID, so an existing entry wins
        // over a duplicate in a new page. With no scheduler set, this runs synchronously and
        // applyAllList is complete before the filter below.
        Observable.from(orderApplyDtoList).distinct(new Func1<OrderApplyBean, String>() {
            @Override
            public String call(OrderApplyBean hotelBean) {
                return hotelBean.ApplicationID;
            }
        }).subscribe(new Action1<OrderApplyBean>() {
            @Override
            public void call(OrderApplyBean orderApplyDto) {
                applyAllList.add(orderApplyDto);
            }
        });

        // The status filter chosen in the popup is reapplied so that new data does not reset what
        // the user is viewing.
        List<OrderApplyBean> screenList = new ArrayList<>();
        for (OrderApplyBean bean : applyAllList) {
            if (requestApprovalStatus == -1 || bean.Status == requestApprovalStatus) {
                screenList.add(bean);
            }
        }
        refreshUI(screenList);
    }

    /**
     * Copies the given list into applyScreenList rather than keeping it, so a caller may pass
     * applyAllList itself. The copy is sorted in the current time order, and the adapter is
     * created only the first time.
     */
    public void refreshUI(List<OrderApplyBean> screenList) {
        if (applyScreenList == null) {
            applyScreenList = new ArrayList<>();
        } else {
            applyScreenList.clear();
        }
        applyScreenList.addAll(screenList);
        Collections.sort(applyScreenList, SortHelper.sortApplyApplicationByTime(sortByTimeFlag));

        if (applicationAdapter != null) {
            applicationAdapter.updateData(applyScreenList);
        } else {
            applicationAdapter = new OrderApplyListAdapter(applyScreenList, context);
            lvApply.setAdapter(applicationAdapter);
        }

        // Passes whether the list is empty together with the no-applications message, so an empty
        // filter result shows that text.
        setVisiblityForTvNone(applyScreenList.size() == 0, R.string.no_applytravel);
    }
}
