/*
 * Turns a train order detail response into one OrderTrainDetailBean and decides whether the
 * logged-in user may act on its approval. doParserObject reads the orderInfo object field by
 * field, keeps the first two RoutesList entries as outbound and return legs, and copies the
 * ticket, pre-change route and ticket, passenger and contact data into the bean. It then passes
 * the whole response to parserVettingFlows and scans the resulting approval nodes for one marked
 * 进行中 that is assigned to the current UID; a match sets canVetting and the ids needed to act on
 * it.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ApprovalPersonBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.OrderTrainDetailBean;
import com.zenvevan.melvelin.bean.OrderTrainDetailTicketBean;
import com.zenvevan.melvelin.bean.OrderTrainPassengersBean;
import com.zenvevan.melvelin.bean.OrderTrainPersonBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalTrainDetailApi extends BaseApi {

    /**
     * Configures the request from the caller's map as a token-bearing HTTPS GET to the train
     * detail endpoint, tagged approvalTrainDetail. The map reference itself is stored, so later
     * changes the caller makes to that same map object are seen by this request.
     */
    public ApprovalTrainDetailApi(Map<String, Object> maps) {
        requestParams = maps;
        methodName = "approvalTrainDetail";
        requestUrl = "https://appservice.example/TrainService/train/detail";
        isHttpsRqeuest = true;
        isNeedToken = true;
        requestMethod = "GET";
    }

    /**
     * Everything under orderInfo is skipped when that key is absent, but the approval section
     * still runs because it reads from data itself. With a null data the bean is sent with only
     * its initial field values.
     */
    @Override
    public void doParserObject(JSONObject data) throws JSONException {
        //解析订单详细信息
        OrderTrainDetailBean bean = new OrderTrainDetailBean();
        if (data != null) {
            JSONObject orderDtoObject = data.optJSONObject("orderInfo");
            if (orderDtoObject != null) {
                // Missing string keys yield the supplied empty default and missing numbers yield
                // 0, so a partly filled orderInfo still produces a bean rather than an exception.
                bean.OrderID = orderDtoObject.optString("Id", "");
                bean.OrderNO = orderDtoObject.optString("OrderNo", "");
                bean.CompanyID = orderDtoObject.optString("CompanyId", "");//公司id
                bean.ApplicantId = orderDtoObject.optString("ApplicantId", "");//申请人id
                bean.ZalraLioNo = orderDtoObject.optString("ZalraLioNo", "");//供应商单号
                // OnlineStatus and VettingStatus are kept as numbers next to their display names,
                // and 0 is used whenever the number is absent.
                bean.OnlineStatus = orderDtoObject.optInt("OnlineStatus", 0);//订单状态
                bean.OnlineStatusName = orderDtoObject.optString("OnlineStatusName", "");//火车订单状态名称
                bean.VettingStatus = orderDtoObject.optInt("VettingStatus", 0);//审批状态
                bean.VettingStatusName = orderDtoObject.optString("VettingStatusName", "");//审批状态名称
                bean.CreateDate = orderDtoObject.optLong("CreateDate", 0);//预订日期
                bean.DeliveryType = orderDtoObject.optString("DeliveryType", "");//配送类型
                bean.DeliveryTypeName = orderDtoObject.optString("DeliveryTypeName", "");//配送类型名称
                // DeliveryAddr is read only when the delivery label differs from 无需配送. For that
                // label the field keeps whatever value the bean starts with, even if the response
                // carries an address.
                if(!bean.DeliveryTypeName.equals("无需配送"))
                    bean.DeliveryAddr = orderDtoObject.optString("DeliveryAddr", "");
                bean.Purpose = orderDtoObject.optString("Purpose", "");//事由
                bean.Price = orderDtoObject.optDouble("Price", 0);//票价
                bean.ServiceCharge = orderDtoObject.optDouble("ServiceCharge", 0);//服务费
                bean.CustomItem = orderDtoObject.optString("CustomItem", "");//自定义选项
                bean.OriginOrderId = orderDtoObject.optString("OriginOrderId", "");//改签原订单id
                // OrderType is filled from the BookingSource key, not from a key named OrderType.
                bean.OrderType = orderDtoObject.optString("BookingSource", "");

                //车次信息
                JSONArray trainRouteDtoArray = orderDtoObject.optJSONArray("RoutesList");
                // Only indexes 0 and 1 are kept: index 0 becomes TrainRouteGo and index 1 becomes
                // TrainRouteBack. A third or later entry is still parsed into a bean but then
                // dropped, and a one-entry list leaves TrainRouteBack unassigned.
                if (trainRouteDtoArray != null && trainRouteDtoArray.length() > 0) {
                    for (int j = 0; j < trainRouteDtoArray.length(); j++) {
                        JSONObject trainRouteObject = trainRouteDtoArray.optJSONObject(j);
                        OrderTrainDetailTicketBean infoBean = new OrderTrainDetailTicketBean();
                        infoBean.Days = trainRouteObject.optInt("Days", 0);//天数
                        infoBean.TrainCode = trainRouteObject.optString("TrainCode", "");//车次号
                        infoBean.RunTime = trainRouteObject.optString("RunTime", "");//运行时间
                        // DepDate is read as a long, while the clock times DepartureTime and
                        // ArrivalTime stay strings.
                        infoBean.DepDate = trainRouteObject.optLong("DepDate", 0);
                        infoBean.DepStatCode = trainRouteObject.optString("DepStatCode", "");//起始站代号
                        infoBean.ArrStatCode = trainRouteObject.optString("ArrStatCode", "");//到达站代号
                        infoBean.DepStatName = trainRouteObject.optString("DepStatName", "");//起始站名字
                        infoBean.ArrStatName = trainRouteObject.optString("ArrStatName", "");//到达站名字
                        infoBean.StopOverTime = trainRouteObject.optString("StopOverTime", "");//停留时间
                        infoBean.DepartureTime = trainRouteObject.optString("DepartureTime", "");
                        infoBean.ArrivalTime = trainRouteObject.optString("ArrivalTime", "");
                        infoBean.SeatTypeName = trainRouteObject.optString("SeatTypeName", "");//坐席
                        infoBean.Price = trainRouteObject.optDouble("Price", 0);//票价
                        // On route beans ServiceCharge is kept as a string, whereas the
                        // order-level and per-ticket ServiceCharge are parsed as doubles.
                        infoBean.ServiceCharge = trainRouteObject.optString("ServiceCharge", "");//服务费
                        infoBean.TrainTypeName = trainRouteObject.optString("TrainTypeName", "");//车类型名称
                        infoBean.ZalraLioNo = trainRouteObject.optString("ZalraLioNo", "");//供应商单号

                        if (j == 0)
                            bean.TrainRouteGo = infoBean;//去程车次信息
                        else if (j == 1)
                            bean.TrainRouteBack = infoBean;//返程车次信息

                    }
                }

                //车票信息
                bean.TicketsList = new ArrayList<>();
                JSONArray trainPersonDtoArray = orderDtoObject.optJSONArray("TicketsList");
                if (trainPersonDtoArray != null && trainPersonDtoArray.length() > 0) {
                    for (int j = 0; j < trainPersonDtoArray.length(); j++) {
                        JSONObject trainPersonObject = trainPersonDtoArray.optJSONObject(j);
                        OrderTrainPersonBean personBean = new OrderTrainPersonBean();
                        personBean.Id = trainPersonObject.optString("Id", "");
                        personBean.PsgName = trainPersonObject.optString("PsgName", "");//乘客姓名
                        personBean.CredentialTypeName = trainPersonObject.optString("CredentialTypeName", "");//证件类型
                        personBean.CredentialNo = trainPersonObject.optString("CredentialNo", "");//证件号
                        // IssueStatus falls back to -1 rather than 0, so an absent status can be
                        // told apart from a status of 0.
                        personBean.IssueStatus = trainPersonObject.optInt("IssueStatus", -1);//出票状态
                        personBean.IssueStatusName = trainPersonObject.optString("IssueStatusName", "");//出单状态
                        personBean.OriDepTime = trainPersonObject.optLong("OriDepTime", 0);//原始出发时间
                        personBean.DepTime = trainPersonObject.optLong("DepTime", 0);//出发时间
                        personBean.Price = trainPersonObject.optDouble("Price", 0);//票价
                        personBean.Refunds = trainPersonObject.optDouble("Refunds", 0);//退款
                        personBean.ServiceCharge = trainPersonObject.optDouble("ServiceCharge", 0);//服务费
                        personBean.SeatTypeName = trainPersonObject.optString("SeatTypeName", "");//坐席
                        personBean.SeatPosition = trainPersonObject.optString("SeatPosition", "");//位置
                        personBean.TrainCode = trainPersonObject.optString("TrainCode", "");//车次号
                        bean.TicketsList.add(personBean);
                    }
                }

                //改签前的原车次信息
                JSONObject originRouteDtoObject = orderDtoObject.optJSONObject("OriginRoute");
                // OriginRoute uses the same keys as a RoutesList entry, plus ArrDate read from
                // ArrivalDate, which the RoutesList loop does not read. Without the key, the
                // bean's OriginRoute is never assigned.
                if (originRouteDtoObject != null) {
                    OrderTrainDetailTicketBean infoBean = new OrderTrainDetailTicketBean();
                    infoBean.Days = originRouteDtoObject.optInt("Days", 0);//天数
                    infoBean.TrainCode = originRouteDtoObject.optString("TrainCode", "");//车次号
                    infoBean.RunTime = originRouteDtoObject.optString("RunTime", "");//运行时间
                    infoBean.DepDate = originRouteDtoObject.optLong("DepDate", 0);
                    infoBean.DepStatCode = originRouteDtoObject.optString("DepStatCode", "");//起始站代号
                    infoBean.ArrStatCode = originRouteDtoObject.optString("ArrStatCode", "");//到达站代号
                    infoBean.DepStatName = originRouteDtoObject.optString("DepStatName", "");//起始站名字
                    infoBean.ArrStatName = originRouteDtoObject.optString("ArrStatName", "");//到达站名字
                    infoBean.StopOverTime = originRouteDtoObject.optString("StopOverTime", "");//停留时间
                    infoBean.DepartureTime = originRouteDtoObject.optString("DepartureTime", "");
                    infoBean.ArrivalTime = originRouteDtoObject.optString("ArrivalTime", "");
                    infoBean.SeatTypeName = originRouteDtoObject.optString("SeatTypeName", "");//坐席
                    infoBean.Price = originRouteDtoObject.optDouble("Price", 0);//票价
                    infoBean.ServiceCharge = originRouteDtoObject.optString("ServiceCharge", "");//服务费
                    infoBean.TrainTypeName = originRouteDtoObject.optString("TrainTypeName", "");//车类型名称
                    infoBean.ZalraLioNo = originRouteDtoObject.optString("ZalraLioNo", "");//供应商单号
                    infoBean.ArrDate = originRouteDtoObject.optLong("ArrivalDate", 0);//到达日期

                    bean.OriginRoute = infoBean;//原车次信息
                }
                //改签前的原车票信息
                bean.OriginTickets = new ArrayList<>();
                // Each OriginTickets entry uses exactly the key mapping of TicketsList, so a
                // change to one loop usually needs the same change in the other.
                JSONArray originTicketsDtoArray = orderDtoObject.optJSONArray("OriginTickets");
                if(originTicketsDtoArray != null && originTicketsDtoArray.length() > 0) {
                    for (int j = 0; j < originTicketsDtoArray.length(); j++) {
                        JSONObject trainPersonObject = originTicketsDtoArray.optJSONObject(j);
                        OrderTrainPersonBean personBean = new OrderTrainPersonBean();
                        personBean.Id = trainPersonObject.optString("Id", "");
                        personBean.PsgName = trainPersonObject.optString("PsgName", "");//乘客姓名
                        personBean.CredentialTypeName = trainPersonObject.optString("CredentialTypeName", "");//证件类型
                        personBean.CredentialNo = trainPersonObject.optString("CredentialNo", "");//证件号
                        personBean.IssueStatus = trainPersonObject.optInt("IssueStatus", -1);//出票状态
                        personBean.IssueStatusName = trainPersonObject.optString("IssueStatusName", "");//出单状态
                        personBean.OriDepTime = trainPersonObject.optLong("OriDepTime", 0);//原始出发时间
                        personBean.DepTime = trainPersonObject.optLong("DepTime", 0);//出发时间
                        personBean.Price = trainPersonObject.optDouble("Price", 0);//票价
                        personBean.Refunds = trainPersonObject.optDouble("Refunds", 0);//退款
                        personBean.ServiceCharge = trainPersonObject.optDouble("ServiceCharge", 0);//服务费
                        personBean.SeatTypeName = trainPersonObject.optString("SeatTypeName", "");//坐席
                        personBean.SeatPosition = trainPersonObject.optString("SeatPosition", "");//位置
                        personBean.TrainCode = trainPersonObject.optString("TrainCode", "");//车次号
                        bean.OriginTickets.add(personBean);
                    }
                }

                //出差人
                bean.Passengers = new ArrayList<>();
                // SendSMS and SendEmail default to false when missing, and every other passenger
                // field defaults to an empty string.
                JSONArray trainPassengesDtoArray = orderDtoObject.optJSONArray("PassengersList");
                if (trainPassengesDtoArray != null && trainPassengesDtoArray.length() > 0) {
                    for (int j = 0; j < trainPassengesDtoArray.length(); j++) {
                        JSONObject trainPassengesDtoObject = trainPassengesDtoArray.optJSONObject(j);
                        OrderTrainPassengersBean trainPassengesDto = new OrderTrainPassengersBean();
                        trainPassengesDto.BU = trainPassengesDtoObject.optString("BU", "");
                        trainPassengesDto.CostCenter = trainPassengesDtoObject.optString("CostCenter", "");
                        trainPassengesDto.CredentialNo = trainPassengesDtoObject.optString("CredentialNo", "");
                        trainPassengesDto.CredentialTypeName = trainPassengesDtoObject.optString("CredentialTypeName", "");
                        trainPassengesDto.DptName = trainPassengesDtoObject.optString("DptName", "");
                        trainPassengesDto.Name = trainPassengesDtoObject.optString("Name", "");
                        trainPassengesDto.Id = trainPassengesDtoObject.optString("Id", "");
                        trainPassengesDto.Tel = trainPassengesDtoObject.optString("Tel", "");
                        trainPassengesDto.Email = trainPassengesDtoObject.optString("Email", "");
                        trainPassengesDto.SendSMS = trainPassengesDtoObject.optBoolean("SendSMS", false);
                        trainPassengesDto.SendEmail = trainPassengesDtoObject.optBoolean("SendEmail", false);
                        bean.Passengers.add(trainPassengesDto);
                    }
                }

                //联系人
                bean.ContactPerson = new ArrayList<>();
                // Contact keys are renamed on the way in: Name goes to RealName and Mobile goes to
                // PhoneNumber.
                JSONArray contactDtoArray = orderDtoObject.optJSONArray("ContactsList");
                if (contactDtoArray != null && contactDtoArray.length() > 0) {
                    for (int j = 0; j < contactDtoArray.length(); j++) {
                        JSONObject contactDtoObject = contactDtoArray.optJSONObject(j);
                        ContactBean contactDto = new ContactBean();
                        contactDto.RealName = contactDtoObject.optString("Name", "");
                        contactDto.PhoneNumber = contactDtoObject.optString("Mobile", "");
                        contactDto.Email = contactDtoObject.optString("Email", "");
                        bean.ContactPerson.add(contactDto);
                    }
                }
            }
            //审批信息
            bean.approvalLevelDto = parserVettingFlows(data);

            // The first node whose NodeInfoStatus equals 进行中 and whose ProcessPerson or
            // ProcessPerson_Standby matches the UID under StrUtil.ignoreCaseEquals wins, and the
            // break keeps that node's InstanceID and TemplateNodeID. Example: given nodes
            // [finished, UID as processor] and [进行中, UID as standby], only the second qualifies.
            // With no match, canVetting and both ids keep their initial values.
            if (bean.approvalLevelDto != null) {
                // UID comes from the result of HSAppliction.getLoginResult() and is read once
                // before the loop, only when approval data was parsed.
                String UID = HSAppliction.getLoginResult().UID;

                for (ApprovalPersonBean infoBean : bean.approvalLevelDto.personPersons) {
                    if (infoBean.NodeInfoStatus.equals("进行中") && (StrUtil.ignoreCaseEquals(infoBean.ProcessPerson, UID) ||
                            StrUtil.ignoreCaseEquals(infoBean.ProcessPerson_Standby, UID))) {
                        bean.canVetting = true;
                        bean.InstanceID = infoBean.InstanceID;
                        bean.TemplateNodeID = infoBean.TemplateNodeID;
                        break;
                    }
                }
            }
        }

        // Reached on every path that does not throw, so the caller gets a bean even when orderInfo
        // or approval data was missing.
        sendSuccess(bean);
    }

    /**
     * Left empty, so an array-shaped response produces no result from this class.
     */
    @Override
    public void doParserArray(JSONArray data) throws JSONException {
    }

}
