/*
 * Face of a calendar combo box: a read-only text field showing the host's formatted date and an
 * arrow button that toggles the host's popup. Moving or resizing the panel moves a visible popup
 * to just below it, using getPopupLocation. The shown text changes only when refreshText is
 * called.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.ui.widgets.ArrowButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DatePanel extends JPanel
{
        
        private CalendarComboBoxPanel host =null;
        
        /**
         * Package-visible so that DateTextField can size itself from this field's font and text.
         */
        JTextField textField=null;
        
        private JButton button=new ArrowButton(SwingConstants.SOUTH);
        
        public DatePanel(CalendarComboBoxPanel host)
        {
           this.host=host;
          
           initComponents();
        }
        
        private void initComponents()
        {
          addComponentListener(new ComponentListener()
        {

                public void componentHidden(ComponentEvent e) 
                {
                    
                }

                public void componentMoved(ComponentEvent e) 
                {
                    // Keeps an open popup attached under the panel; a hidden or not yet created
                    // popup is left alone.
                    if(host.getPopupDialog()!=null && host.getPopupDialog().isPopupVisible())
                       host.getPopupDialog().setPopupLocation(getPopupLocation()); 
                }

                public void componentResized(ComponentEvent e) 
                {
                    if(host.getPopupDialog()!=null && host.getPopupDialog().isPopupVisible())
                       host.getPopupDialog().setPopupLocation(getPopupLocation());       
                }

                public void componentShown(ComponentEvent e) 
                {
                  
                    
                }

        });   
          
          
          textField=new DateTextField(this,host.getFormattedDate());
          // Read-only, so the date can't be typed; only refreshText replaces the shown text.
          textField.setEditable(false);
          
          button.addActionListener(new ActionListener() 
          {
        public void actionPerformed(ActionEvent e) 
        {
            toggleCalendar();
        }
        });
          
          setLayout(new GridBagLayout()); 
       
          add(textField,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
          // The button sits to the right of the text and stretches vertically to match its height.
          add(button,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,GridBagConstraints.EAST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0)); 
          

        }
        
        public Point getPopupLocation()
        {
            // getLocationOnScreen throws when the panel is not showing, so this works only while
            // the panel is on screen.
            Point location =getLocationOnScreen();
            if(location!=null)
            {
                Dimension size=getSize();
                // Puts the popup below the panel: a panel at screen (100, 200) that is 25 high
                // gives (100, 225).
                if(size!=null)
                    location.y+=size.height;
            }
            
          return location;
        }
        
        
       protected void toggleCalendar()
       {
           host.setPopupVisible(!host.isPopupVisible());
       }

        public void refreshText()
        {
            String text=host.getFormattedDate();
            // Trimmed so padding in the formatted date does not widen the field, whose preferred
            // width follows its text.
            text=text.trim();
            textField.setText(text);
            
            // Invalidated so the next layout uses the new preferred width computed from the text.
            textField.invalidate();
            invalidate();
        }
        
        public JButton getButton()
        {
            return button;
        }
}
