/*
 * Delivers calendar events to registered listeners by event class and stops re-entrant loops. Each
 * fire method wraps its arguments in a specific event object and passes it to dispatchEvent.
 * dispatchEvent walks a snapshot of the listeners and calls those whose listed classes accept the
 * event. The shared visited set records the source component and every listener already called. A
 * listener that fires another event while processing is therefore not called again in that nested
 * dispatch, and the outermost call clears the set when it returns.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarComponentListener;
import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.CalendarEventCalendarRendererProviderChanged;
import com.syvefen.component.calendar.events.CalendarEventExtraMonthDaysVisibleStatusChanged;
import com.syvefen.component.calendar.events.CalendarEventFirstDayOfWeekChanged;
import com.syvefen.component.calendar.events.CalendarEventGridVisibleStatusChanged;
import com.syvefen.component.calendar.events.CalendarEventHoverEffectStatusChanged;
import com.syvefen.component.calendar.events.CalendarEventLocaleChanged;
import com.syvefen.component.calendar.events.CalendarEventMaxMonthsNamesLengthChanged;
import com.syvefen.component.calendar.events.CalendarEventMaxWeekDaysNamesLengthChanged;
import com.syvefen.component.calendar.events.CalendarEventSkinPropertyChanged;
import com.syvefen.component.calendar.events.CalendarEventSkinStyleChanged;
import com.syvefen.component.calendar.events.CalendarEventWeekVisibleStatusChanged;
import com.syvefen.component.calendar.renderers.CalendarRendererProvider;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyle;
import com.syvefen.util.common.log.Logger;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

public class ComponentEventDispatcher 
{
        /**
         * Registered listeners, in the order they are called; addListener keeps out duplicates.
         */
        private Vector listeners=new Vector();
        
        // components and listeners already reached in the current dispatch, to stop re-entrant loops
        private Set visited=new HashSet();
        
        public ComponentEventDispatcher()
        {
         
        }
        
        public void dispatchEvent(CalendarComponent cal,CalendarEvent evt)
        {
                // Only the outermost dispatch finds the set empty; a nested dispatch, started by a
                // listener, finds it filled and leaves the clearing to the outermost call.
                boolean emptySet=visited.isEmpty();
                // Marking the source keeps the component from receiving its own event when it is
                // also registered as a listener.
                visited.add(cal);
               
                // A copy is walked, so listeners added or removed during dispatch take effect from
                // the next dispatch.
                CalendarComponentListener [] snapshot=getListeners();
                for(int i=0;i<snapshot.length;i++)
                {
                    CalendarComponentListener l=snapshot[i];
                    // Skips listeners already called earlier in this dispatch chain: if listener A
                    // fires an event while handling one, A is not called again for the new event.
                    if(visited.contains(l)) continue;
                        
                    Class [] eventTypes=l.getEventsListened();
                    
                    boolean dispatch=false;
                    // Stops at the first match; a listed type matches the event's own class and
                    // every superclass of it, so a listener of CalendarEvent hears every event.
                    for(int j=0;j<eventTypes.length && !dispatch;j++)
                    {
                        dispatch=eventTypes[j].isAssignableFrom(evt.getClass());
                    }
                    
                    if(dispatch)
                    {
                        // The listener is marked before the call, so a nested dispatch started
                        // inside processCalendarEvent skips it.
                        visited.add(l);
                        try
                        {
                            l.processCalendarEvent(evt);
                        }
                        catch(Exception ex)
                        {
                            // A failing listener is logged and the loop goes on, so one failure
                            // does not stop delivery to the rest.
                            Logger.logError(getClass().getName(), 0, ex);
                        }
                    }
                    
                }
                // Only the source is unmarked here; called listeners stay marked until the
                // outermost dispatch clears the set, so each listener is called at most once per
                // chain.
                visited.remove(cal);
                if(emptySet) visited.clear();
              
        }
        
        
        
        /**
         * Each fire method builds its event with the component as source and routes it through
         * dispatchEvent with that same component as origin.
         */
        public void fireMaxWeekDaysNamesLengthChanged(CalendarComponent cal,int length)
        {
                dispatchEvent(cal,new CalendarEventMaxWeekDaysNamesLengthChanged(cal,length));  
        }
        
        public void fireFirstDayOfWeekChanged(CalendarComponent cal,int weekDay)
        {
                dispatchEvent(cal,new CalendarEventFirstDayOfWeekChanged(cal,weekDay));  
        }
        
        
        public void fireGridVisibleStatusChanged(CalendarComponent cal,boolean status)
        {
                dispatchEvent(cal,new CalendarEventGridVisibleStatusChanged(cal,status));  
        }
        
        public void fireMaxMonthsNamesLengthChanged(CalendarComponent cal,int length)
        {
                dispatchEvent(cal,new CalendarEventMaxMonthsNamesLengthChanged(cal,length));  
        }
        
         public void fireLocaleChanged(CalendarComponent cal, Locale locale)
        {
                dispatchEvent(cal,new CalendarEventLocaleChanged(cal,locale));  
        }
         
        
        public void fireSkinStyleChanged(CalendarComponent cal,CalendarSkinStyle style)
        {
                dispatchEvent(cal,new CalendarEventSkinStyleChanged(cal,style));  
        }
        
         public void fireSkinPropertyChanged(CalendarComponent cal,CalendarProperty property,Object value)
        {
                dispatchEvent(cal,new CalendarEventSkinPropertyChanged(cal,property,value));  
        }
        
        
        
        public void addListener(CalendarComponentListener listener)
        {
            // Adding a listener already present (by equals) does nothing, so no listener is called
            // twice for one event.
            if(listeners.indexOf(listener)==-1)
                listeners.add(listener);
        }
        
        
        public boolean removeListener(CalendarComponentListener listener)
        {
            // Returns false when the listener was not registered; otherwise removes the first
            // equal entry.
            return listeners.remove(listener);
        }
        
        public CalendarComponentListener [] getListeners()
        {
            // A new array is built on each call, so changing it does not affect the registrations.
            return (CalendarComponentListener[])listeners.toArray(new CalendarComponentListener[listeners.size()]);
        }

        
        public void fireCalendarRendererProviderChanged(CalendarComponent cal,CalendarRendererProvider provider)
        {
                
            dispatchEvent(cal,new CalendarEventCalendarRendererProviderChanged(cal,provider));  
        }

        
        public void fireExtraMonthDaysVisibleStatusChanged(CalendarComponent cal,boolean status)
        {
               dispatchEvent(cal,new CalendarEventExtraMonthDaysVisibleStatusChanged(cal,status));  
        }
        
        public void fireHoverEffectStatusChanged(CalendarComponent cal,boolean status)
        {
               dispatchEvent(cal,new CalendarEventHoverEffectStatusChanged(cal,status));  
        }
        
        public void fireWeekVisibleStatusChanged(CalendarComponent cal,boolean status)
        {
               dispatchEvent(cal,new CalendarEventWeekVisibleStatusChanged(cal,status));  
        }
}
