/*
 * Header table whose line height grows to fit its tallest weekday header cell.
 */
package com.syvefen.component.calendar.skin.cell;

import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.node.Cell;
import com.syvefen.component.tree.node.Table;

public class WeekHeaderRow extends Table {
	public WeekHeaderRow(ComponentHandler component) {
		super(component);
	}
	
	public int measureLineHeight() {
		int lineHeight = super.measureLineHeight();
		Table table = getOwner().getHeaderTable();
		int colCount = table.getColumnCount();
		// The count comes from the owner's header table, but this row's own children are read, so
		// each child up to that count must be a Cell. For example, a base of 12 with ascents of 14
		// and 16 gives 16.
		for (int i = 0; i < colCount; i++) {
			int cellHeight = ((Cell) getChild(i)).measureTextAscent();
			if (lineHeight < cellHeight)
				lineHeight = cellHeight;
		}
		
		return lineHeight;
	}
}
