/*
 * Lists flights for one leg of a search and lets the user sort, filter and change the date.
 * doBusiness reads the search parameters from SPUtil and the intent, sets the title and asks the
 * presenter to query. The loaded FlightAllInfoBean arrives through the setFlightData callback,
 * which sorts the full list by time and hands it with screenBean to presenter.screenFlights; the
 * screened groups then arrive in refreshUI, which fills the expandable list. flightInfo keeps the
 * full unscreened list, so every later sort or filter change re-screens from it rather than from
 * what is shown.
 */
package com.zenvevan.melvelin.activity.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.adapter.FlightQueryListExpandableAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.FlightAllInfoBean;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.FlightCabinBean;
import com.zenvevan.melvelin.bean.FlightInfoBean;
import com.zenvevan.melvelin.bean.FlightScreenFactorBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IFlightQueryListView;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.GoFlightPopupWindow;
import com.zenvevan.melvelin.presenter.FlightQueryListPresenter;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.SortHelper;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlightQueryListActivity extends BaseActivity<IFlightQueryListView, FlightQueryListPresenter>
		implements View.OnClickListener,IFlightQueryListView {
	
	private LinearLayout llSortByTime;
	private LinearLayout llSortByPrice;
	private LinearLayout llScreen;
	private TextView tvSortByTime;
	private TextView tvSortByPrice;
	private RelativeLayout rlFlightChangeData;
	private TextView tvNoMore;
	private TextView tvFlightGoData;
	private TextView tvFlightLowPrice;
	
	private ExpandableListView lvFlight;
	private FlightQueryListExpandableAdapter flightAdapter;
	private FlightAllInfoBean flightInfo;
	private boolean IsRoundTrip;
	private int fromType;

	private String formatFlight = "MM-dd EE";
	/**
	 * Request code for FlightScreenActivity; onActivityResult matches it to take back the chosen
	 * filter.
	 */
	private final int SCREEN_TICKET = 0;
	/**
	 * Travel dates are held in seconds: the picker's milliseconds are divided by 1000 before
	 * storing and multiplied by 1000 again when handed back to the picker.
	 */
	private long gowayDate;
	private long backwayDate;
	/**
	 * Index of the single expanded group, or -1 when none is open; the group click listener keeps
	 * at most one group open.
	 */
	private int sign = -1;

	private int sortByPriceFlag = 1;// 默认是1。用于判断价格是按照价格从低到高还是价格从高到低显示
	private int sortByTimeFlag = 0;// 默认是0。用于判断时间是按照时间从早到晚还是时间从晚到早显示
	/**
	 * Current filter: it is sent to FlightScreenActivity, replaced by what that screen returns,
	 * and its isNoLimit state drives the dot on the filter button.
	 */
	private FlightScreenFactorBean screenBean = null;

	private View vScreenCricle;

	/**
	 * Read from the intent in doBusiness; true selects the return-leg title, date and outbound
	 * header.
	 */
	public boolean isBackTrip = false;
	private FlightBean goFlightModel = null;
	@BindView(R.id.tv_fight_go_info)
	TextView tvFightGoInfo;
	@BindView(R.id.rl_flight_go_info)
	RelativeLayout rlFlightGoInfo;


	@Override
	protected FlightQueryListPresenter createPresenter() {
		presenter = new FlightQueryListPresenter(this);
		return presenter;
	}
	
	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.flight_activity_query_list;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.flight_query);
	}

	@Override
	protected void initView() {
		rlFlightChangeData = findViewById(R.id.rl_flight_change_data);
		tvFlightGoData = findViewById(R.id.tv_flight_go_data);
		tvFlightLowPrice = findViewById(R.id.tv_flight_low_price);
		lvFlight = findViewById(R.id.elvFlight);
		tvSortByTime = findViewById(R.id.tvSortByTime);
		tvSortByPrice = findViewById(R.id.tvSortByPrice);
		llScreen = findViewById(R.id.llScreen);
		llSortByTime = findViewById(R.id.llSortByTime);
		llSortByPrice = findViewById(R.id.llSortByPrice);
		vScreenCricle = findViewById(R.id.vScreen_cricle);
	
		// Stays hidden until refreshUI shows it, which happens only when fromType is 11.
		rlFlightChangeData.setVisibility(View.GONE);
	}

	@Override
	protected void setListener() {
		llScreen.setOnClickListener(this);
		llSortByTime.setOnClickListener(this);
		llSortByPrice.setOnClickListener(this);
		rlFlightChangeData.setOnClickListener(this);
		rlFlightGoInfo.setOnClickListener(this);

		// Accordion behaviour. Example: with group 2 open (sign 2), tapping 5 collapses 2, expands
		// 5 and sets sign to 5; tapping 5 again collapses it and resets sign to -1.
		lvFlight.setOnGroupClickListener((parent, v, groupPosition, id) -> {
			if(sign == -1){
				//展开被选的Group
				lvFlight.expandGroup(groupPosition);
				//设置被选中的group置于顶端
				lvFlight.setSelectedGroup(groupPosition);
				sign = groupPosition;
			}else if(sign == groupPosition){
				//选择一个已经打开的group来关闭它
				lvFlight.collapseGroup(sign);
				sign = -1;
			}else{
				//关闭前一个，然后展开被选的Group
				lvFlight.collapseGroup(sign);
				lvFlight.expandGroup(groupPosition);
				//设置被选中的group置于顶端
				lvFlight.setSelectedGroup(groupPosition);
				sign = groupPosition;
			}
			// Returning true consumes the click, so the list's default toggle does not run on top
			// of the manual expand and collapse above.
			return true;
		});

		// Passing lvFlight as parent with attach false gives the footer its layout params without
		// attaching it; addFooterView does the attaching.
		LinearLayout llNoMore = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.layout_view_no_more, lvFlight, false);
		lvFlight.addFooterView(llNoMore);

		tvNoMore = llNoMore.findViewById(R.id.tv_no_more);
	}

	@Override
	protected void doBusiness() {
		// fromType defaults to 11, the value that enables the date bar in refreshUI; both dates
		// default to 0.
		IsRoundTrip = (boolean) SPUtil.get("IsRoundTrip", false);
		fromType = (int) SPUtil.get("FromType", 11);
		gowayDate = (long) SPUtil.get("GowayDate", 0L);
		backwayDate = (long) SPUtil.get("BackwayDate", 0L);
		screenBean = new FlightScreenFactorBean();
		// When the company config disables shared flights, the filter starts with the main-flight
		// share option, so the first screening already applies it.
		if(!HSAppliction.getCompanyConfigBean().EnableSharedFlight){
			screenBean.setShareFlight("主航班");
		}
		flightInfo = new FlightAllInfoBean();

		Log.i("123", "isBackTrip=" + isBackTrip);

		Intent intent = getIntent();
		isBackTrip = intent.getBooleanExtra("isBackTrip",false);
		String TakeoffCity = SPUtil.get("TakeoffCityName","");
		String LandingCity = SPUtil.get("LandingCityName","");


		// The return-leg title swaps the cities, since that leg runs from the landing city back to
		// the takeoff city.
		if (!isBackTrip){
			rlFlightGoInfo.setVisibility(View.GONE);
			if (IsRoundTrip){
				setActionbarTitle("去程 " + TakeoffCity + "-"  + LandingCity);
			}else {
				setActionbarTitle(TakeoffCity + "-"  + LandingCity);
			}
		} else {
			setActionbarTitle("返程 " + LandingCity + "-"  + TakeoffCity);
			// The header joins the outbound takeoff date and time, landing time, airline and
			// flight number; tapping it opens GoFlightPopupWindow.
			if (intent.hasExtra("flightModelGo")){
				rlFlightGoInfo.setVisibility(View.VISIBLE);
				goFlightModel = (FlightBean) intent.getSerializableExtra("flightModelGo");
				StringBuffer sb = new StringBuffer();
				sb.append(DateUtil.convertToStr(goFlightModel.getTakeoffTime(), "MM-dd (EE) HH:mm"));
				sb.append("-" + DateUtil.convertToStr(goFlightModel.getLandingTime(),"HH:mm"));
				sb.append(" " + goFlightModel.getAirlineCompanyName());
				sb.append(" " + goFlightModel.getFlightNo());
				tvFightGoInfo.setText(sb.toString());
			}
		}

		presenter.queryFlights(isBackTrip, fromType);


	}


	/**
	 * Two-state toggle on sortByPriceFlag. From the default 1, the first tap sorts with
	 * SortHelper.sortByPrice(-1), shows the down arrow and sets the flag to 0; the next tap sorts
	 * with 1, shows the up arrow and sets the flag back to 1. The sort is in place, so the caller
	 * must re-screen to update the display.
	 */
	private void sortByPrice() {
		if (sortByPriceFlag == 0) {
			Collections.sort(flightInfo.getFlightInfoList(), SortHelper.sortByPrice(1));
			tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_orange, 0);
			sortByPriceFlag = 1;
		} else if (sortByPriceFlag == 1) {
			Collections.sort(flightInfo.getFlightInfoList(), SortHelper.sortByPrice(-1));
			tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down_orange, 0);
			sortByPriceFlag = 0;
		}

		// Highlights the price button and resets the time button to white with the plain arrow, so
		// only the active sort looks selected.
		tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.default_red_orange));
		tvSortByTime.setTextColor(ContextCompat.getColor(context, R.color.white));
		tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.icon_down, 0);
	}

	/**
	 * Same toggle as sortByPrice. setFlightData resets the flag to 0 and then calls this, so every
	 * load sorts the same way. Starting at 0, a load sorts with -1 and sets the flag to 1.
	 */
	@SuppressLint("SimpleDateFormat")
	private void sortByTime() {
		if (sortByTimeFlag == 0) {
			Collections.sort(flightInfo.getFlightInfoList(), SortHelper.sortByTime(-1));
			tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_down_orange, 0);
			sortByTimeFlag = 1;
		} else if (sortByTimeFlag == 1) {
			Collections.sort(flightInfo.getFlightInfoList(), SortHelper.sortByTime(1));
			tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_up_orange, 0);
			sortByTimeFlag = 0;
		}
		// Mirrors the price method: highlights time and resets price.
		tvSortByTime.setTextColor(ContextCompat.getColor(context, R.color.default_red_orange));
		tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.white));
		tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.icon_down, 0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_flight_go_info:
				// Stays null unless the intent carried flightModelGo on the return leg.
				if(goFlightModel!=null){
					new GoFlightPopupWindow(context,goFlightModel);
				}
				break;
		case R.id.rl_flight_change_data:
			if(!isBackTrip){
				new CalendarPopupWindow("出发",selectDate -> {
					gowayDate = selectDate / 1000;
					SPUtil.put("GowayDate", gowayDate);
					// Keeps the return date after the departure. If the new departure passes it,
					// the return moves to the selected time plus 172800000 ms, which is 48 hours,
					// so it lands two days after the chosen departure.
					if (gowayDate > backwayDate){
						backwayDate = (selectDate+ 172800000) / 1000;
						SPUtil.put("BackwayDate", backwayDate);
					}
					// Re-queries for the new date with the same leg and fromType.
					presenter.queryFlights(isBackTrip ,fromType);
				},gowayDate * 1000,-1L,-1,context);
			}else{
				// On the return leg only backwayDate changes; the outbound date, in milliseconds,
				// is also passed to the picker.
				new CalendarPopupWindow("返回",selectDate -> {
					backwayDate = selectDate / 1000;
					SPUtil.put("BackwayDate", backwayDate);
					presenter.queryFlights(isBackTrip ,fromType);
				}, backwayDate * 1000,gowayDate * 1000,-1,context);
			}
			break;
		case R.id.llScreen:
			// Filtering needs loaded flights; with none, the tap does nothing.
			if(flightInfo.getFlightInfoList() == null || flightInfo.getFlightInfoList().size() <= 0)
				return;

			Intent screenIntent = new Intent(this, FlightScreenActivity.class);
			screenIntent.putExtra("screen", screenBean);
			// The filter list is cast to Serializable to fit the extra; FlightScreenActivity sends
			// the chosen filter back as "filter".
			screenIntent.putExtra("fliterList", (Serializable) flightInfo.getFilterInfoList());
			startActivityForResult(screenIntent, SCREEN_TICKET);
			break;
		case R.id.llSortByTime:
			if(flightInfo==null || flightInfo.getFlightInfoList().size()<=0)
				return;

			// The sort reorders the full list in flightInfo in place; screenFlights then rebuilds
			// the shown list from it with the current filter.
			sortByTime();
			presenter.screenFlights(screenBean, flightInfo.getFlightInfoList());
			break;
		case R.id.llSortByPrice:
			if(flightInfo==null || flightInfo.getFlightInfoList().size()<=0)
				return;

			sortByPrice();
			presenter.screenFlights(screenBean, flightInfo.getFlightInfoList());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case SCREEN_TICKET:// 筛选页面回来
					// The returned filter replaces screenBean and is applied to the full list, not
					// to the previously screened result.
					screenBean = (FlightScreenFactorBean) data.getSerializableExtra("filter");
					presenter.screenFlights(screenBean, flightInfo.getFlightInfoList());
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void showLoading(int tip, String ApiMethodName) {
		showLoadingDialog(tip, ApiMethodName);
	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}

	@Override
	public void setFlightData(FlightAllInfoBean flightInfo) {

		MyLog.i("123", "isBackTrip=" + isBackTrip);
		// Storing the new data first matters, because sortByTime and all later sorts and filters
		// read this.flightInfo.
		this.flightInfo = flightInfo;
		//按时间排序
		sortByTimeFlag = 0;
		sortByTime();
		//筛选
		presenter.screenFlights(screenBean, flightInfo.getFlightInfoList());
	}

	@Override
	public void refreshUI(List<FlightInfoBean> groupList){

		MyLog.i("航班刷选结果="+groupList.size());

		// childList runs parallel to groupList: entry i holds the cabins of group i, which is the
		// pairing the expandable adapter receives.
		List<List<FlightCabinBean>> childList = new ArrayList<>();
		for(FlightInfoBean flightInfoBean:groupList){
			childList.add(flightInfoBean.Cabins);
		}

		// The adapter is created and attached once; later results swap data into it through
		// setDataList.
		if (flightAdapter == null) {
			flightAdapter = new FlightQueryListExpandableAdapter(groupList, childList,this,presenter);
			lvFlight.setAdapter(flightAdapter);
		} else {
			flightAdapter.setDataList(groupList,childList);
		}

		//根据机票结果设置提示框
		setVisiblityForTvNone(groupList.size() == 0, R.string.no_search_resut);
		// With no results the footer text is blanked, so only the empty-result message shows.
		tvNoMore.setText(groupList.size() == 0 ? "" : getResources().getString(R.string.no_more_content));

		hideLoading();

		// The date bar shows the current leg's date and the Price of the smallest screened flight
		// under FlightInfoBean's natural ordering; with no flights it shows 0.
		if (fromType == 11){
			rlFlightChangeData.setVisibility(View.VISIBLE);
			tvFlightGoData.setText(DateUtil.convertToStr(isBackTrip ? backwayDate :gowayDate, formatFlight));
			double d = groupList.size() > 0  ?Collections.min(groupList).Price : 0.0;
			tvFlightLowPrice.setText("￥" + StrUtil.doubleFormat(d));
		}else{
			rlFlightChangeData.setVisibility(View.GONE);
		}

		// The dot on the filter button marks that a filter other than no-limit is active.
		if(null != screenBean && !screenBean.isNoLimit()){
			vScreenCricle.setVisibility(View.VISIBLE);
		}else{
			vScreenCricle.setVisibility(View.INVISIBLE);
		}
	}
}
