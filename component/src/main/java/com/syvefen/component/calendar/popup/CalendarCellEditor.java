/*
 * Table cell editor that edits Date cells with a calendar combo box and any other cell as plain
 * text. getTableCellEditorComponent picks the editor from the type of the cell value and remembers
 * that value. getCellEditorValue later uses the remembered value to decide whether to return the
 * combo box's date or the text field's string. A mouse event starts editing once its click count
 * reaches clickCountToStart, and stopping or cancelling only notifies the table's listeners.
 */
package com.syvefen.component.calendar.popup;

import com.syvefen.component.calendar.CalendarComboBox;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class CalendarCellEditor extends AbstractCellEditor implements TableCellEditor
{
   CalendarComboBox comboBox=null;
   JTextField        textField=new JTextField();
   private Object value=new Date();
   /**
    * Number of clicks a mouse event needs before editing starts; with 1, a single click starts it.
    */
   protected int clickCountToStart = 1;
   
   
    public CalendarCellEditor(CalendarComboBox cal)
   {
      comboBox=cal;
      
   }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        
        // Widens the column to the combo box's preferred width so the editor is not clipped; columns
        // are never narrowed.
        TableColumn col=table.getColumnModel().getColumn(column);
        int neededWidth=comboBox.getComboBoxComponent().getPreferredSize().width;
        if(col.getWidth()<neededWidth)
        {
           // Raising the minimum width keeps later resizing from shrinking the column below the
           // editor's width.
           col.setMinWidth(neededWidth);
           col.setWidth(neededWidth);
        }
       
      // The value tells which editor is in use; getCellEditorValue reads the edit back from it.
      this.value=value;
      
      
      if(value instanceof Date)
      {
         Date d=(Date)value;
         comboBox.setDate(d);
      
         return comboBox.getComboBoxComponent();
      
      }
      else
      {
          // Non-Date values are shown as text; a null value as an empty field.
          textField.setText(value == null ? "" : value.toString());
          return textField;
      }
    }

    public void cancelCellEditing()
    {
        fireEditingCanceled();
    }

    public boolean stopCellEditing()
    {
        fireEditingStopped();
        // The edit is always accepted; the text and the date are not checked here.
        return true;
    }

    public Object getCellEditorValue()
    {
        if(value instanceof Date)
        {
            // The date is read back from the combo box, so a date the user picked in the popup is
            // returned instead of the original cell value.
            return comboBox.getDate();
        }
        return textField.getText();
    }

    public boolean isCellEditable(EventObject anEvent)
    {
        if (anEvent instanceof MouseEvent)
        {
            return ((MouseEvent)anEvent).getClickCount()>=clickCountToStart;
        }
        // Key events and a null event start editing at once.
        return true;
    }
        
    public boolean shouldSelectCell(EventObject anEvent)
    {
        if (anEvent instanceof MouseEvent)
        {
            MouseEvent e = (MouseEvent)anEvent;
            // Only a drag returns false, so dragging over the cell does not select it.
            return e.getID() != MouseEvent.MOUSE_DRAGGED;
        }
        return true;
    }
}
