package com.cynedor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class KeyTable extends BaseDatabase {
    
    private static String[] baseTableSql;
    
    private static String[] columnNames;
    private static String[] columnLabels;
    private static final String[] sources;
    
    /**
     * Insert a row. Stores the key in column 120 and the table part of the
     * key in column 121.
     * 
     * @param keyValue not null
     * @param values row values
     * @return success. If values is null or there is a SQLException, then the
     * boolean value returned is false. Exceptions are logged to Log.logger.
     */
    public boolean saveRow(String keyValue, String[] values) {
        if (values==null)
            return false;
        values[120] = keyValue;
        final String tableName = keyValue.substring(0, keyValue.indexOf('-'));

        // construct sql for insert
        String names = sources[77];
        String fields = sources[12];
        for (int i=0;i<122;i++) {   
            names += getColumnLabel(i) + ',';
            switch(i) {
                case 121:
                    fields += tableName + ',';
                    break;
                default:
                    // truncate field when its too big
                    String value = values[i];
                    String escapedValue = null;
                    int max = getMaxLength(i);
                    if (max != -1 && value != null) {
                        if (value.length() > max) {
                            value = value.substring(0, max);
                            Log.logger.debug(sources[10] + getColumnLabel(i) + sources[7] + max);
                        }
                        escapedValue = escape(value);
                    }
                    fields += quote(escapedValue) + ',';
            }
        }

        names = names.substring(0, names.length() - 1) + ')';
        fields = fields.substring(0, fields.length() - 1) + ')';
        
        // save to database
        try {
            String sql = names + fields;
            super.execute(sql);
            return true;
        }
        catch (SQLException ex) {
            Log.logger.debug(ex, ex);
        }
        
        return false;
    }   
    
    /**
     * Saves rows to the database under incremental keys. Existing rows are
     * updated, missing rows are inserted and rows beyond the new count are
     * deleted.
     * 
     * @param values table values
     * @return did it save
     */
    public boolean saveRows(String[][] values) {
        final String keyValue = values[0][120];
        final String tableName = keyValue.substring(0, keyValue.indexOf('-'));

        for (int i=0;i<values.length;i++) {
            // check if the keyValue exists in the database
            String[] v = values[i];
            final String tempKey = makeIndexedKey(tableName, 1 + i);

            if (loadRow(tempKey) != null){
                // create update command for keyValue
                String sql = sources[79];
                for (int j=0;j<122;j++) {   
                    switch(j) {
                        case 120:
                            // the key column is left unchanged
                            break;
                        case 121:
                            sql += getColumnLabel(j) + sources[16] + quote(tableName) + ',';
                            break;
                        default:
                            sql += getColumnLabel(j) + sources[16];
                            // truncate field when its too big
                            String value = v[j];
                            String escapedValue = null;
                            int max = getMaxLength(j);
                            if (max != -1 && value != null) {
                                if (value.length() > max) {
                                    value = value.substring(0, max);
                                    Log.logger.debug(sources[10] + getColumnLabel(j) + sources[7] + max);
                                }
                                escapedValue = escape(value);
                            }
                            sql += quote(escapedValue) + ',';
                    }
                }
                // replace final ',' with the where clause
                sql = sql.substring(0, sql.length() - 1) + sources[80] + tempKey + sources[57];
                try {
                    super.execute(sql);
                }
                catch (SQLException ex) {
                    Log.logger.debug(ex, ex);
                    return false;
                }
            }
            else {
                if (!saveRow(tempKey, v))
                    return false;
            }
        }
        
        // clear out any excess rows 
        for (int j=values.length; ; j++) {
            final String tempKey = makeIndexedKey(tableName, 1 + j);
            if (loadRow(tempKey) == null)
                break;
            
            String sql = sources[76] + tempKey + sources[57];
            try {
                super.execute(sql);
            }
            catch (SQLException ex) {
                Log.logger.debug(ex, ex);
                return true;
            }
        }
        return true;
    }   
    
    /**
     * Delete the indexed rows for this table
     * 
     * @param tableName table 
     * @return did it delete
     */
    public boolean deleteRows(String tableName) {
        
        for (int j=1; ; j++) {
            final String tempKey = makeIndexedKey(tableName, j);
            if (loadRow(tempKey) == null)
                break;
            
            String sql = sources[76] + tempKey + sources[57];
            try {
                super.execute(sql);
            }
            catch (SQLException ex) {
                Log.logger.debug(ex, ex);
                return false;
            }
        }
        return true;
    }  
   
    /**
     * Load raw record from database
     * 
     * @param keyValue
     * @return null, if not found
     */
    public String[] loadRow(String keyValue) {
        final String s = sources[66] + keyValue + sources[57];
        try {
            ResultSet rs = query(s);
            rs.next();
            return (count(rs) > 0) ? readRows(rs)[0] : null;
        }
        catch (SQLException ex) {
            Log.logger.debug(ex, ex);
        }
        return null;
    }
    
    
    /**
     * Make key value from inputs
     * 
     * @param id object ID
     * @param table table name
     * @return keyvalue
     */
    public static String makeKey(long id, String table) {
        return joinKey("" + id, table);
    }
    
    /**
     * Make key value from inputs
     * 
     * @param id object ID
     * @param index incremental index
     * @return keyvalue, not null
     */
    public static String makeKey(long id, int index) {
        return joinKey("" + id, "" + index);
    }
 
    /**
     * Make indexed key
     * 
     * @param table table name
     * @param index incremental index
     * @return keyvalue 
     */
    public static String makeIndexedKey(String table, int index) {
        return joinKey(table, "" + index);
    }
 
    /**
     * Join table name and index into a key
     * 
     * @param table table name
     * @param index incremental number
     * @return joined value
     */
     public static String joinKey(String table, String index) {
        while(index.startsWith("0"))
            index = index.substring(1);
        return "" + table + '-' + index;
    }   
    
    /**
     * Get value from column in the first row of the database.
     * 
     * @param columnName column name
     * @return value
     */
    public String getValue(final String qualifier, String columnName) {
        if (countEquals(sources[25], qualifier, null)==0)
            return null;     
        String[][] arrays = fetchRows();
        int col = indexOfColumn(columnName);
        if (col==-1)
            return null;
        return arrays[0][col];
    }    
    
    public String getFirstValue(final String qualifier) {
        return getValue(qualifier, getColumnName(0));
    }

    /**
     * Set value in column.
     * 
     * @param columnName column name
     * @return 1 if updated, 0 if unchanged, -1 on failure
     */
    public int setValue(final String qualifier, final String columnName, final String value){
        if (countEquals(sources[25], qualifier, null)==0) {
            Log.trace.debug(sources[64] + qualifier);
            return -1;
        }

        String[][] arrays = fetchRows();

        String s = sources[65] + qualifier;
        s += '-' + arrays[0][0];
        Log.trace.debug(s);
        
        int col = indexOfColumn(columnName);
        if (col==-1)
            return -1;

        s = sources[65] + columnName;
        Log.trace.debug(s);
        
        if (!arrays[0][col].equals(value)) {
            arrays[0][col] = value;                
            if (updateRecord(arrays[0])) {
                Log.trace.debug(sources[63] + columnName +'='+ value);
                return 1;
            }
            else {
                Log.trace.debug(sources[62] + columnName +'='+ value);
                return -1;
            }     
        }
        return 0;
    }    

    public boolean incrementCounter(String qualifier) {
        if (countEquals(sources[1], qualifier, null)==0) {
            Log.trace.debug(sources[3] + qualifier);
            return false;
        }
        String[][] arrays = fetchRows();
        String indexDate = arrays[0][9];
        int i=0;
        try { i = Integer.parseInt(indexDate); }
        catch (Exception ex) {}
        indexDate = "" + (1 + i);
        
        String s = sources[4] + qualifier + '-' + indexDate;
        Log.trace.debug(s);
        
        arrays[0][9] = indexDate;        
        if (updateRecord(arrays[0])) {
            Log.trace.debug(sources[2]+ indexDate);
            return true;
        }
        else {
            Log.trace.debug(sources[0]+ indexDate);
            return false;
        }        
    }    
    
    public void purge() {
        try {
            String s = sources[17] + getColumnName(47) +
                sources[33] + sources[26] + getColumnName(47) +
                sources[32];
            execute(s);
        }
        catch (SQLException ex) {
            Log.logger.debug(ex, ex);
        }
    }    
    
    /**
     * @param keyValue not null
     */
    public void removeRow(final String keyValue) {
        try {
            String s = sources[17] + getColumnName(47) + 
                sources[27] + sources[26] + getColumnName(29) + 
                sources[16] + keyValue + ")";
            execute(s);
        }
        catch (SQLException ex) {
            Log.logger.debug(ex, ex);
        }
    }    

    
    /**
     * create editor
     * 
     * @param i column index
     * @return not null
     */
    public JComponent createEditor(int i) {
        JComponent editor = null;
        switch (i) {
            case 0:
                editor = new EmptyEditor();
                break;   
            
            case 7:
                editor = new CheckBoxEditor();
                break;              
            case 9:
                editor = new TextEditorPanel();
                break;
            case 26:
                WrappingTextArea t = new WrappingTextArea(4, 25);
                t.setBorder(BorderFactory.createLoweredBevelBorder());
                t.setToolTipText(sources[43]);
                t.setLineWrap(true);
                t.setWrapStyleWord(true);
                t.setLimit(4096);
                editor = new JScrollPane(t);
                break;   
            
            case 23:
            case 24:
            case 25:
            case 30:
            case 31:
                editor = new LabelEditor(getColumnName(i));
                break;           
                
            case 17:
                final AutoCompleteCombo c = new AutoCompleteCombo(
                    this, sources[45], SubjectModelFactory.create(), 32);
                c.setToolTipText(sources[42]);
                c.setSelectedIndex(-1);
                c.setStrict(false);
                editor = c;
                break;
                
            case 18:
                final AutoCompleteCombo cc = new AutoCompleteCombo(
                    this, sources[48], CategoryOptions.create(), 32);
                cc.setToolTipText(sources[50]);
                cc.setSelectedIndex(-1);
                cc.setStrict(false);
                editor = cc;
                break;  
                
            case 19:
                final AutoCompleteCombo dd = new AutoCompleteCombo(
                    this, sources[55], LanguageOptions.create(), 32);
                dd.setToolTipText(sources[46]);
                dd.setSelectedIndex(-1);
                dd.setStrict(false);
                editor = dd;
                break;                  
            
            case 20:
                final AutoCompleteCombo ee = new AutoCompleteCombo(
                    this, sources[54], SourceOptions.create(), 128);
                ee.setToolTipText(sources[47]);
                ee.setSelectedIndex(-1);
                ee.setStrict(false);
                editor = ee;
                break;   
                
            case 16:
                final AutoCompleteCombo f = new AutoCompleteCombo(
                    this, sources[56], AuthorModelFactory.create(), 128);
                f.setToolTipText(sources[52]);
                f.setSelectedIndex(-1);
                f.setStrict(false);
                editor = f;
                break;   
                
            case 21:
                final AutoCompleteCombo g = new AutoCompleteCombo(
                    this, sources[51], PublisherModelFactory.create(), 128);
                g.setToolTipText(sources[49]);
                g.setSelectedIndex(-1);
                g.setStrict(false);
                editor = g;
                break;   
                
            case 15:
                final AutoCompleteCombo h = new AutoCompleteCombo(
                    this, sources[44], FormatOptions.create(), 128);
                h.setToolTipText(sources[53]);
                h.setSelectedIndex(-1);
                h.setStrict(false);
                editor = h;
                break;
              
            case 14:
                editor = new DateEditor();
                break;  
                
            default:
                editor = new NumberField(0, getColumnSize(i));

        }
        return editor;
    }
    
    public void onValueChanged(final String key, final String value) {   
    }
       
    
    /**
     * Get list of field names in the current table
     * 
     * @return arrays
     */
    public String[] listFieldNames() {
        ResultSet rs = selectAll(sources[13]);
        
        Vector vector = new Vector();
        try {
            while (rs.next()) {
                String s = rs.getString(4);
                if (s.startsWith(sources[30]) || s.startsWith(sources[31]))
                    continue;
                vector.addElement(s);
            }        
        }
        catch (SQLException ex) {
        }
        
        String[] out = new String[vector.size()];
        for (int i=0;i<out.length;i++)
            out[i] = (String)vector.elementAt(i);
        return out;
        
    }
    
    /**
     * Get column names
     * 
     * @return arrays
     */
    public String[] getColumnNames() {
        Vector vector = new Vector();
        for (int i=0;i<columnNames.length;i++) {
            String s = columnNames[i].toUpperCase();
            if (s.startsWith(sources[30]) || s.startsWith(sources[31]))
                continue;            
            vector.addElement(s);
        }
        // extension columns are named in the preferences
        for (int i=55; i<59; i++) {
            String value = PreferenceStore.get(sources[24] + i, "");
            vector.addElement(value);
        }
        
        String[] out = new String[vector.size()];
        for (int i=0;i<out.length;i++)
            out[i] = (String)vector.elementAt(i);
        return out;
    }
    
    /**
     * Get ith column name
     * 
     * @param index
     * @return not null
     */
    public String getColumnName(int index) {
        if (index >= 55)
            return PreferenceStore.get(sources[24] + index, "");
        else
            return columnNames[index].toUpperCase();
    }
    
    public static String getColumnLabel(int index) {
        return columnLabels[index];
    }
      
    public int indexOfColumn(String name) {
        // built-in columns
        for (int i=0;i<columnNames.length;i++) {
            if (name.equalsIgnoreCase(columnNames[i]))
                return i;
        }
        // extension columns are named in the preferences
        for (int i=55; ; i++) {
            String value = PreferenceStore.get(sources[24] + i, (String)null);
            if (value==null)
                return -1;
            if (value.equals(name))
                return i;
        }
    }
    
    /**
     * Get size of inputField
     * 
     * @param index column
     * @return -1 if unknown
     */
    public int getColumnSize(int index) {
        int size = 0;
        
        switch(index) {
            case 0:
                size = 256;
                break;
                
            case 1:
                size = 128;
                break;
            case 2:
                size = 75;
                break;   
                
            case 3:
                size = 128;
                break;
                
            case 4:
            case 5:
            case 6:
                size = 32;
                break;       
            
            case 7:
            case 8:
                size = 12;
                break;
                
            case 9:
                size = 6;
                break;
            case 10:
                size = 25;
                break;
            case 11:
                size = 13;
                break;
            case 12:
                size = 16;
                break;
            case 13:
                size = 32;
                break;
            case 14:
                size = 256;
                break;
                
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                size = 6;
                break;
                
            case 22:
                size = 256;
                break;
                
            case 23:
            case 24:
            case 25:
                size = 1;
                break;
                
            case 26:
                size = 4096;
                break;
                
            case 28:
                size = 64;
                break;                

            case 30:
            case 31:
                size = 1;
                break;
                
            case 32:
                size = 6;
                break;
                
            case 33:
                size = 128;
                break;
                
            case 34:
                size = 256;
                break;
   
            case 35:
                size = 128;
                break;
                
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                size = 256;
                break;
                
            case 47:
                size = 1;
                break;
                
            default:
                size = -1;
        }
        return size;
    }    
    
    public int getMaxLength(int index) {
        switch (index % 4) {
            case 0: return 256;
            case 1: return 128;
            case 2: return 32;
            case 3: return 75;
            default: return -1;
            
        }
    }
    
    /**
     * Get list of keys
     * 
     * @return vector
     */
    public Vector listKeys() {
        Vector vector = new Vector();
        
        final String sql = sources[59];
        try {            
            resultSet = query(sql);
            do {
                if (!resultSet.next())
                    break;
                String key = resultSet.getString(1);
                if (key==null)
                    key = sources[58];
                vector.addElement(key);
            } while (true);
        }
        catch (SQLException ex) {
            Log.logger.debug(ex, ex);
        }
        return vector;        
    }     
    
    /**
     * Get list of ID's
     * 
     * @return vector
     */
    public Vector listIds() {
        Vector vector = new Vector();
        
        final String sql = sources[78];
        try {            
            resultSet = query(sql);
            do {
                if (!resultSet.next())
                    break;
                String key = resultSet.getString(1);
                vector.addElement(key);
            } while (true);
        }
        catch (SQLException ex) {
            Log.logger.debug(ex, ex);
        }
        return vector;        
    }     
    
    /**
     * get table name
     * 
     * @return table root name
     */
    public String getTableName() {
        return sources[13];
    }

    /**
     * Join columns together
     * 
     * @param keys columnIds, if null return null
     * @return ['col1,col2]
     */
    private String joinColumnNames(int[] keys) {
        String expr = null;
        if (keys!=null) {
            expr = "";
            for (int i=0;i<keys.length;i++) {
                if (i!=0)
                    expr += ',';
                expr += getColumnName(keys[i]);
            }
        }
        return expr;
    }
 
    
    /**
     * Get next ID
     * @param table name must not contain any quotes
     * @return -1 if error
     */
    public synchronized long nextId(String table) {
        if (table.equalsIgnoreCase(sources[74])) {
            try {
                ResultSet rs = query(sources[72] + table + sources[67]);
                rs.next();
                long i = rs.getLong(1);
                execute(sources[69] + table + sources[70] + (i+1) + sources[67]);
                return i;
            }
            catch (SQLException ex) {
                Log.logger.debug(ex, ex);
                return -1;
            }            
        }
        else {
            try {
                ResultSet rs = query(sources[73] + table + sources[71] + sources[68]);
                rs.next();
                long i = rs.getLong(1);
                execute(sources[75] + table + sources[16] + (i+1) + sources[68]);
                return i;
            }
            catch (SQLException ex) {
                Log.logger.debug(ex, ex);
                return -1;
            }            
        }
    }
 
    
    public void setValue(String key, String value) {}
    
    /**
     * Converts to chars; a single character is masked with a fixed key
     */
    private static char[] toMaskedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x53;
        return chars;
    }
    
    /**
     * xor key
     */
    private static String xorDecode(char[] keys) {
        char[] chars = keys;
        for (int i=0,j=chars.length;i<j;i++) 
            switch(i % 5) {
                case 1: chars[i] ^= 0x48; break;
                case 0: chars[i] ^= 0x77; break;
                case 2: chars[i] ^= 0x1F; break;
                case 3: chars[i] ^= 0x5E; break;
                default: chars[i] ^= 0x53;
            }
        return new String(chars).intern();
    }
    
}
