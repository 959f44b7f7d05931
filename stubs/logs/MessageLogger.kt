// Stands in for a logging library's message sink interface (made-up name logs.MessageLogger): takes one line of text.
package logs

interface MessageLogger {
    fun log(message: String)
}
