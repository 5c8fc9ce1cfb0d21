package com.syvefen.component.calendar;

import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;

import java.util.Date;

import javax.swing.JComponent;

/**
 * A date field whose button opens the calendar in a popup.
 */
public interface CalendarComboBox
{
    /**
     * Boolean: whether picking a day with the mouse or the keys closes the popup.
     */
    public static final CalendarProperty CLOSE_WHEN_DATE_SELECTED = new CalendarProperty("CLOSE_WHEN_DATE_SELECTED", Boolean.class);

    public JComponent getComboBoxComponent();

    public CalendarComponent getCalendarComponent();

    public Date getDate();

    public void setDate(Date date);

    public void addDateListener(DateListener l);

    /**
     * The boolean result reports to the caller whether the listener was removed.
     */
    public boolean removeDateListener(DateListener l);

    public DateListener[] getDateListeners();

    public String getDateFormat();

    public void setDateFormat(String dateFormat);

    public String getFormattedDate();

    public void setPopupVisible(boolean visible);

    public boolean isPopupVisible();

    public Object getCalendarComboBoxProperty(CalendarProperty property);

    /**
     * Typed read for Boolean properties such as CLOSE_WHEN_DATE_SELECTED.
     */
    public Boolean getBooleanCalendarComboBoxProperty(CalendarProperty property);

    /**
     * A value the property does not accept is reported with CalendarPropertyException.
     */
    public void setCalendarComboBoxProperty(CalendarProperty property, Object value) throws CalendarPropertyException;
}
