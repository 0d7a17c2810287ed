/*
 * Renders one styled text input row: an optional leading icon, a BasicTextField that takes the
 * remaining width, then either the caller's trailing icon or built-in clear and
 * password-visibility buttons. Each edit passes through a length-capping wrapper before it reaches
 * the caller's onValueChange, so the caller owns the text and must pass the new value back in.
 * Focus, read from the interaction source, switches the border colour. The password flag chooses
 * the visual transformation, and visibility is kept internally unless the caller supplies it.
 */
package com.custom.compose.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import app.theme.ComposeColors
import com.custom.extensions.clicks
import com.custom.util.StringUtils
import com.custom.widget.R

/**
 * Leading and trailing icons are drawn as given, with no sizing or padding added. A non-null
 * trailingIcon replaces both the clear button and the password toggle.
 */
@Composable
fun HsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if(singleLine) 1 else Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource? = null,
    placeholder: String = "",
    isPassword: Boolean = false,
    passwordVisible: Boolean? = null,
    showClearButton: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    // 自定义样式参数
    style: TextFieldStyleConfig = TextFieldStyleConfig(),
    // 设置输入框前置图标
    leadingIcon: (@Composable () -> Unit)? = null,
    // 尾部图标（设置后不显示密码/清除按钮）
    trailingIcon: (@Composable () -> Unit)? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
) {
    // 密码可见状态
    var isVisibleState by remember { mutableStateOf(false) }
    // A non-null passwordVisible always wins over the internal flag. The eye button only flips the
    // internal flag, so with a caller-supplied value the display follows the caller alone.
    val actualPasswordVisible = passwordVisible ?: isVisibleState
    
    // 焦点状态
    val interactionSourceInternal = interactionSource ?: remember { MutableInteractionSource() }
    // The caller's interaction source is reused when given, so the caller sees the same focus
    // events that colour the border here.
    val isFocused by interactionSourceInternal.collectIsFocusedAsState()
    
    // 处理输入变换
    val effectiveVisualTransformation = remember(visualTransformation, isPassword, actualPasswordVisible) {
        // Branch order matters: isPassword is checked before the visualTransformation parameter,
        // so that parameter is ignored for password fields.
        when {
            // PasswordVisualTransformation masks only what is drawn; value and onValueChange still
            // carry the real characters.
            isPassword && !actualPasswordVisible -> PasswordVisualTransformation()
            isPassword -> VisualTransformation.None
            else -> visualTransformation
        }
    }
    
    // 输入限制
    val handleValueChange: (String) -> Unit = remember(maxLength, onValueChange) {
        { newValue ->
            val truncatedValue = if (newValue.length > maxLength) {
                // Pasted or typed text over the limit is cut from the end. For example, with
                // maxLength 5 the input "abcdefg" becomes "abcde". The default Int.MAX_VALUE never
                // truncates.
                newValue.take(maxLength)
            } else {
                newValue
            }
            // The field only shows what the caller passes back as value. If the caller doesn't
            // store this result, the text does not change on screen.
            onValueChange(truncatedValue)
        }
    }
    
    // 确定是否显示尾部图标
    val shouldShowTrailingIcon = trailingIcon != null || isPassword || (showClearButton && StringUtils.hasText(value))
    
    // Only start padding is applied here. End spacing comes either from the text field's own end
    // padding or from the trailing buttons' iconEnd padding, and shouldShowTrailingIcon decides
    // which.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = style.containerHeight)
            .background(
                color = style.containerColor,
                shape = RoundedCornerShape(style.shapeCornerRadius)
            )
            .border(
                width = style.borderStrokeWidth,
                color = if(isFocused) style.focusedBorderStrokeColor else style.borderStrokeColor,
                shape = RoundedCornerShape(style.shapeCornerRadius)
            )
                .padding(start = style.contentPaddingHorizontal),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment
    ) {
        // 前置图标
        leadingIcon?.invoke()
        
        // 主输入框
        BasicTextField(
            value = value,
            onValueChange = handleValueChange,
            modifier = Modifier
                .weight(1f)
                .padding(
                    end = if(shouldShowTrailingIcon) 0.dp else style.contentPaddingHorizontal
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
            visualTransformation = effectiveVisualTransformation,
            interactionSource = interactionSourceInternal,
            cursorBrush = SolidColor(style.focusedCursorBrush),
            decorationBox = { innerTextField ->
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder sits under innerTextField in the same Box, so the cursor
                    // draws over it, and it disappears on the first character.
                    if(value.isEmpty() && placeholder.isNotEmpty()) {
                        Text(
                            text = placeholder,
                            color = style.placeholderColor,
                            fontSize = style.fontSize
                        )
                    }
                    innerTextField()
                }
            }
        )
        
        // 尾部图标
        if(trailingIcon != null) {
            // A custom trailing icon is shown even when the value is empty, and no built-in
            // buttons are added.
            trailingIcon()
        } else {
            // This uses the same hasText check as shouldShowTrailingIcon, so the end padding and
            // the button's presence stay in step.
            if(showClearButton && StringUtils.hasText(value)) {
                // Clearing calls onValueChange directly and skips the maxLength wrapper, which is
                // harmless because an empty string never exceeds the limit.
                Box(
                    modifier = Modifier
                        .background(ComposeColors.transparent)
                        .padding(start = 12.dp, top = 12.dp, end = style.iconEnd, bottom = 12.dp)
                        .clicks {
                            // 清除文本
                            onValueChange("")
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Unspecified tint keeps the drawable's own colours, unlike the eye icon,
                    // which is tinted with placeholderColor.
                    Icon(
                        painter = painterResource(id = R.mipmap.delete_hs_gray),
                        contentDescription = "清除",
                        tint = Color.Unspecified,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
            
            // 密码可见性切换
            if(isPassword) {
                // The icon and its description follow actualPasswordVisible, not the internal
                // flag, so they match the masking that is actually applied.
                val icon = if (actualPasswordVisible) R.mipmap.eye_open_gray else R.mipmap.eye_close_gray
                // When the text is non-empty, this toggle follows the clear button, so both can
                // show at once.
                Box(
                    modifier = Modifier
                        .background(ComposeColors.transparent)
                        .padding(start = 12.dp, top =  12.dp, end = style.iconEnd, bottom = 12.dp)
                        .clicks {
                            // Changing this state recomposes the field and recomputes the
                            // remembered transformation through its actualPasswordVisible key.
                            isVisibleState = !isVisibleState
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = if (actualPasswordVisible) "隐藏密码" else "显示密码",
                        tint = style.placeholderColor,
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
        }
    }
}
