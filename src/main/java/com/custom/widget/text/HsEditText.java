/*
 * EditText that can be switched between editable and read-only, builds its hint from a template,
 * and reports trimmed text after each change. The two- and three-argument constructors read the
 * initial text, editable flag, bold flag and hint from XML attributes. The one-argument
 * constructor skips attributes and only marks the view editable. Toggling editability changes
 * focusability, cursor visibility and the input length limit together. Touch events are ignored
 * while the view is not editable.
 */
package com.custom.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.custom.widget.R;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 编辑框  (有key值头部固定  只需要"name"+填写一个%a$就可以替换   例如:占位中介'%a$' 设置后为: "占位中介xxx"    或者直接头部或者尾部固定值,不过不用匹配符号占位)
 */
@SuppressLint("AppCompatCustomView")
public class HsEditText extends EditText {
    /**
     * Read by onTouchEvent; assign it through setEditable so focus, cursor and length limit stay
     * in step.
     */
    public boolean editable;

    public HsEditText(Context context) {
        super(context);
        editable = true;
    }

    public HsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public HsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 初始化输入框数值
     *
     * @param tv text
     */
    public void setValue(String tv) {
        setText(tv);
    }

    /**
     * 监听值内容变化
     */
    public void setTextChangeListener(TextChangeListener listener) {
        // Each call adds another watcher instead of replacing the previous one, so every
        // registered listener stays active; initAttrs already registers an empty one. The listener
        // gets trimmed text, so "  ab " arrives as "ab".
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onTextChange(s.toString().trim());
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        if (!editable) {
            //设置不可获取焦点
            setFocusable(false);
            //隐藏光标
            setCursorVisible(false);
            //设置不可编辑状态
            setFocusableInTouchMode(false);
        } else {
            setFocusable(true);
            setCursorVisible(true);
            setFocusableInTouchMode(true);
        }
        // Replaces all input filters with one length filter: 50 characters when editable, 500 when
        // read-only. Any filter set earlier is dropped.
        setMaxLength(editable ? 50 : 500);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HsEditText);
        // The value is set before setEditable installs its length filter, so that filter does not
        // cut the value to 50. setEditable then discards any earlier filter, such as one from an
        // XML maxLength.
        setValue(ResourceHelper.getStringOrEmpty(typedArray, R.styleable.HsEditText_edit_value));
        setEditable(typedArray.getBoolean(R.styleable.HsEditText_edit_is_edit, true));
        setBold(typedArray.getBoolean(R.styleable.HsEditText_edit_is_bold, false));
        String hint = ResourceHelper.getStringOrEmpty(typedArray, R.styleable.HsEditText_edit_hint);
        String hintKey = ResourceHelper.getStringOrEmpty(typedArray, R.styleable.HsEditText_edit_hint_key);
        setFormattedHint(hint, hintKey);
        typedArray.recycle();
        setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(String tv) {
            }
        });
    }

    /**
     * Without a key, the hint is shown as it is. Otherwise every "%a$" in the key is replaced by
     * the hint, so key "Agent %a$" with hint "Bob" shows "Agent Bob". A key without the token is
     * shown unchanged, and the hint is then ignored.
     */
    public void setFormattedHint(String hint, String hintKey) {
        if (StringUtils.isEmpty(hintKey)) {
            super.setHint(hint);
            return;
        }
        hintKey = hintKey.replace("%a$", hint);
        super.setHint(hintKey);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not editable, the short-circuit never calls super and returns false, so clicks and
        // long-presses on the view itself do not fire.
        return editable && super.onTouchEvent(event);
    }

    /**
     * 字体加粗吗
     */
    public void setBold(boolean isBold) {
        setTypeface(null, isBold ? 1 : 0);
    }

    public void setMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
    /**
     * 单行不换行 显示省略号
     */
    public void setSingleLineEnd(boolean max) {
        // Only acts when true; false leaves the current state. Removing the key listener stops
        // keyboard input, and setEditable(true) does not restore it.
        if (max) {
            setSingleLine(true);
            setKeyListener(null);
            setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }
    }

    public interface TextChangeListener {
        void onTextChange(String tv);
    }
}
