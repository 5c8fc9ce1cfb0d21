package com.syvefen.component.calendar.data;

/**
 Indicates the type of a month: a calendar cell can belong to the previous month,
 to the current month or to the next month.
 */
public class CalendarMonthType
{
    /**
     * Instances come only from the three constants, so identity comparison is enough.
     */
    private String name = null;

    /**
     * These fields are public and not final, so they can be reassigned.
     */
    public static CalendarMonthType PREVIOUS_MONTH = new CalendarMonthType( "PREVIOUS MONTH" );

    public static CalendarMonthType CURRENT_MONTH = new CalendarMonthType( "CURRENT MONTH" );

    public static CalendarMonthType NEXT_MONTH = new CalendarMonthType( "NEXT MONTH" );

    private CalendarMonthType( String name )
    {
        this.name = name;
    }
}
