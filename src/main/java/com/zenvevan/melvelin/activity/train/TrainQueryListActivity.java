/*
 * Shows the train search results for one leg of a trip, either the going leg or the return leg. On
 * start, doBusiness reads the trip settings saved in SPUtil and asks the presenter to query
 * trains. The presenter answers through setTrainData and then refreshUI. trainAllInfoBean holds
 * the full result with its filter list, and each sort, filter or date change goes back through the
 * presenter to rebuild the list that is shown. Dates are kept in seconds but passed to the
 * calendar popup in milliseconds.
 */
package com.zenvevan.melvelin.activity.train;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.adapter.TrainQueryListExpandableAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.TrainAllInfoBean;
import com.zenvevan.melvelin.bean.TrainInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.interfaces.ITrainQueryListView;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.TrainScreenPopupWindow;
import com.zenvevan.melvelin.presenter.TrainQueryListPresenter;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.SortHelper;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

import java.util.Collections;
import java.util.List;

public class TrainQueryListActivity extends BaseActivity<ITrainQueryListView, TrainQueryListPresenter> implements View.OnClickListener, ITrainQueryListView, SwipeRefreshView.OnRefreshListener {
    @BindView(R.id.tv_train_go_info)
    TextView tvTrainGoInfo;
    @BindView(R.id.rl_train_go_info)
    RelativeLayout rlTrainGoInfo;
    @BindView(R.id.tv_train_go_data)
    TextView tvTrainGoData;
    @BindView(R.id.tv_train_low_price)
    TextView tvTrainLowPrice;
    @BindView(R.id.rl_train_change_data)
    RelativeLayout rlTrainChangeData;
    @BindView(R.id.tvScreen)
    TextView tvScreen;
    @BindView(R.id.vScreen_cricle)
    View vScreenCricle;
    @BindView(R.id.llScreen)
    LinearLayout llScreen;
    @BindView(R.id.tvSortByTime)
    TextView tvSortByTime;
    @BindView(R.id.llSortByTime)
    LinearLayout llSortByTime;
    @BindView(R.id.tvSortByPrice)
    TextView tvSortByPrice;
    @BindView(R.id.llSortByPrice)
    LinearLayout llSortByPrice;
    @BindView(R.id.elv_train)
    ExpandableListView elvTrain;
    @BindView(R.id.swipeLayout)
    SwipeRefreshView swipeRefreshView;

    /**
     * Full query result including filterList; the screen filter and sorts change this object in
     * place before it is screened again.
     */
    private TrainAllInfoBean trainAllInfoBean;
    private TrainQueryListExpandableAdapter trainAdapter;
    /**
     * Date pattern for the header, used with DateUtil.convertToStr on the current leg's date.
     */
    private String formatFlight = "MM-dd EE";
    /**
     * Stored in seconds: the calendar callback divides its millisecond value by 1000, and the
     * popup gets it multiplied back, so 86,400,000 ms is stored as 86,400.
     */
    private long gowayDate;
    private long backwayDate;
    private boolean IsTwoWay;
    private TextView tvNoMore;
    /**
     * Position of the one expanded group, or -1 when none is open.
     */
    private int sign = -1;
    private boolean swipeRefresh = false;
    //排序的标志位，在0和1之间切换
    private int sortByPriceFlag = 1;
    /**
     * Starts at 0, so the first time tap also sorts with -1 and shows the down icon.
     */
    private int sortByTimeFlag = 0;
    public boolean isBackTrip = false;


