/*
 * Holds a date and notifies registered DateListeners when it is replaced. It uses the same loop
 * guard as the component dispatcher: the source of the change and each notified listener are
 * marked. A listener that writes the model back during its callback is therefore not notified
 * again.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.DateListener;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class DateModel
{
	private Vector listeners=new Vector();
	// sources and listeners already notified in the current update, to stop re-entrant loops
	private Set notifying=new HashSet();
	private Date date=null;
        
	public DateModel(Date d)
	{
            date=d;
	}
	
	
	public void updateDate(Object source,Date date)
	{
	   // References are compared, not values: a different Date object for the same instant still
	   // notifies, while passing the same object again, even after changing its time, does
	   // nothing.
	   if(this.date!=date)
	   {
	      this.date=date;
	      boolean emptySet = notifying.isEmpty();
	      notifying.add(source);
	      for (int i=0;i<listeners.size();i++)
	      {
	         DateListener l = (DateListener)listeners.get(i);
	         if(!notifying.contains(l))
	         {
                    notifying.add(l);
                    // Listener exceptions are swallowed so the remaining listeners are still
                    // notified.
                    try
                    {
                       l.dateChanged(date);       
                    }
                    catch(Exception ex)
                    {
                    }
	         }
	      }
	      notifying.remove(source);
	      if(emptySet) notifying.clear();                  
	    }
	}

	public void addDateListener(DateListener listener)
	{
	     if (listeners.indexOf(listener) == -1) listeners.add(listener);	
	}

	public boolean removeDateListener(DateListener listener)
	{
	      return listeners.remove(listener);
	}

	public DateListener[] getDateListeners()
	{
	     return (DateListener[])listeners.toArray(new DateListener[listeners.size()]);
	}


         public Date getDate()
         {
             return date;
         }

         public void setDate(Object source,Date date)
         {
             updateDate(source,date);
         }

       
}
