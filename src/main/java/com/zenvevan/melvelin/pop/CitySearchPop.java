/*
 * Shows a full-screen city picker as soon as it is constructed. The given cities are split into a
 * hot-city label strip and letter groups in an expandable list, headed by a current-city entry
 * read from saved preferences. A search panel above the list turns typed text, after a 300 ms
 * pause, into a remote city search whose results fill a second list. Each pick, whether a hot
 * label, the current city, a group child or a search result, goes to the CityPopListener and
 * closes the popup. The views must exist before the data is sorted into them, so the constructor
 * runs initView, initData and initPopupWindow in that order.
 */
package com.zenvevan.melvelin.pop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.adapter.ChooseCityAdapter;
import com.zenvevan.melvelin.adapter.ChooseCitySearchAdapter;
import com.zenvevan.melvelin.api.CitySearchApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.bean.CityResultBean;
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
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择城市PopupWindow
 */
public class CitySearchPop extends PopupWindow implements View.OnClickListener {
    /**
     * Group keys in display order, with '#' last. A city whose sort type matches none of these
     * keys is placed in no group.
     */
    public static String[] array = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private View view, viewTop;
    private TextView tvTitle, tvCancle, tvCurrentCity;
    private TextView tvCityCancle;
    private ExpandableListView exlv_flight_city;
    private ListView lvSearchCity;
    private EditText etFilter;
    private ChooseCityAdapter adapterAll;
    private ChooseCitySearchAdapter adapterSearch;
    private List<CityInfoBean> hotCityList;
    /**
     * One inner list for each entry of groupList at the same index; initSortCitys fills both lists
     * together.
     */
    private List<List<CityInfoBean>> childCityList;
    private List<String> groupList;    //类别List
    /**
     * searchCityList is the one list instance bound to the search adapter, so it is cleared and
     * refilled in place and never replaced.
     */
    private List<CityInfoBean> searchCityList, sourceCityList;
    private Activity activity;
    private CityPopListener cityPopListener;
    private Button btnSearch;
    private LinearLayout llSeachCity;
    private LableLayout lb_hot_city;
    private ProgressBar pbSearchCity;
    private TextView tvSearchNoResult;

