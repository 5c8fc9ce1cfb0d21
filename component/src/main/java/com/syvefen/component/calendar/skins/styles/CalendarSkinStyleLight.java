/*
 * Puts a warm cream-and-brown look named "Light" onto a calendar skin. Fonts are derived from the
 * component's current font when the method runs, colors are fixed RGB values, and both background
 * image keys are set to null.
 */
package com.syvefen.component.calendar.skins.styles;

import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.awt.Color;
import java.awt.Font;

public class CalendarSkinStyleLight extends CalendarSkinStyle {

    /**
     * Should setSkinProperty throw, the method stops with the skin holding the properties set so
     * far.
     */
    public void applyStyle(CalendarSkin skin) throws CalendarPropertyException {
        skin.setSkinProperty(CalendarSkin.CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.ITALIC));
        // Weekend cells use style 3, Font.BOLD | Font.ITALIC, at the base font's size.
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.BOLD | Font.ITALIC));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        
        // A pale cream fill (254, 252, 218) carries dark red-brown text for weekdays and a lighter
        // brown for weekends.
        skin.setSkinProperty(CalendarSkin.CELL_FILL_COLOR, new Color(254, 252, 218));
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR, new Color(174, 104, 70));
        skin.setSkinProperty(CalendarSkin.CELL_TEXT_COLOR, new Color(87, 11, 6));
        skin.setSkinProperty(CalendarSkin.TODAY_COLOR, new Color(255, 0, 0));
        skin.setSkinProperty(CalendarSkin.GRID_COLOR, new Color(186, 117, 84));
        // Selected and hovered cells share a brown fill with light grey text.
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR, new Color(189, 131, 87));
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_TEXT_COLOR, new Color(220, 220, 220));
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR, new Color(189, 131, 87));
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_TEXT_COLOR, new Color(220, 220, 220));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR, new Color(128, 128, 128));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR, new Color(128, 128, 128));
        // Null for both images removes any picture a previous style left in the skin.
        skin.setSkinProperty(CalendarSkin.BACKGROUND_IMAGE, null);
        skin.setSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE, null);
    }

    public String getName() {
        return "Light";
    }

}
