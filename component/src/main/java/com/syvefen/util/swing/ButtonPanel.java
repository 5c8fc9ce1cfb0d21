package com.syvefen.util.swing;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of buttons, in the order given, aligned to the right.
 */
public class ButtonPanel extends JPanel {

    public ButtonPanel(JButton[] buttons) {
        super(new FlowLayout(FlowLayout.RIGHT));
        // An empty array leaves the panel empty.
        for (int i = 0; i < buttons.length; i++) {
            add(buttons[i]);
        }
    }
}
