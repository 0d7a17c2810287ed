/*
 * Renders a white rounded card for entering a cancellation reason, with a bold title, a character
 * count on the right, and a multi-line text field below. It holds no state: the caller owns reason
 * and charCount and must pass each onReasonChange value back as reason for edits to appear.
 */
package com.module.unit.melvelin.business.home.hotel.refund.ui.component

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

import com.base.app.core.R
import com.custom.compose.basic.HsTextField
import com.custom.util.ResCompose

import app.theme.ComposeColors

@Composable
fun RefundReasonInput(
    reason: String,
    charCount: String,
    onReasonChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the white fill gets the 8dp rounded corners, and padding
    // comes after so the fill also covers the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = ComposeColors.white)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f lets the title take all width the count leaves free, which pushes the
            // count to the row's right edge.
            Text(
                ResCompose.resString(R.string.CancelReason),
                modifier = Modifier.weight(1f),
                color = ComposeColors.purpleDark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // Shown exactly as passed, since nothing here derives it from reason, so the caller
            // must keep the two in step.
            Text(
                charCount, color = ComposeColors.blueDarkest, fontSize = 12.sp, textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // A fixed 100dp height with singleLine off gives a multi-line box whose text starts at the
        // top, and maxLength 100 is handed to HsTextField.
        HsTextField(
            value = reason,
            onValueChange = onReasonChange,
            placeholder = ResCompose.resString(R.string.PleaseFillTheReason),
            modifier = Modifier.fillMaxWidth().height(100.dp),
            singleLine = false,
            maxLength = 100,
            verticalAlignment = Alignment.Top,
        )
    }
}
