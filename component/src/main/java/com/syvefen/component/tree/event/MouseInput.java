package com.syvefen.component.tree.event;

import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * One mouse input. The grid is painted translated by the origin of the last paint, so the point
 * of getMouseEvent is taken in grid coordinates, the component point less that origin.
 */
public class MouseInput implements InputEvent {

	public enum MouseAction {
		NONE, PRESSED, RELEASED, CLICKED, ENTERED, EXITED, DRAGGED, MOVED
	}

	public enum CellKind {
		NO_CELL, CELL
	}

	private MouseAction action;
	private MouseEvent mouseEvent;
	private Point offset;

	/**
	 * lastPoint must not be null, because new Point(null) throws NullPointerException.
	 */
	public MouseInput(MouseAction action, MouseEvent e, Point lastPoint) {
		this.action = action;
		// Copied, since the owner updates its Point in place on every paint.
		offset = new Point(lastPoint);
		// A new event is built so the caller's event keeps its component coordinates. For example,
		// (110, 45) with origin (10, 5) becomes (100, 40). Screen coordinates are not changed.
		mouseEvent = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), e.getModifiersEx(),
				e.getX() - offset.x, e.getY() - offset.y, e.getXOnScreen(), e.getYOnScreen(),
				e.getClickCount(), e.isPopupTrigger(), e.getButton());
	}

	public MouseAction getAction() {
		return action;
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}

	public Point getOffset() {
		return offset;
	}

	/**
	 * NO_CELL once the pointer has left the component.
	 */
	public CellKind getKind() {
		// Only EXITED maps to NO_CELL. NONE still reports CELL.
		return action == MouseAction.EXITED ? CellKind.NO_CELL : CellKind.CELL;
	}
}
