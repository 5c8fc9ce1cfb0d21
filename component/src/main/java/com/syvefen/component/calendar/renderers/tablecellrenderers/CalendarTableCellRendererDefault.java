package com.syvefen.component.calendar.renderers.tablecellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Paints a plain day cell: the cell fill and background image, then the day in the cell text
 * color and font. The static helpers give the other day renderers the same fill and plain look.
 */
public class CalendarTableCellRendererDefault implements CalendarTableCellRenderer
{
    //draws each table cell
    public void paint(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo)
    {
        // The fill comes first so the text is drawn over it.
        paintCellFill(g, calendarComponentParent, cellInfo);

        // Always the plain cell color and font; other renderers get the weekend or extra-month
        // look from getPlainFont and getPlainTextColor.
        g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.CELL_TEXT_COLOR));
        g.setFont(calendarComponentParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.CELL_FONT));
        // A null value makes toString() throw NullPointerException.
        GUIUtilities.drawCenteredString(g, cellInfo.getWidth(), cellInfo.getHeight(), cellInfo.getValue().toString());
    }

    /**
     * Fills the cell and draws the cell background image, unless a background renderer paints
     * the whole calendar.
     */
    static void paintCellFill(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo)
    {
        if(!calendarComponentParent.getCalendarRendererProvider().hasBackgroundRenderer(calendarComponentParent))
        {
            g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.CELL_FILL_COLOR));
            g.fillRect(0,0,cellInfo.getWidth(),cellInfo.getHeight());
            Image cellBackground = calendarComponentParent.getCalendarSkin().getImageSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE);
            if(cellBackground != null)
            {
                // The image is drawn at its natural size from the top-left, not stretched, so any
                // part of the cell it does not cover keeps the fill color.
                g.drawImage(cellBackground, 0, 0, null);
            }
        }
    }

    /**
     * The font of the cell's plain look: extra-month, then weekend, then the cell font.
     */
    static Font getPlainFont(CalendarSkin skin, CalendarTableCellInfo cellInfo)
    {
        // Extra-month is checked before weekend, so a weekend day of another month gets the
        // extra-month font.
        if(cellInfo.getMonthType() != CalendarMonthType.CURRENT_MONTH)
        {
            return skin.getFontSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT);
        }
        else if(cellInfo.isFromWeekend())
        {
            return skin.getFontSkinProperty(CalendarSkin.WEEKEND_CELL_FONT);
        }
        return skin.getFontSkinProperty(CalendarSkin.CELL_FONT);
    }

    /**
     * The text color of the cell's plain look, in the same order as getPlainFont.
     */
    static Color getPlainTextColor(CalendarSkin skin, CalendarTableCellInfo cellInfo)
    {
        // A weekend day of another month gets the extra-month color.
        if(cellInfo.getMonthType() != CalendarMonthType.CURRENT_MONTH)
        {
            return skin.getColorSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR);
        }
        else if(cellInfo.isFromWeekend())
        {
            return skin.getColorSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR);
        }
        return skin.getColorSkinProperty(CalendarSkin.CELL_TEXT_COLOR);
    }
}
