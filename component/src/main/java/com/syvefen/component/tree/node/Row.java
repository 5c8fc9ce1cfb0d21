/*
 * Leaf cell held by a Column, carrying an AttributeStore whose value is measured as text. Its
 * height and column width are read from and written to other nodes. Height maps to the header
 * table cell at this row's index within its column, and column width maps to the parent Column's
 * cached width.
 */
package com.syvefen.component.tree.node;

import com.syvefen.component.attributes.AttributeStore;
import com.syvefen.component.render.Renderer;

public class Row extends Node {
    private AttributeStore data = null;

    public Column getColumn() {
        return (Column) getParent();
    }

    public void setColumn(Column column) {
        setParent (column);
    }

    public AttributeStore getData() {
        return data;
    }

    public void setData (AttributeStore data) {
        this.data = data;
    }

    public int indexInParent() {
        return getParent().indexOfChild(this);
    }

    public int indexInGrandparent() {
        Node rowGroup = getParent();
        // Requires both a parent and a grandparent; with a Grid above the Column, the result is
        // the column's index in the grid.
        return rowGroup.getParent().indexOfChild(rowGroup);
    }

    //delegate to the header table
    public int getHeight() {
        // Example: a Row at index 2 in its column returns the width of header cell 2.
        return getOwner().getHeaderTable().getCellWidth(indexInParent());
    }

    public void setHeight(int width) {
        getOwner().getHeaderTable().setCellWidth(indexInParent(), width);
    }

    public int getColumnWidth() {
        return ((Column) getParent()).getWidth();
    }

    public void setColumnWidth(int width) {
        ((Column) getParent()).setCachedWidth (width);
    }

    public int measureWidth() {
        // getData() must be set and must hold a String value for the cast to succeed.
        return measureStringWidth((String) getData().getValue() + "  ");
    }

    public int measureAscent() {
        return measureAscent((String) getData().getValue() + "  ");
    }

    public Renderer getFormat() {
        return getOwner().getRootRenderer().getGroup().getItem();
    }
}
