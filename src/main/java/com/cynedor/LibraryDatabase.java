/*
 * Keeps a library catalog table in a relational database on top of the inherited Database
 * connection, statement and query helpers. The constructors connect and, when writable, initialize
 * creates or upgrades the schema, makes the image folder and seeds the code table. Searches and
 * lookups build SQL text by joining entries of the static string arrays with escaped values and
 * run it through the inherited statement and results fields. lookupFirst, lookupValues,
 * incrementCounter, lookupColumn and updateField therefore call countByField first and read
 * getRows right after, so those two calls belong together. Records are positional arrays of 59
 * values ordered like columnNames: column 2 holds the encoded file name, column 20 the counter
 * that updateRecord uses as its key, and indexes from 59 on are custom codes kept in
 * PreferenceStore.
 */
package com.cynedor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Relies on members declared in Database (statement, metaData, results, query, execute,
 * executeAll, rowCount, escape, quote, readRows, getRows, getColumns), so every method here shares
 * one statement and one results field.
 */
public class LibraryDatabase extends Database
{
   
   /**
    * Opens the database named by the application's database name plus the static suffix, passing
    * true as the third argument and messages[0] as the table name. The static fields are already
    * set when this runs, because class initialization finishes before any constructor.
    */
   public LibraryDatabase()
   {      
      super(Application.getInstance().getDatabaseName() + suffix, 
         MainWindow.LIBRARY, 
         true,
         messages[0]);

      // initialize needs a live connection for its metadata and queries, so a failed connection
      // skips all schema work.
      if (isConnected())
         initialize();
   }


   /**
    * Opens the database at fileSpec. The third argument comes from the application's boolean for
    * key messages[126] and defaults to true.
    */
   public LibraryDatabase(String fileSpec)
   {
      super(fileSpec, MainWindow.LIBRARY, 
         Application.getInstance().getBoolean(messages[126], true), messages[0]);

      // The same key is read again, this time from PreferenceStore. When it is false, the option
      // text stored under messages[125] is applied through setOption before any schema work.
      if (!PreferenceStore.getBoolean(messages[126], true))
         setOption(PreferenceStore.getProperty(messages[125]));
         
      // As in the default constructor, schema setup is tried only after a successful connection.
      if (isConnected())
         initialize();
   }

   /**
    *  creates the tables when they are missing, adds missing code tables,
    *  makes sure the image folder exists and seeds the code table if empty.
    */
   private void initialize()
   {
      // A read-only database is left untouched: no schema creation, no upgrade, no image folder
      // and no seeding.
      if (isReadOnly())
            return;
       
      try
      {
         // Asks the metadata for tables whose name matches messages[0]. An empty result means the
         // catalog table does not exist yet.
         ResultSet tables = metaData.getTables(null, null, messages[0], null);
         
         boolean missing = !tables.next();
         
         // A new database runs all twelve statement groups in this fixed order: schema, fallback,
         // index, report, seed, trigger, migration, constraint, view, cleanup, reset and final.
         // executeAll gets each whole group, and an SQLException from any statement jumps to the
         // catch below, so the later groups are skipped.
         if (missing)
         {
            executeAll(schemaStatements);
            executeAll(fallbackStatements);            
            executeAll(indexStatements);
            executeAll(reportStatements);
            executeAll(seedStatements);
            executeAll(triggerStatements);
            executeAll(migrationStatements);
            executeAll(constraintStatements);
            executeAll(viewStatements);
            executeAll(cleanupStatements);      
            executeAll(resetStatements);            
            executeAll(finalStatements);            
         }
         
         // An existing table is upgraded in place instead of rebuilt. Two probe queries each add
         // one group of statements, and only when the probe returns no rows, so running initialize
         // again does not repeat an upgrade that already succeeded.
         if (!missing || ExecFlags.active)
         {
            // When probe messages[78] finds nothing, the report group is applied. On a new
            // database that group already ran as the fourth step.
            if (!statement.executeQuery(messages[78]).next())
            {
               executeAll(reportStatements);
            }

            // When probe messages[66] finds nothing, the migration group runs, followed by
            // messages[72] as a one-statement group. The same messages[72] is also entry 10 of
            // finalStatements, so new databases get it through the final group.
            if (!statement.executeQuery(messages[66]).next())
            {
               executeAll(migrationStatements);
               executeAll(new String[] {messages[72]});

            }
         }

         // The image folder path is the database directory followed by the preference values for
         // messages[69] and messages[74]. selectRows looks for note files under the directory plus
         // messages[69] alone.
         File image = new File(getDirectory() + "" + 
            PreferenceStore.getProperty(messages[69])
               + PreferenceStore.getProperty(messages[74]));
         
         // File.mkdir creates only the last path element, so the directory and the messages[69]
         // part must already exist for the folder to appear.
         if (!image.exists())
            image.mkdir();

         // Seeding runs only when query messages[71] returns no rows. A code table that already
         // holds any row is never reseeded.
         if (rowCount(query(messages[71])) == 0)
         {
            // Each of the seven queries below reads a single long from the first column of its
            // first row and closes its result set before the next one starts. JDBC getLong returns
            // 0 for SQL NULL, so a query over an empty code table yields 0 and the seeded index
            // becomes 1.
            Log.general.debug(messages[79]);
            
            ResultSet rs;
            // Highest type index.
            rs = query(messages[75]);
            rs.next();
            long maxTypeNdx = rs.getLong(1);
            rs.close();
            
            // Highest status index.
            rs = query(messages[77]);
            rs.next();
            long maxStatusNdx = rs.getLong(1);
            rs.close();
            
            // Highest language index.
            rs = query(messages[80]);
            rs.next();
            long maxLanguageNdx = rs.getLong(1);
            rs.close();
            
            // Highest author index.
            rs = query(messages[68]);
            rs.next();
            long maxAuthorNdx = rs.getLong(1);
            rs.close();
            
            // Highest publisher index.
            rs = query(messages[67]);
            rs.next();
            long maxPublisherNdx = rs.getLong(1);
            rs.close();
            
            // Highest category index.
            rs = query(messages[70]);
            rs.next();
            long maxCategoryNdx = rs.getLong(1);
            rs.close();
            
            // Highest source index.
            rs = query(messages[73]);
            rs.next();
            long maxSourceNdx = rs.getLong(1);
            rs.close();
          
            // Appends each maximum plus one to messages[76], in the order type, status, language,
            // author, publisher, category, source. For example, a type maximum of 4 with all other
            // maxima at 0 appends 5 and then 1 six times.
            execute(messages[76]
               + (maxTypeNdx + 1) + "" 
               + (maxStatusNdx + 1) + ""
               + (maxLanguageNdx +1) + ""
               + (maxAuthorNdx + 1) + ""
               + (maxPublisherNdx + 1) + "" 
               + (maxCategoryNdx + 1) + ""
               + (maxSourceNdx  + 1) + "");            
         }         
      }
      catch (SQLException se)
      {
         // Any SQLException in the sequence above is logged at debug level and ends initialize.
         // Steps after the failing one, including folder creation and seeding, are skipped, and
         // the constructor still returns normally.
         Log.general.debug(se, se);
      }
      
    
   }

   /**
    * queries the current date from the database. if the query fails,
    * the fallback statements are run and the query is tried once more.
    * 
    * @return the date, or null if none could be read
    */
   public java.sql.Date queryDate()
   {
      // Both attempts below run this same query text.
      String queryDate = messages[144];

      try
      {
         // The result is read back through statement.getResultSet rather than the return value of
         // query. This works because query runs on the shared statement.
         query(queryDate);
         
         ResultSet rs = statement.getResultSet();
         // The cursor is moved to the first row before rowCount is consulted. A count of zero or
         // less gives null.
         rs.next();
         
         if (rowCount(rs) <= 0)
            return null;

         // The first column is read as milliseconds since the epoch, so a stored value of 0
         // becomes the epoch date.
         return new java.sql.Date(rs.getLong(1));
      }
      catch (SQLException e)
      {
         try
         {
            // After a first failure the fallback group runs and the query is tried exactly once
            // more. The last fallback statement carries the time the class was loaded, not the
            // time of this call.
            executeAll(fallbackStatements);

            query(queryDate);
            ResultSet rs = statement.getResultSet();
            rs.next();
            if (rowCount(rs) <= 0)
            {
               return null;
            }
   
            return new java.sql.Date(rs.getLong(1));
         }
         catch (SQLException se2)
         {
            // A second failure logs messages[145] and the exception, and the method returns null.
            // Callers must therefore handle null both for no row and for an error.
            Log.general.debug(messages[145]);
            Log.general.debug(se2, se2);
            return null;
         }
      }
   }   
   
   /** 
    * @return the schema version of this database
    */
   public int getSchemaVersion()
   {
      // Fixed at 1 and not read from the database, so it reflects this class and not the stored
      // schema.
      return 1;
   }


