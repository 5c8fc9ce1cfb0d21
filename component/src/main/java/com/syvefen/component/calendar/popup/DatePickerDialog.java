/*
 * Modal dialog that wraps a calendar component with OK and Cancel buttons. The constructor creates
 * the dialog, copies the component's date into this object, then builds the layout with captions
 * from the resource bundle. While the dialog is open, the user changes the date inside the
 * calendar component; OK copies that date back, notifies every registered DateListener and
 * disposes the dialog, while Cancel only disposes it. setDate works the other way, pushing a new
 * initial date into the component and notifying listeners when it differs from the stored one.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarDialog;
import com.syvefen.component.calendar.DateListener;
import com.syvefen.util.i18n.ResourceBundleUtils;
import com.syvefen.util.swing.ButtonPanel;
import com.syvefen.util.swing.DialogFactory;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/** Dialog that contains a calendar component and allows the user to click on two buttons (OK | Cancel) to
 indicate if the date is to be selected or not
 */
public class DatePickerDialog implements CalendarDialog
{
    /**
     * The resource bundle base name for every caption below.
     */
    private static final String bundleName = DatePickerDialog.class.getName();

    /**
     * Last date accepted through setDate or the OK button; the calendar component may hold a
     * different date while the dialog is open.
     */
    private Date date = null;
    private Vector dateListeners = new Vector();
    private CalendarComponent calendarComponent;

    private JButton okButton = new JButton();
    private JButton cancelButton = new JButton();
    private JDialog dialog;
    private JPanel panel;

    public DatePickerDialog( Window parent, CalendarComponent calendarComponent )
    {
        super();
        this.calendarComponent = calendarComponent;
        dialog = DialogFactory.createDialog( parent );
        // Being modal, setVisible(true) blocks the caller until the dialog is hidden or disposed.
        dialog.setModal( true );
        // The listener list is still empty at this point, so this first notification reaches no
        // one.
        setDate( calendarComponent.getDate() );
        try
        {
            buildUI();
        }
        catch ( Exception e )
        {
        }
    }

    /** Returns the date selected <br> In case the OK button was pressed the returned date may be
     * different from the date set using setDate(java.util.Date)
     *
     * @return the date selected (the date for the selected day)
     */
    public Date getDate()
    {
        return date;
    }

    public Dialog getDialog()
    {
        return dialog;
    }

    private void buildUI() throws Exception
    {
        panel = new JPanel();
        dialog.setTitle( ResourceBundleUtils.getString( bundleName, "title" ) );

        okButton.setText( ResourceBundleUtils.getString( bundleName, "okJButton_Name" ) );
        // The mnemonic is the first character of the bundle entry, so that entry must not be
        // empty.
        okButton.setMnemonic( ResourceBundleUtils.getString( bundleName, "okJButton_Mnemonic" ).charAt( 0 ) );
        okButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                onOkClicked( e );
            }
        } );
        dialog.getContentPane().add( panel );
        panel.setLayout( new GridBagLayout() );

        cancelButton.setText( ResourceBundleUtils.getString( bundleName, "cancelJButton_Name" ) );
        cancelButton.setMnemonic( ResourceBundleUtils.getString( bundleName, "cancelJButton_Mnemonic" ).charAt( 0 ) );
        cancelButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                onCancelClicked( e );
            }
        } );
        ButtonPanel buttonBar = new ButtonPanel( new JButton[]
                {
                    okButton, cancelButton
                } );
        panel.add( calendarComponent.getComponent(),
                new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                new Insets( 5, 5, 5, 5 ), 0, 0 ) );
        panel.add( buttonBar,
                new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                new Insets( 5, 5, 5, 5 ), 0, 0 ) );

        // Packing after both rows are added sizes the dialog to its contents before it is centred.
        dialog.pack();
        DialogFactory.centerDialog( dialog );
    }

    void onOkClicked( ActionEvent e )
    {
        // Reads straight from the component rather than going through setDate, so listeners are
        // notified even when the date is unchanged.
        date = calendarComponent.getDate();
        fireDateChanged( date );
        dialog.dispose();
    }

    void onCancelClicked( ActionEvent e )
    {
        // Leaves the stored date untouched, so getDate still returns the value held before the
        // dialog was shown.
        dialog.dispose();
    }

    public void setVisible( boolean visible )
    {
        dialog.setVisible( visible );
    }

    public void show()
    {
        setVisible( true );
    }

    public void addDateListener( DateListener l )
    {
        dateListeners.add( l );
    }

    public void removeDateListener( DateListener l )
    {
        dateListeners.remove( l );
    }

    private void fireDateChanged( Date newDate )
    {
        for ( int i = 0; i < dateListeners.size(); i++ )
        {
            ( ( DateListener ) dateListeners.elementAt( i ) ).dateChanged( newDate );
        }
    }

    /** Sets the date on this dialog (the initial date to be selected)
     */
    public void setDate( Date newDate )
    {
        // Skips the update when compareTo finds the new date equal to the stored one; for example,
        // setting the same instant twice fires only once. When no date is stored yet, the new one
        // is always taken.
        if ( ( date == null ) || ( date.compareTo( newDate ) != 0 ) )
        {
            date = newDate;
            calendarComponent.setDate( newDate );
            fireDateChanged( newDate );
        }
    }

    public CalendarComponent getCalendarComponent()
    {
        return calendarComponent;
    }

    public DateListener[] getDateListeners()
    {
        // Returns a new array, so callers can add or remove listeners without affecting the copy.
        return ( DateListener[] ) dateListeners.toArray( new DateListener[dateListeners.size()] );
    }

    /** Allows the setting of the buttons captions to customize this dialog to a given language
     */
    public void setButtonsNames( String okString, String cancelString )
    {
        // Overrides the captions loaded from the bundle; the mnemonics stay as loaded.
        okButton.setText( okString );
        cancelButton.setText( cancelString );
    }
}
