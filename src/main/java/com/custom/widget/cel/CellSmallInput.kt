/*
 * Builds a compact form row around an editable text field, with a title, error text, right-hand
 * label, optional top and bottom divider lines, and three trailing controls that affect each
 * other: a "more" button, a delete button and a right arrow. The constructor inflates the layout
 * and then applies the styled attributes, mostly through the same public setters callers use
 * later. The lazily found child views depend on that order, because each lookup runs once, on
 * first access. The arrow's visibility is recomputed from arrowVisible whenever the more or delete
 * controls change, so the latest of those calls decides whether it shows.
 */
package com.custom.widget.cel

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.theme.FeatureFlags
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.widget.R
import com.custom.widget.text.HsEditText
import me.jessyan.autosize.AutoSizeCompat

@SuppressLint("AppCompatCustomView")
class CellSmallInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
{
	private val tvTitle: TextView by lazyFindView(R.id.tv_cel_title)
	private val tvError: TextView by lazyFindView(R.id.tv_error_value)
	private val hsText: HsEditText by lazyFindView(R.id.et_value)
	private val tvRight: TextView by lazyFindView(R.id.tv_cel_right)
	private val vLineTop: View by lazyFindView(R.id.v_cel_line_top)
	private val vLineBottom: View by lazyFindView(R.id.v_cel_line_bottom)
	private val rlMore: RelativeLayout by lazyFindView(R.id.rl_cel_more)
	private val rlDelete: RelativeLayout by lazyFindView(R.id.rl_cel_delete)
	private val ivMore: ImageView by lazyFindView(R.id.iv_more)
	private val ivRight: ImageView by lazyFindView(R.id.iv_cel_right)
	
	/**
	 * Becomes true only once setDeleteClickListener runs; until then the delete control stays
	 * hidden whatever the value.
	 */
	private var deleteVisible : Boolean = false
	/**
	 * Master switch for the right arrow; setRightArrowDisplay can show the arrow only while this
	 * is true.
	 */
	private var arrowVisible: Boolean = false
	
	init
	{
		init(context, attrs)
	}
	
