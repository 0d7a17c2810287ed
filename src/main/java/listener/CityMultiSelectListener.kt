package listener

/**
 * The city picker's multi-select listener; the pickers take it but call nothing on it.
 */
interface CityMultiSelectListener
