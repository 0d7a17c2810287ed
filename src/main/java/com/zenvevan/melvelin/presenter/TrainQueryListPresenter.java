/*
 * Loads and filters the train list for TrainQueryListActivity. queryTrain builds a search from the
 * stored start and end city codes and a date, then passes the server result to setTrainData.
 * screenTrains narrows an already loaded result by its own filter list and hands the matches to
 * refreshUI.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.train.TrainQueryListActivity;
import com.zenvevan.melvelin.api.TrainsApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.TrainAllInfoBean;
import com.zenvevan.melvelin.bean.TrainInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.interfaces.ITrainQueryListView;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * ------------------------
 * @desc 火车票列表
 * ------------------------
 */
public class TrainQueryListPresenter extends BasePresenter<ITrainQueryListView> {

    private TrainQueryListActivity activity;

    public TrainQueryListPresenter(TrainQueryListActivity activity) {
        this.activity = activity;
    }

    /**
     * 	请求查询火车票列表数据
     * */
    public void queryTrain(boolean isBackTrip,long gowayDate,long backwayDate) {

        getView().showLoading(R.string.loading_get_train,"trainList");

        Map<String,Object> params = new LinkedHashMap<>();
        // For the return leg the stored start and end city codes swap places and backwayDate
        // replaces gowayDate; either date is sent as yyyy-MM-dd.
        if (!isBackTrip) {
            params.put("DepartCityCode", SPUtil.get("StartCityIATACode",""));
            params.put("ArrivalCityCode", SPUtil.get("EndCityIATACode",""));
            params.put("DepartDate", DateUtil.convertToStr(gowayDate, "yyyy-MM-dd"));
        }else {
            params.put("DepartCityCode", SPUtil.get("EndCityIATACode",""));
            params.put("ArrivalCityCode", SPUtil.get("StartCityIATACode",""));
            params.put("DepartDate", DateUtil.convertToStr(backwayDate, "yyyy-MM-dd"));
        }
        TrainsApi api=new TrainsApi(params);
        api.setOnNextListener(new HttpOnNextListener<TrainAllInfoBean>(){
            @Override
            public void onSuccess(TrainAllInfoBean resultData, String mothead) {
                getView().hideLoading();
                getView().setTrainData(resultData);
            }

            @Override
            public void onFailure(String errorMessage, int type) {
                getView().hideLoading();
                // Every failure shows the same fixed no-data message asking for another date;
                // errorMessage and type are not used.
                ToastUtils.showShort("查询无数据，请修改查询日期！");
            }
        });
        api.startRequest(activity);
    }

    /**
     * 	筛选火车票数据
     * @param flightInfo trainInfoList：火车票详细数据,trainFilterList:筛选数据
     *  其余字段无用
     * */
    public void screenTrains(TrainAllInfoBean flightInfo) {

        List<TrainInfoBean> careers = new ArrayList<>();
        // With no scheduler this runs synchronously, so careers holds every entry whose isScreen
        // accepts the filter list before refreshUI is called; if none match, the view gets an
        // empty list.
        Observable.from(flightInfo.trainInfoList)
                .filter(infoBean -> infoBean.isScreen(flightInfo.getFilterList()))
                .subscribe(trainInfo -> careers.add(trainInfo));

        if (isViewAttach()) {
            getView().refreshUI(careers);
        }
    }
}
