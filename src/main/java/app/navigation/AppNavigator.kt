/*
 * Groups the app-level ARouter openers for login, launcher, main screen, push, pay center and web
 * pages into one singleton. Every web opener builds a WebEntity and funnels it into openWeb, which
 * serializes it to JSON under "webData". Both pay-center openers fill a PayCenterInfo and funnel
 * it into openPayCenter, which drops requests that have no order ids. openMain chooses between
 * ModuleNavigator's main unit and PersonRouter based on SettingsStore. The final block holds alias
 * names that delegate to these openers.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.params.push.PushOrderParams
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.hs.configlayer.data.PayCenterInfo
import com.base.hs.configlayer.data.WebEntity
import com.custom.util.StringUtils
import com.lib.app.core.R
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.JsonUtils
import com.lib.app.core.tool.SettingsStore
import app.util.ResourceHelper

/**
 * App 级模块导航聚合（登录、主单元、网页、支付等）。
 */
object AppNavigator {
    /**
     * When isLoginTypeOne is true, the OA arguments go to ModuleNavigator.openMainUnit. In the
     * other case they are ignored and PersonRouter opens its own main page.
     */
    fun openMain(context: Context?, oaSkipType: Int = 0, oaAuthCode: String? = "") {
        if (SettingsStore.isLoginTypeOne()) {
            ModuleNavigator.openMainUnit(context, oaSkipType, oaAuthCode)
        } else {
            PersonRouter.INSTANCE.navigateToPersonMain(context)
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK wipes the current task, so the login page becomes the only
     * activity in it.
     */
    fun openLogin(context: Context?) {
        ARouter.getInstance().build("/launcher/login/LoginHsActy")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .navigation(context)
    }

    /**
     * Uses the same task-clearing flags as openLogin, which restarts the flow at the launch page.
     */
    fun openLauncher() {
        ARouter.getInstance().build("/launcher/start/Launch")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .navigation()
    }

    fun openAdImage(adImgEntity: AdImgEntity?) {
        if (adImgEntity == null || !StringUtils.hasText(adImgEntity.linkUrl)) return
        val linkUrl: String = adImgEntity.linkUrl
        if (linkUrl.startsWith("http")) {
            openWeb(WebEntity(adImgEntity))
        }
    }

    /**
     * A null loginInfo is passed through as the "LoginInfo" extra.
     */
    fun openSwitchLogin(loginInfo: String? = null) {
        ARouter.getInstance().build("/launcher/start/SwitchLogin")
            .withString("LoginInfo", loginInfo)
            .navigation()
    }

    /**
     * The params reach the push page as JSON text, not as a parcel.
     */
    fun openPush(context: Context?, params: PushOrderParams) {
        ARouter.getInstance().build("/project/push/launch")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("pushOrderParams", JsonUtil.toJson(params))
            .navigation(context)
    }

    /**
     * A blank orderId leaves the list empty, and openPayCenter then opens nothing. For example,
     * toPay(2, "") is a no-op.
     */
    fun openPayCenterWithOrder(type: Int, orderId: String?, entryType: Int = 1) {
        val orderIds = mutableListOf<String>()
        if (StringUtils.hasText(orderId)) {
            orderIds.add(orderId.orEmpty())
        }
        openPayCenter(PayCenterInfo(type).apply {
            this.orderIds = orderIds
            this.entryType = entryType
        })
    }

    /**
     * A null list is passed through; openPayCenter treats it as empty.
     */
    fun openPayCenterWithOrders(type: Int, orderIds: ArrayList<String>?, entryType: Int) {
        openPayCenter(PayCenterInfo(type).apply {
            this.orderIds = orderIds
            this.entryType = entryType
        })
    }

    fun openPayCenter(payCenterInfo: PayCenterInfo?) {
        // A null info object or null ids both become an empty list here, and the method returns on
        // the next line.
        val orderIds = payCenterInfo?.orderIds ?: arrayListOf()
        if (orderIds.isEmpty()) return
        ARouter.getInstance().build("/project/sdk/paycenter")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("payCenterInfo", JsonUtil.toJson(payCenterInfo))
            .navigation()
    }

    /**
     * Unlike the intercept and status-bar variants, this one does not check for a blank url.
     */
    fun openWebUrl(url: String?) {
        openWeb(WebEntity(1, url))
    }

    /**
     * A blank url opens nothing.
     */
    fun openWebIntercept(url: String?, intercept: Boolean = false) {
        if (StringUtils.hasText(url)) {
            openWeb(WebEntity(url).apply { isIntercept = intercept })
        }
    }

    /**
     * A blank url opens nothing. The page is marked as drawing under the status bar.
     */
    fun openWebStatusBar(url: String?) {
        if (StringUtils.hasText(url)) {
            openWeb(WebEntity(url).apply {
                isSupportStatusBar = true
            })
        }
    }

    /**
     * When no title is given, it defaults to the app string resource.
     */
    fun openWebWithTitle(url: String?, title: String? = ResourceHelper.getAppString(R.string.melvelin)) {
        openWeb(WebEntity(title, url))
    }

    /**
     * Passing the Activity makes openWeb start the page for a result with request code 100.
     */
    fun openWebPage(context: Activity?, url: String?, title: String?) {
        openWeb(WebEntity(title, url), context)
    }

    /**
     * The title uses the notice tag when it has text, and falls back to the Announcement string
     * otherwise. The notice's own title becomes desc.
     */
    fun openNotice(noticeEntity: NoticeEntity?) {
        if (noticeEntity == null) return
        val webEntity = WebEntity(noticeEntity.noticeDetailUrl).apply {
            webType = 0
            title = if (StringUtils.hasText(noticeEntity.tag)) noticeEntity.tag
            else ResourceHelper.getAppString(R.string.Announcement)
            desc = noticeEntity.title
            shareType = noticeEntity.shareType
        }
        openWeb(webEntity)
    }

    /**
     * With an Activity, the page starts for result with code 100, and the result returns to that
     * activity. Without one, NEW_TASK is added so the start works from a non-Activity context.
     */
    fun openWeb(webEntity: WebEntity?, context: Activity? = null) {
        val postcard = ARouter.getInstance().build("/project/web/hweb")
            .withString("webData", JsonUtil.toJson(webEntity))
        if (null != context) {
            postcard.navigation(context, 100)
        } else {
            postcard
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
    }

    /**
     * Routing uses the fragment's host activity, which is null when the fragment is detached.
     */
    fun openScanner(context: Fragment) {
        ARouter.getInstance().build("/project/ZxingCapture")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(context.activity)
    }

    // ── Names the callers use for the openers above ──────────────────────────

    fun openUrl(url: String?) = openWebUrl(url)

    /**
     * Alias of openWebUrl.
     */
    fun goWeb(url: String?) = openWebUrl(url)

    /**
     * This overload differs from openWeb(WebEntity?, Activity?) only in the type of its first
     * parameter. It does not check the url for blanks.
     */
    fun openWeb(url: String?, intercept: Boolean = false) = openWebIntercept(url, intercept)

    /**
     * Title-first alias of openWebWithTitle. It does not take an Activity, unlike the
     * three-argument openWebPage.
     */
    fun openWebPage(url: String?, title: String? = ResourceHelper.getAppString(R.string.melvelin)) =
        openWebWithTitle(url, title)

    /**
     * Alias of openAdImage.
     */
    fun openAd(adImgEntity: AdImgEntity?) = openAdImage(adImgEntity)

    /**
     * Uses openMain's defaults: oaSkipType 0 and an empty auth code.
     */
    fun openHome(context: Context?) = openMain(context)

    /**
     * Without login info the switch page loads the user's identities itself.
     */
    fun openPage() = openSwitchLogin()

    /**
     * Alias of openSwitchLogin with no login info.
     */
    fun switchAccount() = openSwitchLogin()

    /**
     * Uses the default entryType of 1.
     */
    fun toPay(type: Int, orderId: String?) = openPayCenterWithOrder(type, orderId)
}
