/*
 * Runs the login screen for a rail ticketing account: it pre-fills the name and password from the
 * launch intent, lets the user log in by typing a password or by picking a saved account, and lets
 * them delete saved accounts. accountId and accountPwd are the shared state. A non-empty accountId
 * means the login uses that stored account with an empty password. Editing the name or the
 * password clears accountId. The presenter reports back through the View callbacks. Its login
 * result may open SMS or face verification, which returns through onActivityResult, and each
 * successful path ends with setResult and usually finish.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.train.FaceTranValidate
import com.base.app.core.model.entity.train.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainLoginResult
import com.base.app.core.third.face.FaceCaptureActivity
import com.base.app.core.widget.web.HWebViweDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.listener.IWatchCallback
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyEvnoFenLoginBinding
import com.module.unit.melvelin.mvp.contract.train.EvnoFenLoginContract
import com.module.unit.melvelin.mvp.presenter.train.EvnoFenLoginPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * @description 12306登录
 */
class EvnoFenLoginActivity : BaseMvpActy<ActyEvnoFenLoginBinding, EvnoFenLoginPresenter>(R.layout.acty_train_account_login), EvnoFenLoginContract.View {

    override fun createPresenter(): EvnoFenLoginPresenter {
        return EvnoFenLoginPresenter()
    }

    override fun createBinding(): ActyEvnoFenLoginBinding = ActyEvnoFenLoginBinding.inflate(layoutInflater)

    /**
     * Id of a saved account to log in with; when non-empty, login sends an empty password and the
     * server-side account is used instead of typed text.
     */
    private var accountId: String? = null
    /**
     * Password as last typed, or as given in the launch intent, or a mask built from accountId;
     * clearChange restores it when the field is left empty.
     */
    private var accountPwd: String? = null

    /**
     * 终止自动填充
     */
    private var initPwd = false
    override fun initEvent() {
        super.initEvent()
        binding.tvLogin.setOnClickListener { v -> login() }
        binding.tvPrivacyInfo.setOnClickListener { v -> ClickDelayUtils.isFastDoubleClick { HWebViweDialog(this, "https://h5comm.example/static/html/trainLogin.html").build() } }
        // The row around the privacy checkbox toggles it, so tapping anywhere on the row counts as
        // agreeing.
        binding.vPrivacyInfo.setOnClickListener { v -> binding.cbPrivacyInfoSelect.setChecked(!binding.cbPrivacyInfoSelect.isChecked) }
        binding.tvForget.setOnClickListener { v: View? ->
            ClickDelayUtils.isFastDoubleClick {
                // 忘记12306密码
                startActivityForResult(Intent(context, EvnoFenForgetActy::class.java), FORGETPWD)
            }
        }
        // skip(1) drops the value that textChanges emits at subscription, so only later edits
        // count; the debounce waits 300 ms after the last keystroke before acting.
        addSubscribe(binding.etAccountName.textChanges()
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .map { s: String -> s.trim() }
                .subscribe { s: String? ->
                    // 登录名修改后清空密码
                    if (StrUtil.isNotEmpty(accountId)) {
                        // Only clears when a saved account was in use, so changing the name while
                        // typing a fresh password keeps that password.
                        accountId = ""
                        accountPwd = ""
                        binding.etAccountPwd.setText("")
                    }
                })
        // initPwd marks text set by clearChange itself, so the echo from that setText does not
        // overwrite accountPwd or drop accountId as if the user had typed.
        textWatch(binding.etAccountPwd, object : IWatchCallback {
            override fun textChange(s: String) {
                // A real edit means the user is entering a password, so the saved account id is
                // dropped and login will send the typed value.
                if (!initPwd) {
                    accountPwd = s
                    accountId = ""
                    binding.llPasswordEye.setVisibility(if (StrUtil.isNotEmpty(s)) View.VISIBLE else View.GONE)
                }
                initPwd = false
            }

            override fun clearChange(isClear: Boolean) {
                // Set before setText so the debounced textChange that follows is ignored once and
                // then resets the flag.
                initPwd = true
                binding.etAccountPwd.setText(if (isClear) "" else accountPwd)
            }
        })

        // 密码明文密文切换
        isPasswordShowListener()
    }

