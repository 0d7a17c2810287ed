/*
 * Shows a paged list of train approval records fetched from the server, in one of two modes chosen
 * by the isFlag argument, which sets the vettingstatus request parameter. onResume starts a load
 * of page 1 through onRefresh when the host ApprovalTrainListActivity's isUpdateWhenShow flag is
 * set, and onLoadMore requests the next page. Both requests end in refreshUI, which refills the
 * shared trainList and the adapter built on it. Tapping a row clears its new mark, stores that on
 * a background thread and opens the order note screen. In isFlag mode the server's total record
 * count is reported to the host through OnFragmentInteractionListener.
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
import com.zenvevan.melvelin.activity.approval.ApprovalTrainListActivity;
import com.zenvevan.melvelin.activity.order.OrderTrainNoteActivity;
import com.zenvevan.melvelin.adapter.ApprovalTrainListAdapter;
import com.zenvevan.melvelin.api.ApprovalTrainListApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseFragment;
import com.zenvevan.melvelin.bean.VettingTrainAllBean;
import com.zenvevan.melvelin.bean.VettingTrainBean;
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
 * A simple {@link Fragment} subclass.
 * {@link ApprovalTrainFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ApprovalTrainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class ApprovalTrainFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshView.OnRefreshListener {
    @BindView(R.id.activity_train_list)
    ListView lvTrain;
    @BindView(R.id.swipeLayout)
    SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.tv_none)
    TextView tvNone;

    /**
     * Read from the arguments in onCreate. True requests vettingstatus 1 and makes refreshUI
     * report totalRecords to the host; false requests -2.
     */
    private boolean isFlag;
    /**
     * Backing list handed to the adapter; refreshUI clears and refills this same instance instead
     * of replacing it. Its size also sets the next page index in onLoadMore.
     */
    List<VettingTrainBean> trainList;
    private ApprovalTrainListAdapter trainListAdapter;
    private static final String ARG_PARAM1 = "isFlag";
    /**
     * TotalRecords from the latest successful response, sent to the host as the pending count.
     */
    int totalRecords;

    private OnFragmentInteractionListener mListener;
    private View view;

    public ApprovalTrainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param isFlag Parameter 1.
     * @return A new instance of fragment ApprovalTrainFragment.
     */
    public static ApprovalTrainFragment newInstance(boolean isFlag) {
        // Keeps isFlag in the arguments bundle, so it survives the system re-creating the
        // fragment; onCreate reads it back.
        ApprovalTrainFragment fragment = new ApprovalTrainFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as after the empty constructor, isFlag stays false.
        if (getArguments() != null) {
            isFlag = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_approval_train, container, false);
        // The @BindView fields are null until this call, and initEvent, onResume and refreshUI all
        // dereference them.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Only the first click in each 2-second window gets through, so a double tap opens the
        // note screen once.
        RxAdapterView.itemClicks(lvTrain)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((position) -> {
                    // Ignores a position beyond the current list, for example a click that arrives
                    // after a refresh shrank it.
                    if (trainList.size() > position) {
                        VettingTrainBean zalraLioBean = trainList.get(position);
                        // Only a row still marked new is touched: the flag is cleared in memory,
                        // the adapter is redrawn, and the mark is stored with the order ID on a
                        // worker thread, keeping the database write off the UI thread.
                        if (zalraLioBean.IsNew) {
                            zalraLioBean.IsNew = false;
                            trainListAdapter.updateData(trainList);
                            ThreadUtil.execute(() -> MarkTable.updateMark("7", zalraLioBean.OrderID));
                        }
                        // The note screen receives the order ID and a fromType of 5.
                        Intent intent = new Intent(getActivity(), OrderTrainNoteActivity.class);
                        intent.putExtra("ZalraLioID", zalraLioBean.OrderID);
                        intent.putExtra("fromType", 5);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        MyLog.i("123", "等待审批=" + isFlag);
        // Starts empty, so onLoadMore and the click handler can read its size before the first
        // response arrives.
        trainList = new ArrayList<>();
        ((ApprovalTrainListActivity)getActivity()).isUpdateWhenShow = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails at once rather than at
        // the first count update.
        if (context instanceof ApprovalTrainFragment.OnFragmentInteractionListener) {
            mListener = (ApprovalTrainFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ApprovalTrainListActivity activity = (ApprovalTrainListActivity) getActivity();
        MyLog.i("123", activity.isUpdateWhenShow + "=等待审批==" + isFlag);
        // Loads only when the host asked for it and this fragment is not hidden. Clearing the flag
        // first stops later resumes from reloading until something sets it again.
        if (activity.isUpdateWhenShow && !isHidden()) {
            activity.isUpdateWhenShow = false;
            // Shows the spinner, then runs the same request path as a pull gesture.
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

    /**
     * Implemented by the host activity to receive the pending-approval total in isFlag mode.
     */
    public interface OnFragmentInteractionListener {
        void setApprovalWait(int approvalWaitCount);
    }

    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        // Always asks for page 1 with 10 rows; refreshUI then replaces the whole list with the
        // response.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("pageindex", 1);
        params.put("pagesize", 10);
        params.put("vettingstatus", !isFlag ? -2 : 1); //我提交的传-2 等待审批(待审)传1
        ApprovalTrainListApi api = new ApprovalTrainListApi(params);
        api.setOnNextListener(new HttpOnNextListener<VettingTrainAllBean>() {
            @Override
            public void onSuccess(VettingTrainAllBean resultData, String mothead) {
                MyLog.i("123", "审批机票数=" + resultData.vettingDtoList.size());
                totalRecords = resultData.TotalRecords;
                swipeRefreshLayout.setRefreshing(false);
                // Sets the load page size back to 1 after a full reload, which overrides the -1
                // that onLoadMore sets after a short page.
                swipeRefreshLayout.setLoadPageSize(1);

                refreshUI(resultData.vettingDtoList);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                // Only stops the spinner and shows the message; the rows on screen stay as they
                // were.
                refreshView.setRefreshing(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(getActivity());
    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        Map<String, Object> params = new LinkedHashMap<>();
        // The page index comes from the rows already held, at 10 per page. With 20 rows it asks
        // for page 3. With 25 it also asks for page 3 because of integer division, so rows already
        // shown can come back, and the distinct step below removes them.
        params.put("pageindex", trainList.size() / 10 + 1);
        params.put("pagesize", 10);
        params.put("vettingstatus", isFlag ? 1 : -2); //我提交的传-2 等待审批(待审)传1
        ApprovalTrainListApi api = new ApprovalTrainListApi(params);
        api.setOnNextListener(new HttpOnNextListener<VettingTrainAllBean>() {
            @Override
            public void onSuccess(VettingTrainAllBean resultData, String mothead) {
                swipeRefreshLayout.setLoading(false);
                // A page with fewer than 10 rows counts as the end: a bottom-reached toast is
                // shown and the load page size is set to -1.
                if (resultData.vettingDtoList.size() < 10) {
                    ToastUtils.showShort(R.string.show_bottom);
                    swipeRefreshLayout.setLoadPageSize(-1);
                }
                totalRecords = resultData.TotalRecords;
                List<VettingTrainBean> trains = new ArrayList<>();
                // New rows are appended, then de-duplicated by OrderID. distinct keeps the first
                // occurrence, so held [A,B] plus page [B,C] gives [A,B,C]. The subscription runs
                // synchronously over the list, so trains is complete before refreshUI runs.
                trainList.addAll(resultData.vettingDtoList);

                Observable.from(trainList)
                        .distinct((zalraLioBean) -> zalraLioBean.OrderID)
                        .subscribe((bean) -> trains.add(bean));

                refreshUI(trains);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                // On failure only the loading indicator stops; rows and page position are
                // unchanged.
                swipeRefreshLayout.setLoading(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(getActivity());
    }

    /**
     * Replaces trainList's contents with screenList. The adapter is created and attached on first
     * use; later calls push the list into the existing adapter. screenList must be a different
     * list from trainList, because clearing trainList first would empty it, which is why
     * onLoadMore passes a separate list.
     */
    public void refreshUI(List<VettingTrainBean> screenList) {
        if (trainList == null) {
            trainList = new ArrayList<>();
        }else trainList.clear();
        trainList.addAll(screenList);
        if (trainListAdapter != null) {
            trainListAdapter.updateData(trainList);
        } else {
            trainListAdapter = new ApprovalTrainListAdapter(trainList, getActivity());
            lvTrain.setAdapter(trainListAdapter);
        }

        // Only the pending mode reports a count, and it reports the server total, not the number
        // of rows loaded.
        if (isFlag) {
            mListener.setApprovalWait(totalRecords);
        }
        // The empty-state text shows exactly when no rows are held.
        tvNone.setVisibility(trainList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
