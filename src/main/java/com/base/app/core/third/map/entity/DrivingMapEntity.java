/*
 * Holds the data for drawing a driving route on a map: start and end points from a travel result,
 * the route's path as one flat list of map points, and a separately supplied list of through
 * points. The constructor fills the endpoints. setDrivingMap rebuilds the path list from a route's
 * steps, converting each search-service point to a map LatLng in order. The through list is only
 * replaced by reference, never built here.
 */
package com.base.app.core.third.map.entity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.base.app.core.model.entity.rank.TraveInfoResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingMapEntity {
    private LatLng startPoint;
    private LatLng endPoint;

    private List<LatLng> drivePathList = new ArrayList<>();
    private List<LatLng> throughPathList = new ArrayList<>();

    /**
     * Bridges the route-search point type to the map's LatLng. The argument must be non-null.
     */
    private LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * A null travel result leaves both endpoints null, while the two lists stay as empty
     * ArrayLists.
     */
    public DrivingMapEntity(TraveInfoResult traveInfoResult) {
        if (traveInfoResult != null) {
            this.startPoint = traveInfoResult.getStratLatLng();
            this.endPoint = traveInfoResult.getEndLatLng();
        }
    }

    /**
     * Stores the caller's list reference as-is, the same effect as setThroughPathList.
     */
    public void setThroughMap(List<LatLng> drivePathList) {
        this.throughPathList = drivePathList;
    }

    public void setDrivingMap(DrivePath mDrivePath) {
        // The list is reset before the null checks, so a null path or null steps leaves an empty
        // list rather than the previous route's points.
        this.drivePathList = new ArrayList<>();
        if (mDrivePath == null) {
            return;
        }
        if (mDrivePath.getSteps() == null) return;

        List<DriveStep> stepsList = mDrivePath.getSteps();
        // Steps and their polyline points are appended in order, so two steps with 3 and 4 points
        // give 7 LatLngs. Each step's polyline must be non-null here.
        for (int i = 0; i < stepsList.size(); i++) {
            DriveStep driveStep = stepsList.get(i);
            List<LatLonPoint> polyList = driveStep.getPolyline();
            for (int j = 0; j < polyList.size(); j++) {
                LatLng latLng = convertToLatLng(polyList.get(j));
                this.drivePathList.add(latLng);
            }
        }
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public List<LatLng> getDrivePathList() {
        return drivePathList;
    }

    public void setDrivePathList(List<LatLng> drivePathList) {
        this.drivePathList = drivePathList;
    }

    public List<LatLng> getThroughPathList() {
        return throughPathList;
    }

    public void setThroughPathList(List<LatLng> throughPathList) {
        this.throughPathList = throughPathList;
    }
}
