/*
 * Runs a hotel search form that collects a check-in city, check-in and check-out times in
 * milliseconds, and a per-city filter bean holding keyword, star-level and price-range choices.
 * doBusiness reads the city list from CityTable on an IO thread. initHotelCityInfo then either
 * restores the city saved in SPUtil and fetches its filters, or loads the cities from HotelCityApi
 * when the local list is empty. Popups and a dialog edit the shared state, and the clear icons
 * reset the selection flags in place on the beans inside hotelFilterInfoDto. doSearch checks the
 * inputs, saves the city and dates to SPUtil, and opens HotelQueryListActivity with the filter
 * bean and any free text.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.api.HotelCityApi;
import com.zenvevan.melvelin.api.HotelFilterinfosApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.bean.HotelKeyValueBean;
import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.zenvevan.melvelin.bean.HotelStarLevelBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.db.CityTable;
import com.zenvevan.melvelin.dialog.HotelStarAndPriceChooseDialog;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.CityPopupWindow;
import com.zenvevan.melvelin.pop.HotelKeyWordPopupWindow;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A single onClick handles every clickable view by switching on its id. The keyword and star/price
 * actions depend on hotelFilterInfoDto, which is filled only by a successful filter request.
 */
public class HotelQueryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_check_in_date)
    LinearLayout llCheckInDate;
    @BindView(R.id.ll_check_out_date)
    LinearLayout llCheckOutDate;
    @BindView(R.id.ll_keyword)
    LinearLayout llKeyword;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.iv_clear_keyword)
    ImageView ivClearKeyword;
    @BindView(R.id.ll_hotel_star_and_price)
    LinearLayout llHotelStarAndPrice;
    @BindView(R.id.tv_hotel_star_and_price)
    TextView tvHotelStarAndPrice;
    @BindView(R.id.iv_clear_star_and_price)
    ImageView ivClearStarAndPrice;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    /**
     * Each time a date is shown, one of these two patterns is chosen through
     * CommonUtils.isEnglish(). The Chinese pattern gives month and day numbers with their
     * characters plus the weekday, and the English one gives the full month name.
     */
    private String formatHotelChinese = "MM月dd日 EE";
    private String formatHotelEnglish = "MMMMM dd EE";
    @BindView(R.id.tv_check_out_date)
    TextView tvCheckOutDate;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Stays null until the user picks a city or initHotelCityInfo restores one. doSearch refuses
     * to continue while it is null.
     */
    private CityInfoBean checkInCity;
    /**
     * Epoch milliseconds taken from DateUtil.currentTimeMillis or the calendar popup, and divided
     * by 1000 only when saved to SPUtil.
     */
    private long checkInDate;
    private long checkOutDate;
    /**
     * Set only from a non-empty list in initHotelCityInfo and handed to CityPopupWindow, so it is
     * null until some city list has loaded.
     */
    private List<CityInfoBean> sourceCityList;
    /**
     * Index passed back into the keyword popup, kept from the last category selection and set back
     * to 0 when the city changes.
     */
    int firstIndex = 0;
    /**
     * Free text typed in the keyword popup and sent to the list screen. It is empty when the
     * keyword comes from category selection or has been cleared.
     */
    String inputValue = "";

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_query;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_query);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        llCity.setOnClickListener(this);
        llCheckInDate.setOnClickListener(this);
        llCheckOutDate.setOnClickListener(this);
        llKeyword.setOnClickListener(this);
        llHotelStarAndPrice.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        ivClearKeyword.setOnClickListener(this);
        ivClearStarAndPrice.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        // Both defaults keep the current time of day rather than midnight. For a current time T,
        // check-in is T + 86,400,000 ms (one day) and check-out is T + 172,800,000 ms (two days).
        checkInDate = DateUtil.currentTimeMillis() + 24 * 60 * 60 * 1000L;
        checkOutDate = DateUtil.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000L;


        if(CommonUtils.isEnglish()) {
            tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, formatHotelEnglish));
            tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelEnglish));
        }else{
            tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, formatHotelChinese));
            tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelChinese));
        }
        // Puts the keyword label into its hint text and hint colour white_2 and empties the
        // star/price label. The city-change and clear actions apply the same reset.
        tvKeyword.setText(getResources().getString(R.string.hotel_key_value_hint));
        tvKeyword.setTextColor(getResources().getColor(R.color.white_2));
        tvHotelStarAndPrice.setText("");
        // CityTable.query(2) runs on the IO scheduler and its single onNext is observed on the
        // main thread, because initHotelCityInfo writes to views. The handle is kept in the
        // inherited subscription field.
        subscription = Observable.create(new Observable.OnSubscribe(){
            @Override
            public void call(Object o) {
                Subscriber<Object> subscriber = (Subscriber<Object>) o;
                subscriber.onNext(CityTable.query(2));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object citys) {
                        initHotelCityInfo((List<CityInfoBean>) citys);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_city:
                // The city popup lists sourceCityList. A selection replaces checkInCity, drops the
                // loaded filters, resets the keyword and star/price state, and saves the city.
                new CityPopupWindow(R.string.hotel_check_in, new CityPopupWindow.CityPopListener() {
                    @Override
                    public void onSelectCity(CityInfoBean cityInfoDto) {
                        checkInCity = cityInfoDto;
                        if (checkInCity != null) {
                            tvCity.setText(checkInCity.getCityName());
                            // hotelFilterInfoDto is cleared here and only set again when this
                            // request succeeds.
                            hotelFilterInfoDto = null;
                            // The filter request is asynchronous, so resetting inputValue and the
                            // labels after starting it still happens before any response arrives.
                            getHotelFilterInfos(checkInCity.getCityCode());
                            inputValue = "";
                            firstIndex = 0;
                            tvKeyword.setText(getResources().getString(R.string.hotel_key_value_hint));
                            tvKeyword.setTextColor(getResources().getColor(R.color.white_2));
                            tvHotelStarAndPrice.setText("");
                            ivClearStarAndPrice.setVisibility(View.GONE);
                            ivClearKeyword.setVisibility(View.GONE);

                            // initHotelCityInfo reads these two keys back on the next launch and
                            // restores the city only when both name and code match a list entry.
                            SPUtil.put("HotelCityName", checkInCity.getCityName());
                            SPUtil.put("HotelCityID", checkInCity.getCityCode());
                        }
                    }
                }, sourceCityList, context);
                break;
            case R.id.ll_check_in_date:
                // The current checkInDate, -1L and -1 are passed to the popup. Any pick moves
                // check-out to exactly one day after the new check-in, discarding an earlier
                // check-out choice.
                new CalendarPopupWindow(R.string.hotel_check_in, new CalendarPopupWindow.CalendarPopListener() {
                    @Override
                    public void onSelectCalendar(Long l) {
                        checkInDate = l;
                        // Example: a check-in of X ms sets check-out to X + 86,400,000.
                        checkOutDate = checkInDate + 24 * 60 * 60 * 1000L;
                        if(CommonUtils.isEnglish()) {
                            tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, formatHotelEnglish));
                            tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelEnglish));
                        }else{
                            tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, formatHotelChinese));
                            tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelChinese));
                        }
                    }
                }, checkInDate, -1L, -1, context);
                break;
            case R.id.ll_check_out_date:
                // The current checkOutDate, checkInDate and 1 are passed to the popup. Only
                // checkOutDate and its label change here, and check-in keeps its value.
                new CalendarPopupWindow(R.string.hotel_check_out, new CalendarPopupWindow.CalendarPopListener() {
                    @Override
                    public void onSelectCalendar(Long l) {
                        checkOutDate = l;
                        if(CommonUtils.isEnglish()) {
                            tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelEnglish));
                        }else{
                            tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelChinese));
                        }
                    }
                }, checkOutDate, checkInDate, 1, context);
                break;
            case R.id.ll_keyword:
                // The filter bean is null until the filter request succeeds, including right after
                // a city change while that request is still running, so the user gets the
                // select-city toast instead of the popup.
                if (hotelFilterInfoDto != null) {
                    doChooseKeyWordValue();
                } else {
                    ToastUtils.showShort(R.string.show_select_check_in_city);
                }

                break;
            case R.id.iv_clear_keyword:
                if (hotelFilterInfoDto != null) {

                    // Observable.from over a list emits synchronously, so all flags are cleared
                    // before the label reset below. Every category and every value in it ends
                    // unselected, in place, so the next popup opens empty. firstIndex is left as
                    // it was.
                    Observable.from(hotelFilterInfoDto.HotelKeywordFilterDto)
                            .flatMap(new Func1() {
                                @Override
                                public Object call(Object o) {
                                    HotelKeywordFilterBean hotelKeywordFilterDto = (HotelKeywordFilterBean) o;
                                    hotelKeywordFilterDto.isSelected = false;
                                    return Observable.from(hotelKeywordFilterDto.Value);
                                }
                            }).subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            HotelKeyValueBean hotelKeyValueDto = (HotelKeyValueBean) o;
                            hotelKeyValueDto.isSelected = false;
                        }
                    });
                    tvKeyword.setText(getResources().getString(R.string.hotel_key_value_hint));
                    tvKeyword.setTextColor(getResources().getColor(R.color.white_2));
                    ivClearKeyword.setVisibility(View.GONE);
                    // Clearing also drops typed free text, so the list screen receives an empty
                    // inputValue.
                    inputValue = "";
                } else {
                    ToastUtils.showShort(R.string.show_select_check_in_city);
                }
                break;
            case R.id.ll_hotel_star_and_price:
                if (hotelFilterInfoDto != null) {
                    doChooseStarAndPrice();
                } else {
                    ToastUtils.showShort(R.string.show_select_check_in_city);
                }

                break;
            case R.id.iv_clear_star_and_price:
                if (hotelFilterInfoDto.HotelStarLevelDto != null) {
                    // reset every star level, then re-select the "no limit" entry
                    Observable.from(hotelFilterInfoDto.HotelStarLevelDto)
                            .map(new Func1() {
                                @Override
                                public Object call(Object o) {
                                    HotelStarLevelBean starLevelDto = (HotelStarLevelBean) o;
                                    starLevelDto.isSelected = false;
                                    return starLevelDto;
                                }
                            })
                            .filter(new Func1() {
                                @Override
                                public Object call(Object o) {
                                    HotelStarLevelBean starLevelDto = (HotelStarLevelBean) o;
                                    return starLevelDto.level.equals("不限");
                                }
                            })
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    HotelStarLevelBean level = (HotelStarLevelBean) o;
                                    level.isSelected = true;
                                }
                            });
                }
                // Same reset for price ranges, matched on DisplayText. If no entry has that text,
                // every range ends unselected.
                if (hotelFilterInfoDto.HotelPriceRangeDto != null) {

                    Observable.from(hotelFilterInfoDto.HotelPriceRangeDto)
                            .map(new Func1() {
                                @Override
                                public Object call(Object o) {
                                    HotelPriceRangeBean priceRangeDto = (HotelPriceRangeBean) o;
                                    priceRangeDto.isSelected = false;
                                    return priceRangeDto;
                                }
                            })
                            .filter(new Func1() {
                                @Override
                                public Object call(Object o) {
                                    HotelPriceRangeBean priceRangeDto = (HotelPriceRangeBean) o;
                                    return priceRangeDto.DisplayText.equals("不限");
                                }
                            })
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    HotelPriceRangeBean priceRangeDto = (HotelPriceRangeBean) o;
                                    priceRangeDto.isSelected = true;
                                }
                            });
                }
                // The star levels and price ranges were reset above, so the summary label and its
                // clear icon go back to their empty state.
                tvHotelStarAndPrice.setText("");
                ivClearStarAndPrice.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                doSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Requires the city label to be non-empty, then opens the keyword popup on the remembered
     * index and the bean's keyword list. The callback handles either typed text or a category
     * selection.
     */
    public void doChooseKeyWordValue() {
        if (StrUtil.isEmpty(tvCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_check_in_city);
        } else {
            HotelKeyWordPopupWindow keyWord = new HotelKeyWordPopupWindow(context, firstIndex, hotelFilterInfoDto.HotelKeywordFilterDto);
            keyWord.setKeyWordPopListener(new HotelKeyWordPopupWindow.KeyWordPopListener() {
                @Override
                public void onSelectKeyValue(int firstindex, List<HotelKeywordFilterBean> fristlist, String input) {
                    // Always overwritten, so confirming a category selection with empty input also
                    // discards earlier free text.
                    inputValue = input;
                    // With typed text, the text is shown as the keyword, and firstIndex and the
                    // keyword list stay unchanged.
                    if (StrUtil.isNotEmpty(input)) {
                        tvKeyword.setText(input);
                        tvKeyword.setTextColor(getResources().getColor(R.color.default_text_color));
                        ivClearKeyword.setVisibility(View.VISIBLE);
                    } else {
                        // The popup's index and list are written back into the bean, so the bean
                        // sent to the list screen carries these selection flags.
                        firstIndex = firstindex;
                        hotelFilterInfoDto.HotelKeywordFilterDto = fristlist;
                        final StringBuffer buffer = new StringBuffer();
                        tvKeyword.setText(getResources().getString(R.string.hotel_key_value_hint));
                        tvKeyword.setTextColor(getResources().getColor(R.color.white_2));
                        ivClearKeyword.setVisibility(View.GONE);

                        // Each selected category appends its Name and a space, then each of its
                        // selected values appends its Name and refreshes the label. Example:
                        // category A with selected values x and y shows "A xy". If no value is
                        // selected, the subscriber never runs and the hint set just above stays.
                        Observable.from(hotelFilterInfoDto.HotelKeywordFilterDto)
                                .filter(new Func1() {
                                    @Override
                                    public Object call(Object o) {
                                        HotelKeywordFilterBean hotelKeywordFilterDto = (HotelKeywordFilterBean) o;
                                        return hotelKeywordFilterDto.isSelected;
                                    }
                                })
                                .flatMap(new Func1() {
                                    @Override
                                    public Object call(Object o) {
                                        HotelKeywordFilterBean hotelKeywordFilterDto = (HotelKeywordFilterBean) o;
                                        buffer.append(hotelKeywordFilterDto.Name + " ");
                                        return Observable.from(hotelKeywordFilterDto.Value);
                                    }
                                })
                                .filter(new Func1() {
                                    @Override
                                    public Object call(Object o) {
                                        HotelKeyValueBean hotelKeyValueDto = (HotelKeyValueBean) o;
                                        return hotelKeyValueDto.isSelected;
                                    }
                                })
                                .subscribe(new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        HotelKeyValueBean hotelKeyValueDto = (HotelKeyValueBean) o;
                                        buffer.append(hotelKeyValueDto.Name);
                                        tvKeyword.setText(buffer.toString());
                                        tvKeyword.setTextColor(getResources().getColor(
                                                R.color.default_text_color));
                                        ivClearKeyword.setVisibility(View.VISIBLE);
                                    }
                                });

                    }
                }

            });

        }
    }

    /**
     * Requires a city label, then opens the dialog with the bean's current star and price lists.
     * On confirm, the returned lists replace them and a summary label is built.
     */
    private void doChooseStarAndPrice() {
        if (StrUtil.isEmpty(tvCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_check_in_city);
        } else {
            HotelStarAndPriceChooseDialog dialog = new HotelStarAndPriceChooseDialog(context,
                    hotelFilterInfoDto.HotelStarLevelDto, hotelFilterInfoDto.HotelPriceRangeDto);
            dialog.setConfirmListener(new HotelStarAndPriceChooseDialog.ConfirmListener() {
                @Override
                public void onConfirm(List star, List price) {
                    hotelFilterInfoDto.HotelStarLevelDto = star;
                    hotelFilterInfoDto.HotelPriceRangeDto = price;
                    final StringBuffer buffer = new StringBuffer();
                    // Each selected level other than "不限" is appended with "/ " after it, then
                    // each selected price text with a trailing space. Example: levels 3 and 4 with
                    // price P give "3/ 4/ P ".
                    Observable.from(star)
                            .filter(new Func1() {
                                @Override
                                public Object call(Object o) {
                                    HotelStarLevelBean starLevelBean = (HotelStarLevelBean) o;
                                    return starLevelBean.isSelected && !starLevelBean.level.equals("不限");
                                }
                            })
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    HotelStarLevelBean starLevelBean = (HotelStarLevelBean) o;
                                    buffer.append(starLevelBean.level);
                                    buffer.append("/ ");
                                }
                            });
                    Observable.from(price)
                            .filter(new Func1() {
                                @Override
                                public Object call(Object o) {
                                    HotelPriceRangeBean priceRangeBean = (HotelPriceRangeBean) o;
                                    return priceRangeBean.isSelected && !priceRangeBean.DisplayText.equals("不限");
                                }
                            })
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    HotelPriceRangeBean priceRangeBean = (HotelPriceRangeBean) o;
                                    buffer.append(priceRangeBean.DisplayText);
                                    buffer.append(" ");
                                }
                            });

                    tvHotelStarAndPrice.setText(buffer.toString());
                    // When only "不限" entries are selected, the buffer stays empty, so the label is
                    // blank and the clear icon hidden.
                    if (StrUtil.isNotEmpty(buffer.toString())) {
                        ivClearStarAndPrice.setVisibility(View.VISIBLE);
                    } else {
                        ivClearStarAndPrice.setVisibility(View.GONE);
                    }

                }

            });
            dialog.show();
        }
    }

    /**
     * Checks run in this order: city object and label, check-in label, check-out label, then a cap
     * on how far ahead check-in may be. The first failing check shows its toast and stops.
     */
    private void doSearch() {
        if (checkInCity != null && !StrUtil.isEmpty(tvCity.getText().toString())) {
            if (StrUtil.isEmpty(tvCheckInDate.getText().toString())) {
                ToastUtils.showShort(R.string.show_hotel_check_in_date);
            } else {
                if (StrUtil.isEmpty(tvCheckOutDate.getText().toString())) {
                    ToastUtils.showShort(R.string.show_hotel_check_out_date);
                } else {
                    MyLog.i("123", checkInDate + "酒店=" + DateUtil.getInstance().differentDays(DateUtil.currentTimeMillis(), checkInDate));
                    // The cap compares differentDays from now to check-in with 90. A result of 91
                    // is refused and 90 passes.
                    if (DateUtil.getInstance().differentDays(DateUtil.currentTimeMillis(), checkInDate) > 90) {
                        ToastUtils.showShort(R.string.show_hotel_limit_date);
                    } else {
                        // Dates are saved in whole seconds. Example: 1,700,000,000,123 ms is
                        // stored as 1,700,000,000.
                        SPUtil.put("HotelCheckInDate", checkInDate / 1000L);
                        SPUtil.put("HotelCheckOutDate", checkOutDate / 1000L);
                        SPUtil.put("HotelCityName", checkInCity.getCityName());
                        SPUtil.put("HotelCityID", checkInCity.getCityCode());

                        // When filters are not loaded yet, search only starts the filter request.
                        // Its success callback stores the bean without navigating, so the user has
                        // to press search again.
                        if (hotelFilterInfoDto == null) {
                            getHotelFilterInfos(checkInCity.getCityCode());
                        } else {
                            Intent intentSearch = new Intent(context, HotelQueryListActivity.class);
                            // The bean itself travels as an extra, carrying the keyword, star and
                            // price selection flags set on this screen.
                            intentSearch.putExtra("hotelFilterInfoDto", hotelFilterInfoDto);
                            intentSearch.putExtra("inputValue", inputValue);
                            startActivity(intentSearch);
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShort(R.string.show_select_check_in_city);
        }

    }

    /**
     * Shared filter state. It is null before the first successful filter request and after each
     * city change, and its lists are mutated in place by the clear actions or replaced by popup
     * and dialog results.
     */
    HotelFilterInfoBean hotelFilterInfoDto;


    /**
     * The loading dialog is shown under the tag "hotelFilterinfos" and hidden on both outcomes. On
     * failure the bean keeps its previous value (null after a city change) and the server message
     * is shown as a toast.
     */
    private void getHotelFilterInfos(String CityID) {
        showLoadingDialog(R.string.loading_get_filter, "hotelFilterinfos");
        // LinkedHashMap keeps the insertion order, City first and then
        // HotelThirdpartyInterfaceType. The latter is read from SPUtil and defaults to 1.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("City", CityID);
        params.put("HotelThirdpartyInterfaceType", SPUtil.get("HotelThirdpartyInterfaceType", 1));

        HotelFilterinfosApi apis = new HotelFilterinfosApi(params);
        apis.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o, String mothead) {
                hideLoadingDialog();
                hotelFilterInfoDto = (HotelFilterInfoBean) o;
            }

            @Override
            public void onFailure(String httpResult, int currentIndex) {
                hideLoadingDialog();
                ToastUtils.showShort(httpResult);
            }
        });
        apis.startRequest(context);
    }

    @SuppressWarnings("unchecked")
    public void initHotelCityInfo(List<CityInfoBean> list_city) {
        // A null or empty local city list falls back to the network, and that result comes back
        // through this same method when it holds cities.
        if (list_city != null && list_city.size() > 0) {
            // The list is kept for the city popup whether or not a saved city matches it.
            sourceCityList = list_city;

            String ChooseCity = SPUtil.get("HotelCityName", "");
            String ChooseCityID = SPUtil.get("HotelCityID", "");
            // The first entry whose name and code both equal the saved values becomes the check-in
            // city and triggers the filter fetch. With no match, the city stays unset and its
            // label empty.
            for (CityInfoBean city : list_city) {
                if (city.getCityName().equals(ChooseCity)) {
                    if (city.getCityCode().equals(ChooseCityID)) {
                        checkInCity = city;
                        getHotelFilterInfos(checkInCity.getCityCode());
                        tvCity.setText(ChooseCity);
                        return;
                    }
                }
            }

        } else {
            getHotelCityInfo();
        }
    }

    /**
     * Fetches the city list from HotelCityApi behind a loading dialog tagged "hotelCity". A
     * failure only shows the message, leaving sourceCityList null.
     */
    private void getHotelCityInfo() {
        showLoadingDialog(R.string.loading_get_city, "hotelCity");
        HotelCityApi apis = new HotelCityApi();
        apis.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o, String mothead) {
                hideLoadingDialog();
                // Only a non-null, non-empty result is passed back to initHotelCityInfo. An empty
                // response therefore cannot trigger another request through that method's
                // fallback.
                if (o != null && ((ArrayList<CityInfoBean>) o).size() > 0) initHotelCityInfo((ArrayList<CityInfoBean>) o);
            }

            @Override
            public void onFailure(String httpResult, int currentIndex) {
                hideLoadingDialog();
                ToastUtils.showShort(httpResult);
            }
        });
        apis.startRequest(context);
    }

}
