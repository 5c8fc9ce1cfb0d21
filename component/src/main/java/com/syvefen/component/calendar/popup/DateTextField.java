/*
 * Text field for DatePanel whose preferred and minimum width fit its current text plus two extra
 * characters; the height still comes from the look and feel.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Dimension;

import javax.swing.JTextField;

class DateTextField extends JTextField
{
    private final DatePanel datePanel;

    DateTextField(DatePanel datePanel, String s)
    {
        super(s);
        this.datePanel = datePanel;
    }

    
    public Dimension getPreferredSize()
        {
            Dimension dm=super.getPreferredSize();
            
            // Appending "AA" to the text pads the width by the width of two characters.
            dm.width=GUIUtilities.calculateTextDimension(datePanel.textField,datePanel.textField.getFont(),datePanel.textField.getText() + "AA").width;
            
                return dm;
        }
        
        
        public Dimension getMinimumSize()
        {
            return getPreferredSize();
          
        }
    
                
}
