package com.syvefen.component.calendar.renderers.backgroundrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarBackgroundInfo;

import java.awt.Graphics;

/**
 * Paints the background under the whole calendar grid; while a provider has one, the cells skip
 * their fill.
 */
public interface CalendarBackgroundRenderer
{
     /**
      * Implementations receive the calendar's size in backgroundInfo; the default one draws from
      * 0,0.
      */
     public void paint(Graphics g, CalendarComponent calendarParent, CalendarBackgroundInfo backgroundInfo);
}
