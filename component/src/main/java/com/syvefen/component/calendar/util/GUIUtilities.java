package com.syvefen.component.calendar.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

public class GUIUtilities {
    private final static String CLASS_NAME = GUIUtilities.class.getName();

    /**
     * Width comes from the component's own font, and height is the full line height.
     */
    public static Dimension calculateTextDimension(JComponent component,
            String text) {
        FontMetrics fm = component.getFontMetrics(component.getFont());
        return new Dimension(fm.stringWidth(text), fm.getHeight());
    }

    public static void drawCenteredString(Graphics g, int w, int h, String text) {
        FontMetrics fm = g.getFontMetrics();
        int textWidth = fm.stringWidth(text);
        // Three pixels are taken off the ascent to shift the text down a little, and the result is
        // not derived from the font.
        int textHeight = fm.getAscent() - 3;

        // Both offsets are clamped at 0, so text wider or taller than the box starts at the left
        // or top edge instead of a negative position.
        int x = (w - textWidth) / 2;
        if (x < 0) {
            x = 0;
        }
        int y = (h - textHeight) / 2;
        if (y < 0) {
            y = 0;
        }
        // The y value passed is the baseline. For example, with h=20 and an adjusted ascent of 10,
        // y is 5 and the baseline lands at 15.
        g.drawString(text, x, h - y);
    }

    /**
     * Unlike the overload above, the height here is the ascent only, not the full line height.
     */
    public static Dimension calculateTextDimension(Component component,
            Font font, String text) {
        FontMetrics fm = component.getFontMetrics(font);
        return new Dimension(fm.stringWidth(text), fm.getAscent());
    }

    /**
     * This is the same centering as the overload above, but offset by the box origin.
     */
    public static void drawCenteredString(Graphics g, int xOrg, int yOrg,
            int w, int h, String text) {
        FontMetrics fm = g.getFontMetrics();
        int textWidth = fm.stringWidth(text);
        int textHeight = fm.getAscent() - 3;

        int x = (w - textWidth) / 2;
        if (x < 0) {
            x = 0;
        }
        int y = (h - textHeight) / 2;
        if (y < 0) {
            y = 0;
        }
        g.drawString(text, xOrg + x, yOrg + (h - y));
    }
}
