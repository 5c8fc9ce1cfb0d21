/*
 * Marker interface that adds nothing to CalendarComponent; CalendarPanel implements it.
 */
package com.syvefen.component.calendar.core;

import com.syvefen.component.calendar.CalendarComponent;

public interface ExtendedCalendarComponent extends CalendarComponent {
}
