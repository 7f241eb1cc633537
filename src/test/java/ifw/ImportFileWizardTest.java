package ifw;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import lwst.LTable;
import lwst.TableData;

public class ImportFileWizardTest
   {
   ImportFileWizard wizard;
   Thread thread;
   Component [] buttons;   // Add New Records, Cancel, Import

   /**
    * Opens the wizard on its own thread, as it is modal, on a table of headings A, B, C shown in
    * the order C, A, B, and waits until it shows.
    */
   void Open (Vector<Vector<Object>> rows) throws Exception
      {
      LTable ltable = new LTable (new JFrame (), new TableData (new String [] {"A", "B", "C"}));
      ltable.tableModel.order = new int [] {2, 0, 1};
      thread = new Thread (() -> new ImportFileWizard (ltable, rows));
      thread.start ();
      while (wizard == null)
         {
         Thread.sleep (50);
         for (Window w : Window.getWindows ())
            if (w instanceof ImportFileWizard && w.isShowing ())
               wizard = (ImportFileWizard) w;
         }
      buttons = ((Container) wizard.getContentPane ().getComponent (1)).getComponents ();
      }

   static Vector<Vector<Object>> Rows (Object []... rows)
      {
      Vector<Vector<Object>> v = new Vector<Vector<Object>> ();
      for (Object [] row : rows)
         v.add (new Vector<Object> (Arrays.asList (row)));
      return v;
      }

   void Click (Component c, int x, int y) throws Exception
      {
      SwingUtilities.invokeAndWait (() -> c.dispatchEvent (new MouseEvent (c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
      }

   void ClickAndClose (Component button) throws Exception
      {
      Click (button, 5, 5);
      thread.join (5000);
      assertFalse (thread.isAlive ());
      }

   @After
   public void Close ()
      {
      if (wizard != null)
         wizard.dispose ();
      }

   @Test
   public void ShowsTableHeadingsThenPlaceholdersAndCancels () throws Exception
      {
      Open (Rows (new Object [] {"1", "2", "3", "4", "5"}));
      String [] names = new String [wizard.maxColumns];
      for (int ct = 0; ct < names.length; ct++)
         names[ct] = wizard.GetHeaderName (ct);
      assertArrayEquals (new String [] {"C", "A", "B", "Col3", "Col4"}, names);
      ClickAndClose (buttons[1]);
      assertFalse (wizard.result);
      }
   }
