package com.cynedor;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class KeyTable extends Database {
	private static String databaseName;
	private static String baseTableSql[];
	private static String columnNames[];
	private static String catalogTableSql[];
	private static String columnLabels[];
	private static String hashKeys[];
	private static String folderTableSql[];
	private static String keywordTableSql[];
	private static String indexSql[];
	private static String partTableSql[];
	private static String authorTableSql[];
	private static String linkTableSql[];
	private static String bookTableSql[];
	private static String tagTableSql[];
	private static String messages[];
	private static String dateStamps[];
	private static String extras[];
	private static final String sources[];

	static {
		String[] station = new String[110];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		sources = station;
		databaseName = new String(sources[109]);

		station = new String[3];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		baseTableSql = station;

		// entries 10 and 29 are shared with the main table
		station = new String[55];
		for (int i = 0; i < station.length; i++) {
			if (i == 10) {
				station[i] = sources[1];
			} else if (i == 29) {
				station[i] = sources[25];
			} else {
				station[i] = xorDecode(prepareChars(""));
			}
		}
		columnNames = station;

		station = new String[2];
		station[0] = xorDecode(prepareChars(""));
		// number appended after each entry of columnNames; 0 means none
		int[] numbers = {
				256, 128, 75, 128, 32, 32, 32, 12, 32, 6,
				25, 13, 16, 32, 32, 0, 0, 0, 0, 0,
				0, 0, 256, 1, 1, 1, 4096, 0, 64, 0,
				1, 1, 0, 128, 256, 128, 256, 256, 256, 256,
				256, 256, 256, 256, 256, 256, 256, 256, 256, 256,
				256, 256, 256, 256, 256 };
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < columnNames.length; i++) {
			buffer.append(xorDecode(prepareChars(""))).append(columnNames[i]);
			if (numbers[i] != 0) {
				buffer.append(xorDecode(prepareChars(""))).append(numbers[i]);
			}
		}
		station[1] = buffer.append(xorDecode(prepareChars(""))).append("").toString();
		catalogTableSql = station;

		// the last entry is shared with the main table
		station = new String[122];
		for (int i = 0; i < station.length; i++) {
			if (i == 121) {
				station[i] = sources[25];
			} else {
				station[i] = xorDecode(prepareChars(""));
			}
		}
		columnLabels = station;

		station = new String[2];
		station[0] = xorDecode(prepareChars(""));
		// numbers between the entries of columnLabels repeat in this order; the last one is 32
		int[] pattern = { 256, 128, 32, 75 };
		buffer = new StringBuffer();
		for (int i = 0; i < columnLabels.length; i++) {
			buffer.append(xorDecode(prepareChars(""))).append(columnLabels[i]);
			if (i < columnLabels.length - 1) {
				buffer.append(xorDecode(prepareChars(""))).append(
						i == columnLabels.length - 2 ? 32 : pattern[i % 4]);
			}
		}
		station[1] = buffer.append(xorDecode(prepareChars(""))).append("").toString();
		hashKeys = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		folderTableSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		keywordTableSql = station;

		station = new String[3];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		indexSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		partTableSql = station;

		station = new String[9];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		authorTableSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		linkTableSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		bookTableSql = station;

		station = new String[4];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		tagTableSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		messages = station;

		// the last entry carries the current time
		station = new String[3];
		station[0] = xorDecode(prepareChars(""));
		station[1] = xorDecode(prepareChars(""));
		buffer = new StringBuffer();
		station[2] = buffer.append(xorDecode(prepareChars(""))).append(new Date().getTime()).append("").toString();
		dateStamps = station;

		// entries 10 and 12 are shared with the main table
		station = new String[14];
		for (int i = 0; i < station.length; i++) {
			if (i == 10) {
				station[i] = sources[18];
			} else if (i == 12) {
				station[i] = sources[20];
			} else {
				station[i] = xorDecode(prepareChars(""));
			}
		}
		extras = station;
	}

	/**
	 * Open the database in the default data directory.
	 */
	public KeyTable() {
		super(
		Application.getInstance().getDataDirectory()+databaseName,
					MainWindow.KEY_TABLE,true,sources[13]);
		if (this.isConnected()) {
			initSchema();
		}
	}
	/**
	 * Open the database with the given name.
	 */
    public KeyTable(String alternateName) {
         super(alternateName,MainWindow.KEY_TABLE,
         		Application.getInstance().getBoolean(sources[60],true),sources[13]);
         if (!PreferenceStore.getBoolean(sources[60],true))
                 this.setOption(PreferenceStore.getString(sources[61]));
		if (this.isConnected())
				initSchema();
    }

    private void initSchema() {

        if (this.isReadOnly()) {
            return;
        }

        try {

            String sql;

            ResultSet catalogs=metaData.getTables(null,null,sources[13],null);

            // freshly created tables skip the index check unless the flag is set
            boolean checkIndex=true;

            if (!catalogs.next()) {
            	this.executeAll(baseTableSql);
            	this.executeAll(dateStamps);
            	this.executeAll(catalogTableSql);
            	this.executeAll(hashKeys);
                this.executeAll(messages);
            	this.executeAll(folderTableSql);
				this.executeAll(keywordTableSql);
				this.executeAll(indexSql);
				this.executeAll(partTableSql);
				this.executeAll(authorTableSql);
				this.executeAll(linkTableSql);
				this.executeAll(bookTableSql);
    			this.executeAll(tagTableSql);
            	this.executeAll(extras);

            	checkIndex=ControlFlags.inverted;
            }

            // see if the index exists:

            if (checkIndex) {
                sql=sources[21];
                if (!statement.executeQuery(sql).next()) {
                	this.executeAll(indexSql);
                    this.executeAll(new String[] {sources[20]});
                }
            }
			File f=new File(getPath()+"."+PreferenceStore.getString(sources[19])+
				PreferenceStore.getString(sources[22]));
			if (!f.exists())
				f.mkdir();

            this.executeAll(new String[] {sources[18]});

        } catch (SQLException e) {

            Log.logger.debug(e,e);
        }
    }

	/**
	 * Return the latest date stamp, creating the date table
	 * when it is missing.
	 */
	public java.sql.Date getLatestDate() {
		String sql = sources[6];
		try {
			query(sql);
			ResultSet rst=statement.getResultSet();
			rst.next();
			if (this.rowCount(rst)<=0)
				return null;
			return new java.sql.Date(rst.getLong(1));
		} catch (SQLException se) {

			// maybe the table doesn't exist:
			try {
				this.executeAll(dateStamps);
				query(sql);
				ResultSet rst=statement.getResultSet();
				rst.next();
				if (this.rowCount(rst)<=0)
					return null;
				return new java.sql.Date(rst.getLong(1));
			} catch (SQLException se2) {
				Log.logger.debug(sources[5]);
				Log.logger.debug(se2,se2);
				return null;
			}
		}
	}

	/**
	 * Return the type id of this table.
	 */
	public int getTypeId() {
		return MainWindow.KEY_TABLE;
	}

	/**
	 * Search using a vector of search elements.
	 * @param search The vector of elements
	 * @param extra Columns for the extra clause added to the query
	 */
	public String[][]  searchRecords(Vector search,int extra[]) {
		final boolean inverted = ControlFlags.inverted;
		String sql=null;
		boolean closeLevel=true;
		boolean availability=false;
		boolean limitMatches=false;
		if (search.size()==1&&((SearchElement)search.elementAt(0)).value.trim().equals("*")) { //$NON-NLS-1$
			if (PreferenceStore.getBoolean(sources[85],true)) {
				sql=sources[91];
			} else {
				sql=sources[92];
			}
		}
		if (sql==null) {
			if (PreferenceStore.getBoolean(sources[85],true)) {
				sql=sources[90];
				if (inverted)
					sql=sources[84];
			} else {
				sql=sources[84];
			}
			for (int i=0;i<search.size();i++) {
				SearchElement s=(SearchElement)search.elementAt(i);
				String content=escape(s.value);
				if (content==null)
					return null;
				if (i>0)
					sql=sql+sources[94];
				if (s.columns[0].equals(sources[93])) {
					if (content.equals("0")) { //$NON-NLS-1$
						sql=sources[82];
					} else if (content.equals("1")) { //$NON-NLS-1$
						String today=new SimpleDateFormat(PreferenceStore.getString(sources[96])).
							format(new java.sql.Date(System.currentTimeMillis()));
						sql=sources[98]+today+sources[99]+
								sources[101]+today+sources[99]+sources[81]+today+sources[99]+
								sources[89]+today+sources[99]+sources[86]+today+sources[99]+
								sources[97]+today+sources[99]+sources[107]+today+sources[99]+
								sources[95]+today+sources[99]+sources[108]+today+sources[99]+
								sources[105]+today+sources[57]+sources[100];
					}
					closeLevel=false;
					if (!inverted)
						continue;
				}
				if (s.operator.equals(sources[37])) {
					String value=s.value;
					boolean first=true;
					while (!value.equals("")) { //$NON-NLS-1$
						String next=null;
						int sep=value.indexOf(","); //$NON-NLS-1$
						if (sep!=-1) {
							next=value.substring(0,sep).trim();
							value=value.substring(sep+1);
						} else {
							next=value;
							value=""; //$NON-NLS-1$
						}
						if (!first)
							sql=sql+sources[35];
						first=false;
						sql=sql+"("+s.columns[0]+sources[38]+ //$NON-NLS-1$
							escape(next)+sources[40];
						if (inverted)
							break;
					}
					if (!inverted)
						continue;
				}
				if (s.operator.equals(sources[83])) {
					limitMatches=true;
					availability=s.value.equals("Y"); //$NON-NLS-1$
					sql=sources[91];
					closeLevel=false;
					if (!inverted)
						continue;
				}
				sql=sql+sources[104];
				for (int j=0;j<s.columns.length;j++) {
					if (j!=0)
						sql+=sources[88]; 
					if (s.columns[j].startsWith("(")) { //$NON-NLS-1$
						sql=sql+s.columns[j]; 
						if (!inverted)
							continue;
					}
					sql=sql+"("+s.columns[j]; //$NON-NLS-1$
					// values holding wildcards are not wrapped in extra ones
					wildcards: {
						if (content.indexOf("*")!=-1||content.indexOf("%")!=-1) { //$NON-NLS-1$ //$NON-NLS-2$
							do {
								int wc=content.indexOf("*"); //$NON-NLS-1$
								if (wc==-1)
									break wildcards;
								content=content.substring(0,wc)+
									"%"+content.substring(wc+1); //$NON-NLS-1$
							} while (!inverted);
						}
						if (s.partialMatch&&!StringUtil.isEmpty(content))
							content="%"+content+"%"; //$NON-NLS-1$ //$NON-NLS-2$
					}
					clause: {
						if(content.indexOf("%")!=-1) { //$NON-NLS-1$
							sql=sql+sources[34];
							sql=sql+content;
							sql=sql+"'"; //$NON-NLS-1$
							if (!inverted)
								break clause;
						}
						if (StringUtil.isEmpty(content)) {
							sql=sql+" "+s.operator+sources[106]; //$NON-NLS-1$
							if (!inverted)
								break clause;
						}
						sql=sql+" "+s.operator+sources[39]; //$NON-NLS-1$
						sql=sql+content;
						sql=sql+"'"; //$NON-NLS-1$
					}
					sql=sql+")"; //$NON-NLS-1$
					if (inverted)
						break;
				}
				sql=sql+sources[100];
				if (inverted)
					break;
			}
			if (closeLevel)
				sql=sql+")"; //$NON-NLS-1$
		}
		String andClause=joinColumnNames(extra);
		if (andClause!=null) {
			sql+=sources[36]+andClause;
		}
		try {
			results=query(sql);
			results.next();
			String[][] output=readRows(results);
			if (output==null)
				return null;
			if (!limitMatches)
				return output;
			Vector matches=new Vector();
			String[] contents=ExportWriter.listFileNames(
								this.getPath()+"."+PreferenceStore.getString(sources[19])); //$NON-NLS-1$
			for (int i=0;i<output.length;i++) {
				String key=output[i][29]+"."; //$NON-NLS-1$
				for (int j=0;j<contents.length;j++) {
					if (contents[j].startsWith(key)) {
						matches.addElement(new Integer(i));
						if (!inverted)
							break;
					}
					if (inverted)
						break;
				}
				if (inverted)
					break;
			}
			String[][] kept=null;
			if (availability) {
				if (matches.size()==0)
					return null;
				kept=new String[matches.size()][];
			}
			if (!availability||inverted) {
				if (matches.size()==output.length)
					return null;
				kept=new String[output.length-matches.size()][];
			}
			int ux=0;
			for (int i=0;i<output.length;i++) {

				// keep the matching rows when availability is asked, else the others
				copy: {
					if (matches.contains(new Integer(i))) {
						if (!availability)
							break copy;
						kept[ux]=output[i];
						ux++;
						if (!inverted)
							break copy;
					}
					if (!availability) {
						kept[ux]=output[i];
						ux++;
					}
				}
				if (inverted)
					break;
			}
			Log.logger.debug(sources[87]+output.length);
			Log.logger.debug(sources[103]+matches.size());
			Log.logger.debug(sources[102]+kept.length);
			return kept;

		} catch (SQLException se) {
			Log.logger.debug(se,se);
			return null;
		} catch (IOException e) {
			Log.logger.debug(e,e);
			return null;
		}
	}

	public int countWhere(String field,String value,String op,int extra[]) {
		final boolean inverted = ControlFlags.inverted;
		int count=0;
		value=escape(value);
		String sql=sources[41];
		list: {
			if (op.equals(sources[37])) {
				String svalue=value;
				boolean first=true;
				while (!svalue.equals("")) { //$NON-NLS-1$
					String next=null;
					int sep=svalue.indexOf(","); //$NON-NLS-1$
					if (sep!=-1) {
						next=svalue.substring(0,sep).trim();
						svalue=svalue.substring(sep+1);
					} else {
						next=svalue;
						svalue=""; //$NON-NLS-1$
					}
					if (!first)
						sql=sql+sources[35];
					first=false;
					sql=sql+"("+field+sources[38]+ //$NON-NLS-1$
						escape(next)+sources[40];
					if (inverted)
						break;
				}
				if (!inverted)
					break list;
			}
			sql=sql+field;
			int wc=0;
			while ((wc=value.indexOf("*"))!=-1) { //$NON-NLS-1$
				value=value.substring(0,wc)+
					"%"+value.substring(wc+1); //$NON-NLS-1$
				if (inverted) break;
			}
			clause: {
				if(value.indexOf("%")!=-1) { //$NON-NLS-1$
					sql=sql+sources[34];
					sql=sql+value;
					sql=sql+"'"; //$NON-NLS-1$
					if (!inverted)
						break clause;
				}
				sql=sql+" "+op+sources[39]; //$NON-NLS-1$
				sql=sql+value;
				sql=sql+"'"; //$NON-NLS-1$
			}
			sql=sql+")"; //$NON-NLS-1$
		}
		String andClause=joinColumnNames(extra);
		if (andClause!=null) {
			sql+=sources[36]+andClause;
		}
		try {
			results=query(sql);
			count=rowCount(results);
		} catch (SQLException e) {
			Log.logger.debug(e,e);
		}
		if (count>0) {
			try {
				results.next();
			} catch (SQLException e) {
				Log.logger.debug(e,e);
			}
		}
		return count;
	}
	
	public int countEquals(String field,String value,
			int[] extra) {
		return this.countWhere(
				field,value,"=",extra); //$NON-NLS-1$
	}
	
	/**
	 * Return the first column of the first row matching a key.
	 */
	public String lookupValue(String key) {
		int count=this.countEquals(
				sources[1],key,null);
		if (count==0)
			return null;
		String[][] values=this.getRows();
		return values[0][0];
	}
	
	// return the record keys of the rows matching a key:
	public String[] lookupValues(String key) {
		final boolean inverted = ControlFlags.inverted;
		int count=this.countEquals(
				sources[1],key,null);
		if (count==0)
			return null;
		String[][] values=this.getRows();
		String[] keys=new String[count];
		for (int i=0;i<count;i++) {
			keys[i]=values[i][29];
			if (inverted) break;
		}
		return keys;
	}
	
	/**
	 * Count how many rows are in this table.
	 */
	public int countRows() {
		String sql=sources[23];
		try {
			statement.executeQuery(sql);
			ResultSet rst=statement.getResultSet();
			rst.next();
			int count=rst.getInt(1);
			rst.close();
			return count;
		} catch (SQLException e) {
			Log.logger.debug(e,e);
			return 0;
		}
	}

	/**
	 * Determine if a name exists.
	 */
	public boolean existsByName(String name) {

            if (name == null) {
                return false;
            }

            String sql = sources[29]+
            	escape(name)+sources[57];

            try {

				query(sql);

				if (this.rowCount(
							statement.getResultSet())<=0)
					return false;

            } catch (SQLException se) {
				Log.logger.debug(se,se);
				return false;
            }

            return true;
	}

	/**
	 * Determine if a name exists with the given key.
	 */
	public boolean existsByNameAndKey(String name,long key) {

            if (name == null) {
                return false;
            }

            String sql = sources[29]+
					escape(name)+"'"+sources[28]+key+")"; //$NON-NLS-1$

            try {
				query(sql);

				if (this.rowCount(
							this.statement.getResultSet())<=0)
					return false;

            } catch (SQLException se) {
				Log.logger.debug(se,se);
				return false;
            }

            return true;
	}

	/**
	 * Insert a new record into the database.
	 */
	public long insertRecord(String[] fields) {

		final boolean inverted = ControlFlags.inverted;
		long key=this.nextId(sources[13]);

		/*
		 * duplicate names are checked only when the
		 * setting asks for it:
		 */
		if (!PreferenceStore.isEnabled(sources[8])) {
			if (this.existsByName(fields[10])) {
				return -1L;
			}
		}

		String sql1 = sources[9];
		String sql2 = sources[12];

		for (int i=0;i<55;i++) {

			sql1 += (getColumnName(i))+","; //$NON-NLS-1$
			// with the flag set, the key and date columns fall through to the next cases
			switch (i) {
				case 29:
					sql2 += (key)+","; //$NON-NLS-1$
					if (!inverted)
						break;
				case 27:
					sql2 += "'"+(new java.sql.Date( //$NON-NLS-1$
						new Date().getTime()).toString())+
							sources[11];
					if (!inverted)
						break;
				default:
					String value=fields[i];
					String escapedValue=escape(value);
					int max = getColumnSize(i);
					if (max!=-1&&value!=null) {
						if (value.length()>max) {
							value=value.substring(0,max);
							Log.logger.debug(sources[10]+
								getColumnName(i)+sources[7]+
								getColumnSize(i));
						}
						escapedValue=escape(value);
					}
					sql2+=( quote(escapedValue)+","); //$NON-NLS-1$
					break;
				}
				if (inverted) break;
		}
		sql1=sql1.substring(0,sql1.length()-1) + ")"; //$NON-NLS-1$
		sql2=sql2.substring(0,sql2.length()-1) + ")"; //$NON-NLS-1$

		try {
			execute(sql1+sql2);
			return key;
		} catch (SQLException se) {
			Log.logger.debug(se,se);
			return -1L;
		}
	}

	/**
	 * Update an existing record in the database.
	 */
	public boolean updateRecord(String[] fields) {

		final boolean inverted = ControlFlags.inverted;
		String sql = sources[17];

		for (int i=0;i<55;i++) {

			// the date and key columns are not updated
			switch (i) {
				case 27:
				case 29:
					if (!inverted)
						break;
				default:
					sql += (getColumnName(i)+sources[16]);
					String value=fields[i];
					String escapedValue=escape(value);
					int max = getColumnSize(i);
					if (max!=-1&&value!=null) {
						if (value.length()>max) {
							value=value.substring(0,max);
							Log.logger.debug(sources[15]);
						}
						escapedValue=escape(value);
					}
					sql+=( quote(escapedValue));
					sql+=",";  //$NON-NLS-1$
					break;
			}
			if (inverted) break;
		}
		// Remove last comma
		sql=sql.substring(0,sql.length()-1);

		// add where
		sql+=sources[14];

		sql += quote(
			escape(fields[29]));
		sql+=")"; //$NON-NLS-1$

		try {
			execute(sql);
		} catch(SQLException se) {
			Log.logger.debug(se,se);
			return false;
		}
		return true;
	}

	// Run the base checks first, then the name check:
	@Override
	public boolean checkEntry(String name) {
            if (!super.checkEntry(name)) {
            	return false;
            }

            return this.checkName(name);
	}
    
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
                return false;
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
            return (rowCount(rs) > 0) ? readRows(rs)[0] : null;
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
        String[][] arrays = getRows();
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

        String[][] arrays = getRows();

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
        String[][] arrays = getRows();
        String counter = arrays[0][9];
        int i=0;
        try { i = Integer.parseInt(counter); }
        catch (Exception ex) {}
        counter = "" + (1 + i);
        
        String s = sources[4] + qualifier + '-' + counter;
        Log.trace.debug(s);
        
        arrays[0][9] = counter;        
        if (updateRecord(arrays[0])) {
            Log.trace.debug(sources[2]+ counter);
            return true;
        }
        else {
            Log.trace.debug(sources[0]+ counter);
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
        ResultSet rs = getColumns(sources[13]);
        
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
            Log.logger.debug(ex, ex);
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
            String value = PreferenceStore.get(sources[24] + i, null);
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
    /** The built-in columns' names, comma-separated. */
    public String getColumnList() {
        int[] all = new int[55];
        for (int i = 0; i < all.length; i++)
            all[i] = i;
        return joinColumnNames(all);
    }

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
    private static char[] prepareChars(String s) {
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