    /**
     * EditText输入事件
     * 1、输入内容变化时回调textChange；
     * 2、点击含脱敏字符（*）的文本时清空内容；
     * 3、失去焦点且内容为空时恢复原内容
     * @param etText
     * @param callback
     */
    private fun textWatch(etText: EditText, callback: IWatchCallback?) {
        // Same pipeline as the name field: the initial value is skipped, input is debounced 300
        // ms, and the text is trimmed before reaching textChange.
        addSubscribe(etText.textChanges()
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .map { s: String -> s.trim() }
                .subscribe { s: String -> if (callback != null) callback.textChange(s) })
        // Returns false so the EditText still handles the touch normally (cursor, keyboard) after
        // any clearing.
        etText.setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                val `val` = etText.text.toString().trim()
                // Text containing "*" is treated as masked, so tapping it clears the field for
                // fresh input.
                if (callback != null && StrUtil.isNotEmpty(`val`) && `val`.contains("*")) {
                    callback.clearChange(true)
                }
            }
            false
        }
        etText.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            val `val` = etText.text.toString().trim()
            // Leaving the field empty restores accountPwd, for example bringing back the mask
            // after the user tapped and typed nothing.
            if (callback != null && !hasFocus && StrUtil.isEmpty(`val`)) {
                callback.clearChange(false)
            }
        }
    }

    private var isShowPassword = false
    private fun isPasswordShowListener() {
        binding.llPasswordEye.setVisibility(View.GONE)
        binding.cbPasswordEye.setChecked(isShowPassword)
        binding.llPasswordEye.setOnClickListener { v: View? ->
            binding.cbPasswordEye.setChecked(!isShowPassword)
            isShowPassword = binding.cbPasswordEye.isChecked()
            // 切换光标位置
            val selectionIndex = binding.etAccountPwd.getText().length
            binding.etAccountPwd.setInputType(if (isShowPassword) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // The length was read before the input type changed, so the cursor is put back at the
            // end of the text.
            binding.etAccountPwd.setSelection(selectionIndex)
        }
    }

    override fun initData() {
        accountId = IntentHelper.getString(intent, "evnoFenId")
        val name = IntentHelper.getString(intent, "evnoFenName")
        val pwd = IntentHelper.getString(intent, "evnoFenPwd")
        // A real password from the intent wins; otherwise the field shows a mask derived from the
        // account id, so a saved account does not show an empty field.
        accountPwd = if (StrUtil.isNotEmpty(pwd)) pwd else CodeUtil.buildMask(accountId)
        binding.etAccountName.setText(name)
        binding.etAccountPwd.setText(accountPwd)
        // Starts with an empty list, which hides the container until getOfficialUsers delivers
        // accounts.
        initAccountAadapter(ArrayList())
        mPresenter.getOfficialUsers()
    }

    private fun login() {
        val name = binding.etAccountName.text.toString().trim()
        // With a saved account id the typed text is ignored; for example accountId "A1" with the
        // field showing a mask sends pwd "".
        val pwd = if (StrUtil.isNotEmpty(accountId)) "" else binding.etAccountPwd.text.toString().trim()
        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, resources.getString(com.base.app.core.R.string.EvnoFenName)))
            return
        }
        // The password is required only when no saved account id is set.
        if (StrUtil.isEmpty(accountId) && StrUtil.isEmpty(pwd)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, resources.getString(com.base.app.core.R.string.EvnoFenPwd)))
            return
        }
        if (!binding.cbPrivacyInfoSelect.isChecked) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseReadAndAgreeTo)
            return
        }
        // accountId may be null or empty here; the presenter receives it as is alongside the name
        // and the trimmed password.
        mPresenter.loginOfficial(accountId, name, pwd)
    }

    /**
     * 初始化常用账户列表
     */
    private fun initAccountAadapter(datas: List<EvnoFenEntity>?) {
        // A null list becomes empty, and an empty list hides the whole account container.
        val entities = datas ?: ArrayList()
        binding.llAccountContainer.setVisibility(if (entities.isNotEmpty()) View.VISIBLE else View.GONE)
        val adapter = AccountItemAdapter(entities)
        binding.rvAccount.setLayoutManager(LinearLayoutManager(context))
        binding.rvAccount.setHasFixedSize(true)
        binding.rvAccount.setNestedScrollingEnabled(false)
        binding.rvAccount.setAdapter(adapter)
        // The adapter and layout manager are rebuilt on every call, so each refresh replaces the
        // previous list outright.
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val entity = adapter.getItem(position) as EvnoFenEntity?
            val loginAccountId = IntentHelper.getString(intent, "evnoFenId", "")
            if (entity == null) return@setOnItemChildClickListener
            if (view.id == R.id.tv_account_login) { // login
                // Tapping the account the caller is already logged in with asks to log out; any
                // other account logs in by id with an empty password.
                if (StrUtil.equals(entity.id, loginAccountId)) {
                    // 退出    
                    HsAlertDialog(this, com.base.app.core.R.string.AreYouSurYouWantToLogout)
                            .setListener {
                                // An OK result with no extras is what the caller receives for a
                                // logout.
                                val intent = Intent()
                                setResult(RESULT_OK, intent)
                                finish()
                            }.build()
                } else {
                    // 登录
                    mPresenter.loginOfficial(entity.id, entity.officialUsername, "")
                }
            } else if (view.id == R.id.tv_account_delete) { // delete
                HsAlertDialog(this, com.base.app.core.R.string.AreYouSurYouWantToDeleteThisAccount)
                        .setListener { mPresenter.deleteOfficialUser(entity.id) }
                        .build()
            }
        }
    }

    /**
     * Runs after the presenter deletes an account; only the account currently filled in is
     * cleared, any other deletion leaves the form alone.
     */
    override fun deleteOfficialUserSuccess(accountId: String) {
        // 删除账户和登录账户一致时，当前登录账户置空
        if (StrUtil.isNotEmpty(this.accountId) && StrUtil.equals(accountId, this.accountId)) {
            this.accountId = ""
            accountPwd = ""
            binding.etAccountName.setText("")
            binding.etAccountPwd.setText("")
            // Sets an empty OK result without finishing, so the caller is told when the user later
            // leaves this screen.
            setResult(RESULT_OK, Intent())
        }
    }

    override fun getOfficialUsersSuccess(accountList: List<EvnoFenEntity>) {
        initAccountAadapter(accountList)
    }

    /**
     * Returns the bound account under the same extra keys this screen reads at launch.
     */
    override fun bindOfficialUserSuccess(accountId: String, accountName: String, accountPwd: String) {
        val intent = Intent()
        intent.putExtra("evnoFenId", accountId)
        intent.putExtra("evnoFenName", accountName)
        intent.putExtra("evnoFenPwd", accountPwd)
        // 绑定账户
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The left button, wired through the cancel listener, starts SMS verification; the right,
     * through confirm, starts face capture.
     */
    override fun loginValidate(accountId: String, accountName: String, accountPwd: String, loginResult: TrainLoginResult) {
        HsAlertDialog(this, com.base.app.core.R.string.PleaseSelectTheFollowingMethodsForVerification)
                .setTitle(resources.getString(com.base.app.core.R.string.Check))
                .setLeftId(com.base.app.core.R.string.SMS)
                .setRightId(com.base.app.core.R.string.Face)
                .setCancleListener { validateByCode(accountId, accountName, accountPwd, loginResult) }
                .setConfirmListener { validateByFace(FaceTranValidate(accountId, accountName, accountPwd)) }
                .build()
    }

    /**
     * 短信验证
     * @param accountId
     * @param accountName
     * @param accountPwd
     * @param loginResult
     */
    private fun validateByCode(accountId: String, accountName: String, accountPwd: String, loginResult: TrainLoginResult) {
        val intent = Intent(context, EvnoFenValidationActivity::class.java)
        // Tells the verification screen whether it must also ask for the last four digits of the
        // ID number.
        intent.putExtra("isNeedValidateByIdNoLastFour", loginResult != null && loginResult.isValidateByIdNoLastFour)
        intent.putExtra("evnoFenId", accountId)
        intent.putExtra("evnoFenName", accountName)
        intent.putExtra("evnoFenPwd", accountPwd)
        // Missing values become an empty string or an empty list so the verification screen always
        // gets the extras.
        intent.putExtra("evnoFenIdNoLastFour", loginResult?.idNoLastFour ?: "")
        intent.putStringArrayListExtra("evnoFenDesc", loginResult?.validateDescs ?: ArrayList())
        startActivityForResult(intent, CHECKCODE)
    }

    /**
     * 人脸验证
     * @param validateToken
     */
    private fun validateByFace(validateToken: FaceTranValidate) {
        // Kept in a field because the face capture result only arrives later in onActivityResult.
        this.faceTranValidate = validateToken
        startActivityForResult(Intent(context, FaceCaptureActivity::class.java), CHECKFACE)
    }

    private var faceTranValidate: FaceTranValidate? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful SMS verification passes its result data straight back to the caller.
        if (requestCode == CHECKCODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        } else if (requestCode == CHECKFACE && resultCode == RESULT_OK) {
            if (faceTranValidate == null) return
            val paths = data?.getStringArrayListExtra("faceImagePaths")
            // Exactly three paths are needed; the loop starts at index 1, so paths[1] and paths[2]
            // are encoded, and an empty encoding is skipped, leaving zero to two photos.
            if (paths != null && paths.size == 3) {
                val photos: MutableList<String> = ArrayList()
                var i = 1
                val size = paths.size
                while (i < size) {
                    val strBase64 = Base64Utils.encodeImageToBase64(paths[i])
                    if (StrUtil.isNotEmpty(strBase64)) {
                        photos.add(strBase64)
                    }
                    i++
                }
                if (faceTranValidate != null) {
                    faceTranValidate!!.setPhotos(photos)
                }
                mPresenter.validateEvnoFenByFace(faceTranValidate)
            }
        } else if (requestCode == FORGETPWD && resultCode == RESULT_OK) {
            // 忘记12306密码    
            accountId = ""
            // accountId was cleared just above, so the next login sends this new plain password
            // rather than a saved account id.
            val accountName = IntentHelper.getString(data, "evnoFenName")
            accountPwd = IntentHelper.getString(data, "evnoFenPwd")
            binding.etAccountName.setText(accountName)
            binding.etAccountPwd.setText(accountPwd)
            // Reloads the saved account list after the password reset.
            mPresenter.getOfficialUsers()
        }
    }

    /**
     * Rows for saved accounts; the login and delete views of each row are registered as child
     * click targets that the activity handles.
     */
    inner class AccountItemAdapter(data: List<EvnoFenEntity>) : BaseQuickAdapter<EvnoFenEntity, BaseViewHolder>(R.layout.adapter_train_account_item, data.toMutableList()) {
        init {
            addChildClickViewIds(R.id.tv_account_login, R.id.tv_account_delete)
        }

        override fun convert(holder: BaseViewHolder, item: EvnoFenEntity) {
            // The row matching the launch account id is labelled Logout and all others Login,
            // matching the click handling.
            val loginAccountId = IntentHelper.getString(intent, "evnoFenId", "")
            holder.setText(R.id.tv_account_name, item.officialUsername)
                    .setText(R.id.tv_account_login, resources.getString(if (StrUtil.equals(item.id, loginAccountId)) com.base.app.core.R.string.Logout else com.base.app.core.R.string.Login))
        }
    }

    companion object {
        /**
         * Request codes tell the SMS, face and forgot-password results apart in onActivityResult.
         */
        private const val CHECKCODE = 1
        private const val CHECKFACE = 2

        /**
         * 忘记12306密码    
         */
        private const val FORGETPWD = 3
    }
}
