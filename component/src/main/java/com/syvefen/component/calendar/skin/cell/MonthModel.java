package com.syvefen.component.calendar.skin.cell;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.DateListener;
import com.syvefen.component.calendar.core.view.CalendarGridView;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.popup.DateModel;
import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.attributes.AttributeStore;
import com.syvefen.component.tree.node.Grid;
import com.syvefen.component.tree.node.Row;
import com.syvefen.component.tree.node.Table;

import java.awt.Component;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

public class MonthModel extends Grid implements DateListener {
	private static final String className = MonthModel.class.getName();

	/**
	 * February is listed as 28; getDaysInMonth adds the leap day.
	 */
	private int[] daysInMonth = new int[] {
		31, 28, 31, 30, 31, 30,
		31, 31, 30, 31, 30, 31
	};
	private int[] weekDayValues = new int[] {
		Calendar.SUNDAY,
		Calendar.MONDAY,
		Calendar.TUESDAY,
		Calendar.WEDNESDAY,
		Calendar.THURSDAY,
		Calendar.FRIDAY,
		Calendar.SATURDAY
	};
	/**
	 * Both name arrays are sized from the tables above: 7 weekday names and 12 month names.
	 */
	private String[] weekdayNames = new String[weekDayValues.length];
	private String[] monthNames   = new String[daysInMonth.length];

	private Locale locale = null;
	/**
	 * The month is zero-based, as in Calendar; selectedDay is the day of the month.
	 */
	private int year = 0, month = 0, selectedDay = 1;
	
	private Vector cells = new Vector();
	private int firstDayIndex = 0;
	
	private CalendarComponent calendarComponent = null;
	private DateModel dateModel = null;

	public MonthModel(ComponentHandler componentHandler, DateModel dateModel) {
		super(componentHandler);
		this.dateModel = dateModel;
		dateModel.addDateListener(this);
		
		// The locale is set before the grid is built, so header names exist when the cells are
		// first laid out.
		setLocale(Locale.ENGLISH);
		componentHandler.setGrid(this);

		// The owner's component must be a CalendarGridView, or this cast fails.
		calendarComponent = ((CalendarGridView) componentHandler.getComponent()).getCalendar();
		initWeekCells();

		// default the model to start on monday
		setFirstDayOfWeek(Calendar.MONDAY);
		// The model's date is written back after setting the selection, so its day, month and year
		// match the grid.
		updateFromDate(dateModel.getDate());
	}

	public void setLocale(Locale locale) {
		this.locale = locale;

		DateFormatSymbols symbols = new DateFormatSymbols(locale);
		// getWeekdays is indexed from Calendar.SUNDAY (1), so entry 0 is skipped and index 0 here
		// is Sunday, matching weekDayValues.
		String[] weekNamesLong = symbols.getWeekdays();
		for (int i = 0; i < weekdayNames.length; i++)
			weekdayNames[i] = weekNamesLong[i + 1];
		// getMonths may hold a 13th entry; only the first 12 are copied.
		String[] monthNamesLong = symbols.getMonths();
		for (int i = 0; i < monthNames.length; i++)
			monthNames[i] = monthNamesLong[i];
		
		// relayout;
		getOwner().getLayout().setDirty(true);
	}

	public Locale getLocale() {
		return locale;
	}

	private void initWeekCells() {
		ComponentHandler owner = getOwner();
		Table table = owner.getHeaderTable();

		int weekdayCount = weekdayNames.length;
		for (int i = 0; i < weekdayCount; i++) {
			table.addCell(new WeekdayHeaderCell(owner));
		}
	}
	
