/*
 * Immutable state holding a file list, a title and a display flag, defaulting to empty, blank and
 * shown.
 */
package sytenex.attach

import com.base.app.core.model.entity.file.OrderFileEntity

data class BizFileAttachUiState(val files:List<OrderFileEntity> = emptyList(), val title:String="",val isDisplay:Boolean=true){


}
