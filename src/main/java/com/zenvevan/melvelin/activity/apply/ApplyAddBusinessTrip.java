/*
 * Builds and submits a business-trip application from a reason, a close date, a list of travellers
 * and a list of plans. doBusiness seeds the travellers with the logged-in user, and
 * onActivityResult appends plans and people returned by two picker screens. Each plan row and
 * person chip owns a delete handler that removes both its view and its bean, which keeps the
 * layouts and the backing lists in step. doSubmit validates the form, copies the people and the
 * type-1 plans into ApplyParams and posts them as JSON; on success it opens the order list and
 * closes. On entry the shared employee cache in HSAppliction is fetched if empty and deduplicated
 * by UID.
 */
package com.zenvevan.melvelin.activity.apply;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.activity.order.OrderApplyListActivity;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.SubmitApplicationApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.PlanBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.pop.ApplyPersonPopupWindow;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.request.ApplyParams;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.LineBreakLayout;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Observable;

/**
 * 创建申请
 */
public class ApplyAddBusinessTrip extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that route picker results in onActivityResult; they only need to differ from
     * each other.
     */
    private static final int ADD_FLIGHT_PLAN = 2;
    private static final int ADD_PERSON = 4;


    @BindView(R.id.ll_add_plan)
    LinearLayout llAddPlan;
    @BindView(R.id.lb_add_person)
    LineBreakLayout lbAddPerson;
    @BindView(R.id.ll_add_person)
    LinearLayout llAddPerson;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.ll_apply_close_date)
    LinearLayout llApplyCloseDate;
    @BindView(R.id.ll_apply_reason)
    LinearLayout llApplyReason;
    @BindView(R.id.tv_apply_close_date)
    TextView tvApplyCloseDate;
    @BindView(R.id.et_apply_reason)
    ClearEditText etApplyReason;
    @BindView(R.id.btn_apply)
    Button btnApply;

    /**
     * Pattern for the close-date text; doSubmit sends that text unchanged, so changing the pattern
     * changes the submitted date format.
     */
    private String formatCalendar = "yyyy-MM-dd";
    /**
     * Backing list for the rows in llPlan; a row's delete handler removes its own bean from it.
     */
    private List<PlanBean> planList;
    /**
     * Created only once, because doBusiness seeds it only while it is null.
     */
    private List<EmployeeBean> peopleList;
    /**
     * Kept so the async result of getOnesolfInfo can fill the ID card on the same object already
     * held in peopleList.
     */
    private EmployeeBean myPeoson;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.apply_activity_add_business_trip;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.apply_app_request);
        // The employee page is fetched only while the app-wide cache is empty.
        if (HSAppliction.getEmployeeList().isEmpty()) {
            syncEmployeeList();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        llAddPerson.setOnClickListener(this);
        llAddPlan.setOnClickListener(this);
        llApplyCloseDate.setOnClickListener(this);
        btnApply.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        // planList is reset on every call, but the people list is seeded only the first time.
        planList = new ArrayList<>();
        if (peopleList == null) {
            peopleList = new ArrayList<>();
            myPeoson = new EmployeeBean();
            myPeoson.UID = HSAppliction.getLoginResult().UID;
            myPeoson.FullName = HSAppliction.getLoginResult().UserRealName;
            myPeoson.Cellphone = HSAppliction.getLoginResult().UserCellphone;
            // The chip and the list share this bean, so deleting the chip removes exactly this
            // entry.
            lbAddPerson.addView(addViewPerson(myPeoson));
            peopleList.add(myPeoson);
            // The lookup is filtered by the user's name and is skipped when no name is known.
            if(StrUtil.isNotEmpty(HSAppliction.getLoginResult().UserRealName)) {
                getOnesolfInfo(HSAppliction.getLoginResult().UserRealName);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Hides the keyboard before any action so it does not cover the popup or linger over the
        // next screen.
        hideInput();
        switch (v.getId()) {
            case R.id.ll_apply_close_date:
                // The picked time in millis is formatted with formatCalendar into the close-date
                // text, which doSubmit later reads back.
                new CalendarPopupWindow(R.string.select, l -> tvApplyCloseDate.setText(DateUtil.convertToStr(l,formatCalendar)),
                        DateUtil.currentTimeMillis(), -1L, -1, context);
                break;
            case R.id.ll_add_plan:
                Intent intentAddFlightPlan = new Intent(context, ApplyAddPlanActivity.class);
                startActivityForResult(intentAddFlightPlan, ADD_FLIGHT_PLAN);
                break;
            case R.id.ll_add_person:
                Intent intetnToAddPerson = new Intent(this, ApplyChoosePersonActivity.class);
                startActivityForResult(intetnToAddPerson, ADD_PERSON);
                break;
            case R.id.btn_apply:
                doSubmit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored; for RESULT_OK the returned intent is used without a null
        // check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_FLIGHT_PLAN:
                    // The extra key must match what ApplyAddPlanActivity puts in its result.
                    PlanBean planBean = (PlanBean) data.getSerializableExtra("strokeBean");
                    if (planList == null) {
                        planList = new ArrayList<>();
                    }
                    planList.add(planBean);
                    // TypePlan 4 gets a hotel row and any other value gets a flight row, while
                    // doSubmit sends only type 1 plans.
                    if (planBean.TypePlan == 4) {
                        llPlan.addView(addViewPlanHotel(planBean));
                    } else {
                        llPlan.addView(addViewPlanFlight(planBean));
                    }
                    break;
                case ADD_PERSON:

                    List<EmployeeBean> list = (List<EmployeeBean>) data.getExtras().getSerializable(
                            "peopleList");

                    // UIDs of the current travellers, used to skip people who are already chosen.
                    Map<String, EmployeeBean> peopleMap = new HashMap<>();
                    for (EmployeeBean person : peopleList) {
                        peopleMap.put(person.UID, person);
                    }

                    if (list != null) {
                        for (EmployeeBean bean : list) {
                            if (!peopleMap.containsKey(bean.UID)) {
                                // The limit is checked before each new person, and break abandons
                                // the rest of the returned list; e.g. with 7 chosen and 4 new, two
                                // are added, and the third brings the toast and the stop.
                                if (peopleList.size() >= 9) {
                                    ToastUtils.showShort(R.string.show_apply_limit_nine);
                                    break;
                                }
                                lbAddPerson.addView(addViewPerson(bean));
                                peopleList.add(bean);
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflated with attachToRoot false so the caller adds it; it shows "City(CODE)" for both ends
     * and MM-dd dates.
     */
    public View addViewPlanFlight(PlanBean planBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.apply_view_plan_flight, llPlan,
                false);
        TextView tvCityGo = (TextView) view.findViewById(R.id.tv_plan_city_go);
        TextView tvDateGo = (TextView) view.findViewById(R.id.tv_plan_date_go);
        TextView tvCityRetrun = (TextView) view
                .findViewById(R.id.tv_plan_city_retrun);
        TextView tvDateReturn = (TextView) view
                .findViewById(R.id.tv_plan_date_retrun);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        tvCityGo.setText(planBean.TakeoffCity + "(" + planBean.TakeoffCityCode
                + ")");
        tvDateGo.setText(DateUtil.convertToStr(planBean.TakeoffDate, "MM-dd"));
        tvCityRetrun.setText(planBean.LandingCity + "(" + planBean.LandingCityCode
                + ")");
        tvDateReturn.setText(DateUtil.convertToStr(planBean.LandingDate, "MM-dd"));
        // The lambda captures this view and this bean, so the row and its list entry are removed
        // together.
        ivDelete.setOnClickListener(v -> {
            llPlan.removeView(view);
            planList.remove(planBean);

        });
        return view;
    }

    public View addViewPlanHotel(PlanBean planBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.apply_view_plan_hotel, llPlan,
                false);
        TextView tvDateYMStart = (TextView) view
                .findViewById(R.id.tv_plan_date_ym_start);
        TextView tvDateWStart = (TextView) view
                .findViewById(R.id.tv_plan_date_w_start);
        TextView tvDateDStart = (TextView) view
                .findViewById(R.id.tv_plan_date_d_start);
        TextView tvCity = (TextView) view
                .findViewById(R.id.tv_plan_city);
        TextView tvDateYMEnd = (TextView) view
                .findViewById(R.id.tv_plan_date_ym_end);
        TextView tvDateWEnd = (TextView) view
                .findViewById(R.id.tv_plan_date_w_end);
        TextView tvDateDEnd = (TextView) view
                .findViewById(R.id.tv_plan_date_d_end);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);

        // TakeoffDate and LandingDate mark the stay's start and end, each split into year-month,
        // weekday and day.
        tvDateYMStart.setText(DateUtil.convertToStr(planBean.TakeoffDate, "yyyy-MM"));
        tvDateWStart.setText(DateUtil.convertToStr(planBean.TakeoffDate, "EE"));
        tvDateDStart.setText(DateUtil.convertToStr(planBean.TakeoffDate, "dd"));
        tvCity.setText(planBean.HotelCity);
        tvDateYMEnd.setText(DateUtil.convertToStr(planBean.LandingDate, "yyyy-MM"));
        tvDateWEnd.setText(DateUtil.convertToStr(planBean.LandingDate, "EE"));
        tvDateDEnd.setText(DateUtil.convertToStr(planBean.LandingDate, "dd"));
        // Like the flight row, delete removes both the view and its bean from planList.
        ivDelete.setOnClickListener(v -> {
            llPlan.removeView(view);
            planList.remove(planBean);
        });
        return view;
    }

    /**
     * Nine background circles; each chip picks one at random, so colours can repeat.
     */
    private int[] colorList = {R.drawable.shape_circle_1, R.drawable.shape_circle_2,
            R.drawable.shape_circle_3, R.drawable.shape_circle_4, R.drawable.shape_circle_5,
            R.drawable.shape_circle_6, R.drawable.shape_circle_7, R.drawable.shape_circle_8,
            R.drawable.shape_circle_9};

    /**
     * Builds a small name chip: 10sp, single line, at most 3 ems wide and ellipsized at the end. A
     * tap creates ApplyPersonPopupWindow, and its delete callback drops both the bean and the
     * chip.
     */
    public TextView addViewPerson(EmployeeBean peopleBean) {
        TextView tvPeople = new TextView(context);
        tvPeople.setTextSize(10);
        tvPeople.setSingleLine();
        tvPeople.setMaxEms(3);
        tvPeople.setEllipsize(TextUtils.TruncateAt.END);
        tvPeople.setTextColor(ContextCompat.getColor(context, R.color.white));
        Random random = new Random();
        tvPeople.setBackgroundResource(colorList[random.nextInt(colorList.length)]);
        tvPeople.setGravity(Gravity.CENTER);
        tvPeople.setText(peopleBean.FullName);
        tvPeople.setOnClickListener(v -> {
            ApplyPersonPopupWindow applyPerson = new ApplyPersonPopupWindow(context, peopleBean);
            applyPerson.setDeletePopListener(() -> {
                peopleList.remove(peopleBean);
                lbAddPerson.removeView(tvPeople);

            });
        });
        return tvPeople;
    }

    /**
     * 提交申请
     */
    private void doSubmit() {
        // Checks run in order: reason, close date, people, plans; the first failure shows a toast
        // and stops.
        if (StrUtil.isEmpty(etApplyReason.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_apply_reason);
            return;
        }
        if (StrUtil.isEmpty(tvApplyCloseDate.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_close_date);
            return;
        }
        MyLog.i("123", "type=" + peopleList.size());
        if (peopleList == null || peopleList.size() <= 0) {
            ToastUtils.showShort(R.string.show_select_apply_people);
            return;
        }
        if (planList == null || planList.size() <= 0) {
            ToastUtils.showShort(R.string.show_add_plan);
            return;
        }

        // People are added to the request in the order they were chosen.
        ApplyParams submitModel = new ApplyParams();
        for (EmployeeBean employeeDto : peopleList) {
            submitModel.addPerson(employeeDto);
        }

        // Only plans with TypePlan 1 are added; hotel rows (type 4) and any other type stay out of
        // the request. With no scheduler this runs synchronously, so the model is complete before
        // serialization.
        Observable.from(planList)
                .filter(planBean -> planBean.TypePlan == 1)
                .subscribe(planBean -> submitModel.addFlightPlan(planBean));

        submitModel.setApplicationCloseDate(tvApplyCloseDate.getText().toString());
        submitModel.setTravelReason(etApplyReason.getText().toString());

        // The whole model is serialized to one JSON string, which is the request body.
        submitApplication(JSONTools.objectToJson(submitModel));
    }

    private void submitApplication(String application) {
        // Shows a loading dialog for the call; both callbacks close it.
        showLoadingDialog(R.string.loading_submit_apply, "submitApplication");
        SubmitApplicationApi api = new SubmitApplicationApi(application);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                ToastUtils.showShort(R.string.show_submit_apply_success);
                // Success opens the order list and finishes, so Back does not return to the filled
                // form.
                Intent intent = new Intent(context, OrderApplyListActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                // On failure the form is left as it is, so the user can retry.
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);

    }

    /**
     * Fetches one page of 20 employees at HSAppliction.getEmployIndex(), with LastUpdateDate 0 and
     * an empty name filter.
     */
    public void syncEmployeeList() {
        showLoadingDialog(R.string.loading_people, "UpdateEmployeeInfo");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex",HSAppliction.getEmployIndex());
        params.put("PageSize", 20);
        params.put("Name", "");
        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener<List<EmployeeBean>>() {
            @Override
            public void onSuccess(List<EmployeeBean> resultData, String mothead) {
                hideLoadingDialog();

                // New results are appended to the cache, and the cache is then rebuilt keeping the
                // first entry for each UID.
                HSAppliction.addEmployeeList(resultData);
                List<EmployeeBean> employeeDtoList = new ArrayList<>();
                // e.g. a cache of [A1, B] plus a page of [A2, C] becomes [A1, B, C], since
                // distinct keeps the earlier A.
                Observable.from(HSAppliction.getEmployeeList())
                        .distinct(employee -> employee.UID)
                        .subscribe(employee -> employeeDtoList.add(employee));

                HSAppliction.setEmployeeList(employeeDtoList);

            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }


    /**
     * Uses the same employee API, filtered by name and fixed to page 1. It shares the loading tag
     * of syncEmployeeList, and both can start from one screen entry.
     */
    public void getOnesolfInfo(String name) {
        showLoadingDialog(R.string.loading_people, "UpdateEmployeeInfo");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", 1);
        params.put("PageSize", 20);
        params.put("Name", name);
        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener<List<EmployeeBean>>() {
            @Override
            public void onSuccess(List<EmployeeBean> resultData, String mothead) {
                hideLoadingDialog();
                // Only UserIDCard is copied, from the first match; if several employees share the
                // name, whichever the server lists first is used.
                if (resultData != null && resultData.size() > 0) {
                    EmployeeBean peoson = resultData.get(0);
                    myPeoson.UserIDCard = peoson.UserIDCard;
                }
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
