/*
 * Collects a tourism or meeting request on one form and passes it on to the contact-info screen. A
 * two-tab toggle sets type and swaps which people-count row is visible. Plus and minus buttons and
 * text watchers keep the fields peopleNum and averagerCost in step with their edit boxes, and a
 * calendar popup fills the date. doBusiness starts the form in tourism mode with zero counts. On
 * next step, nextAction checks the fields in a fixed order, builds a TourismAndMeetingBean and
 * starts TourismSignConnectInfoActivity with it under the "tourism" extra.
 */
package com.zenvevan.melvelin.activity.tourism;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.TourismAndMeetingBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

/**
 * 主页
 *
 */
public class TourismActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llChooseTab;
    private TextView tvTourismControl;//旅游
    private TextView tvMeetingControl;//会议
    private EditText etCompanyName;
    private LinearLayout llTourismPeopleNum;
    private Button btnAddTourismPeopleNum;
    private Button btnReduceTourismPeopleNum;
    private EditText etTourismPeopleNum;
    private LinearLayout llMeetingPeopleNum;
    private Button btnAddMeetingPeopleNum;
    private Button btnReduceMeetingPeopleNum;
    private EditText etMeetingPeopleNum;
    private Button btnAddAverageCost;
    private Button btnReduceAverageCost;
    private EditText etAveragePrice;
    private EditText etDeparturePlace;
    private EditText etArrivePlace;
    private RelativeLayout rlDate;
    private TextView tvDate;
    private TextView tvDateShow;
    private Button btnNext;

    /**
     * Pattern used to show the picked date in tvDate; only the display uses it, while the raw
     * picker value is kept in date.
     */
    private String formatCalendar = "yyyy-MM-dd";

    /**
     * These values are copied into bean.type, and TourismSignConnectInfoActivity compares against
     * the same 1 and 2 to choose which API to post to.
     */
    private final int TOURISM_CONTROL = 1;
    private final int MEETING_CONTROL = 2;
    private int type;//1:旅游 2:会议
    private String companyName;
    /**
     * Both people-count boxes write this one field, whichever tab is visible. Switching tabs
     * resets it to 0, so a count entered for one type does not carry over to the other.
     */
    private int peopleNum;
    private int averagerCost;
    /**
     * Raw value from CalendarPopupWindow; nextAction divides it by 1000 before storing it in the
     * bean.
     */
    private long date;
    private String departureCity;
    private String arriveCity;
    /**
     * Rebuilt from the fields on every successful next step, so each press sends a fresh bean.
     */
    private TourismAndMeetingBean bean;


    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.tourism_activity_main;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.tourism_and_meeting);
    }

    @Override
    protected void initView() {
        llChooseTab = (LinearLayout) findViewById(R.id.ll_choose_tab);

        tvTourismControl = (TextView) findViewById(R.id.tv_tourism);
        tvMeetingControl = (TextView) findViewById(R.id.tv_meeting);

        etCompanyName = (EditText) findViewById(R.id.et_company_name);

        llTourismPeopleNum = (LinearLayout) findViewById(R.id.ll_join_tourism_people_num);
        btnAddTourismPeopleNum = (Button) findViewById(R.id.btn_add_tourism_people_num);
        btnReduceTourismPeopleNum = (Button) findViewById(R.id.btn_reduce_tourism_people_num);
        etTourismPeopleNum = (EditText) findViewById(R.id.et_tourism_people_num);
        // Each edit re-parses the box into peopleNum, and an empty box counts as 0. The plus and
        // minus buttons also call setText, which passes through this watcher, so the field and the
        // box stay in step.
        etTourismPeopleNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StrUtil.isNotEmpty(etTourismPeopleNum.getText().toString())) {
                    peopleNum = Integer.parseInt(etTourismPeopleNum.getText().toString());
                } else {
                    peopleNum = 0;
                }
            }
        });

        llMeetingPeopleNum = (LinearLayout) findViewById(R.id.ll_join_meeting_people_num);
        btnAddMeetingPeopleNum = (Button) findViewById(R.id.btn_add_meeting_people_num);
        btnReduceMeetingPeopleNum = (Button) findViewById(R.id.btn_reduce_meeting_people_num);
        etMeetingPeopleNum = (EditText) findViewById(R.id.et_meeting_people_num);
        etMeetingPeopleNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StrUtil.isNotEmpty(etMeetingPeopleNum.getText().toString())) {
                    peopleNum = Integer.parseInt(etMeetingPeopleNum.getText().toString());
                } else {
                    peopleNum = 0;
                }
            }
        });

        btnAddAverageCost = (Button) findViewById(R.id.btn_add_average_price);
        btnReduceAverageCost = (Button) findViewById(R.id.btn_reduce_average_price);
        etAveragePrice = (EditText) findViewById(R.id.et_average_price);
        // Same pattern for the budget. Typing 350 sets averagerCost to 350, and clearing the box
        // sets it to 0.
        etAveragePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StrUtil.isNotEmpty(etAveragePrice.getText().toString())) {
                    averagerCost = Integer.parseInt(etAveragePrice.getText().toString());
                } else {
                    averagerCost = 0;
                }
            }
        });

        rlDate = (RelativeLayout) findViewById(R.id.rl_tourism_date);
        tvDate = (TextView) findViewById(R.id.tv_tourism_date);
        tvDateShow = (TextView) findViewById(R.id.tv_date);

        etDeparturePlace = (EditText) findViewById(R.id.et_departure_place);
        etArrivePlace = (EditText) findViewById(R.id.et_arrive_place);

        btnNext = (Button) findViewById(R.id.btn_next_step);

    }

    @Override
    protected void setListener() {
        tvTourismControl.setOnClickListener(this);
        tvMeetingControl.setOnClickListener(this);
        btnAddTourismPeopleNum.setOnClickListener(this);
        btnReduceTourismPeopleNum.setOnClickListener(this);
        btnAddMeetingPeopleNum.setOnClickListener(this);
        btnReduceMeetingPeopleNum.setOnClickListener(this);
        btnAddAverageCost.setOnClickListener(this);
        btnReduceAverageCost.setOnClickListener(this);
        rlDate.setOnClickListener(this);
        btnNext.setOnClickListener(this);

    }

    @Override
    protected void doBusiness() {
        // Starts in tourism mode with both counters at zero.
        type = TOURISM_CONTROL;
        peopleNum = 0;
        averagerCost = 0;
    }

    @Override
    public void onClick(View v) {
        // Closes the soft keyboard before handling any tap, including the date picker and next
        // step.
        hideInput();
        switch (v.getId()) {
            case R.id.tv_tourism:
                type = TOURISM_CONTROL;
                // Disabling the active tab means a second tap on it cannot reset the counts
                // already entered.
                tvTourismControl.setClickable(false);
                tvMeetingControl.setClickable(true);
                llChooseTab.setBackgroundResource(R.drawable.but_group_left);
                tvTourismControl.setTextColor(context.getResources().getColor(R.color.white));
                tvMeetingControl.setTextColor(context.getResources().getColor(R.color.red_1));

                llTourismPeopleNum.setVisibility(View.VISIBLE);
                llMeetingPeopleNum.setVisibility(View.GONE);

                tvDateShow.setText(R.string.tourism_time);
                // Only the hint is replaced. A date already picked keeps its text across a tab
                // switch, and only its label changes.
                if (StrUtil.isEmpty(tvDate.getText().toString())) {
                    tvDate.setHint(R.string.tourism_time);
                }

                // Writing 0 back into the boxes also fires their watchers, which read 0 again, so
                // the field and the box agree after the switch.
                peopleNum = 0;
                etTourismPeopleNum.setText(String.valueOf(peopleNum));

                averagerCost = 0;
                etAveragePrice.setText(String.valueOf(averagerCost));

                break;
            case R.id.tv_meeting:
                type = MEETING_CONTROL;
                tvMeetingControl.setClickable(false);
                tvTourismControl.setClickable(true);
                llChooseTab.setBackgroundResource(R.drawable.but_group_right);
                tvTourismControl.setTextColor(context.getResources().getColor(R.color.red_1));
                tvMeetingControl.setTextColor(context.getResources().getColor(R.color.white));

                llTourismPeopleNum.setVisibility(View.GONE);
                llMeetingPeopleNum.setVisibility(View.VISIBLE);

                tvDateShow.setText(R.string.meeting_time);
                if (StrUtil.isEmpty(tvDate.getText().toString())) {
                    tvDate.setHint(R.string.meeting_time);
                }

                peopleNum = 0;
                etMeetingPeopleNum.setText(String.valueOf(peopleNum));

                averagerCost = 0;
                etAveragePrice.setText(String.valueOf(averagerCost));

                break;
            case R.id.btn_reduce_tourism_people_num:
                // Minus does nothing at 0, so the buttons never drive the count below zero.
                if (peopleNum > 0) {
                    peopleNum--;
                    etTourismPeopleNum.setText(String.valueOf(peopleNum));
                }
                break;
            case R.id.btn_add_tourism_people_num:
                peopleNum++;
                etTourismPeopleNum.setText(String.valueOf(peopleNum));
                break;
            case R.id.btn_reduce_meeting_people_num:
                if (peopleNum > 0) {
                    peopleNum--;
                    etMeetingPeopleNum.setText(String.valueOf(peopleNum));
                }
                break;
            case R.id.btn_add_meeting_people_num:
                peopleNum++;
                etMeetingPeopleNum.setText(String.valueOf(peopleNum));
                break;
            case R.id.btn_reduce_average_price:
                if (averagerCost > 0) {
                    // Steps down by 100 and clamps at 0, for example 250 → 150 → 50 → 0. Plus has
                    // no upper bound.
                    averagerCost = Math.max(0, averagerCost - 100);
                    etAveragePrice.setText(String.valueOf(averagerCost));
                }
                break;
            case R.id.btn_add_average_price:
                averagerCost += 100;
                etAveragePrice.setText(String.valueOf(averagerCost));
                break;
            case R.id.rl_tourism_date:
                // The listener sets both the formatted text in tvDate and the raw value in date.
                // nextAction checks the text but sends the raw value.
                new CalendarPopupWindow("选择", new CalendarPopupWindow.CalendarPopListener() {
                    @Override
                    public void onSelectCalendar(Long selectDate) {
                        tvDate.setText(DateUtil.convertToStr(selectDate, formatCalendar));
                        date = selectDate;
                    }
                }, DateUtil.currentTimeMillis(), -1L, -1, context);
                break;
            case R.id.btn_next_step:
                nextAction();
                break;
            default:
                break;
        }
    }

    /**
     * 下一步事件
     */
    private void nextAction() {
        // Checks run in this order and only the first failure is toasted; the bean is built only
        // when every check passes. Zero and negative counts or budgets get separate messages.
        if (StrUtil.isEmpty(etCompanyName.getText().toString())) {
            ToastUtils.showShort("请输入公司名称");
        } else if (peopleNum == 0) {
            ToastUtils.showShort("请添加人员数目");
        } else if (peopleNum < 0) {
            ToastUtils.showShort("人员数目不合法");
        } else if (averagerCost == 0) {
            ToastUtils.showShort("请添加预算费用");
        } else if (averagerCost < 0) {
            ToastUtils.showShort("预算费用不合法");
        }else if (StrUtil.isEmpty(tvDate.getText().toString())) {
            ToastUtils.showShort("请选择出发日期");
        } else if (StrUtil.isEmpty(etDeparturePlace.getText().toString())) {
            ToastUtils.showShort("请输入出发地");
        } else if (StrUtil.isEmpty(etArrivePlace.getText().toString())) {
            ToastUtils.showShort("请输入目的地");
        } else {
            bean = new TourismAndMeetingBean();
            bean.type = type;
            companyName = etCompanyName.getText().toString();
            if (StrUtil.isNotEmpty(companyName)){
                bean.CompanyName = companyName;
            }
            bean.PeopleNumber = peopleNum;
            bean.BudgetOfEachPerson = averagerCost;

            // Integer division truncates, for example 86400999 becomes 86400.
            bean.DepartureDate = (date / 1000);

            departureCity = etDeparturePlace.getText().toString();
            if (StrUtil.isNotEmpty(departureCity)){
                bean.DepartureCity = departureCity;
            }

            arriveCity = etArrivePlace.getText().toString();
            // 目的地按中英文逗号拆分
            bean.ArriveCity.clear();
            StringBuffer buffer = new StringBuffer();
            if (StrUtil.isNotEmpty(arriveCity)){
                // Splits on ASCII or full-width commas, skipping empty pieces but not trimming
                // spaces. "A,,B，C" gives A, B and C, while "A, B" gives A and " B". A piece is
                // added at each separator, and the last piece is added when the final character is
                // not a separator.
                for (int i = 0; i< arriveCity.length();i++){
                    char c = arriveCity.charAt(i);
                    if (c == ','||c=='，'){
                        if (buffer != null && buffer.length() > 0) {
                            bean.ArriveCity.add(buffer.toString());
                        }
                        buffer.setLength(0);
                    }else{
                        buffer.append(c);
                        if (i== arriveCity.length()-1 && buffer != null && buffer.length() > 0) {
                            bean.ArriveCity.add(buffer.toString());
                        }
                    }
                }
            }

            // The extra key "tourism" must match the key TourismSignConnectInfoActivity reads in
            // doBusiness.
            Intent intent = new Intent(context,TourismSignConnectInfoActivity.class);
            if (bean != null) {
                intent.putExtra("tourism", bean);
            }
            startActivity(intent);

        }

    }
}
