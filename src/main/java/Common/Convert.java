package Common;

public class Convert
   {
   /**
    * Whole numbers are shown without a fraction, e.g. 12 rather than 12.0.
    */
   public static String DoubleToString (double d)
      {
      // Infinity equals its own rint, so without the check it would print as Long.MAX_VALUE.
      if (d == Math.rint (d) && !Double.isInfinite (d))
         return Long.toString ((long) d);
      return Double.toString (d);
      }
   }
