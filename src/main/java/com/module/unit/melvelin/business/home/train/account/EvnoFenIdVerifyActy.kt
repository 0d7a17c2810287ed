/*
 * Lets the user pick one of their ID documents, confirm the name and number, and set a validity
 * date when the document needs one, then submits these for train-account identity checking.
 * initData asks the presenter for the starting data. getTrainIDCardCheckInitSuccess then fills the
 * credential list, the name and the default credential, and updateCredential rebuilds the visible
 * rows from the fixed cells template. Adapter callbacks edit the shared credential object and
 * recompute whether the next-step button is enabled. Next step checks type 1 numbers locally, then
 * sends the name and credential to the presenter, whose answer either opens a success page and
 * closes this screen or opens a follow-up check page.
 */
package com.module.unit.melvelin.business.home.train.account

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.TrainIdCardInitResult
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.widget.picker.BottomDatePickerDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.business.home.train.account.adapter.EvnoFenItemInfoAdapter
import com.module.unit.melvelin.databinding.ActyEvnoFenIdVerifyBinding
import com.module.unit.melvelin.mvp.presenter.train.account.TrainIdVerifyPresenter
import com.module.unit.melvelin.mvp.contract.train.account.TrainIdVerifyContract
import app.richtext.ClickableLinkSpan
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.IdCardUtil

