package bridge

/**
 * Marks the external (JNI) methods of the generated Nitro specs that native code binds, so that they are kept.
 */
annotation class NativeBindingAnnotation
