/*
 * Chooses which renderer draws each part of the calendar so that the row and column crossing the
 * hovered cell stand out. getTableCellRenderer runs a fixed priority chain for each day cell:
 * month type first, then the hovered row or column, then today, selection and weekend, and finally
 * the default. Week cells follow only the hovered row, and header cells follow only the hovered
 * column. Every renderer is built once with the provider, and the same instance is handed out for
 * each matching cell. The calendar field is the only state that changes during calls; it is reset
 * to the current time whenever a current-month cell reaches the today test.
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
import com.syvefen.component.calendar.renderers.headercellrenderers.CalendarHeaderCellRendererHoveredHighlighted;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRenderer;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererDefault;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererExtraMonth;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererHoveredHighlighted;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererHoveredRect;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererSelectedRect;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererToday;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererWeekend;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRenderer;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRendererDefault;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRendererHoveredRect;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The CalendarRendererProviderHoveredIntersection extends the CalendarRendererProvider class.
 * <p>
 * The purpose of CalendarRendererProviderHoveredIntersection class is to return renderers that highlight the row and column of the hovered cell.
 * For more information, see {@link CalendarRendererProvider CalendarRendererProvider}.
 * <p>
 * @see CalendarRendererProvider CalendarRendererProvider
 */

public class CalendarRendererProviderHoveredIntersection extends CalendarRendererProvider 
{
	/**
	 * Reused to find today's date instead of allocating a calendar per cell. Its value is
	 * overwritten before every read, so nothing carries over between calls.
	 */
	private GregorianCalendar calendar = new GregorianCalendar();
	
	/**
	 * The hover pair: the hovered cell itself gets the highlighted renderer, and the other cells
	 * on its row or column get the rect renderer.
	 */
	private CalendarTableCellRenderer hoveredRectRenderer = new CalendarTableCellRendererHoveredRect( );
	private CalendarTableCellRenderer hoveredHighlightedRenderer = new CalendarTableCellRendererHoveredHighlighted( );
	private CalendarTableCellRenderer extraMonthRenderer =  new CalendarTableCellRendererExtraMonth( );
	private CalendarTableCellRenderer todayRenderer =  new CalendarTableCellRendererToday( );
	private CalendarTableCellRenderer selectedRectRenderer =  new CalendarTableCellRendererSelectedRect( );
	private CalendarTableCellRenderer weekendRenderer =  new CalendarTableCellRendererWeekend( );
	private CalendarTableCellRenderer defaultRenderer =  new CalendarTableCellRendererDefault( );
	
	private CalendarHeaderCellRenderer defaultHeaderRenderer =  new CalendarHeaderCellRendererDefault( );
	private CalendarHeaderCellRenderer hoveredHighlightedHeaderRenderer =  new CalendarHeaderCellRendererHoveredHighlighted( );
	
	private CalendarWeekCellRenderer defaultWeekRenderer = new CalendarWeekCellRendererDefault ( );
	private CalendarWeekCellRenderer hoveredRectWeekRenderer = new CalendarWeekCellRendererHoveredRect ( );
	
	private CalendarBackgroundRenderer defaultBackgroundRenderer = new CalendarBackgroundRendererDefault ( );
	
