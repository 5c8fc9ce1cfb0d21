package com.syvefen.component.grid;

import com.syvefen.component.tree.node.Node;
import com.syvefen.component.tree.node.Row;

/**
 * Holds the paint flags and sizes shared by the renderers. The defaults are a spacing of 1, a line
 * width of 1 and a rule count of 1, with -1 marking an unset cell index.
 */
public class CellLayout {
    private ComponentHandler owner = null;
    private boolean visible = false;
    private boolean enabled = false;
    private boolean selected = false;
    private boolean focused = false;
    private int cellSpacing = 1;
    private int lastCellRow = -1;
    private int lastCellColumn = -1;
    private int lineWidth = 1;
    private int ruleCount = 1;
    private int startIndex = -1;
    private int endIndex = -1;
    private Node firstCell = null;
    private Node lastCell = null;
    private boolean cellFillEnabled = true;
    boolean dirty = true;

    public CellLayout(ComponentHandler owner) {
        this.owner = owner;
    }

    public int getCellSpacing() {
        return cellSpacing;
    }

    public void setCellSpacing(int cellSpacing) {
        this.cellSpacing = cellSpacing;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * The layout is ready only when both enabled and visible are set; GridRenderer uses these two
     * flags separately to gate the horizontal and vertical lines.
     */
    public boolean isLayoutReady() {
        return isEnabled() && isVisible();
    }

    public void setEnabledAndVisible(boolean enabledAndVisible) {
        setEnabled(enabledAndVisible);
        setVisible(enabledAndVisible);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public Node getFirstCell() {
        return firstCell;
    }

    public void setFirstCell(Node firstCell) {
        this.firstCell = firstCell;
    }

    public Node getLastCell() {
        return lastCell;
    }

    /**
     * The cell indexes are reset to -1 unless the new last cell is a Row, so a null or non-Row
     * value clears them.
     */
    public void setLastCell(Node lastCell) {
        this.lastCell = lastCell;
        lastCellRow = -1;
        lastCellColumn = -1;
        if (lastCell instanceof Row) {
            Row cell = (Row) lastCell;
            lastCellRow = cell.indexInGrandparent();
            lastCellColumn = cell.indexInParent();
        }
    }

    public void setCellFillEnabled(boolean cellFillEnabled) {
        this.cellFillEnabled = cellFillEnabled;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public int getRuleCount() {
        return ruleCount;
    }

    public void setRuleCount(int ruleCount) {
        this.ruleCount = ruleCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getLastCellColumn() {
        return lastCellColumn;
    }

    public int getLastCellRow() {
        return lastCellRow;
    }

    /**
     * The dirty flag starts as true, so lines are drawn until setDirty(false) is called.
     */
    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
