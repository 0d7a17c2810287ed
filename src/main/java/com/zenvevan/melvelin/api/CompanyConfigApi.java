/*
 * Loads company booking configuration with a GET request and turns the single response object into
 * a CompanyConfigBean for sendSuccess. Parsing first stores the server's timestamp in SPUtil. It
 * then copies display and required flags, insurance products, cost centers, undercover options,
 * activities, reason codes, travel reasons, approver lists for flights, hotels and trains, notice
 * texts, delivery settings and notification switches. Missing keys fall back to per-field
 * defaults, mostly false, 0 or an empty string. Some list fields are created only when their array
 * has entries. doParserArray is empty, so only object responses are used.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.CompanyConfigBean;
import com.zenvevan.melvelin.bean.CostCenterBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.ReasonCodeBean;
import com.zenvevan.melvelin.bean.UndercoverBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyConfigApi extends BaseApi {

    /**
     * The caller's map itself becomes requestParams, not a copy, so any later change the caller
     * makes to that map affects this request object.
     */
    public CompanyConfigApi(Map<String, Object> params) {
        requestParams = params;

        methodName = "companyConfig";
        requestUrl = "http://appservice.example/SyncService/companyConfig";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";
    }

    @Override
    public void doParserObject(JSONObject jsonData) throws JSONException {
        // The bean is passed to sendSuccess even when jsonData is null, and then holds only what
        // its own constructor sets.
        CompanyConfigBean bean = new CompanyConfigBean();

        if (jsonData != null) {
            // ServerDateTime is saved under CompanyConfigSyncDate before anything else is parsed.
            // A missing value stores 0.
            Long date = jsonData.optLong("ServerDateTime", 0);
            SPUtil.put("CompanyConfigSyncDate", date);//保存同步日期

            bean.IsDeptDisplay = jsonData.optBoolean("IsDeptDisplay", false);
            bean.IsDeptMandatory = jsonData.optBoolean("IsDeptMandatory", false);
            bean.IsCostCenterDisplay = jsonData.optBoolean("IsCostCenterDisplay", false);
            bean.IsCostCenterMandatory = jsonData.optBoolean("IsCostCenterMandatory", false);
            bean.IsActivityDisplay = jsonData.optBoolean("IsActivityDisplay", false);
            bean.IsActivityMandatory = jsonData.optBoolean("IsActivityMandatory", false);
            bean.PurposeIsVisible = jsonData.optBoolean("PurposeIsVisible", false);
            bean.PurposeIsRequired = jsonData.optBoolean("PurposeIsRequired", false);
            bean.IsDisplayUndercover = jsonData.optBoolean("IsDisplayUndercover", false);
            bean.IsRequireUndercover = jsonData.optBoolean("IsRequireUndercover", false);
            bean.DisplayAuthorizationCode = jsonData.optBoolean("DisplayAuthorizationCode", false);
            bean.RequiredAuthorizationCode = jsonData.optBoolean("RequiredAuthorizationCode", false);
            bean.EnableSharedFlight = jsonData.optBoolean("EnableSharedFlight", false);
            bean.EnableEditDepartment = jsonData.optBoolean("EnableEditDepartment", false);
            // EnableEditCostCenter defaults to true when absent, unlike the false default of the
            // flags around it.
            bean.EnableEditCostCenter = jsonData.optBoolean("EnableEditCostCenter", true);
            bean.EnableEditUndercover = jsonData.optBoolean("EnableEditUndercover", false);
            //国内意外险
            bean.BindAccidentInsurance = jsonData.optString("BindAccidentInsurance", "");
            // Each domestic product maps ClientShowName to AssuranceName, SalePrice to Price and
            // Id to InsuranceNumber. Items are appended to the bean's existing Assurance list in
            // array order, and no new list is created here.
            JSONArray assuranceArray = jsonData.optJSONArray("Assurance");
            if (assuranceArray != null && assuranceArray.length() > 0) {
                for (int i = 0; i < assuranceArray.length(); i++) {
                    JSONObject assuranceObject = assuranceArray.optJSONObject(i);
                    AssuranceBoughtBean assuranceBean = new AssuranceBoughtBean();
                    assuranceBean.AssuranceName = assuranceObject.optString("ClientShowName", "");
                    assuranceBean.InsuranceType = assuranceObject.optInt("InsuranceType", 0);
                    assuranceBean.Price = assuranceObject.optDouble("SalePrice", 0);
                    assuranceBean.InsuranceNumber = assuranceObject.optInt("Id", 0);
                    assuranceBean.Purchased = 0;// 0未购买
                    bean.Assurance.add(assuranceBean);
                }
            }

            //国际意外险
            bean.IntBindAccidentInsurance = jsonData.optString("IntBindAccidentInsurance", "");
            // The international products use the same field mapping as the domestic ones but go
            // into IntAssurance, with their own bound-insurance string read just above.
            JSONArray intassuranceArray = jsonData.optJSONArray("IntAssurance");
            if (intassuranceArray != null && intassuranceArray.length() > 0) {
                for (int i = 0; i < intassuranceArray.length(); i++) {
                    JSONObject intassuranceObject = intassuranceArray.optJSONObject(i);
                    AssuranceBoughtBean assuranceBean = new AssuranceBoughtBean();
                    assuranceBean.AssuranceName = intassuranceObject.optString("ClientShowName", "");
                    assuranceBean.InsuranceType = intassuranceObject.optInt("InsuranceType", 0);
                    assuranceBean.Price = intassuranceObject.optDouble("SalePrice", 0);
                    assuranceBean.InsuranceNumber = intassuranceObject.optInt("Id", 0);
                    assuranceBean.Purchased = 0;// 0未购买
                    bean.IntAssurance.add(assuranceBean);
                }
            }

            // Cost centers keep only CostCenterID and Name and are appended to the bean's existing
            // CostCenter list.
            JSONArray costCenterArray = jsonData.optJSONArray("CostCenter");
            if (costCenterArray != null && costCenterArray.length() > 0) {
                for (int i = 0; i < costCenterArray.length(); i++) {
                    JSONObject costCenterObject = costCenterArray.optJSONObject(i);

                    CostCenterBean costCenterBean = new CostCenterBean();
                    costCenterBean.CostCenterID = costCenterObject.optString("CostCenterID", "");
                    costCenterBean.Name = costCenterObject.optString("Name", "");
                    bean.CostCenter.add(costCenterBean);
                }
            }

            // UndercoverList is always replaced with a new list, so it is empty but not null when
            // the key is absent. Customizations and the approver lists below are created only when
            // their arrays have entries.
            bean.UndercoverList = new ArrayList<>();
            JSONArray undercoverArray = jsonData.optJSONArray("UndercoverList");
            if (undercoverArray != null && undercoverArray.length() > 0) {
                for (int i = 0; i < undercoverArray.length(); i++) {
                    JSONObject undercoverObject = undercoverArray.optJSONObject(i);
                    UndercoverBean undercoverBean = new UndercoverBean();
                    undercoverBean.id = undercoverObject.optString("id", "");
                    undercoverBean.text = undercoverObject.optString("text", "");
                    bean.UndercoverList.add(undercoverBean);
                }
            }

            // The Activities key fills Customizations. When it is absent or empty, Customizations
            // keeps whatever value the bean already had.
            JSONArray activities = jsonData.optJSONArray("Activities");
            if (activities != null && activities.length() > 0) {
                bean.Customizations = new ArrayList<>();
                for (int i = 0; i < activities.length(); i++) {
                    JSONObject activitieObject = activities.optJSONObject(i);
                    CustomizationBean customizationBean = new CustomizationBean();
                    customizationBean.ID = activitieObject.optString("ID", "");
                    customizationBean.Code = activitieObject.optString("Code", "");
                    //机票审批
                    customizationBean.NeedVetting = activitieObject.optBoolean("NeedVetting", false);
                    // TemplateID and HotelTemplateID fall back to 0 when absent, alongside the
                    // flight and hotel vetting flags of each activity.
                    customizationBean.TemplateID = activitieObject.optInt("TemplateID", 0);
                    //酒店审批
                    customizationBean.NeedHotelVetting = activitieObject.optBoolean("NeedHotelVetting", false);
                    customizationBean.HotelTemplateID = activitieObject.optInt("HotelTemplateID", 0);
                    bean.Customizations.add(customizationBean);
                }
            }

            bean.CheapestFlightRange = jsonData.optInt("CheapestFlightRange", 0);

            // All reason entries are grouped into exactly two beans built here, one for
            // ReasonCodeBean(1) and one for ReasonCodeBean(2).
            JSONArray reasonCode = jsonData.optJSONArray("ReasonCode");
            if (reasonCode != null && reasonCode.length() > 0) {
                ReasonCodeBean lowPriceCode = new ReasonCodeBean(1);
                ReasonCodeBean lowCabinCode = new ReasonCodeBean(2);
                for (int i = 0; i < reasonCode.length(); i++) {
                    JSONObject reasonObject = reasonCode.optJSONObject(i);

                    int reasonCodeType = reasonObject.optInt("ReasonCodeType", 0);//1为最低价，其余为低舱位
                    String reasonCodeTypeDescription = reasonObject.optString("ReasonCodeTypeDescription", "");//原因标签
                    String reasonDescription = reasonObject.optString("ReasonDescription", "");//原因描述
                    // Any type other than 1 goes to lowCabinCode, including a missing type read as
                    // 0. Each entry overwrites its bean's label, so the last entry of a group sets
                    // it. For example, two type-1 entries labelled P and Q leave label Q, with
                    // both descriptions listed in order.
                    if (reasonCodeType == 1) {
                        lowPriceCode.ReasonCodeTypeDescription = reasonCodeTypeDescription;
                        lowPriceCode.ReasonCodeList.add(reasonDescription);
                    } else {
                        lowCabinCode.ReasonCodeTypeDescription = reasonCodeTypeDescription;
                        lowCabinCode.ReasonCodeList.add(reasonDescription);
                    }
                }

                // Both beans are added whenever the array is non-empty, lowest-price first, so one
                // of them may carry an empty ReasonCodeList.
                bean.ReasonCode.add(lowPriceCode);
                bean.ReasonCode.add(lowCabinCode);
            }

            JSONArray travelReason = jsonData.optJSONArray("TravelReason");
            if (travelReason != null && travelReason.length() > 0) {
                for (int i = 0; i < travelReason.length(); i++) {
                    // Travel reasons are copied by index as strings and appended to the bean's
                    // existing TravelReason list.
                    bean.TravelReason.add(travelReason.optString(i));
                }
            }

            bean.MustBeLowestPrice = jsonData.optBoolean("MustBeLowestPrice", false);
            //审批
            //机票审批
            bean.IsFlightVetting = jsonData.optBoolean("IsFlightVetting",true);
            bean.FlightVettingType = jsonData.optInt("VettingType", 0);
            // Each approver keeps only ID and CHName. FlightVettingList is created only when the
            // array has entries.
            JSONArray flightVetting = jsonData.optJSONArray("ApproverList");
            if (flightVetting != null && flightVetting.length() > 0) {
                bean.FlightVettingList = new ArrayList<>();
                for (int i = 0; i < flightVetting.length(); i++) {
                    JSONObject flightVettingObject = flightVetting.optJSONObject(i);
                    //审批人
                    VettingInfoBean vettingInfoDto = new VettingInfoBean();
                    vettingInfoDto.ID = flightVettingObject.optString("ID", "");
                    vettingInfoDto.CHName = flightVettingObject.optString("CHName", "");
                    bean.FlightVettingList.add(vettingInfoDto);
                }
            }
            //酒店审批
            bean.HotelVettingType = jsonData.optInt("HotelVettingType", 0);
            JSONArray hotelVetting = jsonData.optJSONArray("HotelApproverList");
            if (hotelVetting != null && hotelVetting.length() > 0) {
                bean.HotelVettingList = new ArrayList<>();
                for (int i = 0; i < hotelVetting.length(); i++) {
                    JSONObject hotelVettingObject = hotelVetting.optJSONObject(i);
                    //审批人
                    VettingInfoBean vettingInfoDto = new VettingInfoBean();
                    vettingInfoDto.ID = hotelVettingObject.optString("ID", "");
                    vettingInfoDto.CHName = hotelVettingObject.optString("CHName", "");
                    bean.HotelVettingList.add(vettingInfoDto);
                }
            }
            //火车审批
            bean.TrainVettingType = jsonData.optInt("TrainVettingType", 0);
            JSONArray trainVetting = jsonData.optJSONArray("TrainApproverList");
            if (trainVetting != null && trainVetting.length() > 0) {
                bean.TrainVettingList = new ArrayList<>();
                for (int i = 0; i < trainVetting.length(); i++) {
                    JSONObject trainVettingObject = trainVetting.optJSONObject(i);
                    //审批人
                    VettingInfoBean vettingInfoDto = new VettingInfoBean();
                    vettingInfoDto.ID = trainVettingObject.optString("ID", "");
                    vettingInfoDto.CHName = trainVettingObject.optString("CHName", "");
                    bean.TrainVettingList.add(vettingInfoDto);
                }
            }

            bean.NoticeInfo = jsonData.optString("NoticeInfo", "");//国内机票提示信息
            bean.IntFlightNoticeInfo = jsonData.optString("IntFlightNoticeInfo", "");//国际机票提示信息
            // RailwayServiceCharge falls back to 0.0 when absent.
            bean.RailwayServiceCharge = jsonData.optDouble("RailwayServiceCharge", 0.0);//火车服务费

            bean.DefaultDeliveryAddress = jsonData.optString("DefaultDeliveryAddress", "");  // 标准配送快递地址
            bean.DeliveryType = jsonData.optInt("DeliveryType", 2);// 纸质配送方式,默认为2

            bean.TrainQueryDays = jsonData.optInt("TrainQueryDays", 30);//高铁余票查询天数(默认30)
            // The response key starts with a lowercase i, unlike the IsCooperativeStatus field,
            // and it defaults to true.
            bean.IsCooperativeStatus = jsonData.optBoolean("isCooperativeStatus", true);//酒店是否合作状态 true:合作  false:非合作
            bean.NameRule = jsonData.optString("NameRule", "");//姓名拼写规则

            bean.ShowFlightNDays = jsonData.optInt("ShowFlightNDays", 0);//n天内机票
            // When the key is absent, the default label text is used, not an empty string.
            bean.CustomizationName = jsonData.optString("CustomizationName", "项目编号");//项目编号
            bean.IsAllowAddCustomization = jsonData.optBoolean("IsAllowAddCustomization", false);
            bean.IsAllowAddCostCenter = jsonData.optBoolean("IsAllowAddCostCenter", false);

            // Response keys are renamed when copied: TicketReservation becomes Book and
            // TicketOrder becomes Ticket. For example, IfSendTicketOrderMail_Contact fills
            // IsSendTicketMail_Contact. All eight default to false.
            bean.IsSendBookSMS = jsonData.optBoolean("IfSendTicketReservationSMS", false);//选配，订单预订成功发送短信（乘客）
            bean.IsSendBookMail = jsonData.optBoolean("IfSendTicketReservationMail", false);//选配，订单预订成功发送邮件（乘客）
            bean.IsSendTicketSMS = jsonData.optBoolean("IfSendTicketOrderSMS", false);//选配，出票成功后发送短信(乘客)
            bean.IsSendTicketMail = jsonData.optBoolean("IfSendTicketOrderMail", false);//选配，出票成功后发送邮件(乘客)
            bean.IsSendBookSMS_Contact = jsonData.optBoolean("IfSendTicketReservationSMS_Contact", false);//选配，订单预订成功发送短信(非乘客)
            bean.IsSendBookMail_Contact = jsonData.optBoolean("IfSendTicketReservationMail_Contact", false);//选配，订单预订成功发送邮件(非乘客)
            bean.IsSendTicketSMS_Contact = jsonData.optBoolean("IfSendTicketOrderSMS_Contact", false);//选配，出票成功后发送短信(非乘客)
            bean.IsSendTicketMail_Contact = jsonData.optBoolean("IfSendTicketOrderMail_Contact", false);//选配，出票成功后发送邮件(非乘客)
        }
        // This runs whether or not jsonData was present, so callers always receive a bean.
        sendSuccess(bean);
    }

    @Override
    public void doParserArray(JSONArray jsonData) throws JSONException {

    }
}
