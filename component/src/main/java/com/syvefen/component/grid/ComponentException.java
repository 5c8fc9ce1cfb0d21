package com.syvefen.component.grid;

/**
 * Checked exception for the grid component.
 */
public class ComponentException extends Exception {
    /**
     * Constructs a ComponentException with the specified detail message.
     * 
     * @param msg
     *            The String containing the detail message
     */
    public ComponentException(String msg) {
        super(msg);
    }
}
