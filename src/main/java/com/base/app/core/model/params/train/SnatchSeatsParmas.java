/*
 * Collects the train codes and route ids to snatch tickets on, plus a search key. The two lists
 * start empty and the constructors append to them, so both are non-null unless a setter replaces
 * them.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.QueryTrainBean;
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity;

import java.util.ArrayList;
import java.util.List;

public class SnatchSeatsParmas {

    private String SearchKey;
    private List<String> SelectedTrainCodes = new ArrayList<>();
    private List<String> SelectedTrainRouteIds = new ArrayList<>();

    /**
     * Codes and route ids are appended in lockstep, listed routes first and the selected go route
     * last, so index i in both lists names the same route. For example, routes [R1, R2] with go
     * route G give codes [R1, R2, G]. Duplicates are not removed, and SearchKey stays null when
     * there is no go route.
     */
    public SnatchSeatsParmas(QueryTrainBean queryTrainInfoBean, List<TrainBaseRouteEntity> trainRouteInfos) {
        if(trainRouteInfos != null){
            for (TrainBaseRouteEntity routeInfo : trainRouteInfos) {
                SelectedTrainCodes.add(routeInfo.getTrainCode());
                SelectedTrainRouteIds.add(routeInfo.getRouteID());
            }
        }
        if (queryTrainInfoBean != null && queryTrainInfoBean.getSelectedRouteGo() != null) {
            SelectedTrainCodes.add(queryTrainInfoBean.getSelectedRouteGo().getTrainCode());
            SelectedTrainRouteIds.add(queryTrainInfoBean.getSelectedRouteGo().getRouteID());
            SearchKey = queryTrainInfoBean.getSelectedRouteGo().getSearchKey();
        }
    }

    /**
     * The older booking screen's form: the go route's search key with the train codes already
     * listed by the caller.
     */
    public SnatchSeatsParmas(String searchKey, List<String> selectedTrainCodes) {
        SearchKey = searchKey;
        // Route ids stay empty in this form, and a null code list makes addAll throw.
        SelectedTrainCodes.addAll(selectedTrainCodes);
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public List<String> getSelectedTrainCodes() {
        return SelectedTrainCodes;
    }

    public List<String> getSelectedTrainRouteIds() {
        return SelectedTrainRouteIds;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setSelectedTrainCodes(List<String> selectedTrainCodes) {
        SelectedTrainCodes = selectedTrainCodes;
    }

    public void setSelectedTrainRouteIds(List<String> selectedTrainRouteIds) {
        SelectedTrainRouteIds = selectedTrainRouteIds;
    }
}
