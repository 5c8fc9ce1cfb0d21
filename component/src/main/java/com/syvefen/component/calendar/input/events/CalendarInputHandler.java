package com.syvefen.component.calendar.input.events;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.CalendarEventDateSelectedByKey;
import com.syvefen.component.calendar.events.CalendarEventDateSelectedByMouse;
import com.syvefen.component.calendar.events.input.CalendarEventKeyInput;
import com.syvefen.component.calendar.events.input.CalendarEventMouseInput;
import com.syvefen.component.calendar.skin.cell.MonthModel;
import com.syvefen.component.grid.CellLayout;
import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.attributes.AttributeStore;
import com.syvefen.component.tree.handler.EventHandler;
import com.syvefen.component.tree.event.MouseInput;
import com.syvefen.component.tree.event.InputEvent;
import com.syvefen.component.tree.event.KeyInput;
import com.syvefen.component.tree.model.NodeModel;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Row;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

/*
 * Translates mouse and key input on the month grid into selection changes. The
 * date selection events collected while handling an input are dispatched to the
 * CalendarComponent after the event for the input itself.
 */
public class CalendarInputHandler extends EventHandler {
	private String dayCode = "D";
	private Vector pendingEvents = new Vector();
	private GregorianCalendar calendar = new GregorianCalendar();
	private Date selectedDate = new Date();

	public CalendarInputHandler(ComponentHandler host) {
		super(host);
	}

	/**
	 * Dispatch order is fixed: the mouse or key event for the input first, then any date selection
	 * events queued while handling it. For input that is neither a mouse input nor a key, the
	 * component is passed a null event.
	 */
	public boolean handleEvent(InputEvent input) {
		boolean consumed = false;
		// Cleared before and after so events queued by an earlier input, including one that threw
		// midway, are never dispatched twice.
		pendingEvents.clear();
		CalendarComponent component = ((MonthModel) getOwner().getGrid()).getCalendarComponent();
		CalendarEvent calendarEvent = null;
		if (input instanceof MouseInput) {
			consumed = this.handleMouseInput((MouseInput) input);
			calendarEvent = new CalendarEventMouseInput(component, (MouseInput) input);
		} else if (input instanceof KeyInput) {
			consumed = this.handleKeyInput((KeyInput) input);
			calendarEvent = new CalendarEventKeyInput(component, (KeyInput) input);
		}
		component.processCalendarEvent(calendarEvent);
		for (int x = 0, y = pendingEvents.size(); x < y; x++) {
			component.processCalendarEvent((CalendarEvent) pendingEvents.get(x));
		}
		pendingEvents.clear();
		return consumed;
	}

	public boolean handleMouseInput(MouseInput input) {
		boolean consumed = false;
		CellLayout layout = this.getOwner().getLayout();
		NodeModel model = this.getOwner().getNodeModel();
		MonthModel monthModel = (MonthModel) this.getOwner().getGrid();
		CalendarComponent component = monthModel.getCalendarComponent();
		MouseEvent e = input.getMouseEvent();
		Point point = e.getPoint();

		// Header cells are hit-tested before day cells, so a point over both resolves to the
		// header.
		Node node = this.getOwner().getHeaderTable().hitTest(point);
		if (node == null) {
			node = this.getOwner().getGrid().hitTest(point);
		}
		// A miss counts as consumed and clears the last cell, so a later press on any cell
		// registers as a change.
		if (node == null) {
			consumed = true;
			layout.setLastCell(null);
		}
		if (node == null || input.getAction() == MouseInput.MouseAction.NONE) {
		} else if (input.getAction() == MouseInput.MouseAction.PRESSED) {
			// A press on the cell already recorded as last neither selects nor is consumed.
			if (layout.getLastCell() != node) {
				consumed = true;
				if (node instanceof Row) {
					model.addSelection((Row) node);
				}
				layout.setLastCell(node);
			}
		} else if (input.getAction() == MouseInput.MouseAction.DRAGGED || input.getAction() == MouseInput.MouseAction.MOVED) {
			consumed = true;
			layout.setLastCell(node);

		} else if (input.getAction() == MouseInput.MouseAction.EXITED) {
			consumed = true;
			layout.setLastCell(null);

		} else if (input.getAction() == MouseInput.MouseAction.RELEASED) {
			if (layout.getLastCell() != node) {
				consumed = true;
				layout.setLastCell(node);
			}
		} else if (input.getAction() == MouseInput.MouseAction.ENTERED) {
		} else if (input.getAction() == MouseInput.MouseAction.CLICKED) {
			consumed = true;
			if (node instanceof Row) {
				Row cell = (Row) node;
				// Shift adds, Ctrl toggles and a plain click extends.
				if ((e.getModifiers() & MouseEvent.SHIFT_MASK) != 0) {
					model.addSelection(cell);
				} else if ((e.getModifiers() & MouseEvent.CTRL_MASK) != 0) {
					model.toggleSelection(cell);
				} else {
					model.extendSelection(cell);
				}
				// The clicked day becomes the first cell, and the selected date, for every modifier.
				if (node != null) {
					consumed = true;
					layout.setFirstCell(cell);
					AttributeStore data = cell.getData();
					selectedDate = (Date) data.getProperty("DATE");
					
					/**
					 * if a cell from a previous/next month is clicked
					 */
					CalendarMonthType monthType = (CalendarMonthType) data.getProperty("MONTH_TYPE");
					int year = ((Integer) data.getProperty("YEAR")).intValue();
					int month = ((Integer) data.getProperty("MONTH")).intValue();
					int dayOfMonth = ((Integer) data.getProperty("DAY_OF_MONTH")).intValue();

					/***
					 * if next/previous month day cell clicked. change to next/previous month
					 */
					if (monthType != CalendarMonthType.CURRENT_MONTH) {
						monthModel.setDate(year, month, dayOfMonth);

						this.getOwner().getComponent().requestFocus();
						pendingEvents.add(new CalendarEventDateSelectedByMouse(component, monthType, selectedDate));

						return consumed;
					}
					/**
					 * else, we're in the current month, so just select the day
					 */
					else {
						monthModel.setSelectedDay(dayOfMonth);
						pendingEvents.add(new CalendarEventDateSelectedByMouse(component, monthType, selectedDate));
					}
				}
			}
			this.getOwner().getComponent().requestFocus();
		}
		if (consumed && node != null) {
			node.onInvalidate(input);
		}
		return consumed;
	}

