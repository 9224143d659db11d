/*
 * Callbacks reporting the start, stop and failure of an answer submission.
 */
package app.exam.callback

interface AnswerListener {
    fun onStart()
    fun onStop()
    fun onError()
}
