/*
 * Shows a registration form of three text rows plus an agreement checkbox, and sends the filled
 * rows to RegisterPresenter. The RegisterItemEntity objects built by createRegisterItems are bound
 * into MenuAdapter, whose row listeners write typed text into each item's value, so submitRegister
 * sends what was typed without copying fields. Submitting runs in order: the adapter's
 * completeness check (which also turns on error highlighting), keyboard hide, the agreement gate,
 * then the presenter call. registerSuccess, called back through RegisterContract.View, opens
 * RegisterSuccessActy and closes this screen.
 */
package com.module.app.launch.business.login

import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback2.CancelableCallback
import app.callback2.Callback2
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.login.RegisterItemEntity
import com.base.app.core.model.params.login.RegisterParams
import com.base.hs.net.ApiHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.app.launch.R.id
import com.module.app.launch.R.layout
import com.module.app.launch.databinding.ActyRegisterBinding
import com.module.app.launch.mvp.presenter.RegisterPresenter
import com.module.app.launch.mvp.contract.RegisterContract
import app.dialog.BottomAlertDialog
import app.navigation.AppNavigator
import app.richtext.TagViewFactory
import app.util.ResourceHelper
import app.util.StringUtils

class RegisterActy : BaseMvpActy<ActyRegisterBinding, RegisterPresenter>(layout.acty_register),
    RegisterContract.View {

    /**
     * Built once; its entities are both displayed by the adapter and sent in RegisterParams.
     */
    private val registerItems by lazy { this.createRegisterItems() }
    /**
     * First access also configures binding.menuList and attaches the adapter, so it needs the
     * binding to exist; initData is the first reader.
     */
    private val menuAdapter by lazy { this.createAdapter() }


    override fun isStatusBarEnabled(): Boolean = true

    override fun initEvent() {
        super.initEvent()
        binding.topBar.setBackClickListener { this.onBackClicked(it) }

        // The checkbox label goes through buildPrivacyText, so both named documents inside it open
        // their web pages; the movement method set below lets those spans take taps.
        val protocol = ResourceHelper.getStr(string.MelvelinLoginPrivacyInfo)
        val richText = buildPrivacyText(protocol, color.color_hs_500)
        binding.privacyInfoText.setText(richText)
        binding.privacyInfoText.setMovementMethod(LinkMovementMethod.getInstance())
        binding.privacyInfoView.setOnClickListener { this.onAgreementClicked(it) }
        binding.submitText.setThrottledClick { this.onSubmitClicked(it) }
    }

    override fun initData() {
        // Row highlighting stays off until the first submit attempt sets isCheck.
        menuAdapter.setNewData(registerItems)
    }


    override fun createBinding(): ActyRegisterBinding =
        ActyRegisterBinding.inflate(layoutInflater)

    override fun createPresenter(): RegisterPresenter = RegisterPresenter()

    /**
     * Finishing here keeps the form off the back stack, so Back from the success screen does not
     * return to it.
     */
    override fun registerSuccess() {
        startActivity(Intent(activityContext, RegisterSuccessActy::class.java))
        finish()
    }

    private fun onAgreementClicked(v: View) {
        ClickDebouncer.checkRapidClick { this.toggleAgreement() }
    }

    private fun openUserAgreement() {
        AppNavigator.openWebWithTitle(ApiHost.buildFWXYURL())
    }

    private fun openPrivacyPolicy() {
        AppNavigator.openWebWithTitle(ApiHost.buildYSZCURL())
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun toggleAgreement() {
        binding.privacyInfoCheckBox.setChecked(
            !binding.privacyInfoCheckBox.isChecked
        )
    }

    /**
     * isIncompleteOtherInfo always turns on error mode and redraws the rows, so even a rejected
     * attempt leaves empty rows marked. A complete form reaches requireAgreement, and
     * submitRegister runs either at once or after the user agrees in the dialog.
     */
    private fun onSubmitClicked(v: View) {
        if (menuAdapter.isIncompleteOtherInfo()) {
            ToastUtils.showResource(string.PleaseEnterAccurateAndCompleteUnitInformation)
            return
        }

        hideKeyboard()
        requireAgreement { this.submitRegister() }
    }

    private fun submitRegister() {
        presenter.register(RegisterParams(registerItems))
    }

    /**
     * Starts with an empty list; the real rows arrive through setNewData in initData.
     */
    private fun createAdapter(): MenuAdapter {
        val adapter = MenuAdapter(ArrayList())
        binding.menuList.layoutManager = LinearLayoutManager(activityContext)
        binding.menuList.setHasFixedSize(true)
        binding.menuList.isNestedScrollingEnabled = false
        binding.menuList.adapter = adapter
        return adapter
    }

    /**
     * The numbers 1, 2 and 3 are passed as given with the localized titles; insertion order is
     * display order.
     */
    private fun createRegisterItems(): MutableList<RegisterItemEntity> {
        val items = ArrayList<RegisterItemEntity>()
        items.add(
            RegisterItemEntity(
                1,
                ResourceHelper.getStr(string.UnitName)
            )
        )
        items.add(
            RegisterItemEntity(
                2,
                ResourceHelper.getStr(string.Contacts)
            )
        )
        items.add(
            RegisterItemEntity(
                3,
                ResourceHelper.getStr(string.ContactInfo)
            )
        )
        return items
    }

    /**
     * Runs callback immediately when the box is already checked. Otherwise a bottom dialog with
     * the same tappable document names asks first: agreeing checks the box and then runs callback,
     * disagreeing unchecks it and drops the action.
     */
    private fun requireAgreement(callback: Callback2) {
        if (binding.privacyInfoCheckBox.isChecked) {
            callback.callback()
            return
        }

        val privacyText = buildPrivacyText(
            ResourceHelper.getStr(string.MelvelinPrivacyInfo),
            color.color_hs_500
        )
        BottomAlertDialog(activityContext, privacyText)
            .setTitle(
                ResourceHelper.getStr(string.MelvelinLoginPrivacyTitle)
            )
            .setListener(object : CancelableCallback {
                override fun onComplete() {
                    binding.privacyInfoCheckBox.setChecked(true)
                    callback.callback()
                }

                override fun onCancel() {
                    binding.privacyInfoCheckBox.setChecked(false)
                }
            })
            .setRightText(string.AgreeAndContinue)
            .setLeftText(string.Disagree)
            .build()
    }

    /**
     * Passes the localized MelvelinFWXY and MelvelinYSZC texts to TagViewFactory.applyClickSpans
     * over a spannable copy of content, in colorId; the first opens ApiHost.buildFWXYURL, the
     * second ApiHost.buildYSZCURL. Used for both the checkbox label and the dialog body.
     */
    fun buildPrivacyText(content: String, colorId: Int): SpannableStringBuilder {
        val fwxy = ResourceHelper.getStr(string.MelvelinFWXY)
        val yszc = ResourceHelper.getStr(string.MelvelinYSZC)
        val spannable = SpannableStringBuilder(content)
        TagViewFactory.applyClickSpans(
            spannable,
            fwxy,
            colorId
        ) { this.openUserAgreement() }
        TagViewFactory.applyClickSpans(
            spannable,
            yszc,
            colorId
        ) { this.openPrivacyPolicy() }

        return spannable
    }

    class MenuAdapter(data: MutableList<RegisterItemEntity>) :
        BaseQuickAdapter<RegisterItemEntity, BaseViewHolder>(
            layout.adapter_register_item,
            data
        ) {
        /**
         * False until isIncompleteOtherInfo is first called and never reset, so after one submit
         * attempt every empty row shows red for the rest of the screen.
         */
        private var isCheck = false

        /**
         * Red background and hint only when error mode is on and the value is empty. E.g. before
         * any submit an empty row looks normal; after one it turns red, and typing a character
         * restores it.
         */
        private fun initErrow(helper: BaseViewHolder, item: RegisterItemEntity) {
            // 错误的判断
            if (isCheck && StringUtils.isEmpty(item.value)) {
                helper.setBackgroundResource(id.et_value, drawable.bg_red_304_r_8)
                helper.getView<MyEditView>(id.et_value).setHintTextColor(
                    ContextCompat.getColor(context, color.color_red_300)
                )
            } else {
                helper.setBackgroundResource(id.et_value, drawable.bg_b20_r_8)
                helper.getView<MyEditView>(id.et_value).setHintTextColor(
                    ContextCompat.getColor(context, color.color_hs_70)
                )
            }
        }

        /**
         * Error mode is set and every row redrawn before the check, so highlights appear even when
         * this returns false. Returns true at the first empty value; an empty list returns false.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun isIncompleteOtherInfo(): Boolean {
            this.isCheck = true
            notifyDataSetChanged()
            for (item in data) {
                if (StringUtils.isEmpty(item.value)) {
                    return true
                }
            }
            return false
        }

        /**
         * Rows are non-recyclable, so each holder stays tied to the item whose listener is set
         * here; the listener stores every edit in item.value and re-runs the highlight, clearing
         * red as soon as text is typed.
         */
        public override fun convert(helper: BaseViewHolder, item: RegisterItemEntity) {
            helper.setIsRecyclable(false)
            helper.setText(id.tv_title, item.title)

            val editText = helper.getView<MyEditView>(id.et_value)
            editText.setText(item.value)
            editText.setTextListener { text ->
                item.value = (text)
                initErrow(helper, item)
            }
            initErrow(helper, item)
        }
    }
}
