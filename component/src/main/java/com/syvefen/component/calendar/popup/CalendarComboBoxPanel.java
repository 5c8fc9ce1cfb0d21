/*
 * Swing panel that acts as a calendar combo box: a DatePanel shows the current date as text, and a
 * CalendarPopup is created lazily the first time the popup is shown. The date itself lives in the
 * shared DateModel; this panel registers on it as a DateListener and refreshes the text whenever
 * it changes. Two listeners on the calendar component close the popup after a date is picked by
 * key or mouse (when CLOSE_WHEN_DATE_SELECTED is true) and copy locale changes onto this panel.
 * Per-instance properties are kept in a table keyed by CalendarProperty and type-checked on write.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.CalendarComboBox;
import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarComponentListener;
import com.syvefen.component.calendar.DateListener;
import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.CalendarEventDateSelectedByKey;
import com.syvefen.component.calendar.events.CalendarEventDateSelectedByMouse;
import com.syvefen.component.calendar.events.CalendarEventLocaleChanged;
import com.syvefen.util.swing.DialogFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class CalendarComboBoxPanel extends JPanel implements CalendarComboBox, DateListener
{
    private Vector listeners = new Vector();
    private CalendarComponent calendarComponent = null;
    /**
     * Keyed by CalendarProperty, whose equals and hashCode compare name and type, so two instances
     * with the same name and type address the same entry.
     */
    private Hashtable properties = new Hashtable();
    /**
     * SimpleDateFormat pattern used by getFormattedDate; changing it through setDateFormat
     * refreshes the displayed text.
     */
    private String dateFormat = "yyyy.MM.dd";
    private DateModel dateModel = null;
    /**
     * Created on the first setPopupVisible call that finds an enclosing window; null until then.
     */
    private CalendarPopup popupDialog = null;
    private DatePanel calendarTable = null;

    public CalendarComboBoxPanel( CalendarComponent calendarComponent, DateModel dateModel )
    {
        super();
        this.dateModel = dateModel;
        this.calendarComponent = calendarComponent;
        calendarTable = new DatePanel( this );
        // The default is true, so the popup closes as soon as a date is selected by key or mouse.
        setCalendarComboBoxProperty( CalendarComboBox.CLOSE_WHEN_DATE_SELECTED, new Boolean( true ) );

        dateModel.addDateListener( this );
        calendarComponent.addCalendarComponentListener( new CalendarComponentListener()
        {
            public void processCalendarEvent( CalendarEvent event )
            {
                if ( getBooleanCalendarComboBoxProperty( CalendarComboBox.CLOSE_WHEN_DATE_SELECTED ) )
                {
                    popupDialog.setPopupVisible( false );
                }
            }

            public Class[] getEventsListened()
            {
                return new Class[]
                        {
                            CalendarEventDateSelectedByKey.class,
                            CalendarEventDateSelectedByMouse.class,
                        };
            }
        } );
        initLayout();
    }

    private void initLayout()
    {
        setLayout( new GridBagLayout() );
        add( calendarTable, new GridBagConstraints( 0, 0, 1, 1, 0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        calendarTable.refreshText();

        CalendarComponentListener calendarComponentListener = new CalendarComponentListener()
        {
            public void processCalendarEvent( CalendarEvent event )
            {
                // Reads the LOCALE property from the component that raised the event and passes it
                // through setLocale, which also refreshes the displayed date text.
                CalendarComboBoxPanel.this.setLocale( event.getCalendarComponent().getLocaleCalendarProperty( CalendarComponent.LOCALE ) );
            }

            public Class[] getEventsListened()
            {
                return new Class[]
                        {
                            CalendarEventLocaleChanged.class,
                        };
            }
        };
        calendarComponent.addCalendarComponentListener( calendarComponentListener );
    }

    public void setPopupVisible( boolean visible )
    {
        if ( popupDialog == null )
        {
            // Without an enclosing window no popup can be created, so the call returns with
            // nothing shown.
            Window window = DialogFactory.getWindow( this );
            if ( window == null )
            {
                return;
            }
            popupDialog = new CalendarPopup( window, this );
        }
        if ( visible )
        {
            // The position is taken from the DatePanel again on every show, not cached from the
            // first one.
            popupDialog.setPopupLocation( calendarTable.getPopupLocation() );
        }
        popupDialog.setPopupVisible( visible );
    }

    public boolean isPopupVisible()
    {
        if ( popupDialog == null )
        {
            return false;
        }
        else
        {
            return popupDialog.isPopupVisible();
        }
    }

    public JComponent getComboBoxComponent()
    {
        return this;
    }

    public CalendarComponent getCalendarComponent()
    {
        return calendarComponent;
    }

    public void setDateFormat( String dateFormat )
    {
        this.dateFormat = dateFormat;
        calendarTable.refreshText();
        invalidate();
    }

    public String getDateFormat()
    {
        return dateFormat;
    }

    public Date getDate()
    {
        return dateModel.getDate();
    }

    public void setDate( Date date )
    {
        // After the model is updated, dateChanged is called directly to refresh the displayed
        // text.
        dateModel.setDate( this, date );
        dateChanged( date );
    }

    public void addDateListener( DateListener l )
    {
        dateModel.addDateListener( l );
    }

    public boolean removeDateListener( DateListener l )
    {
        return dateModel.removeDateListener( l );
    }

    public DateListener[] getDateListeners()
    {
        return dateModel.getDateListeners();
    }

    public void dateChanged( Date date )
    {
        calendarTable.refreshText();
        invalidate();
    }

    /**
     * Overridden to repaint as well, so each call from setDateFormat and dateChanged also redraws
     * the panel.
     */
    public void invalidate()
    {
        super.invalidate();
        repaint();
    }

    public String getFormattedDate()
    {
        // Formats the model's date with the current pattern and this panel's locale; a new
        // formatter is built on each call.
        return new SimpleDateFormat( getDateFormat(), getLocale() ).format( dateModel.getDate() );
    }

    public CalendarPopup getPopupDialog()
    {
        return popupDialog;
    }

    public void setPopupDialog( CalendarPopup popupDialog )
    {
        this.popupDialog = popupDialog;
    }

    public void setLocale( Locale locale )
    {
        super.setLocale( locale );
        calendarTable.refreshText();
    }

    public void updateUI()
    {
        super.updateUI();
        // The popup exists only after it has first been shown, hence the null check; once created,
        // it is re-laid out when the look and feel is updated.
        if ( popupDialog != null )
        {
            popupDialog.refreshLayout();
        }
    }

    public DatePanel getCalendarTable()
    {
        return calendarTable;
    }

    public Object getCalendarComboBoxProperty( CalendarProperty property )
    {
        return properties.get( property );
    }

    public Boolean getBooleanCalendarComboBoxProperty( CalendarProperty property )
    {
        // Casts the stored value: it returns null when the property was never set, and a stored
        // non-Boolean value makes the cast throw ClassCastException.
        return ( ( Boolean ) getCalendarComboBoxProperty( property ) );
    }

    public void setCalendarComboBoxProperty( CalendarProperty property, Object value ) throws CalendarPropertyException
    {
        // validateCalendarPropertyValue accepts null and any instance of the property's type or a
        // subtype (for example, a Boolean for CLOSE_WHEN_DATE_SELECTED); anything else is rejected
        // before the table changes.
        if ( !property.validateCalendarPropertyValue( value ) )
        {
            throw new CalendarPropertyException( "Trying to set a value of type \""
                    + value.getClass() + "\""
                    + " for the calendar property \""
                    + property.toString() + "\" which only accepts objects of type \""
                    + property.getType() + "\"" );
        }
        properties.put( property, value );

        if ( property.equals( CalendarComboBox.CLOSE_WHEN_DATE_SELECTED ) )
        {
        }
    }
}
