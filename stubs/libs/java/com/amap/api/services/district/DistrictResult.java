// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// The answer to a district query, with its error (code 1000 on success).
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class DistrictResult {

    private final AMapException exception;
    private final List<DistrictItem> district = new ArrayList<>();

    public DistrictResult(AMapException exception) {
        this.exception = exception;
    }

    public AMapException getAMapException() {
        return exception;
    }

    public List<DistrictItem> getDistrict() {
        return district;
    }
}
