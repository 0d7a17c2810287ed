// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// A driving route: its steps and length in metres.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {

    private final List<DriveStep> steps = new ArrayList<>();
    private float distance;

    public float getDistance() {
        return distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
