/*
 * Sets each calendar property in turn and checks both its visible effect, through cell data,
 * header text or painted pixels, and that the matching change event reaches listeners. Pixel
 * checks give a skin colour the value MARK, paint the component off screen and count near-MARK
 * pixels inside a cell's painted bounds, so a count of zero on one side of a change and above zero
 * on the other shows the change took effect. The last tests cover a refused property type,
 * listener removal including during dispatch, and the locale name helpers.
 */
package com.syvefen.component.calendar.core.view;

import static com.syvefen.component.calendar.CalendarTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syvefen.component.calendar.CalendarComboBox;
import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarComponentListener;
import com.syvefen.component.calendar.CalendarFactory;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.data.CalendarWeekCellInfo;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.CalendarEventExtraMonthDaysVisibleStatusChanged;
import com.syvefen.component.calendar.events.CalendarEventFirstDayOfWeekChanged;
import com.syvefen.component.calendar.events.CalendarEventGridVisibleStatusChanged;
import com.syvefen.component.calendar.events.CalendarEventHoverEffectStatusChanged;
import com.syvefen.component.calendar.events.CalendarEventLocaleChanged;
import com.syvefen.component.calendar.events.CalendarEventMaxMonthsNamesLengthChanged;
import com.syvefen.component.calendar.events.CalendarEventMaxWeekDaysNamesLengthChanged;
import com.syvefen.component.calendar.events.CalendarEventWeekVisibleStatusChanged;
import com.syvefen.component.calendar.renderers.CalendarRendererProviderDefault;
import com.syvefen.component.calendar.renderers.weekcellrenderers.CalendarWeekCellRenderer;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.CalendarUtils;
import com.syvefen.component.tree.node.Row;
import com.syvefen.component.tree.node.Table;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CalendarPropertiesTest {

    /**
     * Pure green; count accepts a pixel within 8 of it on each channel.
     */
    private static final Color MARK = new Color(0, 200, 0);

    @Test
    public void localeNamesMonthsWeekdaysAndTheComboBoxDate() {
        // Built as a combo box so its formatted date text can be checked too; its calendar
        // component holds the properties.
        CalendarComboBox comboBox = CalendarFactory.getInstance().createCalendarComboBox(date(2024, Calendar.MAY, 15));
        CalendarComponent cal = comboBox.getCalendarComponent();
        List<CalendarEvent> events = listen(cal, CalendarEventLocaleChanged.class);
        // A pattern with the full month name, so the text changes with the locale.
        comboBox.setDateFormat("d MMMM yyyy");
        // A limit of 100 leaves every weekday name whole.
        cal.setCalendarProperty(CalendarComponent.MAX_WEEK_DAYS_NAMES_LENGTH, Integer.valueOf(100));

        cal.setCalendarProperty(CalendarComponent.LOCALE, Locale.GERMAN);
        assertEquals("Mai", find(cal.getComponent(), JComboBox.class).getSelectedItem());
        assertEquals("Sonntag", gridView(cal).getHandler().getHeaderTable().getCellText(0));
        // The combo box's text is formatted again in the new locale.
        assertEquals("15 Mai 2024", comboBox.getFormattedDate());

        cal.setCalendarProperty(CalendarComponent.LOCALE, Locale.FRENCH);
        assertEquals("mai", find(cal.getComponent(), JComboBox.class).getSelectedItem());
        assertEquals("dimanche", gridView(cal).getHandler().getHeaderTable().getCellText(0));
        // One event per locale change, the second carrying the French locale.
        assertEquals(2, events.size());
        assertEquals(Locale.FRENCH, ((CalendarEventLocaleChanged) events.get(1)).getLocale());
    }

    @Test
    public void firstDayOfWeekStartsHeaderAndGrid() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        List<CalendarEvent> events = listen(cal, CalendarEventFirstDayOfWeekChanged.class);
        cal.setCalendarProperty(CalendarComponent.FIRST_DAY_OF_WEEK, Integer.valueOf(Calendar.MONDAY));
        // The header starts with Monday's name, shown here as a single letter.
        assertEquals("M", gridView(cal).getHandler().getHeaderTable().getCellText(0));
        Row first = gridView(cal).getHandler().getGrid().getCell(0, 0);
        assertEquals(Integer.valueOf(Calendar.MONDAY), first.getData().getProperty("DAY_OF_WEEK"));
        // 1 May 2024 is a Wednesday, so a Monday-first grid opens two days earlier, on 29 April.
        assertEquals("2024-4-29", ymd((Date) first.getData().getProperty("DATE")));
        assertEquals(1, events.size());
    }

    @Test
    public void maxNamesLengthsCutMonthAndWeekdayNames() {
        CalendarComponent cal = calendar(2024, Calendar.SEPTEMBER, 15);
        // One listener takes both event classes, so each of the two settings below adds one event.
        List<CalendarEvent> events = listen(cal, CalendarEventMaxMonthsNamesLengthChanged.class,
                CalendarEventMaxWeekDaysNamesLengthChanged.class);
        cal.setCalendarProperty(CalendarComponent.MAX_MONTHS_NAMES_LENGTH, Integer.valueOf(3));
        cal.setCalendarProperty(CalendarComponent.MAX_WEEK_DAYS_NAMES_LENGTH, Integer.valueOf(2));
        assertEquals("Sep", find(cal.getComponent(), JComboBox.class).getSelectedItem());
        Table header = gridView(cal).getHandler().getHeaderTable();
        assertEquals("Su", header.getCellText(0));
        // With Sunday first, index 4 is Thursday.
        assertEquals("Th", header.getCellText(4));
        assertEquals(2, events.size());
    }

    @Test
    public void showGridDrawsLinesBetweenDayCellsInTheGridColor() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        // Grid lines are painted in MARK so the gap can be checked pixel by pixel.
        cal.getCalendarSkin().setSkinProperty(CalendarSkin.GRID_COLOR, MARK);
        List<CalendarEvent> events = listen(cal, CalendarEventGridVisibleStatusChanged.class);
        Rectangle between = gapRight(cal, cell(cal, 8, CalendarMonthType.CURRENT_MONTH));
        // The grid is hidden by default, so no MARK pixel lies in the gap.
        assertEquals(0, count(paint(cal.getComponent()), between, MARK));

        cal.setCalendarProperty(CalendarComponent.SHOW_GRID, Boolean.TRUE);
        // Once shown, every pixel of the strip is MARK: a full line, not a few stray dots.
        assertEquals(between.height, count(paint(cal.getComponent()), between, MARK));
        assertEquals(1, events.size());
    }

    /**
     * The one-pixel column of cell spacing right of a cell.
     */
    private static Rectangle gapRight(CalendarComponent cal, Row cell) {
        // Painted first so the cell bounds are laid out.
        paint(cal.getComponent());
        Rectangle r = bounds(cal, cell);
        // One pixel wide, starting just past the cell's right edge, with a pixel trimmed at top
        // and bottom.
        return new Rectangle(r.x + r.width, r.y + 1, 1, r.height - 2);
    }

    @Test
    public void showWeekAddsAColumnOfWeekNumbers() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        final List<Object> weekNumbers = new ArrayList<Object>();
        // Records each week cell's value before handing out the default renderer.
        cal.setCalendarRendererProvider(new CalendarRendererProviderDefault() {
            public CalendarWeekCellRenderer getWeekCellRenderer(CalendarComponent c, CalendarWeekCellInfo info) {
                weekNumbers.add(info.getValue());
                return super.getWeekCellRenderer(c, info);
            }
        });
        List<CalendarEvent> events = listen(cal, CalendarEventWeekVisibleStatusChanged.class);
        // Preferred width before the week column appears.
        int width = cal.getComponent().getPreferredSize().width;

        cal.setCalendarProperty(CalendarComponent.SHOW_WEEK, Boolean.TRUE);
        assertTrue(cal.getComponent().getPreferredSize().width > width);
        BufferedImage img = paint(cal.getComponent());
        List<Object> expected = new ArrayList<Object>();
        // The grid's first cell is 28 April; each of the six weeks adds 7 days from there, and its
        // number comes from the default calendar's WEEK_OF_YEAR, as a string.
        GregorianCalendar day = new GregorianCalendar(2024, Calendar.APRIL, 28);
        for (int w = 0; w < 6; w++) {
            expected.add(String.valueOf(day.get(Calendar.WEEK_OF_YEAR)));
            day.add(Calendar.DATE, 7);
        }
        // Exact equality means the provider was asked for these six week cells, in order, and for
        // no others.
        assertEquals(expected, weekNumbers);
        // the column is painted left of the grid, in the week cell fill colour
        Rectangle first = bounds(cal, cell(cal, 28, CalendarMonthType.PREVIOUS_MONTH));
        Color weekFill = cal.getCalendarSkin().getColorSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR);
        // A strip two pixels wide ending one pixel left of the first day cell falls inside the
        // week column.
        assertTrue(count(img, new Rectangle(first.x - 3, first.y, 2, first.height), weekFill) > 0);
        assertEquals(1, events.size());
    }

    @Test
    public void extraMonthDaysShowOrLeaveTheirCellsBlank() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        // Days of other months get their text in MARK.
        cal.getCalendarSkin().setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR, MARK);
        List<CalendarEvent> events = listen(cal, CalendarEventExtraMonthDaysVisibleStatusChanged.class);
        paint(cal.getComponent());
        // 30 April, a previous-month day in May's grid.
        Rectangle extra = bounds(cal, cell(cal, 30, CalendarMonthType.PREVIOUS_MONTH));
        assertTrue(count(paint(cal.getComponent()), extra, MARK) > 0);

        cal.setCalendarProperty(CalendarComponent.SHOW_EXTRA_MONTH_DAYS, Boolean.FALSE);
        // With extra days hidden the cell carries no MARK text.
        assertEquals(0, count(paint(cal.getComponent()), extra, MARK));
        assertEquals(1, events.size());
    }

    @Test
    public void hoverFollowsThePointerWhileShown() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        cal.getCalendarSkin().setSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR, MARK);
        List<CalendarEvent> events = listen(cal, CalendarEventHoverEffectStatusChanged.class);
        paint(cal.getComponent());
        Rectangle day = bounds(cal, cell(cal, 8, CalendarMonthType.CURRENT_MONTH));
        CalendarGridView view = gridView(cal);
        // A move event at the centre of day 8 makes it the hovered cell.
        mouse(view, MouseEvent.MOUSE_MOVED, SwingUtilities.convertPoint(cal.getComponent(), center(day), view), 0);
        assertTrue(count(paint(cal.getComponent()), day, MARK) > 0);

        cal.setCalendarProperty(CalendarComponent.SHOW_HOVER, Boolean.FALSE);
        // The pointer has not moved, yet with hover off the MARK fill is gone.
        assertEquals(0, count(paint(cal.getComponent()), day, MARK));
        assertEquals(1, events.size());
    }

    @Test
    public void wrongTypeIsRefusedAndListenersFollowTheirRegistration() {
        final CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        try {
            cal.setCalendarProperty(CalendarComponent.SHOW_GRID, "yes");
            fail("a String was taken for a Boolean property");
        } catch (CalendarPropertyException expected) {
        }
        // The refused value left the default of false in place.
        assertEquals(Boolean.FALSE, cal.getBooleanCalendarProperty(CalendarComponent.SHOW_GRID));
        // Eight, as many as these tests set: locale, first day of week, two name lengths and four
        // show flags.
        assertEquals(8, cal.getSupportedCalendarProperties().length);

        // a listener of the base class hears every calendar event
        List<CalendarEvent> all = listen(cal, CalendarEvent.class);
        final List<CalendarEvent> removed = new ArrayList<CalendarEvent>();
        CalendarComponentListener l = new CalendarComponentListener() {
            public void processCalendarEvent(CalendarEvent event) {
                removed.add(event);
            }

            public Class[] getEventsListened() {
                return new Class[] { CalendarEvent.class };
            }
        };
        cal.addCalendarComponentListener(l);
        // Removal of a registered listener reports true; it then hears neither of the two events
        // below.
        assertTrue(cal.removeCalendarComponentListener(l));
        cal.setCalendarProperty(CalendarComponent.SHOW_GRID, Boolean.TRUE);
        cal.setCalendarProperty(CalendarComponent.SHOW_WEEK, Boolean.TRUE);
        // Events arrive in the order the properties were set.
        assertEquals(2, all.size());
        assertTrue(all.get(0) instanceof CalendarEventGridVisibleStatusChanged);
        assertTrue(removed.isEmpty());

        // a listener that removes itself while it hears an event leaves the others hearing
        cal.addCalendarComponentListener(new CalendarComponentListener() {
            public void processCalendarEvent(CalendarEvent event) {
                removed.add(event);
                cal.removeCalendarComponentListener(this);
            }

            public Class[] getEventsListened() {
                return new Class[] { CalendarEvent.class };
            }
        });
        // Registered after the self-removing listener, yet it must still hear both events.
        List<CalendarEvent> later = listen(cal, CalendarEvent.class);
        cal.setCalendarProperty(CalendarComponent.SHOW_GRID, Boolean.FALSE);
        cal.setCalendarProperty(CalendarComponent.SHOW_WEEK, Boolean.FALSE);
        // removed was empty before, so its one entry is the self-remover's single event.
        assertEquals(1, removed.size());
        assertEquals(2, later.size());
    }

    @Test
    public void monthAndWeekdayNamesForALocale() {
        // Months come in calendar order, January at index 0.
        String[] months = CalendarUtils.getMonthsNames(Locale.FRENCH);
        assertEquals(12, months.length);
        assertEquals("janvier", months[0]);
        assertEquals("décembre", months[11]);
        // Starting from Monday the days wrap round, ending with Sunday.
        assertArrayEquals(new String[] { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" },
                CalendarUtils.getDaysNames(Locale.ENGLISH, Calendar.MONDAY));
        // a code that is no weekday starts on Sunday
        assertEquals("Sunday", CalendarUtils.getDaysNames(Locale.ENGLISH, 42)[0]);
    }
}
