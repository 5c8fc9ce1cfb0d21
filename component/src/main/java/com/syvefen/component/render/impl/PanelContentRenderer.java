package com.syvefen.component.render.impl;

import com.syvefen.component.render.PanelRenderer;
import com.syvefen.component.grid.CellLayout;
import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.node.Column;
import com.syvefen.component.tree.node.Grid;
import com.syvefen.component.tree.node.Node;
import com.syvefen.util.common.log.Logger;

import java.awt.Graphics;

/**
 * Top-level renderer: the header goes first, then each column stacked below it.
 */
public class PanelContentRenderer extends PanelRenderer {

    /**
     * Each instance gets a new GridRenderer for the header and a new GridGroupRenderer for the
     * columns.
     */
    public PanelContentRenderer() {
        setContainer(new GridRenderer());
        setGroup(new GridGroupRenderer());
    }

    public void paintContent(Graphics g, Node c, int x, int y, int width, int height) {
        try {
            ComponentHandler handler = ((Grid) c).getOwner();

            CellLayout layout = handler.getLayout();

            int bandY = 0;
            int contentWidth = handler.getHeaderTable().computeContentWidth();
            int lineWidth = layout.getLineWidth();
            // Header band height is the rule count added to the header's width.
            int headerHeight = layout.getRuleCount() + handler.getHeaderTable().getWidth();

            g.setColor(handler.getTheme().getBackground());
            // Clears the whole given area first, so gaps between bands show the background.
            g.fillRect(x, y, width, height);

            getContainer().paint(g, handler.getHeaderTable(), x, y, contentWidth, headerHeight);
            bandY += headerHeight;

            Column column;
            int bandHeight;

            int columnCount = handler.getGrid().getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                column = handler.getGrid().getColumn(i);
                // Each column band includes its divider lines; e.g. width 20 with lineWidth 1
                // moves bandY by 21.
                bandHeight = column.getWidth() + lineWidth;

                // bandY starts at 0 and is relative, so it is added to y here.
                getGroup().paint(g, column, x, y + bandY, contentWidth, bandHeight);
                bandY += bandHeight;
            }
        } catch (Exception e) {
            Logger.logError(getClass().getName(), 0, e);
        }
    }

}
