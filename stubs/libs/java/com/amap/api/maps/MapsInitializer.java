// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no Maven registry here serves.
// Holds the API key; no map service is contacted here.
package com.amap.api.maps;

public final class MapsInitializer {

    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
