/*
 * Collects one-call navigation helpers, each of which builds an ARouter postcard for a fixed path,
 * attaches flags and extras, and starts it. HSP holds person-side screens, HSU holds unit-side
 * screens and fragment getters, and APP holds shared entries such as launch, login, web pages and
 * the pay center. APP.toMain chooses between HSU.toUnitMain and HSP.toPersonMain by
 * SPUtil.isUnit(). Calls given a Context or Activity let ARouter apply the transition or start for
 * a result. The fragment getters return what ARouter resolves for the path, or a new empty
 * Fragment when navigation yields null. Web and pay screens receive their data as JSON strings
 * from JsonUtil.toJson.
 */
package com.base.hs.configlayer.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.PayCenterInfo
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.configlayer.data.WebEntity
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.R
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SPUtil

/***
 * unit 单位端
 * person 个人端
 * mine   通用
 * launcher 启动页和登录
 */

object ARouterCenter {

    /***
     * 积分商城
     */
    fun toIntegralQuery() {
        // Takes no context and sets FLAG_ACTIVITY_NEW_TASK itself, so it can be called without
        // holding an Activity.
        ARouter.getInstance()
            .build("/integral/IntegralQuery")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    object HSP {
        /***
         * 常旅客管理
         */
        fun toTravelerManage() {

            ARouter.getInstance()
                .build("/person/traveler/manage")
                .navigation()
        }

        /***
         * 累计里程
         */
        fun toLxdDetails() {

            ARouter.getInstance()
                .build("/person/lxd/LxdDetails")
                .navigation()
        }

        /***
         * 个人端主页
         */
        fun toPersonMain(context: Context?) {
            // SINGLE_TOP with CLEAR_TOP brings an existing person main screen to the front and
            // finishes the activities above it, instead of stacking a second copy; ARouter applies
            // the transition only when context is an Activity.
            ARouter.getInstance()
                .build("/person/MainPerson")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .navigation(context)
        }

    }


    object HSU {

        /***
         * 商旅管理
         */
        fun toTravelStandardMange() {
            ARouter.getInstance()
                .build("/standard/mange")
                .navigation()
        }

        /***
         * 审批管理
         */
        fun toVettingMange() {

            ARouter.getInstance()
                .build("/vetting/order/list")
                .navigation()
        }

        /***
         * 卡券包
         */
        fun toVoucherManage() {
            ARouter.getInstance()
                .build("/commcom/VoucherManage")
                .navigation()
        }

        /***
         * 打开公司设置修改密码
         */
        fun toModifyPassword(pwdType: Int) {
            ARouter.getInstance()
                .build("/mine/ModifyPassword")
                .withInt("pwdType", pwdType)
                .navigation()
        }

        /***
         * 累计里程
         */
        fun toLxdDetails() {
            ARouter.getInstance()
                .build("/mine/LxdDetails")
                .navigation()
        }

        /***
         * 员工邀请
         */
        fun toStaffInvitation() {
            ARouter.getInstance()
                .build("/mine/staffInvitation")
                .navigation()
        }


        /***
         * 火车核验身份界面
         */
        fun toTrainIdVerify(activity: Activity?) {
            // Started for a result with request code HsConstant.ACCOUNT_CHECK, so the outcome
            // returns to the given activity's onActivityResult under that code.
            ARouter.getInstance()
                .build("/train/account/id/verify")
                .navigation(activity, HsConstant.ACCOUNT_CHECK)
        }


        /***
         * 单位端主页
         */
        fun toUnitMain(context: Context?, oAskipType: Int = 0, oAauthCode: String? = "") {
            // Uses the same flags and transition as HSP.toPersonMain, plus oaSkipType and
            // oaAuthCode extras that default to 0 and an empty string.
            ARouter.getInstance()
                .build("/unit/MainUnit")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .withInt("oaSkipType", oAskipType)
                .withString("oaAuthCode", oAauthCode)
                .navigation(context)
        }


        /***
         * 首页碎片页
         */
        fun toFragmentHome(): Fragment = ARouter.getInstance()
            .build("/unit/fragmnet/home")
            .navigation() as Fragment? ?: Fragment()

        /***
         * 专办部碎片页
         */
        fun toFragmentWebView(): Fragment = ARouter.getInstance()
            .build("/unit/web")
            .navigation() as Fragment? ?: Fragment()

        /***
         * 消息碎片页
         */
        fun toFragmentMessage(): Fragment = ARouter.getInstance()
            .build("/unit/message")
            .navigation() as Fragment? ?: Fragment()

        /***
         * 我的碎片页
         */
        fun toFragmentMine(
        ): Fragment = ARouter.getInstance()
            .build("/mine/fragmnet")
            .navigation() as Fragment? ?: Fragment()

        /***
         * 行程
         */
        fun toFragmentTrip(
        ): Fragment = ARouter.getInstance()
            .build("/unit/trip")
            .navigation() as Fragment? ?: Fragment()

        /***
         * 单位端客服
         */
        fun toKefu() {
            // Opens the chat screen with no extras at all, so it receives none of the kefuType,
            // isKefu, kefuIM or userInfo values that the four-argument overload sends.
            ARouter.getInstance()
                .build("/kefu/ChatActivity")
                .navigation()
        }

        /***
         * 聊天
         */
        fun toKefu(qaType: Int, userInfo: UserInfoEntity?) = toKefu(qaType, false, userInfo, null)

        /**
         * The two-argument overload lands here with isKefu false and kefuIM null. kefuIM and
         * userInfo go in as Serializable extras, so UserInfoEntity must implement Serializable for
         * this call to compile.
         */
        fun toKefu(qaType: Int, isKefu: Boolean, userInfo: UserInfoEntity?, kefuIM: String?) {
            ARouter.getInstance()
                .build("/kefu/ChatActivity")
                .withInt("kefuType", qaType)
                .withBoolean("isKefu", isKefu)
                .withSerializable("kefuIM", kefuIM)
                .withSerializable("userInfo", userInfo)
                .navigation()
        }

        /***
         * 发票管理
         */
        fun toInvoiceList() {
            ARouter.getInstance()
                .build("/invoice/list")
                .navigation()
        }

        /***
         * 常旅客
         */
        fun toTravelerManage(businessType: Int = -1) {
            // businessType is always sent, and is -1 when the caller gives none.
            ARouter.getInstance()
                .build("/unit/traveler/manage")
                .withInt("businessType", businessType)
                .navigation()

        }

        /***
         * 联系人
         */
        fun toContactManage() {
            ARouter.getInstance()
                .build("/unit/contact/manage")
                .navigation()

        }


    }

    object APP {

        /***
         * 启动页
         */
        fun toLaunch() {
            // NEW_TASK with CLEAR_TASK finishes every activity in the current task before the
            // launch screen starts, leaving it as the only screen.
            ARouter.getInstance()
                .build("/launcher/start/Launch")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .navigation()
        }


        /***
         * 扫码
         */
        fun toScanQRcode(context: Fragment) {
            // Launches from the fragment's host activity; context.activity is null when the
            // fragment is detached, and ARouter then falls back to its own context.
            ARouter.getInstance()
                .build("/project/ZxingCapture")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context.activity)
        }

        /***
         * 打开web[h5]
         */
        fun toWeb(webData: WebEntity?) {
            // WebEntity travels as a JSON string under the webData key, so the web screen must
            // parse it from that key.
            ARouter.getInstance()
                .build("/project/web/hweb")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("webData", JsonUtil.toJson(webData))
                .navigation()
        }

        /***
         * 打开web[h5] ForResult
         */
        fun toWeb(activity: Activity?, webData: WebEntity?) {
            // Request code 100 sends the web screen's result back to activity's onActivityResult.
            // Unlike the one-argument toWeb, this adds no NEW_TASK flag; Android cancels results
            // for activities started in a new task.
            ARouter.getInstance()
                .build("/project/web/hweb")
                .withString("webData", JsonUtil.toJson(webData))
                .navigation(activity, 100)
        }

        /***
         * 打开web[h5]
         */
        fun toWeb(adImg: AdImgEntity?) {
            // The ad's link must be non-empty and contain "http" anywhere in it, which also admits
            // https links; otherwise the call does nothing.
            if (adImg != null && StrUtil.isNotEmpty(adImg.linkUrl) && adImg.linkUrl.contains("http")) {
                toWeb(WebEntity(adImg))
            }
        }

        /***
         * 打开web网页
         */
        fun toWebUrl(url: String?, webType: Int = 1) {
            // webType defaults to 1; toWebCarURl sends 2 through the same WebEntity constructor.
            toWeb(WebEntity(webType, url))
        }

        /***
         * 打开web网页
         */
        fun toWebTitle(url: String?, title: String? = ResUtils.getStr(R.string.melvelin)) {
            // The default title is read from R.string.melvelin on each call that leaves the
            // argument out.
            toWeb(WebEntity(title, url))
        }

        /***
         * 打开web卡车网页
         */
        fun toWebCarURl(url: String?) {
            toWeb(WebEntity(2, url))
        }

        /***
         * 登录
         */
        fun toLogin(context: Context?) {
            // NEW_TASK with CLEAR_TASK wipes the current task, so Back cannot return to screens
            // opened before login; the transition applies only when context is an Activity.
            ARouter.getInstance()
                .build("/launcher/login/LoginActy")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .navigation(context)
        }


        /***
         * 指纹登录界面
         */
        fun toLoginFingerprint(context: Context) {
            // Uses the same task-clearing flags and transition as toLogin, but requires a non-null
            // context.
            ARouter.getInstance()
                .build("/launcher/login/LoginFingerprint")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .navigation(context)
        }

        /***
         * 主页
         */
        fun toMain(context: Context?, oAskipType: Int = 0, oAauthCode: String? = "") {
            // The OA skip type and auth code are forwarded only on the unit side, since
            // toPersonMain takes neither.
            if (SPUtil.isUnit())
                HSU.toUnitMain(context, oAskipType = oAskipType, oAauthCode)
            else
                HSP.toPersonMain(context)
        }

        /***
         * 吊起收银台
         *  bookSuccessStr     ==null:支付中心，预定跳转，关闭后回到打开支付收银台的界面；!=null：非支付中心，在使用跳转需传入下单成功的页面
         */
        fun toUnitSDKPay(
            businessType: Int,
            orderID: String?,
            bookSuccessStr: String? = null,
        ) {
            // A null orderID skips the pay center; otherwise the id becomes a one-element list,
            // e.g. "A1" becomes ["A1"].
            orderID?.also {
                toUnitSDKPay(businessType, arrayListOf(it), bookSuccessStr)
            }
        }

        /***
         * 吊起收银台
         * bookSuccessStr     ==null:支付中心，预定跳转，关闭后回到打开支付收银台的界面；!=null：非支付中心，在使用跳转需传入下单成功的页面
         */
        fun toUnitSDKPay(
            businessType: Int,
            orderIds: ArrayList<String>?,
            bookSuccessStr: String?,
        ) {
            orderIds?.apply {
                // An empty list also skips navigation, so the pay center opens only with at least
                // one order id.
                if (size > 0) {
                    ARouter.getInstance()
                        .build("/project/sdk/paycenter")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withString("payCenterInfo", JsonUtil.toJson(PayCenterInfo(businessType).also {
                            // Inside also, `this` still refers to the orderIds list from the
                            // enclosing apply, not to the PayCenterInfo.
                            it.orderIds = this
                            // entryType is 1 when bookSuccessStr is null and 0 otherwise; the same
                            // value, possibly null, is also sent under bookSuccess.
                            it.entryType = if (bookSuccessStr == null) 1 else 0
                        }))
                        .withString("bookSuccess", bookSuccessStr)
                        .navigation()
                }
            }
        }

    }


}
