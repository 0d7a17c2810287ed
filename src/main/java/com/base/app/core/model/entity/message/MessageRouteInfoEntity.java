package com.base.app.core.model.entity.message;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class MessageRouteInfoEntity {
    private String Route;
    private String RouteTime;
    private String DepartureCityName;
    private String ArrivalCityName;

    public String getDepartureCityName() {
        return DepartureCityName;
    }

    public String getArrivalCityName() {
        return ArrivalCityName;
    }

    public String getRoute() {
        return Route;
    }

    public String getRouteTime() {
        return RouteTime;
    }

    public void setDepartureCityName(String departureCityName) {
        this.DepartureCityName = departureCityName;
    }

    public void setArrivalCityName(String arrivalCityName) {
        this.ArrivalCityName = arrivalCityName;
    }

    public void setRoute(String route) {
        this.Route = route;
    }

    public void setRouteTime(String routeTime) {
        this.RouteTime = routeTime;
    }

    /**
     * Joins the non-empty parts with a single space, so the result can be the route, the time
     * label, both, or an empty string. For example, Route "A-B" plus a RouteTime gives "A-B"
     * followed by the formatted time label.
     */
    public String buildValue(int travelType) {
        List<String> routes = new ArrayList<>();
        if (StringUtils.isNotEmpty(Route)) {
            routes.add(Route);
        }
        //出行时间
        if (StringUtils.isNotEmpty(RouteTime)) {
            String dateTime;
            // travelType 2 and 11 use the check-in label; every other value, including 0, uses the
            // departure label.
            if (travelType != 2 && travelType != 11) {
                dateTime = ResourceHelper.formatResWithString(R.string.Departure_x, RouteTime);
            } else {
                dateTime = ResourceHelper.formatResWithString(R.string.CheckIn_x, RouteTime);
            }
            routes.add(dateTime);
        }
        return StringUtils.joinList(" ", routes);
    }
}
