/*
 * Mutable holder for one day cell of the calendar table: its displayed value, size, and row and
 * column position; the date it stands for, split into year, month, day and week fields; and flags
 * for selection, hover and today. Nothing derives one field from another except isFromWeekend,
 * which reads dayOfWeek, so callers must fill the date fields consistently themselves.
 */
package com.syvefen.component.calendar.data;

import java.util.Calendar;

/**
 A calendar cell info
 */
public class CalendarTableCellInfo
{
    private Object value = "";
    private int width = 0;
    private int height = 0;
    private int row = 0;
    private int column = 0;

    private boolean selected = false;
    private boolean hovered = false;
    private boolean today = false;
    /**
     * Defaults to CURRENT_MONTH, so a cell counts as belonging to the previous or next month only
     * after setMonthType says so.
     */
    private CalendarMonthType monthType = CalendarMonthType.CURRENT_MONTH;
    private int year = 0;
    private int month = 0;
    private int dayOfMonth = 0;
    /**
     * Expected to hold a java.util.Calendar DAY_OF_WEEK constant, because isFromWeekend compares
     * it with those constants; the default of zero matches none of them.
     */
    private int dayOfWeek = 0;
    private int dayOfYear = 0;
    private int weekOfYear = 0;
    private int weekOfMonth = 0;
    /**
     * Independent of each other and of hovered; each flag changes only through its own setter.
     */
    private boolean onHoveredRow = false;
    private boolean onHoveredColumn = false;

    public Object getValue()
    {
        return value;
    }

    public void setValue( Object value )
    {
        this.value = value;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth( int width )
    {
        this.width = width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight( int height )
    {
        this.height = height;
    }

    /**
     * Treats exactly Saturday and Sunday as the weekend, whatever the locale. For example,
     * dayOfWeek 7 (Calendar.SATURDAY) or 1 (Calendar.SUNDAY) gives true, and 2 (Calendar.MONDAY)
     * gives false.
     */
    public boolean isFromWeekend()
    {
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }

    public boolean isToday()
    {
        return today;
    }

    public void setToday( boolean today )
    {
        this.today = today;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected( boolean selected )
    {
        this.selected = selected;
    }

    public boolean isHovered()
    {
        return hovered;
    }

    public void setHovered( boolean hovered )
    {
        this.hovered = hovered;
    }

    /**
     * Delegates to the value, so the value must not be null when this is called.
     */
    public String toString()
    {
        return value.toString();
    }

    public CalendarMonthType getMonthType()
    {
        return monthType;
    }

    public void setMonthType( CalendarMonthType monthType )
    {
        this.monthType = monthType;
    }

    public int getColumn()
    {
        return column;
    }

    public void setColumn( int column )
    {
        this.column = column;
    }

    public int getRow()
    {
        return row;
    }

    public void setRow( int row )
    {
        this.row = row;
    }

    public int getDayOfMonth()
    {
        return dayOfMonth;
    }

    public void setDayOfMonth( int dayOfMonth )
    {
        this.dayOfMonth = dayOfMonth;
    }

    public int getMonth()
    {
        return month;
    }

    public void setMonth( int month )
    {
        this.month = month;
    }

    public int getYear()
    {
        return year;
    }

    public void setYear( int year )
    {
        this.year = year;
    }

    public int getDayOfWeek()
    {
        return dayOfWeek;
    }

    public void setDayOfWeek( int dayOfWeek )
    {
        this.dayOfWeek = dayOfWeek;
    }

    public int getDayOfYear()
    {
        return dayOfYear;
    }

    public void setDayOfYear( int dayOfYear )
    {
        this.dayOfYear = dayOfYear;
    }

    public int getWeekOfMonth()
    {
        return weekOfMonth;
    }

    public void setWeekOfMonth( int weekOfMonth )
    {
        this.weekOfMonth = weekOfMonth;
    }

    public int getWeekOfYear()
    {
        return weekOfYear;
    }

    public void setWeekOfYear( int weekOfYear )
    {
        this.weekOfYear = weekOfYear;
    }

    public boolean isOnHoveredColumn()
    {
        return onHoveredColumn;
    }

    public void setOnHoveredColumn( boolean onHoveredColumn )
    {
        this.onHoveredColumn = onHoveredColumn;
    }

    public boolean isOnHoveredRow()
    {
        return onHoveredRow;
    }

    public void setOnHoveredRow( boolean onHoveredRow )
    {
        this.onHoveredRow = onHoveredRow;
    }
}
