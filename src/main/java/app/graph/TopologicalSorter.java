/*
 * Builds a directed graph over vertices 0 to vertexCount-1 with addEdge, then orders it with
 * Kahn's method. It repeatedly takes a vertex with no remaining incoming edges and lowers the
 * in-degree of its targets.
 */
package app.graph;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

/**
 *  有向无环图拓扑排序
 */
public class TopologicalSorter {

    public int vertexCount;
    public List<Integer>[] adjacency;

    // 图的构造函数
    public TopologicalSorter(int vertexCount) {
        this.vertexCount = vertexCount;
        adjacency = new ArrayList[this.vertexCount];
        for (int i = 0; i < this.vertexCount; i++) adjacency[i] = new ArrayList<>();
    }

    public void addEdge(int start, int end) {
        // Indices outside 0..vertexCount-1 throw ArrayIndexOutOfBoundsException. Duplicate edges
        // are kept and counted twice, which stays consistent because each copy is also subtracted
        // once.
        adjacency[start].add(end);
    }

    // 拓扑排序算法
    public Vector<Integer> topologicalSort() {
        // 计算所有点的入度
        int[] indegree = new int[this.vertexCount];//用来存储入度的
        for (int i = 0; i < this.vertexCount; i++) {
            for (int child : adjacency[i]) {
                indegree[child]++;
            }
        }

        // 把所有入度为0的节点入队
        Queue<Integer> zeroQueue = new LinkedList<>();
        for (int v = 0; v < this.vertexCount; ++v) {
            if (indegree[v] == 0) zeroQueue.add(v);
        }

        int count = 0;// 计数，记录当前已经找到的拓扑排序中的顶点个数
        Vector<Integer> list = new Vector<>();
        // The queue is FIFO. For example, edges 0→2 and 1→2 give indegree[2]=2 and a queue of
        // [0,1]. Polling 0 leaves indegree[2] at 1; polling 1 brings it to 0 and queues 2, so the
        // result is [0,1,2].
        while (!zeroQueue.isEmpty()) {
            int v = zeroQueue.poll();
            list.add(v);
            //找v的子节点，所有节点（不在结果集）的入度减少1
            for (int child : adjacency[v]) {
                indegree[child]--;
                if (indegree[child] == 0) {
                    zeroQueue.add(child);
                }
            }
            count++;
        }

        // 存在环路，不能构成拓扑排序
        if (count != vertexCount) {
             throw  new IllegalStateException("Exists a cycle in the graph");
        }
        return list;
    }
}