	// Looks the child view up on first access
	fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }
	
	/**
	 * Showing the "more" control hides the arrow, and hiding it lets the arrow back in, subject to
	 * arrowVisible.
	 */
	fun setMoreDisplay(isDisplay: Boolean)
	{
		rlMore.visibility = (if(isDisplay) View.VISIBLE else View.GONE)
		setRightArrowDisplay(!isDisplay)
	}
	
	/**
	 * Both conditions must hold: for example, arrowVisible true while the delete control is
	 * visible passes false, so the arrow is GONE.
	 */
	private fun setRightArrowDisplay(isDisplay: Boolean)
	{
		ivRight.visibility = if (arrowVisible && isDisplay) View.VISIBLE else View.GONE
	}
	
	fun setMoreClickListener(onClickListener: OnClickListener?)
	{
		// A null listener is ignored, so any earlier listener on the more control remains.
		if(onClickListener == null)return
		rlMore.setOnClickListener(onClickListener)
	}
	
	/**
	 * Registers the listener and enables the delete control; its visibility only updates on the
	 * next setDeleteDisplay or setValue call.
	 */
	fun setDeleteClickListener(onClickListener: OnClickListener?)
	{
		deleteVisible = true
		// Clearing through setValue hides the delete control and restores the arrow before the
		// caller's listener runs.
		rlDelete.setOnClickListener {
			setValue("")
			onClickListener?.onClick(it)
		}
	}
	
	fun setDeleteDisplay(value: String?)
	{
		// Example: with a listener registered and value "abc", delete shows and the arrow is
		// hidden; with "" or null, delete hides and the arrow follows arrowVisible.
		val isVisible = (deleteVisible && StringUtils.isNotEmpty(value))
		rlDelete.visibility = if(isVisible) View.VISIBLE else View.GONE
		setRightArrowDisplay(!isVisible)
	}
	
	fun setErrorDisplay(isShow: Boolean)
	{
		tvError.visibility = (if(isShow) View.VISIBLE else View.GONE)
	}
	
	fun setErrorValue(value: String?)
	{
		tvError.text = value
	}
	
	fun setFilters(filters: Array<InputFilter>)
	{
		hsText.filters = filters
	}
	
	fun setHint(hint: String?)
	{
		// Passes an empty key, unlike setHintAndKey.
		hsText.setFormattedHint(hint, "")
	}
	
	fun setInput(isInput: Boolean)
	{
		hsText.setEditable(isInput)
	}
	
	fun setLineBottom(isLineBottom: Boolean)
	{
		vLineBottom.visibility = if (isLineBottom) View.VISIBLE else View.GONE
	}
	
	fun setLineTop(isLineTop: Boolean)
	{
		vLineTop.visibility = if (isLineTop) View.VISIBLE else View.GONE
	}
	
	fun setRightValue(valueRight: String?)
	{
		tvRight.text = valueRight
		tvRight.visibility = (if(StringUtils.isNotEmpty(valueRight)) View.VISIBLE else View.GONE)
	}
	
	fun setRightValueColor(@ColorInt valueRightColor: Int)
	{
		tvRight.setTextColor(valueRightColor)
	}
	
	fun setShowRightImg(showRightImg: Boolean)
	{
		arrowVisible = showRightImg
		setRightArrowDisplay(showRightImg)
	}
	
	fun setTitle(subTitle: String?)
	{
		tvTitle.text = subTitle
	}
	
	fun setValueColor(@ColorInt color: Int)
	{
		hsText.setTextColor(color)
	}
	
	fun setTextCallback(callback: HsEditText.TextChangeListener?)
	{
		// A null callback is ignored, leaving any earlier listener attached.
		if (callback != null) hsText.setTextChangeListener(callback)
	}
	
	fun setHintAndKey(hintValue: String?, hintKey: String?)
	{
		hsText.setFormattedHint(hintValue, hintKey)
	}
	
	fun setBold(isBold: Boolean)
	{
		hsText.setBold(isBold)
	}
	
	/**
	 * Called from the initializer; inflation must come first so the lazy view lookups find their
	 * children.
	 */
	fun init(context: Context, attrs: AttributeSet?)
	{
		if (FeatureFlags.isEnabled())
			AutoSizeCompat.autoConvertDensityOfGlobal(resources)
		LayoutInflater.from(context).inflate(R.layout.custom_cel_small_input, this)
		
		val array = context.obtainStyledAttributes(attrs, R.styleable.CellSmallInput)
		setTitle(ResourceHelper.getStringOrEmpty(array, R.styleable.CellSmallInput_cel_title))
		val value = ResourceHelper.getStringOrEmpty(array, R.styleable.CellSmallInput_cel_value)
		// deleteVisible is still false here, so this only sets the text and hides the delete
		// control.
		setValue(value)
		
		val errorValue = ResourceHelper.getStringOrEmpty(array, R.styleable.CellSmallInput_cel_value_error)
		setErrorValue(errorValue)
		// The error line is shown only when the attribute supplies non-empty text.
		setErrorDisplay(StringUtils.isNotEmpty(errorValue))
		
		setValueColor(array.getColor(R.styleable.CellSmallInput_cel_value_color,
			ContextCompat.getColor(context, R.color.text_default)))
		
		setHintAndKey(ResourceHelper.getStringOrEmpty(array, R.styleable.CellSmallInput_cel_hint),
			ResourceHelper.getStringOrEmpty(array, R.styleable.CellSmallInput_cel_hint_key))
		
		val isInput = array.getBoolean(R.styleable.CellSmallInput_cel_is_input, false)
		setInput(isInput)
		
		setBold(array.getBoolean(R.styleable.CellSmallInput_cel_is_bold, false))
		val isMoreDisplay = array.getBoolean(R.styleable.CellSmallInput_cel_more_display, false)
		// arrowVisible is still false at this point, so this call leaves the arrow hidden
		// regardless of isMoreDisplay.
		setMoreDisplay(isMoreDisplay)
		if(isMoreDisplay)
		{
			array.getDrawable(R.styleable.CellSmallInput_cel_more_img)?.let { ivMore.setImageDrawable(it) }
		}

		// Editable rows never get the arrow: cel_is_input true gives false even when
		// cel_arrow_display keeps its default of true.
		this.arrowVisible = !isInput && array.getBoolean(R.styleable.CellSmallInput_cel_arrow_display, true)
		// Re-evaluates the arrow now that arrowVisible is set; since no delete listener exists
		// yet, the arrow ends up visible exactly when arrowVisible is true.
		setDeleteDisplay(value)
		
		setRightValue(ResourceHelper.getStringOrEmpty(array, R.styleable.CellSmallInput_cel_value_right))
		setRightValueColor(array.getColor(R.styleable.CellSmallInput_cel_value_right_color,
			ContextCompat.getColor(context, R.color.gray_2)))
		
		val isLineTop = array.getBoolean(R.styleable.CellSmallInput_cel_is_line_top, false)
		val isLineBottom = array.getBoolean(R.styleable.CellSmallInput_cel_is_line_bottom, false)
		vLineTop.visibility = if(isLineTop) View.VISIBLE else View.GONE
		vLineBottom.visibility = if(isLineBottom) View.VISIBLE else View.GONE
		
		// Type 0 or any unlisted value leaves the input type set by the layout.
		when (array.getInt(R.styleable.CellSmallInput_cel_type, 0))
		{
			1 ->
			{ /* text */
				hsText.inputType = InputType.TYPE_CLASS_TEXT
			}
			2 ->
			{ /* number */
				hsText.inputType = InputType.TYPE_CLASS_NUMBER
			}
			3 ->
			{ /* textPassword */
				hsText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
			}
			4 ->
			{ /* decimal flag */
				hsText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
			}
			else -> { }
		}
		hsText.setSingleLineEnd(array.getBoolean(R.styleable.CellSmallInput_cel_singleLine, false))
		// The typed array must be released once all attributes are read; no reads may follow this
		// call.
		array.recycle()
	}
	
	/**
	 * Trimmed, so "  12 " reads as "12" and whitespace-only input reads as empty.
	 */
	val value: String
		get() = hsText.text.toString().trim()
	
	fun setValue(value: String?)
	{
		hsText.setText(value)
		setDeleteDisplay(value)
	}
}
