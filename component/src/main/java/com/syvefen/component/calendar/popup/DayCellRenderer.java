/*
 * Paints one day cell of the calendar grid. It copies the day data stored in the row's attribute
 * store into a CalendarTableCellInfo and adds the layout state. It then hands the info to the
 * renderer that the component's renderer provider picks for it. The graphics origin is moved to
 * the cell, so the chosen renderer paints in cell coordinates starting at (0,0).
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.attributes.AttributeStore;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Row;
import com.syvefen.component.render.ItemRenderer;

import java.awt.Graphics;

public class DayCellRenderer extends ItemRenderer
{
    private CalendarComponent component=null;
    
    
    public DayCellRenderer(CalendarComponent calendarComponent)
    {
        super();
        component=calendarComponent;
    }
    
    
    protected void paintContent(Graphics g,Node node,int x,int y,int width,int height)
    {
        Row row=(Row)node;
        AttributeStore store=row.getData();
        CalendarTableCellInfo info=new CalendarTableCellInfo();
        // The casts rely on the store holding each key with a value of the cast type; any other
        // type fails with a ClassCastException.
        info.setDayOfMonth((Integer)store.getProperty("DAY_OF_MONTH"));
        info.setDayOfWeek((Integer)store.getProperty("DAY_OF_WEEK"));
        info.setDayOfYear((Integer)store.getProperty("DAY_OF_YEAR"));
        info.setHeight(height);
        info.setMonth((Integer)store.getProperty("MONTH"));
        info.setMonthType((CalendarMonthType)store.getProperty("MONTH_TYPE"));
        // Selection and hover both come from the owner's layout: its first cell is treated as the
        // selected day and its last cell as the hovered one.
        info.setSelected(row==row.getOwner().getLayout().getFirstCell());
        info.setHovered(row==row.getOwner().getLayout().getLastCell());
        // The index within the grandparent becomes the grid row, and the index within the parent
        // becomes the grid column.
        int indexInGrandparent=row.indexInGrandparent();
        int indexInParent=row.indexInParent();
        info.setRow(indexInGrandparent);
        info.setColumn(indexInParent);
        info.setOnHoveredRow(indexInGrandparent==row.getOwner().getLayout().getLastCellRow());
        info.setOnHoveredColumn(indexInParent==row.getOwner().getLayout().getLastCellColumn());
        info.setToday((Boolean)store.getProperty("TODAY"));
        info.setValue(store.getValue());
        info.setWeekOfMonth((Integer)store.getProperty("WEEK_OF_MONTH"));
        info.setWeekOfYear((Integer)store.getProperty("WEEK_OF_YEAR"));
        info.setWidth(width);
        info.setYear((Integer)store.getProperty("YEAR"));
        
        g.translate(x,y);
        component.getCalendarRendererProvider().getTableCellRenderer(component,info).paint(g,component,info);
        // Restores the origin so later painting with the same Graphics is not shifted.
        g.translate(-x,-y);
    }

    public CalendarComponent getComponent()
    {
        return component;
    }

    public void setComponent(CalendarComponent component)
    {
        this.component = component;
    }
}
