/*
 * Collects the search criteria for a hotel abroad (city, check-in and check-out dates, keyword,
 * star level and price, room count, guests per room and nationality) and opens
 * AbroadHotelQueryListActivity with them. doBusiness loads the city list from the local table on
 * an io thread, falls back to a network request when it is empty, and restores the last chosen
 * city from SPUtil, which in turn requests that city's filter info. hotelFilterInfoDto is the
 * shared state: getHotelFilterInfos fills it, the keyword and star/price popups and the clear
 * icons change the isSelected flags on its beans, and doSearch passes it on. Choosing a new city
 * sets it to null until the new response arrives, so the keyword and star/price rows show the
 * select-city toast meanwhile.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.api.AbroadHotelCityApi;
import com.zenvevan.melvelin.api.AbroadHotelFilterinfosApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.zenvevan.melvelin.bean.HotelStarLevelBean;
import com.zenvevan.melvelin.bean.NationBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.db.CityTable;
import com.zenvevan.melvelin.dialog.HotelStarAndPriceChooseDialog;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.CityPopupWindow;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.HotelKeyWordPopupWindow;
import com.zenvevan.melvelin.pop.NationPop;
import com.zenvevan.melvelin.util.CommonUtils;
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
import rx.schedulers.Schedulers;

public class AbroadHotelQueryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_check_in_date)
    LinearLayout llCheckInDate;
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    @BindView(R.id.ll_check_out_date)
    LinearLayout llCheckOutDate;
    @BindView(R.id.tv_check_out_date)
    TextView tvCheckOutDate;
    @BindView(R.id.ll_keyword)
    LinearLayout llKeyword;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.ll_hotel_star_and_price)
    LinearLayout llHotelStarAndPrice;
    @BindView(R.id.tv_hotel_star_and_price)
    TextView tvHotelStarAndPrice;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.iv_clear_keyword)
    ImageView ivClearKeyword;
    @BindView(R.id.iv_clear_star_and_price)
    ImageView ivClearStarAndPrice;
    @BindView(R.id.tv_hotel_room)
    TextView tvHotelRoom;
    @BindView(R.id.tv_hotel_people)
    TextView tvHotelPeople;
    /**
     * Set by the city popup or by the restore in initHotelCityInfo; stays null until then, and
     * doSearch refuses to search while it is null.
     */
    private CityInfoBean checkInCity;//入住城市
    /**
     * Epoch milliseconds. doSearch stores it in SPUtil divided by 1000, so 1,700,000,000,000 ms is
     * saved as 1,700,000,000 seconds.
     */
    private long checkInDate;//开始时间
    private long checkOutDate;//结束时间
    /**
     * Both patterns go to DateUtil.convertToStr, chosen each time by CommonUtils.isEnglish, so
     * every date label is formatted the same way.
     */
    private String formatHotelChinese = "MM月dd日 EE";
    private String formatHotelEnglish = "MMMMM dd EE";
    /**
     * Passed to the keyword popup as its starting index. It is updated only when the popup returns
     * no typed text, and it is reset to 0 when the city changes.
     */
    int firstIndex = 0;//关键字分类选中索引
    /**
     * Filter data for checkInCity. The isSelected flags on its star, price and keyword beans are
     * the current selection, and the whole bean is passed to the list screen.
     */
    HotelFilterInfoBean hotelFilterInfoDto;
    /**
     * 输入的关键字
     */
    String inputValue = "";

    /**
     * Matches the 1-based ids the room popup builds from array positions, so 1 selects the first
     * entry of R.array.room_num.
     */
    private int roomNum = 1;//房间数

    /**
     * Same 1-based scheme as roomNum, using R.array.check_in_num.
     */
    private int checkInNum = 1;//入住人数
    /**
     * Handed to CityPopupWindow. It stays null until initHotelCityInfo receives a non-empty list.
     */
    private List<CityInfoBean> sourceCityList;//城市来源数据
    @Override
    protected boolean unbindActionBar() {
        return false;
    }
    @BindView(R.id.ll_hotel_nation)
    LinearLayout llHotelNation;
    @BindView(R.id.tv_hotel_nation)
    TextView tvHotelNation;       //国籍

    /**
     * Starts as a new NationBean rather than null, so the nationality check in doSearch passes
     * unless the nation popup returns null.
     */
    private NationBean nationBean = new NationBean();

    @Override
    protected int bindView() {
        return R.layout.abroad_hotel_activity_query;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_query);
    }

    @Override
    protected void initView() {
    }

    /**
     * Every clickable view uses this activity as its listener, and onClick tells them apart by
     * view id.
     */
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
        tvHotelRoom.setOnClickListener(this);
        tvHotelPeople.setOnClickListener(this);
        llHotelNation.setOnClickListener(this);
    }

    /**
     * Sets the default dates and labels, then loads the city list; the city restore inside
     * initHotelCityInfo is what first fills hotelFilterInfoDto.
     */
    @Override
    protected void doBusiness() {
        //入住和离店日期默认显示第二天和第三天
        checkInDate = DateUtil.currentTimeMillis() + (24 * 60 * 60 * 1000);
        checkOutDate = DateUtil.currentTimeMillis() + (2 * 24 * 60 * 60 * 1000);
        if (CommonUtils.isEnglish()){
            tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, formatHotelEnglish));
            tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelEnglish));
        }else{
            tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, formatHotelChinese));
            tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelChinese));
        }
        tvKeyword.setText(getResources().getString(R.string.hotel_key_value_hint));
        tvKeyword.setTextColor(ContextCompat.getColor(context, R.color.white_2));
        tvHotelStarAndPrice.setText("");
        tvHotelRoom.setText(roomNum + "间");
        tvHotelPeople.setText(checkInNum + "人/间");

        tvHotelNation.setText(nationBean.Name);
        //获取城市
        subscription = Observable.create(new Observable.OnSubscribe<List<CityInfoBean>>() {
            @Override
            public void call(Subscriber<? super List<CityInfoBean>> subscriber) {
                subscriber.onNext(CityTable.query(4));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<CityInfoBean> citys) ->{
                    initHotelCityInfo(citys);
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_city://选择城市
                // The callback checks for a null city; all the resets below happen only when a
                // city is actually chosen.
                new CityPopupWindow(R.string.hotel_check_in, city -> {
                    checkInCity = city;
                    if (checkInCity != null) {
                        tvCity.setText(checkInCity.getCityName());
                        // Cleared before the request so the keyword and star/price rows cannot use
                        // the previous city's filters while the new ones load.
                        hotelFilterInfoDto = null;
                        getHotelFilterInfos(checkInCity.getCityCode());
                        //重置关键字
                        inputValue = "";
                        firstIndex = 0;
                        tvKeyword.setText(getResources().getString(R.string.hotel_key_value_hint));
                        tvKeyword.setTextColor(getResources().getColor(R.color.white_2));
                        tvHotelStarAndPrice.setText("");
                        ivClearStarAndPrice.setVisibility(View.GONE);
                        ivClearKeyword.setVisibility(View.GONE);
                        //缓存数据
                        SPUtil.put("AbroadHotelCityName", checkInCity.getCityName());
                        SPUtil.put("AbroadHotelCityID", checkInCity.getCityCode());
                    }
                }, sourceCityList, context);
                break;
            case R.id.ll_check_in_date://选择入住日期
                // Choosing check-in always moves check-out to exactly one day later (86,400,000
                // ms), whatever check-out was before.
                new CalendarPopupWindow(R.string.hotel_check_in, selectDate -> {
                    checkInDate = selectDate;
                    //重置入住离开时间
                    checkOutDate = checkInDate + (24 * 60 * 60 * 1000);
                    if (CommonUtils.isEnglish()){
                        tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, formatHotelEnglish));
                        tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelEnglish));
                    }else{
                        tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, formatHotelChinese));
                        tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelChinese));
                    }
                },checkInDate, -1L,-1, context);
                break;
            case R.id.ll_check_out_date://选择离店日期
                // Only the check-out label changes here; check-in keeps its value.
                new CalendarPopupWindow(R.string.hotel_check_out, selectDate -> {
                    checkOutDate = selectDate;
                    if (CommonUtils.isEnglish()) {
                        tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelEnglish));
                    } else {
                        tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, formatHotelChinese));
                    }
                }, checkOutDate,checkInDate,1, context);
                break;
            case R.id.ll_keyword://关键字
                if(hotelFilterInfoDto!=null) {
                    doChooseKeyWordValue();
                }else{
                    ToastUtils.showShort(R.string.show_select_check_in_city);
                }
                break;
            case R.id.iv_clear_keyword://清除关键字
                if (hotelFilterInfoDto != null) {
                    // No scheduler is set, so this runs synchronously: flatMap clears each
                    // category's flag and then emits its values, and the subscriber clears each
                    // value's flag.
                    Observable.from(hotelFilterInfoDto.HotelKeywordFilterDto)
                            .flatMap((HotelKeywordFilterBean hotelKeywordFilterDto) -> {
                                hotelKeywordFilterDto.isSelected = false;
                                return Observable.from(hotelKeywordFilterDto.Value);
                            })
                            .subscribe(hotelKeyValueDto -> {
                                hotelKeyValueDto.isSelected = false;
                            });
                    inputValue = "";
                    tvKeyword.setText(getResources().getString(R.string.hotel_key_value_hint));
                    tvKeyword.setTextColor(getResources().getColor(R.color.white_2));
                    ivClearKeyword.setVisibility(View.GONE);
                }else{
                    ToastUtils.showShort(R.string.show_select_check_in_city);
                }
                break;
            case R.id.ll_hotel_star_and_price://酒店星级和价格
                if(hotelFilterInfoDto!=null){
                    doChooseStarAndPrice();
                }else{
                    ToastUtils.showShort(R.string.show_select_check_in_city);
                }
                break;
            case R.id.iv_clear_star_and_price://清除星级和价格
                //初始化选中不限
                if (hotelFilterInfoDto.HotelStarLevelDto != null) {
                    Observable.from(hotelFilterInfoDto.HotelStarLevelDto)
                            .map((HotelStarLevelBean starLevelDto) -> {
                                starLevelDto.isSelected = false;
                                return starLevelDto;
                            })
                            .filter(startLeveDto -> startLeveDto.level.equals("不限"))
                            .subscribe(startLeveDto -> {
                                startLeveDto.isSelected = true;
                            });
                }
                if (hotelFilterInfoDto.HotelPriceRangeDto != null) {
                    Observable.from(hotelFilterInfoDto.HotelPriceRangeDto)
                            .map((HotelPriceRangeBean hotelPriceRangeDto) -> {
                                hotelPriceRangeDto.isSelected = false;
                                return hotelPriceRangeDto;
                            })
                            .filter(priceRangeDto -> priceRangeDto.DisplayText.equals("不限"))
                            .subscribe(priceRangeDto -> {
                                priceRangeDto.isSelected = true;
                            });
                }
                //清除已选状态
                tvHotelStarAndPrice.setText("");
                ivClearStarAndPrice.setVisibility(View.GONE);
                break;
            case R.id.tv_hotel_room://房间数
                // Ids come from array position plus one. With a three-entry array the ids are 1, 2
                // and 3, and the entry whose id equals roomNum is preselected.
                List<CustomPopBean> roomList = new ArrayList<>();
                String[] room_num = getResources().getStringArray(R.array.room_num);
                for (int i = 0; i < room_num.length; i++) {
                    roomList.add(new CustomPopBean(i+1,room_num[i]));
                }
                for (CustomPopBean model:roomList) {
                    if (model.getId()==roomNum){
                        model.setSelcet(true);
                        break;
                    }
                }
                // Only the id is kept in roomNum, while the label shows the chosen entry's text
                // from the array.
                new CustomPopupWindow("房间数", bean -> {
                    roomNum = bean.getId();
                    tvHotelRoom.setText(bean.getName());
                }, roomList, context);
                break;
            case R.id.tv_hotel_people://入住人数
                List<CustomPopBean> checkInNumList = new ArrayList<>();
                String[] check_in_num = getResources().getStringArray(R.array.check_in_num);
                for (int i = 0; i < check_in_num.length; i++) {
                    checkInNumList.add(new CustomPopBean(i+1,check_in_num[i]));
                }
                for (CustomPopBean model:checkInNumList) {
                    if (model.getId()==checkInNum){
                        model.setSelcet(true);
                        break;
                    }
                }
                // Works like the room popup: checkInNum keeps the id, and the label shows the
                // entry text.
                new CustomPopupWindow("入住数", bean -> {
                    checkInNum = bean.getId();
                    tvHotelPeople.setText(bean.getName());
                }, checkInNumList, context);
                break;

            case R.id.ll_hotel_nation://所属国籍
                // The chosen bean replaces nationBean; doSearch reads its Name and Code.
                NationPop.showPopupWindow(bean -> {
                    this.nationBean = bean;
                    tvHotelNation.setText(bean.Name);
                }, context);
                break;
            case R.id.btn_search://搜索
                doSearch();
                break;
            default:
                break;
        }

    }

    /**
     * 判断选择关键字数据
     */
    public void doChooseKeyWordValue() {
        // The guard reads the city label rather than checkInCity, so a label set by the restore or
        // the city popup is enough to pass.
        if (StrUtil.isEmpty(tvCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_check_in_city);
        } else {
            HotelKeyWordPopupWindow keyWord = new HotelKeyWordPopupWindow(context, firstIndex,
                    hotelFilterInfoDto.HotelKeywordFilterDto);
            keyWord.setKeyWordPopListener(new HotelKeyWordPopupWindow.KeyWordPopListener() {
                @Override
                public void onSelectKeyValue(int firstindex, List<HotelKeywordFilterBean> fristlist, String inputStr) {
                    // Typed text wins: it is shown as the keyword, and firstIndex and the category
                    // list are left as they were.
                    inputValue = inputStr;
                    if( StrUtil.isNotEmpty(inputStr)){//输入的有数据
                        tvKeyword.setText(inputStr);
                        tvKeyword.setTextColor(getResources().getColor(R.color.default_text_color));
                        ivClearKeyword.setVisibility(View.VISIBLE);
                    }else{
                        // With no typed text, the popup's index and its category list, with their
                        // selection flags, replace the stored ones.
                        firstIndex = firstindex;
                        hotelFilterInfoDto.HotelKeywordFilterDto = fristlist;
                        // Builds "Name " for each selected category, followed by the names of its
                        // selected values. For example, category A with values x and y gives "A
                        // xy". The hint is shown first and the text is set when a selected value
                        // is reached, so a selection with no values shows the hint.
                        StringBuffer buffer = new StringBuffer();
                        tvKeyword.setText(getResources().getString(R.string.hotel_key_value_hint));
                        tvKeyword.setTextColor(getResources().getColor(R.color.white_2));
                        ivClearKeyword.setVisibility(View.GONE);
                        Observable.from(hotelFilterInfoDto.HotelKeywordFilterDto)
                                .filter(hotelKeywordFilterDto -> hotelKeywordFilterDto.isSelected)
                                .flatMap(hotelKeywordFilterDto -> {
                                    buffer.append(hotelKeywordFilterDto.Name + " ");
                                    return Observable.from(hotelKeywordFilterDto.Value);
                                })
                                .filter(hotelKeyValueDto -> hotelKeyValueDto.isSelected)
                                .subscribe(hotelKeyValueDto -> {
                                    buffer.append(hotelKeyValueDto.Name);
                                    tvKeyword.setText(buffer.toString());
                                    tvKeyword.setTextColor(getResources().getColor(R.color.default_text_color));
                                    ivClearKeyword.setVisibility(View.VISIBLE);
                                });
                    }

                }
            });
        }
    }

    /**
     * Opens the dialog with the current star and price lists. On confirm, the returned lists
     * replace them and a summary is built for the label.
     */
    private void doChooseStarAndPrice() {
        if (StrUtil.isEmpty(tvCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_check_in_city);
        } else {
            HotelStarAndPriceChooseDialog dailog = new HotelStarAndPriceChooseDialog(context,
                    hotelFilterInfoDto.HotelStarLevelDto, hotelFilterInfoDto.HotelPriceRangeDto);
            // Each selected star level other than "不限" is appended with "/ ", then each selected
            // price other than "不限" with " ". One star "A" and one price "P" give "A/ P ".
            dailog.setConfirmListener((List<HotelStarLevelBean> startList, List<HotelPriceRangeBean> priceRangeList) -> {//回调
                hotelFilterInfoDto.HotelStarLevelDto = startList;
                hotelFilterInfoDto.HotelPriceRangeDto = priceRangeList;

                StringBuffer buffer = new StringBuffer();
                Observable.from(startList)
                        .filter((HotelStarLevelBean starLevelBean) -> (starLevelBean.isSelected) && !(starLevelBean.level.equals("不限")))
                        .subscribe((HotelStarLevelBean starLevelBean) -> {
                            buffer.append(starLevelBean.level);
                            buffer.append("/ ");
                        });

                //价格
                Observable.from(priceRangeList)
                        .filter((HotelPriceRangeBean priceRangeBean) -> (priceRangeBean.isSelected) && !(priceRangeBean.DisplayText.equals("不限")))
                        .subscribe((HotelPriceRangeBean priceRangeBean) -> {
                            buffer.append(priceRangeBean.DisplayText);
                            buffer.append(" ");

                        });
                tvHotelStarAndPrice.setText(buffer.toString());

                // The clear icon appears only when the summary is not empty, so choosing only "不限"
                // entries hides it.
                if (StrUtil.isNotEmpty(buffer.toString())) {
                    ivClearStarAndPrice.setVisibility(View.VISIBLE);
                } else {
                    ivClearStarAndPrice.setVisibility(View.GONE);
                }
            });
            dailog.show();
        }
    }

    /**
     * Checks run in order: city, check-in label, check-out label, nationality. Only the first
     * failing check shows a toast.
     */
    private void doSearch() {
        if (checkInCity == null || StrUtil.isEmpty(tvCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_check_in_city);
        } else if (StrUtil.isEmpty(tvCheckInDate.getText().toString())) {
            ToastUtils.showShort(R.string.show_hotel_check_in_date);
        } else if (StrUtil.isEmpty(tvCheckOutDate.getText().toString())) {
            ToastUtils.showShort(R.string.show_hotel_check_out_date);
        }  else if (nationBean == null) {
            ToastUtils.showShort(R.string.show_select_nation);
        } else {
            //缓存入住信息和地址、国籍
            SPUtil.put("AbroadHotelCheckInDate",checkInDate / 1000l);
            SPUtil.put("AbroadHotelCheckOutDate",checkOutDate / 1000l);
            SPUtil.put("AbroadHotelCityName",checkInCity.getCityName());
            SPUtil.put("AbroadHotelCityID",checkInCity.getCityCode());
            SPUtil.put("AbroadHotelRoomAmount",roomNum);
            SPUtil.put("AbroadHotelGuestAmountPerRoom",checkInNum);
            SPUtil.put("AbroadHotelNationName",nationBean.Name);
            SPUtil.put("AbroadHotelNationCode",nationBean.Code);

            // When the filter info has not arrived yet, this only requests it and does not open
            // the list screen, so the user must press search again after it loads.
            if(hotelFilterInfoDto==null){
                getHotelFilterInfos(checkInCity.getCityCode());
            }else{
                Intent intent_search = new Intent(context, AbroadHotelQueryListActivity.class);
                // The bean goes along with its isSelected flags, so the list screen receives the
                // chosen stars, prices and keyword categories; typed text travels separately as
                // inputValue.
                intent_search.putExtra("hotelFilterInfoDto", hotelFilterInfoDto);
                intent_search.putExtra("inputValue", inputValue);//关键字
                startActivity(intent_search);
            }
        }
    }

    //获取酒店过滤条件
    private void getHotelFilterInfos(String CityID){
        // The loading dialog is shown before the request and hidden in both callbacks. Success
        // replaces hotelFilterInfoDto; failure leaves it as it was, which after a city change
        // means null.
        showLoadingDialog(R.string.loading_get_filter, "hotelFilterinfos");
        Map<String, Object> params = new LinkedHashMap<>();
        // The only request parameter is the city code under the key "cityID".
        params.put("cityID", CityID);

        AbroadHotelFilterinfosApi api = new AbroadHotelFilterinfosApi(params);
        api.setOnNextListener(new HttpOnNextListener<HotelFilterInfoBean>(){
            @Override
            public void onSuccess(HotelFilterInfoBean resultData, String mothead) {
                hideLoadingDialog();
                hotelFilterInfoDto = resultData;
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
     * Null or empty input triggers the network fetch. Otherwise the list becomes the popup source,
     * and the saved city is restored only if some entry matches both the saved name and the saved
     * code.
     */
    public void initHotelCityInfo(List<CityInfoBean> list_city){
        if(list_city==null||list_city.size()<=0){
            getHotelCityInfo();//从网路获取城市信息
        } else{
            sourceCityList = list_city;
            //取出上次选择的城市
            String cityName = SPUtil.get("AbroadHotelCityName","");
            String cityID = SPUtil.get("AbroadHotelCityID","");
            for (CityInfoBean city: list_city){
                // When nothing matches, for example on a first visit when both saved values are
                // empty, checkInCity stays null and the city label is left unchanged.
                if(city.getCityName().equals(cityName)&&city.getCityCode().equals(cityID)){
                    checkInCity = city;
                    getHotelFilterInfos(checkInCity.getCityCode());
                    tvCity.setText(cityName);//设置显示城市
                    break;
                }
            }
        }
    }
    /**
     * Calls back into initHotelCityInfo only with a non-empty result, so an empty response does
     * not start another request.
     */
    private void getHotelCityInfo(){
        showLoadingDialog(R.string.loading_get_city, "abroadhotelCity");
        AbroadHotelCityApi api = new AbroadHotelCityApi();
        api.setOnNextListener(new HttpOnNextListener<ArrayList<CityInfoBean>>(){
            @Override
            public void onSuccess(ArrayList<CityInfoBean> resultData, String mothead) {
                hideLoadingDialog();
                if (resultData != null && resultData.size() > 0) initHotelCityInfo(resultData);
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
