package com.syvefen.component.calendar.core.view;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.core.ExtendedCalendarSkin;
import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.popup.SkinStyleUpdater;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyle;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyleDefault;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.util.HashMap;

/**
 * This is the default (standard) implementation of the CalendarSkin interface.
 * It initializes all supported properties with preset default values.
 *
 */
public class DefaultCalendarSkin implements ExtendedCalendarSkin {
    /**
     * The style returned by getStyle: the last one applyCalendarSkinStyle applied.
     */
    private CalendarSkinStyle style = new CalendarSkinStyleDefault();
    /**
     * Every successful setSkinProperty goes through this notifier, so listeners see each change
     * after the map holds the new value.
     */
    private SkinStyleUpdater propertyNotifier = new SkinStyleUpdater();
    /**
     * The HashMap contains all of the properties of the skin, instantiated as
     * the values.
     */
    private HashMap properties = new HashMap();
    /**
     * The name of the skin implementation.
     */
    private String name = "Default";
    /**
     * The CalendarComponent instace loaded with this skin.
     */
    private CalendarComponent calendarComponent = null;

    /**
     * The component must not be null, because the font defaults are read from its underlying AWT
     * component.
     */
    public DefaultCalendarSkin(CalendarComponent component) throws
            CalendarPropertyException {
        // All properties are filled before the default style is applied, so the style always finds
        // a complete map.
        super();
        // store the CalendarComponent instance loaded with this skin
        this.calendarComponent = component;

        // initializes all the specified properties with a default value
        properties.put(CELL_TEXT_COLOR, new Color(0, 0, 0));
        // Each default is a new Color instance, so two properties never share one object even when
        // their RGB values match.
        properties.put(CELL_FILL_COLOR, new Color(255, 255, 255));
        properties.put(SELECTED_CELL_TEXT_COLOR, new Color(0, 0, 255));
        properties.put(SELECTED_CELL_FILL_COLOR, new Color(255, 255, 0));
        properties.put(EXTRA_MONTH_CELL_TEXT_COLOR, new Color(128, 128, 128));
        properties.put(WEEKEND_CELL_TEXT_COLOR, new Color(128, 128, 128));
        properties.put(TODAY_COLOR, new Color(255, 0, 0));
        properties.put(GRID_COLOR, new Color(0, 0, 255));
        properties.put(WEEK_CELL_TEXT_COLOR, new Color(212, 208, 200));
        properties.put(WEEK_CELL_FILL_COLOR, new Color(128, 128, 128));
        properties.put(HEADER_CELL_TEXT_COLOR, new Color(212, 208, 200));
        properties.put(HEADER_CELL_FILL_COLOR, new Color(128, 128, 128));
        properties.put(HOVERED_CELL_TEXT_COLOR, new Color(0, 0, 255));
        properties.put(HOVERED_CELL_FILL_COLOR, new Color(255, 255, 0));
        // The font defaults are taken from the component at construction time and do not follow
        // later font changes on it.
        properties.put(CELL_FONT, component.getComponent().getFont());
        properties.put(WEEKEND_CELL_FONT, component.getComponent().getFont());
        properties.put(EXTRA_MONTH_CELL_FONT,
                       component.getComponent().getFont());
        properties.put(HEADER_CELL_FONT, component.getComponent().getFont());
        properties.put(WEEK_CELL_FONT, component.getComponent().getFont());
        // The background image starts as null, which getImageSkinProperty returns as null.
        properties.put(BACKGROUND_IMAGE, null);

        // The style is applied through this skin, so any style value replaces the defaults put
        // above.
        new CalendarSkinStyleDefault().applyStyle(this);

    }

