/*
 * Root of the node tree. It holds Column children, each of which holds Row nodes, so a cell is
 * addressed first by column index and then by row index. The row count is the largest child count
 * among the columns. Total width sums the column widths with the layout line width between
 * adjacent columns. The header Row is the first row of the first column unless one is set
 * explicitly.
 */
package com.syvefen.component.tree.node;

import com.syvefen.component.render.Renderer;
import com.syvefen.component.grid.ComponentHandler;

/**
 * Grid is the root node of the node tree.  It is the container for
 * all Column nodes.
 */
public class Grid extends Node {
    private Row header = null;
    public Grid(ComponentHandler owner) {
        super (owner);
    }

    public void addColumn(Column column) {
        addChild (column);
    }

    public void removeColumn(Column column) {
        removeChild (column);
    }

    public int getColumnCount() {
        return getChildCount();
    }

    public int getRowCount() {
        // Example: columns holding 3 and 5 rows give countAtDepth(1) = 5, so with uneven columns
        // the longest one decides.
        return countAtDepth(1);
    }

    public int indexOfColumn (Column column) {
        return indexOfChild (column);
    }

    public Column getColumn(int index) {
        return (Column) getChild(index);
    }

    /**
     * The first argument picks the Column child of the grid and the second picks the Row within
     * that column.
     */
    public Row getCell(int row, int col) {
        return (Row) getDescendant (new int[] { row, col });
    }

    public int computeTotalWidth() {
        int result = 0;
        boolean firstCell = true;
        int borderWidth = getOwner().getLayout().getLineWidth();
        Node[] cols = getChildren();
        int max = cols.length;
        for (int i=0; i < max; i++) {
            Column col = (Column) cols[i];
            // Example: three columns of widths 10, 20 and 30 with line width 1 give 10+1+20+1+30 =
            // 62.
            if (firstCell) firstCell = false;
            else {
                result += borderWidth;
            }
            int colW = col.computeWidth();
            result += colW;
        }
        return result;
    }

    public int getMinWidth() {
        return getOwner().getHeaderTable().computeMinWidth();
    }

    public Renderer getFormat() {
        return getOwner().getRootRenderer();
    }

    public Row getHeader() {
        if (header == null) {
            try {
                // This throws when there is no first column or that column has no rows; the
                // exception is swallowed and header stays null, so the lookup runs again on the
                // next call.
                header = getCell(0, 0);
            } catch (Exception e) {
                //ignore, may be null
            }
        }
        return header;
    }

    /**
     * Overrides the header cell returned by getHeader().
     */
    public void setHeader(Row header) {
        this.header = header;
    }
}
