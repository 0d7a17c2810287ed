// Stand-in for the AMap search SDK (com.amap.api.services), which no Maven registry here serves.
// An AMap search error. 1000 means success; this stand-in's searches answer 1806 (connection
// failed), as no search server is reachable here.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_CONNECTION_FAILED = 1806;

    private final int errorCode;

    public AMapException(String message) {
        this(message, 0);
    }

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
