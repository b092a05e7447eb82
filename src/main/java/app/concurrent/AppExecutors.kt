/*
 * Holds the app's executors, split by role: disk, network, main thread and dialogs. One shared
 * instance is built in the companion. The network pool gets extra threads, and the main-thread
 * executor hands its work to the UI looper.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AppExecutors(val diskIO: Executor, val networkIO: Executor, val mainThread: Executor, val dialogThread: Executor, cacheIO: ExecutorService) {

    class MainThreadExecutor : Executor {
        private val handler : Handler = Handler(Looper.getMainLooper())

        /**
         * The command is posted, not run inline, so it runs later even when the caller is already
         * on the main thread.
         */
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    companion object {
        /**
         * Uses the core count but never fewer than 4, so a 2-core device still gets 4 network
         * threads.
         */
        private val numberOfCores = Math.max(Runtime.getRuntime().availableProcessors(), 4)
        val instance = AppExecutors(Executors.newSingleThreadExecutor(),
                                                Executors.newFixedThreadPool(numberOfCores),
                                                MainThreadExecutor(),
                                                Executors.newSingleThreadExecutor(),
                Executors.newSingleThreadExecutor())
    }
}
