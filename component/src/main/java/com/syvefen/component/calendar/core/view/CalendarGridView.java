/*
 * Paints a month grid by handing layout, input and cell painting to a DemoCalendarPanel handler,
 * with an optional week-number strip drawn on its left when SHOW_WEEK is set. The constructor
 * registers a listener for mouse-input calendar events that records the hover point, and
 * paintWeekColumn uses that point to flag hovered week cells. Each paint first runs the provider's
 * background renderer or turns its own background and cell fill back on. It then draws the week
 * strip and gives the handler the remaining rectangle. Month, year, locale and first-day calls
 * delegate to a MonthModel built on the shared DateModel.
 */
package com.syvefen.component.calendar.core.view;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarComponentListener;
import com.syvefen.component.calendar.popup.DateModel;
import com.syvefen.component.calendar.data.CalendarBackgroundInfo;
import com.syvefen.component.calendar.data.CalendarWeekCellInfo;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.input.CalendarEventMouseInput;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.skin.cell.MonthModel;
import com.syvefen.component.calendar.skin.cell.WeekHeaderRow;
import com.syvefen.component.calendar.input.forwarding.CalendarInputForwarder;
import com.syvefen.component.calendar.input.events.CalendarInputHandler;
import com.syvefen.component.calendar.renderer.RowRenderer;
import com.syvefen.component.calendar.util.GUIUtilities;
import com.syvefen.component.grid.ComponentHandler;
import com.syvefen.component.tree.event.MouseInput;
import com.syvefen.component.tree.node.Column;
import com.syvefen.component.tree.node.Grid;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * <p>Month grid view of a calendar component, with an optional week-number column on its left side.</p>
 */
public class CalendarGridView extends JComponent {

    /**
     * Created in initComponents. It owns the grid, layout and header table, does the cell
     * painting, and is the lock taken in paint.
     */
    private DemoCalendarPanel handler = null;
    private CalendarComponent calendar = null;
    private MonthModel monthModel = null;
    private WeekHeaderRow headerRow = null;
    /**
     * Recomputed on every paint: it is false while a background renderer is present, and then the
     * separator lines in the week strip are skipped.
     */
    private boolean paintBackground = true;
    /**
     * Last mouse point in this view's coordinates, with both values reset to -1 when the mouse is
     * over no cell.
     */
    int hoverX = -1;
    int hoverY = -1;
    private DateModel dateModel = null;

    public CalendarGridView(CalendarComponent aCalendar, DateModel dateModel) {
        this.dateModel = dateModel;
        this.calendar = aCalendar;
        setOpaque(false);
        // The listener asks only for CalendarEventMouseInput events, so the instanceof check below
        // is a guard rather than a filter among many types.
        aCalendar.addCalendarComponentListener(new CalendarComponentListener() {
            public void processCalendarEvent(CalendarEvent event) {
                if (event instanceof CalendarEventMouseInput) {
                    MouseInput mouseInput = ((CalendarEventMouseInput) event).getMouseInput();
                    if (mouseInput.getKind() == MouseInput.CellKind.NO_CELL) {
                        hoverX = hoverY = -1;
                    } else {
                        // The stored point is the event point plus the input's offset.
                        // paintWeekColumn compares it against cells spanning x 0 to the strip
                        // width and each row's y range.
                        hoverX = mouseInput.getMouseEvent().getX() + mouseInput.getOffset().x;
                        hoverY = mouseInput.getMouseEvent().getY() + mouseInput.getOffset().y;
                    }
                }
            }

            public Class[] getEventsListened() {
                return new Class[]{CalendarEventMouseInput.class};
            }
        });
        // Must run after calendar and dateModel are assigned, because it passes them to
        // RowRenderer and MonthModel.
        initComponents();
        setRequestFocusEnabled(true);
    }

    private void initComponents() {
        handler = new DemoCalendarPanel(this);
        handler.getLayout().setEnabledAndVisible(true);

        handler.getLayout().setCellSpacing(1);
        handler.getLayout().setLineWidth(1);
        handler.setRootRenderer(new RowRenderer(calendar));

        // The forwarder is attached to the handler's node model, and the same handler also
        // receives a CalendarInputHandler as its event handler.
        handler.getNodeModel().addListener(new CalendarInputForwarder(handler));
        handler.setEventHandler(new CalendarInputHandler(handler));
        headerRow = new WeekHeaderRow(handler);
        handler.setHeaderTable(headerRow);
        monthModel = new MonthModel(handler, dateModel);
    }

