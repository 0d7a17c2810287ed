/*
 * Shows a white, rounded card with a bold cancel-reason title, a caller-supplied character-count
 * label on the right, and a multiline text field below. It keeps no state of its own. The caller
 * owns the reason text and must pass each change from onReasonChange back in as reason. The caller
 * must also compute charCount itself.
 */
package com.module.person.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ComposeColors

import com.base.app.core.R
import com.custom.compose.basic.HsTextField
import com.custom.util.ResCompose

/**
 * 退款原因输入框组件
 *
 * @param reason 输入的退款原因文本
 * @param charCount 当前字符数统计显示文本
 * @param onReasonChange 文本改变回调
 */
@Composable
fun RefundReasonInput(
    reason: String,
    charCount: String,
    onReasonChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so any size or padding it adds sits outside the
    // card. The clip comes before background so that the white fill gets rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ComposeColors.white)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题 + 字符数
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width left after the unweighted count label is
            // measured. This pushes the count to the right end, and a long title is squeezed
            // instead of the count.
            Text(
                text = ResCompose.resString(R.string.CancelReason),
                modifier = Modifier.weight(1f),
                color = ComposeColors.purpleDark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            // charCount is shown exactly as passed. Nothing here derives it from reason, so both
            // must be updated together.
            Text(
                text = charCount,
                color = ComposeColors.blueDarkest,
                fontSize = 12.sp,
                textAlign = TextAlign.End
            )
        }

        // Below this gap, the text field is a fixed 100dp tall, multiline and top-aligned, with no
        // clear button and a maxLength of 100. Its value and change callback are wired straight to
        // reason and onReasonChange.
        Spacer(modifier = Modifier.height(12.dp))

        // 输入框区域
        HsTextField(
            value = reason,
            onValueChange = onReasonChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            singleLine = false,
            placeholder = ResCompose.resString(R.string.PleaseFillTheReason),
            showClearButton = false,
            maxLength = 100,
            verticalAlignment = Alignment.Top
        )
    }
}
