/*
 * Opens order-related screens through ARouter by turning a numeric business type into a route path
 * and extras. APP picks the HSU or HSP routing table by SPUtil.isUnit(), so callers need not know
 * which side is active. HSP and HSU each map business types to their own path sets in a `when`. An
 * unmatched type yields a null path, which the StrUtil.isNotEmpty guard turns into a silent no-op.
 * OA builds its query postcard in buildOAQuery and gets it back unsent, so toOAQuery can add
 * extras or a transition before navigating.
 */
package com.base.hs.configlayer.arouter

import android.app.Activity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.StrUtil
import com.lib.app.core.R
import com.lib.app.core.tool.SPUtil

class AOrderCenter {


    object APP {
        /***
         * 订单列表
         * 1.国内     （机票、火车）
         * 2.低改     （机票）
         */
        fun toOrderList(businessType: Int) {
            // The same businessType can act differently on each side: 10 opens /unit/order/list
            // with orderType 10 on the unit side, but maps to no route on the person side, so
            // nothing opens.
            if (SPUtil.isUnit()) {
                HSU.toOrderList(businessType)
            } else {
                HSP.toOrderList(businessType)
            }
        }

        /***
         * 订单详情
         * 1.国内、国际  （机票、火车）
         * 2.低改     （机票）
         */
        fun toOrderDetails(
            businessType: Int?,
            orderID: String?,
            fromType: Int = 0,
        ) {
            // The detail tables differ as well: 17 and -16 have routes only in HSU, so on the
            // person side they fall to the null path and nothing opens.
            if (SPUtil.isUnit()) {
                HSU.toOrderDetails(businessType, orderID, fromType)
            } else {
                HSP.toOrderDetails(businessType, orderID, fromType)
            }
        }

    }

    object HSP {
        //C端查询
        fun toQuery(businessType: Int?, bookType: Int = 0) {
            // The six types in the first branch all share the flight query route; any type not
            // listed, including null, leaves the path null.
            var arouterPath = when (businessType) {
                1, 13, 12,
                6, 19, 16,
                -> "/person/flight/query/index"
                2, 11 -> "/person/hotel/query/index"
                10 -> "/person/train/query/index"
                else -> null
            }
            // A null path means this type has no query screen on this side, and the method returns
            // without navigating.
            if (StrUtil.isNotEmpty(arouterPath))
                ARouter.getInstance()
                    .build(arouterPath)
                    .withInt("bookType", bookType)
                    .navigation()
        }

        //订单列表
        fun toOrderList(businessType: Int?) {
            var arouterPath = when (businessType) {
                1, 13, 12 -> "/person/flight/order/list"
                6, 19, 16 -> "/person/intlflight/order/list"
                2, 11 -> "/person/hotel/order/list"
                // 10 and 14 are listed here only to make the no-route case explicit; they behave
                // exactly like the else branch.
                10, 14 -> null
                -13 -> "/person/intlflight/enquiry/order/list"
                -15 -> "/person/invoice/list"
                else -> null
            }
            if (StrUtil.isNotEmpty(arouterPath))
                // isInternational is true only when businessType equals BusinessOptions.IntlHotel,
                // and false for every other type that reaches this point.
                ARouter.getInstance()
                    .build(arouterPath)
                    .withBoolean(
                        "isInternational",
                        (businessType == BusinessOptions.IntlHotel)
                    )
                    .navigation()
        }

        //订单详情
        fun toOrderDetails(
            businessType: Int?,
            orderID: String?,
            fromType: Int = 0,
        ) {
            // 16 opens the flight refund details route, even though toOrderList files 16 with the
            // international flight list; 12 opens the same refund route.
            var arouterPath = when (businessType) {
                1, 13 -> "/person/flight/orderdetails"
                12, 16 -> "/person/flight/refund/orderdetails"
                6, 19 -> "/person/intlflight/orderdetails"
                2, 11 -> "/person/hotel/orderdetails"
                21, 22 -> "/person/hotel/orderrefunddetails"
                10, 14 -> null
                -13 -> "/person/intlflight/enquiry/orderdetails"
                -15 -> "/person/invoice/details"
                else -> null
            }
            // Both a route and a non-empty orderID are required, so a mapped type with a null or
            // empty orderID opens nothing; for example (1, null) does nothing.
            if (StrUtil.isNotEmpty(arouterPath) && StrUtil.isNotEmpty(orderID))
                ARouter.getInstance()
                    .build(arouterPath)
                    .withInt("fromType", fromType)
                    .withBoolean(
                        "isInternational", (businessType == BusinessOptions.IntlHotel ||
                                businessType == BusinessOptions.IntlHotelRefund ||
                                businessType == BusinessOptions.IntlFlightRefund)
                    )
                    .withString(
                        "orderID",
                        orderID
                    ).navigation()
        }
    }

    object HSU {
        //B端查询
        fun toQuery(businessType: Int?, bookType: Int = 0) {
            // Mirrors HSP.toQuery with unit-side paths, and accepts the same set of types.
            var arouterPath = when (businessType) {
                1, 13, 12,
                6, 19, 16,
                -> "/flight/query/index"
                2, 11 -> "/hotel/query/index"
                10 -> "/train/query/index"
                else -> null
            }
            if (StrUtil.isNotEmpty(arouterPath))
                ARouter.getInstance()
                    .build(arouterPath)
                    .withInt("bookType", bookType)
                    .navigation()
        }

