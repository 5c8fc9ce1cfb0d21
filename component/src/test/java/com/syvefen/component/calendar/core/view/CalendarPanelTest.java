/*
 * Drives a calendar component as a user would and checks that the date, the day grid, the month
 * combo box and the year selector stay in step. Most tests paint the component off screen so the
 * cell bounds are laid out, then send mouse events straight to the grid view; only the keyboard
 * test shows a real window, since key events need the focus. The grid is read as six week columns
 * of seven day rows, so cell index i sits at getCell(i / 7, i % 7). Some expected dates assume
 * weeks start on Sunday when FIRST_DAY_OF_WEEK is left unset.
 */
package com.syvefen.component.calendar.core.view;

import static com.syvefen.component.calendar.CalendarTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.DateListener;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.CalendarEventDateSelectedByKey;
import com.syvefen.component.calendar.events.CalendarEventDateSelectedByMouse;
import com.syvefen.component.calendar.popup.YearSelector;
import com.syvefen.component.tree.node.Grid;
import com.syvefen.component.tree.node.Row;
import com.syvefen.component.tree.node.Table;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class CalendarPanelTest {

    /**
     * Assigned only by the keyboard test; JUnit builds a fresh instance for each test, so
     * elsewhere it stays null.
     */
    private JFrame frame;

    /**
     * Runs after each test; dispose skips a null window, so tests without a frame pass straight
     * through.
     */
    @After
    public void closeFrame() throws Exception {
        dispose(frame);
    }

    @Test
    public void showsTheDatesMonthInSixWeeksFromTheFirstDayOfWeek() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        cal.setCalendarProperty(CalendarComponent.FIRST_DAY_OF_WEEK, Integer.valueOf(Calendar.WEDNESDAY));
        // Three letters keep the header names short, giving Wed and Tue below.
        cal.setCalendarProperty(CalendarComponent.MAX_WEEK_DAYS_NAMES_LENGTH, Integer.valueOf(3));
        // Besides laying the component out, paint fails the test if anything is written to
        // standard error while painting.
        paint(cal.getComponent());
        Grid grid = gridView(cal).getHandler().getGrid();
        assertEquals(6, grid.getColumnCount());
        Date first = (Date) grid.getCell(0, 0).getData().getProperty("DATE");
        // 1 May 2024 is a Wednesday, so the grid starts on it; then 42 days in a row
        assertEquals("2024-5-1", ymd(first));
        assertSame(CalendarMonthType.CURRENT_MONTH, grid.getCell(0, 0).getData().getProperty("MONTH_TYPE"));
        // Cell i is week i / 7, day i % 7, so i = 9 is week 1, day 2; its date, counted in whole
        // days from the first cell, must be i, which proves 42 consecutive days. Rounding absorbs
        // an hour's shift across a daylight-saving change.
        for (int i = 0; i < 42; i++) {
            Row row = grid.getCell(i / 7, i % 7);
            Date d = (Date) row.getData().getProperty("DATE");
            assertEquals(i + 1, Math.round((d.getTime() - first.getTime()) / 86400000.0) + 1);
        }
        // Counting 42 days from 1 May ends on 11 June, so the last cell belongs to the next month.
        assertSame(CalendarMonthType.NEXT_MONTH, grid.getCell(5, 6).getData().getProperty("MONTH_TYPE"));
        // The layout's first cell follows the current date; its value is the day number as text.
        assertEquals("15", ((Row) gridView(cal).getHandler().getLayout().getFirstCell()).getData().getValue());
        Table header = gridView(cal).getHandler().getHeaderTable();
        assertEquals("Wed", header.getCellText(0));
        assertEquals("Tue", header.getCellText(6));
        assertEquals("2024-5-15", ymd(cal.getDate()));

        // a month whose 1st is not the first day of the week starts with the previous month's days
        cal.setDate(date(2024, Calendar.JUNE, 3));
        // 1 June 2024 is a Saturday and the Wednesday before it is 29 May, so the grid opens on
        // three May days; the Wednesday start set above still holds after setDate.
        assertSame(CalendarMonthType.PREVIOUS_MONTH, grid.getCell(0, 0).getData().getProperty("MONTH_TYPE"));
        assertEquals("2024-5-29", ymd((Date) grid.getCell(0, 0).getData().getProperty("DATE")));
    }

    @Test
    public void setDateMovesGridComboAndYearAndTellsListeners() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        final List<Date> heard = new ArrayList<Date>();
        DateListener kept = new DateListener() {
            public void dateChanged(Date d) {
                heard.add(d);
            }
        };
        final List<Date> removedHeard = new ArrayList<Date>();
        DateListener removed = new DateListener() {
            public void dateChanged(Date d) {
                removedHeard.add(d);
            }
        };
        cal.addDateListener(kept);
        cal.addDateListener(removed);
        // Removing a registered listener returns true, and from then on it hears nothing.
        assertTrue(cal.removeDateListener(removed));

        cal.setDate(date(2023, Calendar.FEBRUARY, 7));
        cal.setDate(date(2023, Calendar.MARCH, 9));

        // Each setDate notifies once, so two calls give two dates, the last being 9 March.
        assertEquals(2, heard.size());
        assertEquals("2023-3-9", ymd(heard.get(1)));
        assertTrue(removedHeard.isEmpty());
        CalendarGridView view = gridView(cal);
        // setDate also moves the view's year and month, the layout's first cell, the month combo
        // box and the year selector.
        assertEquals(2023, view.getYear());
        assertEquals(Calendar.MARCH, view.getMonth());
        assertEquals("9", ((Row) view.getHandler().getLayout().getFirstCell()).getData().getValue());
        // The combo box shows month names, expected here in English.
        assertEquals("March", find(cal.getComponent(), JComboBox.class).getSelectedItem());
        assertEquals(2023, ((Number) find(cal.getComponent(), YearSelector.class).getValue()).intValue());
    }

    @Test
    public void clickingADaySelectsItAndTellsMouseListeners() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        // Only mouse selections are collected, so other events the clicks cause are not counted.
        List<CalendarEvent> events = listen(cal, CalendarEventDateSelectedByMouse.class);
        // Painting sets the size and layout that the cell bounds used by click rely on.
        paint(cal.getComponent());
        click(cal, cell(cal, 22, CalendarMonthType.CURRENT_MONTH));
        assertEquals("2024-5-22", ymd(cal.getDate()));
        // Press, release and click together produce one selection event.
        assertEquals(1, events.size());
        assertEquals("2024-5-22", ymd(((CalendarEventDateSelectedByMouse) events.get(0)).getDate()));

        // a Ctrl-click toggles the day's selection once
        Row day = cell(cal, 23, CalendarMonthType.CURRENT_MONTH);
        CalendarGridView view = gridView(cal);
        Point p = SwingUtilities.convertPoint(cal.getComponent(), center(bounds(cal, day)), view);
        // A lone MOUSE_CLICKED carrying the Control mask; no press or release is sent.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_CLICKED, 0, InputEvent.CTRL_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
        assertTrue(view.getHandler().getNodeModel().isSelected(day));
        assertEquals("2024-5-23", ymd(cal.getDate()));

        // a day of the next month moves the grid to that month with that day selected
        click(cal, cell(cal, 2, CalendarMonthType.NEXT_MONTH));
        assertEquals("2024-6-2", ymd(cal.getDate()));
        assertEquals(Calendar.JUNE, gridView(cal).getMonth());
        // The event at index 2 must report NEXT_MONTH, the type of the clicked cell rather than of
        // the month now shown.
        assertSame(CalendarMonthType.NEXT_MONTH, ((CalendarEventDateSelectedByMouse) events.get(2)).getCalendarMonthType());
        // After the move the selected day 2 is the layout's first cell.
        assertEquals("2", ((Row) gridView(cal).getHandler().getLayout().getFirstCell()).getData().getValue());
    }

    @Test
    public void clickLandsOnTheDayUnderThePointerWithTheWeekColumnShown() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        // The week column pushes the grid to the right; bounds adds that offset, so the clicks aim
        // at the cells as painted.
        cal.setCalendarProperty(CalendarComponent.SHOW_WEEK, Boolean.TRUE);
        paint(cal.getComponent());
        click(cal, cell(cal, 9, CalendarMonthType.CURRENT_MONTH));
        assertEquals("2024-5-9", ymd(cal.getDate()));
        // the grid's first cell, right beside the week column
        click(cal, cell(cal, 28, CalendarMonthType.PREVIOUS_MONTH));
        assertEquals("2024-4-28", ymd(cal.getDate()));
    }

    @Test
    public void clickOutsideEveryCellChangesNothing() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        List<CalendarEvent> events = listen(cal, CalendarEventDateSelectedByMouse.class);
        paint(cal.getComponent());
        CalendarGridView view = gridView(cal);
        // 50 pixels past both the width and the height of the view, so no cell lies under it.
        Point outside = new Point(view.getWidth() + 50, view.getHeight() + 50);
        mouse(view, MouseEvent.MOUSE_PRESSED, outside, 0);
        // A press and a click with no release; neither may change the date or send an event.
        mouse(view, MouseEvent.MOUSE_CLICKED, outside, 1);
        assertEquals("2024-5-15", ymd(cal.getDate()));
        assertTrue(events.isEmpty());
    }

    @Test
    public void pickingAMonthKeepsTheDayClampedToTheMonthsLength() {
        CalendarComponent cal = calendar(2024, Calendar.JANUARY, 31);
        JComboBox combo = find(cal.getComponent(), JComboBox.class);
        // 2024 is a leap year, so day 31 clamps to 29 February.
        combo.setSelectedItem("February");
        assertEquals(Calendar.FEBRUARY, gridView(cal).getMonth());
        assertEquals("2024-2-29", ymd(cal.getDate()));
        // From 29 February the day is 29, which April has, so it stays 29: the clamp starts from
        // the current date, not from the original 31.
        combo.setSelectedItem("April");
        assertEquals("2024-4-29", ymd(cal.getDate()));
        // the same month picked again once the date has moved on
        cal.setDate(date(2024, Calendar.JUNE, 10));
        // setDate moved the combo box to June, so picking April is a real change again.
        assertEquals("June", combo.getSelectedItem());
        combo.setSelectedItem("April");
        assertEquals("2024-4-10", ymd(cal.getDate()));
    }

    @Test
    public void changingTheYearMovesGridAndDate() {
        CalendarComponent cal = calendar(2024, Calendar.FEBRUARY, 29);
        // Changing the year selector's value moves the view and the date as a user edit would.
        find(cal.getComponent(), YearSelector.class).setValue(2023);
        assertEquals(2023, gridView(cal).getYear());
        // 2023 has no 29 February: the day is clamped
        assertEquals("2023-2-28", ymd(cal.getDate()));
    }

    @Test
    public void keysMoveTheSelectionAndCrossMonthEdges() throws Exception {
        final CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        final List<CalendarEvent> events = listen(cal, CalendarEventDateSelectedByKey.class);
        final CalendarGridView view = gridView(cal);
        // Shows the calendar in a frame and waits until the grid view owns the focus; the frame is
        // kept for closeFrame.
        frame = showFocused(cal.getComponent(), view);
        // Key events and the reads after them run on the event dispatch thread; a failed assertion
        // there fails the test with its own message.
        onEdt(new Runnable() {
            public void run() {
                // Right adds a day, left takes one, down adds a week and up takes one: 15, 16, 14,
                // 21, then 7 May.
                key(view, KeyEvent.VK_RIGHT);
                assertEquals("2024-5-16", ymd(cal.getDate()));
                key(view, KeyEvent.VK_LEFT);
                key(view, KeyEvent.VK_LEFT);
                assertEquals("2024-5-14", ymd(cal.getDate()));
                key(view, KeyEvent.VK_DOWN);
                assertEquals("2024-5-21", ymd(cal.getDate()));
                key(view, KeyEvent.VK_UP);
                key(view, KeyEvent.VK_UP);
                assertEquals("2024-5-7", ymd(cal.getDate()));
                // Six keys, six events: each move sends one key selection.
                assertEquals(6, events.size());

                // up from the first week shifts the date by a week into April
                key(view, KeyEvent.VK_UP);
                // 7 May less a week is 30 April, a previous-month cell, so the view turns to
                // April.
                assertEquals("2024-4-30", ymd(cal.getDate()));
                assertEquals(Calendar.APRIL, view.getMonth());
                key(view, KeyEvent.VK_UP);
                // Within April's own grid, up just steps a week back.
                assertEquals("2024-4-23", ymd(cal.getDate()));

                Grid grid = view.getHandler().getGrid();
                // Read before End, while April's grid is shown.
                Date last = (Date) grid.getCell(5, 6).getData().getProperty("DATE");
                key(view, KeyEvent.VK_END);
                assertEquals(ymd(last), ymd(cal.getDate()));
                // right from the grid's last cell moves on a day, into the next month's grid
                key(view, KeyEvent.VK_RIGHT);
                // With April's grid running from Sunday 31 March to Saturday 11 May, End lands on
                // 11 May and Right on 12 May, turning the view to May.
                assertEquals("2024-5-12", ymd(cal.getDate()));
                assertEquals(Calendar.MAY, view.getMonth());
                // Read again after the move, so it is the first cell of May's grid.
                Date first = (Date) view.getHandler().getGrid().getCell(0, 0).getData().getProperty("DATE");
                key(view, KeyEvent.VK_HOME);
                assertEquals(ymd(first), ymd(cal.getDate()));
                // left from the first cell steps back a day
                key(view, KeyEvent.VK_LEFT);
                // The date is one day before that first cell, rounded to whole days.
                assertEquals(-1, Math.round((cal.getDate().getTime() - first.getTime()) / 86400000.0));
            }
        });
    }
}
