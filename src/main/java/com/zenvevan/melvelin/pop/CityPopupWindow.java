/*
 * Shows a full-screen popup for choosing a city from a given list and reports the choice through a
 * listener before closing itself. The constructor runs the whole setup in order: it finds the
 * views, splits the list into hot cities and letter groups for an expandable list with a header,
 * then shows the window over the activity's decor view. A search panel filters the same source
 * list on each text change. The header's current-city entry either selects the city matching a
 * stored name or asks for location permission and looks again after a location fix.
 */
package com.zenvevan.melvelin.pop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.adapter.ChooseCityAdapter;
import com.zenvevan.melvelin.adapter.ChooseCitySearchAdapter;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.MapLocation;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.LableLayout;
import com.soldelio.melvelinLive.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CityPopupWindow extends PopupWindow implements View.OnClickListener {
    private View view;
    private TextView tvCityCancle, tvTitle;
    private CityPopListener cityPopListener;

    /**
     * sourceCityList is the caller's list, or an empty list when null is passed. The hot, grouped
     * and search lists are all built from it, and searchCityList is only cleared and refilled,
     * never reassigned.
     */
    private List<CityInfoBean> sourceCityList, hotCityList, searchCityList;
    private List<List<CityInfoBean>> childCityList;
    private List<String> groupList;
    /**
     * Fixed group order for the full list. A city's sort type must equal one of these strings
     * exactly to get a group, otherwise it appears only through search or the hot labels.
     */
    public static String[] array = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    //所有城市
    private ExpandableListView exlv_flight_city;
    private Activity activity;
    private ChooseCityAdapter adapterAll;
    //搜索城市
    private ChooseCitySearchAdapter adapterSearch;

    //搜索城市
    private EditText etFilter;
    private Button btnSearch;
    private LinearLayout llSeachCity;
    private ListView lvSearchCity;

    private View viewTop;
    //定位的城市
    private TextView tvCurrentCity;
    //热门城市
    private LableLayout lb_hot_city;
    private TextView tvCancle;


    /**
     * The window is already showing when this returns, so callers never call a show method. The
     * title is the resource text plus " City" in English, or the Chinese suffix otherwise.
     */
    public CityPopupWindow(int titleRes, CityPopListener cityPopListener, List<CityInfoBean> cityInfoBeanList, Activity activity) {
        super(activity);
        if (cityInfoBeanList == null) {
            cityInfoBeanList = new ArrayList<>();
        }
        this.cityPopListener = cityPopListener;
        this.activity = activity;
        sourceCityList = cityInfoBeanList;

        // initView must come first because initData and initPopupWindow use the views it finds.
        initView();
        initData();
        initPopupWindow();
        String title = activity.getResources().getString(titleRes);
        if (CommonUtils.isEnglish()) {
            tvTitle.setText(title + " City");
        } else {
            tvTitle.setText(title + "城市");
        }
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_city_choose, null);

        tvTitle = view.findViewById(R.id.tv_title);
        tvCityCancle = (TextView) view.findViewById(R.id.tv_city_cancle);
        exlv_flight_city = (ExpandableListView) view.findViewById(R.id.exlv_flight_city);
        //顶部 搜索栏和定位热门城市 的view
        viewTop = LayoutInflater.from(activity).inflate(R.layout.layout_city_top, null);
        btnSearch = (Button) viewTop.findViewById(R.id.btn_search_city);
        tvCurrentCity = (TextView) viewTop.findViewById(R.id.tv_current_city);
        lb_hot_city = (LableLayout) viewTop.findViewById(R.id.lb_city_hot);

        // The header is added before initData sets the adapter, so it scrolls as the first row
        // above the letter groups.
        exlv_flight_city.addHeaderView(viewTop);


        //顶部搜索栏
        llSeachCity = (LinearLayout) view.findViewById(R.id.ll_city_search);
        etFilter = (EditText) view.findViewById(R.id.etFilter_city);
        tvCancle = view.findViewById(R.id.tv_search_cancle);

        lvSearchCity = (ListView) view.findViewById(R.id.lv_search_city);

        tvCityCancle.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        tvCancle.setOnClickListener(this);

        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit reruns the search on the full current text, and an empty text leaves
                // no results.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击城市列表中的城市
        exlv_flight_city.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Group and child positions follow the adapter built from groupList and childCityList,
            // which initSortCitys keeps aligned by index.
            CityInfoBean cityBean = (CityInfoBean) adapterAll.getChild(groupPosition, childPosition);
            cityPopListener.onSelectCity(cityBean);
            dismiss();
            // Returning false leaves the click unconsumed after the popup is already dismissed.
            return false;
        });

        //点击搜索结果中的城市
        lvSearchCity.setOnItemClickListener((parent, view, position, id) -> {
            // The position is used as an index into searchCityList, the list filterData refills
            // and notifies the search adapter about.
            CityInfoBean cityBean = searchCityList.get(position);
            cityPopListener.onSelectCity(cityBean);
            // Search results are tapped while typing, so the keyboard is hidden before the window
            // closes.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etFilter.getWindowToken(), 0);
            dismiss();
        });
    }


    private void initPopupWindow() {
        //设置弹出的界面
        setContentView(view);
        //设置界面宽高
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        //设置可以获取焦点
        setFocusable(true);
        //设置弹窗动画
        setAnimationStyle(R.style.animation_popup_bottom);
        setBackgroundDrawable(new BitmapDrawable());
        // The activity's window must already be attached here, because showing needs its decor
        // view.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {

        // These lists are created before initSortCitys fills them and before the adapter receives
        // them.
        hotCityList = new ArrayList<>();
        childCityList = new ArrayList<>();
        groupList = new ArrayList<>();

        //分类排序所有城市,必须最先
        initSortCitys(sourceCityList);

        //显示所有城市的adapter
        adapterAll = new ChooseCityAdapter(childCityList, groupList, activity);
        exlv_flight_city.setAdapter(adapterAll);

        //搜索城市的adapter
        searchCityList = new ArrayList<>();
        adapterSearch = new ChooseCitySearchAdapter(searchCityList, activity);
        lvSearchCity.setAdapter(adapterSearch);

        setCurrentCity();
    }

    /**
     * 分类排序城市列表  和初始化热门城市
     */
    public void initSortCitys(List<CityInfoBean> cityList) {

        // The loops below read this copy of the given list.
        List<CityInfoBean> sourceCityList = new ArrayList<>();
        sourceCityList.addAll(cityList);

        // The hot list is rebuilt in source order on each call, so repeat calls do not pile up hot
        // labels.
        hotCityList.clear();
        for (CityInfoBean cityBean : sourceCityList) {
            if (cityBean.isHot()) {
                hotCityList.add(cityBean);
            }
        }
        lb_hot_city.setLables(hotCityList, false);
        // A hot label selects its city and closes the popup, with no keyboard handling.
        lb_hot_city.setOnClickLables(cityBean -> {
            cityPopListener.onSelectCity(cityBean);
            dismiss();
        });

        // The loop makes one pass over all cities per letter. For sort types "B", "A", "B" it
        // yields groups ["A", "B"] and children [[the A city], [the two B cities in source
        // order]]. Empty letters are skipped, so the group and child lists keep the same length.
        for (String type : Arrays.asList(array)) {
            List<CityInfoBean> chidlist = new ArrayList<>();
            for (CityInfoBean city : sourceCityList) {
                // A city with a null sort type throws here.
                if (city.getSortType().equals(type)) {
                    chidlist.add(city);
                }
            }
            if (chidlist.size() > 0) {
                childCityList.add(chidlist);
                groupList.add(type);
            }
        }
    }

    public void setCurrentCity() {
        CityInfoBean currentCity = null;
        // An empty default means nothing matches, and the re-locate branch is taken.
        String cityNameCurrent = SPUtil.get("CurrentCityName", "");
        //获取当前定位的城市
        for (CityInfoBean cityBean : sourceCityList) {
            // The stored name is compared without its last character: a five-character stored name
            // is matched against a city name of those first four characters. The empty check runs
            // first, so substring never gets length minus one equal to -1. The first match wins.
            if (StrUtil.isNotEmpty(cityNameCurrent) && cityBean.getCityName().equals(cityNameCurrent.substring(0, cityNameCurrent.length() - 1))) {
                currentCity = cityBean;
                break;
            }
        }
        if (currentCity != null) {
            tvCurrentCity.setText(currentCity.getCityName());
            CityInfoBean finalCurrentCity = currentCity;
            tvCurrentCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cityPopListener.onSelectCity(finalCurrentCity);
                    dismiss();
                }
            });
        } else {
            // With no match, the entry shows a re-locate prompt and clicks go through the
            // fine-location permission request.
            tvCurrentCity.setText("重新定位");
            RxView.clicks(tvCurrentCity)
                    .compose(RxPermissions.getInstance(activity).ensure(Manifest.permission.ACCESS_FINE_LOCATION))
                    .subscribe(o -> {
                        // When permission is granted, location starts with this method as the
                        // callback, so the stored-name lookup runs again. When it is denied, a
                        // long toast tells the user to grant it in settings.
                        if (o) {
                            // Re-reads the stored name once the fix has arrived and been stored.
                            MapLocation.getInstance(activity).startLocation(this::setCurrentCity);
                        } else {
                            ToastUtils.showLong("您没有授权定位权限，请在设置中打开授权");
                        }
                    });
        }
    }


    public void filterData(String filterStr) {
        searchCityList.clear();
        // An empty filter leaves the results empty.
        if (!TextUtils.isEmpty(filterStr)) {
            for (CityInfoBean city : sourceCityList) {
                // Name matches are case-sensitive substring checks. Pinyin, abbreviation and code
                // are upper-cased on both sides in the default locale, so a filter "bj" matches an
                // abbreviation "BJ". A city is added at most once because the four tests are
                // joined with OR.
                Locale locale = Locale.getDefault();
                //中文名
                if (StrUtil.isNotEmpty(city.getCityName()) && city.getCityName().contains(filterStr) ||
                        // 中文打全拼
                        StrUtil.isNotEmpty(city.getCityPinYin()) && city.getCityPinYin().toUpperCase(locale).contains(filterStr.toUpperCase(locale)) ||
                        // 中文拼音缩写
                        StrUtil.isNotEmpty(city.getCityPinYinAbbr()) && city.getCityPinYinAbbr().toUpperCase(locale).contains(filterStr.toUpperCase(locale)) ||
                        //城市三字码
                        StrUtil.isNotEmpty(city.getCityCode()) && city.getCityCode().toUpperCase(locale).contains(filterStr.toUpperCase(locale))
                        ) {
                    searchCityList.add(city);
                }
            }
        }
        // The adapter is notified even when nothing matched, so stale rows disappear.
        adapterSearch.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // One input manager serves every branch below.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.btn_search_city:
                // The field gets focus and the panel is made visible before the keyboard is
                // requested, so the keyboard opens for the filter field.
                etFilter.requestFocus();
                llSeachCity.setVisibility(View.VISIBLE);
                imm.showSoftInput(etFilter, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            case R.id.tv_search_cancle:
                // Clearing the text also fires the watcher, and the explicit clear and notify
                // below empty the results as well.
                etFilter.setText("");
                searchCityList.clear();
                adapterSearch.notifyDataSetChanged();
                llSeachCity.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(etFilter.getWindowToken(), 0);
                break;
            case R.id.tv_city_cancle:
                dismiss();
                imm.hideSoftInputFromWindow(etFilter.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }


    /**
     * Receives the city chosen from the grouped list, a search row, a hot label or the
     * current-city entry, and the popup dismisses itself after each of these.
     */
    public interface CityPopListener {

        void onSelectCity(CityInfoBean cityBean);
    }
}
