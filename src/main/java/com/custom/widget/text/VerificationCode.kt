package com.custom.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/**
 * The four-digit code entry of the older password reset step (written from its caller,
 * ForgetStepTwoActy): every change is reported as input, and the whole code once four digits stand.
 */
@SuppressLint("AppCompatCustomView")
class VerificationCode @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {

    interface OnInputListener {
        fun onSucess(code: String)
        fun onInput()
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(4))
        minEms = 4
    }

    fun setOnInputListener(listener: OnInputListener) = addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            listener.onInput()
            if (s.length == 4) listener.onSucess(s.toString())
        }
    })
}
