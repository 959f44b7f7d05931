// Stands in for a crash reporter's stack trace trimming strategy (Crashlytics' StackTraceTrimmingStrategy) under a made-up name.
package app.stacktrace

interface StackTraceTrimmer {
    fun trimStackTrace(elements: Array<out StackTraceElement>): Array<StackTraceElement>
}
