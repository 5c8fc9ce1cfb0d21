/*
 * Paints a weekend day cell as the normal cell background with the day text in the skin's weekend
 * text color and font.
 */
package com.syvefen.component.calendar.renderers.tablecellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Graphics;
import java.awt.Image;

public class CalendarTableCellRendererWeekend implements CalendarTableCellRenderer
{
          //draws each table cell
      public void paint(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo)
      {
          // The cell fill and the skin's background image, when present, are skipped if the
          // provider reports a background renderer for the parent.
          if(!calendarComponentParent.getCalendarRendererProvider().hasBackgroundRenderer(calendarComponentParent))
          {
              g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.CELL_FILL_COLOR));
              g.fillRect(0,0,cellInfo.getWidth(),cellInfo.getHeight());
              Image cellBackground = calendarComponentParent.getCalendarSkin().getImageSkinProperty(CalendarSkin.CELL_BACKGROUND_IMAGE);
              if(cellBackground != null)
              {
                  g.drawImage(cellBackground, 0, 0, null);
              }
          }

          //set the weekend text color
          g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.WEEKEND_CELL_TEXT_COLOR));
          // The weekend font is used whatever the cell's month type, unlike renderers that switch
          // to the extra-month font.
          g.setFont(calendarComponentParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.WEEKEND_CELL_FONT));
          GUIUtilities.drawCenteredString(g, cellInfo.getWidth(), cellInfo.getHeight(), cellInfo.getValue().toString());
      }
}
