/*
 * Dependency graph whose visit method performs a depth-first topological sort over the adjacency
 * lists stored in graph. Each list holds the nodes that a given node depends on. Dependencies are
 * always appended to the result before the node itself, and the visited set holds the current path
 * so that a cycle is detected.
 */
package app.layout;

import androidx.collection.l0_2;

import java.util.ArrayList;
import java.util.HashSet;

import util.pool.SimplePool;

public final class DependencyGraph {
    public final SimplePool pool = new SimplePool(10, 0);
    public final l0_2 graph = new l0_2(0);
    public final ArrayList sortedResult = new ArrayList<>();
    public final HashSet visiting = new HashSet<>();

    /**
     * For example, if A maps to [B], visiting A first appends B and then A, giving [B, A]; if B
     * also mapped to [A], the second visit of A would find it on the path and throw.
     */
    public final void visit(Object node, ArrayList result, HashSet visited) {
        // If we've already been sorted, return
        if (result.contains(node)) {
            return;
        }
        // If we're cyclic, throw a runtime exception
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        // Add the current node to the visited set
        visited.add(node);
        // Get the list of dependencies
        ArrayList inEdges = (ArrayList) graph.get(node);
        if (inEdges != null) {
            // Visit each dependency
            final int size = inEdges.size();
            for (int i = 0; i < size; i++) {
                visit(inEdges.get(i), result, visited);
            }
        }
        // Remove the node from visited and add it to the sorted set
        visited.remove(node);
        result.add(node);
    }
}
