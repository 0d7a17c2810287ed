/*
 * Shows a paged list of hotel approval records, loaded through ApprovalGetListApi and held in
 * hotelList, which is the list the adapter displays. A pull refresh requests page 1 and replaces
 * the rows. A load-more request appends the next page, drops duplicate OrderIDs, and then goes
 * through refreshUI like a refresh does. onResume starts a refresh only when the host
 * ApprovalHotelListActivity's isUpdateWhenShow flag is set. Tapping an item clears its new marker
 * and opens its detail screen.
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
import com.zenvevan.melvelin.activity.approval.ApprovalHotelListActivity;
import com.zenvevan.melvelin.activity.order.OrderHotelNoteActivity;
import com.zenvevan.melvelin.adapter.ApprovalHoteListAdapter;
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
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ApprovalHotelFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ApprovalHotelFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ApprovalHotelFragment extends BaseFragment implements
        View.OnClickListener, SwipeRefreshView.OnRefreshListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "isFlag";
    private static final String ARG_PARAM2 = "IsInternational";

    private boolean isFlag;
    private boolean IsInternational;
    private View view;
    /**
     * Rows on screen; once created, refreshUI empties and refills this same list rather than
     * replacing it.
     */
    List<VettingBean> hotelList;

    private ApprovalHoteListAdapter approvalHotelAdapter;
    /**
     * Total count from the latest response, passed to the host by refreshUI when isFlag is set.
     */
    int totalRecords;

    @BindView(R.id.activity_hotel_list)
    ListView lvHotel;
    @BindView(R.id.swipeLayout)
    SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.tv_none)
    TextView tvNone;

    /**
     * Host callback, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public ApprovalHotelFragment() {
    }

    /**
     * Both flags travel as fragment arguments, so they are restored when Android recreates the
     * fragment.
     */
    public static ApprovalHotelFragment newInstance(boolean isFlag, boolean IsInternational) {
        ApprovalHotelFragment fragment = new ApprovalHotelFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isFlag);
        args.putBoolean(ARG_PARAM2, IsInternational);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both flags stay false.
        if (getArguments() != null) {
            isFlag = getArguments().getBoolean(ARG_PARAM1);
            IsInternational = getArguments().getBoolean(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_approval_hotel, container,
                false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshLayout.setOnRefreshListener(this);
        // throttleFirst handles only the first click in any 2-second window, so a double tap opens
        // the detail screen once.
        RxAdapterView.itemClicks(lvHotel).throttleFirst(2, TimeUnit.SECONDS).subscribe(position -> {
            // Skips clicks on positions beyond the current list.
            if (hotelList.size() > position) {
                VettingBean hotelOrderBean = hotelList.get(position);
                // Clears the marker in memory and redraws at once, then writes the stored mark
                // through ThreadUtil so the database update runs off the click handler.
                if (hotelOrderBean.IsNew) {
                    hotelOrderBean.IsNew = false;
                    approvalHotelAdapter.updateData(hotelList);
                    ThreadUtil.execute(() -> {
                        MarkTable.updateMark("3", hotelOrderBean.OrderID);
                    });
                }
                Intent intent = new Intent(getActivity(), OrderHotelNoteActivity.class);
                intent.putExtra("HotelOrderID", hotelOrderBean.OrderID);
                intent.putExtra("fromType", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        hotelList = new ArrayList<>();
        ((ApprovalHotelListActivity) getActivity()).isUpdateWhenShow = true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback makes attaching fail with a
        // RuntimeException.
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
        ApprovalHotelListActivity activity = (ApprovalHotelListActivity) getActivity();
        MyLog.i("123", activity.isUpdateWhenShow + "=等待审批==" + isFlag);
        // The flag is cleared before the request so later resumes do not reload until it is set
        // again; a hidden fragment leaves the flag set.
        if (activity.isUpdateWhenShow && !isHidden()) {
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
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        // Parameters stay in insertion order; vettingstatus depends on isFlag, as in onLoadMore.
        Map<String, Object> maps = new LinkedHashMap<>();
        maps.put("pageIndex", 1);
        maps.put("businesstype", 2);
        maps.put("vettingstatus", isFlag ? 1 : -2);

        ApprovalGetListApi api = new ApprovalGetListApi(maps, isFlag, "3", IsInternational);
        api.setOnNextListener(new HttpOnNextListener<VettingAllBean>() {

            @Override
            public void onSuccess(VettingAllBean resultData, String mothead) {
                MyLog.i("123", "审批机票数=" + resultData.vettingDtoList.size());
                totalRecords = resultData.TotalRecords;
                swipeRefreshLayout.setRefreshing(false);
                // Resets the load page size that onLoadMore sets to -1 when a short page arrives.
                swipeRefreshLayout.setLoadPageSize(1);
                // refreshUI copies this page into hotelList, dropping all earlier rows.
                refreshUI(resultData.vettingDtoList);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                refreshView.setRefreshing(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(getActivity());
    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {
        Map<String, Object> maps = new LinkedHashMap<>();
        // Pages hold 10 rows, so the next page is size / 10 + 1: with 20 rows it asks for page 3,
        // and with 25 rows it asks for page 3 again; the distinct step below removes the repeated
        // rows.
        maps.put("pageIndex", hotelList.size() / 10 + 1);
        maps.put("businesstype", 2);
        maps.put("vettingstatus", isFlag ? 1 : -2);

        ApprovalGetListApi api = new ApprovalGetListApi(maps, isFlag, "3", IsInternational);
        api.setOnNextListener(new HttpOnNextListener<VettingAllBean>() {

            @Override
            public void onSuccess(VettingAllBean resultData, String mothead) {
                swipeRefreshLayout.setLoading(false);
                // A page of fewer than 10 rows is treated as the last one.
                if (resultData.vettingDtoList.size() < 10) {
                    ToastUtils.showShort(R.string.show_bottom);
                    swipeRefreshLayout.setLoadPageSize(-1);
                }
                totalRecords = resultData.TotalRecords;

                List<VettingBean> screenList = new ArrayList<>();
                // New rows go after the old ones, so distinct keeps the earlier copy of any
                // repeated OrderID.
                hotelList.addAll(resultData.vettingDtoList);// 过滤掉重复的数据

                // The result goes into a separate list because refreshUI clears hotelList before
                // copying from its argument.
                Observable.from(hotelList)
                        .distinct(hotelBean -> hotelBean.OrderID)
                        .subscribe(hotelBean -> screenList.add(hotelBean));

                refreshUI(screenList);

            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                swipeRefreshLayout.setLoading(false);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(getActivity());
    }

    public void refreshUI(List<VettingBean> screenList) {

        // Callers must pass a list other than hotelList, since hotelList is emptied before the
        // copy.
        if (hotelList == null) {
            hotelList = new ArrayList<>();
        } else {
            hotelList.clear();
        }
        hotelList.addAll(screenList);

        // The first call creates the adapter and attaches it to the ListView; later calls only
        // update it.
        if (approvalHotelAdapter != null) {
            approvalHotelAdapter.updateData(hotelList);
        } else {
            approvalHotelAdapter = new ApprovalHoteListAdapter(hotelList, getActivity());
            lvHotel.setAdapter(approvalHotelAdapter);
        }
        // Only the isFlag instance reports its total to the host.
        if (isFlag) {
            mListener.setApprovalWait(totalRecords);
        }
        // Shows the empty text when no rows remain.
        tvNone.setVisibility(hotelList.size() == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Implemented by the host activity to receive the total record count.
     */
    public interface OnFragmentInteractionListener {
        void setApprovalWait(int approval);
    }
}
