/*
 * Makes a JSpinner edit one bounded int: setRange swaps in a fresh number model with a plain-digit
 * editor, and each IntValueListener gets the new value as an int.
 */
package com.syvefen.ui.widgets;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A spinner over a bounded int.
 */
public class BoundedIntModel extends JSpinner {

    public void setRange(int value, int min, int max, int step) {
        setModel(new SpinnerNumberModel(value, min, max, step));
        // Plain digits: a year shows as 2024, not 2,024.
        setEditor(new JSpinner.NumberEditor(this, "#"));
    }

    public void setValue(int value) {
        // Boxing selects JSpinner.setValue(Object) rather than this overload, so the call does not
        // recurse.
        setValue(Integer.valueOf(value));
    }

    public void addValueListener(final IntValueListener l) {
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                l.valueChanged(((Number) getValue()).intValue());
            }
        });
    }
}
