package com.syvefen.component.calendar.popup;

import static com.syvefen.component.calendar.CalendarTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvefen.component.calendar.CalendarComboBox;
import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarDialog;
import com.syvefen.component.calendar.CalendarFactory;
import com.syvefen.component.calendar.DateListener;
import com.syvefen.component.calendar.core.view.CalendarGridView;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.tree.node.Row;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class CalendarPopupTest {

    private final List<Window> windows = new ArrayList<Window>();

    @After
    public void closeWindows() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                for (Window w : windows) {
                    w.dispose();
                }
            }
        });
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    private static void waitUntil(String what, final Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            final boolean[] met = new boolean[1];
            onEdt(new Runnable() {
                public void run() {
                    try {
                        met[0] = condition.call().booleanValue();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            if (met[0]) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting until " + what);
    }

    private CalendarComboBox showComboBox(final Date d) throws Exception {
        final CalendarComboBox[] box = new CalendarComboBox[1];
        final JFrame frame = new JFrame();
        windows.add(frame);
        onEdt(new Runnable() {
            public void run() {
                box[0] = CalendarFactory.getInstance().createCalendarComboBox(d);
                frame.getContentPane().add(box[0].getComboBoxComponent());
                frame.pack();
                frame.setLocation(100, 100);
                frame.setVisible(true);
            }
        });
        return box[0];
    }

    private static void press(final JButton button) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    private void open(final CalendarComboBox box) throws Exception {
        // a late activation of the frame on its showing would take the focus from a popup opened
        // before it
        final Window frame = SwingUtilities.getWindowAncestor(box.getComboBoxComponent());
        waitUntil("the frame is active", new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(frame.isActive());
            }
        });
        press(((CalendarComboBoxPanel) box).getCalendarTable().getButton());
        final Window popup = SwingUtilities.getWindowAncestor(box.getCalendarComponent().getComponent());
        windows.add(popup);
        final Row any = cell(box.getCalendarComponent(), 1, CalendarMonthType.CURRENT_MONTH);
        waitUntil("the popup is active and its calendar painted", new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(popup.isActive() && any.getBounds() != null);
            }
        });
    }

    private static void clickDay(final CalendarComboBox box, final int day) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                CalendarComponent cal = box.getCalendarComponent();
                click(cal, cell(cal, day, CalendarMonthType.CURRENT_MONTH));
            }
        });
    }

    @Test
    public void comboBoxButtonOpensThePopupBelowTheFieldAndClosesIt() throws Exception {
        final CalendarComboBox box = showComboBox(date(2024, Calendar.MAY, 15));
        DatePanel field = ((CalendarComboBoxPanel) box).getCalendarTable();
        JTextField text = find(box.getComboBoxComponent(), JTextField.class);
        assertEquals("2024.05.15", text.getText());
        assertFalse(text.isEditable());

        open(box);
        assertTrue(box.isPopupVisible());
        Window popup = SwingUtilities.getWindowAncestor(box.getCalendarComponent().getComponent());
        assertTrue(((JDialog) popup).isUndecorated());
        Point below = field.getLocationOnScreen();
        below.y += field.getHeight();
        assertEquals(below, popup.getLocationOnScreen());
        press(field.getButton());
        assertFalse(box.isPopupVisible());

        box.setDateFormat("dd/MM/yyyy");
        box.setDate(date(2023, Calendar.JULY, 4));
        assertEquals("04/07/2023", text.getText());
    }

    @Test
    public void dayPickedWithTheMouseClosesThePopupAndFillsTheField() throws Exception {
        final CalendarComboBox box = showComboBox(date(2024, Calendar.MAY, 15));
        final List<Date> heard = new ArrayList<Date>();
        box.addDateListener(new DateListener() {
            public void dateChanged(Date d) {
                heard.add(d);
            }
        });
        open(box);
        clickDay(box, 22);
        assertFalse(box.isPopupVisible());
        assertEquals("2024-5-22", ymd(box.getDate()));
        assertEquals("2024.05.22", find(box.getComboBoxComponent(), JTextField.class).getText());
        assertEquals("2024-5-22", ymd(heard.get(heard.size() - 1)));
    }

    @Test
    public void dayPickedWithTheKeysClosesThePopup() throws Exception {
        final CalendarComboBox box = showComboBox(date(2024, Calendar.MAY, 15));
        open(box);
        final CalendarGridView view = gridView(box.getCalendarComponent());
        waitUntil("the popup's grid has focus", new Callable<Boolean>() {
            public Boolean call() {
                view.requestFocusInWindow();
                return Boolean.valueOf(view.isFocusOwner());
            }
        });
        key(view, KeyEvent.VK_RIGHT);
        assertEquals("2024-5-16", ymd(box.getDate()));
        assertEquals("2024.05.16", find(box.getComboBoxComponent(), JTextField.class).getText());
        assertFalse(box.isPopupVisible());
    }

    @Test
    public void popupStaysOpenWhenToldAndClosesOnFocusLoss() throws Exception {
        final CalendarComboBox box = showComboBox(date(2024, Calendar.MAY, 15));
        box.setCalendarComboBoxProperty(CalendarComboBox.CLOSE_WHEN_DATE_SELECTED, Boolean.FALSE);
        open(box);
        clickDay(box, 9);
        assertTrue(box.isPopupVisible());
        assertEquals("2024-5-9", ymd(box.getDate()));

        final Window popup = SwingUtilities.getWindowAncestor(box.getCalendarComponent().getComponent());
        onEdt(new Runnable() {
            public void run() {
                popup.dispatchEvent(new WindowEvent(popup, WindowEvent.WINDOW_DEACTIVATED));
            }
        });
        assertFalse(box.isPopupVisible());
    }

    private CalendarDialog showDialog(final Date d) throws Exception {
        final CalendarDialog[] dialog = new CalendarDialog[1];
        onEdt(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                windows.add(frame);
                dialog[0] = CalendarFactory.getInstance().createCalendarDialog(frame, d);
                windows.add(dialog[0].getDialog());
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dialog[0].setVisible(true);
            }
        });
        waitUntil("the dialog shows", new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(dialog[0].getDialog().isShowing());
            }
        });
        return dialog[0];
    }

    private static JButton button(Component in, String text) {
        if (in instanceof JButton && text.equals(((JButton) in).getText())) {
            return (JButton) in;
        }
        if (in instanceof Container) {
            for (Component c : ((Container) in).getComponents()) {
                JButton b = button(c, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void dialogOkTakesThePickedDay() throws Exception {
        final CalendarDialog dialog = showDialog(date(2024, Calendar.MAY, 15));
        final List<Date> heard = new ArrayList<Date>();
        ((DatePickerDialog) dialog).addDateListener(new DateListener() {
            public void dateChanged(Date d) {
                heard.add(d);
            }
        });
        assertTrue(dialog.getDialog().isModal());
        assertEquals("Select a date", dialog.getDialog().getTitle());
        JButton ok = button(dialog.getDialog(), "OK");
        JButton cancel = button(dialog.getDialog(), "Cancel");
        assertNotNull(ok);
        assertEquals('O', ok.getMnemonic());
        assertEquals('C', cancel.getMnemonic());

        final CalendarComponent cal = dialog.getCalendarComponent();
        final Row day = cell(cal, 20, CalendarMonthType.CURRENT_MONTH);
        waitUntil("the calendar is painted", new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(day.getBounds() != null);
            }
        });
        onEdt(new Runnable() {
            public void run() {
                click(cal, day);
            }
        });
        assertEquals("2024-5-15", ymd(dialog.getDate()));
        press(ok);
        assertFalse(dialog.getDialog().isShowing());
        assertEquals("2024-5-20", ymd(dialog.getDate()));
        assertEquals(1, heard.size());
        assertSame(dialog.getDate(), heard.get(0));
    }

    @Test
    public void dialogCancelKeepsTheFirstDateAndButtonsTakeNewNames() throws Exception {
        final CalendarDialog dialog = showDialog(date(2024, Calendar.MAY, 15));
        dialog.setButtonsNames("Ja", "Nein");
        assertNotNull(button(dialog.getDialog(), "Ja"));
        dialog.getCalendarComponent().setDate(date(2024, Calendar.JUNE, 1));
        press(button(dialog.getDialog(), "Nein"));
        assertFalse(dialog.getDialog().isShowing());
        assertEquals("2024-5-15", ymd(dialog.getDate()));
    }

    @Test
    public void cellEditorEditsDatesWithTheComboBoxAndTextOtherwise() throws Exception {
        final CalendarComboBox box = CalendarFactory.getInstance().createCalendarComboBox(date(2024, Calendar.MAY, 15));
        final JTable table = new JTable(new Object[][] { { date(2024, Calendar.JANUARY, 2), "note" } }, new Object[] { "when", "what" });
        table.setDefaultEditor(Object.class, new CalendarCellEditor(box));
        onEdt(new Runnable() {
            public void run() {
                table.getColumnModel().getColumn(0).setWidth(10);
                assertTrue(table.editCellAt(0, 0));
                assertSame(box.getComboBoxComponent(), table.getEditorComponent());
                assertTrue(table.getColumnModel().getColumn(0).getWidth() >= box.getComboBoxComponent().getPreferredSize().width);
                assertEquals("2024-1-2", ymd(box.getDate()));
                box.setDate(date(2024, Calendar.MARCH, 3));
                table.getCellEditor().stopCellEditing();
                assertEquals("2024-3-3", ymd((Date) table.getValueAt(0, 0)));

                assertTrue(table.editCellAt(0, 1));
                JTextField text = (JTextField) table.getEditorComponent();
                assertEquals("note", text.getText());
                text.setText("changed");
                table.getCellEditor().stopCellEditing();
                assertEquals("changed", table.getValueAt(0, 1));
            }
        });
    }
}
