/*
 * Holds program-wide static drawing state: the one focused graph vertex, which callers may change,
 * and fixed sizes and colors read by vertex and edge shapes as they place and style themselves.
 * Only focusedVertex has a setter; the other values keep their initializers, so every graph shares
 * one look.
 */
package velvilor.gui.graph;

import javafx.scene.paint.Color;

public class Global {
    public static GraphVertex getFocusedVertex() {
        return focusedVertex;
    }

    public static void setFocusedVertex(GraphVertex focusedVertex) {
        Global.focusedVertex = focusedVertex;
    }

    /**
     * Null means no vertex is focused; because it is static, one focus is shared across every
     * graph drawn.
     */
    private static GraphVertex focusedVertex = null;
    // Vertex StrokeWidth

    public static int getVertexStrokeWidth() {
        return vertexStrokeWidth;
    }

    /**
     * GraphVertex.setStyle applies this outline width, except that kernel vertices override it
     * with width 5.
     */
    private static int vertexStrokeWidth = 2;
    // Vertex Diameter

    public static int getVertexDiameter() {
        return vertexDiameter;
    }

    /**
     * Edges end this plus 8, so 33 pixels, from each vertex center; labels sit 30 pixels to the
     * right of the center.
     */
    private static int vertexDiameter = 25;
    // arrow Length

    public static int getArrowLength() {
        return arrowLength;
    }

    /**
     * Tip-to-base distance of the arrowhead along the edge.
     */
    private static int arrowLength = 11;
    // arrow Width

    public static int getArrowWidth() {
        return arrowWidth;
    }

    /**
     * Half-width of the arrowhead base: the base corners sit 3 pixels to each side, making it 6
     * wide.
     */
    private static int arrowWidth = 3;
    // FocusedEdgeStrokeWidth

    public static int getFocusedEdgeStrokeWidth() {
        return focusedEdgeStrokeWidth;
    }

    private static int focusedEdgeStrokeWidth = 3;
    // NormalEdgeStrokeWidth

    public static int getNormalEdgeStrokeWidth() {
        return normalEdgeStrokeWidth;
    }

    private static int normalEdgeStrokeWidth = 1;
    // Vertex StrokeColor

    public static Color getVertexStrokeColor() {
        return vertexStrokeColor;
    }

    private static Color vertexStrokeColor = Color.DARKGRAY;
    // Normal Vertex Color

    public static Color getNormalVertexColor() {
        return normalVertexColor;
    }

    /**
     * GraphVertex.setStyle resets fills to this, which clears the neighbour highlights set by its
     * color methods.
     */
    private static Color normalVertexColor = Color.LIGHTGRAY;
    // Normal Edge Color

    public static Color getNormalEdgeColor() {
        return normalEdgeColor;
    }

    private static Color normalEdgeColor = Color.BLACK;
    // Back Edge Color

    public static Color getBackEdgeColor() {
        return backEdgeColor;
    }

    /**
     * GraphEdge.setStyle paints each new edge and its arrowhead in this color.
     */
    private static Color backEdgeColor = Color.GRAY;
    // Selected Vertex Color

    public static Color getSelectedVertexColor() {
        return selectedVertexColor;
    }

    private static Color selectedVertexColor = Color.DARKTURQUOISE;
    // In Vertex Color

    public static Color getInVertexColor() {
        return inVertexColor;
    }

    private static Color inVertexColor = Color.INDIANRED;
    // In Edge Color

    public static Color getInEdgeColor() {
        return inEdgeColor;
    }

    private static Color inEdgeColor = Color.RED;
    // Out Vertex Color

    public static Color getOutVertexColor() {
        return outVertexColor;
    }

    private static Color outVertexColor = Color.LIGHTGREEN;
    // Out Edge Color

    public static Color getOutEdgeColor() {
        return outEdgeColor;
    }

    private static Color outEdgeColor = Color.GREEN;
    // Both Vertex Color

    public static Color getBothVertexColor() {
        return bothVertexColor;
    }

    private static Color bothVertexColor = Color.KHAKI;
    // Both Edge Color

    public static Color getBothEdgeColor() {
        return bothEdgeColor;
    }

    private static Color bothEdgeColor = Color.DARKKHAKI;
}
