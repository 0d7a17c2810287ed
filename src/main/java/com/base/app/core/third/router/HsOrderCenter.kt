package com.base.app.core.third.router

import android.app.Activity

import com.alibaba.android.arouter.launcher.ARouter
import com.base.hs.configlayer.arouter.ARouterCenter as HsRouterCenter
import com.base.hs.configlayer.arouter.AOrderCenter as OrderRouterCenter
import com.base.hs.configlayer.data.WebResultEntity
import com.base.hs.net.HostUrl
import com.lib.app.core.tool.SPUtil

class HsOrderCenter {

    /**
     * 机构内
     */
    object HSU {

        /**
         * 跳转订单查询
         * @param businessType Int
         */
        fun toQuery(businessType: Int, activity: Activity? = null) {
            OrderRouterCenter.HSU.toQuery(businessType)
        }

        /**
         *  跳转订单列表
         * @param businessType Int
         */
        fun toOrderList(businessType: Int) {
            OrderRouterCenter.HSU.toOrderList(businessType)
        }

        /**
         * 跳转订单详情页
         * @param businessType Int 业务类型
         * @param orderId String? 订单ID
         * @param fromType Int
         * @param querySource Int? 跳入订单详情的来源
         * @param isDiDi Boolean 是否是滴滴订单
         */
        fun toOrderDetails(
            businessType: Int?,
            orderId: String?,
            fromType: Int = 0,
            querySource: Int? = null,
            isDiDi: Boolean = false
        ) {
            // Type 14 and type 17 open web pages. isDiDi only affects type 14, and querySource
            // only affects type 17.
            when (businessType) {
                14 -> {
                    HsRouterCenter.APP.toWebUrl(HostUrl.Car.getCarOrderDetailsUrl(orderId, isDiDi))
                }
                17 -> {
                    // 审批单
                    HsRouterCenter.APP.toWebUrl(
                        HostUrl.getApplyDetailsUrl(orderId, false, fromType, querySource)
                    )
                }
                else -> OrderRouterCenter.HSU.toOrderDetails(businessType, orderId, fromType)
            }
        }
    }

    /**
     * 机构外
     */
    object HSP {

        /**
         * 订单查询
         * @param businessType Int
         */
        fun toQuery(businessType: Int) {
            OrderRouterCenter.HSP.toQuery(businessType)
        }

        /**
         * 订单列表
         * @param businessType Int
         */
        fun toOrderList(businessType: Int) {
            OrderRouterCenter.HSP.toOrderList(businessType)
        }

        /**
         * 订单详情
         * @param businessType Int
         */
        fun toOrderDetails(businessType: Int?, orderId: String?, fromType: Int = 0) {
            // Only type 10 opens a web page, and its fromType is dropped.
            when (businessType) {
                10 -> { //火车订单详情
                    HsRouterCenter.APP.toWebUrl(HostUrl.Train.getZalraLioDetailsURl(orderId))
                }
                else -> OrderRouterCenter.HSP.toOrderDetails(businessType, orderId, fromType)
            }
        }

    }

    /**
     * 跳转 APP
     */
    object APP {

        /**
         * 列表
         * @param businessType Int
         */
        fun toOrderList(businessType: Int) {
            // isUnit is read on every call, so a role change applies to the next navigation.
            if (SPUtil.isUnit()) {
                HSU.toOrderList(businessType)
            } else {
                HSP.toOrderList(businessType)
            }
        }

        /**
         * @param businessType Int-服务类型
         * @param orderID String?
         * @param fromType Int
         */
        fun toOrderDetails(businessType: Int, orderID: String?, fromType: Int = 0) {
            // isUnit is read on every call, so a role change applies to the next navigation.
            if (SPUtil.isUnit()) {
                HSU.toOrderDetails(businessType, orderID, fromType)
            } else {
                HSP.toOrderDetails(businessType, orderID, fromType)
            }
        }

        /**
         * 跳转订单详情完成
         * @param jsData WebResultEntity?
         */
        fun toOrderDetails(jsData: WebResultEntity?) {
            // A null jsData leaves both businessType and id null, and they are passed on as null.
            var businessType = jsData?.orderBusinessType
            // Refunds map to their own detail types: 1 to 12, 6 to 16, 2 to 21, and 11 to 22.
            // Other types are unchanged.
            if (jsData?.isRefund == true) {
                when (businessType) {
                    1 -> {
                        businessType = 12
                    }

                    6 -> {
                        businessType = 16
                    }

                    2 -> {
                        businessType = 21
                    }

                    11 -> {
                        businessType = 22
                    }
                }
            }
            if (SPUtil.isUnit()) {
                // isDiDi is true only when isDiDiApproval equals 1. fromType keeps its default of
                // 0.
                HSU.toOrderDetails(
                    businessType,
                    jsData?.id,
                    isDiDi = jsData?.isDiDiApproval == 1
                )
            } else {
                // The HSP path does not receive the DiDi flag.
                HSP.toOrderDetails(businessType, jsData?.id)
            }
        }

    }

    /**
     * OA审批
     */
    object OA {

        /**
         * 审批列表
         */
        fun toOAOrderList() {
            // The path must match the target's ARouter @Route registration.
            ARouter.getInstance().build("/apply/order/list").navigation()
        }

        /**
         * 跳OA订单详情
         * @param oaAuthCode String?
         * @param readOnly Boolean
         */
        fun toApplyDetails(oaAuthCode: String?, readOnly: Boolean = false) {
            HsRouterCenter.APP.toWebUrl(HostUrl.getApplyDetailsUrl(oaAuthCode, readOnly))
        }

        /**
         * 跳转OA查询
         * @param businessType Int
         * @param applyCode String? 审批单号
         * @param applyType Int?
         * @param activity Activity?
         * @param routeId String?
         */
        fun skipOAQuery(
            businessType: Int,
            applyCode: String?,
            applyType: Int? = 0,
            activity: Activity? = null,
            routeId: String? = null,
        ) {
            // Type 14 uses a web query with applyType. Activity only reaches the native route,
            // whose OA query takes no routeId.
            when (businessType) {
                14 -> {
                    HsRouterCenter.APP.toWebUrl(HostUrl.Car.getCarQueryUrl(applyCode, applyType))
                }

                else -> {
                    OrderRouterCenter.OA.toOAQuery(activity, businessType, applyCode)
                }
            }
        }

    }

}
