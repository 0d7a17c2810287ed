package com.base.app.core.model.entity.flight.domestic;

/**
 * Answer of the online check-in request (FlightApiService / person-mode flight service
 * checkInOnline): written from its callers, which show Message and open the airline's Url.
 */
public class AirOnlineEntity {
    private String Message;
    private String Url;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
