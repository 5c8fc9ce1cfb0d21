/*
 * Loads an external skin from a zip archive on disk, and exports a skin to a file through the
 * shared zip writer.
 */
package com.syvefen.component.calendar.skins.external;

import com.syvefen.component.calendar.skins.CalendarSkin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class CalendarSkinStyleExternalFile extends CalendarSkinStyleExternal
{
    public CalendarSkinStyleExternalFile(File skinFileLocation)
        throws FileNotFoundException, SAXException, IOException, ParserConfigurationException, FactoryConfigurationError
    {
        // The parent constructor closes the file stream once the archive is read, whether or not
        // it holds the skin file.
        super(new FileInputStream(skinFileLocation));
    }

    /**
     * The output file is opened here and closed by saveSkin when it closes the zip stream.
     */
    public static void exportSkin(CalendarSkin skin, File outputFileLocation)
        throws SAXException, IOException, ParserConfigurationException, FactoryConfigurationError
    {
        CalendarSkinStyleExternal.saveSkin(skin, new FileOutputStream(outputFileLocation));
    }

}
