/*
 * Declares the HTTP endpoints the app reaches through Retrofit. Each method maps to a POST on a
 * path relative to the Retrofit base URL and returns an RxJava 3 Observable of BaseResp, which
 * wraps the model the response is read into. Most methods take a prebuilt RequestBody, so the
 * caller serializes the request fields and this interface never sees their shape. The interface
 * keeps no state, and a Retrofit instance supplies the implementation. With the RxJava call
 * adapter, the request goes out when the returned Observable is subscribed, not when the method is
 * called. The endpoints cover flight and international flight orders, approval settings, company
 * staff and structure, rank and travel standards, travel tips, refunds and booking.
 */
package com.base.app.core.api.service;

import com.base.hs.configlayer.data.AdImgEntity;
import com.base.app.core.model.entity.mobile.MobileCodeEntity;
import com.base.app.core.model.entity.mobile.MobileCodeResult;
import com.base.app.core.model.entity.train.StopInfosResult;
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity;
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult;
import com.base.app.core.model.entity.rank.VettingAndReasonResult;
import com.base.app.core.model.entity.remind.RemindResult;
import com.base.app.core.model.entity.flight.FlightSaveResult;
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult;
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult;
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripQueryResult;
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.base.app.core.model.entity.intlFlight.IntlFlightChangeInitEntity;
import com.base.app.core.model.entity.intlFlight.IntlFlightOrderListResult;
import com.base.app.core.model.entity.intlFlight.IntlFlightQueryResult;
import com.base.app.core.model.entity.rank.TravelRankResult;
import com.base.app.core.model.entity.company.CompanyInfoEntity;
import com.base.app.core.model.entity.manage.InvoiceResult;
import com.base.app.core.model.entity.manage.RankItemResult;
import com.base.app.core.model.entity.manage.RcItemResult;
import com.base.app.core.model.entity.manage.RoleDetailEntity;
import com.base.app.core.model.entity.manage.RoleResult;
import com.base.app.core.model.entity.rank.TravelRankEntity;
import com.base.app.core.model.entity.manage.approval.ApprovalSettingResult;
import com.base.app.core.model.entity.manage.approval.BindResult;
import com.base.app.core.model.entity.manage.approval.TemplatesDetailsResult;
import com.base.app.core.model.entity.manage.approval.TemplatesResult;
import com.base.app.core.model.entity.manage.StaffAddResult;
import com.base.app.core.model.entity.manage.StaffResult;
import com.base.app.core.model.entity.manage.TreeItemEntity;
import com.base.app.core.model.entity.manage.TreeItemResult;
import com.base.hs.net.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * No path here has a leading slash, so Retrofit appends each one to the base URL's path. A path
 * starting with a slash would instead replace that path.
 */
public interface UnitApiService {

    /**
     * The response is read as a list of MobileCodeResult. The keyword variant below reads a list
     * of the separate MobileCodeEntity type, so a handler for one cannot take the other.
     */
    @POST("systemInfo/getMobileCountryCodes")
    Observable<BaseResp<List<MobileCodeResult>>> getMobileCountryCodes(@Body RequestBody requestBody);

    @POST("systemInfo/getMobileCountryCodesByKeyword")
    Observable<BaseResp<List<MobileCodeEntity>>> getMobileCountryCodesByKeyword(@Body RequestBody requestBody);

    /**
     * Reads a single StopInfosResult rather than a list; the body carries whatever train
     * identifiers the caller packed into it.
     */
    @POST("train/getTrainStopInfo")
    Observable<BaseResp<StopInfosResult>> getTrainStopInfo(@Body RequestBody body);

    /**
     * The cancel calls for domestic and international orders and refunds all read only a Boolean,
     * on paths under the separate flight, flight/v2 and intlflight prefixes.
     */
    @POST("flight/cancelOrder")
    Observable<BaseResp<Boolean>> cancelFlightOrder(@Body RequestBody body);

    @POST("flight/v2/cancelRefundOrder")
    Observable<BaseResp<Boolean>> cancelFlightRefundOrder(@Body RequestBody body);

    @POST("intlflight/cancelOrder")
    Observable<BaseResp<Boolean>> cancelIntlFlightOrder(@Body RequestBody body);

    @POST("intlflight/getChangeSelectInitInfo")
    Observable<BaseResp<IntlFlightChangeInitEntity>> getIntlFlightChangeSelectInitInfo(@Body RequestBody body);

