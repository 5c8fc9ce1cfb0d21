/*
 * Tests that skin properties set on a calendar's skin show in the painted cells and raise change
 * events. They also check that each bundled style replaces the skin's style, name and colours, and
 * that a copied skin returns equal values. Each test builds a calendar on 15 May 2024 and changes
 * its skin. It then paints the component and reads the pixel one step in from a cell's top-left
 * corner, where the cell's fill colour is expected rather than its day number.
 */
package com.syvefen.component.calendar.core.view;

import static com.syvefen.component.calendar.CalendarTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarMonthType;
import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.calendar.events.CalendarEventSkinPropertyChanged;
import com.syvefen.component.calendar.events.CalendarEventSkinStyleChanged;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyle;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyleAqua;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyleDark;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyleDefault;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyleForest;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyleLight;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class CalendarSkinTest {

    @Test
    public void skinPropertyShowsInTheNextPaintAndReachesListeners() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        CalendarSkin skin = cal.getCalendarSkin();
        List<CalendarEvent> events = listen(cal, CalendarEventSkinPropertyChanged.class);
        Color fill = new Color(10, 200, 30);
        Color selected = new Color(200, 20, 120);
        skin.setSkinProperty(CalendarSkin.CELL_FILL_COLOR, fill);
        skin.setSkinProperty(CalendarSkin.SELECTED_CELL_FILL_COLOR, selected);
        BufferedImage img = paint(cal.getComponent());
        // Day 14 is not selected and day 15 is the date the calendar was built on, so the two
        // cells sample the plain fill and the selected fill.
        Rectangle plain = bounds(cal, cell(cal, 14, CalendarMonthType.CURRENT_MONTH));
        Rectangle sel = bounds(cal, cell(cal, 15, CalendarMonthType.CURRENT_MONTH));
        assertTrue(near(fill, img.getRGB(plain.x + 1, plain.y + 1)));
        assertTrue(near(selected, img.getRGB(sel.x + 1, sel.y + 1)));
        // Each setSkinProperty call gives one event, so there are two. The first carries the
        // property set first and the very Color instance passed in.
        assertEquals(2, events.size());
        CalendarEventSkinPropertyChanged first = (CalendarEventSkinPropertyChanged) events.get(0);
        assertEquals(CalendarSkin.CELL_FILL_COLOR, first.getCalendarProperty());
        assertSame(fill, first.getPropertyValue());

        // A Color given for a Font property must throw CalendarPropertyException. The checks after
        // the catch show that the property still holds a Font and that no third event was sent.
        try {
            skin.setSkinProperty(CalendarSkin.CELL_FONT, Color.RED);
            fail("a Color was taken for a Font property");
        } catch (CalendarPropertyException expected) {
        }
        assertTrue(skin.getSkinProperty(CalendarSkin.CELL_FONT) instanceof Font);
        assertEquals(2, events.size());
    }

    @Test
    public void eachStyleIsHeldShownAndAnnounced() {
        // Each row pairs a style with the plain cell fill colour it must set.
        Object[][] styles = {
                { new CalendarSkinStyleAqua(), new Color(190, 231, 221) },
                { new CalendarSkinStyleDark(), new Color(50, 5, 3) },
                { new CalendarSkinStyleForest(), new Color(189, 209, 173) },
                { new CalendarSkinStyleLight(), new Color(254, 252, 218) },
                { new CalendarSkinStyleDefault(), new Color(255, 255, 255) } };
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        CalendarSkin skin = cal.getCalendarSkin();
        List<CalendarEvent> events = listen(cal, CalendarEventSkinStyleChanged.class);
        for (Object[] s : styles) {
            CalendarSkinStyle style = (CalendarSkinStyle) s[0];
            skin.applyCalendarSkinStyle(style);
            assertSame(style, skin.getStyle());
            assertEquals(style.getName(), skin.getName());
            assertEquals(s[1], skin.getColorSkinProperty(CalendarSkin.CELL_FILL_COLOR));
            // Every style in the table keeps the weekend font bold. Masking with Font.BOLD ignores
            // any italic bit.
            assertEquals(Font.BOLD, skin.getFontSkinProperty(CalendarSkin.WEEKEND_CELL_FONT).getStyle() & Font.BOLD);
            BufferedImage img = paint(cal.getComponent());
            Rectangle plain = bounds(cal, cell(cal, 14, CalendarMonthType.CURRENT_MONTH));
            assertTrue(style.getName(), near((Color) s[1], img.getRGB(plain.x + 1, plain.y + 1)));
            // The newest event carries the style just applied, so events arrive in the order of
            // the apply calls.
            assertSame(style, ((CalendarEventSkinStyleChanged) events.get(events.size() - 1)).getCalendarSkinStyle());
        }
        // There is one event per applied style, five in all.
        assertEquals(styles.length, events.size());
    }

    @Test
    public void fromSkinCopiesEverySupportedProperty() {
        CalendarComponent cal = calendar(2024, Calendar.MAY, 15);
        CalendarSkin skin = cal.getCalendarSkin();
        // The Forest style is applied first and one property is then changed, so the copy must
        // carry both a style's values and a later override.
        skin.applyCalendarSkinStyle(new CalendarSkinStyleForest());
        skin.setSkinProperty(CalendarSkin.TODAY_COLOR, new Color(1, 2, 3));
        DefaultCalendarSkin copy = DefaultCalendarSkin.fromSkin(skin);
        for (CalendarProperty p : skin.getSupportedCalendarSkinProperties()) {
            assertEquals(p.getName(), skin.getSkinProperty(p), copy.getSkinProperty(p));
        }
        // The copy stays bound to the same calendar component as the skin it came from.
        assertSame(cal, copy.getCalendarComponent());
    }
}
