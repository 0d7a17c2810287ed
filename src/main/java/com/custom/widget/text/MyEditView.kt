/*
 * Extends EditText with attribute-driven styling plus a set of optional behaviours: a clear button
 * that tracks focus and text, a password eye toggle, a masked-value watch mode, and debounced text
 * delivery. Every text change goes through afterTextChanged, which hands the trimmed text to a
 * single textListener slot and then restyles the view. Each bind or set listener method fills that
 * slot, so the most recent call is the only one that receives changes. Debounced results go out
 * through notifyChange to changeListener and watchCallback, while the init and textInit flags let
 * one programmatic change pass without a callback.
 */
package com.custom.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

import app.callback.VoidAction

import com.custom.util.Debouncer
import com.custom.util.IntRangeInputFilter
import com.custom.widget.R

import ext.getDimensionFloat
import ext.getDimensionPixelSize2
import ext.getIntegerOrDefault
import ext.isEmptyText
import ext.isNotEmptyText
import ext.spToPx

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自定义输入框，封装软键盘弹出、密码可见/隐藏、清除按钮
 */
@SuppressLint("AppCompatCustomView")
class MyEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs), TextWatcher {

    /**
     * Used by bindWatch: onClear reports whether a masked value is being wiped, and onChange
     * receives debounced text.
     */
    interface Callback {
        fun onClear(view: MyEditView, isClear: Boolean)
        fun onChange(value: String)
    }

    /**
     * Receives debounced text through notifyChange; set only by bindClearButton.
     */
    private var changeListener: ((String) -> Unit)? = null
    /**
     * The only listener that afterTextChanged calls, always with trimmed text; each binder
     * replaces it.
     */
    private var textListener: ((String) -> Unit)? = null
    private var bold: Boolean = false
    private var watchCallback: Callback? = null
    /**
     * Holds the my_edit_is_edit attribute so that setEdit() with no argument can apply it again.
     */
    private var editable = false
    /**
     * Both sizes are in pixels; updateStyle applies them only when both are above zero.
     */
    private var textSize: Float = 0f
    private var hintSize: Float = 0f

    /**
     * Built with a 500 ms delay and forwarding to notifyChange; bindClearButton and
     * notifyWatchChanged feed it.
     */
    val debounceChangeText = Debouncer.debounce<String>(500L) { notifyChange(it) }
    /**
     * Main-thread handler from the latest postDelayedChange call, kept so its pending post can be
     * removed.
     */
    private var handler: Handler? = null
    private var job: Job? = null
    /**
     * When true, notifyWatchChanged skips one change and then clears the flag; notifyClear and
     * setTextInit set it.
     */
    private var textInit = false

    init {
        initAttrs(context, attrs)
    }

    /**
     * Reads attributes once, applies padding, filters, colours and background, then registers this
     * view as its own TextWatcher. The order matters: the watcher and updateStyle run only after
     * the sizes and bold flag are read.
     */
    fun initAttrs(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.MyEditView).also {
            bold = it.getBoolean(R.styleable.MyEditView_my_edit_is_bold, true)
            editable = it.getBoolean(R.styleable.MyEditView_my_edit_is_edit, true)
            textSize = it.getDimensionFloat(R.styleable.MyEditView_my_edit_text_size, spToPx(15f))
            hintSize = it.getDimensionFloat(R.styleable.MyEditView_my_edit_hint_size, textSize.toInt())

            val padding = it.getDimensionPixelSize2(R.styleable.MyEditView_my_edit_padding, 0)
            val paddingLeft = it.getDimensionPixelSize2(R.styleable.MyEditView_my_edit_padding_left, 0)
            val paddingRight = it.getDimensionPixelSize2(R.styleable.MyEditView_my_edit_padding_right, 0)
            val paddingTop = it.getDimensionPixelSize2(R.styleable.MyEditView_my_edit_padding_top, 0)
            val paddingBottom = it.getDimensionPixelSize2(R.styleable.MyEditView_my_edit_padding_bottom, 0)

            // Assigning filters replaces the whole array, so a later setMaxLength or
            // setNumberRange drops this default limit of 50.
            val maxLength = it.getIntegerOrDefault(R.styleable.MyEditView_my_edit_max_length, 50)
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

            val hintTextColor = ContextCompat.getColor(context, R.color.color_hint)
            setHintTextColor(hintTextColor)

            val editBg = it.getResourceId(R.styleable.MyEditView_my_edit_bg, R.drawable.edit_text_bg)
            setBackgroundResource(editBg)

            val singleLine = it.getBoolean(R.styleable.MyEditView_my_edit_is_single_line, true)
            if (singleLine) setSingleLine()

            // A uniform padding above zero overrides all four side attributes; with padding 8 the
            // sides are ignored even when set.
            if (padding > 0) {
                setPadding(padding, padding, padding, padding)
            } else {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }

            //给光标添加颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setTextCursorDrawable(R.drawable.edit_cursor_color)
            }

