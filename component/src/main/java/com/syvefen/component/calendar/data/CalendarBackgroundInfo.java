/*
 * Mutable holder for the pixel size and the year and month of a calendar background. Every field
 * starts at zero, and each setter stores its argument without range checks.
 */
package com.syvefen.component.calendar.data;

/**
 A calendar background info
 */
public class CalendarBackgroundInfo
{
    private int width = 0;
    private int height = 0;
    /**
     * Year and month stay zero until set; nothing here relates them to the width or height.
     */
    private int year = 0;
    private int month = 0;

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
}