    @POST("intlflight/cancelRefundOrder")
    Observable<BaseResp<Boolean>> cancelIntlFlightRefundOrder(@Body RequestBody body);

    /**
     * checkInOnline reads an AirOnlineEntity, while submitChooseSeat below reads only a Boolean,
     * so any seat data needed after submitting must come from another call.
     */
    @POST("flight/v2/checkInOnline")
    Observable<BaseResp<AirOnlineEntity>> checkInOnline(@Body RequestBody body);

    @POST("flight/v2/submitChooseSeat")
    Observable<BaseResp<Boolean>> submitChooseSeat(@Body RequestBody body);

    /**
     * The international flight and hotel repeat checks share CheckOrderRepeatResult, so one
     * handler type can process both responses.
     */
    @POST("intlflight/checkOrderRepeat")
    Observable<BaseResp<CheckOrderRepeatResult>> checkIntlFlightOrderRepeat(@Body RequestBody body);

    /**
     * The result type is written with its full package because a class with the same simple name
     * is imported above from the rank package. The hotel and international hotel reason-code
     * checks below use this same vetting type.
     */
    @POST("intlflight/checkReasonCode")
    Observable<BaseResp<com.base.app.core.model.entity.vetting.VettingAndReasonResult>> checkIntlFlightReasonCode(@Body RequestBody body);

    @POST("hotel/checkOrderRepeat")
    Observable<BaseResp<CheckOrderRepeatResult>> checkOrderHotelRepeat(@Body RequestBody body);

    @POST("hotel/checkReasonCode")
    Observable<BaseResp<com.base.app.core.model.entity.vetting.VettingAndReasonResult>> checkHotelReasonCode(@Body RequestBody body);

    @POST("intlhotel/checkReasonCode")
    Observable<BaseResp<com.base.app.core.model.entity.vetting.VettingAndReasonResult>> checkIntlHotelReasonCode(@Body RequestBody body);

    /**
     * Reads FlightCheckCabinResult. Nothing here links it to the other flight/v2 round-trip calls,
     * which share no state, so any order between them is kept by the caller.
     */
    @POST("flight/v2/checkRoundTripLeftSeat")
    Observable<BaseResp<FlightCheckCabinResult>> checkRoundTripLeftSeat(@Body RequestBody body);

    @POST("intlflight/filt")
    Observable<BaseResp<IntlFlightQueryResult>> filtIntlFlightList(@Body RequestBody body);

    /**
     * Reads the same FlightRoundTripQueryResult as searchRoundTripGoFlights, so filtered and
     * unfiltered round-trip lists can go through one handler.
     */
    @POST("flight/v2/filtRoundTripFlights")
    Observable<BaseResp<FlightRoundTripQueryResult>> filtRoundTripFlights(@Body RequestBody body);

    /**
     * Takes no parameters, so the POST carries no caller-supplied body; getVettingInitInfo below
     * is the same.
     */
    @POST("customer/getInvoices")
    Observable<BaseResp<InvoiceResult>> getInvoices();

    /**
     * Reads a list of AdImgEntity, a type from the base configlayer package rather than this
     * module's model package.
     */
    @POST("ad/list")
    Observable<BaseResp<List<AdImgEntity>>> getAdImgList(@Body RequestBody body);

    @POST("vetting/getVettingInitInfo")
    Observable<BaseResp<ApprovalSettingResult>> getVettingInitInfo();

    /**
     * This approval action and every add or remove call in the vetting group read only a Boolean,
     * so refreshed lists have to come from the matching get calls.
     */
    @POST("vetting/vettingHandleOrder")
    Observable<BaseResp<Boolean>> vettingHandleOrder(@Body RequestBody body);

    /**
     * The template list and the single template read different result types, TemplatesResult and
     * TemplatesDetailsResult.
     */
    @POST("vetting/getVettingTemplates")
    Observable<BaseResp<TemplatesResult>> getVettingTemplates(@Body RequestBody body);

    @POST("vetting/getVettingTemplateDetail")
    Observable<BaseResp<TemplatesDetailsResult>> getVettingTemplateDetail(@Body RequestBody body);

    /**
     * Every list and selectable-person call in this vetting group reads BindResult, and so does
     * getRoleBindPerson. One parsing path therefore serves bound persons, designees, the white
     * list and custom entries.
     */
    @POST("vetting/getTemplateBindPersons")
    Observable<BaseResp<BindResult>> getTemplateBindPersons(@Body RequestBody body);

