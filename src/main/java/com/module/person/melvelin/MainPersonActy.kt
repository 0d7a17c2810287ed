/*
 * Hosts the person module's main screen: a three-tab bottom bar whose fragments are switched in
 * one container, plus startup work launched from initData. initData builds the fragment list,
 * routes FragmentSwitcher's selection callback to onBottomTabChanged, starts a background calendar
 * preload, sets up the X5 kernel and fires the version-check and map-info requests. Each onResume
 * re-requests the theme. On success the theme is stored in HsApplication and setupBottomTabs
 * rebuilds the three tab items from it, so tab text, colors and icons are set only after that
 * request succeeds. Message counts arrive through onPageCountChanged and update the message tab's
 * badge.
 */
package com.module.person.melvelin

import android.content.Intent
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.base.app.core.R as CoreR
import com.base.app.core.app.HsApplication
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.fingerprint.FingerprintAndrM
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.tabItem.FTabItem
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.databinding.PActyMainBinding
import com.tencent.smtt.sdk.QbSdk
import com.umeng.umcrash.UMCrash
import app.api.ApiServices
import app.navigation.AlertNavigator
import app.order.navigation.PersonRouter
import app.util.ResourceHelper
import calendar.CalendarController
import message.MsgCountListener
import me.jessyan.autosize.internal.CancelAdapt
import com.base.app.core.widget.fingerprint.FingerprintUtils
import tabs.FragmentSwitcher

/**
 *@类名：MainPersonActy
 *@功能：主类
 **/
@Route(path = "/person/MainPerson")
class MainPersonActy : BaseActy<PActyMainBinding>(R.layout.p_acty_main), MsgCountListener, CancelAdapt {

    // 首页Fragment
    private var firstFragment: Fragment? = null

    //返回退出app
    private var lastBackPressTime: Long = 0

    // 指纹验证
    private var fingerprint: FingerprintAndrM? = null

    override fun createBinding(): PActyMainBinding {
        return PActyMainBinding.inflate(layoutInflater)
    }

    override fun initData() {
        //底部栏所对应的fragment
        val fragmentList = ArrayList<Fragment>()
        // 首页
        firstFragment = PersonRouter.getHomeFragment()
        // A null home fragment is skipped, so the list then holds two entries and the message and
        // mine fragments each move up one position.
        firstFragment?.let { fragmentList.add(it) }
        // 消息
        fragmentList.add(PersonRouter.getMessageFragment())
        // 我的
        fragmentList.add(PersonRouter.getMineFragment())
        //初始化底部Fragment的管理
        FragmentSwitcher(supportFragmentManager, fragmentList, R.id.main_fl, binding.rgMainBottomMenu).setSelectionListener { group: RadioGroup, checkedId: Int, index: Int -> onBottomTabChanged(group, checkedId, index) }
        // 放子线程执行
        ThreadUtil.execute { preloadInBackground() }
        //X5内核
        initX5Core()
        // 检查版本更新
        checkAppVersion()
        // 获取地图信息
        loadMapInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only to the home fragment; the message and mine fragments do not
        // get them from here.
        firstFragment?.onActivityResult(requestCode, resultCode, data)
    }

