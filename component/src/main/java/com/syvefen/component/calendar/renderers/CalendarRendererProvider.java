/*
 * Defines how renderers are chosen per painted element: each getter receives the component and the
 * info object for one table cell, header cell, week cell or background and returns the renderer to
 * use. hasBackgroundRenderer lets a caller test for a background renderer before asking for one,
 * and getName supplies a label that toString reuses.
 */
package com.syvefen.component.calendar.renderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarBackgroundInfo;
import com.syvefen.component.calendar.data.CalendarHeaderCellInfo;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.data.CalendarWeekCellInfo;
import com.syvefen.component.calendar.renderers.backgroundrenderers.CalendarBackgroundRenderer;
import com.syvefen.component.calendar.renderers.headercellrenderers.CalendarHeaderCellRenderer;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRenderer;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRenderer;

/**
 * Classes extending the {@link CalendarRendererProvider} class provide
 * renderers to the {@link CalendarComponent} for painting the calendar
 * table cells, header cells, weeks cells and background.
 */
public abstract class CalendarRendererProvider
{

    public abstract CalendarTableCellRenderer getTableCellRenderer(CalendarComponent calendarComp, CalendarTableCellInfo cellInfo);

    public abstract CalendarHeaderCellRenderer getHeaderCellRenderer(CalendarComponent calendarComp, CalendarHeaderCellInfo cellInfo);

    public abstract CalendarWeekCellRenderer getWeekCellRenderer(CalendarComponent calendarComp, CalendarWeekCellInfo cellInfo);

    public abstract CalendarBackgroundRenderer getBackgroundRenderer(CalendarComponent calendarComp, CalendarBackgroundInfo backgroundInfo);

    /**
     * An implementation may answer false here and return null from getBackgroundRenderer; the
     * hovered-column provider does both when the skin has no background image.
     */
    public abstract boolean hasBackgroundRenderer(CalendarComponent calendarComp);

    public abstract String getName();

    @Override
    public String toString()
    {
        // Makes the provider appear under its label wherever its string form is used.
        return getName();
    }
}
