/*
 * A JTable over an LTableModel made from the given data, keeping its frame, the data and the model
 * cast to LTableModel.
 */
package lwst;

import javax.swing.JFrame;
import javax.swing.JTable;

public class LTable extends JTable
   {
   public JFrame lwindow;   // the frame the table sits in
   public TableData td;
   public LTableModel tableModel;

   public LTable (JFrame lwindow, TableData td)
      {
      super (new LTableModel (td));
      this.lwindow = lwindow;
      this.td = td;
      tableModel = (LTableModel) getModel();
      }
   }
