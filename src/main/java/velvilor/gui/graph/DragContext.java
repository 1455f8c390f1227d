/*
 * Plain mutable holder of mouse position and translation values.
 */
package velvilor.gui.graph;

class DragContext {
    double mouseX;
    double mouseY;
    double translateX;
    double translateY;
}