   /**
    * selects rows matching the supplied criteria
    * 
    * @param criteria a <code>Vector</code> of <code>SearchElement</code> criteria 
    * @param sortCriteria the column indexes to sort by, or null
    * @return an array of string arrays, or null
    */
   public String[][] selectRows(Vector criteria, int[] sortCriteria)
   {
      // where accumulates the complete SQL text. The base select, each criterion and finally the
      // sort expression are appended to it in that order.
      String where = null;
      // Both flags are set only by the notes operator messages[123]. They switch on the file-based
      // filtering that runs after the query.
      boolean filterByNotes = false;
      boolean doNonEmpty = false;
      
      // A single criterion whose value is blank after trimming selects a fixed query:
      // messages[107] when preference messages[120] is true (the default), otherwise
      // messages[110]. The criteria loop is then skipped. An empty Vector never reaches elementAt,
      // because the size test fails first.
      if(criteria.size() == 1 
         && ((SearchElement)criteria.elementAt(0)).value.trim().equals(""))
      {
         if (PreferenceStore.getBoolean(messages[120], true))
            where = messages[107];
         else
            where = messages[110];
      }
      
      // An empty criteria Vector also ends up here. It yields just the base query, because the
      // loop body never runs.
      if (where == null)
      {

         // The base text is messages[117] when the preference is true and messages[105] otherwise.
         // When ExecFlags.active is set, messages[105] is used in both cases.
         if (PreferenceStore.getBoolean(messages[120], true))
         {
            where = messages[117];
            if (ExecFlags.active)
                where = messages[105]; 
         }
         else
            where = messages[105];

         // Criteria are appended in Vector order. From the second one on, each is joined to the
         // previous text by messages[103].
         for (int ndx = 0; ndx < criteria.size(); ndx++)
         {
            // Each element must be a SearchElement; any other type throws ClassCastException.
            SearchElement sci = (SearchElement) (criteria.elementAt(ndx));

            // If escape returns null for any criterion, the whole search is abandoned and null is
            // returned without running a query.
            String value = escape(sci.value);

            if (value == null)
               return null;

            // The connector is appended before the branches run, so a criterion whose branch
            // appends nothing still leaves this connector in the text.
            if (ndx > 0)
               where += messages[103];

            // Each branch inside this labeled block normally ends with break criterion, so one
            // criterion is handled by one branch. The branches fall through into the next one only
            // when ExecFlags.active is set.
            criterion:
            {
               // Criteria on column messages[104] are handled here alone.
               if (sci.columns[0].equals(messages[104]))
               {
                  // An empty value replaces where with messages[100]. That discards the base query
                  // and every criterion built so far, not just this one.
                  if (value.equals(""))
                  {
                     where = messages[100];
                     if (!ExecFlags.active)
                        break criterion;
                  }
                     
                  // A non-empty value leaves the block without appending a condition for this
                  // criterion.
                  if (!value.equals(""))
                     break criterion;

                  // Reached only with an empty value while ExecFlags.active is set. Today's date
                  // is formatted with the pattern stored under preference messages[114], and that
                  // same string is placed ten times into a replacement for where.
                  String dateFmt = 
                     new SimpleDateFormat(
                        PreferenceStore.getProperty(messages[114])).format(
                           new java.sql.Date(System.currentTimeMillis()));
                  
                  where = messages[98] + dateFmt 
                     + messages[112]
                     + messages[101] + dateFmt
                     + messages[112]
                     + messages[122] + dateFmt
                     + messages[112]
                     + messages[119] + dateFmt
                     + messages[112]
                     + messages[108] + dateFmt
                     + messages[112]
                     + messages[121] + dateFmt
                     + messages[112]
                     + messages[106] + dateFmt
                     + messages[112]
                     + messages[102] + dateFmt
                     + messages[112]
                     + messages[99] + dateFmt 
                     + messages[112]
                     + messages[115] + dateFmt
                     + messages[109] 
                     + messages[116];
                  if (!ExecFlags.active)
                     break criterion;
               }

               // Operator messages[59] builds one condition per piece of the raw, unescaped value.
               // The pieces are cut at the position indexOf reports, and each piece is escaped on
               // its own before it is inserted.
               if (sci.operator.equals(messages[59]))
               {
                  String originalValue = sci.value;
                  
                  boolean firstOr = true; 
                  while (!originalValue.equals(""))
                  {
                     String nextValue = null;
                     // The text before the found position is trimmed and used. Processing
                     // continues one character after that position, and when nothing is found the
                     // rest of the value becomes the last piece.
                     int orNdx = originalValue.indexOf("");
                     
                     if (orNdx != -1)
                     {
                        nextValue = originalValue.substring(0, orNdx).trim();
                        originalValue = originalValue.substring(orNdx + 1);
                     }
                     else
                     {
                        nextValue = originalValue;
                        originalValue = "";
                     }
                     
                     // From the second piece on, pieces are joined with messages[61]. Each piece
                     // becomes the column, then messages[64], the escaped piece and messages[65].
                     if (!firstOr)
                        where += messages[61];
                      
                     firstOr = false;

                     where += "" + sci.columns[0] + messages[64] 
                        + escape(nextValue) + messages[65];
                     
                     if (ExecFlags.active)
                        break;
                  }
                  if (!ExecFlags.active)
                     break criterion;
               }

               // Operator messages[123] does not filter in SQL beyond appending messages[113]. An
               // empty raw value sets doNonEmpty, which keeps only rows that have note files; a
               // non-empty value drops those rows instead.
               if (sci.operator.equals(messages[123]))
               {
                  filterByNotes = true;
                  doNonEmpty = sci.value.equals("");
                  
                  where += messages[113];
                  
                  if (!ExecFlags.active)
                     break criterion;
               }
               
               // General operators build one term per column in sci.columns, joined by
               // messages[124]. The term list sits between messages[111] and the closing
               // messages[116].
               String clause = where + messages[111];

               for (int i = 0; i < sci.columns.length; i++)
               {
                  if (i != 0)
                     clause += messages[124];

                  column:
                  {
                     // A column for which this startsWith test holds is appended as written, and
                     // the term building below is skipped for it unless ExecFlags.active is set.
                     if (sci.columns[i].startsWith(""))
                     {
                        clause += sci.columns[i];
                        if (!ExecFlags.active)
                           break column;
                     }
                     
                     String term = clause + "" + sci.columns[i];

                     // escaped values are not quoted
                     quoting:
                     {
                        // Every position that indexOf finds is rewritten by replacing one
                        // character with the text shown. The loop ends when no such position
                        // remains.
                        if ((value.indexOf("") != -1) ||
                           (value.indexOf("") != -1))
                        {
                           // The rewritten value is kept in the shared variable, so later columns
                           // of the same criterion see the value as it was already changed for
                           // earlier columns.
                           do
                           {
                              int escChar = value.indexOf("");
                              if (escChar == -1)
                                 break quoting;
                              value = 
                                 value.substring(0, escChar)
                                    + ""
                                    + value.substring(escChar + 1);
                           }
                           while (!ExecFlags.active);
                        }

                        // When partialMatch is set and the value is not empty, the value is
                        // wrapped in the strings shown before it is compared.
                        if (sci.partialMatch && !StringUtil.isEmpty(value))
                           value = "" + value + "";
                     }
                      
                     comparison:
                     {
                        // Three forms are possible. A value containing the searched text uses
                        // messages[63]. An empty value uses the operator with messages[118] and no
                        // value. Any other value uses the operator, messages[62] and the value.
                        if (value.indexOf("") != -1)
                        {
                           term += messages[63];
                           term += value;
                           term += "";
                           if (!ExecFlags.active)
                              break comparison;
                        }
                        
                        if (StringUtil.isEmpty(value))
                        {
                           term += " " + sci.operator + messages[118];
                           if (!ExecFlags.active)
                              break comparison;
                        }
                        
                        term += " " + sci.operator + messages[62];
                        term += value;
                        term += "";
                     }
                     clause = term + "";
                  }
                  if (ExecFlags.active)
                     break;
               }            
               where = clause + messages[116];
            }
            
            if (ExecFlags.active)
               break;
         }
      }
      
      // joinIndexes returns null for a null array, and in that case no sort clause is added.
      String sortExpr = joinIndexes(sortCriteria);
      if (sortExpr != null)
         where += messages[58] + sortExpr;

      try
      {
         // The result is stored in the inherited results field. The cursor is advanced once before
         // readRows, which therefore starts from the first row.
         results = query(where);
         results.next();
         String[][] items = readRows(results);
         
         // Without the notes operator, the rows from readRows are returned unchanged, and a null
         // from readRows passes straight through.
         if (items == null || !filterByNotes)
            return items;
         
         Vector inc = new Vector();
        
         // Note files are listed from the database directory plus the folder named by preference
         // messages[69]. That same prefix is used for the image folder in initialize.
         String[] allNotes = ExportWriter.listFileNames(getDirectory()
            + "" + PreferenceStore.getProperty(messages[69]));
      
         // A row counts as having notes when any file name starts with its column 20 value
         // followed by the fixed suffix. The first match records the row index and stops the scan
         // for that row.
         for (int j1 = 0; j1 < items.length; j1++)
         {
            String bookNoteSpec = items[j1][20] + ""; 
            
            for (int j2 = 0; j2 < allNotes.length; j2++)
            {
               if (allNotes[j2].startsWith(bookNoteSpec))
               {
                  inc.addElement(new Integer(j1));
                  break;   
               }
               if (ExecFlags.active)
                  break;
            }
            if (ExecFlags.active)
               break;
         }
         String[][] newItems = null;
         
         // With doNonEmpty only matched rows are kept, and null is returned if none matched.
         // Otherwise only unmatched rows are kept, and null is returned if every row matched. For
         // example, five rows with two note files give 2 rows in the first case and 3 in the
         // second.
         if (doNonEmpty)
         {
            if (inc.size() == 0)
               return null;
         
            newItems = new String[inc.size()][];
         }
         if (!doNonEmpty || ExecFlags.active)
         {
            if (inc.size() == items.length)
               return null;
            
            newItems = new String[items.length - inc.size()][];            
         }
         
         int ndx = 0;
               
         // Rows are copied in their query order. inc.contains scans the list for each row, so the
         // cost grows with rows times matches.
         for (int k = 0; k < items.length; k++)
         {
            if (inc.contains(new Integer(k)))
            {
               if (doNonEmpty)
               {
                  newItems[ndx] = items[k];
                  ++ndx;
               }
            }
            else if (!doNonEmpty)
            {
               newItems[ndx] = items[k];
               ++ndx;
            }
            if (ExecFlags.active)
               break;
         }
          
         return newItems;
      }
      catch (SQLException e)
      {
         // Query failures are logged and fall through to the final return of null, the same value
         // as an empty result.
         Log.general.debug(e, e);
      }
      catch (IOException ioe)
      {
         // An IOException while listing note files also ends in null, even though the query itself
         // succeeded.
         Log.general.debug(ioe, ioe);
      }

      return null;
   }

