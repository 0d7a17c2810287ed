/*
 * Turns a numeric business type into a navigation to its query form, order list or order details.
 * HSU holds the unit-mode route paths, HSP the personal-mode paths with a /person prefix, and OA
 * the approval-flow routes. Each method picks a path with an if chain or a when, then builds an
 * ARouter postcard with extras and navigates only when a non-empty path was picked, so a type that
 * matches no branch does nothing. Car types leave ARouter for a web page or for OrderNavigator and
 * return early. APP reads SPUtil.isUnit() on every call to choose between HSU and HSP, and OA's
 * private builder hands back an unsent postcard so each public overload can add its own extras
 * before navigating.
 */
package com.base.hs.configlayer.arouter

import android.app.Activity
import app.navigation.AppNavigator
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HostUrl
import com.custom.util.StrUtil
import com.lib.app.core.R
import com.lib.app.core.tool.SPUtil
import router.OrderNavigator

class OrderCenter {
    /**
     * Unit-mode routes. Every flight type, domestic or international, change or refund, shares one
     * query form, and both hotel types share another.
     */
    object HSU{
        /**
         * bookType is passed on unchanged as an extra. A null or unmatched businessType picks no
         * path, so nothing opens.
         */
        fun toQuery(businessType: Int?,bookType:Int = 0){
            val tick =
                if (
                    businessType == BusinessOptions.Flight
                    || businessType == BusinessOptions.FlightChange
                    || businessType == BusinessOptions.FlightRefund
                    || businessType == BusinessOptions.IntlFlight
                    || businessType == BusinessOptions.IntlFlightChange
                    || businessType == BusinessOptions.IntlFlightRefund
                ) {
                    "/flight/query/index"
                } else if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
                    "/hotel/query/index"
                } else if (businessType == BusinessOptions.Train) {
                    "/train/query/index"
                } else if (businessType == BusinessOptions.Car) {
                    // The car form is the car web page, as the home tab opens it.
                    return AppNavigator.openUrl(HostUrl.Car.getCarQueryUrl())
                }else {
                    null
                }
            // Only a picked path is navigated. The car branch has already returned, so this call
            // serves the flight, hotel and train forms.
            if (StrUtil.isNotEmpty(tick)){
                ARouter.getInstance().build(tick).withInt("bookType",bookType).navigation()
            }
        }
        /**
         * A path is picked for each type, but for every type except Invoice the path only acts as
         * a gate: the call is handed to AOrderCenter.HSU.toOrderList, and the path string itself
         * goes unused.
         */
        fun toOrderList(businessType: Int?){
            val tick =
                if (businessType == BusinessOptions.Flight
                    || businessType == BusinessOptions.FlightChange
                    || businessType == BusinessOptions.FlightRefund) {
                    "/flight/order/list"
                } else if (businessType == BusinessOptions.IntlFlight
                    || businessType == BusinessOptions.IntlFlightChange
                    || businessType == BusinessOptions.IntlFlightRefund) {
                    "/intlflight/order/list"
                } else if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
                    "/hotel/order/list"
                } else if (businessType == BusinessOptions.Train) {
                    "/train/order/list"
                } else if (businessType==BusinessOptions.Car){
                    "/car/order/list"
                }else if (businessType== -13){
                    "/intlflight/enquiry/order/list"
                }
                else if (businessType== BusinessOptions.Invoice){
                    "/invoice/list"
                }else {
                    null
                }
            // A null or unmatched type picks no path, so it reaches neither AOrderCenter nor
            // ARouter. A path is picked only after businessType equals one of the constants, so
            // businessType is non-null whenever a path is held, which is what lets the !! below
            // hold. For example, -13 is sent on as 10006, and Train is sent on as its own value.
            if (StrUtil.isNotEmpty(tick)){
                // Each order list but the invoices' is the unit order list (/unit/order/list), which takes
                // the type as orderType (11: the international hotels; 10006: the enquiries).
                if (businessType != BusinessOptions.Invoice) return AOrderCenter.HSU.toOrderList(if (businessType == -13) 10006 else businessType!!)
                // Only Invoice reaches this line, because every other picked type has returned
                // above.
                ARouter.getInstance().build(tick).withBoolean("isInternational",businessType == BusinessOptions.IntlHotel).navigation()
            }
        }
        /**
         * Details open only when both a path is picked and orderID is non-empty; if either is
         * missing, nothing opens. Domestic and international flight refunds share one refund page,
         * and the raw values -4 and -5 share the hotel refund details page.
         */
        fun toOrderDetails(
            businessType: Int?,
            orderID: String?,
            fromType:Int = 0
        ){
            val tick =
                if (
                    businessType == BusinessOptions.Flight
                    || businessType == BusinessOptions.FlightChange) {
                    "/flight/orderdetails"
                }
                else if (
                    businessType == BusinessOptions.FlightRefund
                    || businessType == BusinessOptions.IntlFlightRefund
                ) {
                    "/flight/refund/orderdetails"
                } else if (businessType == BusinessOptions.IntlFlight || businessType == BusinessOptions.IntlFlightChange) {
                    "/intlflight/orderdetails"
                } else if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
                    "/hotel/orderdetails"
                } else if (businessType == -4
                    ||businessType == -5){
                        "/hotel/orderrefunddetails"
                } else if (businessType == BusinessOptions.Train||businessType == BusinessOptions.TrainChange) {
                    "/train/orderdetails"
                } else if (businessType==BusinessOptions.Car){
                    // A car order's details are its web page, as OrderNavigator opens them.
                    if (StrUtil.isNotEmpty(orderID)) OrderNavigator.openOrderDetail(14, orderID)
                    // The return runs even when orderID is empty, so a car type never falls
                    // through to the ARouter call below.
                    return
                }else if (businessType==BusinessOptions.Apply){
                    "/apply/order/details"
                }else if (businessType== -13){
                    "/intlflight/enquiry/orderdetails"
                }else if (businessType== BusinessOptions.Invoice){
                    "/invoice/details"
                }else {
                    null
                }
            if (StrUtil.isNotEmpty(tick)&&StrUtil.isNotEmpty(orderID)){
                // isInternational is true for IntlHotel, -5 and IntlFlightRefund, and false for
                // every other type. For example, -4 opens the hotel refund page with false and -5
                // opens the same page with true. orderID goes on unchanged as a string extra.
                ARouter.getInstance().build(tick)
                    .withInt("fromType",fromType)
                    .withBoolean("isInternational",
                        businessType == BusinessOptions.IntlHotel
                                || businessType == -5
                                || businessType == BusinessOptions.IntlFlightRefund )
                    .withString("orderID", orderID).navigation()
            }
        }
    }
    /**
     * Personal-mode routes with the same shape as HSU, but navigation stays in ARouter throughout,
     * and car has no query form, order list or details here.
     */
    object HSP{
        /**
         * Car has no branch, so it picks no path and the method returns without navigating.
         */
        fun toQuery(businessType: Int?,bookType:Int = 0){
            val tick =
                if (
                    businessType == BusinessOptions.Flight
                    || businessType == BusinessOptions.FlightChange
                    || businessType == BusinessOptions.FlightRefund
                    || businessType == BusinessOptions.IntlFlight
                    || businessType == BusinessOptions.IntlFlightChange
                    || businessType == BusinessOptions.IntlFlightRefund
                    ) {
                    "/person/flight/query/index"
                } else if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
                    "/person/hotel/query/index"
                }else if (businessType==BusinessOptions.Train){
                    "/person/train/query/index"
                }else {
                    null
                }
            if (StrUtil.isNotEmpty(tick)){
                ARouter.getInstance().build(tick).withInt("bookType",bookType).navigation()
            }
        }

        /**
         * Unlike HSU, the picked path is navigated directly, with no handoff to AOrderCenter.
         */
        fun toOrderList(businessType: Int?){
            val tick =
                if (businessType==BusinessOptions.Flight
                    || businessType == BusinessOptions.FlightChange
                    || businessType == BusinessOptions.FlightRefund
                    ) {
                    "/person/flight/order/list"
                } else if (businessType == BusinessOptions.IntlFlight
                    || businessType == BusinessOptions.IntlFlightChange
                    || businessType == BusinessOptions.IntlFlightRefund) {
                    "/person/intlflight/order/list"
                }
                else if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
                "/person/hotel/order/list"
            }
                // train and car have no order list here
                else if (businessType == BusinessOptions.Train || businessType == BusinessOptions.Car){
                    null
                }
                else if (businessType== -13){
                    "/person/intlflight/enquiry/order/list"
                }else if (businessType== BusinessOptions.Invoice){
                    "/person/invoice/list"
                }
                else{
                null
            }
            if (StrUtil.isNotEmpty(tick)){
                // isInternational is true only for IntlHotel, so this flag is the one thing that
                // tells the two hotel types apart on the shared hotel list page.
                ARouter.getInstance().build(tick).withBoolean("isInternational",businessType == BusinessOptions.IntlHotel).navigation()
            }
        }

        /**
         * Uses the same path rules and extras as HSU.toOrderDetails, with some differences. Train
         * and Car pick no path, TrainChange and Apply fall to the else, and so none of these opens
         * details.
         */
        fun toOrderDetails(
            businessType: Int?,
            orderID: String?,
            fromType:Int = 0
        ){
            val tick =
                if (
                    businessType == BusinessOptions.Flight
                    || businessType == BusinessOptions.FlightChange) {
                    "/person/flight/orderdetails"
                }
                else if (
                    businessType == BusinessOptions.FlightRefund
                        ||businessType==BusinessOptions.IntlFlightRefund
                    ) {
                    "/person/flight/refund/orderdetails"
                } else if (businessType == BusinessOptions.IntlFlight || businessType == BusinessOptions.IntlFlightChange) {
                "/person/intlflight/orderdetails"
            }
                else if (businessType== BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
                "/person/hotel/orderdetails"
            }else if (businessType== -4
                ||businessType== -5){
                "/person/hotel/orderrefunddetails"
            }else if (businessType == BusinessOptions.Train || businessType == BusinessOptions.Car){
                null
            }else if (businessType== -13){
                "/person/intlflight/enquiry/orderdetails"
            }else if (businessType== BusinessOptions.Invoice){
                "/person/invoice/details"
            }else{
                null
            }
            // Both checks must pass. As in HSU, -5 and IntlFlightRefund get isInternational set to
            // true.
            if (StrUtil.isNotEmpty(tick)&&StrUtil.isNotEmpty(orderID)){
                ARouter.getInstance().build(tick)
                    .withInt("fromType",fromType)
                    .withBoolean("isInternational",
                        businessType == BusinessOptions.IntlHotel
                                || businessType == -5
                                || businessType == BusinessOptions.IntlFlightRefund )
                    .withString("orderID", orderID).navigation()
            }
        }
    }

    /**
     * Approval-flow routes. The query goes through buildOAQuery, which returns a postcard that has
     * not been sent.
     */
    object OA{
        /**
         * 查看审批单详情
         */
        fun toApplyOrderDetails(oaAuthCode: String?, readOnly:Boolean=false){
            ARouter.getInstance().build("/apply/order/details")
                .withBoolean("readOnly",readOnly)
                .withString("orderID", oaAuthCode).navigation()
        }


        /**
         * 审批单列表
         */
        fun toOAOrderList(){
            ARouter.getInstance().build("/apply/order/list").navigation()
        }
        /**
         * @param isOrderBefore 是否为预订前
         * 跳转OA查询
         */
        fun toOAQuery(businessType: Int,oaAuthCode: String?,isOrderBefore:Boolean=false){
            // Uses the builder defaults, bookType -1 and isCanClose false, then adds
            // isOrderBefore. A null postcard, from car or an unmatched type, makes the safe calls
            // skip navigation.
            buildOAQuery(businessType,oaAuthCode)
                ?.withBoolean("isOrderBefore",isOrderBefore)
                ?.navigation()

        }

        /**
         * 跳转OA查询（可关闭，带转场动画）
         */
        fun toOAQuery(activity: Activity?, businessType: Int, oaAuthCode: String?, bookType:Int){
            // Passes the caller's bookType and isCanClose true, adds an enter transition, and
            // navigates from the given activity. Unlike the other overload, it sets no
            // isOrderBefore extra.
            buildOAQuery(businessType,oaAuthCode,bookType,true)
                ?.withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                ?.navigation(activity)
        }

        /**
         * Builds the postcard without sending it, so each overload can add extras first. It
         * switches on raw values rather than BusinessOptions: 1 and 6 share the flight form, and 2
         * and 11 share the hotel form.
         */
        private fun buildOAQuery(businessType: Int,oaAuthCode: String?,bookType:Int=-1,isCanClose:Boolean=false): Postcard? {
            // This runs before the type is matched, so the travel type is reset to 0 even for car
            // and for unmatched types that return null.
            SPUtil.setTravelType(0)
            val tick =
                when (businessType) {
                    -13 -> "/oa/query/intlflight/enquiry"
                    6,
                    1-> "/flight/query/index"
                    10-> "/train/query/index"
                    2,11-> "/hotel/query/index"
                    // The car form is the car web page, opened here with the application's code.
                    14-> {
                        AppNavigator.openUrl(HostUrl.Car.getCarQueryUrl(oaAuthCode))
                        return null
                    }
                    else -> null
                }
            // Every built postcard carries businessType, oaAuthCode, bookType and isCanClose, so
            // the query form receives the same four extras from both overloads.
            return if (StrUtil.isNotEmpty(tick)){
                ARouter.getInstance().build(tick).withInt("businessType",businessType)
                    .withString("oaAuthCode", oaAuthCode)
                    .withInt("bookType",bookType)
                    .withBoolean("isCanClose", isCanClose)
            }else{
                null
            }
        }
    }


    /**
     * app(hsu、hsp)路由收敛
     */
    object APP{
        /**
         * The mode is read afresh on each call, so a change in SPUtil.isUnit() between calls
         * switches route sets with no other step. Only order list and details are merged here;
         * there is no query entry.
         */
        fun toOrderList(businessType: Int?){
            if (SPUtil.isUnit()){
                HSU.toOrderList(businessType)
            }else{
                HSP.toOrderList(businessType)
            }
        }
        /**
         * fromType, which defaults to 0, is passed through unchanged, so both modes receive the
         * same value.
         */
        fun toOrderDetails(
            businessType: Int?,
            orderID: String?,
            fromType:Int = 0
        ){
            if (SPUtil.isUnit()){
                HSU.toOrderDetails(businessType,orderID,fromType)
            }else{
                HSP.toOrderDetails(businessType,orderID,fromType)
            }
        }
    }




}
