package com.syvefen.component.calendar.data;

/**
 Represents a property for a CalendarComboBox. The name / type pair of a CalendarProperty is unique (it is transformed in
 the hashCode() / equals() pair methods). This property is used by the methods setCalendarComboBoxProperty(CalendarProperty /
 Object) and getCalendarComboBoxProperty(CalendarProperty).
 */
public class CalendarProperty
{
    private final String name;
    private final Class type;
    /**
     * Zero means "not computed". A hash that really is zero is recomputed on each call, which is
     * harmless.
     */
    private int cachedHashCode = 0;

    public CalendarProperty( String name, Class type )
    {
        super();
        this.name = name;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        return getName();
    }

    public boolean equals( Object object )
    {
        boolean returnedValue = false;
        if ( object instanceof CalendarProperty )
        {
            CalendarProperty calendarProperty = ( CalendarProperty ) object;
            // Types are compared by their toString forms, so two properties with the same name and
            // type string are equal.
            if ( calendarProperty.name.equals( name ) && calendarProperty.type.toString().equals( type.toString() ) )
            {
                returnedValue = true;
            }
        }
        return returnedValue;
    }

    public int hashCode()
    {
        if ( cachedHashCode == 0 )
        {
            // The hash is built from name plus type string, matching the equals rule.
            cachedHashCode = ( name + type.toString() ).hashCode();
        }
        return cachedHashCode;
    }

    /**
     Validates only the type of the value, not its logic
     */
    public boolean validateCalendarPropertyValue( Object object )
    {
        if ( object == null )
        {
            return true;
        }
        else
        {
            // Subclasses of the declared type are accepted.
            return getType().isAssignableFrom( object.getClass() );
        }
    }

    public Class getType()
    {
        return type;
    }
}
