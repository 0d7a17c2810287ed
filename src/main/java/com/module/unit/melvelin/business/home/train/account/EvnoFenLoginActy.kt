/*
 * Lets the user bind or log in to a train account, either by typing a name and password or by
 * picking a saved account from a list the presenter loads, and hands the outcome back to the
 * caller through setResult. The launch extras pick the mode: bindType 0 or 1 may load saved
 * accounts, while 2 or 3 ticks the agreement box and submits at once. The fields accountId and
 * accountSelected are shared by the watchers, list clicks and submit. A non-empty accountId means
 * a saved account is in use, so the password field shows a mask and an empty password is sent. A
 * login passes through validateAndSubmit, then the agreement check, then the presenter, whose
 * callbacks either open a check screen or finish with the account as JSON.
 */
package com.module.unit.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

import app.dialog.AlertDialog2
import app.dialog.BottomAlertDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.ApiHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.lib.app.core.tool.text.TextUtil
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyEvnoFenLoginBinding
import com.module.unit.melvelin.mvp.presenter.train.account.EvnoFenLoginPresenter

import app.callback2.Callback2
import app.callback2.CancelableCallback
import app.richtext.TagViewFactory
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils

import com.module.unit.melvelin.mvp.contract.train.account.EvnoFenLoginContract

import event.EventMessage

/**
 * 12306 绑定
 */
