package app.concurrent

import com.facebook.react.bridge.UiThreadUtil
import java.util.concurrent.Executor

/**
 * Both executors hold no state, so one shared instance of each serves all callers.
 */
object ThreadExecutors {
    @JvmField
    val uiThreadExecutor: Executor = UiThreadExecutor()

    @JvmField
    val directExecutor: Executor = DirectExecutor()

    class UiThreadExecutor : Executor {
        /**
         * Posts the command to the UI thread.
         */
        override fun execute(command: Runnable) {
            UiThreadUtil.runOnUiThread(command)
        }
    }

    class DirectExecutor : Executor {
        /**
         * Runs the command immediately on the calling thread.
         */
        override fun execute(command: Runnable) {
            // Exceptions thrown by the command reach the caller of execute directly.
            command.run()
        }
    }
}
