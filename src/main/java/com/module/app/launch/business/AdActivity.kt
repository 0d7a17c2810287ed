/*
 * Shows a stored splash ad, then moves on to the main screen if a user token is stored, or to
 * login if not. initEvent reads the ad from settings, wires the image and skip clicks, and starts
 * a timer that moves on after the ad's residence time. initData reads the same field, and if it
 * finds no ad or one that needs no display, it moves on at once. Tapping the image opens the ad's
 * detail page instead, when one is set.
 */
package com.module.app.launch.business

import android.content.Intent
import android.view.View
import app.navigation.AppNavigator
import app.image.GlideImageLoader
import app.util.StringUtils
import com.base.app.core.model.entity.other.RecommendAdEntity
import com.base.hs.configlayer.data.WebEntity
import com.custom.util.ClickDebouncer
import com.lib.app.core.R
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.app.launch.R as LaunchR
import com.module.app.launch.business.login.LoginHsActy
import com.module.app.launch.databinding.ActyAdBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdActivity : BaseActy<ActyAdBinding>(LaunchR.layout.acty_ad) {
    private var adEntity: RecommendAdEntity? = null

    /**
     * Back exits the app through ActivityStack and finishes this screen, instead of returning to
     * the launcher.
     */
    override fun isFinishOnBackPressed(): Boolean {
        ActivityStack.getInstance().exitApp(context)
        this@AdActivity.finish()
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun createBinding(): ActyAdBinding {
        return ActyAdBinding.inflate(layoutInflater)
    }


    override fun initData() {
        if (adEntity != null && adEntity!!.needAd()) {
            try {
                // If the load throws, the screen moves straight on so it is not left blank.
                GlideImageLoader.getInstance().withContext(context).loadAspectRatio(binding.ivAdvertising, adEntity?.url)
            } catch (e: Exception) {
                e.printStackTrace()
                navigateNext()
            }
        } else {
            navigateNext()
        }
    }

    private fun onSkipClick(v: View?) {
        navigateNext()
    }

    private fun onAdClick(v: View?) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        // Opens the detail page only for an ad that needs display and has a non-empty detail URL,
        // and the rapid-click check ignores repeated taps.
        if (adEntity != null && adEntity!!.needAd() && StringUtils.isNotEmpty(adEntity?.getNoticeDetailUrl())) {
            val webEntity = WebEntity(adEntity?.title, adEntity?.noticeDetailUrl)
            webEntity.toHome = true
            AppNavigator.openWeb(webEntity)
            finish()
        }
    }

    override fun initEvent() {
        super.initEvent()
        adEntity = SettingsStore.get("RecommendAd", null) as RecommendAdEntity?
        binding.ivAdvertising.setOnClickListener { onAdClick(it) }
        binding.tvSkip.setOnClickListener { onSkipClick(it) }

        // Leave the ad screen after its display time in seconds
        launch {
            // residenceTime counts seconds and falls back to 3 when no ad is stored, so for
            // example 5 gives a delay of 5000 ms.
            val delayTime = (adEntity?.residenceTime ?: 3)
            delay(delayTime * 1000L)
            navigateNext()
        }
    }

    private fun navigateNext() {
        if (StringUtils.isNotEmpty(AppPreferences.getUserToken())) {
            // This branch does not finish the activity, unlike the login branch.
            AppNavigator.openMain(context)
        } else {
            val intent = Intent(context, LoginHsActy::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            finish()
        }
    }
}
