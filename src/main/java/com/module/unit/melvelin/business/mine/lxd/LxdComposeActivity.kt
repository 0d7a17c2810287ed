package com.module.unit.melvelin.business.mine.lxd

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.custom.util.ResCompose
import com.custom.util.StrUtil

/**
 * Header with the current count and a date selector; onClick runs when the date row is tapped.
 */
@Composable
private fun HeaderUI(
    count: String,
    date: String,
    onClick: (() -> Unit)
) {
    // The date row sits outside the white block, on whatever background the parent draws.
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(20.dp)
        ) {
            Text(
                text = stringResource(R.string.CurrentLxd),
                color = Color.Black,
                fontSize = 14.sp
            )
            // The count arrives already as a string and is only put into the CountFormat_x
            // template.
            Text(
                text = ResCompose.strX(R.string.CountFormat_x, count),
                color = colorResource(com.custom.widget.R.color.red_0),
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // Modifier order matters: the first 12dp padding is an outer margin outside the touch
        // target, while the inner padding sits inside the rounded white background and stays
        // clickable.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .clickable { onClick() }
                .background(
                    color = colorResource(com.custom.widget.R.color.white),
                    shape = RoundedCornerShape(15.dp)
                )
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The label and the date are joined with a full-width colon.
            Text(
                text = StrUtil.appendTo(ResCompose.str(R.string.Date), "：", date),
                color = colorResource(com.custom.widget.R.color.text_2),
                fontSize = 12.sp
            )
            // Decorative arrow; the null content description keeps it out of accessibility output.
            Image(
                painter = painterResource(com.lib.app.core.R.mipmap.arrow_bottom_center),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
