/*
 * Draws one row of a lxd transaction list in Compose. The left column shows an icon with the time,
 * then an optional business description and order number. The right column shows an optional
 * operation label, the signed amount and the balance. All content comes straight from the fields
 * of the given item. The only state is a remembered interaction source, and a tap on any part of
 * the row calls onClick.
 */
package com.module.unit.melvelin.business.mine.lxd.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.model.entity.order.LxdResult
import com.custom.util.ResCompose
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.R

/**
 * 旅行豆流水列表项
 */
@Composable
fun LxdItemUI(
    item: LxdResult.ItemsEntity,
    onClick: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition. Because it is passed with
    // indication = null, a tap calls onClick but shows no ripple or pressed highlight.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The padding is applied after clickable and background, so the 20dp side margins are white
    // and also respond to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(
                indication = null,
                interactionSource = interactionSource
            ) { onClick() }
            .padding(horizontal = 20.dp)
    ) {
        // The vertical padding sits inside the outer column, so it adds to the row's height above
        // the divider.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f), the left column gets whatever width the right column leaves. Long
            // descriptions therefore wrap here instead of pushing the amount off the row.
            Column(modifier = Modifier.weight(1f)) {
                // 操作时间
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tint Unspecified draws the drawable in its own colors. item.imageType is
                    // used directly as a drawable resource id.
                    Icon(
                        painter = painterResource(item.imageType),
                        tint = androidx.compose.ui.graphics.Color.Unspecified,
                        modifier = Modifier.size(14.dp),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = item.createTime,
                        fontSize = 12.sp,
                        color = Color.Black
                    )
                }
                // 业务类型
                if (item.busiTypeDesc.isNotEmpty()) {
                    // Each optional line is left out when its text is empty, so the column shrinks
                    // and leaves no blank gap.
                    Text(
                        text = item.busiTypeDesc,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
                // 订单号
                if (item.busiOrderNo.isNotEmpty() && item.orderBusinessType != -1) {
                    // The order number needs both a non-empty value and an orderBusinessType other
                    // than -1. If either check fails, the line is hidden.
                    Text(
                        text = item.busiOrderNo,
                        fontSize = 10.sp,
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(R.color.gray_0)
                    )
                }
            }
            // The right column aligns its lines to the end edge. Its last line shows the balance
            // without a sign, labelled through subColon with the Surplus string.
            Column(horizontalAlignment = Alignment.End) {
                // 操作类型
                if (item.operaTypeDesc.isNotEmpty()) {
                    Text(
                        text = item.operaTypeDesc,
                        fontSize = 10.sp,
                        color = colorResource(R.color.gray_0),
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                }

                // isPosiAndNegaSign sets both the sign and the colour. True gives "+" in red_0,
                // and false gives "-" in text_2. The sign is put in front of the formatted
                // newLxdCnt before CountFormat_x is applied. With the preview's false and 50.0,
                // the text is "-" followed by the formatted 50.0.
                val sign = if (item.isPosiAndNegaSign) "+" else "-"
                // 旅行豆数量
                val lxbText =
                    ResCompose.strX(
                        com.base.app.core.R.string.CountFormat_x,
                        sign + StrUtil.doubleToStr(item.newLxdCnt)
                    )
                // This uses the same flag as the sign, so the colour and the sign always agree.
                val lxbTextColor = if (item.isPosiAndNegaSign)
                    colorResource(R.color.red_0)
                else
                    colorResource(R.color.text_2)
                Text(
                    text = lxbText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = lxbTextColor
                )
                // 旅行豆余额
                Text(
                    text = ResUtils.subColon(
                        com.base.app.core.R.string.Surplus,
                        ResCompose.strX(
                            com.base.app.core.R.string.CountFormat_x,
                            StrUtil.doubleToStr(item.newLxdBalance)
                        )
                    ),
                    fontSize = 10.sp,
                    color = colorResource(R.color.gray_0),
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
        // The divider sits inside the padded outer column, so it is inset 20dp on both sides.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = colorResource(R.color.color_line)
        )
    }
}

@Preview
@Composable
fun PreviewLxdItemUI() {
    // The sample uses isPosiAndNegaSign = false, so the preview shows the minus sign and text_2
    // colour. All optional lines are non-empty. orderBusinessType is never set here, so the order
    // number shows only if its default is not -1.
    val entity = LxdResult.ItemsEntity().apply {
        createTime = "2026-04-01 10:20"
        busiTypeDesc = "高铁出行抵扣"
        busiOrderNo = "TRAIN20260401001"
        operaTypeDesc = "旅行豆消费"
        newLxdCnt = 50.0
        isPosiAndNegaSign = false
        newLxdBalance = 1838.88
    }
    // The empty onClick means taps in the preview do nothing.
    LxdItemUI(item = entity, onClick = {})
}
