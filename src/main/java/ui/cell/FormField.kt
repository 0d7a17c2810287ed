package ui.cell

import androidx.compose.runtime.Composable

/**
 * One booking form cell as HsCellTextWith draws it (the refund booking screen
 * builds it from a BookCellInfoEntity). fieldType 0 is typed in; 1 and 2 are chosen and show the arrow.
 */
data class FormField(
    val title: String?,
    val value: String?,
    val hint: String?,
    val isRequired: Boolean = false,
    val fieldType: Int = 0,
    val subLabel: String? = null,
    val errorMessage: String? = null,
    val isDecimal: Boolean = false,
    val isReadOnly: Boolean = false,
) {
    val label: String? get() = title
    val kind: Int get() = fieldType
    val hasArrow: Boolean get() = fieldType == 1 || fieldType == 2
    val hasError: Boolean get() = !errorMessage.isNullOrEmpty()
}

/**
 * One form cell: the label goes above the value in English or Japanese; after a submit check
 * (isCheck) a required blank cell is highlighted.
 */
@Composable
fun RenderCellContent(
    item: FormField,
    isEnOrJaLanguage: Boolean,
    isCheck: Boolean,
    onTextChange: (String) -> Unit,
    onClick: () -> Unit,
) {
    HsCellTextWith(
        state = item,
        labelOnTop = isEnOrJaLanguage,
        showHint = isCheck,
        onValueChange = onTextChange,
        onClick = onClick,
    )
}