    @POST("vetting/getVettingSelectPersons")
    Observable<BaseResp<BindResult>> getVettingSelectPersons(@Body RequestBody body);

    @POST("vetting/addBindPerson")
    Observable<BaseResp<Boolean>> addBindPerson(@Body RequestBody body);

    /**
     * The path segment romove must match the server path exactly. The designee, white list and
     * custom removal calls use the same form.
     */
    @POST("vetting/romoveBindPerson")
    Observable<BaseResp<Boolean>> romoveBindPerson(@Body RequestBody body);

    @POST("vetting/getDesigneeList")
    Observable<BaseResp<BindResult>> getDesigneeList(@Body RequestBody body);

    @POST("vetting/getDesigneeSelectPersons")
    Observable<BaseResp<BindResult>> getDesigneeSelectPersons(@Body RequestBody body);

    @POST("vetting/addDesignee")
    Observable<BaseResp<Boolean>> addDesignee(@Body RequestBody body);

    @POST("vetting/romoveDesignee")
    Observable<BaseResp<Boolean>> romoveDesignee(@Body RequestBody body);

    @POST("vetting/getVettingWhiteList")
    Observable<BaseResp<BindResult>> getVettingWhiteList(@Body RequestBody body);

    @POST("vetting/getVettingWhiteSelectPersons")
    Observable<BaseResp<BindResult>> getVettingWhiteSelectPersons(@Body RequestBody body);

    @POST("vetting/addVettingWhite")
    Observable<BaseResp<Boolean>> addVettingWhite(@Body RequestBody body);

    @POST("vetting/romoveVettingWhite")
    Observable<BaseResp<Boolean>> romoveVettingWhite(@Body RequestBody body);

    @POST("vetting/getVettingCustomList")
    Observable<BaseResp<BindResult>> getVettingCustomList(@Body RequestBody body);

    @POST("vetting/getVettingCustomSelectPersons")
    Observable<BaseResp<BindResult>> getVettingCustomSelectPersons(@Body RequestBody body);

    @POST("vetting/addVettingCustom")
    Observable<BaseResp<Boolean>> addVettingCustom(@Body RequestBody body);

    @POST("vetting/romoveVettingCustom")
    Observable<BaseResp<Boolean>> romoveVettingCustom(@Body RequestBody body);

    /**
     * Sits under the customer prefix rather than vetting but reads the same BindResult.
     */
    @POST("customer/getRoleBindPerson")
    Observable<BaseResp<BindResult>> getRoleBindPerson(@Body RequestBody body);

    @POST("customer/getRoleList")
    Observable<BaseResp<RoleResult>> getRoleList(@Body RequestBody body);

    @POST("customer/getRoleDetails")
    Observable<BaseResp<RoleDetailEntity>> getRoleDetails(@Body RequestBody body);

    @Multipart
    @POST("customer/updateLogo")
    Observable<BaseResp<CompanyInfoEntity>> updateLogo(@Part MultipartBody.Part logo);

    /**
     * Staff and UnStaff calls share StaffResult for lists, StaffAddResult for adds, and Boolean
     * for edits and deletes. getInviteList also reads StaffResult.
     */
    @POST("customer/getStaffList")
    Observable<BaseResp<StaffResult>> getStaffList(@Body RequestBody body);

    @POST("customer/getUnStaff")
    Observable<BaseResp<StaffResult>> getUnStaff(@Body RequestBody body);

    @POST("customer/addStaff")
    Observable<BaseResp<StaffAddResult>> addStaff(@Body RequestBody body);

    @POST("customer/addUnStaff")
    Observable<BaseResp<StaffAddResult>> addUnStaff(@Body RequestBody body);

    @POST("customer/editStaff")
    Observable<BaseResp<Boolean>> editStaff(@Body RequestBody body);

    @POST("customer/editUnStaff")
    Observable<BaseResp<Boolean>> editUnStaff(@Body RequestBody body);

    @POST("customer/deleteStaff")
    Observable<BaseResp<Boolean>> deleteStaff(@Body RequestBody body);

    @POST("customer/deleteUnStaff")
    Observable<BaseResp<Boolean>> deleteUnStaff(@Body RequestBody body);

    @POST("invite/getInviteList")
    Observable<BaseResp<StaffResult>> getInviteList(@Body RequestBody body);

