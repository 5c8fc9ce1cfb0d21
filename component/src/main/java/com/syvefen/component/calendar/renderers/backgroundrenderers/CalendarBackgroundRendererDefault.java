/*
 * Returned by the default provider only when the skin holds a BACKGROUND_IMAGE. The image is read
 * again at paint time rather than kept.
 */
package com.syvefen.component.calendar.renderers.backgroundrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarBackgroundInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;

import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws the skin's background image stretched over the whole calendar area.
 */
public class CalendarBackgroundRendererDefault implements CalendarBackgroundRenderer
{
    public void paint(Graphics g, CalendarComponent calendarParent, CalendarBackgroundInfo backgroundInfo)
    {
        Image background = calendarParent.getCalendarSkin().getImageSkinProperty(CalendarSkin.BACKGROUND_IMAGE);
        // Rechecked so that a null image paints nothing instead of reaching drawImage.
        if (background != null)
        {
            g.drawImage(background, 0, 0, backgroundInfo.getWidth(), backgroundInfo.getHeight(), null);
        }
    }
}
