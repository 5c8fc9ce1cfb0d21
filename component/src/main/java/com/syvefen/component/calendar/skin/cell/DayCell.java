/*
 * Row in the calendar grid that shows one day; it picks the day's font from the calendar skin
 * using the day's stored data, and it widens its measured size by a fixed margin.
 */
package com.syvefen.component.calendar.skin.cell;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.tree.node.Row;

import java.awt.Font;
import java.util.Calendar;

public class DayCell extends Row {
	private CalendarComponent calendarComponent = null;
	
	public DayCell(CalendarComponent calendarComponent) {
		super();
		this.calendarComponent = calendarComponent;
	}
	
	public Font getFont() {

		Font font = getOwner().getComponent().getFont();

		// DAY_OF_WEEK and MONTH_TYPE must already be in this row's data store; if DAY_OF_WEEK is
		// missing, the call to intValue throws.
		int dayOfWeek = ((Integer) getData().getProperty("DAY_OF_WEEK")).intValue();
	    CalendarMonthType monthType = ((CalendarMonthType) getData().getProperty("MONTH_TYPE"));

		boolean isWeekEnd = (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY);

		// Month type is checked before the weekend test, so a Saturday from the next month gets
		// the extra-month font rather than the weekend font.
		if (monthType != CalendarMonthType.CURRENT_MONTH) {
			font = calendarComponent.getCalendarSkin().getFontSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT);
		}
		else if (isWeekEnd) {
			font = calendarComponent.getCalendarSkin().getFontSkinProperty(CalendarSkin.WEEKEND_CELL_FONT);
		}
		else {
			font = calendarComponent.getCalendarSkin().getFontSkinProperty(CalendarSkin.CELL_FONT);
		}
		return font;
	}

	public CalendarComponent getCalendarComponent() {
		return calendarComponent;
	}

	public void setCalendarComponent(CalendarComponent calendarComponent) {
		this.calendarComponent = calendarComponent;
	}
	
	// update the measure; we add extra margin space
	// around the day text
	public int measureWidth() {
		// Both measures grow by 4, so text that measures 10 wide reports 14.
		return super.measureWidth() + 4;
	}
	public int measureAscent() {
		return super.measureAscent() + 4;
	}
}
