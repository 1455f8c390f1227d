package velvilor.electre;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a vertex in the graph.
 */
public class Vertex {

    /**
     * Graph node for the ELECTRE side. Successor and predecessor lists are filled independently,
     * so each direction of an edge has to be added separately.
     */
    private int id;
    private String label;
    private List<Vertex> successorList;
    private boolean inKernel;
    private boolean outranked;
    private List<Vertex> predecessorList;
    private List<Vertex> cliqueList;
    /**
     * Both traversal flags start false, and in this class only their setters change them.
     */
    private boolean visited;
    private boolean beingVisited;

    /**
     * A vertex class constructor
     *
     * @param id    identification number
     * @param label vertex label
     */
    public Vertex(int id, String label) {
        this.id = id;
        this.label = label;
        inKernel = false;
        outranked = false;
        successorList = new ArrayList<>();
        predecessorList = new ArrayList<>();
        // An empty clique list means the vertex stands for itself when flattened.
        cliqueList = new ArrayList<>();
    }

    /**
     * Adds vertex to list of successors
     *
     * @param successor successor vertex
     */
    public void addSuccessor(Vertex successor) {
        // There is no duplicate check, so adding the same successor twice stores it twice.
        successorList.add(successor);
    }

    /**
     * Adds vertex to list of predecessors
     *
     * @param predecessor predecessor vertex
     */
    public void addPredecessor(Vertex predecessor) {
        predecessorList.add(predecessor);
    }

    public List<Vertex> flattenVertex() {
        return flattenVertex(this);
    }

    /**
     * Recursively expands the {@link velvilor.electre.Vertex#cliqueList} lists into
     * the vertices that have no clique list of their own.
     *
     * @param vertex vertex to expand
     * @return flattened list of vertices
     */
    private List<Vertex> flattenVertex(Vertex vertex) {
        List<Vertex> flattenedVertices = new ArrayList<>();

        // Base case: a vertex with no clique members flattens to a list holding only itself.
        if (vertex.getCliqueList().isEmpty()) {
            flattenedVertices.add(vertex);
        } else {
            // Members are expanded depth-first in list order. For example, a clique [A, B] where B
            // holds [C, D] gives [A, C, D]. Clique lists must not contain the vertex itself,
            // directly or indirectly, or the recursion never ends.
            for (Vertex v : vertex.getCliqueList()) {
                flattenedVertices.addAll(flattenVertex(v));
            }
        }

        return flattenedVertices;
    }

    //region getters/setters

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<Vertex> getSuccessorList() {
        // Returns the live list, so changes made through it change this vertex.
        return successorList;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setSuccessorList(List<Vertex> successorList) {
        this.successorList = successorList;
    }

    public boolean isInKernel() {
        return inKernel;
    }

    public void setInKernel(boolean inKernel) {
        this.inKernel = inKernel;
    }

    public boolean isOutranked() {
        return outranked;
    }

    public void setOutranked(boolean outranked) {
        this.outranked = outranked;
    }

    public List<Vertex> getPredecessorList() {
        return predecessorList;
    }

    public void setPredecessorList(List<Vertex> predecessorList) {
        this.predecessorList = predecessorList;
    }

    public List<Vertex> getCliqueList() {
        return cliqueList;
    }

    public void setCliqueList(List<Vertex> cliqueList) {
        this.cliqueList = cliqueList;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public boolean isBeingVisited() {
        return beingVisited;
    }

    public void setBeingVisited(boolean beingVisited) {
        this.beingVisited = beingVisited;
    }

    //endregion
}
