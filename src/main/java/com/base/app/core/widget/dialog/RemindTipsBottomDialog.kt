package com.base.app.core.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.model.entity.remind.RemindEntity
import com.custom.extensions.clicks
import com.custom.widget.R
import app.theme.ComposeColors
import common.ui.HsTitleBar

@Composable
fun remindItemUi(entity: RemindEntity) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = entity.title ?: "",
            fontSize = 14.sp,
            color = ComposeColors.tealMid,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
        )

        Text(
            text = entity.content ?: "",
            modifier = Modifier.padding(top = 8.dp),
            fontSize = 14.sp,
            color = ComposeColors.blueStone,
            lineHeight = 20.sp,
        )
    }
}

@Composable
fun remindTipsScreen(
    title: String,
    list: List<RemindEntity>,
    action: () -> Unit
) {
    // The outer column takes the full dialog height. The spacer and the panel split that height
    // between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Tapping the empty area above the sheet triggers the action as well
        Spacer(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clicks {
                    action()
                }
        )

        // The panel never renders shorter than the min_height dimension. Above that height, it
        // grows with its content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = dimensionResource(R.dimen.min_height))
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(ComposeColors.white)
                .navigationBarsPadding(),
        ) {
            HsTitleBar(
                title = title,
                backIcon = com.lib.app.core.R.mipmap.close_black,
                onLeadingClick = {
                    action()
                }
            )

            // weight(1f, false) lets the list shrink to its items but never exceed the space left
            // in the panel. For example, a few reminders give a short panel with the spacer taking
            // the rest. A long list stops at the available height and scrolls, leaving the spacer
            // at zero height.
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
                    .weight(1f, false)
                    .background(ComposeColors.white)
            ) {
                items(list) { entity ->
                    remindItemUi(entity)
                }
            }
        }
    }
}

class RemindTipsBottomDialog(context: Activity) : BaseComposeDialog(context) {

    /**
     * Both values are mutableStateOf, so assigning them makes BuildComposeDialogUI recompose with
     * the new values.
     */
    private var items: List<RemindEntity> by mutableStateOf(emptyList())
    private var title: String by mutableStateOf("")

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setWidth(): Int {
        return MATCH_PARENT
    }

    override fun setHeight(): Int {
        return fullHeight(0.6)
    }

    /**
     * A null list becomes empty. The state is assigned before showDialog, so the first composition
     * already has the items.
     */
    fun showItems(items: List<RemindEntity>?) {
        this.items = items?: emptyList()
        super.showDialog()
    }

    fun withTitle(title: String?): RemindTipsBottomDialog {
        // A null title becomes an empty string, because HsTitleBar takes a non-null String.
        this.title = title?: ""
        return this
    }

    @Composable
    override fun BuildComposeDialogUI() {

        // Passing dismiss as the action makes both the close icon and a tap above the panel close
        // the dialog.
        remindTipsScreen(title, items) {
            dismiss()
        }
    }
}
