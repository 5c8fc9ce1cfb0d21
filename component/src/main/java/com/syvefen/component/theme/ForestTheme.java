/*
 * Theme named Forest with green and olive tones, which replace the base defaults after the base
 * constructor runs.
 */
package com.syvefen.component.theme;

import com.syvefen.component.grid.ComponentHandler;

import java.awt.Color;

public class ForestTheme extends ColorTheme {

    public ForestTheme(ComponentHandler handler) {
        super(handler);

        setBackground(new Color(189, 209, 173));
        setForeground(new Color(101, 101, 31));
        setDividerColor(new Color(134, 151, 130));
        setSelectedForeground(new Color(82, 107, 61));
        // As in the default theme, selected rows show white text on the selectedForeground fill.
        setFocusColor(new Color(255, 255, 255));
        setSelectedBackground(new Color(0, 107, 61));
        setGridColor(new Color(0, 255, 255));
    }

    public String getName() {
        return "Forest";
    }

}
