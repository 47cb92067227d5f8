package com.cynedor;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Table of catalog records, with the SQL for building its
 * schema and for searching, inserting and updating records.
 */
public class CatalogDatabase  extends Database {
	private static String databaseName;
	private static String[] baseTableSql;
	private static String[] catalogTableSql;
	private static String[] hashKeys;
	private static String[] folderTableSql;
	private static String[] keywordTableSql;
	private static String[] indexSql;
	private static String[] partTableSql;
	private static String[] authorTableSql;
	private static String[] linkTableSql;
	private static String[] bookTableSql;
    private static String[] tagTableSql;
    private static String[] messages;
	private static String[] dateStamps;
	private static String[] extras;
    private static String[] sources;

	/**
	 * Open the database in the default data directory.
	 */
	public CatalogDatabase() {
		super(
		Application.getInstance().getDataDirectory()+databaseName,
					21,true,sources[13]);
		if (this.isConnected()) {
			initSchema();
		}
	}
	/**
	 * Open the database with the given name.
	 */
    public CatalogDatabase(String alternateName) {
         super(alternateName,21,
         		Application.getInstance().getBoolean(sources[60],true),sources[13]);
         if (!Settings.getBoolean(sources[60],true))
                 this.setOption(Settings.getString(sources[61]));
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
			File f=new File(getPath()+"."+Settings.getString(sources[19])+
				Settings.getString(sources[22]));
			if (!f.exists())
				f.mkdir();

            String[] insert={sources[18]};

            this.executeAll(insert);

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
			java.sql.Date d = new java.sql.Date(rst.getLong(1));
			return d;
		} catch (SQLException se) {

			// maybe the table doesn't exist:
			try {
				this.executeAll(dateStamps);
				query(sql);
				ResultSet rst=statement.getResultSet();
				rst.next();
				if (this.rowCount(rst)<=0)
					return null;
				java.sql.Date d = new java.sql.Date(rst.getLong(1));
				return d;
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
		return 21;
	}

	/**
	 * Search using a vector of search elements.
	 * @param search The vector of elements
	 * @param asNeeded Columns for the extra clause added to the query
	 */
	public String[][]  searchRecords(Vector search,int asNeeded[]) {
		final boolean inverted = ControlFlags.inverted;
		String sql=null;
		boolean closeLevel=true;
		boolean availability=false;
		boolean limitMatches=false;
		if (search.size()==1&&((SearchElement)search.elementAt(0)).value.trim().equals("*")) { //$NON-NLS-1$
			if (Settings.getBoolean(sources[85],true)) {
				sql=sources[91];
			} else {
				sql=sources[92];
			}
		}
		if (sql==null) {
			if (Settings.getBoolean(sources[85],true)) {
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
				if (s.fields[0].equals(sources[93])) {
					if (content.equals("0")) { //$NON-NLS-1$
						sql=sources[82];
					} else if (content.equals("1")) { //$NON-NLS-1$
						String today=new SimpleDateFormat(Settings.getString(sources[96])).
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
						sql=sql+"("+s.fields[0]+sources[38]+ //$NON-NLS-1$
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
				for (int j=0;j<s.fields.length;j++) {
					if (j!=0)
						sql+=sources[88]; 
					if (s.fields[j].startsWith("(")) { //$NON-NLS-1$
						sql=sql+s.fields[j]; 
						if (!inverted)
							continue;
					}
					sql=sql+"("+s.fields[j]; //$NON-NLS-1$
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
						if (s.partialMatch&&!TextUtil.isEmpty(content))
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
						if (TextUtil.isEmpty(content)) {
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
		String andClause=joinColumnNames(asNeeded);
		if (andClause!=null) {
			sql+=sources[36]+andClause;
		}
		try {
			results=query(sql);
			results.next();
			String[][] output=toTable(results);
			if (output==null)
				return null;
			if (!limitMatches)
				return output;
			Vector matches=new Vector();
			String[] contents=FileUtil.listFiles(
								this.getPath()+"."+Settings.getString(sources[19])); //$NON-NLS-1$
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
			String[][] useMatches=null;
			if (availability) {
				if (matches.size()==0)
					return null;
				useMatches=new String[matches.size()][];
			}
			if (!availability||inverted) {
				if (matches.size()==output.length)
					return null;
				useMatches=new String[output.length-matches.size()][];
			}
			int ux=0;
			for (int i=0;i<output.length;i++) {

				// keep the matching rows when availability is asked, else the others
				copy: {
					if (matches.contains(new Integer(i))) {
						if (!availability)
							break copy;
						useMatches[ux]=output[i];
						ux++;
						if (!inverted)
							break copy;
					}
					if (!availability) {
						useMatches[ux]=output[i];
						ux++;
					}
				}
				if (inverted)
					break;
			}
			Log.logger.debug(sources[87]+output.length);
			Log.logger.debug(sources[103]+matches.size());
			Log.logger.debug(sources[102]+useMatches.length);
			return useMatches;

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
		String[] useValues=new String[count];
		for (int i=0;i<count;i++) {
			useValues[i]=values[i][29];
			if (inverted) break;
		}
		return useValues;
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
		if (!Settings.isEnabled(sources[8])) {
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
					String useField=null;
					int max = getColumnSize(i);
					if (max!=-1&&value!=null) {
						if (value.length()>max) {
							value=value.substring(0,max);
							Log.logger.debug(sources[10]+
								getColumnName(i)+sources[7]+
								getColumnSize(i));
						}
						useField=escape(value);
					}
					sql2+=( quote(useField)+","); //$NON-NLS-1$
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
					String useField=null;
					int max = getColumnSize(i);
					if (max!=-1&&value!=null) {
						if (value.length()>max) {
							value=value.substring(0,max);
							Log.logger.debug(sources[15]);
						}
						useField=escape(value);
					}
					sql+=( quote(useField));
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
}
