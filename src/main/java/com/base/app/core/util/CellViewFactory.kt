/*
 * Inflates one of two form cell layouts from a CellItemInfoEntity: an editable input cell and a
 * read-only text cell that hands taps back to the caller. Each cell gets its title, required
 * marker, hint and value from the entity, plus clear, mask and tap listeners. Changes are written
 * into item.value and reported through the optional function, whose Boolean is true after a clear
 * and false after an edit or tap. updateErrorState runs at build time and after each input change
 * to recolour the hint and bottom line.
 */
package com.base.app.core.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.callback.VoidAction
import app.util.DensityUtils
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.text.MyEditView
import com.custom.widget.text.MyTextView

/**
 * Builds the input and text cell views.
 */
object CellViewFactory {

    /**
     * The function callback gets (item, false) while the user types and (item, true) after a
     * clear. checkRequired is passed to updateErrorState as isRequired and turns on highlighting
     * of an empty required value.
     */
    fun createInputCell(
        activity: Context, item: CellItemInfoEntity, function: ((CellItemInfoEntity, Boolean) -> Unit)? = null,
        checkRequired: Boolean = false, onAction: VoidAction? = null
    ): View {

        // The layout is inflated with a null root, so the XML root's layout params are not applied
        // until the caller adds the view to a parent.
        val view = LayoutInflater.from(activity).inflate(R.layout.hs_cell_view_input, null)
        val llItemInfo: LinearLayout = view.findViewById(R.id.ll_item_info)
        val llIsRequired: LinearLayout = view.findViewById(R.id.ll_is_required)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvSubTitle: TextView = view.findViewById(R.id.tv_sub_title)
        val etValue: MyEditView = view.findViewById(R.id.et_value)
        val llClear: LinearLayout = view.findViewById(R.id.ll_clear)
        val llMask: LinearLayout = view.findViewById(R.id.ll_mask)

        tvSubTitle.visibility = View.GONE
        llIsRequired.visibility = if (item.isRequired) View.VISIBLE else View.GONE
        tvTitle.text = item.title
        etValue.setHint(item.buildHint())
        etValue.setEdit(item.isEdit)

        // Privacy-protected values are shown masked until edited
        if (item.isPrivacyProtect) {
            // The field shows the mask text but item.value is left untouched, so the entity keeps
            // the real value until PrivacyInputListener.onChange replaces it.
            etValue.setText(item.buildMask())
            etValue.bindWatch(PrivacyInputListener(item, activity, view, checkRequired, function), isInit = false, viewDelete = llClear,
                clearListener = {
                    onClearPrivacy(item, activity, view, checkRequired, function)
                })
        } else {
            etValue.setText(item.value)
            // Each edit copies the text into item.value before updateErrorState runs, so the
            // highlight reflects the new text.
            etValue.bindClearButton({
                item.value = it
                updateErrorState(activity, view, item, checkRequired)
                function?.invoke(item, false)
            }, false, llClear, { onClearPlain(item, activity, view, checkRequired, function) })
        }
        // The clear button is hidden after both bind calls, so the cell starts without it
        // whichever branch ran.
        llClear.visibility = View.GONE
        // This path empties both the field and item.value and reports true, but unlike
        // onClearPlain and onClearPrivacy it does not call updateErrorState.
        llClear.setOnClickListener {
            onClearClick(etValue, item, function, it)
        }

        // The initial highlight is computed once here and is then refreshed only by the edit and
        // clear paths.
        updateErrorState(activity, view, item, checkRequired)
        llMask.visibility = if (item.isDisplayMask) View.VISIBLE else View.GONE
        llMask.setOnClickListener {
            onMaskClick(item, it)
        }
        // Setting a listener, even an empty one, makes llItemInfo clickable.
        llItemInfo.setOnClickListener {
            onItemClick(it)
        }
        return view
    }

    /**
     * Here the value is display-only: editing is left to the caller, which is told about a tap
     * through function with false.
     */
    fun createTextCell(
        activity: Context, item: CellItemInfoEntity, function: ((CellItemInfoEntity, Boolean) -> Unit)?,
        checkRequired: Boolean
    ): View {

        val view = LayoutInflater.from(activity).inflate(R.layout.hs_cell_view_text, null)
        val llItemInfo: LinearLayout = view.findViewById(R.id.ll_item_info)
        val llCellInfo: LinearLayout = view.findViewById(R.id.ll_cell_info)
        val llIsRequired: LinearLayout = view.findViewById(R.id.ll_is_required)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvSubTitle: TextView = view.findViewById(R.id.tv_sub_title)
        val etValue: MyTextView = view.findViewById(R.id.tv_value)
        val llClear: LinearLayout = view.findViewById(R.id.ll_clear)
        val ivArrow: ImageView = view.findViewById(R.id.iv_arrow)
        val llMask: LinearLayout = view.findViewById(R.id.ll_mask)

        llClear.visibility = View.GONE
        tvSubTitle.visibility = View.GONE
        // The arrow is shown only when isDisplayArrow is set, and the clear button is never shown
        // in this cell.
        ivArrow.visibility = if (item.isDisplayArrow) View.VISIBLE else View.GONE

        llIsRequired.visibility = if (item.isRequired) View.VISIBLE else View.GONE
        tvTitle.text = item.title
        etValue.text = item.value
        etValue.setHint(item.buildHint())
        // Taps on llCellInfo pass through the debouncer and then notifyEdit.
        llCellInfo.setOnClickListener {
            onCellClick(item, function, it)
        }
        updateErrorState(activity, view, item, checkRequired)
        llMask.visibility = if (item.isDisplayMask) View.VISIBLE else View.GONE
        llMask.setOnClickListener {
            onMaskClick(item, it)
        }
        llItemInfo.setOnClickListener {
            onItemClick(it)
        }
        return view
    }

