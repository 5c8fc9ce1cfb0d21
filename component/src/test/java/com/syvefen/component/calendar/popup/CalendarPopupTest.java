/*
 * Drives the combo box popup, the modal date dialog and the table cell editor on real Swing
 * windows. Each window a test opens is recorded in windows and disposed after the test. Component
 * work runs on the event dispatch thread through onEdt. Waits for activation, focus or painting
 * poll with waitUntil from the test thread, because those states change only as queued window
 * events are processed.
 */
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

    /**
     * Every frame, popup and dialog opened by a test, so closeWindows can dispose them even when
     * an assertion failed partway through.
     */
    private final List<Window> windows = new ArrayList<Window>();

    @After
    public void closeWindows() throws Exception {
        for (Window w : windows) {
            dispose(w);
        }
    }

    private CalendarComboBox showComboBox(final Date d) throws Exception {
        // The one-element array carries the box out of the anonymous Runnable, which can only
        // change the contents of a final local.
        final CalendarComboBox[] box = new CalendarComboBox[1];
        final JFrame frame = new JFrame();
        // The frame is recorded before it is shown, so it is disposed even if showing fails.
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

    /**
     * Opens the combo box's popup with its button and waits until the popup is active and its
     * calendar painted; answers the popup.
     */
    private Window open(final CalendarComboBox box) throws Exception {
        // a late activation of the frame on its showing would take the focus from a popup opened
        // before it
        waitUntil("the frame is active", new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(SwingUtilities.getWindowAncestor(box.getComboBoxComponent()).isActive());
            }
        });
        // The array carries the popup window out of the Runnable run on the event dispatch thread.
        final Window[] popup = new Window[1];
        onEdt(new Runnable() {
            public void run() {
                ((CalendarComboBoxPanel) box).getCalendarTable().getButton().doClick();
                // The popup is found as the window holding the combo box's calendar, once the
                // button click has shown it.
                popup[0] = SwingUtilities.getWindowAncestor(box.getCalendarComponent().getComponent());
                windows.add(popup[0]);
            }
        });
        waitUntil("the popup is active and its calendar painted", new Callable<Boolean>() {
            public Boolean call() {
                // The bounds of day 1 stay null until the calendar has painted, so non-null bounds
                // show that a paint happened.
                Row any = cell(box.getCalendarComponent(), 1, CalendarMonthType.CURRENT_MONTH);
                return Boolean.valueOf(popup[0].isActive() && any.getBounds() != null);
            }
        });
        return popup[0];
    }

    /**
     * Clicks that day of the popup's month; called on the event dispatch thread.
     */
    private static void clickDay(CalendarComboBox box, int day) {
        // The cell is looked up among the current month's days only, so a neighbouring month's day
        // with the same number is never clicked.
        CalendarComponent cal = box.getCalendarComponent();
        click(cal, cell(cal, day, CalendarMonthType.CURRENT_MONTH));
    }

    private static JTextField text(CalendarComboBox box) {
        // The text field that shows the formatted date is found inside the combo box component.
        return find(box.getComboBoxComponent(), JTextField.class);
    }

    @Test
    public void comboBoxButtonOpensThePopupBelowTheFieldAndClosesIt() throws Exception {
        final CalendarComboBox box = showComboBox(date(2024, Calendar.MAY, 15));
        onEdt(new Runnable() {
            public void run() {
                // The date shows in the pattern yyyy.MM.dd and the field cannot be typed into.
                assertEquals("2024.05.15", text(box).getText());
                assertFalse(text(box).isEditable());
            }
        });
        final Window popup = open(box);
        onEdt(new Runnable() {
            public void run() {
                assertTrue(box.isPopupVisible());
                assertTrue(((JDialog) popup).isUndecorated());
                DatePanel field = ((CalendarComboBoxPanel) box).getCalendarTable();
                // The popup's top-left corner must sit exactly at the field's bottom-left corner
                // on screen.
                Point below = field.getLocationOnScreen();
                below.y += field.getHeight();
                assertEquals(below, popup.getLocationOnScreen());
                // A second click on the same button closes the popup.
                field.getButton().doClick();
                assertFalse(box.isPopupVisible());

                // a new pattern shows in the field at once
                box.setDateFormat("dd/MM/yyyy");
                assertEquals("15/05/2024", text(box).getText());
                // Dates set after the format change also use the new pattern: 4 July 2023 shows as
                // 04/07/2023.
                box.setDate(date(2023, Calendar.JULY, 4));
                assertEquals("04/07/2023", text(box).getText());
            }
        });
    }

    @Test
    public void dayPickedWithTheMouseClosesThePopupAndFillsTheField() throws Exception {
        final CalendarComboBox box = showComboBox(date(2024, Calendar.MAY, 15));
        // Keeps every date the listener reports. The listener is added on the event dispatch
        // thread.
        final List<Date> heard = new ArrayList<Date>();
        onEdt(new Runnable() {
            public void run() {
                box.addDateListener(new DateListener() {
                    public void dateChanged(Date d) {
                        heard.add(d);
                    }
                });
            }
        });
        open(box);
        onEdt(new Runnable() {
            public void run() {
                // With CLOSE_WHEN_DATE_SELECTED left unset, clicking day 22 selects the day and
                // closes the popup.
                clickDay(box, 22);
                assertFalse(box.isPopupVisible());
                assertEquals("2024-5-22", ymd(box.getDate()));
                assertEquals("2024.05.22", text(box).getText());
                // The listener's latest date is the picked day.
                assertEquals("2024-5-22", ymd(heard.get(heard.size() - 1)));
            }
        });
    }

    @Test
    public void dayPickedWithTheKeysClosesThePopup() throws Exception {
        final CalendarComboBox box = showComboBox(date(2024, Calendar.MAY, 15));
        open(box);
        // Focus is requested on every poll, so a request lost while the popup settles is made
        // again.
        waitUntil("the popup's grid has focus", new Callable<Boolean>() {
            public Boolean call() {
                CalendarGridView view = gridView(box.getCalendarComponent());
                view.requestFocusInWindow();
                return Boolean.valueOf(view.isFocusOwner());
            }
        });
        onEdt(new Runnable() {
            public void run() {
                // The right arrow key moves the selection one day, from 15 to 16 May, and that
                // also closes the popup.
                key(gridView(box.getCalendarComponent()), KeyEvent.VK_RIGHT);
                assertEquals("2024-5-16", ymd(box.getDate()));
                assertEquals("2024.05.16", text(box).getText());
                assertFalse(box.isPopupVisible());
            }
        });
    }

    @Test
    public void popupStaysOpenWhenToldAndClosesOnFocusLoss() throws Exception {
        final CalendarComboBox box = showComboBox(date(2024, Calendar.MAY, 15));
        onEdt(new Runnable() {
            public void run() {
                // With CLOSE_WHEN_DATE_SELECTED false, a picked day only updates the date and the
                // popup stays open.
                box.setCalendarComboBoxProperty(CalendarComboBox.CLOSE_WHEN_DATE_SELECTED, Boolean.FALSE);
            }
        });
        final Window popup = open(box);
        onEdt(new Runnable() {
            public void run() {
                clickDay(box, 9);
                assertTrue(box.isPopupVisible());
                assertEquals("2024-5-9", ymd(box.getDate()));
                // A WINDOW_DEACTIVATED event sent straight to the popup acts as focus loss and
                // must hide it.
                popup.dispatchEvent(new WindowEvent(popup, WindowEvent.WINDOW_DEACTIVATED));
                assertFalse(box.isPopupVisible());
            }
        });
    }

    private CalendarDialog showDialog(final Date d) throws Exception {
        final CalendarDialog[] dialog = new CalendarDialog[1];
        onEdt(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                windows.add(frame);
                // The dialog has its own owner frame. Both windows are recorded for disposal.
                dialog[0] = CalendarFactory.getInstance().createCalendarDialog(frame, d);
                windows.add(dialog[0].getDialog());
            }
        });
        // setVisible is queued with invokeLater rather than run through onEdt, because showing a
        // modal dialog blocks until it closes. The test thread then polls isShowing instead.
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

    /**
     * Searches the container tree depth first and returns the first JButton whose text equals the
     * given text exactly. Returns null when no button matches.
     */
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
        onEdt(new Runnable() {
            public void run() {
                ((DatePickerDialog) dialog).addDateListener(new DateListener() {
                    public void dateChanged(Date d) {
                        heard.add(d);
                    }
                });
                // The dialog is modal, carries the title and offers OK and Cancel with O and C as
                // mnemonics.
                assertTrue(dialog.getDialog().isModal());
                assertEquals("Select a date", dialog.getDialog().getTitle());
                assertEquals('O', button(dialog.getDialog(), "OK").getMnemonic());
                assertEquals('C', button(dialog.getDialog(), "Cancel").getMnemonic());
            }
        });
        // Cell bounds stay null until the dialog's calendar has painted, so the click waits for
        // that paint.
        waitUntil("the calendar is painted", new Callable<Boolean>() {
            public Boolean call() {
                return Boolean.valueOf(cell(dialog.getCalendarComponent(), 20, CalendarMonthType.CURRENT_MONTH).getBounds() != null);
            }
        });
        onEdt(new Runnable() {
            public void run() {
                CalendarComponent cal = dialog.getCalendarComponent();
                click(cal, cell(cal, 20, CalendarMonthType.CURRENT_MONTH));
                // Clicking day 20 changes only the calendar. The dialog's date stays 15 May until
                // OK is pressed.
                assertEquals("2024-5-15", ymd(dialog.getDate()));
                // OK closes the dialog and takes day 20. It notifies the listener once, with the
                // same Date object the dialog returns.
                button(dialog.getDialog(), "OK").doClick();
                assertFalse(dialog.getDialog().isShowing());
                assertEquals("2024-5-20", ymd(dialog.getDate()));
                assertEquals(1, heard.size());
                assertSame(dialog.getDate(), heard.get(0));
            }
        });
    }

    @Test
    public void dialogCancelKeepsTheFirstDateAndButtonsTakeNewNames() throws Exception {
        final CalendarDialog dialog = showDialog(date(2024, Calendar.MAY, 15));
        onEdt(new Runnable() {
            public void run() {
                // The OK and Cancel buttons are renamed, and the test then finds them by their new
                // texts.
                dialog.setButtonsNames("Ja", "Nein");
                assertNotNull(button(dialog.getDialog(), "Ja"));
                // The calendar moves to 1 June, but Cancel leaves the dialog's date at the 15 May
                // it was built with.
                dialog.getCalendarComponent().setDate(date(2024, Calendar.JUNE, 1));
                button(dialog.getDialog(), "Nein").doClick();
                assertFalse(dialog.getDialog().isShowing());
                assertEquals("2024-5-15", ymd(dialog.getDate()));
            }
        });
    }

    @Test
    public void cellEditorEditsDatesWithTheComboBoxAndTextOtherwise() throws Exception {
        // The combo box is built outside the event dispatch thread and not added to any window.
        // Its editor is installed for Object, so every column of the table uses it.
        final CalendarComboBox box = CalendarFactory.getInstance().createCalendarComboBox(date(2024, Calendar.MAY, 15));
        final JTable table = new JTable(new Object[][] { { date(2024, Calendar.JANUARY, 2), "note" }, { null, null } }, new Object[] { "when", "what" });
        table.setDefaultEditor(Object.class, new CalendarCellEditor(box));
        onEdt(new Runnable() {
            public void run() {
                // The date column is narrowed to 10 so the test can check that editing it widens
                // the column to at least the combo box's preferred width.
                table.getColumnModel().getColumn(0).setWidth(10);
                assertTrue(table.editCellAt(0, 0));
                // For a Date value, the editor component is the combo box's own component, loaded
                // with the cell's date of 2 January.
                assertSame(box.getComboBoxComponent(), table.getEditorComponent());
                assertTrue(table.getColumnModel().getColumn(0).getWidth() >= box.getComboBoxComponent().getPreferredSize().width);
                assertEquals("2024-1-2", ymd(box.getDate()));
                box.setDate(date(2024, Calendar.MARCH, 3));
                // Stopping the edit writes the box's current date, 3 March, back into the cell.
                table.getCellEditor().stopCellEditing();
                assertEquals("2024-3-3", ymd((Date) table.getValueAt(0, 0)));

                // A String cell is edited in a JTextField that starts with its text. Stopping the
                // edit stores the typed text.
                assertTrue(table.editCellAt(0, 1));
                JTextField text = (JTextField) table.getEditorComponent();
                assertEquals("note", text.getText());
                text.setText("changed");
                table.getCellEditor().stopCellEditing();
                assertEquals("changed", table.getValueAt(0, 1));

                // an empty cell is edited as empty text
                assertTrue(table.editCellAt(1, 1));
                // A null cell value gives an empty text field.
                assertEquals("", ((JTextField) table.getEditorComponent()).getText());
            }
        });
    }
}
