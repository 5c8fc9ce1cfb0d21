/*
 * Mutable holder for one column header cell of the calendar: the displayed value, its size, its
 * column index and two hover flags that a renderer can read. Setters store their arguments without
 * validation.
 */
package com.syvefen.component.calendar.data;

/**
 A calendar header cell info
 */
public class CalendarHeaderCellInfo
{
    private Object value = "";
    private int width = 0;
    private int height = 0;
    private int column = 0;

    /**
     * The two flags are independent of each other; each changes only through its own setter.
     */
    private boolean hovered = false;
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

    public int getColumn()
    {
        return column;
    }

    public void setColumn( int column )
    {
        this.column = column;
    }

    public boolean isOnHoveredColumn()
    {
        return onHoveredColumn;
    }

    public void setOnHoveredColumn( boolean onHoveredColumn )
    {
        this.onHoveredColumn = onHoveredColumn;
    }
}
