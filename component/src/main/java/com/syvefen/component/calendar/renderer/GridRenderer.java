package com.syvefen.component.calendar.renderer;

import com.syvefen.util.common.log.Logger;
import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.popup.DayCellRenderer;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.tree.node.Column;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Table;
import com.syvefen.component.render.GroupRenderer;

import java.awt.Graphics;

public class GridRenderer extends GroupRenderer {
    private CalendarComponent      component  = null;

    public GridRenderer(CalendarComponent caller) {
        this.component = caller;
        setItem(new DayCellRenderer(caller));
    }

    protected void paintContent(Graphics g, Node parentNode, int x, int y, int width, int height) {
        try {
            // Only a Column may be passed here. The header Table supplies the cell widths, so the
            // grid columns stay aligned with the header cells.
            Column cell = (Column) parentNode;
            Table t = cell.getOwner().getHeaderTable();
            // The column's width is used as the height of this row band.
            int bandHeight = cell.getWidth();
            int contentWidth = t.computeContentWidth();
            int columnIndex = cell.getOwner().getGrid().indexOfColumn(cell);
            boolean enabled = cell.getOwner().getLayout().isEnabled();
            boolean visible = cell.getOwner().getLayout().isVisible();
            CalendarSkin skin = component.getCalendarSkin();
            int cellX = 0;
            int childCount = t.getColumnCount();
            for (int i = 0; i < childCount; i++) {
                int cellWidth = t.getCellWidth(i);
                // The header cell width supplies each day cell's width, and the column width
                // supplies its height.
                getItem().paint(g, cell.getRow(i), x + cellX, y, cellWidth, bandHeight);
                cellX += cellWidth;
                if (i + 1 < childCount) {
                    g.setColor(skin.getColorSkinProperty(CalendarSkin.GRID_COLOR));
                    int lineWidth = cell.getOwner().getLayout().getCellSpacing();
                    for (int li = 0; li < lineWidth; li++) {
                        // Vertical grid lines are drawn only when the layout is visible, but the
                        // offset always advances by the spacing.
                        if (visible) {
                            g.drawLine(x + cellX, y, x + cellX, y + bandHeight);
                        }
                        cellX++;
                    }
                }
            }
            // No horizontal rule is drawn after the last column, so the bottom edge carries no
            // trailing line.
            if (columnIndex + 1 < cell.getOwner().getGrid().getColumnCount()) {
                g.setColor(skin.getColorSkinProperty(CalendarSkin.GRID_COLOR));
                int i = bandHeight;
                int lineWidth = cell.getOwner().getLayout().getLineWidth();
                for (int li = 0; li < lineWidth; li++) {
                    // The horizontal rule is drawn only when the layout is enabled, and it is as
                    // thick as lineWidth.
                    if (enabled) {
                        g.drawLine(x, y + i, x + contentWidth, y + i);
                    }
                    i++;
                }
            }
        } catch (Exception ex) {
            Logger.logError(getClass().getName(), 0, ex);
        }
    }
}
