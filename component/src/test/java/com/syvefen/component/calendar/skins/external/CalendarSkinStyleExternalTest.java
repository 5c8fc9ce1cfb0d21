/*
 * Checks that a calendar skin survives a round trip through a zip archive, and that the archive's
 * XML text is parsed as expected. The round-trip test builds a customised skin, exports it,
 * inspects the archive's entry name and XML, then loads it through both the file-based and the
 * URL-based style. It applies each loaded style to a second calendar's skin and compares every
 * non-image property. The other tests feed hand-built archives: one checks the accepted colour and
 * font formats, the other checks that an archive without the skin entry leaves a skin unchanged.
 */
package com.syvefen.component.calendar.skins.external;

import static com.syvefen.component.calendar.CalendarTestSupport.calendar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyleDark;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CalendarSkinStyleExternalTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedSkinLoadsBackFromFileAndUrl() throws Exception {
        // The dark style is the starting point, and the overrides use distinct font styles (bold,
        // italic, both), so the round trip has to keep each style bit.
        CalendarSkin saved = calendar(2024, Calendar.MAY, 15).getCalendarSkin();
        saved.applyCalendarSkinStyle(new CalendarSkinStyleDark());
        saved.setName("Mine");
        // Red 10, green 255, blue 0 is hex 0a ff 00, which appears in the XML checked below as
        // "#0aff00", in lowercase with a leading '#'.
        saved.setSkinProperty(CalendarSkin.CELL_TEXT_COLOR, new Color(10, 255, 0));
        saved.setSkinProperty(CalendarSkin.CELL_FONT, new Font("Serif", Font.BOLD, 15));
        saved.setSkinProperty(CalendarSkin.WEEKEND_CELL_FONT, new Font("Serif", Font.ITALIC, 11));
        saved.setSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT, new Font("Monospaced", Font.BOLD | Font.ITALIC, 9));
        File file = folder.newFile("mine.skin");
        CalendarSkinStyleExternalFile.exportSkin(saved, file);

        ZipInputStream zip = new ZipInputStream(new FileInputStream(file));
        // The first entry of the exported archive must be named CALENDAR_SKIN.xml.
        assertEquals("CALENDAR_SKIN.xml", zip.getNextEntry().getName());
        String xml = new String(zip.readAllBytes(), "UTF-8");
        zip.close();
        assertTrue(xml, xml.contains("version=\"1.0\""));
        assertTrue(xml, xml.contains("#0aff00"));

        // Both loaders read the same exported file, one by its path and one through its file: URL,
        // so the same assertions cover both.
        CalendarSkinStyleExternal[] loaded = { new CalendarSkinStyleExternalFile(file),
                new CalendarSkinStyleExternalURL(file.toURI().toURL()) };
        for (CalendarSkinStyleExternal style : loaded) {
            assertEquals("Mine", style.getName());
            CalendarSkin other = calendar(2020, Calendar.JANUARY, 1).getCalendarSkin();
            // A fresh calendar's fill colour must differ from the saved one; otherwise equality
            // after applying the style would prove nothing.
            assertNotEquals(saved.getSkinProperty(CalendarSkin.CELL_FILL_COLOR), other.getSkinProperty(CalendarSkin.CELL_FILL_COLOR));
            other.applyCalendarSkinStyle(style);
            assertEquals("Mine", other.getName());
            for (int i = 0; i < saved.getSupportedCalendarSkinProperties().length; i++) {
                CalendarProperty p = saved.getSupportedCalendarSkinProperties()[i];
                // Image-typed properties are left out of the comparison.
                if (p.getType() != Image.class) {
                    assertEquals(p.getName(), saved.getSkinProperty(p), other.getSkinProperty(p));
                }
            }
        }
    }

    /**
     * Builds an in-memory archive with one entry; the stream is closed before toByteArray so the
     * archive is finished when its bytes are taken.
     */
    private static byte[] zip(String entry, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(bytes);
        zos.putNextEntry(new ZipEntry(entry));
        zos.write(content.getBytes("UTF-8"));
        zos.closeEntry();
        zos.close();
        return bytes.toByteArray();
    }

    @Test
    public void colourAndFontTextFormatsAreRead() throws Exception {
        // Colours are accepted with or without '#': 0a0b0c reads as (10, 11, 12) and #ff8000 as
        // (255, 128, 0). Fonts are written as Font("family", "styles", "size"), with styles joined
        // by '|' in any order.
        String xml = "<CALENDAR_SKIN name=\"Hand\">"
                + "<CELL_FILL_COLOR type=\"java.awt.Color\">0a0b0c</CELL_FILL_COLOR>"
                + "<GRID_COLOR type=\"java.awt.Color\">#ff8000</GRID_COLOR>"
                + "<CELL_FONT type=\"java.awt.Font\">Font(\"Serif\", \"ITALIC|BOLD\", \"13\")</CELL_FONT>"
                + "<WEEK_CELL_FONT type=\"java.awt.Font\">Font(\"Serif\", \"PLAIN\", \"big\")</WEEK_CELL_FONT>"
                + "</CALENDAR_SKIN>";
        // The stream constructor reads the archive directly, with no file on disk.
        CalendarSkinStyleExternal style = new CalendarSkinStyleExternal(new ByteArrayInputStream(zip("CALENDAR_SKIN.xml", xml)));
        CalendarSkin skin = calendar(2024, Calendar.MAY, 15).getCalendarSkin();
        skin.applyCalendarSkinStyle(style);
        assertEquals("Hand", skin.getName());
        assertEquals(new Color(10, 11, 12), skin.getColorSkinProperty(CalendarSkin.CELL_FILL_COLOR));
        assertEquals(new Color(255, 128, 0), skin.getColorSkinProperty(CalendarSkin.GRID_COLOR));
        assertEquals(new Font("Serif", Font.BOLD | Font.ITALIC, 13), skin.getFontSkinProperty(CalendarSkin.CELL_FONT));
        // a size that does not parse falls back to 10
        assertEquals(new Font("Serif", Font.PLAIN, 10), skin.getFontSkinProperty(CalendarSkin.WEEK_CELL_FONT));
    }

    @Test
    public void archiveWithoutTheSkinEntryChangesNothing() throws Exception {
        File file = folder.newFile("other.zip");
        FileOutputStream out = new FileOutputStream(file);
        out.write(zip("README.txt", "no skin here"));
        out.close();
        CalendarSkinStyleExternal style = new CalendarSkinStyleExternalFile(file);
        // With no skin entry in the archive, the style's name comes back as "External".
        assertEquals("External", style.getName());
        CalendarSkin skin = calendar(2024, Calendar.MAY, 15).getCalendarSkin();
        // Captured before applyStyle, so the comparisons afterwards show that neither property
        // changed.
        Object fill = skin.getSkinProperty(CalendarSkin.CELL_FILL_COLOR);
        Object font = skin.getSkinProperty(CalendarSkin.CELL_FONT);
        style.applyStyle(skin);
        assertEquals(fill, skin.getSkinProperty(CalendarSkin.CELL_FILL_COLOR));
        assertEquals(font, skin.getSkinProperty(CalendarSkin.CELL_FONT));
    }
}