	/**
	 * The rebuild holds the owner's lock so the grid is not read while its children are replaced.
	 */
	private void rebuildCells() {
		// first clear the old ones
		synchronized (getOwner()) {
			
			// then re-add new ones
			WeekCell week = new WeekCell(calendarComponent);
			Row prevDay = null;
			
			// for the first week
			clearChildren();
			addColumn(week);
	
			// for the current time, indicating today
			GregorianCalendar now = new GregorianCalendar();
			now.setTime(new Date());
	
			// get the current day number.
			int currentYear = now.get(Calendar.YEAR);
			int currentMonth = now.get(Calendar.MONTH);
			int currentDay = now.get(Calendar.DATE);

			// the grid date for the current time
			GregorianCalendar gridDate = new GregorianCalendar();
			gridDate.set(year, month, 1);

			// get the day of week that the month started on
			int startingIndex = indexOfWeekDay(gridDate.get(Calendar.DAY_OF_WEEK));
			// Days between the first day of the month and the start of its week; a month starting
			// on Wednesday with Monday first gives 2.
			int daysFromStart = daysFromStart(startingIndex);

			// reverse back up to the start of the starting week/month
			CalendarMonthType monthType = CalendarMonthType.PREVIOUS_MONTH;
			// The grid starts at the first day of the week that holds the 1st, which may lie in
			// the previous month.
			gridDate.add(Calendar.DATE, -daysFromStart);

			// draw the grid in weeks: 6 weeks of 7 days
			int r = 0, c = 0;
			// Always 42 cells, 6 weeks of 7 days, so the grid size is the same for every month.
			for (int i = 0; i < 42; i++) {

				if (c == weekDayValues.length) {
					// start a new week
					c = 0;
					r++;
					week = new WeekCell(calendarComponent);
					addColumn(week);
				}
				
				// Each week cell is labelled with the week of year of its first day.
				if (week.getChildCount() == 0) {
					// compute the week number of the first day
					// and set it up on the week cell
					week.setText(gridDate.get(Calendar.WEEK_OF_YEAR)+"");
				}
				
				// jump to next month?
				if (gridDate.get(Calendar.DATE) == 1) {
					// Each 1st seen moves the state one step: previous, current, then next month;
					// a grid starting on the 1st skips the previous state.
					if (monthType == CalendarMonthType.PREVIOUS_MONTH)
						monthType = CalendarMonthType.CURRENT_MONTH;
					else if (monthType == CalendarMonthType.CURRENT_MONTH)
						monthType = CalendarMonthType.NEXT_MONTH;
				}

				// create a data store for the node
				AttributeStore data = new AttributeStore();

				// create the grid cell which will represent the day
				DayCell thisDay = new DayCell(calendarComponent);
				
				thisDay.setData(data);

				week.addRow(thisDay);

				// add data to the node
				data.setProperty("MONTH_TYPE", monthType);
				data.setProperty("DATE", gridDate.getTime());
				data.setProperty("YEAR", new Integer(gridDate.get(Calendar.YEAR)));
				data.setProperty("MONTH", new Integer(gridDate.get(Calendar.MONTH)));
				data.setProperty("DAY_OF_MONTH", new Integer(gridDate.get(Calendar.DATE)));
				data.setProperty("DAY_OF_WEEK", new Integer(gridDate.get(Calendar.DAY_OF_WEEK)));
				data.setProperty("DAY_OF_YEAR", new Integer(gridDate.get(Calendar.DAY_OF_YEAR)));
				data.setProperty("WEEK_OF_YEAR", new Integer(gridDate.get(Calendar.WEEK_OF_YEAR)));
				data.setProperty("WEEK_OF_MONTH", new Integer(gridDate.get(Calendar.WEEK_OF_MONTH)));
				if (gridDate.get(Calendar.YEAR) == currentYear &&
						gridDate.get(Calendar.MONTH) == currentMonth &&
						gridDate.get(Calendar.DATE) == currentDay)
					data.setProperty("TODAY", new Boolean(true));
				else
					data.setProperty("TODAY", new Boolean(false));

				// validate whether this is the selected day
				if (gridDate.get(Calendar.YEAR) == year &&
						gridDate.get(Calendar.MONTH) == month &&
						gridDate.get(Calendar.DATE) == selectedDay)
					getOwner().getLayout().setFirstCell(thisDay);

				// always update the day by setting the header - this holds
				// the data for the node
				data.setValue((gridDate.get(Calendar.DATE)+""));

				// The date moves one day per cell, so month and year rollovers are handled by the
				// calendar.
				gridDate.add(Calendar.DATE, 1);
				c++;
			}
			
			// invalidate the grid from the calendar component
			Component component = getOwner().getComponent();
			if (component != null)
				component.invalidate();
		}
	}
	
	public String[] getMonthNames() {
		return monthNames;
	}

	private int getDaysInMonth() {
		GregorianCalendar date = new GregorianCalendar();

		// special case for february of leap years
		int dm = daysInMonth[month];
		// Only February of a leap year gets a 29th day.
		if (month == Calendar.FEBRUARY && date.isLeapYear(year))
			dm++;
		
		return dm;
	}

	public int getWeekDay() {
		return weekDayValues[firstDayIndex];
	}

	public void setFirstDayOfWeek(int value) {
		// if we're displaying a new day of week
		int index = indexOfWeekDay(value);
		// An unknown day value or the current first day leaves the grid unchanged.
		if (index != -1 && index != firstDayIndex) {
			firstDayIndex = index;

			// relayout;
			getOwner().getLayout().setDirty(true);
			rebuildCells();
		}
	}

	private int indexOfWeekDay(int value) {
		for (int i = 0; i < weekDayValues.length; i++)
			if (weekDayValues[i] == value)
				return i;
		return -1;
	}

	public String[] getRotatedWeekdayNames(int value) {
		// find the original value in our own index
		int index = 0;
		for (int i = 0; i < weekDayValues.length; i++) {
			if (weekDayValues[i] == value) {
				index = i;
				break;
			}
		}

		String[] names = new String[weekdayNames.length];
		for (int i = 0; i < names.length; i++)
			names[i] = weekdayNames[wrapIndex(index, i)];

		return names;
	}

	public String getWeekdayName(int index) {
		return weekdayNames[wrapIndex(firstDayIndex, index)];
	}

