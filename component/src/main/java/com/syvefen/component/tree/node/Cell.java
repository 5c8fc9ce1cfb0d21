/*
 * A header cell whose width is either a fixed value or is computed from the widest Row in its
 * column and from its own text. Both are measured with the owner component's font. The cell's
 * position among its parent's children serves as its index, and the table-wide width methods reach
 * through the owner to the header table.
 */
package com.syvefen.component.tree.node;

import com.syvefen.component.render.Renderer;
import com.syvefen.component.grid.ComponentHandler;

public class Cell extends Node {
    /**
     * A value of -1 means no fixed width, so getWidth falls back to computeWidth.
     */
    private int fixedWidth = -1;

    public Cell(ComponentHandler owner) {
        super (owner);
    }

    public int getWidth() {
        if (fixedWidth != -1) {
            return fixedWidth;
        } else {
            return computeWidth();
        }
    }

    public void setFixedWidth(int width) {
        fixedWidth = width;
    }

    public int getTableWidth() {
        return getOwner().getHeaderTable().getWidth();
    }

    public void setTableWidth(int width) {
        getOwner().getHeaderTable().setFixedWidth(width);
    }

    public int getIndex() {
        return getParent().indexOfChild(this);
    }

    public Renderer getFormat() {
        return getOwner().getRootRenderer().getContainer().getChild();
    }

    /**
     * The width is the widest of this column's row values and the header text.
     */
    public int computeWidth() {
        int index = getIndex();
        int result = 0;
        int max = getOwner().getGrid().getColumnCount();
        for (int i = 0; i < max; i++) {
            // Because getCell(i, index) walks to grid child i and then to that child's child at
            // index, this reads the Row at this cell's index in each Column.
            Row cellRow = getOwner().getGrid().getCell(i, index);
            int rowWidth = cellRow.measureWidth();
            if (result < rowWidth) result = rowWidth;
        }
        int myWidth = measureTextWidth();
        if (result < myWidth) result = myWidth ;

        return result;
    }

    public int measureTextWidth() {
        // Two trailing spaces pad the measured header text.
        return measureStringWidth(getText() + "  ");
    }

    public int measureTextAscent() {
        return measureAscent(getText() + "  ");
    }
}
