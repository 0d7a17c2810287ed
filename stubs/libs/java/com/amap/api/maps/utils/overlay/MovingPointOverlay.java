// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// Moves a marker along a list of points over a total duration (seconds), one step per point,
// on the main thread, telling the listener how much distance is left after each step.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps a marker along the given points on the main looper, telling the listener the distance left
 * after each step.
 */
public class MovingPointOverlay {

    public interface MoveListener {
        void move(double distance);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Marker marker;
    private final List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 1;
    private MoveListener moveListener;
    private int step;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        handler.removeCallbacksAndMessages(null);
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        step = 0;
        if (!this.points.isEmpty() && marker != null) {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = Math.max(1, seconds);
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public LatLng getPosition() {
        if (marker != null && marker.getPosition() != null) {
            return marker.getPosition();
        }
        return points.isEmpty() ? null : points.get(Math.min(step, points.size() - 1));
    }

    public void stopMove() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopMove();
        points.clear();
        moveListener = null;
    }

    public void startSmoothMove() {
        if (points.size() < 2) {
            return;
        }
        // Splits the duration evenly over the points and jumps the marker from one point to the
        // next, unlike AMap's overlay, which slides it smoothly between them; 10 seconds over 6
        // points gives a jump every 2000 ms.
        long delay = totalDurationSeconds * 1000L / (points.size() - 1);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                step++;
                if (marker != null) {
                    marker.setPosition(points.get(step));
                }
                if (moveListener != null) {
                    moveListener.move(remainingDistance());
                }
                if (step < points.size() - 1) {
                    handler.postDelayed(this, delay);
                }
            }
        }, delay);
    }

    private double remainingDistance() {
        double metres = 0;
        for (int i = step; i < points.size() - 1; i++) {
            metres += com.amap.api.location.CoordinateConverter.distance(
                    points.get(i).latitude, points.get(i).longitude,
                    points.get(i + 1).latitude, points.get(i + 1).longitude);
        }
        return metres;
    }
}
