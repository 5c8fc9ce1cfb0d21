/*
 * Listens for row selection changes and keeps the host layout's first cell on the most recently
 * selected row.
 */
package com.syvefen.component.calendar.input.forwarding;

import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.model.NodeListener;
import com.syvefen.component.tree.node.Row;

public class CalendarInputForwarder implements NodeListener {
	ComponentHandler host = null;

	public CalendarInputForwarder(ComponentHandler host) {
		this.host = host;
	}

	public void onDeselected(Row node) {
	}

	/**
	 * Key navigation in the input handler starts from this cell.
	 */
	public void onSelected(Row node) {
		host.getLayout().setFirstCell(node);
	}
}
