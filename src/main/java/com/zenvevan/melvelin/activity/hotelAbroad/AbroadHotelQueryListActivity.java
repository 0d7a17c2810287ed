/*
 * Shows international hotel search results in a pull-to-load list and lets the user re-query by
 * keyword filter, star level and price range, or sort order. doBusiness builds the query from the
 * intent's input text and passes it with the filter bean to the presenter. Each user change resets
 * the page to 1 and queries with isLoad false, while pulling up moves to the next page and queries
 * with isLoad true. The presenter answers through getHoleListSuccess, which merges or replaces the
 * results, and refreshHotelAllUI then refills hotelAllList, which both the adapter and the
 * item-click handler read. pageIndex, queryModel and hotelFilterInfoDto are mutable state shared
 * across these callbacks.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.adapter.AbroadHotelAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AbroadHotelBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.dialog.HotelStarAndPriceChooseDialog;
import com.zenvevan.melvelin.interfaces.IAbroadHotelQueryListView;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.HotelFilterPopupWindow;
import com.zenvevan.melvelin.presenter.AbroadHotelQueryListPresenter;
import com.zenvevan.melvelin.request.AbroadHotelParams;
import com.zenvevan.melvelin.view.pullablelistview.PullToRefreshLayout;
import com.zenvevan.melvelin.view.pullablelistview.PullableListView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 功能      ：国际酒店查询结果列表页
 */

public class AbroadHotelQueryListActivity extends BaseActivity<IAbroadHotelQueryListView, AbroadHotelQueryListPresenter> implements View.OnClickListener, IAbroadHotelQueryListView {

    private LinearLayout llContent;    // 初始化界面------当用户重新选择查询条件时，我们把列表清空，并显示正在加载的字样，反之，显示列表
    /**
     * 1-based page number; user re-queries and every showLoading call set it back to 1.
     */
    private int pageIndex = 1;
    private LinearLayout llScreen;    // 筛选
    private LinearLayout llHotelStar;    // 酒店星级/价格区间
    private LinearLayout llSort;    // 排序
    private PullToRefreshLayout layout_more;
    private PullableListView lvHotel;    // 酒店列表
    /**
     * Index reported by the filter popup, passed back when the popup is opened again so it starts
     * from that position.
     */
    private int firstIndex = 0;
    /**
     * Created in doBusiness and refilled in place by refreshHotelAllUI; item clicks index it by
     * list position.
     */
    private List<AbroadHotelBean> hotelAllList;
    private AbroadHotelParams queryModel;    // 酒店查询模型

    private AbroadHotelAdapter adapterHotel;
    /**
     * Read from the intent and possibly null, in which case the filter and star/price buttons do
     * nothing; the popups write the user's choices back into its fields.
     */
    private HotelFilterInfoBean hotelFilterInfoDto;    // 搜索模型


