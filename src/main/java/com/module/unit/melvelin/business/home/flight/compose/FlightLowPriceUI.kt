/*
 * Renders a low-price flight recommendation as Compose UI: a white rounded panel with a title row,
 * a "see" link and a list of flight rows, followed by a bold caption below the panel.
 * FlightLowPriceUI builds the panel and hands each item, the currency symbol and a per-row flag to
 * FlightLowPriceItemUI. That function draws a trip-type badge, the route, the time, an optional
 * day tag and an optional price column. Only the last row gets the flag set, so the price appears
 * once, at the bottom of the list. The title's icon opens a warning dialog with the caller's
 * content text, and taps on the link go to the caller's onClick.
 */
package com.module.unit.melvelin.business.home.flight.compose

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import app.alert.AlertContentConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertWarnComposeDialog

import com.base.app.core.R.string
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextIconConfig
import com.custom.compose.basic.TextEnhanceConfig
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.UiUtils
import com.lib.app.core.R.mipmap

import app.theme.ComposeColors

/**
 * 特价推荐组件
 */
/**
 * 特价推荐容器
 * - 接收标题、查看更多点击事件、机票列表、提示文案、币种符号
 * - 展示标题栏与机票项列表，底部提示已选文本
 */
@Composable
fun FlightLowPriceUI(
    title: String = ResCompose.resString(string.LowPriceFlightRecommendation),
    onClick: () -> Unit = {},
    flightItems: List<FlightLowPriceItem>,
    content: String = "",
    currency: String = "￥"
) {
    // The context is read during composition so the icon's click lambda can check it later. If the
    // host is not a FragmentActivity, tapping the icon does nothing.
    val context: Context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // 标题栏与机票列表
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ComposeColors.white,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(12.dp)
        ) {
            // The title row is kept at least 24dp high, matching the title's own enhance
            // minHeight, so the row height stays the same whether or not the text wraps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .sizeIn(minHeight = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title all the width the link row leaves over, so a long
                // title shrinks or wraps instead of pushing the link out of the row.
                HsTextWith(
                    text = title,
                    modifier = Modifier.weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    enhance = TextEnhanceConfig(
                        minHeight = 24.dp,
                    ),
                    icon = TextIconConfig(
                        iconRes = mipmap.warn_orange_type_2,
                        iconClick = {
                            if (context is FragmentActivity) {

                                // The dialog title comes from UiUtils.getString because this runs
                                // inside a click lambda, not in composition. The body is the
                                // content parameter shown start-aligned, and show() is called even
                                // when content is the empty default.
                                HsAlertWarnComposeDialog(
                                    context,
                                    content = AlertContentConfig(
                                        title = UiUtils.getString(string.LowPriceFlightRecommendation),
                                        builderContent = content,
                                        textAlign = TextAlign.Start
                                    ),
                                    btn = AlertSingleBtnConfig(
                                        btnId = string.IGotIt,
                                        btnColor = ComposeColors.goldPale,
                                    ),
                                ).show()
                            }
                        }
                    )
                )
                // The label and arrow share one click target, so a tap on either reaches onClick
                // through the clicks extension with a 500 ms threshold.
                Row(
                    modifier = Modifier
                        .clicks(thresholdMs = 500L, onClick = onClick),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // maxWidth of 100dp caps the label, so a long translated string cannot take
                    // width from the weighted title.
                    Text(
                        modifier = Modifier
                            .sizeIn(maxWidth = 100.dp),
                        text = ResCompose.resString(string.See),
                        color = ComposeColors.purpleDark,
                        fontSize = 12.sp
                    )
                    // Rotating the downward arrow by 270 degrees makes it point right, toward the
                    // linked page. It has no content description because the text beside it
                    // already labels the action.
                    Icon(
                        modifier = Modifier
                            .size(12.dp)
                            .rotate(270f),
                        tint = ComposeColors.purpleDark,
                        painter = painterResource(com.custom.widget.R.mipmap.arrow_down_type_3),
                        contentDescription = null
                    )
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // With three items, indices 0, 1 and 2 are compared against size - 1 = 2, so only
                // the third row gets showTax. An empty list draws no rows, but the title and
                // spacing still show.
                flightItems.forEachIndexed { index, item ->
                    // 仅最后一项展示价格
                    FlightLowPriceItemUI(
                        item = item,
                        currency = currency,
                        showTax = index == flightItems.size - 1
                    )
                }
            }

        }
        // The 16dp gap and the caption sit outside the white panel, on whatever background the
        // caller provides.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier
                .defaultMinSize(minHeight = 24.dp),
            text = ResCompose.resString(string.SelectedFlight_1),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = ComposeColors.greenDeep,
        )
    }
}
/**
 * 机票行
 * - 接收机票数据、价格样式等
 * - 展示时间/行程/价格等信息
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlightLowPriceItemUI(
    item: FlightLowPriceItem,
    currency: String = "￥",
    showTax: Boolean = false
) {
    // The row has three parts: a fixed-width badge, a weighted flow area, and a price column that
    // exists only when showTax is true.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The badge wraps the trip type in a white rounded box with a 0.5dp light border. Its
        // width follows the text, and the 16dp minimum height keeps short text from making it
        // thinner.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = 16.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(4.dp),
                )
                .border(
                    width = 0.5.dp,
                    color = ComposeColors.purpleLight,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 4.dp, vertical = 1.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = item.tripType,
                fontSize = 10.sp,
                color = ComposeColors.blueStone
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        // weight(1f) lets the flow area fill the width between the badge and the price column.
        // When route and time do not fit on one line, the time group moves to the next line with a
        // 4dp vertical gap. Bottom alignment lines up their baselines when they share a line.
        FlowRow(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            itemVerticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = item.route,
                fontSize = 14.sp,
                color = ComposeColors.blueStone,
                fontWeight = FontWeight.Bold
            )
            // Time and day tag are wrapped in one Row so FlowRow moves them as a unit and never
            // separates the tag from its time.
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = item.time,
                    fontSize = 14.sp,
                    color = ComposeColors.blueStone,
                    fontWeight = FontWeight.Bold
                )
                // An empty dayTag skips both the spacer and the text, so the time ends flush with
                // no extra 4dp gap.
                if (item.dayTag.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(4.dp))
                    // The negative 6dp offset raises the tag like a superscript. An offset only
                    // moves the drawing, so the row's measured height does not change.
                    Text(
                        modifier = Modifier
                            .offset(y = -(6.dp)),
                        text = item.dayTag,
                        fontSize = 12.sp,
                        color = ComposeColors.yellowMuted
                    )
                }
            }
        }

        // When showTax is false, the column is not composed at all and the flow area takes the
        // full width after the badge.
        if (showTax) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The 10sp currency symbol and 20sp price are bottom-aligned, so the small symbol
                // sits at the foot of the large number.
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    HsTextWith(
                        text = currency,
                        fontSize = 10.sp,
                        color = ComposeColors.goldPale,
                        fontWeight = FontWeight(600)
                    )
                    HsTextWith(
                        text = item.price,
                        fontSize = 20.sp,
                        color = ComposeColors.goldPale,
                        fontWeight = FontWeight(600)
                    )
                }
                // For example, a taxPrice of "50" displays as "(税50)". An empty taxPrice leaves
                // only the price line, right-aligned by the column.
                if (item.taxPrice.isNotEmpty()) {
                    HsTextWith(
                        text = "(税${item.taxPrice})",
                        fontSize = 12.sp,
                        color = ComposeColors.goldPale,
                        fontWeight = FontWeight(500)
                    )
                }
            }
        }
    }
}
