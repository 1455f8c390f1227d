/*
 * Pans the whole graph pane with the secondary mouse button and clears the focused vertex on any
 * press. Press stores the mouse scene position and pane translation in a DragContext; drag adds
 * the mouse offset to them.
 */
package velvilor.gui.graph;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;

/**
 * 
 *The "MovementCanvas" class is used to create the drag and drop manipulation of the graphical view.<br>
 *It sets up the mouse pressing and dragging event handlers.
 *
 */
public class MovementCanvas {
	
	private DragContext dragContext;
	private Pane canvas;
	
	
	public MovementCanvas(Pane canvas){
		this.canvas=canvas;
		this.dragContext=new DragContext();
	}
	
	private EventHandler<MouseEvent> onMousePressedEventHandler=new EventHandler<MouseEvent>(){
		
		public void handle(final MouseEvent event){
			
			// Runs for every button before the button check, putting the focused vertex and its
			// links back to normal colours.
			if (Global.getFocusedVertex()!=null){
				Global.getFocusedVertex().setFill(Global.getNormalVertexColor());
				Global.getFocusedVertex().setInColor(Global.getBackEdgeColor(),Global.getNormalVertexColor(),Global.getNormalEdgeStrokeWidth());
				Global.getFocusedVertex().setOutColor(Global.getBackEdgeColor(),Global.getNormalVertexColor(),Global.getNormalEdgeStrokeWidth());
				Global.setFocusedVertex(null);
			}
			
			if (!event.isSecondaryButtonDown())
				return;
			
			dragContext.mouseX=event.getSceneX();
			dragContext.mouseY=event.getSceneY();
			dragContext.translateX=canvas.getTranslateX();
			dragContext.translateY=canvas.getTranslateY();
			
		}
	};
	
	public EventHandler<MouseEvent> getOnMousePressedEventHandler(){
		return (onMousePressedEventHandler);
	}

	private EventHandler<MouseEvent> onMouseDraggedEventHandler=new EventHandler<MouseEvent>(){
		
		public void handle(final MouseEvent event){
			
			if (!event.isSecondaryButtonDown())
				return;
			
			// Pane at translate 10, pressed at scene x 100, dragged to 150: translate becomes 60.
			canvas.setTranslateX(dragContext.translateX+event.getSceneX()-dragContext.mouseX);	
			canvas.setTranslateY(dragContext.translateY+event.getSceneY()-dragContext.mouseY);
				
			// Consumed so the drag goes no further once the pane has moved.
			event.consume();
		}
	};
	
	public EventHandler<MouseEvent> getOnMouseDraggedEventHandler(){
		return (onMouseDraggedEventHandler);
	}

}
