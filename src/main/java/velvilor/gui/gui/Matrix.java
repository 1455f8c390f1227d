/*
 * Renders a result table as a JavaFX grid of labels wrapped in a scroll pane, with one constructor
 * for each kind of input: a slice of a three-dimensional Double array, square Integer or Double
 * arrays, an Integer array masked by a boolean array, rectangular Double arrays with separate row
 * and column names, PreferenceRelation values shown as symbols, and a Double array whose
 * orientation is chosen by a flag. Every constructor runs the same double loop: row 0 holds column
 * names, column 0 holds row names, cell (0,0) stays blank, and every other cell shows
 * values[i-1][j-1]. In all but the flag-driven constructor, label widths are bound to the stage
 * width, so the table resizes with the window. Callers reach the finished grid through getMatrix
 * or, wrapped for scrolling, through getScrollPane.
 */
package velvilor.gui.gui;

import velvilor.electre.PreferenceRelation;

import java.util.ArrayList;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;

/**
 * Has no data model of its own: each constructor fills the grid once and nothing in the class
 * rebuilds or updates it afterward, so showing a changed result needs a new Matrix.
 */
public class Matrix {
    /**
     * Receives every label at (column j, row i).
     */
    GridPane matrix = new GridPane();
    /**
     * Reused for each new label in the loops; after construction it still points at the last label
     * added, the bottom-right cell.
     */
    Label cell;
    /**
     * Wraps the grid so large tables can scroll; its content is set at the end of each
     * constructor.
     */
    ScrollPane scrollPane = new ScrollPane();
    /**
     * Set only by the first four constructors. The later ones either take a parameter of the same
     * name that shadows it or take no stage at all, so there it stays null.
     */
    private Stage stage;

