/*
 * Column for one grid week, holding its day rows and the week-number text. When the component
 * shows weeks, its width is at least the measured height of that text plus 4.
 */
package com.syvefen.component.calendar.skin.cell;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;
import com.syvefen.component.tree.node.Column;

import java.awt.Font;

public class WeekCell  extends Column {
	private CalendarComponent calendarComponent = null;
	
	public WeekCell(CalendarComponent calendarComponent) {
		super();
		this.calendarComponent = calendarComponent;
	}
	
	public int computeWidth() {
		int currCellWidth = super.computeWidth();
		// With SHOW_WEEK off, the width from super is returned unchanged. With it on, a super
		// width of 10 and a text height of 15 give a minimum of 19, so 19 is returned; a super
		// width of 25 stays 25.
		if (calendarComponent.getBooleanCalendarProperty(CalendarComponent.SHOW_WEEK)) {
			// only measure if showing the week column
			int minWidth = GUIUtilities.calculateTextDimension(calendarComponent.getComponent(), 
					calendarComponent.getCalendarSkin().getFontSkinProperty(CalendarSkin.WEEK_CELL_FONT), 
					getText()).height;
			minWidth += 4;
			
			if (currCellWidth < minWidth)
				currCellWidth = minWidth;
		}
		
		return currCellWidth;
	}

	public CalendarComponent getCalendarComponent() {
		return calendarComponent;
	}

	public void setCalendarComponent(CalendarComponent calendarComponent) {
		this.calendarComponent = calendarComponent;
	}
}
