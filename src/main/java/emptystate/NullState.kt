/*
 * Draws a full-screen empty-state layout in a centred column: an icon, a bold title, an optional
 * subtitle and an optional button. The type number picks the icon and default title through
 * getNullConfig. A title supplied by the caller replaces that default. Weighted spacers share the
 * column's spare height, so the block sits above centre. The button appears only when onClick is
 * passed; buttonText alone shows nothing.
 */
package emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.custom.widget.R

@Composable
fun NullState(
    type: Int = 0,
    title: String? = null,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    buttonText: String? = null,
    compact: Boolean = false,
    modifier: Modifier = Modifier
) {

    val config = getNullConfig(type)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top spacer takes weight 4. With the button the spare height splits 4:4:6; without it
        // the split is 4:6, so the content starts after 40% of the spare height.
        Spacer(Modifier.weight(4f))
        Image(
            painter = painterResource(config.iconRes),
            contentDescription = null,
            modifier = Modifier
                .width(230.dp)
                .height(141.dp)
        )
        // Only a null title falls back to the type's default, so an empty string shows a blank
        // line. The compact flag removes only the 12dp gap above the title.
        Text(
            modifier = Modifier.padding(top = if (compact) 0.dp else 12.dp),
            text = title ?: config.title,
            color = Color(0xFF342526),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        // Null and empty subtitles are both skipped. The check also smart-casts subtitle to String
        // for the Text call below.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = subtitle,
                color = Color(0xFF8B8384),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

        }
        if (onClick != null) {
            // This middle spacer exists only with the button, so removing the button shifts the
            // whole block's position.
            Spacer(Modifier.weight(4f))
            Button(
                modifier = Modifier
                    .padding(horizontal = 64.dp)
                    .fillMaxWidth()
                    .height(46.dp),
                onClick = onClick,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    Color(0xFFF0182A),
                    Color.White
                )
            ) {
                // The label falls back to the Retry string only when buttonText is null.
                Text(buttonText ?: stringResource(R.string.Retry))
            }
        }
        Spacer(Modifier.weight(6f))
    }
}

// Icon and default title per empty-state type; unknown types fall back to the no-data state.
@Composable
private fun getNullConfig(type: Int): NullConfig {
    // Codes -2 and -1 cover the no-network and load-failure cases. Type 0, the default in
    // NullState, builds the same entry as the else branch.
    return when (type) {
        -2 -> NullConfig(R.mipmap.null_net, stringResource(R.string.NoNet))
        -1 -> NullConfig(
            R.mipmap.null_failure,
            stringResource(R.string.TheLoadingFailedTryAgain),
        )

        0 -> NullConfig(R.mipmap.null_data, stringResource(R.string.NoDataContent))
        1 -> NullConfig(R.mipmap.null_order, stringResource(R.string.NoOrder))
        2 -> NullConfig(
            R.mipmap.null_search,
            stringResource(R.string.NoDataBySearch),
        )
        3 -> NullConfig(R.mipmap.null_message, stringResource(R.string.NoNews))
        else -> NullConfig(R.mipmap.null_data, stringResource(R.string.NoDataContent))
    }
}
