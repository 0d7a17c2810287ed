/*
 * Declares the contract for a native-backed thread. A subclass supplies id and runOnThread, and
 * native code enters through runOnThread_cxx. createCxxPart pairs each instance with a CxxPart
 * whose initHybrid is native.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import app.callback.VoidAction
import com.jalderix.nitro.core.HybridObject
import annotations.GeneratedSpecAnnotation
import bridge.NativeBindingAnnotation

/**
 * A native thread that work can be scheduled on.
 */
@Keep
@GeneratedSpecAnnotation
public abstract class HybridNativeThreadSpec : HybridObject() {
    companion object {
        protected const val TAG: String = "HybridNativeThreadSpec"
    }

    // Properties
    /**
     * Identifier of this thread.
     */
    @get:GeneratedSpecAnnotation
    @get:Keep
    public abstract val id: String

    // Methods
    /**
     * Runs the given task on this thread.
     */
    public abstract fun runOnThread(task: VoidAction)

    override fun toString(): String = "[HybridObject NativeThread]"

    public override fun createCxxPart(): CxxPart {
        return CxxPart(this)
    }

    @Keep
    @Suppress("RedundantSuspendModifier", "FunctionName", "SimpleRedundantLet")
    @GeneratedSpecAnnotation
    private fun runOnThread_cxx(task: Func_void) {
        val __result = this.runOnThread(task)
        return __result
    }

    @androidx.annotation.Keep
    @GeneratedSpecAnnotation
    open class CxxPart(javaPart: HybridNativeThreadSpec) : HybridObject.CxxPart(javaPart) {
        /**
         * external means the body is native; calling it before that function is registered throws
         * UnsatisfiedLinkError.
         */
        @NativeBindingAnnotation
        override external fun initHybrid(): HybridData
    }
}
