/*
 * Fetches one hotel order's approval details with a GET request and turns the JSON reply into an
 * OrderHotelDetailBean. The constructor fills request settings inherited from BaseApi, and
 * doParserObject does all the parsing. It first copies flat order, hotel, payment and guarantee
 * fields. It then builds lists for customers, contacts, value-added services, special services and
 * nightly rates, plus an optional credit card object. Finally it attaches approval-flow data from
 * parserVettingFlows and checks whether the logged-in user may act on the current step.
 * doParserArray has an empty body.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ApprovalPersonBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.HotelCreditCardInfoBean;
import com.zenvevan.melvelin.bean.HotelCustomerBean;
import com.zenvevan.melvelin.bean.HotelNightlyRatesBean;
import com.zenvevan.melvelin.bean.HotelValueAddBean;
import com.zenvevan.melvelin.bean.OrderHotelDetailBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalHotelDetailApi extends BaseApi {

    /**
     * The caller's map is stored by reference, not copied, so later changes the caller makes to it
     * are seen by this object. The remaining assignments set the inherited method name, endpoint,
     * protocol flag, token requirement and HTTP verb for this request.
     */
    public ApprovalHotelDetailApi(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
        methodName = "approvalHotelDetail";
        requestUrl = "http://appservice.example/ApprovalService/hotels/order";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        OrderHotelDetailBean orderHotelDetailBean = new OrderHotelDetailBean();

        if (jsonData != null) {
            // Every string field uses an empty-string fallback, so a missing key gives "" instead
            // of null and the bean's text fields can be used without null checks.
            orderHotelDetailBean.OrderID = jsonData.optString("OrderID", "");
            orderHotelDetailBean.OrderNO = jsonData.optString("OrderNO", "");
            orderHotelDetailBean.ApplyUser = jsonData.optString("ApplyUser", "");
            orderHotelDetailBean.ApplicationStatusDisplayName = jsonData.optString("ApplicationStatusDisplayName", "");
            //////////////////////---酒店信息---///////////////////////////////////////////////////////////////////
            orderHotelDetailBean.HotelName = jsonData.optString("HotelName", "");
            // Dates are read as long numbers, and 0 marks a missing value. A value that cannot be
            // read as a number also falls back to 0, so 0 here means "unknown" and not a real
            // time.
            orderHotelDetailBean.CheckinDate = jsonData.optLong("CheckinDate", 0);
            orderHotelDetailBean.CheckoutDate = jsonData.optLong("CheckoutDate", 0);
            orderHotelDetailBean.DaysStay = jsonData.optInt("DaysStay", 0);
            orderHotelDetailBean.PreservedRoomNum = jsonData.optInt("PreservedRoomNum", 0);
            orderHotelDetailBean.PreservedRoomName = jsonData.optString("PreservedRoomName", "");
            // A missing total price becomes 0.0, which looks the same as a real zero amount.
            orderHotelDetailBean.TotalPrice = jsonData.optDouble("TotalPrice", 0);
            //////////////////////---订单信息---///////////////////////////////////////////////////////////////////
            orderHotelDetailBean.OrderDate = jsonData.optLong("OrderDate", 0);
            orderHotelDetailBean.OrderType = jsonData.optInt("OrderType", 0);
            // The display text is read from the key "_OrderType", not "OrderTypeName", while the
            // numeric code comes from "OrderType".
            orderHotelDetailBean.OrderTypeName = jsonData.optString("_OrderType", "");
            orderHotelDetailBean.OrderStatus = jsonData.optInt("OrderStatus", 0);
            orderHotelDetailBean.OrderStatusDisplayName = jsonData.optString("OrderStatusDisplayName", "");
            // optInt without a fallback still returns 0 for a missing key, the same as the other
            // status fields.
            orderHotelDetailBean.ApprovalStatus = jsonData.optInt("ApprovalStatus");
            orderHotelDetailBean.ApprovalStatusDisplayName = jsonData.optString("ApprovalStatusDisplayName", "");

            // //////////////////////---入住客人信息---///////////////////////////////////////////////////////////////////

            JSONArray hotelCustomerList = jsonData.optJSONArray("CustomerInfos");
            // The list is created only when the array exists and has at least one element. For an
            // absent or empty array, CustomerInfos keeps the bean's default instead of becoming an
            // empty list, and the other list fields below follow the same rule.
            if (hotelCustomerList != null && hotelCustomerList.length() > 0) {
                orderHotelDetailBean.CustomerInfos = new ArrayList<HotelCustomerBean>();
                for (int i = 0; i < hotelCustomerList.length(); i++) {
                    JSONObject customerJsonObject = hotelCustomerList.optJSONObject(i);
                    // Elements that are not JSON objects are skipped, so a three-element array
                    // holding one string gives a list of two customers.
                    if (customerJsonObject != null) {
                        HotelCustomerBean hotelCustomerBean = new HotelCustomerBean();
                        hotelCustomerBean.UID = customerJsonObject.optString("UID", "");
                        hotelCustomerBean.UserName = customerJsonObject.optString("UserName", "");
                        hotelCustomerBean.UserType = customerJsonObject.optString("UserType", "");
                        hotelCustomerBean.Sex = customerJsonObject.optInt("Sex", 0);

                        hotelCustomerBean.CredentialType = customerJsonObject.optInt("CredentialType", 0);
                        hotelCustomerBean.CredentialNO = customerJsonObject.optString("CredentialNO", "");
                        hotelCustomerBean.UserPhone = customerJsonObject.optString("UserPhone", "");
                        hotelCustomerBean.FirstPinYin = customerJsonObject.optString("FirstPinYin", "");
                        hotelCustomerBean.UserEmail = customerJsonObject.optString("UserEmail", "");

                        hotelCustomerBean.CostCenterID = customerJsonObject.optString("CostCenterID", "");
                        hotelCustomerBean.CostCenterName = customerJsonObject.optString("CostCenterName", "");
                        hotelCustomerBean.ActivityID = customerJsonObject.optString("ActivityID", "");
                        hotelCustomerBean.ActivityName = customerJsonObject.optString("ActivityName", "");
                        hotelCustomerBean.Dept = customerJsonObject.optString("Dept", "");
                        hotelCustomerBean.DeptName = customerJsonObject.optString("DeptName", "");
                        hotelCustomerBean.EmployeeNO = customerJsonObject.optString("EmployeeNO", "");
                        hotelCustomerBean.OrderLevel = customerJsonObject.optString("OrderLevel", "");
                        hotelCustomerBean.VettingTemplateID = customerJsonObject.optString("VettingTemplateID", "");
                        hotelCustomerBean.VettingName = customerJsonObject.optString("VettingName", "");
                        hotelCustomerBean.VettingUPID = customerJsonObject.optString("VettingUPID", "");
                        hotelCustomerBean.PositionName = customerJsonObject.optString("PositionName", "");
                        hotelCustomerBean.PositionID = customerJsonObject.optString("PositionID", "");
                        hotelCustomerBean.Nationality = customerJsonObject.optString("Nationality", "");
                        // Customers flagged as deleted are still added; the flag is only copied
                        // into the bean for later code to use.
                        hotelCustomerBean.IsDeleted = customerJsonObject.optBoolean("IsDeleted", false);
                        orderHotelDetailBean.CustomerInfos.add(hotelCustomerBean);
                    }
                }
            }


            // //////////////////////---联系人信息---///////////////////////////////////////////////////////////////////

            JSONArray contactPersonListJArray = jsonData.optJSONArray("ContactPerson");
            if (contactPersonListJArray != null && contactPersonListJArray.length() > 0) {
                orderHotelDetailBean.ContactPerson = new ArrayList<ContactBean>();
                for (int i = 0; i < contactPersonListJArray.length(); i++) {
                    JSONObject contactBeanJObject = contactPersonListJArray.optJSONObject(i);
                    if (contactBeanJObject != null) {
                        ContactBean contactbean = new ContactBean();
                        contactbean.RealName = contactBeanJObject.optString("RealName", "");
                        contactbean.PhoneNumber = contactBeanJObject.optString("PhoneNumber", "");
                        contactbean.Email = contactBeanJObject.optString("Email", "");
                        // Both confirmation flags default to false when absent, so a missing flag
                        // means no confirmation is requested.
                        contactbean.NeedSMSConfirm = contactBeanJObject.optBoolean("NeedSMSConfirm", false);
                        contactbean.NeedEmailConfirm = contactBeanJObject.optBoolean("NeedEmailConfirm", false);
                        orderHotelDetailBean.ContactPerson.add(contactbean);
                    }
                }
            }
            // //////////////////////---特殊需要信息---///////////////////////////////////////////////////////////////////
            orderHotelDetailBean.ArrivalTime = jsonData.optString("ArrivalTime", "");

            // //////////////////////---增值服务信息---///////////////////////////////////////////////////////////////////
            JSONArray additionalServicesJArray = jsonData.optJSONArray("AdditionalServices");
            if (additionalServicesJArray != null && additionalServicesJArray.length() > 0) {
                orderHotelDetailBean.AdditionalServices = new ArrayList<HotelValueAddBean>();
                for (int k = 0; k < additionalServicesJArray.length(); k++) {
                    JSONObject additionalServicesJObject = additionalServicesJArray.optJSONObject(k);
                    if (additionalServicesJObject != null) {
                        HotelValueAddBean ServicePriceDtoBean = new HotelValueAddBean();

                        ServicePriceDtoBean.ValueAddId = additionalServicesJObject.optString("ValueAddId", "");
                        ServicePriceDtoBean.Name = additionalServicesJObject.optString("Name", "");
                        ServicePriceDtoBean.TypeCode = additionalServicesJObject.optString("TypeCode", "");
                        ServicePriceDtoBean.Description = additionalServicesJObject.optString("Description", "");
                        ServicePriceDtoBean.IsInclude = additionalServicesJObject.optBoolean("IsInclude", false);
                        // Amount is read as an int, so a fractional value such as 2.5 is cut down
                        // to 2.
                        ServicePriceDtoBean.Amount = additionalServicesJObject.optInt("Amount", 0);
                        ServicePriceDtoBean.CurrencyCode = additionalServicesJObject.optString("CurrencyCode", "");
                        ServicePriceDtoBean.PriceOption = additionalServicesJObject.optString("PriceOption", "");
                        ServicePriceDtoBean.Price = additionalServicesJObject.optDouble("Price", 0);
                        ServicePriceDtoBean.IsExtAdd = additionalServicesJObject.optBoolean("IsExtAdd", false);
                        ServicePriceDtoBean.ExtOption = additionalServicesJObject.optString("ExtOption", "");
                        ServicePriceDtoBean.ExtPrice = additionalServicesJObject.optDouble("ExtPrice", 0);
                        // StartDate and EndDate follow the same long-with-0-fallback rule as the
                        // order dates.
                        ServicePriceDtoBean.StartDate = additionalServicesJObject.optLong("StartDate", 0);
                        ServicePriceDtoBean.EndDate = additionalServicesJObject.optLong("EndDate", 0);
                        ServicePriceDtoBean.WeekSet = additionalServicesJObject.optString("WeekSet", "");
                        orderHotelDetailBean.AdditionalServices.add(ServicePriceDtoBean);
                    }
                }
            }
            // The memo is read whether or not any service entries were parsed.
            orderHotelDetailBean.AdditionalServicesMemo = jsonData.optString("AdditionalServicesMemo", "");

            // //////////////////////---信用卡信息---///////////////////////////////////////////////////////////////////
            JSONObject creditCardInfosJsonObj = jsonData.optJSONObject("CreditCardInfo");
            // CreditCardInfo is built only when the reply holds a JSON object under this key;
            // otherwise the field keeps the bean's default.
            if (creditCardInfosJsonObj != null) {
                orderHotelDetailBean.CreditCardInfo = new HotelCreditCardInfoBean();
                orderHotelDetailBean.CreditCardInfo.CardNo = creditCardInfosJsonObj.optString("CardNo", "");
                orderHotelDetailBean.CreditCardInfo.OwnerName = creditCardInfosJsonObj.optString("OwnerName", "");
                orderHotelDetailBean.CreditCardInfo.ExpireDateMonth = creditCardInfosJsonObj.optString("ExpireDateMonth", "");
                orderHotelDetailBean.CreditCardInfo.ExpireDateYear = creditCardInfosJsonObj.optString("ExpireDateYear", "");
                // All card fields, including CnV2 and CredentialType, are kept as strings exactly
                // as received.
                orderHotelDetailBean.CreditCardInfo.CnV2 = creditCardInfosJsonObj.optString("CnV2", "");
                orderHotelDetailBean.CreditCardInfo.CredentialType = creditCardInfosJsonObj.optString("CredentialType", "");
                orderHotelDetailBean.CreditCardInfo.CredentialNO = creditCardInfosJsonObj.optString("CredentialNO", "");
            }
            // Pay status code, its display name and the pay type name are copied independently, so
            // any of them may be missing while the others are present.
            orderHotelDetailBean.PayStatus = jsonData.optInt("PayStatus", 0);
            orderHotelDetailBean.PayStatusDisplayName = jsonData.optString("PayStatusDisplayName", "");
            orderHotelDetailBean.PayTypeName = jsonData.optString("PayTypeName", "");
            // ///////////////////////---//---特殊服务信息---///////////////////////////////////////////////////////////////////
            JSONArray optJSONArray = jsonData.optJSONArray("SpecialServices");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                orderHotelDetailBean.SpecialServices = new ArrayList<String>();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Each element is taken as text through optString, so a numeric element such
                    // as 5 is stored as "5".
                    orderHotelDetailBean.SpecialServices.add(optJSONArray.optString(i));
                }
            }

            // //////////////////////---担保信息---///////////////////////////////////////////////////////////////////
            orderHotelDetailBean.GuaranteeStatus = jsonData.optInt("GuaranteeStatus", 0);
            // As with the order type, the guarantee display name comes from an underscore-prefixed
            // key, "_GuaranteeStatus".
            orderHotelDetailBean.GuaranteeStatusName = jsonData.optString("_GuaranteeStatus", "");
            // //////////////////////---房间数---///////////////////////////////////////////////////////////////////
            orderHotelDetailBean.Rooms = jsonData.optInt("Rooms", 0);

            // //////////////////////---每日房价---///////////////////////////////////////////////////////////////////
            JSONArray nightlyRateslist = jsonData.optJSONArray("EveryDayNightPriceModel");
            if (nightlyRateslist != null && nightlyRateslist.length() > 0) {
                orderHotelDetailBean.NightlyRates = new ArrayList<HotelNightlyRatesBean>();
                for (int i = 0; i < nightlyRateslist.length(); i++) {
                    JSONObject nightlyRatesObject = nightlyRateslist.optJSONObject(i);
                    if (nightlyRatesObject != null) {
                        HotelNightlyRatesBean ratesBean = new HotelNightlyRatesBean();

                        // The fallback "0" makes a missing Date match the digit pattern below, so
                        // it parses to 0L.
                        String date = nightlyRatesObject.optString("Date", "0");
                        Pattern pattern = Pattern.compile("[0-9]+");
                        // matches() needs the whole string to be digits. "12345" becomes 12345L,
                        // while "-5", " 12" or a dashed date text take the else branch. A digit
                        // string too long for a long makes parseLong throw NumberFormatException,
                        // which leaves this method unchecked.
                        if (pattern.matcher(date).matches()) {
                            ratesBean.Date = Long.parseLong(date);
                        } else {
                            // An empty string fails the digit pattern, since it has no digit, and
                            // lands here, where StrUtil.isEmpty maps it to 0. Any other text is
                            // parsed by DateUtil.convertToLong with the "yyyy-MM-dd" layout.
                            ratesBean.Date = StrUtil.isEmpty(date) ? 0 : DateUtil.convertToLong(date, "yyyy-MM-dd", 1);
                        }
                        // Each nightly price is stored next to its date in the order the reply
                        // lists them; the list is not sorted or checked against DaysStay.
                        ratesBean.Price = nightlyRatesObject.optDouble("Price", 0);
                        orderHotelDetailBean.NightlyRates.add(ratesBean);
                    }
                }
            }


            //用于显示的一些字段
            orderHotelDetailBean.BreadFast = jsonData.optString("BreadFast", "");
            // Service and privilege prices default to 0.0 and are stored apart from TotalPrice;
            // nothing here adds them together.
            orderHotelDetailBean.ServicePrice = jsonData.optDouble("ServicePrice", 0);
            orderHotelDetailBean.PrivilegePrice = jsonData.optDouble("PrivilegePrice", 0);

            //审批信息
            orderHotelDetailBean.approvalLevelDto = parserVettingFlows(jsonData);
            if (orderHotelDetailBean.approvalLevelDto != null) {
                // The logged-in user's UID is compared against each approval step to decide
                // whether this user may approve now.
                String UID = HSAppliction.getLoginResult().UID;
                // The first step that is in progress and assigned to this user wins, and break
                // stops the search. If no step matches, canVetting, InstanceID and TemplateNodeID
                // keep their defaults.
                for (ApprovalPersonBean personBean : orderHotelDetailBean.approvalLevelDto.personPersons) {
                    // The in-progress state is detected by exact equality with the literal status
                    // text. equals is called on NodeInfoStatus, so every step's status must be
                    // non-null here.
                    if (personBean.NodeInfoStatus.equals("进行中")) {
                        // The user qualifies as either the main processor or the standby
                        // processor, compared with StrUtil.ignoreCaseEquals.
                        if (StrUtil.ignoreCaseEquals(personBean.ProcessPerson, UID) || StrUtil.ignoreCaseEquals(personBean.ProcessPerson_Standby, UID)) {
                            orderHotelDetailBean.canVetting = true;
                            orderHotelDetailBean.InstanceID = personBean.InstanceID;
                            orderHotelDetailBean.TemplateNodeID = personBean.TemplateNodeID;
                            break;
                        }
                    }
                }
            }
        }


        // The bean is delivered through the inherited sendSuccess on every path through this
        // method, including the null-input case.
        sendSuccess(orderHotelDetailBean);
    }

    /**
     * Replies shaped as a top-level JSON array get no handling here: nothing is parsed and
     * sendSuccess is not called.
     */
    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {
    }

}