   /**
    * queries the rows whose column matches the value with the given
    * operator and moves to the first row if there is one.
    * 
    * @param fieldName the column name 
    * @param fieldData the value
    * @param oper the comparison operator
    * @param sortCriteria the column indexes to sort by, or null
    * @return the number of rows matching the criteria
    */
   public int countMatching(String fieldName, String fieldData, 
      String oper, int[] sortCriteria)
   {

      // Stays 0 if the query throws, so callers see a failure as no matches.
      int entries = 0;

      // The escaped value is used only on the single-condition path. The OR path escapes each
      // piece separately.
      String idOnly = escape(fieldData);

      // Every query built here starts with messages[60]. Conditions are appended directly after
      // it.
      String queryString = messages[60];
      
      // Operator messages[59] splits the raw value into pieces exactly as selectRows does. Pieces
      // are joined by messages[61], and each becomes fieldName, messages[64], the escaped piece
      // and messages[65].
      boolean isOr = oper.equals(messages[59]);
      
      if (isOr)
      {
         String orString = fieldData;
         
         boolean firstOr = true; 
         while (!orString.equals(""))
         {
            String nextValue = null;
            int orNdx = orString.indexOf("");
            
            if (orNdx != -1)
            {
               nextValue = orString.substring(0, orNdx).trim();
               orString = orString.substring(orNdx + 1);
            }
            else
            {
               nextValue = orString;
               orString = "";
            }
            
            if (!firstOr)
               queryString += messages[61];

            firstOr = false;

            queryString += "" + fieldName + messages[64] + escape(nextValue) + messages[65];
            
            if (ExecFlags.active)
               break;
         }
      }
      // On the single-condition path fieldName is followed by the rewritten value. The value uses
      // messages[63] if it contains the searched text, and otherwise the operator with
      // messages[62].
      if (!isOr || ExecFlags.active)
      {
         queryString += fieldName;
         int escChar = -1;
         // Rewrites each position indexOf finds by replacing one character, as in selectRows,
         // until no position remains.
         while ((escChar = idOnly.indexOf("")) != -1)
         {
            idOnly = 
               idOnly.substring(0, escChar)
                  + ""
                  + idOnly.substring(escChar + 1);
            if (ExecFlags.active)
               break;
         }
         
         boolean like = idOnly.indexOf("") != -1;
         
         if (like)
         {
            queryString += messages[63];
            queryString += idOnly;
            queryString += "";
         }
         if (!like || ExecFlags.active)
         {
            queryString += " " + oper + messages[62];
            queryString += idOnly;
            queryString += "";
         }
      
         queryString += "";
      }

      // An optional sort clause is appended after messages[58], built from the column names of
      // sortCriteria.
      String sortExpr = joinIndexes(sortCriteria);

      if (sortExpr != null)
         queryString += messages[58] + sortExpr;

      try
      {
         // The query replaces the shared results field. When it throws, results keeps the previous
         // query's rows, but entries stays 0, so callers that test the count never read them.
         results = query(queryString);
         entries = rowCount(results);
      }
      catch (SQLException se)
      {
         Log.general.debug (se, se);
      }
      
      // The cursor is moved to the first row only when rows exist. Callers can then read the
      // current row or call getRows straight away.
      if (entries > 0)
         try
         {
            results.next();
         }
         catch (SQLException e)
         {
            Log.general.debug(e, e);
         }
      
      return entries;
   }

   /**
    * queries the rows whose column matches the value.
    * 
    * @param fieldName the column name 
    * @param fieldData the value
    * @param sortCriteria the column indexes to sort by, or null
    * @return the number of rows matching the criteria
    */
   public int countByField(String fieldName, 
      String fieldData, int[] sortCriteria)
   {            
      // Delegates to countMatching with a fixed operator literal, so the comparison form depends
      // only on the value.
      return countMatching(fieldName, fieldData, "", sortCriteria);
   }

   /**
    * looks up the first row matching the supplied file name
    * @param fileName a file name
    * @return the first column of the first match, otherwise null
    */
   public String lookupFirst(String fileName)
   {
      // Names are stored encoded in column 2, and insertRecord applies the same encoding, so the
      // lookup must encode before it compares.
      fileName = FileNameUtil.encode(fileName);

      boolean any = false;

      // messages[54] is the name of column 2 (columnNames[2]). This first lookup matches the
      // stored file name.
      any = countByField(messages[54],
         fileName, null) != 0;

      if (any)  
         any = true;
      else
      {
         // Only when column 2 finds nothing, column messages[129] (columnNames[24]) is tried. A
         // miss on both returns null.
         any = countByField(messages[129], 
            fileName, null) != 0;
         if (!any)
            return null;
      }

      // Returns column 0 of the first row left by the last successful countByField.
      return getRows()[0][0];
   }

   /** 
    * looks up the counters of all rows matching the file name
    * 
    * @param fileName the file to lookup
    * @return the counters if a match was found, otherwise null
    */
   public String[] lookupValues(String fileName)
   {
      // Matches column 2 with the encoded name, like lookupFirst, but without trying column 24.
      fileName = FileNameUtil.encode(fileName);

      int count = countByField(messages[54], 
         fileName, null);

      if (count == 0)
         return null;

      String[][] vals = getRows();
      // Sized by the row count of the query. getRows must therefore hold at least count rows, or
      // the loop throws ArrayIndexOutOfBoundsException.
      String[] counters = new String[count];

      for (int i = 0; i < count; i++)
      {
         // Column 20 is the counter that insertRecord assigns and that updateRecord uses as the
         // row key.
         counters[i] = vals[i][20];
         if (ExecFlags.active)
            break;
      }

      return counters;
   }
   
   /**
    * gets the number of entries
    * 
    * @return the count
    */
   public int countEntries()
   {
      int items = 0;
      // Runs messages[81] directly on the shared statement and reads its first column as an int.
      String sql = messages[81];

      try
      {
         statement.executeQuery(sql);

         ResultSet rs = statement.getResultSet();

         // If the query returns no row, getInt throws an SQLException. That is logged and gives 0,
         // the same as an empty table.
         rs.next();

         items = rs.getInt(1);
         
         rs.close();         
      }
      catch (SQLException e)
      {
         Log.general.debug(e, e);
      }

      return items;
   }

   /**
    * checks the existence of a file name by a query
    * @param fileName file path
    * @return true if exists, false if not
    */
   public boolean hasEntry(String fileName)
   {
      // A null name is reported as absent before any query runs. insertRecord uses this method to
      // reject duplicates in column 2.
      if (fileName == null)
         return false;

      // The name is encoded first and then escaped. Its text sits between messages[56] and
      // messages[109].
      String sql = messages[56] + escape(FileNameUtil.encode(fileName)) + messages[109];

      try
      {
         query(sql);
         
         // A query error is treated as not existing, so a broken connection makes insertRecord
         // accept what may be duplicates.
         if (rowCount(statement.getResultSet()) <= 0)
            return false;
      }
      catch (SQLException e)
      {
         Log.general.debug(e, e);
         return false;
      }

      return true;
   }

   /**
   * checks the existence of a key by a query
   * @param lookupKey the key
   * @return true if exists, false if not
   */
  public boolean hasAlternateKey(String lookupKey)
  {
     // Same pattern as hasEntry, but the key is only escaped, not encoded, and is placed after
     // messages[156].
     if (lookupKey == null)
        return false;

     // The escaped key is placed between messages[156] and messages[109]. Any row in the result
     // means the key exists.
     String sql = messages[156] + escape(lookupKey) + messages[109];

     try
     {
        query(sql);
        
        if (rowCount(statement.getResultSet()) <= 0)
           return false;
     }
     catch (SQLException e)
     {
        Log.general.debug(e, e);
        return false;
     }

     return true;
  }
  
   /**
    * checks the existence of a row with the given id by a query
    * @param table the table
    * @param id the id
    * @return true if exists, false if not
    */
   public boolean hasEntryWithId(String table, long id)
   {
      // A null table name returns false without querying.
      if (table == null)
         return false;

      // The table name is inserted as given, without escaping. The id is appended in decimal after
      // messages[57].
      String sql = messages[56] + table + "" + messages[57] +
         id + ""; 

      try
      {
         query(sql);
         
         if (rowCount(statement.getResultSet()) <= 0)
            return false;
      }
      catch (SQLException e)
      {
         Log.general.debug(e, e);
         return false;
      }

      return true;
   }
   
   /**
    * inserts a record. values longer than their column are truncated.
    * 
    * @param values the column values
    * @return the new counter, or -1 on failure or duplicate
    */
   public long insertRecord(String[] values)
   {
      // The sequence number is taken before the duplicate check. A rejected duplicate therefore
      // still uses up one counter value.
      long c = nextSequence(messages[0]);
      
      // The duplicate check on column 2 runs only when preference messages[153] has not been set.
      if (!PreferenceStore.isSet(messages[153]))
      {
         if (hasEntry(values[2]))
            return -1;         
      }
            
      // jdbcSpec gathers the column names after messages[149], and colSpec gathers the values
      // after messages[148]. Both are finished below and executed as one statement.
      String jdbcSpec = messages[149];
      String colSpec  = messages[148];
      
      // Walks columns 0 to 58, one per entry of columnNames, so values must have at least 59
      // elements. Custom columns from 59 on are never inserted.
      for (int i = 0; i < 59; i++)
      {
         jdbcSpec += columnName(i) + "";
         
         column:
         {
            generic:
            {
               encoded:
               {
                  // The switch picks how each value is written. Column 2 jumps to the encoded
                  // write and column 18 to the date write. Column 20 writes the new counter, and
                  // any other column uses the truncating path at the generic label.
                  switch(i)
                  {
                     // Column 2 is only encoded and quoted. It bypasses both escaping and the
                     // 13-character width limit.
                     case 2:
                        break encoded;
                     // Column 18 ignores values[18] and stores today's date.
                     // java.sql.Date.toString writes it as yyyy-mm-dd, followed by messages[151].
                     case 18:
                        break;
                     // Column 20 takes the sequence number c rather than values[20], so the
                     // caller's counter is ignored on insert.
                     case 20:
                        colSpec += c + "";
                        if (ExecFlags.active)
                           break;
                        break column;
                     default:
                        break generic;
                  }
                  // the current date
                  colSpec += "" + new java.sql.Date(new Date().getTime()).toString()
                     + messages[151];
                  if (!ExecFlags.active)
                     break column;
               }
               colSpec += quote(FileNameUtil.encode(values[i])) + "";
               if (!ExecFlags.active)
                  break column;
            }
            // Values longer than columnWidth are cut and the cut is logged with the column name
            // and width. For example, a column 4 value of 8 characters keeps its first 6. A width
            // of -1 or a null value skips the cut.
            String v = values[i];
            String escaped = escape(v);
         
            int width = columnWidth(i);
            
            if (width != -1 && v != null)
            {
               if (v.length() > width)
               {
                  v = v.substring(0, width);
                  Log.general.debug(
                     messages[152] +
                     columnName(i) +
                     messages[150] +
                     columnWidth(i));
               }
               // Escaping is redone after the cut. The width then applies to the raw text, and the
               // cut cannot split an escape sequence.
               escaped = escape(v);
            }
            
            colSpec += quote(escaped) + "";
         }
         if (ExecFlags.active)
            break;
      }

      // Drops the final character of each built string before the closing text is appended.
      jdbcSpec =  jdbcSpec.substring(0, jdbcSpec.length() - 1)  + "";
      colSpec = colSpec.substring(0, colSpec.length() - 1) + "";
           
      try
      {
         // On success the new counter is returned. Any SQLException is logged and reported as -1,
         // the same value as a duplicate.
         execute(jdbcSpec + colSpec);
         return c;
      }
      catch (SQLException se)
      {
         Log.general.debug(se, se);
         return -1;
      }
   }

