/*
 * Base of the tree. Each node keeps an ordered child list, a parent link, optional text and
 * bounds, and an owner handler through which it reaches the AWT component whose font metrics drive
 * all measuring. Adding a child sets that child's parent and copies the parent's owner into it, so
 * a node built without an owner takes one from the tree it joins. Children are addressed by index
 * paths, and hit testing descends to the deepest child whose bounds contain a point. Subclasses
 * supply a Renderer through getFormat.
 */
package com.syvefen.component.tree.node;

import com.syvefen.component.render.Renderer;
import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.event.InputEvent;
import com.syvefen.util.common.log.Logger;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Tree-structured abstraction of a visual component, that can be of varying size,
 * and can be hit-tested with a point.
 */
public abstract class Node {
    private Node parent = null;
    private Vector children = new Vector();
    private String text = null;
    private ComponentHandler owner = null;

    public Node () {
    }

    /**
     * Creates a node with an owning handler, but no parent.
     * @param owner The owning handler.
     */
    public Node (ComponentHandler owner) {
        this.owner = owner;
    }

    public ComponentHandler getOwner() {
        return owner;
    }

    public void setOwner(ComponentHandler owner) {
        this.owner = owner;
    }

    private Rectangle bounds = null;
    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public boolean contains(Point p) {
        // A node with no bounds never matches, so hitTest skips it along with its whole subtree.
        if (bounds == null) return false;
        return bounds.contains(p);
    }

    public int getChildCount() {
        return children.size();
    }

    public Node getChild(int pos) {
        return (Node) children.elementAt(pos);
    }

    public Node getDescendant(int[] indices) {
        return findDescendant(indices, 0);
    }

    private Node findDescendant(int[] indices, int pos) {
        if (pos >= indices.length) {
            return this;
        }
        // Each step consumes one index, and an index out of range throws from elementAt rather
        // than returning null. Example: the path {2, 0} takes child 2 and then that child's child
        // 0, while an empty path returns this node.
        Node n = (Node) children.elementAt(indices[pos]);
        return n.findDescendant (indices, ++pos);
    }

    /**
     * Returns the largest number of children found among the descendants of
     * this node at a given depth.
     * @param depth The depth to look at.  Use 0 to count only this node's children.
     * @return The largest child count found.
     */
    public int countAtDepth (int depth) {
        if (depth == 0) {
            return getChildCount();
        }
        int result = 0;
        depth--;
        int size = children.size();
        for (int i=0; i < size; i++) {
            Node kid = (Node) children.elementAt(i);
            int count = kid.countAtDepth(depth);
            if (count > result) result = count;
        }
        return result;
    }

    public Node[] getChildren() {
        // Returns a fresh array on each call.
        return (Node[]) children.toArray(new Node[children.size()]);
    }

    public void addChild(Node p) {
        children.add(p);
        // setParent also overwrites the child's owner with this node's owner.
        p.setParent(this);
    }

    public void removeChild(Node p) {
        // Removal leaves the removed child's parent and owner links as they were.
        children.remove(p);
    }

    public void clearChildren() {
        children.removeAllElements();
    }

    public int indexOfChild(Node node) {
        for (int i=0, max=children.size(); i < max; i++) {
            // Children are compared by identity rather than equals, and -1 is returned when the
            // node is absent.
            if (children.elementAt(i) == node) return i;
        }
        return -1;
    }

    public Node hitTest(Point p) {
        Node result = null;
        // Children are tried in order and the first non-null hit wins; if no child contains the
        // point, this node itself is the result.
        if (contains (p)) {
            result = this;
            try {
                int size = children.size();
                for (int i=0; i < size; i++) {
                    Node n = ((Node) children.elementAt(i)).hitTest(p);
                    if (n != null) {
                        return n;
                    }
                }
            } catch (Exception err) {
                // An exception from any child is logged, and the search ends with this node as the
                // result.
                Logger.logError(getClass().getName(), 0, err);
            }
        }
        return result;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node p) {
        parent = p;
        // p must be non-null, because the owner is taken from the new parent.
        owner = p.getOwner();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void onInvalidate(InputEvent ev) {
    }

    public abstract Renderer getFormat();

    public Object getProperty(String propKey) {
        return null;
    }

    // Font and measuring helpers shared by all node types
    public Component getComponent() {
        // Needs an owner, which a node made with the no-argument constructor gets only once it is
        // added to a parent.
        return getOwner().getComponent();
    }

    public Font getFont() {
        Component comp = getComponent();
        return comp.getFont();
    }

    public FontMetrics getFontMetrics() {
        return getComponent().getFontMetrics(getFont());
    }

    public int measureStringWidth(String label) {
        FontMetrics fm = getFontMetrics();
        return fm.stringWidth (label);
    }

    public int measureAscent (String label) {
        FontMetrics fm = getFontMetrics();
        // Returns the font's ascent and does not use the label, so the value depends only on the
        // component's font.
        return fm.getAscent();
    }
}
