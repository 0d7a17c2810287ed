package contract

/**
 * Marks a presenter whose screen shows a list; it asks nothing of the presenter.
 */
interface BaseListView
