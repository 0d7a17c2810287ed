/*
 * Shows a screen where the user either takes a cheaper alternative flight or gives a reason for
 * not taking it, then forwards the incoming intent to the next booking step. doBusiness reads the
 * cheap flight and any earlier reason from the intent extras, fills the cheap-flight card through
 * showCheapTicket, and wires up the reason row, the card and the continue button. The reason list
 * is opened with request code 100, and its answer comes back through onActivityResult, which
 * updates lowPriceReason. The continue handler reads that field together with isChooseCheap, so
 * both must be current when it fires. getCabinpolicies fetches the cabin policy for the shown
 * flight when its info link is tapped.
 */
package com.zenvevan.melvelin.activity.flight;

import android.app.Activity;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.api.CabinpoliciesApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.loopj.android.image.SmartImageView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The BindView fields are assigned by the FlightLowPrice_ViewBinding constructor. They are null
 * until that binding has run, and null again after unbind.
 */
public class FlightLowPrice extends BaseActivity {
    @BindView(R.id.ll_reason_contain)
    LinearLayout llReasonContain;
    @BindView(R.id.sv_low_price)
    ScrollView svLowPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.rl_low_price_flight)
    RelativeLayout rlLowPriceFlight;
    @BindView(R.id.ll_low_price_flight)
    LinearLayout llLowPriceFlight;
    @BindView(R.id.iv_airline_company_logo)
    SmartImageView ivAirlineCompanyLogo;
    @BindView(R.id.tv_flight_info)
    TextView tvFlightInfo;
    @BindView(R.id.tv_go_time)
    TextView tvGoTime;
    @BindView(R.id.tv_go_location)
    TextView tvGoLocation;
    @BindView(R.id.ivPlane)
    ImageView ivPlane;
    @BindView(R.id.tv_stop_info)
    TextView tvStopInfo;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_arrive_location)
    TextView tvArriveLocation;
    @BindView(R.id.tv_flight_price)
    TextView tvFlightPrice;
    @BindView(R.id.tv_change_info)
    TextView tvChangeInfo;
    @BindView(R.id.iv_choose_cheap)
    ImageView ivChooseCheapFlgiht;
    @BindView(R.id.btn_purpose_reason)
    Button btnPurposeReason;

    /**
     * Reason text shown and passed on; "" is passed instead on continue whenever the cheap flight
     * is selected.
     */
    private String lowPriceReason;
    /**
     * The cheap alternative flight, taken from the isCheapTicketBack extra or else from
     * isCheapTicketGo. It stays null when neither extra is present, and then the card is hidden.
     */
    private FlightBean isCheapFlight;
    /**
     * Changed only by the cheap-flight card and its confirm dialog. On continue it decides whether
     * a reason is required and which leg-specific extra is written.
     */
    private boolean isChooseCheap = false;// 便宜机票是否选中

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_low_price;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle("ReasonCode");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doBusiness() {
        // 自动滚动到顶部
        svLowPrice.smoothScrollTo(0, 20);
        svLowPrice.setFocusable(true);

        // The return-leg extra is checked first, so if both extras are present the return-leg
        // flight is the one shown.
        if (getIntent().hasExtra("isCheapTicketBack")) {// 返程便宜机票
            isCheapFlight = (FlightBean) getIntent().getSerializableExtra("isCheapTicketBack");
        } else if (getIntent().hasExtra("isCheapTicketGo")) {// 去程便宜机票
            isCheapFlight = (FlightBean) getIntent().getSerializableExtra("isCheapTicketGo");
        }

        if (isCheapFlight != null) {// 有便宜机票时显示
            llLowPriceFlight.setVisibility(View.VISIBLE);
            showCheapTicket(isCheapFlight);
        } else {// 没有便宜机票
            llLowPriceFlight.setVisibility(View.GONE);
        }
        // If the extra is missing, lowPriceReason stays null and tvReason keeps its layout text.
        lowPriceReason = getIntent().getStringExtra("lowPriceReason");// 选择的原因
        if (lowPriceReason != null) {
            tvReason.setText(lowPriceReason);
        }

        // Opens the reason list with type 1 and the current reason. Request code 100 must match
        // the case in onActivityResult, or the picked reason is dropped.
        llReason.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(context, FlightReasonCodeListActivity.class);
            intent.putExtra("reasonCodeType", 1);
            intent.putExtra("rcCodeReason", lowPriceReason);
            context.startActivityForResult(intent, 100);
        });

        // throttleFirst keeps only the first tap in each 600 ms window, so a quick double tap
        // starts the next screen only once.
        RxView.clicks(btnPurposeReason).throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // 选中便宜机票时不传递原因
                    String passedReason = isChooseCheap ? "" : lowPriceReason;

                    // Continues only if the cheap flight is chosen or a non-empty reason exists;
                    // otherwise a toast asks for a reason.
                    if (isChooseCheap || !StrUtil.isEmpty(lowPriceReason)) {// 选中便宜机票或已选择原因
                        // The activity's own intent is reused, so every extra it arrived with is
                        // carried forward along with the ones added here.
                        Intent intent = getIntent();
                        boolean IsRoundTrip = (boolean) SPUtil.get("IsRoundTrip", false);
                        boolean isBackTrip = false;//当前页面是否为返程页面
                        // This page counts as the return leg only when the isBackTrip flag is true
                        // and a flightModelBack extra is present; the flag alone is not enough.
                        if (getIntent().getBooleanExtra("isBackTrip", false)) {// 判断是否是返程
                            if (intent.hasExtra("flightModelBack")) {// 判断是否是返程
                                isBackTrip = true;
                            }
                        }
                        intent.putExtra("lowPriceReason", passedReason);
                        // The choice is stored under a leg-specific key, so a round trip can carry
                        // both the outbound and the return answers in one forwarded intent.
                        if (!isBackTrip) {
                            intent.putExtra("isChooseCheapGo", isChooseCheap);
                        } else {
                            intent.putExtra("isChooseCheapBack", isChooseCheap);
                        }

                        // A one-way trip, or the return leg, goes to booking details; FromType 18
                        // picks the change-booking screen, and any other value (default 11) picks
                        // the normal one. The outbound leg of a round trip goes back to the flight
                        // list with isBackTrip set, so that the return flight is chosen next.
                        if (!IsRoundTrip || isBackTrip) {
                            if ((int) SPUtil.get("FromType", 11) == 18) {
                                intent.setClass(context, FlightChangeBookingInfoActivity.class);
                            } else {
                                intent.setClass(context, FlightBookingInfoActivity.class);
                            }
                        } else {
                            intent.putExtra("isBackTrip", true);
                            intent.setClass(context, FlightQueryListActivity.class);
                        }
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(R.string.show_select_reason);
                    }
                });
    }

    /**
     * 接收选择的原因
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 100 is handled, so a cancelled reason list keeps the
        // previous reason. A missing reason extra yields "" rather than null.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    lowPriceReason = data.getExtras().getString("reason", "");
                    tvReason.setText(lowPriceReason);
                    break;
            }
        }
    }

    /**
     * Fills the cheap-flight card from flightBean and installs the card's selection toggle and the
     * policy link. It is called from doBusiness only when a cheap flight exists.
     */
    public void showCheapTicket(FlightBean flightBean) {
        ivAirlineCompanyLogo.setImageUrl(flightBean.getAirlineCompanyLogo());
        tvFlightInfo.setText(flightBean.getAirlineCompanyName() + flightBean.getFlightNo() + "|" + flightBean.getAircraftType());
        // Times are formatted with the pattern HH:mm, so an evening takeoff shows as, e.g., 21:40.
        tvGoTime.setText(DateUtil.convertToStr(flightBean.getTakeoffTime(), "HH:mm"));
        tvArriveTime.setText(DateUtil.convertToStr(flightBean.getLandingTime(), "HH:mm"));
        tvGoLocation.setText(flightBean.getTakeoffAirport() + flightBean.getTakeoffTerminal());
        tvArriveLocation.setText(flightBean.getLandingAirport() + flightBean.getTakeoffTerminal());
        // The price is the cabin's SalePrice formatted by StrUtil.doubleFormat and prefixed with
        // the ￥ sign.
        String pric = "￥" + StrUtil.doubleFormat(flightBean.getCabinBean().SalePrice);
        tvFlightPrice.setText(pric);
        // A non-null stop record switches to the transit line icon, and the stop city label shows
        // only when StopCity is non-empty. Without a stop record, the direct line icon is used and
        // the label is hidden.
        if (flightBean.getStopInfo() != null) {
            ivPlane.setImageResource(R.drawable.line_transit);
            if (StrUtil.isNotEmpty(flightBean.getStopInfo().StopCity)) {
                tvStopInfo.setVisibility(View.VISIBLE);
                tvStopInfo.setText(flightBean.getStopInfo().StopCity);
            } else {
                tvStopInfo.setVisibility(View.GONE);
            }
        } else {
            ivPlane.setImageResource(R.drawable.line_through);
            tvStopInfo.setVisibility(View.GONE);
        }

        // Deselecting takes effect at once, bringing back the reason section and graying the times
        // and price. Selecting waits for confirmation in the notice dialog, then hides the reason
        // section and shows the times in black and the price in red.
        rlLowPriceFlight.setOnClickListener(v -> {
            if (isChooseCheap) {
                isChooseCheap = false;
                ivChooseCheapFlgiht.setSelected(isChooseCheap);
                llReasonContain.setVisibility(View.VISIBLE);

                tvGoTime.setTextColor(ContextCompat.getColor(context, R.color.default_text_gray));
                tvArriveTime.setTextColor(ContextCompat.getColor(context, R.color.default_text_gray));
                tvFlightPrice.setTextColor(ContextCompat.getColor(context, R.color.default_text_gray));
            } else {
                AlertDialog alertDialog = new AlertDialog(context, R.string.sure, R.string.cancel, R.string.flight_low_price_notice_info, () -> {
                    isChooseCheap = true;
                    ivChooseCheapFlgiht.setSelected(isChooseCheap);
                    llReasonContain.setVisibility(View.GONE);

                    tvGoTime.setTextColor(ContextCompat.getColor(context, R.color.black));
                    tvArriveTime.setTextColor(ContextCompat.getColor(context, R.color.black));
                    tvFlightPrice.setTextColor(ContextCompat.getColor(context, R.color.red_1));
                });
                alertDialog.show();
            }
        });

        // The lambda captures flightBean, so the policy request uses the flight shown on this
        // card.
        tvChangeInfo.setOnClickListener(v -> getCabinpolicies(flightBean));
    }

    /**
     * 获取单个航班政策
     */
    public void getCabinpolicies(FlightBean flightModel) {
        // A null flight is ignored, and no loading dialog appears.
        if (flightModel != null) {
            String mothead = "cabinpolicies";
            // The loading dialog is tagged with the request method name, and both the success and
            // failure callbacks close it.
            showLoadingDialog(R.string.loading, mothead);

            // LinkedHashMap keeps the parameters in insertion order. City joins the saved takeoff
            // and landing city codes with a dash, so AAA and BBB give AAA-BBB.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("Airline", flightModel.getAirlineCode());
            map.put("CabinCode", flightModel.getCabinBean().CabinCode);
            map.put("TakeoffDate", flightModel.getTakeoffTime());
            map.put("IsCommision", flightModel.getCabinBean().IsCommision);
            map.put("City", SPUtil.get("TakeoffCityCode", "") + "-" + SPUtil.get("LandingCityCode", ""));
            CabinpoliciesApi api = new CabinpoliciesApi(map);
            api.setOnNextListener(new HttpOnNextListener<RefundPolicyBean>() {
                @Override
                public void onSuccess(RefundPolicyBean model, String mothead) {
                    hideLoadingDialog();
                    // Builds the refund policy popup from the returned model, using this activity
                    // as its context.
                    RefundPolicyPopupWindow refundPolicyPopupWindow = new RefundPolicyPopupWindow(model, context);
                }

                @Override
                public void onFailure(String error, int state) {
                    hideLoadingDialog();
                    ToastUtils.showShort(error);
                }
            });
            api.startRequest(context);
        }
    }
}
