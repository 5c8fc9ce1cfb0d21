/*
 * Loads a calendar skin from a zip archive that holds an XML entry, and writes skins out in the
 * same format. The constructor finds the entry, parses each direct child of the root into a Color
 * or Font keyed by property name and type, and applyStyle later copies those values into a skin.
 * saveSkin does the reverse: it writes each supported Color or Font property as hex or a Font(...)
 * string, so the colorToHex and parseColor pair and the fontToString and parseFont pair must keep
 * matching formats.
 */
package com.syvefen.component.calendar.skins.external;

import com.syvefen.component.calendar.data.CalendarProperty;
import com.syvefen.component.calendar.data.CalendarPropertyException;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyle;
import com.syvefen.util.i18n.ResourceBundleUtils;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.crimson.tree.XmlDocument;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CalendarSkinStyleExternal extends CalendarSkinStyle
{
    /**
     * Maps CalendarProperty keys built from element name and type attribute to parsed values;
     * applyStyle finds a value only if the skin's own property object is equal to such a key.
     */
    private Hashtable properties = new Hashtable();
    /**
     * Stays "External" when the archive holds no skin entry; otherwise it is replaced by the root
     * element's name attribute.
     */
    private String name = "External";

    private static final String SKIN_FILE_NAME = "CALENDAR_SKIN.xml";

    public CalendarSkinStyleExternal(InputStream skinFileIs)
            throws FileNotFoundException, SAXException, IOException, ParserConfigurationException, FactoryConfigurationError
    {
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(skinFileIs));
        ZipEntry currEntry = zis.getNextEntry();
        // Entries are scanned in archive order until the one with the exact skin file name is
        // found.
        while (currEntry != null && !currEntry.getName().equals(SKIN_FILE_NAME))
        {
            currEntry = zis.getNextEntry();
        }
        // When no entry matches, the style is left with no properties and the default name, and
        // the stream is closed.
        if (currEntry == null || !currEntry.getName().equals(SKIN_FILE_NAME))
        {
            zis.close();
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte bytes[] = new byte[1000];
        int bytesRead = 0;
        // read returns -1 at the end of the current entry, so only the skin entry's bytes are
        // copied.
        while ((bytesRead = zis.read(bytes)) > -1)
        {
            baos.write(bytes, 0, bytesRead);
        }
        zis.closeEntry();
        zis.close();
        baos.flush();
        baos.close();
        byte xmlBytes[] = baos.toByteArray();

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        //external entities and DTDs of the skin file are never loaded
        db.setEntityResolver(new EntityResolver()
        {
            public InputSource resolveEntity(String publicId, String systemId)
            {
                return new InputSource(new StringReader(""));
            }
        });
        // The parsed document is cast to the Crimson XmlDocument, so the factory's parser must
        // produce that type or the cast throws ClassCastException.
        XmlDocument doc = (XmlDocument) db.parse(new InputSource(new ByteArrayInputStream(xmlBytes)));

        Element root = doc.getDocumentElement();
        Node node = null;
        //for each calendar skin property, select the property just below the root element
        for (node = root.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node instanceof Element)
            {
                loadProperty((Element) node);
            }
        }
        // DOM returns an empty string for a missing attribute, so a root without a name attribute
        // gives an empty name.
        name = root.getAttribute("name");
        zis.close();
    }

    /**
     * Builds an XML document with a version and name on the root and one child element per
     * supported property whose type is Color or Font; properties of any other type are not
     * written. The serialized XML becomes the single entry of a zip written to the given stream,
     * which is closed at the end.
     */
    public static void saveSkin(CalendarSkin skin, OutputStream os)
            throws SAXException, IOException, ParserConfigurationException, FactoryConfigurationError
    {
        String configString = "<CALENDAR_SKIN></CALENDAR_SKIN>";

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = dbf.newDocumentBuilder();
        XmlDocument doc = (XmlDocument) db.parse(new InputSource(new StringReader(configString)));
        Element root = doc.getDocumentElement();
        root.setAttribute("version", ResourceBundleUtils.getString("version"));
        root.setAttribute("name", skin.getName());
        Node currNode = null;
        CalendarProperty[] supportedProps = skin.getSupportedCalendarSkinProperties();
        Element currPropertyNode = null;
        for (int i = 0; i < supportedProps.length; i++)
        {
            boolean proceed = false;
            currPropertyNode = doc.createElement(supportedProps[i].getName());
            currPropertyNode.setAttribute("type", supportedProps[i].getType().getName());
            // isAssignableFrom(Color.class) is true when the property type is Color or one of its
            // supertypes.
            if(supportedProps[i].getType().isAssignableFrom(Color.class))
            {
                String s = colorToHex(skin.getColorSkinProperty(supportedProps[i]));
                currPropertyNode.appendChild(doc.createTextNode(s));
                proceed = true;
            }
            else if(supportedProps[i].getType().isAssignableFrom(Font.class))
            {
                String s = fontToString(skin.getFontSkinProperty(supportedProps[i]));
                currPropertyNode.appendChild(doc.createTextNode(s));
                proceed = true;
            }
            if(proceed)
            {
               root.appendChild(currPropertyNode);
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        doc.write(baos);
        baos.flush();
        baos.close();
        byte xmlBytes[] = baos.toByteArray();
        //create a zip archive and add the xml to it

        ZipEntry ze = new ZipEntry(SKIN_FILE_NAME);
        // Size, time and CRC are computed from the finished XML bytes before the entry is opened.
        ze.setSize(xmlBytes.length);
        ze.setTime(System.currentTimeMillis());
        CRC32 crc = new CRC32();
        crc.update(xmlBytes);
        ze.setCrc(crc.getValue());


        ZipOutputStream zos = new ZipOutputStream(os);
        zos.setMethod(ZipOutputStream.DEFLATED);
        zos.putNextEntry(ze);
        zos.write(xmlBytes);
        zos.closeEntry();
        zos.flush();
        // Closing the zip stream also closes the caller's output stream.
        zos.close();
    }

    //applies to style to the given skin
    public void applyStyle(CalendarSkin skin) throws CalendarPropertyException
    {
        Object obj = null;
        CalendarProperty skinProps[] = skin.getSupportedCalendarSkinProperties();
        int skinPropLength = skinProps.length;
        for (int i = 0; i < skinPropLength; i++)
        {
            obj = properties.get(skinProps[i]);
            if (obj != null)
            {
                skin.setSkinProperty(skinProps[i], obj);
            }
        }
    }

    public String getName()
    {
        return name;
    }

    /**
     * Writes red, green and blue as two-digit lowercase hex, and alpha is not written. For
     * example, Color(255, 8, 0) gives "ff", "8" padded to "08", and "0" padded to "00", which
     * makes "#ff0800".
     */
    private static String colorToHex(Color color)
    {
        return "#" + padHex(Integer.toString(color.getRed(), 16))
                + padHex(Integer.toString(color.getGreen(), 16))
                + padHex(Integer.toString(color.getBlue(), 16));
    }

    /**
     * Prepends zeros until the string is two characters long, so "8" becomes "08", while strings
     * of two or more characters are returned unchanged.
     */
    private static String padHex(String s)
    {
        int currLength = s.length();
        for (int i = 0; i < (2 - currLength); i++)
        {
            s = "0" + s;
        }
        return s;
    }

    /**
     * The element name becomes the property name and its type attribute the value class. If the
     * attribute is missing or names no loadable class, the class stays Object, and because
     * Object.class.isAssignableFrom(Color.class) is true such a value is parsed as a Color.
     * Elements without children, or whose type matches neither Color nor Font, add nothing.
     */
    private void loadProperty(Element node)
    {
        String propertyValue = "";
        String propertyName = node.getNodeName();

        Object obj = null;
        Class propertyClass = Object.class;

        String className = null;
        try
        {
            className = node.getAttribute("type");
            propertyClass = Class.forName(className);
        }
        catch (Exception cnfe)
        {
        }

        if (node.hasChildNodes())
        {
            // Only the first child node's value is used, so text split by a comment or other node
            // is read only up to that node.
            propertyValue = node.getFirstChild().getNodeValue();

            if(propertyClass.isAssignableFrom(Color.class))
            {
                obj = parseColor(propertyValue);
            }
            else if(propertyClass.isAssignableFrom(Font.class))
            {
                obj = parseFont(propertyValue);
            }
        }

        if(obj != null)
        {
            properties.put(new CalendarProperty(propertyName, propertyClass), obj);
        }
    }

    /**
     * Reads an optional leading '#' and then up to three two-digit hex pairs in red, green, blue
     * order. Any pair that is missing for lack of characters stays 0, so "#ff0800" gives (255, 8,
     * 0) and "#ff" gives (255, 0, 0).
     */
    private Color parseColor(String s)
    {
        String r = "";
        String g = "";
        String b = "";
        int first = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        if (s.charAt(0) == '#')
        {
            first++;
        }

        //parse the red value
        if (first + 2 <= s.length())
        {
            r = s.substring(first, first + 2);
            red = Integer.parseInt(r, 16);
            first++;
            first++;
        }

        //parse the green value
        if (first + 2 <= s.length())
        {
            g = s.substring(first, first + 2);
            green = Integer.parseInt(g, 16);
            first++;
            first++;
        }

        //parse the blue value
        if (first + 2 <= s.length())
        {
            b = s.substring(first, first + 2);
            blue = Integer.parseInt(b, 16);
            first++;
            first++;
        }
        return new Color(red, green, blue);
    }

    /**
     * Reads three quoted fields in order: name, style and size. For Font("Dialog", "ITALIC|BOLD",
     * "12") the name is Dialog, the style is PLAIN 0 + ITALIC 2 + BOLD 1 = 3, and the size is 12.
     */
    private Font parseFont(String s)
    {
        String tmp = "";

        String fontName = "";
        int size = 10;
        int style = Font.PLAIN;

        int first = 0;
        // Skipping the prefix only moves the search start, so the first quote after it opens the
        // font name.
        if (s.startsWith("Font("))
        {
            first += "Font(".length();
        }
        tmp = "\"";
        first = s.indexOf(tmp, first);
        first += tmp.length();
        int last = s.indexOf("\"", first);
        fontName = s.substring(first, last);

        first = last + "\"".length();
        first = s.indexOf("\"", first);
        first += "\"".length();
        last = s.indexOf("\"", first);
        String styleString = s.substring(first, last);
        // The style field is matched by substring, so any text containing ITALIC or BOLD sets that
        // bit.
        if (styleString.indexOf("ITALIC") != -1)
        {
            style += Font.ITALIC;
        }
        if (styleString.indexOf("BOLD") != -1)
        {
            style += Font.BOLD;
        }

        first = last + "\"".length();
        first = s.indexOf("\"", first);
        first += "\"".length();
        last = s.indexOf("\"", first);
        // A size that does not parse as an integer leaves the default of 10.
        try
        {
            size = Integer.parseInt(s.substring(first, last));
        }
        catch (Exception ex)
        {
        }

        first = last + "\"".length();

        return new Font(fontName, style, size);
    }

    /**
     * Produces the format parseFont reads, for example Font("Dialog", "BOLD", "12"). A style value
     * other than the four handled combinations appends no style field.
     */
    private static String fontToString(Font f)
    {
        if(f == null)
        {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        buf.append("Font(\"" + f.getName() + "\", ");
        int style = f.getStyle();
        if (style == Font.PLAIN)
        {
            buf.append("\"PLAIN\"");
        }
        else if (style == Font.ITALIC)
        {
            buf.append("\"ITALIC\"");
        }
        else if (style == Font.BOLD)
        {
            buf.append("\"BOLD\"");
        }
        else if (style == (Font.ITALIC + Font.BOLD))
        {
            buf.append("\"ITALIC|BOLD\"");
        }
        buf.append(", \"" + f.getSize() + "\")");
        return buf.toString();
    }

}
