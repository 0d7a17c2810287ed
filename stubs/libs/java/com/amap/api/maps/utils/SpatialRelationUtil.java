// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// Finds the point of a line nearest to a given point, and the index of the segment it lies on
// (flat-earth approximation, good over the short distances of a route).
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {

    private SpatialRelationUtil() {
    }

    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) {
            return null;
        }
        if (points.size() == 1) {
            return new Pair<>(0, points.get(0));
        }
        double best = Double.MAX_VALUE;
        int bestIndex = 0;
        LatLng bestPoint = points.get(0);
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double dx = b.longitude - a.longitude;
            double dy = b.latitude - a.latitude;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0
                    : ((point.longitude - a.longitude) * dx + (point.latitude - a.latitude) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            LatLng projected = new LatLng(a.latitude + t * dy, a.longitude + t * dx);
            double ex = point.longitude - projected.longitude;
            double ey = point.latitude - projected.latitude;
            double distance = ex * ex + ey * ey;
            if (distance < best) {
                best = distance;
                bestIndex = i;
                bestPoint = projected;
            }
        }
        return new Pair<>(bestIndex, bestPoint);
    }
}
