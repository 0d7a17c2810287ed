/*
 * Renders a single-row input whose text is fully controlled by the caller: the shown text always
 * comes from value, and every edit is reported through onValueChange, so the caller must store the
 * result and pass it back. A Row draws the background, the rounded border and an optional leading
 * slot. Next comes a BasicTextField that fills the remaining width, then either the caller's
 * trailing slot or the built-in clear and password-visibility buttons. One interaction source is
 * shared between the text field and the border, so focus changes recolor the border. The private
 * functions at the end show typical setups with locally held state.
 */
package com.custom.compose.basic

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.custom.widget.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Icon drawn at 20dp with Color.Unspecified as tint, so the bitmap keeps its own colors instead of
 * being recolored.
 */
internal val MyTextFieldClearIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.mipmap.delete_hs_gray),
        contentDescription = "清除",
        modifier = Modifier.size(20.dp),
        tint = Color.Unspecified
    )
}

/**
 * 增强版输入框
 */
@Composable
fun MyTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    transformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource? = null,

    // 核心功能参数
    placeholder: String = "",
    isPassword: Boolean = false,
    passwordVisible: Boolean? = null,
    showClear: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,

    // 统一样式配置 - 所有样式参数都在这里
    style: TextFieldStyleConfig = TextFieldStyleConfig(),

    // 插槽
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    // 状态管理
    var internalPasswordVisible by remember { mutableStateOf(false) }
    // A non-null passwordVisible from the caller takes precedence; only when it is null does the
    // locally remembered flag decide whether the password is shown.
    val effectivePasswordVisible = passwordVisible ?: internalPasswordVisible
    // The same source is handed to BasicTextField below, so the focus state collected here
    // reflects that field and switches the border between borderStrokeColor and
    // focusedBorderStrokeColor.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // 视觉变换
    val actualTransformation = remember(transformation, isPassword, effectivePasswordVisible) {
        // Recomputed only when one of the three keys changes. With isPassword true the caller's
        // transformation is ignored: characters are masked while hidden and shown raw once
        // visible.
        when {
            isPassword && !effectivePasswordVisible -> PasswordVisualTransformation()
            isPassword && effectivePasswordVisible -> VisualTransformation.None
            else -> transformation
        }
    }

    // 长度限制
    val actualOnValueChange = remember(maxLength, onValueChange) {
        { input: String ->
            onValueChange(if (input.length <= maxLength) input else input.take(maxLength))
        }
    }

    // 渲染组件
    Row(
        modifier = modifier
            .height(style.containerHeight)
            .background(style.containerColor, RoundedCornerShape(style.shapeCornerRadius))
            .border(
                style.borderStrokeWidth,
                if (isFocused) style.focusedBorderStrokeColor else style.borderStrokeColor,
                RoundedCornerShape(style.shapeCornerRadius)
            )
            .padding(
                start = style.contentPaddingHorizontal,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading content sits inside the Row's start padding, before the text field.
        leading?.invoke()

        // The field takes all width left by the slots via weight(1f) and carries the end padding
        // itself, because the Row pads only its start, so trailing buttons reach the container's
        // right edge. Edits pass through the remembered wrapper, which keeps input of at most
        // maxLength characters and otherwise takes only the first maxLength: with maxLength 6,
        // typing into "123456" yields "1234567", which is cut back to "123456".
        BasicTextField(
            value = value,
            onValueChange = actualOnValueChange,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = style.contentPaddingHorizontal,
                    bottom = 0.dp
                ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = TextStyle(
                color = style.contentColor,
                fontSize = style.fontSize
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = actualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(style.focusedCursorBrush),
            decorationBox = { innerTextField ->
                if (value.isEmpty() && placeholder.isNotEmpty()) {
                    // Shown only while value is empty and a placeholder was given, in
                    // placeholderColor at the same font size as the input.
                    Text(
                        text = placeholder,
                        color = style.placeholderColor,
                        fontSize = style.fontSize
                    )
                }
                innerTextField()
            }
        )

        // The default buttons appear only when trailing is null: invoke() on a non-null slot
        // returns Unit, which is not null, so the run block is skipped.
        trailing?.invoke() ?: run {
            // This button calls the caller's onValueChange directly with an empty string rather
            // than going through the length-limiting wrapper, and it disappears once value is
            // empty.
            if (showClear && value.isNotEmpty()) {
                IconButton(
                    onClick = { onValueChange("") }
                ) {

                }
            }

            // For a password field, each click of this button flips the locally remembered flag.
            if (isPassword) {
                // The eye icon follows the effective visibility, so it tracks passwordVisible when
                // the caller supplies one.
                val iconRes = if (effectivePasswordVisible) R.mipmap.eye_open_gray else R.mipmap.eye_close_gray
                IconButton(
                    onClick = {
                        internalPasswordVisible = !internalPasswordVisible
                    }
                ) {
                    // Drawn at 18dp in placeholderColor; the description switches between hide and
                    // show wording to match the icon.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = if (effectivePasswordVisible) "隐藏密码" else "显示密码",
                        modifier = Modifier.size(18.dp),
                        tint = style.placeholderColor
                    )
                }
            }
        }
    }
}

// ==================== 预览 ====================

/**
 * 1. 普通输入
 */
@Composable
private fun MyTextFieldPreview_Normal() {
    // Local state holds the text; if onValueChange did not write it back, the field would keep
    // showing the old value.
    var text by remember { mutableStateOf("内容") }

    MyTextField(
        value = text,
        onValueChange = { text = it },
        placeholder = "请输入内容",
        showClear = true, // 清除按钮也走插槽（传null使用默认）
        style = TextFieldStyleConfig(
            borderStrokeWidth = 1.dp,
            borderStrokeColor = Color.LightGray,
            shapeCornerRadius = 12.dp
        )
    )
}

/**
 * 2. 密码输入
 */
@Composable
private fun MyTextFieldPreview_Password() {
    var password by remember { mutableStateOf("") }

    // Only isPassword is set, so the text starts masked and the eye button toggles it.
    MyTextField(
        value = password,
        onValueChange = { password = it },
        placeholder = "请输入密码",
        isPassword = true, // 密码图标也走插槽（传null使用默认）
        style = TextFieldStyleConfig(
            borderStrokeWidth = 1.dp,
            borderStrokeColor = Color.LightGray
        )
    )
}

/**
 * 3. 验证码输入
 */
@Composable
private fun MyTextFieldPreview_Number() {
    var code by remember { mutableStateOf("") }
    // The numeric keyboard is only an input hint; maxLength 6 is what caps the code, truncating
    // longer pasted input.
    MyTextField(
        value = code,
        onValueChange = { code = it },
        style = TextFieldStyleConfig(
            borderStrokeWidth = 1.dp,
            borderStrokeColor = Color.LightGray
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        placeholder = "请输入验证码",
        maxLength = 6
    )
}
