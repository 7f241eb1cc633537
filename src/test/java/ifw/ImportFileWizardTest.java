/*
 * Drives the import wizard as a user would: Open starts it on its own thread over a table shown as
 * C, A, B and polls the open windows until it shows. Tests then click header parts, buttons and
 * cells on the event thread and check the wizard's fields.
 */
package ifw;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Test;

import lwst.LTable;
import lwst.TableData;

public class ImportFileWizardTest
   {
   /**
    * Set by Open once the window shows; JUnit makes a new test object for each test, so it starts
    * null every time.
    */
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
      // Table column 0 shows worksheet column 2, so the headings read C, A, B.
      ltable.tableModel.order = new int [] {2, 0, 1};
      thread = new Thread (() -> new ImportFileWizard (ltable, rows));
      thread.start ();
      // Up to 100 polls of 50 ms, about five seconds; if the wizard never shows it stays null and
      // the next line throws.
      for (int tries = 0; wizard == null && tries < 100; tries++)
         {
         Thread.sleep (50);
         for (Window w : Window.getWindows ())
            if (w instanceof ImportFileWizard && w.isShowing ())
               wizard = (ImportFileWizard) w;
         }
      // Takes the buttons from the content pane's second child, in the order given by the field's
      // comment.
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

   /**
    * Presses the button as the mouse or the keyboard does.
    */
   void ClickAndClose (Component button) throws Exception
      {
      SwingUtilities.invokeAndWait (() -> ((JButton) button).doClick ());
      // Waits at most five seconds for the wizard to close, and fails if it has not.
      thread.join (5000);
      assertFalse (thread.isAlive ());
      }

   /**
    * Paints the table header, which lays its Header panels out, as a user's screen does.
    */
   JTableHeader PaintedHeader () throws Exception
      {
      JTableHeader th = wizard.table.getTableHeader ();
      SwingUtilities.invokeAndWait (() -> th.paint (new BufferedImage (th.getWidth (), th.getHeight (), BufferedImage.TYPE_INT_RGB).getGraphics ()));
      return th;
      }

   void ClickHeader (int col, Component part) throws Exception
      {
      JTableHeader th = PaintedHeader ();
      // The column's left edge plus the part's place in its Header, nudged 5 pixels in: a part at
      // (10, 20) in a column starting at 100 is clicked at (115, 25).
      Click (th, th.getHeaderRect (col).x + part.getX () + 5, part.getY () + 5);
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
      // Five cells against three headings, so the wizard has five columns and the last two get
      // placeholder names.
      Open (Rows (new Object [] {"1", "2", "3", "4", "5"}));
      String [] names = new String [wizard.maxColumns];
      for (int ct = 0; ct < names.length; ct++)
         names[ct] = wizard.GetHeaderName (ct);
      assertArrayEquals (new String [] {"C", "A", "B", "Col3", "Col4"}, names);
      ClickAndClose (buttons[1]);
      assertFalse (wizard.result);
      }

   @Test
   public void ClickInHeaderTogglesOnlyThatBox () throws Exception
      {
      Open (Rows (new Object [] {"1", "2", "3"}));
      ClickHeader (1, wizard.headers[1].key);
      ClickHeader (1, wizard.headers[1].label);
      assertTrue (wizard.IsKey (1));
      assertFalse (wizard.IsImportable (1) || wizard.IsKey (0) || wizard.IsKey (2));
      ClickHeader (2, wizard.headers[2].imp);
      assertTrue (wizard.IsImportable (2));
      }

   @Test
   public void ImportAfterDragHandsBackChoicesByHeading () throws Exception
      {
      Open (Rows (new Object [] {"1", "2", "3", "4"}));
      // Moves the third table column to the front, as dragging its header does.
      SwingUtilities.invokeAndWait (() -> wizard.table.getColumnModel ().moveColumn (2, 0));
      wizard.headers[0].key.setSelected (true);
      wizard.headers[3].imp.setSelected (true);
      ((JCheckBox) buttons[0]).setSelected (true);
      assertSame (wizard.headers[0], wizard.table.getTableHeader ().getDefaultRenderer ().getTableCellRendererComponent (wizard.table, null, false, false, -1, 0));
      ClickAndClose (buttons[2]);
      assertTrue (wizard.result && wizard.addRecords);
      // The choices stay in heading order C, A, B, Col3, each mapped to its worksheet column; the
      // fourth, past the table, keeps its own index 3.
      assertArrayEquals (new int [] {2, 0, 1, 3}, wizard.columnOrder);
      assertArrayEquals (new boolean [] {true, false, false, false}, wizard.isKey);
      assertArrayEquals (new boolean [] {false, false, false, true}, wizard.doImport);
      assertEquals ("C", wizard.GetHeaderName (0));
      // GetHeaderIndex gives a heading's worksheet column, or -1 for an unknown heading.
      assertEquals (2, wizard.GetHeaderIndex ("C"));
      assertEquals (0, wizard.GetHeaderIndex ("A"));
      assertEquals (-1, wizard.GetHeaderIndex ("Z"));
      }

   @Test
   public void CellsShowTextTotalInRedOrBlank () throws Exception
      {
      TableData td = new TableData (new String [] {"V"});
      td.btd.rows.addAll (Rows (new Object [] {4.0}));
      // One row of five cells: text, a TableData whose value column sums to 4.0, null, an Integer
      // and text.
      Open (Rows (new Object [] {"x", td, null, 7, "y"}));
      PrintStream err = System.err;
      ByteArrayOutputStream out = new ByteArrayOutputStream ();
      // The Integer's ClassCastException is reported on standard error, caught here and restored
      // once the cells are rendered.
      System.setErr (new PrintStream (out));
      String [] seen = new String [5];
      SwingUtilities.invokeAndWait (() ->
         {
         for (int col = 0; col < 5; col++)
            {
            Component c = wizard.table.prepareRenderer (wizard.table.getCellRenderer (0, col), 0, col);
            // Text plus colour, so the 4.0 total shows as 4 in red; a cell with no component stays
            // null.
            seen[col] = c == null ? null : ((JLabel) c).getText () + (c.getForeground () == Color.red ? " red" : c.getForeground () == Color.black ? " black" : "");
            }
         });
      System.setErr (err);
      assertArrayEquals (new String [] {"x black", "4 red", null, null, "y black"}, seen);
      assertTrue (out.toString ().contains ("ClassCastException"));
      }

   @Test
   public void HeaderClickGoesByScreenPoint () throws Exception
      {
      Open (Rows (new Object [] {"1"}));
      ImportFileWizard.Header h = wizard.headers[0];
      SwingUtilities.invokeAndWait (() ->
         {
         h.setBounds (300, 200, 100, 60);   // off the screen's origin, so the event's point is not its screen point
         h.doLayout ();
         // p is in h's own coordinates; s is the same point on the screen, so the event carries
         // both.
         Point p = new Point (h.imp.getX () + 5, h.imp.getY () + 5), s = new Point (p);
         SwingUtilities.convertPointToScreen (s, h);
         h.dispatchEvent (new MouseEvent (h, MouseEvent.MOUSE_CLICKED, 0, 0, p.x, p.y, s.x, s.y, 1, false, MouseEvent.BUTTON1));
         });
      assertTrue (wizard.IsImportable (0));
      }
   }
