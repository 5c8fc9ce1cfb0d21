/*
 * Mutable holder for one cell of the week-number column: its displayed value, size and row index,
 * the year and month it belongs to, its week of year and week of month, and two hover flags.
 * Setters store their arguments as given, without checks.
 */
package com.syvefen.component.calendar.data;

/**
 A calendar week cell info
 */
public class CalendarWeekCellInfo
{
    private Object value = "";
    private int width = 0;
    private int height = 0;
    private int row = 0;

    private boolean hovered = false;
    private int year = 0;
    private int month = 0;

    /**
     * Both week numbers are stored independently; nothing here checks that they agree with the
     * year and month.
     */
    private int weekOfYear = 0;
    private int weekOfMonth = 0;
    /**
     * Separate from hovered; each flag changes only through its own setter.
     */
    private boolean onHoveredRow = false;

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

    public int getRow()
    {
        return row;
    }

    public void setRow( int row )
    {
        this.row = row;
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

    public boolean isOnHoveredRow()
    {
        return onHoveredRow;
    }

    public void setOnHoveredRow( boolean onHoveredRow )
    {
        this.onHoveredRow = onHoveredRow;
    }
}
