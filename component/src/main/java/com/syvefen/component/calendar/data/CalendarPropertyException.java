package com.syvefen.component.calendar.data;

/**
 An exception thrown by the framework when an invalid property value is set
 @see com.syvefen.component.calendar.data.CalendarProperty
 */
public class CalendarPropertyException extends RuntimeException
{

    /**
     Constructs a new CalendarPropertyException object.
     @param string the detail message
     */
    public CalendarPropertyException( String string )
    {
        // Unchecked, so setters may throw it without declaring it.
        super( string );
    }
}
