package lwst;

import java.util.Vector;

public class BaseTableData
   {
   /**
    * The number of worksheet columns, fixed from the headings.
    */
   public int colnum;
   public Vector<Vector<Object>> rows = new Vector<Vector<Object>>();   // cell values, in worksheet column order

   public BaseTableData (int colnum)
      {
      this.colnum = colnum;
      }
   }
