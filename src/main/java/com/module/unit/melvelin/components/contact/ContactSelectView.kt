/*
 * Shows the selected contacts in a list, with an add row and delete and edit actions on each item.
 * It opens the contact list and edit screens and takes their results back in onActivityResult. The
 * list and adapter are nullable and are built by initAdapter. setDefaultContact calls initAdapter
 * only when needed, while setActivityAndType always calls it again and copies the earlier contacts
 * over. Result handling can replace the list object itself, so the code reads contactList afresh
 * on each use instead of keeping its own reference.
 */
package com.module.unit.melvelin.components.contact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactListEntity
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDebouncer
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.contact.adapter.ContactEditAdapter
import app.booking.ui.ActivityResultListener
import app.router.business.BusinessRouter

@SuppressLint("CustomViewStyleable")
class ContactSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ActivityResultListener {
    private var llAddContact: LinearLayout? = null
    private var rvContact: RecyclerView? = null
    private var adapter: ContactEditAdapter? = null
    /**
     * Null until initAdapter or a result creates it; a CONTACT_LIST_CODE result swaps in the
     * returned list object.
     */
    private var contactList: MutableList<ContactEntity>? = null
    private var activity: Activity? = null
    private var businessType = 0
    private var settings: ConfigureNoticeInfo? = null

    init {
        bindViews(context, attrs)
    }

    private fun bindViews(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.u_custom_view_contact_select, this)
        llAddContact = view.findViewById(R.id.ll_add_contact)
        rvContact = view.findViewById(R.id.rv_contact)
    }

    /**
     * Builds the adapter on first use, then replaces any contents with the single given contact; a
     * null contact leaves the list as it is.
     */
    fun setDefaultContact(defaultContact: ContactEntity?) {
        if (contactList == null || adapter == null) {
            initAdapter()
        }
        defaultContact?.let {
            contactList?.takeIf { _ -> adapter != null }?.let { list ->
                list.clear()
                list.add(it)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    fun setActivityAndType(activity: Activity?, businessType: Int) {
        this.activity = activity
        this.businessType = businessType
        // Sends the list object current at tap time, together with settings or an empty
        // ConfigureNoticeInfo.
        llAddContact?.setOnClickListener {
            val contactListEntity = ContactListEntity().apply {
                this.contactList = this@ContactSelectView.contactList
                this.noticeInfo = settings ?: ConfigureNoticeInfo()
            }
            BusinessRouter.openContactList(activity, this@ContactSelectView.businessType, contactListEntity)
        }
        // Rebuilds the list and adapter, carrying over any contacts already present (such as one
        // given to setDefaultContact earlier).
        val previousContacts = contactList?.toList()
        initAdapter()
        previousContacts?.let {
            contactList?.addAll(it)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Each call starts a new empty list, builds a new adapter over it and sets it on rvContact, so
     * earlier contents are lost unless the caller copies them back.
     */
    fun initAdapter() {
        contactList = mutableListOf()
        adapter = ContactEditAdapter(contactList as MutableList<ContactEntity>).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDebouncer.isRapidClick()) {
                    // Reads the property on every tap, so after a result replaces contactList the
                    // listener works on the new list.
                    contactList?.let {
                        if (it.size > position) {
                            when (view.id) {
                                R.id.ll_delete -> {
                                    it.removeAt(position)
                                    adapter.notifyDataSetChanged()
                                }

                                R.id.ll_contact_info -> {
                                    // First tap only hides the delete state
                                    if (it[position].canDelete) {
                                        (it[position]).canDelete = false
                                        adapter.notifyDataSetChanged()
                                    } else {
                                        BusinessRouter.openContactEdit(activity, businessType, it[position], position)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        rvContact?.layoutManager = LinearLayoutManager(activity)
        rvContact?.isNestedScrollingEnabled = false
        rvContact?.adapter = adapter
    }

    /**
     * When no list exists yet, this returns a new empty list on each read, so anything added to it
     * is not kept.
     */
    val selectContactList: MutableList<ContactEntity>
        get() = contactList ?: mutableListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 210: whole contact list returned, 220: single contact added or edited
        if (requestCode == HsConstant.CONTACT_LIST_CODE && resultCode == businessType) {
            // setNewData points the adapter at the new object; a missing extra yields an empty
            // list and clears the view.
            contactList = IntentExtras.getSerializable(data, "selectContactList", arrayListOf<ContactEntity>())
            adapter?.setNewData(contactList)
        } else if (requestCode == HsConstant.CONTACT_DETAILS_CODE && resultCode == businessType) {
            val selectContact = IntentExtras.getObject(data, "selectContact", ContactEntity::class.java, null)
            selectContact?.let {
                // A position of -1 or one out of range appends, and an in-range one replaces.
                // Example: with 2 contacts, position 1 overwrites the second and position 5 adds a
                // third.
                val position = IntentExtras.getInt(data, "position", -1)
                // Creates the list when no adapter setup has run yet, so the returned contact is
                // still stored; with no adapter, nothing is refreshed.
                if (contactList == null) {
                    contactList = mutableListOf()
                }
                contactList?.let { list ->
                    if (position in 0 until list.size) {
                        list[position] = it
                    } else {
                        list.add(it)
                    }
                    adapter?.setNewData(contactList)
                }
            }
        }
    }

    fun setSettings(noticeInfo: ConfigureNoticeInfo?) {
        this.settings = noticeInfo
    }
}
