/*
 * Mouse handlers that GuiGraph adds to kernel "K" labels, so pressing and dragging a label with
 * the primary button selects and moves the vertex it belongs to. Press makes that vertex Global's
 * focused vertex, colours it and its links, fills the shared clique list from its getVertLabels
 * and stores the start in a DragContext. Drag moves the vertex by the mouse offset and places its
 * edges and labels again; the other handlers only change the pane cursor.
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

/**
 * 
 *The "MovementLabel" class is used to create the drag and drop manipulation of the labels in the graphical 
 * view.<br>
 *It sets up the mouse pressing, moving and dragging event handlers.
 *
 */
public class MovementLabel {
	
	private DragContext dragContext;
	private Pane canvas;
	private ObservableList cliqueListData;
	private List<Vertex> electreVertices;
    private HashMap<Vertex, GraphVertex> map;
	
	
	public MovementLabel(Pane canvas, ObservableList cliqueListData,List electreVertices,HashMap map){
		this.canvas=canvas;
		this.dragContext=new DragContext();
		this.cliqueListData=cliqueListData;
		this.electreVertices=electreVertices;
		this.map=map;
	}
	
	private EventHandler<MouseEvent> onMousePressedEventHandler=new EventHandler<MouseEvent>(){
		
		public void handle(final MouseEvent event){
			
			if (!event.isPrimaryButtonDown())
				return;
			
			canvas.setCursor(Cursor.CLOSED_HAND);	
			// The event source must be a GraphLabel; its parent vertex is what gets selected and
			// moved.
			GraphLabel tempLabel=(GraphLabel)event.getSource();
			GraphVertex vert=tempLabel.getParentNode();
			
			// Stacking order: all vertices, then all name and kernel labels above them, then the
			// chosen vertex and its kernel label on top.
			for (Vertex vertex : electreVertices)
				map.get(vertex).toFront();
			for (Vertex vertex : electreVertices){
				map.get(vertex).getLabel().toFront();
				if (vertex.isInKernel())
					map.get(vertex).getKernelLabel().toFront();
			}
			vert.toFront();
			if (vert.isKernel())
				vert.getKernelLabel().toFront();
			
			Global.setFocusedVertex(vert);
			
			dragContext.mouseX=event.getSceneX();
			dragContext.mouseY=event.getSceneY();
			// Starting translate of the vertex, not the label, since the vertex is what moves.
			dragContext.translateX=vert.getTranslateX();
			dragContext.translateY=vert.getTranslateY();
			
			vert.setFill(Global.getSelectedVertexColor());
			vert.setInColor(Global.getInEdgeColor(),Global.getInVertexColor(),Global.getFocusedEdgeStrokeWidth());
			vert.setOutColor(Global.getOutEdgeColor(), Global.getOutVertexColor(), Global.getFocusedEdgeStrokeWidth());
			vert.setBothColor(Global.getBothEdgeColor(), Global.getBothVertexColor());
			
			// Cleared first so the list holds only the pressed vertex's entries.
			cliqueListData.clear();
			for (String label : vert.getVertLabels())
				cliqueListData.add(label);
		}
	};
	
	public EventHandler<MouseEvent> getOnMousePressedEventHandler(){
		return (onMousePressedEventHandler);
	}
	
	private EventHandler<MouseEvent> onMouseMovedEventHandler=new EventHandler<MouseEvent>(){
		
		public void handle(MouseEvent mouseEvent){
			canvas.setCursor(Cursor.OPEN_HAND);
		}
	};
	
	public EventHandler<MouseEvent> getOnMouseMovedEventHandler() {
		return (onMouseMovedEventHandler);
	}
	
	private EventHandler<MouseEvent> onMouseReleasedEventHandler=new EventHandler<MouseEvent>(){
		
		public void handle(MouseEvent mouseEvent){
			canvas.setCursor(Cursor.OPEN_HAND);
		}
	};
	
	public EventHandler<MouseEvent> getOnMouseReleasedEventHandler() {
		return (onMouseReleasedEventHandler);
	}

	private EventHandler<MouseEvent> onMouseExitedEventHandler=new EventHandler<MouseEvent>(){
		
		public void handle(MouseEvent mouseEvent){
			canvas.setCursor(Cursor.DEFAULT);
		}
	};
	
	public EventHandler<MouseEvent> getOnMouseExitedEventHandler() {
		return (onMouseExitedEventHandler);
	}
	
	private EventHandler<MouseEvent> onMouseDraggedEventHandler=new EventHandler<MouseEvent>(){
		
		public void handle(final MouseEvent event){
			
			if (!event.isPrimaryButtonDown())
				return;
			
			canvas.setCursor(Cursor.MOVE);
			GraphLabel tempLabel=(GraphLabel)event.getSource();
			GraphVertex vert=tempLabel.getParentNode();
			// Vertex at translateX 5, pressed at scene x 200, dragged to 230: translateX becomes
			// 35.
			vert.setTranslateX(dragContext.translateX+(event.getSceneX()-dragContext.mouseX));
			vert.setTranslateY(dragContext.translateY+(event.getSceneY()-dragContext.mouseY));
			
			// Both in and out edges are placed again, since either end may be this vertex.
			for (GraphEdge edge : vert.getIn()){
				edge.setEdgeCoordinates();
				edge.setArrowCoordinates();
			}
			for (GraphEdge edge : vert.getOut()){
				edge.setEdgeCoordinates();
				edge.setArrowCoordinates();
			}
			
			vert.getLabel().setLabelCoordinates();
			if (vert.isKernel())
				vert.getKernelLabel().setKernelLabelCoordinates();
			
			for (Vertex vertex : electreVertices)
				map.get(vertex).toFront();
			for (Vertex vertex : electreVertices){
				map.get(vertex).getLabel().toFront();
				if (vertex.isInKernel())
					map.get(vertex).getKernelLabel().toFront();
			}
			vert.toFront();
			if (vert.isKernel())
				vert.getKernelLabel().toFront();
			
			// Consumed so the drag goes no further once the vertex has moved.
			event.consume();
		}	
	};
	
	public EventHandler<MouseEvent> getOnMouseDraggedEventHandler(){
		return (onMouseDraggedEventHandler);
	}

}
