package app.home.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Written from its callers (missing in the first commit): the welcome banner's state, set through
 * HomeUiState and drawn by WelcomeLayout. imageUrl is a URL string or a drawable resource id.
 */
data class WelcomeUiState(
    val imageUrl: Any? = null,
    val imageHeight: Dp = 94.dp,
    val bgStartTime: Long = 0L,
    val bgEndTime: Long = 0L,
    val subtitle: String = "",
    val titleColor: Color = Color.Unspecified,
    val subtitleColor: Color = Color.Unspecified,
    val showGreeting: Boolean = false,
    val showApplyButton: Boolean = false,
    val showBanner: Boolean = false,
) {
    fun isShow(): Boolean = showGreeting
}
