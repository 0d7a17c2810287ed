/*
 * Immutable query-section state: visibility, tab labels, selected index and business type.
 */
package app.home.state

data class QueryUiState(
    val queryVisible: Boolean = false,
    val queryTabs: List<String> = emptyList(),
    val queryTabIndex: Int = 0,
    val querySelectedBusiness: Int = 1,
)