   /**
    * updates the record with the counter in column 20.
    * @param values the column values
    * @return true if successful, false if unsuccessful
    */
 
   public boolean updateRecord(String[] values)
   {
      // Builds one update statement for the row whose column 20 equals values[20]. Only columns 0
      // to 58 are written, so custom columns from 59 on are not stored.
      String updSpec = messages[97];

      for (int i = 0; i < 59; i++)
      {
         column:
         {
            separator:
            {
               generic:
               {
                  encoded:
                  {
                     // Column 2 is written encoded and quoted. Column 18 and column 20 are skipped
                     // entirely, so neither the stored date nor the key changes. Every other
                     // column goes through the truncating path.
                     switch(i)
                     {
                        case 2:
                           break encoded;
                        case 18:
                           break;
                        case 20:
                           if (ExecFlags.active)
                              break;
                           break column;
                        default:
                           break generic;
                     }
                     // columns 18 and 20 are not updated
                     if (!ExecFlags.active)
                        break column;
                  }
                  updSpec += columnName(i) + messages[87] + 
                     quote(FileNameUtil.encode(values[i]));
                  if (!ExecFlags.active)
                     break separator;
               }
               // Each written column becomes its name, messages[87] and the quoted value. Values
               // over the width are cut, as in insertRecord, but the log line messages[147] does
               // not name the column.
               updSpec += columnName(i) + messages[87];

               String v = values[i];
               String escaped = escape(v);
            
               int width = columnWidth(i);
               
               if (width != -1 && v != null)
               {
                  if (v.length() > width)
                  {
                     v = v.substring(0, width);
                     Log.general.debug(
                        messages[147]);
                  }
                  // Escaping is applied after the cut, so the width applies to the unescaped text.
                  escaped = escape(v);
               }
               
               updSpec += quote(escaped);
            }
            // Appended only to columns that were written, because skipped columns leave through
            // break column before reaching this line.
            updSpec += "";
         }
         if (ExecFlags.active)
            break;
      }

      // Replaces the final character with messages[146]. The escaped and quoted key from
      // values[20] then follows.
      updSpec = updSpec.substring(0, updSpec.length() - 1) 
         + messages[146];
      
      updSpec += quote(escape(values[20])) + ""; 


      try
      {
         // true means only that the statement ran without an SQLException. An update that matched
         // no row still returns true.
         execute(updSpec);
         return true;
      }
      catch (SQLException se)
      {
         Log.general.debug(se, se);
         return false;
      }
   }      

   /**
    * increments the number in column 9 of the first row matching the key.
    * @param lookupKey the key
    * @return true if successful, false if unsuccessful
    */
   public boolean incrementCounter(String lookupKey)
   {
      // Finds the row by its encoded column 2 name and works on the first matching row only, even
      // when several match.
      if (countByField(messages[54], 
         FileNameUtil.encode(lookupKey), null) != 0)
      {
         String[][] bookData = getRows();
            
         String currentValue = bookData[0][9];
         
         int val = 0;
         
         try
         {
            // A missing or non-numeric value falls back to 0. For example, "4" becomes "5", and an
            // unreadable value becomes "1".
            val = Integer.parseInt(currentValue);
         }
         catch (Exception e)
         {
         }
         
         String newValue = "" + (val + 1);
        
         Log.activity.debug(messages[52]
            + lookupKey + "" + newValue);
         
         // The whole row is written back through updateRecord, keyed by that row's column 20.
         // Every other column is rewritten with its current value.
         bookData[0][9] = newValue;

         if (updateRecord(bookData[0]))
         {
            Log.activity.debug(messages[55] + newValue);
            return true;
            
         }
         // Logged when updateRecord fails. Lookup misses are logged in the else branch instead,
         // and both cases return false.
         Log.activity.debug(messages[51] + newValue);
      }
      else
      {
         Log.activity.debug(
            messages[53] + 
            lookupKey);
      }
      return false;
   }

   /**
    * Runs one statement with the same messages[97] prefix as updateRecord. It assigns column 44
    * with messages[155] and filters on column 44 with messages[154], touching every matching row
    * at once.
    */
   public void clearAll()
   {
      try
      {
         execute(
            messages[97] + columnName(44) + messages[155]
            + messages[95] + columnName(44) + messages[154]
         );
      }
      catch (SQLException se)
      {
         Log.general.debug(se, se);
      }
   }
   
   /**
    * Uses the same prefix as updateRecord to set column 44 with messages[96] on the row whose
    * column 20 equals lookupKey. The key is appended as given, so it must already be a column 20
    * value in literal form.
    */
   public void deleteByName(String lookupKey)
   {
      try
      {
         execute(messages[97]
            + columnName(44) + messages[96]
            + messages[95] + columnName(20) + messages[87]
            + lookupKey + ""
         );
      }
      catch (SQLException se)
      {
         Log.general.debug(se, se);
      }
   }

   /**
    * fetches the first row matching the supplied value and returns
    * the requested column.
    * @param value the value to match
    * @param columnClass the column name
    * @return a scalar value as a string, or null
    */
   public String lookupColumn(String value, String columnClass)
   {
      // Matches column 20 (messages[46] is columnNames[20]) against the raw value, without
      // encoding.
      boolean any = false;

      any = countByField(messages[46], 
      value, null) != 0;

      if (!any)
         return null;

      String[][] bookData = getRows();
     
      // Accepts built-in names in any case and custom codes exactly as stored. An unknown name
      // returns null without an error.
      int colIndex = indexOfColumn(columnClass);

      if (colIndex == -1)
         return null;
      
      // Returns the value from the first row of the lookup.
      return bookData[0][colIndex];
   }

   public String lookupDefault(String a)
   {
      // Returns column 0 of the row whose column 20 equals the argument.
      return lookupColumn(a, columnName(0));
   }

   /**
    * updates a field value
    * @param lookupKey the comparison
    * @param column the column name
    * @param value the value
    * @return 0 no change 1 change made -1 lookup error or update error
    */
   public int updateField(String lookupKey, String column, String value)
   {
      // The lookup is by column 20, so lookupKey is a counter value, not a file name.
      boolean any = countByField(messages[46],
         lookupKey, null) != 0;

      if (!any)
      {
         Log.activity.debug(
            messages[50] +
            lookupKey);
         return -1;
      }

      String[][] bookData = getRows();
      Log.activity.debug(messages[49] + lookupKey + ""
         + bookData[0][0]);

      // Unknown column names return -1, the same code as a failed lookup or a failed update.
      int colIndex = indexOfColumn(column);

      if (colIndex == -1)
         return -1;
      
      Log.activity.debug(
         messages[49] +
         column);
      
      // The value is compared before any write, so an equal value returns 0 and runs no update.
      if (!bookData[0][colIndex].equals(value))
      {
         bookData[0][colIndex] = value;
   
         // Writes the full row, so columns 18 and 20 keep their stored values. A change to a
         // custom column at index 59 or above is not stored, because updateRecord writes only 0 to
         // 58.
         if (updateRecord(bookData[0]))
         {
            Log.activity.debug(
               messages[48] +
               column 
               + "" + value);
            return 1;
         }
         Log.activity.debug(
            messages[47] +
            column
            + "" + value);      
         return -1;
      }
      return 0;
   }

