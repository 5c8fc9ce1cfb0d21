/*
 * A SelectionNode that takes no rows: accepts always returns false and getChildren returns null,
 * so callers must check for null.
 */
package com.syvefen.component.tree.model.range;

import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.node.Row;

public class LeafNode extends SelectionNode {

	public LeafNode(ComponentHandler owner, Row primary, Row secondary) {
		super(owner, primary, secondary);
	}

	public boolean accepts(Row r) {
		return false;
	}

	public Row[] getChildren() {
		return null;
	}
}
