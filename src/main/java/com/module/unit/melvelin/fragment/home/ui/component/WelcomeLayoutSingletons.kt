package com.module.unit.melvelin.fragment.home.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.other.ToDoEntity
import com.custom.util.ResCompose

import app.theme.ComposeColors

object WelcomeLayoutSingletons {
  val composableLambda: @Composable (Int, ToDoEntity) -> Unit = { index, toDo -> toDoItem(index, toDo) }

  @Composable
  fun toDoItem(index: Int, toDo: ToDoEntity) {
    Row(
      modifier = Modifier.fillMaxSize(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
    ) {
      // The weight gives this column all width left after the badge is measured, so long titles
      // get ellipsized instead of pushing the badge out. The 38.dp minimum equals the two texts'
      // minimums, 20 + 18.
      Column(
        modifier = Modifier
          .weight(1f)
          .defaultMinSize(minHeight = 38.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
      ) {
        // A null title renders as empty text, and the 20.dp minimum keeps the row height
        // unchanged.
        Text(
          text = toDo.title ?: "",
          modifier = Modifier.defaultMinSize(minHeight = 20.dp),
          color = ComposeColors.tealSoft,
          fontSize = 14.sp,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
        Text(
          text = toDo.createTime ?: "",
          modifier = Modifier
            .defaultMinSize(minHeight = 18.dp)
            .padding(top = 2.dp),
          color = ComposeColors.blueDarkest,
          maxLines = 1,
          fontSize = 12.sp,
        )
      }
      // Background and border share the same 4.dp corner shape so the outline follows the fill.
      Box(
        modifier = Modifier
          .defaultMinSize(minWidth = 56.dp, minHeight = 28.dp)
          .background(
            color = ComposeColors.yellowPale,
            shape = RoundedCornerShape(4.dp)
          )
          .border(
            width = 0.5.dp,
            color = ComposeColors.goldPale,
            shape = RoundedCornerShape(4.dp)
          ),
        contentAlignment = Alignment.Center
      ) {
        Text(
          text = ResCompose.resString(resId = R.string.GoApprovals),
          modifier = Modifier.padding(horizontal = 8.dp),
          color = ComposeColors.goldPale,
          fontSize = 12.sp,
          fontWeight = FontWeight.Bold,
        )
      }
    }
  }
}
