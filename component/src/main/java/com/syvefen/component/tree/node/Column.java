/*
 * Holds Row children and reports a width that is either a cached value or the largest value
 * measured over its rows.
 */
package com.syvefen.component.tree.node;

import com.syvefen.component.render.Renderer;

/**
 * A Column in a grid.  Unless a width is cached, its width is determined
 * by the largest measured Row in it.
 */
public class Column extends Node {
    /**
     * A value of -1 means nothing is cached; calling setCachedWidth(-1) returns the column to
     * computing its width on every call.
     */
    private int cachedWidth = -1;

    public void addRow (Row row) {
        addChild (row);
    }

    public void removeRow (Row row) {
        removeChild (row);
    }

    public int indexOfRow(Row row) {
        return indexOfChild (row);
    }

    public int getRowCount() {
        return getChildCount();
    }

    public int computeWidth() {
        int result = 0;
        Node[] rows = getChildren();
        for (Node row : rows) {
            // measureAscent returns the font ascent regardless of the row's text, so for one font
            // every row yields the same value.
            int w = ((Row) row).measureAscent ();
            if (result < w) result = w;
        }
        return result;
    }

    public int getWidth() {
        if (cachedWidth == -1) {
            return computeWidth();
        }
        return cachedWidth;
    }

    public Row getRow(int index) {
        return (Row) getChild (index);
    }

    public void setCachedWidth(int width) {
        cachedWidth = width;
    }

    public Renderer getFormat() {
        return getOwner().getRootRenderer().getGroup();
    }
}
