package app.state

/** Uncaught-exception handler: prints the crash, then hands it on to the handler it replaced. */
object CrashHandler : Thread.UncaughtExceptionHandler {
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        throwable.printStackTrace()
        // When no handler is set, the crash is only printed and goes no further.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
