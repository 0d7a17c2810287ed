package annotations

/**
 * Marks the generated Nitro spec members (classes, constructors, fields, methods) that native code reaches
 * by name, so that they are kept.
 */
annotation class GeneratedSpecAnnotation
