package com.cynedor;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.python.core.PyArray;
import org.python.util.PythonInterpreter;

/**
 * Import from Jython scripts.
 */
public class ScriptImporter extends ImportBase
{
	/**
	 * Script variable name for each record column.
	 */
	protected static final String[] recordFieldNames;

	protected AutoCompleteCombo languageCombo;

	/**
	 * Decoded strings used by the importer.
	 */
	private static final String[] fieldNames = { decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")),
		decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")), decode(prepare("")) };

	static
	{
		recordFieldNames = new String[] { fieldNames[56], fieldNames[102], fieldNames[0], fieldNames[72],
			fieldNames[88], fieldNames[77], fieldNames[98], fieldNames[117], fieldNames[55], fieldNames[8],
			fieldNames[42], fieldNames[36], fieldNames[15], fieldNames[91], fieldNames[105], fieldNames[119],
			fieldNames[17], fieldNames[4], fieldNames[115], fieldNames[43], fieldNames[16], fieldNames[111],
			fieldNames[58], fieldNames[80], fieldNames[21], fieldNames[96], fieldNames[48], fieldNames[18],
			fieldNames[104], "", fieldNames[2], fieldNames[12], fieldNames[19], decode(prepare("")),
			fieldNames[106], fieldNames[6], fieldNames[83], fieldNames[64], fieldNames[25], fieldNames[24],
			fieldNames[82], fieldNames[65], fieldNames[71], fieldNames[51], fieldNames[85], fieldNames[107],
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")) };
	}

	/**
	 * Constructor.
	 */
	public ScriptImporter()
	{
		formatCombo = new AutoCompleteCombo(AppWindow.getDatabase(), fieldNames[187],
			FormatOptions.create(), 128);
		formatCombo.setSelectedIndex(0);
		authorCombo = new AutoCompleteCombo(AppWindow.getDatabase(), fieldNames[185],
			AuthorModelFactory.create(), 128);
		authorCombo.setSelectedIndex(0);
		languageOptionsCombo = new AutoCompleteCombo(AppWindow.getDatabase(), fieldNames[186],
			LanguageOptions.create(), 32);
		languageOptionsCombo.setSelectedIndex(0);
		sourceCombo = new AutoCompleteCombo(AppWindow.getDatabase(), fieldNames[184],
			SourceOptions.create(), 128);
		sourceCombo.setSelectedIndex(0);
		categoryCombo = new AutoCompleteCombo(AppWindow.getDatabase(), fieldNames[183],
			CategoryOptions.create(), 32);
		categoryCombo.setSelectedIndex(0);
		publisherCombo = new AutoCompleteCombo(AppWindow.getDatabase(), fieldNames[181],
			PublisherModelFactory.create(), 128);
		publisherCombo.setSelectedIndex(0);
		languageCombo = new AutoCompleteCombo(AppWindow.getDatabase(), fieldNames[182],
			LanguageModelFactory.create(), 32);
		languageCombo.setSelectedIndex(0);
	}

	/**
	 * Save fields scraped by the script to a new record.
	 *
	 * @param interp Jython interpreter.
	 *
	 * @return The key of the saved record, -1 if the save failed, -2 if the
	 * script gave no index key.
	 */
	protected long saveScriptRecord(PythonInterpreter interp)
	{
		String indexKey = StringUtil.asString(interp.get(fieldNames[56]));
		long keyout = -1;
		if (indexKey.equals(""))
		{
			return -2;
		}
		String recordName = StringUtil.asString(interp.get(fieldNames[42]));
		String temp = StringUtil.asString(interp.get(fieldNames[119]));
		Object obj = null;
		if (temp.length() > 128)
		{
			temp = temp.substring(0, 128).trim();
			Log.trace.debug(fieldNames[123]);
		}
		if (temp.length() > 0)
		{
			obj = formatCombo.findItem(temp);
			if (obj == null)
			{
				obj = formatCombo.addEntry(temp);
			}
		}
		formatCombo.setSelectedItem(obj);
		temp = StringUtil.asString(interp.get(fieldNames[17]));
		obj = null;
		if (temp.length() > 128)
		{
			temp = temp.substring(0, 128).trim();
			Log.trace.debug(fieldNames[121]);
		}
		if (temp.length() > 0)
		{
			obj = authorCombo.findItem(temp);
			if (obj == null)
			{
				obj = authorCombo.addEntry(temp);
			}
		}
		authorCombo.setSelectedItem(obj);
		temp = StringUtil.asString(interp.get(fieldNames[115]));
		obj = null;
		if (temp.length() > 32)
		{
			temp = temp.substring(0, 32).trim();
			Log.trace.debug(fieldNames[128]);
		}
		if (temp.length() > 0)
		{
			obj = categoryCombo.findItem(temp);
			if (obj == null)
			{
				obj = categoryCombo.addEntry(temp);
			}
		}
		categoryCombo.setSelectedItem(obj);
		temp = StringUtil.asString(interp.get(fieldNames[43]));
		obj = null;
		if (temp.length() > 32)
		{
			temp = temp.substring(0, 32).trim();
			Log.trace.debug(fieldNames[127]);
		}
		if (temp.length() > 0)
		{
			obj = languageOptionsCombo.findItem(temp);
			if (obj == null)
			{
				obj = languageOptionsCombo.addEntry(temp);
			}
		}
		languageOptionsCombo.setSelectedItem(obj);
		temp = StringUtil.asString(interp.get(fieldNames[16]));
		obj = null;
		if (temp.length() > 128)
		{
			temp = temp.substring(0, 128).trim();
			Log.trace.debug(fieldNames[135]);
		}
		if (temp.length() > 0)
		{
			obj = sourceCombo.findItem(temp);
			if (obj == null)
			{
				obj = sourceCombo.addEntry(temp);
			}
		}
		sourceCombo.setSelectedItem(obj);
		temp = StringUtil.asString(interp.get(fieldNames[111]));
		obj = null;
		if (temp.length() > 128)
		{
			temp = temp.substring(0, 128).trim();
			Log.trace.debug(fieldNames[134]);
		}
		if (temp.length() > 0)
		{
			obj = publisherCombo.findItem(temp);
			if (obj == null)
			{
				obj = publisherCombo.addEntry(temp);
			}
		}
		publisherCombo.setSelectedItem(obj);
		temp = StringUtil.asString(interp.get(fieldNames[4]));
		obj = null;
		if (temp.length() > 32)
		{
			temp = temp.substring(0, 32).trim();
			Log.trace.debug(fieldNames[136]);
		}
		if (temp.length() > 0)
		{
			obj = languageCombo.findItem(temp);
			if (obj == null)
			{
				obj = languageCombo.addEntry(temp);
			}
		}
		languageCombo.setSelectedItem(obj);
		String mappedValue;
		if (StringUtil.asString(interp.get(fieldNames[80])).equalsIgnoreCase(""))
		{
			mappedValue = "";
		}
		else
		{
			mappedValue = "";
		}
		// Drop values that fail the code check.
		String isbnText = StringUtil.asString(interp.get(fieldNames[8]));
		if (isbnText == null || isbnText.equals(""))
		{
			isbnText = "";
		}
		else if (!CodeChecker.isValid(isbnText))
		{
			isbnText = "";
		}
		String isbn13Text = StringUtil.asString(interp.get(fieldNames[19]));
		if (isbn13Text == null || isbn13Text.equals(""))
		{
			isbn13Text = "";
		}
		else if (!CodeChecker.isValid(isbn13Text))
		{
			isbn13Text = "";
		}
		String[] saveEntry = new String[55];
		saveEntry[0] = indexKey;
		saveEntry[1] = StringUtil.asString(interp.get(fieldNames[102]));
		saveEntry[2] = StringUtil.asString(interp.get(fieldNames[0]));
		saveEntry[3] = StringUtil.asString(interp.get(fieldNames[72]));
		saveEntry[4] = StringUtil.asString(interp.get(fieldNames[88]));
		saveEntry[5] = StringUtil.asString(interp.get(fieldNames[77]));
		saveEntry[6] = StringUtil.asString(interp.get(fieldNames[98]));
		if (Config.isEnabled(fieldNames[145]))
		{
			saveEntry[7] = StringUtil.asString(interp.get(fieldNames[117]));
		}
		else if (Config.isEnabled(fieldNames[131]))
		{
			saveEntry[7] = StringUtil.asString(interp.get(fieldNames[94]));
		}
		else if (Config.isEnabled(fieldNames[125]))
		{
			saveEntry[7] = StringUtil.asString(interp.get(fieldNames[63]));
		}
		else if (Config.isEnabled(fieldNames[130]))
		{
			saveEntry[7] = StringUtil.asString(interp.get(fieldNames[89]));
		}
		saveEntry[8] = StringUtil.asString(interp.get(fieldNames[55]));
		saveEntry[9] = isbnText;
		saveEntry[10] = recordName;
		saveEntry[11] = StringUtil.asString(interp.get(fieldNames[36]));
		saveEntry[12] = StringUtil.asString(interp.get(fieldNames[15]));
		saveEntry[13] = StringUtil.asString(interp.get(fieldNames[91]));
		saveEntry[14] = StringUtil.asString(interp.get(fieldNames[105]));
		saveEntry[15] = "" + formatCombo.getSelectedId();
		saveEntry[16] = "" + authorCombo.getSelectedId();
		saveEntry[17] = "" + languageCombo.getSelectedId();
		saveEntry[18] = "" + categoryCombo.getSelectedId();
		saveEntry[19] = "" + languageOptionsCombo.getSelectedId();
		saveEntry[20] = "" + sourceCombo.getSelectedId();
		saveEntry[21] = "" + publisherCombo.getSelectedId();
		saveEntry[22] = StringUtil.asString(interp.get(fieldNames[58]));
		saveEntry[23] = mappedValue;
		saveEntry[24] = StringUtil.asString(interp.get(fieldNames[21]));
		saveEntry[25] = StringUtil.asString(interp.get(fieldNames[96]));
		saveEntry[26] = StringUtil.asString(interp.get(fieldNames[48]));
		saveEntry[28] = StringUtil.asString(interp.get(fieldNames[104]));
		saveEntry[30] = StringUtil.asString(interp.get(fieldNames[2]));
		saveEntry[31] = StringUtil.asString(interp.get(fieldNames[12]));
		saveEntry[32] = isbn13Text;
		saveEntry[34] = StringUtil.asString(interp.get(fieldNames[106]));
		saveEntry[35] = StringUtil.asString(interp.get(fieldNames[6]));
		saveEntry[36] = StringUtil.asString(interp.get(fieldNames[83]));
		saveEntry[37] = StringUtil.asString(interp.get(fieldNames[64]));
		saveEntry[38] = StringUtil.asString(interp.get(fieldNames[25]));
		saveEntry[39] = StringUtil.asString(interp.get(fieldNames[24]));
		saveEntry[40] = StringUtil.asString(interp.get(fieldNames[82]));
		saveEntry[41] = StringUtil.asString(interp.get(fieldNames[65]));
		saveEntry[42] = StringUtil.asString(interp.get(fieldNames[71]));
		saveEntry[43] = StringUtil.asString(interp.get(fieldNames[51]));
		saveEntry[44] = StringUtil.asString(interp.get(fieldNames[85]));
		saveEntry[45] = StringUtil.asString(interp.get(fieldNames[107]));
		KeyTable recTable = (KeyTable)AppWindow.getDatabase();
		keyout = recTable.insertRecord(saveEntry);
		if (keyout == -1)
		{
			return keyout;
		}
		String currentClass = "";
		String[] saveEntry2 = null;
		PyArray codes = (PyArray)interp.get(fieldNames[78]);
		PyArray values = (PyArray)interp.get(fieldNames[109]);
		PyArray values2 = (PyArray)interp.get(fieldNames[92]);
		PyArray values3 = (PyArray)interp.get(fieldNames[70]);
		if ((codes != null) && (codes.__len__() > 0))
		{
			int valuesWrittenForClass = 0;
			for (int i = 0; i < codes.__len__(); i++)
			{
				String tmpClass = StringUtil.asString(codes.__finditem__(i));
				String majorClass = tmpClass.substring(0, 2);
				String minorClass = tmpClass.substring(6);
				if (!currentClass.equals(majorClass))
				{
					if (!currentClass.equals(""))
					{
						recTable.saveRow(KeyTable.makeKey(keyout, currentClass),
							saveEntry2);
					}
					saveEntry2 = new String[122];
					currentClass = majorClass;
					valuesWrittenForClass = 0;
				}
				// each class group holds up to 30 entries of 4 values
				if (valuesWrittenForClass < 30)
				{
					saveEntry2[0 + valuesWrittenForClass * 4] = minorClass;
					if ((values != null) && (values.__len__() > 0))
					{
						saveEntry2[1 + valuesWrittenForClass * 4] =
							StringUtil.asString(values.__finditem__(i)).substring(6);
					}
					if ((values2 != null) && (values2.__len__() > 0))
					{
						saveEntry2[3 + valuesWrittenForClass * 4] =
							StringUtil.asString(values2.__finditem__(i)).substring(6);
					}
					if ((values3 != null) && (values3.__len__() > 0))
					{
						saveEntry2[2 + valuesWrittenForClass * 4] =
							StringUtil.asString(values3.__finditem__(i)).substring(6);
					}
					++valuesWrittenForClass;
				}
			}
			recTable.saveRow(KeyTable.makeKey(keyout, currentClass), saveEntry2);
		}
		else
		{
			saveEntry2 = new String[122];
			recTable.saveRow(KeyTable.makeKey(keyout, ""), saveEntry2);
		}
		ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + ""
			+ Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) + keyout
			+ fieldNames[138]);
		ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + ""
			+ Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) + keyout
			+ fieldNames[139]);
		if (Config.isEnabled(fieldNames[143]))
		{
			String imageLocation = StringUtil.asString(interp.get(fieldNames[57]));
			if ((imageLocation != null) && !imageLocation.equals(""))
			{
				Log.trace.debug(fieldNames[140] + imageLocation);
				try
				{
					String idString = "" + keyout;
					File imgFile;
					Downloader.saveToFile(new URL(imageLocation), 
						AppWindow.getDatabase().getDirectory() + "" +
						Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) +
						idString);
					imgFile = new File( 
						AppWindow.getDatabase().getDirectory() + "" +
						Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) +
						idString);
					if (imgFile.exists())
					{
						FileInputStream in = new FileInputStream(imgFile);
						byte[] buf = new byte[3];
						in.read(buf);
						in.close();
						// pick the file extension from the first bytes
						if ((new String(buf)).equalsIgnoreCase(fieldNames[144]))
						{
							idString += fieldNames[138];
						}
						else
						{
							idString += fieldNames[139];
						}
						imgFile.renameTo(new File(
							AppWindow.getDatabase().getDirectory() + "" +
							Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) +
							idString));
					}
				}
				catch (Exception e)
				{
					Log.error.debug(e,e);
				}
			}
		}
		return keyout;
	}

	/**
	 * Copy fields scraped by the script into an existing record.
	 *
	 * @param key record key to save to.
	 * @param interp Jython interpreter holding the script values.
	 * @param includeEmptyFields when false, only fields that are empty in the
	 * record are filled.
	 */
	protected void loadRecordFields(long key, PythonInterpreter interp,
		boolean includeEmptyFields)
	{
		KeyTable recTable = (KeyTable)AppWindow.getDatabase();
		String[] mainValues = null;
		String sqlQuery = fieldNames[132] + recTable.getColumnList() +
			fieldNames[124] + key + "";
		try
		{
			ResultSet rs = AppWindow.getDatabase().query(sqlQuery);
			if (AppWindow.getDatabase().rowCount(rs) > 0)
			{
				rs.next();
				mainValues = AppWindow.getDatabase().readRows(rs)[0];
			}
		}
		catch (SQLException e)
		{
			Log.error.debug(e,e);
		}
		if (mainValues == null)
			return;
		Log.trace.debug(fieldNames[122] + key + "" + mainValues[0]);
		boolean saveRecord = false;
		String columnName;
		String scriptValue;
		Object obj;
		
		Log.trace.debug(fieldNames[126]);
		String currentClass = "";
		int valuesWrittenForClass = 0;
		int classTypeCount = 0;
		PyArray codes = (PyArray)interp.get(fieldNames[78]);
		PyArray values = (PyArray)interp.get(fieldNames[109]);
		PyArray values2 = (PyArray)interp.get(fieldNames[92]);
		PyArray values3 = (PyArray)interp.get(fieldNames[70]);
		if ((codes != null) && (codes.__len__() > 0))
		{
			for (int j = 0; j < codes.__len__(); j++)
			{
				String tmpClass = StringUtil.asString(codes.__finditem__(j));
				String majorClass = tmpClass.substring(0, 2);
				if (!currentClass.equals(majorClass))
				{
					currentClass = majorClass;
					++classTypeCount;
				}
			}
			String[][] oldVals = new String[classTypeCount][122];
			classTypeCount = -1;
			currentClass = "";
			for (int j = 0; j < codes.__len__(); j++)
			{
				String tmpClass = StringUtil.asString(codes.__finditem__(j));
				String majorClass = tmpClass.substring(0, 2);
				String minorClass = tmpClass.substring(6);
				if (!currentClass.equals(majorClass))
				{
					++classTypeCount;
					currentClass = majorClass;
					valuesWrittenForClass = 0;
					oldVals[classTypeCount][120] =
						KeyTable.makeIndexedKey(mainValues[29], classTypeCount);
				}
				if (valuesWrittenForClass < 30)
				{
					oldVals[classTypeCount][0 + valuesWrittenForClass * 4] = minorClass;
					if ((values != null) && (values.__len__() > 0))
					{
						oldVals[classTypeCount][1 + valuesWrittenForClass * 4] =
							StringUtil.asString(values.__finditem__(j)).substring(6);
					}
					if ((values2 != null) && (values2.__len__() > 0))
					{
						oldVals[classTypeCount][3 + valuesWrittenForClass * 4] =
							StringUtil.asString(values2.__finditem__(j)).substring(6);
					}
					if ((values3 != null) && (values3.__len__() > 0))
					{
						oldVals[classTypeCount][2 + valuesWrittenForClass * 4] =
							StringUtil.asString(values3.__finditem__(j)).substring(6);
					}
					++valuesWrittenForClass;
				}
			}
			if (!StringUtil.isEmpty(oldVals[0][0]))
			{
				saveRecord = true;
				if (!includeEmptyFields)
				{
					String[] oldVals3 = recTable.loadRow( 
						KeyTable.makeIndexedKey(mainValues[29], 1));
					if ((oldVals3 != null) && 
						!StringUtil.isEmpty(oldVals3[0]))
					{
						saveRecord = false;
					}
				}
				if (saveRecord == true)
				{
					recTable.saveRows(oldVals);
					mainValues[32] = "" + oldVals.length;
				}
			}
		}
		for (int i = 0; i < mainValues.length; i++)
		{
			columnName = recTable.getColumnName(i);
			scriptValue = StringUtil.asString(interp.get(recordFieldNames[i]));
			if (!includeEmptyFields)
			{
				// the autocomplete columns are only filled while they hold the default value
				if ((i == 18) || (i == 19) 
					|| (i == 20) || (i == 15) 
					|| (i == 17) || (i == 21) 
					|| (i == 16))
				{
					if (!StringUtil.isEmpty(mainValues[i]))
					{
						Log.trace.debug(fieldNames[133] + columnName
							+ fieldNames[137]);
						continue;
					}
				}
				else if (!StringUtil.isEmpty(mainValues[i]))
				{
					Log.trace.debug(fieldNames[133] + columnName
						+ fieldNames[137]);
					continue;
				}
			}
			Log.trace.debug(fieldNames[122] + columnName);
			if (i == 7)
			{
				if (Config.isEnabled(fieldNames[131]))
				{
					scriptValue = StringUtil.asString(interp.get(fieldNames[94]));
				}
				else if (Config.isEnabled(fieldNames[125]))
				{
					scriptValue = StringUtil.asString(interp.get(fieldNames[63]));
				}
				else if (Config.isEnabled(fieldNames[130]))
				{
					scriptValue = StringUtil.asString(interp.get(fieldNames[89]));
				}
			}
			if (StringUtil.isEmpty(scriptValue))
			{
				Log.trace.debug(fieldNames[133] + columnName
							+ fieldNames[120]);
				continue;
			}
			obj = null;
			switch (i)
			{
				case 15:
					obj = null;
					if (scriptValue.length() > 128)
					{
						scriptValue = scriptValue.substring(0, 128).trim();
						Log.trace.debug(fieldNames[123]);
					}
					if (scriptValue.length() > 0)
					{
						obj = formatCombo.findItem(scriptValue);
						if (obj == null)
						{
							obj = formatCombo.addEntry(scriptValue);
						}
					}
					formatCombo.setSelectedItem(obj);
					mainValues[i] = "" + formatCombo.getSelectedId();
					break;
				case 16:
					if (scriptValue.length() > 128)
					{
						scriptValue = scriptValue.substring(0, 128).trim();
						Log.trace.debug(fieldNames[121]);
					}
					if (scriptValue.length() > 0)
					{
						obj = authorCombo.findItem(scriptValue);
						if (obj == null)
						{
							obj = authorCombo.addEntry(scriptValue);
						}
					}
					authorCombo.setSelectedItem(obj);
					mainValues[i] = "" + authorCombo.getSelectedId();
					break;
				case 17:
					obj = null;
					if (scriptValue.length() > 32)
					{
						scriptValue = scriptValue.substring(0, 32)
							.trim();
						Log.trace.debug(fieldNames[136]);
					}
					if (scriptValue.length() > 0)
					{
						obj = languageCombo.findItem(scriptValue);
						if (obj == null)
						{
							obj = languageCombo.addEntry(scriptValue);
						}
					}
					languageCombo.setSelectedItem(obj);
					mainValues[i] = "" + languageCombo.getSelectedId();
					break;
				case 18:
					obj = null;
					if (scriptValue.length() > 32)
					{
						scriptValue = scriptValue.substring(0, 32).trim();
						Log.trace.debug(fieldNames[128]);
					}
					if (scriptValue.length() > 0)
					{
						obj = categoryCombo.findItem(scriptValue);
						if (obj == null)
						{
							obj = categoryCombo.addEntry(scriptValue);
						}
					}
					categoryCombo.setSelectedItem(obj);
					mainValues[i] = "" + categoryCombo.getSelectedId();
					break;
				case 19:
					obj = null;
					if (scriptValue.length() > 32)
					{
						scriptValue = scriptValue.substring(0, 32).trim();
						Log.trace.debug(fieldNames[127]);
					}
					if (scriptValue.length() > 0)
					{
						obj = languageOptionsCombo.findItem(scriptValue);
						if (obj == null)
						{
							obj = languageOptionsCombo.addEntry(scriptValue);
						}
					}
					languageOptionsCombo.setSelectedItem(obj);
					mainValues[i] = "" + languageOptionsCombo.getSelectedId();
					break;
				case 20:
					obj = null;
					if (scriptValue.length() > 128)
					{
						scriptValue = scriptValue.substring(0, 128).trim();
						Log.trace.debug(fieldNames[135]);
					}
					if (scriptValue.length() > 0)
					{
						obj = sourceCombo.findItem(scriptValue);
						if (obj == null)
						{
							obj = sourceCombo.addEntry(scriptValue);
						}
					}
					sourceCombo.setSelectedItem(obj);
					mainValues[i] = "" + sourceCombo.getSelectedId();
					break;
				case 21:
					obj = null;
					if (scriptValue.length() > 128)
					{
						scriptValue = scriptValue.substring(0, 128).trim();
						Log.trace.debug(fieldNames[134]);
					}
					if (scriptValue.length() > 0)
					{
						obj = publisherCombo.findItem(scriptValue);
						if (obj == null)
						{
							obj = publisherCombo.addEntry(scriptValue);
						}
					}
					publisherCombo.setSelectedItem(obj);
					mainValues[i] = "" + publisherCombo.getSelectedId();
					break;
				default:
					mainValues[i] = scriptValue;
					break;
			}//end switch
			saveRecord = true;
			Log.trace.debug(fieldNames[129] + columnName + ""
				+ scriptValue);
		}
		if (saveRecord == true)
		{
			recTable.updateRecord(mainValues);
		}
	}

	/**
	 * Apply script values for the given field names to all records of the selection.
	 *
	 * @param key value the records are selected by.
	 * @param overrideFields hashtable of field names to values; an empty value
	 * only fills fields that are empty in the record.
	 * @param interp Jython interpreter.
	 *
	 * @return true if any record saves were made.
	 */
	protected boolean applyFieldOverrides (String key, 
		Hashtable overrideFields, PythonInterpreter interp)
	{
		KeyTable recTable = (KeyTable)AppWindow.getDatabase();
		boolean retVal = false;
		if (recTable.countEquals(fieldNames[190], key, null) == 0)
		{
			Log.trace.debug(fieldNames[188] + key);
			return false;
		}
		String[][] mainValues = recTable.getRows();
		Enumeration e;
		String overrideFieldName;
		String overrideFieldValue;
		String scriptValue;
		boolean saveRecord;
		int fieldInd;
		Object obj;
		for (int listInd = 0; listInd < mainValues.length; listInd++)
		{
			e = overrideFields.keys();
			Log.trace.debug(fieldNames[122] + key + "" +
				mainValues[listInd][0]);
			saveRecord = false;
			while (e.hasMoreElements())
			{
				overrideFieldName = (String)e.nextElement();
				overrideFieldValue = (String)overrideFields.get(
					overrideFieldName);
				fieldInd = recTable.indexOfColumn(overrideFieldName);
				if (fieldInd == -1)
				{
					// the only name without a column is the classification entry
					if (!overrideFieldName.equalsIgnoreCase(fieldNames[189]))
					{
						continue;
					}
					Log.trace.debug(fieldNames[122] + overrideFieldName + 
						"" + overrideFieldValue);
					String currentClass = "";
					int valuesWrittenForClass = 0;
					int classTypeCount = 0;
					PyArray codes = (PyArray)interp.get(fieldNames[78]);
					PyArray values = (PyArray)interp.get(fieldNames[109]);
					PyArray values2 = (PyArray)interp.get(fieldNames[92]);
					PyArray values3 = (PyArray)interp.get(fieldNames[70]);
					if ((codes != null) && (codes.__len__() <= 0))
					{
						Log.trace.debug(fieldNames[133] + overrideFieldName
							+ fieldNames[120]);
						continue;
					}
					for (int j = 0; j < codes.__len__(); j++)
					{
						String tmpClass = StringUtil.asString(codes
							.__finditem__(j));
						String majorClass = tmpClass.substring(0, 2);
						if (!currentClass.equals(majorClass))
						{
							currentClass = majorClass;
							++classTypeCount;
						}
					}
					String[][] oldVals = new String[classTypeCount][122];
					classTypeCount = -1;
					currentClass = "";
					for (int j = 0; j < codes.__len__(); j++)
					{
						String tmpClass = StringUtil.asString(codes.__finditem__(j));
						String majorClass = tmpClass.substring(0, 2);
						String minorClass = tmpClass.substring(6);
						if (!currentClass.equals(majorClass))
						{
							++classTypeCount;
							currentClass = majorClass;
							valuesWrittenForClass = 0;
							oldVals[classTypeCount][120] =
								KeyTable.makeIndexedKey(mainValues[listInd][29],
								classTypeCount);
						}
						if (valuesWrittenForClass < 30)
						{
							oldVals[classTypeCount][0 +
								valuesWrittenForClass * 4] =
								minorClass;
							if ((values != null) && (values.__len__() > 0))
							{
								oldVals[classTypeCount][1 +
									valuesWrittenForClass * 4] =
									StringUtil.asString(values.__finditem__(j))
									.substring(6);
							}
							if ((values2 != null) && (values2.__len__() > 0))
							{
								oldVals[classTypeCount][3 +
									valuesWrittenForClass * 4] =
									StringUtil.asString(values2.__finditem__(j))
									.substring(6);
							}
							if ((values3 != null) && (values3.__len__() > 0))
							{
								oldVals[classTypeCount][2 +
									valuesWrittenForClass * 4] =
									StringUtil.asString(values3.__finditem__(j))
									.substring(6);
							}
							++valuesWrittenForClass;
						}//end if values written < limit
					}//end for codes
					if (StringUtil.isEmpty(oldVals[0][0]))
					{
						Log.trace.debug(fieldNames[133] + overrideFieldName
							+ fieldNames[120]);
						continue;
					}
					if (overrideFieldValue.equals(""))
					{
						String[] oldVals3 = recTable.loadRow(
							KeyTable.makeIndexedKey(mainValues[listInd][29], 1));
						if ((oldVals3 != null) && !StringUtil.isEmpty(
							oldVals3[0]))
						{
							Log.trace.debug(fieldNames[133] + overrideFieldName
								+ fieldNames[137]);
							continue;
						}
					}
					saveRecord = true;
					retVal = true;
					Log.trace.debug(fieldNames[129] + overrideFieldName);
					recTable.saveRows(oldVals);
					mainValues[listInd][32] = "" + oldVals.length;
					continue;
				}//end if fieldInd == -1
				Log.trace.debug(fieldNames[122] + overrideFieldName + "" +
					overrideFieldValue);
				scriptValue = StringUtil.asString(interp.get(recordFieldNames[fieldInd]));
				if (fieldInd == 7)
				{
					if (Config.isEnabled(fieldNames[131]))
					{
						scriptValue = StringUtil.asString(interp.get(fieldNames[94]));
					}
					else if (Config.isEnabled(fieldNames[125]))
					{
						scriptValue = StringUtil.asString(interp.get(fieldNames[63]));
					}
					else if (Config.isEnabled(fieldNames[130]))
					{
						scriptValue = StringUtil.asString(interp.get(fieldNames[89]));
					}
				}
				if (StringUtil.isEmpty(scriptValue))
				{
					Log.trace.debug(fieldNames[133] + overrideFieldName
						+ fieldNames[120]);
					continue;
				}
				if (overrideFieldValue.equals(""))
				{
					// the autocomplete columns are only filled while they hold the default value
					if ((fieldInd == 18) || 
						(fieldInd == 19) || 
						(fieldInd == 20) || 
						(fieldInd == 15) || 
						(fieldInd == 17) || 
						(fieldInd == 21) || 
						(fieldInd == 16))
					{
						if (!StringUtil.isEmpty(mainValues[listInd][fieldInd]))
						{
							Log.trace.debug(fieldNames[133] + overrideFieldName
								+ fieldNames[137]);
							continue;
						}
					}
					else if (!StringUtil.isEmpty(mainValues[listInd][fieldInd]))
					{
						Log.trace.debug(fieldNames[133] + overrideFieldName
							+ fieldNames[137]);
						continue;
					}
				}
				saveRecord = true;
				retVal = true;
				obj = null;
				switch (fieldInd)
				{
					case 15:
						obj = null;
						if (scriptValue.length() > 128)
						{
							scriptValue = scriptValue.substring(0, 128)
								.trim();
							Log.trace.debug(fieldNames[123]);
						}
						if (scriptValue.length() > 0)
						{
							obj = formatCombo.findItem(scriptValue);
							if (obj == null)
							{
								obj = formatCombo.addEntry(scriptValue);
							}
						}
						formatCombo.setSelectedItem(obj);
						mainValues[listInd][fieldInd] = ""
							+ formatCombo.getSelectedId();
						break;
					case 16:
						obj = null;
						if (scriptValue.length() > 128)
						{
							scriptValue = scriptValue.substring(0, 128)
								.trim();
							Log.trace.debug(fieldNames[121]);
						}
						if (scriptValue.length() > 0)
						{
							obj = authorCombo.findItem(scriptValue);
							if (obj == null)
							{
								obj = authorCombo.addEntry(scriptValue);
							}
						}
						authorCombo.setSelectedItem(obj);
						mainValues[listInd][fieldInd] = ""
							+ authorCombo.getSelectedId();
						break;
					case 17:
						obj = null;
						if (scriptValue.length() > 32)
						{
							scriptValue = scriptValue.substring(0, 32)
								.trim();
							Log.trace.debug(fieldNames[136]);
						}
						if (scriptValue.length() > 0)
						{
							obj = languageCombo.findItem(scriptValue);
							if (obj == null)
							{
								obj = languageCombo.addEntry(scriptValue);
							}
						}
						languageCombo.setSelectedItem(obj);
						mainValues[listInd][fieldInd] = ""
							+ languageCombo.getSelectedId();
						break;
					case 18:
						obj = null;
						if (scriptValue.length() > 32)
						{
							scriptValue = scriptValue.substring(0, 32)
								.trim();
							Log.trace.debug(fieldNames[128]);
						}
						if (scriptValue.length() > 0)
						{
							obj = categoryCombo.findItem(scriptValue);
							if (obj == null)
							{
								obj = categoryCombo.addEntry(scriptValue);
							}
						}
						categoryCombo.setSelectedItem(obj);
						mainValues[listInd][fieldInd] = ""
							+ categoryCombo.getSelectedId();
						break;
					case 19:
						obj = null;
						if (scriptValue.length() > 32)
						{
							scriptValue = scriptValue.substring(0, 32).trim();
							Log.trace.debug(fieldNames[127]);
						}
						if (scriptValue.length() > 0)
						{
							obj = languageOptionsCombo.findItem(scriptValue);
							if (obj == null)
							{
								obj = languageOptionsCombo.addEntry(scriptValue);
							}
						}
						languageOptionsCombo.setSelectedItem(obj);
						mainValues[listInd][fieldInd] = ""
							+ languageOptionsCombo.getSelectedId();
						break;
					case 20:
						obj = null;
						if (scriptValue.length() > 128)
						{
							scriptValue = scriptValue.substring(0, 128)
								.trim();
							Log.trace.debug(fieldNames[135]);
						}
						if (scriptValue.length() > 0)
						{
							obj = sourceCombo.findItem(scriptValue);
							if (obj == null)
							{
								obj = sourceCombo.addEntry(scriptValue);
							}
						}
						sourceCombo.setSelectedItem(obj);
						mainValues[listInd][fieldInd] = ""
							+ sourceCombo.getSelectedId();
						break;
					case 21:
						obj = null;
						if (scriptValue.length() > 128)
						{
							scriptValue = scriptValue.substring(0, 128)
								.trim();
							Log.trace.debug(fieldNames[134]);
						}
						if (scriptValue.length() > 0)
						{
							obj = publisherCombo.findItem(scriptValue);
							if (obj == null)
							{
								obj = publisherCombo.addEntry(scriptValue);
							}
						}
						publisherCombo.setSelectedItem(obj);
						mainValues[listInd][fieldInd] = ""
							+ publisherCombo.getSelectedId();
						break;
					default:
						mainValues[listInd][fieldInd] = scriptValue;
						break;
				}//end switch
				Log.trace.debug(fieldNames[129] + overrideFieldName + "" +
					scriptValue);
			}//end while
			if (saveRecord == true)
			{
				recTable.updateRecord(mainValues[listInd]);
			}
		}
		return retVal;
	}

	/**
	 * Show the record with the given key in the record list.
	 * @param context parent frame object
	 * @param recordKey record key to use
	 */
	protected void selectRecord(AppWindow context, long recordKey)
	{
		if (((KeyTable)AppWindow.getDatabase()).countEquals(fieldNames[214], 
			"" + recordKey, null) == 0)
		{
			return;
		}
		((AppSettings)context).setChanged(false);
		((AppSettings)context).getRecordList().addRow(
			((KeyTable)AppWindow.getDatabase()).getRows()[0]);
		context.refresh();
	}

	/**
	 * Create header graphic.
	 *
	 * @return The header panel object
	 */
	protected HeaderPanel createHeaderPanel()
	{
		return new HeaderPanel(fieldNames[213]);
	}

	/**
	 * Add records to the database from the file list.
	 *
	 * @param fileNameRecord record describing the scripts to be used.
	 * @param fileNameTable the table list from which the entries are taken.
	 * @param applyOverrides when true, apply the script values to all fields of
	 * each saved record afterwards
	 * @param deleteExisting when true, delete existing records that match
	 * @param eventListener the event listener to notify of the progress
	 */
	public void importAll(FieldRecord fileNameRecord, ImportTable fileNameTable
		, boolean applyOverrides, boolean deleteExisting, 
		RecordEventListener eventListener)
	{
		Log.trace.debug(fieldNames[191]
			+ applyOverrides);
		sources = fileNameRecord;
		PythonInterpreter interp = null;
		total = 0;
		savedExistingRecordCount = 0;
		savedImageCount = 0;
		savedRecordCount = 0;
		errorCount = 0;
		duplicateIndex = 0;
		deleteList = new Vector<String>();
		modifyList = new Vector<String>();
		if (isCancelled())
		{
			return;
		}
		String tmpStr;
		Object[] args = { "", "" };
		fileNameRecord.rewind();
		Log.trace.debug(Config.getString(fieldNames[151]));
		while (nextSource())
		{
			args[0] = fileNameRecord.getSourceName();
			Log.trace.debug(Config.format(fieldNames[147], 
				args));
		}
		Log.trace.debug("");
		((KeyTable)AppWindow.getDatabase()).purge();
		Log.trace.debug(fieldNames[199]);
		total = fileNameTable.getModel().getSize();
		lastRequestTime = 0;
		int delay_millis = Config.getInt(
			fieldNames[154], 5000);
		Log.trace.debug(fieldNames[167] + delay_millis);
		long keyout = -1;
		entries:
		for (int entry = 0; entry < total; entry++)
		{
			if (eventListener != null)
			{
				progress = new ProgressEvent(this);
				progress.setCurrent(entry + 1);
				progress.setTotal(total);
				eventListener.recordAdded(progress);
			}
			//wait between lookups
			if ((System.currentTimeMillis() - lastRequestTime) <=
				delay_millis)
			{
				try
				{
					Log.trace.debug(fieldNames[157]);
					Thread.sleep(delay_millis);
				}
				catch (InterruptedException ie)
				{
					Log.error.debug(ie);
					return;
				}
			}
			lastRequestTime = System.currentTimeMillis();
			fileNameRecord.rewind();
			tmpStr =
				fileNameTable.getModel().getElementAt(entry).toString().trim();
			int spaceIndex = tmpStr.indexOf(" ");
			if (spaceIndex != -1)
			{
				tmpStr = tmpStr.substring(0, spaceIndex);
			}
			String recordName = FileNameUtil.normalize(tmpStr);
			Log.trace.debug(fieldNames[207] + 
				recordName);
			boolean loadFailed = false;
			boolean updatedRecord = false;
			if (recordName != null)
			{
				if (!Config.isEnabled(fieldNames[209])) 
				{
					//skip existing records
					Log.trace.debug(fieldNames[206]
						+ recordName);
					if (((KeyTable)AppWindow.getDatabase()).existsByName(recordName))
					{
						savedExistingRecordCount++;
						if (deleteExisting)
						{
							((KeyTable)AppWindow.getDatabase()).removeRow(recordName);
						}
						ListItem li = fileNameTable.getModel()
							.getElementAt(entry);
						li.setStatus(4);
						li.setText(recordName + fieldNames[201] +
							((KeyTable)AppWindow.getDatabase()).lookupValue(recordName));
						MessageDialog.show(null,
							null, true, Config.getString(fieldNames[195]), 
							Config.getString(fieldNames[194]));
						args[0] = recordName;
						Log.trace.debug(Config.format(
							fieldNames[192], args));
						if (isCancelled())
						{
							return;
						}
						lastRequestTime -= delay_millis;
						continue;
					}
				}
				while (nextSource())
				{
					if (isCancelled())
					{
						return;
					}
					Log.trace.debug(fieldNames[169] + recordName
						+ fieldNames[165] + fileNameRecord.getSourceName());
					Log.trace.debug("");
					try
					{
						args[0] = recordName;
						args[1] = fileNameRecord.getSourceName();
						String url = fileNameRecord.formatUrl(recordName);
						if (url.equals(""))
						{
							Log.trace.debug(Config.format(fieldNames[155], args));
							continue;
						}
						args[1] = url;
						Log.trace.debug(Config.format(fieldNames[161], args));
						Downloader.resetReferer();
						Downloader.blockForLoad();
						int suffixInd = url.indexOf(fieldNames[159]);
						if (suffixInd != -1)
						{
							content = Downloader.loadWithData(
								new URL(url.substring(0, suffixInd)), "", 
								url.substring(suffixInd + 6));
						}
						else
						{
							content = Downloader.load(
								new URL(url));
						}
						if (Preferences.isRestricted()
							&& Config.lookup(fieldNames[203], (String) null) == null)
						{
							loadFailed = true;
							break;
						}
						if (isCancelled())
						{
							return;
						}
						if (content == null)
						{
							Log.trace.debug(Config.getString(fieldNames[162]));
							continue;
						}
						StringUtil.fromBytes(content);
					}
					catch (Exception ex)
					{
						Log.trace.debug(fieldNames[164], ex);
						if (isCancelled())
						{
							return;
						}
						continue;
					}
					Log.trace.debug(fieldNames[163] + recordName);
					try
					{
						interp = createInterpreter(interp, fileNameRecord.getSourceName());
						Log.trace.debug(fieldNames[158] + fileNameRecord.getScriptFile());
						interp.execfile(fileNameRecord.getScriptFile());	
					}
					catch (Exception pyex)
					{
						Log.trace.debug(fieldNames[160], pyex);
					}
					if (isCancelled())
					{
						return;
					}
					Log.trace.debug(fieldNames[156] + recordName);
					logScriptValues(interp);
					String indexKey = StringUtil.asString(interp.get(fieldNames[56]));
					if (indexKey.equals(""))
					{
						Log.trace.debug(fieldNames[212] + recordName);
						continue;
					}
					Object obj = null;
					String temp = StringUtil.asString(interp.get(fieldNames[119]));
					if (temp.length() > 128)
					{
						temp = temp.substring(0, 128).trim();
						Log.error.debug(fieldNames[123]);
					}
					if (temp.length() > 0)
					{
						obj = formatCombo.findItem(temp);
						if (obj == null)
						{
							obj = formatCombo.addEntry(temp);
						}
					}
					formatCombo.setSelectedItem(obj);
					temp = StringUtil.asString(interp.get(fieldNames[17]));
					obj = null;
					if (temp.length() > 128)
					{
						temp = temp.substring(0, 128).trim();
						Log.trace.debug(fieldNames[121]);
					}
					if (temp.length() > 0)
					{
						obj = authorCombo.findItem(temp);
						if (obj == null)
						{
							obj = authorCombo.addEntry(temp);
						}
					}
					authorCombo.setSelectedItem(obj);
					temp = StringUtil.asString(interp.get(fieldNames[115]));
					obj = null;
					if (temp.length() > 32)
					{
						temp = temp.substring(0, 32).trim();
						Log.trace.debug(fieldNames[128]);
					}
					if (temp.length() > 0)
					{
						obj = categoryCombo.findItem(temp);
						if (obj == null)
						{
							obj = categoryCombo.addEntry(temp);
						}
					}
					categoryCombo.setSelectedItem(obj);
					temp = StringUtil.asString(interp.get(fieldNames[43]));
					obj = null;
					if (temp.length() > 32)
					{
						temp = temp.substring(0, 32).trim();
						Log.trace.debug(fieldNames[127]);
					}
					if (temp.length() > 0)
					{
						obj = languageOptionsCombo.findItem(temp);
						if (obj == null)
						{
							obj = languageOptionsCombo.addEntry(temp);
						}
					}
					languageOptionsCombo.setSelectedItem(obj);
					temp = StringUtil.asString(interp.get(fieldNames[16]));
					obj = null;
					if (temp.length() > 128)
					{
						temp = temp.substring(0, 128).trim();
						Log.trace.debug(fieldNames[135]);
					}
					if (temp.length() > 0)
					{
						obj = sourceCombo.findItem(temp);
						if (obj == null)
						{
							obj = sourceCombo.addEntry(temp);
						}
					}
					sourceCombo.setSelectedItem(obj);
					temp = StringUtil.asString(interp.get(fieldNames[111]));
					obj = null;
					if (temp.length() > 128)
					{
						temp = temp.substring(0, 128).trim();
						Log.trace.debug(fieldNames[134]);
					}
					if (temp.length() > 0)
					{
						obj = publisherCombo.findItem(temp);
						if (obj == null)
						{
							obj = publisherCombo.addEntry(temp);
						}
					}
					publisherCombo.setSelectedItem(obj);
					temp = StringUtil.asString(interp.get(fieldNames[4]));
					obj = null;
					if (temp.length() > 32)
					{
						temp = temp.substring(0, 32).trim();
						Log.trace.debug(fieldNames[136]);
					}
					if (temp.length() > 0)
					{
						obj = languageCombo.findItem(temp);
						if (obj == null)
						{
							obj = languageCombo.addEntry(temp);
						}
					}
					languageCombo.setSelectedItem(obj);
					String mappedValue;
					if (StringUtil.asString(interp.get(fieldNames[80])).equalsIgnoreCase(""))
					{
						mappedValue = "";
					}
					else
					{
						mappedValue = "";
					}
					// Drop values that fail the code check.
					String isbnText = StringUtil.asString(interp.get(fieldNames[8]));
					if (isbnText == null || isbnText.equals(""))
					{
						isbnText = "";
					}
					else if (!CodeChecker.isValid(isbnText))
					{
						isbnText = "";
					}
					String isbn13Text = StringUtil.asString(interp.get(fieldNames[19]));
					if (isbn13Text == null || isbn13Text.equals(""))
					{
						isbn13Text = "";
					}
					else if (!CodeChecker.isValid(isbn13Text))
					{
						isbn13Text = "";
					}
					try
					{
						Log.trace.debug(fieldNames[200] + recordName);
						String[] saveEntry = new String[55];
						saveEntry[0] = indexKey;
						saveEntry[1] = StringUtil.asString(interp.get(fieldNames[102]));
						saveEntry[2] = StringUtil.asString(interp.get(fieldNames[0]));
						saveEntry[3] = StringUtil.asString(interp.get(fieldNames[72]));
						saveEntry[4] = StringUtil.asString(interp.get(fieldNames[88]));
						saveEntry[5] = StringUtil.asString(interp.get(fieldNames[77]));
						saveEntry[6] = StringUtil.asString(interp.get(fieldNames[98]));
						if (Config.isEnabled(fieldNames[145]))
						{
							saveEntry[7] = StringUtil.asString(interp.get(fieldNames[117]));
						}
						else if (Config.isEnabled(fieldNames[131]))
						{
							saveEntry[7] = StringUtil.asString(interp.get(fieldNames[94]));
						}
						else if (Config.isEnabled(fieldNames[125]))
						{
							saveEntry[7] = StringUtil.asString(interp.get(fieldNames[63]));
						}
						else if (Config.isEnabled(fieldNames[130]))
						{
							saveEntry[7] = StringUtil.asString(interp.get(fieldNames[89]));
						}
						saveEntry[8] = StringUtil.asString(interp.get(fieldNames[55]));
						saveEntry[9] = isbnText;
						saveEntry[10] = recordName;
						saveEntry[11] = StringUtil.asString(interp.get(fieldNames[36]));
						saveEntry[12] = StringUtil.asString(interp.get(fieldNames[15]));
						saveEntry[13] = StringUtil.asString(interp.get(fieldNames[91]));
						saveEntry[14] = StringUtil.asString(interp.get(fieldNames[105]));
						saveEntry[15] = ""
							+ formatCombo.getSelectedId();
						saveEntry[16] = ""
							+ authorCombo.getSelectedId();
						saveEntry[17] = ""
							+ languageCombo.getSelectedId();
						saveEntry[18] = ""
							+ categoryCombo.getSelectedId();
						saveEntry[19] = ""
							+ languageOptionsCombo.getSelectedId();
						saveEntry[20] = ""
							+ sourceCombo.getSelectedId();
						saveEntry[21] = ""
							+ publisherCombo.getSelectedId();
						saveEntry[22] = StringUtil.asString(interp.get(fieldNames[58]));
						saveEntry[23] = mappedValue;
						saveEntry[24] = StringUtil.asString(interp.get(fieldNames[21]));
						saveEntry[25] = StringUtil.asString(interp.get(fieldNames[96]));
						saveEntry[26] = StringUtil.asString(interp.get(fieldNames[48]));
						saveEntry[28] = StringUtil.asString(interp.get(fieldNames[104]));
						saveEntry[30] = StringUtil.asString(interp.get(fieldNames[2]));
						saveEntry[31] = StringUtil.asString(interp.get(fieldNames[12]));
						saveEntry[32] = isbn13Text;
						saveEntry[34] = StringUtil.asString(interp.get(fieldNames[106]));
						saveEntry[35] = StringUtil.asString(interp.get(fieldNames[6]));
						saveEntry[36] = StringUtil.asString(interp.get(fieldNames[83]));
						saveEntry[37] = StringUtil.asString(interp.get(fieldNames[64]));
						saveEntry[38] = StringUtil.asString(interp.get(fieldNames[25]));
						saveEntry[39] = StringUtil.asString(interp.get(fieldNames[24]));
						saveEntry[40] = StringUtil.asString(interp.get(fieldNames[82]));
						saveEntry[41] = StringUtil.asString(interp.get(fieldNames[65]));
						saveEntry[42] = StringUtil.asString(interp.get(fieldNames[71]));
						saveEntry[43] = StringUtil.asString(interp.get(fieldNames[51]));
						saveEntry[44] = StringUtil.asString(interp.get(fieldNames[85]));
						saveEntry[45] = StringUtil.asString(interp.get(fieldNames[107]));
						KeyTable recTable = (KeyTable)AppWindow.getDatabase();
						keyout = recTable.insertRecord(saveEntry);
						args[0] = recordName;
						if (keyout == -1)
						{
							++savedExistingRecordCount;
							ListItem li = fileNameTable.getModel()
								.getElementAt(entry);
							li.setStatus(4);
							li.setText(recordName + fieldNames[201] +
								 ((KeyTable)AppWindow.getDatabase()).lookupValue(recordName));
							Log.trace.debug(Config.format(
								fieldNames[192], args));
							lastRequestTime -= delay_millis;				
							continue entries;
						}
						updatedRecord = true;
						++savedRecordCount;
						ListItem li = fileNameTable.getModel()
							.getElementAt(entry);
						li.setStatus(3);
						li.setText(recordName + fieldNames[201] +
							 ((KeyTable)AppWindow.getDatabase()).lookupValue(recordName));
						String currentClass = "";
						String[] saveEntry2 = null;
						PyArray codes = (PyArray)interp.get(fieldNames[78]);
						PyArray values = (PyArray)interp.get(fieldNames[109]);
						PyArray values2 = (PyArray)interp.get(fieldNames[92]);
						PyArray values3 = (PyArray)interp.get(fieldNames[70]);
						if ((codes != null) && (codes.__len__() > 0))
						{
							int valuesWrittenForClass = 0;
							for (int i = 0; i < codes.__len__(); i++)
							{
								String tmpClass = StringUtil.asString(codes
									.__finditem__(i));
								String majorClass = tmpClass.substring(0, 2);
								String minorClass = tmpClass.substring(6);
								if (!currentClass.equals(majorClass))
								{
									if (!currentClass.equals(""))
									{
										recTable.saveRow(KeyTable.makeKey(keyout, currentClass),
											saveEntry2);
									}
									saveEntry2 = new String[122];
									currentClass = majorClass;
									valuesWrittenForClass = 0;
								}
								if (valuesWrittenForClass < 30)
								{
									saveEntry2[0 + valuesWrittenForClass * 4] =
										minorClass;
									if ((values != null) && (values.__len__() > 0))
									{
										saveEntry2[1 + valuesWrittenForClass * 4] =
											StringUtil.asString(values
											.__finditem__(i)).substring(6);
									}
									if ((values2 != null) && (values2.__len__() > 0))
									{
										saveEntry2[3 + valuesWrittenForClass * 4] =
											StringUtil.asString(values2
											.__finditem__(i)).substring(6);
									}
									if ((values3 != null) && (values3.__len__() > 0))
									{
										saveEntry2[2 + valuesWrittenForClass * 4] =
											StringUtil.asString(values3
											.__finditem__(i)).substring(6);
									}
									++valuesWrittenForClass;
								}
							}
							recTable.saveRow(KeyTable.makeKey(keyout, currentClass),
								saveEntry2);
						}
						else
						{
							saveEntry2 = new String[122];
							recTable.saveRow(KeyTable.makeKey(keyout, ""), saveEntry2);
						}
						String idString = "" + keyout;
						ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" + 
							Config.getString(fieldNames[141]) + Config.getString(
							fieldNames[142]) + idString + fieldNames[138]);
						ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" +
							Config.getString(fieldNames[141]) + Config.getString(
							fieldNames[142]) + idString + fieldNames[139]);
						if (Config.isEnabled(fieldNames[143]))
						{
							String imageLocation = StringUtil.asString(interp.get(fieldNames[57]));
							if ((imageLocation != null) && !imageLocation.equals(""))
							{
								Log.trace.debug(fieldNames[140] + imageLocation);
								args[0] = imageLocation;
								try
								{
									imageLocation = fileNameRecord.formatField(6, null) + 
										imageLocation;
									Log.trace.debug(fieldNames[153] + imageLocation);
									Downloader.saveToFile(new URL(imageLocation),
										AppWindow.getDatabase().getDirectory() + "" +
										Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) + idString);
									FileInputStream in;
									File imgFile = new File(AppWindow.getDatabase().getDirectory() + "" +
										Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) + idString);
									if (imgFile.exists())
									{
										in = new FileInputStream(imgFile);
										byte[] buf = new byte[3];
										in.read(buf);
										in.close();
										if ((new String(buf)).equalsIgnoreCase(fieldNames[144]))
										{
											idString += fieldNames[138];
										}
										else
										{
											idString += fieldNames[139];
										}
										imgFile.renameTo(new File(AppWindow.getDatabase().getDirectory() + "" +
											Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) + idString));
									}
									Log.trace.debug(
										Config.format(fieldNames[146], args));
									++savedImageCount;
									fileNameTable.setRowStatus(entry, 2);
								}
								catch (Exception retEx)
								{
									Log.error.debug(retEx, retEx);
									Log.trace.debug(
										Config.format(fieldNames[150], args));
								}
							}
							else
							{
								Log.trace.debug(Config.format(fieldNames[150], args));
							}
						}
						args[0] = recordName;
						Log.trace.debug(Config.format(fieldNames[202], args));
						if (isCancelled())
						{
							return;
						}
						if (applyOverrides)
						{
							Hashtable newFields = new Hashtable();
							String[] columnNames = ((KeyTable)AppWindow.getDatabase()).listFieldNames();
							for (int i = 0; i < columnNames.length; ++i)
							{
								String currentFieldName = columnNames[i];
								if (!currentFieldName.equals(fieldNames[196])
									&& !currentFieldName.equals(fieldNames[211]))
								{
									newFields.put(currentFieldName, "");
								}
							}
							newFields.put(fieldNames[189], "");
							newFields.put(fieldNames[208], "");
							applyOverrides(fileNameRecord, recordName, newFields);
							if (overridesApplied)
							{
								++savedImageCount;
								li.setStatus(2);
							}
						}
					}
					catch (Exception ex)
					{
						Log.error.debug(ex,ex);
						Log.trace.debug(Config.format(fieldNames[197],
							args));
					}
					if (eventListener != null)
					{
						progress = new ProgressEvent(this);
						progress.setCurrent(entry + 1);
						progress.setTotal(total);
						eventListener.recordAdded(progress);
					}
					break;
				}//end while
				if (updatedRecord == true)
				{
					selectRecord(AppWindow.current(), keyout);
				}
				else if (loadFailed)
				{
					fileNameTable.setRowStatus(entry, 7);
				}
				else
				{
					errorCount++;
					fileNameTable.setRowStatus(entry, 0);
					deleteList.addElement(recordName + fieldNames[210] + (entry + 1) + "");
					if (Config.isEnabled(fieldNames[205]))
					{
						Log.trace.debug(fieldNames[198]);
						// placeholder record for an entry that could not be imported
						String[] saveEntry = new String[55];
						saveEntry[0] = fieldNames[193];
						saveEntry[1] = null;
						saveEntry[2] = null;
						saveEntry[3] = null;
						saveEntry[4] = null;
						saveEntry[5] = null;
						saveEntry[6] = null;
						saveEntry[7] = null;
						saveEntry[8] = null;
						saveEntry[9] = "";
						saveEntry[10] = recordName;
						saveEntry[11] = null;
						saveEntry[12] = null;
						saveEntry[13] = null;
						saveEntry[14] = null;
						saveEntry[15] = fieldNames[204];
						saveEntry[16] = fieldNames[204];
						saveEntry[17] = fieldNames[204];
						saveEntry[18] = fieldNames[204];
						saveEntry[19] = fieldNames[204];
						saveEntry[20] = fieldNames[204];
						saveEntry[21] = fieldNames[204];
						saveEntry[22] = null;
						saveEntry[23] = "";
						saveEntry[24] = "";
						saveEntry[25] = "";
						saveEntry[26] = null;
						saveEntry[28] = null;
						saveEntry[30] = "";
						saveEntry[31] = "";
						saveEntry[32] = "";
						saveEntry[34] = null;
						saveEntry[35] = null;
						saveEntry[36] = null;
						saveEntry[37] = null;
						saveEntry[38] = null;
						saveEntry[39] = null;
						saveEntry[40] = null;
						saveEntry[41] = null;
						saveEntry[42] = null;
						saveEntry[43] = null;
						saveEntry[44] = null;
						saveEntry[45] = null;
						keyout = ((KeyTable)AppWindow.getDatabase()).insertRecord(saveEntry);
						String[] saveEntry2 = new String[122];
						((KeyTable)AppWindow.getDatabase()).saveRow(
							KeyTable.makeKey(keyout, ""), saveEntry2);
						selectRecord(AppWindow.current(), keyout);
					}
				}
				if (eventListener != null)
				{
					progress = new ProgressEvent(this);
					progress.setCurrent(entry + 1);
					progress.setTotal(total);
					eventListener.recordAdded(progress);
				}
			}
		}
		finish();
		Log.trace.debug(Config.getString(fieldNames[152]));
	}
	
	/**
	 * Load missing images for the records in the database.
	 *
	 * @param fileNameRecord record describing the scripts to be used.
	 * @param eventListener the event listener to notify of the progress
	 */
	public void importFromRecords(FieldRecord fileNameRecord, 
		RecordEventListener eventListener)
	{
		sources = fileNameRecord;
		PythonInterpreter interp = null;
		total = 0;
		savedExistingRecordCount = 0;
		savedImageCount = 0;
		savedRecordCount = 0;
		errorCount = 0;
		duplicateIndex = 0;
		deleteList = new Vector<String>();
		modifyList = new Vector<String>();
		if (isCancelled())
		{
			return;
		}
		Object[] args = { "", "" };
		fileNameRecord.rewind();
		Log.trace.debug(Config.getString(fieldNames[151]));
		while (nextSource())
		{
			args[0] = fileNameRecord.getSourceName();
			Log.trace.debug(Config.format(fieldNames[147], 
				args));
		}
		Log.trace.debug("");
		String sqlStatement = fieldNames[168];
		String[][] fieldValues;
		try
		{
			ResultSet rs = AppWindow.getDatabase().query(sqlStatement);
			if (isCancelled())
			{
				return;
			}
			total = AppWindow.getDatabase().rowCount(rs);
			if (total <= 0)
			{
				return;
			}
			rs.next();
			fieldValues = AppWindow.getDatabase().readRows(rs);
		}
		catch (Exception ex)
		{
			Log.error.debug(ex, ex);
			return;
		}
		String recordName;
		String imagePath;
		lastRequestTime = 0;
		int delay_millis = Config.getInt(
			fieldNames[154], 5000);
		Log.trace.debug(fieldNames[167] + delay_millis);
		for (int entry = 0; entry < total; entry++)
		{
			if (eventListener != null)
			{
				progress = new ProgressEvent(this);
				progress.setCurrent(entry + 1);
				progress.setTotal(total);
				eventListener.recordAdded(progress);
			}
			//only import if the image file does not exist yet
			recordName = fieldValues[entry][10].trim();
			imagePath = AppWindow.getDatabase().getDirectory() + ""
				+ Config.getString(fieldNames[141]) + Config.getString(
				fieldNames[142]) + fieldValues[entry][29]
				 + fieldNames[138];
			Log.trace.debug(fieldNames[148] + imagePath);
			if (new File(imagePath).exists())
			{
				Log.trace.debug(fieldNames[149] + imagePath);
				continue;
			}
			imagePath = AppWindow.getDatabase().getDirectory() + ""
				+ Config.getString(fieldNames[141]) + Config.getString(fieldNames[142])
				+ fieldValues[entry][29]
				+ fieldNames[139];
			Log.trace.debug(fieldNames[148] + imagePath);
			if (new File(imagePath).exists())
			{
				Log.trace.debug(fieldNames[149] + imagePath);
				continue;
			}
			if (fieldValues[entry][10].trim().equals(""))
			{
				args[0] = "" + entry;
				Log.trace.debug(Config.format(fieldNames[166], args));
				continue;
			}
			//wait between lookups
			if ((System.currentTimeMillis() - lastRequestTime) <=
				delay_millis)
			{
				try
				{
					Log.trace.debug(fieldNames[157]);
					Thread.sleep(delay_millis);
				}
				catch (InterruptedException ie)
				{
					Log.error.debug(ie);
					return;
				}
			}
			lastRequestTime = System.currentTimeMillis();
			fileNameRecord.rewind();
			while (nextSource())
			{
				if (isCancelled())
				{
					return;
				}
				Log.trace.debug(fieldNames[169] + recordName
					+ fieldNames[165] + fileNameRecord.getSourceName());
				Log.trace.debug("");
				try
				{
					args[0] = recordName;
					args[1] = fileNameRecord.getSourceName();
					String url = fileNameRecord.formatUrl(recordName);
					if (url.equals(""))
					{
						Log.trace.debug(Config.format(fieldNames[155], args));
						continue;
					}
					args[1] = url;
					Log.trace.debug(Config.format(fieldNames[161], args));
					Downloader.resetReferer();
					Downloader.blockForLoad();
					int suffixInd = url.indexOf(fieldNames[159]);
					if (suffixInd != -1)
					{
						content = Downloader.loadWithData(
							new URL(url.substring(0, suffixInd)), "", 
							url.substring(suffixInd + 6));
					}
					else
					{
						content = Downloader.load(
							new URL(url));
					}
					if (isCancelled())
					{
						return;
					}
					if (content == null)
					{
						Log.trace.debug(Config.getString(fieldNames[162]));
						continue;
					}
					StringUtil.fromBytes(content);
				}
				catch (Exception ex)
				{
					Log.trace.debug(fieldNames[164], ex);
					if (isCancelled())
					{
						return;
					}
					continue;
				}
				Log.trace.debug(fieldNames[163] +
					recordName);
				try
				{
					interp = createInterpreter( interp, fileNameRecord.getSourceName());
					Log.trace.debug(fieldNames[158] + 
						fileNameRecord.getScriptFile());
					interp.execfile(fileNameRecord.getScriptFile());
				}
				catch (Exception pyex)
				{
					Log.trace.debug(fieldNames[160], pyex);
				}
				if (isCancelled())
				{
					return;
				}
				Log.trace.debug(fieldNames[156] + 
					recordName);
				logScriptValues(interp);
				String imageLocation = StringUtil.asString(interp.get(fieldNames[57]));
				if ((imageLocation != null) && !imageLocation.equals(""))
				{
					Log.trace.debug(fieldNames[140] + imageLocation);
					args[0] = imageLocation;
					try
					{
						imageLocation = fileNameRecord.formatField(6, null) + 
							imageLocation;
						Log.trace.debug(fieldNames[153] + imageLocation);
						String idString = fieldValues[entry][29];
						Downloader.saveToFile(new URL(imageLocation),
							AppWindow.getDatabase().getDirectory() + "" +
							Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) + idString);
						FileInputStream in;
						File imgFile = new File(AppWindow.getDatabase().getDirectory() + "" +
							Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) + idString);
						if (imgFile.exists())
						{
							in = new FileInputStream(imgFile);
							byte[] buf = new byte[3];
							in.read(buf);
							in.close();
							if ((new String(buf)).equalsIgnoreCase(fieldNames[144]))
							{
								idString += fieldNames[138];
							}
							else
							{
								idString += fieldNames[139];
							}
							imgFile.renameTo(new File(AppWindow.getDatabase().getDirectory() + "" +
								Config.getString(fieldNames[141]) + Config.getString(fieldNames[142]) + idString));
						}
						Log.trace.debug(Config.format(fieldNames[146], args));
						++savedImageCount;
					}
					catch (Exception retEx)
					{
						Log.error.debug(retEx, retEx);
						Log.trace.debug(
							Config.format(fieldNames[150], args));
						continue;
					}
					if (isCancelled())
					{
						return;
					}
					if (eventListener != null)
					{
						progress = new ProgressEvent(this);
						progress.setCurrent(entry + 1);
						progress.setTotal(total);
						eventListener.recordAdded(progress);
					}
					break;
				}
				Log.trace.debug(Config.format(fieldNames[150], args));
			}
			if (eventListener != null)
			{
				progress = new ProgressEvent(this);
				progress.setCurrent(entry + 1);
				progress.setTotal(total);
				eventListener.recordAdded(progress);
			}
		}
		finish();
		Log.trace.debug(Config.getString(fieldNames[152]));
	}
	
	/**
	 * Create the Jython interpreter, or reset the given one, with the script variables preset.
	 * @param interp interpreter to reuse, or null
	 * @param name name of the script source, handed to the script
	 * @return the interpreter.
	 */
	protected PythonInterpreter createInterpreter( PythonInterpreter interp, String name)
	{
		if (interp == null)
		{
			interp = new PythonInterpreter();
		}
		interp.set(fieldNames[56], "");
		interp.set(fieldNames[102], "");
		interp.set(fieldNames[116], "");
		interp.set(fieldNames[0], "");
		interp.set(fieldNames[72], "");
		interp.set(fieldNames[6], "");
		interp.set(fieldNames[88], "");
		interp.set(fieldNames[77], "");
		interp.set(fieldNames[98], "");
		interp.set(fieldNames[117], "");
		interp.set(fieldNames[94], "");
		interp.set(fieldNames[22], "");
		interp.set(fieldNames[20], "");
		interp.set(fieldNames[69], "");
		interp.set(fieldNames[89], "");
		interp.set(fieldNames[63], "");
		interp.set(fieldNames[55], "");
		interp.set(fieldNames[101], "");
		interp.set(fieldNames[90], "");
		interp.set(fieldNames[97], "");
		interp.set(fieldNames[61], "");
		interp.set(fieldNames[8], "");
		interp.set(fieldNames[42], "");
		interp.set(fieldNames[36], "");
		interp.set(fieldNames[15], "");
		interp.set(fieldNames[91], "");
		interp.set(fieldNames[105], "");
		interp.set(fieldNames[119], "");
		interp.set(fieldNames[17], "");
		interp.set(fieldNames[4], "");
		interp.set(fieldNames[115], "");
		interp.set(fieldNames[43], "");
		interp.set(fieldNames[16], "");
		interp.set(fieldNames[111], "");
		interp.set(fieldNames[58], "");
		interp.set(fieldNames[80], "");
		interp.set(fieldNames[21], "");
		interp.set(fieldNames[96], "");
		interp.set(fieldNames[48], "");
		interp.set(fieldNames[18], "");
		interp.set(fieldNames[2], "");
		interp.set(fieldNames[12], "");
		interp.set(fieldNames[19], "");
		interp.set(fieldNames[106], "");
		interp.set(fieldNames[78], new PyArray[0]);
		interp.set(fieldNames[109], new PyArray[0]);
		interp.set(fieldNames[92], new PyArray[0]);
		interp.set(fieldNames[70], new PyArray[0]);
		interp.set(fieldNames[83], "");
		interp.set(fieldNames[64], "");
		interp.set(fieldNames[25], "");
		interp.set(fieldNames[24], "");
		interp.set(fieldNames[82], "");
		interp.set(fieldNames[65], "");
		interp.set(fieldNames[71], "");
		interp.set(fieldNames[51], "");
		interp.set(fieldNames[85], "");
		interp.set(fieldNames[107], "");
		interp.set(fieldNames[57], "");
		//hand the loaded page and the given value to the script
		interp.set(fieldNames[171], content);
		interp.set(fieldNames[104], name);
		String value = Config.getString(fieldNames[170]);
		if (value != null)
		{
			interp.set(fieldNames[119], value);
		}
		value = Config.getString(fieldNames[172]);
		if (value != null)
		{
			interp.set(fieldNames[17], value);
		}
		value = Config.getString(fieldNames[180]);
		if (value != null)
		{
			interp.set(fieldNames[16], value);
		}
		value = Config.getString(fieldNames[177]);
		if (value != null)
		{
			interp.set(fieldNames[43], value);
		}
		value = Config.getString(fieldNames[173]);
		if (value != null)
		{
			interp.set(fieldNames[115], value);
		}
		value = Config.getString(fieldNames[178]);
		if (value != null)
		{
			interp.set(fieldNames[111], value);
		}
		value = Config.getString(fieldNames[175]);
		if (value != null)
		{
			interp.set(fieldNames[48], value);
		}
		interp.set(fieldNames[174], Config.getString(fieldNames[176]));
		SimpleDateFormat sdf = new SimpleDateFormat(
			Config.getString(fieldNames[179]));
		Date now = new Date();
		interp.set(fieldNames[18], sdf.format(now));
		interp.set(fieldNames[55], sdf.format(now));
		interp.set(fieldNames[21], "");
		interp.set(fieldNames[96], "");
		return interp;
	}
	
	/**
	 * Log contents of a newly executed Jython script.
	 *
	 * @param interp Jython interpreter.
	 */
	protected void logScriptValues(PythonInterpreter interp)
	{
		if (interp == null)
		{
			return;
		}
		try
		{
			Log.trace.debug(fieldNames[103] + interp.get(fieldNames[56]));
			Log.trace.debug(fieldNames[46] + interp.get(fieldNames[102]));
			Log.trace.debug(fieldNames[66] + interp.get(fieldNames[116]));
			Log.trace.debug(fieldNames[10] + interp.get(fieldNames[0]));
			Log.trace.debug(fieldNames[113]
				+ interp.get(fieldNames[72]));
			Log.trace.debug(fieldNames[49]
				+ interp.get(fieldNames[6]));
			Log.trace.debug(fieldNames[81]
				+ interp.get(fieldNames[88]));
			Log.trace.debug(fieldNames[73] + interp.get(fieldNames[77]));
			Log.trace.debug(fieldNames[5] + interp.get(fieldNames[98]));
			Log.trace.debug(fieldNames[45]
				+ interp.get(fieldNames[117]));
			Log.trace.debug(fieldNames[47]
				+ interp.get(fieldNames[94]));
			Log.trace.debug(fieldNames[31]
				+ interp.get(fieldNames[22]));
			Log.trace.debug(fieldNames[13]
				+ interp.get(fieldNames[20]));
			Log.trace.debug(fieldNames[60]
				+ interp.get(fieldNames[69]));
			Log.trace.debug(fieldNames[54]
				+ interp.get(fieldNames[63]));
			Log.trace.debug(fieldNames[110] + 
				interp.get(fieldNames[101]));
			Log.trace.debug(fieldNames[27]
				+ interp.get(fieldNames[89]));
			Log.trace.debug(fieldNames[29] + 
				interp.get(fieldNames[55]));
			Log.trace.debug(fieldNames[87] + 
				interp.get(fieldNames[90]));
			Log.trace.debug(fieldNames[114] + 
				interp.get(fieldNames[97]));
			Log.trace.debug(fieldNames[23] + 
				interp.get(fieldNames[61]));
			Log.trace.debug(fieldNames[32] + 
				interp.get(fieldNames[8]));
			Log.trace.debug(fieldNames[11] + 
				interp.get(fieldNames[42]));
			Log.trace.debug(fieldNames[84] + 
				interp.get(fieldNames[36]));
			Log.trace.debug(fieldNames[62] + 
				interp.get(fieldNames[15]));
			Log.trace.debug(fieldNames[52] + 
				interp.get(fieldNames[91]));
			Log.trace.debug(fieldNames[1] + 
				interp.get(fieldNames[105]));
			Log.trace.debug(fieldNames[68] + 
				interp.get(fieldNames[119]));
			Log.trace.debug(fieldNames[44] + 
				interp.get(fieldNames[17]));
			Log.trace.debug(fieldNames[99] + 
				interp.get(fieldNames[4]));
			Log.trace.debug(fieldNames[59] + 
				interp.get(fieldNames[115]));
			Log.trace.debug(fieldNames[79] + 
				interp.get(fieldNames[43]));
			Log.trace.debug(fieldNames[40] + 
				interp.get(fieldNames[16]));
			Log.trace.debug(fieldNames[50] + 
				interp.get(fieldNames[111]));
			Log.trace.debug(fieldNames[7] + 
				interp.get(fieldNames[58]));
			Log.trace.debug(fieldNames[38] + 
				interp.get(fieldNames[80]));
			Log.trace.debug(fieldNames[67] + 
				interp.get(fieldNames[21]));
			Log.trace.debug(fieldNames[86] + 
				interp.get(fieldNames[96]));
			Log.trace.debug(fieldNames[30] + 
				interp.get(fieldNames[48]));
			Log.trace.debug(fieldNames[9] + 
				interp.get(fieldNames[18]));
			Log.trace.debug(fieldNames[100] + 
				interp.get(fieldNames[104]));
			Log.trace.debug(fieldNames[53] + 
				interp.get(fieldNames[2]));
			Log.trace.debug(fieldNames[28] + 
				interp.get(fieldNames[12]));
			Log.trace.debug(fieldNames[112] + 
				interp.get(fieldNames[19]));
			Log.trace.debug(fieldNames[14] + 
				interp.get(fieldNames[106]));
			PyArray codes = (PyArray)interp.get(fieldNames[78]);
			if (codes != null)
			{
                for (int i =0; i < codes.__len__(); i++)
				{
					Log.trace.debug(fieldNames[93]
                                + (i + 1) + "" + codes.__finditem__(i));
				}
			}
			PyArray values = (PyArray)interp.get(fieldNames[109]);
			if (values != null)
			{
                for (int i =0; i < values.__len__(); i++)
				{
					Log.trace.debug(fieldNames[39] + (i + 1)
                                + "" + values.__finditem__(i));
				}
			}
			PyArray values2 = (PyArray)interp.get(fieldNames[92]);
			if (values2 != null)
			{
                for (int i =0; i < values2.__len__(); i++)
				{
					Log.trace.debug(fieldNames[26] + (i + 1)
                                + "" + values2.__finditem__(i));
				}
			}
			PyArray values3 = (PyArray)interp.get(fieldNames[70]);
			if (values3 != null)
			{
                for (int i =0; i < values3.__len__(); i++)
				{
					Log.trace.debug(fieldNames[33] + (i + 1)
                                + "" + values3.__finditem__(i));
				}
			}
			Log.trace.debug(fieldNames[95] + 
				interp.get(fieldNames[83]));
			Log.trace.debug(fieldNames[37] + 
				interp.get(fieldNames[64]));
			Log.trace.debug(fieldNames[76] + 
				interp.get(fieldNames[25]));
			Log.trace.debug(fieldNames[75] + 
				interp.get(fieldNames[24]));
			Log.trace.debug(fieldNames[3] + 
				interp.get(fieldNames[82]));
			Log.trace.debug(fieldNames[118] + 
				interp.get(fieldNames[65]));
			Log.trace.debug(fieldNames[108] + 
				interp.get(fieldNames[71]));
			Log.trace.debug(fieldNames[34] + 
				interp.get(fieldNames[51]));
			Log.trace.debug(fieldNames[41] + 
				interp.get(fieldNames[85]));
			Log.trace.debug(fieldNames[35] + 
				interp.get(fieldNames[107]));
			Log.trace.debug(fieldNames[74] + 
				interp.get(fieldNames[57]));
		}
		catch (Exception e)
		{
			Log.error.debug(e,e);
		}
	}

	/**
	 * First step of the string decoding: a single character is masked on its own.
	 */
	private static char[] prepare(String text)
	{
		char[] chars = text.toCharArray();
		int length;
		do
		{
			length = chars.length;
			if (length >= 2 || length == 0)
			{
				return chars;
			}
		}
		while (length == 0);
		chars[0] ^= 0x46;
		return chars;
	}

	/**
	 * Second step of the string decoding: every character is masked with a rotating key.
	 */
	private static String decode(char[] chars)
	{
		int index = 0;
		while (index < chars.length)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 59;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 57;
					break;
				case 3:
					key = 7;
					break;
				default:
					key = 70;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		}
		return new String(chars).intern();
	}
}