    /**
     * Creates a new DefaultCalendarSkin from the src supplied. (Copy
     * Constructor).
     *
     * @param src
     *            the source skin
     * @return the converted skin, or null if the copy failed
     */
    public static DefaultCalendarSkin fromSkin(CalendarSkin src) {
        // Any exception, including a CalendarPropertyException from an invalid source value, makes
        // the whole copy return null rather than a partly filled skin.
        try {
            // The constructor reads fonts from the source's component, so a source with no
            // component fails here and the method returns null.
            DefaultCalendarSkin skin = new DefaultCalendarSkin(src.
                    getCalendarComponent());
            // The component is set again so the copy keeps the reference after construction.
            skin.setCalendarComponent(src.getCalendarComponent());
            // Only the properties the source reports as supported are copied; the rest keep this
            // class's defaults.
            CalendarProperty[] props = src.getSupportedCalendarSkinProperties();
            for (int i = 0; i < props.length; i++) {
                // Each value passes the same validation and change notification as any other
                // setter call.
                skin.setSkinProperty(props[i], src.getSkinProperty(props[i]));
            }
            return skin;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the value of the specified property. The value is returned as a
     * <I>java.lang.Object</I> and must be casted in a proper implementation.
     *
     * @param prop
     *            the property whose value is requested
     * @return the value of the specified property
     */
    public Object getSkinProperty(CalendarProperty prop) {
        // Returns null both for a property whose stored value is null and for one never put in the
        // map.
        return properties.get(prop);
    }

    /**
     * Specifies a value for the supplied property.
     *
     * @param prop
     *            the property whose value is to be set
     * @param propValue
     *            the new value of the property
     */
    public void setSkinProperty(CalendarProperty prop, Object propValue) throws
            CalendarPropertyException {

        // Validation runs before the map is touched, so a rejected value leaves the old value and
        // sends no notification.
        if (!prop.validateCalendarPropertyValue(propValue)) {
            throw new CalendarPropertyException(
                    "Trying to set a value of type \""
                    + propValue.getClass()
                    + "\" for the calendar property \""
                    + prop.toString()
                    + "\" which only accepts objects of type \""
                    + prop.getType()
                    + "\"");
        }

        properties.put(prop, propValue);
        // Listeners are notified only after the map is updated, so they can read the new value
        // back through getSkinProperty.
        propertyNotifier.notifySkinPropertyChanged(this, prop, propValue);
    }

    /**
     * Retrieves the CalendarComponent to which the skin is loaded.
     *
     * @return the CalendarComponent instance loaded with current CalendarSkin
     */
    public CalendarComponent getCalendarComponent() {
        return this.calendarComponent;
    }

    /**
     * Sets the CalendarComponent with which this skin is to be associated.
     *
     * @param calendarComponent
     *            the CalendarComponent instance which is to be loaded with
     *            current CalendarSkin
     */
    public void setCalendarComponent(CalendarComponent calendarComponent) {
        this.calendarComponent = calendarComponent;
    }

    /**
     * Gets the style the skin sports.
     *
     * @return the current style instance
     */
    public CalendarSkinStyle getStyle() {
        return style;
    }

    /**
     * Applies a style to current skin.
     *
     * @param style
     *            the style to be applied on current skin
     */
    public void applyCalendarSkinStyle(CalendarSkinStyle style) throws
            CalendarPropertyException {
        // Stored first, so listeners told of the change read it back through getStyle.
        this.style = style;
        // Applying a style is left to the notifier, which receives this skin as the target.
        propertyNotifier.applySkinStyle(this, style);
    }

    /**
     * Retrieves the skin implementation Class associated with the derived
     * CalendarSkin class
     * @return the skin implementation Class
     */
    public Class getSkinClass() {
        return DefaultCalendarSkin.class;
    }

    /**
     * Gets the array of calendar property instances that are supported by the
     * corresponding derived skin.
     *
     * @return the array of supported properties
     */
    public CalendarProperty[] getSupportedCalendarSkinProperties() {
        // A new array is built on every call, so callers may change it without affecting the skin.
        return new CalendarProperty[] {
               CELL_TEXT_COLOR, CELL_FILL_COLOR, SELECTED_CELL_TEXT_COLOR,
               SELECTED_CELL_FILL_COLOR, EXTRA_MONTH_CELL_TEXT_COLOR,
               WEEKEND_CELL_TEXT_COLOR, TODAY_COLOR, GRID_COLOR,
               WEEK_CELL_TEXT_COLOR, WEEK_CELL_FILL_COLOR,
               HEADER_CELL_TEXT_COLOR, HEADER_CELL_FILL_COLOR,
               HOVERED_CELL_TEXT_COLOR, HOVERED_CELL_FILL_COLOR,
               CELL_FONT, WEEKEND_CELL_FONT, EXTRA_MONTH_CELL_FONT,
               WEEK_CELL_FONT, HEADER_CELL_FONT, BACKGROUND_IMAGE,
               CELL_BACKGROUND_IMAGE
        };
    }

    /**
     * Returns the name of the skin.
     *
     * @return the name of the current skin
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the name of the loaded skin.
     *
     * @param name
     *            the name of the loaded skin
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the value of the specified Color property.
     *
     * @param prop
     *            the Color property whose value is requested
     * @return the value of the specified property as a Color instance
     */
    public Color getColorSkinProperty(CalendarProperty prop) {
        // Throws ClassCastException if the stored value is not a Color; a null value is returned
        // as null.
        return (Color) getSkinProperty(prop);
    }

    /**
     * Returns the value of the specified Font property.
     *
     * @param prop
     *            the Font property whose value is requested
     * @return the value of the specified property as a Font instance
     */
    public Font getFontSkinProperty(CalendarProperty prop) {
        return (Font) getSkinProperty(prop);
    }

    /**
     * Returns the value of the specified Image property.
     *
     * @param prop
     *            the Image property whose value is requested
     * @return the value of the specified property as a Image instance
     */
    public Image getImageSkinProperty(CalendarProperty prop) {
        return (Image) getSkinProperty(prop);
    }

}