	private int daysFromStart(int index) {
		// Wraps into 0..6; with index 1 and first day 3 the result is 1 - 3 + 7 = 5.
		int dfs = index - firstDayIndex;
		if (dfs < 0)
			dfs += weekdayNames.length;

		return dfs;
	}

	private int wrapIndex(int index, int offset) {
		// With index 3 and offset 5 the result is (5 + 3) % 7 = 1.
		return (offset + index) % weekDayValues.length;
	}

	public void setSelectedDay(int value) {

		// An unchanged day returns early, so the model is not notified again.
		if (selectedDay == value)
			return;
		selectedDay = value;

		// find the cell of the selected day within the current month
		boolean found = false;
		int weekCount = getChildCount();
		for (int r = 0; r < weekCount && !found; r++) {
			WeekCell cell = (WeekCell) getChild(r);
			int dayCount = cell.getChildCount();
			for (int c = 0; c < dayCount && !found; c++) {
				Row child = (Row) cell.getChild(c);
				AttributeStore attr = child.getData();
				int dayOfMonth = ((Integer) attr.getProperty("DAY_OF_MONTH")).intValue();
				CalendarMonthType monthType = (CalendarMonthType)attr.getProperty("MONTH_TYPE");
				// Only a cell of the shown month matches, so the same number in the leading or
				// trailing weeks is ignored.
				if (dayOfMonth == selectedDay && monthType == CalendarMonthType.CURRENT_MONTH) {
					// got it - select the matching cell
					getOwner().getLayout().setFirstCell(child);
					found = true;
				}
			}
		}
		
		// invalidate the grid from the calendar component
		Component component = getOwner().getComponent();
		if (component != null)
			component.invalidate();
		
		// notify the model of the current date
		dateModel.setDate(this, dateOf(year, month, selectedDay));
	}

	public int getSelectedDay() {
		return selectedDay;
	}
	public int getMonth() {
		return month;
	}

	public void setMonth(int value) {
		if (month == value)
			return;
		month = value;

		// redraw & set if the old day is max
		int mx = getDaysInMonth();
		// A day past the month's end is clamped; the 31st becomes 30 in a 30-day month.
		if (selectedDay > mx) {
			selectedDay = mx;
		}
		rebuildCells();
		
		// notify the model of the current date
		dateModel.setDate(this, dateOf(year, this.month, selectedDay));
	}

	public int getYear() {
		return year;
	}

	public int getWeekOfMonth(){
		// the model's date
		GregorianCalendar gridDate = new GregorianCalendar();
		gridDate.setTime(dateModel.getDate());
		return gridDate.get(Calendar.WEEK_OF_MONTH);	
	}
	
	public int getWeekOfYear(){
		// the model's date
		GregorianCalendar gridDate = new GregorianCalendar();
		gridDate.setTime(dateModel.getDate());
		return gridDate.get(Calendar.WEEK_OF_YEAR);	
	}

	public void setYear(int value) {
		if (year == value)
			return;
		year = value;

		// redraw & set if the old day is max
		int mx = getDaysInMonth();
		if (selectedDay > mx)
			selectedDay = mx;
		rebuildCells();
		
		// notify the model of the current date
		dateModel.setDate(this, dateOf(this.year, month, selectedDay));
	}

	public void updateFromDate(Date date) {
		// set the calendar values internally
		dateChanged(date);
		// set the model's date again
		dateModel.setDate(this, dateOf(year, month, selectedDay));
	}

	public void setDate(int year, int month, int selectedDay) {
		// set the calendar values internally
		setSelection(year, month, selectedDay);
		// set the model's date
		dateModel.setDate(this, dateOf(year, month, selectedDay));
	}
	
	public void dateChanged(Date date) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		setSelection(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
	}
	
	public void setSelection(int year, int month, int selectedDay) {
		// A change of day alone only moves the selection; any change of month or year rebuilds the
		// whole grid.
		if (this.year == year && this.month == month && this.selectedDay != selectedDay)
			setSelectedDay(selectedDay);
		else if (this.year != year || this.month != month || this.selectedDay != selectedDay){
			this.year = year;
			this.month = month;
			this.selectedDay = selectedDay;
			rebuildCells();
		}
	}
	
	private Date dateOf(int y, int m, int d) {
		GregorianCalendar cal = new GregorianCalendar();
		// start from the model's date so its time of day is kept
		cal.setTime(dateModel.getDate());
		// Fields are set one by one, so a day past the month's end rolls over into the next month
		// under lenient Calendar rules.
		cal.set(Calendar.YEAR, y);
		cal.set(Calendar.MONTH, m);
		cal.set(Calendar.DATE, d);
		return cal.getTime();
	}

	public CalendarComponent getCalendarComponent() {
		return calendarComponent;
	}

	public void setCalendarComponent(CalendarComponent calendarComponent) {
		this.calendarComponent = calendarComponent;
	}
}
