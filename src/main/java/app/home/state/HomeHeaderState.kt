/*
 * Immutable header state holding the travel tabs, selection and AI-entry flag.
 */
package app.home.state

data class HomeHeaderState(
    val travelTabItems: List<Pair<Int, String>> = emptyList(),
    val showTravelTabs: Boolean = false,
    val travelTabSelectedIndex: Int = 0,
    val showAiEntry: Boolean = false,
)
