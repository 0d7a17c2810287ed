/*
 * Shows a pull-to-refresh, paged list of VettingBean entries loaded with ApprovalGetListApi, with
 * the query chosen by the isFlag argument. Tapping an entry opens OrderApplyNoteActivity. The host
 * must be an ApprovalApplyListActivity that implements OnFragmentInteractionListener. initData
 * sets the activity's isUpdateWhenShow flag, and onResume consumes it to start one refresh while
 * the fragment is visible. onRefresh loads page 1, while onLoadMore derives the next page from the
 * list size, appends and removes repeated OrderIDs. Both end in refreshUI, which replaces
 * applyList, feeds the adapter and, when isFlag is true, reports the server total to the activity.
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
import com.zenvevan.melvelin.activity.approval.ApprovalApplyListActivity;
import com.zenvevan.melvelin.activity.order.OrderApplyNoteActivity;
import com.zenvevan.melvelin.adapter.ApprovalApplyListAdapter;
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

/**
 * 审批申请
 */

public class ApprovalApplyFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshView.OnRefreshListener {
    private static final String ARG_PARAM1 = "isFlag";
    private boolean isFlag;

    private OnFragmentInteractionListener mListener;
    private View view;
    private ApprovalApplyListAdapter approvalApplyAdapter;
    List<VettingBean> applyList;
    @BindView(R.id.activity_apply_list)
    ListView lvApproval;
    @BindView(R.id.swipeLayout)
    SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.tv_none)
    TextView tvNone;

    int totalRecords;

    public ApprovalApplyFragment() {
    }

    /**
     * Storing isFlag in the arguments Bundle lets it be read back in onCreate even after the
     * fragment is recreated.
     */
    public static ApprovalApplyFragment newInstance(boolean isFlag) {
        ApprovalApplyFragment fragment = new ApprovalApplyFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFlag = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_approval_apply, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshLayout.setOnRefreshListener(this);

        // throttleFirst passes the first tap and drops any taps in the next 2 seconds, so a double
        // tap opens one screen. The position indexes applyList, which refreshUI keeps in step with
        // the list given to the adapter.
        RxAdapterView.itemClicks(lvApproval)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(position -> {
                    VettingBean applyBean = applyList.get(position);
                    // IsNew is cleared and the list redrawn at once. The MarkTable update is
                    // handed to ThreadUtil.execute rather than being run inside this callback.
                    if (applyBean.IsNew) {
                        applyBean.IsNew = false;
                        approvalApplyAdapter.updateData(applyList);
                        ThreadUtil.execute(() -> MarkTable.updateMark("1", applyBean.OrderID));
                    }
                    Intent intent = new Intent(getActivity(), OrderApplyNoteActivity.class);
                    intent.putExtra("ApplicationID", applyBean.OrderID);
                    intent.putExtra("fromType", 3);
                    startActivity(intent);
                });
    }

    @Override
    protected void initData() {
        super.initData();
        MyLog.i("123", "等待审批=" + isFlag);
        // Starts with an empty list, so taps and the page computed in onLoadMore work before the
        // first load. Setting isUpdateWhenShow makes the next onResume load data. The cast
        // requires the host to be an ApprovalApplyListActivity.
        applyList = new ArrayList<>();
        ((ApprovalApplyListActivity)getActivity()).isUpdateWhenShow = true;
    }

    public interface OnFragmentInteractionListener {
        void setApprovalWait(int count);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails on attach if the host lacks the interface, since refreshUI calls mListener
        // whenever isFlag is true.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + "must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ApprovalApplyListActivity activity = (ApprovalApplyListActivity)getActivity();
        MyLog.i("123", activity.isUpdateWhenShow + "=等待审批==" + isFlag);
        // The flag is cleared before loading, so later resumes do not reload until it is set
        // again. setRefreshing(true) shows the spinner, because calling onRefresh directly does
        // not show it.
        if (activity.isUpdateWhenShow && !isHidden()){
            activity.isUpdateWhenShow = false;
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
    public void onClick(View view) {

    }


    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        final Map<String, Object> params = new LinkedHashMap<>();
        params.put("pageIndex", 1);
        params.put("businesstype", 3);
        // The same isFlag-based query fields are used for loading more, so later pages continue
        // the same list.
        params.put("vettingstatus", isFlag ? 1 : -2);

        ApprovalGetListApi api = new ApprovalGetListApi(params, isFlag,"1");
        api.setOnNextListener(new HttpOnNextListener<VettingAllBean>() {
            @Override
            public void onSuccess(VettingAllBean resultData, String mothead) {
                MyLog.i("123", "审批机票数=" + resultData.vettingDtoList.size());
                totalRecords = resultData.TotalRecords;
                swipeRefreshLayout.setRefreshing(false);
                // Resets the load page size that onLoadMore sets to -1 once it reaches the end of
                // the data.
                swipeRefreshLayout.setLoadPageSize(1);
                refreshUI(resultData.vettingDtoList);
            }

            public void onFailure(String e, int errorType) {
                // The failure path only stops the spinner and shows the error, so the current list
                // is left unchanged.
                refreshView.setRefreshing(false);
                ToastUtils.showShort(e);
            }
        });

        api.startRequest(getActivity());
    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        final Map<String, Object> params = new LinkedHashMap<>();
        // Pages are taken to hold 10 items. For example, 20 loaded items request page 3, and 25
        // items also request page 3 because of integer division. Any repeats from re-requesting a
        // partial page are removed by OrderID below.
        params.put("pageIndex", applyList.size() / 10 + 1);
        params.put("businesstype", 3);
        params.put("vettingstatus", isFlag ? 1 : -2);
        ApprovalGetListApi api = new ApprovalGetListApi(params, isFlag,"1");
        api.setOnNextListener(new HttpOnNextListener<VettingAllBean>() {
            @Override
            public void onSuccess(VettingAllBean resultData, String mothead) {
                swipeRefreshLayout.setLoading(false);
                // Fewer than 10 results marks the last page: a bottom-of-list toast is shown and
                // the load page size is set to -1.
                if (resultData.vettingDtoList.size() < 10) {
                    ToastUtils.showShort(R.string.show_bottom);
                    swipeRefreshLayout.setLoadPageSize(-1);
                }
                totalRecords = resultData.TotalRecords;
                // A separate list is needed, because refreshUI clears applyList before copying
                // from the list it is given.
                List<VettingBean> applyBeanList = new ArrayList<>();
                applyList.addAll(resultData.vettingDtoList);
                // drop entries with a repeated OrderID
                Observable.from(applyList).distinct(applyBean -> applyBean.OrderID).subscribe(applyBean -> applyBeanList.add(applyBean));
                refreshUI(applyBeanList);
            }

            public void onFailure(String e, int errorType) {
                swipeRefreshLayout.setLoading(false);
                ToastUtils.showShort(e);
            }
        });
        api.startRequest(getActivity());
    }

    /**
     * Replaces applyList's contents in place rather than swapping the object. The adapter is
     * created on the first call and given updateData on later calls.
     */
    public void refreshUI(List<VettingBean> screenList) {
        if (applyList == null)
            applyList = new ArrayList<>();
        else
            applyList.clear();
        applyList.addAll(screenList);
        if (approvalApplyAdapter != null)
            approvalApplyAdapter.updateData(applyList);
        else {
            approvalApplyAdapter = new ApprovalApplyListAdapter(applyList, getActivity());
            lvApproval.setAdapter(approvalApplyAdapter);
        }
        // Only the isFlag variant reports its total, taken from the server's TotalRecords rather
        // than from the number of items loaded.
        if (isFlag)
            mListener.setApprovalWait(totalRecords);
        // The empty-state text is shown only when the replaced list has no entries.
        tvNone.setVisibility(applyList.size() == 0 ? View.VISIBLE : View.GONE);
    }


}
