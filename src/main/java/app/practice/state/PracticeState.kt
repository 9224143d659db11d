/*
 * Exposes a title, a nullable list of ids, and observation of the ready state.
 */
package app.practice.state

interface PracticeState
{
    val title: String?

    /**
     * ID列表
     */
    val ids: List<Int?>?

    /**
     * 就绪回调
     */
    fun observeReady(callback: (Boolean) -> Unit)
}