            // Registering the watcher before updateStyle means that text set later, including
            // setText from callers, restyles the view.
            addTextChangedListener(this)
            updateStyle()
            setEdit()
            it.recycle()
        }
    }

    /**
     * 是否可编辑
     */
    fun setEdit(isEdit: Boolean = editable) {
        // Focusable, focusable in touch mode and cursor visibility move together, so a read-only
        // field can be neither focused nor typed into.
        editable = isEdit
        if (isEdit) {
            this.isFocusable = true
            this.isCursorVisible = true
            this.isFocusableInTouchMode = true
        } else {
            this.isCursorVisible = false
            this.isFocusable = false
            this.isFocusableInTouchMode = false
        }
    }

    /**
     * 绑定后输入框变化后，会返回带字符串的回调
     * EditText 已有 TextWatcher，使用 textListener 进行转交，通过 debounceChangeText，做防抖处理并回调
     * clearListener：可选的清除回调，点击清除按钮时执行
     */
    fun bindClearButton(
        changeListener: ((String) -> Unit)? = null,
        isInit: Boolean = false,
        viewDelete: View?,
        clearListener: VoidAction? = null
    ) {
        // Stored for notifyChange, which runs once the debouncer fires.
        this.changeListener = changeListener
        // These flags are shared by the text and focus lambdas. hasFocus starts false, so the
        // clear button stays hidden until focus arrives; init, when true, stops the first change
        // from reaching the debouncer.
        val hasFocus = Ref.BooleanRef()
        val init = Ref.BooleanRef()
        init.element = isInit

        /* 显示清除按钮 ---------------------------------------------------------*/
        setOnTextChangeListener { s -> showClearOnText(viewDelete, hasFocus, init, this, s) }
        setOnFocusChangeListener { v, f -> onFocusChanged(hasFocus, viewDelete, this, v, f) }
        // The clear button starts hidden; showClearOnText and onFocusChanged control it
        // afterwards.
        viewDelete?.visibility = View.GONE
        viewDelete?.setOnClickListener { onClearClicked(this, clearListener, it) }
    }

    /**
     * 输入框文字变化时执行指定的变化监听器
     *
     * @param listener 接收文字变化的回调函数
     */
    fun bindDebounceListener(scope: CoroutineScope, delayMillis: Long = 500, listener: (String) -> Unit) {
        this.textListener = listener
        // This call replaces the listener set on the line above, so launchTextChanges decides
        // which text reaches listener.
        setOnTextChangeListener { s -> launchTextChanges(this, scope, delayMillis, listener, s) }
    }

    /**
     * 设置文字变化（已去除首尾空格）的监听
     */
    fun setOnTextChangeListener(listener: (String) -> Unit) {
        // There is only one slot, so this drops whatever an earlier bind call installed.
        textListener = listener
    }

    // 21 callers use this name for the same listener.
    fun setTextListener(listener: (String) -> Unit) = setOnTextChangeListener(listener)

    // Callers pass a (String) -> Unit: added as a watcher beside any others, it gets the text after each change.
    fun addTextChangedListener(listener: (String) -> Unit): TextWatcher = doAfterTextChanged { listener(it?.toString() ?: "") }

    /**
     * Does nothing without a watchCallback. With textInit set, the change is skipped and the flag
     * cleared, so only the next change is debounced.
     */
    fun notifyWatchChanged(s: String) {
        watchCallback?.let { if (!textInit) debounceChangeText(s); textInit = false }
    }

    /**
     * 绑定带有遮罩（*）的输入框监听
     */
    fun bindWatch(watchCallback: Callback, isInit: Boolean = false, viewDelete: View? = null, clearListener: VoidAction? = null) {
        // The Callback receives both clear events and debounced changes through notifyChange.
        this.watchCallback = watchCallback

        val hasFocus = Ref.BooleanRef()
        val init = Ref.BooleanRef()
        init.element = isInit

        /* 显示清除按钮 ---------------------------------------------------------*/
        setOnTextChangeListener { s -> showClearOnWatchText(viewDelete, hasFocus, init, this, s) }

        // On finger up, trimmed text containing "*" counts as masked: the callback hears
        // onClear(true) and the keyboard opens.
        this.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_UP) {
                val str = this.text.toString().trim()
                if (str.isNotEmptyText() && str.contains("*")) {
                    this.notifyClear(true)
                    showInput()
                }
            }
            // Returning false leaves the touch unconsumed, so the normal EditText cursor and focus
            // handling still runs.
            false
        }

        // Leaving the field with empty text reports onClear(false); the clear button shows only
        // while focused with non-empty text.
        this.setOnFocusChangeListener { _, hasFocusBool ->
            val text = this.text.toString().trim()
            when {
                !hasFocusBool && text.isEmptyText() -> notifyClear(false)
            }
            hasFocus.element = hasFocusBool
            viewDelete?.visibility = if (hasFocusBool && textTrim.isNotEmptyText()) View.VISIBLE else View.GONE
        }

        viewDelete?.visibility = View.GONE
        viewDelete?.setOnClickListener { onWatchClearClicked(this, clearListener, it) }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Listeners receive trimmed text: typing "  ab " delivers "ab".
        textListener?.invoke(s.toString().trim())
        updateStyle()
    }

    /**
     * 是否显示加粗的文字
     */
    fun setBold(isBold: Boolean) {
        this.bold = isBold
        updateStyle()
    }

    /**
     * 通知 watchCallback 清除状态，并跳过下一次变化回调
     */
    fun notifyClear(isClear: Boolean) {
        // Sets textInit before onClear, so if the callback rewrites the text, that change is not
        // sent back as onChange.
        watchCallback?.let { textInit = true; it.onClear(this, isClear) }
    }

    /**
     * 设置密码框可见：inputType = 129 隐藏，inputType = 145 显示
     */
    fun setDisplayPwd(isShowPassword: Boolean) {
        // The length is read before inputType changes, and setSelection then puts the cursor at
        // the end of the existing text.
        val length = text.length
        inputType = if (isShowPassword) 145 else 129
        setSelection(length)
        updateStyle()
    }

    /**
     * 设置最大长度
     */
    fun setMaxLength(maxLength: Int) {
        // Replaces every filter, including a range filter from setNumberRange.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * 设置是否单行，单行显示不下时，变成省略号并在最后
     */
    fun setSingleLineEnd(isSingleLine: Boolean) {
        // A false argument changes nothing. A true argument also nulls keyListener, which stops
        // typing, and truncates overflow with a trailing ellipsis.
        if (isSingleLine) {
            setSingleLine(true)
            keyListener = null //禁止编辑
            ellipsize = TextUtils.TruncateAt.valueOf("END")
        }
    }

    /**
     * Pass true just before a programmatic setText to keep that change away from watchCallback.
     */
    fun setTextInit(initChange: Boolean) {
        textInit = initChange
    }

    /**
     * 输入框根据是否有值显示粗体和 textSize
     */
    fun updateStyle() {
        // Whitespace-only text counts as empty, so "   " gets normal weight and the hint size.
        val hasValue = text.toString().trim().isNotEmptyText()

        setTypeface(null, if (this.bold && hasValue) Typeface.BOLD else Typeface.NORMAL)
        if (textSize > 0 && hintSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, if (hasValue) textSize else hintSize)
        }
    }

    /**
     * Numeric input with a range filter replaces the length filter; IntRangeInputFilter decides
     * what it accepts.
     */
    fun setNumberRange(min: Int, max: Int) {
        inputType = EditorInfo.TYPE_CLASS_NUMBER
        filters = arrayOf<InputFilter>(IntRangeInputFilter(min, max))
    }

    /**
     * 显示键盘，先 requestFocus 获得焦点
     */
    fun showInput() {
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard request is posted 200 ms after requestFocus, and it goes to the
        // InputMethodManager of this view's context.
        postDelayed({ imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }, 200)
    }

    /**
     * Same trimmed text as textTrim.
     */
    val value: String
        get() {
            return text.toString().trim()
        }

    fun setValue(value: String?) {
        setText(value)
    }

    val textTrim: String get() = text.toString().trim()

    /**
     * 输入框变化后转交出来
     */
    fun setDebounceListener(delayMillis: Long = 500, listener: (String) -> Unit) {
        this.textListener = listener
        // Replaces the listener set on the line above, so postDelayedChange decides which text
        // reaches listener.
        setOnTextChangeListener { s -> postDelayedChange(this, delayMillis, listener, s) }
    }

    /**
     * 绑定密码眼睛图标的点击事件，根据选中与否来切换可见与不可见
     *状态切换 & 重置
     *切换点击区域的可见性
     *绑定点击事件
     */
    fun bindPasswordEye(llPasswordEye: LinearLayout?, cbPasswordEye: CheckBox?, initShowPassword: Boolean = false) {
        // The eye area starts hidden; showing it is left to the caller.
        llPasswordEye?.setVisibility(View.GONE)

        // The checkbox and inputType start in the same state, and togglePassword then flips both
        // together.
        cbPasswordEye?.isChecked = initShowPassword
        setDisplayPwd(initShowPassword)

        llPasswordEye?.setOnClickListener { togglePassword(cbPasswordEye, this, it) }
    }

    /**
     * With a checkbox, the new state is its inverse: unchecked becomes shown, which is inputType
     * 145. Without one, inputType 129 gives show = true, and 145 gives false.
     */
    private fun togglePassword(eyeCb: CheckBox?, host: MyEditView, v: View) {
        // Without a checkbox, the current inputType gives the state, so each toggle flips it.
        val show = eyeCb?.isChecked?.not() ?: (host.inputType != 145)
        eyeCb?.isChecked = show
        host.setDisplayPwd(show)
    }

    /**
     * The clear button shows only while focused with non-empty text. Non-initial changes go to the
     * debouncer, and the init skip is used only once.
     */
    private fun showClearOnText(
        viewDelete: View?,
        hasFocus: Ref.BooleanRef,
        init: Ref.BooleanRef,
        host: MyEditView,
        s: String
    ) {
        viewDelete?.visibility = if (hasFocus.element && s.isNotEmptyText()) View.VISIBLE else View.GONE
        if (init.element.not()) host.debounceChangeText(s)
        init.element = false
    }

    /**
     * Keeps the shared hasFocus flag up to date so that later text changes can decide whether the
     * clear button shows.
     */
    private fun onFocusChanged(
        hasFocus: Ref.BooleanRef,
        viewDelete: View?,
        host: MyEditView,
        v: View,
        f: Boolean
    ) {
        hasFocus.element = f
        Log.i("清除", "FocusChangeListener: " + f)
        viewDelete?.visibility = if (f && host.textTrim.isNotEmptyText()) View.VISIBLE else View.GONE
    }

    /**
     * setText("") runs afterTextChanged with "", which hides the clear button through the text
     * listener. Focus and the keyboard then return, and clearListener runs last.
     */
    private fun onClearClicked(host: MyEditView, clearListener: VoidAction?, v: View) {
        Log.i("清除", "textChanges: 清除")
        host.setText("")
        host.showInput()
        clearListener?.invoke()
    }

    /**
     * Same as showClearOnText, except that changes go through notifyWatchChanged, which can also
     * skip on textInit.
     */
    private fun showClearOnWatchText(
        viewDelete: View?,
        hasFocus: Ref.BooleanRef,
        init: Ref.BooleanRef,
        host: MyEditView,
        s: String
    ) {
        viewDelete?.visibility = if (hasFocus.element && s.isNotEmptyText()) View.VISIBLE else View.GONE
        if (init.element.not()) host.notifyWatchChanged(s)
        init.element = false
    }

    /**
     * Clearing here passes through notifyWatchChanged, so watchCallback gets a debounced
     * onChange("") unless textInit is set.
     */
    private fun onWatchClearClicked(host: MyEditView, clearListener: VoidAction?, v: View) {
        host.setText("")
        host.showInput()
        clearListener?.invoke()
    }

    /**
     * Sends the same text to both receivers, with null turned into "".
     */
    private fun notifyChange(value: String?) {
        changeListener?.invoke(value ?: "")
        watchCallback?.onChange(value ?: "")
    }

    private fun postDelayedChange(host: MyEditView, delayMillis: Long, listener: (String) -> Unit, s: String) {
        // Removing every pending post on the previous handler means only the last change in a
        // burst arrives: "a" then "ab" within delayMillis delivers just "ab".
        host.handler?.removeCallbacksAndMessages(null)
        Handler(Looper.getMainLooper()).apply {
            postDelayed({ listener(s) }, delayMillis)
            host.handler = this
        }
    }

    /**
     * Cancelling the previous job before each launch keeps only the last text; listener runs on
     * the dispatcher of scope after delayMillis.
     */
    private fun launchTextChanges(host: MyEditView, scope: CoroutineScope, delayMillis: Long, listener: (String) -> Unit, s: String) {
        host.job?.cancel()    // 只保留最后一次
        host.job = scope.launch {
            delay(delayMillis)
            listener(s)
        }
    }
}
