/*
 * A SelectionMode whose every operation is a no-op that leaves the passed Vector unchanged; it is
 * the instance behind SelectionMode.DISABLED.
 */
package com.syvefen.component.tree.model.selection;

import com.syvefen.component.tree.node.Row;

import java.util.Vector;

final class DisabledSelection extends SelectionMode {

	public DisabledSelection() {
	}

	/**
	 * No argument is read here, so null rows or vectors cause no exception.
	 */
	public void selectSingle(Vector v, Row r) {
	}

	public void deselect(Vector v, Row r) {
	}

	public void clearSelection(Vector v) {
	}

	public void replaceSelection(Vector v, Row r) {
	}

	public void toggleSelection(Vector v, Row r) {
	}

	public void selectOnly(Vector v, Row r) {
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
