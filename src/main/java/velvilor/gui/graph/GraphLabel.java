package velvilor.gui.graph;

import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;

/**
 * Represents vertex's label in graph interface.
 */
public class GraphLabel extends Label {

    private GraphVertex parentNode;

    /**
     * Constructor
     *
     * @param label      label
     * @param parentNode graph vertex to which the label is parented to
     * @param kernel     whether the label is placed as a kernel label
     */
    GraphLabel(String label, GraphVertex parentNode, boolean kernel) {
        super(label);
        this.parentNode = parentNode;
        // Every label is first placed in the normal position.
        setLabelCoordinates();

        // A kernel label then overwrites that position.
        if (kernel) {
            setKernelLabelCoordinates();
        }
    }

    /**
	 * Sets label's coordinates in graph interface
	 */
    public void setLabelCoordinates() {
        // Uses translation, not layout position: 30 px right of the vertex centre with the default
        // diameter.
        double x = parentNode.getX() + Global.getVertexDiameter() + 5;
        double y = parentNode.getY();
        setTranslateX(x);
        setTranslateY(y);
    }

    /**
	 * Sets kernel label's coordinates in graph interface
	 */
    public void setKernelLabelCoordinates() {
        // Places the label 4 px left of and 8 px above the vertex centre, over the circle itself.
        double x = parentNode.getX() - 4;
        double y = parentNode.getY() - 8;
        setTranslateX(x);
        setTranslateY(y);
    }

    /**
     * Add event filters to label
     *
     * @param movementLabel provider of the mouse event handlers
     */
    public void addEventFilters(MovementLabel movementLabel) {
        // Filters run in the capture phase, before the label's own handlers. Calling this twice
        // registers every filter twice.
        addEventFilter(MouseEvent.MOUSE_PRESSED, movementLabel.getOnMousePressedEventHandler());
        addEventFilter(MouseEvent.MOUSE_DRAGGED, movementLabel.getOnMouseDraggedEventHandler());
        addEventFilter(MouseEvent.MOUSE_MOVED, movementLabel.getOnMouseMovedEventHandler());
        addEventFilter(MouseEvent.MOUSE_EXITED, movementLabel.getOnMouseExitedEventHandler());
        addEventFilter(MouseEvent.MOUSE_RELEASED, movementLabel.getOnMouseReleasedEventHandler());
    }

    //region Getters

    public GraphVertex getParentNode() {
        return parentNode;
    }

    //endregion
}
