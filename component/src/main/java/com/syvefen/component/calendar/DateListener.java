/*
 * Callback that receives the new date whenever a watched date is replaced.
 */
package com.syvefen.component.calendar;

import java.util.Date;

public interface DateListener
{
    public void dateChanged(Date d);
}
