/*
 * Paints a selected day cell as a rounded rectangle over the normal cell background, with the day
 * text drawn in the skin's selected-text color. Fill, image, colors and fonts all come from the
 * parent component's skin.
 */
package com.syvefen.component.calendar.renderers.tablecellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class CalendarTableCellRendererSelectedRoundRect implements CalendarTableCellRenderer
{
    //draws each table cell
    public void paint(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo)
    {
        // The cell's own fill and background image are painted only when the provider reports no
        // background renderer for the parent, so a component-wide background stays visible behind
        // the cell.
        if(!calendarComponentParent.getCalendarRendererProvider().hasBackgroundRenderer(calendarComponentParent))
        {
            g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.CELL_FILL_COLOR));
            g.fillRect(0,0,cellInfo.getWidth(),cellInfo.getHeight());
            Image cellBackground = calendarComponentParent.getCalendarSkin().getImageSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE);
            if(cellBackground != null)
            {
                g.drawImage(cellBackground, 0, 0, null);
            }
        }

        //draw a rounded rect in the selected color behind the text
        g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR));

        // An arc width and height of 10 pixels round the corners, and the shape spans the whole
        // cell, so the plain fill shows only at the four corners.
        int arcSize = 10;
        g.fillRoundRect(0,0,cellInfo.getWidth(),cellInfo.getHeight(),arcSize,arcSize);

        //draw the text in the selected color
        g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.SELECTED_CELL_TEXT_COLOR));
        Font fontToPaint = null;
        // Cells outside the current month get the extra-month font even when they fall on a
        // weekend, and the weekend font applies only to current-month days.
        if(cellInfo.getMonthType() != CalendarMonthType.CURRENT_MONTH)
        {
            fontToPaint = calendarComponentParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT);
        }
        else if(cellInfo.isFromWeekend())
        {
            fontToPaint = calendarComponentParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.WEEKEND_CELL_FONT);
        }
        else
        {
            fontToPaint = calendarComponentParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.CELL_FONT);    
        }
        g.setFont(fontToPaint);

        // The cell's value is drawn as its string form, centred within the cell's width and
        // height.
        GUIUtilities.drawCenteredString(g, cellInfo.getWidth(), cellInfo.getHeight(), cellInfo.getValue().toString());
    }

}
