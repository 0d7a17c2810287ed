/*
 * Turns the hotel list response from a POST request into a map handed to sendSuccess. The
 * constructor sets the inherited request fields and sends the query string passed in as the
 * request body. doParserObject builds a HotelBriefInfoBean for each hotel object, keeping only
 * facilities whose ID is in range. It puts the beans under "Hotels", next to two top-level values
 * from the response.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.HotelBriefInfoBean;
import com.zenvevan.melvelin.bean.HotelFacilityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelApi extends BaseApi {
    /**
     * The caller supplies the full body text; no request parameters are set and a token is
     * required.
     */
    public HotelApi(String hotelQuery) {
        requestParams = null;
        methodName = "hotel";
        postData = hotelQuery;
        requestUrl = "http://api.example/HotelService/hotels/list";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "POST";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // The map is sent even when jsonData is null, in which case it is empty.
        HashMap<String, Object> map = new HashMap<>();
        if (jsonData != null) {
            JSONArray hotelArray = jsonData.optJSONArray("Hotels");
            // "Hotels" is only put when the array exists and has at least one entry, so readers of
            // the map must handle a missing key.
            if (hotelArray != null && hotelArray.length() > 0) {
                List<HotelBriefInfoBean> hotelList = new ArrayList<>();
                for (int i = 0; i < hotelArray.length(); i++) {
                    JSONObject hotelInfoObject = hotelArray.optJSONObject(i);
                    if (hotelInfoObject != null) {
                        HotelBriefInfoBean hotelBriefInfoBean = new HotelBriefInfoBean();
                        // Each optX call supplies a default, so a missing or mistyped field yields
                        // an empty string, 0 or 0.00 rather than an exception.
                        hotelBriefInfoBean.HotelID = hotelInfoObject.optString("HotelID", "");
                        hotelBriefInfoBean.HotelType = hotelInfoObject.optString("HotelType", "");
                        hotelBriefInfoBean.Name = hotelInfoObject.optString("Name", "");
                        hotelBriefInfoBean.Address = hotelInfoObject.optString("Address", "");
                        hotelBriefInfoBean.HotelStarRate = hotelInfoObject.optInt("HotelStarRate", 0);
                        hotelBriefInfoBean.HotelStarRateName = hotelInfoObject.optString("HotelStarRateName", "");
                        hotelBriefInfoBean.ThumbPicURL = hotelInfoObject.optString("ThumbPicURL", "");
                        JSONArray faciltyArray = new JSONArray();
                        faciltyArray = hotelInfoObject.optJSONArray("Facilities");
                        // Facilities is only assigned here; with no facility array the bean keeps
                        // its own default.
                        if (faciltyArray != null && faciltyArray.length() > 0) {
                            hotelBriefInfoBean.Facilities = new ArrayList<>();
                            for (int j = 0; j < faciltyArray.length(); j++) {
                                JSONObject faciltyObject = faciltyArray.optJSONObject(j);
                                if (faciltyObject != null) {
                                    HotelFacilityBean facilityBean = new HotelFacilityBean();
                                    facilityBean.FacilityID = faciltyObject.optInt("FacilityID",  0);
                                    facilityBean.FacilityName = faciltyObject.optString("FacilityName", "");
                                    facilityBean.FacilityCode = faciltyObject.optString("FacilityCode", "");
                                    // Only IDs 1 to 14 are kept: a facility without FacilityID
                                    // defaults to 0 and is dropped, and so is ID 15.
                                    if(facilityBean.FacilityID >0 && facilityBean.FacilityID < 15 ){
                                        hotelBriefInfoBean.Facilities.add(facilityBean);
                                    }
                                }
                            }
                        }
                        hotelBriefInfoBean.LowestPrice = hotelInfoObject.optDouble("LowestPrice",  0.00);
                        hotelBriefInfoBean.City = hotelInfoObject.optString("City", "");
                        hotelBriefInfoBean.CityCode = hotelInfoObject.optString("CityCode", "");
                        hotelBriefInfoBean.Telephone = hotelInfoObject.optString("Telephone", "");
                        hotelBriefInfoBean.Category = hotelInfoObject.optInt("Category", 0);
                        hotelBriefInfoBean.PoiName = hotelInfoObject.optString("PoiName", "");
                        hotelBriefInfoBean.Distance = hotelInfoObject.optString("Distance", "");
                        hotelBriefInfoBean.HotelSource = hotelInfoObject.optInt("HotelSource", 0);
                        // Null entries in the hotel array are skipped, so the list can be shorter
                        // than the array.
                        hotelList.add(hotelBriefInfoBean);
                    }
                }
                map.put("Hotels", hotelList);
            }
            // Both keys are put whenever jsonData is non-null, even with no hotels; this PoiName
            // is the response's top-level value, separate from each hotel's PoiName.
            map.put("HasXieyiHotels", jsonData.optBoolean("HasXieyiHotels", false));
            String positionInfo = jsonData.optString("PoiName", "");
			map.put("PoiName", positionInfo);
        }
        sendSuccess(map);
    }

    /**
     * A response whose root is an array gets no sendSuccess call from here.
     */
    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
