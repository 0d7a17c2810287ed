/*
 * A LinearLayout where the user types or picks an application code, which is matched without
 * regard to case against a list of AuthBriefEntity entries; the matched entry's title and value
 * rows are shown under the field. The list and the required flag arrive through setApplySetting.
 * Typing, setApplyCode and addAuthBrief all lead to mateApplyCode, which passes the match or null
 * to setAuthInfo to rebuild the rows. The more button opens ApplyBookItemDialog over the stored
 * list, and a pick comes back through addAuthBrief. init(activity) must run first, or the more
 * button does nothing.
 */
package com.module.unit.melvelin.components.apply

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.apply.MapApplyItemEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.util.HsUtil
import com.custom.constants.MyConstants
import com.custom.util.StrUtil
import com.custom.widget.text.MyEditView
import com.jakewharton.rxbinding4.widget.textChanges
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.listener.IApplySelect
import com.module.unit.melvelin.dialog.apply.ApplyBookItemDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSizeCompat

/**
 * 申请码布局
 */
class ApplyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), IApplySelect {
    /**
     * Child views are looked up on first access, which only finds them after loadView has inflated
     * the layout.
     */
    private fun <V : View> bindView(id: Int): Lazy<V> {
        return lazy { findViewById(id) }
    }

    private var activity: Activity? = null
    private val llApplyContainer: LinearLayout by bindView(R.id.ll_apply_container) //申请码容器
    private val llApplyClose: LinearLayout by bindView(R.id.ll_apply_close) //清除按钮
    private val llApplyMore: LinearLayout by bindView(R.id.ll_apply_more) //更多按钮
    private val tvApplyTitle: TextView by bindView(R.id.tv_apply_title) //申请码标题
    private val etApplyCode: MyEditView by bindView(R.id.et_apply_code) //申请码输入框
    private val llApplyInfo: LinearLayout by bindView(R.id.ll_apply_info) //申请码信息容器
    private val llApplyItemContainer: LinearLayout by bindView(R.id.ll_apply_item_container) //申请内容容器


    /**
     * The entry the current code matched, or null when nothing matched; only setAuthInfo writes
     * it.
     */
    var authBriefInfo: AuthBriefEntity? = null //申请的item
        private set

    private var authList: List<AuthBriefEntity>? = null //申请的item列表
    private var applyTitle: String? = null
    private var isRequiredAuthorizationCode = false //是否必录申请码

    /**
     * Only travelType 0 can be required; for example, travelType 1 with the flag set still returns
     * false.
     */
    fun isRequiredAuthorizationCode(travelType: Int): Boolean {
        return travelType == 0 && isRequiredAuthorizationCode
    }

    /**
     * Inflation must come before the first read of any bindView property, or the lookups would
     * find nothing; addAuthBrief(null) then starts with the details area hidden.
     */
    private fun loadView(context: Context, attrs: AttributeSet?) {
        if (MyConstants.isAutoSize) AutoSizeCompat.autoConvertDensityOfGlobal(this.resources)
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_apply_code, this)
        llApplyMore.visibility = GONE //默认不显示
        addAuthBrief(null)

        applyTitle = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = applyTitle

