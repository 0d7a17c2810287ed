/*
 * Lets the user choose departure and arrival cities, a one-way or return trip, dates and a cabin,
 * then checks the choices and opens FlightQueryListActivity. Choices are passed on only through
 * SPUtil preferences; no extras are attached to the intent. doBusiness restores the last departure
 * date, labels the cabin from the login's FlightRange, and loads cities from CityTable on an IO
 * thread. If that list is empty, it fetches cities through CityApi instead. City picks are saved
 * to preferences as soon as they are made, so initFightCityInfo can restore them by airport name
 * the next time the screen opens.
 */
package com.zenvevan.melvelin.activity.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.api.CityApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.db.CityTable;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.CitySearchPop;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.NetWorkUtil;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @describe 机票查询
 */
@SuppressLint("SimpleDateFormat")
public class FlightQueryActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Both hold epoch milliseconds. They are stored in seconds under GowayDate and BackwayDate, so
	 * they are divided by 1000 on save and multiplied by 1000 on restore.
	 */
	private long goDate, backDate;
	/**
	 * Set by the trip tabs; it decides whether the return-date row is shown and checked, and
	 * whether BackwayDate is saved as 0.
	 */
	private boolean isRoundTrip = false;

	@BindView(R.id.rl_go_location)
	RelativeLayout rlGoLocation;
	@BindView(R.id.rl_reach_location)
	RelativeLayout rlReachLocation;
	@BindView(R.id.rl_go_date)
	RelativeLayout rlGoDate;
	@BindView(R.id.rl_reach_date)
	RelativeLayout rlReachDate;
	@BindView(R.id.rl_cabin)
	RelativeLayout rlCabin;
	@BindView(R.id.txt_go_location)
	TextView tvGoLocation;
	@BindView(R.id.txt_reach_location)
	TextView tvReachLocation;
	@BindView(R.id.txt_go_date)
	TextView tvGoDate;
	@BindView(R.id.txt_reach_date)
	TextView tvReachDate;
	@BindView(R.id.tv_go_date_week)
	TextView tvGoDateWeek;
	@BindView(R.id.tv_reach_date_week)
	TextView tvReachDateWeek;
	@BindView(R.id.tv_one_trip)
	TextView tvOneTrip;
	@BindView(R.id.tv_turn_trip)
	TextView tvTurnTrip;
	@BindView(R.id.btn_search)
	Button btnSearch;
	@BindView(R.id.txt_cabin)
	TextView tvCabin;
	@BindView(R.id.rl_exchange)
	RelativeLayout rlExchange;
	@BindView(R.id.view_tab)
	View viewTab;

	/**
	 * A null value means no city is chosen; exchangeAction and searchAction both rely on this.
	 */
	private CityInfoBean takeoffCity, landingCity;
	/**
	 * Set only when initFightCityInfo gets a non-empty list, and passed to both CitySearchPop
	 * instances; it is null until then.
	 */
	private List<CityInfoBean> sourceCityList;
	private String formatFlightChinese = "yyyy年MM月dd日";
	/**
	 * The trailing space is part of the pattern, so it appears in the English date label.
	 */
	private String formatFlightEnglish = "yyyy-MM-dd ";
	/**
	 * Holds the ids used in the cabin list: 1 all, 2 economy, 3 first class, 4 super economy. It
	 * starts from FlightRange and changes when a cabin is picked.
	 */
	private int cabinType;

	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.flight_activity_query;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.flight_query);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void setListener() {
		tvOneTrip.setOnClickListener(this);
		tvTurnTrip.setOnClickListener(this);
		rlGoDate.setOnClickListener(this);
		rlGoLocation.setOnClickListener(this);
		rlReachDate.setOnClickListener(this);
		rlReachLocation.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		rlExchange.setOnClickListener(this);

		// The screen opens in one-way mode to match isRoundTrip being false: the one-way tab is
		// not clickable and the return-date row is hidden.
		tvOneTrip.setClickable(false);
		rlReachDate.setVisibility(View.GONE);
		initViewLine(viewTab);

	}

	@Override
	protected void doBusiness() {
		
		// searchAction saves this value in seconds; the default is 0 when nothing has been saved.
		long goTime = (long) SPUtil.get("GowayDate", 0l);
		// The stored date is reused when DateUtil.isCompareDay accepts it, otherwise the departure
		// date is now plus 86,400,000 ms, i.e. tomorrow. For example, a stored 1,700,000,000 s
		// becomes 1,700,000,000,000 ms.
		goDate = DateUtil.isCompareDay(goTime) ? goTime * 1000
				: System.currentTimeMillis() + 1000 * 24 * 3600;
		// 1000*24*3600*2 = 172,800,000 is computed as an int. That is below the int limit of about
		// 2.1e9, so it does not overflow before being widened and added to the long.
		backDate = goDate + 1000 * 24 * 3600 * 2;

		if (CommonUtils.isEnglish()) {
			tvGoDate.setText(DateUtil.convertToStr(goDate, formatFlightEnglish));
			tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
			tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlightEnglish));
			tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
		} else {
			tvGoDate.setText(DateUtil.convertToStr(goDate, formatFlightChinese));
			tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
			tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlightChinese));
			tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));

		}
		/** 可预订舱位范围 */
		cabinType = HSAppliction.getLoginResult().FlightRange;
		// Only case 1 attaches a click listener to rl_cabin. With 2 or 3 the cabin label is fixed,
		// and any other value leaves the layout's default text.
		switch (cabinType) {
		case 1:
			tvCabin.setText(R.string.cabin_all);
			rlCabin.setOnClickListener(this);
			break;
		case 2:
			tvCabin.setText(R.string.cabin_economy);
			break;
		case 3:
			tvCabin.setText(R.string.cabin_first_class);
			break;

		default:
			break;
		}

		// CityTable.query(1) runs on the IO scheduler and its result reaches initFightCityInfo on
		// the main thread. The Subscription is kept in the inherited subscription field.
		subscription = Observable.create(new Observable.OnSubscribe<List<CityInfoBean>>() {
			@Override
			public void call(Subscriber<? super List<CityInfoBean>> subscriber) {
				subscriber.onNext(CityTable.query(1));
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<List<CityInfoBean>>() {
					@Override
					public void call(List<CityInfoBean> citys) {
						initFightCityInfo(citys);
					}

				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:// 搜索
			searchAction();
			break;
		case R.id.tv_one_trip:// 单程
			// Switches the tab indicator left and hides the return-date row. backDate keeps its
			// value but is not saved while isRoundTrip is false.
			initViewLeft(viewTab, tvOneTrip, tvTurnTrip);
			rlReachDate.setVisibility(View.GONE);
			isRoundTrip = false;
			break;
		case R.id.tv_turn_trip:// 往返
			initViewRihgt(viewTab, tvOneTrip, tvTurnTrip);
			rlReachDate.setVisibility(View.VISIBLE);
			isRoundTrip = true;
			break;
		case R.id.rl_go_location:// 出发城市
			// Sets takeoffCity to whatever the popup returns. A null selection clears the field
			// but leaves the label and the preferences as they were.
			new CitySearchPop(R.string.go, new CitySearchPop.CityPopListener() {
				@Override
				public void onSelectCity(CityInfoBean bean) {
					takeoffCity = bean;
					if (takeoffCity != null) {
						tvGoLocation.setText(takeoffCity.getDisplayName());
						saveTakeoffCity();
					}
				}
			}, sourceCityList, context);
			break;
		case R.id.rl_exchange:
			exchangeAction();
			break;
		case R.id.rl_reach_location:// 到达城市
			// Mirrors the departure picker for landingCity; a null selection leaves the label and
			// preferences unchanged here too.
			new CitySearchPop(R.string.arrivals, new CitySearchPop.CityPopListener() {
				@Override
				public void onSelectCity(CityInfoBean bean) {
					landingCity = bean;
					if (landingCity != null) {
						tvReachLocation.setText(landingCity.getDisplayName());
						saveLandingCity();
					}
				}
			}, sourceCityList, context);
			break;
		case R.id.rl_go_date:// 出发日期
			// Picking a departure date always resets backDate to two days later, which overwrites
			// any return date picked earlier. goDate is passed in as the popup's starting date.
			new CalendarPopupWindow("出发", new CalendarPopupWindow.CalendarPopListener() {
				@Override
				public void onSelectCalendar(Long selectDate) {
					goDate = selectDate;
					backDate = goDate + 1000 * 24 * 3600 * 2;
					if (CommonUtils.isEnglish()) {
						tvGoDate.setText(DateUtil.convertToStr(goDate, formatFlightEnglish));
						tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
						tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlightEnglish));
						tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
					} else {
						tvGoDate.setText(DateUtil.convertToStr(goDate, formatFlightChinese));
						tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
						tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlightChinese));
						tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
					}

				}
			}, goDate, -1L, -1, context);
			break;
		case R.id.rl_reach_date:// 返程日期
			// Only the return-date labels change here. goDate goes into the popup as an extra
			// argument next to the current backDate.
			new CalendarPopupWindow(R.string.back, new CalendarPopupWindow.CalendarPopListener() {
				@Override
				public void onSelectCalendar(Long selectDate) {
					backDate = selectDate;
					if (CommonUtils.isEnglish()) {
						tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlightEnglish));
					} else {
						tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlightChinese));
					}
					tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));

				}
			}, backDate, goDate, -1, context);
			break;
		case R.id.rl_cabin:// 舱位
			// With FlightRange 2 only economy and super economy are offered; any other range
			// offers all four.
			List<CustomPopBean> cabinList = new ArrayList<CustomPopBean>();
			/** 仅可订经济舱 */
			if (HSAppliction.getLoginResult().FlightRange == 2) {
				cabinList.add(new CustomPopBean(2, getResources().getString(R.string.cabin_economy)));
				cabinList.add(new CustomPopBean(4, getResources().getString(R.string.cabin_super_economy)));
			} else {
				cabinList.add(new CustomPopBean(1, getResources().getString(R.string.cabin_all)));
				cabinList.add(new CustomPopBean(2, getResources().getString(R.string.cabin_economy)));
				cabinList.add(new CustomPopBean(4, getResources().getString(R.string.cabin_super_economy)));
				cabinList.add(new CustomPopBean(3, getResources().getString(R.string.cabin_first_class)));
			}

			/** 标记已选择的舱位 */
			Observable.from(cabinList).filter(new Func1<CustomPopBean, Boolean>() {
				@Override
				public Boolean call(CustomPopBean popModel) {
					return popModel.getId() == cabinType;
				}
			}).subscribe(new Action1<CustomPopBean>() {
				@Override
				public void call(CustomPopBean popModel) {
					popModel.setSelcet(true);
				}
			});

			new CustomPopupWindow(R.string.flight_choose_cabin, new CustomPopupWindow.PopListener() {
				@Override
				public void onSelect(CustomPopBean bean) {
					// Updates both the label and cabinType, so the next time the popup opens it
					// marks this choice.
					tvCabin.setText(bean.getName());
					cabinType = bean.getId();
				}
			}, cabinList, context);
			break;

		default:
			break;
		}
	}

	/**
	 * 城市交换
	 */
	private void exchangeAction() {
		CityInfoBean temp;

		// Empty cities are recognised by a null city. If only the arrival is set, it
		// moves to departure. If only the departure is set, it moves to arrival. If both are set,
		// they swap.
		if (takeoffCity == null && landingCity != null) {

			takeoffCity = landingCity;
			landingCity = null;
			tvReachLocation.setText(R.string.train_reach_location);
			tvGoLocation.setText(takeoffCity.getDisplayName());

		} else if (takeoffCity != null && landingCity == null) {
			landingCity = takeoffCity;
			takeoffCity = null;
			tvGoLocation.setText(R.string.train_go_location);
			tvReachLocation.setText(landingCity.getDisplayName());

		} else if (takeoffCity != null && landingCity != null) {
			temp = takeoffCity;
			takeoffCity = landingCity;
			landingCity = temp;
			tvGoLocation.setText(takeoffCity.getDisplayName());
			tvReachLocation.setText(landingCity.getDisplayName());

		}
		// Runs after every branch, including when both cities are null, which clears all eight
		// city keys to empty strings.
		saveTakeoffCity();
		saveLandingCity();

	}

	/**
	 * 搜索
	 */
	private void searchAction() {
		// Each check runs in order, and the first one that fails shows its toast and stops the
		// search.
		boolean isNetWork = NetWorkUtil.isNetWorkConnected();
		if (!isNetWork) {
			ToastUtils.showShort(R.string.show_no_internet);
		} else {
			// The null check on takeoffCity works in any language; the literal text comparison
			// matches only the Chinese placeholder.
			if (takeoffCity == null || StrUtil.isEmpty(tvGoLocation.getText().toString())
					|| tvGoLocation.getText().toString().equals("出发城市")) {
				ToastUtils.showShort(R.string.show_select_go_city);

			} else if (landingCity == null || StrUtil.isEmpty(tvReachLocation.getText().toString())
					|| tvReachLocation.getText().toString().equals("到达城市")) {
				ToastUtils.showShort(R.string.show_select_arrive_city);

			} else if (StrUtil.isEmpty(tvGoDate.getText().toString())
					|| tvGoDate.getText().toString().equals("出发日期")) {
				ToastUtils.showShort(R.string.show_select_go_date);
			} else if ((isRoundTrip && StrUtil.isEmpty(tvReachDate.getText().toString()))
					|| tvReachDate.getText().toString().equals("到达日期")) {
				// Because of operator precedence, the placeholder comparison sits outside the
				// isRoundTrip condition, so it is also checked in one-way mode.
				ToastUtils.showShort(R.string.show_select_arrive_date);
			} else if (StrUtil.isEmpty(tvCabin.getText().toString()) || tvCabin.getText().toString().equals("舱位选择")) {
				ToastUtils.showShort(R.string.show_select_cabin);
			} else if (landingCity == null || takeoffCity == null || takeoffCity.getCityName().equals(landingCity.getCityName())) {

				// Cities are compared by getCityName, so two different airports in the same city
				// are rejected.
				ToastUtils.showShort(R.string.show_select_city_not_same);
			} else {
				//根据提前天数过滤
				int day = DateUtil.getInstance().differentDays(System.currentTimeMillis(), goDate);
				MyLog.i("123","相差天数="+day);
				if(day < HSAppliction.getCompanyConfigBean().ShowFlightNDays) {
					ToastUtils.showShort(R.string.flight_limit_day);
				}else {
					// Writes the whole query to preferences. The airport name saved here is the
					// key initFightCityInfo uses to restore cities on the next visit.
					SPUtil.put("TakeoffCityName", takeoffCity.getCityName());
					SPUtil.put("TakeoffCityCode", takeoffCity.getCityCode());
					SPUtil.put("TakeoffCityAirPortName", takeoffCity.getName());
					SPUtil.put("TakeoffCityAirPortCode", takeoffCity.getCode());
					SPUtil.put("TakeoffIsAirport", takeoffCity.isAirport()?1:0);

					SPUtil.put("LandingCityName", landingCity.getCityName());
					SPUtil.put("LandingCityCode", landingCity.getCityCode());
					SPUtil.put("LandingCityAirPortName", landingCity.getName());
					SPUtil.put("LandingCityAirPortCode", landingCity.getCode());
					SPUtil.put("LandingIsAirport", landingCity.isAirport()?1:0);


					// Saved in seconds, matching how doBusiness reads it back.
					SPUtil.put("GowayDate", goDate / 1000);
					// A one-way search stores 0, so no return date is kept.
					SPUtil.put("BackwayDate", isRoundTrip ? backDate / 1000 : 0L);
					SPUtil.put("IsRoundTrip", isRoundTrip);
					SPUtil.put("CabinType", cabinType);
					SPUtil.put("FromType", 11);

					// Both keys are cleared to empty strings before each new search from this
					// screen.
					SPUtil.put("TrvID", "");
					SPUtil.put("TravelPlansID", "");

					// No extras are attached, so the list screen receives the query only through
					// the preferences written above.
					Intent intent = new Intent();
					intent.setClass(context, FlightQueryListActivity.class);
					startActivity(intent);
				}

			}
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

    /**
     * 处理机票城市信息
     * @param list_city
     */
	private void initFightCityInfo(List<CityInfoBean> list_city) {
		// A null or empty list triggers a network fetch instead. The fetch calls back into this
		// method only when it gets a non-empty result, so it cannot loop.
		if (list_city != null && list_city.size() > 0) {
			this.sourceCityList = list_city;
			String takeoffCityName = SPUtil.get("TakeoffCityAirPortName", "");
			String landingCityName = SPUtil.get("LandingCityAirPortName", "");
			for (CityInfoBean city : list_city) {
				// Matches the stored airport name against getName. Because of else-if, a city that
				// matches both saved names fills only the departure.
				if (city.getName().equals(takeoffCityName)) {
					takeoffCity = city;
					tvGoLocation.setText(city.getDisplayName());
				} else if (city.getName().equals(landingCityName)) {
					landingCity = city;
					tvReachLocation.setText(city.getDisplayName());
				}
			}
		} else {
			getFlightCityInfo();
		}
	}


	/**
	 * 获取机票城市信息
	 */
	private void getFlightCityInfo() {
		// Shows a loading dialog, which is hidden on both success and failure before anything else
		// runs.
		showLoadingDialog(R.string.loading_get_city, "updateCityInfo");
		final CityApi api = new CityApi(1);
		api.setOnNextListener(new HttpOnNextListener() {

			@Override
			public void onSuccess(Object resultData, String mothead) {
				hideLoadingDialog();
				// A non-empty result goes back through initFightCityInfo; an empty result
				// does not start another fetch.
				List<CityInfoBean> cityList = (ArrayList<CityInfoBean>) resultData;
				if (cityList != null && cityList.size() > 0) {
					initFightCityInfo(cityList);
				}
			}

			@Override
			public void onFailure(String errorMessage, int errorType) {
				hideLoadingDialog();
				// An errorType of -1 shows the server message as a toast. Any other value shows a
				// dialog: retry reruns the same api with the same listener, and cancel closes the
				// screen.
				if (errorType == -1) {
					ToastUtils.showShort(errorMessage);
				} else {
					AlertDialog dialog = new AlertDialog(context, R.string.retry, R.string.back, R.string.dialog_network_unstable, new AlertDialog.AlertClickListener() {
						@Override
						public void onConfirm() {

							showLoadingDialog(R.string.loading_get_city, "updateCityInfo");
							api.startRequest(context);
						}

						@Override
						public void onCancle() {
							context.finish();
						}
					});
					dialog.show();
				}
			}
		});

		api.startRequest(context);

	}



	/**
	 * A null takeoffCity clears the four departure keys to empty strings. TakeoffIsAirport is
	 * written only by searchAction.
	 */
	public void saveTakeoffCity() {
		if(takeoffCity!=null){
			SPUtil.put("TakeoffCityName", takeoffCity.getCityName());
			SPUtil.put("TakeoffCityCode", takeoffCity.getCityCode());
			SPUtil.put("TakeoffCityAirPortName", takeoffCity.getName());
			SPUtil.put("TakeoffCityAirPortCode", takeoffCity.getCode());
		}else{
			SPUtil.put("TakeoffCityName", "");
			SPUtil.put("TakeoffCityCode", "");
			SPUtil.put("TakeoffCityAirPortName", "");
			SPUtil.put("TakeoffCityAirPortCode", "");
		}

	}

	/**
	 * Same as saveTakeoffCity for the four arrival keys; LandingIsAirport is written only by
	 * searchAction.
	 */
	public void saveLandingCity() {
		if(landingCity!=null){
			SPUtil.put("LandingCityName", landingCity.getCityName());
			SPUtil.put("LandingCityCode", landingCity.getCityCode());
			SPUtil.put("LandingCityAirPortName", landingCity.getName());
			SPUtil.put("LandingCityAirPortCode", landingCity.getCode());
		}else{
			SPUtil.put("LandingCityName", "");
			SPUtil.put("LandingCityCode", "");
			SPUtil.put("LandingCityAirPortName", "");
			SPUtil.put("LandingCityAirPortCode", "");
		}

	}


}
