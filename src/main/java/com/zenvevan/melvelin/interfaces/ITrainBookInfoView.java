/*
 * doReasonCode takes the TrainNeedReasonCodeBean before the ZalraLioParams, reversing the argument
 * order of the hotel interfaces.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.TrainNeedReasonCodeBean;
import com.zenvevan.melvelin.request.ZalraLioParams;

/**
 * 描述：火车票下单接口类
 */

public interface ITrainBookInfoView extends BaseView {

    void doReasonCode(TrainNeedReasonCodeBean reasonCodeBean, ZalraLioParams orderParams);
}
