/*
 * Chooses renderers for the calendar so that the hovered cell and the selected cell are drawn as
 * rounded rectangles. getTableCellRenderer checks each day cell against a fixed priority chain:
 * month type first, then whether that single cell is hovered, then today, selection and weekend,
 * and finally the default. Week and header cells always receive their default renderers. The
 * background renderer depends on whether the skin supplies a background image. One instance of
 * each renderer is created with the provider and returned for every matching cell, and only the
 * calendar field changes during calls.
 */
package com.syvefen.component.calendar.renderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarBackgroundInfo;
import com.syvefen.component.calendar.data.CalendarHeaderCellInfo;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.data.CalendarWeekCellInfo;
import com.syvefen.component.calendar.renderers.backgroundrenderers.CalendarBackgroundRenderer;
import com.syvefen.component.calendar.renderers.backgroundrenderers.CalendarBackgroundRendererDefault;
import com.syvefen.component.calendar.renderers.headercellrenderers.CalendarHeaderCellRenderer;
import com.syvefen.component.calendar.renderers.headercellrenderers.CalendarHeaderCellRendererDefault;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRenderer;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererDefault;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererExtraMonth;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererHoveredRoundRect;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererSelectedRoundRect;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererToday;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererWeekend;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRenderer;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRendererDefault;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The CalendarRendererProviderRoundRect extends the CalendarRendererProvider class.
 * <p>
 * The purpose of CalendarRendererProviderRoundRect class is to return renderers that draw hovered and selected cells as rounded rectangles.
 * For more information, see {@link CalendarRendererProvider CalendarRendererProvider}.
 * <p>
 * @see CalendarRendererProvider CalendarRendererProvider
 */

public class CalendarRendererProviderRoundRect extends CalendarRendererProvider 
{
	/**
	 * Holds today's date for the comparison below. setTimeInMillis overwrites it on each call, so
	 * it keeps no state between cells.
	 */
	private GregorianCalendar calendar = new GregorianCalendar();
	
	private CalendarTableCellRenderer hoveredRoundRectRenderer = new CalendarTableCellRendererHoveredRoundRect( );
	private CalendarTableCellRenderer extraMonthRenderer =  new CalendarTableCellRendererExtraMonth( );	
	private CalendarTableCellRenderer todayRenderer =  new CalendarTableCellRendererToday( );
	private CalendarTableCellRenderer selectedRoundRectRenderer =  new CalendarTableCellRendererSelectedRoundRect( );
	private CalendarTableCellRenderer weekendRenderer = new CalendarTableCellRendererWeekend( );
	private CalendarTableCellRenderer defaultRenderer =  new CalendarTableCellRendererDefault( );	
	private CalendarHeaderCellRenderer defaultHeaderRenderer =  new CalendarHeaderCellRendererDefault( );	
	private CalendarWeekCellRenderer defaultWeekRenderer = new CalendarWeekCellRendererDefault ( );
	private CalendarBackgroundRenderer defaultBackgroundRenderer = new CalendarBackgroundRendererDefault ( );
	
	/**
	 * Returns at the first matching test. With hover off, a selected weekend day that is also
	 * today gets todayRenderer, and the same cell viewed on a later day gets
	 * selectedRoundRectRenderer.
	 */
	public CalendarTableCellRenderer getTableCellRenderer(CalendarComponent calendarComponent, CalendarTableCellInfo cellInfo) 
	{
		if ( cellInfo.getMonthType() != CalendarMonthType.CURRENT_MONTH ) 
		{
			// If extra month days are hidden, an out-of-month cell gets extraMonthRenderer even
			// while hovered.
			if ( calendarComponent.getBooleanCalendarProperty( CalendarComponent.SHOW_EXTRA_MONTH_DAYS ) )
			{										
				// Shown out-of-month cells that are not hovered, or any cell when hover is off,
				// also end at extraMonthRenderer. The today, selection and weekend tests apply to
				// current-month cells only.
				if(calendarComponent.getBooleanCalendarProperty( CalendarComponent.SHOW_HOVER ) && cellInfo.isHovered())
				{		
					return hoveredRoundRectRenderer;
				}				
			}
			return extraMonthRenderer;
		} 
		else 
		{			
			// The hover check comes first, so the hovered cell shows the rounded hover shape even
			// if it is today or selected.
			if(calendarComponent.getBooleanCalendarProperty( CalendarComponent.SHOW_HOVER ) && cellInfo.isHovered())
			{
				return hoveredRoundRectRenderer;
			}
		
			// The clock is read on each call, so a long-lived provider still marks the correct
			// today.
			calendar.setTimeInMillis( System.currentTimeMillis() );

			// Matches only when year, month and day all agree. Since Calendar.MONTH starts at
			// zero, cellInfo.getMonth must count the same way.
			if ( calendar.get( Calendar.YEAR )  == cellInfo.getYear() && calendar.get( Calendar.MONTH ) == cellInfo.getMonth() && calendar.get( Calendar.DAY_OF_MONTH ) == cellInfo.getDayOfMonth() )
			{	
				return todayRenderer;
			}
						
			if (cellInfo.isSelected( ))
			{
				return selectedRoundRectRenderer;
			}
						
			// Weekend styling applies only to current-month cells that are not hovered, not today
			// and not selected.
			if ( cellInfo.isFromWeekend( ) )
			{
				return weekendRenderer;
			}			
		}
				
		return defaultRenderer;
	}

	/**
	 * Week and header cells ignore hover and selection; each always gets its single default
	 * renderer.
	 */
	public CalendarWeekCellRenderer getWeekCellRenderer(CalendarComponent calendarComponent, CalendarWeekCellInfo cellInfo) 
	{
		return defaultWeekRenderer;	
	}

	public CalendarHeaderCellRenderer getHeaderCellRenderer(CalendarComponent calendarComponent, CalendarHeaderCellInfo cellInfo) 
	{
		return defaultHeaderRenderer;
	}
	
	/**
	 * Gives null when the skin lacks BACKGROUND_IMAGE. hasBackgroundRenderer applies the identical
	 * test, so the two always agree.
	 */
	public CalendarBackgroundRenderer getBackgroundRenderer(CalendarComponent calendarComponent, CalendarBackgroundInfo backgroundInfo) 
	{
		if ( calendarComponent.getCalendarSkin( ).getImageSkinProperty( CalendarSkin.BACKGROUND_IMAGE ) != null )
		{
			return defaultBackgroundRenderer;
		}
		
		return null;
	}
	
	public boolean hasBackgroundRenderer(CalendarComponent calendarComponent) 
	{
		if ( calendarComponent.getCalendarSkin( ).getImageSkinProperty( CalendarSkin.BACKGROUND_IMAGE ) != null )
		{
			return true;
		}
		
		return false;
	}

	public String getName() 
	{
		return "RoundRect";
	}

}
