/*
 * Shows a swipe-to-refresh list of approval records for international flight orders, requesting
 * vetting status 1 or -2 depending on the boolean passed to newInstance. onResume starts a refresh
 * only when the host activity's isUpdateWhenShow flag is set; initData sets that flag and onResume
 * clears it. onRefresh fetches page 1 and onLoadMore fetches the next page. Both end in refreshUI,
 * which refills intlFlightList, feeds the adapter, toggles the empty view and, for the isFlag
 * list, reports the server's total to the host. Tapping a row clears its new mark and opens the
 * order note screen.
 */
package com.zenvevan.melvelin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.activity.approval.ApprovalIntlFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderIntlFlightNoteActivity;
import com.zenvevan.melvelin.adapter.ApprovalIntlFlightListAdapter;
import com.zenvevan.melvelin.api.ApprovalGetListApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseFragment;
import com.zenvevan.melvelin.bean.VettingAllBean;
import com.zenvevan.melvelin.bean.VettingBean;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.network.ThreadUtil;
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
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * (等待)审批(国际)机票
 */
public class ApprovalIntlFlightFragment extends BaseFragment implements View.OnClickListener,SwipeRefreshView.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the flag that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "isFlag";

    @BindView(R.id.activity_flight_list)
    ListView lvFlight;
    private ApprovalIntlFlightListAdapter approvalFlightAdapter;
    /**
     * Backing list shared by the adapter, the click handler and the paging math; refreshUI clears
     * and refills this same instance rather than assigning a new one.
     */
    List<VettingBean> intlFlightList;

    private boolean isFlag;//true-待审批 false-已审批

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.swipeLayout)
    SwipeRefreshView swipeRefreshLayout;
    /**
     * Total count from the latest successful response, reported to the host only when isFlag is
     * true.
     */
    int totalRecords;

    @BindView(R.id.tv_none)
    TextView tvNone;
    private View view;

    public ApprovalIntlFlightFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the flag through arguments lets it survive when the system recreates the fragment,
     * because onCreate reads it from there rather than from a constructor.
     */
    public static ApprovalIntlFlightFragment newInstance(boolean isFlag) {
        ApprovalIntlFlightFragment fragment = new ApprovalIntlFlightFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments isFlag stays false, so the fragment requests status -2.
        if (getArguments() != null) {
            isFlag = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_approval_flight, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshLayout.setOnRefreshListener(this);
        // throttleFirst passes the first click and drops further clicks for 2 seconds, so a double
        // tap opens the note screen once.
        RxAdapterView.itemClicks(lvFlight).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                // Ignores a position past the end of the list, for example a click delivered after
                // a refresh shrank it.
                if (intlFlightList.size() > position) {
                    VettingBean flightOrderBean = intlFlightList.get(position);
                    // Clearing IsNew before redrawing removes the new marker at once, while the
                    // stored mark is updated on a worker thread so the UI thread does not wait for
                    // it.
                    if (flightOrderBean.IsNew) {
                        flightOrderBean.IsNew = false;
                        approvalFlightAdapter.updateData(intlFlightList);
                        //异步更新标记
                        ThreadUtil.execute(() -> MarkTable.updateMark("10", flightOrderBean.OrderID));
                    }
                    Intent intent = new Intent(getActivity(), OrderIntlFlightNoteActivity.class);
                    intent.putExtra("IntlFlightOrderID", flightOrderBean.OrderID);
                    intent.putExtra("fromType", 4);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        MyLog.i("123","等待审批="+isFlag);
        intlFlightList = new ArrayList<>();
        ((ApprovalIntlFlightListActivity)getActivity()).isUpdateWhenShow = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener because refreshUI calls it for the isFlag list;
        // attaching to any other context fails at once.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ApprovalIntlFlightListActivity homeActivity = (ApprovalIntlFlightListActivity)getActivity();
        MyLog.i("123",homeActivity.isUpdateWhenShow+"=等待审批=="+isFlag);
        // The flag is cleared before refreshing, so later resumes, such as returning from the note
        // screen, do not reload unless the flag is set again; a hidden fragment skips the load and
        // leaves the flag set.
        if (homeActivity.isUpdateWhenShow && !isHidden()) {
            homeActivity.isUpdateWhenShow = false;
            swipeRefreshLayout.setRefreshing(true);
            onRefresh(swipeRefreshLayout);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        Map<String, Object> map = new LinkedHashMap<>();
        // A refresh always starts from the first page and replaces the whole list.
        map.put("pageIndex", 1);
        map.put("businesstype", 4);
        // Same mapping as in onLoadMore: 1 when isFlag is true, -2 when false.
        map.put("vettingstatus", !isFlag? -2 : 1);
        ApprovalGetListApi getListApi = new ApprovalGetListApi(map, isFlag, "2");
        getListApi.setOnNextListener(new HttpOnNextListener<VettingAllBean>() {
            @Override
            public void onSuccess(VettingAllBean resultData, String mothead) {
                MyLog.i("123","审批机票数="+resultData.vettingDtoList.size());
                totalRecords = resultData.TotalRecords;
                swipeRefreshLayout.setRefreshing(false);
                // Restores the load page size to 1 after onLoadMore may have set it to -1 on a
                // short page.
                swipeRefreshLayout.setLoadPageSize(1);
                refreshUI(resultData.vettingDtoList);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                refreshView.setRefreshing(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        getListApi.startRequest(getActivity());
    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        Map<String, Object> map = new LinkedHashMap<>();
        // The page number is derived from the rows already held, assuming 10 per page: 20 rows
        // give page 3, and 25 rows also give page 3 because of integer division.
        map.put("pageIndex", intlFlightList.size() / 10 + 1);
        map.put("businesstype", 4);
        map.put("vettingstatus", isFlag? 1 : -2);
        ApprovalGetListApi getListApi = new ApprovalGetListApi(map, isFlag, "2");
        getListApi.setOnNextListener(new HttpOnNextListener<VettingAllBean>() {
            @Override
            public void onSuccess(VettingAllBean resultData, String mothead) {
                swipeRefreshLayout.setLoading(false);
                // A page with fewer than 10 rows is taken as the last one: a toast is shown and
                // the load page size becomes -1.
                if (resultData.vettingDtoList.size() < 10) {
                    ToastUtils.showShort(R.string.show_bottom);
                    swipeRefreshLayout.setLoadPageSize(-1);
                }
                totalRecords = resultData.TotalRecords;
                List<VettingBean> flightOrderBeen = new ArrayList<>();
                // New rows are appended, then the whole list goes through distinct on OrderID so
                // an order repeated across pages is kept once, at its first position; refreshUI
                // then refills intlFlightList from this deduplicated copy.
                intlFlightList.addAll(resultData.vettingDtoList);
                Observable.from(intlFlightList).distinct(new Func1<VettingBean, Object>() {
                    @Override
                    public Object call(VettingBean flightOrderBean) {
                        return flightOrderBean.OrderID;
                    }
                }).subscribe(new Action1<VettingBean>() {
                    @Override
                    public void call(VettingBean flightOrderBean) {
                        flightOrderBeen.add(flightOrderBean);
                    }
                });
                refreshUI(flightOrderBeen);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                swipeRefreshLayout.setLoading(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        getListApi.startRequest(getActivity());
    }

    /**
     * Callers pass a list other than intlFlightList, because clearing intlFlightList first would
     * also empty the input before addAll.
     */
    public void refreshUI(List<VettingBean> screenList) {
        if (intlFlightList == null) {
            intlFlightList = new ArrayList<>();
        } else {
            intlFlightList.clear();
        }
        intlFlightList.addAll(screenList);
        // The adapter is created on the first result and only updated afterwards, so the ListView
        // receives its adapter once.
        if (approvalFlightAdapter != null) {
            approvalFlightAdapter.updateData(intlFlightList);
        } else {
            approvalFlightAdapter = new ApprovalIntlFlightListAdapter(intlFlightList, getActivity());
            lvFlight.setAdapter(approvalFlightAdapter);
        }
        // Only the isFlag list reports its total; a response with TotalRecords 12 passes 12 to the
        // host's setApprovalWait.
        if(isFlag)
            mListener.setApprovalWait(totalRecords);
        // The empty-state text shows only when no rows remain.
        tvNone.setVisibility(intlFlightList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the host activity to receive the total record count of the isFlag list.
     */
    public interface OnFragmentInteractionListener {
        void setApprovalWait(int totalRecords);
    }
}
