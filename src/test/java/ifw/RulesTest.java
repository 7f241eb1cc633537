/*
 * Checks three rules on their own: hit-testing inside a zero-sized panel, the value-column total,
 * and column mapping past the table.
 */
package ifw;

import static org.junit.Assert.*;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

import Common.Utilities;
import lwst.LTableModel;
import lwst.TableData;

public class RulesTest
   {
   @Test
   public void FindComponentAtGoesByChildrenOfAZeroSizedPanel ()
      {
      JPanel panel = new JPanel (new BorderLayout ());
      JCheckBox box = new JCheckBox ("Key");
      panel.add (new JLabel ("Heading"), BorderLayout.NORTH);
      panel.add (box, BorderLayout.CENTER);
      panel.setSize (100, 60);
      panel.doLayout ();
      // Laid out at 100x60, then shrunk to 0x0: the children keep their bounds, as in a header
      // renderer.
      panel.setSize (0, 0);
      assertSame (box, Utilities.FindComponentAt (panel, box.getX () + 5, box.getY () + 5));
      // A point no child covers gives the panel itself.
      assertSame (panel, Utilities.FindComponentAt (panel, 500, 500));
      }

   @Test
   public void ValueColumnTotalAddsTheNumbersOfEveryRow ()
      {
      TableData td = new TableData (new String [] {"Name", "Value"});
      td.cp.valueColumn = 1;
      td.btd.rows.addAll (ImportFileWizardTest.Rows (new Object [] {"a", 2.5}, new Object [] {"b", 4}, new Object [] {"c", "n/a"}));
      // 2.5 + 4 = 6.5; the text n/a is not a Number and adds nothing.
      assertEquals (6.5, td.GetValueColumnTotal (), 0);
      }

   @Test
   public void WSColumnMapsAColumnPastTheTableToItself ()
      {
      assertEquals (5, new LTableModel (new TableData (new String [] {"A"})).WSColumn (5));
      }
   }