        // Clearing sets empty text and re-runs matching, which hides the details.
        llApplyClose.setOnClickListener {
            setApplyCode(null)
        }
        // textChanges emits the current text on subscribe, and skip(1) drops that initial
        // value before the debounce. Matching then runs 500 ms after typing stops.
        (etApplyCode).textChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe {
                // The emitted string is not used, since matching reads the field again through
                // getApplyCode.
                mateApplyCode()
            }
        llApplyMore.setOnClickListener {
            // Opens only once init has given an activity and a non-empty list has been set.
            if (activity != null && authList != null && authList!!.isNotEmpty()) {
                ApplyBookItemDialog(activity!!) {
                    addAuthBrief(it)
                }
                    .setAuthCodeList(authList)
                    .build(applyTitle)
            }
        }
    }

    init {
        loadView(context, attrs)
    }


    fun init(activity: Activity?) {
        this.activity = activity
    }


    fun setMarginBottom(marginBottom: Int) {
        llApplyContainer.setPadding(0, 0, 0, marginBottom)
    }

    fun getApplyCode(): String {
        return etApplyCode.text.toString().trim()
    }

    //匹配申请码
    private fun mateApplyCode() {
        // Both sides are uppercased with the default locale, so typed "ab12" matches code "AB12".
        // The first match in list order wins and returns at once. With no list, an empty code or
        // no match, the details are cleared.
        val iSystem = Locale.getDefault()
        val applyCode = getApplyCode()
        if (authList != null && authList!!.size > 0 && StrUtil.isNotEmpty(applyCode)) {
            authList?.forEach {
                if (StrUtil.isNotEmpty(it.code) && StrUtil.equals(it.code.uppercase(iSystem), applyCode.uppercase(iSystem))
                ) {
                    setAuthInfo(it)
                    return
                }
            }
        }
        setAuthInfo(null)
    }

    /**
     * Null hides the area; non-null removes all old rows before adding new ones, and an entry with
     * no items shows an empty but visible area.
     */
    private fun setAuthInfo(authBrief: AuthBriefEntity?) {
        authBriefInfo = authBrief
        if (authBrief != null) {
            llApplyInfo.visibility = VISIBLE
            llApplyItemContainer.removeAllViews()
            if (authBrief.applyItemList != null && authBrief.applyItemList!!.size > 0) {
                authBrief.applyItemList?.forEach {
                    llApplyItemContainer.addView(bulidApplyItemView(context, it))
                }
            }
        } else {
            llApplyInfo.visibility = GONE
        }
    }

    private fun bulidApplyItemView(context: Context, applyItem: MapApplyItemEntity): View {
        // Inflated with no parent, so addView later supplies the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.u_custom_view_apply_item, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_apply_item_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_apply_item_value)
        tvTitle.text = applyItem.title
        tvContent.text = applyItem.value
        return view
    }

    //设置申请码
    override fun setApplyCode(applyCode: String?) {
        // Null becomes empty text. Matching runs here directly so the details update at once, and
        // the debounced watcher matches again 500 ms later.
        etApplyCode.setText(applyCode ?: "")
        mateApplyCode()
    }

    //申请码转字段显示
    override fun textNoEditing() {
        // Makes the code read-only bold text and hides both buttons; nothing in this class shows
        // them again.
        etApplyCode.setBold(true)
        etApplyCode.setEdit(false)
        llApplyClose.visibility = GONE
        llApplyMore.visibility = GONE
    }

    //增加一个申请码对象
    override fun addAuthBrief(authBrief: AuthBriefEntity?) {
        // An item with a null or empty code leaves the typed text alone, yet the details still
        // follow the argument rather than the field.
        val applyCode = authBrief?.code ?: ""
        if (StrUtil.isNotEmpty(applyCode)) {
            setApplyCode(applyCode)
        }
        setAuthInfo(authBrief)
    }

    //有申请码列表时为2，否则为0
    private fun getFieldType(): Int {
        // The result is passed to HsUtil.hintText as the field type.
        return if (authList != null && authList!!.isNotEmpty()) 2 else 0
    }

    override fun setApplySetting(isMore: Boolean, authSetting: AuthCodeSettingsEntity?) {
        isRequiredAuthorizationCode = authSetting?.isRequiredAuthorizationCode ?: false
        applyTitle = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = applyTitle
        // A null setting hides the whole layout.
        llApplyContainer.visibility =
            if (authSetting?.isDisplayAuthorizationCode == true) VISIBLE else GONE //是否显示申请码布局
        etApplyCode.setHint(
            HsUtil.hintText(
                getFieldType(),
                authSetting?.isRequiredAuthorizationCode ?: false
            )
        )
        // This overload keeps the list held from the other overload, so the more button depends on
        // that earlier call.
        llApplyMore.visibility = if (isMore && authList?.isNotEmpty() == true) VISIBLE else GONE
    }

    override fun setApplySetting(
        isMore: Boolean,
        isRequiredAuthorizationCode: Boolean,
        authList: List<AuthBriefEntity>?
    ) {
        this.isRequiredAuthorizationCode = isRequiredAuthorizationCode //是否--必录申请码
        // A null list is stored as empty, so getFieldType gives 0 and the more button stays
        // hidden; the closing mateApplyCode re-checks any entered text against the new list.
        this.authList = authList ?: arrayListOf()
        etApplyCode.setHint(HsUtil.hintText(getFieldType(), isRequiredAuthorizationCode))
        llApplyMore.visibility =
            if (isMore && authList != null && authList.size > 0) VISIBLE else GONE
        mateApplyCode()
    }
}
