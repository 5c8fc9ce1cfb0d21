/*
 * Loads an external skin from a zip archive read from a URL, passing the connection's input stream
 * to the parent constructor.
 */
package com.syvefen.component.calendar.skins.external;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class CalendarSkinStyleExternalURL extends CalendarSkinStyleExternal
{
    public CalendarSkinStyleExternalURL(URL skinURL)
        throws FileNotFoundException, SAXException, IOException, ParserConfigurationException, FactoryConfigurationError
    {
        // The connection's input stream is closed by the parent constructor once the archive has
        // been read.
        super(skinURL.openConnection().getInputStream());
    }

}
