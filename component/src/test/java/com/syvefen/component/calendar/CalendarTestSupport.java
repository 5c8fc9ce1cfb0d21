package com.syvefen.component.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.syvefen.component.calendar.core.view.CalendarGridView;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.tree.node.Column;
import com.syvefen.component.tree.node.Grid;
import com.syvefen.component.tree.node.Row;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Builds calendars as a caller does, paints them and finds their day cells.
 */
public class CalendarTestSupport {

    public static Date date(int year, int month, int day) {
        // Noon keeps a daylight-saving shift from moving the time onto another day, so day counts
        // rounded from milliseconds stay whole.
        return new GregorianCalendar(year, month, day, 12, 0).getTime();
    }

    public static int field(Date d, int field) {
        // Default time zone, the same one date uses, so fields come back as they went in.
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(d);
        return c.get(field);
    }

    public static String ymd(Date d) {
        // Month shifted to one-based, so date(2024, Calendar.MAY, 1) gives "2024-5-1".
        return field(d, Calendar.YEAR) + "-" + (field(d, Calendar.MONTH) + 1) + "-" + field(d, Calendar.DATE);
    }

    public static CalendarComponent calendar(int year, int month, int day) {
        return CalendarFactory.getInstance().createCalendarComponent(date(year, month, day));
    }

