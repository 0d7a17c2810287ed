package com.custom.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/**
 * Verification code input (written from its caller, VerificationCodeActy): six boxes side by side,
 * separated by strokePadding pixels, one digit in each. Every change of the text is reported to
 * the finish listener with the text and its length.
 */
@SuppressLint("AppCompatCustomView")
class CodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs), TextWatcher {

    private val maxLength = 6
    private var strokePadding = 0
    private var textFinishListener: ((String?, Int) -> Unit)? = null
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val box = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(Color.TRANSPARENT)
        addTextChangedListener(this)
    }

    fun setStrokePadding(padding: Int) {
        strokePadding = padding
        invalidate()
    }

    fun setOnTextFinishListener(listener: (String?, Int) -> Unit) {
        textFinishListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each box is 42dp square, the width VerificationCodeActy reserves for six of them.
        val boxSize = (42 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(boxSize * maxLength + strokePadding * (maxLength - 1), boxSize)
    }

    override fun onDraw(canvas: Canvas) {
        val boxSize = height.toFloat()
        val code = text?.toString() ?: ""
        digitPaint.textSize = boxSize / 2
        for (i in 0 until maxLength) {
            val left = i * (boxSize + strokePadding)
            box.set(left, 0f, left + boxSize, boxSize)
            box.inset(boxPaint.strokeWidth, boxPaint.strokeWidth)
            // The box for the next digit is drawn in the accent colour.
            boxPaint.color = if (i == code.length && isFocused) Color.rgb(0x2F, 0x6B, 0xFF) else Color.GRAY
            canvas.drawRoundRect(box, 8f, 8f, boxPaint)
            if (i < code.length) {
                digitPaint.color = Color.BLACK
                val y = box.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2
                canvas.drawText(code[i].toString(), box.centerX(), y, digitPaint)
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays at the end, so digits are entered and deleted in order.
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        invalidate()
        textFinishListener?.invoke(s.toString(), s.length)
    }
}
