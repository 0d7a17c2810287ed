/*
 * Bundles two callbacks, one for image clicks and one for file clicks, each receiving the
 * OrderFileEntity.
 */
package sytenex.attach

import com.base.app.core.model.entity.file.OrderFileEntity

data class BizFileAttachActions(val onImageClick:(OrderFileEntity)->Unit,val onFileClick:(OrderFileEntity)->Unit) {
}
