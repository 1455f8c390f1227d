/*
 * Builds a JavaFX view of a list of Vertex objects. Each vertex becomes a GraphVertex on a circle
 * inside a SubScene, with a name label, a "K" label when it is in the kernel, and one GraphEdge
 * per successor link. The constructor calls createGraph, then setGraphScaling, then builds the
 * right column holding the clique list and the legend. The Vertex-to-GraphVertex map and the
 * clique list data are shared with the MovementVertex and MovementLabel handlers, which move nodes
 * and refill that list. resetGraph and the resize listeners place labels and edges again from the
 * vertex positions.
 */
package velvilor.gui.graph;

import velvilor.electre.Vertex;
import velvilor.gui.gui.ConstText;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.SubScene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TabPane;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

/**
 * 
 *The "GuiGraph" class is used to create the graphical view together with its legend and clique list view.
 *
 */
public class GuiGraph  {
	
	private GridPane grid;
	private SubScene graphScene;
	private Pane graphPane;
	private List<Vertex> electreVertices;
	private Vector<GraphEdge> edges;
	private HashMap<Vertex, GraphVertex> map;
	private TabPane tabPane;
	private boolean showClique;
	/**
	 * One instance is read by the clique ListView and refilled by the movement handlers when a
	 * vertex is pressed, so the same list must reach both.
	 */
	private ObservableList<String> cliqueListData= FXCollections.observableArrayList();
	private ConstText constText;
	
	
	/**
	 * The whole view, including its size bindings and listeners, is built before this returns, so
	 * getGrid can be used at once; the language code only selects the texts in ConstText.
	 */
	public GuiGraph(List<Vertex> vertices, TabPane tabPane, boolean showClique,int language) {
		
		this.electreVertices = vertices;
		this.tabPane=tabPane;
		this.showClique=showClique;
		this.constText =new ConstText(language);
		this.graphPane=new Pane();
		this.edges=new Vector<GraphEdge>();
		this.map=new HashMap<Vertex, GraphVertex>();
		
		
		this.grid=new GridPane();
		this.createGrid();	
	}
	
	
	private void createGrid(){
		// Order matters: createGraph creates graphScene and fills map, and setGraphScaling reads
		// both.
		this.createGraph();
		this.setGraphScaling();
		
		VBox legendBox=createLegendBox();
		// The clique box is always built and bound; showClique only decides whether it is added to
		// the column.
		VBox cliqueBox=createCliqueBox();
		
		VBox right=new VBox();
		if (this.showClique)
			right.getChildren().add(cliqueBox);
		right.getChildren().add(legendBox);
		right.setMinWidth(250);
		right.setAlignment(Pos.BOTTOM_CENTER);
		
		HBox mainBox=new HBox();
		mainBox.getChildren().addAll(graphScene,right);
		// The row's height follows the graph area, which follows the tab pane height.
		mainBox.prefHeightProperty().bind(graphScene.heightProperty());
		
		grid.getChildren().add(mainBox);
	}
	
