/*
 * Shows one travel application. onResume fetches its detail by the ApplicationID extra, stores the
 * result in applyDetailBean and calls doBusiness. doBusiness fills the header texts, traveller
 * list, flight-plan rows and approval-flow fragment, and decides which action buttons are live.
 * The fromType extra selects the mode: 3 shows agree and veto buttons when the application can be
 * vetted, and 9 shows cancel and delay buttons whose state depends on Status. Cancelling calls the
 * cancel API, then reloads the detail and marks the application list activity for refresh.
 */
package com.zenvevan.melvelin.activity.order;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.apply.ApplyDelayCloseDateActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalAgreeActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalVetoActivity;
import com.zenvevan.melvelin.activity.flight.FlightQueryListActivity;
import com.zenvevan.melvelin.adapter.OrderApplyPersonAdapter;
import com.zenvevan.melvelin.api.OrderApplyCancleApi;
import com.zenvevan.melvelin.api.OrderApplyDetailApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ApprovalLevelBean;
import com.zenvevan.melvelin.bean.FlightPlanBean;
import com.zenvevan.melvelin.bean.OrderApplicationDetailBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.fragment.VettingFlowFragment;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.loopj.android.image.SmartImageView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class OrderApplyNoteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.sl_apply_detail)
    MyScrollView slApplyDetail;
    @BindView(R.id.tvApplyNo)
    TextView tvApplyNo;
    @BindView(R.id.tvApplyContent)
    TextView tvApplyContent;
    @BindView(R.id.tv_approval_info)
    TextView tvApprovalInfo;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.rl_aproval_open)
    RelativeLayout rlAprovalOpen;
    @BindView(R.id.tv_approval_by)
    TextView tvApprovalBy;
    @BindView(R.id.tv_approval_veto)
    TextView tvApprovalVeto;
    @BindView(R.id.ll_approval_operate)
    LinearLayout llApprovalOperate;
    @BindView(R.id.tv_apply_cancle)
    TextView tvApplyCancle;
    @BindView(R.id.tv_apply_deay)
    TextView tvApplyDeay;
    @BindView(R.id.ll_apply_operate)
    LinearLayout llApplyOperate;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.rl_apply_person_open)
    RelativeLayout rlApplyPersonOpen;
    @BindView(R.id.lv_apply_person)
    MyListView lvAppolyPerson;
    @BindView(R.id.fl_approval_flow)
    FrameLayout flApprovalFlow;
    @BindView(R.id.rl_approval_container)
    RelativeLayout rlApprovalContainer;
    @BindView(R.id.ll_delay_apply_info)
    LinearLayout llDelayApplyInfo;
    @BindView(R.id.tv_delay_apply_date)
    TextView tvDelayApplyDate;
    @BindView(R.id.tv_delay_apply_reason)
    TextView tvDelayApplyReason;
    @BindView(R.id.tv_apply_close_date)
    TextView tvApplyCloseDate;

    /**
     * Starts closed; setListener applies this to the approval-flow frame and its header, and
     * onClick toggles it afterwards.
     */
    private boolean isApprovalOpen = false;
    private OrderApplicationDetailBean applyDetailBean;
    private OrderApplyPersonAdapter orderApplyPersonAdapter;
    /**
     * Starts open, so the traveller list is visible after the first load; doBusiness re-applies it
     * each time it rebuilds the adapter.
     */
    private boolean isApplyPersonOpen = true;
    private boolean isContactsOpen = false;
    /**
     * Public so other code can set it; when true, the next onResume clears it and reloads the
     * detail. Starting true makes the first resume load the data.
     */
    public boolean isUpdateWhenShow = true;


    private int fromType;  //接收过来的fromType：3 审核；9 我的申请


    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_apply_note;
    }

    @Override
    protected void initActionBar() {
        // A missing extra gives 0, which leads to the empty title here and to neither mode branch
        // of the button setup in doBusiness.
        fromType = getIntent().getIntExtra("fromType", 0);
        MyLog.i("123", "申请fromType=" + fromType);
        if (fromType == 9) {
            setActionbarTitle(R.string.personal_apply);
        } else if (fromType == 3) {
            setActionbarTitle(R.string.travel_approval);
        } else {
            setActionbarTitle("");
        }
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

        tvApprovalBy.setOnClickListener(this);
        tvApprovalVeto.setOnClickListener(this);
        tvApplyCancle.setOnClickListener(this);
        tvApplyDeay.setOnClickListener(this);
        rlApplyPersonOpen.setOnClickListener(this);
        rlAprovalOpen.setOnClickListener(this);
        // Keeps the header's selected state and the flow frame's visibility in step from the
        // start, since onClick only flips both together.
        rlAprovalOpen.setSelected(isApprovalOpen);
        if (isApprovalOpen) {
            flApprovalFlow.setVisibility(View.VISIBLE);
        } else {
            flApprovalFlow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doBusiness() {
        // Stays null until getApplyDetail's first success, so a call before that changes nothing
        // on screen.
        if (applyDetailBean != null) {
            //更新 申请按钮

            llOperate.setVisibility(View.VISIBLE);
            if (fromType == 3) {//差旅审批    CanVetting
                if (applyDetailBean.canVetting) { //需要审批
                    llApprovalOperate.setVisibility(View.VISIBLE);
                    llApplyOperate.setVisibility(View.GONE);
                } else {  //状态不是满足条件
                    llOperate.setVisibility(View.GONE);
                }
            } else if (fromType == 9) {
                llApprovalOperate.setVisibility(View.GONE);
                llApplyOperate.setVisibility(View.VISIBLE);
                if (applyDetailBean.Status == 1) {
                    tvApplyCancle.setTextColor(getResources().getColor(R.color.default_blue));
                    // RxView.clicks sets the view's click listener, replacing the one registered
                    // in setListener. throttleFirst lets the first tap through and drops further
                    // taps for 2 seconds, so a double tap opens only one dialog. Status 1 is the
                    // only status for which cancelling is offered.
                    RxView.clicks(tvApplyCancle).throttleFirst(
                            2L, TimeUnit.SECONDS).subscribe(aVoid -> new AlertDialog(context, R.string.yes, R.string.no, R.string.dialog_cancel_application, () -> cancelApplication()).show());


                } else {
                    tvApplyCancle.setTextColor(getResources().getColor(R.color.default_gray_1));
                    RxView.clicks(tvApplyCancle).throttleFirst(
                            2L, TimeUnit.SECONDS).subscribe(aVoid -> ToastUtils.showShort(R.string.show_order_not_cancel));
                }
                // Divided to seconds so it is compared with ApplicationCloseDate in the same unit.
                long currentTime = DateUtil.currentTimeMillis() / 1000;
                // Delay is offered only at Status 5 and when DateUtil.isCompareDay holds for the
                // close date against now; otherwise a tap only shows a toast.
                if (applyDetailBean.Status == 5 && DateUtil.isCompareDay(applyDetailBean.ApplicationCloseDate, currentTime)) {

                    tvApplyDeay.setTextColor(getResources().getColor(R.color.default_blue));
                    RxView.clicks(tvApplyDeay).throttleFirst(
                            2L, TimeUnit.SECONDS).subscribe(aVoid -> {
                        Intent intent = new Intent();
                        intent.setClass(OrderApplyNoteActivity.this, ApplyDelayCloseDateActivity.class);
                        intent.putExtra("ApplicationID", applyDetailBean.ApplicationID);
                        startActivity(intent);
                    });

                } else {
                    tvApplyDeay.setTextColor(getResources().getColor(R.color.default_gray_1));
                    RxView.clicks(tvApplyDeay).throttleFirst(
                            2L, TimeUnit.SECONDS).subscribe(aVoid -> ToastUtils.showShort(R.string.show_apply_no_delay));

                }
            }


            // The delay block appears only when IsDelay is set, and its date uses the same day
            // format as the create and close dates below.
            if (applyDetailBean.IsDelay) {
                llDelayApplyInfo.setVisibility(View.VISIBLE);
                tvDelayApplyDate.setText(DateUtil.convertToStr(applyDetailBean.DelayToDate, "yyyy年MM月dd日"));
                tvDelayApplyReason.setText(applyDetailBean.DelayReason);
            } else {
                llDelayApplyInfo.setVisibility(View.GONE);
            }
            tvApplyNo.setText(applyDetailBean.ApplicationNO);
            tvApplyContent.setText(applyDetailBean.TravelReason);
            tvApprovalInfo.setText(applyDetailBean.StatusDisplayName);
            tvApplyDate.setText(DateUtil.convertToStr(applyDetailBean.CreateDate, "yyyy年MM月dd日"));
            tvApplyCloseDate.setText(DateUtil.convertToStr(applyDetailBean.ApplicationCloseDate, "yyyy年MM月dd日"));
            // A new adapter is built on every load, so a reload after cancelling shows the fresh
            // PeopleCompany list.
            orderApplyPersonAdapter = new OrderApplyPersonAdapter(applyDetailBean.PeopleCompany, context);
            lvAppolyPerson.setAdapter(orderApplyPersonAdapter);
            if (isApplyPersonOpen) {
                lvAppolyPerson.setVisibility(View.VISIBLE);
            } else {
                lvAppolyPerson.setVisibility(View.GONE);
            }
            // Cleared first because doBusiness runs again after each reload; without this the plan
            // rows would be appended twice. The section is also re-shown because a failed load
            // hides it.
            llPlan.removeAllViews();
            llPlan.setVisibility(View.VISIBLE);
            // A null FlightPlan leaves the section empty; otherwise each plan becomes one row, in
            // list order.
            if (applyDetailBean.FlightPlan != null) {
                Observable.from(applyDetailBean.FlightPlan).subscribe(flightPlanBean -> llPlan.addView(addViewTrafficPlan(flightPlanBean)));
            }

            ApprovalLevelBean approval = applyDetailBean.approvalLevelDto;
            if (approval != null) {

                rlApprovalContainer.setVisibility(View.VISIBLE);
                // replace rather than add keeps a single VettingFlowFragment in the frame across
                // repeated loads; commitAllowingStateLoss is used because this runs from a network
                // callback that may arrive after the activity state was saved.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_approval_flow, VettingFlowFragment.newInstance(approval), null);
                transaction.commitAllowingStateLoss();
            } else {
                rlApprovalContainer.setVisibility(View.GONE);
            }
            slApplyDetail.smoothScrollTo(0, 20);
            slApplyDetail.setFocusable(true);

        }
    }

    /**
     * Builds one row for a flight plan. Booked plans (isBindPlan) show flight number, price,
     * cities, airport names and airline logo, plus a link to the flight order. Unbooked plans show
     * a booking button instead. It reads applyDetailBean and fromType, so it must run after the
     * detail has loaded.
     */
    public View addViewTrafficPlan(final FlightPlanBean planbean) {
        // Inflating against llPlan without attaching gives the row llPlan's layout params while
        // leaving the add to the caller.
        View planView = LayoutInflater.from(context).inflate(R.layout.apply_view_flightplan, llPlan, false);
        TextView tvplanbtn = (TextView) planView.findViewById(R.id.tv_plan_btn);
        TextView tvplancity = (TextView) planView.findViewById(R.id.tv_plan_city);
        TextView tvplandate = (TextView) planView.findViewById(R.id.tv_plan_date);
        TextView tvplandetails = (TextView) planView.findViewById(R.id.tv_plan_details);
        LinearLayout llplantraffic = (LinearLayout) planView.findViewById(R.id.ll_plan_traffic);
        TextView tvplanname = (TextView) planView.findViewById(R.id.tv_plan_name);
        SmartImageView ivAirlineCompanyLogo = (SmartImageView) planView.findViewById(R.id.iv_airline_company_logo);
        TextView tvplanprice = (TextView) planView.findViewById(R.id.tv_plan_price);
        TextView tvplantime_go = (TextView) planView.findViewById(R.id.tv_plan_time_go);
        TextView tvplancity_go = (TextView) planView.findViewById(R.id.tv_plan_city_go);
        TextView tvplandate_retrun = (TextView) planView.findViewById(R.id.tv_plan_date_retrun);
        TextView tvplancity_retrun = (TextView) planView.findViewById(R.id.tv_plan_city_retrun);

        tvplandate.setText(DateUtil.convertToStr(planbean.TakeoffDate, "yyyy-MM-dd"));
        tvplancity.setText(planbean.TakeoffCity + "-" + planbean.LandingCity);

        if (planbean.isBindPlan) {

            llplantraffic.setVisibility(View.VISIBLE);
            tvplandetails.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps each view's space, so booked and unbooked rows
            // share the same layout.
            tvplanbtn.setVisibility(View.INVISIBLE);

            tvplanname.setText(planbean.FlightNo);
            tvplanprice.setText(planbean.TotalPrice);
            tvplantime_go.setText(planbean.TakeoffCity);
            tvplancity_go.setText(planbean.DeptName);
            ivAirlineCompanyLogo.setImageUrl(planbean.AirlineCompanyLogo);
            tvplandate_retrun.setText(planbean.LandingCity);
            tvplancity_retrun.setText(planbean.ArrName);

            tvplandetails.setOnClickListener(v ->
            {
                //订单详情
                Intent intent = new Intent(context, OrderFlightNoteActivity.class);
                // The plan's OrderID identifies the flight order opened by the details link.
                intent.putExtra("FlightOrderID", planbean.OrderID);
                intent.putExtra("fromType", 6);
                startActivity(intent);

            });

        } else {
            llplantraffic.setVisibility(View.INVISIBLE);
            tvplandetails.setVisibility(View.INVISIBLE);
            tvplanbtn.setVisibility(View.VISIBLE);
            long currentTime =  DateUtil.currentTimeMillis() / 1000;
            // Booking is offered only outside approval mode (fromType 3) and at Status 5. It also
            // requires isCompareDay to be false both for now against the close date and for now
            // against the takeoff date.
            if (fromType != 3 && applyDetailBean.Status == 5&&!DateUtil.isCompareDay(currentTime,applyDetailBean.ApplicationCloseDate)&&!DateUtil.isCompareDay(currentTime,planbean.TakeoffDate)) {
                // Selected marks the button as active; the else branch clears it, so a reused
                // state never carries over.
                tvplanbtn.setSelected(true);
                tvplanbtn.setOnClickListener(v ->
                {
                    // The search criteria go into shared preferences, not the intent. Every key is
                    // written on each tap, so nothing from an earlier search stays under these
                    // keys. The search is one-way, with cabin type 1 and FromType 9, and is tied
                    // to this application (TrvID) and this plan (TravelPlansID).
                    SPUtil.put("TakeoffCityAirPortName", planbean.TakeoffCity);
                    SPUtil.put("TakeoffCityAirPortCode", planbean.TakeoffCityCode);
                    SPUtil.put("LandingCityAirPortName", planbean.LandingCity);
                    SPUtil.put("LandingCityAirPortCode", planbean.LandingCityCode);
                    SPUtil.put("GowayDate", planbean.TakeoffDate);
                    SPUtil.put("BackwayDate", planbean.LandingDate);
                    SPUtil.put("IsRoundTrip", false);
                    SPUtil.put("CabinType", 1);//普通舱
                    SPUtil.put("FromType", 9);
                    SPUtil.put("TrvID", applyDetailBean.ApplicationID);
                    SPUtil.put("TravelPlansID", planbean.TravelPlansId);
                    Intent intent  = new Intent();
                    intent.setClass(context, FlightQueryListActivity.class);
                    OrderApplyNoteActivity.this.startActivity(intent);

                });
            } else {
                tvplanbtn.setSelected(false);
                // An empty listener replaces any earlier one, so a tap on an inactive button does
                // nothing.
                tvplanbtn.setOnClickListener(view -> {
                    //不处理
                });
            }


        }
        return planView;

    }

    @Override
    public void onClick(View v) {
        // Handles the views registered in setListener: the two headers toggle their sections, and
        // the other views start screens or cancel the application.
        switch (v.getId()) {
            case R.id.rl_apply_person_open:
                isApplyPersonOpen = !isApplyPersonOpen;
                rlApplyPersonOpen.setSelected(isApplyPersonOpen);
                if (isApplyPersonOpen) {
                    lvAppolyPerson.setVisibility(View.VISIBLE);
                } else {
                    lvAppolyPerson.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_aproval_open:
                // Flips the state first, then applies it to both the header and the frame so they
                // cannot drift apart.
                isApprovalOpen = !isApprovalOpen;
                rlAprovalOpen.setSelected(isApprovalOpen);
                if (isApprovalOpen) {
                    flApprovalFlow.setVisibility(View.VISIBLE);
                } else {
                    flApprovalFlow.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_approval_by:
                //同意
                Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                // Agree and veto both pass approveType 3 with the workflow InstanceID and
                // TemplateNodeID of the loaded detail.
                intentGy.putExtra("approveType", 3);
                intentGy.putExtra("InstanceID", applyDetailBean.InstanceID);
                intentGy.putExtra("TemplateNodeID", applyDetailBean.TemplateNodeID);
                startActivity(intentGy);
                break;
            case R.id.tv_approval_veto:
                //否决
                Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                intentVeto.putExtra("approveType", 3);
                intentVeto.putExtra("InstanceID", applyDetailBean.InstanceID);
                intentVeto.putExtra("TemplateNodeID", applyDetailBean.TemplateNodeID);
                startActivity(intentVeto);

                break;
            // For fromType 9 the RxView subscriptions in doBusiness replace this listener, so this
            // case and the delay case below run only when those subscriptions were not made.
            case R.id.tv_apply_cancle:
                //取消申请
                cancelApplication();
                break;
            case R.id.tv_apply_deay:
                //延期申请
                Intent intentDelay = new Intent();
                intentDelay.setClass(context, ApplyDelayCloseDateActivity.class);
                intentDelay.putExtra("ApplicationID", applyDetailBean.ApplicationID);
                startActivity(intentDelay);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Clearing the flag before the request means one load per refresh request, even if the
        // activity resumes again while the request is in flight.
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            getApplyDetail();
        }

        super.onResume();
    }

    /**
     * The request is tagged applicationDetail for the loading dialog. On success the response is
     * cast to OrderApplicationDetailBean and the screen is redrawn; on failure the plan section is
     * hidden and the server message is shown as a toast.
     */
    private void getApplyDetail() {
        showLoadingDialog(R.string.loading, "applicationDetail");
        Map<String, Object> params = new LinkedHashMap<>();
        // Read from the launching intent on every call, so each reload asks for the same
        // application.
        params.put("ApplicationID", getIntent().getStringExtra("ApplicationID"));
        OrderApplyDetailApi api = new OrderApplyDetailApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                applyDetailBean = (OrderApplicationDetailBean) resultData;


                doBusiness();

            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                llPlan.setVisibility(View.GONE);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    /**
     * Needs applyDetailBean for the id; the dialog route set up in doBusiness reaches it only
     * after a load that returned Status 1.
     */
    private void cancelApplication() {

        showLoadingDialog(R.string.loading_close_apply, "applyCancel");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ApplicationID", applyDetailBean.ApplicationID);
        OrderApplyCancleApi api = new OrderApplyCancleApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                // Reloading redraws this screen with the server's new state, and the list activity
                // is flagged so it refreshes when it is next shown.
                getApplyDetail();
                AppManager.getAppManager().isUpdateWhenShow(OrderApplyListActivity.class);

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
