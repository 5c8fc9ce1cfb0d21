/*
 * Abstract factory for calendar widgets. Subclasses build the calendar component and the combo box
 * for a starting date. Dialogs are built here by wrapping a newly created component in a
 * DatePickerDialog. getInstance returns a new CalendarPanelFactory on each call, so callers never
 * share one factory.
 */
package com.syvefen.component.calendar;

import com.syvefen.component.calendar.popup.DatePickerDialog;
import com.syvefen.component.calendar.core.view.CalendarPanelFactory;

import java.util.Date;

public abstract class CalendarFactory
{
        private String styleName=null;
        
        protected CalendarFactory(String styleName)
        {
                this.styleName=styleName;
        }
        
        public abstract CalendarComponent createCalendarComponent(Date d);
           
        public abstract CalendarComboBox createCalendarComboBox(Date d);
    
        public CalendarDialog createCalendarDialog(java.awt.Window window,Date d)
        {
            return new DatePickerDialog(window,createCalendarComponent(d));
        }

        public CalendarDialog createCalendarDialog(java.awt.Window window)
        {
            // The dialog's starting date defaults to the current time at the moment of the call.
            return createCalendarDialog(window,new Date());
        }
        
        public static CalendarFactory getInstance()
        {
            return new CalendarPanelFactory("BASIC");
        }
}
