/*
 * Header row of Cell children whose widths it sums and spreads. Content width adds up each cell's
 * current width plus the layout cell spacing between cells. Both distribution methods set a fixed
 * width on every cell so the content meets a target. distributeWidth adds an even share of the
 * surplus over the minimum to each cell's computed width, while distributeExtraWidth starts every
 * cell at the width of the widest cell. The column count comes from the grid's row count, and the
 * table's own width is either a fixed value or one font ascent.
 */
package com.syvefen.component.tree.node;

import com.syvefen.component.render.Renderer;
import com.syvefen.component.grid.ComponentHandler;

/**
 * Header node holding one Cell per column; it keeps the cell widths and
 * distributes available width among them.
 */
public class Table extends Node {
    /**
     * A value of -1 means unset, so getWidth then returns measureLineHeight.
     */
    private int fixedWidth = -1;

    public Table(ComponentHandler owner) {
        super (owner);
    }

    public Cell getCell(int ind) {
        return (Cell) getChild(ind);
    }

    public void addCell (Cell cell) {
        addChild (cell);
    }

    public String getCellText (int ind) {
        return getChild(ind).getText();
    }

    public void setCellText (int ind, String text) {
        getChild(ind).setText(text);
    }

    public int getCellWidth(int ind) {
        return ((Cell) getChild(ind)).getWidth();
    }

    public void setCellWidth(int ind, int width) {
        ((Cell) getChild(ind)).setFixedWidth(width);
    }

    public int getColumnCount() {
        // This is the grid's longest column row count, and it must not exceed the number of Cell
        // children, or getChild throws.
        return getOwner().getGrid().getRowCount();
    }

    public int getWidth() {
        if (fixedWidth != -1) {
            return fixedWidth;
        } else {
            return measureLineHeight();
        }
    }

    public void setFixedWidth(int width) {
        fixedWidth = width;
    }

    public int computeContentWidth() {
        int max = getColumnCount();
        int totalWidth = 0;
        boolean firstCell = true;
        int borderWidth = getOwner().getLayout().getCellSpacing();
        for (int i=0; i < max; i++) {
            if (firstCell) {
                firstCell = false;
            } else {
                // Spacing goes only between cells, so n cells add n-1 gaps.
                totalWidth += borderWidth;
            }
            int cellWidth = getCellWidth(i);
            totalWidth += cellWidth;
        }
        return totalWidth;
    }

    public void distributeWidth(int targetSize) {
        int maxCells = getColumnCount();
        int currContentWidth = computeContentWidth();
        int currMinWidth = computeMinWidth();
        // If our target size is currently achieved and the layout is only
        // preferred, do nothing
        if (targetSize == currContentWidth && targetSize >= currMinWidth
                && !getOwner().getLayout().isDirty()) {
            return;
        }
        // Only the surplus above the minimum is shared out; a target below the minimum leaves each
        // cell at its computed width.
        int totalWidthLeft = targetSize - currMinWidth;
        if (totalWidthLeft < 0) {
            totalWidthLeft = 0;
        }
        int dividedDist = totalWidthLeft / maxCells;
        // Example: a surplus of 10 over 3 cells gives a share of 3 and a remainder of 1, so the
        // first cell gains 3+1 and the other two gain 3 each.
        int extraWidth = totalWidthLeft - dividedDist * maxCells;
        int margin = 0;
        for (int cell = 0; cell < maxCells; cell++) {
            margin = 0;
            if (extraWidth > 0) {
                margin++;
                extraWidth--;
            }
            Cell cellNode = (Cell) getChild(cell);
            // These widths stay fixed on later getWidth calls until setFixedWidth(-1) clears them.
            cellNode.setFixedWidth (dividedDist + cellNode.computeWidth() + margin);
        }
    }

    public int measureLineHeight() {
        // The ascent does not depend on the label, so this is a single font ascent.
        return measureAscent("A");
    }

    public int computeMinWidth() {
        int result = 0;
        boolean firstCell = true;
        int borderWidth = getOwner().getLayout().getCellSpacing();
        // Counts columns through the owner's header table, which is not necessarily the same count
        // getColumnCount returns.
        int maxCells = getOwner().getHeaderTable().getColumnCount();
        for (int cell=0; cell < maxCells; cell++) {
            if (firstCell) {
                firstCell = false;
            } else {
                result += borderWidth;
            }
            Cell cellNode = (Cell) getChild(cell);
            int cellWidth = cellNode.computeWidth();
            result += cellWidth;
        }
        return result;
    }

    public Renderer getFormat() {
        return getOwner().getRootRenderer().getContainer();
    }

    public int getMaxCellWidth() {
        int cellMax = getOwner().getHeaderTable().getColumnCount();
        int maxCellWidth = 0;
        for (int cell=0; cell < cellMax; cell++) {
            Cell cellNode = (Cell) getChild(cell);
            int cellWidth = cellNode.computeWidth();
            if (maxCellWidth < cellWidth) maxCellWidth = cellWidth;
        }
        return maxCellWidth;
    }

    public int computeTotalMinWidth() {
        int result = 0;
        int borderWidth = getOwner().getLayout().getCellSpacing();
        int maxCells = getOwner().getHeaderTable().getColumnCount();
        int maxWidthCell = getMaxCellWidth();
        if (maxCells > 0) {
            // Example: 4 cells with the widest at 50 and spacing 2 give 50*4 + 2*3 = 206.
            result = (maxWidthCell * maxCells) + (borderWidth * (maxCells - 1));
        }
        return result;
    }

    public void distributeExtraWidth (int targetSize) {
        int maxCells = getColumnCount();
        int currContentWidth = computeContentWidth();
        // This minimum treats every cell as being as wide as the widest one.
        int currMinWidth = computeTotalMinWidth();
        int maxCellWidth = getMaxCellWidth();
        // If our target size is currently achieved, do nothing
        if (targetSize == currContentWidth && targetSize >= currMinWidth) {
            return;
        }
        int totalWidthLeft = targetSize - currMinWidth;
        if (totalWidthLeft < 0) {
            totalWidthLeft = 0;
        }
        int dividedDist = totalWidthLeft / maxCells;
        int extraWidth = totalWidthLeft - dividedDist * maxCells;
        int margin = 0;
        for (int cell = 0; cell < maxCells; cell++) {
            margin = 0;
            if (extraWidth > 0) {
                margin++;
                extraWidth--;
            }
            // Example: a target of 220 against the 206 minimum above leaves 14, giving a share of
            // 3 and a remainder of 2, so the cells get 54, 54, 53 and 53.
            setCellWidth(cell, maxCellWidth + dividedDist + margin);
        }
    }
}
