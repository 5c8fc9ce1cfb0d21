/*
 * Applies a skin style to a skin and tells the skin's calendar component about style or property
 * changes by sending it the matching event. applySkinStyle first lets the style set the skin's
 * properties, then names the skin after the style, then notifies. A CalendarPropertyException
 * thrown by applyStyle stops it before the rename and the notification.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.events.CalendarEventSkinPropertyChanged;
import com.syvefen.component.calendar.events.CalendarEventSkinStyleChanged;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyle;

public class SkinStyleUpdater 
{
    
    public  void applySkinStyle(CalendarSkin skin,CalendarSkinStyle style) throws CalendarPropertyException
    {
        style.applyStyle(skin);
        skin.setName(style.getName());
        notifySkinStyleChanged(skin,style);
    }
    
    
    public void notifySkinStyleChanged(CalendarSkin skin,CalendarSkinStyle style)
    {
        CalendarComponent cal=skin.getCalendarComponent();
        // A skin that is not attached to a component gets no notification.
        if(cal!=null)
        {
            cal.processCalendarEvent(new CalendarEventSkinStyleChanged(cal,style));
        }
    }
    
    
    
    public void notifySkinPropertyChanged(CalendarSkin skin,CalendarProperty property,Object newValue)
    {
        CalendarComponent cal=skin.getCalendarComponent();
        if(cal!=null)
        {
            cal.processCalendarEvent(new CalendarEventSkinPropertyChanged(cal,property,newValue));
        }
    }
    
}