        /***
         * 订单列表
         * 1.国内
         * 2.低改
         * 3.OA申请
         */
        fun toOrderList(businessType: Int) {
            //业务类型 -> 订单列表类型，其余类型原样传递
            var type = businessType
            // Folds several business types into the list's order type: 13 and 12 become 1, and 19
            // and 16 become 6. Anything else, such as -13 or 10, passes through unchanged. There
            // is no path check, so every call navigates to the unit order list.
            when (businessType) {
                1, 13,
                12,
                -> type = 1

                6, 19,
                16,
                -> type = 6
            }
            ARouter.getInstance()
                .build("/unit/order/list")
                .withInt("orderType", type)
                .navigation()
        }

        /***
         * 订单详情
         * 1.国内、国际
         * 2.低改
         */
        fun toOrderDetails(
            businessType: Int?,
            orderID: String?,
            fromType: Int = 0,
        ) {
            var arouterPath = when (businessType) {
                1, 13 -> "/flight/orderdetails"
                12, 16 -> "/flight/refund/orderdetails"
                6, 19 -> "/intlflight/orderdetails"
                2, 11 -> "/hotel/orderdetails"
                21, 22 -> "/hotel/orderrefunddetails"
                // Unlike HSP, the unit table routes 10 and -16 to train details, and 17 to the
                // apply details path that OA.toApplyOrderDetails also opens.
                10, -16 -> "/train/orderdetails"
                17 -> "/apply/order/details"
                -13 -> "/intlflight/enquiry/orderdetails"
                -15 -> "/invoice/details"
                else -> null
            }

            if (StrUtil.isNotEmpty(arouterPath) && StrUtil.isNotEmpty(orderID))
                ARouter.getInstance()
                    .build(arouterPath)
                    .withInt("fromType", fromType)
                    .withBoolean(
                        "isInternational", (businessType == BusinessOptions.IntlHotel ||
                                businessType == BusinessOptions.IntlHotelRefund ||
                                businessType == BusinessOptions.IntlFlightRefund)
                    )
                    .withString(
                        "orderID",
                        orderID
                    ).navigation()

        }
    }

    object OA {

        /***
         * OA申请单详情
         */
        fun toApplyOrderDetails(oaAuthCode: String?, readOnly: Boolean = false) {
            // The OA auth code is sent under the orderID key with no emptiness check, so a null
            // code still navigates.
            ARouter.getInstance().build("/apply/order/details")
                .withBoolean("readOnly", readOnly)
                .withString("orderID", oaAuthCode)
                .navigation()
        }

        /***
         * OA申请列表
         */
        fun toOAOrderList() {
            ARouter.getInstance().build("/apply/order/list")
                .navigation()
        }

        /***
         * 查询
         * isOrderBefore：是否需要展示订单库存信息
         */
        fun toOAQuery(
            activity: Activity?,
            businessType: Int,
            oaAuthCode: String?,
            isOrderBefore: Boolean = false,
            bookType: Int = -1,
        ) {
            // Without an activity, the postcard carries isCanClose false and an isOrderBefore
            // extra and is sent through ARouter's own context. With an activity, it carries
            // isCanClose true and the scale/slide transition and is launched from that activity.
            if (activity == null)
                buildOAQuery(businessType, oaAuthCode, isCanClose = false)?.also {
                    it.withBoolean("isOrderBefore", isOrderBefore)
                }?.navigation()
            else
                buildOAQuery(businessType, oaAuthCode, bookType,true)?.apply {
                    this.withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                }?.navigation(activity)
        }


        /**
         * Returns an unsent postcard, or null when businessType has no route.
         * SPUtil.setTravelType(0) runs first on every call, even when the result is null.
         */
        private fun buildOAQuery(
            businessType: Int,
            oaAuthCode: String?,
            bookType: Int = -1,
            isCanClose: Boolean = false,
        ): Postcard? {

            //清除出差类型
            SPUtil.setTravelType(0)
            var routerPath: String? = null
            // Only 1, 6, 2, 11, 10 and -13 are routed here, with 1 and 6 sharing the flight query
            // page. Types such as 13 or 12, which HSP.toQuery and HSU.toQuery accept, get null
            // here.
            when (businessType) {
                1,
                6,
                -> routerPath = "/flight/query/index"
                2,
                11,
                -> routerPath = "/hotel/query/index"
                10 -> routerPath =
                    "/train/query/index"
                -13 -> routerPath =
                    "/oa/query/intlflight/enquiry"
            }
            if (StrUtil.isNotEmpty(routerPath)) {
                // All four extras are set on every postcard returned; bookType is -1 whenever the
                // caller leaves it out.
                return ARouter.getInstance().build(routerPath)
                    .withInt("businessType", businessType)
                    .withString("oaAuthCode", oaAuthCode)
                    .withInt("bookType", bookType)
                    .withBoolean("isCanClose", isCanClose)


            }
            return null
        }
    }

}
