package app.callback

/**
 * The callback type that MutableLongStateUtils implements; nothing calls a member of it.
 * (The adapters that named it as their listener take their typed three-argument function instead.)
 */
interface ComposedModifierFactory