    @POST("invite/inviteApprove")
    Observable<BaseResp<Boolean>> inviteApprove(@Body RequestBody body);

    @POST("invite/getInviteApproveCount")
    Observable<BaseResp<Integer>> getInviteApproveCount(@Body RequestBody body);

    /**
     * The four getMg calls read TreeItemResult. The add calls for departments, cost centers, BUs
     * and customizations each read a TreeItemEntity, while their edits and deletes read only a
     * Boolean.
     */
    @POST("customer/getMgDepartments")
    Observable<BaseResp<TreeItemResult>> getMgDepartments(@Body RequestBody body);

    @POST("customer/getMgCostCenters")
    Observable<BaseResp<TreeItemResult>> getMgCostCenters(@Body RequestBody body);

    @POST("customer/getMgBus")
    Observable<BaseResp<TreeItemResult>> getMgBus(@Body RequestBody body);

    @POST("customer/getMgCustomizations")
    Observable<BaseResp<TreeItemResult>> getMgCustomizations(@Body RequestBody body);

    @POST("customer/addDepartment")
    Observable<BaseResp<TreeItemEntity>> addDepartment(@Body RequestBody body);

    @POST("customer/editDepartment")
    Observable<BaseResp<Boolean>> editDepartment(@Body RequestBody body);

    @POST("customer/deleteDepartment")
    Observable<BaseResp<Boolean>> deleteDepartment(@Body RequestBody body);

    @POST("customer/addCostCenters")
    Observable<BaseResp<TreeItemEntity>> addCostCenters(@Body RequestBody body);

    @POST("customer/editCostCenters")
    Observable<BaseResp<Boolean>> editCostCenters(@Body RequestBody body);

    @POST("customer/deleteCostCenters")
    Observable<BaseResp<Boolean>> deleteCostCenters(@Body RequestBody body);

    @POST("customer/addBu")
    Observable<BaseResp<TreeItemEntity>> addBu(@Body RequestBody body);

    @POST("customer/editBu")
    Observable<BaseResp<Boolean>> editBu(@Body RequestBody body);

    @POST("customer/deleteBu")
    Observable<BaseResp<Boolean>> deleteBu(@Body RequestBody body);

    @POST("customer/addCustomizations")
    Observable<BaseResp<TreeItemEntity>> addCustomizations(@Body RequestBody body);

    @POST("customer/editCustomizations")
    Observable<BaseResp<Boolean>> editCustomizations(@Body RequestBody body);

    @POST("customer/deleteCustomizations")
    Observable<BaseResp<Boolean>> deleteCustomizations(@Body RequestBody body);

    /**
     * The reason-code list reads RcItemResult. Adding a reason code reads only a Boolean, unlike
     * the tree add calls, which read an entity.
     */
    @POST("customer/getReasonCodes")
    Observable<BaseResp<RcItemResult>> getReasonCodes(@Body RequestBody body);

    @POST("customer/addReasonCode")
    Observable<BaseResp<Boolean>> addReasonCode(@Body RequestBody body);

    @POST("customer/editReasonCode")
    Observable<BaseResp<Boolean>> editReasonCode(@Body RequestBody body);

    @POST("customer/deleteReasonCode")
    Observable<BaseResp<Boolean>> deleteReasonCode(@Body RequestBody body);

    /**
     * The rank calls come in pairs per travel mode: the list call reads RankItemResult and the
     * details call reads one TravelRankEntity.
     */
    @POST("homsomRank/getFlightRanks")
    Observable<BaseResp<RankItemResult>> getFlightRanks(@Body RequestBody body);

    @POST("homsomRank/getFlightRankDetails")
    Observable<BaseResp<TravelRankEntity>> getFlightRankDetails(@Body RequestBody body);

    @POST("homsomRank/getIntlFlightRanks")
    Observable<BaseResp<RankItemResult>> getIntlFlightRanks(@Body RequestBody body);

    @POST("homsomRank/getIntlFlightRankDetails")
    Observable<BaseResp<TravelRankEntity>> getIntlFlightRankDetails(@Body RequestBody body);

    @POST("homsomRank/getHotelRanks")
    Observable<BaseResp<RankItemResult>> getHotelRanks(@Body RequestBody body);

    @POST("homsomRank/getHotelRankDetails")
    Observable<BaseResp<TravelRankEntity>> getHotelRankDetails(@Body RequestBody body);

