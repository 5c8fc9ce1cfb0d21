/*
 * Base for input handlers bound to a ComponentHandler owner, which subclasses query while
 * processing events.
 */
package com.syvefen.component.tree.handler;

import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.event.InputEvent;

public abstract class EventHandler {
	private ComponentHandler owner = null;

	public EventHandler(ComponentHandler owner) {
		this.owner = owner;
	}

	public ComponentHandler getOwner() {
		return owner;
	}

	public void setOwner(ComponentHandler owner) {
		this.owner = owner;
	}

	/**
	 * Returns true when the event was consumed.
	 */
	public abstract boolean handleEvent(InputEvent event);
}
