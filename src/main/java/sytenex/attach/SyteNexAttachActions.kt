package sytenex.attach

/**
 * Images and other files go to separate click handlers.
 */
data class SyteNexAttachActions(val onImageClick:(SyteNex)->Unit,val onFileClick:(SyteNex)->Unit) {
}