    /**
     * Builds, fills and shows the popup. title is a string resource id, and a null city list is
     * treated as empty. The title gets a ' City' suffix in English and '城市' otherwise, e.g. a
     * resource reading 'Departure' gives 'Departure City'.
     */
    public CitySearchPop(int title, CityPopListener cityPopListener, List<CityInfoBean> sourceCityList, Activity activity) {
        super(activity);
        List<CityInfoBean> cityBeanList = sourceCityList == null ? new ArrayList<>() : sourceCityList;
        this.cityPopListener = cityPopListener;
        this.activity = activity;
        this.sourceCityList = cityBeanList;
        initView();
        initData();
        initPopupWindow();
        String titleStr = activity.getResources().getString(title);
        if (CommonUtils.isEnglish())
            tvTitle.setText(titleStr + " City");
        else
            tvTitle.setText(titleStr + "城市");
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_city_search_choose, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCityCancle = (TextView) view.findViewById(R.id.tv_city_cancle);
        exlv_flight_city = (ExpandableListView) view.findViewById(R.id.exlv_flight_city);

        viewTop = LayoutInflater.from(activity).inflate(R.layout.layout_city_top, null);
        btnSearch = (Button) viewTop.findViewById(R.id.btn_search_city);
        tvCurrentCity = (TextView) viewTop.findViewById(R.id.tv_current_city);
        lb_hot_city = (LableLayout) viewTop.findViewById(R.id.lb_city_hot);
        // Added as a header so the search button, current city and hot labels scroll together with
        // the grouped list.
        exlv_flight_city.addHeaderView(viewTop);

        llSeachCity = (LinearLayout) view.findViewById(R.id.ll_city_search);
        etFilter = (EditText) view.findViewById(R.id.etFilter_city);
        tvCancle = (TextView) view.findViewById(R.id.tv_search_cancle);
        lvSearchCity = (ListView) view.findViewById(R.id.lv_search_city);
        pbSearchCity = (ProgressBar) view.findViewById(R.id.pb_search);
        tvSearchNoResult = (TextView) view.findViewById(R.id.tv_search_no_result);

        tvCityCancle.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        tvCancle.setOnClickListener(this);


        // A new filter value is emitted only after 300 ms pass with no further change, so fast
        // typing sends one search for the final text. Results are moved back to the main thread
        // because the subscriber touches views.
        RxTextView.textChanges(etFilter)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(charSequence -> charSequence.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Non-empty text shows only the progress bar until filterData's reply chooses
                    // between the list and the no-result text. Empty text hides all three views;
                    // this is also how clearing the field on cancel takes effect.
                    if (StrUtil.isNotEmpty(s)) {
                        pbSearchCity.setVisibility(View.VISIBLE);
                        tvSearchNoResult.setVisibility(View.GONE);
                        lvSearchCity.setVisibility(View.GONE);
                        filterData(s);
                    } else {
                        pbSearchCity.setVisibility(View.GONE);
                        tvSearchNoResult.setVisibility(View.GONE);
                        lvSearchCity.setVisibility(View.GONE);
                    }
                });
        exlv_flight_city.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The child is looked up through the adapter, so the positions index into
            // childCityList, not sourceCityList.
            CityInfoBean cityBean = (CityInfoBean) adapterAll.getChild(groupPosition, childPosition);
            cityPopListener.onSelectCity(cityBean);
            dismiss();
            return false;
        });
        lvSearchCity.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes searchCityList directly, the list the search adapter shows. The
            // keyboard is hidden before dismissing because the filter field held focus.
            CityInfoBean cityBean = searchCityList.get(position);
            cityPopListener.onSelectCity(cityBean);
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(etFilter.getWindowToken(), 0);
            dismiss();
        });
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the filter EditText can take keyboard input.
        setFocusable(true);

        setAnimationStyle(R.style.animation_popup_bottom);

        setBackgroundDrawable(new BitmapDrawable());

        // With MATCH_PARENT on both sides, the popup is centered over the decor view and covers
        // the whole activity window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        hotCityList = new ArrayList<>();
        childCityList = new ArrayList<>();
        groupList = new ArrayList<>();
        // The groups are filled before the adapter is built on groupList and childCityList.
        initSortCitys(sourceCityList);
        adapterAll = new ChooseCityAdapter(childCityList, groupList, activity);
        exlv_flight_city.setAdapter(adapterAll);
        searchCityList = new ArrayList<>();
        adapterSearch = new ChooseCitySearchAdapter(searchCityList, activity);
        lvSearchCity.setAdapter(adapterSearch);
        // Runs after the adapters are set and searches sourceCityList for the saved city.
        setCurrentCity();
    }

    /**
     * 初始化分组城市
     *
     * @param sourceCityList
     */
    public void initSortCitys(List<CityInfoBean> sourceCityList) {

        // Works on a copy, so the caller's list is only read.
        List<CityInfoBean> cityList = new ArrayList<>();
        cityList.addAll(sourceCityList);


        hotCityList.clear();

        for (CityInfoBean cityBean : cityList) {
            if (cityBean.isHot())
                hotCityList.add(cityBean);
        }
        // Hot cities appear only as labels and are kept out of the letter groups. Tapping a label
        // selects that city and closes the popup, just like a list pick.
        lb_hot_city.setLables(hotCityList, false);
        lb_hot_city.setOnClickLables(cityBean -> {
            cityPopListener.onSelectCity(cityBean);
            dismiss();
        });
        // For each key in array order, collects the non-hot cities with exactly that sort type. A
        // key with no cities adds no group, which keeps groupList and childCityList the same
        // length and aligned by index. E.g. non-hot cities sorted 'B', 'B', 'S' give groups
        // ['B','S'] with child lists of 2 and 1.
        for (String type : Arrays.asList(array)) {
            List<CityInfoBean> chidlist = new ArrayList();
            for (CityInfoBean city : cityList) {
                if (city.getSortType().equals(type) && !city.isHot())
                    chidlist.add(city);
            }
            if (chidlist.size() > 0) {
                childCityList.add(chidlist);
                groupList.add(type);
            }
        }
    }

    /**
     * 获取当前城市信息
     */
    public void setCurrentCity() {
        CityInfoBean currentCity = null;
        // The saved name is compared with its last character removed, e.g. a saved '上海市' matches a
        // city named '上海'. An empty saved name matches nothing, which leads to the relocate
        // branch.
        String cityName = SPUtil.get("CurrentCityName", "");
        for (CityInfoBean cityBean : sourceCityList) {
            if (StrUtil.isNotEmpty(cityName) && cityBean.getCityName().equals(cityName.substring(0, (cityName.length() - 1)))) {
                currentCity = cityBean;
                break;
            }
        }
        if (currentCity != null) {
            // Shows the pinyin in English and the Chinese name otherwise. Tapping it selects that
            // city like any other pick.
            tvCurrentCity.setText(CommonUtils.isEnglish() ? currentCity.getCityPinYin() : currentCity.getCityName());
            CityInfoBean finalCurrentCity = currentCity;
            tvCurrentCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cityPopListener.onSelectCity(finalCurrentCity);
                    dismiss();
                }
            });

        } else {
            // With no match, a tap asks for fine location permission. If it is granted, location
            // starts and this method runs again, once the fix arrives, to re-read the saved name.
            tvCurrentCity.setText("重新定位");
            // ensure emits one boolean per click: whether the fine location permission is held or
            // has just been granted.
            RxView.clicks(tvCurrentCity)
                    .compose(RxPermissions.getInstance(activity).ensure(
                            Manifest.permission.ACCESS_FINE_LOCATION ) )
                    .subscribe(granted -> {
                        if (granted) {
                            MapLocation.getInstance(activity).startLocation(this::setCurrentCity);
                        } else {
                            ToastUtils.showLong("您没有授权定位权限，请在设置中打开授权");
                        }
                    });

        }
    }

    /**
     * 过滤关键字
     */
    public void filterData(String filterStr) {
        // Old results are cleared right away. The notify after startRequest shows the emptied list
        // while the request is in flight.
        searchCityList.clear();

        CitySearchApi api = new CitySearchApi(filterStr, 1);
        api.setOnNextListener(new HttpOnNextListener<CityResultBean>() {
            @Override
            public void onSuccess(CityResultBean resultData, String mothead) {
                // A reply whose keyword no longer equals the trimmed input is ignored, so a late
                // reply for an older keyword neither fills the list nor hides the progress bar.
                if (!etFilter.getText().toString().trim().equals(resultData.getKeyword())) {
                    return;
                }
                // The reply replaces the list rather than adding to it, so the list mirrors the
                // latest matching reply.
                searchCityList.clear();
                searchCityList.addAll(resultData.getCityList());
                pbSearchCity.setVisibility(View.GONE);
                // An empty reply shows the no-result text in place of the list.
                if (searchCityList.size() > 0) {
                    lvSearchCity.setVisibility(View.VISIBLE);
                    tvSearchNoResult.setVisibility(View.GONE);
                } else {
                    lvSearchCity.setVisibility(View.GONE);
                    tvSearchNoResult.setVisibility(View.VISIBLE);
                }
                adapterSearch.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                // Unlike a success, a failure is not checked against the current input. It hides
                // the progress bar, the list and the no-result text, and the list stays empty from
                // the clear at the start.
                pbSearchCity.setVisibility(View.GONE);
                tvSearchNoResult.setVisibility(View.GONE);
                lvSearchCity.setVisibility(View.GONE);
                adapterSearch.notifyDataSetChanged();
            }
        });
        api.startRequest(activity);
        adapterSearch.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            // Reveals the search panel and forces the keyboard up for the focused filter field.
            case R.id.btn_search_city:
                etFilter.requestFocus();
                llSeachCity.setVisibility(View.VISIBLE);
                manager.showSoftInput(etFilter, InputMethodManager.SHOW_FORCED);
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            case R.id.tv_search_cancle:
                // Clearing the text also passes through the debounced stream, which hides the
                // progress bar, list and no-result text 300 ms later.
                etFilter.setText("");
                searchCityList.clear();
                adapterSearch.notifyDataSetChanged();
                llSeachCity.setVisibility(View.GONE);
                manager.hideSoftInputFromWindow(etFilter.getWindowToken(), 0);
                break;
            // Closes the whole popup without choosing a city.
            case R.id.tv_city_cancle:
                dismiss();
                manager.hideSoftInputFromWindow(etFilter.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Receives the chosen city. Every pick path calls it and then dismisses the popup.
     */
    public interface CityPopListener {
        void onSelectCity(CityInfoBean cityBean);
    }
}