    /**
     * Lays the component out at its preferred size and paints it over a magenta ground; fails if
     * anything is written to standard error meanwhile.
     */
    public static BufferedImage paint(Component comp) {
        // A zero preferred size would give a zero-sized image, and the BufferedImage constructor
        // throws IllegalArgumentException then.
        comp.setSize(comp.getPreferredSize());
        // Parents are laid out before their children, so each child has its size before its own
        // children are placed.
        layout(comp);
        BufferedImage img = new BufferedImage(comp.getWidth(), comp.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.MAGENTA);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        // Standard error is swapped only around the paint and restored in finally, even when paint
        // throws.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            comp.paint(g);
        } finally {
            System.setErr(err);
        }
        g.dispose();
        // Logger.logError prints here, so an error caught while painting fails the test.
        assertEquals("standard error while painting", "", captured.toString());
        return img;
    }

    private static void layout(Component comp) {
        if (comp instanceof Container) {
            ((Container) comp).doLayout();
            for (Component child : ((Container) comp).getComponents()) {
                layout(child);
            }
        }
    }

    public static <T> T find(Component comp, Class<T> type) {
        // Depth first, the component itself before its children; the first match in child order
        // wins, or null.
        if (type.isInstance(comp)) {
            return type.cast(comp);
        }
        if (comp instanceof Container) {
            for (Component child : ((Container) comp).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static CalendarGridView gridView(CalendarComponent cal) {
        return find(cal.getComponent(), CalendarGridView.class);
    }

    /**
     * The day cell of the shown grid for that day of the month and month type.
     */
    public static Row cell(CalendarComponent cal, int day, CalendarMonthType type) {
        // Weeks are the grid's columns and the days within a week its rows.
        Grid grid = gridView(cal).getHandler().getGrid();
        for (int w = 0; w < grid.getColumnCount(); w++) {
            Column week = grid.getColumn(w);
            for (int d = 0; d < week.getRowCount(); d++) {
                Row row = week.getRow(d);
                // A day of the month can appear twice in one grid, so the month type must match
                // too, compared by identity.
                if (((Integer) row.getData().getProperty("DAY_OF_MONTH")).intValue() == day
                        && row.getData().getProperty("MONTH_TYPE") == type) {
                    return row;
                }
            }
        }
        // Null when no such day is shown; bounds then fails its assertNotNull.
        return null;
    }

    /**
     * The cell's bounds, as painted, in the coordinates of the calendar's component.
     */
    public static Rectangle bounds(CalendarComponent cal, Row cell) {
        assertNotNull("cell", cell);
        CalendarGridView view = gridView(cal);
        // Copied so translating does not move the cell's own bounds.
        Rectangle r = new Rectangle(cell.getBounds());
        // Cell bounds are relative to the grid, which the view paints shifted right by gridOffset.
        r.translate(gridOffset(cal), 0);
        Point p = SwingUtilities.convertPoint(view, r.getLocation(), cal.getComponent());
        r.setLocation(p);
        return r;
    }

    /**
     * The x at which the grid is painted in the grid view: right of the week column when shown.
     */
    private static int gridOffset(CalendarComponent cal) {
        CalendarGridView view = gridView(cal);
        return view.getCalendarWidth() - view.getHandler().getWidth();
    }

    public static Point center(Rectangle r) {
        // Integer halves, so a cell 15 wide at x 0 has its centre at 7.
        return new Point(r.x + r.width / 2, r.y + r.height / 2);
    }

    /**
     * A press then a click on the grid view at that cell's centre, as the mouse sends them.
     */
    public static void click(CalendarComponent cal, Row cell) {
        CalendarGridView view = gridView(cal);
        // Back into the view's coordinates, because the mouse events are dispatched to the view.
        Point p = SwingUtilities.convertPoint(cal.getComponent(), center(bounds(cal, cell)), view);
        mouse(view, MouseEvent.MOUSE_PRESSED, p, 0);
        mouse(view, MouseEvent.MOUSE_RELEASED, p, 0);
        // Only the click carries a click count of 1; press and release carry 0.
        mouse(view, MouseEvent.MOUSE_CLICKED, p, 1);
    }

    public static void mouse(Component view, int id, Point p, int clicks) {
        // No modifiers, not a popup trigger, button 1.
        view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(), 0, p.x, p.y, clicks, false, MouseEvent.BUTTON1));
    }

    public static boolean near(Color expected, int rgb) {
        Color c = new Color(rgb);
        // Each colour channel must be within 7 of the expected one; alpha is ignored.
        return Math.abs(c.getRed() - expected.getRed()) < 8 && Math.abs(c.getGreen() - expected.getGreen()) < 8
                && Math.abs(c.getBlue() - expected.getBlue()) < 8;
    }

    /**
     * How many pixels of the image inside r are (nearly) that colour.
     */
    public static int count(BufferedImage img, Rectangle r, Color color) {
        int n = 0;
        for (int x = r.x; x < r.x + r.width; x++) {
            for (int y = r.y; y < r.y + r.height; y++) {
                // Points of r outside the image are skipped, not counted.
                if (x >= 0 && y >= 0 && x < img.getWidth() && y < img.getHeight() && near(color, img.getRGB(x, y))) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Collects the events of the listed classes that reach the calendar's listeners.
     */
    public static List<CalendarEvent> listen(CalendarComponent cal, final Class... types) {
        // A Vector, so adds from the event thread are synchronized with reads in the test.
        final List<CalendarEvent> events = new Vector<CalendarEvent>();
        cal.addCalendarComponentListener(new CalendarComponentListener() {
            public void processCalendarEvent(CalendarEvent event) {
                events.add(event);
            }

            public Class[] getEventsListened() {
                return types;
            }
        });
        return events;
    }

    /**
     * Runs the block on the event dispatch thread, where a shown component is touched; an
     * assertion that fails there fails the test with its own message.
     */
    public static void onEdt(Runnable block) throws Exception {
        try {
            // Blocks until the block ends; called on the event dispatch thread itself,
            // invokeAndWait throws an Error.
            SwingUtilities.invokeAndWait(block);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            // Unwrapped so the original assertion or exception reaches the test; Runnable.run
            // cannot throw a checked one.
            throw (RuntimeException) e.getCause();
        }
    }

    /**
     * Disposes the window, if there is one, on the event dispatch thread.
     */
    public static void dispose(final Window window) throws Exception {
        if (window != null) {
            onEdt(new Runnable() {
                public void run() {
                    window.dispose();
                }
            });
        }
    }

    /**
     * Checks the condition on the event dispatch thread until it holds, for up to five seconds.
     */
    public static void waitUntil(String what, final Callable<Boolean> condition) throws Exception {
        // 100 tries 50 ms apart give about five seconds, plus the time the checks take.
        for (int i = 0; i < 100; i++) {
            // An array so the anonymous Runnable can hand its result back.
            final boolean[] met = new boolean[1];
            onEdt(new Runnable() {
                public void run() {
                    try {
                        met[0] = condition.call().booleanValue();
                    } catch (Exception e) {
                        // Wrapped because Runnable.run cannot throw a checked exception; onEdt
                        // rethrows it.
                        throw new RuntimeException(e);
                    }
                }
            });
            if (met[0]) {
                return;
            }
            // Sleeps off the event thread, so that thread can process the focus change meanwhile.
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting until " + what);
    }

    /**
     * Shows the content in a window and waits until the target has the keyboard focus, through
     * which key events reach it.
     */
    public static JFrame showFocused(final Component content, final Component target) throws Exception {
        final JFrame frame = new JFrame();
        onEdt(new Runnable() {
            public void run() {
                frame.getContentPane().add(content);
                frame.pack();
                frame.setVisible(true);
            }
        });
        waitUntil("the target has the focus", new Callable<Boolean>() {
            public Boolean call() {
                // Requested again on every try, since an early request can come before the frame
                // is shown.
                target.requestFocusInWindow();
                return Boolean.valueOf(target.isFocusOwner());
            }
        });
        return frame;
    }

    /**
     * A key press as the focus owner receives it; called on the event dispatch thread.
     */
    public static void key(Component target, int code) {
        // Sent straight to target, past the focus manager; the key has no character, like the
        // arrow, Home and End keys.
        target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
    }
}
