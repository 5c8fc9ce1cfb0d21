/*
 * Builds a calendar component starting at the current date, puts it in a window, and prints each
 * date change to standard output.
 */
package com.syvefen.component.calendar.example;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarFactory;
import com.syvefen.component.calendar.DateListener;

import java.util.Date;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class CalendarExample {

    public static void main(String[] args) {
        // Swing widgets should be created and shown on the event dispatch thread, so all setup is
        // queued there.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                CalendarComponent component = CalendarFactory.getInstance().createCalendarComponent(new Date());
                // Prints each date the user picks.
                component.addDateListener(new DateListener() {
                    public void dateChanged(Date d) {
                        System.out.println(d);
                    }
                });
                JFrame frame = new JFrame("Calendar");
                // Closing the window ends the program.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(component.getComponent());
                // Sizes the frame to fit the calendar before showing it.
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
