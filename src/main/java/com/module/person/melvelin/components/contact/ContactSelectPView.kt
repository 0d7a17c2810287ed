/*
 * Keeps an editable list of contacts and checks it before it is used. One mutable list backs the
 * adapter and is also returned by selectContactList, so changes show up in both after a notify.
 * Adding a contact, or tapping an existing one, opens the edit screen through PersonRouter with
 * the bound businessType and a position, which is -1 for a new contact. The host must forward
 * results to onActivityResult, which replaces or appends the returned contact. check returns true
 * when the list fails and false when it passes.
 */
package com.module.person.melvelin.components.contact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.navigation.PersonRouter
import app.booking.ui.ActivityResultListener
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator
import com.base.app.core.R.string
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R
import com.module.person.melvelin.components.contact.adapter.ContactEditNewAdapter

/**
 * 动态联系人选择列表
 */
@SuppressLint("CustomViewStyleable", "NotifyDataSetChanged")
@StabilityInferred(parameters = 0)
class ContactSelectPView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ActivityResultListener {
    /**
     * This is set by bind, and it is used to open the edit screen and to build the list's layout
     * manager.
     */
    private var activity: Activity? = null
    /**
     * The add click reads this field each time it fires, so a later setSettings applies to
     * contacts added after it.
     */
    private var settings: ConfigureNoticeInfo? = null
    private var isChecked = false

    /**
     * 业务类型
     */
    private var businessType = 0
    /**
     * 控件
     */
    private val llAddContact: LinearLayout by lazyFindView(R.id.ll_add_contact)
    private val rvContact: RecyclerView by lazyFindView(R.id.rv_contact)
    private val tvError: TextView by lazyFindView(R.id.tv_error)
    private val vErrorLine: View by lazyFindView(R.id.v_error_line)
    private val selectContacts = mutableListOf<ContactEntity>()

