package com.syvefen.component.calendar.skin.cell;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.core.view.CalendarGridView;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.node.Cell;

import java.awt.Font;

public class WeekdayHeaderCell extends Cell {
	public WeekdayHeaderCell(ComponentHandler component) {
		super(component);
	}
	
	public String getText() {
		// get the index of this header cell
		WeekHeaderRow owner = (WeekHeaderRow) getOwner().getHeaderTable();
		// The position of this cell in the header row decides which weekday it shows.
		int index = owner.indexOfChild(this);

		// get the week day name from the specified index
		MonthModel model = (MonthModel) getOwner().getGrid();
		// The name is looked up from the model's first weekday, so the header follows
		// setFirstDayOfWeek.
		String weekdayName = model.getWeekdayName(index);
		
		// truncate the weekday name if needed
		int maxWeekDaysLength = getCalendarComponent().getIntegerCalendarProperty(CalendarComponent.MAX_WEEK_DAYS_NAMES_LENGTH);		
		// Names longer than the configured maximum are cut; "Monday" with a maximum of 3 becomes
		// "Mon".
		if (weekdayName.length() > maxWeekDaysLength)
			weekdayName = weekdayName.substring(0, maxWeekDaysLength);
		
		return weekdayName;
	}
	
	public Font getFont() {
		return getCalendarComponent().getCalendarSkin().getFontSkinProperty(CalendarSkin.HEADER_CELL_FONT);        
	}

	public CalendarComponent getCalendarComponent() {
		// The owner's component must be a CalendarGridView, or this cast fails.
		return ((CalendarGridView) getOwner().getComponent()).getCalendar();
	}
	
	// update the measure; we add extra margin space
	// around the week day name
	public int measureTextWidth() {
		// Four pixels of margin are added around the measured name.
		return super.measureTextWidth() + 4;
	}
	public int measureTextAscent() {
		return super.measureTextAscent() + 4;
	}
}
