/*
 * Renders one form row from a FormField: a label area with an optional required marker and
 * sub-label, a content block, and a bottom divider with optional error text. labelOnTop places the
 * label either to the left at a fixed width or above the content. A single content lambda is
 * reused by both layouts, so editable and read-only modes behave the same in either position.
 * Flags and colors are derived once at the top and feed both the content block and the bottom
 * area.
 */
package ui.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.custom.compose.basic.HsTextField
import com.custom.compose.basic.TextFieldStyleConfig
import com.custom.util.StringUtils
import com.custom.widget.R

/**
 * The value shown always comes from state.value, so the caller owns the text and must write edits
 * from onValueChange back into state for typing to appear.
 */
@Composable
fun HsCellTextWith(
    state: FormField,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    labelWidth: Dp = 81.dp,
    labelOnTop: Boolean = false,
    showHint: Boolean = false,
    showDivider: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit,
    onClear: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Highlighting needs all three conditions; for example, a required field with value "  " and
    // showHint true is highlighted, but the same field with showHint false is not.
    val isHighlighted = showHint && state.isRequired && StringUtils.isBlankOrNull(state.value)
    // An error flag without a non-blank message shows neither the error text nor the gold divider.
    val showError = state.hasError && StringUtils.hasText(state.errorMessage)
    // copy keeps the caller's other keyboard settings and only forces the decimal keyboard type.
    val keyboardType = if (state.isDecimal) keyboardOptions.copy(keyboardType = KeyboardType.Decimal) else keyboardOptions
    // The divider turns gold in the same cases that show the gold placeholder or the error text.
    val dividerColor = if (isHighlighted || showError) ComposeColors.instance.goldPale else ComposeColors.instance.peachPale
    // 标签在上方时，分割线和错误提示不缩进
    val dividerStart = if (labelOnTop) 0.dp else labelWidth

    // The caller passes in the sizing: full width with a top gap when the label is above, or the
    // remaining row width when the label is at the left.
    val RenderCellBlock: @Composable (Modifier) -> Unit = { blockModifier ->
        Box(modifier = blockModifier.defaultMinSize(minHeight = 20.dp), contentAlignment = Alignment.TopStart) {
            // When given, leadingContent replaces the whole content, so kind, hint, onClick,
            // onClear and the arrow are all ignored.
            if (leadingContent != null) {
                leadingContent()
            } else {
                // Kind 0 gives an editable text field; any other value gives read-only text that
                // responds to taps.
                when (state.kind) {
                    0 -> {
                        // The clear button is requested only when onClear is non-null, and the
                        // placeholder turns gold when the row is highlighted.
                        HsTextField(
                            value = state.value.orEmpty(),
                            onValueChange = onValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            keyboardOptions = keyboardType,
                            keyboardActions = keyboardActions,
                            placeholder = state.hint.orEmpty(),
                            singleLine = singleLine,
                            showClearButton = onClear != null,
                            maxLength = maxLength,
                            style = TextFieldStyleConfig(placeholderColor = if (isHighlighted) ComposeColors.instance.goldPale else ComposeColors.instance.blueMuted),
                            trailingIcon = trailingContent,
                        )
                    }

                    else -> {
                        // A blank value counts as empty here, so the hint is shown instead of
                        // whitespace.
                        val isEmpty = StringUtils.isBlankOrNull(state.value)
                        // The Elvis fallbacks turn a null hint or null value into an empty string
                        // rather than the text "null".
                        val displayText = if (isEmpty) state.hint ?: "" else state.value ?: ""
                        // Empty text uses the placeholder colors, gold only when highlighted; a
                        // real value uses blueDusk.
                        val textColor = if (isEmpty) {
                            if (isHighlighted) ComposeColors.instance.goldPale else ComposeColors.instance.blueMuted
                        } else {
                            ComposeColors.instance.blueDusk
                        }
                        // Bold marks an entered value and normal weight marks the hint, so both
                        // can be told apart even in the same color.
                        val textWeight = if (isEmpty) FontWeight.Normal else FontWeight.Bold
                        // The whole row takes the tap through the throttled click, so repeated
                        // taps within 500 ms call onClick only once.
                        Row(
                            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 20.dp).throttledClick(onClick = onClick),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) lets the text fill the space the trailing icon leaves,
                            // and long text is cut with an ellipsis after maxLines.
                            Text(
                                text = displayText,
                                modifier = Modifier.weight(1f).defaultMinSize(minHeight = 20.dp),
                                color = textColor,
                                fontSize = 14.sp,
                                fontWeight = textWeight,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = maxLines,
                            )
                            // At most one trailing icon is shown, and clearing wins over the
                            // arrow: with hasArrow true and onClear set, the value "abc" shows the
                            // clear icon and an empty value shows the arrow.
                            when {
                                onClear != null && StringUtils.hasText(state.value) -> {
                                    // Padding on the start, top and bottom only widens the tap
                                    // area around the 18 dp icon.
                                    Box(
                                        modifier = Modifier
                                            .background(ComposeColors.instance.clearButtonBackground)
                                            .padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
                                            .throttledClick(onClick = onClear),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        Icon(
                                            painter = painterResource(R.mipmap.delete_hs_gray),
                                            contentDescription = "清除",
                                            modifier = Modifier.size(18.dp),
                                            tint = Color.Unspecified,
                                        )
                                    }
                                }

                                state.hasArrow -> {
                                    Box(modifier = Modifier.padding(start = 12.dp), contentAlignment = Alignment.TopStart) {
                                        Icon(
                                            painter = painterResource(R.mipmap.right_hs_type_1),
                                            contentDescription = null,
                                            modifier = Modifier.size(12.dp),
                                            tint = Color.Unspecified,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The 56 dp minimum equals the 9 dp top spacer plus the 38 dp content row plus the 9 dp bottom
    // area.
    Column(
        modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = 56.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(9.dp))
        if (labelOnTop) {
            // 标签在上，内容在下
            Column(modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 38.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The required marker is hidden for read-only fields even when they are
                    // required; the left-label branch uses the same rule.
                    if (state.isRequired && !state.isReadOnly) {
                        Box(modifier = Modifier.height(20.dp), contentAlignment = Alignment.Center) {
                            Icon(
                                painter = painterResource(R.mipmap.required),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp).padding(end = 2.dp),
                                tint = Color.Unspecified,
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = state.label.orEmpty(),
                            modifier = Modifier.padding(start = 3.dp).defaultMinSize(minHeight = 20.dp),
                            color = ComposeColors.instance.labelColor,
                            fontSize = 14.sp,
                        )
                        // In this layout the sub-label sits on the same line after the label, not
                        // below it.
                        if (StringUtils.hasText(state.subLabel)) {
                            Text(
                                text = state.subLabel.orEmpty(),
                                modifier = Modifier.padding(start = 4.dp),
                                color = ComposeColors.instance.blueMuted,
                                fontSize = 11.sp,
                            )
                        }
                    }
                }
                // The 6 dp top padding separates the content from the label row above it.
                RenderCellBlock(Modifier.fillMaxWidth().padding(top = 6.dp))
            }
        } else {
            // 标签在左，内容在右
            Row(
                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 38.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed labelWidth keeps content aligned across rows and matches dividerStart,
                // so the divider starts where the content starts.
                Row(
                    modifier = Modifier.width(labelWidth).padding(end = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (state.isRequired && !state.isReadOnly) {
                        Box(modifier = Modifier.height(20.dp), contentAlignment = Alignment.Center) {
                            Icon(
                                painter = painterResource(R.mipmap.required),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp).padding(end = 2.dp),
                                tint = Color.Unspecified,
                            )
                        }
                    }
                    // The sub-label stacks below the label here, inside the fixed label width.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = state.label.orEmpty(),
                            modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                            color = ComposeColors.instance.labelColor,
                            fontSize = 14.sp,
                        )
                        if (StringUtils.hasText(state.subLabel)) {
                            Text(
                                text = state.subLabel.orEmpty(),
                                color = ComposeColors.instance.blueMuted,
                                fontSize = 11.sp,
                            )
                        }
                    }
                }
                // The content takes all width left after the fixed label column.
                RenderCellBlock(Modifier.weight(1f))
            }
        }
        // The 9 dp minimum height keeps the bottom spacing even when there is no divider and no
        // error.
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = if (labelOnTop) 6.dp else 0.dp).defaultMinSize(minHeight = 9.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                if (showDivider) {
                    // The divider is 0.8 dp high and indented by dividerStart to line up with the
                    // content column.
                    Box(modifier = Modifier.fillMaxWidth().padding(start = dividerStart).height(0.8.dp).background(dividerColor))
                }
                if (showError) {
                    // The error text shares the divider's indent and its gold color.
                    Text(
                        text = state.errorMessage.orEmpty(),
                        modifier = Modifier.padding(start = dividerStart, top = 2.dp, bottom = 2.dp),
                        color = ComposeColors.instance.goldPale,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
