/*
 * Paints one grid row cell in one of three styles: the layout's last cell, a row the node model
 * marks selected, or a plain row. Each style fills the area, then draws the row value's text
 * centered.
 */
package com.syvefen.component.render.impl;

import com.syvefen.component.calendar.util.GUIUtilities;
import com.syvefen.component.render.ItemRenderer;
import com.syvefen.component.theme.ColorTheme;
import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Row;
import com.syvefen.util.common.log.Logger;

import java.awt.Graphics;

public class StateRenderer extends ItemRenderer {

    public void paintContent(Graphics g, Node c, int x, int y, int width, int height) {
        try {
            Row r = (Row) c;

            ColorTheme theme = r.getOwner().getTheme();

            // The identity check against the last cell comes first, so a row that is both selected
            // and the last cell gets the last-cell colors.
            if (r == r.getOwner().getLayout().getLastCell()) {
                g.setColor(theme.getSelectedBackground());
                // The fill uses the row's height as the width and its column width as the height,
                // not the sizes passed in.
                g.fillRect(x, y, r.getHeight(), r.getColumnWidth());

                g.setColor(theme.getGridColor());
                // A null value makes toString throw; the catch logs it and no text is drawn for
                // this row.
                GUIUtilities.drawCenteredString(g, x, y, r.getHeight(), r.getColumnWidth(), r.getData().getValue().toString());
            } else if (r.getOwner().getNodeModel().isSelected(r) == true) {
                g.setColor(theme.getSelectedForeground());
                g.fillRect(x, y, r.getHeight(), r.getColumnWidth());

                g.setColor(theme.getFocusColor());
                GUIUtilities.drawCenteredString(g, x, y, r.getHeight(), r.getColumnWidth(), r.getData().getValue().toString());
            } else {
                g.setColor(theme.getBackground());
                g.fillRect(x, y, r.getHeight(), r.getColumnWidth());

                g.setColor(theme.getForeground());
                GUIUtilities.drawCenteredString(g, x, y, r.getHeight(), r.getColumnWidth(), r.getData().getValue().toString());
            }
        } catch (Exception e) {
            Logger.logError(getClass().getName(), 0, e);
        }
    }

}
