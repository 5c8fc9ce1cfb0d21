/*
 * Swing panel that implements the calendar component. It combines a DateModel, a CalendarGridView,
 * a YearSelector and a month combo box, and keeps calendar properties in a Hashtable. The
 * constructor creates the DateModel, then a DefaultCalendarSkin, then runs initCalendar.
 * initCalendar builds the dispatcher and grid view before writing the default properties, because
 * each property handler invalidates the grid view and fires through the dispatcher.
 * setCalendarProperty validates and stores a value, then routes known properties to a private
 * handler that updates the grid, invalidates it and fires a matching change event to listeners.
 * Date changes from the model come back through dateChanged to setDate.
 */
package com.syvefen.component.calendar.core.view;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.CalendarComponentListener;
import com.syvefen.component.calendar.DateListener;
import com.syvefen.component.calendar.popup.DateModel;
import com.syvefen.component.calendar.popup.ComponentEventDispatcher;
import com.syvefen.component.calendar.popup.YearSelector;
import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.renderers.CalendarRendererProvider;
import com.syvefen.component.calendar.renderers.CalendarRendererProviderDefault;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.core.ExtendedCalendarComponent;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class CalendarPanel extends JPanel implements ExtendedCalendarComponent, DateListener {
    private static final String CLASS_NAME = CalendarPanel.class.getName();
    /**
     * Keyed by CalendarProperty. The typed getters return null for any property that has not been
     * set.
     */
    private Hashtable calendarProperties = new Hashtable();
    private DateModel dateModel = null;
    private CalendarGridView gridView = null;
    protected CalendarRendererProvider rendererProvider = new CalendarRendererProviderDefault();
    protected CalendarSkin skin = null;
    private YearSelector headerPanel = null;
    private JComboBox monthComboBox = null;
    private ComponentEventDispatcher eventDispatcher = null;

    /**
     * This panel listens to its own DateModel from the start. Exceptions from building the skin or
     * from initCalendar are printed and not rethrown, so construction always returns.
     */
    public CalendarPanel(Date aDate) {
        dateModel = new DateModel(aDate);
        dateModel.addDateListener(this);
        setOpaque(false);

        try {
            skin = new DefaultCalendarSkin(this);
            initCalendar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCalendar() {
        eventDispatcher = new ComponentEventDispatcher();
        // Both the dispatcher and the grid view must exist before the first setCalendarProperty
        // call, because every property handler uses them.
        gridView = new CalendarGridView(this, dateModel);
        // LOCALE is applied before the combo box is filled with gridView.getMonthNames().
        // SHOW_WEEK is also set here, ahead of the grid view's width calculation, which unboxes
        // it.
        setCalendarProperty(CalendarComponent.LOCALE, Locale.ENGLISH);
        setCalendarProperty(CalendarComponent.FIRST_DAY_OF_WEEK, new Integer(Calendar.SUNDAY));
        // A limit of 100 leaves month names untruncated in MonthNamesComboModel, while week-day
        // names are capped at 1 character.
        setCalendarProperty(CalendarComponent.MAX_MONTHS_NAMES_LENGTH, new Integer(100));
        setCalendarProperty(CalendarComponent.MAX_WEEK_DAYS_NAMES_LENGTH, new Integer(1));
        setCalendarProperty(CalendarComponent.SHOW_GRID, new Boolean(false));
        setCalendarProperty(CalendarComponent.SHOW_HOVER, new Boolean(true));
        setCalendarProperty(CalendarComponent.SHOW_WEEK, new Boolean(false));
        setCalendarProperty(CalendarComponent.SHOW_EXTRA_MONTH_DAYS, new Boolean(true));

        headerPanel = new YearSelector(gridView);

        dateModel.addDateListener(headerPanel);
        // The names array only seeds the combo box; the model set next replaces it and reads names
        // live from the grid view.
        monthComboBox = new JComboBox(gridView.getMonthNames());

        MonthNamesComboModel monthNamesModel = new MonthNamesComboModel(monthComboBox, gridView);
        monthComboBox.setModel(monthNamesModel);
        dateModel.addDateListener(monthNamesModel);

        JPanel comboHeaderPanel = new JPanel();
        comboHeaderPanel.setOpaque(false);
        comboHeaderPanel.setLayout(new GridBagLayout());
        // The month combo box sits in column 0 and the year selector in column 1 with a 5-pixel
        // left gap, and both share extra width equally.
        comboHeaderPanel.add(monthComboBox, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        comboHeaderPanel.add(headerPanel, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));

        JPanel globalMonthPanel = new JPanel();
        globalMonthPanel.setOpaque(false);
        globalMonthPanel.setLayout(new GridBagLayout());
        globalMonthPanel.add(comboHeaderPanel, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        // The grid view goes in row 1, 10 pixels below the selectors, and fills its cell.
        globalMonthPanel.add(gridView, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));

        setLayout(new GridBagLayout());
        // With zero weight and no fill, the inner panel keeps its preferred size in the top-left
        // corner.
        add(globalMonthPanel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * The model is updated first, then the grid is invalidated, then listeners are notified, so
     * they see the new first day already applied.
     */
    private void setFirstDayOfWeek(int newDay) {
        gridView.setFirstDayOfWeek(newDay);
        gridView.invalidate();
        eventDispatcher.fireFirstDayOfWeekChanged(this, newDay);
    }

    public void dateChanged(Date date) {
        setDate(date);
    }

    @Override
    public void setCalendarRendererProvider(CalendarRendererProvider calendarRendererProvider) {
        rendererProvider = calendarRendererProvider;
        gridView.invalidate();
        eventDispatcher.fireCalendarRendererProviderChanged(this, calendarRendererProvider);
    }

    public CalendarRendererProvider getCalendarRendererProvider() {
        return rendererProvider;
    }

    private void setShowGrid(boolean showGrid) {
        gridView.setShowingGridLines(showGrid);
        gridView.invalidate();
        eventDispatcher.fireGridVisibleStatusChanged(this, showGrid);
    }

    /**
     * Only invalidates and notifies; the stored value is read later by its consumers, such as
     * MonthNamesComboModel for month names.
     */
    private void setMaxWeekDaysNamesLength(int maxWeekDaysNamesLength) {
        gridView.invalidate();
        eventDispatcher.fireMaxWeekDaysNamesLengthChanged(this, maxWeekDaysNamesLength);
    }

    public CalendarSkin getCalendarSkin() {
        return skin;
    }

    public JComponent getComponent() {
        return this;
    }

    public Date getDate() {
        return dateModel.getDate();
    }

    /**
     * gridView is null until initCalendar assigns it, or if construction failed, so the guard
     * skips invalidation then.
     */
    public void setDate(Date date) {
        dateModel.setDate(this, date);
        if (gridView != null)
            gridView.invalidate();
    }

    public void addDateListener(DateListener dateListener) {
        dateModel.addDateListener(dateListener);
    }

    public boolean removeDateListener(DateListener dateListener) {
        return dateModel.removeDateListener(dateListener);
    }

    public DateListener[] getDateListeners() {
        return dateModel.getDateListeners();
    }

    public Class getClassForCalendarPanel() {
        return ExtendedCalendarComponent.class;
    }

    /**
     * The locale-changed event fired here is one of the two events that make MonthNamesComboModel
     * refresh its combo box.
     */
    private void applyLocale(Locale locale) {
        gridView.setLocale(locale);
        gridView.invalidate();
        eventDispatcher.fireLocaleChanged(this, locale);
    }

    private void setMaxMonthsNamesLength(int maxMonthsNamesLength) {
        gridView.invalidate();
        eventDispatcher.fireMaxMonthsNamesLengthChanged(this, maxMonthsNamesLength);
    }

    public boolean removeCalendarComponentListener(CalendarComponentListener calendarComponentListener) {
        return eventDispatcher.removeListener(calendarComponentListener);
    }

    public void addCalendarComponentListener(CalendarComponentListener calendarComponentListener) {
        eventDispatcher.addListener(calendarComponentListener);
    }

    /**
     * Events go to listeners added through addCalendarComponentListener, such as the grid view's
     * hover tracker, and the grid is then invalidated so it repaints. Events are dropped while the
     * dispatcher is not yet created.
     */
    public void processCalendarEvent(CalendarEvent calendarEvent) {
        if (eventDispatcher != null) {
            eventDispatcher.dispatchEvent(this, calendarEvent);
            gridView.invalidate();
        }
    }

    public DateModel getDateModel() {
        return dateModel;
    }

    public Object getCalendarProperty(CalendarProperty calendarProperty) {
        return calendarProperties.get(calendarProperty);
    }

    /**
     * The value is stored before the property handler runs, so listeners fired from it read the
     * new value. For example, FIRST_DAY_OF_WEEK with Integer 2 is stored, then passed to
     * gridView.setFirstDayOfWeek(2). Properties not listed are stored with no further effect, and
     * Hashtable.put rejects a null value with NullPointerException.
     */
    public void setCalendarProperty(CalendarProperty calendarProperty, Object newValue) throws CalendarPropertyException {
        if (!calendarProperty.validateCalendarPropertyValue(newValue)) {
            throw new CalendarPropertyException("Trying to set a value of type \"" + newValue.getClass() + "\" for the calendar property \"" + calendarProperty.toString() + "\" which only accepts objects of type \"" + calendarProperty.getType() + "\"");
        } else {
            calendarProperties.put(calendarProperty, newValue);
            if (calendarProperty.equals(CalendarComponent.FIRST_DAY_OF_WEEK)) {
                setFirstDayOfWeek(((Integer) newValue).intValue());
            } else if (calendarProperty.equals(CalendarComponent.LOCALE)) {
                applyLocale((Locale) newValue);
            } else if (calendarProperty.equals(CalendarComponent.SHOW_EXTRA_MONTH_DAYS)) {
                setShowExtraMonthDays(((Boolean) newValue).booleanValue());
            } else if (calendarProperty.equals(CalendarComponent.MAX_MONTHS_NAMES_LENGTH)) {
                setMaxMonthsNamesLength(((Integer) newValue).intValue());
            } else if (calendarProperty.equals(CalendarComponent.MAX_WEEK_DAYS_NAMES_LENGTH)) {
                setMaxWeekDaysNamesLength(((Integer) newValue).intValue());
            } else if (calendarProperty.equals(CalendarComponent.SHOW_GRID)) {
                setShowGrid(((Boolean) newValue).booleanValue());
            } else if (calendarProperty.equals(CalendarComponent.SHOW_HOVER)) {
                setShowHover(((Boolean) newValue).booleanValue());
            } else if (calendarProperty.equals(CalendarComponent.SHOW_WEEK)) {
                setShowWeek(((Boolean) newValue).booleanValue());
            }
        }
    }

    private void setShowWeek(boolean ifShowWeeks) {
        gridView.invalidate();
        eventDispatcher.fireWeekVisibleStatusChanged(this, ifShowWeeks);
    }

    private void setShowHover(boolean ifShowHover) {
        gridView.invalidate();
        eventDispatcher.fireHoverEffectStatusChanged(this, ifShowHover);
    }

    private void setShowExtraMonthDays(boolean ifShowExtraMonthDays) {
        gridView.invalidate();
        eventDispatcher.fireExtraMonthDaysVisibleStatusChanged(this, ifShowExtraMonthDays);
    }

    /**
     * Lists the eight properties that initCalendar gives defaults to and that setCalendarProperty
     * routes.
     */
    public CalendarProperty[] getSupportedCalendarProperties() {
        return new CalendarProperty[]{CalendarComponent.FIRST_DAY_OF_WEEK, CalendarComponent.LOCALE, CalendarComponent.MAX_MONTHS_NAMES_LENGTH, CalendarComponent.MAX_WEEK_DAYS_NAMES_LENGTH, CalendarComponent.SHOW_GRID, CalendarComponent.SHOW_EXTRA_MONTH_DAYS, CalendarComponent.SHOW_HOVER, CalendarComponent.SHOW_WEEK};
    }

    /**
     * These casts throw ClassCastException when the stored value has another type, and return null
     * when the property is unset.
     */
    public Locale getLocaleCalendarProperty(CalendarProperty calendarProperty) {
        return (Locale) getCalendarProperty(calendarProperty);
    }

    public Integer getIntegerCalendarProperty(CalendarProperty calendarProperty) {
        return (Integer) getCalendarProperty(calendarProperty);
    }

    public Boolean getBooleanCalendarProperty(CalendarProperty calendarProperty) {
        return (Boolean) getCalendarProperty(calendarProperty);
    }
}
