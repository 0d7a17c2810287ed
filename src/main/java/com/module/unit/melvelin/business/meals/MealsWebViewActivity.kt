/*
 * Hosts a WebView for a meals site and turns some of its navigation into native screens. Each page
 * start updates isHome, which decides whether Back closes the activity or steps back through web
 * history. A booking-detail link is intercepted and its ThirdPartyId is sent to a repeat check,
 * whose answer opens either order details or MealsBookActivity. Mail and phone links go to other
 * apps. The top bar's right button fetches travel standards and shows them in a dialog.
 */
package com.module.unit.melvelin.business.meals

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyMealsWebViewBinding
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.ArrayList
import java.util.LinkedHashMap

class MealsWebViewActivity : BaseActy<ActyMealsWebViewBinding>(R.layout.acty_meals_web_view) {

    /**
     * Each page start sets isHome, and selected URLs are handled natively instead of being loaded.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // 链接跳转开始调用的方法
            isHome = StrUtil.isNotEmpty(url) && url.contains("waimai-sqt.meituan.com/index.html?version")
            MyLog.i("$isHome=重定向=url=$url")
        }

        override fun shouldOverrideUrlLoading(webView: WebView, s: String): Boolean {
            // Returning true stops the WebView from loading the details page. The ThirdPartyId
            // query value goes to checkMealsRepeat, which chooses the native screen.
            if(StrUtil.isNotEmpty(s) && s.contains("dinner/bookDetails?ThirdPartyId")) {
                val orderNo = StrUtil.getUrlValue(s, "ThirdPartyId")
                checkMealsRepeat(orderNo)
                return true
            }

            // These schemes are handed to another app. True is returned even when no app can open
            // them, so the WebView never tries to load them itself.
            if (s.startsWith("mailto:") || s.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    MyLog.i("No app to open $s")
                }
                return true
            }
            return super.shouldOverrideUrlLoading(webView, s);
        }

        // On any certificate error the handler cancels, so the page is not shown.
        override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError)
            sslErrorHandler.cancel();
        }
    }

    /**
     * Written by onPageStarted and read by the key listener and isFinishOnBackPressed.
     */
    private var isHome = false

    override fun createBinding(): ActyMealsWebViewBinding = ActyMealsWebViewBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding!!.topBarContainer.setRightClickListener { getMealsTravelStandard() }
        binding!!.webview.setWebViewClient(webViewClient)
        // The listener consumes Back only on the home page. Otherwise it returns false, so the
        // event reaches onKeyDown, which walks back through web history.
        binding!!.webview.setOnKeyListener { v, keyCode, event ->
            if(keyCode == KeyEvent.KEYCODE_BACK && isHome) {
                finish()
                true
            } else false
        }
    }

    override fun initData() {
        binding!!.webview.setBackgroundColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_bg))
        binding!!.webview.loadUrl(IntentHelper.getString(intent, "url"))
        // The standards button is shown only when the stored travel type is 0.
        binding!!.topBarContainer.setRightTextVisibility(if(SPUtil.getTravelType() == 0) View.VISIBLE else View.GONE)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var dealt = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding!!.webview.canGoBack()) {
                binding!!.webview.goBack()
                dealt = true
            }
        }
        // Back first steps back through web history. Once there is no history, the default
        // handling runs.
        return if (dealt) dealt else super.onKeyDown(keyCode, event)
    }

    override fun isFinishOnBackPressed(): Boolean {
        // On the home page or with no history, the activity finishes and true is returned.
        // Otherwise the WebView goes back one page and false is returned.
        return if (isHome || !binding!!.webview.canGoBack()) {
            finish()
            true
        } else {
            binding!!.webview.goBack()
            false
        }
    }

    //查看差标
    private fun getMealsTravelStandard() {
        showLoading()
        // The request carries an empty traveler list.
        val params = RankTravelerParams(ArrayList())
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
        addSubscribe(NetHelper.getInstance().api().getMealsTravelStandard(requestBody).compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<TravelRankResult?>() {
                override fun onSuccess(data: BaseResp<TravelRankResult?>) {
                    hideLoading()
                    if(data.resultData != null) {
                        // The dialog opens only for non-null result data. A null result just hides
                        // the loading indicator.
                        TravelRankDialog(context as Activity, data.resultData).build(7)
                    }
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    /**
     * true -- > 打开订单详情
     * false -- > 打开预订页
     */
    private fun checkMealsRepeat(orderNo: String) {
        showLoading(true)
        // The request body has the single key OrderNo.
        val requestTwo: MutableMap<String, String> = LinkedHashMap()
        requestTwo["OrderNo"] = orderNo
        addSubscribe(NetHelper.getInstance().apiMeals().checkMealsRepeat(HsUtil.getRequestBody(requestTwo)).compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<Boolean>() {
                override fun onSuccess(data: BaseResp<Boolean>) {
                    hideLoading()
                    // True opens the existing order's details. False opens the booking screen with
                    // the same ID and the current travel type.
                    if(data.resultData!!) {
                        OrderCenter.HSU.toOrderDetails(15, orderNo, 0)
                    } else {
                        val intent = Intent(context, MealsBookActivity::class.java)
                        intent.putExtra("thirdPartyId", orderNo)
                        intent.putExtra("travelType", SPUtil.getTravelType())
                        startActivity(intent)
                    }
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    hideLoading()
                    ToastUtils.showShort(e.message)
                    // A failed check shows the message and then closes the whole WebView activity.
                    finish()
                }
            }))
    }
}
