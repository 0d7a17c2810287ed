// Stand-in for Expo modules core's Promise (expo.modules.kotlin): how a native async function answers JavaScript.
// React Native's native runtime can't run here; only the type is used by the project.
package expo.modules.kotlin

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?, cause: Throwable?)
}
