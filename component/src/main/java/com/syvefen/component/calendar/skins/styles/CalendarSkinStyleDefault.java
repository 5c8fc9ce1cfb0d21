/*
 * Sets a plain look named "Default" on a calendar skin: white cells, black text, a dark blue grid
 * and dark blue selection. Fonts are taken from the component's font when the method runs, so
 * applying the style again picks up a changed font.
 */
package com.syvefen.component.calendar.skins.styles;

import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.awt.Color;
import java.awt.Font;

public class CalendarSkinStyleDefault extends CalendarSkinStyle {

    /**
     * A CalendarPropertyException from any call stops the method with only the preceding
     * properties changed.
     */
    public void applyStyle(CalendarSkin skin) throws CalendarPropertyException {
        // The component's font is fetched for each font key; all five keys start from that one
        // font.
        skin.setSkinProperty(CalendarSkin.CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        // deriveFont(Font.ITALIC) keeps the size and swaps the style, so cells outside the month
        // show in italic.
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.ITALIC));
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.BOLD | Font.ITALIC));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());

        // Weekdays and weekends both use black text, so weekend cells differ only by their bold
        // italic font.
        skin.setSkinProperty(CalendarSkin.CELL_FILL_COLOR, new Color(255, 255, 255));
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR, new Color(128, 128, 128));
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR, new Color(0, 0, 0));
        skin.setSkinProperty(CalendarSkin.CELL_TEXT_COLOR, new Color(0, 0, 0));
        skin.setSkinProperty(CalendarSkin.TODAY_COLOR, new Color(255, 0, 0));
        skin.setSkinProperty(CalendarSkin.GRID_COLOR, new Color(0, 64, 128));
        // The grid, selected fill and hovered fill share the same dark blue, with white text on
        // selected and hovered cells.
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR, new Color(0, 64, 128));
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_TEXT_COLOR, new Color(255, 255, 255));
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR, new Color(0, 64, 128));
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_TEXT_COLOR, new Color(255, 255, 255));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR, new Color(128, 128, 128));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR, new Color(128, 128, 128));
        // Setting both images to null ensures a style applied earlier leaves no picture behind.
        skin.setSkinProperty(CalendarSkin.BACKGROUND_IMAGE, null);
        skin.setSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE, null);
    }

    public String getName() {
        return "Default";
    }

}
