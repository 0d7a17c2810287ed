/*
 * Loads a list of overseas hotels for the attached IAbroadHotelQueryListView. getHotel merges the
 * filter into the query, posts it as JSON through AbroadHotelApi tied to the activity, and routes
 * the result back to the view. The isLoad flag separates a fresh query, which shows a loading
 * indicator, from a follow-up load, which does not.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.hotelAbroad.AbroadHotelQueryListActivity;
import com.zenvevan.melvelin.api.AbroadHotelApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.AbroadHotelBean;
import com.zenvevan.melvelin.bean.HotelFilterInfoBean;
import com.zenvevan.melvelin.interfaces.IAbroadHotelQueryListView;
import com.zenvevan.melvelin.request.AbroadHotelParams;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class AbroadHotelQueryListPresenter extends BasePresenter<IAbroadHotelQueryListView> {

    private AbroadHotelQueryListActivity activity;

    public AbroadHotelQueryListPresenter(AbroadHotelQueryListActivity activity) {
        this.activity = activity;
    }

    public void getHotel(final AbroadHotelParams queryModel, HotelFilterInfoBean filterData, final boolean isLoad) {
        if (!isLoad && isViewAttach())
            getView().showLoading(R.string.loading_get_hotel, "hotel");

        // Writes the filter into the caller's own params object before serializing, so the JSON
        // carries the current filter and the caller's object keeps it set afterwards.
        queryModel.setFilterInfo(filterData);
        AbroadHotelApi api = new AbroadHotelApi(JSONTools.objectToJson(queryModel));
        api.setOnNextListener(new HttpOnNextListener<List<AbroadHotelBean>>() {
            @Override
            public void onSuccess(List<AbroadHotelBean> resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    // isLoad is handed back unchanged so the view can handle the two cases apart.
                    getView().getHoleListSuccess(resultData, isLoad);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach())
                    getView().hideLoading();
                // The toast is shown even when the view has already detached.
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

}
