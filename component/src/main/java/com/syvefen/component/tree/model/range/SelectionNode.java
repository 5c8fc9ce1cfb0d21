/*
 * Holds a primary and a secondary Row plus an owning ComponentHandler, all replaceable through
 * setters; subclasses decide which rows they accept and which children they expose.
 */
package com.syvefen.component.tree.model.range;

import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.node.Row;

public abstract class SelectionNode {
	private ComponentHandler owner = null;
	private Row primary = null;
	private Row secondary = null;

	public SelectionNode(ComponentHandler owner, Row primary, Row secondary) {
		this.owner = owner;
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Returns whether this node takes row r; LeafNode always answers false.
	 */
	public abstract boolean accepts(Row r);

	public abstract Row[] getChildren();

	public Row getPrimary() {
		return primary;
	}

	public void setSecondary(Row secondary) {
		this.secondary = secondary;
	}

	public Row getSecondary() {
		return secondary;
	}

	public void setPrimary(Row primary) {
		this.primary = primary;
	}

	public ComponentHandler getOwner() {
		return owner;
	}

	public void setOwner(ComponentHandler owner) {
		this.owner = owner;
	}
}