	private void createGraph(){
		
		// The 0x0 size does not last: width and height are bound to the tab pane at the end of
		// this method.
		this.graphScene=new SubScene(graphPane, 0,0);
		MovementVertex movementVertex=
				new MovementVertex(graphPane, cliqueListData, this.electreVertices, this.map);
		MovementLabel   movementLabel=
				new MovementLabel(graphPane, cliqueListData, this.electreVertices, this.map);
		
		for (Vertex vertex : this.electreVertices) {
			// The 0,0 centre does not last: setGraphScaling binds it to the scene size.
			GraphVertex graphVertex=new GraphVertex(0, 0, Global.getVertexDiameter(),vertex); 
			
			graphVertex.addEventFilters(movementVertex);
			
			graphVertex.setLabel(new GraphLabel(vertex.getLabel(),graphVertex,false));
			
			this.map.put(vertex, graphVertex);
			
			graphPane.getChildren().addAll(graphVertex,graphVertex.getLabel());
			graphPane.setStyle("-fx-background-color: BEIGE;");
			
			if (vertex.isInKernel()){
				GraphLabel tempLabel=new GraphLabel("K", graphVertex,true);
				
				tempLabel.addEventFilters(movementLabel);
				
				graphVertex.setKernelLabel(tempLabel);
				graphPane.getChildren().addAll(graphVertex.getKernelLabel());
			}
		}
		
		
		// Each successor link gives one edge, stored in the source's out list and the target's in
		// list so dragging either end can update it; every successor must also be in
		// electreVertices, since map.get is used for it.
		for (Vertex v1 : this.electreVertices)
			for (Vertex v2 : v1.getSuccessorList()) {
				GraphEdge edge=new GraphEdge(map.get(v1), map.get(v2));
				map.get(v1).getOut().add(edge);
				map.get(v2).getIn().add(edge);
				this.edges.add(edge);
				graphPane.getChildren().addAll(edge,edge.getArrow());
			}
		// Edges were added after the vertices and so lie on top; vertices and kernel labels are
		// raised again to sit above the lines.
		for (Vertex vertex : this.electreVertices) {
			
			map.get(vertex).toFront();
			
			if (vertex.isInKernel())
				map.get(vertex).getKernelLabel().toFront();
		}
		
		graphPane.setStyle("-fx-background-color: BEIGE;");
		
		
		MovementCanvas movementCanvas=
				new MovementCanvas(graphPane);
		
		// As filters on the SubScene these run before the node handlers, so every press first
		// clears the focused vertex; dragging with the secondary button pans the whole pane.
		graphScene.addEventFilter(MouseEvent.MOUSE_PRESSED, movementCanvas.getOnMousePressedEventHandler());
		graphScene.addEventFilter(MouseEvent.MOUSE_DRAGGED, movementCanvas.getOnMouseDraggedEventHandler());
		
		
		// 280 leaves room for the 250-wide right column; a 1000-wide tab pane gives a 720-wide
		// graph area.
		this.graphScene.widthProperty().bind(this.tabPane.widthProperty().subtract(280));
		this.graphScene.heightProperty().bind(this.tabPane.heightProperty().subtract(20));
		
	}
	
	private VBox createCliqueBox(){
		
		Label labelClique=new Label(this.constText.cliqueTitle);
		labelClique.setFont(new  Font(30));
		
		ListView<String>  cliqueList=new ListView<String> ();
		cliqueList.setItems(this.cliqueListData);
		cliqueList.setPrefWidth(250);
		cliqueList.setMinHeight(104);
		
		
		
		VBox cliqueBox=new VBox();
		cliqueBox.getChildren().addAll(labelClique,cliqueList);
		cliqueBox.setPadding(new Insets(20, 0, 0, 0));
		cliqueBox.setSpacing(20);
		cliqueBox.setAlignment(Pos.TOP_CENTER);
		cliqueBox.prefHeightProperty().bind(this.tabPane.heightProperty());
		
		return (cliqueBox);
	}
	
	private VBox createLegendBox(){
		
		Label labelLegend=new Label(this.constText.legendTitle);
		labelLegend.setFont(new  Font(30));
		
		Button resetButton=new Button(this.constText.graphResetButton);
		resetButton.setStyle("-fx-background-color: #655d8b; -fx-text-fill: white;");
		// The button only puts back the computed layout; it does not rebuild nodes.
		resetButton.setOnAction(e -> this.resetGraph());
		
		Pane legend=this.createLegend();
		
		VBox legendBox=new VBox();
		legendBox.getChildren().addAll(resetButton,labelLegend,legend);
		legendBox.setSpacing(20);
		legendBox.setMinHeight(300);
		legendBox.setAlignment(Pos.CENTER);
		
		return(legendBox);
		
	}
	
