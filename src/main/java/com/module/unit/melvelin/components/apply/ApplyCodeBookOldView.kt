/*
 * An editable authorization-code field that matches the typed code case-insensitively against a
 * list of AuthBriefEntity candidates and shows the matched entry's title/value items below it.
 * Callers supply settings and candidates through applyAuthSettings, setAuthBriefList or
 * applyAuthList. The list setters, setApplyCode, the clear button and the edit view's debounce
 * listener all re-run matchAuthBrief. The picker button does nothing until setActivity has
 * supplied an Activity.
 */
package com.module.unit.melvelin.components.apply

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.theme.FeatureFlags
import app.util.StringUtils
import com.base.app.core.model.entity.apply.MapApplyItemEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.util.TravelUtils
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.apply.ApplyBookItemDialog
import me.jessyan.autosize.AutoSizeCompat
import java.util.Locale

@SuppressLint("CustomViewStyleable")
class ApplyCodeBookOldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Each view is resolved with findViewById on first access, so none may be read before initView
     * inflates the layout into this view.
     */
    private val llApplyContainer: LinearLayout by lazyView(R.id.ll_apply_container)
    private val llApplyClose: LinearLayout by lazyView(R.id.ll_apply_close)
    private val llApplyMore: LinearLayout by lazyView(R.id.ll_apply_more)
    private val tvApplyTitle: TextView by lazyView(R.id.tv_apply_title)
    private val etApplyCode: MyEditView by lazyView(R.id.et_apply_code)
    private val llApplyInfo: LinearLayout by lazyView(R.id.ll_apply_info)
    private val llApplyItemContainer: LinearLayout by lazyView(R.id.ll_apply_item_container)
    private var applyTitle: String? = null

    private var authBrief: AuthBriefEntity? = null
    /**
     * These are the candidates the typed code is matched against; the setters replace the list as
     * a whole and turn null into an empty list.
     */
    private var authBriefList: List<AuthBriefEntity> = mutableListOf()
    private var activity: Activity? = null
    private var requiredAuthorizationCode = false

    init {
        initView(context, attrs)
    }

    // Looks up the child view lazily, on first access
    fun <T : View> lazyView(id: Int): Lazy<T> {
        return lazy { findViewById<T>(id) }
    }

    /**
     * Gives 2 when candidates are present and 0 otherwise; the value is only passed on to
     * TravelUtils.getHintForType.
     */
    private fun getFieldType(): Int {
        return if (authBriefList.isNotEmpty()) 2 else 0
    }

    val applyCode: String
        get() = etApplyCode.text.toString().trim()

    val authBriefInfo: AuthBriefEntity?
        get() = authBrief

    /**
     * Null clears the field, and the match is re-run so the info panel follows the new text.
     */
    fun setApplyCode(applyCode: String?) {
        etApplyCode.setText(applyCode ?: "")
        matchAuthBrief()
    }

    /**
     * Sets the container's bottom padding to the value and resets its other three paddings to 0.
     */
    fun setMarginBottom(marginBottom: Int) {
        llApplyContainer.setPadding(0, 0, 0, marginBottom)
    }

    fun setRequiredAuthorizationCode(isRequired: Boolean) {
        this.requiredAuthorizationCode = isRequired
        etApplyCode.setHint(TravelUtils.getHintForType(getFieldType(), isRequired))
    }

    /**
     * An empty or missing code leaves the text unchanged; otherwise setApplyCode rematches. The
     * final setAuthInfo call always shows the given entity, even one absent from authBriefList.
     */
    fun applyAuthBrief(authBrief: AuthBriefEntity?) {
        val code = authBrief?.code ?: ""
        if (StringUtils.isNotEmpty(code)) {
            setApplyCode(code)
        }

        setAuthInfo(authBrief)
    }

    /**
     * Stores the entry and rebuilds its item rows from scratch each time; null just hides the
     * panel.
     */
    private fun setAuthInfo(authBrief: AuthBriefEntity?) {
        this.authBrief = authBrief
        if (authBrief != null) {
            llApplyInfo.visibility = VISIBLE
            llApplyItemContainer.removeAllViews()

            val applyItemList = authBrief.applyItemList

            if (applyItemList != null && applyItemList.size > 0) {
                for (applyItem in applyItemList) {
                    llApplyItemContainer.addView(createApplyItemView(context, applyItem))
                }
            }
        } else {
            llApplyInfo.visibility = GONE
        }
    }

    /**
     * Inflating with a null parent ignores the row root's layout_ attributes, so the container
     * supplies default layout params.
     */
    fun createApplyItemView(context: Context, applyItem: MapApplyItemEntity): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.u_custom_view_apply_item_old, null)

        val tvApplyItemTitle = view.findViewById<TextView>(R.id.tv_apply_item_title)
        val tvApplyItemValue = view.findViewById<TextView>(R.id.tv_apply_item_value)

        tvApplyItemTitle.text = applyItem.title
        tvApplyItemValue.text = applyItem.value

        return view
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * True only when travelType is 0 and a code is currently required.
     */
    fun isAuthRequiredForType(travelType: Int): Boolean {
        return 0 == travelType && requiredAuthorizationCode
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        if (FeatureFlags.isEnabled()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }

        LayoutInflater.from(context).inflate(R.layout.u_custom_view_apply_code_book_old, this)
        llApplyMore.visibility = GONE

        applyAuthBrief(null)
        applyTitle = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = applyTitle

        llApplyClose.setOnClickListener {
            setApplyCode(null)
        }
        etApplyCode.setDebounceListener {
            matchAuthBrief()
        }

        llApplyMore.setOnClickListener {
            // Nothing happens until setActivity has been called and candidates exist; the chosen
            // entry goes through applyAuthBrief.
            if (null != activity && authBriefList.size > 0) {
                ApplyBookItemDialog(activity!!) { info ->
                    applyAuthBrief(info)
                }.setItems(authBriefList).showWithTitle(applyTitle)
            }
        }
    }

    /**
     * Uppercases both codes in the default locale and takes the first hit, so typing " ab12 "
     * selects the entry coded "AB12". An empty field, an empty list or no hit clears the info.
     */
    fun matchAuthBrief() {
        val locale = Locale.getDefault()
        val applyCode = this.applyCode

        if (authBriefList.size > 0 && StringUtils.isNotEmpty(applyCode)) {
            for (authBriefEntity in authBriefList) {
                if (StringUtils.isNotEmpty(authBriefEntity.code) && StringUtils.equalsNullSafe(
                        authBriefEntity.code.uppercase(locale),
                        applyCode.uppercase(locale)
                    )
                ) {
                    setAuthInfo(authBriefEntity)

                    return
                }
            }

        }

        setAuthInfo(null)
    }

    /**
     * Re-reads the title and recomputes the hint and picker visibility from the current state
     * without rematching.
     */
    fun refreshHintAndMore(isDisplayApplyOrder: Boolean) {
        applyTitle = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = applyTitle
        etApplyCode.setHint(TravelUtils.getHintForType(getFieldType(), requiredAuthorizationCode))
        llApplyMore.visibility = if (isDisplayApplyOrder && authBriefList.isNotEmpty()) VISIBLE else GONE
    }

    fun setAuthBriefList(isDisplayApplyOrder: Boolean, authBriefList: List<AuthBriefEntity>?) {
        this.authBriefList = authBriefList ?: mutableListOf()
        llApplyMore.visibility =
            if (isDisplayApplyOrder && this.authBriefList.size > 0) VISIBLE else GONE
        matchAuthBrief()
    }

    /**
     * A null setting hides the whole container and makes the code optional; the hint's field type
     * comes from the list already held.
     */
    fun applyAuthSettings(isDisplayApplyOrder: Boolean, authSetting: AuthCodeSettingsEntity?) {
        this.requiredAuthorizationCode =
            authSetting != null && authSetting.isRequiredAuthorizationCode
        this.applyTitle = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = applyTitle
        llApplyContainer.visibility =
            if (authSetting != null && authSetting.isDisplayAuthorizationCode) VISIBLE else GONE
        etApplyCode.setHint(
            TravelUtils.getHintForType(
                getFieldType(),
                authSetting != null && authSetting.isRequiredAuthorizationCode
            )
        )
        llApplyMore.visibility =
            if (isDisplayApplyOrder && authBriefList.isNotEmpty()) VISIBLE else GONE
    }

    /**
     * Sets the requirement and the candidates together, so the hint sees the new list, then
     * rematches the current text.
     */
    fun applyAuthList(
        isDisplayApplyOrder: Boolean,
        isRequiredApplyCode: Boolean,
        authBriefList: List<AuthBriefEntity>?
    ) {
        this.requiredAuthorizationCode = isRequiredApplyCode
        this.authBriefList = authBriefList ?: mutableListOf()
        etApplyCode.setHint(TravelUtils.getHintForType(getFieldType(), isRequiredApplyCode))
        llApplyMore.visibility =
            if (isDisplayApplyOrder && this.authBriefList.size > 0) VISIBLE else GONE

        matchAuthBrief()
    }

    /**
     * This only hides the buttons; a later call that recomputes picker visibility can show it
     * again.
     */
    fun setReadOnly() {
        etApplyCode.setBold(true)
        etApplyCode.setEdit(false)

        llApplyClose.visibility = GONE
        llApplyMore.visibility = GONE
    }
}
