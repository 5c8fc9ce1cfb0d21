/*
 * Marker interface that adds nothing to CalendarSkin and declares no members.
 */
package com.syvefen.component.calendar.core;

import com.syvefen.component.calendar.skins.CalendarSkin;

public interface ExtendedCalendarSkin extends CalendarSkin {
}
