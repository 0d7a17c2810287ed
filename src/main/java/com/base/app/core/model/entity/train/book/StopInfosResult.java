/*
 * Wraps a list of train stop entries; the getter swaps a null list for a stored empty one, so
 * callers can add to it directly.
 */
package com.base.app.core.model.entity.train.book;

import java.util.ArrayList;
import java.util.List;

public class StopInfosResult {
    private List<TrainStopInfoEntity> StopInfos;

    public List<TrainStopInfoEntity> getStopInfos() {
        if (StopInfos == null) {
            StopInfos = new ArrayList<>();
        }
        return StopInfos;
    }

    public void setStopInfos(List<TrainStopInfoEntity> stopInfos) {
        StopInfos = stopInfos;
    }
}
