/*
 * Routes order-related navigation to the matching AOrderCenter entry for each account edition and
 * for OA forms, sending some business types to a web page instead. HSP and HSU mostly forward
 * their arguments unchanged. APP reads SPUtil.isUnit() on each call to pick the HSU or HSP path,
 * and its details route reuses HSU so the type-14 web redirect still applies. The OA query route
 * checks the bean's business type before falling back to the native OA query screen. No state is
 * held: each call is decided from its arguments and the stored account flag.
 */
package com.base.app.core.third.router

import android.app.Activity
import com.base.app.core.model.entity.apply.OaQueryBean
import com.base.hs.configlayer.arouter.AOrderCenter
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HostUrl
import com.lib.app.core.tool.SPUtil

/**
 * APP、HSP、HSU、OA 订单通用跳转管理
 */
class SkipOrderCenter {
    /**
     * HSP 版本跳转
     */
    object HSP {
        /**
         * bookType defaults to 0 when omitted; both values, including a null businessType, are
         * passed through untouched.
         */
        fun toQuery(businessType: Int?, bookType: Int = 0) {
            AOrderCenter.HSP.toQuery(businessType, bookType)
        }

        fun toOrderList(businessType: Int?) {
            AOrderCenter.HSP.toOrderList(businessType)
        }

        fun toOrderDetails(businessType: Int?, orderID: String?, fromType: Int = 0) {
            AOrderCenter.HSP.toOrderDetails(businessType, orderID, fromType)
        }
    }

    /**
     * 按当前账号类型（企业版或 HSP）跳转
     */
    object APP {

        fun toOrderList(businessType: Int) {
            // The account flag is read on every call, so switching accounts between calls changes
            // the target without any reset.
            if (SPUtil.isUnit()) AOrderCenter.HSU.toOrderList(businessType)  else AOrderCenter.HSP.toOrderList(businessType)
        }

        fun toOrderDetails(businessType: Int?, orderID: String?, fromType: Int = 0) {
            // A unit account goes through HSU.toOrderDetails, so type 14 is sent to the web page.
            if (SPUtil.isUnit()) HSU.toOrderDetails(businessType, orderID, fromType) else AOrderCenter.HSP.toOrderDetails(businessType, orderID, fromType)
        }


    }

    /**
     * 企业版
     */
    object HSU {
        fun toQuery(businessType: Int?, bookType: Int = 0) {
            AOrderCenter.HSU.toQuery(businessType, bookType)
        }

        fun toOrderList(businessType: Int) {
            AOrderCenter.HSU.toOrderList(businessType)
        }

        fun toOrderDetails(businessType: Int?, orderId: String?, fromType: Int = 0) {
            // Only businessType 14 leaves the native details page; null or any other value is
            // forwarded with orderId and fromType unchanged.
            when (businessType) {
                // 用车订单走网页
                14 -> ARouterCenter.APP.toWebCarURl(HostUrl.Car.getCarOrderDetailsUrl(orderId))
                else -> AOrderCenter.HSU.toOrderDetails(businessType, orderId, fromType)
            }
        }
    }

    /**
     * OA
     */
    object OA {
        /**
         * 申请单详情
         */
        fun toApplyOrderDetails(oaAuthCode: String?, readOnly: Boolean = false) {
            AOrderCenter.OA.toApplyOrderDetails(oaAuthCode, readOnly)
        }

        /**
         * OA单据查看列表
         */
        fun toOAOrderList() {
            AOrderCenter.OA.toOAOrderList()
        }

        /**
         * 跳转OA单据查询页，用车业务走网页
         */
        fun skipOAQuery(activity: Activity?, oaQueryBean: OaQueryBean?) {
            // A null bean matches neither branch, so nothing opens. The Car branch must stay
            // first, or car queries would fall into the native branch.
            when {
                oaQueryBean != null && oaQueryBean.businessType == BusinessOptions.Car -> {
                    //用车跳转网页
                    ARouterCenter.APP.toWebCarURl(
                        HostUrl.Car.getCarQueryUrl(
                            oaQueryBean.oaAuthCode,
                            oaQueryBean.applicationFormType
                        )
                    )
                }
                // applicationFormType is reduced to a Boolean here: only 1 gives true, while 0 or
                // 2 give false. The web branch passes the raw value instead.
                oaQueryBean != null -> AOrderCenter.OA.toOAQuery(
                    activity,
                    oaQueryBean.businessType,
                    oaQueryBean.oaAuthCode,
                    oaQueryBean.applicationFormType == 1,
                    oaQueryBean.bookType
                )
            }
        }

    }

}
