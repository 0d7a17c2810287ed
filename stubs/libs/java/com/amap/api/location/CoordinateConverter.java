// Stand-in for the AMap location SDK (com.amap.api.location), which no Maven registry here serves.
// Great-circle distance in metres between two points (haversine formula).
package com.amap.api.location;

public class CoordinateConverter {

    private static final double EARTH_RADIUS_METRES = 6371008.8;

    public static float calculateLineDistance(DPoint start, DPoint end) {
        if (start == null || end == null) {
            return 0f;
        }
        return (float) distance(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude());
    }

    /** Distance in metres; shared with the map stand-in's moving marker. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = Math.toRadians(lat2 - lat1);
        double dLambda = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
