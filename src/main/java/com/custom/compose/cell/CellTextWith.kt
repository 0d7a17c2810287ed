/*
 * Renders one form row with a fixed-width label block (optional required star, title and optional
 * caption) beside a text field that takes the remaining width, then an optional error line and an
 * optional divider. The only error signal is a non-empty errorMessage, and it drives three things
 * at once: the field colors, the error text and the divider color. The cell keeps no text state of
 * its own, so the caller must write onValueChange results back into value. The four previews show
 * normal, error, read-only and password setups.
 */
package com.custom.compose.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.compose.basic.MyTextField
import com.custom.compose.basic.TextFieldStyleConfig
import com.custom.constants.ResColors

@Composable
fun CellTextWith(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    caption: String = "",
    hint: String = "",
    required: Boolean = false,
    hideRequiredMark: Boolean = false,
    editable: Boolean = true,
    errorMessage: String = "",
    isPassword: Boolean = false,
    errorEnabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    labelWidth: Dp = 81.dp,
    showDivider: Boolean = true,
    config: TextFieldStyleConfig = TextFieldStyleConfig(containerHeight = 38.dp),
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // Any non-empty message counts as an error and an empty string clears it, so there is no
    // separate error flag.
    val isError = errorMessage.isNotEmpty()
    // When the field is not editable, a fixed notice replaces the caller's hint, so the hint never
    // shows on a locked field.
    val helperText = if (!editable) "不可修改" else hint

    // copy changes only the disabled-text and helper colors, so the caller's container height and
    // other style settings stay as they were in the error state.
    val textFieldConfig = if (isError) {
        config.copy(
            textColorUnable = ResColors.color_hint,
            helperTextColor = ResColors.color_theme_300,
        )
    } else {
        config
    }

    val dividerColor = if (isError) ResColors.color_theme_300 else ResColors.color_line

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // defaultMinSize sets a floor of 38dp, matching the default containerHeight, and still
        // lets the row grow when a caption or a taller field needs more room.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 38.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label block is exactly labelWidth wide, including its 3dp end padding. With the
            // default 81dp, the star and title share 78dp.
            Row(
                modifier = Modifier
                    .width(labelWidth)
                    .padding(end = 3.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // hideRequiredMark hides only the star. required has no other effect here and is
                // not passed to the field.
                if (required && !hideRequiredMark) {
                    Text(
                        text = "*",
                        modifier = Modifier.padding(top = 2.dp, end = 2.dp),
                        color = ResColors.color_theme_300,
                        fontSize = 12.sp
                    )
                }
                // weight(1f) gives the title column whatever the star leaves, so a long title
                // wraps inside the label block instead of pushing the field to the right.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                        color = ResColors.color_hs_300,
                        fontSize = 14.sp
                    )
                    if (caption.isNotEmpty()) {
                        Text(
                            text = caption,
                            color = ResColors.color_hint,
                            fontSize = 11.sp
                        )
                    }
                }
            }
            // editable=false sets enabled to false and readOnly to true together. The detection
            // flag is on only when errorEnabled and editable are both true, so a read-only cell
            // never gets it.
            MyTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                enabled = editable,
                readOnly = !editable,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                labelText = helperText,
                isObfuscate = isPassword,
                dataMaxLength = maxLength,
                textFieldStyleConfig = textFieldConfig,
                isDetectionOfNonChData = errorEnabled && editable,
                trailingIcon = trailingIcon
            )
        }
        // Start padding equal to labelWidth lines the error text up under the field, not under the
        // label.
        if (isError) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = labelWidth, bottom = 2.dp),
                color = ResColors.color_theme_300,
                fontSize = 12.sp
            )
        }
        // The divider is 0.8dp tall and takes the error color whenever errorMessage is non-empty.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.8.dp)
                    .background(dividerColor)
            )
        }
    }
}

@Preview
@Composable
private fun CellTextWithPreview_Normal() {
    // The state is held inside the preview so that typing updates the field; without it, value
    // would stay empty.
    var v by remember { mutableStateOf("") }
    CellTextWith(
        title = "姓名",
        value = v,
        onValueChange = { v = it },
        hint = "请输入姓名",
        required = true,
    )
}

@Preview
@Composable
private fun CellTextWithPreview_Error() {
    // A fixed value with a no-op callback means the text never changes, so this preview only shows
    // the error styling and the phone keyboard option.
    CellTextWith(
        title = "手机号",
        value = "123",
        onValueChange = {},
        caption = "中国大陆",
        required = true,
        errorMessage = "手机号格式不正确",
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    )
}

@Preview
@Composable
private fun CellTextWithPreview_Readonly() {
    CellTextWith(
        title = "证件类型",
        value = "身份证",
        onValueChange = {},
        caption = "中国大陆",
        editable = false,
    )
}

@Preview
@Composable
private fun CellTextWithPreview_Password() {
    var v by remember { mutableStateOf("") }
    CellTextWith(
        title = "密码",
        value = v,
        onValueChange = { v = it },
        hint = "请输入密码",
        isPassword = true,
    )
}
