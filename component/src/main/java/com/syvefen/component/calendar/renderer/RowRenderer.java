package com.syvefen.component.calendar.renderer;

import com.syvefen.util.common.log.Logger;
import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.node.Column;
import com.syvefen.component.tree.node.Grid;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.render.PanelRenderer;

import java.awt.Graphics;

public class RowRenderer extends PanelRenderer {
    private CalendarComponent      component  = null;

    public RowRenderer(CalendarComponent caller) {
        this.component = caller;
        setContainer(new HeaderRenderer(caller));
        setGroup(new GridRenderer(caller));
    }

    protected void paintContent(Graphics g, Node parentNode, int x, int y,
            int width, int height) {
        try {
            // Only a Grid may be passed here. Header widths are distributed before any measuring,
            // because the header and grid renderers read the cell widths.
            Grid grid = (Grid) parentNode;
            ComponentHandler handler = grid.getOwner();
            handler.getHeaderTable().distributeWidth(width);
            int bandY = 0;
            int lineHeight = width;
            int lineWidth = handler.getLayout().getLineWidth();
            int lineCount = handler.getLayout().getRuleCount();
            // The header band is the header table's width plus the layout rule count, which is the
            // same amount HeaderRenderer spends on its row and rule.
            lineCount = handler.getHeaderTable().getWidth() + lineCount;
            CalendarSkin skin = component.getCalendarSkin();
            // The background is filled only when the provider has no background renderer, so a
            // custom background is not overpainted.
            if (!component.getCalendarRendererProvider().hasBackgroundRenderer(component)) {
                g.setColor(skin.getColorSkinProperty(CalendarSkin.CELL_FILL_COLOR));
                g.fillRect(x, y, width, height);
            }
            getContainer().paint(g, handler.getHeaderTable(), x, y, lineHeight, lineCount);
            bandY += lineCount;
            int childCount = handler.getGrid().getColumnCount();
            for (int i = 0; i < childCount; i++) {
                Column cell = handler.getGrid().getColumn(i);
                lineHeight = cell.getWidth();
                // Each band is the column's width plus lineWidth, leaving room for the rule that
                // GridRenderer draws below it. For example, a width of 20 with a lineWidth of 1
                // gives a band of 21.
                lineCount = lineWidth + lineHeight;
                getGroup().paint(g, cell, x, y + bandY, width, lineCount);
                bandY += lineCount;
            }
        } catch (Exception ex) {
            Logger.logError(getClass().getName(), 0, ex);
        }
    }

    public CalendarComponent getComponent() {
        return component;
    }

    public void setComponent(CalendarComponent component) {
        this.component = component;
    }
}
