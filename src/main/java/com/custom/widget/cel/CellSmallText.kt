/*
 * Builds a compact read-only row showing a title, a value with optional hint and sub-value,
 * optional divider lines, a delete control and a right arrow. Construction inflates the layout,
 * reads the CellSmallText attributes and applies them through the public setters, so the lazily
 * found child views must not be touched before inflation. The arrow and the delete control share
 * one slot: whenever the value changes, setDeleteDisplay shows delete if a listener is registered
 * and the value is non-empty, and otherwise lets the arrow show when arrowVisible allows. Clicks
 * on the value can report its trimmed text through CopyListener.
 */
package com.custom.widget.cel

import android.annotation.SuppressLint
import android.content.Context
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
import app.util.ResourceHelper.getStringOrEmpty
import app.util.StringUtils
import com.custom.widget.R
import com.custom.widget.text.HsTextView
import me.jessyan.autosize.AutoSizeCompat

@SuppressLint("AppCompatCustomView")
class CellSmallText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
{
	// Set only by setDeleteClickListener; before that the delete control never shows.
	private var deleteVisible : Boolean = false
	// Gate for the arrow; unlike the editable row, the attribute default here is false.
	private var arrowVisible: Boolean = false
	
	private val tvTitle: TextView by lazyFindView(R.id.tv_cel_title)
	private val hsValue: HsTextView by lazyFindView(R.id.tv_value)
	private val tvSubValue: TextView by lazyFindView(R.id.tv_sub_value)
	private val vLineTop: View by lazyFindView(R.id.v_cel_line_top)
	private val vLineBottom: View by lazyFindView(R.id.v_cel_line_bottom)
	private val rlDelete: RelativeLayout by lazyFindView(R.id.rl_cel_delete)
	private val ivRight: ImageView by lazyFindView(R.id.iv_cel_right)
	
	init
	{
		init(context, attrs)
	}
	
	// Looks the child view up on first access
	fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

	val value: String
		get() = this.hsValue.getText().toString().trim()
	
	// Reads the view's actual state, so it reflects the combined result of arrowVisible and the
	// delete control.
	fun isRightArrowVisible(): Boolean = this.ivRight.visibility == View.VISIBLE
	
	fun setSubValue(subValue: String?)
	{
		// Null becomes empty text, and the sub-value line is hidden; both "" and null give GONE.
		tvSubValue.text = subValue ?: ""
		tvSubValue.visibility = if(StringUtils.isNotEmpty(subValue)) View.VISIBLE else View.GONE
	}
	
	fun setSubValueColor(@ColorInt color: Int)
	{
		tvSubValue.setTextColor(color)
	}
	
	fun setValueColor(@ColorInt color: Int)
	{
		hsValue.setTextColor(color)
	}
	
	fun setTitle(subTitle: String?)
	{
		tvTitle.text = subTitle
	}
	
	fun setTitleColor(@ColorInt color: Int)
	{
		tvTitle.setTextColor(color)
	}
	
	fun setLineTop(isLineTop: Boolean)
	{
		vLineTop.visibility = if (isLineTop) View.VISIBLE else View.GONE
	}
	
	fun setValue(value: String?)
	{
		this.hsValue.text = value
		// Every value change re-decides between the delete control and the arrow.
		setDeleteDisplay(value)
	}
	
	fun setBold(isBold: Boolean)
	{
		hsValue.setBold(isBold)
	}
	
	private fun setRightArrowDisplay(isDisplay: Boolean)
	{
		ivRight.setVisibility(if(arrowVisible && isDisplay) View.VISIBLE else View.GONE)
	}
	
	fun setDeleteClickListener(onClickListener: OnClickListener?)
	{
		deleteVisible = true
		// Clearing via setValue hides the delete control and may bring the arrow back before the
		// caller's listener runs.
		rlDelete.setOnClickListener {
			setValue("")
			onClickListener?.onClick(it)
		}
	}
	
	fun setDeleteDisplay(value: String?)
	{
		// Example: with a listener set, value "x" shows delete and hides the arrow; value "" hides
		// delete and shows the arrow only if arrowVisible.
		val isVisible = (deleteVisible && StringUtils.isNotEmpty(value))
		rlDelete.setVisibility(if(isVisible) View.VISIBLE else View.GONE)
		setRightArrowDisplay(!isVisible)
	}
	
	fun setHint(hint: String?)
	{
		hsValue.setHint(hint)
	}
	
	 fun setLineBottom(isLineBottom: Boolean)
	 {
		vLineBottom.visibility = (if(isLineBottom) View.VISIBLE else View.GONE)
	 }
	 
	 // Sets the flag and shows or hides the arrow directly, without checking whether the delete
	 // control is visible.
	 fun setShowRightImg(showRightImg: Boolean)
	 {
		 arrowVisible = showRightImg
		 setRightArrowDisplay(showRightImg)
	 }
	
	fun setSupportCopy(callBackListener: CopyListener)
	{
		// Reads value at click time, so the listener gets the current trimmed text, not the text
		// at registration.
		hsValue.setOnClickListener { callBackListener.onCopy(value) }
	}
	
	fun setValueVisibility(visibility: Int)
	{
		hsValue.setVisibility(visibility)
	}
	
	fun init(context: Context, attrs: AttributeSet?)
	{
		if (FeatureFlags.isEnabled())
			AutoSizeCompat.autoConvertDensityOfGlobal(resources)
		LayoutInflater.from(context).inflate(R.layout.custom_cel_small_text, this)
		
		val array = context.obtainStyledAttributes(attrs, R.styleable.CellSmallText)
		setTitle(getStringOrEmpty(array, R.styleable.CellSmallText_small_title))
		setTitleColor(array.getColor(R.styleable.CellSmallText_small_title_color,
			ContextCompat.getColor(context, R.color.text_default)))
		
		val value = getStringOrEmpty(array,R.styleable.CellSmallText_small_value)
		// deleteVisible and arrowVisible are both still false during construction, so this hides
		// the delete control and leaves the arrow hidden for now.
		setValue(value)
		setValueColor(array.getColor(R.styleable.CellSmallText_small_value_color,
			ContextCompat.getColor(context, R.color.text_default)))
		
		setSubValue(getStringOrEmpty(array,R.styleable.CellSmallText_small_sub_value))
		setSubValueColor(array.getColor(R.styleable.CellSmallText_small_sub_value_color,
			ContextCompat.getColor(context, R.color.gray_2)))
		
		setHint(getStringOrEmpty(array,R.styleable.CellSmallText_small_hint))
		setBold(array.getBoolean(R.styleable.CellSmallText_small_is_bold, false))
		// Must precede setDeleteDisplay below, which is the call that actually applies this flag
		// to the arrow.
		arrowVisible = array.getBoolean(R.styleable.CellSmallText_small_arrow_display, false)
		setDeleteDisplay(value)

		val isLineTop = array.getBoolean(R.styleable.CellSmallText_small_is_line_top, false)
		val isLineBottom = array.getBoolean(R.styleable.CellSmallText_small_is_line_bottom, false)
		// Both line flags are read before the array is released; only the cached booleans are used
		// afterward.
		array.recycle()
		vLineTop.visibility = if(isLineTop) View.VISIBLE else View.GONE
		vLineBottom.visibility = if(isLineBottom) View.VISIBLE else View.GONE
	}
	
	// Callback for setSupportCopy; receives the value's trimmed text.
	interface CopyListener
	{
		fun onCopy(value: String)
	}
}
