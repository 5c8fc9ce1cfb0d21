/*
 * Paints one column band of the grid. It fills the background across the header table's content
 * width, then paints each row through the held StateRenderer at the header's cell widths, with
 * vertical divider lines between cells. Unless this is the last grid column, horizontal divider
 * lines are then drawn below the band. Positions come from the header table, so rows line up under
 * the header cells. Any exception is logged, and painting of the band stops at that point.
 */
package com.syvefen.component.render.impl;

import com.syvefen.component.render.GroupRenderer;
import com.syvefen.component.theme.ColorTheme;
import com.syvefen.component.tree.node.Column;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Table;
import com.syvefen.util.common.log.Logger;

import java.awt.Graphics;

public class GridGroupRenderer extends GroupRenderer {

    public GridGroupRenderer() {
        setItem(new StateRenderer());
    }

    public void paintContent(Graphics g, Node c, int x, int y, int width, int height) {
        try {
            // A node that is not a Column fails this cast; the catch below only logs the error.
            Column col = (Column) c;
            Table h = col.getOwner().getHeaderTable();

            int bandY = y;
            // The column's width is used as the band's vertical extent; the height argument is not
            // read.
            int bandHeight = col.getWidth();

            int contentWidth = h.computeContentWidth();
            // The index of this column in the grid is used only to leave out the bottom divider
            // for the last column.
            int column = col.getOwner().getGrid().indexOfColumn(col);

            boolean enabled = col.getOwner().getLayout().isEnabled();
            boolean visible = col.getOwner().getLayout().isVisible();

            ColorTheme theme = col.getOwner().getTheme();

            g.setColor(col.getOwner().getTheme().getBackground());
            g.fillRect(x, y, contentWidth, bandHeight);

            int cellX = 0;
            int cellWidth = 0;
            int columnCount = h.getColumnCount();
            // cellX moves past each cell width, then by cellSpacing pixels; e.g. widths 40 and 60
            // with spacing 2 put the second cell at x+42.
            for (int i = 0; i < columnCount; i++) {
                cellWidth = h.getCellWidth(i);
                getItem().paint(g, col.getRow(i), x + cellX, bandY, cellWidth, bandHeight);
                cellX += cellWidth;

                // Dividers go only between cells, so none follows the last cell.
                if (i + 1 < columnCount) {
                    g.setColor(theme.getDividerColor());

                    int cellSpacing = col.getOwner().getLayout().getCellSpacing();
                    for (int j = 0; j < cellSpacing; j++) {
                        // When not visible the lines are skipped but cellX still moves on, so the
                        // layout stays the same.
                        if (visible == true) {
                            g.drawLine(x + cellX, bandY, x + cellX, bandY + bandHeight);
                        }
                        cellX++;
                    }
                }

            }

            int lineY = 0;
            // For example, with 3 grid columns, indexes 0 and 1 get bottom lines and index 2 gets
            // none.
            if ((column + 1) < col.getOwner().getGrid().getColumnCount()) {
                g.setColor(theme.getDividerColor());

                lineY = col.getWidth();

                int lineWidth = col.getOwner().getLayout().getLineWidth();
                // Draws lineWidth stacked lines, one pixel apart, from bandY + width downward.
                for (int i = 0; i < lineWidth; i++) {
                    if (enabled == true) {
                        g.drawLine(x, bandY + lineY, x + contentWidth, bandY + lineY);
                    }
                    lineY++;
                }
            }
        } catch (Exception e) {
            Logger.logError(getClass().getName(), 0, e);
        }
    }

}
