/*
 * Shows hotel search results for the filters passed in the launching Intent, split into an "all"
 * list with pull-up paging and an agreement-only list. doBusiness reads the filter bean and
 * keyword, derives payType from the selected payment option, builds the query and asks the
 * presenter for page 1. The presenter answers through showLoading, getHoleList, loadHoleList or
 * loadFaile, and through the two refresh methods that fill the shared filterHotelList. The filter
 * popup, the star/price dialog and the sort popup each set pageIndex back to 1 and query again,
 * and both row-click handlers read filterHotelList by position.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.adapter.HotelAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.HotelBriefInfoBean;
import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.dialog.HotelStarAndPriceChooseDialog;
import com.zenvevan.melvelin.interfaces.IHotelQueryListView;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.HotelFilterPopupWindow;
import com.zenvevan.melvelin.presenter.HotelQueryListPresenter;
import com.zenvevan.melvelin.request.HotelQueryParams;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.view.pullablelistview.PullToRefreshLayout;
import com.zenvevan.melvelin.view.pullablelistview.PullableListView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class HotelQueryListActivity extends BaseActivity<IHotelQueryListView, HotelQueryListPresenter> implements
        View.OnClickListener, IHotelQueryListView {
    private LinearLayout llContent, llTab, llScreen, llHotelStar, llSort;
    private TextView tvCurrentPlace, tvHotelAll, tvHotelAgreement;
    private PullToRefreshLayout layout_more;
    private PullableListView lvHotel;
    private ListView lvXieyiHotel;
    private View view_tab;
    private HotelQueryParams queryModel;
    /**
     * hotelAllList holds the hotels fetched so far; filterHotelList holds the rows currently
     * shown, and both adapters are built over this same list object, so clearing and refilling it
     * changes what they display.
     */
    private List<HotelBriefInfoBean> hotelAllList, filterHotelList;
    private HotelAdapter adapterHotel, adapterXieyiHotel;

    /**
     * 1-based page number: raised before each load-more request and set back to 1 whenever the
     * query changes; getHoleList uses the value 1 to decide whether to refresh the tab bar and
     * distance label.
     */
    private int pageIndex = 1;
    //all表示显示所有酒店,xieyi表示仅显示协议酒店,默认显示全部
    private String queryType = "all";
    //筛选信息
    private HotelFilterInfoBean hotelFilterInfoDto;

    private String inputValue;
    //筛选（第一个item）
    private int firstIndex = 0;
    //支付类型
    private int payType = -1;//4前台自付,3预付,-1未选

    @Override
    protected HotelQueryListPresenter createPresenter() {
        // Stores the new presenter in the field as well as returning it.
        presenter = new HotelQueryListPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_query_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_query_list);
    }

    @Override
    protected void initView() {
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        llTab = (LinearLayout) findViewById(R.id.ll_tab);
        tvCurrentPlace = (TextView) findViewById(R.id.tv_current_place);
        tvHotelAll = (TextView) findViewById(R.id.tv_all_hotel);
        tvHotelAgreement = (TextView) findViewById(R.id.tv_xieyi_hotel);
        llScreen = (LinearLayout) findViewById(R.id.ll_screen);
        llHotelStar = (LinearLayout) findViewById(R.id.ll_hotel_star);
        llSort = (LinearLayout) findViewById(R.id.ll_sort);
        layout_more = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        lvHotel = (PullableListView) findViewById(R.id.lv_hotel);
        lvXieyiHotel = (ListView) findViewById(R.id.lv_xieyi_hotel);
        view_tab = findViewById(R.id.view_tab);
        initViewLine(view_tab);
    }

    @Override
    protected void setListener() {
        tvHotelAll.setOnClickListener(this);
        tvHotelAgreement.setOnClickListener(this);
        llScreen.setOnClickListener(this);
        llHotelStar.setOnClickListener(this);
        llSort.setOnClickListener(this);
        // Placed after setOnClickListener, which makes a view clickable again, so the default
        // "all" tab starts out not clickable.
        tvHotelAll.setClickable(false);
        layout_more.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down does not re-query; it only ends the refresh animation at once.
                layout_more.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Only the "all" tab pages; the pre-increment makes the first pull-up ask for page
                // 2. Passing true marks this as a load-more request, unlike every other call here,
                // which passes false. On the agreement tab, load-more just finishes immediately.
                if ("all".equals(queryType)) {
                    queryModel.setPageIndex(++pageIndex);
                    presenter.getHotel(queryModel, hotelFilterInfoDto, true);
                } else {
                    layout_more.loadmoreFinish(0);
                }
            }
        });
        // throttleFirst lets the first click through and drops further clicks for 2 seconds, so a
        // double tap opens one detail screen. The position indexes filterHotelList, which
        // refreshHotelAllUI filled for this list; the new bean is replaced at once.
        RxAdapterView.itemClicks(lvHotel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((position) -> {
                    HotelBriefInfoBean briefInfoBean = new HotelBriefInfoBean();
                    briefInfoBean = filterHotelList.get(position);
                    Intent intent = new Intent(context, HotelDetailInfoActivity.class);
                    intent.putExtra("briefInfoBean", briefInfoBean);
                    intent.putExtra("payType", payType);
                    startActivity(intent);
                });
        // Same handling for the agreement list, whose rows refreshHotelAllUI's counterpart
        // refreshXieyiHotelUI copies into filterHotelList.
        RxAdapterView.itemClicks(lvXieyiHotel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((position) -> {
                    HotelBriefInfoBean briefInfoBean = new HotelBriefInfoBean();
                    briefInfoBean = filterHotelList.get(position);
                    Intent intent = new Intent(context, HotelDetailInfoActivity.class);
                    intent.putExtra("briefInfoBean", briefInfoBean);
                    intent.putExtra("payType", payType);
                    startActivity(intent);
                });
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        // The filter bean may be absent; then payType stays -1 and the filter and star buttons do
        // nothing.
        hotelFilterInfoDto = (HotelFilterInfoBean) intent.getSerializableExtra("hotelFilterInfoDto");
        inputValue = intent.getStringExtra("inputValue");
        if (hotelFilterInfoDto != null) {
            // Picks the selected "支付类型" group, then its selected values. Each value overwrites
            // payType, so with several selected the last one wins: 前台自付 gives 4, 预付 gives 3, and
            // any other name gives -1.
            Observable.from(hotelFilterInfoDto.HotelKeywordFilterDto)
                    .filter((priceRangeDto) -> priceRangeDto.isSelected && priceRangeDto.Name.equals("支付类型"))
                    .flatMap((priceRangeDto) -> Observable.from(priceRangeDto.Value))
                    .filter((valueDto) -> valueDto.isSelected)
                    .subscribe((valueDto) -> {
                        if (valueDto.Name.equals("前台自付")) {
                            payType = 4;
                        } else if (valueDto.Name.equals("预付")) {
                            payType = 3;
                        } else {
                            payType = -1;
                        }
                    });
        }

        // The lists must exist before the presenter replies, because its callbacks clear and fill
        // them.
        hotelAllList = new ArrayList<>();
        filterHotelList = new ArrayList<>();
        queryModel = new HotelQueryParams(context);
        queryModel.setInputValue(inputValue);
        queryModel.setPageIndex(pageIndex);
        queryModel.setQueryType("default");
        // Sort 0 matches the id of the sort_default entry in the sort popup.
        queryModel.setSortType(0);
        presenter.getHotel(queryModel, hotelFilterInfoDto, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_hotel:
                // Switching tabs only re-filters the hotels already in hotelAllList through the
                // presenter; no new page is requested.
                initViewLeft(view_tab, tvHotelAll, tvHotelAgreement);
                queryType = "all";
                presenter.filterAllHotel(hotelAllList);
                break;

            case R.id.tv_xieyi_hotel:
                initViewRihgt(view_tab, tvHotelAll, tvHotelAgreement);
                queryType = "xieyi";
                presenter.filterXieyiHotel(hotelAllList);
                break;

            case R.id.ll_screen:
                if (hotelFilterInfoDto != null) {
                    doFilterValue();
                }
                break;

            case R.id.ll_hotel_star:
                if (hotelFilterInfoDto != null) {
                    doChooseHotelStat();
                }
                break;

            case R.id.ll_sort:
                Resources r = context.getResources();
                List<CustomPopBean> cabinList = new ArrayList<>();
                cabinList.add(new CustomPopBean(0, r.getString(R.string.sort_default)));
                cabinList.add(new CustomPopBean(1, r.getString(R.string.star_dsecend)));
                cabinList.add(new CustomPopBean(2, r.getString(R.string.price_asecend)));
                cabinList.add(new CustomPopBean(3, r.getString(R.string.price_dsecend)));
                // Popup ids 0 to 3 are the sort types stored in the query. The entry equal to the
                // current sort is marked, so after choosing price ascending (2), reopening the
                // popup shows entry 2 selected.
                for (CustomPopBean model : cabinList) {
                    if (model.getId() == queryModel.getSortType()) {
                        model.setSelcet(true);
                    }
                }
                new CustomPopupWindow(r.getString(R.string.sort), (model) -> {
                    // A new sort restarts at page 1; the keyword and filters are kept.
                    pageIndex = 1;
                    queryModel.setPageIndex(pageIndex);
                    queryModel.setSortType(model.getId());
                    presenter.getHotel(queryModel, hotelFilterInfoDto, false);
                }, cabinList, context);
                break;
        }
    }

    public void doFilterValue() {
        HotelFilterPopupWindow filter = new HotelFilterPopupWindow(context, firstIndex, hotelFilterInfoDto.HotelKeywordFilterDto);
        filter.setFilterValuePopListener((firstIndex, fristList) -> {
            // The lambda parameter shadows the field, hence this.firstIndex.
            this.firstIndex = firstIndex;
            hotelFilterInfoDto.HotelKeywordFilterDto = fristList;
            // Reset first, so if no payment value is selected the stream emits nothing and payType
            // stays -1.
            payType = -1;
            Observable.from(fristList)
                    .filter((priceRangeDto) -> priceRangeDto.isSelected && priceRangeDto.Name.equals("支付类型"))
                    .flatMap((priceRangeDto) -> Observable.from(priceRangeDto.Value))
                    .filter((valueDto) -> valueDto.isSelected)
                    .subscribe((valueDto) -> {
                        if (valueDto.Name.equals("前台自付")) {
                            payType = 4;
                        } else if (valueDto.Name.equals("预付")) {
                            payType = 3;
                        } else {
                            payType = -1;
                        }
                    });
            pageIndex = 1;
            queryModel.setPageIndex(pageIndex);
            // Once filters are applied, the keyword is cleared, so later queries rely on the
            // filters alone.
            queryModel.setInputValue("");
            presenter.getHotel(queryModel, hotelFilterInfoDto, false);
        });
    }

    private void doChooseHotelStat() {
        HotelStarAndPriceChooseDialog dialog = new HotelStarAndPriceChooseDialog(context,
                hotelFilterInfoDto.HotelStarLevelDto,
                hotelFilterInfoDto.HotelPriceRangeDto);
        dialog.setConfirmListener((starList, priceRangeList) -> {
            // The chosen star and price lists are written back into the shared filter bean before
            // re-querying page 1 with the same keyword and sort.
            hotelFilterInfoDto.HotelStarLevelDto = starList;
            hotelFilterInfoDto.HotelPriceRangeDto = priceRangeList;
            pageIndex = 1;
            queryModel.setPageIndex(pageIndex);
            presenter.getHotel(queryModel, hotelFilterInfoDto, false);
        });
        dialog.show();
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        // Hides the tab bar and content during the request; INVISIBLE keeps the content's layout
        // space. pageIndex is set to 1 here as well.
        llTab.setVisibility(View.GONE);
        llContent.setVisibility(View.INVISIBLE);
        pageIndex = 1;
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getHoleList(HashMap<String, Object> hotelData) {
        llContent.setVisibility(View.VISIBLE);
        if (hotelData != null) {
            if (pageIndex == 1) {
                // The map must hold a Boolean under "HasXieyiHotels", since the cast unboxes it;
                // the tab bar only appears when agreement hotels exist.
                boolean isHasXieyiHotel = (boolean) hotelData.get("HasXieyiHotels");
                if (isHasXieyiHotel) {
                    llTab.setVisibility(View.VISIBLE);
                } else {
                    llTab.setVisibility(View.GONE);
                }

                String poiName = (String) hotelData.get("PoiName");
                if (StrUtil.isNotEmpty(poiName)) {
                    tvCurrentPlace.setVisibility(View.VISIBLE);
                    tvCurrentPlace.setText("距离:" + poiName);
                } else {
                    tvCurrentPlace.setVisibility(View.GONE);
                }
            }

            // Replaces hotelAllList with this result. It stays on the agreement view only while
            // the tab is selected and the result still has agreement hotels; otherwise it shows
            // the full list.
            List<HotelBriefInfoBean> list = (List<HotelBriefInfoBean>) hotelData.get("Hotels");
            hotelAllList.clear();
            hotelAllList.addAll(list);
            if ("xieyi".equals(queryType) && (boolean) hotelData.get("HasXieyiHotels")) {
                presenter.filterXieyiHotel(hotelAllList);
            } else {
                presenter.filterAllHotel(hotelAllList);
            }
        }
    }

    @Override
    public void loadHoleList(HashMap<String, Object> hotelData) {
        // Ends the load-more animation before the null check, so it stops even when no data
        // arrives.
        layout_more.loadmoreFinish(0);
        llContent.setVisibility(View.VISIBLE);
        // Appended pages are always shown in the "all" view, so the tab state is forced to match.
        queryType = "all";
        if (hotelData != null) {
            List<HotelBriefInfoBean> list = (List<HotelBriefInfoBean>) hotelData.get("Hotels");
            // Appends the new page, then keeps the first hotel for each HotelID: ids [1,2,3] plus
            // a page of [3,4] become [1,2,3,4].
            hotelAllList.addAll(list);
            MyLog.i("123", "type1=" + hotelAllList.size());
            List<HotelBriefInfoBean> hotelList = new ArrayList<>();
            Observable.from(hotelAllList)
                    .distinct((HotelBriefInfoBean infoBean) -> infoBean.HotelID)
                    .subscribe((HotelBriefInfoBean infoBean) -> {
                        hotelList.add(infoBean);
                    });
            hotelAllList.clear();
            hotelAllList.addAll(hotelList);
            MyLog.i("123", "type2=" + hotelAllList.size());
            Observable.from(hotelAllList)
                    .filter((HotelBriefInfoBean infoBean) -> !"xieyi".equals(infoBean.HotelType))
                    .subscribe((HotelBriefInfoBean infoBean) -> {
                        filterHotelList.add(infoBean);
                    });
            // Shows the deduplicated list in the "all" view.
            refreshHotelAllUI(hotelList);
        }
    }

    @Override
    public void loadFaile() {
        // On failure, the load-more animation is stopped and the content is shown again.
        layout_more.loadmoreFinish(0);
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshHotelAllUI(List<HotelBriefInfoBean> list) {
        // Shows the paging list and hides the agreement list, then copies the rows into
        // filterHotelList. The adapter is created once over that list and refreshed with
        // updateData afterwards; an empty list shows the no-results text.
        lvXieyiHotel.setVisibility(View.GONE);
        layout_more.setVisibility(View.VISIBLE);
        filterHotelList.clear();
        filterHotelList.addAll(list);
        if (adapterHotel == null) {
            adapterHotel = new HotelAdapter(filterHotelList, context);
            lvHotel.setAdapter(adapterHotel);
        } else {
            adapterHotel.updateData(filterHotelList);
        }
        setVisiblityForTvNone(filterHotelList.size() == 0, R.string.no_search_resut);
    }

    @Override
    public void refreshXieyiHotelUI(List<HotelBriefInfoBean> list) {
        // Mirror of refreshHotelAllUI: the agreement ListView is shown and the paging layout is
        // hidden, so there is no pull-up loading on this tab.
        lvXieyiHotel.setVisibility(View.VISIBLE);
        layout_more.setVisibility(View.GONE);
        filterHotelList.clear();
        filterHotelList.addAll(list);
        Log.i("123", "filterHotelList=" + filterHotelList.size());
        // This adapter is also created once, on the first agreement refresh, and reused later.
        if (adapterXieyiHotel == null) {
            adapterXieyiHotel = new HotelAdapter(filterHotelList, context);
            lvXieyiHotel.setAdapter(adapterXieyiHotel);
        } else {
            adapterXieyiHotel.updateData(filterHotelList);
        }
        setVisiblityForTvNone(filterHotelList.size() == 0, R.string.no_search_resut);
    }
}
