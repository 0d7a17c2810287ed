package sytenex.attach

/**
 * By default the list is empty and untitled but still shown.
 */
data class SyteNexAttachUiState(val files:List<SyteNexUiState> = emptyList(), val title:String="",val isDisplay:Boolean=true){


}
