package lwst;

import javax.swing.table.AbstractTableModel;

public class LTableModel extends AbstractTableModel
   {
   TableData td;
   public int [] order;   // the worksheet column shown in each table column

   public LTableModel (TableData td)
      {
      this.td = td;
      // Starts as the identity, table column i showing worksheet column i, and callers may replace
      // the whole array.
      order = new int [td.btd.colnum];
      for (int ct = 0; ct < order.length; ct++)
         order[ct] = ct;
      }

   /**
    * The worksheet column that table column col shows; a column past the table's own maps to itself.
    */
   public int WSColumn (int col)
      {
      // Lets callers ask past the table, e.g. column 5 of a one-column table gives 5.
      return col < order.length ? order[col] : col;
      }

   public int getRowCount ()
      {
      return td.btd.rows.size();
      }

   public int getColumnCount ()
      {
      return order.length;
      }

   public String getColumnName (int col)
      {
      return td.cp.lcolumn[WSColumn (col)].heading;
      }

   public Object getValueAt (int row, int col)
      {
      return td.btd.rows.get (row).get (WSColumn (col));
      }
   }
