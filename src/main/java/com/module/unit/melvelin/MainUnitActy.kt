/*
 * Hosts the main screen's bottom tab bar: initData builds the home, trip, manage, message and mine
 * fragments and hands them to a FragmentSwitcher bound to the radio group. The switcher's
 * selection callback goes through selectTab, which highlights the matching FTabItem and records
 * the tab number in HsApplication. Every resume re-initializes push and reloads permissions and
 * map settings from the network. The permission result shows or hides the trip and manage tabs,
 * and moves the selection to home if a hidden tab was checked. Network calls use the retrofit
 * DSL's api and onSuccess blocks, whose handlers live in the companion object and receive the
 * activity explicitly.
 */
package com.module.unit.melvelin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.base.app.core.R as CoreR
import com.base.app.core.api.NetHelper
import com.base.app.core.app.HsApplication
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.login.JPushInfoEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.fingerprint.FingerprintAndrM
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.tabItem.FTabItem
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.entity.MapInfoEntity
import com.lib.app.core.entity.VersionEntity
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.databinding.UActyMainBinding
import com.tencent.smtt.sdk.QbSdk
import com.umeng.umcrash.UMCrash

import router.OaNavigator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.internal.CancelAdapt

import app.navigation.AlertNavigator
import app.navigation.ModuleNavigator
import listener.TabPageListener
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import tabs.FragmentSwitcher
import com.base.app.core.widget.fingerprint.FingerprintUtils

/**
 * 描述： 首页
 */
@Route(path = "/unit/MainUnit")
class MainUnitActy : BaseActy<UActyMainBinding>(R.layout.u_acty_main), TabPageListener, CancelAdapt {
    /**
     * Companion members have no implicit activity instance, so each handler that touches the
     * screen takes the activity as a parameter.
     */
    companion object {

        /**
         * An extension on the activity, so retrofit runs with the activity as receiver; inside the
         * block, this is the DSL and is passed on together with the activity.
         */
        private fun MainUnitActy.checkVersion() {
            retrofit<VersionEntity> { buildVersionRequest(this@checkVersion, this) }
        }
        private fun buildVersionRequest(acty: MainUnitActy, retrofitDSL: RetrofitDSL<VersionEntity>) {
            retrofitDSL.api { NetHelper.getInstance().apiCore().getVersionInfo() }
            retrofitDSL.onSuccess { data -> handleVersionResult(acty, data) }
        }
        private fun handleVersionResult(acty: MainUnitActy, data: BaseResp<VersionEntity>) {
            // A null payload ends the check without any dialog.
            val versionEntity = data.resultData as VersionEntity?
            if (versionEntity == null) return
            // The same flag, true, goes to both the update test and the dialog; the dialog opens
            // only when isNeedUpdate returns true.
            if (TravelUtils.isNeedUpdate(versionEntity, true))
                AlertNavigator.openUpdateWarn(acty.context2, versionEntity, true)
        }

        private fun MainUnitActy.getMapInfo() {
            retrofit<MapInfoEntity> { buildMapInfoRequest(this) }
        }
        private fun buildMapInfoRequest(retrofitDSL: RetrofitDSL<MapInfoEntity>) {
            retrofitDSL.api { NetHelper.getInstance().apiMap().getMapInitInfo() }
            retrofitDSL.onSuccess { data -> handleMapInfoResult(data) }
        }
        private fun handleMapInfoResult(data: BaseResp<MapInfoEntity>) {
            // Missing response data falls back to source 0 and an empty key, and the settings
            // below are still written: an empty Android key and a null map key and secret.
            val mapSource = data.resultData?.mapSource ?: 0
            val androidKey: String = data.resultData?.androidKey ?: ""
            // Only source 1 pushes the Android key into the AMap map and location SDKs; other
            // sources only store it.
            if (mapSource == 1) {
                MapsInitializer.setApiKey(androidKey)
                AMapLocationClient.setApiKey(androidKey)
            }

            // Written on every successful response, whatever the source value, so SettingsStore
            // always holds the latest response's values.
            SettingsStore.setMapSource(mapSource)
            SettingsStore.put("MapKey", data.resultData?.mapKey?.key)
            SettingsStore.put("MapSecret", data.resultData?.mapKey?.secret)
            SettingsStore.put("AdnroidMapKey", androidKey)//缓存安卓地图KEY
        }

        private fun MainUnitActy.loadPermissions() {
            retrofit<PermissionsEntity?> { buildPermissionsRequest(this@loadPermissions, this) }
        }
        private fun buildPermissionsRequest(acty: MainUnitActy, retrofitDSL: RetrofitDSL<PermissionsEntity?>) {
            retrofitDSL.api { NetHelper.getInstance().apiKt().getPermissions() }
            retrofitDSL.onSuccess { data -> handlePermissionsResult(acty, data) }
        }
        private fun handlePermissionsResult(acty: MainUnitActy, data: BaseResp<PermissionsEntity?>) {
            // The shared PermissionsManage store is refreshed first, then the same payload drives
            // tab visibility.
            PermissionsManage.getInstance().refreshData(data)
            acty.showPermissions(data.resultData as PermissionsEntity?)
        }

        /**
         * Bridges the FragmentSwitcher callback into the private selectTab, which the companion
         * can reach because it is nested in the class.
         */
        private fun handleTabChange(acty: MainUnitActy, group: RadioGroup, checkId: Int, tabPage: Int) {
            acty.selectTab(group, checkId, tabPage)
        }

        /**
         * Called through ThreadUtil.execute from initData, so the day building runs off the main
         * thread.
         */
        private fun initBackgroundTask() {
            CalendarController.getInstance().buildDays(0)
        }
    }

