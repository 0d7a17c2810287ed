/*
 * Shows the results of an international flight search for one leg: outbound, or return when the
 * launching intent sets isBackTrip. doBusiness reads trip type, dates and cities from SPUtil and
 * asks the presenter to query. Results arrive in setFlightData, which sorts them by time and
 * passes them with the current filters to presenter.screenFlights. refreshUI then receives the
 * groups to show and whether a filter is active. Sorting, the filter screen and a changed
 * departure date all go back through screenFlights or the query, and flightAllInfo holds the full
 * flight list and filter list between these calls.
 */
package com.zenvevan.melvelin.activity.intlflight;

import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zenvevan.melvelin.adapter.IntlFlightQueryListExpandableAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.IntlFlightAllInfoBean;
import com.zenvevan.melvelin.bean.IntlFlightChild;
import com.zenvevan.melvelin.bean.IntlFlightFilter;
import com.zenvevan.melvelin.bean.IntlFlightInfo;
import com.zenvevan.melvelin.bean.IntlFlightSegment;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.interfaces.IIntlFlightQueryListView;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.GoIntlFlightPopupWindow;
import com.zenvevan.melvelin.presenter.IntlFlightQueryListPresenter;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.SortHelper;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntlFlightQueryListActivity extends BaseActivity<IIntlFlightQueryListView, IntlFlightQueryListPresenter> implements View.OnClickListener, IIntlFlightQueryListView {
	private RelativeLayout rlFlightChangeData;
	private TextView tvFlightGoData;
	private TextView tvFlightLowPrice;
	private TextView tvNoMore;
	private ExpandableListView lvFlight;
	private IntlFlightQueryListExpandableAdapter flightAdapter;
	private TextView tvSortByTime;
	private TextView tvSortByPrice;
	private LinearLayout llScreen;
	private LinearLayout llSortByTime;
	private LinearLayout llSortByPrice;
	private RadioGroup rgTax;
	private RadioButton rbHaveTax;
	private RadioButton rbNoTax;

	/**
	 * True for a round trip; read from the IntlIsRoundTrip preference and used only for the
	 * outbound title and the query call.
	 */
	private boolean IsRoundTrip;
	private String formatFlight = "MM-dd EE";
	
	/**
	 * Leg dates from preferences. The date-change handler stores the calendar's value divided by
	 * 1000 here and gives gowayDate*1000 back to the calendar, so these hold that value scaled
	 * down by 1000.
	 */
	private long gowayDate;
	private long backwayDate;
	private TextView tvTime;

	/**
	 * Request code for the filter screen, matched in onActivityResult.
	 */
	private final int SCREEN_TICKET = 0;
	/**
	 * Position of the single expanded group, or -1 when all groups are collapsed; the group click
	 * listener uses it to keep at most one group open.
	 */
	private int sign = -1;
	// 按价格排序标识（0：升序排列，1：降序排列）
	private int sortByPriceFlag = 1;
	// 按时间排序标识（0：升序排列，1：降序排列）
	private int sortByTimeFlag = 0;
	/**
	 * Booking switch copied from each result set and passed to the adapter in refreshUI.
	 */
	private boolean EnableIntFlightBook;
	private View vScreenCricle;
	/**
	 * Set from the intent's isBackTrip extra. It decides which leg is listed, which date label is
	 * shown, and whether the date-change bar or the go-leg summary appears.
	 */
	public boolean isBackTrip = false;
	/**
	 * Latest result set: the full flight list, which sorting reorders in place, and the current
	 * filter list. setFlightData replaces it.
	 */
	private IntlFlightAllInfoBean flightAllInfo;
	/**
	 * Filled by IntlFlightQueryListActivity_ViewBinding, not by findViewById in initView.
	 */
	@BindView(R.id.tv_fight_go_info)
	TextView tvFightGoInfo;
	@BindView(R.id.rl_flight_go_info)
	RelativeLayout rlFlightGoInfo;
	/**
	 * Outbound segment parsed from the segmentGo extra on the return-leg screen. It stays null
	 * otherwise, so the go-info click does nothing.
	 */
	private IntlFlightSegment goSegmentInfo = null;

	@Override
	protected IntlFlightQueryListPresenter createPresenter() {
		return presenter = new IntlFlightQueryListPresenter(this);
	}

	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.intlflight_activity_query_list;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.flight_query);
	}

	@Override
	protected void initView() {
		rlFlightChangeData = (RelativeLayout) findViewById(R.id.rl_flight_change_data);
		tvFlightGoData = (TextView) findViewById(R.id.tv_flight_go_data);
		tvFlightLowPrice = (TextView) findViewById(R.id.tv_flight_low_price);
		lvFlight = (ExpandableListView) findViewById(R.id.elvFlight);
		tvSortByTime = (TextView) findViewById(R.id.tvSortByTime);
		tvSortByPrice = (TextView) findViewById(R.id.tvSortByPrice);
		llScreen = (LinearLayout) findViewById(R.id.llScreen);
		llSortByTime = (LinearLayout) findViewById(R.id.llSortByTime);
		llSortByPrice = (LinearLayout) findViewById(R.id.llSortByPrice);
		rgTax = (RadioGroup) findViewById(R.id.rg_tax);
		rbHaveTax = (RadioButton) findViewById(R.id.rb_have_tax);
		rbNoTax = (RadioButton) findViewById(R.id.rb_no_tax);
		tvTime = (TextView) findViewById(R.id.tv_time);
		vScreenCricle = findViewById(R.id.vScreen_cricle);

		// Kept hidden until refreshUI shows it for the outbound leg.
		rlFlightChangeData.setVisibility(View.GONE);
	}

	@Override
	protected void setListener() {
		llScreen.setOnClickListener(this);
		llSortByTime.setOnClickListener(this);
		llSortByPrice.setOnClickListener(this);
		rlFlightChangeData.setOnClickListener(this);
		rlFlightGoInfo.setOnClickListener(this);

		// Replaces the list's own expand toggling with accordion behaviour, and returning true
		// stops the default handling. Example: with group 2 open, tapping group 5 collapses 2,
		// expands 5, scrolls it to the top and sets sign to 5. Tapping 5 again collapses it and
		// resets sign to -1.
		lvFlight.setOnGroupClickListener((parent, v, groupPosition, id) -> { // 父布局的监听

			if (sign == -1) {
				// 展开被选的group
				lvFlight.expandGroup(groupPosition);
				// 设置被选中的group置于顶端
				lvFlight.setSelectedGroup(groupPosition);
				sign = groupPosition;
			} else if (sign == groupPosition) {
				// 收缩展开的group
				lvFlight.collapseGroup(sign);
				sign = -1;
			} else {
				lvFlight.collapseGroup(sign);
				// 展开被选的group
				lvFlight.expandGroup(groupPosition);
				// 设置被选中的group置于顶端
				lvFlight.setSelectedGroup(groupPosition);
				sign = groupPosition;
			}
			return true;
		});

		// Inflated with the list as parent but not attached, so it takes the list's layout params,
		// then added once as a footer. Its text is set in refreshUI.
		LinearLayout llNoMore = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_view_no_more, lvFlight, false);
		lvFlight.addFooterView(llNoMore);
		tvNoMore = (TextView) llNoMore.findViewById(R.id.tv_no_more);

		// Saves the tax choice under IsHaveTax, shows the checked button in white and the other in
		// red, and redraws existing rows without a new query. On the outbound leg the lowest price
		// is found again with Collections.min, which uses IntlFlightInfo's natural ordering, and
		// 0.00 is shown for an empty list.
		rgTax.setOnCheckedChangeListener((group, checkedId) -> {
			rbHaveTax.setTextColor(ContextCompat.getColor(context, R.color.default_red));
			rbNoTax.setTextColor(ContextCompat.getColor(context, R.color.default_red));
			if (checkedId == R.id.rb_have_tax) {
				SPUtil.put("IsHaveTax",true);
				rbHaveTax.setTextColor(ContextCompat.getColor(context, R.color.white));
			} else if (checkedId == R.id.rb_no_tax) {
				SPUtil.put("IsHaveTax",false);
				rbNoTax.setTextColor(ContextCompat.getColor(context, R.color.white));
			}
			if (flightAdapter != null) {
				flightAdapter.notifyDataSetChanged();
			}
			if(!isBackTrip && flightAllInfo != null){
				double lowPrice = 0.00;
				if (flightAllInfo.getIntlFlightInfos().size() > 0) {
					lowPrice = Collections.min(flightAllInfo.getIntlFlightInfos()).getMinPrice();
				}
				tvFlightLowPrice.setText("￥" + StrUtil.doubleFormat(lowPrice));
			}

			if(!isBackTrip){
				tvTime.setText("出发日期:" + DateUtil.convertToStr(gowayDate, "yyyy-MM-dd"));
			}else{
				tvTime.setText("返回日期:" + DateUtil.convertToStr(backwayDate, "yyyy-MM-dd"));
			}
		});

	}

	@Override
	protected void doBusiness() {
		// Dates, cities and trip type come from preferences; only isBackTrip comes from the
		// intent. The tax choice is reset to included on every start, overwriting any saved
		// IsHaveTax value.
		IsRoundTrip = (boolean) SPUtil.get("IntlIsRoundTrip",false);
		gowayDate = (long) SPUtil.get("IntlGowayDate",0L);
		backwayDate = (long) SPUtil.get("IntlBackwayDate",0L);
		isBackTrip = getIntent().getBooleanExtra("isBackTrip", false);
		SPUtil.put("IsHaveTax", true);
		rbHaveTax.setChecked(true);
		rbHaveTax.setTextColor(ContextCompat.getColor(context, R.color.white));
		rbNoTax.setChecked(false);
		rbNoTax.setTextColor(ContextCompat.getColor(context, R.color.default_red));

		if(!isBackTrip){
			tvTime.setText("出发日期:" + DateUtil.convertToStr(gowayDate, "yyyy-MM-dd"));
		}else{
			tvTime.setText("返回日期:" + DateUtil.convertToStr(backwayDate, "yyyy-MM-dd"));
		}

		// Starts as an empty bean until setFlightData replaces it.
		flightAllInfo = new IntlFlightAllInfoBean();
		Log.i("123","isBackTrip="+isBackTrip);

		Intent intent = getIntent();
		String takeoffCity = SPUtil.get("IntlTakeoffCity","");
		String landingCity = SPUtil.get("IntlLandingCity","");
		// The outbound title is takeoff-landing, with 去程 in front only for round trips. The return
		// leg reverses the cities and, when a segmentGo JSON extra is present, shows a summary of
		// the chosen outbound flight.
		if(!isBackTrip) {
			rlFlightGoInfo.setVisibility(View.GONE);
			if(IsRoundTrip){
				setActionbarTitle("去程 " + takeoffCity + "-" + landingCity);
			} else {
				setActionbarTitle(takeoffCity + "-" + landingCity);
			}
		} else {
			setActionbarTitle("返程 " + landingCity + "-" + takeoffCity);
			if(intent.hasExtra("segmentGo")) {
				rlFlightGoInfo.setVisibility(View.VISIBLE);
				goSegmentInfo = JSONObject.parseObject(intent.getStringExtra("segmentGo"), IntlFlightSegment.class);
				String date = DateUtil.convertToStr(goSegmentInfo.getDepartureDateLong(), "MM-dd (EE) HH:mm");
				String arriveDate = DateUtil.convertToStr(goSegmentInfo.getArriveDateLong(), "HH:mm");
				String airLineName = " " + goSegmentInfo.getAirLineName();
				String flightNo = " " + goSegmentInfo.getFlightNo();
				tvFightGoInfo.setText(date + "-" + arriveDate + airLineName + flightNo);
			}
		}
		presenter.queryIntlFlights(isBackTrip,IsRoundTrip);
	}

	/**
	 * 按价格排序
	 */
	private void sortByPrice() {
		//1代表第一次执行和以后按钮要执行降序排列方式
		//0代表升序排列方式
		MyLog.i("123","价格="+flightAllInfo.getIntlFlightInfos().get(0).getMinPrice());
		// Each call flips the order. With flag 0 it sorts with sortByIntlPrice(-1), shows the down
		// arrow and sets the flag to 1; with flag 1 it sorts with 1, shows the up arrow and sets
		// it to 0. Both log lines read element 0, so callers invoke this only with a non-empty
		// list.
		if (sortByPriceFlag == 0) {
			Collections.sort(flightAllInfo.getIntlFlightInfos(), SortHelper.sortByIntlPrice(-1));
			tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down_orange, 0);
			sortByPriceFlag = 1;

		}else if(sortByPriceFlag == 1){
			Collections.sort(flightAllInfo.getIntlFlightInfos(), SortHelper.sortByIntlPrice(1));
			tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_orange, 0);
			sortByPriceFlag = 0;
		}
		MyLog.i("123",sortByPriceFlag + "=价格="+flightAllInfo.getIntlFlightInfos().get(0).getMinPrice());
		// Marks price as the active sort and resets the time control to white with the plain down
		// arrow.
		tvSortByPrice.setTextColor(ContextCompat.getColor(context,R.color.default_red_orange));
		tvSortByTime.setTextColor(ContextCompat.getColor(context,R.color.white));
		tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down, 0);
	}

	/**
	 * 按时间排序
	 */
	@SuppressLint("SimpleDateFormat")
	private void sortByTime() {
		//1代表第一次执行和以后按钮要执行降序排列方式
		//0代表升序排列方式
		if (sortByTimeFlag == 0) {
			// Same toggle as sortByPrice, driven by sortByTimeFlag and sortByIntlTime.
			Collections.sort(flightAllInfo.getIntlFlightInfos(), SortHelper.sortByIntlTime(-1));
			tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down_orange, 0);
			sortByTimeFlag = 1;

		}else if (sortByTimeFlag == 1) {
			Collections.sort(flightAllInfo.getIntlFlightInfos(), SortHelper.sortByIntlTime(1));
			tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_orange, 0);
			sortByTimeFlag = 0;
		}
		// Marks time as the active sort and resets the price control.
		tvSortByTime.setTextColor(ContextCompat.getColor(context,R.color.default_red_orange));
		tvSortByPrice.setTextColor(ContextCompat.getColor(context,R.color.white));
		tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Opens a popup with details of the chosen outbound segment; only the return-leg
			// screen shows this row.
			case R.id.rl_flight_go_info:
				if(goSegmentInfo != null) {
					new GoIntlFlightPopupWindow(context, goSegmentInfo);
				}
				break;
			// 更换日期
			case R.id.rl_flight_change_data:
				// The date can be changed here only on the outbound leg.
				if(!isBackTrip){
					new CalendarPopupWindow("出发", selectDate -> {
						// If the new departure is later than the stored return date, the return
						// moves two days past it. 60*60*24*1000*2 = 172,800,000 is added before
						// dividing by 1000, which gives gowayDate + 172,800. The list is then
						// queried again.
						gowayDate = selectDate/1000;
						SPUtil.put("IntlGowayDate",gowayDate);
						if (gowayDate > backwayDate){
							backwayDate = (selectDate + 60 * 60 * 24 * 1000 * 2)/1000;
							SPUtil.put("IntlBackwayDate",backwayDate);
						}
						if(!isBackTrip){
							tvTime.setText("出发日期:" + DateUtil.convertToStr(gowayDate, "yyyy-MM-dd"));
						}else{
							tvTime.setText("返回日期:" + DateUtil.convertToStr(backwayDate, "yyyy-MM-dd"));
						}
						presenter.queryIntlFlights(isBackTrip,IsRoundTrip);
					}, gowayDate*1000, -1, -1, context);
				}
				break;
			// 筛选
			case R.id.llScreen:
				// The filter screen opens only when the result set has filter options. The list
				// goes out as Serializable and comes back in onActivityResult.
				if (flightAllInfo.getIntlFilterList() != null && flightAllInfo.getIntlFilterList().size() > 0) {
					Intent screenIntent = new Intent(this, IntlFlightScreenActivity.class);
					screenIntent.putExtra("fliterList", (Serializable) flightAllInfo.getIntlFilterList());
					startActivityForResult(screenIntent, SCREEN_TICKET);
				}
				break;
			// 按时间排序
			case R.id.llSortByTime:
				// Sorting reorders flightAllInfo's list in place, then the current filters are
				// applied again so the shown groups follow the new order.
				if (flightAllInfo != null && flightAllInfo.getIntlFlightInfos().size() > 0) {
					sortByTime();
					presenter.screenFlights(flightAllInfo.getIntlFilterList(), flightAllInfo.getIntlFlightInfos(),isBackTrip);
				}
				break;
			// 按价格排序
			case R.id.llSortByPrice:
				if (flightAllInfo != null && flightAllInfo.getIntlFlightInfos().size() > 0) {
					sortByPrice();
					presenter.screenFlights(flightAllInfo.getIntlFilterList(), flightAllInfo.getIntlFlightInfos(),isBackTrip);
				}
				break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled filter screen changes nothing.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
			case SCREEN_TICKET:
				List<IntlFlightFilter> fliterList = new ArrayList<>();
				// A result without the extra applies an empty list, which replaces the stored
				// filters.
				if (data.hasExtra("fliterList")) {
					fliterList = (List<IntlFlightFilter>) data.getSerializableExtra("fliterList");
				}
				flightAllInfo.setIntlFilterList(fliterList);
				presenter.screenFlights(fliterList, flightAllInfo.getIntlFlightInfos(),isBackTrip);
				break;
		}
	}

	@Override
	public void showLoading(int message, String ApiMethodName) {
		showLoadingDialog(message, ApiMethodName);
	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}

	/**
	 * 查询行程航班数据
	 *
	 * @param flightInfo 机票行程航班数据
	 */
	@Override
	public void setFlightData(IntlFlightAllInfoBean flightInfo) {
		MyLog.i("123", "isBackTrip=" + isBackTrip);
		// The new bean replaces the old one, so the filters and the list order come from this
		// result set.
		flightAllInfo = flightInfo;
		EnableIntFlightBook = flightInfo.getEnableIntFlightBook();
		// The flag is reset first, so every result set takes the -1 branch of sortByTime.
		sortByTimeFlag = 0;
		sortByTime();
		presenter.screenFlights(flightInfo.getIntlFilterList(), flightInfo.getIntlFlightInfos(), isBackTrip);
	}

	/**
	 * 筛选结果刷新
	 *  @param groupList    机票行程航班数据
	 * @param isHaveFilter 是否有筛选条件
	 */
	@Override
	public void refreshUI(List<IntlFlightInfo> groupList, boolean isHaveFilter) {
		MyLog.i("航班刷选结果=" + groupList.size());
		// Child lists are built in groupList order, so entry i of childList belongs to group i in
		// the adapter.
		List<List<IntlFlightChild>> childList = new ArrayList<>();
		for (IntlFlightInfo flightInfoBean : groupList) {
			List<IntlFlightChild> child = flightInfoBean.getFlightChilds(isBackTrip);
			childList.add(child);
		}
		// The adapter is created and attached once; later results are pushed into it.
		if (flightAdapter == null) {
			flightAdapter = new IntlFlightQueryListExpandableAdapter(flightAllInfo, groupList, childList, EnableIntFlightBook,this);
			lvFlight.setAdapter(flightAdapter);
		} else {
			flightAdapter.setDataList(flightAllInfo, groupList, childList, EnableIntFlightBook);
		}
		// With no results, the no-flights message shows and the footer text is blank.
		setVisiblityForTvNone(groupList.size() == 0, R.string.no_search_flight);
		tvNoMore.setText(groupList.size() == 0 ? "" : getResources().getString(R.string.no_more_content));
		hideLoading();

		// Only the outbound leg shows the date-change bar. Inside this branch isBackTrip is false,
		// so gowayDate is the date shown. The lowest price comes from the full list in
		// flightAllInfo, not from the filtered groupList.
		if(!isBackTrip && flightAllInfo != null){
			rlFlightChangeData.setVisibility(View.VISIBLE);
			tvFlightGoData.setText(DateUtil.convertToStr(isBackTrip?backwayDate:gowayDate, formatFlight));
			double lowPrice = 0.00;
			if (flightAllInfo.getIntlFlightInfos().size() > 0) {
				lowPrice = Collections.min(flightAllInfo.getIntlFlightInfos()).getMinPrice();
			}
			tvFlightLowPrice.setText("￥" + StrUtil.doubleFormat(lowPrice));
		} else {
			rlFlightChangeData.setVisibility(View.GONE);
		}

		if(!isBackTrip){
			tvTime.setText("出发日期:" + DateUtil.convertToStr(gowayDate, "yyyy-MM-dd"));
		}else{
			tvTime.setText("返回日期:" + DateUtil.convertToStr(backwayDate, "yyyy-MM-dd"));
		}

		// The dot on the filter button shows while a filter is active; INVISIBLE keeps its space
		// in the layout.
		vScreenCricle.setVisibility(isHaveFilter ? View.VISIBLE : View.INVISIBLE);
	}
}
