/*
 * A full-screen city picker over a supplied city list. It offers four ways to choose: an
 * alphabetic grouped list, a strip of hot-city labels filtered by home or abroad, the saved
 * current city, and a keyword search against a server. The constructor inflates the views, builds
 * the groups and adapters, then shows the window, so creating the object displays it. Every way of
 * choosing passes the chosen city to CityPopListener.onSelectCity and then dismisses the popup.
 * Typed search text waits out a 300 ms pause, and a response is shown only if its keyword still
 * matches the field.
 */
package com.zenvevan.melvelin.pop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.content.ContextCompat;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.adapter.ChooseCityAdapter;
import com.zenvevan.melvelin.adapter.ChooseCitySearchAdapter;
import com.zenvevan.melvelin.api.IntlFlightSearchCityApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.bean.CityResultBean;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.MapLocation;
import com.lib.app.core.tool.MyLog;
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

public class CityIntFlightSearchPop extends PopupWindow implements View.OnClickListener {

    /**
     * These are the group keys in display order, letters A to Z and then "#". initSortCitys walks
     * them in this order, so a city whose sort type is none of these values never appears in the
     * grouped list.
     */
    public static String[] array = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private View view;
    private TextView tvTitle;    //选择城市标题
    private TextView tvCityCancle;   //选择城市取消
    private ExpandableListView exlv_flight_city; //显示城市列表
    private ChooseCityAdapter adapterAll;  //所有城市adapter

    private Activity activity;

    //搜索
    private EditText etFilter;
    private Button btnSearch;  //搜索按钮
    private TextView tvCancle; //搜索布局里取消
    private TextView tvSearchNoResult;  //搜索无数据提示
    private ListView lvSearchCity; //城市搜索列表
    private LinearLayout llSeachCity; //搜索框布局
    private ProgressBar pbSearchCity; //搜索等待界面
    private ChooseCitySearchAdapter adapterSearch;  //搜索城市adapter

    //列表顶部流式布局
    private View viewTop;
    private TextView tvCurrentCity;
    private LableLayout lbHotCityContainer;  //热门城市容器
    private RadioGroup rgNation; //国内国外切换
    private RadioButton rbHome;
    private RadioButton rbAbroad;

    private CityPopListener cityPopListener;

    private List<String> groupList;  //所有城市分组Y，Z，#
    private List<List<CityInfoBean>> childCityList;  //所有城市分组中的子项
    private List<CityInfoBean> searchCityList; //搜索城市结果数据
    private List<CityInfoBean> hotCityList; //热门城市
    private List<CityInfoBean> sourceCityList;// 国家对应的城市集合

    /**
     * A null list becomes an empty one. initView must run before initData, because initData styles
     * rbHome and rbAbroad and sets adapters on views that initView looks up. initPopupWindow runs
     * last because it shows the window.
     */
    public CityIntFlightSearchPop(int titleId, CityPopListener cityPopListener, List<CityInfoBean> list, Activity activity) {
        super(activity);
        if (list == null) list = new ArrayList<>();
        this.cityPopListener = cityPopListener;
        this.activity = activity;
        this.sourceCityList = list;
        initView();
        initData();
        initPopupWindow();

        String title = activity.getResources().getString(titleId);
        // The resource string gets a locale-dependent suffix, so a title string "Departure"
        // becomes "Departure City" in English.
        if (CommonUtils.isEnglish()) {
            tvTitle.setText(title + " City");
        } else {
            tvTitle.setText(title + "城市");
        }
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_city_intlflight_search_choose, null);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCityCancle = (TextView) view.findViewById(R.id.tv_city_cancle);
        exlv_flight_city = (ExpandableListView) view.findViewById(R.id.exlv_flight_city);  //城市列表

        //列表头布局
        viewTop = LayoutInflater.from(activity).inflate(R.layout.layout_intl_city_top, null);
        btnSearch = (Button) viewTop.findViewById(R.id.btn_search_city);
        tvCurrentCity = (TextView) viewTop.findViewById(R.id.tv_current_city); //当前城市
        lbHotCityContainer = (LableLayout) viewTop.findViewById(R.id.lb_city_hot); //热门城市布局
        rgNation = (RadioGroup) viewTop.findViewById(R.id.rg_native);
        rbHome = (RadioButton) viewTop.findViewById(R.id.rb_home);
        rbAbroad = (RadioButton) viewTop.findViewById(R.id.rb_abroad);
        // The header holds search, current city, home/abroad switch and hot cities. It is added
        // here, before initData sets the adapter, the order that older platform versions require
        // for list headers.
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

