/*
 * Result holder that carries only a list of route infos, stored and returned as given with no
 * copying or null handling.
 */
package com.base.app.core.model.entity.train.refundChange;

import java.util.List;

public class TrainOperateTripInitResult {
    private List<TrainOperateRouteInfoEntity> RouteInfos;

    public List<TrainOperateRouteInfoEntity> getRouteInfos() {
        return RouteInfos;
    }

    public void setRouteInfos(List<TrainOperateRouteInfoEntity> routeInfos) {
        RouteInfos = routeInfos;
    }
}
