/*
 * Shows flight filter groups of selectable items and returns the selected item of each group to
 * the calling screen. doBusiness reads all groups and the previous selection from the intent,
 * marks the matching items as selected and builds one row per group with initScreenItem. The item
 * objects in the group list are the state that every path shares: the rows receive those same item
 * lists, and reset rewrites their isSelect flags and rebuilds the rows. Complete has findFilter
 * turn the flags into a FlightScreenFactorBean, which goes back as the "filter" result.
 */
package com.zenvevan.melvelin.activity.flight;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.FlightFilterInfosBean;
import com.zenvevan.melvelin.bean.FlightScreenBean;
import com.zenvevan.melvelin.bean.FlightScreenFactorBean;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.view.ScreenLayout;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class FlightScreenActivity extends BaseActivity implements View.OnClickListener {
    //确定
    private TextView tvComplete;
    //重置
    private TextView tvReset;
    //容器
    private LinearLayout llContainer;

    //全部过滤条件
    private List<FlightFilterInfosBean> screenlist;
    /**
     * Starts as an empty factor bean and is replaced by findFilter's result when complete is
     * pressed.
     */
    private FlightScreenFactorBean fliterInfoBean;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_screen;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.screen);
    }

    @Override
    protected void initView() {
        tvComplete = (TextView) findViewById(R.id.tvComplete);
        tvReset = (TextView) findViewById(R.id.tvReset);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);

        tvComplete.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        // 过滤条件
        fliterInfoBean = new FlightScreenFactorBean();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        Intent intentScreen = getIntent();
        if (null != intentScreen) {
            // 需要被选中的过滤条件
            FlightScreenFactorBean fliterScreen = (FlightScreenFactorBean) intentScreen.getSerializableExtra("screen");
            //全部过滤条件
            if (intentScreen.hasExtra("fliterList")) {
                // The list is used as the caller serialized it; its items are changed in place and
                // handed straight to the rows.
                screenlist = (List<FlightFilterInfosBean>) intentScreen.getSerializableExtra("fliterList");
            } else {
                // Without this extra there are no groups, so the screen stays empty and reset
                // changes nothing.
                screenlist = new ArrayList<>();
            }
            MyLog.i("123", "刷新=" + screenlist.size());
            // 初始化的时候处理下过滤条件的选中状态
            for (FlightFilterInfosBean fliterInfo : screenlist) {
                // Groups are matched by exact literal names, and any other name falls to default
                // and keeps its incoming flags. If a group matches one of these names, the screen
                // extra must be present, because fliterScreen is read inside each case.
                switch (fliterInfo.FilterName) {
                    case "航空公司":
                        // A group is changed only when the previous choice for it is non-empty.
                        // The equal item is then selected and all others cleared: previous company
                        // X over items [不限, X, Y] gives [false, true, false], and a value that
                        // matches no item clears the whole group.
                        if (StrUtil.isNotEmpty(fliterScreen.getAirlineCompany())) {
                            for (FlightScreenBean fliterItem : fliterInfo.Items) {
                                if (fliterItem.screenItem.equals(fliterScreen.getAirlineCompany())) {
                                    fliterItem.isSelect = true;
                                } else {
                                    fliterItem.isSelect = false;
                                }
                            }
                        }
                        break;
                    case "起飞机场":
                        if (StrUtil.isNotEmpty(fliterScreen.getTakeoffAirport())) {
                            for (FlightScreenBean fliterItem : fliterInfo.Items) {
                                if (fliterItem.screenItem.equals(fliterScreen.getTakeoffAirport())) {
                                    fliterItem.isSelect = true;
                                } else {
                                    fliterItem.isSelect = false;
                                }
                            }
                        }
                        break;
                    case "到达机场":
                        if (StrUtil.isNotEmpty(fliterScreen.getLandingAirport())) {
                            for (FlightScreenBean fliterItem : fliterInfo.Items) {
                                if (fliterItem.screenItem.equals(fliterScreen.getLandingAirport())) {
                                    fliterItem.isSelect = true;
                                } else {
                                    fliterItem.isSelect = false;
                                }
                            }
                        }
                        break;
                    case "起飞时段":
                        if (StrUtil.isNotEmpty(fliterScreen.getTakeoffTime())) {
                            for (FlightScreenBean fliterItem : fliterInfo.Items) {
                                if (fliterItem.screenItem.equals(fliterScreen.getTakeoffTime())) {
                                    fliterItem.isSelect = true;
                                } else {
                                    fliterItem.isSelect = false;
                                }
                            }
                        }
                        break;
                        // The last two cases follow the same pattern for shared flights and cabin
                        // type.
                        case "主航/共享":
                        if (StrUtil.isNotEmpty(fliterScreen.getShareFlight())){
                            for (FlightScreenBean fliterItem:fliterInfo.Items) {
                                if (fliterItem.screenItem.equals(fliterScreen.getShareFlight())){
                                    fliterItem.isSelect = true;
                                }else {
                                    fliterItem.isSelect = false;
                                }
                            }
                        }
                        break;
                    case "选择舱位":
                        if (StrUtil.isNotEmpty(fliterScreen.getCabinType())){
                            for (FlightScreenBean fliterItem:fliterInfo.Items){
                                if (fliterItem.screenItem.equals(fliterScreen.getCabinType())){
                                    fliterItem.isSelect = true;
                                }else {
                                    fliterItem.isSelect = false;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // The rows are built only after the flags are set, so the first display already shows
            // the previous selection.
            initScreenItem();
        }
    }

    //处理筛选条件进行筛选的判断
    private FlightScreenFactorBean findFilter() {

        // A field stays at the bean's default when its group is absent or has no selected item.
        FlightScreenFactorBean fliterBean = new FlightScreenFactorBean();

        // A null or empty list returns this empty bean.
        if (screenlist != null && screenlist.size() > 0) {
            for (FlightFilterInfosBean filterInfo : screenlist) {
                // Here group names are compared with string resource text, unlike the literals in
                // doBusiness, so a group is read only if its FilterName equals that text. The six
                // tests are separate ifs, so each group is tested against all of them.
                if (filterInfo.FilterName.equals(context.getResources().getString(R.string.flight_screen_airport_company))) { // 航空公司
                    // Each selected item overwrites the one before, so when several are selected
                    // the last in list order wins; for example, [不限 false, A true, B true] sets B.
                    for (int j = 0; j < filterInfo.Items.size(); j++) {
                        FlightScreenBean item = filterInfo.Items.get(j);
                        if (item.isSelect) {
                            fliterBean.setAirlineCompany(item.screenItem);
                        }
                    }
                }
                if (filterInfo.FilterName.equals(context.getResources().getString(R.string.flight_screen_takeoff_airport))) { // 起飞机场
                    for (int j = 0; j < filterInfo.Items.size(); j++) {
                        FlightScreenBean item = filterInfo.Items.get(j);
                        if (item.isSelect) {
                            fliterBean.setTakeoffAirport(item.screenItem);
                        }
                    }
                }
                if (filterInfo.FilterName.equals(context.getResources().getString(R.string.flight_screen_arrive_airport))) { // 到达机场
                    for (int j = 0; j < filterInfo.Items.size(); j++) {
                        FlightScreenBean item = filterInfo.Items.get(j);
                        if (item.isSelect) {
                            fliterBean.setLandingAirport(item.screenItem);
                        }
                    }
                }
                if (filterInfo.FilterName.equals(context.getResources().getString(R.string.flight_screen_takeoff_time))) { // 起飞时段
                    for (int j = 0; j < filterInfo.Items.size(); j++) {
                        FlightScreenBean item = filterInfo.Items.get(j);
                        if (item.isSelect) {
                            fliterBean.setTakeoffTime(item.screenItem);
                        }
                    }
                }
                if (filterInfo.FilterName.equals(context.getResources().getString(R.string.flight_screen_share_flight))){ //主航/共享
                    for (int j = 0; j <filterInfo.Items.size() ; j++) {
                       FlightScreenBean item=filterInfo.Items.get(j);
                        if (item.isSelect){
                            fliterBean.setShareFlight(item.screenItem);
                        }
                    }
                }
                if (filterInfo.FilterName.equals(context.getResources().getString(R.string.flight_screen_cabin))){ //选择舱位
                    for (int j = 0; j <filterInfo.Items.size() ; j++) {
                        FlightScreenBean item=filterInfo.Items.get(j);
                        if (item.isSelect){
                            fliterBean.setCabinType(item.screenItem);
                        }
                    }
                }
            }
        }
        return fliterBean;
    }

    /**
     * Back closes the screen without calling setResult, so the caller receives the default
     * canceled result.
     */
    @Override
    protected boolean onClickBackOperation() {
        super.onClickBackOperation();
        finish();
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tvComplete:
                intent = new Intent();
                // The filter is rebuilt from the isSelect flags as they stand at the moment of the
                // tap.
                fliterInfoBean = findFilter();
                intent.putExtra("filter", fliterInfoBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tvReset:
                // 所有条件选择全部
                for (FlightFilterInfosBean fliterInfo : screenlist) {
                    int n = fliterInfo.Items.size();
                    for (int i = 0; i < n; i++) {
                        if (fliterInfo.Items.get(i).screenItem.equals("不限")) {
                            fliterInfo.Items.get(i).isSelect = true;
                        } else {
                            fliterInfo.Items.get(i).isSelect = false;
                        }
                    }
                }
                // Rebuilding redraws every group from the reset flags.
                initScreenItem();
                break;
            default:
                break;
        }
    }


    /**
     * 处理完成之后刷新界面
     */
    public void initScreenItem() {
        // Clearing first stops repeated calls, such as the one after reset, from stacking
        // duplicate rows.
        llContainer.removeAllViews();
        for (FlightFilterInfosBean filterBean : screenlist) {
            // Builds one row per group, in list order, each given that group's name and its items.
            View view = LayoutInflater.from(context).inflate(R.layout.flight_adapter_screen_item, null);
            TextView tvFilterName = (TextView) view.findViewById(R.id.tv_filter_name);
            ScreenLayout gvFilterItem = (ScreenLayout) view.findViewById(R.id.sl_filter_item);
            tvFilterName.setText(filterBean.FilterName);
            gvFilterItem.setLables(filterBean.Items, false);
            llContainer.addView(view);
        }
    }
}
