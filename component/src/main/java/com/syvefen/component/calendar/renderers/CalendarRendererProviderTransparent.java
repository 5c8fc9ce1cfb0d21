package com.syvefen.component.calendar.renderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarBackgroundInfo;
import com.syvefen.component.calendar.renderers.backgroundrenderers.CalendarBackgroundRenderer;
import com.syvefen.component.calendar.renderers.backgroundrenderers.CalendarBackgroundRendererTransparent;

/**
 * The CalendarRendererProviderTransparent extends the CalendarRendererProviderDefault class.
 * <p>
 * The purpose of CalendarRendererProviderTransparent class is to return the transparent background renderer.
 * For more information, see {@link CalendarRendererProviderDefault CalendarRendererProviderDefault}.
 * <p>
 * @see CalendarRendererProviderDefault CalendarRendererProviderDefault
 */

public class CalendarRendererProviderTransparent extends CalendarRendererProviderDefault 
{
	CalendarBackgroundRendererTransparent transparentBackgroundRenderer =  new CalendarBackgroundRendererTransparent ( );
	
	/**
	 * Returns the transparent renderer whatever the skin holds, even when it has no background
	 * image; all cell renderers come from the default provider.
	 */
	public CalendarBackgroundRenderer getBackgroundRenderer(CalendarComponent calendarComponent, CalendarBackgroundInfo backgroundInfo) 
	{
		return transparentBackgroundRenderer;		
	}
	
	/**
	 * Always true, matching getBackgroundRenderer, which never returns null here.
	 */
	public boolean hasBackgroundRenderer(CalendarComponent calendarComponent) 
	{ 
		return true;
	}
	
	public String getName() 
	{
		return "Transparent";
	}

}
