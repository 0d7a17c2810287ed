/*
 * A vertical index bar that draws the entries of letters in equal-height slots, with the touched
 * slot in bold. Down and move events map the finger's y position to a slot and report that entry
 * to the listener when the slot changes. Lifting the finger clears the highlight.
 */
package com.custom.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.util.DensityUtils

@StabilityInferred(parameters = 0)
class LetterIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Defaults to a leading "热门" entry followed by A to Z, 27 entries in all. It is replaced only
     * through setLetters.
     */
    var letters = arrayOf("热门","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z")
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(10f).toFloat()
        color = Color.RED
        textAlign = Paint.Align.CENTER
    }

    private val boldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(10f).toFloat()
        color = Color.RED
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    private val textBounds = Rect()
    /**
     * -1 means no entry is highlighted.
     */
    private var selectedIndex = -1

    private var onLetterChange: ((String) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a height of 540 with 27 entries gives 20px slots, and entry 2 is centred at
        // y 50.
        val letterHeight = height.toFloat() / letters.size
        val startX = width / 2f

        letters.forEachIndexed { index, letter ->
            val y = index * letterHeight + letterHeight / 2
            val paintToUse = if (index == selectedIndex) boldPaint else paint // 使用不同的画笔
            paintToUse.getTextBounds(letter, 0, letter.length, textBounds)
            // drawText takes a baseline, so half the glyph bounds height is added to centre the
            // text in its slot.
            canvas.drawText(letter, startX, y + textBounds.height() / 2, paintToUse)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The width is fixed at 80 pixels whatever the spec says; the height is whatever the
        // parent offers.
        setMeasuredDimension(80, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Uses the same slot mapping as onDraw: with height 540 and 27 entries, y 45 gives
                // 45/540*27 = 2.25, which truncates to 2. Positions past the bottom give an
                // out-of-range index and are ignored.
                val touchedIndex = (event.y / height * letters.size).toInt()
                if (touchedIndex in letters.indices && touchedIndex != selectedIndex) {
                    selectedIndex = touchedIndex
                    // Fires only when the slot changes, so a drag within one slot reports once.
                    onLetterChange?.invoke(letters[touchedIndex])
                    invalidate()
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                selectedIndex = -1
                invalidate()
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    fun setLetters(newLetters: List<String>?) {
        // Null or empty lists are ignored and the current entries stay.
        if(newLetters != null && newLetters.size > 0){
            letters = newLetters.toTypedArray()
            invalidate()
        }
    }

    fun setOnLetterChangeListener(listener: (String) -> Unit) {
        onLetterChange = listener
    }
}
