package lwst;

import java.util.Vector;

public class TableData
   {
   public BaseTableData btd;
   public ColumnProperties cp;

   public TableData (String [] headings)
      {
      btd = new BaseTableData (headings.length);
      cp = new ColumnProperties (headings);
      }

   /**
    * The sum of the numbers in the value column over all rows; other cells count as nothing.
    */
   public double GetValueColumnTotal ()
      {
      double total = 0;

      for (Vector<Object> row : btd.rows)
         if (row.get (cp.valueColumn) instanceof Number)
            total += ((Number) row.get (cp.valueColumn)).doubleValue();
      return total;
      }
   }
