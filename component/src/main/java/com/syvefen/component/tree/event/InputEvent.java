package com.syvefen.component.tree.event;

/**
 * An input that the owner's EventHandler receives: a MouseInput for the mouse or a KeyInput
 * for the keyboard.
 */
public interface InputEvent {
}
