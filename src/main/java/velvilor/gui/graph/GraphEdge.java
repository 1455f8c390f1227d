/*
 * Draws a directed edge between two graph vertices as a line trimmed short of each circle, plus a
 * separate arrowhead polygon reached through getArrow. The line ends must be computed before the
 * arrowhead, because the arrowhead reads them and the shared angle.
 */
package velvilor.gui.graph;

import javafx.geometry.Point2D;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;

/**
 * Represents single edge (arrow).
 */
public class GraphEdge extends Line {

    private Polygon arrow = new Polygon();
    private GraphVertex from;
    private GraphVertex to;

    /**
     * Radians from the target center back toward the source, shared by both coordinate methods.
     */
    private double angle;

    /**
     * Constructor
     *
     * @param sourceFrom starting vertex
     * @param sourceTo   ending vertex
     */
    public GraphEdge(GraphVertex sourceFrom, GraphVertex sourceTo) {
        from = sourceFrom;
        to = sourceTo;

        setEdgeCoordinates();
        setArrowCoordinates();
        setStyle();
    }

    /**
	 * Sets coordinates of edge in graph interface
	 */
    public void setEdgeCoordinates() {
        // If both centers coincide, atan2(0, 0) is 0, so the edge is drawn horizontally.
        angle = Math.atan2(from.getY() - to.getY(), from.getX() - to.getX());

        // Initial Coordinates (Starting Point)
        double x = from.getX() - (Global.getVertexDiameter() + 8) * Math.cos(angle);
        double y = from.getY() - (Global.getVertexDiameter() + 8) * Math.sin(angle);
        // Example: from at (100, 0) and to at (0, 0) give angle 0, start x 100 - 33 = 67 and end x
        // 0 + 33 = 33.
        setStartX(x);
        setStartY(y);

        // Final Coordinates (Ending Point)
        x = to.getX() + (Global.getVertexDiameter() + 8) * Math.cos(angle);
        y = to.getY() + (Global.getVertexDiameter() + 8) * Math.sin(angle);
        setEndX(x);
        setEndY(y);
    }

    /**
	 * Sets coordinates of the arrowhead in graph interface
	 */
    public void setArrowCoordinates() {
        // p1 lies arrowLength back from the line end toward the source; for angle 0 and end (33,
        // 0), p1 is (44, 0), and the side corners p2 and p3 are (44, -3) and (44, 3).
        double x = Global.getArrowLength() * Math.cos(angle) + getEndX();
        double y = Global.getArrowLength() * Math.sin(angle) + getEndY();
        Point2D p1 = new Point2D(x, y);

        x = Global.getArrowWidth() * Math.cos(angle - Math.toRadians(90)) + p1.getX();
        y = Global.getArrowWidth() * Math.sin(angle - Math.toRadians(90)) + p1.getY();
        Point2D p2 = new Point2D(x, y);

        x = Global.getArrowWidth() * Math.cos(angle + Math.toRadians(90)) + p1.getX();
        y = Global.getArrowWidth() * Math.sin(angle + Math.toRadians(90)) + p1.getY();
        Point2D p3 = new Point2D(x, y);

        arrow.getPoints().setAll(getEndX(), getEndY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());
    }

    /**
	 * Sets edge's style
	 */
    public void setStyle() {
        // Overloads, not overrides, Node.setStyle(String); it resets the width and colors changed
        // by GraphVertex highlighting.
        setStrokeWidth(Global.getNormalEdgeStrokeWidth());
        setStroke(Global.getBackEdgeColor());

        getArrow().setStrokeWidth(Global.getNormalEdgeStrokeWidth());
        getArrow().setStroke(Global.getBackEdgeColor());
        getArrow().setFill(Global.getBackEdgeColor());
    }

    //region Getters

    public Polygon getArrow() {
        return arrow;
    }

    public GraphVertex getFrom() {
        return from;
    }

    public GraphVertex getTo() {
        return to;
    }

    //endregion
}
