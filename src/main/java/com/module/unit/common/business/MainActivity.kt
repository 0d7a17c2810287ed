/*
 * Hosts the main screen: a bottom bar of five tabs whose fragments TabUtils swaps into one
 * container, with a custom tab item drawn above each radio button and kept in step with it.
 * initData builds the fragments and then starts one-time work: calendar setup, the web kernel, a
 * one-time fingerprint offer, OA routing from intent extras, a version check, push alias and tags,
 * and cached permissions. Each onResume refetches the theme and the permissions, which restyle the
 * tabs and may hide the manage and trip tabs. The selected tab is kept in HsApplication.current as
 * a number from 1 to 5, and setTabPage uses the same numbering to select a tab from outside.
 */
package com.module.unit.common.business

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface

import com.base.app.core.app.HsApplication
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.login.JPushInfoEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.ManagePermissionEntity
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.manage.permissions.TripPermissionEntity
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.fingerprint.FingerprintAndrM
import com.base.app.core.widget.fingerprint.FingerprintManage
import com.base.app.core.widget.fingerprint.FingerprintUtils
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import app.navigation.AlertNavigator
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.custom.widget.tabItem.FTabItem
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.zenvevan.melvelin.util.TabUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyMainBinding
import com.module.unit.common.listener.SendCallBack
import com.tencent.smtt.sdk.QbSdk
import com.umeng.umcrash.UMCrash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own tab-change listener and as the SendCallBack that other screens use to set
 * badges, switch tabs or apply permissions.
 */
