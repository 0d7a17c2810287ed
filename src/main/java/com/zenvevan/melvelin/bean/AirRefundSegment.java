/*
 * Holds one flight segment of an order for the refund and change screens, filled from a JSON
 * object by the second constructor. Each key is read with a typed opt call that falls back to an
 * empty string, 0 or false, so a missing or mistyped key does not throw. The nested RuleInfo
 * object, when present, fills an attached RefundPolicyBean with the change, refund, transfer,
 * baggage and other rules. The no-arg constructor leaves every field at Java defaults, including a
 * null policy bean.
 */
package com.zenvevan.melvelin.bean;

import org.json.JSONObject;

/**
 * 航段实体类 <br/>
 */

public class AirRefundSegment {
    public String ID;
    public String PnrID;
    public String DepartCityName;
    public String DepartCityCode;
    public String DepartAirportCode;
    public String DepartAirportName;
    public String DepartTerminal;
    public String ArrivalCityName;
    public String ArrivalCityCode;
    public String ArrivalAirportCode;
    public String ArrivalAirportName;
    public String ArrivalTerminal;
    public long DepartDate;
    public long ArrivalDate;
    public String Plane;
    public String FlightNo;
    public String AirLineName;
    public String AirLineCode;
    public String AirLineLogoUrl;
    public double SalePrice;
    public double AirportTax;
    public double FuelOilTax;
    public String Cabin;//座位类
    public String Rule;
    public int Order;
    public int AddDays;
    public boolean CanRefund;//是否可以进行退票操作
    public boolean CanChange;//是否可以进行改期操作
    public String Meal;
    /**
     * Not read from JSON by either constructor; it starts false and is only changed by callers.
     */
    public boolean isSelect;//是否选中
    public RefundPolicyBean refundPolicyBean;//进退改签规则（bean）

    public AirRefundSegment() {
    }

    public AirRefundSegment(JSONObject segmentObj) {
        // With a null JSON object nothing is assigned, so strings and refundPolicyBean stay null
        // rather than empty, just as after the no-arg constructor.
        if (segmentObj != null) {
            //标准字段
            ID = segmentObj.optString("ID", "");
            PnrID = segmentObj.optString("PnrID", "");
            DepartCityName = segmentObj.optString("DepartCityName", "");
            DepartCityCode = segmentObj.optString("DepartCityCode", "");
            DepartAirportCode = segmentObj.optString("DepartAirportCode", "");
            DepartAirportName = segmentObj.optString("DepartAirportName", "");
            DepartTerminal = segmentObj.optString("DepartTerminal", "");
            ArrivalCityName = segmentObj.optString("ArrivalCityName", "");
            ArrivalCityCode = segmentObj.optString("ArrivalCityCode", "");
            ArrivalAirportCode = segmentObj.optString("ArrivalAirportCode", "");
            ArrivalAirportName = segmentObj.optString("ArrivalAirportName", "");
            ArrivalTerminal = segmentObj.optString("ArrivalTerminal", "");
            // Both dates are read as longs and become 0 when the key is absent or not numeric.
            DepartDate = segmentObj.optLong("DepartDate", 0);
            ArrivalDate = segmentObj.optLong("ArrivalDate", 0);
            Plane = segmentObj.optString("Plane", "");
            FlightNo = segmentObj.optString("FlightNo", "");
            AirLineName = segmentObj.optString("AirLineName", "");
            AirLineCode = segmentObj.optString("AirLineCode", "");
            AirLineLogoUrl = segmentObj.optString("AirLineLogoUrl", "");
            SalePrice = segmentObj.optDouble("SalePrice", 0);
            AirportTax = segmentObj.optDouble("AirportTax", 0);
            FuelOilTax = segmentObj.optDouble("FuelOilTax", 0);
            Cabin = segmentObj.optString("Cabin", "");
            Rule = segmentObj.optString("Rule", "");
            Order = segmentObj.optInt("Order", 0);
            AddDays = segmentObj.optInt("AddDays", 0);
            CanRefund = segmentObj.optBoolean("CanRefund", false);
            CanChange = segmentObj.optBoolean("CanChange", false);
            Meal = segmentObj.optString("Meal", "");
            //进退改签规则模型
            refundPolicyBean = new RefundPolicyBean();
            JSONObject ruleModelObject = segmentObj.optJSONObject("RuleInfo");
            if (ruleModelObject != null) {
                // Only ChangePolicy falls back to a fixed notice text; the other rule fields fall
                // back to an empty string.
                refundPolicyBean.ChangePolicy = ruleModelObject.optString("ChangePolicy", "根据相应航空公司客票规定（NFD）收取。");						//改期条款
                refundPolicyBean.RefundPolicy = ruleModelObject.optString("RefundPolicy", "");						//退票条款
                refundPolicyBean.TransPolicy = ruleModelObject.optString("TransPolicy", "");						//签转条款
                refundPolicyBean.LuggageRule = ruleModelObject.optString("LuggageRule", "");						//行李额度
                // OtherRule is filled from the JSON key BookRule, not from a key named OtherRule.
                refundPolicyBean.OtherRule = ruleModelObject.optString("BookRule", "");						//其他规则
            }
        }
    }
}
