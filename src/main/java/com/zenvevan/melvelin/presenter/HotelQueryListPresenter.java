/*
 * Builds a JSON hotel search from the query parameters plus whatever the user selected in the
 * filter panel, sends it through HotelApi, and hands the raw result map to the attached view.
 * getHotel calls createQueryHotel to serialize the request, and its isLoad flag picks between the
 * fresh-search and load-more callbacks on the view. The two filter methods split a hotel list into
 * hotels whose HotelType is "xieyi" and all the rest, each sent to its own view refresh. View
 * calls are guarded by isViewAttach, so results that arrive after the view detaches are dropped,
 * but failure toasts still show.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.hotel.HotelQueryListActivity;
import com.zenvevan.melvelin.api.HotelApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.HotelBriefInfoBean;
import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.bean.HotelKeyValueBean;
import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.zenvevan.melvelin.bean.HotelStarLevelBean;
import com.zenvevan.melvelin.interfaces.IHotelQueryListView;
import com.zenvevan.melvelin.request.HotelQueryParams;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class HotelQueryListPresenter extends BasePresenter<IHotelQueryListView> {

    /**
     * Passed to startRequest as the context of each request.
     */
    private HotelQueryListActivity activity;
    public HotelQueryListPresenter(HotelQueryListActivity activity) {this.activity = activity;}

    /**
     * isLoad true means a paging request: no loading indicator is shown, and a failure also calls
     * loadFaile so the view can reset its load-more state.
     */
    public void getHotel(HotelQueryParams queryModel, HotelFilterInfoBean filterData,final boolean isLoad ){
        if (!isLoad){
            if (isViewAttach()){
                getView().showLoading(R.string.loading_get_hotel,"hotel");
            }
        }

        String hotelQuery = createQueryHotel(queryModel, filterData);
        HotelApi api = new HotelApi(hotelQuery);

            // The listener runs when the response arrives, so isLoad is captured as a final
            // parameter to pick the view callback.
            api.setOnNextListener(new HttpOnNextListener<HashMap<String, Object>>() {
                @Override
                public void onSuccess(HashMap<String, Object> resultData, String mothead) {
                    if (isViewAttach()){
                        getView().hideLoading();
                        // A paging result goes to loadHoleList, and a fresh search goes to
                        // getHoleList.
                        if (isLoad){
                            getView().loadHoleList(resultData);
                        }else{
                            getView().getHoleList(resultData);
                        }

                    }
                }

                @Override
                public void onFailure(String errorMessage,int errorType) {
                    if (isViewAttach()){
                        getView().hideLoading();
                    }
                    if (isLoad && isViewAttach()){
                        getView().loadFaile();
                    }
                    // The toast is outside the attach check, so it shows even when no view is
                    // attached.
                    ToastUtils.showShort(errorMessage);
                }
            });
            api.startRequest(activity);
    }
    /**
     * With null filterData, queryModel is serialized as is. Otherwise its price range, hotel level
     * and keyword filter fields are overwritten on the caller's own object before serializing.
     */
    public String createQueryHotel(HotelQueryParams queryModel, HotelFilterInfoBean filterData){
        if (filterData != null){
            HotelPriceRangeBean priceRangeDtos = null;
            // Only the first selected range is used. For ranges [A off, B on, C on], B is sent,
            // and if none is selected, null is set.
            for (HotelPriceRangeBean priceRangeDto : filterData.HotelPriceRangeDto){
                if (priceRangeDto.isSelected){
                    priceRangeDtos = priceRangeDto;
                    break;
                }
            }
            List<String> starLevelDtos = new ArrayList<>();
            Observable.from(filterData.HotelStarLevelDto)
                    .filter(starLevelDto -> starLevelDto.isSelected)
                    .subscribe(starLevelDto -> starLevelDtos.add(starLevelDto.level));

            List<HotelKeywordFilterBean> keywordFilterDtos = new ArrayList<>();
            // Each selected keyword group is copied into a new bean that keeps only its selected
            // values, so the panel's own beans are not changed. A selected group with no selected
            // values is still sent with an empty Value list.
            for (HotelKeywordFilterBean filterDto : filterData.HotelKeywordFilterDto){
                if (filterDto.isSelected){
                    HotelKeywordFilterBean keywordFilterDto = new HotelKeywordFilterBean();
                    keywordFilterDto.Type = filterDto.Type;
                    keywordFilterDto.Name = filterDto.Name;
                    keywordFilterDto.Value = new ArrayList<>();
                    for (HotelKeyValueBean valueDto :filterDto.Value) {
                        if (valueDto.isSelected){
                            keywordFilterDto.Value.add(valueDto);
                        }
                    }
                    keywordFilterDtos.add(keywordFilterDto);
                }
            }
            queryModel.setPriceRange(priceRangeDtos);
            queryModel.setHotelLevel(starLevelDtos);
            queryModel.setKeywordFilter(keywordFilterDtos);
            return JSONTools.objectToJson(queryModel);
        }
        return JSONTools.objectToJson(queryModel);
    }

    /**
     * Null or empty input still refreshes the view with an empty list. A null HotelType does not
     * match, because the call is "xieyi".equals.
     */
    public void filterXieyiHotel(List<HotelBriefInfoBean> hotelList){
        List<HotelBriefInfoBean> list = new ArrayList<>();
        if (hotelList != null && hotelList.size() > 0){
            for (HotelBriefInfoBean bean : hotelList){
                if ("xieyi".equals(bean.HotelType)){
                    list.add(bean);
                }
            }
        }
        if (isViewAttach()){
            getView().refreshXieyiHotelUI(list);
        }

    }
    /**
     * This is the exact complement of filterXieyiHotel, so hotels with a null HotelType land here.
     */
    public void filterAllHotel(List<HotelBriefInfoBean> hotelList){
        List<HotelBriefInfoBean> list = new ArrayList<>();
        if (hotelList != null && hotelList.size() > 0){
            for (HotelBriefInfoBean bean : hotelList){
                if (!"xieyi".equals(bean.HotelType)){
                    list.add(bean);
                }
            }
        }
        if (isViewAttach()){
            getView().refreshHotelAllUI(list);
        }
    }

}
