/*
 * Shows flight approval records (businesstype 1) in a swipe-to-refresh list, either those still
 * waiting (isFlag true, vettingstatus 1) or the others (vettingstatus -2). The host must be an
 * ApprovalFlightListActivity that implements OnFragmentInteractionListener. initData sets the
 * activity's isUpdateWhenShow flag, and onResume consumes it to start the first refresh. Refresh
 * and load-more both request pages of ten through ApprovalGetListApi and pass results to
 * refreshUI, which refills the shared flightList and, for the waiting list, reports the total to
 * the host. Tapping a row clears its new mark, saves that off the UI thread, and opens the order
 * note screen.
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
import com.zenvevan.melvelin.activity.approval.ApprovalFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightNoteActivity;
import com.zenvevan.melvelin.adapter.ApprovalFlightListAdapter;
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
 * Activities that contain this fragment must implement the
 * {@link ApprovalFlightFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ApprovalFlightFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ApprovalFlightFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshView.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores isFlag.
     */
    private static final String ARG_PARAM1 = "isFlag";

    /**
     * True selects vettingstatus 1 and makes refreshUI report totals; false selects -2.
     */
    private boolean isFlag;

    private OnFragmentInteractionListener mListener;
    private View view;
    private ApprovalFlightListAdapter approvalFlightAdapter;
    @BindView(R.id.activity_flight_list)
    ListView lvFlight;
    @BindView(R.id.swipeLayout)
    SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * TotalRecords from the latest response, reported by refreshUI.
     */
    int      totalRecords;
    /**
     * Backing list handed to the adapter. refreshUI keeps this same object and replaces its
     * contents.
     */
    List<VettingBean> flightList;

    public ApprovalFlightFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param isFlag whether to list approvals still waiting.
     * @return A new instance of fragment ApprovalFlightFragment.
     */
    public static ApprovalFlightFragment newInstance(boolean isFlag) {
        ApprovalFlightFragment fragment = new ApprovalFlightFragment();
        Bundle bundle               = new Bundle();
        // Storing isFlag in the arguments lets onCreate read it back when the fragment is
        // recreated.
        bundle.putBoolean(ARG_PARAM1, isFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, isFlag keeps its default of false.
        if (getArguments() != null) {
            isFlag = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_approval_flight, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshLayout.setOnRefreshListener(this);
        // throttleFirst passes only the first click in each two-second window, so a double tap
        // opens the note screen once.
        RxAdapterView.itemClicks(lvFlight).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(position -> {
                    // Skips rows whose position is past the end of the current list.
                    if (flightList.size() > position) {
                        VettingBean flightOrderBean = flightList.get(position);
                        // The flag is cleared in memory and the adapter redrawn first. The
                        // database mark is then updated on a background thread through ThreadUtil.
                        if (flightOrderBean.IsNew) {
                            flightOrderBean.IsNew = false;
                            approvalFlightAdapter.updateData(flightList);
                            // "2" is the same type code this fragment passes to
                            // ApprovalGetListApi.
                            ThreadUtil.execute(() -> MarkTable.updateMark("2", flightOrderBean.OrderID));
                        }
                        Intent intent = new Intent(getActivity(), OrderFlightNoteActivity.class);
                        intent.putExtra("FlightOrderID", flightOrderBean.OrderID);
                        intent.putExtra("fromType", 1);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        MyLog.i("123","等待审批="+isFlag);
        flightList = new ArrayList<>();
        ((ApprovalFlightListActivity)getActivity()).isUpdateWhenShow=true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener is needed later by refreshUI. A host without the interface fails here at
        // attach time.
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
        ApprovalFlightListActivity activity = (ApprovalFlightListActivity) getActivity();
        MyLog.i("123",activity.isUpdateWhenShow+"=等待审批=="+isFlag);
        // Loads only when armed and visible. Clearing the flag first makes later resumes skip the
        // request until something sets it again.
        if(activity.isUpdateWhenShow&&!isHidden()){
            activity.isUpdateWhenShow=false;
            // A programmatic refresh shows no spinner, so it is switched on before the request.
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
        Map<String, Object>     params = new LinkedHashMap<>();
        // A refresh always starts again from page 1, and refreshUI discards the earlier pages.
        params.put("pageIndex", 1);
        params.put("businesstype", 1);
        // isFlag true sends 1; isFlag false sends -2.
        params.put("vettingstatus", !isFlag ? -2 : 1);
        ApprovalGetListApi api = new ApprovalGetListApi(params, isFlag, "2");
        api.setOnNextListener(new HttpOnNextListener<VettingAllBean>() {
            @Override
            public void onSuccess(VettingAllBean resultData, String mothead) {
                MyLog.i("123","审批机票数="+resultData.vettingDtoList.size());
                totalRecords = resultData.TotalRecords;
                swipeRefreshLayout.setRefreshing(false);
                // Undoes the -1 that onLoadMore sets after a short page, so loading more works
                // again after a refresh.
                swipeRefreshLayout.setLoadPageSize(1);
                refreshUI(resultData.vettingDtoList);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                // refreshView is the same view that was passed into onRefresh.
                refreshView.setRefreshing(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(getActivity());
    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        Map<String, Object>     params = new LinkedHashMap<String, Object>();
        // Pages hold ten items, so the next index is size/10+1 with integer division. For example,
        // 25 loaded rows gives 2+1 = 3.
        params.put("pageIndex", (flightList.size() / 10) + 1);
        params.put("businesstype", 1);
        params.put("vettingstatus", !isFlag ? -2 : 1);
        ApprovalGetListApi api = new ApprovalGetListApi(params , isFlag, "2");
        api.setOnNextListener(new HttpOnNextListener<VettingAllBean>() {
            @Override
            public void onSuccess(VettingAllBean resultData, String mothead) {
                swipeRefreshLayout.setLoading(false);
                //自定义加载更多，当没有更多数据时，不再调用接口
                if(resultData.vettingDtoList.size()<10){
                    ToastUtils.showShort(R.string.show_bottom);
                    swipeRefreshLayout.setLoadPageSize(-1);
                }
                totalRecords = resultData.TotalRecords;
                // The deduplicated rows must go into a separate list, because refreshUI clears
                // flightList before copying and would empty a list that was itself.
                List<VettingBean> flights=new ArrayList<>();
                flightList.addAll(resultData.vettingDtoList);
                // drop entries repeated across pages, keyed by order id
                Observable.from(flightList).distinct(flightOrderBean -> flightOrderBean.OrderID).subscribe(flightOrderBean -> flights.add(flightOrderBean));
                // distinct keeps the first row for each OrderID, so rows already on screen win
                // over repeats from the new page.
                refreshUI(flights);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                swipeRefreshLayout.setLoading(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(getActivity());
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the total record count of the waiting list.
         */
        void setApprovalWait(int totalRecords);
    }

    /**
     * Replaces the contents of flightList instead of assigning a new list, because the adapter was
     * built on this object. The adapter and its ListView are created on the first call, and later
     * calls only push the data again.
     */
    public void refreshUI(List<VettingBean> screenList) {
            if (flightList == null) {
                flightList = new ArrayList<>();
            } else {
                flightList.clear();
            }
            flightList.addAll(screenList);
            if (approvalFlightAdapter != null) {
                approvalFlightAdapter.updateData(flightList);
            } else {
                approvalFlightAdapter = new ApprovalFlightListAdapter(flightList, getActivity());
                lvFlight.setAdapter(approvalFlightAdapter);
            }

        // Only the waiting list reports its total to the host.
        if (isFlag) {
            mListener.setApprovalWait(totalRecords);
        }
        // Shows the empty hint when the result has no rows and hides it otherwise.
        tvNone.setVisibility(flightList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
