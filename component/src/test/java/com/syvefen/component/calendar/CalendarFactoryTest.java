/*
 * Checks that a factory-made calendar keeps the date it was created with and paints something
 * visible without writing to standard error.
 */
package com.syvefen.component.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.Test;

public class CalendarFactoryTest {

    @Test
    public void createdCalendarHoldsItsDateAndPaints() {
        Date d = CalendarTestSupport.date(2024, 2, 15);
        CalendarComponent cal = CalendarFactory.getInstance().createCalendarComponent(d);
        assertEquals(d, cal.getDate());

        BufferedImage img = CalendarTestSupport.paint(cal.getComponent());
        // Any pixel that differs from the top-left one shows something was drawn over the uniform
        // magenta ground; the loops stop at the first such pixel.
        int first = img.getRGB(0, 0);
        boolean varied = false;
        for (int x = 0; x < img.getWidth() && !varied; x++) {
            for (int y = 0; y < img.getHeight() && !varied; y++) {
                varied = img.getRGB(x, y) != first;
            }
        }
        assertTrue("painted image is blank", varied);
    }
}
