package com.syvefen.component.calendar;

import java.awt.Dialog;
import java.util.Date;

/**
 * Contract for a dialog that edits a date through a calendar component. It exposes the AWT dialog
 * underneath and lets callers set the labels of its confirm and cancel buttons.
 */
public interface CalendarDialog 
{
    public Date getDate();

    public void setDate(Date d);

    public void setVisible(boolean visible);

    public CalendarComponent getCalendarComponent();

    public Dialog getDialog();

    public void setButtonsNames(String okButtonName,String cancelButtonName);
 
}
