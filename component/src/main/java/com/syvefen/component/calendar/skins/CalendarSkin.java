/*
 * Lets the renderers read each visual setting by its property constant. Typed getters for colors,
 * fonts and images match the value class each constant declares. applyCalendarSkinStyle takes a
 * CalendarSkinStyle and, like setSkinProperty, can raise CalendarPropertyException. The renderers
 * call these getters on every paint and test only the two images for null. The hovered header
 * renderer brightens its colors directly, so those colors must be set.
 */
package com.syvefen.component.calendar.skins;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

/**
 * The colours, fonts and images a calendar is painted with. Each property's name is also its
 * element name in a saved skin file.
 */
public interface CalendarSkin
{
    public static final CalendarProperty CELL_TEXT_COLOR = new CalendarProperty("CELL_TEXT_COLOR", Color.class);
    public static final CalendarProperty CELL_FILL_COLOR = new CalendarProperty("CELL_FILL_COLOR", Color.class);
    public static final CalendarProperty SELECTED_CELL_TEXT_COLOR = new CalendarProperty("SELECTED_CELL_TEXT_COLOR", Color.class);
    public static final CalendarProperty SELECTED_CELL_FILL_COLOR = new CalendarProperty("SELECTED_CELL_FILL_COLOR", Color.class);
    public static final CalendarProperty EXTRA_MONTH_CELL_TEXT_COLOR = new CalendarProperty("EXTRA_MONTH_CELL_TEXT_COLOR", Color.class);
    public static final CalendarProperty WEEKEND_CELL_TEXT_COLOR = new CalendarProperty("WEEKEND_CELL_TEXT_COLOR", Color.class);
    public static final CalendarProperty TODAY_COLOR = new CalendarProperty("TODAY_COLOR", Color.class);
    public static final CalendarProperty GRID_COLOR = new CalendarProperty("GRID_COLOR", Color.class);
    public static final CalendarProperty WEEK_CELL_TEXT_COLOR = new CalendarProperty("WEEK_CELL_TEXT_COLOR", Color.class);
    public static final CalendarProperty WEEK_CELL_FILL_COLOR = new CalendarProperty("WEEK_CELL_FILL_COLOR", Color.class);
    public static final CalendarProperty HEADER_CELL_TEXT_COLOR = new CalendarProperty("HEADER_CELL_TEXT_COLOR", Color.class);
    public static final CalendarProperty HEADER_CELL_FILL_COLOR = new CalendarProperty("HEADER_CELL_FILL_COLOR", Color.class);
    public static final CalendarProperty HOVERED_CELL_TEXT_COLOR = new CalendarProperty("HOVERED_CELL_TEXT_COLOR", Color.class);
    /**
     * The highlighted, oval and round-rectangle hover renderers fill the whole cell or shape with
     * this color. The rectangle hover renderer draws only a one-pixel outline in it and keeps the
     * plain text color.
     */
    public static final CalendarProperty HOVERED_CELL_FILL_COLOR = new CalendarProperty("HOVERED_CELL_FILL_COLOR", Color.class);
    public static final CalendarProperty CELL_FONT = new CalendarProperty("CELL_FONT", Font.class);
    public static final CalendarProperty WEEKEND_CELL_FONT = new CalendarProperty("WEEKEND_CELL_FONT", Font.class);
    /**
     * The hovered and selected renderers also pick this font for days outside the current month,
     * through the plain-look font helper.
     */
    public static final CalendarProperty EXTRA_MONTH_CELL_FONT = new CalendarProperty("EXTRA_MONTH_CELL_FONT", Font.class);
    public static final CalendarProperty HEADER_CELL_FONT = new CalendarProperty("HEADER_CELL_FONT", Font.class);
    public static final CalendarProperty WEEK_CELL_FONT = new CalendarProperty("WEEK_CELL_FONT", Font.class);
    /**
     * Any non-null value makes the default provider report a background renderer. That turns off
     * the plain fill in the default header and cell paths, along with CELL_BACKGROUND_IMAGE.
     */
    public static final CalendarProperty BACKGROUND_IMAGE = new CalendarProperty("BACKGROUND_IMAGE", Image.class);
    /**
     * Drawn at each cell's top-left corner at its own size, not scaled to the cell. It is drawn
     * only when BACKGROUND_IMAGE is null.
     */
    public static final CalendarProperty CELL_BACKGROUND_IMAGE = new CalendarProperty("CELL_BACKGROUND_IMAGE", Image.class);

    public Object getSkinProperty(CalendarProperty prop);

    public void setSkinProperty(CalendarProperty prop, Object propValue) throws CalendarPropertyException;

    public CalendarComponent getCalendarComponent();

    public void setCalendarComponent(CalendarComponent calendarComponent);

    public CalendarSkinStyle getStyle();

    public void applyCalendarSkinStyle(CalendarSkinStyle style) throws CalendarPropertyException;

    public Class getSkinClass();

    public CalendarProperty[] getSupportedCalendarSkinProperties();

    public String getName();

    public void setName(String name);

    public Color getColorSkinProperty(CalendarProperty prop);

    public Font getFontSkinProperty(CalendarProperty prop);

    public Image getImageSkinProperty(CalendarProperty prop);
}
