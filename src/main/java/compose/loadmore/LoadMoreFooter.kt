/*
 * Draws the footer of a paged list, picking one layout from the LoadMoreState value it is given,
 * inside a full-width Box that centres it. The footer keeps no state of its own: the caller passes
 * the current state on each recomposition, and the layout changes with it. The optional onRetry
 * callback is attached as a click handler only in the Fail and Complete layouts, and only when it
 * is non-null. The Default, Loading, Fail and Complete layouts share a fixed 40.dp height, while
 * End sizes itself from its text and padding.
 */
package compose.loadmore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ComposeColors
import com.custom.compose.page.LoadMoreState
import com.custom.extensions.clicks
import com.custom.widget.R

/**
 * With onRetry left null, no layout reacts to taps; when it is set, tapping either the Fail or the
 * Complete text calls the same callback.
 */
@Composable
fun LoadMoreFooter(
    state: LoadMoreState,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Because Default, Loading, Fail and Complete all use a 40.dp height, switching between
        // them does not shift the list content above.
        when (state) {
            LoadMoreState.Default -> {
                // Keeps the footer height without showing any content
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                }
            }

            // The spinner and label sit side by side in a centred row; the label's 8.dp start
            // padding is the only gap between them.
            LoadMoreState.Loading -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(13.dp),
                        color = ComposeColors.blueDarkest,
                        strokeWidth = 2.dp
                    )
                    Text(
                        text = stringResource(id = R.string.brvah_loading),
                        modifier = Modifier.padding(start = 8.dp),
                        color = ComposeColors.blueDarkest,
                        fontSize = 13.sp
                    )
                }
            }

            // then() receives either the click modifier or the empty Modifier, so without onRetry
            // the box is plain, non-clickable text.
            LoadMoreState.Fail -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .then(
                            if (onRetry != null) Modifier.clicks(onClick = onRetry) else Modifier
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.brvah_load_failed),
                        color = ComposeColors.blueDarkest,
                        fontSize = 13.sp
                    )
                }
            }

            // Same click wiring as Fail: a non-null onRetry makes the complete message clickable
            // with the same callback.
            LoadMoreState.Complete -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp).then(
                            if (onRetry != null) Modifier.clicks(onClick = onRetry) else Modifier
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.brvah_load_complete),
                        color = ComposeColors.blueDarkest,
                        fontSize = 13.sp
                    )
                }
            }

            // End has no fixed height: it is the text height plus 24.dp above and 62.dp below. Its
            // row content is 20.dp + 8.dp + text + 8.dp + 20.dp, so for example a 100.dp-wide
            // label gives 156.dp centred in the row.
            LoadMoreState.End -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 62.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One colour value serves both divider lines, and it matches the text colour
                    // set below.
                    val lineColor = ComposeColors.purpleDark
                    val lineWidth = 20.dp
                    Box(
                        modifier = Modifier
                            .width(lineWidth)
                            .height(0.5.dp)
                            .background(lineColor)
                    )
                    // The horizontal padding spaces the text 8.dp from each line, keeping the
                    // layout symmetric.
                    Text(
                        text = stringResource(id = R.string.brvah_load_end),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = ComposeColors.purpleDark,
                        fontSize = 12.sp
                    )
                    Box(
                        modifier = Modifier
                            .width(lineWidth)
                            .height(0.5.dp)
                            .background(lineColor)
                    )
                }
            }
        }
    }
}
