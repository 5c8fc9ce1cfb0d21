package com.syvefen.component.calendar.renderer;

import com.syvefen.util.common.log.Logger;
import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Table;
import com.syvefen.component.render.ContainerRenderer;

import java.awt.Graphics;

public class HeaderRenderer extends ContainerRenderer {
    private CalendarComponent      component  = null;

    public HeaderRenderer(CalendarComponent caller) {
        this.component = caller;
        setChild(new DayHeaderCellRenderer(caller));
    }

    protected void paintContent(Graphics g, Node parentNode, int x, int y,
            int width, int height) {
        try {
            // Only a Table may be passed here; any other node type throws ClassCastException,
            // which the catch below logs, and nothing is painted.
            Table t = (Table) parentNode;
            // The table's width is used as the header row height, and each cell is painted with
            // this height.
            int lineHeight = t.getWidth();
            int contentWidth = t.computeContentWidth();
            boolean enabled = t.getOwner().getLayout().isEnabled();
            boolean visible = t.getOwner().getLayout().isVisible();
            boolean dirty = t.getOwner().getLayout().isDirty();
            CalendarSkin skin = component.getCalendarSkin();
            int cellX = 0;
            int childCount = t.getColumnCount();
            // Cells are laid out left to right, and each separator advances the x offset by the
            // cell spacing, so every later cell is shifted by one spacing unit per gap.
            for (int i = 0; i < childCount; i++) {
                int cellWidth = t.getCellWidth(i);
                getChild().paint(g, t.getCell(i), x + cellX, y, cellWidth, lineHeight);
                cellX += cellWidth;
                if (i + 1 < childCount) {
                    g.setColor(skin.getColorSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR));
                    int lineWidth = t.getOwner().getLayout().getCellSpacing();
                    for (int li = 0; li < lineWidth; li++) {
                        // The separator pixels are skipped whenever the layout is not dirty, but
                        // the offset still advances so that cell positions do not change.
                        if (dirty) {
                            g.drawLine(x + cellX, y, x + cellX, y + lineHeight);
                        }
                        cellX++;
                    }
                }
            }
            g.setColor(skin.getColorSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR));
            // The horizontal rule starts just below the header row, and each pass draws one more
            // pixel row. For example, with a line height of 20 and a rule count of 2, it draws at
            // y+20 and y+21.
            int i = lineHeight;
            int lineWidth = t.getOwner().getLayout().getRuleCount();
            for (int li = 0; li < lineWidth; li++) {
                if (dirty) {
                    g.drawLine(x, y + i, x + contentWidth, y + i);
                }
                i++;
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