    /**
     * Checked in onPause, where any running authentication is stopped on supported Android
     * versions.
     */
    private var fingerprint: FingerprintAndrM? = null
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Assigned in initData to the home fragment, and receives the activity results forwarded by
     * onActivityResult.
     */
    private var currentFragment: Fragment? = null

    /**
     * Applies the QbSdk settings before starting the X5 environment; any exception is logged to
     * UMCrash instead of escaping initData.
     */
    private fun initX5Core() {
        try {
            val map = HashMap<String, Any>()
            // Both flags are applied by initTbsSettings ahead of initX5Environment below.
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            // Allows the core to be downloaded over non-Wi-Fi connections.
            QbSdk.setDownloadWithoutWifi(true)
            //x5内核初始化接口
            QbSdk.initX5Environment(applicationContext, TbsInitCallback())
        } catch (e: Exception) {
            UMCrash.generateCustomLog(e, "X5内核加载失败")
        }
    }

     /**
      * Receives the X5 init results; only the view-init flag reported by the SDK is logged.
      */
     class TbsInitCallback:QbSdk.PreInitCallback{
        override fun onCoreInitFinished() {
        }

        override fun onViewInitFinished(b: Boolean) {
            LogUtils.logError("123","TBS内核加载=內核初始化完成的回调 $b")
        }

    }

    //选择按钮的点击
    private fun selectTab(group: RadioGroup, checkId: Int, tabPage: Int) {
        // Each item is marked selected only when its radio id equals checkId, so when checkId is
        // one of the five ids, exactly one item is highlighted.
        binding.ftbBottomHome.setSelectItem(checkId == R.id.main_rb_bottom_home)
        binding.ftbBottomManage.setSelectItem(checkId == R.id.main_rb_bottom_manage)
        binding.ftbBottomTrip.setSelectItem(checkId == R.id.main_rb_bottom_trip)
        binding.ftbBottomMsg.setSelectItem(checkId == R.id.main_rb_bottom_msg)
        binding.ftbBottomMine.setSelectItem(checkId == R.id.main_rb_bottom_mine)

        // Uses the same numbering as switchTabPage: home 1, trip 2, manage 3, message 4, mine 5.
        // An unknown id leaves the recorded tab unchanged.
        when (checkId) {
            R.id.main_rb_bottom_home -> HsApplication.setCurrentTab(1)
            R.id.main_rb_bottom_trip -> HsApplication.setCurrentTab(2)
            R.id.main_rb_bottom_manage -> HsApplication.setCurrentTab(3)
            R.id.main_rb_bottom_msg -> HsApplication.setCurrentTab(4)
            R.id.main_rb_bottom_mine -> HsApplication.setCurrentTab(5)
        }
    }

