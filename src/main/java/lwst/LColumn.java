/*
 * Holds one column's heading, as the table header shows it.
 */
package lwst;

public class LColumn
   {
   public String heading;

   public LColumn (String heading)
      {
      this.heading = heading;
      }
   }