   /**
    * creates the editor component for a column
    * @param cindex the column index
    * @return the editor
    */
   public JComponent createEditor(int cindex)
   {
                
      // Chooses one Swing component per column index. Indexes not listed below get a NumberField
      // sized by columnWidth.
      JComponent comp = null;
      
      switch(cindex)
      {            
         case 0:
         {
            comp = new EmptyEditor();
            break;
         }
         // Every column in this group has width 1 in columnWidth, and each gets a label editor
         // built from the column's name.
         case 5: 
         // fallthrough
         case 6: 
         // fallthrough
         case 13:
         // fallthrough
         case 14:
         // fallthrough
         case 15:
         // fallthrough
         case 22:
         // fallthrough
         case 23:
         {
            comp = new LabelEditor(columnName(cindex));
            break;
         }
         case 9: 
         {
            comp = new CheckBoxEditor();
            break;         
         }
         case 16:
         {
            comp = new DateEditor();
            break;
         }
         case 17:
         {
            // Four rows by 25 columns with word wrap. The 4096-character limit matches
            // columnWidth(17).
            WrappingTextArea area = new WrappingTextArea(4, 25);
            area.setBorder(BorderFactory.createLoweredBevelBorder());
            area.setToolTipText(messages[134]);
            area.setLineWrap(true);
            area.setWrapStyleWord(true);
            area.setLimit(4096);
            comp = new JScrollPane(area);
            
            break;         
         }
         case 26:
         {
            comp = new TextEditorPanel();
            break;
         }    
         case 4:
         {
            // Each combo gets this database, a key, its option model and a length limit. The
            // selection is cleared so nothing is preselected, and new values are rejected so only
            // the model's entries can be chosen.
            AutoCompleteCombo fmtCombo = 
               new AutoCompleteCombo(
                  this, 
                  messages[140],
                  FormatOptions.create(),
                  128);
                                 
            fmtCombo.setToolTipText(messages[137]);
            fmtCombo.setSelectedIndex(-1);
            fmtCombo.setAllowNewValues(false);
            
            comp = fmtCombo;
            
            break;         
         }
         
         case 10:
         {
            AutoCompleteCombo catCombo = 
               new AutoCompleteCombo(
                  this, 
                  messages[136],
                  CategoryOptions.create(),
                  32);
                                 
            catCombo.setToolTipText(messages[133]);
            catCombo.setSelectedIndex(-1);
            catCombo.setAllowNewValues(false);
            
            comp = catCombo;
            
            break;         
         }         
         case 29:
         {
            AutoCompleteCombo pubCombo = 
               new AutoCompleteCombo(
                  this, 
                  messages[142],
                  PublisherModelFactory.create(),
                  128);
                                 
            pubCombo.setToolTipText(messages[143]);
            pubCombo.setSelectedIndex(-1);
            pubCombo.setAllowNewValues(false);
            
            comp = pubCombo;
            
            break;         
         }            
         
         case 30:
         {
            AutoCompleteCombo autCombo = 
               new AutoCompleteCombo(
                  this, 
                  messages[141],
                  AuthorModelFactory.create(),
                  128);
                                 
            autCombo.setToolTipText(messages[135]);
            autCombo.setSelectedIndex(-1);
            autCombo.setAllowNewValues(false);
            
            comp = autCombo;
            
            break;         
         }            
         
         
         case 31:
         {
            // The field is 6 wide, matching columnWidth(31), and its minimum is 1.
            NumberField ratEdit = 
               new NumberField(
                  0,
                  6);
                                 
            ratEdit.setMinimum(1);
            ratEdit.setToolTipText(messages[131]);
            
            comp = ratEdit;
            
            break;         
         }         
         
         case 11: 
         {
            AutoCompleteCombo langCombo = 
               new AutoCompleteCombo(
                  this, 
                  messages[139],
                  LanguageOptions.create(),
                  32);
                                 
            langCombo.setToolTipText(messages[130]);
            langCombo.setSelectedIndex(-1);
            langCombo.setAllowNewValues(false);
         
            comp = langCombo;
            
            break;                  
         }
         
         case 12:
         {
            AutoCompleteCombo srcCombo = 
               new AutoCompleteCombo(
                  this, 
                  messages[138],
                  SourceOptions.create(),
                  128);
                                 
            srcCombo.setToolTipText(messages[132]);
            srcCombo.setSelectedIndex(-1);
            srcCombo.setAllowNewValues(false);
         
            
            comp = srcCombo;
            
            break;                  
         }         
         
         default:
         {
            // A column with no listed width gets -1 from columnWidth, and that -1 is passed on as
            // the field size.
            comp = new NumberField(0, columnWidth(cindex));
            break;         
         }
      }
      
      
      return comp;
   }

   /**
    * gets the column names of the table as reported by the database.
    * 
    * @return String[]
    */
   public String[] listNames()
   {
      // Reads the column list of table messages[0] as the database reports it, taking the name
      // from column 4 of each metadata row.
      ResultSet rsMeta = getColumns(messages[0]);

      Vector names = new Vector();

      try
      {
         while (rsMeta.next())
         {
            String name = rsMeta.getString(4);
            // Names starting with messages[94] or messages[93] are dropped. listColumnNames
            // applies the same filter.
            if (name.startsWith(messages[94]) || name.startsWith(
               messages[93]))
            {
               continue;
            }
            names.addElement(name);
            if (ExecFlags.active)
               break;
         }
      }
      catch (SQLException e)
      {
         // An SQLException keeps the names read before it, so a partial list is returned instead
         // of null.
         Log.general.debug(e, e);
      }

      String[] nameArray = new String[names.size()];

      for (int i = 0; i < nameArray.length; i++)
      {
         nameArray[i] = (String) names.elementAt(i);
         if (ExecFlags.active)
            break;
      }

      return nameArray;
   }

   /**
    * gets the column names supported by the data model, followed by
    * the custom column codes.
    * 
    * @return String[]
    */
   public String[] listColumnNames()
   {
      Vector v = new Vector();

      // Built-in names are upper-cased and filtered like listNames. They come from the static
      // array rather than the database.
      for (int i = 0; i < columnNames.length; i++)
      {
         String name = columnNames[i].toUpperCase();

         if (!name.startsWith(messages[94])
            && !name.startsWith(
               messages[93]))
         {
            v.addElement(name);
         }

         if (ExecFlags.active)
            break;
      }

      // Always adds exactly five custom codes, for keys messages[45]59 to messages[45]63. An unset
      // key adds an empty string rather than being skipped.
      for (int i = 59; i < 64; i++)
      {
         String uqCode = PreferenceStore.getString(messages[45] + i, "");
         v.addElement(uqCode);
         if (ExecFlags.active)
            break;
      }

      String[] array = new String[v.size()];

      for (int i = 0; i < array.length; i++)
      {
         array[i] = (String) v.elementAt(i);
         if (ExecFlags.active)
            break;
      }

      return array;
   }

   /**
    * gets the column name at the specified index. indexes from 59 on
    * are custom column codes.
    * 
    * @param i the index
    *  @return the column code
    */
   public String columnName(int i)
   {
      // Any index from 59 upward reads the custom code from preferences, with an empty default.
      // Lower indexes must be at least 0, or the array access throws.
      if (i >= 59)
         return PreferenceStore.getString(
            messages[45] + i, "");
      return columnNames[i].toUpperCase();
   }

   /**
    * return the index of the column matching the specified
    * column code.
    * 
    * @return the index, or -1 if not found
    * @param colCode the column code to match
    */
   public int indexOfColumn(String colCode)
   {
      // Built-in names match without regard to case, and the first match wins.
      for (int i = 0; i < columnNames.length; i++)
      {
         if (colCode.equalsIgnoreCase(columnNames[i]))
            return i;
         if (ExecFlags.active)
            break;
      }

      // Custom codes are compared with exact case, starting at index 59 and stopping at the first
      // unset key. For example, with codes at 59 and 60 and none at 61, a code stored at 62 is
      // never found.
      for (int i = 59; ; i++)
      {
         String uqCode = 
            PreferenceStore.getString(
               messages[45] + i, null);
         if (uqCode == null)
            break;
         if (uqCode.equals(colCode))
            return i;
      }
      return -1;
   }

   /**
    * gets the width of a field.
    * 
    * @param index the field index
    * @return the integer width, or -1 if unavailable
    */
   public int columnWidth(int index)
   {
      // These widths limit the values written by insertRecord and updateRecord and size some
      // editors. Changing one here does not alter the table, whose widths come from the index
      // statements. -1 means no limit.
      switch (index)
      {
         case 0 :
            return 256;
         case 1 :
            // fall through
         case 54 :
            // fall through
         case 55 :
            // fall through
         case 56 :
            // fall through
         case 57 :
            // fall through
         case 58 :
            return 75;
         case 2 :
            return 13;
         case 3 :
            return 75;
         case 4 :
            return 6;
         case 5 :
            return 1;
         case 6 :
            return 1;
         case 7 :
            return 32;
         case 8 :
            return 75;
         case 9 :
            return 6;
         case 10 :
            return 6;
         case 11 :
            return 6;
         case 12 :
            return 6;
         case 13 :
            return 1;
         case 14 :
            return 1;
         case 15 :
            return 1;
         case 16 :
            return 12;
         case 17 :
            return 4096;
         case 19 :
            return 64;
         case 22 :
            return 1;
         case 23 :
            return 1;
         case 24 :
            return 16;
         case 25 :
            return 32;
         case 26 :
            return 256;
         case 27 :
            return 32;
         case 28 :
            return 12;
         case 29 :
            return 6;
         case 30 :
            return 6;
         case 31 :
            return 6;
         case 32 :
            return 256;
         case 33 :
            return 32;
         case 34 :
            // fall through
         case 35 :
            // fall through
         case 36 :
            // fall through
         case 37 :
            // fall through
         case 38 :
            // fall through
         case 39 :
            // fall through
         case 40 :
            // fall through
         case 41 :
            // fall through
         case 42 :
            // fall through
         case 43 :
            return 256;
         case 44 :
            return 1;
         default :
            return -1;
      }
   }

   /**
    * a vector of the distinct values of a column
    */
   public Vector listValues()
   {
      // Runs messages[128] and collects the first column of every row in the order the query
      // returns them.
      Vector values = new Vector();

      String uniqueNameQuery = messages[128]; 

      try
      {
         results = query(uniqueNameQuery);

         while (results.next())
         {
            String srcName = results.getString(1);

            // A null is replaced by the placeholder messages[127]. Other values are passed through
            // FileNameUtil.decode, the counterpart of the encode applied when names are stored.
            if (srcName == null)
            {
               srcName = messages[127];
               if (ExecFlags.active)
                  srcName =
                  FileNameUtil.decode(srcName);
               
            }
            else
            {
               srcName = FileNameUtil.decode(srcName);
            }

            values.addElement(srcName);
            
            if (ExecFlags.active)
               break;
         }
      }
      catch (SQLException se)
      {
         Log.general.debug(se, se);
      }
      return values;
   }

   /**
    * gets the list of distinct identifiers
    */
   public Vector listIdentifiers()
   {
      // Collects the first column of every row of messages[82] as strings. Null values are kept as
      // null entries.
      Vector idList = new Vector();

      String idsQuery = messages[82];

      try
      {
         results = query(idsQuery);

         while (results.next())
         {
            idList.addElement(results.getString(1));
            if (ExecFlags.active)
               break;
         }
      }
      catch (SQLException se)
      {
         Log.general.debug(se, se);
      }

      return idList;
   }   
   
   /**
    * get the library table name.
    * @return the table name
    */
   public String getTableName()
   {
      // The same name is used for the table check in initialize, for the sequence in insertRecord
      // and for the column metadata in listNames.
      return messages[0];
   }   

