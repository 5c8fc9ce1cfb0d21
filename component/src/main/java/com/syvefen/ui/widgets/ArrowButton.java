package com.syvefen.ui.widgets;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A button showing an arrow; the direction is a SwingConstants value.
 */
public class ArrowButton extends BasicArrowButton {

    /**
     * The direction is a SwingConstants value such as NORTH, as BasicArrowButton takes it.
     */
    public ArrowButton(int direction) {
        super(direction);
    }
}