    public Dimension getPreferredSize() {
        return new Dimension(getCalendarWidth(), getCalendarHeight());
    }

    /**
     * Returns the handler width plus the week strip width when SHOW_WEEK is on; for example, 210 +
     * 24 = 234. SHOW_WEEK must already be set, since a null Boolean fails on unboxing.
     */
    public int getCalendarWidth() {
        int renderWidth = handler.getWidth();
        if (calendar.getBooleanCalendarProperty(CalendarComponent.SHOW_WEEK)) {
            renderWidth += getWeekColumnWidth();
        }
        return renderWidth;
    }

    public int getCalendarHeight() {
        return handler.getHeight();
    }

    /**
     * The width is the measured text width of "AA  " in WEEK_CELL_FONT, so the strip grows or
     * shrinks with that font.
     */
    private int getWeekColumnWidth() {
        return GUIUtilities.calculateTextDimension(this, calendar.getCalendarSkin().getFontSkinProperty(CalendarSkin.WEEK_CELL_FONT), "AA  ").width;
    }

    /**
     * Using the preferred size as the minimum stops layouts from shrinking the grid below what it
     * paints.
     */
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    /**
     * Each Column of the handler's grid is treated as one week row. Its getWidth gives the row
     * height, and y advances by separator lines plus that height.
     */
    private void paintWeekColumn(Graphics g) {
        Grid grid = handler.getGrid();
        int cellWidth = getWeekColumnWidth();
        // The first row starts below the header: header table width plus the layout's rule count.
        // For example, 20 + 1 puts row 0 at y 21.
        int cellStartY = handler.getHeaderTable().getWidth() + handler.getLayout().getRuleCount();

        CalendarSkin skin = calendar.getCalendarSkin();

        // A background renderer, when present, has already painted this area, so the header strip
        // is filled only when there is none.
        if (!calendar.getCalendarRendererProvider().hasBackgroundRenderer(calendar)) {
            g.setColor(skin.getColorSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR));
            g.fillRect(0, 0, cellWidth, cellStartY);
        }

        int y = cellStartY;
        int rows = grid.getColumnCount();
        boolean firstRow = true;
        for (int c = 0; c < rows; c++) {
            Column info = grid.getColumn(c);
            int cellHeight = info.getWidth();

            // Separators go between rows, so the first row gets none.
            if (firstRow) {
                firstRow = false;
            } else {
                // separator lines above every row but the first
                g.setColor(skin.getColorSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR));
                // Draws one horizontal line per unit of line width. y advances even when drawing
                // is off, so rows stay aligned. With line width 1, as set in initComponents, y
                // grows by 1.
                int h = info.getOwner().getLayout().getLineWidth();

                while (h-- > 0) {
                    if (paintBackground) {
                        g.drawLine(0, y, cellWidth, y);
                    }
                    y++;
                }
            }

            CalendarWeekCellInfo renderInfo = new CalendarWeekCellInfo();
            renderInfo.setWidth(cellWidth);
            renderInfo.setHeight(cellHeight);
            renderInfo.setRow(c);
            // Month, week and year values come from monthModel and are the same for every row;
            // only row index, size, hover and value differ.
            renderInfo.setMonth(monthModel.getMonth());
            renderInfo.setWeekOfMonth(monthModel.getWeekOfMonth());
            renderInfo.setWeekOfYear(monthModel.getWeekOfYear());
            renderInfo.setYear(monthModel.getYear());
            // Uses half-open bounds. For example, at y 41 with height 20, a hoverY of 50 counts as
            // hovered and a hoverY of 61 does not.
            renderInfo.setHovered(0 <= hoverX && hoverX < cellWidth && y <= hoverY && hoverY < y + cellHeight);
            // The row is marked as hovered when its index equals the layout's last cell row, or
            // when the cell itself is hovered.
            renderInfo.setOnHoveredRow(c == handler.getLayout().getLastCellRow() || renderInfo.isHovered());
            renderInfo.setValue(info.getText());

