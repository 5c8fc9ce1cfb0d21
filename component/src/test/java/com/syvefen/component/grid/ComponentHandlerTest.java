/*
 * Exercises ComponentHandler through a small Swing component that hands its painting and preferred
 * size to the handler. That component fills the handler's header table with one cell per heading
 * and its grid with one column per record, each value becoming a row. The tests paint it into an
 * image and check pixel colours against the active theme, send synthetic mouse events aimed at row
 * centres, and drive keys on the event thread in a focused frame. They check selection through
 * NodeModel and through the layout's first and last cell. The frame field is shared and disposed
 * after each test.
 */
package com.syvefen.component.grid;

import static com.syvefen.component.calendar.CalendarTestSupport.count;
import static com.syvefen.component.calendar.CalendarTestSupport.dispose;
import static com.syvefen.component.calendar.CalendarTestSupport.key;
import static com.syvefen.component.calendar.CalendarTestSupport.near;
import static com.syvefen.component.calendar.CalendarTestSupport.onEdt;
import static com.syvefen.component.calendar.CalendarTestSupport.paint;
import static com.syvefen.component.calendar.CalendarTestSupport.showFocused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvefen.component.attributes.AttributeStore;
import com.syvefen.component.theme.ColorTheme;
import com.syvefen.component.theme.ForestTheme;
import com.syvefen.component.tree.model.NodeListener;
import com.syvefen.component.tree.model.NodeModel;
import com.syvefen.component.tree.model.selection.SelectionMode;
import com.syvefen.component.tree.node.Cell;
import com.syvefen.component.tree.node.Column;
import com.syvefen.component.tree.node.Row;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class ComponentHandlerTest {

    /**
     * A component painted by its handler, as a caller of the grid framework writes it.
     */
    static class GridComponent extends JComponent {
        /**
         * The handler is built with the component itself; events dispatched to the component
         * change the handler's selection and layout state.
         */
        final ComponentHandler handler = new ComponentHandler(this);

        GridComponent(String[] headers, String[][] records) {
            setFont(new Font("Dialog", Font.PLAIN, 12));
            // dividers between cells and under rows, as the calendar's grid view turns them on
            handler.getLayout().setEnabledAndVisible(true);
            // Headings become header cells in array order, so getCell(0) is "Name".
            for (String h : headers) {
                Cell cell = new Cell(handler);
                cell.setText(h);
                handler.getHeaderTable().addCell(cell);
            }
            // Each record is a Column and each value a Row within it, so getCell(record, field)
            // picks the column, then the row: row(1, 2) is "Wilmslow".
            for (String[] record : records) {
                Column column = new Column();
                handler.getGrid().addColumn(column);
                for (String value : record) {
                    Row row = new Row();
                    AttributeStore data = new AttributeStore();
                    data.setValue(value);
                    row.setData(data);
                    column.addRow(row);
                }
            }
        }

        public void paint(Graphics g) {
            // g.create() gives the handler its own copy of the Graphics, so colour or clip changes
            // it makes do not carry back into the caller's g.
            handler.paint(g.create(), 0, 0, getWidth(), getHeight());
        }

        public Dimension getPreferredSize() {
            return handler.getPreferredSize();
        }

        Row row(int record, int field) {
            return handler.getGrid().getCell(record, field);
        }

        void mouse(int id, Row row, int modifiers) {
            // Aims at the centre of the row's current bounds; each test paints the grid before it
            // sends any mouse event.
            Point p = new Point((int) row.getBounds().getCenterX(), (int) row.getBounds().getCenterY());
            // Only MOUSE_CLICKED carries a click count of 1; press and release carry 0. All events
            // use button 1.
            dispatchEvent(new MouseEvent(this, id, System.currentTimeMillis(), modifiers, p.x, p.y,
                    id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, MouseEvent.BUTTON1));
        }

        /**
         * Sends press, release, then click, the order AWT delivers for a real click.
         */
        void click(Row row, int modifiers) {
            mouse(MouseEvent.MOUSE_PRESSED, row, modifiers);
            mouse(MouseEvent.MOUSE_RELEASED, row, modifiers);
            mouse(MouseEvent.MOUSE_CLICKED, row, modifiers);
        }
    }

    /**
     * Three records of three fields each: name in field 0, age in field 1, city in field 2.
     */
    private static GridComponent grid() {
        return new GridComponent(new String[] { "Name", "Age", "City" },
                new String[][] { { "Ada", "36", "London" }, { "Alan", "41", "Wilmslow" }, { "Grace", "85", "Arlington" } });
    }

    /**
     * Only the keyboard test shows a frame; in the other tests the field stays null when it is
     * passed to dispose.
     */
    private JFrame frame;

    @After
    public void closeFrame() throws Exception {
        dispose(frame);
    }

    @Test
    public void showsHeaderAndRowsInTheThemeColours() {
        GridComponent grid = grid();
        Dimension size = grid.getPreferredSize();
        BufferedImage img = paint(grid);
        ColorTheme theme = grid.handler.getTheme();
        assertEquals("Default", theme.getName());
        Rectangle name = grid.handler.getHeaderTable().getCell(0).getBounds();
        Rectangle wilmslow = grid.row(1, 2).getBounds();
        // every value lies inside the preferred size, and its text is drawn in the foreground
        assertTrue(new Rectangle(size).contains(wilmslow));
        assertTrue(count(img, name, theme.getForeground()) > 0);
        assertTrue(count(img, wilmslow, theme.getForeground()) > 0);
        assertTrue(near(theme.getBackground(), img.getRGB(wilmslow.x + 1, wilmslow.y + 1)));
        // a divider right of each cell but the last
        Rectangle age = grid.row(1, 1).getBounds();
        // The pixel just past the right edge of the Age cell must be the divider colour.
        assertTrue(near(theme.getDividerColor(), img.getRGB(age.x + age.width, age.y + 1)));

        // After a theme swap, a repaint must use the new theme's background and foreground at the
        // same spot.
        grid.handler.setTheme(new ForestTheme(grid.handler));
        img = paint(grid);
        assertTrue(near(grid.handler.getTheme().getBackground(), img.getRGB(wilmslow.x + 1, wilmslow.y + 1)));
        assertTrue(count(img, wilmslow, grid.handler.getTheme().getForeground()) > 0);
    }

    @Test
    public void mouseSelectsRowsByTheClickRules() {
        final GridComponent grid = grid();
        paint(grid);
        NodeModel model = grid.handler.getNodeModel();
        final List<Row> heard = new ArrayList<Row>();
        model.addListener(new NodeListener() {
            public void onSelected(Row node) {
                heard.add(node);
            }

            public void onDeselected(Row node) {
            }
        });
        Row ada = grid.row(0, 0);
        Row alan = grid.row(1, 0);
        // A press alone selects the row, makes it the layout's last cell, and paints it in the
        // selected background.
        grid.mouse(MouseEvent.MOUSE_PRESSED, ada, 0);
        assertTrue(model.isSelected(ada));
        assertSame(ada, grid.handler.getLayout().getLastCell());
        Rectangle r = ada.getBounds();
        assertTrue(near(grid.handler.getTheme().getSelectedBackground(), paint(grid).getRGB(r.x + 1, r.y + 1)));
        grid.mouse(MouseEvent.MOUSE_RELEASED, ada, 0);
        grid.mouse(MouseEvent.MOUSE_CLICKED, ada, 0);
        assertSame(ada, grid.handler.getLayout().getFirstCell());
        // selected, no longer the last cell: the theme's selected colours
        assertTrue(near(grid.handler.getTheme().getSelectedForeground(), paint(grid).getRGB(r.x + 1, r.y + 1)));

        // A shift-click on alan selects it and deselects ada, while ada stays the layout's first
        // cell.
        grid.click(alan, InputEvent.SHIFT_DOWN_MASK);
        assertTrue(model.isSelected(alan));
        assertFalse(model.isSelected(ada));
        assertSame(ada, grid.handler.getLayout().getFirstCell());
        // A ctrl-click on a row that is already selected deselects it.
        grid.click(alan, InputEvent.CTRL_DOWN_MASK);
        assertFalse(model.isSelected(alan));
        grid.click(ada, 0);
        assertTrue(model.isSelected(ada));
        // The listener saw alan selected at some point, and ada was the last row it heard
        // selected.
        assertTrue(heard.contains(alan) && heard.get(heard.size() - 1) == ada);
    }

    @Test
    public void headerIsHitBeforeTheRows() {
        GridComponent grid = grid();
        paint(grid);
        Rectangle header = grid.handler.getHeaderTable().getCell(0).getBounds();
        // This point is inside the grid's own hit area too, yet the press must land on the header
        // cell and select no row.
        Point p = new Point(header.x + 2, header.y + 2);
        assertTrue(grid.handler.getGrid().hitTest(p) != null);
        grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, 0, p.x, p.y, 0, false, MouseEvent.BUTTON1));
        assertSame(grid.handler.getHeaderTable().getCell(0), grid.handler.getLayout().getLastCell());
        assertFalse(grid.handler.getNodeModel().isSelected(grid.row(0, 0)));
    }

    @Test
    public void keysMoveTheCursorAndStopAtTheEdges() throws Exception {
        final GridComponent grid = grid();
        // The grid must be focusable and focused in a frame before key events reach its handler.
        grid.setFocusable(true);
        frame = showFocused(grid, grid);
        // Key handling and its assertions run together on the event thread.
        onEdt(new Runnable() {
            public void run() {
                NodeModel model = grid.handler.getNodeModel();
                // With nothing selected, the first Down selects (0, 0); Left and Up at that edge
                // leave it in place.
                key(grid, KeyEvent.VK_DOWN);
                assertSame(grid.row(0, 0), grid.handler.getLayout().getFirstCell());
                assertTrue(model.isSelected(grid.row(0, 0)));
                key(grid, KeyEvent.VK_LEFT);
                key(grid, KeyEvent.VK_UP);
                assertSame(grid.row(0, 0), grid.handler.getLayout().getFirstCell());
                // From (0, 0), one Down and one Right reach (1, 1), and the selection moves with
                // the cursor.
                key(grid, KeyEvent.VK_DOWN);
                key(grid, KeyEvent.VK_RIGHT);
                assertSame(grid.row(1, 1), grid.handler.getLayout().getFirstCell());
                assertTrue(model.isSelected(grid.row(1, 1)));
                assertFalse(model.isSelected(grid.row(0, 0)));
                // After End, further Right and Down stop at the far edge, (2, 2); Home returns to
                // (0, 0).
                key(grid, KeyEvent.VK_END);
                key(grid, KeyEvent.VK_RIGHT);
                key(grid, KeyEvent.VK_DOWN);
                assertSame(grid.row(2, 2), grid.handler.getLayout().getFirstCell());
                key(grid, KeyEvent.VK_HOME);
                assertSame(grid.row(0, 0), grid.handler.getLayout().getFirstCell());
            }
        });
    }

    @Test
    public void selectionModes() {
        GridComponent grid = grid();
        paint(grid);
        NodeModel model = grid.handler.getNodeModel();
        Row ada = grid.row(0, 0);
        Row alan = grid.row(1, 0);
        // single: a toggled row replaces the one selected, and toggling it again empties the
        // selection
        model.extendSelection(ada);
        model.toggleSelection(alan);
        assertTrue(model.isSelected(alan));
        assertFalse(model.isSelected(ada));
        model.toggleSelection(alan);
        assertFalse(model.isSelected(alan));

        // a change of mode flushes the selection
        model.extendSelection(ada);
        // In both IGNORING and DISABLED modes, plain, ctrl and shift clicks all leave these rows
        // unselected.
        for (SelectionMode mode : new SelectionMode[] { SelectionMode.IGNORING, SelectionMode.DISABLED }) {
            model.setSelectionMode(mode);
            grid.click(ada, 0);
            grid.click(alan, InputEvent.CTRL_DOWN_MASK);
            grid.click(grid.row(2, 1), InputEvent.SHIFT_DOWN_MASK);
            assertFalse(model.isSelected(ada));
            assertFalse(model.isSelected(grid.row(2, 1)));
        }
    }
}