	/**
	 * Draws a fixed sample with radius 15: A is shown as selected, B has only the link A to B, D
	 * has only D to A, C has links both ways, and kernel vertex K points to D.
	 */
	private Pane createLegend(){
		
		Pane legend=new Pane();
		
		int r=15;
		
		Vertex select=new Vertex(0, "A");
		Vertex green=new Vertex(0, "B");
		Vertex yellow=new Vertex(0, "C");
		Vertex red=new Vertex(0, "D");
		Vertex kernel=new Vertex(0, "K");
		kernel.setInKernel(true);
		
		GraphVertex guiSelect=new GraphVertex(30, 10, r,select);
		GraphVertex guiGreen= new GraphVertex(170, 10, r,green);
		GraphVertex guiYellow=new GraphVertex(170, 50, r,yellow);
		GraphVertex guiRed=   new GraphVertex(170, 90, r,red);
		GraphVertex guiKernel=new GraphVertex(30 , 90, r,kernel);
		
		Label labelGreen=new Label("A \u227b B");
		labelGreen.setTranslateX(205);
		labelGreen.setTranslateY(2);
		Label labelYellow=new Label("A ~ C");
		labelYellow.setTranslateX(205);
		labelYellow.setTranslateY(42);
		Label labelRed=new Label("A \u227a D");
		labelRed.setTranslateX(205);
		labelRed.setTranslateY(82);
		Label labelKernel=new Label(this.constText.kernelVertex);
		labelKernel.setTranslateX(55);
		labelKernel.setTranslateY(103);
		Label labelSelected=new Label(this.constText.selectedVertex);
		labelSelected.setTranslateX(3);
		labelSelected.setTranslateY(35);
		
		guiSelect.setLabel(new GraphLabel(select.getLabel(), guiSelect, false));
		guiSelect.getLabel().setKernelLabelCoordinates();
		
		guiGreen.setLabel(new GraphLabel(green.getLabel(), guiGreen, false));
		guiGreen.getLabel().setKernelLabelCoordinates();
		
		guiYellow.setLabel(new GraphLabel(yellow.getLabel(), guiYellow, false));
		guiYellow.getLabel().setKernelLabelCoordinates();
		
		guiRed.setLabel(new GraphLabel(red.getLabel(), guiRed, false));
		guiRed.getLabel().setKernelLabelCoordinates();
		
		guiKernel.setLabel(new GraphLabel(kernel.getLabel(), guiKernel, false));
		guiKernel.getLabel().setKernelLabelCoordinates();
		
		GraphEdge edgeGreen=new GraphEdge(guiSelect,guiGreen);
		GraphEdge edgeYellow1=new GraphEdge(guiSelect,guiYellow);
		GraphEdge edgeYellow2=new GraphEdge(guiYellow,guiSelect);
		GraphEdge edgeRed=new GraphEdge(guiRed,guiSelect);
		GraphEdge edgeKernel=new GraphEdge(guiKernel, guiRed);
		
		// In and out lists are filled by hand, as createGraph does for the real graph, before the
		// colour calls on guiSelect below.
		guiGreen.getIn().add(edgeGreen);
		guiSelect.getOut().add(edgeGreen);
		
		guiYellow.getIn().add(edgeYellow1);
		guiYellow.getOut().add(edgeYellow2);
		guiSelect.getIn().add(edgeYellow2);
		guiSelect.getOut().add(edgeYellow1);
		
		guiKernel.getOut().add(edgeKernel);
		guiRed.getIn().add(edgeKernel);
		guiRed.getOut().add(edgeRed);
		guiSelect.getIn().add(edgeRed);
		
		guiSelect.setFill(Global.getSelectedVertexColor());
		guiSelect.setInColor(Global.getInEdgeColor(), Global.getInVertexColor(),Global.getFocusedEdgeStrokeWidth());
		guiSelect.setOutColor(Global.getOutEdgeColor(), Global.getOutVertexColor(),Global.getFocusedEdgeStrokeWidth());
		guiSelect.setBothColor(Global.getBothEdgeColor(), Global.getBothVertexColor());
		
		legend.getChildren().addAll(guiGreen,guiKernel,guiRed,guiSelect,guiYellow);
		legend.getChildren().addAll(guiGreen.getLabel(),guiKernel.getLabel(),guiRed.getLabel(),guiSelect.getLabel(),guiYellow.getLabel());
		legend.getChildren().addAll(edgeGreen,edgeKernel,edgeRed,edgeYellow1,edgeYellow2);
		legend.getChildren().addAll(edgeGreen.getArrow(),edgeKernel.getArrow(),edgeRed.getArrow(),edgeYellow1.getArrow(),edgeYellow2.getArrow());
		legend.getChildren().addAll(labelGreen, labelKernel, labelRed, labelYellow,labelSelected);
		
		return legend;
	}
	
