/*
 * ComponentHandler subclass that only passes its component to the superclass and defines two
 * constants; CalendarGridView creates it as its grid handler.
 */
package com.syvefen.component.calendar.core.view;

import java.awt.Component;

import com.syvefen.component.grid.ComponentHandler;

/**
 * <p>Demo purposes handler</p>
 */
public class DemoCalendarPanel extends ComponentHandler {
    public static final boolean DEMO_MODE = false;
    public static final String DEMO_MESSAGE = "<HTML><center><STRONG>DEMO VERSION!</STRONG></center>" +
            "<br><center>Please visit www.vendor.example in order to buy full version.</center></HTML>";

    public DemoCalendarPanel(Component component) {
        super(component);
    }
}