        // Switching restyles both buttons so the checked one is white with red text and the other
        // gray with white text. It then rebuilds the hot-city labels for that side from the full
        // source list.
        rgNation.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_home) {
                rbHome.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                rbHome.setTextColor(ContextCompat.getColor(activity, R.color.default_red));
                rbAbroad.setBackgroundColor(ContextCompat.getColor(activity, R.color.default_gray_1));
                rbAbroad.setTextColor(ContextCompat.getColor(activity, R.color.white));
                initHotCity(sourceCityList, false);
            } else if (checkedId == R.id.rb_abroad) {
                rbHome.setBackgroundColor(ContextCompat.getColor(activity, R.color.default_gray_1));
                rbHome.setTextColor(ContextCompat.getColor(activity, R.color.white));
                rbAbroad.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                rbAbroad.setTextColor(ContextCompat.getColor(activity, R.color.default_red));
                initHotCity(sourceCityList, true);
            }
        });
        // debounce passes on only the last text after 300 ms without changes, so typing "bei"
        // quickly sends one request rather than three. debounce emits off the main thread, so
        // observeOn is needed before touching views. Empty text hides every result view and sends
        // no request.
        RxTextView.textChanges(etFilter)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(charSequence -> charSequence.toString())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(s -> {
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
        // groupPosition and childPosition index the adapter's groupList and childCityList, which
        // initSortCitys keeps aligned.
        exlv_flight_city.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            CityInfoBean cityBean = (CityInfoBean) adapterAll.getChild(groupPosition, childPosition);
            cityPopListener.onSelectCity(cityBean);
            dismiss();
            return false;
        });

        // The search ListView has no header, so position indexes searchCityList directly. The
        // keyboard is hidden before dismissing, because it was forced open for the search field.
        lvSearchCity.setOnItemClickListener((parent, v, position, id) -> {
            CityInfoBean cityBean = searchCityList.get(position);
            cityPopListener.onSelectCity(cityBean);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etFilter.getWindowToken(), 0);
            dismiss();
        });
    }

    /**
     * The popup is focusable so the search EditText can take keyboard input. A non-null background
     * drawable is what lets the popup react to outside touches and back presses on older platform
     * versions.
     */
    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        setAnimationStyle(R.style.animation_popup_bottom);
        setBackgroundDrawable(new BitmapDrawable());
        // The popup is shown centered on the activity's decor view while still inside the
        // constructor, so the activity window must already be attached.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The lists are created before initSortCitys fills them. The adapters keep these same list
     * objects, so a later clear or addAll followed by notifyDataSetChanged shows the new contents.
     */
    private void initData() {
        hotCityList = new ArrayList<>();
        childCityList = new ArrayList<>();
        groupList = new ArrayList<>();
        initSortCitys(sourceCityList);

        // The starting style matches the listener's home branch, so the popup opens with domestic
        // hot cities.
        rbHome.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        rbHome.setTextColor(ContextCompat.getColor(activity, R.color.default_red));
        rbAbroad.setBackgroundColor(ContextCompat.getColor(activity, R.color.default_gray_1));
        rbAbroad.setTextColor(ContextCompat.getColor(activity, R.color.white));
        initHotCity(sourceCityList, false);

        adapterAll = new ChooseCityAdapter(childCityList, groupList, activity);
        exlv_flight_city.setAdapter(adapterAll);

        searchCityList = new ArrayList<>();
        adapterSearch = new ChooseCitySearchAdapter(searchCityList, activity);
        lvSearchCity.setAdapter(adapterSearch);

        setCurrentCity();
    }

    /**
     * 按首字母将非热门城市分组
     *
     * @param cityList 所有城市
     */
    public void initSortCitys(List<CityInfoBean> cityList) {
        // Works on a copy of the input and adds to the existing group lists without clearing them.
        // Hot cities are left out of the groups. Letters with no cities get no group, which keeps
        // groupList and childCityList the same length and index-aligned. Example: sort types B, B,
        // S with one of the B cities hot gives groups [B, S] with one city each.
        List<CityInfoBean> sourceCityList = new ArrayList<>();
        sourceCityList.addAll(cityList);
        for (String s : Arrays.asList(array)) {
            List<CityInfoBean> chidlist = new ArrayList<>();
            for (CityInfoBean cityBean : sourceCityList) {
                if (cityBean.getSortType().equals(s)) {
                    if (cityBean.isHot()) {
                        continue;
                    }
                    chidlist.add(cityBean);
                }
            }
            if (chidlist.size() > 0) {
                childCityList.add(chidlist);
                groupList.add(s);
            }
        }
    }

    /**
     * A city with nationType 2 counts as abroad; any other value counts as home, so only hot
     * cities of the chosen side are kept. Each call rebuilds the labels and sets the click handler
     * again.
     */
    public void initHotCity(List<CityInfoBean> cityList, boolean isAbroad) {
        hotCityList.clear();
        for (CityInfoBean cityBean : cityList) {
            if (cityBean.isHot()) {
                if (isAbroad && cityBean.getNationType() == 2) {
                    MyLog.i("123", cityBean.getCityName() + "=国家类型==" + cityBean.getNationType());
                    hotCityList.add(cityBean);
                } else if (!isAbroad && cityBean.getNationType() != 2) {
                    MyLog.i("123", cityBean.getCityName() + "=国家类型=" + cityBean.getNationType());
                    hotCityList.add(cityBean);
                }
            }
        }
        MyLog.i("123", "国家类型=" + hotCityList.size());
        lbHotCityContainer.removeAllViews();
        lbHotCityContainer.setLables(hotCityList, false);
        lbHotCityContainer.setOnClickLables(cityBean -> {
            cityPopListener.onSelectCity(cityBean);
            dismiss();
        });
    }

    /**
     * 定位城市
     * 用保存的当前城市名在城市列表中匹配，匹配到后显示并设置点击选择
     * 否则显示重新定位，点击后申请定位权限并重新定位
     */
    public void setCurrentCity() {
        CityInfoBean currentCity = null;
        // If nothing is saved, the default is empty, the loop can never match, and the relocate
        // branch below is taken.
        String cityName = SPUtil.get("CurrentCityName", "");
        for (CityInfoBean cityBean : sourceCityList) {
            // The emptiness check also protects the substring below, which would throw on an empty
            // name because length() - 1 is -1.
            if (StrUtil.isNotEmpty(cityName)) {
                // The saved name is compared without its last character, so a saved "广州市" matches
                // a list entry named "广州".
                if (cityBean.getCityName().equals(cityName.substring(0, cityName.length() - 1))) {     //获取中文名字
                    currentCity = cityBean;
                    break;
                }
            }
        }
        if (currentCity != null) {
            tvCurrentCity.setText(CommonUtils.isEnglish() ? currentCity.getCityPinYin() : currentCity.getCityName());
            final CityInfoBean finalCurrentCity = currentCity;
            tvCurrentCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cityPopListener.onSelectCity(finalCurrentCity);
                    dismiss();
                }
            });
        } else {
            // Each tap asks for fine location permission through RxPermissions. The subscriber
            // receives true once the permission is granted, otherwise false.
            tvCurrentCity.setText("重新定位");
            RxView.clicks(tvCurrentCity)
                    .compose(RxPermissions.getInstance(activity).ensure(
                            Manifest.permission.ACCESS_FINE_LOCATION))
                    .subscribe(granted -> {
                        if (granted) {
                            // The fix arrives later: the saved name is re-read once MapLocation has
                            // stored the fix's city.
                            MapLocation.getInstance(activity).startLocation(this::setCurrentCity);
                        } else {
                            ToastUtils.showLong("您没有授权定位权限，请在设置中打开授权");
                        }
                    });
        }
    }

    /**
     * Results are cleared and the adapter notified at once, so stale matches vanish while the
     * request runs. The answer comes back through the listener callbacks, not as a return value.
     */
    public void filterData(String key) {
        searchCityList.clear();
        IntlFlightSearchCityApi cityApi = new IntlFlightSearchCityApi(key);
        cityApi.setOnNextListener(new HttpOnNextListener<CityResultBean>() {
            @Override
            public void onSuccess(CityResultBean resultData, String mothead) {
                //网络慢时，以防滞后显示
                if (!etFilter.getText().toString().trim().equals(resultData.getKeyword())) {
                    return;
                }
                searchCityList.clear();
                searchCityList.addAll(resultData.getCityList());
                pbSearchCity.setVisibility(View.GONE);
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
                // On failure all three result views are hidden, so the user sees neither a list
                // nor the no-result message.
                pbSearchCity.setVisibility(View.GONE);
                tvSearchNoResult.setVisibility(View.GONE);
                lvSearchCity.setVisibility(View.GONE);
                adapterSearch.notifyDataSetChanged();
            }
        });
        cityApi.startRequest(activity);
        adapterSearch.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.btn_search_city:
                etFilter.requestFocus();
                llSeachCity.setVisibility(View.VISIBLE);
                imm.showSoftInput(etFilter, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            case R.id.tv_search_cancle:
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
     * Called once per selection, before the popup dismisses itself. Receivers should not dismiss
     * the popup again.
     */
    public interface CityPopListener {
        public void onSelectCity(CityInfoBean cityBean);
    }
}
