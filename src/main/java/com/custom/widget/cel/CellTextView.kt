/*
 * A form row that shows a title (optionally marked with a red asterisk), a value text, an error
 * line, a switch, a right arrow and optional top and bottom divider lines. All parts come from one
 * inflated layout and are looked up by id on first use. During construction initAttrs reads the
 * XML attributes and sets each part, and the public setters change them later. The switch and the
 * value text take turns: showing the switch makes the value text invisible.
 */
package com.custom.widget.cel

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import androidx.core.widget.doAfterTextChanged
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import app.theme.FeatureFlags
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.widget.R
import com.custom.widget.text.HsTextView
import me.jessyan.autosize.AutoSizeCompat

@SuppressLint("AppCompatCustomView", "UseSwitchCompatOrMaterialCode")
class CellTextView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

	/**
	 * The lookup is deferred until first access, which during construction happens only after
	 * initAttrs has inflated the layout into this view.
	 */
	private val tvTitle by lazyFindView<TextView>(R.id.tv_cel_title)
	private val hsText by lazyFindView<HsTextView>(R.id.tv_value)
	private val tvError by lazyFindView<TextView>(R.id.tv_error_value)
	private val swValue by lazyFindView<Switch>(R.id.sw_cel_value)
	private val ivRight by lazyFindView<ImageView>(R.id.iv_cel_right)
	private val vLineTop by lazyFindView<View>(R.id.v_cel_line_top)
	private val vLineBottom by lazyFindView<View>(R.id.v_cel_line_bottom)

	/**
	 * The getter trims the displayed text, so " abc " reads back as "abc", while the setter passes
	 * the text through unchanged.
	 */
	var value: String?
		get() = hsText.text.toString().trim()
		set(value) = hsText.setText(value)

	/** Calls listener with the trimmed value after each change. */
	fun addTextChangedListener(listener: (String) -> Unit): TextWatcher = hsText.doAfterTextChanged { listener(value ?: "") }

	init {
		initAttrs(context, attrs)
	}

	fun initAttrs(context: Context, attrs: AttributeSet?) {
		// The density conversion runs before the layout is inflated, so the inflated views are
		// built against the converted metrics.
		if (FeatureFlags.instance.isEnabled()) {
			AutoSizeCompat.autoConvertDensityOfGlobal(resources)
		}
		// 加载布局
		val layout = LayoutInflater.from(context)
			.inflate(R.layout.custom_cel_view_text, this)
		// Only this inner container gets the computed padding; this view's own padding is left as
		// it is.
		val container = layout.findViewById<LinearLayout>(R.id.ll_cel_container)

		// 解析自定义属性
		val ta = context.obtainStyledAttributes(attrs, R.styleable.CellTextView)
		// The size falls back to 15sp in pixels and is applied in COMPLEX_UNIT_PX, so a
		// tx_text_size given in XML is not scaled a second time.
		val defaultTextSize = DensityUtils.spToPxWithContext(context, 15F)
		val textSize = ta.getDimensionPixelSize(R.styleable.CellTextView_tx_text_size, defaultTextSize)
		// 统一设置字号
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
		hsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

		val defaultPadding = DensityUtils.dpToPxWithContext(context, 12F)
		val padding = ta.getDimensionPixelSize(R.styleable.CellTextView_tx_padding, defaultPadding)

		// 统一或个别 padding
		val topPadding = ta.getDimensionPixelSize(R.styleable.CellTextView_tx_padding_top, padding)
		val rightPadding = 0
		val leftPadding = 0
		val bottomPadding = ta.getDimensionPixelSize(R.styleable.CellTextView_tx_padding_bottom, padding)

		container.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)


		val defaultTitleColor = ContextCompat.getColor(context, R.color.gray_0)
		val titleColor = ta.getColor(R.styleable.CellTextView_tx_title_color, defaultTitleColor)
		tvTitle.setTextColor(titleColor)

		val isImportant = ta.getBoolean(R.styleable.CellTextView_tx_is_important, false)
		val title = ResourceHelper.getStringOrEmpty(ta, R.styleable.CellTextView_tx_title)

		// This must come after the title colour is set; the asterisk carries its own red span, so
		// it stays red whatever tx_title_color is.
		setImportantTitle(context, title, isImportant)

		val value = ResourceHelper.getStringOrEmpty(ta, R.styleable.CellTextView_tx_value)
		// The assignment goes through the value property setter; the local of the same name only
		// shadows it.
		this.value = value

		val errorValue = ResourceHelper.getStringOrEmpty(ta, R.styleable.CellTextView_tx_value_error)

		val defaultErrorColor = ContextCompat.getColor(context, R.color.red_0)
		val errorColor = ta.getColor(R.styleable.CellTextView_tx_value_error_color, defaultErrorColor)
		tvError.setTextColor(errorColor)
		// An empty tx_value_error hides the error line.
		setErrorValue(errorValue)

		val bold = ta.getBoolean(R.styleable.CellTextView_tx_is_bold, false)
		setBold(bold)

		val hint = ResourceHelper.getStringOrEmpty(ta, R.styleable.CellTextView_tx_hint)
		setHint(hint)

		// The arrow is shown unless the XML turns it off.
		val isArrowDisplay = ta.getBoolean(R.styleable.CellTextView_tx_arrow_display, true)
		ivRight.visibility = if (isArrowDisplay) View.VISIBLE else View.GONE

		val switchDisplay = ta.getBoolean(R.styleable.CellTextView_tx_sw_display, false)
		val switchEdit = ta.getBoolean(R.styleable.CellTextView_tx_sw_edit, true)
		setSwitchEdit(switchEdit)
		// Showing the switch also hides the value text and changes the title's layout params (see
		// setSwitchDispaly).
		setSwitchDispaly(switchDisplay)

		val isLineTop = ta.getBoolean(R.styleable.CellTextView_tx_is_line_top, false)
		val isLineBottom = ta.getBoolean(R.styleable.CellTextView_tx_is_line_bottom, false)
		// The array is recycled after the last attribute read; the lines below use only locals.
		ta.recycle()

		vLineTop.visibility = if (isLineTop) View.VISIBLE else View.GONE
		vLineBottom.visibility = if (isLineBottom) View.VISIBLE else View.GONE
	}

	/**
	 * 设置是否显示重要的标题
	 */
	fun setImportantTitle(context: Context?, subTitle: String?, isImportant: Boolean) {
		// The asterisk is added only when the title is marked important and is not empty. For
		// example, "Name" becomes "Name*", with the red span covering indices 4 to 5. A null
		// context throws only in this branch.
		if (isImportant && StringUtils.isNotEmpty(subTitle)) {
			val builder = SpannableStringBuilder()

			builder.append(subTitle)

			// 添加 "*" 标记
			val start = builder.length
			builder.append("*")
			val end = builder.length

			val red = ContextCompat.getColor(context!!, R.color.red_0)

			// 给 "*" 设置红色
			builder.setSpan(
				ForegroundColorSpan(red), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)

			tvTitle.text = builder
			return
		}
		// In every other case the title is plain text, and null clears it.
		tvTitle.text = subTitle
	}

	fun setTitle(subTitle: String?) {
		this.tvTitle.text = subTitle
	}

	fun setErrorDisplay(isShow: Boolean) {
		// This toggles visibility only and keeps the current error text, unlike setErrorValue,
		// which derives visibility from the text.
		this.tvError.visibility = if (isShow) View.VISIBLE else View.GONE
	}

	fun setErrorValue(value: String?) {
		val isShow = StringUtils.isNotEmpty(value)
		// The error line is visible exactly when the text is non-empty.
		this.tvError.visibility = if (isShow) View.VISIBLE else View.GONE
		this.tvError.text = value
	}

	fun setBold(isBold: Boolean) {
		this.hsText.setBold(isBold)
	}

	fun setHint(hint: String?) {
		this.hsText.hint = hint
	}


	/**
	 * 设置编辑状态
	 */
	fun setEdit(isEdit: Boolean) {
		// This toggles the same arrow view that tx_arrow_display sets.
		this.ivRight.visibility = if (isEdit) View.VISIBLE else View.GONE
	}

	fun setSwitchEdit(isEdit: Boolean) {
		// A disabled switch stays visible; showing it is handled by setSwitchDispaly.
		this.swValue.isEnabled = isEdit
	}


	/**
	 * 设置分割线
	 */
	fun setLineTop(isLineTop: Boolean) {
		this.vLineTop.visibility = if (isLineTop) View.VISIBLE else View.GONE
	}

	fun setLineBottom(isLineBottom: Boolean) {
		this.vLineBottom.visibility = if (isLineBottom) View.VISIBLE else View.GONE
	}

	/**
	 * 开关
	 */
	fun interface OnCellCheckedChangeListener {
		fun onCheckedChanged(buttonView: CellTextView, isChecked: Boolean)
	}

	fun setOnCellCheckedChangeListener(listener: OnCellCheckedChangeListener?) {
		// The listener receives this cell rather than the inner Switch. A null listener still
		// installs a wrapper, and that wrapper does nothing.
		swValue.setOnCheckedChangeListener { buttonView, isChecked ->
			listener?.onCheckedChanged(this, isChecked)
		}
	}


	fun setSwitchDispaly(isShow: Boolean) {
		this.swValue.visibility = if (isShow) View.VISIBLE else View.GONE
		// INVISIBLE keeps the value text's space in the row, where GONE would not.
		this.hsText.visibility = if (isShow) View.INVISIBLE else View.VISIBLE

		// 显示开关时，标题宽高改为自适应内容
		if (isShow) {
			// The new params replace the XML ones, dropping any weight or margins. Hiding the
			// switch again does not restore them.
			this.tvTitle.layoutParams =
				LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
				)
		}
	}

	fun setChecked(isChecked: Boolean) {
		this.swValue.isChecked = isChecked
	}

	/** The switch state, for callers that read or write it as a property. */
	var isChecked: Boolean
		get() = this.swValue.isChecked
		/**
		 * Without the renamed JVM setter, this property's setter would clash with the
		 * setChecked(Boolean) function.
		 */
		@JvmName("setCheckedValue") set(value) {
			setChecked(value)
		}

	fun <T : View> lazyFindView(@IdRes id: Int): Lazy<T> =
		lazy { findViewById<T>(id) }
}