    //不支持的功能
    override fun showPermissions(permissionsEntity: PermissionsEntity?) {
        // Visibility requires a non-null, enabled entry, so a missing managePermission hides the
        // tab. Only an explicitly disabled entry also moves a checked manage tab back to home.
        val managePermissionEntity = permissionsEntity?.managePermission
        if (managePermissionEntity != null && !managePermissionEntity.isEnable) {
            //不支持管理功能，回到首页
            if (binding.mainRbBottomManage.isChecked) {
                // Moves the checked state to home before the manage button is hidden.
                binding.mainRbBottomHome.isChecked = true
            }
        }
        binding.ftbBottomManage.visibility =
            if (managePermissionEntity != null && managePermissionEntity.isEnable) View.VISIBLE else View.GONE
        binding.mainRbBottomManage.visibility =
            if (managePermissionEntity != null && managePermissionEntity.isEnable) View.VISIBLE else View.GONE

        // Same rule as for manage: a null entry hides the trip tab, and only a disabled entry also
        // resets a checked trip tab to home.
        val tripPermissionEntity = permissionsEntity?.tripPermission
        if (tripPermissionEntity != null && !tripPermissionEntity.isEnable) {
            if (binding.mainRbBottomTrip.isChecked) binding.mainRbBottomHome.isChecked = true//不支持行程功能，回到首页
        }
        binding.ftbBottomTrip.visibility =
            if (tripPermissionEntity != null && tripPermissionEntity.isEnable) View.VISIBLE else View.GONE
        binding.mainRbBottomTrip.visibility =
            if (tripPermissionEntity != null && tripPermissionEntity.isEnable) View.VISIBLE else View.GONE
    }


    /** --------------跳转到各个页面-----------------*/
    //切换到指定Tab
    override fun switchTabPage(tabPage: Int) {
        // Maps page numbers to radio buttons, e.g. 3 checks the manage button; numbers outside 1–5
        // are ignored.
        when (tabPage) {
            1 -> binding.mainRbBottomHome.isChecked = true
            2 -> binding.mainRbBottomTrip.isChecked = true
            3 -> binding.mainRbBottomManage.isChecked = true
            5 -> binding.mainRbBottomMine.isChecked = true
            4 -> binding.mainRbBottomMsg.isChecked = true
            else -> {
            }
        }
    }

    //消息个数
    override fun setTabMsgCount(page: Int, msgCount: Int) {
        // Only page 4, the message tab, displays a count; calls for other pages have no effect.
        if (page == 4) {
            binding.ftbBottomMsg.setMsgCount(msgCount)
        }
    }

