/*
 * Closes a calendar popup when its dialog stops being the active window, for example when the user
 * clicks elsewhere.
 */
package com.syvefen.component.calendar.popup;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PopupWindowListener extends WindowAdapter
{
    private final CalendarPopup calendarPopup;

    PopupWindowListener(CalendarPopup calendarPopup)
    {
        this.calendarPopup = calendarPopup;
    }

    
   public void windowDeactivated(WindowEvent e)
    {
        calendarPopup.dismiss();
    }
    
    
}
