/*
 * Clears the Vector before each add, so selectSingle, replaceSelection and selectOnly all leave
 * exactly the given row. The methods from extendSelection on leave the Vector unchanged.
 */
package com.syvefen.component.tree.model.selection;

import com.syvefen.component.tree.node.Row;

import java.util.Vector;

/**
 * Keeps at most one row selected.
 */
final class SingleSelection extends SelectionMode {

	public SingleSelection() {
	}

	public void selectSingle(Vector selection, Row node) {

		selection.clear();
		selection.add(node);

		return;
	}

	public void deselect(Vector selection, Row node) {

		// Removes the row if present; the Vector is unchanged when the row is not there.
		selection.remove(node);
	}

	public void clearSelection(Vector selection) {

		selection.clear();
	}

	public void replaceSelection(Vector selection, Row node) {

		selection.clear();
		selection.add(node);
	}

	/**
	 * Toggling a selected row empties the selection; toggling an unselected row makes it the only
	 * one selected.
	 */
	public void toggleSelection(Vector selection, Row node) {

		// For example, with [a], toggling a gives [] and toggling b gives [b].
		if (selection.contains(node)) {
			selection.clear();
		} else {
			selection.clear();
			selection.add(node);
		}
	}

	public void selectOnly(Vector selection, Row node) {
		selection.clear();
		selection.add(node);
	}

	public void extendSelection(Vector v, Row r) {
	}

	public void markSelected(Vector v, Row r) {
	}

	public void resetSelection(Vector v) {
	}

	public void markAnchor(Vector v, Row r) {
	}

	public void unmarkAnchor(Vector v, Row r) {
	}

	public void markFocus(Vector v, Row r) {
	}

	public void flushSelection(Vector v) {
	}
}
