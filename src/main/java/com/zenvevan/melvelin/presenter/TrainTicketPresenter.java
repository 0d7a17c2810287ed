/*
 * Handles refunding and rebooking train tickets for TrainTicketActivity. Two methods fetch, by
 * order Id, the passengers that can be refunded or changed and pass them to refreshPassengers. The
 * other two submit the chosen passenger Ids as a refund, or as a change to a given train, and
 * report success to the view. Each call shows a loading indicator with its own tag, hides it on
 * both outcomes and toasts the server message on failure.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.train.TrainTicketActivity;
import com.zenvevan.melvelin.api.OrderTrainChangesTicketApi;
import com.zenvevan.melvelin.api.OrderTrainGetChangesInfoApi;
import com.zenvevan.melvelin.api.OrderTrainGetRefundInfoApi;
import com.zenvevan.melvelin.api.OrderTrainRefundTicketApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderTrainPersonBean;
import com.zenvevan.melvelin.bean.TrainBean;
import com.zenvevan.melvelin.interfaces.ITrainTicketView;
import com.zenvevan.melvelin.request.ChangeTicketParams;
import com.zenvevan.melvelin.request.RefundTicketParams;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ------------------------
 * * 退改火车票
 * ------------------------
 */
public class TrainTicketPresenter extends BasePresenter<ITrainTicketView> {
    /**
     * Used as the Context passed to every startRequest.
     */
    private TrainTicketActivity activity;

    public TrainTicketPresenter(TrainTicketActivity activity) {
        this.activity = activity;
    }

    /*
     * 获取订单的可退列表
     * */
    public void getTicketRefundPassenges(String zalraLioID){
        // Only the order Id is sent, and the returned list reaches the view unchanged.
        getView().showLoading(R.string.loading,"orderTrainGetRefundInfo");
        Map<String,Object> params= new LinkedHashMap<>();
        params.put("Id",zalraLioID);

        OrderTrainGetRefundInfoApi api=new OrderTrainGetRefundInfoApi(params);
        api.setOnNextListener(new HttpOnNextListener<List<OrderTrainPersonBean>>() {
            @Override
            public void onSuccess(List<OrderTrainPersonBean> resultData, String mothead) {
                getView().hideLoading();
                getView().refreshPassengers(resultData);
            }

            @Override
            public void onFailure(String errorMessage, int type) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    /*
     * 改签火车票获取乘客列表
     * zalraLioID：订单ID trainInfo：首次返回对象
     * */
    public void getTicketChangesPassenges(String zalraLioID,TrainBean trainInfo){
        // Same request shape as the refund lookup, the order Id only, but sent to the change-info
        // API.
        getView().showLoading(R.string.loading,"orderTrainGetChangesInfo");
        Map<String,Object> params= new LinkedHashMap<>();
        params.put("Id",zalraLioID);
         OrderTrainGetChangesInfoApi api=new OrderTrainGetChangesInfoApi(params);
        api.setOnNextListener(new HttpOnNextListener<List<OrderTrainPersonBean>>() {
            @Override
            public void onSuccess(List<OrderTrainPersonBean> resultData, String mothead) {

                // Each returned passenger's Price and SeatTypeName are overwritten with
                // trainInfo's Price and SeatType before display, so the list shows the values of
                // the train passed in, not those from the response; an empty response just
                // refreshes with an empty list.
                for (OrderTrainPersonBean personBean:resultData){
                    personBean.Price=trainInfo.Price;
                    personBean.SeatTypeName=trainInfo.SeatType;
                }

                getView().hideLoading();
                getView().refreshPassengers(resultData);
            }

            @Override
            public void onFailure(String errorMessage, int type) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }
    /*
     * 提交改签火车票信息
     * */
    public void changeTicket(TrainBean trainInfo, List<String> IdList){
        getView().showLoading(R.string.train_changes_ticket,"orderTrainChangesTicket");
        // The body is ChangeTicketParams built from the target train and the passenger Id list,
        // serialized to JSON; changeTicketSuccess is called only after the server accepts it.
        ChangeTicketParams changeTicketParams=new ChangeTicketParams(trainInfo,IdList);
        String postData=JSONTools.objectToJson(changeTicketParams);
        OrderTrainChangesTicketApi api=new OrderTrainChangesTicketApi(postData);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                getView().hideLoading();
                getView().changeTicketSuccess();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    /*
     * 提交退火车票信息
     * */
    public void refundTicket(List<String> IdList){
        getView().showLoading(R.string.train_return_ticket,"orderTrainRefundTicket");
        // No train is needed here: only the Id list is wrapped in RefundTicketParams and
        // serialized, and success is reported through refundTicketSuccess.
        RefundTicketParams refundTicketParams=new RefundTicketParams(IdList);
        String postData=JSONTools.objectToJson(refundTicketParams);
        OrderTrainRefundTicketApi api=new OrderTrainRefundTicketApi(postData);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                getView().hideLoading();
                getView().refundTicketSuccess();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

}
