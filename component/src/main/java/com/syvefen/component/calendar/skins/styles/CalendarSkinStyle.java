/*
 * Base for named calendar styles, each writing a fixed set of fonts, colors and images into a
 * given skin.
 */
package com.syvefen.component.calendar.skins.styles;

import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.skins.CalendarSkin;

public abstract class CalendarSkinStyle {

    public abstract void applyStyle(CalendarSkin skin) throws CalendarPropertyException;

    public abstract String getName();

    /**
     * Printing a style yields its name.
     */
    public String toString() {
        return getName();
    }

}
