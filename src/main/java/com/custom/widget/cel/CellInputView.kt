/*
 * A single-line input row: a title that can carry a red asterisk, a subtitle, an optional sub
 * value, an error line, a right-hand "more" button, top and bottom dividers and an HsEditText.
 * initView reads every styled attribute once and applies most of them through the same public
 * setters that code calls later, so XML and runtime setup share one path. Views are looked up
 * lazily and resolve only after the layout is inflated in initView. Text is read back through
 * getValue, which trims it. textWatch combines a touch listener, a focus listener and a debounced
 * RxBinding text stream into one IWatchCallback.
 */
package com.custom.widget.cel

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

import com.custom.widget.R
import com.custom.widget.text.HsEditText
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSizeCompat

import app.theme.FeatureFlags
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

@SuppressLint("AppCompatCustomView")
class CellInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
		LinearLayout(context, attrs) {

	/**
	 * Each lookup runs on first access of its property, after initView has inflated the layout
	 * into this view.
	 */
	private val titleLazy = findViewLazy<TextView>(R.id.tv_cel_title)
	private val subTitleLazy = findViewLazy<TextView>(R.id.tv_cel_sub_title)
	private val subValueContainerLazy = findViewLazy<LinearLayout>(R.id.ll_cel_sub_value)
	private val subValueLazy = findViewLazy<TextView>(R.id.tv_cel_sub_value)
	private val errorValueLazy = findViewLazy<TextView>(R.id.tv_error_value)
	private val rightMoreLazy = findViewLazy<RelativeLayout>(R.id.rl_right_more)
	private val rightMoreIconLazy = findViewLazy<ImageView>(R.id.iv_right_more)
	private val lineTopLazy = findViewLazy<View>(R.id.v_cel_line_top)
	private val lineBottomLazy = findViewLazy<View>(R.id.v_cel_line_bottom)
	private val editTextLazy = findViewLazy<HsEditText>(R.id.et_value)
	private val tvTitle: TextView by titleLazy
	private val tvSubTitle: TextView by subTitleLazy
	private val tvSubValue: TextView by subValueLazy
	private val llSubValue: LinearLayout by subValueContainerLazy
	private val tvError: TextView by errorValueLazy
	private val ivRightMore: ImageView by rightMoreIconLazy
	private val rlRightMore: RelativeLayout by rightMoreLazy
	private val vLineTop: View by lineTopLazy
	private val vLineBottom: View by lineBottomLazy
	val editText: HsEditText by editTextLazy

	private var textInit = false

	init {
		initView(context, attrs)
	}

	fun initView(context: Context, attrs: AttributeSet?) {
		if (FeatureFlags.isEnabled()) {
			AutoSizeCompat.autoConvertDensityOfGlobal(resources)
		}
		// The layout is inflated into this view, so the container is found among its children.
		val parent = LayoutInflater.from(context).inflate(R.layout.custom_cel_view_input, this)
		val layoutParent = parent.findViewById<LinearLayout>(R.id.ll_cel_container)
		val str: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CellInputView)
		// Top and bottom padding each fall back to input_padding, which defaults to 5 dp: with
		// only input_padding set to 8 dp both are 8 dp; with only input_padding_top set to 2 dp
		// the top is 2 dp and the bottom 5 dp.
		val bottomValue: Int =
				str.getDimensionPixelSize(R.styleable.CellInputView_input_padding, DensityUtils.dpToPxWithContext(context, 5.0f))
		val marginTop = str.getDimensionPixelSize(R.styleable.CellInputView_input_padding_top, bottomValue)
		val marginBottom =
				str.getDimensionPixelSize(R.styleable.CellInputView_input_padding_bottom, bottomValue)
		layoutParent.setPadding(0, marginTop, 0, marginBottom)
		// One color serves both title and subtitle.
		val defaultColor = ContextCompat.getColor(context, R.color.gray_0)
		val color = str.getColor(R.styleable.CellInputView_input_title_color, defaultColor)
		tvTitle.setTextColor(color)
		tvSubTitle.setTextColor(color)
		val isImportant =
				str.getBoolean(R.styleable.CellInputView_input_is_important, false)
		setTitleMarked(
				context, ResourceHelper.getStringOrEmpty(
				str, R.styleable.CellInputView_input_title
		), isImportant
		)
		setSubTitle(
				ResourceHelper.getStringOrEmpty(
						str, R.styleable.CellInputView_input_sub_title
				)
		)
		// The sub value row stays hidden unless the attribute is true.
		llSubValue.visibility =
				if (str.getBoolean(R.styleable.CellInputView_input_sub_value_display, false)) VISIBLE else GONE
		setSubValue(
				ResourceHelper.getStringOrEmpty(
						str, R.styleable.CellInputView_input_sub_value
				)
		)
		setValue(
				ResourceHelper.getStringOrEmpty(
						str, R.styleable.CellInputView_input_value
				)
		)
		val errorValue = ResourceHelper.getStringOrEmpty(
				str,
				R.styleable.CellInputView_input_value_error
		)
		setErrorValue(errorValue)
		// The error line is shown only when error text was given in XML.
		val errorVisibility: Boolean = StringUtils.isNotEmpty(errorValue)
		setErrorDisplay(errorVisibility)
		setBold(str.getBoolean(R.styleable.CellInputView_input_is_bold, false))
		setHintAndKey(
				ResourceHelper.getStringOrEmpty(
						str, R.styleable.CellInputView_input_hint
				), ResourceHelper.getStringOrEmpty(str, R.styleable.CellInputView_input_hint_key)
		)
		val moreDisplay: Boolean =
				str.getBoolean(R.styleable.CellInputView_input_more_display, false)
		rlRightMore.visibility = if (moreDisplay) VISIBLE else GONE
		if (moreDisplay) {
			// Without an image attribute, the icon from the layout is kept.
			val drawable = str.getDrawable(R.styleable.CellInputView_input_more_img)
			if (drawable != null) {
				ivRightMore.setImageDrawable(drawable)
			}
		}

		val isLineTop =
				str.getBoolean(R.styleable.CellInputView_input_is_line_top, false)
		val isLineBottom =
				str.getBoolean(R.styleable.CellInputView_input_is_line_bottom, false)
		vLineTop.visibility = if (isLineTop) VISIBLE else GONE
		vLineBottom.visibility = if (isLineBottom) VISIBLE else GONE
		// Any value other than 1, 2 or 3, including the default 0, leaves the input type from the
		// layout.
		val type = str.getInt(R.styleable.CellInputView_input_type, 0)
		when (type) {
			1 -> editText.inputType = InputType.TYPE_CLASS_TEXT
			2 -> editText.inputType = InputType.TYPE_CLASS_NUMBER
			3 -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
		}
		val maxLength = str.getInt(R.styleable.CellInputView_input_max_length, 50)
		editText.setMaxLength(maxLength)
		// Recycled only after the last attribute read.
		str.recycle()
	}

	fun setHintAndKey(hintValue: String?, hintKey: String?) {
		editText.setFormattedHint(hintValue, hintKey)
	}

	/**
	 * With isImportant and a title "Name" the text becomes "Name*", the span covering index 4 to 5
	 * so only the asterisk is red. context must be non-null only on this marked path; an empty
	 * title or a false flag shows the title as given.
	 */
	fun setTitleMarked(context: Context?, title: String?, isImportant: Boolean) {
		if (isImportant && StringUtils.isNotEmpty(title)) {
			val spannableStringBuilder = SpannableStringBuilder()
			spannableStringBuilder.append(title)
			val flag: Int = spannableStringBuilder.length
			spannableStringBuilder.append("*")
			val length: Int = spannableStringBuilder.length
			val color = ContextCompat.getColor(context!!, R.color.red_0)
			// Exclusive at both ends, so text inserted next to the asterisk does not pick up the
			// red.
			spannableStringBuilder.setSpan(ForegroundColorSpan(color), flag, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			tvTitle.text = spannableStringBuilder
		} else {
			tvTitle.text = title
		}
	}

	fun setBold(isBold: Boolean) {
		editText.setBold(isBold)
	}

	fun setEdit(isEdit: Boolean) {
		editText.setEditable(isEdit)
	}

	fun setErrorDisplay(isShow: Boolean) {
		tvError.visibility = if (isShow) VISIBLE else GONE
	}

	/**
	 * Only sets the text; the line shows or hides through setErrorDisplay.
	 */
	fun setErrorValue(value: String?) {
		tvError.text = value
	}

	/**
	 * Same as setHintAndKey with an empty key.
	 */
	fun setHint(hint: String?) {
		editText.setFormattedHint(hint, "")
	}

	fun setLineBottom(isLineBottom: Boolean) {
		vLineBottom.visibility = if (isLineBottom) VISIBLE else GONE
	}

	fun setLineTop(isLineTop: Boolean) {
		vLineTop.visibility = if (isLineTop) VISIBLE else GONE
	}

	/**
	 * A null listener keeps any listener already set.
	 */
	fun setMoreClickListener(onClickListener: OnClickListener?) {
		if (onClickListener != null) {
			rlRightMore.setOnClickListener(onClickListener)
		}
	}

	fun setMoreDisplay(isDisplay: Boolean) {
		rlRightMore.visibility = if (isDisplay) VISIBLE else GONE
	}

	/**
	 * The subtitle is hidden whenever it is empty.
	 */
	fun setSubTitle(subTitle: String?) {
		tvSubTitle.text = subTitle
		tvSubTitle.visibility = if (StringUtils.isNotEmpty(subTitle)) VISIBLE else GONE
	}

	fun setSubValue(value: String?) {
		tvSubValue.text = value
	}

	fun setSubValueClickListener(onClickListener: OnClickListener?) {
		if (onClickListener != null) {
			llSubValue.setOnClickListener(onClickListener)
		}
	}

	fun setEditTextCallback(callback: HsEditText.TextChangeListener?) {
		if (callback != null) {
			editText.setTextChangeListener(
					callback
			)
		}
	}

	fun setTextInit(initChange: Boolean) {
		this.textInit = initChange
	}

	fun setTitle(title: String?) {
		tvTitle.text = title
	}

	fun setValue(value: String?) {
		editText.setText(value)
	}

	/**
	 * Trimmed, so "  abc " reads as "abc".
	 */
	fun getSubValue(): String = tvSubValue.text.toString().trim()

	fun getValue(): String = editText.text.toString().trim()

	/** Calls listener with the trimmed text after each change. */
	fun addTextChangedListener(listener: (String) -> Unit): TextWatcher = editText.doAfterTextChanged { listener(getValue()) }

	/** The same text for Kotlin callers that read and write it as a property. */
	var value: String?
		@JvmName("valueProperty") get() = getValue()
		/**
		 * The JVM names keep these accessors from clashing with the getValue and setValue methods,
		 * which have the same signatures.
		 */
		@JvmName("setValueProperty") set(value) = setValue(value)

	fun <T : View> findViewLazy(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

	/** What textWatch reports: the typed text, and when the field is to be cleared (true) or given back its held value (false). */
	interface IWatchCallback {
		/**
		 * isClear is true when the masked text should be cleared for typing, false when the field
		 * was left empty.
		 */
		fun clearChange(editText: CellInputView, isClear: Boolean)

		fun textChange(text: String)
	}

	/**
	 * Watches the input as the masked phone and e-mail fields need it (the same rules as the train
	 * login's textWatch): typed text is reported trimmed, 300 ms after the last change; a tap on text
	 * holding the mask (*) asks to clear it; leaving the field empty asks to put the held value back.
	 * The returned subscription is the caller's to dispose.
	 */
	@SuppressLint("ClickableViewAccessibility")
	fun textWatch(callback: IWatchCallback): Disposable {
		// Acts only on ACTION_UP over text containing "*", and returns false so the edit text
		// still handles the touch itself (cursor, keyboard).
		editText.setOnTouchListener { _, event ->
			val text = getValue()
			if (event.action == android.view.MotionEvent.ACTION_UP && text.isNotEmpty() && text.contains("*")) {
				callback.clearChange(this, true)
			}
			false
		}
		// Fires when focus leaves an empty field.
		editText.setOnFocusChangeListener { _, hasFocus ->
			if (!hasFocus && getValue().isEmpty()) callback.clearChange(this, false)
		}
		// skip(1) drops the current text that textChanges emits on subscribe. debounce runs on
		// RxJava's computation scheduler by default, so observeOn brings the callback back to the
		// main thread. Typing "a", "ab", "abc" less than 300 ms apart reports only "abc".
		return editText.textChanges().skip(1).debounce(300, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.map { it.toString().trim() }.subscribe { callback.textChange(it) }
	}

	/** textWatch for a field that holds no masked value: onChange runs on each reported change. */
	fun textWatch(onChange: () -> Unit): Disposable = textWatch(object : IWatchCallback {
		// No masked value is held, so clear requests are ignored.
		override fun clearChange(editText: CellInputView, isClear: Boolean) {}

		override fun textChange(text: String) = onChange()
	})
}