    @Override
    protected int bindView() {
        return R.layout.hotel_activity_query_list;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_query_list);
    }


    @Override
    protected void initView() {
        llContent = (LinearLayout) findViewById(R.id.ll_content);

        llScreen = (LinearLayout) findViewById(R.id.ll_screen);
        llHotelStar = (LinearLayout) findViewById(R.id.ll_hotel_star);
        llSort = (LinearLayout) findViewById(R.id.ll_sort);
        layout_more = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        lvHotel = (PullableListView) findViewById(R.id.lv_hotel);

    }

    @Override
    protected void setListener() {
        llScreen.setOnClickListener(this);
        llHotelStar.setOnClickListener(this);
        llSort.setOnClickListener(this);

        // Pull-down only ends the refresh animation without querying again; pull-up fetches the
        // next page.
        layout_more.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                layout_more.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                queryModel.setPageIndex(++pageIndex);
                presenter.getHotel(queryModel, hotelFilterInfoDto, true);
            }
        });

        // 列表项item点击事件的处理
        RxAdapterView.itemClicks(lvHotel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(position -> {
                    AbroadHotelBean hotelBean = hotelAllList.get(position);
                    Intent intent = new Intent(context, AbroadHotelDetailInfoActivity.class);
                    intent.putExtra("hotelBean", hotelBean);
                    startActivity(intent);

                });


    }


    @Override
    protected AbroadHotelQueryListPresenter createPresenter() {
        presenter = new AbroadHotelQueryListPresenter(this);
        return presenter;
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        hotelFilterInfoDto = (HotelFilterInfoBean) intent.getSerializableExtra("hotelFilterInfoDto");
        // 得到输入内容
        String inputValue = intent.getStringExtra("inputValue");
        hotelAllList = new ArrayList<>();
        queryModel = new AbroadHotelParams(inputValue);
        // isLoad false marks a fresh query, so the result replaces the list instead of being
        // appended.
        presenter.getHotel(queryModel, hotelFilterInfoDto, false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_screen:

                // 进入筛选界面
                if (hotelFilterInfoDto != null) {
                    doFilterValue();
                }

                break;
            case R.id.ll_hotel_star:

                // 确定酒店星级和价格区域
                if (hotelFilterInfoDto != null) {
                    doChooseHotelStat();
                }

                break;

            case R.id.ll_sort:
                // 弹出排序选择框
                Resources r = context.getResources();
                List<CustomPopBean> cabinList = new ArrayList<>();
                cabinList.add(new CustomPopBean(0, r.getString(R.string.sort_default)));
                cabinList.add(new CustomPopBean(1, r.getString(R.string.star_dsecend)));
                cabinList.add(new CustomPopBean(2, r.getString(R.string.price_asecend)));
                cabinList.add(new CustomPopBean(3, r.getString(R.string.price_dsecend)));
                for (CustomPopBean model : cabinList) {
                    if (model.getId() == queryModel.getSort()) {
                        model.setSelcet(true);
                    }
                }

                new CustomPopupWindow(r.getString(R.string.sort), bean -> {
                    // A new sort order restarts from page 1 so earlier pages in the old order are
                    // not mixed in.
                    pageIndex = 1;
                    queryModel.setPageIndex(pageIndex);
                    queryModel.setSort(bean.getId());
                    presenter.getHotel(queryModel, hotelFilterInfoDto, false);
                }, cabinList, context);
                break;
        }
    }

    /**
     * 功能：筛选
     */
    public void doFilterValue() {
        // Seeded with the last index and the current keyword filter; the confirm callback stores
        // both before querying again.
        HotelFilterPopupWindow filter = new HotelFilterPopupWindow(context, firstIndex, hotelFilterInfoDto.HotelKeywordFilterDto);
        filter.setFilterValuePopListener((index, keywordList) -> {
            firstIndex = index;
            hotelFilterInfoDto.HotelKeywordFilterDto = keywordList;
            // 查询
            pageIndex = 1;
            queryModel.setPageIndex(pageIndex);
            // Clears the typed search text before re-running the query with the chosen keyword
            // filter.
            queryModel.setQueryText("");
            presenter.getHotel(queryModel, hotelFilterInfoDto, false);
        });
    }

    /**
     * 功能：点击进入选择酒店星级和价格区域
     */
    private void doChooseHotelStat() {

        // The dialog starts from the current star and price lists; confirming replaces both lists
        // and re-queries from page 1.
        HotelStarAndPriceChooseDialog dialog = new HotelStarAndPriceChooseDialog(context, hotelFilterInfoDto.HotelStarLevelDto, hotelFilterInfoDto.HotelPriceRangeDto);
        dialog.setConfirmListener((starList, priceRangeList) -> {
            hotelFilterInfoDto.HotelStarLevelDto = starList;
            hotelFilterInfoDto.HotelPriceRangeDto = priceRangeList;
            // 查询
            pageIndex = 1;
            queryModel.setPageIndex(pageIndex);
            presenter.getHotel(queryModel, hotelFilterInfoDto, false);
        });
        dialog.show();
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        // Content is hidden while a request is in flight and shown again by getHoleListSuccess.
        llContent.setVisibility(View.INVISIBLE);
        pageIndex = 1;
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getHoleListSuccess(List<AbroadHotelBean> hotelInfoBeanList, boolean isLoad) {

        llContent.setVisibility(View.VISIBLE);

        List<AbroadHotelBean> hotelList = new ArrayList<>();
        // 加载更多
        if (isLoad) {
            layout_more.loadmoreFinish(0);
            // 添加酒店到集合
            hotelAllList.addAll(hotelInfoBeanList);
            // 去重
            Observable.from(hotelAllList)
                    .distinct(infoBean -> infoBean.HotelID)
                    .subscribe(infoBean -> hotelList.add(infoBean));

        } else {
            // 第一次查询
            hotelList.addAll(hotelInfoBeanList);
        }

        refreshHotelAllUI(hotelList);

    }

    @Override
    public void refreshHotelAllUI(List<AbroadHotelBean> list) {
        layout_more.setVisibility(View.VISIBLE);

        // Clearing is harmless because list is always the separate hotelList copy built in
        // getHoleListSuccess, not hotelAllList itself.
        hotelAllList.clear();
        hotelAllList.addAll(list);

        // The adapter is created on the first result only; later results go through updateData
        // with the same list.
        if (adapterHotel == null) {
            // 加载列表数据
            adapterHotel = new AbroadHotelAdapter(hotelAllList, context);
            lvHotel.setAdapter(adapterHotel);
        } else {
            adapterHotel.updateData(hotelAllList);
        }

        // 设置无数据
        setVisiblityForTvNone(hotelAllList.size() == 0, R.string.no_search_resut);
    }


}
