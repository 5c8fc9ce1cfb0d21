/*
 * Bounded integer model for the year that keeps a grid view's year in step in both directions. A
 * change of value sets the view's year. As a DateListener, it copies the year of each new date
 * into the value.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.DateListener;
import com.syvefen.component.calendar.core.view.CalendarGridView;
import com.syvefen.ui.widgets.BoundedIntModel;
import com.syvefen.ui.widgets.IntValueListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class YearSelector extends BoundedIntModel implements DateListener
{
    private CalendarGridView yearModel;

    public YearSelector(CalendarGridView model)
    {
        yearModel=model;
        setRange(model.getYear(),0,100000,1);

        addValueListener(new IntValueListener()
        {
            public void valueChanged(int value)
            {
               applyYear(value);
            }
           
        });
    }
    
    private void applyYear(int year)
    {
        // Any exception from setYear is dropped, so the value change still completes.
        try
        {
             yearModel.setYear(year);
        }
        catch(Exception ex)
        {
            
        }
    }

    
    public void dateChanged(Date d)
    {
        // The year is read with a calendar in the default time zone and locale.
        GregorianCalendar g=new GregorianCalendar();
        g.setTime(d);
        setValue(g.get(Calendar.YEAR));
    }


}
