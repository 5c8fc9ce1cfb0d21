/*
 * Turns mouse and key input into selection changes on the owner's NodeModel, and tracks the
 * current cells in its CellLayout. handleEvent dispatches by event type. handlePointer hit-tests
 * the header table first and then the grid, while handleKey moves from the layout's first cell
 * across the grid. Both methods repaint the affected cell through onInvalidate only when they
 * report the event as handled.
 */
package com.syvefen.component.tree.handler;

import com.syvefen.component.grid.CellLayout;
import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.event.MouseInput;
import com.syvefen.component.tree.event.MouseInput.MouseAction;
import com.syvefen.component.tree.event.InputEvent;
import com.syvefen.component.tree.event.KeyInput;
import com.syvefen.component.tree.model.NodeModel;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Grid;
import com.syvefen.component.tree.node.Row;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class InputHandler extends EventHandler {

	public InputHandler(ComponentHandler owner) {
		super(owner);
	}

	/**
	 * Events that are neither mouse nor key input return false.
	 */
	public boolean handleEvent(InputEvent event) {
		boolean handled = false;

		if (event instanceof MouseInput) {
			handled = handlePointer((MouseInput) event);
		} else if (event instanceof KeyInput) {
			handled = handleKey((KeyInput) event);
		}

		return handled;
	}

	public boolean handlePointer(MouseInput event) {
		boolean handled = false;

		CellLayout layout = getOwner().getLayout();
		NodeModel model = getOwner().getNodeModel();
		MouseEvent e = event.getMouseEvent();
		Point p = e.getPoint();
		// Header hits take priority; the grid is tested only when the header table returns null.
		Node cell = getOwner().getHeaderTable().hitTest(p);

		if (cell == null) {

			cell = getOwner().getGrid().hitTest(p);
		}

		// A miss still counts as handled and clears the last cell, so a later press on any cell is
		// treated as new.
		if (cell == null) {

			handled = true;
			layout.setLastCell(null);
		}

		if ((cell != null) && (event.getAction() != MouseAction.NONE)) {

			if (event.getAction() == MouseAction.PRESSED) {

				// Repeated presses on the last cell are ignored, so a row is added to the
				// selection once per newly pressed cell.
				if (layout.getLastCell() != cell) {

					handled = true;

					/*
					 * Add selection bit!
					 */
					if (cell instanceof Row) {

						Row row = (Row) cell;

						model.addSelection(row);
					}

					layout.setLastCell(cell);
				}
			} else if (event.getAction() == MouseAction.DRAGGED) {

				handled = true;

				layout.setLastCell(cell);
			} else if (event.getAction() == MouseAction.RELEASED) {

				handled = true;

				layout.setLastCell(null);
			} else if (event.getAction() == MouseAction.ENTERED) {

				if (layout.getLastCell() != cell) {

					handled = true;

					layout.setLastCell(cell);
				}
			} else if (event.getAction() == MouseAction.EXITED) {

				// Exits are left unhandled and keep the last cell.
				;
			} else if (event.getAction() == MouseAction.CLICKED) {

				handled = true;

				if (cell instanceof Row) {

					Row row = (Row) cell;

					// Shift adds the row and Ctrl toggles it. A plain click extends the selection
					// and makes the row the first cell, which handleKey navigates from.
					if ((e.getModifiers() & MouseEvent.SHIFT_MASK) != 0) {

						model.addSelection(row);
					} else if ((e.getModifiers() & MouseEvent.CTRL_MASK) != 0) {

						model.toggleSelection(row);
					} else {

						model.extendSelection(row);

						layout.setFirstCell(cell);
					}
				}

				getOwner().getComponent().requestFocus();
			}
		}

		// Misses are skipped, since there is no cell to repaint.
		if ((handled) && (cell != null)) {

			cell.onInvalidate(event);
		}

		return handled;
	}

	public boolean handleKey(KeyInput keyInput) {
		boolean handled = false;

		CellLayout layout = getOwner().getLayout();
		NodeModel model = getOwner().getNodeModel();
		Grid grid = getOwner().getGrid();
		Node cell = layout.getFirstCell();
		Row row = null;
		Node nextCell = null;
		KeyEvent e = keyInput.getKeyEvent();

		if (cell instanceof Row) {

			row = (Row) cell;
		}

		// If the first cell is not a Row, the grid header becomes the start and is selected and
		// repainted, and the key itself is not applied.
		if (row == null) {

			row = grid.getHeader();

			model.extendSelection(row);

			layout.setFirstCell(row);

			nextCell = row;
			handled = true;
		}

		if (!handled) {

			// x is the row's index in its grandparent and y its index in its parent; for example,
			// Down from x 2 reads getCell(3, y) only when 3 is below getColumnCount().
			int x = row.indexInGrandparent();
			int y = row.indexInParent();

			if (keyInput.getAction() == KeyInput.KeyAction.PRESSED) {

				int key = e.getKeyCode();

				if ((key == KeyEvent.VK_UP) || (key == KeyEvent.VK_KP_UP)) {

					if (x > 0) {

						nextCell = grid.getCell((x - 1), y);
					}
				} else if ((key == KeyEvent.VK_RIGHT) || (key == KeyEvent.VK_KP_RIGHT)) {

					if ((y + 1) < grid.getRowCount()) {

						nextCell = grid.getCell(x, (y + 1));
					}
				} else if ((key == KeyEvent.VK_LEFT) || (key == KeyEvent.VK_KP_LEFT)) {

					if (y > 0) {

						nextCell = grid.getCell(x, (y - 1));
					}
				} else if ((key == KeyEvent.VK_DOWN) || (key == KeyEvent.VK_KP_DOWN)) {

					if ((x + 1) < grid.getColumnCount()) {

						nextCell = grid.getCell((x + 1), y);
					}
				} else if (key == KeyEvent.VK_HOME) {

					// Home and End jump to the first and last cell regardless of the current
					// position.
					nextCell = grid.getCell(0, 0);
				} else if (key == KeyEvent.VK_END) {

					nextCell = grid.getCell((grid.getColumnCount() - 1), (grid.getRowCount() - 1));
				}

				if (nextCell != null) {

					row = (Row) nextCell;
					handled = true;

					// The same modifier rules as a click apply, and the new row becomes the first
					// cell for the next key.
					if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0) {

						model.addSelection(row);
					} else if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0) {

						model.toggleSelection(row);
					} else {

						model.extendSelection(row);
					}

					layout.setFirstCell(row);
				}
			} else if ((keyInput.getAction() == KeyInput.KeyAction.TYPED) || (keyInput.getAction() == KeyInput.KeyAction.RELEASED)) {

				// typed keys are not handled here
			}
		}

		if (handled) {

			if (nextCell != null) {

				nextCell.onInvalidate(keyInput);
			}
		}

		return handled;
	}
}