@StabilityInferred(parameters = 0)
@Route(path = "/train/account/login")
class EvnoFenLoginActy :
   BaseMvpActy<ActyEvnoFenLoginBinding, EvnoFenLoginPresenter>(R.layout.acty_train_account_login), EvnoFenLoginContract.View {

   /**
    * Modes 0 and 1 count as account-bind modes (see isAccountBindType), and 2 and 3 submit at once
    * in initData. Mode 0 also hides the delete button in every list row.
    */
   private val bindType by lazy { IntentExtras.getInt(intent, "trainBindType", 0) }
   /**
    * Entity sent by the caller. initData and onActivityResult dereference it with !! when bindType
    * is 0 or 1, so those modes need it present.
    */
   private val accountEntity by lazy { IntentExtras.getObject(intent, "EvnoFenInfo", EvnoFenEntity::class.java, null) }
   private val skipEnabled by lazy { IntentExtras.getBoolean(intent, "evnoFenSkip", false) }
   /**
    * A non-empty value means a saved account is chosen. Any name edit not caused by a list pick
    * clears it, and so does any password text other than the mask.
    */
   private var accountId: String? = null
   /**
    * Set just before a list pick writes the name field, so the name watcher keeps accountId and
    * the mask. The watcher then resets it to false.
    */
   private var accountSelected = false
   /**
    * Placeholder shown for a saved account. onChange treats this exact text as no password change.
    */
   private val maskedPassword = "******"

   /**
    * Lazy, so its first use (showAccountList in initData) also attaches it to rvAccount with a
    * vertical layout.
    */
   private val adapter by lazy {
      AccountItemAdapter(mutableListOf()).apply {
         setOnItemChildClickListener { adapter, view, i ->
            val item = getItem(i)
            if (item != null) {
               // Picking a row loads that account. accountSelected is set before the name is
               // written so the name watcher does not wipe the id. The mask appears only if the
               // row id is non-empty.
               if (view.id == R.id.ll_account) {
                  accountId = item.id
                  accountSelected = true
                  binding.etAccountName.setText(item.officialUsername)
                  binding.etAccountPwd.setText(if (StringUtils.isNotEmpty(accountId)) maskedPassword else "")
                  refreshLoginButton()
               } else if (view.id == R.id.fl_delete) {
                  // Deletion waits for confirmation. The presenter call runs from the left button,
                  // and the form reacts in deleteOfficialUserSuccess.
                  AlertDialog2(context2, com.base.app.core.R.string.AreYouSurYouWantToUntieThisAccount)
                     .setLeftCallback {
                        presenter.deleteOfficialUser(item.id)
                     }
                     .build()
               }
            }
         }
         binding.rvAccount.layoutManager = LinearLayoutManager(context2)
         binding.rvAccount.setHasFixedSize(true)
         binding.rvAccount.setNestedScrollingEnabled(false)
         binding.rvAccount.adapter = this
      }
   }

   override fun createPresenter() = EvnoFenLoginPresenter()

   override fun initData() {
      accountId = accountEntity?.accountId
      binding.etAccountName.setText(accountEntity?.accountName)
      binding.etAccountName.setEdit(isAccountBindType(bindType) || StringUtils.isEmpty(accountEntity?.accountName))
      // Order of choice: a stored password is shown as is, otherwise the mask when an account id
      // exists, otherwise an empty field.
      binding.etAccountPwd.setText(if (StringUtils.isNotEmpty(accountEntity?.accountPwd)) accountEntity?.accountPwd else if (StringUtils.isNotEmpty(accountId)) maskedPassword else "")
      // The list starts hidden until getOfficialUsers returns.
      showAccountList(mutableListOf())
      refreshLoginButton()
      binding.tvSkip.visibility = if (skipEnabled) View.VISIBLE else View.GONE

      // 查询常旅账号
      if (isAccountBindType(bindType) && com.custom.util.StringUtils.isBlankOrNull(accountEntity!!.changeOrRefundPassengerId)) {
         //查询列表
         presenter.getOfficialUsers()
      }

      // 默认勾选协议并直接登录
      if (bindType == 2 || bindType == 3) {
         // Ticking the box first lets checkPrivacyProtocol skip its dialog. validateAndSubmit
         // still shows a toast if the name or password is missing.
         binding.cbPrivacyInfoSelect.isChecked = true
         validateAndSubmit()
      }
   }

   override fun initEvent() {
      super.initEvent()
      binding.rootContainer.setOnTouchListener { _, _ ->
         hideKeyboard()
         binding.rootContainer.isFocusable = true
         binding.rootContainer.isFocusableInTouchMode = true
         binding.rootContainer.requestFocus()
         // Returning false leaves the touch unconsumed after the keyboard is hidden and focus
         // leaves the inputs.
         false
      }
      binding.etAccountName.bindClearButton(
         {
            // 名字有变化就判断和之前的账号是否一致，不一致就清空密码
            if (!accountSelected && StringUtils.isNotEmpty(accountId)) {
               accountId = ""
               binding.etAccountPwd.setText("")
            }
            // Reset after every change, so only the one change caused by a list pick is spared.
            accountSelected = false
            refreshLoginButton()
         }, isInit = true, viewDelete = binding.ivAccountNameDelete
      )
      binding.etAccountPwd.bindPasswordEye(binding.llPasswordEye, binding.cbPasswordEye)
      binding.etAccountPwd.bindWatch(object : MyEditView.Callback {
         override fun onClear(v: MyEditView, hasFocus: Boolean) {
            // With focus, the field is emptied. Without focus, a typed password that is not the
            // mask stays; otherwise it falls back to the mask if accountId is set, or to empty.
            // Example: accountId set and the field holding the mask without focus gives the mask
            // again.
            v.setValue(if (hasFocus) "" else if (StringUtils.isNotEmpty(v.value) && StringUtils.isNotEqualOrBothEmpty(v.value, maskedPassword)) v.value else if (StringUtils.isNotEmpty(accountId)) maskedPassword else "")
         }

         override fun onChange(text: String) {
            // Setting the field to the mask itself, as initData and list picks do, keeps
            // accountId.
            if (StringUtils.isNotEqualOrBothEmpty(text, maskedPassword)) {
               // 密码有变化就清空账号信息
               accountId = ""
            }
            // The eye toggle appears only for real typed text, never for the mask.
            binding.llPasswordEye.visibility = if (StringUtils.isNotEmpty(text) && StringUtils.isNotEqualOrBothEmpty(text, maskedPassword)) View.VISIBLE else View.GONE
            refreshLoginButton()
         }
      }, true)
      binding.tvForget.setOnClickListener {
         ClickDebouncer.checkRapidClick {
            // The returned account is read in onActivityResult under ACCOUNT_FORGET_PWD.
            startActivityForResult(Intent(context2, EvnoFenForgetStep1Acty::class.java), HsConstant.ACCOUNT_FORGET_PWD)
         }
      }
      val content = ResourceHelper.getStr(com.base.app.core.R.string.AccountProtocol_1)
      val protocolText = buildSpannableString(content)
      binding.tvPrivacyInfo.text = (protocolText)
      binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
      // A transparent highlight keeps a tap on the agreement link from leaving a coloured
      // background.
      binding.tvPrivacyInfo.highlightColor = Color.TRANSPARENT
      binding.vPrivacyInfo.setOnClickListener {
         ClickDebouncer.checkRapidClick {
            binding.cbPrivacyInfoSelect.isChecked = !binding.cbPrivacyInfoSelect.isChecked
         }
      }
      binding.tvLogin.setOnClickListener {
         ClickDebouncer.checkRapidClick {
            validateAndSubmit()
         }
      }
      binding.tvSkip.setOnClickListener {
         ClickDebouncer.checkRapidClick {
            // Skip returns an entity of three empty strings as JSON under EvnoFenInfo, using the
            // launch intent as the result data.
            intent.putExtra("EvnoFenInfo", JsonUtil.toJson3(EvnoFenEntity("", "", "")))
            setResult(Activity.RESULT_OK, intent)
            finish()
         }
      }
   }

   /**
    * Checks run in order: an empty name shows a toast first. Then, only without a saved account,
    * an empty password shows a toast. Otherwise the agreement is checked before the presenter logs
    * in with the id, the name and the password (empty when accountId is set) plus the caller's
    * entity.
    */
   private fun validateAndSubmit() {
      hideKeyboard()
      val account = binding.etAccountName.text.toString().trim()
      val password = if (StringUtils.isNotEmpty(accountId)) "" else binding.etAccountPwd.text.toString().trim()
      if (StringUtils.isEmpty(account)) {
         ToastUtils.showText(ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseFill_x, resources.getString(com.base.app.core.R.string.EvnoFenName)))
      } else if (StringUtils.isEmpty(accountId) && StringUtils.isEmpty(password)) {
         ToastUtils.showText(ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseFill_x, resources.getString(com.base.app.core.R.string.EvnoFenPwd)))
      } else {
         checkPrivacyProtocol { presenter.loginOfficial(EvnoFenEntity(accountId, account, password), accountEntity) }
      }
   }

   private fun refreshLoginButton() {
      // Same rule as validateAndSubmit: a name plus either an account id or a typed password.
      // Example: name "a", empty accountId and empty password leave the button disabled.
      binding.tvLogin.isEnabled = StringUtils.isNotEmpty(binding.etAccountName.text.toString().trim()) && (StringUtils.isNotEmpty(accountId) || StringUtils.isNotEmpty(binding.etAccountPwd.text.toString().trim()))
   }

   /**
    * Runs b at once if the box is ticked. Otherwise it shows the agreement dialog: agreeing ticks
    * the box and runs b, and declining leaves the box unticked and does not run b.
    */
   private fun checkPrivacyProtocol(b: Callback2) {
      if (binding.cbPrivacyInfoSelect.isChecked) {
         b.callback()
      } else {
         val content = ResourceHelper.getStr(com.base.app.core.R.string.AccountProtocol)
         BottomAlertDialog(context2, buildSpannableString(content))
            .setTitle(ResourceHelper.getStr(com.base.app.core.R.string.MelvelinLoginPrivacyTitle))
            .setListener(object : CancelableCallback {
               override fun onComplete() {
                  binding.cbPrivacyInfoSelect.isChecked = true
                  b.callback()
               }

               override fun onCancel() {
                  binding.cbPrivacyInfoSelect.isChecked = false
               }
            })
            .setRightText(com.base.app.core.R.string.AgreeAndContinue)
            .setLeftText(com.base.app.core.R.string.Disagree)
            .build()
      }
   }

   /**
    * Passes the AccountProtocol text as the click-span target in colorId. A click on it opens a
    * web dialog at the train auth URL.
    */
   private fun buildSpannableString(content: String, colorId: Int = com.custom.widget.R.color.color_hs_500): SpannableStringBuilder {
      val target = ResourceHelper.getStr(com.base.app.core.R.string.AccountProtocol)
      val spannableStringBuilder = SpannableStringBuilder(content)
      TagViewFactory.applyClickSpans(spannableStringBuilder, target, colorId) {
         HWebViweDialog(context2, ApiHost.buildTrainAuthFor12306URL()).build()
      }
      return spannableStringBuilder
   }

   override fun onEventMessage(event: EventMessage?) {
      super.onEventMessage(event)
      // The event data is passed through as is under EvnoFenInfo and ends this screen.
      if (event?.code == 12306) {
         // A fresh Intent is used here, so only EvnoFenInfo is returned, not the launch extras.
         val intent = Intent()
         intent.putExtra("EvnoFenInfo", event.data)
         setResult(Activity.RESULT_OK, intent)
         finish()
      }
   }

   override fun deleteOfficialUserSuccess(accountId: String?) {
      // The form is cleared only when the deleted id is the one currently chosen. The RESULT_OK
      // with empty data stays the result unless a later setResult replaces it.
      if (StringUtils.isNotEmpty(this.accountId) && StringUtils.equalsNullSafe(accountId, this.accountId)) {
         this.accountId = ""
         binding.etAccountName.setText("")
         binding.etAccountPwd.setText("")
         setResult(Activity.RESULT_OK, Intent())
      }
   }

   override fun getOfficialUsersSuccess(accountList: MutableList<TrainOfficialUserEntity>?) {
      showAccountList(accountList)
   }

   override fun loginValidate(checkInfo: EvnoFenCheckInfoBean?) {
      // Maps VerifyMethod to the extra argument for the check screen: 0 passes 2, 2 passes 3, and
      // null or any other value passes none.
      when (checkInfo?.VerifyMethod) {
         null -> BusinessRouter.openEvnoFenCheck(context2, checkInfo)
         0 -> BusinessRouter.openEvnoFenCheck(context2, checkInfo, 2)
         2 -> BusinessRouter.openEvnoFenCheck(context2, checkInfo, 3)
         else -> BusinessRouter.openEvnoFenCheck(context2, checkInfo)
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      if (requestCode == HsConstant.ACCOUNT_CHECK && resultCode == Activity.RESULT_OK) {
         // The data from an OK result for ACCOUNT_CHECK becomes this screen's result unchanged.
         setResult(Activity.RESULT_OK, data)
         finish()
      } else if (requestCode == HsConstant.ACCOUNT_FORGET_PWD && resultCode == Activity.RESULT_OK) {
         // This local accountEntity shadows the field. Missing values become empty strings, while
         // the check below reads the caller's entity through this.
         val accountEntity = IntentExtras.getObject(data, "EvnoFenInfo", EvnoFenEntity::class.java, null)
         accountId = accountEntity?.accountId ?: ""
         binding.etAccountName.setText(accountEntity?.accountName ?: "")
         binding.etAccountPwd.setText(accountEntity?.accountPwd ?: "")
         // 查询常旅账号
         if (isAccountBindType(bindType) && com.custom.util.StringUtils.isBlankOrNull(this.accountEntity!!.changeOrRefundPassengerId)) {
            //查询列表
            presenter.getOfficialUsers()
         }
      }
   }

   override fun bindOfficialUserSuccess(evnoFen: EvnoFenEntity) {
      val intent = Intent()
      // Same key and JSON format as the skip button, so the caller reads both results the same
      // way.
      intent.putExtra("EvnoFenInfo", JsonUtil.toJson3(evnoFen))
      setResult(Activity.RESULT_OK, intent)
      finish()
   }

   private fun isAccountBindType(bindType: Int): Boolean {
      return bindType == 0 || bindType == 1
   }

   private fun showAccountList(accounts: MutableList<TrainOfficialUserEntity>?) {
      // Null or empty hides the container and gives the adapter an empty list.
      binding.llAccountContainer.visibility = if (accounts?.isNotEmpty() == true) View.VISIBLE else View.GONE
      adapter.setNewData(accounts ?: mutableListOf())
   }

   override fun createBinding() = ActyEvnoFenLoginBinding.inflate(layoutInflater)

   override fun isEventBusEnable() = true

   override fun isStatusBarEnabled() = true

   /**
    * Rows show saved accounts. Clicks on the row body and on the delete area go to the listener
    * set in the adapter property.
    */
   private inner class AccountItemAdapter(data: MutableList<TrainOfficialUserEntity>) :
      BaseQuickAdapter<TrainOfficialUserEntity, BaseViewHolder>(R.layout.u_adapter_train_account_item, data) {

      init {
         addChildClickViewIds(R.id.ll_account, R.id.fl_delete)
      }

      override fun convert(holder: BaseViewHolder, item: TrainOfficialUserEntity) {
         // Subtracting headers makes the first data row 0, so only that row keeps v_line.
         val position = holder.layoutPosition - headerLayoutCount
         val selectedId = accountEntity?.accountId
         holder.setGone(R.id.v_line, position > 0).setGone(R.id.fl_delete, bindType == 0)
         // Compares with the id passed in by the caller, not with accountId, so picking another
         // row does not move the Current label.
         if (StringUtils.equalsNullSafe(item.id, selectedId)) {
            holder.setText(R.id.tv_account_name, item.officialUsername + "（${ResourceHelper.getStr(com.base.app.core.R.string.Current)}）")
         } else {
            holder.setText(R.id.tv_account_name, item.officialUsername)
         }
      }
   }
}
