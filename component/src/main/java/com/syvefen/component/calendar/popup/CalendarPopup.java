/*
 * Shows a host's calendar component in an undecorated, non-modal dialog that serves as a drop-down
 * popup. The dialog repacks whenever the calendar component is resized, moved, shown or hidden. It
 * hides itself when it stops being the active window: PopupWindowListener calls dismiss. Callers
 * place it with setPopupLocation and toggle it with setPopupVisible, which first grows the dialog
 * to at least the component's preferred size. refreshLayout reapplies the look and feel later on
 * the event thread.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.util.swing.DialogFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CalendarPopup 
{
        
        private CalendarComboBoxPanel host = null;
        
        private JDialog dialog = null;
        
        public CalendarPopup(Window window,CalendarComboBoxPanel host)
        {
           dialog=DialogFactory.createDialog(window);
           // With no title bar or frame, the black line border set in initDialog is the popup's
           // only outline.
           dialog.setUndecorated(true);
           // Non-modal, so showing the popup does not block the caller.
           dialog.setModal(false);
           
           this.host=host;
           
           initDialog();
        }

        
        private void initDialog()
        {
           JPanel contentPanel=(JPanel)dialog.getContentPane(); 
           contentPanel.setLayout(new GridBagLayout()); 
           // The calendar fills the single grid cell; zero weights keep it at its preferred size,
           // which pack then wraps.
           contentPanel.add(host.getCalendarComponent().getComponent(),new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
           contentPanel.setBorder(BorderFactory.createLineBorder(new Color(0,0,0))); 
           
           // Repacks on every geometry or visibility change of the calendar, so the dialog keeps
           // fitting it.
           host.getCalendarComponent().getComponent().addComponentListener(new ComponentListener()
        {
            public void componentHidden(ComponentEvent e) 
            {
                dialog.pack();
            }

            public void componentMoved(ComponentEvent e) 
            {
               dialog.pack();
            }

            public void componentResized(ComponentEvent e) 
            {
                dialog.pack();
            }

            public void componentShown(ComponentEvent e) 
            {
                dialog.pack();
            }

        });    
           
           dialog.addWindowListener(new PopupWindowListener(this));
           
           try 
           {       
                    // Applies the current look and feel to the new dialog; any failure is ignored
                    // so that construction still completes.
                    SwingUtilities.updateComponentTreeUI(dialog);
               } catch (Exception exc){}
        }
        
        public void setPopupVisible(boolean visible)
        {
            if(visible)
            {
                
                Dimension cSize = dialog.getSize();
                
                Dimension dSize = host.getCalendarComponent().getComponent().getPreferredSize();
                
                // The size only grows: a 200x150 dialog with a 220x140 preferred size becomes
                // 220x150.
                if (cSize.width < dSize.width) cSize.width = dSize.width;
                if (cSize.height < dSize.height) cSize.height = dSize.height;      
                dialog.setSize(cSize);
                
            }
            dialog.setVisible(visible);
        }
        
        public void setPopupLocation(Point location)
        {
            dialog.setLocation(location);
        }
       
        public boolean isPopupVisible()
        {
            return dialog.isVisible();
        }
        
        
        private void hidePopup()
        {
            setPopupVisible(false);
        }
        
        
        /**
         * Package-private hook that PopupWindowListener calls to hide the popup when it loses
         * activation.
         */
        final void dismiss()
        {
            setPopupVisible(false);
        }
        
        
       
    public void refreshLayout()
    {
        // The update runs later on the event dispatch thread, after pending events; any failure is
        // swallowed.
        SwingUtilities.invokeLater(new Runnable() 
        {
            public void run() 
            {
                try 
                {       
                    SwingUtilities.updateComponentTreeUI(dialog);
                    dialog.pack();  
                }
                catch (Exception exc){ }
            }
        });   
    }

    
   
      
}
