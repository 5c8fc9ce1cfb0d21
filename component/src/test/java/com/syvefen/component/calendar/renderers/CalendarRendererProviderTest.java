/*
 * Checks how each renderer provider paints a calendar. Tests set distinct skin colours, paint into
 * an image and sample pixels at chosen spots inside cell rectangles. Pixels near a corner tell
 * rectangle, rounded and oval selection shapes apart. Hover comes from a mouse-moved event sent to
 * the grid view at a cell's centre. The last test calls getTableCellRenderer directly with
 * hand-built cell info to see which renderer wins when today, selection, hover and another month's
 * day overlap. The calendar shows the current month, so the today cell depends on the day the
 * tests run.
 */
package com.syvefen.component.calendar.renderers;

import static com.syvefen.component.calendar.CalendarTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarFactory;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.CalendarEventCalendarRendererProviderChanged;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererExtraMonth;
import com.syvefen.component.calendar.renderers.tablecellrenderers.CalendarTableCellRendererToday;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.tree.node.Grid;
import com.syvefen.component.tree.node.Row;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CalendarRendererProviderTest {

    /**
     * Each look gets its own colour, far from white and from the others, so a sampled pixel
     * matches only one look.
     */
    private static final Color SELECTED = new Color(0, 0, 200);
    private static final Color TODAY = new Color(255, 0, 0);
    private static final Color WEEKEND = new Color(150, 0, 150);
    private static final Color EXTRA = new Color(0, 150, 150);
    private static final Color HOVERED = new Color(0, 200, 0);
    private static final Color FILL = Color.WHITE;

    /**
     * A calendar on this month with a day other than today selected, in colours told apart in
     * the pixels.
     */
    private static CalendarComponent calendar(CalendarRendererProvider provider) {
        GregorianCalendar now = new GregorianCalendar();
        // The selected day is kept away from today: on days 1 to 15 it is the 20th, otherwise the
        // 5th. For example, a run on the 3rd selects the 20th and a run on the 28th selects the
        // 5th.
        int day = now.get(Calendar.DATE) <= 15 ? 20 : 5;
        CalendarComponent cal = CalendarFactory.getInstance().createCalendarComponent(
                date(now.get(Calendar.YEAR), now.get(Calendar.MONTH), day));
        CalendarSkin skin = cal.getCalendarSkin();
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR, SELECTED);
        skin.setSkinProperty(CalendarSkin.TODAY_COLOR, TODAY);
        skin.setSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR, WEEKEND);
        skin.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR, EXTRA);
        skin.setSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR, HOVERED);
        skin.setSkinProperty(CalendarSkin.CELL_FILL_COLOR, FILL);
        // With null the calendar keeps the provider it was created with.
        if (provider != null) {
            cal.setCalendarRendererProvider(provider);
        }
        return cal;
    }

    private static Row day(CalendarComponent cal, int day) {
        return cell(cal, day, CalendarMonthType.CURRENT_MONTH);
    }

    private static int selectedDay(CalendarComponent cal) {
        return field(cal.getDate(), Calendar.DATE);
    }

    /**
     * A Saturday of the shown month that is neither today nor selected.
     */
    private static int saturday(CalendarComponent cal) {
        // The calendar starts at the shown date, so the walk stays in the shown month.
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(cal.getDate());
        int today = new GregorianCalendar().get(Calendar.DATE);
        // The loop has no bound, because a month holds at least four Saturdays and at most two are
        // excluded as today and the selected day.
        for (int d = 1;; d++) {
            c.set(Calendar.DATE, d);
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && d != today && d != selectedDay(cal)) {
                return d;
            }
        }
    }

    private static int rgb(BufferedImage img, Rectangle r, int dx, int dy) {
        // Reads the pixel at the offset from the rectangle's top-left corner, in the painted
        // image's coordinates.
        return img.getRGB(r.x + dx, r.y + dy);
    }

    @Test
    public void eachProviderPaintsSelectionTodayWeekendAndExtraMonthDays() {
        // Each row pairs a provider, or null for the default, with the selection shape it is
        // expected to draw.
        Object[][] providers = {
                { null, "rect" },
                { new CalendarRendererProviderHoveredColumn(), "rect" },
                { new CalendarRendererProviderHoveredIntersection(), "rect" },
                { new CalendarRendererProviderOval(), "oval" },
                { new CalendarRendererProviderRoundRect(), "roundrect" } };
        for (Object[] p : providers) {
            // The calendar starts with the default provider, so setting one must give exactly one
            // event.
            CalendarComponent cal = calendar(null);
            List<CalendarEvent> events = listen(cal, CalendarEventCalendarRendererProviderChanged.class);
            if (p[0] != null) {
                cal.setCalendarRendererProvider((CalendarRendererProvider) p[0]);
                assertEquals(1, events.size());
                assertSame(p[0], ((CalendarEventCalendarRendererProviderChanged) events.get(0)).getCalendarRendererProvider());
            } else {
                assertTrue(cal.getCalendarRendererProvider() instanceof CalendarRendererProviderDefault);
            }
            String name = cal.getCalendarRendererProvider().getName();
            BufferedImage img = paint(cal.getComponent());

            Rectangle sel = bounds(cal, day(cal, selectedDay(cal)));
            // The top-centre pixel shows the selection for every shape. The corner pixel is filled
            // only by a rectangle. The pixel 5 right and 1 down is inside a rounded rectangle but
            // outside an oval. So rect gives true and true, roundrect gives false and true, and
            // oval gives false and false.
            boolean corner = near(SELECTED, rgb(img, sel, 0, 0));
            boolean nearCorner = near(SELECTED, rgb(img, sel, 5, 1));
            assertTrue(name, near(SELECTED, rgb(img, sel, sel.width / 2, 2)));
            assertEquals(name, p[1].equals("rect"), corner);
            assertEquals(name, !p[1].equals("oval"), nearCorner);

            Rectangle today = bounds(cal, day(cal, new GregorianCalendar().get(Calendar.DATE)));
            // Today is marked in the TODAY colour at the middle of the cell's left edge.
            assertTrue(name, near(TODAY, rgb(img, today, 0, today.height / 2)));
            // The weekend text colour appears somewhere in the Saturday's cell.
            assertTrue(name, count(img, bounds(cal, day(cal, saturday(cal))), WEEKEND) > 0);
            Grid grid = gridView(cal).getHandler().getGrid();
            // The test expects grid cell (5, 6) to hold a day drawn in the extra-month text
            // colour.
            assertTrue(name, count(img, bounds(cal, grid.getCell(5, 6)), EXTRA) > 0);
        }
    }

    private static BufferedImage hover(CalendarComponent cal, Row cell) {
        // The first paint lays out the cells so their bounds are known. The cell centre is then
        // converted from component to grid view coordinates before the move is sent, and the
        // second paint shows the hover.
        paint(cal.getComponent());
        Rectangle r = bounds(cal, cell);
        mouse(gridView(cal), MouseEvent.MOUSE_MOVED, SwingUtilities.convertPoint(cal.getComponent(), center(r), gridView(cal)), 0);
        return paint(cal.getComponent());
    }

    @Test
    public void hoveredLookOfEachProvider() {
        // the hovered cell itself: an outline (Default), or filled in the hovered colour
        Object[][] providers = {
                { null, Boolean.FALSE },
                { new CalendarRendererProviderOval(), Boolean.TRUE },
                { new CalendarRendererProviderRoundRect(), Boolean.TRUE },
                { new CalendarRendererProviderHoveredColumn(), Boolean.TRUE },
                { new CalendarRendererProviderHoveredIntersection(), Boolean.TRUE } };
        for (Object[] p : providers) {
            CalendarComponent cal = calendar((CalendarRendererProvider) p[0]);
            Row hovered = gridView(cal).getHandler().getGrid().getCell(2, 3);
            BufferedImage img = hover(cal, hovered);
            Rectangle r = bounds(cal, hovered);
            String name = cal.getCalendarRendererProvider().getName();
            // Every provider puts the hovered colour at the middle of the left edge or at the
            // centre.
            assertTrue(name, near(HOVERED, rgb(img, r, 0, r.height / 2)) || near(HOVERED, rgb(img, r, r.width / 2, r.height / 2)));
            // The top-centre pixel is in the hovered colour only for the filled looks. The default
            // provider's false means it draws just an outline.
            assertEquals(name, p[1], near(HOVERED, rgb(img, r, r.width / 2, 2)));
        }
    }

    @Test
    public void hoveredColumnMarksTheColumnAndItsHeader() {
        CalendarComponent cal = calendar(new CalendarRendererProviderHoveredColumn());
        Grid grid = gridView(cal).getHandler().getGrid();
        BufferedImage img = hover(cal, grid.getCell(2, 3));
        // the rest of the column in the lighter look: an outline over the plain fill
        Rectangle above = bounds(cal, grid.getCell(1, 3));
        // The cell above, in the same column, has the outline at its left edge but the plain fill
        // inside. The cell beside, in another column, shows the plain fill at its left edge.
        assertTrue(near(HOVERED, rgb(img, above, 0, above.height / 2)));
        assertTrue(near(FILL, rgb(img, above, 2, 2)));
        Rectangle beside = bounds(cal, grid.getCell(2, 2));
        assertTrue(near(FILL, rgb(img, beside, 0, beside.height / 2)));
        // the header cell of the column is brighter than the others
        Color header = cal.getCalendarSkin().getColorSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR);
        // The point 3 pixels above the column's first cell lies in the header. The hovered
        // column's header is Color.brighter() of the header fill and the neighbouring header keeps
        // the plain fill.
        assertTrue(near(header.brighter(), img.getRGB(above.x + 1, bounds(cal, grid.getCell(0, 3)).y - 3)));
        assertTrue(near(header, img.getRGB(beside.x + 1, bounds(cal, grid.getCell(0, 2)).y - 3)));
    }

    @Test
    public void hoveredIntersectionMarksRowColumnAndWeekCell() {
        CalendarComponent cal = calendar(new CalendarRendererProviderHoveredIntersection());
        // Showing weeks adds the week cells to the left of the grid.
        cal.setCalendarProperty(CalendarComponent.SHOW_WEEK, Boolean.TRUE);
        Grid grid = gridView(cal).getHandler().getGrid();
        BufferedImage img = hover(cal, grid.getCell(2, 3));
        // Cell (2, 1) shares the hovered row, cell (4, 3) shares the hovered column, and cell (4,
        // 1) shares neither.
        Rectangle sameRow = bounds(cal, grid.getCell(2, 1));
        Rectangle sameColumn = bounds(cal, grid.getCell(4, 3));
        Rectangle neither = bounds(cal, grid.getCell(4, 1));
        assertTrue(near(HOVERED, rgb(img, sameRow, 0, sameRow.height / 2)));
        assertTrue(near(HOVERED, rgb(img, sameColumn, 0, sameColumn.height / 2)));
        assertTrue(near(FILL, rgb(img, neither, 0, neither.height / 2)));
        // the week cell left of the hovered row is brighter than the others
        Color week = cal.getCalendarSkin().getColorSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR);
        // This x is 3 pixels left of the first column, inside the week cells.
        int x = bounds(cal, grid.getCell(0, 0)).x - 3;
        assertTrue(near(week.brighter(), img.getRGB(x, sameRow.y + 1)));
        assertTrue(near(week, img.getRGB(x, neither.y + 1)));
    }

    @Test
    public void backgroundImageIsDrawnUnderTheGridAndCellsSkipTheirFill() {
        CalendarComponent cal = calendar(null);
        Color orange = new Color(250, 160, 0);
        // A plain orange 10 by 10 image is set as the skin's background.
        BufferedImage background = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = background.getGraphics();
        g.setColor(orange);
        g.fillRect(0, 0, 10, 10);
        cal.getCalendarSkin().setSkinProperty(CalendarSkin.BACKGROUND_IMAGE, background);
        BufferedImage img = paint(cal.getComponent());
        Rectangle plain = bounds(cal, gridView(cal).getHandler().getGrid().getCell(1, 2));
        // The plain cell's corner pixel shows the image's orange rather than FILL, so the cell did
        // not paint its own fill over it.
        assertTrue(near(orange, rgb(img, plain, 1, 1)));
    }

    @Test
    public void transparentProviderLetsTheParentShowThroughTheCells() {
        CalendarComponent cal = calendar(new CalendarRendererProviderTransparent());
        Color parentColor = new Color(250, 250, 0);
        // The calendar sits in a yellow panel, and the panel is painted, so its background can
        // show through the cells.
        JPanel parent = new JPanel(new BorderLayout());
        parent.setBackground(parentColor);
        parent.add(cal.getComponent());
        BufferedImage img = paint(parent);
        Rectangle plain = bounds(cal, gridView(cal).getHandler().getGrid().getCell(1, 2));
        assertTrue(near(parentColor, rgb(img, plain, 1, 1)));
        assertEquals("Transparent", cal.getCalendarRendererProvider().getName());
    }

    @Test
    public void rendererChoiceOrder() {
        CalendarRendererProvider[] providers = { new CalendarRendererProviderDefault(), new CalendarRendererProviderOval(),
                new CalendarRendererProviderRoundRect(), new CalendarRendererProviderHoveredColumn(),
                new CalendarRendererProviderHoveredIntersection() };
        CalendarComponent cal = calendar(null);
        GregorianCalendar now = new GregorianCalendar();
        for (CalendarRendererProvider p : providers) {
            // The cell info describes today's date, marked as selected.
            CalendarTableCellInfo today = new CalendarTableCellInfo();
            today.setYear(now.get(Calendar.YEAR));
            today.setMonth(now.get(Calendar.MONTH));
            today.setDayOfMonth(now.get(Calendar.DATE));
            today.setSelected(true);
            // today wins over selection
            assertTrue(p.getName(), p.getTableCellRenderer(cal, today) instanceof CalendarTableCellRendererToday);
            // hover wins over both
            today.setHovered(true);
            today.setOnHoveredColumn(true);
            today.setOnHoveredRow(true);
            assertTrue(p.getName(), !(p.getTableCellRenderer(cal, today) instanceof CalendarTableCellRendererToday));
            // a day of another month is never today or selected, and takes no hover while its
            // number is hidden
            today.setMonthType(CalendarMonthType.NEXT_MONTH);
            cal.setCalendarProperty(CalendarComponent.SHOW_EXTRA_MONTH_DAYS, Boolean.FALSE);
            assertTrue(p.getName(), p.getTableCellRenderer(cal, today) instanceof CalendarTableCellRendererExtraMonth);
            // With hover cleared and extra days shown, the extra-month renderer still wins over
            // today's date and the selected flag.
            today.setHovered(false);
            today.setOnHoveredColumn(false);
            today.setOnHoveredRow(false);
            cal.setCalendarProperty(CalendarComponent.SHOW_EXTRA_MONTH_DAYS, Boolean.TRUE);
            assertTrue(p.getName(), p.getTableCellRenderer(cal, today) instanceof CalendarTableCellRendererExtraMonth);
        }
    }
}
