/*
 * Loads the details of one overseas hotel. getHotelDetail builds a request from the bean's
 * HotelID, the given check-in and check-out values and search settings saved through SPUtil, then
 * starts it with the activity. A returned bean is passed to the view's refreshUI. Loading is shown
 * before the call and hidden when it ends either way, and errors are shown as a toast.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.hotelAbroad.AbroadHotelDetailInfoActivity;
import com.zenvevan.melvelin.api.AbroadHotelDetailInfoApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.AbroadHotelDetailInfoBean;
import com.zenvevan.melvelin.interfaces.IAbroadHotelDetailInfoView;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @desc: 海外酒店详情
 */
public class AbroadHotelDetailInfoPresenter extends BasePresenter<IAbroadHotelDetailInfoView> {

    private AbroadHotelDetailInfoActivity activity;

    public AbroadHotelDetailInfoPresenter(AbroadHotelDetailInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 海外酒店 详情
     */
    public void getHotelDetail(AbroadHotelDetailInfoBean detailInfoBean, long checkInDate, long checkOutDate) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading, "hotelDetailInfo");
        }
        Map<String, Object> params = new LinkedHashMap<>();
        // Missing saved settings fall back to nationality "CN", city "1", one adult per room and
        // one room. Currency is always CNY, and HotelID is the only field read from the passed
        // bean.
        params.put("Nationality", SPUtil.get("AbroadHotelNationCode", "CN"));
        params.put("CityID", SPUtil.get("AbroadHotelCityID","1"));
        params.put("CheckInDate", checkInDate);
        params.put("CheckOutDate", checkOutDate);
        params.put("HotelId", detailInfoBean.HotelID);
        params.put("AdultAmount", SPUtil.get( "AbroadHotelGuestAmountPerRoom",1));
        params.put("RoomAmount", SPUtil.get("AbroadHotelRoomAmount",1));
        params.put("Currency", "CNY");
        params.put("CMPID", SPUtil.get("CMPID", ""));

        AbroadHotelDetailInfoApi api = new AbroadHotelDetailInfoApi(params);
        api.setOnNextListener(new HttpOnNextListener<AbroadHotelDetailInfoBean>() {
            @Override
            public void onSuccess(AbroadHotelDetailInfoBean resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    // The local variable shadows the parameter. A null response only hides the
                    // loading view and does not refresh the UI.
                    AbroadHotelDetailInfoBean detailInfoBean = resultData;
                    if (detailInfoBean != null) {
                        if (isViewAttach()){
                            getView().refreshUI(detailInfoBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                // The toast is shown even when the view has detached; only hideLoading depends on
                // attachment.
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }
}
