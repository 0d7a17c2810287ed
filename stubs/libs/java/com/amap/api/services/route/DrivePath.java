// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// A driving route: its steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {

    private final List<DriveStep> steps = new ArrayList<>();

    public List<DriveStep> getSteps() {
        return steps;
    }
}
