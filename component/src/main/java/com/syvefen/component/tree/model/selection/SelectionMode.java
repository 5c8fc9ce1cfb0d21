/*
 * Defines selection operations that act on a caller-owned Vector of rows, so one instance without
 * fields can serve many selections. Each of the three shared constants holds one package-private
 * implementation, created once when the class loads.
 */
package com.syvefen.component.tree.model.selection;

import com.syvefen.component.tree.node.Row;

import java.util.Vector;

public abstract class SelectionMode {
	public static final SelectionMode SINGLE = new SingleSelection();
	public static final SelectionMode IGNORING = new IgnoringSelection();
	public static final SelectionMode DISABLED = new DisabledSelection();

	public SelectionMode() {
	}

	/**
	 * Implementations change v in place; the caller keeps the Vector and reads the result from it.
	 */
	public abstract void selectSingle(Vector v, Row r);

	public abstract void deselect(Vector v, Row r);

	public abstract void clearSelection(Vector v);

	public abstract void replaceSelection(Vector v, Row r);

	public abstract void toggleSelection(Vector v, Row r);

	public abstract void selectOnly(Vector v, Row r);

	public abstract void extendSelection(Vector v, Row r);

	public abstract void markSelected(Vector v, Row r);

	public abstract void resetSelection(Vector v);

	public abstract void markAnchor(Vector v, Row r);

	public abstract void unmarkAnchor(Vector v, Row r);

	public abstract void markFocus(Vector v, Row r);

	public abstract void flushSelection(Vector v);
}
