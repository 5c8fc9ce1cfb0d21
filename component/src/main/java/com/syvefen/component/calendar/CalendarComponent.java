/*
 * Defines what the renderers rely on while painting. They read colors and fonts through
 * getCalendarSkin, ask getCalendarRendererProvider whether a background renderer exists, and read
 * display switches with getBooleanCalendarProperty. The renderers shown use the skin and the
 * provider without null checks, so both must be set while the calendar paints. Each property
 * constant pairs a name with the class its value should have, and the typed getters return
 * Integer, Locale and Boolean to match.
 */
package com.syvefen.component.calendar;

import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.renderers.CalendarRendererProvider;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.util.Date;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * A calendar: one date, shown through a skin and a renderer provider, tuned by the calendar
 * properties below.
 */
public interface CalendarComponent
{
    public static final CalendarProperty FIRST_DAY_OF_WEEK = new CalendarProperty("FIRST_DAY_OF_WEEK", Integer.class);
    public static final CalendarProperty LOCALE = new CalendarProperty("LOCALE", Locale.class);
    public static final CalendarProperty MAX_MONTHS_NAMES_LENGTH = new CalendarProperty("MAX_MONTHS_NAMES_LENGTH", Integer.class);
    public static final CalendarProperty MAX_WEEK_DAYS_NAMES_LENGTH = new CalendarProperty("MAX_WEEK_DAYS_NAMES_LENGTH", Integer.class);
    public static final CalendarProperty SHOW_GRID = new CalendarProperty("SHOW_GRID", Boolean.class);
    public static final CalendarProperty SHOW_HOVER = new CalendarProperty("SHOW_HOVER", Boolean.class);
    public static final CalendarProperty SHOW_WEEK = new CalendarProperty("SHOW_WEEK", Boolean.class);
    /**
     * Checked in two places. When it is false, the default provider ignores hover on other-month
     * days, and the extra-month renderer paints only the cell fill, leaving the day number blank.
     */
    public static final CalendarProperty SHOW_EXTRA_MONTH_DAYS = new CalendarProperty("SHOW_EXTRA_MONTH_DAYS", Boolean.class);

    public CalendarSkin getCalendarSkin();

    public JComponent getComponent();

    public Date getDate();

    public void setDate(Date date);

    public void addDateListener(DateListener dateListener);

    public boolean removeDateListener(DateListener dateListener);

    public DateListener[] getDateListeners();

    public void addCalendarComponentListener(CalendarComponentListener calendarComponentListener);

    public boolean removeCalendarComponentListener(CalendarComponentListener calendarComponentListener);

    public void processCalendarEvent(CalendarEvent calendarEvent);

    public Object getCalendarProperty(CalendarProperty calendarProperty);

    public void setCalendarProperty(CalendarProperty calendarProperty, Object newValue) throws CalendarPropertyException;

    public CalendarProperty[] getSupportedCalendarProperties();

    public Locale getLocaleCalendarProperty(CalendarProperty calendarProperty);

    public Integer getIntegerCalendarProperty(CalendarProperty calendarProperty);

    /**
     * The shown renderers unbox this result straight into a condition. Returning null for
     * SHOW_HOVER or SHOW_EXTRA_MONTH_DAYS therefore throws a NullPointerException during painting.
     */
    public Boolean getBooleanCalendarProperty(CalendarProperty calendarProperty);

    public CalendarRendererProvider getCalendarRendererProvider();

    public void setCalendarRendererProvider(CalendarRendererProvider calendarRendererProvider);
}
