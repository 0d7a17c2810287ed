/*
 * Shows the selected contacts in a list, with an add row, an inline error line, and delete,
 * priority and edit actions on each item. One mutable list holds the selection, and the adapter
 * reads that same list. The host calls setActivityAndType first: it stores the activity and
 * business type used to open the contact list and edit screens, and it clears the list, so
 * setDefaultContact can only seed it afterwards. Results from those screens arrive in
 * onActivityResult, which rewrites the list in place and refreshes the adapter. Before submitting,
 * validateSelection reports problems by toast and returns true when the selection must not be
 * accepted.
 */
package com.module.unit.melvelin.components.contact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.string
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactListEntity
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.contact.adapter.ContactEditNewAdapter
import app.booking.ui.ActivityResultListener
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

/**
 * A LinearLayout that inflates its own layout in init and receives results from the screens it
 * opens through ActivityResultListener.
 */
@SuppressLint("CustomViewStyleable", "NotifyDataSetChanged")
class ContactSelectNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ActivityResultListener {
    private val llAddContact: LinearLayout by lazy { findViewById(R.id.ll_add_contact) }
    private val rvContact: RecyclerView by lazy { findViewById(R.id.rv_contact) }
    private val tvError: TextView by lazy { findViewById(R.id.tv_error) }
    private val vErrorLine: View by lazy { findViewById(R.id.v_error_line) }
    /**
     * The single source of selections: the adapter is built on this list, the add row passes it to
     * the list screen, and every result handler changes it in place.
     */
    private val selectContactList: MutableList<ContactEntity> = mutableListOf()
    /**
     * Created on first access, which also attaches the adapter to rvContact; setActivityAndType
     * stores the activity before touching the adapter, so when that call is the first access the
     * layout manager gets that activity.
     */
    private val contactEditAdapter: ContactEditNewAdapter by lazy {
        ContactEditNewAdapter(selectContactList).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDebouncer.isRapidClick() && selectContactList.size > position) {
                    when (view.id) {
                        R.id.ll_delete -> {
                            selectContactList.removeAt(position)
                            adapter.notifyDataSetChanged()
                            // Shows the empty-list error line if this delete removed the last
                            // contact.
                            setCheck(true)
                        }

                        R.id.ll_priority_set -> {
                            val contactInfo = selectContactList[position]
                            setTop(position, contactInfo)
                        }

                        R.id.ll_contact_info -> {
                            // Passes the position along so the edit screen's result replaces this
                            // entry instead of appending a new one.
                            BusinessRouter.openContactEdit(activity, businessType, selectContactList[position], position)
                        }
                    }
                }
            }
            rvContact.layoutManager = LinearLayoutManager(activity)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = this
        }
    }
    private var activity: Activity? = null
    /**
     * Used as the request argument to the router and also compared with the result code in
     * onActivityResult, so results are accepted only when they come back with this value.
     */
    private var businessType: Int = 0
    private var check = false
    private var settings: ConfigureNoticeInfo? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_contact_select_new, this)
        tvError.visibility = View.GONE
        vErrorLine.visibility = View.GONE
    }

    /**
     * A null contact leaves the list untouched; otherwise the list holds exactly this one contact.
     */
    fun setDefaultContact(defaultContact: ContactEntity?) {
        defaultContact?.let {
            selectContactList.clear()
            selectContactList.add(it)
            contactEditAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller reach the adapter's data
     * directly.
     */
    fun getSelectContactList(): MutableList<ContactEntity> {
        return selectContactList
    }

    fun setActivityAndType(activity: Activity?, businessType: Int) {
        this.activity = activity
        this.businessType = businessType
        // The listener reads selectContactList and settings only when tapped, so it sends the
        // current selection and the latest notice settings, or an empty ConfigureNoticeInfo if
        // none was set.
        llAddContact.setOnClickListener {
            val contactListEntity = ContactListEntity()
            contactListEntity.contactList = selectContactList
            contactListEntity.noticeInfo = settings ?: ConfigureNoticeInfo()
            BusinessRouter.openContactList(activity, this@ContactSelectNewView.businessType, contactListEntity)
        }
        // Starting empty means a contact set earlier through setDefaultContact is dropped.
        selectContactList.clear()
        contactEditAdapter.setNewData(selectContactList)
    }

    /**
     * Checks contacts in order and stops at the first failing rule, showing one toast and
     * returning true; an empty list passes here, and validateSelection rejects it instead.
     */
    fun checkContactInfo(): Boolean {
        if (selectContactList.size > 0) {
            selectContactList.forEach { contactEntity ->
                if (StringUtils.isEmpty(contactEntity.name)) {
                    ToastUtils.showText(
                        ResourceHelper.formatResWithRes(
                            string.PleaseFill_x,
                            string.ContactName
                        )
                    )
                    return true
                }
                // A mobile number is required only when needSms() asks for it, but any non-empty
                // mobile must still pass the country-code check below; email follows the same
                // pattern with needEmail().
                if (StringUtils.isEmpty(contactEntity.mobile) && contactEntity.needSms()) {
                    ToastUtils.showText(
                        ResourceHelper.formatResWithString(
                            string.PleaseFillInTheContactMobilePhoneNumber_x,
                            contactEntity.name
                        )
                    )
                    return true
                }
                if (StringUtils.isNotEmpty(contactEntity.mobile) && !RegexValidator.isValidPhoneWithRegex(
                        contactEntity.mobileCountryCode,
                        contactEntity.mobile
                    )
                ) {
                    ToastUtils.showText(
                        ResourceHelper.formatResWithString(
                            string.ContactMobileFormatIsIncorrect_x,
                            contactEntity.name
                        )
                    )
                    return true
                }
                if (StringUtils.isEmpty(contactEntity.email) && contactEntity.needEmail()) {
                    ToastUtils.showText(
                        ResourceHelper.formatResWithString(
                            string.ContactTheEmailNotificationHasBeenTurnedOn_x,
                            contactEntity.name
                        )
                    )
                    return true
                }
                if (StringUtils.isNotEmpty(contactEntity.email) && !RegexValidator.isValidEmail(
                        contactEntity.email
                    )
                ) {
                    ToastUtils.showText(
                        ResourceHelper.formatResWithString(
                            string.ContactEmailFormatIsIncorrect_x,
                            contactEntity.name
                        )
                    )
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true when the selection is invalid. Calling setCheck(true) first makes the
     * empty-list error line visible even if the user never changed the list.
     */
    fun validateSelection(): Boolean {
        setCheck(true)
        if (selectContactList.isEmpty()) {
            ToastUtils.showResource(string.PleaseAddContact)
            return true
        }
        return checkContactInfo()
    }

    // Only the contact at the given position may keep hotel priority
    fun setTop(position: Int, contactInfo: ContactEntity?) {
        // Toggles the tapped contact, then copies its new flag to its index and clears every other
        // one. Example: index 0 has priority and index 2 is tapped, so index 2 becomes true and
        // index 0 false; tapping index 2 again leaves every flag false.
        contactInfo?.toggleIsHotelPriority()
        for ((index, contactEntity) in contactEditAdapter.data.withIndex()) {
            if (index == position) {
                contactEntity.isHotelPriority = contactInfo?.isHotelPriority == true
            } else {
                contactEntity.isHotelPriority = false
            }
        }
        contactEditAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 210: whole contact list returned, 220: single contact added or edited
        if (requestCode == HsConstant.CONTACT_LIST_CODE && resultCode == businessType) {
            // If the extra is missing, the fallback is an empty list, which clears the selection,
            // and setCheck(true) then shows the error line.
            val contactList = IntentExtras.getSerializable(data, "selectContactList", arrayListOf<ContactEntity>())
            selectContactList.clear()
            selectContactList.addAll(contactList)
            contactEditAdapter.setNewData(selectContactList)
            setCheck(true)
        } else if (requestCode == HsConstant.CONTACT_DETAILS_CODE && resultCode == businessType) {
            val selectContact = IntentExtras.getObject(data, "selectContact", ContactEntity::class.java, null)
            selectContact?.let {
                // A position of -1 (absent) or one outside the list appends the contact; a valid
                // position replaces the edited entry.
                val position = IntentExtras.getInt(data, "position", -1)
                if (position in 0 until selectContactList.size) {
                    selectContactList[position] = it
                } else {
                    selectContactList.add(it)
                }
                contactEditAdapter.setNewData(selectContactList)
            }
        }
    }

    fun setCheck(isCheck: Boolean) {
        this.check = isCheck
        // The error shows only while checking is on and nothing is selected; setCheck(false) hides
        // it whatever the list holds.
        val isEmpty = isCheck && selectContactList.isEmpty()
        tvError.visibility = if (isEmpty) View.VISIBLE else View.GONE
        vErrorLine.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun setEnableHotelPriority(enablePriority: Boolean) {
        contactEditAdapter.setEnableHotelPriority(enablePriority)
    }

    /**
     * Read only when the add row is tapped; contacts already in the list are not changed by it.
     */
    fun setSettings(noticeInfo: ConfigureNoticeInfo?) {
        this.settings = noticeInfo
    }
}