    @POST("homsomRank/getIntlHotelRanks")
    Observable<BaseResp<RankItemResult>> getIntlHotelRanks(@Body RequestBody body);

    @POST("homsomRank/getIntlHotelRankDetails")
    Observable<BaseResp<TravelRankEntity>> getIntlHotelRankDetails(@Body RequestBody body);

    @POST("homsomRank/getTrainRanks")
    Observable<BaseResp<RankItemResult>> getTrainRanks(@Body RequestBody body);

    @POST("homsomRank/getTrainRankDetails")
    Observable<BaseResp<TravelRankEntity>> getTrainRankDetails(@Body RequestBody body);

    @POST("homsomRank/getCarRanks")
    Observable<BaseResp<RankItemResult>> getCarRanks(@Body RequestBody body);

    @POST("homsomRank/getCarRankDetails")
    Observable<BaseResp<TravelRankEntity>> getCarRankDetails(@Body RequestBody body);

    @POST("homsomRank/getBusRanks")
    Observable<BaseResp<RankItemResult>> getBusRanks(@Body RequestBody body);

    @POST("homsomRank/getBusRankDetails")
    Observable<BaseResp<TravelRankEntity>> getBusRankDetails(@Body RequestBody body);

    @POST("homsomRank/getMealsRanks")
    Observable<BaseResp<RankItemResult>> getMealsRanks(@Body RequestBody body);

    @POST("homsomRank/getMealsRankDetails")
    Observable<BaseResp<TravelRankEntity>> getMealsRankDetails(@Body RequestBody body);

    /**
     * The v3 travel standard calls read TravelRankResult, a different type from the
     * TravelRankEntity that the rank detail calls read.
     */
    @POST("homsomRank/flightv3")
    Observable<BaseResp<TravelRankResult>> getFlightTravelStandard(@Body RequestBody body);

    @POST("intlflight/getIntlFlightCabinRule")
    Observable<BaseResp<IntlFlightCabinRuleEntity>> getIntlFlightCabinRule(@Body RequestBody body);

    @POST("intlflight/orderlist/v3")
    Observable<BaseResp<IntlFlightOrderListResult>> getIntlFlightOrderList(@Body RequestBody body);

    @POST("homsomRank/intlFlightv3")
    Observable<BaseResp<TravelRankResult>> getIntlFlightTravelStandard(@Body RequestBody body);

    /** The meals screens' travel standard: no file names its path, so it takes the other standards' form. */
    @POST("homsomRank/mealsv3")
    Observable<BaseResp<TravelRankResult>> getMealsTravelStandard(@Body RequestBody body);

    /** The bus screens' travel standard, in the same form. */
    @POST("homsomRank/busv3")
    Observable<BaseResp<TravelRankResult>> getBusTravelStandard(@Body RequestBody body);

    /**
     * Both travel tip calls read RemindResult.
     */
    @POST("travelTips/flight/v2")
    Observable<BaseResp<RemindResult>> remindFlight(@Body RequestBody body);

    @POST("travelTips/intlFlight")
    Observable<BaseResp<RemindResult>> remindIntlFlight(@Body RequestBody body);

    /**
     * The refund submissions read BaseResp of Object, so the payload is not mapped to a model and
     * callers can rely only on the wrapper.
     */
    @POST("domesticFlightv2/submitRefund")
    Observable<BaseResp<Object>> saveFlightRefundOrder(@Body RequestBody body);

    @POST("intlflightv2/submitRefund")
    Observable<BaseResp<Object>> saveIntlFlightRefundOrder(@Body RequestBody body);

    /**
     * Booking uses the intlflightv2 prefix, shared with the international refund submission but
     * not with the intlflight calls above.
     */
    @POST("intlflightv2/booking")
    Observable<BaseResp<FlightSaveResult>> saveIntlOrderAndSubmit(@Body RequestBody body);

    /**
     * Reads FlightRoundTripCabinResult, a different type from the query result the go-flight
     * search below reads.
     */
    @POST("flight/v2/searchRoundTripCabins")
    Observable<BaseResp<FlightRoundTripCabinResult>> searchRoundTripCabins(@Body RequestBody body);

    @POST("flight/v2/searchRoundTripGoFlights")
    Observable<BaseResp<FlightRoundTripQueryResult>> searchRoundTripGoFlights(@Body RequestBody body);
}