	/**
	 * Undoes user moves: translate 0 puts each vertex back at its bound circle position, its
	 * labels and all edges are placed again, and panning of the pane is cleared.
	 */
	private void resetGraph(){
		
		for (Vertex v : this.electreVertices) {
			GraphVertex vertex=this.map.get(v);
			vertex.setTranslateX(0);
			vertex.setTranslateY(0);
			vertex.getLabel().setLabelCoordinates();
			if (v.isInKernel())
				vertex.getKernelLabel().setKernelLabelCoordinates();
		}
		for (GraphEdge e : this.edges){
			e.setEdgeCoordinates();
			e.setArrowCoordinates();
		}
		
		this.graphPane.setTranslateX(0);
		this.graphPane.setTranslateY(0);
	}
	
	private void setGraphScaling() {
		
		// Vertices are spread evenly around a circle starting at 90 degrees; with 4 vertices step
		// is 90, giving 90, 180, 270 and 360. An empty list makes step infinite, but the loop then
		// never runs.
		double step=360d/this.electreVertices.size();
		double cur_angle=90;
		for (Vertex v : this.electreVertices) {
			GraphVertex graphVertex=this.map.get(v);
			// x is width*(cos+1)/2 minus (20+3*d*cos), y the same with sin and 10; the 3*d terms
			// pull nodes in from the borders. At 90 degrees with a 720x600 area this gives x 340
			// and y 590-3d, the bottom centre, because y grows downward.
			graphVertex.centerXProperty().bind(this.graphScene.widthProperty().multiply((Math.cos(Math.toRadians(cur_angle))+1.0)/2.0)
					.subtract(20+3*Global.getVertexDiameter()*Math.cos(Math.toRadians(cur_angle))));
			graphVertex.centerYProperty().bind(this.graphScene.heightProperty().multiply((Math.sin(Math.toRadians(cur_angle))+1.0)/2.0)
					.subtract(10+3*Global.getVertexDiameter()*Math.sin(Math.toRadians(cur_angle))));
			cur_angle+=step;
		}
		// Nothing is dragged yet, so this places the labels and edges at the bound centres, also
		// when the graph area already has its size and no resize follows.
		this.resetGraph();
		// On a width change every drag offset is scaled, so a moved vertex keeps its relative
		// place: 700 to 350 turns translateX 40 into 20. The first sizing, from 0 or NaN, is
		// skipped to avoid dividing by zero; labels and all edges are then placed again.
		this.graphScene.widthProperty().addListener((obs, oldVal, newVal) -> {
			if (!Double.isNaN(oldVal.doubleValue()) && oldVal.doubleValue()!=0){
				double ratio=newVal.doubleValue()/oldVal.doubleValue();
				for (Vertex v1 : this.electreVertices){
					GraphVertex vertex=this.map.get(v1);
					vertex.setTranslateX(vertex.getTranslateX()*ratio);
					vertex.getLabel().setLabelCoordinates();
					if (v1.isInKernel())
						vertex.getKernelLabel().setKernelLabelCoordinates();
				}
				for (GraphEdge e : this.edges){
					e.setEdgeCoordinates();
					e.setArrowCoordinates();
				}
			}
		});
		
		// Same scaling as for width, applied to translateY.
		this.graphScene.heightProperty().addListener((obs, oldVal, newVal) -> {
			if (!Double.isNaN(oldVal.doubleValue()) && oldVal.doubleValue()!=0){
				double ratio=newVal.doubleValue()/oldVal.doubleValue();
				for (Vertex v1 : this.electreVertices){
					GraphVertex vertex=this.map.get(v1);
					vertex.setTranslateY(vertex.getTranslateY()*ratio);
					vertex.getLabel().setLabelCoordinates();
					if (v1.isInKernel())
						vertex.getKernelLabel().setKernelLabelCoordinates();
				}
				for (GraphEdge e : this.edges){
					e.setEdgeCoordinates();
					e.setArrowCoordinates();
				}	
			}	
		});	
	}
	
	public GridPane getGrid(){
		return (this.grid);
	}

}
