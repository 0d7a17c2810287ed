/*
 * Login screen for a train-booking account, returning the chosen or newly bound account to its
 * caller as a JSON "EvnoFenInfo" extra. initData fills the name and password fields from intent
 * extras and, in switch modes, asks the presenter for saved accounts to list below the form. A
 * non-empty accountId marks a saved account: the password field then shows the mask initPwd and
 * login sends an empty password. Editing the name or password clears accountId, and initSwitch
 * keeps a list selection from clearing it. The presenter answers through the contract callbacks,
 * which either finish with a result, open a verification choice, or refresh the list.
 */
package com.module.person.melvelin.business.home.train.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.train.account.EvnoFenBySmsEntity
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.constant.HsConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.listener.IMyCallback
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.widget.HsAlertBottomDialog
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.arouter.PRouterCenter
import com.module.person.melvelin.databinding.PActyEvnoFenLoginBinding
import com.module.person.melvelin.dialog.home.train.EvnoFenCheckDialog
import com.module.person.melvelin.mvp.contract.train.account.EvnoFenLoginContract
import com.module.person.melvelin.mvp.presenter.train.account.EvnoFenLoginPresenter

class EvnoFenLoginPActy : BaseMvpActy<PActyEvnoFenLoginBinding, EvnoFenLoginPresenter>(
    R.layout.p_acty_train_account_login
), EvnoFenLoginContract.View {
    /**
     * Mode from the launching intent, 0 if absent. 0, 1 and 4 count as switch modes, 2 and 3 log
     * in at once, 4 alone shows the skip button, and 0 hides each row's delete button.
     */
    private val bindType: Int by lazy { IntentHelper.getInt(intent, "trainBindType", 0) }
    /**
     * Non-empty means a saved account is selected and no password needs typing. Each path that
     * changes the account's name or password resets it to "".
     */
    private var accountId: String? = null
    /**
     * Set just before a list selection writes the name field, so the bindClearButton callback
     * keeps accountId for that one change. The callback resets it right after.
     */
    private var initSwitch: Boolean = false
    /**
     * Mask shown in the password field for a saved account. Any other text counts as a typed
     * password.
     */
    private val initPwd: String = "******"

    override fun createBinding(): PActyEvnoFenLoginBinding {
        return PActyEvnoFenLoginBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EvnoFenLoginPresenter {
        return EvnoFenLoginPresenter()
    }

    /**
     * Enabled only with a non-blank name plus either a saved account or a typed password. For
     * example, name "a", accountId "" and an empty password leave the button disabled.
     */
    private fun refreshLoginStatus() {
        binding.tvLogin.isEnabled = StrUtil.isNotEmpty(binding.etAccountName.text.toString().trim()) &&
                (StrUtil.isNotEmpty(accountId) || StrUtil.isNotEmpty(binding.etAccountPwd.text.toString().trim()))
    }

    override fun initEvent() {
        super.initEvent()
        // Tapping the background hides the keyboard and pulls focus off the edit fields. Returning
        // false leaves the touch unconsumed.
        binding.vContainer.setOnTouchListener { _, _ ->
            hideKeyboard()
            binding.vContainer.isFocusable = true
            binding.vContainer.isFocusableInTouchMode = true
            binding.vContainer.requestFocus()
            false
        }
        // A name change on a saved account drops that account and its masked password, so a new
        // password must be typed. The initSwitch guard skips this when the change came from
        // picking a list row.
        binding.etAccountName.bindClearButton({
            if (!initSwitch && StrUtil.isNotEmpty(accountId)) {
                accountId = ""
                binding.etAccountPwd.setText("")
            }
            initSwitch = false

            refreshLoginStatus()
        }, true, binding.ivAccountNameDelete)
        binding.etAccountPwd.bindPasswordEye(binding.llPasswordEye, binding.cbPasswordEye)
        binding.etAccountPwd.bindWatch(object : MyEditView.Callback {
            // A clear empties the field. Otherwise an empty value, or one equal to the mask,
            // becomes the mask when a saved account is selected and empty when none is. For
            // example, with accountId "7" and value "", the field is set to "******".
            override fun onClear(input: MyEditView, isClear: Boolean) {
                var pwd: String? = input.value
                if (isClear) {
                    pwd = ""
                } else if (!StrUtil.isNotEmpty(pwd) || !StrUtil.notEquals(pwd, initPwd)) {
                    pwd = if (StrUtil.isNotEmpty(accountId)) initPwd else ""
                }
                input.setValue(pwd)
            }

            override fun onChange(s: String) {
                // Any text other than the mask, empty text included, means the user is entering a
                // new password, so the saved account is dropped.
                if (StrUtil.notEquals(s, initPwd)) {
                    accountId = ""
                }

                // The eye toggle appears only for a real typed password, never for the mask or
                // empty text.
                binding.llPasswordEye.visibility =
                    if (StrUtil.isNotEmpty(s) && StrUtil.notEquals(s, initPwd)) View.VISIBLE else View.GONE

                refreshLoginStatus()
            }
        }, true)
        binding.tvForget.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The forgot-password screen's result returns under this request code and is
                // handled in onActivityResult.
                startActivityForResult(
                    Intent(context, EvnoFenForgetStep1PActy::class.java),
                    1230602
                )
            }
        }
        // The protocol phrase inside the agreement text becomes a clickable span.
        // LinkMovementMethod is what makes the span react to taps, and the transparent highlight
        // removes the tint on press.
        val agreement: String = ResUtils.getStr(com.base.app.core.R.string.AccountProtocol_1)
        binding.tvPrivacyInfo.text = builderTag(agreement)
        binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacyInfo.highlightColor = Color.TRANSPARENT
        // Tapping anywhere on the agreement row flips the checkbox.
        binding.vPrivacyInfo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                binding.cbPrivacyInfoSelect.isChecked = !binding.cbPrivacyInfoSelect.isChecked
            }
        }

        binding.tvLogin.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                login()
            }
        }

        binding.tvSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Skip returns OK with an entity whose three fields are empty, attached to the
                // launching intent as the result data.
                val loginEntity = EvnoFenEntity("", "", "")
                intent.putExtra("EvnoFenInfo", JSONTools.objectToJson(loginEntity))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initData() {
        // accountId is read before the password is set so that the mask is chosen when no password
        // extra exists. The name stays editable in switch modes or when no name was passed.
        accountId = IntentHelper.getString(intent, "evnoFenId")
        val accountName: String? = IntentHelper.getString(intent, "evnoFenName")
        binding.etAccountName.setText(accountName)
        binding.etAccountName.setEdit(isSwitchAccount(bindType) || StrUtil.isEmpty(accountName))
        var password: String? = IntentHelper.getString(intent, "evnoFenPwd")
        // Precedence: an explicit password extra, then the mask for a saved account, then empty.
        binding.etAccountPwd.setText(if (StrUtil.isNotEmpty(password)) password else if (StrUtil.isNotEmpty(accountId)) initPwd else "")

        // Starts with the list hidden until getOfficialUsersSuccess supplies accounts. This also
        // first touches accountAdapter, which attaches it to the RecyclerView.
        refreshAccountData(null)

        refreshLoginStatus()

        binding.tvSkip.visibility = if (bindType == 4) View.VISIBLE else View.GONE

        if (isSwitchAccount(bindType)) {
            mPresenter.getOfficialUsers()
        }
        // Modes 2 and 3 tick the agreement first, so login goes straight to the presenter without
        // the consent dialog.
        if (bindType == 2 || bindType == 3) {
            binding.cbPrivacyInfoSelect.isChecked = true
            login()
        }
    }

    /**
     * Colours the occurrence of the protocol string inside content with colorId and makes it open
     * a web dialog when tapped.
     */
    private fun builderTag(
        content: String,
        colorId: Int = com.custom.widget.R.color.color_hs_500
    ): SpannableStringBuilder {
        val llStr: String = ResUtils.getStr(com.base.app.core.R.string.AccountProtocol)

        val builder = SpannableStringBuilder(content)
        TextUtil.builder(builder, llStr, colorId) {
            HWebViweDialog(context, "https://h5.vendor.example/static/html/trainLogin12306.html").build()
        }
        return builder
    }

    /**
     * With the box ticked the callback runs at once. Otherwise a bottom dialog asks for consent:
     * confirming ticks the box and continues, while cancelling leaves it unticked and the callback
     * never runs.
     */
    private fun agreePrivacy(callback: IMyCallback) {
        if (binding.cbPrivacyInfoSelect.isChecked) {
            callback.callback()
        } else {
            val protocol: String = ResUtils.getStr(com.base.app.core.R.string.AccountProtocol)
            val builder: SpannableStringBuilder = builderTag(protocol)
            HsAlertBottomDialog(context, builder)
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.MelvelinLoginPrivacyTitle))
                .setListener(object : IAlertClickListener {
                    override fun onConfirm() {
                        binding.cbPrivacyInfoSelect.isChecked = true
                        callback.callback()
                    }

                    override fun onCancel() {
                        binding.cbPrivacyInfoSelect.isChecked = false
                    }
                })
                .setRightId(com.base.app.core.R.string.AgreeAndContinue)
                .setLeftId(com.base.app.core.R.string.Disagree)
                .build()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result for HsConstant.ACCOUNT_CHECK forwards its data unchanged as this screen's
        // result and closes.
        if (requestCode == HsConstant.ACCOUNT_CHECK && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else if (requestCode == 1230602 && resultCode == Activity.RESULT_OK) {
            val loginEntity: EvnoFenEntity? = IntentHelper.getJsonExtra(
                data,
                "EvnoFenInfo",
                EvnoFenEntity::class.java,
                null
            )
            // A missing entity, or missing fields, become empty strings before they fill the form.
            accountId = loginEntity?.accountId ?: ""
            val accountName: String = loginEntity?.accountName ?: ""
            val accountPwd: String = loginEntity?.accountPwd ?: ""

            binding.etAccountName.setText(accountName)
            binding.etAccountPwd.setText(accountPwd)

            // Reloads the saved list after returning from password recovery.
            if (isSwitchAccount(bindType)) {
                mPresenter.getOfficialUsers()
            }
        }
    }

    /**
     * A null list is treated as empty, and an empty list hides the whole container.
     */
    private fun refreshAccountData(accounts: MutableList<TrainOfficialUserEntity>?) {
        val list: MutableList<TrainOfficialUserEntity> = accounts ?: mutableListOf()
        binding.llAccountContainer.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

        accountAdapter.setNewData(list)
    }

    /**
     * Built on first access, and it wires the RecyclerView at that point, so binding must be ready
     * before refreshAccountData first runs.
     */
    private val accountAdapter: AccountItemAdapter by lazy {
        AccountItemAdapter(mutableListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val account: TrainOfficialUserEntity? = adapter.getItem(position) as TrainOfficialUserEntity?

                if (account != null) {
                    if (view.id == R.id.ll_account) {
                        // initSwitch is set before the name is written so that the name callback
                        // keeps this id. The password then shows the mask because the id is
                        // non-empty.
                        accountId = account.id
                        initSwitch = true

                        binding.etAccountName.setText(account.officialUsername)
                        binding.etAccountPwd.setText(if (StrUtil.isNotEmpty(accountId)) initPwd else "")

                    } else if (view.id == R.id.fl_delete) {
                        HsAlertDialog(
                            context as Activity,
                            com.base.app.core.R.string.AreYouSurYouWantToUntieThisAccount
                        )
                            .setListener {
                                // Runs only after confirmation. The outcome arrives in
                                // deleteOfficialUserSuccess.
                                mPresenter.deleteOfficialUser(account.id)
                            }
                            .build()
                    }
                }
            }

            // Nested scrolling is off for the list.
            binding.rvAccount.layoutManager = LinearLayoutManager(context)
            binding.rvAccount.setHasFixedSize(true)
            binding.rvAccount.isNestedScrollingEnabled = false
            binding.rvAccount.adapter = this
        }
    }

    private inner class AccountItemAdapter(data: MutableList<TrainOfficialUserEntity>?) :
        BaseQuickAdapter<TrainOfficialUserEntity, BaseViewHolder>(
            R.layout.p_adapter_train_account_item,
            data
        ) {
        init {
            addChildClickViewIds(R.id.ll_account, R.id.fl_delete)
        }

        override fun convert(holder: BaseViewHolder, item: TrainOfficialUserEntity) {
            // Position without header rows. The divider stays visible only on row 0.
            val position: Int = holder.layoutPosition - headerLayoutCount
            // The "Current" tag compares against the id the screen was opened with, not the field
            // accountId, so picking another row does not move the tag.
            val accountId: String? = IntentHelper.getString(intent, "evnoFenId", "")
            holder.setGone(R.id.v_line, position > 0)
                .setGone(R.id.fl_delete, bindType == 0)

            if (StrUtil.equals(item.id, accountId)) {
                holder.setText(
                    R.id.tv_account_name,
                    item.officialUsername + "（" + ResUtils.getStr(com.base.app.core.R.string.Current) + "）"
                )
            } else {
                holder.setText(R.id.tv_account_name, item.officialUsername)
            }
        }
    }

    /**
     * Acts only when the deleted account is the selected one: it clears the form and sets an OK
     * result with no extras, but keeps the screen open. The list is not reloaded here.
     */
    override fun deleteOfficialUserSuccess(accountId: String?) {
        if (StrUtil.isNotEmpty(this.accountId) && StrUtil.equals(accountId, this.accountId)) {
            this.accountId = ""

            binding.etAccountName.setText("")
            binding.etAccountPwd.setText("")

            setResult(Activity.RESULT_OK, Intent())
        }
    }

    override fun getOfficialUsersSuccess(accountList: MutableList<TrainOfficialUserEntity>?) {
        refreshAccountData(accountList)
    }

    /**
     * Same "EvnoFenInfo" JSON key as skip and password recovery, so the caller reads every outcome
     * the same way.
     */
    override fun bindOfficialUserSuccess(accountId: String?, accountName: String?, accountPwd: String?) {
        val intent = Intent()
        val loginEntity = EvnoFenEntity(accountId, accountName, accountPwd)
        intent.putExtra("EvnoFenInfo", JSONTools.objectToJson(loginEntity))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A saved account sends an empty password. For example, accountId "7" with the mask in the
     * field sends pwd "", and the password check passes because accountId is non-empty.
     */
    fun login() {
        hideKeyboard()

        val accountName: String = binding.etAccountName.text.toString().trim()
        val pwd: String = if (StrUtil.isNotEmpty(accountId)) {
            ""
        } else {
            binding.etAccountPwd.text.toString().trim()
        }

        if (StrUtil.isEmpty(accountName)) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseFill_x,
                    getString(com.base.app.core.R.string.EvnoFenName)
                )
            )
            return
        } else if (StrUtil.isEmpty(accountId) && StrUtil.isEmpty(pwd)) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseFill_x,
                    getString(com.base.app.core.R.string.EvnoFenPwd)
                )
            )
            return
        }

        agreePrivacy {
            mPresenter.loginOfficial(accountId, accountName, pwd)
        }
    }

    /**
     * Called when the login needs extra verification. The SMS route carries the ID-last-four
     * requirement and descriptions from loginResult, defaulting to false and an empty list when
     * loginResult is null.
     */
    override fun loginValidate(
        accountId: String?,
        accountName: String?,
        accountPwd: String?,
        loginResult: TrainLoginResult?
    ) {
        // 1：短信校验，2：人脸校验
        EvnoFenCheckDialog(context as Activity) { type ->
            when (type) {
                1 -> {
                    PRouterCenter.toLoginTrainAccoutCheckBySms(
                        context as Activity,
                        EvnoFenBySmsEntity(accountId, accountName, accountPwd).apply {
                            isNeedValidateByIdNoLastFour =
                                loginResult?.isNeedValidateByIdNoLastFour ?: false
                            idNoLastFour = loginResult?.idNoLastFour
                            validateDescs = loginResult?.validateDescs ?: arrayListOf()
                        })
                }

                2 -> {
                    PRouterCenter.toLoginTrainAccoutCheckByFace(
                        context as Activity,
                        EvnoFenEntity(accountId, accountName, accountPwd)
                    )
                }
            }
        }.build()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Switch modes keep the name editable and load the saved-account list.
     */
    private fun isSwitchAccount(type: Int): Boolean {
        return type == 0 || type == 1 || type == 4
    }
}
