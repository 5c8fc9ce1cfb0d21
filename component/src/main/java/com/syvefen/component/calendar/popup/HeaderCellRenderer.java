/*
 * Paints one header cell. It builds a CalendarHeaderCellInfo from the cell's text, size and column
 * and from the layout's hover state. It then delegates to the header renderer chosen by the
 * component's provider, with the origin moved to the cell.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarHeaderCellInfo;
import com.syvefen.component.tree.node.Cell;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.render.LeafRenderer;

import java.awt.Graphics;

public class HeaderCellRenderer extends LeafRenderer
{
    private CalendarComponent component=null;
    
    public HeaderCellRenderer(CalendarComponent calendarComponent)
    {
        super();
        this.component=calendarComponent;
    }

    
    protected void paintContent(Graphics g, Node node, int x, int y, int width, int height)
    {
        Cell cell=(Cell)node;
        CalendarHeaderCellInfo info=new CalendarHeaderCellInfo();
        info.setHeight(height);
        info.setHovered(cell==cell.getOwner().getLayout().getLastCell());
        int indexInParent=cell.getIndex();
        info.setColumn(indexInParent);
        // A column counts as hovered when the layout's last-cell column matches it, or when this
        // header cell is itself the last cell.
        info.setOnHoveredColumn(indexInParent==cell.getOwner().getLayout().getLastCellColumn() || info.isHovered());
        info.setValue(cell.getText());
        info.setWidth(width);
        
        
        g.translate(x,y);
        component.getCalendarRendererProvider().getHeaderCellRenderer(component,info).paint(g,component,info);
        // Undoes the translation so the caller's Graphics is left as it was.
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
