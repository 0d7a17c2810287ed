/*
 * Edits a list of traveler credentials, each drawn as a card whose fields are built by
 * buildCellItemList from the credential's settings and the adapter's edit and check flags, then
 * rendered through CellViewFactory. Field edits write back into the CredentialEntity and are
 * reported to listener with the adapter and position, and delete taps report a null cell.
 * isIncompleteInfo validates against the same field list and, when toasting, scrolls the
 * NestedScrollView given to setScrollView to the first failing card.
 */
package com.module.person.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.CellViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.picker.BottomDatePickerDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.XUtils
import com.custom.util.ToastUtils
import com.module.person.melvelin.R
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class CredentialPAdapter constructor(
    private val activity: Activity,
    data: MutableList<CredentialEntity>,
    private val listener: ((CellItemInfoEntity?, CredentialEntity, CredentialPAdapter, Int) -> Unit)?,
) : BaseQuickAdapter<CredentialEntity, BaseViewHolder>(
    R.layout.p_adapter_credential_item, data
) {
    /**
     * Decides whether the document number and date cells are editable and whether ll_delete shows;
     * the issuing nation cell ignores it.
     */
    private var isEdit = true
    /**
     * Passed to every cell builder in convert; set by setCheck and by isIncompleteInfo.
     */
    private var isCheck = false
    private var scrollView: NestedScrollView? = null
    /**
     * Screen y of the scroll view's top, measured once on the first scroll; 0 means not yet
     * measured, so a view that really sits at 0 is measured again each time.
     */
    private var nestedScrollViewTop = 0

    /** 通过坐标定位位置  */
    private fun anchor(position: Int = 0) {
        // Scrolls to the card at the given position by its on-screen y. If that row isn't laid
        // out, the cast of the missing view throws, the catch only logs it, and no scroll happens.
        try {
            val child = getViewByPosition(position, R.id.ll_item_info) as LinearLayout
            val location = IntArray(2)
            child.getLocationOnScreen(location)
            scrollByDistance(location[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The fields are rebuilt from the credential on every call, so convert and isIncompleteInfo
     * both see current values. Cell types 6, 7 and 8 are the keys convert switches on.
     */
    private fun buildCellItemList(item: CredentialEntity): MutableList<CellItemInfoEntity> {
        val cellItemList = mutableListOf<CellItemInfoEntity>()
        var entity: CellItemInfoEntity

        entity=CellItemInfoEntity(6)
        entity.title = ResourceHelper.getAppString(string.IDNumber)
        entity.isRequired = true
        entity.fieldType = 0
        entity.value = item.credentialNo
        entity.typeValue = item.credentialType
        entity.errWarn = ResourceHelper.getAppString(string.IDCardFormatIsIncorrect)
        entity.isEdit = isEdit
        // The number stays privacy-protected until the input callback in convert sets isChange.
        entity.isPrivacyProtect = item.isChange.not()
        cellItemList.add(entity)

        if (showCertificateEffective(item)) {
            val isEmptyOrDefaultDate: Boolean = TravelUtils.isEmptyOrDefaultDate(item.effectiveDate)

            entity= CellItemInfoEntity(7)
            entity.title = ResourceHelper.getAppString(string.EffectiveDate)
            entity.isRequired = needCertificateEffective(item)
            entity.fieldType = 1
            // An empty or default date becomes "", so a required date then fails the required
            // check in isIncompleteInfo.
            entity.value = if (isEmptyOrDefaultDate) "" else item.effectiveDate
            entity.isShowErrWarn = isCertificateEffectivTimeLimit(item)
            entity.errWarn =
                ResourceHelper.getAppString(string.TheValidityPeriodHasExpired)
            entity.isEdit = isEdit
            cellItemList.add(entity)
        }

        if (showCertificateSignNation(item)) {
            entity= CellItemInfoEntity(8)
            entity.title = ResourceHelper.getAppString(string.DocumentSignatory)
            entity.isRequired = needCertificateSignNation(item)
            entity.fieldType = 1
            entity.value = item.nation?.name
            entity.isPrivacyProtect = true
            // Always editable, unlike the number and date cells, which follow isEdit.
            entity.isEdit = true
            cellItemList.add(entity)
        }
        return cellItemList
    }

    /** 证件有效期时间限制  */
    private fun isCertificateEffectivTimeLimit(credential: CredentialEntity): Boolean {
        // The date is only checked when expireDateSetting is non-zero and a real date is set;
        // otherwise this returns false. The comparison is DateHelper.isDayAfter on the current
        // time against the parsed effective date.
        return if (credential.expireDateSetting != 0 && !TravelUtils.isEmptyOrDefaultDate(
                credential.effectiveDate
            )
        ) {
            DateHelper.isDayAfter(
                Calendar.getInstance().timeInMillis,
                DateUtils.parseMillis(credential.getEffectiveDate())
            )
        } else false
    }

    /** 是否必填证件有效期  */
    private fun needCertificateEffective(credential: CredentialEntity): Boolean {
        return credential.expireDateSetting == 2
    }

    private fun needCertificateSignNation(credential: CredentialEntity): Boolean {
        return credential.credentialNation == 2
    }

    private fun scrollByDistance(distance: Int) {
        // Measured lazily because the scroll view may not be laid out yet when setScrollView runs.
        if (nestedScrollViewTop == 0) {
            val location = IntArray(2)
            scrollView?.getLocationOnScreen(location)
            nestedScrollViewTop = location[1]
        }
        // Example: a row at screen y 900 under a scroll view whose top is at 200 gives 700. The
        // smooth scroll then stops XUtils.getScreenHeight(0.25) short of that, so the row does
        // not end up flush with the top.
        val finalDistance = distance - nestedScrollViewTop
        scrollView?.fling(finalDistance)
        scrollView?.smoothScrollBy(0, finalDistance - XUtils.getScreenHeight(0.25))
    }

    /** 是否显示证件有效期  */
    private fun showCertificateEffective(credential: CredentialEntity): Boolean {
        // Setting 1 shows the date as optional, and 2 shows it and makes it required through
        // needCertificateEffective; any other value hides it. credentialNation follows the same 1
        // and 2 pattern.
        return credential.expireDateSetting == 1 || credential.expireDateSetting == 2
    }

    /** 是否显示证件签发国  */
    private fun showCertificateSignNation(credential: CredentialEntity): Boolean {
        return credential.credentialNation == 1 || credential.credentialNation == 2
    }

    /** 是否有不完善的信息  */
    fun isIncompleteInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        this.isCheck = isCheck
        if (isToast) {
            // Redraws the cells so they pick up the new isCheck.
            notifyDataSetChanged()
        }
        if (data.isNotEmpty()) {
            data.forEachIndexed { index, credentialEntity ->
                buildCellItemList(credentialEntity).forEach { entity ->
                    if (entity.isDisplay && entity.isRequired && StringUtils.isEmpty(entity.value)) { //必填校验
                        if (isToast) {
                            anchor(index)
                            ToastUtils.showText(entity.buildErrWarn())
                        }
                        return true
                    } else if (entity.isValidated && StringUtils.isNotEmpty(entity.errWarn)) { //字段校验
                        if (isToast) {
                            anchor(index)
                            ToastUtils.showText(entity.errWarn)
                        }
                        return true
                    }
                }
            }
        }
        // Returns false for an empty list or when every field passes.
        return false
    }

    fun setCheck(check: Boolean) {
        isCheck = check
        notifyDataSetChanged()
    }

    fun setEdit(isBasicEdit: Boolean) {
        this.isEdit = isBasicEdit
        notifyDataSetChanged()
    }

    fun setScrollView(scrollView: NestedScrollView?) {
        this.scrollView = scrollView
    }

    override fun convert(holder: BaseViewHolder, item: CredentialEntity) {
        // Counts data rows only; the callbacks below capture this value from bind time.
        val position = holder.layoutPosition - headerLayoutCount

        // Marks the holder non-recyclable, so RecyclerView won't return it to the pool when it
        // detaches.
        holder.setIsRecyclable(false)

        holder.setVisible(R.id.ll_delete, isEdit)
            .setText(R.id.tv_certificate_type, item.credentialName).setGone(R.id.fl_delete, isEdit)
            .getViewOrNull<FrameLayout>(R.id.fl_delete)?.setOnClickListener {
                // Debounced so rapid taps fire once; the null cell tells the listener this is a
                // delete.
                ClickDebouncer.instance.checkRapidClick {
                    listener?.let {
                        it(null, item, this, position)
                    }
                }
            }

        val llParent = holder.getViewOrNull<LinearLayout>(R.id.ll_cell_item_view)
        // Cleared before adding so a rebind doesn't duplicate cells.
        llParent?.removeAllViews()

        buildCellItemList(item).forEach {
            when (it.type) {
                6 -> {
                    llParent?.addView(
                        CellViewFactory.createInputCell(
                            context, it, { entity: CellItemInfoEntity, isRefresh: Boolean ->
                                item.isChange = true
                                // Writes the new number back and marks the credential changed,
                                // which lifts privacy protection on the next build. isRefresh
                                // decides whether to redraw everything.
                                item.credentialNo = entity.value
                                if (isRefresh) {
                                    notifyDataSetChanged()
                                }
                                listener?.let {
                                    it(entity, item, this, position)
                                }
                            }, isCheck
                        )
                    )
                }

                // The nation cell leaves the credential unchanged here, and handling the tap is
                // left entirely to listener.
                8 -> {
                    llParent?.addView(
                        CellViewFactory.createTextCell(
                            context, it, { entity: CellItemInfoEntity, _: Boolean ->
                                listener?.let {
                                    it(entity, item, this, position)
                                }
                            }, isCheck
                        )
                    )
                }

                7 -> {
                    llParent?.addView(
                        CellViewFactory.createTextCell(
                            context, it, { entity: CellItemInfoEntity, _: Boolean ->
                                BottomDatePickerDialog(activity) {
                                    // The picked date goes to both the cell and the credential,
                                    // and the full refresh rebuilds the cells, which re-runs the
                                    // expiry check.
                                    entity.value = it
                                    item.effectiveDate = it
                                    notifyDataSetChanged()
                                }.setTitleText(ResourceHelper.getAppString(string.EffectiveDate))
                                    .setDate(item.effectiveDate, 3).setYearRange(50)
                            }, isCheck
                        )
                    )
                }
            }
        }

        // The empty listener consumes taps on the card body.
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener { }
    }
}
