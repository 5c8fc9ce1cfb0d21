/*
 * Keeps two lists of Row nodes for one owner handler, a selected list and a pending list, and
 * passes each change to the current SelectionMode, which receives the list itself to edit. Calls
 * on the selected list notify every registered NodeListener with the node and a selected or
 * deselected flag, while the pending-list calls notify no one. In select, deselect,
 * clearSelection, extendSelection and toggleSelection, listeners hear of the change before the
 * mode updates the list; addSelection updates the list first. Changing the selection mode empties
 * the selected list without notifying listeners.
 */
package com.syvefen.component.tree.model;

import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.model.selection.SelectionMode;
import com.syvefen.component.tree.node.Row;

import java.util.Vector;

/**
 * Selection model for the Row nodes of one owner.
 */
public class NodeModel {
    private ComponentHandler owner = null;
    private Vector listeners = new Vector();
    private Vector selected = new Vector();
    private Vector pending = new Vector();
    /**
     * Starts in SINGLE mode until setSelectionMode replaces it.
     */
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    public NodeModel(ComponentHandler owner) {
        this.owner = owner;
    }

    public ComponentHandler getOwner() {
        return owner;
    }

    public void setOwner(ComponentHandler owner) {
        this.owner = owner;
    }

    // *** Interact with model's selected list ***

    public void select (Row node) {
        notifyListeners (node, true);
        selectionMode.selectSingle (selected, node);
    }

    public void deselect (Row node) {
        notifyListeners (node, false);
        selectionMode.deselect (selected, node);
    }

    public void clearSelection() {
        // Each currently selected node is reported before the mode clears the list, so isSelected
        // still returns true for it during the callback.
        for (int i=0; i < selected.size(); i++) {
            Row node = (Row) selected.elementAt(i);
            notifyListeners (node, false);
        }
        selectionMode.clearSelection (selected);
    }

    public void addSelection (Row node) {
        selectionMode.replaceSelection (selected, node);
        notifyListeners (node, true);
    }

    public void extendSelection (Row node) {
        notifyListeners (node, true);
        selectionMode.selectOnly (selected, node);
    }

    // *** Interact with model's pending list ***

    public void addPending (Row node) {
        selectionMode.extendSelection (pending, node);
    }

    public void clearPending(Row node) {
        selectionMode.resetSelection (pending);
    }

    public void flushPending(Row node) {
        selectionMode.resetSelection (pending);
    }

    public void removePending(Row node) {
        selectionMode.markAnchor (pending, node);
    }

    public void toggleSelection(Row node) {
        // The flag is computed before the toggle runs, so a node that is currently selected is
        // reported as deselected, and an unselected one as selected.
        notifyListeners (node, ! isSelected(node));
        selectionMode.toggleSelection (selected, node);
    }

    public void dropPending(Row node) {
        selectionMode.toggleSelection (pending, node);
    }

    public void markPending(Row node) {
        selectionMode.markFocus(pending, node);
    }

    // *** Interact with model directly ***

    protected void clearSelectedState() {
        // Empties the list directly, bypassing both the selection mode and the listeners.
        selected.clear();
    }

    public boolean isSelected (Row node) {
        return selected.contains(node);
    }

    public void addListener (NodeListener l) {
        listeners.add (l);
    }

    public void removeListener (NodeListener l) {
        listeners.remove (l);
    }

    public void clearListeners (NodeListener l) {
        listeners.clear();
    }

    protected void notifyListeners (Row node, boolean select) {
        // The listener count is read once, before any listener is called.
        int max = listeners.size();
        for (int i=0; i < max; i++) {
            NodeListener l = (NodeListener) listeners.elementAt(i);
            if (select) {
                l.onSelected (node);
            } else {
                l.onDeselected (node);
            }
        }
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
        // Nodes selected under the old mode are dropped without any onDeselected callbacks.
        clearSelectedState();
    }
}
