/*
 * Lets the user pick staff or custom items to bind and returns the choice to the caller. initData
 * builds one or two BindSelectFragment pages in a view pager, with two tabbed pages when bindType
 * is 0 or 3. The current selection is merged through setSelectBindList, and setCallBackListener
 * keeps one search callback per type 1, 2 or any other value, the same numbers the pages are
 * created with. Debounced text from etKey goes to every registered callback. The top-bar right
 * button returns the selection as RESULT_OK under "selectBindList", or shows a toast when nothing
 * is selected.
 */
package com.module.unit.manage.business.company.approval

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.base.app.core.model.entity.manage.approval.BindEntity
import com.custom.util.ResUtils
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.adapter.VpAdapter
import com.module.unit.manage.business.company.fragment.BindSelectFragment
import com.module.unit.manage.business.company.listener.BindCallBack
import com.module.unit.manage.business.company.listener.PersonListener
import com.module.unit.manage.databinding.MActyBindSelectBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.io.Serializable
import java.util.concurrent.TimeUnit

class BindSelectActity : BaseActy<MActyBindSelectBinding>(com.module.unit.manage.R.layout.m_acty_bind_select), PersonListener {

    private var bindType: Int = 0
    /**
     * Stays null until the first setSelectBindList call, and each merge then replaces the whole
     * list.
     */
    private var selectBindList: List<BindEntity>? = null
    private var callBack: BindCallBack? = null
    private var callBackBind: BindCallBack? = null
    private var callBackUnBind: BindCallBack? = null

    override fun createBinding(): MActyBindSelectBinding {
        return MActyBindSelectBinding.inflate(layoutInflater)
    }

    /**
     * Registering again with the same type replaces the earlier callback, and any type other than
     * 1 or 2 shares the default slot.
     */
    fun setCallBackListener(searchType: Int, staffCallBack: BindCallBack?) {
        when (searchType) {
            1 -> {
                callBackBind = staffCallBack
            }
            2 -> {
                callBackUnBind = staffCallBack
            }
            else -> {
                callBack = staffCallBack
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setRightClickListener {
            // A null list and an empty list are both treated as nothing selected.
            if (selectBindList.isNullOrEmpty()) {
                val placeHoder = ResUtils.getStr(if (bindType == 3) com.base.app.core.R.string.CustomItems else com.base.app.core.R.string.Staff)
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, placeHoder))
                return@setRightClickListener
            }
            val intent = Intent()
            // BindListActivity reads this list under the same key when the result arrives with
            // request code 310.
            intent.putExtra("selectBindList", selectBindList as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        addBeSubscribe(binding.etKey
            .textChanges()
            .skip(1)
            .debounce(600, TimeUnit.MILLISECONDS) // 同样拥有防抖效果
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                return@map it.toString()
            }
            .subscribe {
                // Every registered callback gets the same text, and empty slots are skipped.
                callBackBind?.search(it)
                callBackUnBind?.search(it)
                callBack?.search(it)
            })
    }

    /**
     * Incoming entries go before the stored ones, and duplicates by upID keep the first copy, so
     * an incoming entry replaces a stored one. For example, stored [A,B] plus incoming [B',C]
     * gives [B',C,A]. Stored entries that were unticked since drop out, and a null argument changes
     * nothing.
     */
    override fun setSelectBindList(bindList: List<BindEntity>?) {
        if (selectBindList == null) {
            selectBindList = ArrayList()
        }
        bindList?.let { bindList ->
            val list = ArrayList<BindEntity>()
            list.addAll(bindList)
            list.addAll(selectBindList!!.filter { it.isSelect })
            addBeSubscribe(Observable.fromIterable(list)
                .distinct { it.upID }
                .toList()
                .subscribe {
                    selectBindList = it
                })
        }
    }

    override fun initData() {
        bindType = intent.getIntExtra("bindType", 0)
        // Read only to be passed on to the pages.
        val businessType = intent.getIntExtra("businessType", 0)
        val templateID = intent.getStringExtra("id")

        val placeHoder = ResUtils.getStr(if (bindType == 3) com.base.app.core.R.string.CustomItems else com.base.app.core.R.string.Staff)
        binding.topBarContainer.setTitle(ResUtils.getStrX(com.base.app.core.R.string.Choose_x, placeHoder))

        val placeHoderHint =
            ResUtils.getStr(if (bindType == 3) com.base.app.core.R.string.PleaseEnterTheCustomItems else com.base.app.core.R.string.PleaseEnterTheName)
        binding.etKey.hint = placeHoderHint

        val fragmentList = ArrayList<Fragment>()
        // Types 0 and 3 get two pages created with types 1 and 2. Every other type gets a single
        // page created with type 0.
        if (isTab(bindType)) {
            fragmentList.add(BindSelectFragment.newInstance(1, bindType, businessType, templateID))
            fragmentList.add(BindSelectFragment.newInstance(2, bindType, businessType, templateID))
        } else {
            fragmentList.add(BindSelectFragment.newInstance(0, bindType, businessType, templateID))
        }
        // The offscreen limit equals the page count, so no page is destroyed while swiping.
        binding.vpContent.offscreenPageLimit = fragmentList.size
        binding.vpContent.adapter = VpAdapter(supportFragmentManager, fragmentList)
        binding.tlTabs.setupWithViewPager(binding.vpContent)
        binding.vpContent.setScanScroll(true)
//        设置viewpage切换方式
        if (isTab(bindType)) {
            binding.tlTabs.visibility = View.VISIBLE
            // The tabs that setupWithViewPager created are replaced by two tabs with fixed titles.
            binding.tlTabs.removeAllTabs()
            val tabFirst = binding.tlTabs.newTab().setText(ResUtils.getStr(com.base.app.core.R.string.UnboundTemplate))
            binding.tlTabs.addTab(tabFirst)
            val tabSecond = binding.tlTabs.newTab().setText(ResUtils.getStr(com.base.app.core.R.string.TemplateBound))
            binding.tlTabs.addTab(tabSecond)
        } else {
            binding.tlTabs.visibility = View.GONE
        }

        // Always opens on the first page, with no scroll animation.
        binding.vpContent.setCurrentItem(0, false)
    }

    private fun isTab(bindType: Int) = bindType == 0 || bindType == 3
}
