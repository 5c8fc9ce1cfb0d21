/*
 * Template for every renderer: paint first records the given rectangle on the node as its bounds,
 * then passes the same arguments to paintContent.
 */
package com.syvefen.component.render;

import com.syvefen.component.tree.node.Node;

import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class Renderer {

    public final void paint(Graphics g, Node c, int x, int y, int width, int height) {
        c.setBounds(new Rectangle(x, y, width, height));
        paintContent(g, c, x, y, width, height);
    }

    protected abstract void paintContent(Graphics g, Node c, int x, int y, int width, int height);

}
