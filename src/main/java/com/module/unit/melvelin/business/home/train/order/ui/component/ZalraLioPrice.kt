/*
 * Draws the price card of a train order screen in Compose. ZalraLioPrice reads everything from one
 * ZalraLioPriceUiState and keeps no state of its own. It builds a single price formatter and hands
 * it to PriceInfoBlock, which shows the total, an optional company/personal split, an optional
 * unissued amount and an optional lxd reward line. The card then adds a price-details link, a pay
 * button only when paying is allowed, a booking-instructions row and an optional reminder row.
 * Every tap is passed back through the caller's callbacks, and each clickable area sets
 * thresholdMs = 500L on the clicks modifier.
 */
package com.module.unit.melvelin.business.home.train.order.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import app.theme.ComposeColors
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.train.price.ZalraLioChargeInfoEntity
import com.base.app.core.util.TravelUtils
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextIconConfig
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR
import zalralio.ui.ZalraLioPriceUiState

/**
 * Shows the localized pay-now label and calls onPay on tap; the 12 dp top padding sets it lower
 * than the top of the price column beside it.
 */
@Composable
private fun PayButton(
    onPay: () -> Unit
) {
    HsButton(
        text = ResCompose.resString(R.string.PayNow),
        onClick = onPay,
        modifier = Modifier.padding(top = 12.dp),
        style = TextStylePresets.boldWhiteStyle(
            height = 38.dp,
            fontSize = 14.sp
        ),
    )
}

/**
 * Link that sends state.chargeInfo to the caller when tapped; because the parameter type is
 * nullable, a null chargeInfo is passed on as is.
 */
@Composable
private fun PriceDetailsButton(
    state: ZalraLioPriceUiState,
    onClick: (ZalraLioChargeInfoEntity?) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .defaultMinSize(minHeight = 24.dp)
            .clicks(
                thresholdMs = 500L,
            ) {
                onClick(state.chargeInfo)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 文字
        Text(
            text = ResCompose.resString(R.string.PriceDetails),
            color = ComposeColors.instance.blueDarkest,
            fontSize = 12.sp
        )

        // 图标
        Image(
            painter = painterResource(id = WidgetR.mipmap.right_hs_type_1),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }
}

/**
 * Stacks up to four lines of price text; all amounts go through the injected formatPrice, so the
 * same layout serves both runtime and preview formatting.
 */
@Composable
private fun PriceInfoBlock(
    state: ZalraLioPriceUiState,
    formatPrice: (Double) -> String,
    onLxdInfoClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {

        /** 行1：合计金额 */
        Row(verticalAlignment = Alignment.Bottom) {

            Text(
                text = ResCompose.resString(R.string.TotalAmount),
                modifier = Modifier.padding(end = 8.dp),
                color = ComposeColors.instance.blueStone,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            Text(
                text = formatPrice(state.totalPrice),
                color = ComposeColors.instance.yellowPale,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }

        /** 行2：公司与个人支付 */
        if (state.isExceedStandardPay) {

            // Both amounts are formatted before the sentence is built, so the exact substrings can
            // be searched for inside the localized result.
            val company = formatPrice(state.companyPayPrice)
            val exceed = formatPrice(state.exceedStandardPayPrice)

            // The resource takes the company amount and the personal (exceed) amount as its two
            // arguments, in that order.
            val text = ResCompose.formatResWithStrings(
                R.string.CompanyAndPersonalPayment_1_x_x,
                company,
                exceed
            )

            val annotated = buildAnnotatedString {

                val companyIndex = text.indexOf(company)
                // search after the company amount so equal amounts do not overlap
                val exceedIndex = text.indexOf(exceed, companyIndex + company.length)

                // Highlighting needs both amounts to be found and the exceed amount to come after
                // the company amount. If a translation puts the personal amount first, the search
                // starting after the company amount misses it and the else branch shows the plain
                // sentence.
                if (companyIndex != -1 && exceedIndex != -1) {

                    // 前缀
                    append(text.substring(0, companyIndex))

                    // company 高亮
                    pushStyle(
                        SpanStyle(
                            color = ComposeColors.instance.yellowPale
                        )
                    )
                    append(company)
                    // pop ends the highlight, so the text between the amounts goes back to the
                    // outer Text colour.
                    pop()

                    // 中间
                    append(text.substring(companyIndex + company.length, exceedIndex))

                    // exceed 高亮
                    pushStyle(
                        SpanStyle(
                            color = ComposeColors.instance.yellowPale
                        )
                    )
                    append(exceed)
                    pop()

                    // 后缀
                    append(text.substring(exceedIndex + exceed.length))

                } else {
                    // Fallback: the whole sentence without highlights, still readable when the
                    // amounts cannot be located.
                    append(text)
                }
            }

            // The blueStone colour here applies only to unstyled parts; the pushed SpanStyle
            // colours take precedence over it for the two amounts.
            Text(
                text = annotated,
                modifier = Modifier.padding(top = 4.dp),
                color = ComposeColors.instance.blueStone,
                fontSize = 12.sp
            )
        }

        /** 行3：未出票金额 */
        if (state.unIssuedPrice > 0) {
            // The amount is negated before formatting, so an unIssuedPrice of 50.0 is passed as
            // formatPrice(-50.0) and shown as a deduction. The line appears only for strictly
            // positive values.
            Text(
                text = "(${ResCompose.resString(R.string.UnissuedTicketAmount)}:${formatPrice(-state.unIssuedPrice)})",
                modifier = Modifier.padding(top = 4.dp),
                color = ComposeColors.instance.yellowPale,
                fontSize = 12.sp
            )
        }

        /** 行4：lxd 说明 */
        if (!state.lxdRewardDesc.isNullOrEmpty()) {
            // Modifier order matters here: the 6 dp top padding sits outside the gradient and the
            // click area, and the inner padding comes after clicks, so the padded edges around the
            // icon and text stay tappable.
            Row(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                ComposeColors.instance.gradientStart,
                                ComposeColors.instance.whiteTransparent,
                            )
                        ),
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            bottomStart = 12.dp
                        )
                    )
                    .clicks(
                        thresholdMs = 500L,
                    ) {
                        // Tapping the row and tapping the warning icon in HsTextWith both call the
                        // same onLxdInfoClick.
                        onLxdInfoClick()
                    }
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painter = painterResource(id = R.mipmap.lxd),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )

                // The icon uses Color.Unspecified as its tint, so its own colours are kept.
                HsTextWith(
                    text = state.lxdRewardDesc,
                    color = ComposeColors.instance.redPale,
                    fontSize = 12.sp,
                    icon = TextIconConfig(
                        iconRes = LibR.mipmap.warn_orange_type_2,
                        iconSize = 14.dp,
                        iconPadding = 4.dp,
                        iconTint = Color.Unspecified,
                        iconClick = onLxdInfoClick
                    )
                )
            }
        }
    }
}

