package com.syvefen.component.calendar.example;

import com.syvefen.component.calendar.CalendarComponent;

public class CalendarExamples_StatusPanelInformation {

    public static void main(String[] args) {
        CalendarComponent component = new CalendarComponent();
        // The returned status panel info is discarded; this only shows the access path.
        component.getCalendarView().getMonthView().getCalendarStatusPanelInfo();
    }
}
