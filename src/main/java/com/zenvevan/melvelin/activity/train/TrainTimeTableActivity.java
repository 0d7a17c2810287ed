/*
 * Shows the stop-by-stop timetable of one train in a list. doBusiness reads a TrainBean from the
 * intent extra "trainDto" and, only when that extra exists, calls getStopInfo. getStopInfo shows a
 * loading dialog, builds request parameters from the bean and starts the API request. On success
 * the returned stops are wrapped in a fresh adapter and set on the list view found in initView; on
 * failure only the dialog is hidden.
 */
package com.zenvevan.melvelin.activity.train;

import android.widget.ListView;

import com.zenvevan.melvelin.adapter.TrainTimeTableAdapter;
import com.zenvevan.melvelin.api.TrainStopInfoApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.TrainBean;
import com.zenvevan.melvelin.bean.TrainStopInfo;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TrainTimeTableActivity extends BaseActivity {
    private TrainTimeTableAdapter trainTimeTableAdapter;
    private ListView lvTimeTable;
    /**
     * Holds the train passed in by the caller; it is set only when the intent carries the extra.
     */
    private TrainBean infoBean;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.train_activity_time_table;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.train_time_table);
    }

    @Override
    protected void initView() {
        lvTimeTable = (ListView) findView(R.id.lv_time_table);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        // Without the extra no request is made and the list stays empty.
        if (getIntent().hasExtra("trainDto")) {
            infoBean = (TrainBean) getIntent().getSerializableExtra("trainDto");
            getStopInfo(infoBean);
        }
    }

    /**
     * 接口 - 获取车次详细信息列表
     */

    public void getStopInfo(TrainBean infoBean) {

        showLoadingDialog(R.string.loading,"trainStopInfo");
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("DepartStationCode", infoBean.DepartStationCode);
        params.put("ArrivalStationCode", infoBean.ArrivalStationCode);
        params.put("DepartStationName", infoBean.DepartStationName);
        params.put("ArrivalStationName", infoBean.ArrivalStationName);
        // Only the date part of the departure time is sent, in yyyy-MM-dd form.
        params.put("DepartDate", DateUtil.convertToStr(infoBean.getDepartureTime(), "yyyy-MM-dd"));
        params.put("TrainNo", infoBean.TrainNo);
        params.put("TrainCode", infoBean.TrainCode);
        TrainStopInfoApi api = new TrainStopInfoApi(params);
        api.setOnNextListener(new HttpOnNextListener<ArrayList<TrainStopInfo>>() {
            @Override
            public void onSuccess(ArrayList<TrainStopInfo> resultData, String mothead) {
                hideLoadingDialog();
                // A new adapter is built for every successful response rather than updating an
                // existing one.
                trainTimeTableAdapter = new TrainTimeTableAdapter(context, resultData);
                lvTimeTable.setAdapter(trainTimeTableAdapter);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                // No message is shown on failure, so the list keeps whatever it held before.
                hideLoadingDialog();
            }
        });

        api.startRequest(context);
    }
}