   /**
    * joins the column names of one or more column indexes into a
    * sort specification.
    *
    * @param sortCriteria an array of column indexes to join.
    * @return the sort spec, or null if no indexes are given.
    */
   private String joinIndexes(int[] sortCriteria)
   {
      // A null array gives null, so callers add no sort clause. An empty array gives an empty
      // string, which callers still append after messages[58].
      String joinStat = null;

      if (sortCriteria != null)
      {
         joinStat = "";
         for (int i = 0; i < sortCriteria.length; i++)
         {
            if (i != 0)
               joinStat += "";
            // Each index is turned into a name with columnName, so custom indexes from 59 on sort
            // by their stored code.
            joinStat += columnName(sortCriteria[i]);
            if (ExecFlags.active)
               break;
         }
      }
      return joinStat;
   }

   /**
    * reads the current value of a sequence and stores the next one.
    * @param seqName the sequence name
    * @return the current value, or -1 on error
    */
   public synchronized long nextSequence(String seqName)
   {
      // Reading the value and storing the next one are two separate statements. synchronized makes
      // them atomic for callers sharing this instance, but not across instances or processes.
      long ndx = -1;
      String sql;

      // A sequence named messages[83] (compared without case) uses one pair of statements. Every
      // other name uses the second pair.
      if (seqName.equalsIgnoreCase(messages[83]))
      {
         try
         {
            sql = messages[85] + seqName + messages[84];

            ResultSet rs = query(sql);
            rs.next();
            // The current value is returned and the value plus one is stored. For example, reading
            // 41 returns 41 and stores 42.
            ndx = rs.getLong(1);
            
            sql = 
               messages[92] +
               seqName + messages[86] + (ndx + 1) + messages[84];
               
            execute(sql);
         }
         catch (SQLException e)
         {
            Log.general.debug(e, e);
            // Any failure, including a failed store after a successful read, returns -1.
            ndx = -1;
         }
      }
      else
      {
         try
         {
            sql = messages[88] + seqName + messages[91] + messages[90];

            ResultSet rs = query(sql);
            rs.next();
            ndx = rs.getLong(1);

            sql =
               messages[89] +
               seqName + messages[87] + (ndx + 1) + messages[90];
            
            execute(sql);
         }
         catch (SQLException e)
         {
            Log.general.debug(e, e);
            ndx = -1;
         }
      }

      return ndx;
   }

   /**
    * rewrites a script line by line into the output file and appends
    * further statements. existing output files are deleted.
    * 
    * @param infile the input script
    * @param outfile the output script
    */
   public void convertScript(String infile, String outfile)
   {
      // Copies infile to outfile line by line. Lines are rewritten by prefix rules, and fixed
      // statements are added at the end.
      Log.general.debug(
         messages[11] + infile 
         + messages[17] + outfile);

      try
      {
         Log.general.debug(messages[7] + infile);

         File f = new File(infile);
         // The input is opened before anything is deleted, so a missing input file stops the
         // method before either output file is removed.
         BufferedReader br = new BufferedReader(new FileReader(f));

         File of2 = new File(outfile);

         // An existing output file is removed, and the file is then created fresh by FileWriter.
         if (of2.exists())
            of2.delete();
         
         // The companion file's name is the part of outfile before the position lastIndexOf
         // reports, followed by messages[9]. When that file exists it is deleted too.
         int lastNdx = outfile.lastIndexOf("");
         
         if (lastNdx != -1)
         {
            String dropFileName = 
               outfile.substring(0, lastNdx)
               + messages[9];
            
            File dropFile = new File(dropFileName);
            
            if (dropFile.exists())
               dropFile.delete();
         }
         
         BufferedWriter bw = new BufferedWriter(new FileWriter(of2));
         
         String line = null;

         // Rules are checked in order and the first matching prefix decides the line. A line that
         // matches no rule is copied unchanged by the write at the end of the loop.
         while ((line = br.readLine()) != null)
         {
            // Each rule of this kind replaces the whole line with fixed text and moves on to the
            // next input line.
            if (line.startsWith(messages[23]))
            {
               line = messages[27];
               bw.write(line, 0, line.length());
               bw.newLine();
               if (!ExecFlags.active)
                  continue;
            }
            if (line.startsWith(messages[19]))
            {
               line = messages[21];
               bw.write(line, 0, line.length());
               bw.newLine();
               if (!ExecFlags.active)
                  continue;               
            }
             
            if (line.startsWith(messages[29]))
            {
               line = messages[26];
               bw.write(line, 0, line.length());
               bw.newLine();
               if (!ExecFlags.active)
                  continue;
            }            

            if (line.startsWith(messages[3]))
            {
               line = messages[34];
               bw.write(line, 0, line.length());
               bw.newLine();
               if (!ExecFlags.active)
                  continue;
            }
            
            if (line.startsWith(messages[6]))
            {
               line = messages[41];
               bw.write(line, 0, line.length());
               bw.newLine();
               if (!ExecFlags.active)
                  continue;
            }
            
            if (line.startsWith(messages[4]))
            {
               line = messages[10];
               bw.write(line, 0, line.length());
               bw.newLine();
               if (!ExecFlags.active)
                  continue;
            }            
            
            // A line starting with messages[8] is replaced by messages[13] followed by the current
            // time in milliseconds.
            if (line.startsWith(messages[8]))
            {
               line =  messages[13]
                  + (new Date().getTime()) + "";
               bw.write(line, 0, line.length());
               bw.newLine();
               if (!ExecFlags.active)
                  continue;
            }   

            // Keeps the line but swaps its final character for messages[30]. A line consisting of
            // the prefix alone must have at least one character, or substring throws.
            if (line.startsWith(messages[18]))
            {
               line = line.substring(0, line.length() - 1) 
                  + messages[30];
               bw.write(line, 0, line.length());
               bw.newLine();
               if (!ExecFlags.active)
                  continue;
               
            }  
             
            // Lines starting with messages[33] can get two in-place replacements: messages[12]
            // becomes messages[43] and messages[39] becomes messages[28]. Each replacement removes
            // five characters at the match, and the final character of the line is then swapped
            // for messages[32].
            if (line.startsWith(messages[33]))
            {
               int opNdx = line.indexOf(messages[12]);

               if (opNdx != -1)
               {
                  line = 
                     line.substring(0, opNdx)
                     + messages[43]
                     + line.substring(opNdx + 5);
               }
               
               opNdx = line.indexOf(messages[39]);

               if (opNdx != -1)
               {
                  line = 
                     line.substring(0, opNdx)
                     + messages[28]
                     + line.substring(opNdx + 5);
               }
               
               line = line.substring(0, line.length() - 1) 
                  + messages[32];

               bw.write(line, 0, line.length());
               bw.newLine();

               if (!ExecFlags.active)
                  continue;
            }              
            
            bw.write(line, 0, line.length());
            bw.newLine();

            if (ExecFlags.active)
               break;
         }

         // The input is closed before the trailing statements are written.
         br.close();
         
         // Seventeen fixed strings from messages are appended in this order, each on its own line.
         // messages[37] and messages[15] also appear in finalStatements.
         String timestampestamp = messages[31];
         bw.write(timestampestamp, 0, timestampestamp.length());
         bw.newLine();

         String library_view = messages[14];
         bw.write(library_view, 0, library_view.length());
         bw.newLine();
         
         String priceproc_bydate = messages[22];
         bw.write(priceproc_bydate, 0, priceproc_bydate.length());
         bw.newLine();
         
         String timeproc_bydate = messages[40];
         bw.write(timeproc_bydate, 0, timeproc_bydate.length());
         bw.newLine();
         
         String totalproc_bydate = messages[44];
         bw.write(totalproc_bydate, 0, totalproc_bydate.length());
         bw.newLine();
         
         String procs = messages[16];
         bw.write(procs, 0, procs.length());
         bw.newLine();
         
         String statusproc_bydate = messages[36];
         bw.write(statusproc_bydate, 0, statusproc_bydate.length());
         bw.newLine();
         
         
         String authorproc_bydate = messages[15];
         bw.write(authorproc_bydate, 0, authorproc_bydate.length());
         bw.newLine();
         
         String publisherproc_bydate = messages[35];
         bw.write(publisherproc_bydate, 0, publisherproc_bydate.length());
         bw.newLine();
         
         String languageproc_bydate = messages[24];
         bw.write(languageproc_bydate, 0, languageproc_bydate.length());
         bw.newLine();
         
         
         String booksbydate_proc =  messages[5];
         bw.write(booksbydate_proc, 0, booksbydate_proc.length());
         bw.newLine();
         
         String categoryproc_bydate = messages[38];
         bw.write(categoryproc_bydate, 0, categoryproc_bydate.length());
         bw.newLine();
         
         String triggers =  messages[1];
         bw.write(triggers, 0, triggers.length());
         bw.newLine();
         
         String typeproc_bydate = messages[37];
         bw.write(typeproc_bydate, 0, typeproc_bydate.length());
         bw.newLine();
         
         String sourceproc_bydate = messages[25];
         bw.write(sourceproc_bydate, 0, sourceproc_bydate.length());
         bw.newLine();
         
         String seqProc = messages[42];
         bw.write(seqProc, 0, seqProc.length());
         bw.newLine();
         
         
         String credentials_bydate = messages[2];
         bw.write(credentials_bydate, 0, credentials_bydate.length());
         bw.newLine();
         
         bw.close();
         
         Log.general.debug(
            messages[20] + outfile);
      }
      catch (IOException ioe)
      {
         // Any IOException is logged and ends the conversion, leaving whatever has been written so
         // far.
         Log.general.debug(ioe, ioe);
      }
   }

   /**
    * flips the first character of a one-character string before
    * decoding.
    */
   private static char[] toXorChars(String s)
   {
      // Only a string of exactly one character is changed: its character is XORed with 0x56. Empty
      // and longer strings come back as their plain character arrays. The loop body runs once.
      char[] chars = s.toCharArray();
      int length;
      do
      {
         length = chars.length;
         if (length >= 2 || length == 0)
            return chars;
      }
      while (length == 0);
      // Combined with key 3 for index 0 in xorDecode, a one-character string ends up XORed with
      // 0x56 ^ 0x03 = 0x55.
      chars[0] ^= 0x56;
      return chars;
   }

