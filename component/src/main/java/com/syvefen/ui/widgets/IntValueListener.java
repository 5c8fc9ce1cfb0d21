package com.syvefen.ui.widgets;

/**
 * Hears each new value of a BoundedIntModel.
 */
public interface IntValueListener {
    /**
     * Receives the spinner's value as an int after each change.
     */
    public void valueChanged(int value);
}
