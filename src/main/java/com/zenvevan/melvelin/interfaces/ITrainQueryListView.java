/*
 * Train list callbacks over BaseView: refreshUI gets a TrainInfoBean list, and setTrainData gets
 * one TrainAllInfoBean, as in IFlightQueryListView.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.TrainAllInfoBean;
import com.zenvevan.melvelin.bean.TrainInfoBean;

import java.util.List;

/**
 * 描述：火车票列表页接口类
 */

public interface ITrainQueryListView extends BaseView {

    void refreshUI(List<TrainInfoBean> trainInfoBeenList);

    void setTrainData(TrainAllInfoBean allInfoBean);
}
