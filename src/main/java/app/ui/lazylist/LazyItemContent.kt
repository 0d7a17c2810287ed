/*
 * Draws one tab of a lazy row. The tab shows the string at index inside a Box whose size changes
 * are recorded into widths by ItemWidthObserver. It is rendered by HsTab.tabItemDirect, marked
 * selected when index equals selectedIndex, and is padded and clickable, passing index back to
 * onClick.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import com.custom.extensions.clicks

class LazyItemContent(
    private val items: List<String>,
    private val widths: SnapshotStateList<Int>,
    private val config: TabConfig,
    private val selectedIndex: Int,
    private val onClick: (Int) -> Unit,
) {

    @Composable
    fun LazyItemScope.itemContent(index: Int) {
        // index must lie within items; an index past the end throws here.
        val item = items[index]
        // Keyed on index and widths, so the same observer instance is reused across recompositions
        // and rebuilt only when either key changes.
        val observer = remember(index, widths) {
            ItemWidthObserver(index, widths)
        }
        Box(
            modifier = Modifier.onSizeChanged(observer),
            contentAlignment = Alignment.TopStart,
        ) {
            val itemModifier = Modifier
                .clicks(null, null, true, null, null, 500L) { onClick(index) }
                .padding(
                    horizontal = config.horizontalPadding,
                    vertical = config.verticalPadding,
                )
            // labelSize is passed positionally as the third argument, between isSelected and
            // config.
            HsTab.tabItemDirect(
                item = item,
                isSelected = index == selectedIndex,
                config.labelSize,
                config = config,
                modifier = itemModifier,
            )
        }
    }
}
