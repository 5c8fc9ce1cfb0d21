/*
 * Supplies CalendarPanel-based calendars to CalendarFactory callers, either as a standalone panel
 * or wrapped in a combo box.
 */
package com.syvefen.component.calendar.core.view;

import com.syvefen.component.calendar.CalendarComboBox;
import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarFactory;
import com.syvefen.component.calendar.popup.CalendarComboBoxPanel;

import java.util.Date;

public class CalendarPanelFactory extends CalendarFactory {

    public CalendarPanelFactory(String styleName) {
        super(styleName);
    }

    /**
     * The combo box is given the panel's own DateModel rather than a new one.
     */
    public CalendarComboBox createCalendarComboBox(Date date) {
        CalendarPanel comp = new CalendarPanel(date);
        return new CalendarComboBoxPanel(comp, comp.getDateModel());
    }

    public CalendarComponent createCalendarComponent(Date date) {
        return new CalendarPanel(date);
    }
}