	public boolean handleKeyInput(KeyInput keyInput) {
		boolean consumed = false;
		CellLayout layout = this.getOwner().getLayout();
		NodeModel model = this.getOwner().getNodeModel();
		MonthModel monthModel = (MonthModel) this.getOwner().getGrid();
		CalendarComponent component = monthModel.getCalendarComponent();

		// Key navigation starts from the layout's first cell; when that is not a Row, the month
		// model's header cell becomes the first cell and the key is consumed with no movement.
		Node firstCell = layout.getFirstCell();
		Node node = null;
		Row cell = null;
		KeyEvent e = keyInput.getKeyEvent();
		if (firstCell instanceof Row) {
			cell = (Row) firstCell;
		}

		if (cell == null) {
			cell = monthModel.getHeader();

			model.extendSelection(cell);
			layout.setFirstCell(cell);
			node = cell;
			consumed = true;
		}
		if (!consumed) {
			// i is the index in the grandparent (the week row) and j the index in the parent (the
			// day column); getCell takes (i, j) in that order.
			int i = cell.indexInGrandparent();
			int j = cell.indexInParent();
			// The calendar starts from the focused cell's date, so stepping past an edge is date
			// arithmetic, e.g. +7 days from the last week row.
			selectedDate = (Date) cell.getData().getProperty("DATE");
			calendar.setTime(selectedDate);
			int key = e.getKeyCode();

			if (keyInput.getAction() == KeyInput.KeyAction.PRESSED) {
				if (key == KeyEvent.VK_HOME) {
					node = monthModel.getCell(0, 0);
				} else if (key == KeyEvent.VK_END) {
					node = monthModel.getCell(monthModel.getColumnCount() - 1, monthModel.getRowCount() - 1);
				} else if (key == KeyEvent.VK_KP_DOWN || key == KeyEvent.VK_DOWN) {
					// Down from the last week row shifts the date by a week and lets
					// updateFromDate rebuild the grid. The cell to select is then read back from
					// the layout's first cell, which the month model is expected to set.
					if ((i + 1) >= monthModel.getColumnCount()) {
						consumed = true;
						// moving past the grid: shift the date and select the cell the month model marks
						calendar.add(Calendar.DAY_OF_MONTH, 7);
						monthModel.updateFromDate(calendar.getTime());
						cell = (Row) this.getOwner().getLayout().getFirstCell();

						// Off-grid moves honour Ctrl as toggle but ignore Shift, unlike in-grid
						// moves.
						if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0) {
							model.toggleSelection(cell);
						} else {
							model.extendSelection(cell);
						}
						AttributeStore data = cell.getData();
						selectedDate = (Date) data.getProperty("DATE");
						CalendarMonthType monthType = (CalendarMonthType) data.getProperty("MONTH_TYPE");

						pendingEvents.add(new CalendarEventDateSelectedByKey(component, monthType, selectedDate));
						return consumed;
					}
					node = monthModel.getCell(i + 1, j);
				} else if (key == KeyEvent.VK_KP_UP || key == KeyEvent.VK_UP) {
					// Up from the first week row moves the date back seven days instead of leaving
					// the grid.
					if (i <= 0) {
						consumed = true;

						calendar.add(Calendar.DAY_OF_MONTH, -7);
						monthModel.updateFromDate(calendar.getTime());
						cell = (Row) this.getOwner().getLayout().getFirstCell();
						if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0) {
							model.toggleSelection(cell);
						} else {
							model.extendSelection(cell);
						}
						AttributeStore data = cell.getData();
						selectedDate = (Date) data.getProperty("DATE");
						CalendarMonthType monthType = (CalendarMonthType) data.getProperty("MONTH_TYPE");

						pendingEvents.add(new CalendarEventDateSelectedByKey(component, monthType, selectedDate));
						return consumed;
					}

					node = monthModel.getCell(i - 1, j);
				} else if (key == KeyEvent.VK_KP_RIGHT || key == KeyEvent.VK_RIGHT) {
					// Right from the last column wraps to the first column of the next week row;
					// from the final cell of the grid it advances the date by one day.
					if ((j + 1) < monthModel.getRowCount()) {
						node = monthModel.getCell(i, j + 1);
					} else {
						if ((i + 1) >= monthModel.getColumnCount()) {
							consumed = true;
							calendar.add(Calendar.DAY_OF_MONTH, 1);
							monthModel.updateFromDate(calendar.getTime());
							cell = (Row) this.getOwner().getLayout().getFirstCell();

							if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0) {
								model.toggleSelection(cell);
							} else {
								model.extendSelection(cell);
							}
							AttributeStore data = cell.getData();
							selectedDate = (Date) data.getProperty("DATE");
							CalendarMonthType monthType = (CalendarMonthType) data.getProperty("MONTH_TYPE");

							pendingEvents.add(new CalendarEventDateSelectedByKey(component, monthType, selectedDate));
							return consumed;
						}
						node = monthModel.getCell(i + 1, 0);
					}
				} else if (key == KeyEvent.VK_KP_LEFT || key == KeyEvent.VK_LEFT) {
					// At column 0 the else-if condition is true only when i <= 0, so only the very
					// first cell steps back a day; other rows wrap to the last column of the
					// previous row.
					if (j > 0) {
						node = monthModel.getCell(i, j - 1);
					} else if (j != 0 || i <= 0) {
						consumed = true;
						calendar.add(Calendar.DAY_OF_MONTH, -1);
						monthModel.updateFromDate(calendar.getTime());
						cell = (Row) this.getOwner().getLayout().getFirstCell();
						if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0) {
							model.toggleSelection(cell);
						} else {
							model.extendSelection(cell);
						}
						AttributeStore data = cell.getData();
						selectedDate = (Date) data.getProperty("DATE");
						CalendarMonthType monthType = (CalendarMonthType) data.getProperty("MONTH_TYPE");

						pendingEvents.add(new CalendarEventDateSelectedByKey(component, monthType, selectedDate));
						return consumed;
					} else {
						node = monthModel.getCell(i - 1, monthModel.getRowCount() - 1);
					}
				}
				// HOME, END and in-grid arrow moves all land here. Any other pressed key leaves
				// node null and the input unconsumed.
				if (node != null) {
					consumed = true;
					cell = (Row) node;
					if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0) {
						model.addSelection(cell);
					} else if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0) {
						model.toggleSelection(cell);
					} else {
						model.extendSelection(cell);
					}
					layout.setFirstCell(cell);

					AttributeStore data = cell.getData();
					selectedDate = (Date) data.getProperty("DATE");

					/**
					 * if a cell from a previous/next month is selected
					 */
					CalendarMonthType monthType = (CalendarMonthType) data.getProperty("MONTH_TYPE");
					int year = ((Integer) data.getProperty("YEAR")).intValue();
					int month = ((Integer) data.getProperty("MONTH")).intValue();
					int dayOfMonth = ((Integer) data.getProperty("DAY_OF_MONTH")).intValue();

					/***
					 * if next/previous month day cell selected. change to next/previous month
					 */
					if (monthType != CalendarMonthType.CURRENT_MONTH) {
						monthModel.setDate(year, month, dayOfMonth);

						pendingEvents.add(new CalendarEventDateSelectedByKey(component, monthType, selectedDate));

						return consumed;
					}
					/**
					 * else, we're in the current month, so just select the day
					 */
					else {
						monthModel.setSelectedDay(dayOfMonth);
						pendingEvents.add(new CalendarEventDateSelectedByKey(component, monthType, selectedDate));
					}
				}
			} else if (keyInput.getAction() == KeyInput.KeyAction.RELEASED || keyInput.getAction() == KeyInput.KeyAction.TYPED) {
			}
		}
		if (consumed && node != null) {
			node.onInvalidate(keyInput);
		}
		return consumed;
	}
}
