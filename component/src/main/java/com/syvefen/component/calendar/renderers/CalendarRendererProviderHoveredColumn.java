/*
 * Picks renderers so the whole column under the mouse stands out: the hovered cell gets a
 * highlighted renderer, the other cells of that column a rect renderer, and the header above it a
 * highlighted header. Each renderer is created once and shared by every cell, so calls only choose
 * among fixed instances. Table cells are tested in a fixed order, other-month days, hovered
 * column, today, selection, weekend, default, and the first match wins. A background renderer is
 * offered only when the skin has a background image.
 */
package com.syvefen.component.calendar.renderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarBackgroundInfo;
import com.syvefen.component.calendar.data.CalendarHeaderCellInfo;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.data.CalendarWeekCellInfo;
import com.syvefen.component.calendar.renderers.backgroundrenderers.CalendarBackgroundRenderer;
import com.syvefen.component.calendar.renderers.backgroundrenderers.CalendarBackgroundRendererDefault;
import com.syvefen.component.calendar.renderers.headercellrenderers.CalendarHeaderCellRenderer;
import com.syvefen.component.calendar.renderers.headercellrenderers.CalendarHeaderCellRendererDefault;
import com.syvefen.component.calendar.renderers.headercellrenderers.CalendarHeaderCellRendererHoveredHighlighted;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRenderer;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererDefault;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererExtraMonth;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererHoveredHighlighted;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererHoveredRect;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererSelectedRect;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererToday;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererWeekend;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRenderer;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRendererDefault;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRendererHoveredRect;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarRendererProviderHoveredColumn extends CalendarRendererProvider
{
    /**
     * Reused for comparing cells with today; each table-cell call resets it to the current time
     * before reading, and it uses the default time zone and locale.
     */
    private GregorianCalendar calendar = new GregorianCalendar();
    
    /**
     * Shared instances: the same renderer object is returned for many cells, so anything that
     * varies per cell comes from the info object passed in.
     */
    private CalendarTableCellRenderer tableCellHoveredRect = new CalendarTableCellRendererHoveredRect();
    private CalendarTableCellRenderer tableCellHoveredHighlighted = new CalendarTableCellRendererHoveredHighlighted();
    private CalendarTableCellRenderer tableCellExtraMonth = new CalendarTableCellRendererExtraMonth();
    private CalendarTableCellRenderer tableCellToday = new CalendarTableCellRendererToday();
    private CalendarTableCellRenderer tableCellSelectedRect = new CalendarTableCellRendererSelectedRect();
    private CalendarTableCellRenderer tableCellWeekend = new CalendarTableCellRendererWeekend();
    private CalendarTableCellRenderer tableCellDefault = new CalendarTableCellRendererDefault();
    
    private CalendarHeaderCellRenderer headerCellDefault = new CalendarHeaderCellRendererDefault();
    private CalendarHeaderCellRenderer headerCellHoveredHighlighted = new CalendarHeaderCellRendererHoveredHighlighted();
    
    private CalendarWeekCellRenderer weekCellDefault = new CalendarWeekCellRendererDefault();
    private CalendarWeekCellRenderer weekCellHoveredRect = new CalendarWeekCellRendererHoveredRect();
    
    private CalendarBackgroundRenderer backgroundDefault = new CalendarBackgroundRendererDefault();

    @Override
    public CalendarTableCellRenderer getTableCellRenderer(CalendarComponent calendarComp, CalendarTableCellInfo cellInfo)
    {
        // Days outside the shown month are handled first and every branch returns, so such a cell
        // is never drawn as today, selected or weekend.
        if (cellInfo.getMonthType() != CalendarMonthType.CURRENT_MONTH)
        {
            // Other-month cells join the hovered column only when extra days are shown and
            // hovering is on; otherwise they get the extra-month renderer even on the hovered
            // column.
            if (calendarComp.getBooleanCalendarProperty(CalendarComponent.SHOW_EXTRA_MONTH_DAYS) &&
                    calendarComp.getBooleanCalendarProperty(CalendarComponent.SHOW_HOVER) && 
                        cellInfo.isOnHoveredColumn())
            {
                if (cellInfo.isHovered())
                    return tableCellHoveredHighlighted;

                return tableCellHoveredRect;
            }
            
            return tableCellExtraMonth;
        }
        
        // For current-month cells only the hover property and the column matter; this test comes
        // before the today check, so today's cell loses its today look while its column is
        // hovered.
        if (calendarComp.getBooleanCalendarProperty(CalendarComponent.SHOW_HOVER) && cellInfo.isOnHoveredColumn())
        {
            if (cellInfo.isHovered())
                return tableCellHoveredHighlighted;
            
            return tableCellHoveredRect;
        }
        
        // Resetting to the current time on every call keeps the today test right after midnight
        // passes.
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Compares year, month and day with the cell info; Calendar.MONTH is zero-based, so for a
        // day in March it is 2, and the cell matches only if getMonth also returns 2.
        if (calendar.get(Calendar.YEAR) == cellInfo.getYear() &&
                calendar.get(Calendar.MONTH) == cellInfo.getMonth() &&
                    calendar.get(Calendar.DAY_OF_MONTH) == cellInfo.getDayOfMonth())
        {
            return tableCellToday;
        }
        
        // Selection ranks below today, so a selected cell that is also today draws with the today
        // renderer.
        if (cellInfo.isSelected())
            return tableCellSelectedRect;
        
        // Weekend styling applies only to cells that are not hovered, today or selected.
        if (cellInfo.isFromWeekend())
            return tableCellWeekend;

        return tableCellDefault;
    }

    @Override
    public CalendarWeekCellRenderer getWeekCellRenderer(CalendarComponent calendarComp, CalendarWeekCellInfo cellInfo)
    {
        // Week cells always get the default renderer, whatever the hover state or cell info.
        return weekCellDefault;
    }

    @Override
    public CalendarHeaderCellRenderer getHeaderCellRenderer(CalendarComponent calendarComp, CalendarHeaderCellInfo cellInfo)
    {
        // Unlike table cells, the header ignores the SHOW_HOVER property and checks only whether
        // it sits on the hovered column.
        if (cellInfo.isOnHoveredColumn())
            return headerCellHoveredHighlighted;
        
        return headerCellDefault;
    }

    @Override
    public CalendarBackgroundRenderer getBackgroundRenderer(CalendarComponent calendarComp, CalendarBackgroundInfo backgroundInfo)
    {
        // Returns null when the skin has no background image, so callers check
        // hasBackgroundRenderer first.
        if (calendarComp.getCalendarSkin().getImageSkinProperty(CalendarSkin.BACKGROUND_IMAGE) != null)
            return backgroundDefault;
        
        return null;
    }

    @Override
    public boolean hasBackgroundRenderer(CalendarComponent calendarComp)
    {
        // Uses the same image test as getBackgroundRenderer, so this is true exactly when that
        // method would return a renderer.
        if (calendarComp.getCalendarSkin().getImageSkinProperty(CalendarSkin.BACKGROUND_IMAGE) != null)
            return true;
        
        return false;
    }

    @Override
    public String getName()
    {
        // Label that the base class toString returns for this provider.
        return "Hovered Column";
    }
}
