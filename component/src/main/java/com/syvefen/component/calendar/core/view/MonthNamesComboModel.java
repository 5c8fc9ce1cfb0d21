/*
 * Combo box model whose items are the grid view's month names, cut to MAX_MONTHS_NAMES_LENGTH, and
 * whose selection is the grid's current month. Nothing is cached: each call re-reads the names and
 * the length property through the grid view's calendar. Choosing an item finds its index by
 * equality and calls setMonth on the grid. Locale or name-length change events, and date changes,
 * call refreshComboBox. That method notifies the combo box directly, because this model keeps no
 * list data listeners.
 */
package com.syvefen.component.calendar.core.view;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarComponentListener;
import com.syvefen.component.calendar.DateListener;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.CalendarEventLocaleChanged;
import com.syvefen.component.calendar.events.CalendarEventMaxMonthsNamesLengthChanged;

import java.util.Date;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class MonthNamesComboModel implements ComboBoxModel, DateListener {
    private CalendarGridView calendarGrid;
    private JComboBox comboBox;

    public MonthNamesComboModel(JComboBox comboBox, CalendarGridView calendarGrid) {
        this.comboBox = comboBox;
        this.calendarGrid = calendarGrid;

        CalendarComponentListener componentListener = new CalendarComponentListener() {
            public void processCalendarEvent(CalendarEvent event) {
                refreshComboBox();
            }

            public Class[] getEventsListened() {
                return new Class[]{
                        CalendarEventMaxMonthsNamesLengthChanged.class,
                        CalendarEventLocaleChanged.class
                };
            }
        };
        calendarGrid.getCalendar().addCalendarComponentListener(componentListener);
    }

    /**
     * JComboBox is itself a ListDataListener, so it is told directly that the contents changed; -1
     * bounds mark no specific range.
     */
    protected void refreshComboBox() {
        comboBox.contentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, -1, -1));
        comboBox.invalidate();
        comboBox.repaint();
    }

    public Object getSelectedItem() {
        return getElementAt(calendarGrid.getMonth());
    }

    /**
     * Skips null and the month already shown. The first equal item wins, so with a length limit of
     * 1, "J" selects the first name that truncates to "J".
     */
    public void setSelectedItem(Object anItem) {
        // Ignores a null and the month the grid already shows.
        if (anItem != null && !anItem.equals(getSelectedItem())) {
            int size = getSize();

            for (int i = 0; i < size; i++) {
                if (getElementAt(i).equals(anItem)) {
                    calendarGrid.setMonth(i);
                    return;
                }
            }
        }
    }

    /**
     * No listeners are kept; refreshComboBox notifies the combo box itself.
     */
    public void addListDataListener(ListDataListener l) {
    }

    public void removeListDataListener(ListDataListener l) {
    }

    public int getSize() {
        return calendarGrid.getMonthNames().length;
    }

    /**
     * Names longer than the limit are cut. With a limit of 3, "September" becomes "Sep".
     * MAX_MONTHS_NAMES_LENGTH must be set, or unboxing fails.
     */
    public Object getElementAt(int index) {
        String monthName = calendarGrid.getMonthNames()[index];
        if (monthName.length() > calendarGrid.getCalendar().getIntegerCalendarProperty(CalendarComponent.MAX_MONTHS_NAMES_LENGTH).intValue()) {
            monthName = monthName.substring(0, calendarGrid.getCalendar().getIntegerCalendarProperty(CalendarComponent.MAX_MONTHS_NAMES_LENGTH).intValue());
        }
        return monthName;
    }

    public void dateChanged(Date dt) {
        refreshComboBox();
    }
}
