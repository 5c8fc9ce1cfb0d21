package com.syvefen.component.calendar.renderers.headercellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarHeaderCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Graphics;

/**
 * Paints the header cell of the hovered column using brighter versions of the skin's header fill
 * and text colors.
 */
public class CalendarHeaderCellRendererHoveredHighlighted implements CalendarHeaderCellRenderer
{
    /**
     * Not chosen by CalendarRendererProviderDefault; a provider has to return it for the hovered
     * header.
     */
    public void paint(Graphics g, CalendarComponent calendarParent, CalendarHeaderCellInfo headerInfo)
    {
        // The fill is drawn even when a background renderer exists, so the highlight is always
        // visible.
        g.setColor(calendarParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR).brighter());
        g.fillRect(0, 0, headerInfo.getWidth(), headerInfo.getHeight());

        // Black changes only slightly under Color.brighter(), so a black text color stays nearly
        // black.
        g.setColor(calendarParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.HEADER_CELL_TEXT_COLOR).brighter());
        g.setFont(calendarParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.HEADER_CELL_FONT));
        GUIUtilities.drawCenteredString(g, headerInfo.getWidth(), headerInfo.getHeight(), headerInfo.getValue().toString());
    }
}
