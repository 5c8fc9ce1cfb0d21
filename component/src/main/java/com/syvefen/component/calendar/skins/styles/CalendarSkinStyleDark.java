/*
 * Gives a calendar skin a dark look named "Dark": a near-black fill with green and red text. Every
 * font is derived from the component's current font, and colors are fixed RGB triples. Applying it
 * overwrites the keys it writes, whatever style came before.
 */
package com.syvefen.component.calendar.skins.styles;

import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.awt.Color;
import java.awt.Font;

public class CalendarSkinStyleDark extends CalendarSkinStyle {

    /**
     * If setSkinProperty throws part way, the earlier properties remain set and the later ones are
     * not written.
     */
    public void applyStyle(CalendarSkin skin) throws CalendarPropertyException {
        skin.setSkinProperty(CalendarSkin.CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.ITALIC));
        // Font.BOLD | Font.ITALIC is 1 | 2 = 3, so weekend cells get both styles at the component
        // font's size.
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.BOLD | Font.ITALIC));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());

        // Each Color takes red, green and blue from 0 to 255, so (50, 5, 3) is a very dark red
        // cell fill.
        skin.setSkinProperty(CalendarSkin.CELL_FILL_COLOR, new Color(50, 5, 3));
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR, new Color(53, 130, 70));
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR, new Color(165, 19, 12));
        skin.setSkinProperty(CalendarSkin.CELL_TEXT_COLOR, new Color(57, 140, 77));
        skin.setSkinProperty(CalendarSkin.TODAY_COLOR, new Color(255, 0, 0));
        skin.setSkinProperty(CalendarSkin.GRID_COLOR, new Color(43, 102, 56));
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR, new Color(73, 177, 97));
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_TEXT_COLOR, new Color(0, 0, 0));
        // Hover uses the same fill and black text as selection.
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR, new Color(73, 177, 97));
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_TEXT_COLOR, new Color(0, 0, 0));
        // Header and week cells share one grey fill and light grey text, the same values every
        // style in this package uses.
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR, new Color(128, 128, 128));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR, new Color(128, 128, 128));
        // Null clears any background image set by an earlier style.
        skin.setSkinProperty(CalendarSkin.BACKGROUND_IMAGE, null);
        skin.setSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE, null);
    }

    public String getName() {
        return "Dark";
    }

}
