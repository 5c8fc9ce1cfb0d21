/*
 * Paints the header table. It fills the background across the content width and paints each header
 * cell through the held LabelRenderer at the table's cell widths, with vertical dividers between
 * cells. It then draws horizontal rule lines below the header. Layout flags decide whether
 * dividers and rules are drawn, while spacing always moves positions on. Exceptions are logged
 * rather than thrown.
 */
package com.syvefen.component.render.impl;

import com.syvefen.component.render.ContainerRenderer;
import com.syvefen.component.theme.ColorTheme;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Table;
import com.syvefen.util.common.log.Logger;

import java.awt.Graphics;

public class GridRenderer extends ContainerRenderer {

    public GridRenderer() {
        setChild(new LabelRenderer());
    }

    public void paintContent(Graphics g, Node node, int x, int y, int width, int height) {
        try {
            // A node that is not a Table fails this cast, and only a logged error results.
            Table h = (Table) node;

            // The table's width serves as the header height; the height argument is not read.
            int headerHeight = h.getWidth();

            int contentWidth = h.computeContentWidth();
            int lineY = 0;

            boolean enabled = h.getOwner().getLayout().isEnabled();
            boolean visible = h.getOwner().getLayout().isVisible();

            ColorTheme theme = h.getOwner().getTheme();

            g.setColor(theme.getBackground());
            g.fillRect(x, y, contentWidth, headerHeight);

            int cellX = 0;

            int cellWidth = 0;
            int columnCount = h.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                cellWidth = h.getCellWidth(i);
                getChild().paint(g, h.getCell(i), x + cellX, y, cellWidth, headerHeight);
                cellX += cellWidth;
                
                // Spacing is added only between cells; for example, 3 cells of width 50 with
                // spacing 2 span 154 pixels.
                if (i + 1 < columnCount) {
                    g.setColor(theme.getDividerColor());

                    int cellSpacing = h.getOwner().getLayout().getCellSpacing();
                    
                    for (int j = 0; j < cellSpacing; j++) {
                        // When not visible the lines are skipped but cellX still moves on, so the
                        // cell positions stay fixed.
                        if (visible == true) {
                            g.drawLine(x + cellX, y, x + cellX, y + headerHeight);
                        }
                        cellX++;
                    }
                }
                
            }

            // Rules start at headerHeight, just below the filled area.
            g.setColor(theme.getDividerColor());
            lineY = headerHeight;

            // One horizontal line per layout rule is drawn below the header, each one pixel lower;
            // this matches the rule count added to the height in PanelContentRenderer.
            int ruleCount = h.getOwner().getLayout().getRuleCount();
            
            for (int i = 0; i < ruleCount; i++) 
            {
                if (enabled == true) 
                {
                    g.drawLine(x, y + lineY, x + contentWidth, y + lineY);
                }
                lineY++;
            }
            
        } catch (Exception e) {
            Logger.logError(getClass().getName(), 0, e);
        }
    }

}