/**
 * Entry point for the price card. All callbacks default to no-ops, so a caller can wire only the
 * actions it needs. modifier is applied first, before the card's own width, spacing and
 * background.
 */
@Composable
fun ZalraLioPrice(
    state: ZalraLioPriceUiState,
    onPriceDetailClick: (ZalraLioChargeInfoEntity?) -> Unit = {},
    onLxdInfoClick: () -> Unit = {},
    onPayClick: () -> Unit = {},
    onOrderBookClick: () -> Unit = {},
    onRemindClick: (List<*>) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Early return before anything is composed: a hidden card draws nothing and takes no space.
    if (!state.isVisible) return

    /** 获取编辑模式 */
    val isPreview = LocalInspectionMode.current

    // In preview (inspection mode) TravelUtils is skipped, and the amount is formatted with
    // StringUtils behind a fixed currency prefix. Otherwise TravelUtils.formatPrice produces the
    // text.
    val formatPrice: (Double) -> String = { value ->
        if (isPreview.not()) {
            TravelUtils.formatPrice(value)
        } else {
            "\uffe5" + StringUtils.formatMoney(value)
        }
    }

    // The top padding comes before the white rounded background, so the 8 dp gap above the card
    // keeps the parent's colour.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(
                color = ComposeColors.instance.white,
                shape = RoundedCornerShape(8.dp)
            )
    ) {

        /** 价格详情 */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // When payment is possible, the price column and details link take the remaining width
            // and the pay button sits on the right. Otherwise the details link sits to the right
            // of the price block.
            if (state.isPay) {
                // 价格 + 按钮
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp)
                ) {
                    // 价格
                    PriceInfoBlock(
                        state = state,
                        formatPrice = formatPrice,
                        onLxdInfoClick = onLxdInfoClick,
                    )

                    // 费用详情按钮
                    PriceDetailsButton(
                        state = state,
                        onClick = onPriceDetailClick
                    )
                }

                // 支付按钮
                PayButton(onPayClick)
            } else {
                // Without a pay button, the price block is centred vertically against the details
                // link in a Box with weight 1f.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                ) {
                    // 价格
                    Box(modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                    ) {
                        // Same PriceInfoBlock call as in the pay branch, passed positionally.
                        PriceInfoBlock(state, formatPrice, onLxdInfoClick)
                    }

                    // 费用详情按钮
                    PriceDetailsButton(
                        state = state,
                        onClick = onPriceDetailClick
                    )
                }
            }
        }

        /** 预订说明 */
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 12.dp),
            thickness = 0.5.dp,
            color = ComposeColors.instance.peachPale
        )
        // The whole row, at least 44 dp high, is the tap target for booking instructions; the
        // horizontal padding is applied after clicks, so the edges are tappable too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 44.dp)
                .clicks(
                    thresholdMs = 500L,
                ) {
                    onOrderBookClick()
                }
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 文字
            Text(
                text = ResCompose.resString(R.string.BookingInstructionsAndInstructionsForReturning),
                modifier = Modifier.weight(1f),
                color = ComposeColors.instance.blueStone,
                fontSize = 14.sp
            )

            // 按钮
            Text(
                text = ResCompose.resString(R.string.Details),
                color = ComposeColors.instance.blueStone,
                fontSize = 12.sp
            )

            // 图标
            Image(
                painter = painterResource(id = WidgetR.mipmap.right_hs_type_1),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }

        /** 提醒信息 */
        if (!state.remindItemStr.isNullOrEmpty()) {
            // Unlike the divider above the booking row, this one has no horizontal padding and
            // runs the full width of the card.
            HorizontalDivider(
                thickness = 0.5.dp,
                color = ComposeColors.instance.peachPale
            )
            // Shown only when remindItemStr is non-empty; the text is limited to two lines with an
            // ellipsis, and the horizontal padding is inside the click area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .clicks(
                        thresholdMs = 500L,
                    ) {
                        // Whether the row shows depends on remindItemStr, while the click passes
                        // reminds. The two values are not checked against each other.
                        onRemindClick(state.reminds)
                    }
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 文字
                Text(
                    text = state.remindItemStr,
                    modifier = Modifier.weight(1f),
                    color = ComposeColors.instance.blueStone,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // 图标
                Image(
                    painter = painterResource(id = WidgetR.mipmap.right_hs_type_1),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
            }
        }
    }
}
