/*
 * Shared settings: screen width, read once at class load, and a debug flag.
 */
package Common;

import java.awt.Toolkit;

public class Constants
   {
   public static int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
   public static boolean debugMode = false;
   }