   /**
    * xor-decodes an embedded string with a repeating five-value key.
    */
   private static String xorDecode(char[] chars)
   {
      // Each character is XORed in place with a key chosen by its index modulo 5. For example,
      // index 7 gives 7 % 5 = 2 and key 95.
      int index = 0;
      while (index < chars.length)
      {
         char key;
         switch (index % 5)
         {
            case 0:
               key = 3;
               break;
            case 1:
               key = 28;
               break;
            case 2:
               key = 95;
               break;
            case 3:
               key = 93;
               break;
            default:
               key = 86;
               break;
         }
         chars[index] ^= key;
         index++;
      }
      // The result is interned, so equal decoded strings share one instance.
      return new String(chars).intern();
   }


   /**
    *  encoded strings used by this class
    */
   private static final String[] messages = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars("")),
      /* 2 */ xorDecode(toXorChars("")),
      /* 3 */ xorDecode(toXorChars("")),
      /* 4 */ xorDecode(toXorChars("")),
      /* 5 */ xorDecode(toXorChars("")),
      /* 6 */ xorDecode(toXorChars("")),
      /* 7 */ xorDecode(toXorChars("")),
      /* 8 */ xorDecode(toXorChars("")),
      /* 9 */ xorDecode(toXorChars("")),
      /* 10 */ xorDecode(toXorChars("")),
      /* 11 */ xorDecode(toXorChars("")),
      /* 12 */ xorDecode(toXorChars("")),
      /* 13 */ xorDecode(toXorChars("")),
      /* 14 */ xorDecode(toXorChars("")),
      /* 15 */ xorDecode(toXorChars("")),
      /* 16 */ xorDecode(toXorChars("")),
      /* 17 */ xorDecode(toXorChars("")),
      /* 18 */ xorDecode(toXorChars("")),
      /* 19 */ xorDecode(toXorChars("")),
      /* 20 */ xorDecode(toXorChars("")),
      /* 21 */ xorDecode(toXorChars("")),
      /* 22 */ xorDecode(toXorChars("")),
      /* 23 */ xorDecode(toXorChars("")),
      /* 24 */ xorDecode(toXorChars("")),
      /* 25 */ xorDecode(toXorChars("")),
      /* 26 */ xorDecode(toXorChars("")),
      /* 27 */ xorDecode(toXorChars("")),
      /* 28 */ xorDecode(toXorChars("")),
      /* 29 */ xorDecode(toXorChars("")),
      /* 30 */ xorDecode(toXorChars("")),
      /* 31 */ xorDecode(toXorChars("")),
      /* 32 */ xorDecode(toXorChars("")),
      /* 33 */ xorDecode(toXorChars("")),
      /* 34 */ xorDecode(toXorChars("")),
      /* 35 */ xorDecode(toXorChars("")),
      /* 36 */ xorDecode(toXorChars("")),
      /* 37 */ xorDecode(toXorChars("")),
      /* 38 */ xorDecode(toXorChars("")),
      /* 39 */ xorDecode(toXorChars("")),
      /* 40 */ xorDecode(toXorChars("")),
      /* 41 */ xorDecode(toXorChars("")),
      /* 42 */ xorDecode(toXorChars("")),
      /* 43 */ xorDecode(toXorChars("")),
      /* 44 */ xorDecode(toXorChars("")),
      /* 45 */ xorDecode(toXorChars("")),
      /* 46 */ xorDecode(toXorChars("")),
      /* 47 */ xorDecode(toXorChars("")),
      /* 48 */ xorDecode(toXorChars("")),
      /* 49 */ xorDecode(toXorChars("")),
      /* 50 */ xorDecode(toXorChars("")),
      /* 51 */ xorDecode(toXorChars("")),
      /* 52 */ xorDecode(toXorChars("")),
      /* 53 */ xorDecode(toXorChars("")),
      /* 54 */ xorDecode(toXorChars("")),
      /* 55 */ xorDecode(toXorChars("")),
      /* 56 */ xorDecode(toXorChars("")),
      /* 57 */ xorDecode(toXorChars("")),
      /* 58 */ xorDecode(toXorChars("")),
      /* 59 */ xorDecode(toXorChars("")),
      /* 60 */ xorDecode(toXorChars("")),
      /* 61 */ xorDecode(toXorChars("")),
      /* 62 */ xorDecode(toXorChars("")),
      /* 63 */ xorDecode(toXorChars("")),
      /* 64 */ xorDecode(toXorChars("")),
      /* 65 */ xorDecode(toXorChars("")),
      /* 66 */ xorDecode(toXorChars("")),
      /* 67 */ xorDecode(toXorChars("")),
      /* 68 */ xorDecode(toXorChars("")),
      /* 69 */ xorDecode(toXorChars("")),
      /* 70 */ xorDecode(toXorChars("")),
      /* 71 */ xorDecode(toXorChars("")),
      /* 72 */ xorDecode(toXorChars("")),
      /* 73 */ xorDecode(toXorChars("")),
      /* 74 */ xorDecode(toXorChars("")),
      /* 75 */ xorDecode(toXorChars("")),
      /* 76 */ xorDecode(toXorChars("")),
      /* 77 */ xorDecode(toXorChars("")),
      /* 78 */ xorDecode(toXorChars("")),
      /* 79 */ xorDecode(toXorChars("")),
      /* 80 */ xorDecode(toXorChars("")),
      /* 81 */ xorDecode(toXorChars("")),
      /* 82 */ xorDecode(toXorChars("")),
      /* 83 */ xorDecode(toXorChars("")),
      /* 84 */ xorDecode(toXorChars("")),
      /* 85 */ xorDecode(toXorChars("")),
      /* 86 */ xorDecode(toXorChars("")),
      /* 87 */ xorDecode(toXorChars("")),
      /* 88 */ xorDecode(toXorChars("")),
      /* 89 */ xorDecode(toXorChars("")),
      /* 90 */ xorDecode(toXorChars("")),
      /* 91 */ xorDecode(toXorChars("")),
      /* 92 */ xorDecode(toXorChars("")),
      /* 93 */ xorDecode(toXorChars("")),
      /* 94 */ xorDecode(toXorChars("")),
      /* 95 */ xorDecode(toXorChars("")),
      /* 96 */ xorDecode(toXorChars("")),
      /* 97 */ xorDecode(toXorChars("")),
      /* 98 */ xorDecode(toXorChars("")),
      /* 99 */ xorDecode(toXorChars("")),
      /* 100 */ xorDecode(toXorChars("")),
      /* 101 */ xorDecode(toXorChars("")),
      /* 102 */ xorDecode(toXorChars("")),
      /* 103 */ xorDecode(toXorChars("")),
      /* 104 */ xorDecode(toXorChars("")),
      /* 105 */ xorDecode(toXorChars("")),
      /* 106 */ xorDecode(toXorChars("")),
      /* 107 */ xorDecode(toXorChars("")),
      /* 108 */ xorDecode(toXorChars("")),
      /* 109 */ xorDecode(toXorChars("")),
      /* 110 */ xorDecode(toXorChars("")),
      /* 111 */ xorDecode(toXorChars("")),
      /* 112 */ xorDecode(toXorChars("")),
      /* 113 */ xorDecode(toXorChars("")),
      /* 114 */ xorDecode(toXorChars("")),
      /* 115 */ xorDecode(toXorChars("")),
      /* 116 */ xorDecode(toXorChars("")),
      /* 117 */ xorDecode(toXorChars("")),
      /* 118 */ xorDecode(toXorChars("")),
      /* 119 */ xorDecode(toXorChars("")),
      /* 120 */ xorDecode(toXorChars("")),
      /* 121 */ xorDecode(toXorChars("")),
      /* 122 */ xorDecode(toXorChars("")),
      /* 123 */ xorDecode(toXorChars("")),
      /* 124 */ xorDecode(toXorChars("")),
      /* 125 */ xorDecode(toXorChars("")),
      /* 126 */ xorDecode(toXorChars("")),
      /* 127 */ xorDecode(toXorChars("")),
      /* 128 */ xorDecode(toXorChars("")),
      /* 129 */ xorDecode(toXorChars("")),
      /* 130 */ xorDecode(toXorChars("")),
      /* 131 */ xorDecode(toXorChars("")),
      /* 132 */ xorDecode(toXorChars("")),
      /* 133 */ xorDecode(toXorChars("")),
      /* 134 */ xorDecode(toXorChars("")),
      /* 135 */ xorDecode(toXorChars("")),
      /* 136 */ xorDecode(toXorChars("")),
      /* 137 */ xorDecode(toXorChars("")),
      /* 138 */ xorDecode(toXorChars("")),
      /* 139 */ xorDecode(toXorChars("")),
      /* 140 */ xorDecode(toXorChars("")),
      /* 141 */ xorDecode(toXorChars("")),
      /* 142 */ xorDecode(toXorChars("")),
      /* 143 */ xorDecode(toXorChars("")),
      /* 144 */ xorDecode(toXorChars("")),
      /* 145 */ xorDecode(toXorChars("")),
      /* 146 */ xorDecode(toXorChars("")),
      /* 147 */ xorDecode(toXorChars("")),
      /* 148 */ xorDecode(toXorChars("")),
      /* 149 */ xorDecode(toXorChars("")),
      /* 150 */ xorDecode(toXorChars("")),
      /* 151 */ xorDecode(toXorChars("")),
      /* 152 */ xorDecode(toXorChars("")),
      /* 153 */ xorDecode(toXorChars("")),
      /* 154 */ xorDecode(toXorChars("")),
      /* 155 */ xorDecode(toXorChars("")),
      /* 156 */ xorDecode(toXorChars("")),
      /* 157 */ xorDecode(toXorChars(""))
   };

   /**
    * appended to the database name by the default constructor
    */
   private static String suffix = new String(messages[157]);

   /**
    * Static fields are initialized in the order they appear. messages must stay above suffix,
    * columnNames, indexStatements and finalStatements, which read its entries. Otherwise class
    * loading fails with a NullPointerException. This group runs first when initialize creates a
    * new table.
    */
   private static String[] schemaStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars("")),
      /* 2 */ xorDecode(toXorChars(""))
   };

   /**
    * the column names of the table
    */
   private static String[] columnNames = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars("")),
      /* 2 */ messages[54],
      /* 3 */ xorDecode(toXorChars("")),
      /* 4 */ xorDecode(toXorChars("")),
      /* 5 */ xorDecode(toXorChars("")),
      /* 6 */ xorDecode(toXorChars("")),
      /* 7 */ xorDecode(toXorChars("")),
      /* 8 */ xorDecode(toXorChars("")),
      /* 9 */ xorDecode(toXorChars("")),
      /* 10 */ xorDecode(toXorChars("")),
      /* 11 */ xorDecode(toXorChars("")),
      /* 12 */ xorDecode(toXorChars("")),
      /* 13 */ xorDecode(toXorChars("")),
      /* 14 */ xorDecode(toXorChars("")),
      /* 15 */ xorDecode(toXorChars("")),
      /* 16 */ xorDecode(toXorChars("")),
      /* 17 */ xorDecode(toXorChars("")),
      /* 18 */ xorDecode(toXorChars("")),
      /* 19 */ xorDecode(toXorChars("")),
      /* 20 */ messages[46],
      /* 21 */ xorDecode(toXorChars("")),
      /* 22 */ xorDecode(toXorChars("")),
      /* 23 */ xorDecode(toXorChars("")),
      /* 24 */ messages[129],
      /* 25 */ xorDecode(toXorChars("")),
      /* 26 */ xorDecode(toXorChars("")),
      /* 27 */ xorDecode(toXorChars("")),
      /* 28 */ xorDecode(toXorChars("")),
      /* 29 */ xorDecode(toXorChars("")),
      /* 30 */ xorDecode(toXorChars("")),
      /* 31 */ xorDecode(toXorChars("")),
      /* 32 */ xorDecode(toXorChars("")),
      /* 33 */ xorDecode(toXorChars("")),
      /* 34 */ xorDecode(toXorChars("")),
      /* 35 */ xorDecode(toXorChars("")),
      /* 36 */ xorDecode(toXorChars("")),
      /* 37 */ xorDecode(toXorChars("")),
      /* 38 */ xorDecode(toXorChars("")),
      /* 39 */ xorDecode(toXorChars("")),
      /* 40 */ xorDecode(toXorChars("")),
      /* 41 */ xorDecode(toXorChars("")),
      /* 42 */ xorDecode(toXorChars("")),
      /* 43 */ xorDecode(toXorChars("")),
      /* 44 */ xorDecode(toXorChars("")),
      /* 45 */ xorDecode(toXorChars("")),
      /* 46 */ xorDecode(toXorChars("")),
      /* 47 */ xorDecode(toXorChars("")),
      /* 48 */ xorDecode(toXorChars("")),
      /* 49 */ xorDecode(toXorChars("")),
      /* 50 */ xorDecode(toXorChars("")),
      /* 51 */ xorDecode(toXorChars("")),
      /* 52 */ xorDecode(toXorChars("")),
      /* 53 */ xorDecode(toXorChars("")),
      /* 54 */ xorDecode(toXorChars("")),
      /* 55 */ xorDecode(toXorChars("")),
      /* 56 */ xorDecode(toXorChars("")),
      /* 57 */ xorDecode(toXorChars("")),
      /* 58 */ xorDecode(toXorChars(""))
   };

   /**
    * the second statement lists every column with its width
    */
   private static String[] indexStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars("")) + columnNames[0]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[1]
         + xorDecode(toXorChars("")) + 75
         + xorDecode(toXorChars("")) + columnNames[2]
         + xorDecode(toXorChars("")) + 13
         + xorDecode(toXorChars("")) + columnNames[3]
         + xorDecode(toXorChars("")) + 75
         + xorDecode(toXorChars("")) + columnNames[4]
         + xorDecode(toXorChars("")) + 6
         + xorDecode(toXorChars("")) + columnNames[5]
         + xorDecode(toXorChars("")) + 1
         + xorDecode(toXorChars("")) + columnNames[6]
         + xorDecode(toXorChars("")) + 1
         + xorDecode(toXorChars("")) + columnNames[7]
         + xorDecode(toXorChars("")) + 32
         + xorDecode(toXorChars("")) + columnNames[8]
         + xorDecode(toXorChars("")) + 75
         + xorDecode(toXorChars("")) + columnNames[9]
         + xorDecode(toXorChars("")) + 6
         + xorDecode(toXorChars("")) + columnNames[10]
         + xorDecode(toXorChars("")) + columnNames[11]
         + xorDecode(toXorChars("")) + columnNames[12]
         + xorDecode(toXorChars("")) + columnNames[13]
         + xorDecode(toXorChars("")) + 1
         + xorDecode(toXorChars("")) + columnNames[14]
         + xorDecode(toXorChars("")) + 1
         + xorDecode(toXorChars("")) + columnNames[15]
         + xorDecode(toXorChars("")) + 1
         + xorDecode(toXorChars("")) + columnNames[16]
         + xorDecode(toXorChars("")) + 12
         + xorDecode(toXorChars("")) + columnNames[17]
         + xorDecode(toXorChars("")) + 4096
         + xorDecode(toXorChars("")) + columnNames[18]
         + xorDecode(toXorChars("")) + columnNames[19]
         + xorDecode(toXorChars("")) + 64
         + xorDecode(toXorChars("")) + columnNames[20]
         + xorDecode(toXorChars("")) + columnNames[21]
         + xorDecode(toXorChars("")) + 1
         + xorDecode(toXorChars("")) + columnNames[22]
         + xorDecode(toXorChars("")) + 1
         + xorDecode(toXorChars("")) + columnNames[23]
         + xorDecode(toXorChars("")) + 1
         + xorDecode(toXorChars("")) + columnNames[24]
         + xorDecode(toXorChars("")) + 16
         + xorDecode(toXorChars("")) + columnNames[25]
         + xorDecode(toXorChars("")) + 32
         + xorDecode(toXorChars("")) + columnNames[26]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[27]
         + xorDecode(toXorChars("")) + 32
         + xorDecode(toXorChars("")) + columnNames[28]
         + xorDecode(toXorChars("")) + 32
         + xorDecode(toXorChars("")) + columnNames[29]
         + xorDecode(toXorChars("")) + columnNames[30]
         + xorDecode(toXorChars("")) + columnNames[31]
         + xorDecode(toXorChars("")) + columnNames[32]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[33]
         + xorDecode(toXorChars("")) + 32
         + xorDecode(toXorChars("")) + columnNames[34]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[35]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[36]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[37]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[38]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[39]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[40]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[41]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[42]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[43]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[44]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[45]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[46]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[47]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[48]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[49]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[50]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[51]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[52]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[53]
         + xorDecode(toXorChars("")) + 256
         + xorDecode(toXorChars("")) + columnNames[54]
         + xorDecode(toXorChars("")) + 75
         + xorDecode(toXorChars("")) + columnNames[55]
         + xorDecode(toXorChars("")) + 75
         + xorDecode(toXorChars("")) + columnNames[56]
         + xorDecode(toXorChars("")) + 75
         + xorDecode(toXorChars("")) + columnNames[57]
         + xorDecode(toXorChars("")) + 75
         + xorDecode(toXorChars("")) + columnNames[58]
         + xorDecode(toXorChars("")) + 75
         + xorDecode(toXorChars("")) + ""
   };

   /**
    * The fifth group run on a new database. It is not used by the upgrade path.
    */
   private static String[] seedStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars(""))
   };   

   /**
    * The sixth group run on a new database.
    */
   private static String[] triggerStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars(""))
   };
   
   /**
    * The seventh group on a new database. It is also run on an existing one when probe
    * messages[66] returns no rows, and is followed there by messages[72].
    */
   private static String[] migrationStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars("")),
      /* 2 */ xorDecode(toXorChars(""))
   };
   
   /**
    * The eighth group run on a new database.
    */
   private static String[] constraintStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars(""))
   };

   /**
    * The ninth group run on a new database, with eight statements.
    */
   private static String[] viewStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars("")),
      /* 2 */ xorDecode(toXorChars("")),
      /* 3 */ xorDecode(toXorChars("")),
      /* 4 */ xorDecode(toXorChars("")),
      /* 5 */ xorDecode(toXorChars("")),
      /* 6 */ xorDecode(toXorChars("")),
      /* 7 */ xorDecode(toXorChars(""))
   };

   /**
    * The tenth group run on a new database.
    */
   private static String[] cleanupStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars(""))
   };

   /**
    * The eleventh group run on a new database.
    */
   private static String[] resetStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars(""))
   };

   /**
    * The fourth group on a new database. It is run again on an existing one when probe
    * messages[78] returns no rows.
    */
   private static String[] reportStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars(""))
   };

   /**
    * the last statement carries the time the class was loaded
    */
   private static String[] fallbackStatements =
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars("")),
      /* 2 */ xorDecode(toXorChars("")) + new Date().getTime() + ""
   };
   
   /**
    * The last group on a new database. Entries 2, 10 and 11 reuse messages[37], messages[72] and
    * messages[15]. messages[72] is also run by the upgrade path, and the other two are also
    * written by convertScript.
    */
   private static String[] finalStatements = 
   {
      /* 0 */ xorDecode(toXorChars("")),
      /* 1 */ xorDecode(toXorChars("")),
      /* 2 */ messages[37],
      /* 3 */ xorDecode(toXorChars("")),
      /* 4 */ xorDecode(toXorChars("")),
      /* 5 */ xorDecode(toXorChars("")),
      /* 6 */ xorDecode(toXorChars("")),
      /* 7 */ xorDecode(toXorChars("")),
      /* 8 */ xorDecode(toXorChars("")),
      /* 9 */ xorDecode(toXorChars("")),
      /* 10 */ messages[72],
      /* 11 */ messages[15]
   };
}
