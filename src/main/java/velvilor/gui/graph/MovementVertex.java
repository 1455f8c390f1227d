/*
 * Supplies JavaFX mouse handlers that let a user drag a GraphVertex around a Pane; callers attach
 * them to each vertex through the getters. The press handler stores the mouse's scene position and
 * the vertex's current translation in a shared DragContext. The drag handler adds the mouse's
 * scene offset to that stored translation, so a primary press must come before each drag. The
 * press and drag handlers both restack all vertices and labels, while the other handlers only
 * change the cursor.
 */
package velvilor.gui.graph;

import velvilor.electre.Vertex;

import java.util.HashMap;
import java.util.List;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;

public class MovementVertex {

    /**
     * Written by the press handler and read by the drag handler, and shared by every vertex these
     * handlers are attached to.
     */
    private DragContext dragContext;
    private Pane canvas;
    private List<Vertex> electreVertices;
    /**
     * Every Vertex in electreVertices needs an entry here, because the restacking loops call
     * toFront on whatever map.get returns.
     */
    private HashMap<Vertex, GraphVertex> map;
    private ObservableList cliqueListData;

    public MovementVertex(Pane canvas, ObservableList listData, List electreVertexList, HashMap map) {
        this.canvas = canvas;
        dragContext = new DragContext();
        this.cliqueListData = listData;
        this.electreVertices = electreVertexList;
        this.map = map;
    }

    private EventHandler<MouseEvent> onMousePressedEventHandler = new EventHandler<MouseEvent>() {
        public void handle(MouseEvent event) {
            // A non-primary press returns before the drag context is written, so the context keeps
            // the values from the last primary press.
            if (event.isPrimaryButtonDown() == false) {
                return;
            } else {
                canvas.setCursor(Cursor.CLOSED_HAND);
            }

            // The handler must be registered on a GraphVertex, because the event source is cast to
            // that type.
            final GraphVertex vert = (GraphVertex) event.getSource();
            // All vertices are raised first and then all labels, so every label sits above every
            // vertex. The pressed vertex is raised last so it covers even labels, and its kernel
            // label is then put above it.
            for (Vertex vertex1 : electreVertices) {
                GraphVertex vertex = map.get(vertex1);
                vertex.toFront();

            }

            for (Vertex vertex1 : electreVertices) {
                GraphVertex vertex = map.get(vertex1);
                vertex.getLabel().toFront();

                if (vertex1.isInKernel()) {
                    vertex.getKernelLabel().toFront();
                }
            }
            vert.toFront();

            if (vert.isKernel()) {
                vert.getKernelLabel().toFront();
            }

            Global.setFocusedVertex(vert);

            // Example: a press at scene (100, 50) on a vertex translated by (10, 20), then a drag
            // to (130, 45), gives an offset of (30, -5) and a new translation of (40, 15).
            dragContext.mouseX = event.getSceneX();
            dragContext.mouseY = event.getSceneY();

            dragContext.translateX = vert.getTranslateX();
            dragContext.translateY = vert.getTranslateY();

            vert.setFill(Global.getSelectedVertexColor());
            vert.setInColor(Global.getInEdgeColor(), Global.getInVertexColor(), Global.getFocusedEdgeStrokeWidth());
            vert.setOutColor(Global.getOutEdgeColor(), Global.getOutVertexColor(), Global.getFocusedEdgeStrokeWidth());
            vert.setBothColor(Global.getBothEdgeColor(), Global.getBothVertexColor());

            // Cleared first so the list holds only the pressed vertex's labels.
            cliqueListData.clear();

            for (String label : vert.getVertLabels()) {
                cliqueListData.add(label);
            }

        }
    };

    public EventHandler<MouseEvent> getOnMousePressedEventHandler() {
        return onMousePressedEventHandler;
    }

    private EventHandler<MouseEvent> onMouseMovedEventHandler = new EventHandler<MouseEvent>() {
        public void handle(MouseEvent mouseEvent) {

            canvas.setCursor(Cursor.OPEN_HAND);
        }
    };

    public EventHandler<MouseEvent> getOnMouseMovedEventHandler() {
        return onMouseMovedEventHandler;
    }

    private EventHandler<MouseEvent> onMouseReleasedEventHandler = new EventHandler<MouseEvent>() {
        public void handle(MouseEvent mouseEvent) {
            canvas.setCursor(Cursor.OPEN_HAND);
        }
    };

    public EventHandler<MouseEvent> getOnMouseReleasedEventHandler() {
        return onMouseReleasedEventHandler;
    }

    private EventHandler<MouseEvent> onMouseExitedEventHandler = new EventHandler<MouseEvent>() {
        public void handle(MouseEvent mouseEvent) {
            canvas.setCursor(Cursor.DEFAULT);
        }
    };

    public EventHandler<MouseEvent> getOnMouseExitedEventHandler() {
        return onMouseExitedEventHandler;
    }

    private EventHandler<MouseEvent> onMouseDraggedEventHandler = new EventHandler<MouseEvent>() {
        public void handle(MouseEvent event) {

            if (event.isPrimaryButtonDown() == false) {
                return;
            } else {
                canvas.setCursor(Cursor.MOVE);
            }

            GraphVertex vert = (GraphVertex) event.getSource();

            double offsetX = event.getSceneX() - dragContext.mouseX;
            double offsetY = event.getSceneY() - dragContext.mouseY;

            vert.setTranslateX(dragContext.translateX + offsetX);
            vert.setTranslateY(dragContext.translateY + offsetY);

            // Incoming and outgoing edges are both recomputed because the moved vertex is one end
            // of each, and the labels are moved to follow it.
            for (GraphEdge edge : vert.getIn()) {

                edge.setEdgeCoordinates();
                edge.setArrowCoordinates();
            }

            for (GraphEdge edge : vert.getOut()) {

                edge.setEdgeCoordinates();
                edge.setArrowCoordinates();
            }

            vert.getLabel().setLabelCoordinates();

            if (vert.isKernel()) {
                vert.getKernelLabel().setKernelLabelCoordinates();
            }

            // Restacking repeats the press order on every drag event.
            for (Vertex vertex1 : electreVertices) {
                GraphVertex vertex = map.get(vertex1);
                vertex.toFront();
            }

            for (Vertex vertex1 : electreVertices) {
                GraphVertex vertex = map.get(vertex1);
                vertex.getLabel().toFront();

                if (vertex1.isInKernel()) {
                    vertex.getKernelLabel().toFront();
                }
            }
            vert.toFront();

            if (vert.isKernel()) {
                vert.getKernelLabel().toFront();
            }

            // Consuming stops the drag event from passing on to parent nodes such as the canvas.
            event.consume();
        }
    };

    public EventHandler<MouseEvent> getOnMouseDraggedEventHandler() {
        return onMouseDraggedEventHandler;
    }
}
