/*
 * Holds the fare list returned for international cabins; the list stays null until set.
 */
package com.base.app.core.model.entity.intlFlight;

import java.util.List;

public class IntlCablinResult {
    private List<FareInfoEntity> FareInfos;//运价列表

    public List<FareInfoEntity> getFareInfos() {
        return FareInfos;
    }

    public void setFareInfos(List<FareInfoEntity> fareInfos) {
        FareInfos = fareInfos;
    }
}
