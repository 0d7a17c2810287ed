// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// A query for an administrative district by name.
package com.amap.api.services.district;

public class DistrictSearchQuery {

    private String keywords;
    private boolean showBoundary;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
