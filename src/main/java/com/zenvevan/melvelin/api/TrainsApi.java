/*
 * Queries trains with a tokened GET built from the caller's map and parses the object reply into a
 * TrainAllInfoBean with two lists. trainInfoList gets one TrainInfoBean per RouteList entry, with
 * its Cabins. filterList gets one TrainScreenBean per FilterList entry, with its code/name Values.
 * Each route's Price comes from the lowest-ranked cabin. The parser only adds to both lists, so a
 * new TrainAllInfoBean must already hold them, and a null reply sends the bean with nothing added.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.TrainAllInfoBean;
import com.zenvevan.melvelin.bean.TrainInfoBean;
import com.zenvevan.melvelin.bean.TrainScreenBean;
import com.zenvevan.melvelin.bean.TrainSeatClassBean;
import com.zenvevan.melvelin.bean.TrainValueBean;
import com.zenvevan.melvelin.calendar.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainsApi extends BaseApi {

    public TrainsApi(Map<String, Object> params) {
        requestParams = params;
        methodName = "trainList";
        requestUrl = "http://appservicev320.travel.example/TrainService/train";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        TrainAllInfoBean trainAllInfoBean = new TrainAllInfoBean();

        if (jsonData != null) {
            JSONArray trainRouteArray = jsonData.optJSONArray("RouteList");
            if (trainRouteArray != null &&
                    trainRouteArray.length() > 0) {
                for (int i = 0; i < trainRouteArray.length(); i++) {

                    // getJSONObject throws JSONException on a non-object element, so one bad route
                    // aborts the whole parse and sendSuccess is never reached. The same applies to
                    // cabins, filters and values below.
                    JSONObject jsonObject = trainRouteArray.getJSONObject(i);

                    TrainInfoBean trainInfoBean = new TrainInfoBean();

                    // optBoolean and optInt without a default give false and 0 when the key is
                    // absent, so these match the explicit defaults used on the other fields.
                    trainInfoBean.AccessByIDCard = jsonObject.optBoolean("AccessByIDCard");
                    //到达时间
                    String arrivalDateTimeStr = jsonObject.optString("ArrivalDateTime", "");
                    // Both timestamps are read as text and turned into long values by
                    // DateUtil.convertToLong. The pattern expects a zone offset such as +08:00 or
                    // Z after the seconds.
                    trainInfoBean.ArrivalDateTime = DateUtil.convertToLong(arrivalDateTimeStr, "yyyy-MM-dd'T'HH:mm:ssXXX", 2);
                    //到达天数
                    trainInfoBean.ArrivalDays = jsonObject.optInt("ArrivalDays");
                    //到达站编码
                    trainInfoBean.ArrivalStationCode = jsonObject.optString("ArrivalStationCode", "");
                    //到达站名
                    trainInfoBean.ArrivalStationName = jsonObject.optString("ArrivalStationName", "");
                    //到达时段
                    trainInfoBean.ArrTimePeriod = jsonObject.optInt("ArrTimePeriod", 0);
                    //出发站编码
                    trainInfoBean.DepartStationCode = jsonObject.optString("DepartStationCode", "");
                    //出发站名
                    trainInfoBean.DepartStationName = jsonObject.optString("DepartStationName", "");
                    //出发时间
                    String departureDateTimeStr = jsonObject.optString("DepartureDateTime", "");
                    trainInfoBean.DepartureDateTime = DateUtil.convertToLong(departureDateTimeStr, "yyyy-MM-dd'T'HH:mm:ssXXX", 2);
                    //时段
                    trainInfoBean.DepTimePeriod = jsonObject.optInt("DepTimePeriod", 0);
                    //终点站名
                    trainInfoBean.EndStationName = jsonObject.optString("EndStationName", "");
                    //是否过站类型
                    trainInfoBean.PassByType = jsonObject.optInt("PassByType", 0);
                    //始发到达时间
                    trainInfoBean.RunTime = jsonObject.optString("RunTime", "");
                    //始发到达时间分钟
                    trainInfoBean.RunTimeMinute = jsonObject.optString("RunTimeMinute", "");
                    //始发站名
                    trainInfoBean.StartStationName = jsonObject.optString("StartStationName", "");
                    //车次类别
                    trainInfoBean.TrainCategory = jsonObject.optString("TrainCategory", "");
                    //车次描述
                    trainInfoBean.TrainCategoryDes = jsonObject.optString("TrainCategoryDes", "");
                    //列车车次
                    trainInfoBean.TrainCode = jsonObject.optString("TrainCode", "");
                    //列车车次编码
                    trainInfoBean.TrainNo = jsonObject.optString("TrainNo", "");

                    // Every route gets a fresh Cabins list before its cabins are read, so a route
                    // with no cabins still carries an empty list rather than null.
                    trainInfoBean.Cabins = new ArrayList<TrainSeatClassBean>();

                    JSONArray CabinsArray = jsonObject.optJSONArray("Cabins");
                    if (CabinsArray != null &&
                            CabinsArray.length() > 0) {
                        for (int j = 0; j < CabinsArray.length(); j++) {

                            JSONObject itemObject = CabinsArray.getJSONObject(j);

                            TrainSeatClassBean trainSeatClassBean = new TrainSeatClassBean();
                            trainSeatClassBean.Count = itemObject.optInt("Count", 0);   //可预订舱位数
                            trainSeatClassBean.Price = itemObject.optDouble("Price", 0.0d);  //舱位价格
                            trainSeatClassBean.TypeCode = itemObject.optInt("TypeCode", 0);  //舱位类型编号
                            trainSeatClassBean.TypeName = itemObject.optString("TypeName", "");
                            trainInfoBean.Cabins.add(trainSeatClassBean);
                        }
                        // Collections.min needs TrainSeatClassBean to be Comparable and uses its
                        // compareTo. Price is copied from whichever cabin that ordering ranks
                        // lowest. For example, cabins priced 120.5 and 80.0 yield 80.0 only if
                        // compareTo orders by price. Without Cabins, Price keeps the bean's
                        // initial value.
                        trainInfoBean.Price = trainInfoBean.Cabins.size() > 0 ? Collections.min(trainInfoBean.Cabins).Price : 0.0d;
                    }
                    // Routes keep the server's order; nothing here sorts them.
                    trainAllInfoBean.trainInfoList.add(trainInfoBean);
                }
            }

            JSONArray FilterListArrray = jsonData.optJSONArray("FilterList");
            if (FilterListArrray != null &&
                    FilterListArrray.length() > 0) {
                for (int i = 0; i < FilterListArrray.length(); i++) {

                    JSONObject jsonObject = FilterListArrray.getJSONObject(i);

                    TrainScreenBean trainScreenBean = new TrainScreenBean();
                    trainScreenBean.Key = jsonObject.optString("Key", "");
                    // Values starts as a fresh list, so a filter with no Values arrives with an
                    // empty list rather than null.
                    trainScreenBean.Values = new ArrayList<TrainValueBean>();

                    JSONArray valuesArray = jsonObject.optJSONArray("Values");
                    if (valuesArray != null &&
                            valuesArray.length() > 0) {
                        for (int j = 0; j < valuesArray.length(); j++) {
                            JSONObject itemObject = valuesArray.getJSONObject(j);

                            TrainValueBean trainValueBean = new TrainValueBean();
                            trainValueBean.Code = itemObject.optString("Code", "");
                            trainValueBean.Name = itemObject.optString("Name", "");
                            trainScreenBean.Values.add(trainValueBean);
                        }
                    }
                    // Filters keep the server's order. The Key is stored as given, with an empty
                    // string when it is missing.
                    trainAllInfoBean.filterList.add(trainScreenBean);
                }
            }
        }
        // The bean is sent even when RouteList and FilterList are both absent, so an empty result
        // shows only as empty lists.
        sendSuccess(trainAllInfoBean);
    }


    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }

}