            // The renderer paints at origin 0,0 for its row, and the translation is undone so
            // handler.paint later gets the untranslated Graphics.
            g.translate(0, y);
            calendar.getCalendarRendererProvider().getWeekCellRenderer(calendar, renderInfo).paint(g, calendar, renderInfo);
            g.translate(0, -y);
            y += cellHeight;
        }
    }


    public void paint(Graphics graphics) {
        super.paint(graphics);
        // Painting is done under the handler's lock, so it does not interleave with other code
        // that synchronizes on the handler.
        synchronized (handler) {
            Dimension dimension = getSize();
            int verticalWidth = 0;
            int x = 0;
            int y = 0;
            int width = dimension.width;
            int height = dimension.height;

            if (calendar.getCalendarRendererProvider().hasBackgroundRenderer(calendar)) {
                // Both flags are set before paintWeekColumn reads paintBackground. Because they
                // are reset on every paint, an outside call to setPaintBackground lasts only until
                // the next paint.
                setPaintBackground(false);
                setCellFillEnabled(false);

                CalendarBackgroundInfo renderInfo = new CalendarBackgroundInfo();
                renderInfo.setHeight(height);
                renderInfo.setWidth(width);
                renderInfo.setMonth(monthModel.getMonth());
                renderInfo.setYear(monthModel.getYear());

                calendar.getCalendarRendererProvider().getBackgroundRenderer(calendar, renderInfo).paint(graphics, calendar, renderInfo);
            } else {
                setPaintBackground(true);
                setCellFillEnabled(true);
            }

            // The week strip takes the left edge, so the handler is shifted right. For example, a
            // 234-wide view with a 24-wide strip paints the grid at x 24 with width 210.
            if (calendar.getBooleanCalendarProperty(CalendarComponent.SHOW_WEEK)) {
                paintWeekColumn(graphics);

                verticalWidth = getWeekColumnWidth();
                width -= verticalWidth;
                x = verticalWidth;
            }
            handler.paint(graphics, x, y, width, height);
        }
    }

    // Delegate Methods
    public String[] getMonthNames() {
        return monthModel.getMonthNames();
    }

    public int getWeekDay() {
        return monthModel.getWeekDay();
    }

    /**
     * This only updates the model; callers such as CalendarPanel invalidate afterwards to relayout
     * and repaint.
     */
    public void setFirstDayOfWeek(int day) {
        monthModel.setFirstDayOfWeek(day);
    }

    public String[] getRotatedWeekdayNames(int weekDay) {
        return monthModel.getRotatedWeekdayNames(weekDay);
    }

    // Delegate Methods ends

    public ComponentHandler getHandler() {
        return handler;
    }

    public int getMonth() {
        return monthModel.getMonth();
    }

    public void setMonth(int month) {
        monthModel.setMonth(month);
    }

    public int getYear() {
        return monthModel.getYear();
    }

    public void setYear(int year) {
        monthModel.setYear(year);
    }

    public CalendarComponent getCalendar() {
        return calendar;
    }

    public void setCalendar(CalendarComponent calendar) {
        this.calendar = calendar;
    }

    /**
     * Marks the handler layout dirty so it is recomputed, invalidates the enclosing calendar
     * component as well, then schedules a repaint.
     */
    public void invalidate() {
        getHandler().getLayout().setDirty(true);
        super.invalidate();
        calendar.getComponent().invalidate();

        repaint();
    }

    public void setLocale(Locale locale) {
        monthModel.setLocale(locale);
    }

    public Locale getLocale() {
        return monthModel.getLocale();
    }

    public void setShowingGridLines(boolean showingGridLines) {
        handler.getLayout().setEnabledAndVisible(showingGridLines);
    }

    public boolean isPaintBackground() {
        return paintBackground;
    }

    public void setPaintBackground(boolean paintBackground) {
        this.paintBackground = paintBackground;
    }

    public boolean isShowingGridLines() {
        return handler.getLayout().isLayoutReady();
    }

    public void setCellFillEnabled(boolean b) {
        handler.getLayout().setCellFillEnabled(b);
    }

}
