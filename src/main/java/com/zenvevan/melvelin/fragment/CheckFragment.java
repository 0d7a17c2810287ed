/*
 * Shows the approval menu, with one row each for application, flight, international flight, hotel,
 * abroad hotel and train approvals. initData shows or hides each row according to the matching
 * enable flag in the login result from HSAppliction. onClick opens the approval list activity for
 * the tapped row. The abroad hotel row reuses the hotel list activity and tells it apart with the
 * IsInternational extra.
 */
package com.zenvevan.melvelin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvevan.melvelin.activity.approval.ApprovalApplyListActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalFlightListActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalHotelListActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalIntlFlightListActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalTrainListActivity;
import com.zenvevan.melvelin.base.BaseFragment;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.IntentBus;
import com.soldelio.melvelinLive.R;

public class CheckFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_approval_application)
    LinearLayout llApprovalApplication;
    @BindView(R.id.ll_approval_flight)
    LinearLayout llApprovalFlight;
    @BindView(R.id.ll_approval_intlflight)
    LinearLayout llApprovalIntlFlight;
    @BindView(R.id.ll_approval_hotel)
    LinearLayout llApprovalHotel;
    @BindView(R.id.ll_approval_abroad_hotel)
    LinearLayout llApprovalAbroadHotel;
    @BindView(R.id.ll_approval_train)
    LinearLayout llApprovalTrain;

    @BindView(R.id.iv_new_point_application)
    ImageView ivNewPointApplication;
    @BindView(R.id.iv_new_point_flight)
    ImageView ivNewPointFlight;
    @BindView(R.id.iv_new_point_intlflight)
    ImageView ivNewPointIntlFlight;
    @BindView(R.id.iv_new_point_hotel)
    ImageView ivNewPointHotel;
    @BindView(R.id.iv_new_point_abroad_hotel)
    ImageView ivNewPointAbroadHotel;
    @BindView(R.id.iv_new_point_train)
    ImageView ivNewPointTrain;

    private View check_view;

    public CheckFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @return A new instance of fragment CheckFragment.
     */
    public static CheckFragment newInstance() {
        // Takes no arguments, so no bundle is set.
        return new CheckFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        check_view = inflater.inflate(R.layout.fragment_check, container, false);
        // The @BindView fields are null until this call, and both initEvent and initData
        // dereference them.
        ButterKnife.bind(this, check_view);
        return check_view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // All six rows share this fragment as their listener; onClick tells them apart by view ID.
        llApprovalApplication.setOnClickListener(this);
        llApprovalFlight.setOnClickListener(this);
        llApprovalIntlFlight.setOnClickListener(this);
        llApprovalHotel.setOnClickListener(this);
        llApprovalTrain.setOnClickListener(this);
        llApprovalAbroadHotel.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();

        // Each row's visibility is set both ways, not only hidden, so it follows the current login
        // result every time initData runs. getLoginResult() must be non-null here, because it is
        // dereferenced without a check.
        if (!HSAppliction.getLoginResult().IsApplicationApproveEnable) {
            llApprovalApplication.setVisibility(View.GONE);
        }else  llApprovalApplication.setVisibility(View.VISIBLE);

        if (!HSAppliction.getLoginResult().IsFlightApproveEnable) {
            llApprovalFlight.setVisibility(View.GONE);
        }else llApprovalFlight.setVisibility(View.VISIBLE);

        if (!HSAppliction.getLoginResult().IsIntFlightApproveEnable) {
            llApprovalIntlFlight.setVisibility(View.GONE);
        }else  llApprovalIntlFlight.setVisibility(View.VISIBLE);

        if (!HSAppliction.getLoginResult().IsHotelApproveEnable) {
            llApprovalHotel.setVisibility(View.GONE);
        }else llApprovalHotel.setVisibility(View.VISIBLE);

        if (!HSAppliction.getLoginResult().IsInternationalHotelApproveEnable) {
            llApprovalAbroadHotel.setVisibility(View.GONE);
        }else llApprovalAbroadHotel.setVisibility(View.VISIBLE);

        if (!HSAppliction.getLoginResult().IsTrainApproveEnable) {
            llApprovalTrain.setVisibility(View.GONE);
        }else llApprovalTrain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A view ID not listed here falls through with no action.
        switch (v.getId()) {
            case R.id.ll_approval_application:
                IntentBus.StartActivity(getActivity(), ApprovalApplyListActivity.class);
                break;
            case R.id.ll_approval_flight:
                IntentBus.StartActivity(getActivity(), ApprovalFlightListActivity.class);
                break;
            case R.id.ll_approval_intlflight:
                IntentBus.StartActivity(getActivity(), ApprovalIntlFlightListActivity.class);
                break;
            case R.id.ll_approval_hotel:
                IntentBus.StartActivity(getActivity(), ApprovalHotelListActivity.class);
                break;
            case R.id.ll_approval_abroad_hotel:
                // Built by hand rather than through IntentBus because the hotel list needs the
                // IsInternational extra; the plain hotel row above starts the same activity
                // without it.
                Intent intent = new Intent(getActivity(), ApprovalHotelListActivity.class);
                intent.putExtra("IsInternational", true);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_approval_train:
                IntentBus.StartActivity(getActivity(), ApprovalTrainListActivity.class);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