    /**
     * Divisor for data and column-header widths: each gets one fifteenth of the stage width, e.g.
     * 100 px on a 1500 px wide stage.
     */
    private int noFieldsInRow = 15;
    /**
     * Divisor for the row-name column and the corner: one fifth of the stage width, e.g. 300 px at
     * 1500 px.
     */
    private int noTitleFieldsInRow = 5;
    /**
     * Lower clamp used by the rectangular and PreferenceRelation constructors: a 450 px stage
     * gives a preferred 30 px, which is raised to 40.
     */
    private int minFieldWidth = 40;
    /**
     * At 1500 px the preferred 100 px data width just meets this cap, so wider stages no longer
     * widen the data columns.
     */
    private int maxFieldWidth = 100;
    /**
     * Cap for row-name and corner cells in the same constructors: the one-fifth share of 300 px at
     * 1500 px is cut to 200.
     */
    private int maxTitleFieldWidth = 200;
    /**
     * Shows the slice values[which] of a stack of square matrices, using one list of names for
     * both rows and columns. values[which] must be at least names.size() square and hold no null
     * entries, since each entry is turned into text with toString.
     */
    public Matrix(Double[][][] values, ArrayList names, int which, Stage stageIn) {
        stage = stageIn;

        matrix.setStyle("-fx-background-color: BEIGE;");
        // Grid height follows the stage at 70 percent, e.g. 560 px for an 800 px tall stage, and
        // updates when the window is resized.
        matrix.prefHeightProperty().bind(stage.heightProperty().multiply(0.7));

        // Each axis runs names.size()+1 times because index 0 is the header row or column, so
        // three names place a 4 by 4 grid. An empty list still yields the blank corner cell.
        for (int i = 0; i < names.size()+1; i++) {
            for (int j = 0; j < names.size()+1; j++) {
                cell = new Label();
                cell.setDisable(false);
                // Default style. Every branch below replaces it, because setStyle swaps the whole
                // inline style rather than adding to it.
                cell.setStyle("-fx-border-color:black; -fx-padding:3px;");
                if(i == 0 && j != 0) {
                    cell.setText(names.get(j-1).toString());
                    // Column headers share the data-cell width so each name lines up over its
                    // column.
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                }
                else if(j == 0 && i != 0) {
                    // Left column: row names, given the wider one-fifth share of the stage width.
                    cell.setText(names.get(i-1).toString());
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noTitleFieldsInRow));
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48);; -fx-padding:3px;-fx-background-color: #afa4e2;");

                }
                else if (j != 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                    // The offset by one maps grid position (i, j) to array element [i-1][j-1], so
                    // grid cell (2,3) shows values[which][1][2].
                    cell.setText(values[which][i - 1][j - 1].toString());
                    // Shading alternates by grid row. Even rows such as 2 are white and odd rows
                    // such as 1 and 3 are grey, so the first data row is grey.
                    if (i % 2 == 0) {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                    } else {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                    }
                }
                else {
                    // Only (0,0) reaches this branch: a blank corner sized like the row-name
                    // column so that column lines up.
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noTitleFieldsInRow));
                    cell.setText("");
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                }

                // GridPane.add takes the column before the row, hence (j, i).
                matrix.add(cell, j, i);
            }
        }
        // The scroll pane wraps this same grid object, so both getters expose one shared set of
        // labels.
        scrollPane.setContent(matrix);

    }
    /**
     * Square Integer table with the same layout as above but no slice index. values must be at
     * least names.size() square.
     */
    public Matrix(Integer[][] values, ArrayList names, Stage stageIn) {
        stage = stageIn;
        matrix.setStyle("-fx-background-color: BEIGE;");
        // As in the first constructor, the grid height tracks 70 percent of the stage height.
        matrix.prefHeightProperty().bind(stage.heightProperty().multiply(0.7));

        for (int i = 0; i < names.size()+1; i++) {
            for (int j = 0; j < names.size()+1; j++) {
                cell = new Label();
                cell.setDisable(false);
                cell.setStyle("-fx-border-color:black; -fx-padding:3px;");

                if(i == 0 && j != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                    cell.setText(names.get(j-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                }
                else if(j == 0 && i != 0) {
                    cell.setText(names.get(i-1).toString());
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noTitleFieldsInRow));
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                } else if (j != 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                    cell.setText(values[i - 1][j - 1].toString());
                    if (i % 2 == 0) {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                    } else {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                    }
                }
                else {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noTitleFieldsInRow));
                    cell.setText("");
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                }
                matrix.add(cell, j, i);
            }
        }
        scrollPane.setContent(matrix);

    }
    /**
     * Integer table with a mask: checkValue[i-1][j-1] decides for each cell whether the number or
     * a dash is shown. Both arrays must cover names.size() square.
     */
    public Matrix(Integer[][] values, boolean[][] checkValue, ArrayList names, Stage stageIn) {
        stage = stageIn;
        matrix.setStyle("-fx-background-color: BEIGE;");
        matrix.prefHeightProperty().bind(stage.heightProperty().multiply(0.7));


        for (int i = 0; i < names.size()+1; i++) {
            for (int j = 0; j < names.size()+1; j++) {
                cell = new Label();
                cell.setDisable(false);
                cell.setStyle("-fx-border-color:black; -fx-padding:3px;");

                if(i == 0 && j != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                    cell.setText(names.get(j-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                }
                else if(j == 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noTitleFieldsInRow));
                    cell.setText(names.get(i-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                } else if (j != 0 && i != 0) {
                    // A true mask shows the number. Otherwise, e.g. with checkValue[0][1] false,
                    // grid cell (1,2) shows a dash but keeps the same width and row shading, so
                    // the grid stays regular. Masked entries are never read, so they may be null.
                    if (checkValue[i-1][j-1]){
                        cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                        cell.setText(values[i - 1][j - 1].toString());
                        if (i % 2 == 0) {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                        } else {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                        }
                    }
                    else {
                        cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                        cell.setText("-");
                        if (i % 2 == 0) {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                        } else {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                        }
                    }

                }
                else {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noTitleFieldsInRow));
                    cell.setText("");
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                }
                matrix.add(cell, j, i);
            }
        }
        scrollPane.setContent(matrix);

    }
    /**
     * Square Double table. Each value is printed with toString, so it is shown without rounding,
     * e.g. 1.0 as 1.0.
     */
    public Matrix(Double[][] values, ArrayList names, Stage stageIn) {
        stage = stageIn;
        matrix.setStyle("-fx-background-color: BEIGE;");

        matrix.prefHeightProperty().bind(stage.heightProperty().multiply(0.7));


        for (int i = 0; i < names.size()+1; i++) {
            for (int j = 0; j < names.size()+1; j++) {
                cell = new Label();
                cell.setDisable(false);
                cell.setStyle("-fx-border-color:black; -fx-padding:3px;");

                if(i == 0 && j != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                    cell.setText(names.get(j-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                }
                else if(j == 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noTitleFieldsInRow));
                    cell.setText(names.get(i-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                } else if (j != 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noFieldsInRow));
                    cell.setText(values[i - 1][j - 1].toString());
                    if (i % 2 == 0) {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                    } else {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                    }
                }
                else {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(noTitleFieldsInRow));
                    cell.setText("");
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                }
                matrix.add(cell, j, i);
            }
        }
        scrollPane.setContent(matrix);
    }
    /**
     * Rectangular slice values[which] with separate names: rows follow namesRow and columns follow
     * namesCol, so the slice needs at least namesRow.size() rows of namesCol.size() entries.
     * Unlike the square constructors, it sets neither the grid height nor its background; instead
     * it centers text and clamps widths.
     */
    public Matrix(Double[][][] values, ArrayList namesRow, ArrayList namesCol, int which, Stage stage) {

        for (int i = 0; i < namesRow.size()+1; i++) {
            for (int j = 0; j < namesCol.size()+1; j++) {
                cell = new Label();

                cell.setDisable(false);
                cell.setStyle("-fx-border-color:black; -fx-padding:3px;");
                cell.setAlignment(Pos.CENTER);
                // These fixed pixel bounds work with the preferred width bound below; the layout
                // keeps the bound width between them.
                cell.minWidthProperty().setValue(this.minFieldWidth);
                cell.maxWidthProperty().setValue(this.maxFieldWidth);

                if(i == 0 && j != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                    cell.setText(namesCol.get(j-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");

                }
                else if(j == 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noTitleFieldsInRow));
                    cell.setText(namesRow.get(i-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48);; -fx-padding:3px;-fx-background-color: #afa4e2;");
                    // Row names may be longer than data, so this replaces the 100 px cap set above
                    // with 200.
                    cell.maxWidthProperty().setValue(this.maxTitleFieldWidth);

                }
                else if (j != 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                    cell.setText(values[which][i - 1][j - 1].toString());
                    if (i % 2 == 0) {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                    } else {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                    }
                }
                else {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noTitleFieldsInRow));
                    cell.setText("");
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");
                    // The corner gets the same 200 px cap as the row names so the first column
                    // stays even.
                    cell.maxWidthProperty().setValue(this.maxTitleFieldWidth);

                }

                matrix.add(cell, j, i);
            }
        }
        scrollPane.setContent(matrix);

    }
    /**
     * Same layout as the previous constructor, for a plain rectangular Double array with no slice
     * index.
     */
    public Matrix(Double[][] values, ArrayList namesRow, ArrayList namesCol, Stage stage) {

        for (int i = 0; i < namesRow.size()+1; i++) {
            for (int j = 0; j < namesCol.size()+1; j++) {
                cell = new Label();

                cell.setDisable(false);
                cell.setStyle("-fx-border-color:black; -fx-padding:3px;");
                cell.setAlignment(Pos.CENTER);
                cell.minWidthProperty().setValue(this.minFieldWidth);
                cell.maxWidthProperty().setValue(this.maxFieldWidth);

                if(i == 0 && j != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                    cell.setText(namesCol.get(j-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");

                }
                else if(j == 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noTitleFieldsInRow));
                    cell.setText(namesRow.get(i-1).toString());
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                    cell.maxWidthProperty().setValue(this.maxTitleFieldWidth);

                }
                else if (j != 0 && i != 0) {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                    cell.setText(values[i - 1][j - 1].toString());
                    if (i % 2 == 0) {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                    } else {
                        cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                    }
                }
                else {
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noTitleFieldsInRow));
                    cell.setText("");
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");
                    cell.maxWidthProperty().setValue(this.maxTitleFieldWidth);

                }

                matrix.add(cell, j, i);
            }
        }
        scrollPane.setContent(matrix);

    }
    /**
     * Shows the relation between each variant (row) and each profile (column) as a symbol. values
     * must be at least variantNames.size() by profileNames.size().
     */
    public Matrix(Stage stage, PreferenceRelation[][] values, ArrayList variantNames, ArrayList profileNames) {

        // The two lists set the bounds separately, so the grid can be rectangular: three variants
        // and two profiles give 4 rows by 3 columns.
        for (int i = 0; i < variantNames.size()+1; i++) {
            for (int j = 0; j < profileNames.size()+1; j++) {
                cell = new Label();

                cell.setDisable(false);
                cell.setStyle("-fx-border-color:black; -fx-padding:3px;");
                cell.setAlignment(Pos.CENTER);
                cell.minWidthProperty().setValue(this.minFieldWidth);
                cell.maxWidthProperty().setValue(this.maxFieldWidth);

                if(i == 0 && j != 0) {
                    cell.setText(profileNames.get(j-1).toString());
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                }
                else if(j == 0 && i != 0) {
                    cell.setText(variantNames.get(i-1).toString());
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noTitleFieldsInRow));
                    cell.maxWidthProperty().setValue(this.maxTitleFieldWidth);
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #afa4e2;");
                }
                else if (j != 0 && i != 0) {
                    // The four checks are separate ifs on an enum reference, so at most one
                    // matches. A value that matches none of them, null included, leaves the label
                    // with no text, its black-border default style and no bound preferred width.
                    if(values[i-1][j-1] == PreferenceRelation.PREFERENCEAB ) {
                        cell.setText("\u227B");
                        // Each matching branch binds the same one-fifteenth width and row shading
                        // as the numeric tables.
                        cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                        if (i % 2 == 0) {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                        } else {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                        }
                    }
                    // The reverse preference gets a symbol distinct from the forward case above.
                    if(values[i-1][j-1] == PreferenceRelation.PREFERENCEBA )
                    {
                        cell.setText("\u227A");
                        cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                        if (i % 2 == 0) {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                        } else {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                        }
                    }
                    if(values[i-1][j-1] == PreferenceRelation.INDIFFERENCE )
                    {
                        // Indifference is shown as a tilde.
                        cell.setText("~");
                        cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                        if (i % 2 == 0) {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                        } else {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                        }
                    }
                    if(values[i-1][j-1] == PreferenceRelation.INCOMPARABILITY )
                    {
                        // Incomparability is shown as a question mark.
                        cell.setText("?");
                        cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noFieldsInRow));
                        if (i % 2 == 0) {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                        } else {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                        }
                    }
                }

                else {
                    cell.setText("");
                    cell.prefWidthProperty().bind(stage.widthProperty().divide(this.noTitleFieldsInRow));
                    cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");
                    // The corner gets the row-name cap so the first column stays even.
                    cell.maxWidthProperty().setValue(this.maxTitleFieldWidth);
                }

                matrix.add(cell, j, i);
            }
        }
        scrollPane.setContent(matrix);

    }
    // direction: variants as rows when true, profiles as rows otherwise
    public Matrix(Double[][] values,ArrayList variantNames, ArrayList profileNames,boolean direction)
    {
        // Neither branch binds a preferred width, so cells size to their text within 40 to 120 px.
        // With true the array is read as values[variant][profile]; with false the rows are
        // profiles and the array is read as values[profile][variant], so the caller must pass the
        // array in the orientation that matches the flag.
        if(direction) {
            // With two variants and three profiles this places a 3 by 4 grid.
            for (int i = 0; i < variantNames.size()+1; i++) {
                for (int j = 0; j < profileNames.size()+1; j++) {
                    cell = new Label();

                    cell.setStyle("-fx-border-color:black; -fx-padding:3px;");
                    cell.setAlignment(Pos.CENTER);
                    // These bounds use literal numbers rather than the width fields, so changing
                    // minFieldWidth or maxFieldWidth does not affect this table.
                    cell.minWidthProperty().setValue(40);
                    cell.maxWidthProperty().setValue(120);

                    if(i == 0 && j != 0) {
                        cell.setText(profileNames.get(j-1).toString());
                        // This style replaces the black-border default, so header labels here
                        // carry no border.
                        cell.setStyle("-fx-control-inner-background: #afa4e2;");
                    }
                    else if(j == 0 && i != 0) {
                        cell.setText(variantNames.get(i-1).toString());
                        cell.setStyle("-fx-control-inner-background: #afa4e2;");
                        // Row names get the wider 200 px cap.
                        cell.maxWidthProperty().setValue(200);
                    }
                    else if (j != 0 && i != 0) {
                        cell.setText(values[i-1][j-1].toString());
                        if (i % 2 == 0) {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                        } else {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                        }
                    }

                    else {
                        // The corner keeps its black-border default style and empty text; only its
                        // cap is widened, to match the row-name column.
                        cell.maxWidthProperty().setValue(200);
                    }

                    matrix.add(cell, j, i);
                }
            }
            scrollPane.setContent(matrix);
        }
        else {
            // Transposed layout: with two variants and three profiles the grid is 4 rows by 3
            // columns, and values must be at least profileNames.size() by variantNames.size().
            for (int i = 0; i < profileNames.size()+1; i++) {
                for (int j = 0; j < variantNames.size()+1; j++) {
                    cell = new Label();

                    cell.setStyle("-fx-border-color:black; -fx-padding:3px;");
                    cell.setAlignment(Pos.CENTER);
                    cell.minWidthProperty().setValue(40);
                    cell.maxWidthProperty().setValue(120);

                    if(i == 0 && j != 0) {
                        cell.setText(variantNames.get(j-1).toString());
                        cell.setStyle("-fx-control-inner-background: #afa4e2;");
                    }
                    else if(j == 0 && i != 0) {
                        // Unlike the variant-row layout, row names here keep the 120 px cap.
                        cell.setText(profileNames.get(i-1).toString());
                        cell.setStyle("-fx-control-inner-background: #afa4e2;");
                    }
                    else if (j != 0 && i != 0) {
                        cell.setText(values[i-1][j-1].toString());
                        if (i % 2 == 0) {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #ffffff;");

                        } else {
                            cell.setStyle("-fx-border-color:rgba(0,0,0,0.48); -fx-padding:3px;-fx-background-color:  #dddddd;");

                        }
                    }

                    // In this layout the corner (0,0) matches no branch, so it keeps the
                    // black-border default and the 120 px cap.
                    matrix.add(cell, j, i);
                }
            }
            scrollPane.setContent(matrix);

        }
        scrollPane.setContent(matrix);
        // This applies to either orientation: the scroll pane gets the beige background that other
        // constructors put on the grid itself.
        scrollPane.setStyle("-fx-background-color: BEIGE;");
    }
    /**
     * Returns the grid, which is also the scroll pane's content.
     */
    public  GridPane getMatrix(){
        return matrix;
    }
    /**
     * Returns the scroll pane that wraps the grid; this is the node that lets users scroll tables
     * larger than the window.
     */
    public ScrollPane getScrollPane(){
        return scrollPane;
    }
}
