/*
 * Builds one LColumn per heading, in heading order; valueColumn picks the column a total is taken
 * over.
 */
package lwst;

public class ColumnProperties
   {
   public LColumn [] lcolumn;
   public int valueColumn = 0;   // the column that GetValueColumnTotal adds up

   public ColumnProperties (String [] headings)
      {
      lcolumn = new LColumn [headings.length];
      for (int ct = 0; ct < headings.length; ct++)
         lcolumn[ct] = new LColumn (headings[ct]);
      }
   }
