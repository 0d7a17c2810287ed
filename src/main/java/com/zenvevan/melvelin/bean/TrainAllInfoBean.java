/*
 * Bundles a list of train results with their filter options.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

public class TrainAllInfoBean {

    public List<TrainInfoBean> trainInfoList = new ArrayList<TrainInfoBean>();
    public List<TrainScreenBean> filterList = new ArrayList<TrainScreenBean>();


    /**
     * Replaces a null list with a stored empty one, so callers always get a list they can add to.
     */
    public List<TrainInfoBean> getTrainInfoList() {
        if (trainInfoList == null)
            trainInfoList = new ArrayList<TrainInfoBean>();
        return trainInfoList;
    }

    /**
     * Same rule as getTrainInfoList, for the filter options.
     */
    public List<TrainScreenBean> getFilterList() {
        if (filterList == null)
            filterList = new ArrayList<TrainScreenBean>();
        return filterList;
    }
}
