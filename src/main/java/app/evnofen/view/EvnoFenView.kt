/*
 * Draws the 12306 account row from an EvnoFenState. Whether the name has text decides both the two
 * labels and the link text. The link appears only when the state allows operating the official
 * user, and tapping it forwards to EvnoFenClick.onLoginClick.
 */
package app.evnofen.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.evnofen.state.EvnoFenClick
import app.evnofen.state.EvnoFenState
import com.base.app.core.R
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils

/**
 * The 12306 account block: account name (or the login prompt), its note and the login/switch link,
 * as TranAccountView shows them.
 */
object EvnoFenView {
    @Composable
    fun Show(state: EvnoFenState, onClick: EvnoFenClick, modifier: Modifier = Modifier) {
        val hasAccount = StringUtils.hasText(state.accountName)
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes the labels take the space left over, which pushes the link to the
            // end of the row.
            Column(modifier = Modifier.weight(1f)) {
                // orEmpty only satisfies the non-null parameter, since this branch already
                // required text.
                Text(
                    text = if (hasAccount) state.accountName.orEmpty() else ResCompose.resString(R.string.Login12306Account),
                    fontSize = 14.sp
                )
                Text(
                    text = ResCompose.resString(if (hasAccount) R.string.Login12306AccountDesc_2 else R.string.Login12306AccountDesc_1),
                    fontSize = 12.sp,
                    color = Color.Gray
                )
            }
            // Without this permission no link is drawn, so the click handler can never be reached.
            if (state.canOperateOfficialUser) {
                // With type 3 the label is GoLogin even when an account exists. Both labels call
                // the same handler.
                Text(
                    text = ResCompose.resString(if (hasAccount && state.type != 3) R.string.SwitchAccount else R.string.GoLogin),
                    fontSize = 13.sp,
                    modifier = Modifier.clicks { onClick.onLoginClick() }
                )
            }
        }
    }
}
