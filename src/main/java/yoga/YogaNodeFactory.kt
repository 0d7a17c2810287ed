/*
 * Produces every YogaNode as a NativeYogaNode built on the given configuration.
 */
package yoga

object YogaNodeFactory {
    @JvmStatic
    fun create(config: YogaConfig): YogaNode {
        return NativeYogaNode(config)
    }
}
