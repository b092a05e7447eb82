/*
 * Keeps one request slot per RequestType for a paged list and runs the requests on the given
 * executor. runRequest claims a free slot under the lock, marks it RUNNING, sends a report, then
 * hands a RequestWrapper to the executor. The request ends by calling recordSuccess or
 * recordFailure on its Callback. That frees the slot, stores the outcome and sends another report.
 * All three slots share one lock, and each report is built inside the lock but delivered to
 * listeners outside it.
 */
package app.connectivity

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Runs at most one request per [RequestType] (initial load, before, after) for a paged list, on the
 * given executor, and tells its listeners the status of all three after every change.
 */
class RequestHelper(private val executor: Executor) {
    private val lock = Any()
    /**
     * Indexed by RequestType.ordinal, which works because map keeps the order of values().
     */
    private val requestQueues = RequestType.values().map { RequestQueue(it) }
    /**
     * Copy-on-write, so dispatchReport can iterate while another thread adds a listener.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    /**
     * Runs the request unless one of the same type is already running; returns whether it runs.
     */
    fun runRequest(type: RequestType, request: Request): Boolean {
        val report: StatusReport
        synchronized(lock) {
            val queue = requestQueues[type.ordinal]
            // A busy type refuses the call instead of queueing it. For example, if AFTER is
            // running and another AFTER arrives, the result is false and the new request never
            // runs.
            if (queue.running != null) {
                return false
            }
            queue.running = request
            queue.status = Status.RUNNING
            // Clearing the previous error means a new run reports no error for its type unless it
            // fails again.
            queue.lastError = null
            report = prepareStatusReportLocked()
        }
        // Listeners are called after the lock is released, so a slow listener does not hold up
        // threads recording results.
        dispatchReport(report)
        // The RUNNING report has already gone out on this thread before the request can start, so
        // listeners see RUNNING before any result for it.
        executor.execute(RequestWrapper(request, this, type))
        return true
    }

    private fun prepareStatusReportLocked(): StatusReport {
        // The array is new for each report, so a later run does not change the errors in a report
        // already sent.
        val errors = Array(RequestType.values().size) { requestQueues[it].lastError }
        return StatusReport(
                requestQueues[RequestType.INITIAL.ordinal].status,
                requestQueues[RequestType.BEFORE.ordinal].status,
                requestQueues[RequestType.AFTER.ordinal].status,
                errors)
    }

    private fun dispatchReport(report: StatusReport) {
        for (listener in listeners) {
            listener.onStatusChange(report)
        }
    }

    private fun recordResult(wrapper: RequestWrapper, throwable: Throwable?) {
        val report: StatusReport
        val success = throwable == null
        synchronized(lock) {
            val queue = requestQueues[wrapper.type.ordinal]
            // Freeing the slot here lets the next runRequest of this type start.
            queue.running = null
            queue.lastError = throwable
            // For example, recordFailure(e) on BEFORE gives before = FAILED and
            // getErrorFor(BEFORE) = e. hasError() then stays true until a new BEFORE run resets
            // the slot.
            queue.status = if (success) Status.SUCCESS else Status.FAILED
            report = prepareStatusReportLocked()
        }
        dispatchReport(report)
    }

    internal class RequestWrapper(val request: Request, val helper: RequestHelper, val type: RequestType) : Runnable {
        override fun run() {
            // This runs on the executor's thread. The slot stays RUNNING until the request calls
            // its callback, which may happen later and on any thread.
            request.run(Request.Callback(this, helper))
        }
    }

    fun interface Request {
        fun run(callback: Callback)

        /**
         * Each request calls one of the two methods, once.
         */
        class Callback internal constructor(private val wrapper: RequestWrapper, private val helper: RequestHelper) {
            fun recordSuccess() = helper.recordResult(wrapper, null)

            fun recordFailure(throwable: Throwable) = helper.recordResult(wrapper, throwable)
        }
    }

    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    enum class Status { RUNNING, SUCCESS, FAILED }

    enum class RequestType { INITIAL, BEFORE, AFTER }

    class StatusReport internal constructor(val initial: Status?,
                                            val before: Status?,
                                            val after: Status?,
                                            private val mErrors: Array<Throwable?>) {
        fun hasError(): Boolean = initial == Status.FAILED || before == Status.FAILED || after == Status.FAILED

        fun getErrorFor(type: RequestType): Throwable? = mErrors[type.ordinal]
    }

    private class RequestQueue(val requestType: RequestType) {
        var running: Request? = null
        var lastError: Throwable? = null
        /**
         * A slot that has never run reports SUCCESS, so a fresh helper shows no activity and no
         * error.
         */
        var status: Status = Status.SUCCESS
    }
}
