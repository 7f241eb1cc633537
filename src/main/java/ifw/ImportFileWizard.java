/*
 * Shows the rows to be imported in a modal dialog table, where each column header is a panel
 * holding a title label and Key and Import check boxes. The file columns can be dragged under
 * those headers. The constructor builds one header per column and then shows itself. setVisible
 * blocks until Import or Cancel disposes the dialog. Import copies the check box states, the
 * add-records flag and the column order into public fields for the caller, while Cancel leaves
 * result false. Header clicks are passed on to the check box under the pointer, because a header
 * renderer is only painted and never receives input.
 */
package ifw;

import Common.Constants;
import Common.Convert;
import Common.LMessage;
import Common.Utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import lwst.LTable;
import lwst.TableData;

public class ImportFileWizard extends JDialog
   {
   public int width = Constants.screenWidth - 400;
   public int depth = 400;
   
   // columns
   public int maxColumns;  // number of columns in the table or the file, whichever is larger.
   /**
    * Running column counter, used by the constructor's two header-building loops.
    */
   public int ct;
   Vector headings = new Vector();
   public Header [] headers;
   JScrollPane sp;
   JTable table;
   
   // results
   public boolean result = false;
   /**
    * These result arrays hold one entry per header, and only the Import action fills them.
    */
   public boolean [] isKey;
   public boolean [] doImport;
   public boolean addRecords = false;
   public int [] columnOrder;
   
   TheCellRenderer mtcr;
   
   public ImportFileWizard (LTable ltable, Vector data)
      {
      super (ltable.lwindow, "Import File Wizard", true);
      setSize (width, depth);
      setLayout(new BorderLayout());
      setLocation (200, 75);
      
      // The data must hold at least one row, since the width of row 0 sets the column count.
      // Example: a table with 3 columns and a file row of 5 fields gives 5 headers. Headers 0-2
      // take the table's headings and headers 3-4 are named "Col3" and "Col4".
      maxColumns = Math.max (ltable.td.btd.colnum, ((Vector) data.get(0)).size());
      headers = new Header [maxColumns];
      columnOrder = new int [maxColumns];
      isKey = new boolean [maxColumns];
      doImport = new boolean [maxColumns];
      ct = 0;
      while (ct < ltable.td.btd.colnum)
         {
         // Headings for the first colnum positions come from the target table's column
         // definitions, looked up through WSColumn.
         headers[ct] = new Header(ltable.td.cp.lcolumn[ltable.tableModel.WSColumn(ct)].heading, ct);
         headings.add (headers[ct]);
         ct++;
         }
      while (ct < maxColumns)
         {
         headers[ct] = new Header("Col" + ct, ct);
         headings.add (headers[ct]);
         ct++;
         }
         
      // Each element of data is used as one row Vector, and the Header panels serve as the column
      // identifiers.
      table = new JTable (data, headings);
      table.getTableHeader().setDefaultRenderer (new MyTableHeaderRenderer());
      table.getTableHeader().addMouseListener(new MouseAdapter() 
         {
         public void mouseClicked(MouseEvent me) 
            {
            Point thept = me.getPoint();
            int col = table.getTableHeader().columnAtPoint(thept);
            Rectangle rect = table.getTableHeader().getHeaderRect(col);
            // Looked up by view column, as the header renderer paints them, so it is the panel
            // painted there.
            Header header = (Header) headings.elementAt (col);
            // Subtracting the header rectangle's origin makes the point relative to the panel. The
            // exact-class test ignores any JCheckBox subclass.
            Component c = Utilities.FindComponentAt (header, thept.x - rect.x, thept.y - rect.y);
            if (c != null && c.getClass() == JCheckBox.class)
               ((JCheckBox) c).doClick();
            }
         });
      
      // One renderer serves Object, String and Boolean cells, so every cell goes through the same
      // colouring and text rules.
      mtcr = new TheCellRenderer (ltable);
      table.setDefaultRenderer (Object.class, mtcr);
      table.setDefaultRenderer (String.class, mtcr);
      table.setDefaultRenderer (Boolean.class, mtcr);
      
      sp = new JScrollPane (table);
      add (sp, BorderLayout.CENTER);
      
      JPanel cp = new JPanel();
      // Declared final so the Import listener can read its state.
      final JCheckBox addNewRecords = new JCheckBox ("Add New Records", false);
      JButton imp = new JButton ("Import");
      JButton cancel = new JButton ("Cancel");
      imp.setSize (90, 20);
      cancel.setSize (90, 20);
      imp.addActionListener(new ActionListener() 
         {
         public void actionPerformed(ActionEvent ae) 
            {
            int ct;
            TableColumnModel tcm = table.getColumnModel();
            
            // Only set here, so result stays false when the dialog is cancelled or closed.
            result = true;
            addRecords = addNewRecords.isSelected();
            // Records the model index of each view position, so the caller can map dragged columns
            // back to file fields. The key and import flags are read by header index, which is also
            // the view position, as the headers stay in place.
            for (ct = 0; ct < maxColumns; ct++)
               {
               // Example: if the user drags file column 4 to position 1, columnOrder[1] becomes 4.
               columnOrder[ct] = tcm.getColumn(ct).getModelIndex();
               isKey[ct] = headers[ct].key.isSelected();
               doImport[ct] = headers[ct].imp.isSelected();
               }
            // Disposing ends the modal setVisible call in the constructor, so control returns to
            // the caller with the result fields filled.
            dispose();
            }
         });
         
      cancel.addActionListener(new ActionListener() 
         {
         public void actionPerformed(ActionEvent ae) 
            {
            dispose();
            }
         });
      
      cp.add (addNewRecords);
      cp.add (cancel);
      cp.add (imp);
      add (cp, BorderLayout.SOUTH);
      setVisible (true);
      }
   
   /**
    * headerNo indexes the headers array; header i stays at on-screen position i while file columns
    * are dragged beneath it.
    */
   public boolean IsKey (int headerNo)
      {
      return headers[headerNo].key.isSelected();
      }
   
   public boolean IsImportable (int headerNo)
      {      
      return headers[headerNo].imp.isSelected();
      }
   
   public String GetHeaderName (int headerNo)   
      {
      return headers[headerNo].label.getText();
      }
   
   /**
    * Finds the first header whose label matches name and returns the file column now shown beneath
    * it. It returns -1 when no label matches.
    */
   public int GetHeaderIndex (String name)
      {
      int col;
      
      for (col = 0; col < headers.length; col++)
         if (headers[col].label.getText().equals (name))
            return table.getColumnModel().getColumn (col).getModelIndex();
      return -1;
      }
   
   /**
    * Shows TableData cells as the formatted total of their value column in red, and other cells as
    * text in black.
    */
   class TheCellRenderer extends DefaultTableCellRenderer 
      {
      LTable thisTable;
      
      public TheCellRenderer (LTable lt)
         {
         thisTable = lt;
         }
      
      public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected,
                  boolean hasFocus, int row, int column) 
         {
         try
            {
            if (value == null)
               return null;
               
            if (value.getClass() == TableData.class)
               {
               value = Convert.DoubleToString(((TableData) value).GetValueColumnTotal());
               setForeground (Color.red);
               }
            else
              setForeground (Color.black);
            // A value that is neither a String nor TableData fails this cast. The catch block then
            // reports the error through LMessage and returns null.
            setText ((String) value);
            
            return super.getTableCellRendererComponent (table,  value,  isSelected,  hasFocus,  row,  column);
            }
         catch (Exception e)
            {
            LMessage.ExceptionError (e, Constants.debugMode);
            return null;
            }
         }
      }

   
   /**
    * Always returns the Header stored for the view position. Header i therefore stays at position
    * i while the model columns under it move.
    */
   class MyTableHeaderRenderer extends JLabel implements TableCellRenderer
       {
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                           boolean hasFocus, int rowIndex, int vColIndex) 
         {
         return (Component) headings.elementAt (vColIndex);
         }
      }
   
   class Header extends JPanel
      {
      public JCheckBox key = new JCheckBox ("Key");
      public JCheckBox imp = new JCheckBox ("Import");
      public JLabel label;
      public int index;
      
      public Header (String title, int headerNo)
         {
         label  = new JLabel (title);
         index = headerNo;
         label.setHorizontalAlignment (SwingConstants.CENTER);
         label.setForeground (Color.red);
         this.setLayout (new BorderLayout());
         this.add (label, BorderLayout.NORTH);
         this.add (key, BorderLayout.CENTER);
         this.add (imp, BorderLayout.SOUTH);
       
         // Clicks that reach the panel directly are converted to screen coordinates first, which
         // is the form DoClick expects.
         addMouseListener(new MouseAdapter() 
          {
            public void mouseClicked(MouseEvent me) 
               {
               DoClick (me.getLocationOnScreen());
               }
          });
         }
      
         /**
          * Expects a screen point.
          */
         void DoClick (Point ptonscreen)
            {
            // The point is copied because convertPointFromScreen changes its argument in place.
            Point local = new Point (ptonscreen);
            SwingUtilities.convertPointFromScreen (local, this);
            // When no child lies under the point, getComponentAt returns the panel itself, so the
            // class test fails and nothing is clicked.
            Component c = getComponentAt (local);
    
            if (c.getClass() == JCheckBox.class)
               ((JCheckBox) c).doClick();
            }
      }
   }
