/*
 * A bottom-anchored dialog for choosing travelers and contacts. setTitle and setTravelerList only
 * store values and return the dialog, so they can be chained before build. build records the
 * business type, sets the layout and shows the dialog. The views are bound lazily by id from that
 * layout. Tapping the gray backdrop or the title bar's right action closes the dialog without
 * invoking selectListener.
 */
package com.module.unit.melvelin.dialog

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.custom.util.ClickDelayUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.traveler.TravelerSelectView

class SelectTravelerDialog(
    context: Activity,
    private val selectListener: (List<TravelerEntity>, List<ContactEntity>) -> Unit
) : BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme) {

    private val vBackgroundGray by bindView<View>(R.id.v_background_gray)
    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val rvTraveler by bindView<RecyclerView>(R.id.rv_traveler)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)
    private val customTravelerSelect by bindView<TravelerSelectView>(R.id.custom_traveler_select)
    private val customContactSelect by bindView<TravelerSelectView>(R.id.custom_contact_select)

    private var businessType = 0

    private var title = ""
    /**
     * Never null. setTravelerList replaces a null argument with an empty list.
     */
    private var selectTravelerList: List<TravelerEntity> = ArrayList()


    fun build(businessType: Int) {
        // The business type is stored before setContentView and show, so it is already set by the
        // time the layout is in place.
        this.businessType = businessType

        setContentView(R.layout.dialog_traveler_select)
        show()
    }

    fun setTitle(title: String): SelectTravelerDialog {
        this.title = title
        return this
    }

    fun setTravelerList(travelerList: List<TravelerEntity>?): SelectTravelerDialog {
        selectTravelerList = travelerList ?: ArrayList()
        return this
    }


    override fun initView() {

    }

    override fun initData() {

    }

    /**
     * Both close paths only dismiss the dialog. Neither one passes any selection to
     * selectListener.
     */
    override fun initEvent() {
        vBackgroundGray.setOnClickListener {
            dismiss()
        }

        topBar.setRightClickListener {
            dismiss()
        }

        topBar.setRightClickListener{
            dismiss()
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {

            }
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        return fullHeight(0.85)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}


    /**
     * Returns false for cancel-on-touch-outside. Closing by tapping outside the panel goes through
     * the gray backdrop's click listener in initEvent instead.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }
}
