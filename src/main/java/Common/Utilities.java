package Common;

import java.awt.Component;
import java.awt.Container;

public class Utilities
   {
   /**
    * The deepest component at (x, y), in c's own coordinates, or c where no child is there. Goes by
    * the children's bounds alone: a panel painted as a renderer is left at 0x0 while its children
    * keep their laid-out bounds.
    */
   public static Component FindComponentAt (Component c, int x, int y)
      {
      // A child's bounds are relative to its parent, so the point is shifted by the child's
      // position before going deeper.
      if (c instanceof Container)
         for (Component child : ((Container) c).getComponents())
            if (child.isVisible() && child.getBounds().contains (x, y))
               return FindComponentAt (child, x - child.getX(), y - child.getY());
      // Also reached when no visible child contains the point.
      return c;
      }
   }
