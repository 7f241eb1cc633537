/*
 * Shows a table headed by the first argument's comma-separated names, reads the file named by the
 * second into rows of strings, runs the import wizard on both, prints its choices and exits.
 */
package ifw;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import lwst.LTable;
import lwst.TableData;

/**
 * Plays the calling program: java ifw.Example "Heading1,Heading2,..." file.csv
 */
public class Example
   {
   public static void main (String [] args) throws Exception
      {
      JFrame frame = new JFrame ("Table");
      LTable ltable = new LTable (frame, new TableData (args[0].split (",")));
      frame.add (new JScrollPane (ltable));
      frame.setSize (500, 300);
      frame.setVisible (true);

      Vector<Vector<String>> rows = new Vector<Vector<String>>();
      BufferedReader in = new BufferedReader (new FileReader (args[1]));
      String line;
      while ((line = in.readLine()) != null)
         if (!line.isEmpty())
            rows.add (new Vector<String> (Arrays.asList (line.split (",", -1))));
      in.close();

      ImportFileWizard wizard = new ImportFileWizard (ltable, rows);
      System.out.println ("result = " + wizard.result);
      System.out.println ("addRecords = " + wizard.addRecords);
      System.out.println ("columnOrder = " + Arrays.toString (wizard.columnOrder));
      System.out.println ("isKey = " + Arrays.toString (wizard.isKey));
      System.out.println ("doImport = " + Arrays.toString (wizard.doImport));
      // Ends the program, which the open frame would otherwise keep running.
      System.exit (0);
      }
   }
