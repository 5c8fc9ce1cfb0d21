/*
 * Pairs an AWT key event with whether it was a press, a release or a typed key; both are set once
 * by the constructor and only read afterwards.
 */
package com.syvefen.component.tree.event;

import java.awt.event.KeyEvent;

/**
 * One key input on the owner's component.
 */
public class KeyInput implements InputEvent {

	public enum KeyAction {
		PRESSED, RELEASED, TYPED
	}

	private KeyAction action;
	private KeyEvent keyEvent;

	public KeyInput(KeyAction action, KeyEvent keyEvent) {
		this.action = action;
		this.keyEvent = keyEvent;
	}

	public KeyAction getAction() {
		return action;
	}

	public KeyEvent getKeyEvent() {
		return keyEvent;
	}
}
