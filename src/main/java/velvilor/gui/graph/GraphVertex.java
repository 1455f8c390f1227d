package velvilor.gui.graph;

import velvilor.electre.Vertex;

import java.util.List;
import java.util.Vector;

import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

/**
 * Represents vertex in the graph interface.
 */
public class GraphVertex extends Circle {

    /**
     * Edges ending at this vertex (in) and starting at it (out). The constructor leaves both
     * empty; callers fill them.
     */
    private Vector<GraphEdge> in;
    private Vector<GraphEdge> out;
    public Vector<String> vertLabels;
    private GraphLabel label;
    private GraphLabel kernelLabel;
    // the vertex is part of the kernel
    private boolean inKernel;

    public GraphVertex(double centerX, double centerY, double radius, Vertex vertex) {
        super(centerX, centerY, radius);
        in = new Vector<>();
        out = new Vector<>();
        vertLabels = new Vector<>();
        // The kernel flag is copied once, so later changes to the Vertex are not reflected here.
        inKernel = vertex.isInKernel();
        // A merged vertex gets one label per underlying vertex, in flattened order.
        List<Vertex> cliqueList = vertex.flattenVertex();


        for (Vertex v : cliqueList) {
            vertLabels.add(v.getLabel());
        }

        setStyle();
    }

    /**
     * Change the color of the edges towards the vertex
     *
     * @param colorEdge new color of edges
     * @param colorVert color of source vertices
     * @param width     new stroke width of edges
     */
    public void setInColor(Color colorEdge, Color colorVert, int width) {
        for (GraphEdge edge : in) {
            edge.setStrokeWidth(width);
            edge.setStroke(colorEdge);
            edge.getArrow().setStrokeWidth(width);
            edge.getArrow().setStroke(colorEdge);
            edge.getArrow().setFill(colorEdge);
            // Fills the source vertex as well. When several edges share a source, the last one
            // processed sets its colour.
            edge.getFrom().setFill(colorVert);
        }
    }

    /**
     * Change the color of the edges leading out of the vertex
     *
     * @param colorEdge new color of edges
     * @param colorVert color of destination vertices
     * @param width     new stroke width of edges
     */
    public void setOutColor(Color colorEdge, Color colorVert, int width) {
        for (GraphEdge edge : out) {
            edge.setStrokeWidth(width);
            edge.setStroke(colorEdge);
            edge.getArrow().setStrokeWidth(width);
            edge.getArrow().setStroke(colorEdge);
            edge.getArrow().setFill(colorEdge);
            edge.getTo().setFill(colorVert);
        }
    }

    /**
     * Change the color of the edges connected with this vertex in both ways
     *
     * @param colorEdge new color of edges
     * @param colorVert color of the connected vertices
     */
    public void setBothColor(Color colorEdge, Color colorVert) {
        // An incoming and an outgoing edge sharing the other vertex form a two-way connection
        for (GraphEdge e1 : in) {
            // Matches by identity. Stroke width is left unchanged, so calling this after
            // setInColor and setOutColor recolours two-way edges but keeps their widths.
            for (GraphEdge e2 : out) {
                if (e1.getFrom() == e2.getTo()) {
                    e1.setStroke(colorEdge);
                    e1.getArrow().setStroke(colorEdge);
                    e1.getArrow().setFill(colorEdge);
                    e2.setStroke(colorEdge);
                    e2.getArrow().setStroke(colorEdge);
                    e2.getArrow().setFill(colorEdge);
                    e1.getFrom().setFill(colorVert);
                }
            }
        }
    }

    /**
     * Adds event listeners to the vertex
     *
     * @param movementVertex provider of the mouse event handlers
     */
    public void addEventFilters(MovementVertex movementVertex) {
        addEventFilter(MouseEvent.MOUSE_PRESSED, movementVertex.getOnMousePressedEventHandler());
        addEventFilter(MouseEvent.MOUSE_DRAGGED, movementVertex.getOnMouseDraggedEventHandler());
        addEventFilter(MouseEvent.MOUSE_MOVED, movementVertex.getOnMouseMovedEventHandler());
        addEventFilter(MouseEvent.MOUSE_EXITED, movementVertex.getOnMouseExitedEventHandler());
        addEventFilter(MouseEvent.MOUSE_RELEASED, movementVertex.getOnMouseReleasedEventHandler());
    }

    /**
     * Reinitialize the style of the graph vertex
     */
    public void setStyle() {
        // Also resets the fill, undoing colours set on this vertex by a neighbour's setInColor,
        // setOutColor or setBothColor.
        setStroke(Global.getVertexStrokeColor());
        setFill(Global.getNormalVertexColor());
        setStrokeWidth(Global.getVertexStrokeWidth());
        // Kernel vertices override the shared stroke settings with dark red at width 5.
        if (inKernel) {
            setStroke(Color.DARKRED);
            setStrokeWidth(5);
        }
    }

    //region Getters/setters

    public int getX() {
        // Centre plus translation, cast to int, which truncates toward zero. For example, 10.7 +
        // 3.6 gives 14, and -0.5 gives 0.
        return (int) (getTranslateX() + getCenterX());
    }

    public int getY() {
        return (int) (getTranslateY() + getCenterY());
    }

    public boolean isKernel() {
        return inKernel;
    }

    /**
     * Returns the live vector; edges added through it become part of this vertex's highlighting.
     */
    public Vector<GraphEdge> getIn() {
        return in;
    }

    public Vector<GraphEdge> getOut() {
        return out;
    }

    public Vector<String> getVertLabels() {
        return vertLabels;
    }

    public void setLabel(GraphLabel label) {
        this.label = label;
    }

    public GraphLabel getLabel() {
        return label;
    }

    public void setKernelLabel(GraphLabel kernelLabel) {
        this.kernelLabel = kernelLabel;
    }

    public GraphLabel getKernelLabel() {
        return kernelLabel;
    }

    public boolean isInKernel() {
        return inKernel;
    }

    //endregion
}