@Route(path = "/train/account/id/verify")
class EvnoFenIdVerifyActy : BaseMvpActy<ActyEvnoFenIdVerifyBinding,
        TrainIdVerifyPresenter>(layout.acty_train_account_id_verify), TrainIdVerifyContract.View {

    /**
     * The current credential, replaced only by updateCredential. The type 3 and type 4 callbacks
     * write into this same object, and it is what gets submitted.
     */
    private var credential: CredentialEntity? = null
    /**
     * A fixed template of four cells built once in initEvent, in display order type 2, 1, 3, 4.
     * updateCredential filters it by isDisplay into the adapter's list.
     */
    private var cells: MutableList<BookCellInfoEntity> = ArrayList()
    /**
     * The first access is the updateCredential call inside initEvent, which is also when the
     * adapter gets attached to the RecyclerView. The callback branches on the cell type.
     */
    val adapter: EvnoFenItemInfoAdapter by lazy {
        EvnoFenItemInfoAdapter(ArrayList()) { baseItem, adapter, _ ->
            when (baseItem.type) {
                2 -> { // 证件类型
                    // Each option uses the credential type as its key, the name as its label and
                    // the masked number as its detail text.
                    val items = ArrayList<SelectEntity<*>>()
                    credentials.forEach {
                        items.add(SelectEntity(it.credentialType, it.credentialName,
                                MaskUtils.maskOrBlank(it.credentialNo)))
                    }
                    // Preselects the current document type in the dialog, or -1 when no credential
                    // is set.
                    val checkedType = credential?.credentialType ?: -1
                    BottomSelectDialog(context) { _, item ->
                        for (credentialInfo in credentials) {
                            // Marks as default only the credentials whose type matches the pick.
                            // If several share that type, updateCredential runs for each of them
                            // and the last one wins. A built copy is passed, not the list entry
                            // itself.
                            credentialInfo.isDefault = credentialInfo.credentialType == item.type
                            if (credentialInfo.isDefault) {
                                updateCredential(CredentialEntity.build(credentialInfo))
                            }
                        }
                    }.setType(checkedType)
                            .setTitleText(ResourceHelper.getAppString(R.string.IDType))
                            .showWithItems(items)
                }
                3 -> { // 证件号码
                    // Stores the typed number on the credential; the cell's own value is not
                    // rewritten here.
                    credential?.credentialNo = baseItem.value
                }
                4 -> { // 有效期
                    BottomDatePickerDialog(context) { date ->
                        credential?.effectiveDate = date
                        // Here adapter is the callback parameter. The next line needs the
                        // qualified name to reach the field, because the parameter shadows it.
                        adapter.updateData(4, date)
                        binding.tvNextStep.isEnabled = !this@EvnoFenIdVerifyActy.adapter.isIncompleteInfo(false, false)
                    }.setTitleText(ResourceHelper.getAppString(R.string.EffectiveDate))
                            .setDate(credential!!.effectiveDate, 3)
                            .setYearRange(50)
                }
            }
            // Runs after every branch. For type 2 this happens before any choice is made, so the
            // dialog's updateCredential recomputes the state later.
            binding.tvNextStep.isEnabled = !adapter.isIncompleteInfo(false, false)
        }.also {
            binding.rvBasicInfo.layoutManager = LinearLayoutManager(context)
            binding.rvBasicInfo.setHasFixedSize(true)
            binding.rvBasicInfo.isNestedScrollingEnabled = false
            binding.rvBasicInfo.adapter = it
        }
    }

    /**
     * Filled from the init result. It stays empty until that result arrives, so the type 2 dialog
     * has no options before then.
     */
    private var credentials: List<CredentialEntity> = ArrayList()

    override fun initEvent() {
        super.initEvent()

        // 点击空白处或焦点离开 EditText 时隐藏软键盘
        binding.rootContainer.setOnClickListener(onClick)
        // Hides the keyboard whenever focus moves to a view that is not an EditText, including the
        // vContainer focused by focusInput.
        binding.rootContainer.viewTreeObserver
                .addOnGlobalFocusChangeListener { _, focusedView ->
                    if (focusedView !is EditText) {
                        hideKeyboard()
                    }
                }

        // Stays blank until showBookNotice supplies the notice text.
        binding.tvPrivacyInfo.text = ""

        // The constructor argument is the cell type that the adapter callback and updateCredential
        // branch on. fieldType is 1 on the two choice rows and 0 on the typed rows.
        val item1 = BookCellInfoEntity(2)
        item1.title = ResourceHelper.getAppString(R.string.IDType)
        item1.hint = ResourceHelper.getAppString(R.string.PleaseChoose)
        item1.fieldType = 1
        item1.isRequired = true
        cells.add(item1)

        val item2 = BookCellInfoEntity(1)
        item2.title = ResourceHelper.getAppString(R.string.Name)
        item2.hint = ResourceHelper.getAppString(R.string.PleaseEnterRealName)
        item2.fieldType = 0
        item2.isRequired = true
        cells.add(item2)

        val item3 = BookCellInfoEntity(3)
        item3.title = ResourceHelper.getAppString(R.string.IDNumber)
        item3.hint = ResourceHelper.formatResWithRes(R.string.PleaseEnter_x, R.string.IDNumber)
        item3.fieldType = 0
        item3.isRequired = true
        cells.add(item3)

        val item4 = BookCellInfoEntity(4)
        item4.title = ResourceHelper.getAppString(R.string.ValidPeriod)
        item4.hint = ResourceHelper.getAppString(R.string.PleaseChoose)
        item4.fieldType = 1
        item4.isRequired = true
        cells.add(item4)

        // With null, the type and number cells are cleared, the date row is hidden and the button
        // state is computed before any init data arrives.
        updateCredential()

        binding.tvNextStep.setOnClickListener(onClick)
    }

    private val onClick = View.OnClickListener { v: View ->
        when (v) {
            binding.rootContainer -> {
                focusInput()
            }
            binding.tvNextStep -> {
                ClickDebouncer.checkRapidClick {
                    // Moves focus off the edit fields before their values are read.
                    focusInput()
                    // 身份证需校验号码格式
                    if (credential?.credentialType == 1) {
                        // Empty numbers skip this check, and so do numbers containing "*" (like
                        // the masked numbers shown in the picker). Only a readable, non-empty
                        // number that fails IdCardUtil stops the submit.
                        if (StringUtils.isNotEmpty(credential?.credentialNo)
                                && !StringUtils.containsSafe(credential?.credentialNo, "*")
                                && !IdCardUtil.isValidIdCard(credential?.credentialNo)) {
                            ToastUtils.showResource(R.string.IDCardFormatIsIncorrect)
                            return@checkRapidClick
                        }
                    }
                    // The type 1 cell holds the name, which is sent together with the credential.
                    val item = adapter.getItemInfo(1)
                    mPresenter.checkTrainIDCardInfo(item?.value, credential)
                }
            }
        }
    }

    /**
     * Makes vContainer visible and focusable, then gives it focus, so no EditText keeps focus and
     * the focus listener also runs.
     */
    private fun focusInput() {
        hideKeyboard()
        binding.vContainer.visibility = View.VISIBLE
        binding.vContainer.isFocusable = true
        binding.vContainer.isFocusableInTouchMode = true
        binding.vContainer.requestFocus()
    }

    /**
     * Called with null on startup, with the default credential after init, and with a copy after
     * each pick in the type picker. The name cell (type 1) is never written here.
     */
    fun updateCredential(credentialInfo: CredentialEntity? = null) {
        credential = credentialInfo
        val list: MutableList<BookCellInfoEntity> = ArrayList()
        for (item in cells) {
            if (item.type == 2) {
                item.value = credentialInfo?.credentialName
            } else if (item.type == 3) {
                item.value = credentialInfo?.credentialNo
            } else if (item.type == 4) {
                item.value = credentialInfo?.effectiveDate
                // The date row shows only for a non-null credential whose expireDateSetting is 2.
                // For example, a setting of 2 gives four rows, while any other value, or no
                // credential, gives three.
                item.isDisplay = credentialInfo != null && credentialInfo.expireDateSetting == 2
            }
            if (item.isDisplay) {
                list.add(item)
            }
        }
        // Replaces the row list; the button state is then recomputed against the new rows.
        adapter.setNewData(list)
        binding.tvNextStep.isEnabled = !adapter.isIncompleteInfo(false, false)
    }

    override fun createPresenter(): TrainIdVerifyPresenter {
        return TrainIdVerifyPresenter()
    }

    override fun createBinding(): ActyEvnoFenIdVerifyBinding {
        return ActyEvnoFenIdVerifyBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The answer arrives in getTrainIDCardCheckInitSuccess.
        mPresenter.getTrainIDCardCheckInit()
    }

    override fun showBookNotice(staticPageInfoResult: StaticPageInfoResult?) {
        staticPageInfoResult?.let {
            // For each static page whose title appears in the notice, only the first occurrence is
            // linked. For example, "Read A and B" with titles A and B gets two links.
            val notice = SpannableStringBuilder(it.bookNotice)
            it.staticPageList.forEach { s ->
                val msg = it.bookNotice
                if (msg.contains(s.title)) {
                    val start = msg.indexOf(s.title)
                    val end = start + s.title.length
                    // Tapping a link opens that page's URL in a web dialog, ignoring rapid repeat
                    // taps. The link text uses the theme color and has a transparent background.
                    notice.setSpan(ClickableLinkSpan({ _: View ->
                        if (ClickDebouncer.isRapidClick()) {
                            return@ClickableLinkSpan
                        }
                        HWebViweDialog(context, s.url).build()
                    }, ContextCompat.getColor(context, color.color_theme_300),
                            ContextCompat.getColor(context, color.transparent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvPrivacyInfo.text = notice
            binding.tvPrivacyInfo.visibility = View.VISIBLE
            // The movement method lets the spans receive taps, and the transparent highlight stops
            // a tint showing on press.
            binding.tvPrivacyInfo.movementMethod = LinkMovementMethod.getInstance()
            binding.tvPrivacyInfo.highlightColor = Color.TRANSPARENT
        }
    }

    override fun getTrainIDCardCheckInitSuccess(trainIdCardInit: TrainIdCardInitResult?) {
        // A null result leaves an empty credential list.
        credentials = trainIdCardInit?.buildCredentialList() ?: ArrayList()
        // The name is set before updateCredential rebuilds the rows.
        adapter.updateData(1, trainIdCardInit?.passengerName)
        updateCredential(trainIdCardInit?.defaultCredentialInfo())
    }

    override fun checkTrainIDCardInfoSuccess(hoseTrainIdCardCheck: TrainIdCardInitResult?) {
        // A null or unverified result opens the check page and this screen stays open. Only a
        // verified result closes it.
        if (hoseTrainIdCardCheck != null && hoseTrainIdCardCheck.isVerified) {
            BusinessRouter.openEvnoFenCheckSuccess(context)
            finish()
        } else {
            BusinessRouter.openEvnoFenCheck(context, EvnoFenCheckInfoBean(hoseTrainIdCardCheck))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the matching request code returns OK, the returned data is passed back as this
        // screen's result and the screen closes.
        if (requestCode == 123_06_01 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
