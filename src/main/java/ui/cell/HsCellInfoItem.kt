/*
 * Renders one labelled information row from a CellInfoState in one of two layouts. The compact
 * layout stacks the title above a line holding the value and buttons. The other layout puts a
 * fixed-width title beside the value on one row. Both layouts add an optional copy control when
 * state.copyable is set and a details arrow when state.clickable is set. The compact flag passed
 * to the row also sets the size and padding of both buttons, so they match the layout.
 */
package ui.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.widget.R

import app.theme.ComposeColors

/**
 * The copy and details captions are resolved through ResCompose.str on each call unless the caller
 * passes them. labelWidth only affects the non-compact layout, and showDivider only affects the
 * compact one. The whole row invokes onClick only when state.clickable is true; otherwise the
 * default no-op is never reached.
 */
@Composable
fun CellInfoItem(
    state: CellInfoState,
    onClick: () -> Unit = {},
    onCopy: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    labelWidth: Dp = 81.dp,
    compact: Boolean = false,
    showDivider: Boolean = false,
    detailsText: String = ResCompose.str(R.string.Details),
    copyText: String = ResCompose.str(R.string.Copy_1),
) {
    // The outer Column carries the click handler, so the title, value and arrow all form one tap
    // target. Top padding is 0 because the title adds its own 8dp above itself.
    if(compact){
        Column(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 69.dp)
                .clicks(enabled = state.clickable, onClick = onClick)
                .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // A null title renders as empty text, but the 20dp minimum height still reserves its
            // line, so stacked rows keep the same rhythm.
            Text(
                text = state.title ?: "",
                color = ComposeColors.blueDarkest,
                fontSize = 14.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .defaultMinSize(minHeight = 20.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
            )
            // The value takes weight 1f, so the buttons keep their natural width at the end. A
            // long single-line value is ellipsized instead of pushing the buttons off screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp, bottom = 6.dp)
                    .defaultMinSize(minHeight = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 值部分
                Text(
                    text = ResCompose.stringOrDefault(state.value, "--"),
                    color = ComposeColors.blueStone,
                    fontSize = 14.sp,
                    fontWeight = if (state.bold) FontWeight.Medium else FontWeight.Normal,
                    maxLines = if (state.singleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .weight(1f)
                        .defaultMinSize(minHeight = 20.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                )

                // 复制按钮
                if (state.copyable) {
                    // compact is always true in this branch, so the button uses the 20dp height
                    // that matches the value line.
                    CopyButton(
                        compact = compact,
                        onCopy = onCopy,
                        state = state,
                        copyText = copyText
                    )
                }

                // 箭头按钮
                if (state.clickable) {
                    // The arrow has no click handler of its own. Taps on it reach the onClick
                    // attached to the outer Column.
                    ArrowButton(
                        compact = compact,
                        state = state,
                        detailsText = detailsText,
                    )
                }
            }
            // The divider is drawn below the padded content, inside the clickable area. The
            // non-compact layout never draws one.
            if (showDivider) {
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = ComposeColors.purpleDeep,
                )
            }
        }
    }else{
        // End padding is 0 because each button brings its own 12dp end padding. With no buttons,
        // the value runs to the row's edge.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clicks(enabled = state.clickable, onClick = onClick)
                .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Top alignment keeps the title level with the first line of a multi-line value. The
            // outer row centers the buttons against the whole block. With the default 81dp
            // labelWidth, 5dp is end padding, so the title text gets 76dp.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // 标题部分
                Text(
                    text = state.title ?: "",
                    color = ComposeColors.blueDarkest,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .width(labelWidth)
                        .padding(end = 5.dp)
                        .defaultMinSize(minHeight = 20.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                )

                // 值部分
                Text(
                    text = ResCompose.stringOrDefault(state.value, "--"),
                    color = ComposeColors.blueStone,
                    fontSize = 14.sp,
                    fontWeight = if (state.bold) FontWeight.Medium else FontWeight.Normal,
                    maxLines = if (state.singleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .weight(1f)
                        .defaultMinSize(minHeight = 20.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                )
            }

            // 复制按钮
            if (state.copyable) {
                // The non-compact button is 36dp tall: 8dp top and 8dp bottom padding leave 20dp
                // for its content.
                CopyButton(
                    compact = compact,
                    onCopy = onCopy,
                    state = state,
                    copyText = copyText
                )
            }

            // 箭头按钮
            if (state.clickable) {
                // As in the compact branch, tapping the arrow triggers the outer Row's onClick.
                ArrowButton(
                    compact = compact,
                    state = state,
                    detailsText = detailsText,
                )
            }
        }
    }
}

/**
 * Display-only marker for a clickable row. Height is applied before padding, so the non-compact
 * 36dp minus 8dp top and bottom gives the same 20dp content height as the compact version.
 */
@Composable
fun ArrowButton(
    compact: Boolean,
    state: CellInfoState,
    detailsText: String,
) {
    val modifier = if (compact) {
        Modifier
            .height(20.dp)
            .padding(start = 12.dp)
    } else {
        Modifier
            .height(36.dp)
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When detailsHidden is true, only the 12dp arrow icon remains.
        if (!state.detailsHidden) {
            Text(
                text = detailsText,
                color = ComposeColors.blueDarkest,
                fontSize = 12.sp,
            )
        }
        Image(
            painter = painterResource(R.mipmap.right_hs_type_1),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }
}

/**
 * Unlike ArrowButton, this control handles its own taps. In the compact layout it adds 12dp end
 * padding so it does not touch a following arrow.
 */
@Composable
fun CopyButton(
    compact: Boolean,
    onCopy: (String) -> Unit,
    state: CellInfoState,
    copyText: String
) {
    val modifier = if (compact) {
        Modifier
            .height(20.dp)
            .padding(start = 12.dp, end = 12.dp)
    } else {
        Modifier
            .height(36.dp)
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
    }
    // A null value is passed to onCopy as an empty string, so the callback always receives a
    // non-null String.
    Row(
        modifier = modifier
            .clicks { onCopy(state.value ?: "") },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 4dp end padding sits inside the 16dp size, so the icon draws at 12dp with a gap
        // before the caption.
        Image(
            painter = painterResource(R.mipmap.copy_hs),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .padding(end = 4.dp)
        )
        // Kept to one line so a long caption cannot increase the button's fixed height.
        Text(
            text = copyText,
            color = ComposeColors.redPale,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
