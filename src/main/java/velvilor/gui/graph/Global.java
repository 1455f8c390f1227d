package velvilor.gui.graph;

import javafx.scene.paint.Color;

/**
 * Drawing settings shared by every graph in the process. Only the focused vertex can be changed;
 * the other values are fixed.
 */
public class Global {
    public static GraphVertex getFocusedVerticle() {
        return focusedVerticle;
    }

    public static void setFocusedVerticle(GraphVertex focusedVerticle) {
        Global.focusedVerticle = focusedVerticle;
    }

    /**
     * Null means no vertex currently has focus.
     */
    private static GraphVertex focusedVerticle = null;
    // Verticle StrokeWidth

    public static int getVerticleStrokeWidth() {
        return verticleStrokeWidth;
    }

    private static int verticleStrokeWidth = 2;
    // Verticle Diameter

    public static int getVerticleDiameter() {
        return verticleDiameter;
    }

    /**
     * Edges start and end this many pixels plus 8 from a vertex centre (33 px). Labels sit this
     * many plus 5 (30 px) to the right.
     */
    private static int verticleDiameter = 25;
    // arrow Length

    public static int getArrowLength() {
        return arrowLength;
    }

    /**
     * The arrowhead base is 11 px back from the edge tip.
     */
    private static int arrowLength = 11;
    // arrow Width

    public static int getArrowWidth() {
        return arrowWidth;
    }

    /**
     * Half-width of the arrowhead, so its base spans 6 px.
     */
    private static int arrowWidth = 3;
    // FocusedEdgeStrokeWidth

    public static int getFocusedEdgeStrokeWidth() {
        return focusedEdgeStrokeWidth;
    }

    /**
     * Focused edges are drawn three times as thick as normal ones (3 px vs 1 px).
     */
    private static int focusedEdgeStrokeWidth = 3;
    // NormalEdgeStrokeWidth

    public static int getNormalEdgeStrokeWidth() {
        return normalEdgeStrokeWidth;
    }

    private static int normalEdgeStrokeWidth = 1;
    // Verticle StrokeColor

    public static Color getVerticleStrokeColor() {
        return verticleStrokeColor;
    }

    private static Color verticleStrokeColor = Color.DARKGRAY;
    // Normal Verticle Color

    public static Color getNormalVerticleColor() {
        return normalVerticleColor;
    }

    private static Color normalVerticleColor = Color.LIGHTGRAY;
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
     * Every new edge starts in this colour, set by GraphEdge.setStyle.
     */
    private static Color backEdgeColor = Color.GRAY;
    // Selected Vertile Color

    public static Color getSelectedVertileColor() {
        return selectedVertileColor;
    }

    private static Color selectedVertileColor = Color.DARKTURQUOISE;
    // In Vertice Color

    public static Color getInVerticeColor() {
        return inVerticeColor;
    }

    private static Color inVerticeColor = Color.INDIANRED;
    // In Edge Color

    public static Color getInEdgeColor() {
        return inEdgeColor;
    }

    private static Color inEdgeColor = Color.RED;
    // Out Vertice Color

    public static Color getOutVericleColor() {
        return outVericleColor;
    }

    private static Color outVericleColor = Color.LIGHTGREEN;
    // Out Edge Color

    public static Color getOutEdgeColor() {
        return outEdgeColor;
    }

    private static Color outEdgeColor = Color.GREEN;
    // Both Vertice Color

    public static Color getBothVerticleColor() {
        return bothVerticleColor;
    }

    private static Color bothVerticleColor = Color.KHAKI;
    // Both Edge Color

    public static Color getBothEdgeColor() {
        return bothEdgeColor;
    }

    private static Color bothEdgeColor = Color.DARKKHAKI;
}
