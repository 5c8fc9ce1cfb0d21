/*
 * Theme named Default that sets a white and dark-blue palette; the base constructor runs first, so
 * these values replace its defaults.
 */
package com.syvefen.component.theme;

import com.syvefen.component.grid.ComponentHandler;

import java.awt.Color;

public class DefaultTheme extends ColorTheme {

    public DefaultTheme(ComponentHandler handler) {
        super(handler);

        setBackground(new Color(255, 255, 255));
        setForeground(new Color(0, 0, 0));
        setDividerColor(new Color(0, 64, 128));
        setSelectedForeground(new Color(0, 64, 128));
        // A white focus color gives selected rows white text on the dark selectedForeground fill.
        setFocusColor(new Color(255, 255, 255));
        setSelectedBackground(new Color(64, 64, 128));
        setGridColor(new Color(0, 255, 255));
    }

    public String getName() {
        return "Default";
    }

}
