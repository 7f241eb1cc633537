package Common;

public class LMessage
   {
   /**
    * Reports on standard error, not in a dialog: it is called while a table paints.
    */
   public static void ExceptionError (Exception e, boolean debug)
      {
      System.err.println ("Error: " + e);
      // Without debug, only the exception's toString is written.
      if (debug)
         e.printStackTrace ();
      }
   }
