/*
 * Paints one header cell: fills the cell's area with the theme background, then draws its text
 * centered in the foreground color, logging any exception.
 */
package com.syvefen.component.render.impl;

import com.syvefen.component.calendar.util.GUIUtilities;
import com.syvefen.component.render.LeafRenderer;
import com.syvefen.component.theme.ColorTheme;
import com.syvefen.component.tree.node.Cell;
import com.syvefen.component.tree.node.Node;
import com.syvefen.util.common.log.Logger;

import java.awt.Graphics;

public class LabelRenderer extends LeafRenderer {

    public void paintContent(Graphics g, Node c, int x, int y, int width, int height) {
        try {
            Cell cell = (Cell) c;
            ColorTheme theme = cell.getOwner().getTheme();

            g.setColor(theme.getBackground());
            // The fill and the text box use the cell's own width and table width, not the width
            // and height passed in.
            g.fillRect(x, y, cell.getWidth(), cell.getTableWidth());

            g.setColor(theme.getForeground());
            GUIUtilities.drawCenteredString(g, x, y, cell.getWidth(), cell.getTableWidth(), cell.getText());
        } catch (Exception e) {
            Logger.logError(getClass().getName(), 0, e);
        }
    }

}