    //加载主题
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen re-fetches the theme and rebuilds the
        // tab items.
        loadTheme()
    }

    override fun onPause() {
        super.onPause()
        // The stop call runs only when a fingerprint helper exists and isAboveAndrM holds.
        if (fingerprint != null && FingerprintUtils.isAboveAndrM()) fingerprint?.stopAuthentication()
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Two-press exit. A press at t=10000 with no earlier press shows the toast and records
        // 10000. A press at t=11500 (1500 ms later) exits the app. A press at t=12500 instead
        // (2500 ms later) shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showResource(CoreR.string.PleasePressBackOnceToExit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // 退出App
            ActivityStack.getInstance().exitApp(context)
        }
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    //加载主题
    private fun loadTheme() {
        retrofit {
            api {
                ApiServices.instance.hsService.getTheme()
            }
            onSuccess { data ->
                HsApplication.setTheme(data.resultData)
                setupBottomTabs()
            }
            // Failures are ignored, so setupBottomTabs is not called on that attempt and the tabs
            // keep their current items.
            onFailed { _, _ ->

            }
        }
    }

    private fun setupBottomTabs() {
        val theme = HsApplication.getTheme()
        // The selected-state color comes from the theme's selectedColor through
        // parseColorOrResource, with color_theme_300 as the fallback resource. The unselected
        // color is always gray_1.
        val openColor = ResourceHelper.parseColorOrResource(theme?.selectedColor ?:"", context, WidgetR.color.color_theme_300)

        val closeColor: Int = ContextCompat.getColor(context, WidgetR.color.gray_1)

        val homeIndex = FTabItem(
            ResourceHelper.getAppString(CoreR.string.Home),
            R.mipmap.home_normal,
            R.mipmap.home_pressed,
            closeColor,
            openColor
        )
        // Each tab pairs bundled mipmap icons with remote icon URLs from its own theme entry: home
        // uses indexMenu, message uses messageServiceMenu and mine uses myMelvelinMenu.
        homeIndex.normalImageUrl = theme?.indexMenu?.iconUrl ?: ""
        homeIndex.selectedImageUrl = theme?.indexMenu?.selectedIconUrl ?: ""
        binding.ftbBottomHome.setData(homeIndex)

        val msgIndex = FTabItem(
            ResourceHelper.getAppString(CoreR.string.Message),
            R.mipmap.msg_normal,
            R.mipmap.msg_pressed,
            closeColor,
            openColor
        )
        msgIndex.normalImageUrl = theme?.messageServiceMenu?.iconUrl ?: ""
        msgIndex.selectedImageUrl = theme?.messageServiceMenu?.selectedIconUrl ?: ""
        binding.ftbBottomMsg.setData(msgIndex)

        val mineIndex = FTabItem(
            ResourceHelper.getAppString(CoreR.string.Account),
            R.mipmap.mine_normal,
            R.mipmap.mine_pressed,
            closeColor,
            openColor
        )
        mineIndex.normalImageUrl = theme?.myMelvelinMenu?.iconUrl ?: ""
        mineIndex.selectedImageUrl = theme?.myMelvelinMenu?.selectedIconUrl ?: ""
        binding.ftbBottomMine.setData(mineIndex)
    }

    // 检测版本更新
    private fun checkAppVersion() {
        retrofit {
            api {
                // The version request is sent with an empty map converted to a JSON body.
                val data: MutableMap<String, Any> = LinkedHashMap()
                ApiServices.instance.hsService.getVersionInfo(TravelUtils.mapToJsonRequestBody(data))
            }
            onSuccess { data ->
                data.resultData?.let {
                    // A null resultData skips the check; the update dialog opens only when
                    // isNeedUpdate returns true.
                    if (TravelUtils.isNeedUpdate(it, true)) {
                        AlertNavigator.openUpdateWarn(context, it, true)
                    }
                }
            }
        }
    }

    // 获取地图信息
    private fun loadMapInfo() {
        retrofit {
            api {
                NetHelper.getInstance().apiMap().getMapInitInfo()
            }
            onSuccess { data ->
                val mapSource = data.resultData?.mapSource ?: 0
                val androidKey = data.resultData?.androidKey ?: ""
                // mapSource defaults to 0 when missing. Only the value 1 applies androidKey to
                // MapsInitializer and AMapLocationClient.
                if (mapSource == 1) {
                    MapsInitializer.setApiKey(androidKey)
                    AMapLocationClient.setApiKey(androidKey)
                }

                // These values are stored whatever mapSource is; missing mapKey fields are stored
                // as null.
                SettingsStore.setMapSource(mapSource)
                SettingsStore.put("MapKey", data.resultData?.mapKey?.key)
                SettingsStore.put("MapSecret", data.resultData?.mapKey?.secret)
                SettingsStore.put("AdnroidMapKey", androidKey)
            }
        }
    }

    /**
     * 底部TAB发生变化
     */
    private fun onBottomTabChanged(group: RadioGroup, checkedId: Int, index: Int) {
        // Each tab item is selected only if its radio button is the checked one, so at most one
        // tab item shows as selected.
        binding.ftbBottomHome.setSelectItem(checkedId == R.id.main_rb_bottom_home)
        binding.ftbBottomMsg.setSelectItem(checkedId == R.id.main_rb_bottom_msg)
        binding.ftbBottomMine.setSelectItem(checkedId == R.id.main_rb_bottom_mine)

        // Records the selected tab in HsApplication as 1 for home, 4 for message and 5 for mine;
        // an unmatched id leaves the previous value.
        if (checkedId == R.id.main_rb_bottom_home) {
            HsApplication.setSelectedTab(1)
        } else if (checkedId == R.id.main_rb_bottom_msg) {
            HsApplication.setSelectedTab(4)
        } else if (checkedId == R.id.main_rb_bottom_mine) {
            HsApplication.setSelectedTab(5)
        }
    }

    private fun preloadInBackground() {
        // Called from initData through ThreadUtil.execute, so the calendar days are built off the
        // main thread.
        CalendarController.getInstance().buildDays(0)
    }

    private fun initX5Core() {
        // setDownloadWithoutWifi(true) allows the kernel to download on any network. Any exception
        // during setup is sent to UMCrash as a custom log, so a failure here does not stop
        // initData.
        try {
            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.initX5Environment(applicationContext, X5InitCallback())
        } catch (e: Exception) {
            UMCrash.generateCustomLog(e, "X5内核加载失败")
        }
    }

    override fun onPageCountChanged(pageType: Int, count: Int) {
        // pageType 4 is the same value stored for the message tab. Counts for every other page
        // type are ignored.
        if (pageType == 4) {
            binding.ftbBottomMsg.setMsgCount(count)
        }
    }

    /**
     * The nested class is not inner, so it holds no reference to the activity. It only logs
     * whether view init succeeded, and its onCoreInitFinished does nothing.
     */
    class X5InitCallback : QbSdk.PreInitCallback {
        override fun onViewInitFinished(b: Boolean) {
            LogUtils.logInfo("123", "X5内核加载=內核初始化完成的回调" + b)
        }

        override fun onCoreInitFinished() {
        }
    }
}
