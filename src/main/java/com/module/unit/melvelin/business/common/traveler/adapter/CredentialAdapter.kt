/*
 * Lists a traveler's identity documents, building each row from input and picker cells that are
 * derived again from the entity on every bind. The cells are the document number, an optional
 * effective date and an optional issuing nation. Edits and picks are written back into the
 * CredentialEntity, after which the listener or a full refresh rebuilds the rows. isIncompleteInfo
 * runs the same cell builder over all entities to find the first missing or invalid field, and can
 * scroll to that row and show a toast. Scrolling needs scrollView to be set by the caller; without
 * it the scroll calls are skipped.
 */
package com.module.unit.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.CellViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.picker.BottomDatePickerDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.AppGlobals
import com.module.unit.melvelin.R
import app.callback.CredentialItemListener
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import app.util.StringUtils

import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class CredentialAdapter : BaseQuickAdapter<CredentialEntity, BaseViewHolder> {
    private val activity: Activity
    private val listener: CredentialItemListener?
    var isEdit: Boolean = true
        set(isEdit) {
            field = isEdit
            notifyDataSetChanged()
        }
    /**
     * Handed to every cell the factory builds. Set through setCheck or isIncompleteInfo.
     */
    private var isCheck: Boolean = false
    var scrollView: NestedScrollView? = null
    /**
     * Screen Y of scrollView, cached on the first scroll. It stays 0, and is measured again, while
     * scrollView is null.
     */
    private var nestedScrollViewTop = 0

    constructor(activity: Activity, data: MutableList<CredentialEntity>, listener: CredentialItemListener?) : super(R.layout.u_adapter_credential_item, data) {
        this.listener = listener
        this.activity = activity
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CredentialEntity) {
        // Captured by the click lambdas below and reported to the listener as this row's data
        // index.
        val position = holder.layoutPosition - headerLayoutCount
        // Keeps the holder out of the recycle pool, so the dynamically added cell views stay with
        // the row they were built for.
        holder.setIsRecyclable(false)
        holder.setVisible(R.id.ll_delete, isEdit)
        holder.setText(R.id.tv_certificate_type, item.credentialName)
        holder.setGone(R.id.fl_delete, isEdit)
        val flDelete = holder.getViewOrNull<FrameLayout>(R.id.fl_delete)
        if (flDelete != null) {
            // A null cell item is what tells the listener this is a delete tap rather than a cell
            // edit. Rapid repeat taps are dropped by ClickDebouncer.
            flDelete.setOnClickListener { _: View? ->
                ClickDebouncer.checkRapidClick {
                    if (listener != null) {
                        listener.invoke(
                            null,
                            item,
                            this@CredentialAdapter,
                            position
                        )
                    }
                }
            }
        }

        val llCellItemInfo = holder.getViewOrNull<LinearLayout>(R.id.ll_cell_item_view)
        if (llCellItemInfo != null) {
            // Cells are rebuilt from scratch on every bind, so stale cell views must be removed
            // first.
            llCellItemInfo.removeAllViews()
        }
        for (cellItemInfo in buildCellItemList(item)) {
            when (cellItemInfo.getType()) {
                // 证件号码
                6 -> if (llCellItemInfo != null) {
                    // On each change the entity is marked as changed, which turns off privacy
                    // protection for the number on the next rebuild. The typed value is also
                    // stored. A full refresh happens only when the factory reports check as true.
                    llCellItemInfo.addView(CellViewFactory.createInputCell(context, cellItemInfo, { cellItem: CellItemInfoEntity, check: Boolean ->
                        item.setChange(true)
                        item.setCredentialNo(cellItem.getValue())
                        if (check) {
                            notifyDataSetChanged()
                        }
                        if (listener != null) {
                            listener.invoke(
                                cellItem,
                                item,
                                this@CredentialAdapter,
                                position
                            )
                        }
                    }, isCheck))
                }

                // 有效日期，弹出日期选择
                7 -> if (llCellItemInfo != null) {
                    // Tapping opens a date picker. The chosen date goes into both the cell and the
                    // entity, and the refresh then rebuilds the cells, so the expiry warning is
                    // evaluated again against the new date.
                    llCellItemInfo.addView(CellViewFactory.createTextCell(context, cellItemInfo, { cellItem: CellItemInfoEntity, check: Boolean ->
                        BottomDatePickerDialog(activity) { date: String? ->
                            cellItem.setValue(date)
                            item.effectiveDate = date
                            notifyDataSetChanged()
                        }.setTitleText(ResourceHelper.getAppString(com.base.app.core.R.string.EffectiveDate))
                            .setDate(item.effectiveDate, 3)
                            .setYearRange(50)
                    }, isCheck))
                }

                // 证件签发地
                8 -> if (llCellItemInfo != null) {
                    // Only forwards the tap to the listener; this adapter never sets the nation
                    // itself.
                    llCellItemInfo.addView(CellViewFactory.createTextCell(context, cellItemInfo, { cellItem: CellItemInfoEntity, checked: Boolean ->
                        if (listener != null) {
                            listener.invoke(
                                cellItem,
                                item,
                                this@CredentialAdapter,
                                position
                            )
                        }
                    }, isCheck))
                }
            }
        }
        // 拦截点击，不做处理
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener { v: View? -> }
    }

    /**
     * The number cell is always present. The date cell appears when expireDateSetting is 1 or 2
     * and the nation cell when credentialNation is 1 or 2; either is required only at 2. For
     * example, expireDateSetting 1 yields an optional date cell, and 0 yields none.
     */
    private fun buildCellItemList(item: CredentialEntity): MutableList<CellItemInfoEntity> {
        val cellItemList: MutableList<CellItemInfoEntity> = ArrayList<CellItemInfoEntity>()
        // 证件号码
        run {
            val cellItem = CellItemInfoEntity(6)
            cellItem.setTitle(ResourceHelper.getAppString(com.base.app.core.R.string.IDNumber))
            cellItem.isRequired = true
            cellItem.setFieldType(0)
            cellItem.setValue(item.credentialNo)
            cellItem.setTypeValue(item.credentialType)
            cellItem.setErrWarn(ResourceHelper.getAppString(com.base.app.core.R.string.IDCardFormatIsIncorrect))
            cellItem.isEdit = isEdit
            // The number stays privacy-protected until the user edits it, since the type 6
            // callback sets isChange.
            cellItem.setPrivacyProtect(!item.isChange)
            cellItemList.add(cellItem)
        }

        // 有效签发日期
        if (showCertificateEffective(item)) {
            run {
                // An empty or default date becomes "" so that the required check in
                // isIncompleteInfo treats it as missing.
                val isEmpty = TravelUtils.isEmptyOrDefaultDate(item.effectiveDate)
                val cellItem = CellItemInfoEntity(7)
                cellItem.setTitle(ResourceHelper.getAppString(com.base.app.core.R.string.EffectiveDate))
                cellItem.isRequired = needCertificateEffective(item)
                cellItem.setFieldType(1)
                cellItem.setValue(if (isEmpty) "" else item.effectiveDate)
                // The expired warning is shown only when isCertificateEffectivTimeLimit finds a
                // real date for which DateHelper.isDayAfter holds.
                cellItem.setShowErrWarn(isCertificateEffectivTimeLimit(item))
                cellItem.setErrWarn(ResourceHelper.getAppString(com.base.app.core.R.string.TheValidityPeriodHasExpired))
                cellItem.isEdit = isEdit
                cellItemList.add(cellItem)
            }
        }

        // 证件签发地
        if (showCertificateSignNation(item)) {
            run {
                val cellItem = CellItemInfoEntity(8)
                cellItem.setTitle(ResourceHelper.getAppString(com.base.app.core.R.string.DocumentSignatory))
                cellItem.isRequired = needCertificateSignNation(item)
                cellItem.setFieldType(1)
                cellItem.setValue(item.nation?.name)
                cellItem.setPrivacyProtect(true)
                // Unlike the other cells, the nation cell ignores isEdit.
                cellItem.isEdit = true
                cellItemList.add(cellItem)
            }
        }
        return cellItemList
    }

    /**
     * Returns at the first problem found, scanning entities in order and, within each, cells in
     * build order. A problem is either a displayed required cell with an empty value or a
     * validated cell with a non-empty errWarn. With isToast, it also scrolls to that entity and
     * shows the warning. Empty data returns false. isCheck is stored even when isToast is false,
     * but then no refresh is triggered.
     */
    fun isIncompleteInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        this.isCheck = isCheck
        if (isToast) {
            notifyDataSetChanged()
        }
        if (!data.isEmpty()) {
            for ((i, credential) in data.withIndex()) {
                for (cellItemInfoEntity in buildCellItemList(credential)) {
                    if (cellItemInfoEntity.isDisplay && cellItemInfoEntity.isRequired && StringUtils.isEmpty(cellItemInfoEntity.value)) {
                        if (isToast) {
                            anchor(i)
                            ToastUtils.showText(cellItemInfoEntity.buildErrWarn())
                        }
                        return true
                    }
                    if (cellItemInfoEntity.isValidated && StringUtils.isNotEmpty(cellItemInfoEntity.errWarn)) {
                        if (isToast) {
                            anchor(i)
                            ToastUtils.showText(cellItemInfoEntity.errWarn)
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * If the row is not laid out, getViewByPosition gives null and the cast throws. That
     * exception, or any other, is caught and only printed, so no scroll happens.
     */
    private fun anchor(position: Int = 0) {
        try {
            val bottomStink = getViewByPosition(position, R.id.ll_item_info) as LinearLayout
            val posStink = IntArray(2)
            bottomStink.getLocationOnScreen(posStink)
            scrollByDistance(posStink[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The row's screen Y minus the scroll view's screen Y gives the distance to travel. For a row
     * at 1200 and a scroll view top of 200, it flings by 1000 and then smooth-scrolls by 1000
     * minus AppGlobals.scaleHeight(0.25).
     */
    private fun scrollByDistance(distance: Int) {
        if (nestedScrollViewTop == 0) {
            val posStink = IntArray(2)
            if (scrollView != null) {
                scrollView!!.getLocationOnScreen(posStink)
            }
            nestedScrollViewTop = posStink[1]
        }
        val dp = distance - nestedScrollViewTop
        if (scrollView != null) {
            scrollView!!.fling(dp)
        }
        if (scrollView != null) {
            scrollView!!.smoothScrollBy(0, dp - AppGlobals.scaleHeight(0.25))
        }
    }

    /**
     * A null item counts as setting 0, so no date cell is built.
     */
    private fun showCertificateEffective(item: CredentialEntity?): Boolean {
        val expireDateSetting = if (item != null) item.expireDateSetting else 0
        return expireDateSetting == 1 || expireDateSetting == 2
    }

    private fun needCertificateEffective(item: CredentialEntity?): Boolean {
        return (if (item != null) item.expireDateSetting else 0) == 2
    }

    /**
     * item!! is reached only for a non-null item, because a null item yields setting 0 and skips
     * the branch. Empty or default dates never count as expired.
     */
    private fun isCertificateEffectivTimeLimit(item: CredentialEntity?): Boolean {
        if ((if (item != null) item.expireDateSetting else 0) != 0) {
            if (!TravelUtils.isEmptyOrDefaultDate(item!!.effectiveDate)) {
                return DateHelper.isDayAfter(Calendar.getInstance().getTimeInMillis(), DateUtils.parseMillis(item.effectiveDate))
            }
        }
        return false
    }

    /**
     * Same rule as showCertificateEffective, applied to credentialNation: 1 or 2 shows the cell.
     */
    private fun showCertificateSignNation(item: CredentialEntity?): Boolean {
        val isDisplay = (if (item != null) item.credentialNation else 0)
        return isDisplay == 1 || isDisplay == 2
    }

    private fun needCertificateSignNation(item: CredentialEntity?): Boolean {
        return (if (item != null) item.credentialNation else 0) == 2
    }
}
