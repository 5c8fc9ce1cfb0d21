/*
 * Paints the cell for today's date: the normal or selected background, a one-pixel outline in the
 * skin's today color around the cell edge, then the day text. The outline path is kept in a field
 * and rebuilt only when the cell size changes, so one renderer instance reuses it across repaints
 * of same-sized cells. Text color and font are each chosen by a priority chain over month type,
 * selection and weekend.
 */
package com.syvefen.component.calendar.renderers.tablecellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.GeneralPath;
import java.util.GregorianCalendar;

public class CalendarTableCellRendererToday implements CalendarTableCellRenderer
{
    private GregorianCalendar calendar = new GregorianCalendar();
    /**
     * Cell width and height the cached outline was built for, starting at -1 so they never match a
     * real size before the first build.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;

    /**
     * Stays null until the first paint, which forces the first build.
     */
    private GeneralPath cellOutline = null;

    //draws each table cell
    public void paint(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo)
    {
        // Any exception or error thrown while painting ends painting of this cell at that point,
        // leaving whatever was already drawn.
        try
        {
            int height = cellInfo.getHeight();
            int width = cellInfo.getWidth();
            // A rebuild happens on the first paint and whenever either dimension differs from the
            // cached one, for example when the cell is resized from 30x20 to 32x20.
            if(cellOutline == null
            || height != cachedHeight
            || width != cachedWidth)
            {
                cachedHeight = height;
                cachedWidth = width;
                //rebuild the outline along the border of the cell
                cellOutline = new GeneralPath();
                // With a margin of 0 the outline follows the cell border exactly.
                int margin = 0;
                cellOutline.moveTo(0,margin);                  //top left of square
                cellOutline.lineTo(0,height-margin-1);                 //bottom left of square
                // Subtracting 1 keeps the right and bottom edges on the last pixel row and column
                // inside the cell, so for a width of 30 the right edge is drawn at x = 29 rather
                // than clipped off at 30.
                cellOutline.lineTo(((float)width)-margin-1,((float)height)-margin-1);   //bottom right of square
                cellOutline.lineTo(((float)width)-margin-1,margin);                 //top right of square
                cellOutline.lineTo(0,margin);
            }

            if(!calendarComponentParent.getCalendarRendererProvider().hasBackgroundRenderer(calendarComponentParent))
            {
                Color colorToPaint = null;
                // A selected today cell is filled with the selected color instead of the plain
                // cell fill.
                if(cellInfo.isSelected())
                {
                    colorToPaint = calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR);
                }
                else
                {
                   colorToPaint = calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.CELL_FILL_COLOR);
                }
                g.setColor(colorToPaint);
                g.fillRect(0,0,cellInfo.getWidth(),cellInfo.getHeight());
                Image cellBackground = calendarComponentParent.getCalendarSkin().getImageSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE);
                // The background image is drawn only on unselected cells, so it does not cover the
                // selected fill color.
                if(cellBackground != null && !cellInfo.isSelected())
                {
                    g.drawImage(cellBackground, 0, 0, null);
                }
            }

            //todayRenderer square
            g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.TODAY_COLOR));

            //highlight the square
            ((Graphics2D)g).draw(cellOutline);
            Color textColorToPaint = null;
            // Text color priority: other-month cells first, then selected, then weekend, then the
            // plain text color. A selected weekend day in the current month therefore uses the
            // selected text color.
            if (cellInfo.getMonthType() != CalendarMonthType.CURRENT_MONTH)
            {
                textColorToPaint = calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR);
            }
            else if (cellInfo.isSelected())
            {
                textColorToPaint = calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.SELECTED_CELL_TEXT_COLOR);
            }
            else if(cellInfo.isFromWeekend())
            {
                textColorToPaint = calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR);
            }
            else
            {
                textColorToPaint = calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.CELL_TEXT_COLOR);
            }
            g.setColor(textColorToPaint);

            Font fontToPaint = null;
            // Selection does not affect the font: other-month cells take the extra-month font,
            // then weekend cells the weekend font, and all remaining cells the plain cell font.
            if (cellInfo.getMonthType() != CalendarMonthType.CURRENT_MONTH)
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
            GUIUtilities.drawCenteredString(g, cellInfo.getWidth(), cellInfo.getHeight(), cellInfo.getValue().toString());
        }
        catch (Throwable e)
        {
            //errors while painting are ignored
        }
    }

}