	/**
	 * Returns the first match in this order, so earlier tests win. For example, a hovered cell
	 * that is also today and selected gets hoveredHighlightedRenderer, while a selected weekend
	 * day that is not today gets selectedRectRenderer.
	 */
	public CalendarTableCellRenderer getTableCellRenderer(CalendarComponent calendarComponent, CalendarTableCellInfo cellInfo) 
	{
		if ( cellInfo.getMonthType() != CalendarMonthType.CURRENT_MONTH ) 
		{
			// When extra month days are hidden, every out-of-month cell gets extraMonthRenderer,
			// even if it is hovered or lies on the hovered row or column.
			if ( calendarComponent.getBooleanCalendarProperty( CalendarComponent.SHOW_EXTRA_MONTH_DAYS ) )
			{
				if (calendarComponent.getBooleanCalendarProperty( CalendarComponent.SHOW_HOVER ))
				{
					// With SHOW_HOVER set but the cell off both the hovered row and column,
					// control falls through to extraMonthRenderer. Out-of-month cells are never
					// tested for today, selection or weekend.
					if((cellInfo.isOnHoveredRow() || cellInfo.isOnHoveredColumn()) )
					{
						if(cellInfo.isHovered())
						{
							return hoveredHighlightedRenderer;
						}
						else
						{
							return hoveredRectRenderer;
						}
					}
				}				
			}
			return extraMonthRenderer;
		} 
		else 
		{
			// Hover takes precedence over today, selection and weekend, so today's cell on the
			// hovered row loses its today renderer while the hover lasts.
			if(calendarComponent.getBooleanCalendarProperty( CalendarComponent.SHOW_HOVER ))
			{
				if((cellInfo.isOnHoveredRow() || cellInfo.isOnHoveredColumn()) )
				{
					if(cellInfo.isHovered())
					{
						return hoveredHighlightedRenderer;
					}
					else
					{
						return hoveredRectRenderer;
					}
				}
			}
			
			// The clock is read on each call, so a long-lived provider still marks the current
			// day.
			calendar.setTimeInMillis( System.currentTimeMillis() );

			// Calendar.MONTH counts from zero, so this only matches when cellInfo.getMonth uses
			// the same numbering. All three fields must agree: the same day number in the previous
			// month does not match.
			if ( calendar.get( Calendar.YEAR )  == cellInfo.getYear() && calendar.get( Calendar.MONTH ) == cellInfo.getMonth() && calendar.get( Calendar.DAY_OF_MONTH ) == cellInfo.getDayOfMonth() )
			{	
				return todayRenderer;
			}
						
			if (cellInfo.isSelected( ))
			{
				return selectedRectRenderer;
			}
						
			// Reached only by current-month cells that are neither today nor selected; any cell
			// failing this test falls to defaultRenderer.
			if ( cellInfo.isFromWeekend( ) )
			{
				return weekendRenderer;
			}
		}
				
		return defaultRenderer;
	}

	/**
	 * Depends only on the hovered row, without checking SHOW_HOVER. The week cell gets
	 * hoveredRectWeekRenderer whenever the cell info reports that row.
	 */
	public CalendarWeekCellRenderer getWeekCellRenderer(CalendarComponent calendarComponent, CalendarWeekCellInfo cellInfo) 
	{
		if(cellInfo.isOnHoveredRow())
		{
			return hoveredRectWeekRenderer;
		}
		else
		{
			return defaultWeekRenderer;
		}
	}

	/**
	 * Mirrors the week cells for columns: the header above the hovered column gets the highlighted
	 * header renderer.
	 */
	public CalendarHeaderCellRenderer getHeaderCellRenderer(CalendarComponent calendarComponent, CalendarHeaderCellInfo cellInfo) 
	{
		if(cellInfo.isOnHoveredColumn())
		{
			return hoveredHighlightedHeaderRenderer;
		}
		else
		{
			return defaultHeaderRenderer;
		}
	}
	
	/**
	 * Returns null when the skin has no BACKGROUND_IMAGE.
	 */
	public CalendarBackgroundRenderer getBackgroundRenderer(CalendarComponent calendarComponent, CalendarBackgroundInfo backgroundInfo) 
	{
		if ( calendarComponent.getCalendarSkin( ).getImageSkinProperty( CalendarSkin.BACKGROUND_IMAGE ) != null )
		{
			return defaultBackgroundRenderer;
		}
		
		return null;
	}
	
	/**
	 * Applies the same skin test as getBackgroundRenderer, so it is true exactly when that method
	 * returns a non-null renderer.
	 */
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
		return "Hovered Intersection";
	}

}
