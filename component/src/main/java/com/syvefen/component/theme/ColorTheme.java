/*
 * Base for named color sets. It holds seven colors that the renderers read while painting, each
 * with a getter and setter, along with an owning ComponentHandler. Subclasses supply getName,
 * which toString returns. They set their colors in their own constructors, after this class's
 * field defaults are in place.
 */
package com.syvefen.component.theme;

import com.syvefen.component.grid.ComponentHandler;

import java.awt.Color;

public abstract class ColorTheme {

    private Color foreground = new Color(0, 0, 0);
    private Color background = new Color(255, 255, 255);
    private Color focusColor = new Color(0, 0, 255);
    /**
     * StateRenderer uses selectedForeground as the fill behind selected rows, with focusColor as
     * their text.
     */
    private Color selectedForeground = new Color(255, 255, 0);
    private Color gridColor = new Color(0, 255, 255);
    /**
     * selectedBackground fills the last cell, whose text is drawn in gridColor.
     */
    private Color selectedBackground = new Color(255, 255, 0);
    private Color dividerColor = new Color(0, 0, 255);
    private ComponentHandler owner;

    public ColorTheme(ComponentHandler handler) {
        owner = handler;
    }

    /**
     * Returned by toString as the theme's display text.
     */
    public abstract String getName();

    public String toString() {
        return getName();
    }

    /**
     * The first five colors have final accessors, so subclasses cannot change how they are read or
     * written; the selected background and grid color accessors can be overridden.
     */
    public final Color getSelectedForeground() {
        return selectedForeground;
    }

    public final void setSelectedForeground(Color selectedForeground) {
        this.selectedForeground = selectedForeground;
    }

    public final Color getForeground() {
        return foreground;
    }

    public final void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    public final Color getBackground() {
        return background;
    }

    public final void setBackground(Color background) {
        this.background = background;
    }

    public final Color getFocusColor() {
        return focusColor;
    }

    public final void setFocusColor(Color focusColor) {
        this.focusColor = focusColor;
    }

    public final Color getDividerColor() {
        return dividerColor;
    }

    public final void setDividerColor(Color dividerColor) {
        this.dividerColor = dividerColor;
    }

    public Color getSelectedBackground() {
        return selectedBackground;
    }

    public void setSelectedBackground(Color selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public Color getGridColor() {
        return gridColor;
    }

    public void setGridColor(Color gridColor) {
        this.gridColor = gridColor;
    }

}