class MainActivity : BaseActy<UActyMainBinding>(R.layout.u_acty_main),
    TabUtils.OnRgsExtraCheckedChangedListener, SendCallBack {
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private var exitTime: Long = 0
    /**
     * Assigned only after the user taps Open in the fingerprint dialog; onPause stops it if it is
     * still running.
     */
    private var fingerprintAndrM: FingerprintAndrM? = null


    /**
     * Held apart from the tab list so that onActivityResult can forward results to it; it is also
     * the first tab.
     */
    private var homeFragment: Fragment? = null

    override fun createBinding(): UActyMainBinding {
        return UActyMainBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // Resets the stored travel type to 0 each time this screen initialises its events.
        SPUtil.setTravelType(0)
    }

    override fun initData() {
        homeFragment = ARouterCenter.HSU.toFragmentHome()
        // The five fragments are given to TabUtils in this order with the bottom radio group.
        val f = arrayListOf(
            homeFragment!!,
            ARouterCenter.HSU.toFragmentWebView(),
            ARouterCenter.HSU.toFragmentTrip(),
            ARouterCenter.HSU.toFragmentMessage(),
            ARouterCenter.HSU.toFragmentMine()
        )
        val tabRgUtils = TabUtils(
            supportFragmentManager,
            f,
            R.id.main_fl,
            binding?.rgMainBottomMenu
        )
        tabRgUtils.setOnRgsExtraCheckedChangedListener(this)

        //初始化日历
        ThreadUtil.execute { CalendarPicker.getInstance().initDate(0) }

        initX5()
        initFingerprint()
        skipOA()
        checkVersion()
        initJPush()
        // Applies the permissions already held in PermissionsManage before the network refresh in
        // onResume, so disabled tabs are hidden from the start.
        setManagePermission(PermissionsManage.getInstance().permissionsInfo)
    }

    /**
     * Each custom tab item is marked selected only when its radio button is the checked one. The
     * checked tab is then stored as home 1, trip 2, manage 3, messages 4 and mine 5. An id not
     * listed here leaves HsApplication.current unchanged.
     */
    override fun OnRgsExtraCheckedChanged(radioGroup: RadioGroup, checkedId: Int, index: Int) {
        binding?.ftbBottomHome?.setSelectItem(checkedId == R.id.main_rb_bottom_home)
        binding?.ftbBottomManage?.setSelectItem(checkedId == R.id.main_rb_bottom_manage)
        binding?.ftbBottomTrip?.setSelectItem(checkedId == R.id.main_rb_bottom_trip)
        binding?.ftbBottomMsg?.setSelectItem(checkedId == R.id.main_rb_bottom_msg)
        binding?.ftbBottomMine?.setSelectItem(checkedId == R.id.main_rb_bottom_mine)

        if (checkedId == R.id.main_rb_bottom_home) {
            HsApplication.current = 1
        } else if (checkedId == R.id.main_rb_bottom_manage) {
            HsApplication.current = 3
        } else if (checkedId == R.id.main_rb_bottom_trip) {
            HsApplication.current = 2
        } else if (checkedId == R.id.main_rb_bottom_msg) {
            HsApplication.current = 4
        } else if (checkedId == R.id.main_rb_bottom_mine) {
            HsApplication.current = 5
        }
    }

    /**
     * A press more than 2000 ms after the last toast shows the toast again. Example: with exitTime
     * 0, a press at 10000 shows the toast and stores 10000; a press at 11500 is only 1500 ms
     * later, so the app exits. The method returns false in both cases.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort(com.base.app.core.R.string.PleasePressBackOnceToExit)
            exitTime = System.currentTimeMillis()
        } else {
            ActyCollector.getInstance().exitApp(context as Activity)
        }
        return false
    }

    /**
     * 是否显示指纹窗口
     */
    private fun initFingerprint() {
        // The stored "Fingerprint" flag is 0 before the offer, 1 once the dialog is shown and 2
        // after a successful authentication. Because it is set to 1 before the dialog appears, the
        // offer is made at most once, even if the user declines.
        val integer: Int? = SPUtil.get("Fingerprint", 0)
        if (integer != null && integer == 0 && FingerprintUtils.canAuthenticate(context)) {
            SPUtil.put("Fingerprint", 1)
            HsAlertDialog(context as Activity, com.base.app.core.R.string.TheCurrentDeviceSupportsTouchID)
                .setListener {
                    fingerprintAndrM = FingerprintManage.authenticate(
                        context,
                        {
                            SPUtil.put("Fingerprint", 2)
                            ToastUtils.showShort(com.base.app.core.R.string.OpenSuccess)
                        },
                        getString(com.base.app.core.R.string.FingerprintVerification)
                    )
                }
                .setRightId(com.base.app.core.R.string.Open)
                .build()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops authentication only when a session exists and FingerprintUtils.isAboveAndrM() is
        // true.
        if (fingerprintAndrM != null && FingerprintUtils.isAboveAndrM()) {
            fingerprintAndrM!!.stopAuthentication()
        }
    }

    /**
     * 根据OA流程跳转
     */
    private fun skipOA() {
        // oaSkipType 1 opens the OA order list and 12 opens the apply-order details. Values 2 to 6
        // open the OA query with business types 1, 6, 2, 11 and 10, passing oaAuthCode. A missing
        // extra reads as 0 and, like any other value, does nothing.
        val type = intent.getIntExtra("oaSkipType", 0)
        val authCode = intent.getStringExtra("oaAuthCode")
        MyLog.i("跳转=$type")
        when (type) {
            1 -> {
                OrderCenter.OA.toOAOrderList()
            }

            2 -> {
                skipOAQuery(1, authCode)
            }

            3 -> {
                skipOAQuery(6, authCode)
            }

            4 -> {
                skipOAQuery(2, authCode)
            }

            5 -> {
                skipOAQuery(11, authCode)
            }

            6 -> {
                skipOAQuery(10, authCode)
            }

            12 -> {
                //申请单详情
                OrderCenter.OA.toApplyOrderDetails(authCode)
            }

            else -> {}
        }
    }

    /**
     * 跳转OA流程
     */
    private fun skipOAQuery(businessType: Int, authCode: String?) {
        OrderCenter.OA.toOAQuery(businessType, authCode)
    }

    /**
     * 版本检查
     */
    private fun checkVersion() {
        // The update dialog is shown only when resultData is non-null and HsUtil.isAppUpdate
        // accepts it; true is passed to both calls.
        retrofit<VersionEntity> {
            api { NetHelper.getInstance().apiCore().getVersionInfo() }
            onSuccess {
                val resultData = it.resultData
                if (resultData != null && HsUtil.isAppUpdate(resultData, true)) {
                    AlertNavigator.openUpdateDialog(context, resultData, true)
                }
            }
        }
    }

    /**
     * 获取主题
     */
    private fun getThemeStype() {
        // A successful reply stores the theme globally and redraws every tab item. Failures are
        // ignored, so the current tab style stays.
        retrofit<ThemeEntity> {
            api { NetHelper.getInstance().apiCore().getTheme() }
            onSuccess {
                HsApplication.themeStyle = it.resultData
                initTheme()
            }
            onFailed { _, _ -> }
        }
    }

    /**
     * 操作权限
     */
    private fun getPermissions() {
        // The full response refreshes the shared PermissionsManage cache, and its resultData is
        // then applied to the tabs.
        retrofit<PermissionsEntity?> {
            api { NetHelper.getInstance().apiKt().getPermissions() }
            onSuccess {
                PermissionsManage.getInstance().refreshData(it)
                setManagePermission(it.resultData)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The theme and permissions are fetched on every resume, so server-side changes reach the
        // tab bar without restarting the screen.
        getThemeStype()
        getPermissions()
    }

    private fun initJPush() {
        // Waits 8 seconds on the IO dispatcher, then reads the saved alias and tags; a new empty
        // JPushInfoEntity is given as the default. "retryCount" is reset to 0 before both calls.
        // The sequence numbers 1 and 2 tell the alias and tag results apart in JPush callbacks.
        launch(Dispatchers.IO) {
            delay(8000)
            val jPushInfoEntity = SPUtil.get("JPushTagInfo", JPushInfoEntity())
            if (jPushInfoEntity != null) {
                MyLog.i("${Thread.currentThread()}=MyReceiver=别名=${jPushInfoEntity.alias}")
                SPUtil.put("retryCount", 0)
                JPushInterface.setAlias(context, 1, jPushInfoEntity.alias)
                JPushInterface.setTags(
                    context,
                    2,
                    jPushInfoEntity.tagList
                )
            }
        }
    }

    /**
     * 设置主题样式
     */
    fun initTheme() {
        // 获取主题颜色
        val themeEntity = HsApplication.themeStyle
        // With no theme, an empty color string is passed and color_theme_300 is given to ResUtils
        // as the fallback resource.
        val selectColor: String? =
            if (themeEntity != null) themeEntity.selectedColor else ""
        val color = ResUtils.getColor(selectColor, context, com.custom.widget.R.color.color_theme_300)
        val grayColor = ContextCompat.getColor(context, com.custom.widget.R.color.gray_1)
        // Each tab uses gray_1 when unselected and the theme color when selected, with local
        // mipmaps plus icon URLs from the matching theme menu, or "" when the theme lacks that
        // menu.
        val fTabItem = FTabItem(
            ResUtils.getStr(com.base.app.core.R.string.Home), R.mipmap.home_normal,
            R.mipmap.home_pressed, grayColor, color
        )
        fTabItem.setNormalImageUrl(themeEntity?.indexMenu?.iconUrl ?: "")
        fTabItem.setSelectedImageUrl(themeEntity?.indexMenu?.selectedIconUrl ?: "")

        binding?.ftbBottomHome?.setData(fTabItem)


        val fTabItem1 = FTabItem(
            ResUtils.getStr(com.base.app.core.R.string.Trip), R.mipmap.trip_normal,
            R.mipmap.trip_pressed, grayColor, color
        )
        fTabItem1.setNormalImageUrl(themeEntity?.scheduleMenu?.iconUrl ?: "")
        fTabItem1.setSelectedImageUrl(themeEntity?.scheduleMenu?.selectedIconUrl ?: "")

        binding?.ftbBottomTrip?.setData(fTabItem1)


        val fTabItem3 = FTabItem(
            ResUtils.getStr(com.base.app.core.R.string.Manage), R.mipmap.manage_normal,
            R.mipmap.manage_pressed, grayColor, color
        )
        fTabItem3.setNormalImageUrl(themeEntity?.manageMenu?.iconUrl ?: "")
        fTabItem3.setSelectedImageUrl(themeEntity?.manageMenu?.selectedIconUrl ?: "")

        binding?.ftbBottomManage?.setData(fTabItem3)


        val fTabItem4 = FTabItem(
            ResUtils.getStr(com.base.app.core.R.string.Message),
            R.mipmap.msg_normal, R.mipmap.msg_pressed, grayColor, color
        )
        fTabItem4.setNormalImageUrl(themeEntity?.messageServiceMenu?.iconUrl ?: "")
        fTabItem4.setSelectedImageUrl(themeEntity?.messageServiceMenu?.selectedIconUrl ?: "")

        binding?.ftbBottomMsg?.setData(fTabItem4)

        val fTabItem5 = FTabItem(
            ResUtils.getStr(com.base.app.core.R.string.Account), R.mipmap.mine_normal,
            R.mipmap.mine_pressed, grayColor, color
        )
        fTabItem5.setNormalImageUrl(themeEntity?.myMelvelinMenu?.iconUrl ?: "")
        fTabItem5.setSelectedImageUrl(themeEntity?.myMelvelinMenu?.selectedIconUrl ?: "")

        binding!!.ftbBottomMine.setData(fTabItem5)
    }

    private fun initX5() {
        try {
            // Lets the kernel download on networks other than Wi-Fi.
            QbSdk.setDownloadWithoutWifi(true) // Wifi之外是否允许下载Tbs内核。 true表示可以在非wifi网络条件下下载，false表示不可以。
            val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}
                override fun onViewInitFinished(b: Boolean) {
                    // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                    MyLog.i("123", "X5内核加载=內核初始化完成的回调$b")
                }
            }
            // Initialisation failures are sent to UMCrash as a custom log instead of crashing the
            // screen.
            QbSdk.initX5Environment(applicationContext, cb)
        } catch (e: Exception) {
            // 下面是友盟埋点的代码
            UMCrash.generateCustomLog(e, "X5内核加载失败")
        }
    }

    /**
     * Only page 4, the message tab, shows a badge; counts for other pages are ignored.
     */
    override fun setMsgCount(page: Int, count: Int) {
        if (page == 4) {
            binding?.ftbBottomMsg?.setMsgCount(count)
        }
    }

    override fun showTabPage(tabPage: Int) {}

    /**
     * Uses the same 1 to 5 numbering as HsApplication.current. Checking the radio button fires the
     * group's change listener, which switches the fragment and the tab items; other values do
     * nothing.
     */
    override fun setTabPage(tabPage: Int) {
        when (tabPage) {
            1 -> {
                binding?.mainRbBottomHome?.setChecked(true)
            }

            2 -> {
                binding?.mainRbBottomTrip?.setChecked(true)
            }

            3 -> {
                binding?.mainRbBottomManage?.setChecked(true)
            }

            4 -> {
                binding?.mainRbBottomMsg?.setChecked(true)
            }

            5 -> {
                binding?.mainRbBottomMine?.setChecked(true)
            }
        }
    }

    /**
     * The manage and trip tabs are each shown only when their permission entry exists and is
     * enabled. A tab is moved back to home only when its entry exists, is disabled and the tab is
     * checked. A null entry hides the tab without moving the selection.
     */
    override fun setManagePermission(permission: PermissionsEntity?) {
        // 管理
        val managePermission: ManagePermissionEntity? = permission?.managePermission
        if (managePermission != null && !managePermission.isEnable) {
            if (binding!!.mainRbBottomManage.isChecked) {
                binding!!.mainRbBottomHome.isChecked = true
            }
        }

        // 管理
        binding!!.ftbBottomManage.setVisibility(
            if (managePermission != null && managePermission.isEnable) View.VISIBLE else View.GONE
        )
        binding!!.mainRbBottomManage.setVisibility(
            if (managePermission != null && managePermission.isEnable) View.VISIBLE else View.GONE
        )

        // 行程
        val tripPermission: TripPermissionEntity? = permission?.tripPermission
        if (tripPermission != null && !tripPermission.isEnable) {
            if (binding!!.mainRbBottomTrip.isChecked) {
                binding!!.mainRbBottomHome.isChecked = true
            }
        }

        binding!!.ftbBottomTrip.setVisibility(
            if (tripPermission != null && tripPermission.isEnable) View.VISIBLE else View.GONE
        )
        binding!!.mainRbBottomTrip.setVisibility(
            if (tripPermission != null && tripPermission.isEnable) View.VISIBLE else View.GONE
        )
    }

    /**
     * Results are forwarded only to the home fragment; the other tabs do not receive them here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (homeFragment != null) homeFragment!!.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Tells the base activity to enable its status bar handling for this screen.
     */
    override fun isStatusBarEnabled(): Boolean {
        return true
    }

}
