// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// The answer to a driving route query: the routes found.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {

    private final List<DrivePath> paths = new ArrayList<>();

    public List<DrivePath> getPaths() {
        return paths;
    }
}
