/*
 * Loads one hotel's details for the detail page and gives them to the view. The request combines
 * the chosen hotel's ID and source and the given dates with company and city values stored in
 * preferences. It is sent through HotelDetailInfoApi along with the pay type. On success, a
 * response whose HotelSource is 3 has its Room replaced by AgreementHotelRoomListm before
 * refreshUI is called.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.hotel.HotelDetailInfoActivity;
import com.zenvevan.melvelin.api.HotelDetailInfoApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.HotelDetailInfoBean;
import com.zenvevan.melvelin.interfaces.IHotelDetailInfoView;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @描述 酒店详情Presenter
 */
public class HotelDetailInfoPresenter extends BasePresenter<IHotelDetailInfoView> {

    /**
     * Context used to start the request.
     */
    private HotelDetailInfoActivity activity;

    public HotelDetailInfoPresenter(HotelDetailInfoActivity activity) {
        this.activity = activity;
    }

    public void getHotelDetail(HotelDetailInfoBean detailInfoBean, long checkInDate, long checkOutDate, int payType) {

        if (isViewAttach()) {
            getView().showLoading(R.string.loading, "hotelDetailInfo");
        }

        Map<String, Object> params = new LinkedHashMap<String, Object>();
        // Company ID, city code, city name and interface type are read from preferences,
        // defaulting to "" or 1 when unset. RoomNumber is always 1.
        params.put("CmpID", SPUtil.get("CMPID", ""));
        params.put("HotelID", detailInfoBean.HotelID);
        params.put("CityCode", SPUtil.get("HotelCityID", ""));
        params.put("CheckinDate", checkInDate);
        params.put("CheckoutDate", checkOutDate);
        params.put("RoomNumber", 1);
        params.put("City", SPUtil.get("HotelCityName", ""));
        params.put("HotelSource", detailInfoBean.HotelSource);
        params.put("HotelThirdpartyInterfaceType", SPUtil.get("HotelThirdpartyInterfaceType", 1));

        HotelDetailInfoApi api = new HotelDetailInfoApi(params, payType);
        api.setOnNextListener(new HttpOnNextListener<HotelDetailInfoBean>() {
            @Override
            public void onSuccess(HotelDetailInfoBean  resultData, String mothead) {

                if (isViewAttach()) {
                    getView().hideLoading();

                    HotelDetailInfoBean detailInfoBean = resultData;
                    // For example, a response with HotelSource 3 shows its agreement room list as
                    // Room; other sources keep the Room they were sent with. The null check comes
                    // first, so a null response is skipped.
                    if(resultData != null && resultData.HotelSource == 3){
                        detailInfoBean.Room = detailInfoBean.AgreementHotelRoomListm;
                    }

                    if (detailInfoBean != null) {
                        if (isViewAttach()) {
                            getView().refreshUI(detailInfoBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {

                // The toast is shown even if the view has detached.
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                ToastUtils.showShort(errorMessage);

            }
        });

        api.startRequest(activity);
    }
}
