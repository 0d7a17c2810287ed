// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// The answer to a bus route query; the project only receives it.
package com.amap.api.services.route;

public class BusRouteResult {
}