    @Override
    protected TrainQueryListPresenter createPresenter() {
        presenter = new TrainQueryListPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.train_activity_query_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.train_query);
    }

    @Override
    protected void initView() {
        rlTrainChangeData.setVisibility(View.GONE);
        rlTrainGoInfo.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        swipeRefreshView.setOnRefreshListener(this);
        llScreen.setOnClickListener(this);
        llSortByTime.setOnClickListener(this);
        llSortByPrice.setOnClickListener(this);
        rlTrainChangeData.setOnClickListener(this);
        rlTrainGoInfo.setOnClickListener(this);
        // Keeps at most one group open. For example, with group 2 open, tapping 5 collapses 2,
        // expands 5 and sets sign to 5; tapping 5 again collapses it and sets sign back to -1.
        // Returning true marks the click as handled, so the list's own expand or collapse does not
        // also run.
        elvTrain.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (sign == -1) {
                    // 展开被选的group
                    elvTrain.expandGroup(groupPosition);
                    // 设置被选中的group置于顶端
                    elvTrain.setSelectedGroup(groupPosition);
                    sign = groupPosition;
                } else if (sign == groupPosition) {
                    elvTrain.collapseGroup(sign);
                    sign = -1;
                } else {
                    elvTrain.collapseGroup(sign);
                    // 展开被选的group
                    elvTrain.expandGroup(groupPosition);
                    // 设置被选中的group置于顶端
                    elvTrain.setSelectedGroup(groupPosition);
                    sign = groupPosition;
                }
                return true;
            }
        });
        // The footer is added here, before refreshUI first sets the adapter; its text is filled in
        // later by refreshUI.
        LinearLayout llNoMore = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_view_no_more, elvTrain, false);
        elvTrain.addFooterView(llNoMore);
        tvNoMore = (TextView) llNoMore.findViewById(R.id.tv_no_more);
    }

    @Override
    protected void doBusiness() {
        // The trip type, both dates (in seconds) and both cities come from SPUtil, with defaults
        // false, 0 and empty text when nothing was saved.
        IsTwoWay = (boolean) SPUtil.get("IsTwoWay", false);
        gowayDate = (long) SPUtil.get("TrainGoDate", 0L);
        backwayDate = (long) SPUtil.get("TrainBackDate", 0L);
        isBackTrip = getIntent().getBooleanExtra("isBackTrip", false);
        String stratCity = SPUtil.get("StartCity", "");
        String endCity = SPUtil.get("EndCity", "");
        if (!isBackTrip) {
            rlTrainGoInfo.setVisibility(View.GONE);
            if (IsTwoWay) {
                setActionbarTitle("去程 " + stratCity + "-" + endCity);
            } else {
                setActionbarTitle(stratCity + "-" + endCity);
            }
        } else {
            // The return leg swaps the cities so the title reads from the end city back to the
            // start city.
            setActionbarTitle("返程 " + endCity + "-" + stratCity);
        }
        presenter.queryTrain(isBackTrip, gowayDate, backwayDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llScreen:
                //筛选
                if (trainAllInfoBean == null) {
                    break;
                }
                new TrainScreenPopupWindow(new TrainScreenPopupWindow.ChooseDateInterface() {
                    @Override
                    public void sureSelect(List trainScreenBeen) {
                        // The popup's selection replaces the stored filter list, and screenTrains
                        // then rebuilds the shown list from it.
                        trainAllInfoBean.filterList = trainScreenBeen;
                        presenter.screenTrains(trainAllInfoBean);
                    }
                }, trainAllInfoBean.filterList, context);
                break;
            case R.id.llSortByTime:
                //按时间排序
                if (trainAllInfoBean != null && trainAllInfoBean.getTrainInfoList().size() > 0) {
                    sortByTime();
                    presenter.screenTrains(trainAllInfoBean);
                }
                break;
            case R.id.llSortByPrice:
                //按价格排序
                if (trainAllInfoBean != null && trainAllInfoBean.getTrainInfoList().size() > 0) {
                    sortByPrice();
                    presenter.screenTrains(trainAllInfoBean);
                }
                break;
            case R.id.rl_train_change_data:
                //修改日期
                if (!isBackTrip) {
                    new CalendarPopupWindow(R.string.go, new CalendarPopupWindow.CalendarPopListener() {
                        @Override
                        public void onSelectCalendar(Long selectDate) {
                            gowayDate = selectDate / 1000;
                            SPUtil.put("TrainGoDate", gowayDate);
                            // If the new going date is after the saved return date, the return
                            // date is moved using DateUtil.getBackTrainDay and saved too.
                            if (gowayDate > backwayDate) {
                                backwayDate = DateUtil.getBackTrainDay(selectDate) / 1000;
                                SPUtil.put("TrainBackDate", backwayDate);
                            }
                            presenter.queryTrain(isBackTrip, gowayDate, backwayDate);
                        }
                    }, gowayDate * 1000, -1, 2, context);
                } else {
                    // The return picker gets the going date in milliseconds as its fourth
                    // argument, where the going picker passes -1.
                    new CalendarPopupWindow(R.string.back, new CalendarPopupWindow.CalendarPopListener() {
                        @Override
                        public void onSelectCalendar(Long selectDate) {
                            backwayDate = selectDate / 1000;
                            SPUtil.put("TrainBackDate", backwayDate);
                            presenter.queryTrain(isBackTrip, gowayDate, backwayDate);
                        }
                    }, backwayDate * 1000, gowayDate * 1000, 2, context);
                }
                break;
        }
    }

    /**
     * 按价格排序
     */
    private void sortByPrice() {
        // Each tap flips the direction: flag 0 sorts with 1 and the up icon, flag 1 sorts with -1
        // and the down icon. The time label is then reset to white with the plain down icon.
        if (sortByPriceFlag == 0) {
            Collections.sort(trainAllInfoBean.getTrainInfoList(), SortHelper.sortByTrainPrice(1));
            tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_up_orange, 0);
            sortByPriceFlag = 1;
        } else if (sortByPriceFlag == 1) {
            Collections.sort(trainAllInfoBean.getTrainInfoList(), SortHelper.sortByTrainPrice(-1));
            tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_down_orange, 0);
            sortByPriceFlag = 0;
        }

        tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.default_red_orange));
        tvSortByTime.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.icon_down, 0);
    }


    /**
     * 按时间排序
     */
    @SuppressLint("SimpleDateFormat")
    private void sortByTime() {
        // Same toggle as sortByPrice but with the opposite start: flag 0 sorts with -1 and the
        // down icon, flag 1 sorts with 1 and the up icon.
        if (sortByTimeFlag == 0) {
            Collections.sort(trainAllInfoBean.getTrainInfoList(), SortHelper.sortByTrainTime(-1));
            tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_down_orange, 0);
            sortByTimeFlag = 1;
        } else if (sortByTimeFlag == 1) {
            Collections.sort(trainAllInfoBean.getTrainInfoList(), SortHelper.sortByTrainTime(1));
            tvSortByTime.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.icon_up_orange, 0);
            sortByTimeFlag = 0;
        }

        tvSortByTime.setTextColor(ContextCompat.getColor(context, R.color.default_red_orange));
        tvSortByPrice.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.icon_down, 0);
    }


    @Override
    public void showLoading(int message, String ApiMethodName) {
        // During a pull-to-refresh the swipe spinner shows progress, so the dialog is skipped.
        if (!swipeRefresh) {
            showLoadingDialog(message, ApiMethodName);
        }
    }

    @Override
    public void hideLoading() {
        // Clearing the flag lets the next query that is not a swipe show the dialog again.
        swipeRefresh = false;
        swipeRefreshView.setRefreshing(false);
        hideLoadingDialog();
    }

    @Override
    public void setTrainData(TrainAllInfoBean flightInfo) {
        // A null result is replaced by an empty bean, so the click handlers and refreshUI keep a
        // non-null object.
        trainAllInfoBean = flightInfo;
        if (trainAllInfoBean == null) {
            trainAllInfoBean = new TrainAllInfoBean();
        }
        presenter.screenTrains(flightInfo);
    }


    @Override
    public void refreshUI(List<TrainInfoBean> groupList) {
        MyLog.i("123", "火车类别=" + groupList.size());
        // The adapter is created on the first result and only gets new data after that.
        if (trainAdapter == null) {
            trainAdapter = new TrainQueryListExpandableAdapter(groupList, this);
            elvTrain.setAdapter(trainAdapter);
        } else {
            trainAdapter.setDataList(groupList);
        }
        setVisiblityForTvNone(groupList.size() == 0, R.string.no_search_resut);
        // With no results the footer is blank and the empty-state view shows no_search_resut
        // instead.
        tvNoMore.setText(groupList.size() == 0 ? "" : getResources().getString(R.string.no_more_content));
        hideLoading();
        rlTrainChangeData.setVisibility(View.VISIBLE);
        // Shows the date of the leg on screen, the return date or the going date.
        tvTrainGoData.setText(DateUtil.convertToStr(isBackTrip ? backwayDate : gowayDate, formatFlight));
        double lowPrice = 0;
        if (groupList.size() > 0) {
            // Collections.min uses TrainInfoBean's own ordering and then reads that element's
            // Price; an empty list leaves 0.
            lowPrice = Collections.min(groupList).Price;
        }
        tvTrainLowPrice.setText("￥" + StrUtil.doubleFormat(lowPrice));

        // The dot on the screen button shows whenever screening hides some trains, for example 12
        // trains in total with 8 shown.
        if (trainAllInfoBean.getTrainInfoList().size() == groupList.size()) {
            vScreenCricle.setVisibility(View.INVISIBLE);
        } else {
            vScreenCricle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(SwipeRefreshView refreshView) {
        // Marks the query as a swipe so showLoading does not open the dialog, and hideLoading
        // clears the mark.
        swipeRefresh = true;
        presenter.queryTrain(isBackTrip, gowayDate, backwayDate);
    }

    @Override
    public void onLoadMore(SwipeRefreshView refreshView) {

    }
}
