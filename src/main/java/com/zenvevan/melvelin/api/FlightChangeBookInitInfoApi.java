/*
 * Posts a prepared JSON body to fetch the data needed to start a flight change booking. It turns
 * the response into one AirChangeBookInit holding segments, passengers, and outbound and return
 * change fees. Segment and passenger entries are each parsed by their own bean constructors. The
 * result is sent through sendSuccess even when the response is null.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AirChangeBookInit;
import com.zenvevan.melvelin.bean.AirChangePassenger;
import com.zenvevan.melvelin.bean.AirRefundSegment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 机票改签预定初始化
 */
public class FlightChangeBookInitInfoApi extends BaseApi {

    /**
     * postData is sent as the body of a POST request. The caller must supply it already
     * serialized.
     */
    public FlightChangeBookInitInfoApi(String postData) {
        this.postData = postData;
        methodName = "getFlightChangeBookInitInfo";
        requestUrl = "http://appservice.example/FlightService/flights/GetFlightChangeBookInitInfo";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // With a null response the bean is sent with none of its fields assigned here.
        AirChangeBookInit changeBookInit = new AirChangeBookInit();
        if (jsonObject != null) {
            // Segments and, below, Passengers are always given new lists, so they are empty rather
            // than null when the arrays are missing.
            changeBookInit.Segments = new ArrayList<>();
            JSONArray segmentArr = jsonObject.optJSONArray("Segments");
            if (segmentArr != null && segmentArr.length() > 0) {
                for (int i = 0; i < segmentArr.length(); i++) {
                    JSONObject segmentObj = segmentArr.getJSONObject(i);
                    // Each entry is parsed by the AirRefundSegment constructor. A non-object entry
                    // makes getJSONObject throw.
                    changeBookInit.Segments.add(new AirRefundSegment(segmentObj));
                }
            }

            changeBookInit.Passengers = new ArrayList<>();
            JSONArray changePassengerArr = jsonObject.optJSONArray("ChangePassengers");
            if (changePassengerArr != null && changePassengerArr.length() > 0) {
                for (int i = 0; i < changePassengerArr.length(); i++) {
                    JSONObject passengerObj = changePassengerArr.getJSONObject(i);
                    // Passenger entries come from the ChangePassengers key, not Passengers.
                    changeBookInit.Passengers.add(new AirChangePassenger(passengerObj));
                }
            }

            // Outbound and return charges come from separate objects. A missing object leaves its
            // two price fields unassigned here, and a present object with missing keys sets them
            // to 0.
            JSONObject goChangeCharge = jsonObject.optJSONObject("GoChangeChargeInfo");
            if (goChangeCharge != null) {
                changeBookInit.ChangePriceGo = goChangeCharge.optDouble("ChangeFee", 0);
                changeBookInit.DiffPriceGo = goChangeCharge.optDouble("AdultChangeDiffPrice", 0);
            }

            JSONObject backChangeCharge = jsonObject.optJSONObject("BackChangeChargeInfo");
            if (backChangeCharge != null) {
                changeBookInit.ChangePriceBack = backChangeCharge.optDouble("ChangeFee", 0);
                changeBookInit.DiffPriceBack = backChangeCharge.optDouble("AdultChangeDiffPrice", 0);
            }
        }
        sendSuccess(changeBookInit);
    }

    /**
     * Array responses are ignored, so no result is sent on that path.
     */
    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }
}
