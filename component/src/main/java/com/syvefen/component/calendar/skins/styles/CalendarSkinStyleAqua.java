/*
 * Restyles a calendar skin with one fixed look and names it "Aqua". Fonts come from the calendar
 * component's font as it is at call time, colors are constant RGB values, and both background
 * images are set to null.
 */
package com.syvefen.component.calendar.skins.styles;

import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.awt.Color;
import java.awt.Font;

public class CalendarSkinStyleAqua extends CalendarSkinStyle {

    /**
     * Any setSkinProperty call may throw CalendarPropertyException, and then the remaining calls
     * are skipped while those already made stay in effect, so a failure leaves the skin partly
     * restyled.
     */
    public void applyStyle(CalendarSkin skin) throws CalendarPropertyException {
        // The font is read here and not tracked, so a later change to the component's font shows
        // only after the style is applied again.
        skin.setSkinProperty(CalendarSkin.CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        // deriveFont(int) keeps family and size and replaces only the style, so weekend cells are
        // bold here but not italic.
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.BOLD));
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT, skin.getCalendarComponent().getComponent().getFont().deriveFont(Font.ITALIC));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FONT, skin.getCalendarComponent().getComponent().getFont());

        skin.setSkinProperty(CalendarSkin.CELL_FILL_COLOR, new Color(190, 231, 221));
        skin.setSkinProperty(CalendarSkin.CELL_TEXT_COLOR, new Color(38, 90, 100));
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR, new Color(46, 68, 92));
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR, new Color(155, 155, 255));
        skin.setSkinProperty(CalendarSkin.TODAY_COLOR, new Color(255, 0, 0));
        skin.setSkinProperty(CalendarSkin.GRID_COLOR, new Color(131, 160, 190));
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR, new Color(77, 112, 147));
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_TEXT_COLOR, new Color(217, 232, 254));
        // Hovered cells reuse the selected colors, so hover and selection look alike.
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR, new Color(77, 112, 147));
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_TEXT_COLOR, new Color(217, 232, 254));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR, new Color(128, 128, 128));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_TEXT_COLOR, new Color(212, 208, 200));
        skin.setSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR, new Color(128, 128, 128));
        // Passing null instead of skipping these keys lets this style replace an image a previous
        // style may have set.
        skin.setSkinProperty(CalendarSkin.BACKGROUND_IMAGE, null);
        skin.setSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE, null);
    }

    public String getName() {
        return "Aqua";
    }

}
