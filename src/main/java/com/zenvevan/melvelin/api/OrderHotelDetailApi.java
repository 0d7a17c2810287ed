/*
 * Fetches one hotel order's detail with a token-authenticated GET and maps the response object
 * onto a single OrderHotelDetailBean that is passed to sendSuccess. Flat fields are read with
 * fallback defaults, while nested arrays for guests, contacts, value-added services, special
 * services and nightly rates each become lists, and the credit card object becomes a nested bean.
 * Nightly rate dates accept either a digits-only timestamp or a yyyy-MM-dd string, and approval
 * flow data comes from parserVettingFlows applied to the same response.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.HotelCreditCardInfoBean;
import com.zenvevan.melvelin.bean.HotelCustomerBean;
import com.zenvevan.melvelin.bean.HotelNightlyRatesBean;
import com.zenvevan.melvelin.bean.HotelValueAddBean;
import com.zenvevan.melvelin.bean.OrderHotelDetailBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderHotelDetailApi extends BaseApi {

    public OrderHotelDetailApi(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
        this.methodName = "orderHotelDetail";
        this.requestUrl = "http://appservice.example/OrderService/orders/hotel/detail";
        this.isHttpsRqeuest = false;
        this.isNeedToken = true;
        this.requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject response) throws JSONException {
        // Created before the null check, so a null response still yields a bean, with no field
        // assigned here, for sendSuccess.
        OrderHotelDetailBean bean = new OrderHotelDetailBean();
        if (response != null) {
            bean.OrderID = response.optString("OrderID", "");
            bean.OrderNO = response.optString("OrderNO", "");
            bean.ApplyUser = response.optString("ApplyUser", "");
            bean.ApplicationStatusDisplayName = response.optString("ApplicationStatusDisplayName", "");
            bean.HotelName = response.optString("HotelName", "");
            // optLong without a default gives 0 when the key is absent or not numeric; the same
            // holds for OrderDate and the value-added StartDate and EndDate.
            bean.CheckinDate = response.optLong("CheckinDate");
            bean.CheckoutDate = response.optLong("CheckoutDate");
            bean.DaysStay = response.optInt("DaysStay", 0);
            bean.PreservedRoomNum = response.optInt("PreservedRoomNum", 0);
            bean.PreservedRoomName = response.optString("PreservedRoomName", "");
            bean.TotalPrice = response.optDouble("TotalPrice", 0);
            bean.OrderDate = response.optLong("OrderDate");
            bean.OrderType = response.optInt("OrderType", 0);
            // The display name is read from the key "_OrderType", while the numeric code above
            // comes from "OrderType".
            bean.OrderTypeName = response.optString("_OrderType", "");
            bean.OrderStatus = response.optInt("OrderStatus", 0);
            bean.OrderStatusDisplayName = response.optString("OrderStatusDisplayName", "");
            bean.ApprovalStatus = response.optInt("ApprovalStatus", 0);
            bean.ApprovalStatusDisplayName = response.optString("ApprovalStatusDisplayName", "");
            JSONArray CustomerInfos = response.optJSONArray("CustomerInfos");
            // The list is assigned only when the array exists and is non-empty; otherwise
            // CustomerInfos is not set here, and the same pattern applies to ContactPerson,
            // AdditionalServices, SpecialServices and NightlyRates.
            if (CustomerInfos != null && CustomerInfos.length() > 0) {
                bean.CustomerInfos = new ArrayList<>();
                for (int i = 0; i < CustomerInfos.length(); i++) {
                    // Array entries that are not objects are skipped, so the list may hold fewer
                    // items than the array.
                    JSONObject job = CustomerInfos.optJSONObject(i);
                    if (job != null) {
                        HotelCustomerBean cBean = new HotelCustomerBean();
                        cBean.UID = job.optString("UID", "");
                        cBean.UserName = job.optString("UserName", "");
                        cBean.UserType = job.optString("UserType", "");
                        cBean.Sex = job.optInt("Sex", 0);
                        cBean.CredentialType = job.optInt("CredentialType", 0);
                        cBean.CredentialNO = job.optString("CredentialNO", "");
                        cBean.UserPhone = job.optString("UserPhone", "");
                        cBean.FirstPinYin = job.optString("FirstPinYin", "");
                        cBean.UserEmail = job.optString("UserEmail", "");
                        cBean.CostCenterID = job.optString("CostCenterID", "");
                        cBean.CostCenterName = job.optString("CostCenterName", "");
                        cBean.ActivityID = job.optString("ActivityID", "");
                        cBean.ActivityName = job.optString("ActivityName", "");
                        cBean.Dept = job.optString("Dept", "");
                        cBean.DeptName = job.optString("DeptName", "");
                        cBean.EmployeeNO = job.optString("EmployeeNO", "");
                        cBean.OrderLevel = job.optString("OrderLevel", "");
                        cBean.VettingTemplateID = job.optString("VettingTemplateID", "");
                        cBean.VettingName = job.optString("VettingName", "");
                        cBean.VettingUPID = job.optString("VettingUPID", "");
                        cBean.PositionName = job.optString("PositionName", "");
                        cBean.PositionID = job.optString("PositionID", "");
                        cBean.Nationality = job.optString("Nationality", "");
                        cBean.IsDeleted = job.optBoolean("IsDeleted", false);
                        bean.CustomerInfos.add(cBean);
                    }
                }
            }
            JSONArray ContactPerson = response.optJSONArray("ContactPerson");
            // Each contact carries its own SMS and email confirmation flags, both defaulting to
            // false when missing.
            if (ContactPerson != null && ContactPerson.length() > 0) {
                bean.ContactPerson = new ArrayList<>();
                for (int i = 0; i < ContactPerson.length(); i++) {
                    JSONObject job = ContactPerson.optJSONObject(i);
                    if (job != null) {
                        ContactBean cBean = new ContactBean();
                        cBean.RealName = job.optString("RealName", "");
                        cBean.PhoneNumber = job.optString("PhoneNumber", "");
                        cBean.Email = job.optString("Email", "");
                        cBean.NeedSMSConfirm = job.optBoolean("NeedSMSConfirm", false);
                        cBean.NeedEmailConfirm = job.optBoolean("NeedEmailConfirm", false);
                        bean.ContactPerson.add(cBean);
                    }
                }
            }
            bean.ArrivalTime = response.optString("ArrivalTime", "");
            JSONArray AdditionalServices = response.optJSONArray("AdditionalServices");
            // Value-added services keep both a base price and an extra price, each defaulting to 0
            // when absent.
            if (AdditionalServices != null && AdditionalServices.length() > 0) {
                bean.AdditionalServices = new ArrayList<>();
                for (int i = 0; i < AdditionalServices.length(); i++) {
                    JSONObject job = AdditionalServices.optJSONObject(i);
                    if (job != null) {
                        HotelValueAddBean vBean = new HotelValueAddBean();
                        vBean.ValueAddId = job.optString("ValueAddId", "");
                        vBean.Name = job.optString("Name", "");
                        vBean.TypeCode = job.optString("TypeCode", "");
                        vBean.Description = job.optString("Description", "");
                        vBean.IsInclude = job.optBoolean("IsInclude", false);
                        vBean.Amount = job.optInt("Amount", 0);
                        vBean.CurrencyCode = job.optString("CurrencyCode", "");
                        vBean.PriceOption = job.optString("PriceOption", "");
                        vBean.Price = job.optDouble("Price", 0);
                        vBean.IsExtAdd = job.optBoolean("IsExtAdd", false);
                        vBean.ExtOption = job.optString("ExtOption", "");
                        vBean.ExtPrice = job.optDouble("ExtPrice", 0);
                        vBean.StartDate = job.optLong("StartDate");
                        vBean.EndDate = job.optLong("EndDate");
                        vBean.WeekSet = job.optString("WeekSet", "");
                        bean.AdditionalServices.add(vBean);
                    }
                }
            }
            bean.AdditionalServicesMemo = response.optString("AdditionalServicesMemo", "");
            JSONObject CreditCardInfo = response.optJSONObject("CreditCardInfo");
            // The credit card bean exists only when the response contains a CreditCardInfo object,
            // and each of its fields falls back to an empty string.
            if (CreditCardInfo != null) {
                bean.CreditCardInfo = new HotelCreditCardInfoBean();
                bean.CreditCardInfo.CardNo = CreditCardInfo.optString("CardNo", "");
                bean.CreditCardInfo.OwnerName = CreditCardInfo.optString("OwnerName", "");
                bean.CreditCardInfo.ExpireDateMonth = CreditCardInfo.optString("ExpireDateMonth", "");
                bean.CreditCardInfo.ExpireDateYear = CreditCardInfo.optString("ExpireDateYear", "");
                bean.CreditCardInfo.CnV2 = CreditCardInfo.optString("CnV2", "");
                bean.CreditCardInfo.CredentialType = CreditCardInfo.optString("CredentialType", "");
                bean.CreditCardInfo.CredentialNO = CreditCardInfo.optString("CredentialNO", "");
            }
            bean.PayStatus = response.optInt("PayStatus", 0);
            bean.PayStatusDisplayName = response.optString("PayStatusDisplayName", "");
            bean.PayTypeName = response.optString("PayTypeName", "");
            JSONArray SpecialServices = response.optJSONArray("SpecialServices");
            if (SpecialServices != null && SpecialServices.length() > 0) {
                bean.SpecialServices = new ArrayList<>();
                for (int i = 0; i < SpecialServices.length(); i++) {
                    // Every entry is stored in its string form; non-object entries are not skipped
                    // here, unlike the other arrays.
                    bean.SpecialServices.add(SpecialServices.optString(i));
                }
            }
            bean.GuaranteeStatus = response.optInt("GuaranteeStatus", 0);
            // The guarantee status name comes from "_GuaranteeStatus", and the numeric status from
            // "GuaranteeStatus".
            bean.GuaranteeStatusName = response.optString("_GuaranteeStatus", "");
            bean.Rooms = response.optInt("Rooms", 0);
            JSONArray EveryDayNightPriceModel = response.optJSONArray("EveryDayNightPriceModel");
            if (EveryDayNightPriceModel != null && EveryDayNightPriceModel.length() > 0) {
                bean.NightlyRates = new ArrayList<>();
                for (int i = 0; i < EveryDayNightPriceModel.length(); i++) {
                    JSONObject job = EveryDayNightPriceModel.optJSONObject(i);
                    if (job != null) {
                        HotelNightlyRatesBean nBean = new HotelNightlyRatesBean();
                        String date = job.optString("Date", "");
                        // Date is either a numeric timestamp or a yyyy-MM-dd string
                        Pattern pattern = Pattern.compile("[0-9]+");
                        // matches() requires the whole string to be digits, so "1700000000000" is
                        // parsed directly as a long, while "-5", "12.5" or a yyyy-MM-dd string
                        // takes the else branch.
                        if (pattern.matcher(date).matches()) {
                            nBean.Date = Long.parseLong(date);
                        } else {
                            // An empty string becomes 0; any other non-digit text is converted by
                            // DateUtil.convertToLong with the yyyy-MM-dd pattern and the argument
                            // 1.
                            nBean.Date = StrUtil.isEmpty(date) ? 0 : DateUtil.convertToLong(date, "yyyy-MM-dd", 1);
                        }
                        nBean.Price = job.optDouble("Price", 0);
                        bean.NightlyRates.add(nBean);
                    }
                }
            }
            bean.BreadFast = response.optString("BreadFast", "");
            bean.ServicePrice = response.optDouble("ServicePrice", 0);
            bean.PrivilegePrice = response.optDouble("PrivilegePrice", 0);
            // Approval levels are taken from the whole response, not from a single nested key.
            bean.approvalLevelDto = parserVettingFlows(response);
        }
        // Always called once, with either the filled bean or the default one.
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray response) throws JSONException {

    }
}
