/*
 * Orders startup tasks so that every task comes after the tasks it depends on (a topological sort
 * over dependentArr). Dependencies on classes that were not added are ignored; tasks without an
 * order between them keep the order they were added in. A dependency cycle is an error.
 */
package app.startup.sort

import app.startup.task.Task

object TaskSorter {

    @JvmStatic
    fun sort(tasks: MutableList<Task>, taskTypes: MutableList<Class<out Task>>): MutableList<Task> {
        val inDegree = IntArray(tasks.size)
        val dependents = HashMap<Int, MutableList<Int>>()
        tasks.forEachIndexed { index, task ->
            task.dependentArr()?.forEach { dependency ->
                val from = taskTypes.indexOf(dependency)
                if (from >= 0 && from != index) {
                    inDegree[index]++
                    dependents.getOrPut(from) { arrayListOf() }.add(index)
                }
            }
        }

        val sorted = ArrayList<Task>(tasks.size)
        val done = BooleanArray(tasks.size)
        // Kahn's algorithm, always taking the earliest ready task
        while (sorted.size < tasks.size) {
            val next = inDegree.indices.firstOrNull { !done[it] && inDegree[it] == 0 }
                ?: throw IllegalStateException("startup tasks depend on each other in a cycle")
            done[next] = true
            sorted.add(tasks[next])
            dependents[next]?.forEach { inDegree[it]-- }
        }
        return sorted
    }
}
