/*
 * Writes a green, olive-toned look named "Forest" into a calendar skin. Fonts are derived from the
 * component's font at call time, with bold italic weekends and italic cells from other months, and
 * each color is a fixed RGB value.
 */
package com.syvefen.component.calendar.skins.styles;

import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.awt.Color;
import java.awt.Font;

public class CalendarSkinStyleForest extends CalendarSkinStyle {

    /**
     * Properties are written one at a time; if one throws CalendarPropertyException the skin keeps
     * the ones already written and misses the rest.
     */
    public void applyStyle(CalendarSkin skin) throws CalendarPropertyException {
        skin.setSkinProperty(CalendarSkin.CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.ITALIC));
        // Font.BOLD | Font.ITALIC combines to 3, giving weekend cells both styles at the same
        // size.
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.BOLD | Font.ITALIC));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());

        // A pale green fill (189, 209, 173) sits under olive text, and weekend text is darker at
        // (54, 54, 16).
        skin.setSkinProperty(CalendarSkin.CELL_FILL_COLOR, new Color(189, 209, 173));
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR, new Color(128, 128, 128));
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR, new Color(54, 54, 16));
        skin.setSkinProperty(CalendarSkin.CELL_TEXT_COLOR, new Color(101, 101, 31));
        // Today is marked in pure red, as in the other styles in this package.
        skin.setSkinProperty(CalendarSkin.TODAY_COLOR, new Color(255, 0, 0));
        skin.setSkinProperty(CalendarSkin.GRID_COLOR, new Color(134, 151, 130));
        // Selection and hover share a dark green fill with white text.
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR, new Color(82, 107, 61));
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_TEXT_COLOR, new Color(255, 255, 255));
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR, new Color(82, 107, 61));
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_TEXT_COLOR, new Color(255, 255, 255));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR, new Color(128, 128, 128));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR, new Color(128, 128, 128));
        // Both image keys are written as null so no earlier style's image stays in place.
        skin.setSkinProperty(CalendarSkin.BACKGROUND_IMAGE, null);
        skin.setSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE, null);
    }

    public String getName() {
        return "Forest";
    }

}
