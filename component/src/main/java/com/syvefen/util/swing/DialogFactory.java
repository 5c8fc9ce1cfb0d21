package com.syvefen.util.swing;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Creates and places the dialogs of the library.
 */
public class DialogFactory {

    /**
     * The window holding the component, or the component itself when it is a window; null when it
     * is in none.
     */
    public static Window getWindow(Component component) {
        // A window is returned as is, since getWindowAncestor looks only at parents.
        if (component instanceof Window) {
            return (Window) component;
        }
        // Returns null for a component that is not inside a window.
        return SwingUtilities.getWindowAncestor(component);
    }

    public static JDialog createDialog(Window owner) {
        // A null owner gives a dialog with no owner.
        return new JDialog(owner);
    }

    /**
     * Centres the dialog over its owner, or on the screen when the owner is not showing.
     */
    public static void centerDialog(Dialog dialog) {
        dialog.setLocationRelativeTo(dialog.getOwner());
    }
}
