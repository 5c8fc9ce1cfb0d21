package com.syvefen.component.calendar.renderers.backgroundrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarBackgroundInfo;

import java.awt.Graphics;

/**
 * Paints nothing: with it the cells skip their fill, so whatever lies behind the calendar shows
 * through.
 */
public class CalendarBackgroundRendererTransparent implements CalendarBackgroundRenderer
{
    /**
     * Draws nothing; the cells skip their fill only while the provider's hasBackgroundRenderer
     * returns true.
     */
    public void paint(Graphics g, CalendarComponent calendarParent, CalendarBackgroundInfo backgroundInfo)
    {
    }
}