    override fun refreshTabPage(tabPage: Int) {
    }
    /**
     * Rebuilds all five tab items from the theme. The selected color is parsed from selectedColor,
     * with color_theme_300 given as the fallback resource. The unselected color is always gray_1.
     */
    override fun applyTheme(themeEntity: ThemeEntity?) {
        /**
         * 置灰颜色 底部导航图标 文字 默认状态，未选中
         */
        val colorSelect = ResourceHelper.parseColorOrResource(themeEntity?.selectedColor?:"", context2, WidgetR.color.color_theme_300)
        val colorUnSelect = ContextCompat.getColor(context2,WidgetR.color.gray_1)

        val homeTab = FTabItem(ResourceHelper.getAppString(CoreR.string.Home),R.mipmap.home_normal,R.mipmap.home_pressed,colorUnSelect,colorSelect)
        // A null theme or menu entry gives empty icon URLs next to the local normal and pressed
        // mipmaps passed to the constructor.
        homeTab.normalImageUrl = themeEntity?.indexMenu?.iconUrl?:""
        homeTab.selectedImageUrl = themeEntity?.indexMenu?.selectedIconUrl?:""
        binding.ftbBottomHome.setData(homeTab)

        val tripTab = FTabItem(ResourceHelper.getAppString(CoreR.string.Trip),R.mipmap.trip_normal,R.mipmap.trip_pressed,colorUnSelect,colorSelect)
        tripTab.normalImageUrl = themeEntity?.scheduleMenu?.iconUrl?:""
        tripTab.selectedImageUrl = themeEntity?.scheduleMenu?.selectedIconUrl?:""
        binding.ftbBottomTrip.setData(tripTab)

        val managerTab = FTabItem(ResourceHelper.getAppString(CoreR.string.Manage),R.mipmap.manage_normal,R.mipmap.manage_pressed,colorUnSelect,colorSelect)
        managerTab.normalImageUrl = themeEntity?.manageMenu?.iconUrl?:""
        managerTab.selectedImageUrl = themeEntity?.manageMenu?.selectedIconUrl?:""
        binding.ftbBottomManage.setData(managerTab)

        val msgTab = FTabItem(ResourceHelper.getAppString(CoreR.string.Message),R.mipmap.msg_normal,R.mipmap.msg_pressed,colorUnSelect,colorSelect)
        msgTab.normalImageUrl = themeEntity?.messageServiceMenu?.iconUrl?:""
        msgTab.selectedImageUrl = themeEntity?.messageServiceMenu?.selectedIconUrl?:""
        binding.ftbBottomMsg.setData(msgTab)

        val mineTab = FTabItem(ResourceHelper.getAppString(CoreR.string.Account),R.mipmap.mine_normal,R.mipmap.mine_pressed,colorUnSelect,colorSelect)
        mineTab.normalImageUrl = themeEntity?.myMelvelinMenu?.iconUrl?:""
        mineTab.selectedImageUrl = themeEntity?.myMelvelinMenu?.selectedIconUrl?:""
        binding.ftbBottomMine.setData(mineTab)
    }
    /**
     * Runs on every resume, so push init, permissions and map info are requested again each time
     * the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initJPush()
        loadPermissions()
        getMapInfo()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is replaced by null before it reaches the superclass, so no restoration
        // data is passed on.
        super.onCreate(null)
    }
    override fun createBinding(): UActyMainBinding {
        return UActyMainBinding.inflate(layoutInflater)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads of intent see its extras; handleOaSkip itself runs
        // only from initData.
        setIntent(intent)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Always returns false, so the base class does not finish the screen; the app exits only when
     * a second press comes within 2000 ms. Example: presses 1500 ms apart exit, while presses 2500
     * ms apart show the hint again.
     */
    override fun isFinishOnBackPressed(): Boolean {
        // 距上次按下返回键超过2秒则做出提示
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showResource(CoreR.string.PleasePressBackOnceToExit)
            // 记录当前点击返回键的时间
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // 销毁所有的Actys
            ActivityStack.getInstance().exitApp(context2)
        }
        return false
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result only to the home fragment; if getHomeFragment returned null, nothing
        // is forwarded.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Authentication is stopped only when an instance exists and FingerprintUtils reports a
        // supported Android version.
        if (fingerprint != null && FingerprintUtils.isAboveAndrM()) {
            fingerprint?.stopAuthentication()
        }
    }
    /**
     * Fragments are added in the order home, trip, manage, message, mine. If getHomeFragment
     * returns null, the list has four entries and every later position shifts down by one.
     */
    override fun initData() {
        //初始化Fragment
        val fragments = ArrayList<Fragment>()
        currentFragment = ModuleNavigator.getHomeFragment()
        if (currentFragment != null) {
            fragments.add(currentFragment!!)
        }
        fragments.add(ModuleNavigator.getTripFragment())
        fragments.add(ModuleNavigator.getManageFragment())
        fragments.add(ModuleNavigator.getMessageFragment())
        fragments.add(ModuleNavigator.getMineFragment())

        val fragmentSwitcher = FragmentSwitcher(supportFragmentManager, fragments, R.id.main_fl, binding.rgMainBottomMenu)
        fragmentSwitcher.setSelectionListener { group, checkId, tabPage ->
            handleTabChange(this, group, checkId, tabPage)
        }

        ThreadUtil.execute { initBackgroundTask() }
        //x5 初始化
        initX5Core()
        //OA跳转
        handleOaSkip()
        //检查版本更新
        checkVersion()
        // Starts here, but the work waits 8000 ms on an IO coroutine before doing anything.
        initJPushAlias()
        //权限显示隐藏tab
        showPermissions(PermissionsManage.getInstance().getPermissionsInfo())
    }

    fun handleOaSkip() {
        // The extras default to 0 and null, so an intent without oaSkipType does nothing.
        val oaSkipType = intent.getIntExtra("oaSkipType", 0)
        val ticket = intent.getStringExtra("oaAuthCode")
        LogUtils.logInfo("跳转=$oaSkipType")
        // Type 1 opens OA home, and 12 passes the auth code straight through. Types 2–6 map to
        // business types: 2→1, 3→6, 4→2, 5→11, 6→10. Type 0 and unknown values do nothing.
        when (oaSkipType) {
            1 -> OaNavigator.navigateHome()
            0 -> {
            }

            2-> openOaBusiness(1,ticket)
            12-> OaNavigator.navigateWithAuthCode(ticket)

            3-> openOaBusiness(6,ticket)
            4-> openOaBusiness(2,ticket)
            5-> openOaBusiness(11,ticket)
            6-> openOaBusiness(10,ticket)
            else -> {}
        }
    }

    fun openOaBusiness(businessType: Int, oaAuthCode: String?) {
        OaNavigator.navigateToBusiness(businessType, oaAuthCode)
    }

    override fun initEvent() {
        super.initEvent()
        // Resets the stored travel type to 0 each time events are initialized.
        SettingsStore.setTravelType(0)
    }

    fun initJPush(){
        //极光推送 开启
        launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Init runs only when channelName is non-empty; channelName is then overwritten
                // with the registration ID, and that value is saved as the push ID.
                if (StringUtils.isNotEmpty(AppGlobals.channelName)) {
                    JPushInterface.init(context2)
                    val jPushId = JPushInterface.getRegistrationID(context2)
                    AppGlobals.channelName = jPushId
                    AppPreferences.setJpushId(AppGlobals.channelName)
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun initJPushAlias() {
        launch(Dispatchers.IO) {
            // Delays 8000 ms on the IO dispatcher before reading the stored tag info.
            delay(8000)
            // The default is a new JPushInfoEntity; the let block runs only when the stored value
            // cast gives a non-null result.
            val jPushInfoEntity = SettingsStore.get("JPushTagInfo", JPushInfoEntity()) as JPushInfoEntity?
            jPushInfoEntity?.let {
                LogUtils.logInfo("${Thread.currentThread()}" + "=MyReceiver=" + "别名=" +it.alias);
                // retryCount is reset to 0 before the tags are sent.
                SettingsStore.put("retryCount", 0 )//默认0

                val jPushTagInfo = it.tagList
                // The stored tag list is sent to JPush with sequence argument 2.
                JPushInterface.setTags(context2, 2, jPushTagInfo);
            }
        }
    }

}