    private fun onItemClick(it: View) {
        // Consumes the click so it does not reach the parent
    }

    /**
     * The mask view is only visible when isDisplayMask is true, so this check also guards against
     * the flag changing after the cell is built.
     */
    private fun onMaskClick(item: CellItemInfoEntity, it: View) {
        // Masked cells can't be modified
        if (item.isDisplayMask) {
            ToastUtils.showResource(R.string.Unmodifiable)
        }
    }

    private fun onClearClick(
        etValue: MyEditView,
        item: CellItemInfoEntity,
        function: ((CellItemInfoEntity, Boolean) -> Unit)?,
        it: View
    ) {
        etValue.setText("")
        item.value = ""
        function?.invoke(item, true)
    }

    private fun onClearPlain(
        item: CellItemInfoEntity,
        activity: Context,
        view: View,
        checkRequired: Boolean,
        function: ((CellItemInfoEntity, Boolean) -> Unit)?
    ) {
        item.value = ""
        updateErrorState(activity, view, item, checkRequired)
        function?.invoke(item, true)
    }

    private fun onCellClick(
        item: CellItemInfoEntity,
        function: ((CellItemInfoEntity, Boolean) -> Unit)?,
        it: View
    ) {
        // Rapid repeated taps are filtered before the caller is notified, so one tap produces at
        // most one callback.
        ClickDebouncer.checkRapidClick {
           notifyEdit(item, function)
        }
    }

    private fun notifyEdit(
        item: CellItemInfoEntity,
        function: ((CellItemInfoEntity, Boolean) -> Unit)?
    ) {
        // Taps on items that are not editable are ignored, so function is never invoked for them.
        if (item.isEdit) {
            function?.invoke(item, false)
        }
    }

    /**
     * Same steps as onClearPlain; it is bound to the clear path of the privacy branch.
     */
    private fun onClearPrivacy(
        item: CellItemInfoEntity,
        activity: Context,
        view: View,
        checkRequired: Boolean,
        function: ((CellItemInfoEntity, Boolean) -> Unit)?
    ) {
        item.value = ""
        updateErrorState(activity, view, item, checkRequired)
        function?.invoke(item, true)
    }

    /**
     * Callback for a privacy-protected input field, holding the entity, context, root view and
     * flags it needs to update the model and the highlight.
     */
    class PrivacyInputListener(private val entity: CellItemInfoEntity, private val context: Context, private val view: View?, private val checkRequired: Boolean, private val function: ((CellItemInfoEntity, Boolean) -> Unit)?) : MyEditView.Callback {
        override fun onClear(input: MyEditView, masked: Boolean) {
            // If the field is masked, clearing empties it; otherwise the mask text is put back.
            // For example, onClear(input, true) sets "", while onClear(input, false) sets
            // entity.buildMask().
            input.setValue(if (masked) "" else entity.buildMask())
        }
        override fun onChange(value: String) {
            entity.value = value
            // After the first change the entity is no longer flagged as privacy-protected, so the
            // value in the model is now the typed text.
            entity.isPrivacyProtect = false
            updateErrorState(context, view, entity, checkRequired)
            function?.invoke(entity, false)
        }
    }

    /**
     * Updates the error text, hint colour and bottom line of the cell.
     * The cell is highlighted when a required value is empty (if [isRequired] is set)
     * or when a validation error is present.
     */
    private fun updateErrorState(activity: Context, root: View?, entity: CellItemInfoEntity, isRequired: Boolean) {
        // root is nullable, and each lookup and update below is null-safe, so with a null root the
        // views are not touched, but the colour is still resolved.
        val tvErrorValue: TextView? = root?.findViewById(R.id.tv_error_value)
        val vLine: View? = root?.findViewById(R.id.v_bottom_line)
        // error prompt setting
        tvErrorValue?.text = entity.errWarn
        // Whether an error message is displayed
        tvErrorValue?.visibility = if (entity.isValidated && StringUtils.isNotEmpty(entity.errWarn)) View.VISIBLE else View.GONE
        
        // Whether the cell is highlighted as an error
        val isWarn = (isRequired && entity.isDisplay && entity.isRequired && StringUtils.isEmpty(entity.value)) || (entity.isValidated && StringUtils.isNotEmpty(entity.errWarn))

        // Worked example: checkRequired true, isDisplay true, isRequired true and value "" gives a
        // warning even with no errWarn. With checkRequired false, isValidated true and errWarn
        // "bad", the result is also a warning.
        val colorId  = ContextCompat.getColor(activity, if (isWarn) color.color_theme_300 else color.color_hint)
        // Both value views are looked up because this method serves both layouts; in each layout
        // one lookup returns null and is skipped.
        root?.findViewById<MyEditView>(R.id.et_value)?.setHintTextColor(colorId)
        root?.findViewById<MyTextView>(R.id.tv_value)?.setHintTextColor(colorId)
        // The bottom line is made visible and its height is reset to 0.8dp on every call, whatever
        // the warning state.
        vLine?.visibility = View.VISIBLE
        vLine?.setBackgroundColor(ContextCompat.getColor(activity, if (isWarn) color.color_theme_300 else color.color_line))
        val params = vLine?.layoutParams
        params?.height = DensityUtils.dpToPx(0.8f)
        vLine?.layoutParams = params
    }
    
}
