package yoga

/**
 * A layout node; YogaNodeFactory hands out the native-backed NativeYogaNode.
 */
abstract class YogaNode
