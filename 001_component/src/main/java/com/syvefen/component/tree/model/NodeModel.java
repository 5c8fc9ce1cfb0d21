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
    private SelectionMode defaultTarget = SelectionMode.SINGLE;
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
        // Listeners are notified before the selection list changes, so during the callback
        // isSelected still reports the old state.
        notifyListeners (node, true);
        defaultTarget.selectSingle (selected, node);
    }

    public void deselect (Row node) {
        notifyListeners (node, false);
        defaultTarget.deselect (selected, node);
    }

    public void clearSelection() {
        // The size is read again on each pass, so listeners that change the selection affect which
        // nodes are notified.
        for (int i=0; i < selected.size(); i++) {
            Row node = (Row) selected.elementAt(i);
            notifyListeners (node, false);
        }
        defaultTarget.clearSelection (selected);
    }

    public void addSelection (Row node) {
        // Notifies after the change, the reverse of select, so listeners see the updated list.
        defaultTarget.replaceSelection (selected, node);
        notifyListeners (node, true);
    }

    public void extendSelection (Row node) {
        notifyListeners (node, true);
        defaultTarget.selectOnly (selected, node);
    }

    // *** Interact with model's pending list ***

    public void addPending (Row node) {
        defaultTarget.extendSelection (pending, node);
    }

    /**
     * The node argument is ignored; the whole pending list is reset.
     */
    public void clearPending(Row node) {
        defaultTarget.resetSelection (pending);
    }

    public void flushPending(Row node) {
        defaultTarget.resetSelection (pending);
    }

    public void removePending(Row node) {
        defaultTarget.markAnchor (pending, node);
    }

    public void toggleSelection(Row node) {
        // Listeners are told the state the node will have after the toggle.
        notifyListeners (node, ! isSelected(node));
        defaultTarget.toggleSelection (selected, node);
    }

    public void dropPending(Row node) {
        defaultTarget.toggleSelection (pending, node);
    }

    public void markPending(Row node) {
        defaultTarget.markFocus(pending, node);
    }

    // *** Interact with model directly ***

    protected void clearSelectedState() {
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

    /**
     * Removes every listener; the argument is ignored.
     */
    public void clearListeners (NodeListener l) {
        listeners.clear();
    }

    protected void notifyListeners (Row node, boolean select) {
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

    public SelectionMode getDefaultTarget() {
        return defaultTarget;
    }

    public void setDefaultTarget(SelectionMode aDefaultTarget) {
        this.defaultTarget = aDefaultTarget;
        // Changing the mode flushes the current selection without notifying listeners.
        clearSelectedState();
    }
}