    /**
     * 联系人列表Adapter
     */
    private val contactAdapter by lazy {
        // The adapter is created on first use, and creating it also attaches it to the
        // RecyclerView; the layout manager gets whatever activity is stored at that moment.
        ContactEditNewAdapter(selectContacts).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) return@setOnItemChildClickListener
                // This skips a position that no longer exists in the list.
                if (selectContacts.size > position) {
                    when (view.id) {
                        R.id.ll_delete -> {
                            // A delete can bring the count back under five, so the add button's
                            // visibility is recomputed.
                            selectContacts.removeAt(position)
                            adapter.notifyDataSetChanged()
                            updateAddButtonVisibility()
                        }

                        R.id.ll_contact_info -> {
                            // Passing the real position lets onActivityResult overwrite this entry
                            // instead of appending a new one.
                            PersonRouter.openContactEdit(
                                activity, businessType, selectContacts[position], position
                            )
                        }
                    }
                }
            }
            rvContact.layoutManager = LinearLayoutManager(activity)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = this
        }
    }

    /**
     * This returns the live list itself, so later adds and deletes are visible through it.
     */
    val selectContactList: List<ContactEntity>
        /**
         * 获取联系人信息
         */
        get() = selectContacts

    init {
        init(context, attrs)
    }

    private fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    private fun init(context: Context, attrs: AttributeSet?) {
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_contact_select_new, this)
        // The error markers start hidden and are only shown through setCheck.
        tvError.visibility = GONE
        vErrorLine.visibility = GONE
    }

    fun setDefaultContact(defaultContact: ContactEntity?) {
        defaultContact?.let {
            selectContacts.clear()
            selectContacts.add(it)
            contactAdapter.notifyDataSetChanged()
        }
    }

    fun bind(activity: Activity?, businessType: Int) {
        this.activity = activity
        this.businessType = businessType
        llAddContact.setOnClickListener {
            val mContact = ContactEntity()
            // A new contact starts with +86 as its country code and the current notice settings.
            mContact.mobileCountryCode = "+86"
            mContact.setNotice(settings)
            PersonRouter.openContactEdit(activity, businessType, mContact, -1)
        }
        // Binding drops any contacts set earlier, including one from setDefaultContact.
        selectContacts.clear()
        contactAdapter.setNewData(selectContacts)
        contactAdapter.notifyDataSetChanged()
        updateAddButtonVisibility()
    }

    fun updateAddButtonVisibility() {
        // The add button hides at five contacts; onActivityResult does not check the count itself.
        llAddContact.visibility = if (selectContactList.size < 5) VISIBLE else GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HsConstant.CONTACT_DETAILS_CODE) {
            // Only a result whose resultCode equals the bound businessType is taken, so a view
            // bound to another type ignores it.
            if (resultCode == businessType) {
                (IntentExtras.getSerializable<ContactEntity?>(
                    data, "selectContact", null
                ))?.let {
                    IntentExtras.getInt(data, "position", -1).let { position ->
                        if (position in 0 ..< selectContacts.size) {
                            selectContacts[position] = it
                        } else {
                            selectContacts.add(it)
                        }
                    }
                    // the adapter holds this same list, so it is told of the change (setNewData ignores its own list)
                    contactAdapter.notifyDataSetChanged()
                }
                // This runs even when the result carries no contact, and it shows the empty-list
                // error only if the list is still empty.
                setCheck(true)
                updateAddButtonVisibility()
            }
        }
    }

    /**
     * A true result means the list failed. Calling this also arms the empty-list error for later
     * updates.
     */
    fun check(): Boolean {
        setCheck(true)
        if (selectContacts.size == 0) {
            ToastUtils.showResource(string.PleaseAddContact)
            return true
        }
        return validateContacts()
    }

    private fun validateContacts(): Boolean {
        if (selectContacts.isNotEmpty()) {
            val mobileList = mutableListOf<String>()

            for (contact in selectContacts) {
                // The checks run for each contact in this order and stop at the first failure,
                // showing a toast that names the contact: empty name, empty mobile when needSms is
                // true, invalid mobile for its country code, empty email when needEmail is true,
                // and invalid email.
                when {
                    StringUtils.isEmpty(contact.name) -> {
                        ToastUtils.showText(ResourceHelper.formatResWithRes(string.PleaseFill_x, string.ContactName))
                        return true
                    }

                    StringUtils.isEmpty(contact.mobile) && contact.needSms() -> {
                        ToastUtils.showText(
                            ResourceHelper.formatResWithString(string.PleaseFillInTheContactMobilePhoneNumber_x, contact.name)
                        )
                        return true
                    }

                    StringUtils.isNotEmpty(contact.mobile) && !RegexValidator.isValidPhoneWithRegex(contact.mobileCountryCode, contact.mobile) -> {
                        ToastUtils.showText(ResourceHelper.formatResWithString(string.ContactMobileFormatIsIncorrect_x, contact.name))
                        return true
                    }

                    StringUtils.isEmpty(contact.email) && contact.needEmail() -> {
                        ToastUtils.showText(
                            ResourceHelper.formatResWithString(string.ContactTheEmailNotificationHasBeenTurnedOn_x, contact.name)
                        )
                        return true
                    }

                    StringUtils.isNotEmpty(contact.email) && !RegexValidator.isValidEmail(contact.email) -> {
                        ToastUtils.showText(ResourceHelper.formatResWithString(string.ContactEmailFormatIsIncorrect_x, contact.name))
                        return true
                    }

                    // Only a contact that passed every check above with a non-empty mobile gets
                    // here, and its key is collected for the duplicate check.
                    StringUtils.isNotEmpty(contact.mobile) -> {
                        mobileList.add(contact.getMobileKey())
                    }
                }
            }

            // Two contacts with equal getMobileKey values give a list of size 2 with 1 distinct
            // value, so the toast shows and true is returned.
            if (mobileList.distinct().size != mobileList.size) {
                ToastUtils.showText(ResourceHelper.getAppString(string.ContactPhoneNumberCannotBeDuplicated))
                return true
            }
        }
        return false
    }

    fun setCheck(isCheck: Boolean) {
        isChecked = isCheck
        // The error shows only when checking is requested and no contact exists; passing false
        // always hides it.
        tvError.visibility = if (isCheck && selectContacts.size == 0) VISIBLE else GONE
        vErrorLine.visibility = if (isCheck && selectContacts.size == 0) VISIBLE else GONE
    }

    fun setSettings(noticeInfo: ConfigureNoticeInfo?) {
        this.settings = noticeInfo
    }
}
