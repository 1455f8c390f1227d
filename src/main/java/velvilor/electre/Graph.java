/*
 * Holds a directed graph of Vertex objects joined through successor lists and finds a kernel of it
 * once its cycles are removed. hasCycle runs a depth-first search that leaves the current path in
 * stack and the vertex closing the cycle in firstCycleVertex. mergeCycleVertices reads both to
 * replace that cycle with a single clique vertex, so each merge must directly follow a hasCycle
 * call that returned true. Once no cycle is left, setPredecessorsFromSuccessors derives
 * predecessor lists, findKernel marks kernel members and outranked vertices, and getKernelVertices
 * collects the kernel.
 */
package velvilor.electre;

import java.util.ArrayList;
import java.util.List;

/**
 * Graph implementation for kernel detection.
 * 
 * Existing cycles are resolved by merging their vertices into a single vertex.
 * 
 */
public class Graph {

    private List<Vertex> vertices = new ArrayList<>();
    /**
     * Counts every vertex ever added and supplies the ids of clique vertices; merges never
     * decrease it.
     */
    private int vertexCount = 0;
    /**
     * Numbers the clique labels.
     */
    private int replacementVertexCount = 0;
    private List<Vertex> stack;
    private Vertex firstCycleVertex;

    public Graph() {
    }


    public void addVertex(Vertex vertex) {
        vertices.add(vertex);
        vertexCount++;
    }


    public void addArc(Vertex from, Vertex to) {
        from.addSuccessor(to);
    }


    public boolean hasCycle() {

        // Clears the marks left by any earlier search, so each call starts fresh.
        resetVisitationState();
        stack = new ArrayList<>();

        for (Vertex vertex : vertices) {
            if (!vertex.isVisited()) {
                if (hasCycle(vertex)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * beingVisited marks the vertices on the current path, and reaching one of them again closes a
     * cycle. When this returns true, the path vertices stay beingVisited and unvisited, which
     * getCycleVertices relies on.
     */
    private boolean hasCycle(Vertex sourceVertex) {

        // Mark vertex as being visited
        sourceVertex.setBeingVisited(true);

        // Add to stack
        stack.add(sourceVertex);

        // Visit neighbours
        for (Vertex neighbour : sourceVertex.getSuccessorList()) {
            // Get first entry where cycle is found
            if (neighbour.isBeingVisited()) {
                firstCycleVertex = neighbour;
                return true;
            } else if (!neighbour.isVisited()) {
                if (hasCycle(neighbour)) {
                    return true;
                }
            }
        }

        // Mark vertex as visited
        sourceVertex.setBeingVisited(false);
        sourceVertex.setVisited(true);

        return false;
    }


    /**
     * Walks the stack back from the deepest vertex, skipping finished branches (visited), until it
     * reaches firstCycleVertex. Example: a path A, B, C with an arc from C to A gives stack [A, B,
     * C], firstCycleVertex A and cycle [C, B, A].
     */
    public List<Vertex> getCycleVertices() {

        List<Vertex> cycle = new ArrayList<>();

        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isVisited()) {
                cycle.add(stack.get(i));
                if (stack.get(i) == firstCycleVertex) {
                    return cycle;
                }
            }
        }

        return cycle;
    }


    public void mergeCycleVertices() {

        List<Vertex> newVertices = new ArrayList<>();
        List<Vertex> cycleVertices = getCycleVertices();

        // The new vertex takes the next id after every vertex added so far.
        Vertex replacementVertex = new Vertex(vertexCount++, "clique_" + replacementVertexCount);
        replacementVertex.setCliqueList(cycleVertices);

        for (Vertex oldVertex : vertices) {

            // Arcs leaving the cycle move to the replacement vertex once each; arcs inside the
            // cycle are dropped.
            if (cycleVertices.contains(oldVertex)) {
                for (Vertex successor : oldVertex.getSuccessorList()) {

                    // Avoid adding self to its successor list
                    // Also avoid adding duplicate vertices

                    if (!cycleVertices.contains(successor) && !replacementVertex.getSuccessorList().contains(successor)) {
                        replacementVertex.addSuccessor(successor);
                    }
                }

            } else {

                // Arcs from outside into the cycle collapse into at most one arc to the
                // replacement vertex.
                List<Vertex> newSuccessors = new ArrayList<>();

                for (Vertex oldSuccessor : oldVertex.getSuccessorList()) {

                    if (!cycleVertices.contains(oldSuccessor))
                        newSuccessors.add(oldSuccessor);

                    else if (cycleVertices.contains(oldSuccessor) && !newSuccessors.contains(replacementVertex)) {
                        newSuccessors.add(replacementVertex);
                    }
                }

                oldVertex.setSuccessorList(newSuccessors);
                newVertices.add(oldVertex);

            }
        }

        // Cycle members are left out and the replacement goes last. Predecessor lists are not
        // updated here.
        newVertices.add(replacementVertex);

        replacementVertexCount++;
        vertices = newVertices;

    }


    private void resetVisitationState() {
        for (Vertex v : vertices) {
            v.setBeingVisited(false);
            v.setVisited(false);
        }
    }


    private void resetKernelState() {
        for (Vertex v : vertices) {
            v.setInKernel(false);
            v.setOutranked(false);
        }
    }


    /**
     * Adds the reverse of each arc that is missing from a predecessor list. It does not clear
     * lists that already exist.
     */
    public void setPredecessorsFromSuccessors() {
        for (Vertex v : vertices) {
            for (Vertex successor : v.getSuccessorList()) {
                if (!successor.getPredecessorList().contains(v))
                    successor.addPredecessor(v);
            }
        }
    }


    private void markVertexAsKernelMember(Vertex vertex) {
        vertex.setInKernel(true);
        for (Vertex dominatedVertex : vertex.getSuccessorList())
            dominatedVertex.setOutranked(true);
    }


    private boolean allPredecessorsOutranked(Vertex vertex) {

        for (Vertex predecessor : vertex.getPredecessorList()) {
            if (!predecessor.isOutranked())
                return false;
        }

        return true;
    }


    private boolean allVerticesMarked() {

        for (Vertex vertex : vertices) {
            if (!vertex.isInKernel() && !vertex.isOutranked()) {
                return false;
            }
        }

        return true;
    }


    /** Mark vertices as kernel members or as outranked until every vertex is marked.
     *  A vertex joins the kernel when it has no predecessors or all its predecessors are outranked.
     */
    public void findKernel() {

        // Each pass sees the marks made earlier in the same pass. Example with A to B to C: A has
        // no predecessors and joins, marking B outranked. C's only predecessor B is outranked, so
        // C joins, and the kernel is {A, C}.
        resetKernelState();

        while (!allVerticesMarked()) {

            for (Vertex vertex : vertices) {

                if (!vertex.isInKernel() && !vertex.isOutranked()) {

                    if ((vertex.getPredecessorList().isEmpty() || allPredecessorsOutranked(vertex))) {

                        markVertexAsKernelMember(vertex);

                    }
                }
            }
        }
    }


    /** Return kernel flattened along with the list of merged vertices */
    public List<Vertex> getKernelVertices() {

        List<Vertex> kernelVertices = new ArrayList<>();

        for (Vertex v : getVertices()) {
            if (v.isInKernel()) {
                kernelVertices.addAll(v.flattenVertex());
            }
        }

        return kernelVertices;

    }


    public List<Vertex> getVertices() {
        return vertices;
    }


}
