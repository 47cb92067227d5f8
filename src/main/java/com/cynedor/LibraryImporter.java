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

import org.python.util.PythonInterpreter;

public class LibraryImporter extends ImportBase {
	// interpreter variable name for each record column
	protected static final String[] fieldNames;
	private static final String[] encodedStrings = { decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")), decodeString(scrambleChars("")),
		decodeString(scrambleChars("")),
		decodeString(scrambleChars("")) };

	static {
		fieldNames = new String[] { encodedStrings[69], encodedStrings[1], encodedStrings[56], encodedStrings[58],
				encodedStrings[12], encodedStrings[8], encodedStrings[41], encodedStrings[9], encodedStrings[48],
				encodedStrings[27], encodedStrings[62], encodedStrings[29], encodedStrings[45], encodedStrings[43],
				encodedStrings[6], encodedStrings[46], encodedStrings[52], encodedStrings[16], encodedStrings[87],
				encodedStrings[34], "", "", encodedStrings[53], encodedStrings[64], encodedStrings[20],
				encodedStrings[68], encodedStrings[39], encodedStrings[21], encodedStrings[54], encodedStrings[33],
				encodedStrings[13], encodedStrings[4], encodedStrings[65], encodedStrings[18], encodedStrings[63],
				encodedStrings[3], encodedStrings[61], encodedStrings[40], encodedStrings[7], encodedStrings[26],
				encodedStrings[44], encodedStrings[66], encodedStrings[50], encodedStrings[47],
				decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
				decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
				decodeString(scrambleChars("")), decodeString(scrambleChars("")), decodeString(scrambleChars("")),
				decodeString(scrambleChars("")), encodedStrings[28], encodedStrings[0], encodedStrings[38],
				encodedStrings[51], encodedStrings[31] };
	}

	public LibraryImporter() {
		titleCombo = new AutoCompleteCombo(AppWindow.getDatabase(), encodedStrings[191], FormatOptions.create(), 128);
		titleCombo.setSelectedIndex(0);
		authorCombo = new AutoCompleteCombo(AppWindow.getDatabase(), encodedStrings[192], AuthorModelFactory.create(), 128);
		authorCombo.setSelectedIndex(0);
		languageOptionsCombo = new AutoCompleteCombo(AppWindow.getDatabase(), encodedStrings[187], LanguageOptions.create(), 32);
		languageOptionsCombo.setSelectedIndex(0);
		subjectCombo = new AutoCompleteCombo(AppWindow.getDatabase(), encodedStrings[189], SourceOptions.create(), 128);
		subjectCombo.setSelectedIndex(0);
		isbnCombo = new AutoCompleteCombo(AppWindow.getDatabase(), encodedStrings[190], CategoryOptions.create(), 32);
		isbnCombo.setSelectedIndex(0);
		publisherCombo = new AutoCompleteCombo(AppWindow.getDatabase(), encodedStrings[188], PublisherModelFactory.create(), 128);
		publisherCombo.setSelectedIndex(0);
	}

	/*
	 * store the interpreter variables as a new record and return its id;
	 * -1 if the insert failed, -2 if the first two variables are empty
	 */
	protected long insertRecord(PythonInterpreter interpreter) {
		boolean keepGoing = ExecFlags.keepGoing;
		String isbn = StringUtil.asString(interpreter.get(encodedStrings[69]));
		String caption = StringUtil.asString(interpreter.get(encodedStrings[1]));
		long id = -1;
		if( isbn.equals("") || caption.equals("")) {
			return -2;
		}
		String path = StringUtil.asString(interpreter.get(encodedStrings[56]));
		int i = path.indexOf(" ");
		if( i != -1) {
			path = path.substring(0, i);
		}
		String titlekey = FileNameUtil.normalize(path);
		String title = StringUtil.asString(interpreter.get(encodedStrings[12]));
		Object titleObject = null;
		if( title.length() > 128) {
			title = title.substring(0, 128).trim();
			Log.debugLog.debug(encodedStrings[55]);
		}
		if( title.length() > 0) {
			titleObject = titleCombo.findItem(title);
			if( titleObject == null) {
				titleObject = titleCombo.findOrCreate(title);
			}
		}
		titleCombo.setSelectedItem(titleObject);
		String authors = StringUtil.asString(interpreter.get(encodedStrings[13]));
		Object authorObject = null;
		if( authors.length() > 128) {
			authors = authors.substring(0, 128).trim();
			Log.debugLog.debug(encodedStrings[42]);
		}
		if( authors.length() > 0) {
			authorObject = authorCombo.findItem(authors);
			if( authorObject == null) {
				authorObject = authorCombo.findOrCreate(authors);
			}
		}
		authorCombo.setSelectedItem(authorObject);
		String invalid_script = "";
		if (StringUtil.asString(interpreter.get(encodedStrings[8])).equalsIgnoreCase(encodedStrings[57])) {
			if (keepGoing) {
				invalid_script = "";
			}
		}
		String unmatched_script = "";
		if (StringUtil.asString(interpreter.get(encodedStrings[41])).equalsIgnoreCase(encodedStrings[57])) {
			if (keepGoing) {
				unmatched_script = "";
			}
		}
		String ship_value = "";
		if (StringUtil.asString(interpreter.get(encodedStrings[43])).equalsIgnoreCase(encodedStrings[57])) {
			if (keepGoing) {
				ship_value = "";
			}
		}
		String dewey = StringUtil.asString(interpreter.get(encodedStrings[27]));
		checkDewey: {
			if( dewey == null || dewey.equals("")) {
				dewey = "";
				if( !keepGoing) break checkDewey;
			}
			if( !CodeChecker.isValid(dewey)) {
				dewey = "";
			}
		}
		String lccode = StringUtil.asString(interpreter.get(encodedStrings[4]));
		checkLccode: {
			if( lccode == null || lccode.equals("")) {
				lccode = "";
				if( !keepGoing) break checkLccode;
			}
			if( !CodeChecker.isValid(lccode)) {
				lccode = "";
			}
		}
		String isbnCode = StringUtil.asString(interpreter.get(encodedStrings[62]));
		Object isbnObject = null;
		if( isbnCode.length() > 32) {
			isbnCode = isbnCode.substring(0, 32).trim();
			Log.debugLog.debug(encodedStrings[67]);
		}
		if( isbnCode.length() > 0) {
			isbnObject = isbnCombo.findItem(isbnCode);
			if( isbnObject == null) {
				isbnObject = isbnCombo.findOrCreate(isbnCode);
			}
		}
		isbnCombo.setSelectedItem(isbnObject);
		String language = StringUtil.asString(interpreter.get(encodedStrings[29]));
		Object languageObject = null;
		if( language.length() > 32) {
			language = language.substring(0, 32).trim();
			Log.debugLog.debug(encodedStrings[19]);
		}
		if( language.length() > 0) {
			languageObject = languageOptionsCombo.findItem(language);
			if( languageObject == null) {
				languageObject = languageOptionsCombo.findOrCreate(language);
			}
		}
		languageOptionsCombo.setSelectedItem(languageObject);
		String subject = StringUtil.asString(interpreter.get(encodedStrings[45]));
		Object subjectObject = null;
		if( subject.length() > 128) {
			subject = subject.substring(0, 128).trim();
			Log.debugLog.debug(encodedStrings[60]);
		}
		if( subject.length() > 0) {
			subjectObject = subjectCombo.findItem(subject);
			if( subjectObject == null) {
				subjectObject = subjectCombo.findOrCreate(subject);
			}
		}
		subjectCombo.setSelectedItem(subjectObject);
		String publisher = StringUtil.asString(interpreter.get(encodedStrings[33]));
		Object publisherObject = null;
		if( publisher.length() > 128) {
			publisher = publisher.substring(0, 128).trim();
			Log.debugLog.debug(encodedStrings[2]);
		}
		if( publisher.length() > 0) {
			publisherObject = publisherCombo.findItem(publisher);
			if( publisherObject == null) {
				publisherObject = publisherCombo.findOrCreate(publisher);
			}
		}
		publisherCombo.setSelectedItem(publisherObject);
		// build database value from the interpreter variables
		String v[] = new String[59];
		v[1] = caption;
		v[0] = isbn;
		v[2] = titlekey;
		v[3] = StringUtil.asString(interpreter.get(encodedStrings[58]));
		v[4] = "" + titleCombo.getSelectedId();
		v[5] = invalid_script;
		v[6] = unmatched_script;
		v[7] = StringUtil.asString(interpreter.get(encodedStrings[9]));
		v[8] = StringUtil.asString(interpreter.get(encodedStrings[48]));
		v[9] = dewey;
		v[10] = "" + isbnCombo.getSelectedId();
		v[11] = "" + languageOptionsCombo.getSelectedId();
		v[12] = "" + subjectCombo.getSelectedId();
		v[13] = ship_value;
		v[14] = StringUtil.asString(interpreter.get(encodedStrings[6]));
		v[15] = StringUtil.asString(interpreter.get(encodedStrings[46]));
		price: {
			if( Config.isEnabled(encodedStrings[15])) {
				v[16] = StringUtil.asString(interpreter.get(encodedStrings[52]));
				if( !keepGoing) break price;
			}
			if( Config.isEnabled(encodedStrings[11])) {
				v[16] = StringUtil.asString(interpreter.get(encodedStrings[35]));
				if( !keepGoing) break price;
			}
			if( Config.isEnabled(encodedStrings[49])) {
				v[16] = StringUtil.asString(interpreter.get(encodedStrings[30]));
				if( !keepGoing) break price;
			}
			if( Config.isEnabled(encodedStrings[24])) {
				v[16] = StringUtil.asString(interpreter.get(encodedStrings[25]));
			}
		}
		v[17] = StringUtil.asString(interpreter.get(encodedStrings[16]));
		v[19] = StringUtil.asString(interpreter.get(encodedStrings[34]));
		v[22] = StringUtil.asString(interpreter.get(encodedStrings[53]));
		v[23] = StringUtil.asString(interpreter.get(encodedStrings[64]));
		v[24] = StringUtil.asString(interpreter.get(encodedStrings[20]));
		v[25] = StringUtil.asString(interpreter.get(encodedStrings[68]));
		v[26] = StringUtil.asString(interpreter.get(encodedStrings[39]));
		v[27] = StringUtil.asString(interpreter.get(encodedStrings[21]));
		v[28] = StringUtil.asString(interpreter.get(encodedStrings[54]));
		v[29] = "" + publisherCombo.getSelectedId();
		v[30] = "" + authorCombo.getSelectedId();
		v[31] = lccode;
		v[32] = StringUtil.asString(interpreter.get(encodedStrings[65]));
		v[33] = StringUtil.asString(interpreter.get(encodedStrings[18]));
		v[34] = StringUtil.asString(interpreter.get(encodedStrings[63]));
		v[35] = StringUtil.asString(interpreter.get(encodedStrings[3]));
		v[36] = StringUtil.asString(interpreter.get(encodedStrings[61]));
		v[37] = StringUtil.asString(interpreter.get(encodedStrings[40]));
		v[38] = StringUtil.asString(interpreter.get(encodedStrings[7]));
		v[39] = StringUtil.asString(interpreter.get(encodedStrings[26]));
		v[40] = StringUtil.asString(interpreter.get(encodedStrings[44]));
		v[41] = StringUtil.asString(interpreter.get(encodedStrings[66]));
		v[42] = StringUtil.asString(interpreter.get(encodedStrings[50]));
		v[43] = StringUtil.asString(interpreter.get(encodedStrings[47]));
		v[54] = StringUtil.asString(interpreter.get(encodedStrings[28]));
		v[55] = StringUtil.asString(interpreter.get(encodedStrings[0]));
		v[56] = StringUtil.asString(interpreter.get(encodedStrings[38]));
		v[57] = StringUtil.asString(interpreter.get(encodedStrings[51]));
		v[58] = StringUtil.asString(interpreter.get(encodedStrings[31]));
		id = ((LibraryDatabase)AppWindow.getDatabase()).insertRecord(v);
		if( id == -1) {
			return id;
		}
		ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" +
				Config.getString(encodedStrings[14]) +
				Config.getString(encodedStrings[59]) + id + encodedStrings[23]);
		ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" +
				Config.getString(encodedStrings[14]) +
				Config.getString(encodedStrings[59]) + id + encodedStrings[17]);
		if( Config.isEnabled(encodedStrings[10])) {
			// get cover image
			String url = StringUtil.asString(interpreter.get(encodedStrings[32]));
			if( url != null && !url.equals("")) {
				Log.debugLog.debug(encodedStrings[37] + url);
				try {
					Log.debugLog.debug(encodedStrings[22] + url);
					String name = "" + id;
					Downloader.saveToFile(new URL(url),
							AppWindow.getDatabase().getDirectory() + "" +
							Config.getString(encodedStrings[14]) +
							Config.getString(encodedStrings[59]) + name);
					File f = new File(AppWindow.getDatabase().getDirectory() + "" +
									Config.getString(encodedStrings[14]) +
									Config.getString(encodedStrings[59]) + name);
					if (f.exists()) {
						FileInputStream fis = new FileInputStream(f);
						byte[] in = new byte[3];
						fis.read(in);
						fis.close();
						Log.debugLog.debug(encodedStrings[5] + new String(in));
						// pick the file extension from the image header
						extension: {
							if( new String(in).equalsIgnoreCase(encodedStrings[36])) {
								name += encodedStrings[23];
								if( !keepGoing) break extension;
							}
							name += encodedStrings[17];
						}
						f.renameTo(new File(AppWindow.getDatabase().getDirectory() + "" +
								Config.getString(encodedStrings[14]) +
								Config.getString(encodedStrings[59]) + name));
					}
				} catch( Exception e) {
					Log.debugLog.debug(e);
				}
			}
		}
		return id;
	}

	protected void loadRecordFields(long id, PythonInterpreter interpreter, boolean checkOnly) {
		boolean keepGoing = ExecFlags.keepGoing;
		LibraryDatabase db = (LibraryDatabase)AppWindow.getDatabase();
		String list[] = null;
		String query = encodedStrings[219] + db.getKeyColumn() + encodedStrings[218] + id + "";
		try {
			ResultSet rs = AppWindow.getDatabase().query(query);
			if( AppWindow.getDatabase().rowCount(rs) > 0) {
				rs.next();
				list = AppWindow.getDatabase().readRows(rs)[0];
			}
		} catch (SQLException se) {
			Log.errorLog.debug(se, se);
		}
		if( list == null) {
			return;
		}
		Log.debugLog.debug(encodedStrings[73] + id + "" + list[0]);
		boolean dirty = false;
		for( int i = 0; i < list.length; i++) {
			String field = db.columnName(i);
			String value = StringUtil.asString(interpreter.get(fieldNames[i]));
			update: {
				check: {
					if( !checkOnly) {
						// only fill columns that are still unset
						if( i == 10 || i == 11 || i == 12 || i == 4 || i == 29 || i == 30) {
							if( StringUtil.isEmpty(list[i])) {
								break check;
							}
							Log.debugLog.debug(encodedStrings[76] + field + encodedStrings[75]);
							if( !keepGoing) break update;
						}
						if( i == 31) {
							if( StringUtil.isEmpty(list[i])) {
								break check;
							}
							Log.debugLog.debug(encodedStrings[76] + field + encodedStrings[75]);
							if( !keepGoing) break update;
						}
						if( !StringUtil.isEmpty(list[i])) {
							Log.debugLog.debug(encodedStrings[76] + field + encodedStrings[75]);
							if( !keepGoing) break update;
						}
					}
				}
				Log.debugLog.debug(encodedStrings[73] + field);
				price: {
					if( i == 16) {
						if( Config.isEnabled(encodedStrings[11])) {
							value = StringUtil.asString(interpreter.get(encodedStrings[35]));
							if( !keepGoing) break price;
						}
						if( Config.isEnabled(encodedStrings[49])) {
							value = StringUtil.asString(interpreter.get(encodedStrings[30]));
							if( !keepGoing) break price;
						}
						if( Config.isEnabled(encodedStrings[24])) {
							value = StringUtil.asString(interpreter.get(encodedStrings[25]));
						}
					}
				}
				if( StringUtil.isEmpty(value)) {
					Log.debugLog.debug(encodedStrings[76] + field + encodedStrings[71]);
					if( !keepGoing) break update;
				}
				Object object;
				switch( i) {
					case 10:
						object = null;
						if( value.length() > 32) {
							value = value.substring(0, 32).trim();
							Log.debugLog.debug(encodedStrings[67]);
						}
						if( value.length() > 0) {
							object = isbnCombo.findItem(value);
							if( object == null) {
								object = isbnCombo.findOrCreate(value);
							}
						}
						isbnCombo.setSelectedItem(object);
						list[i] = "" + isbnCombo.getSelectedId();
						if( !keepGoing) break;
					case 11:
						object = null;
						if( value.length() > 32) {
							value = value.substring(0, 32).trim();
							Log.debugLog.debug(encodedStrings[19]);
						}
						if( value.length() > 0) {
							object = languageOptionsCombo.findItem(value);
							if( object == null) {
								object = languageOptionsCombo.findOrCreate(value);
							}
						}
						languageOptionsCombo.setSelectedItem(object);
						list[i] = "" + languageOptionsCombo.getSelectedId();
						if( !keepGoing) break;
					case 12:
						object = null;
						if( value.length() > 128) {
							value = value.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[60]);
						}
						if( value.length() > 0) {
							object = subjectCombo.findItem(value);
							if( object == null) {
								object = subjectCombo.findOrCreate(value);
							}
						}
						subjectCombo.setSelectedItem(object);
						list[i] = "" + subjectCombo.getSelectedId();
						if( !keepGoing) break;
					case 4:
						object = null;
						if( value.length() > 128) {
							value = value.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[55]);
						}
						if( value.length() > 0) {
							object = titleCombo.findItem(value);
							if( object == null) {
								object = titleCombo.findOrCreate(value);
							}
						}
						titleCombo.setSelectedItem(object);
						list[i] = "" + titleCombo.getSelectedId();
						if( !keepGoing) break;
					case 29:
						object = null;
						if( value.length() > 128) {
							value = value.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[2]);
						}
						if( value.length() > 0) {
							object = publisherCombo.findItem(value);
							if( object == null) {
								object = publisherCombo.findOrCreate(value);
							}
						}
						publisherCombo.setSelectedItem(object);
						list[i] = "" + publisherCombo.getSelectedId();
						if( !keepGoing) break;
					case 30:
						object = null;
						if( value.length() > 128) {
							value = value.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[42]);
						}
						if( value.length() > 0) {
							object = authorCombo.findItem(value);
							if( object == null) {
								object = authorCombo.findOrCreate(value);
							}
						}
						authorCombo.setSelectedItem(object);
						list[i] = "" + authorCombo.getSelectedId();
						if( !keepGoing) break;
					default:
						list[i] = value;
				}
				dirty = true;
				Log.debugLog.debug(encodedStrings[70] + field + "" + value);
			}
			if( keepGoing) break;
		}
		if( dirty) {
			db.updateRecord(list);
		}
	}

	/*
	 *  update the records matching the key from the interpreter variables
	 */
	protected boolean applyFieldOverrides(String key, Hashtable h, PythonInterpreter interpreter) {
		boolean keepGoing = ExecFlags.keepGoing;
		LibraryDatabase db = (LibraryDatabase)AppWindow.getDatabase();
		boolean found = false;
		if( db.countByField(encodedStrings[72], key, null) == 0) {
			Log.debugLog.debug(encodedStrings[74] + key);
			return false;
		}
		String rows[][] = db.getRows();
		for( int i = 0; i < rows.length; i++) {
			Enumeration keys = h.keys();
			Log.debugLog.debug(encodedStrings[73] + key + "" + rows[i][0]);
			boolean dirty = false;
			while( keys.hasMoreElements()) {
				String fieldName = (String)keys.nextElement();
				String search = (String)h.get(fieldName);
				int j = db.indexOfColumn(fieldName);
				if( j == -1) {
					continue;
				}
				Log.debugLog.debug(encodedStrings[73] + fieldName + "" + search);
				String value = StringUtil.asString(interpreter.get(fieldNames[j]));
				price: {
					if( j == 16) {
						if( Config.isEnabled(encodedStrings[11])) {
							value = StringUtil.asString(interpreter.get(encodedStrings[35]));
							if( !keepGoing) break price;
						}
						if( Config.isEnabled(encodedStrings[49])) {
							value = StringUtil.asString(interpreter.get(encodedStrings[30]));
							if( !keepGoing) break price;
						}
						if( Config.isEnabled(encodedStrings[24])) {
							value = StringUtil.asString(interpreter.get(encodedStrings[25]));
						}
					}
				}
				if( StringUtil.isEmpty(value)) {
					Log.debugLog.debug(encodedStrings[76] + fieldName + encodedStrings[71]);
					if( !keepGoing) continue;
				}
				check: {
					if( search.equals("")) {
						// only fill columns that are still unset
						if( j == 10 || j == 11 || j == 12 || j == 4 || j == 29 || j == 30) {
							if( StringUtil.isEmpty(rows[i][j])) {
								break check;
							}
							Log.debugLog.debug(encodedStrings[76] + fieldName + encodedStrings[75]);
							if( !keepGoing) continue;
						}
						if( j == 31) {
							if( StringUtil.isEmpty(rows[i][j])) {
								break check;
							}
							Log.debugLog.debug(encodedStrings[76] + fieldName + encodedStrings[75]);
							if( !keepGoing) continue;
						}
						if( !StringUtil.isEmpty(rows[i][j])) {
							Log.debugLog.debug(encodedStrings[76] + fieldName + encodedStrings[75]);
							if( !keepGoing) continue;
						}
					}
				}
				Object object;
				switch( j) {
					case 10:
						object = null;
						if( value.length() > 32) {
							value = value.substring(0, 32).trim();
							Log.debugLog.debug(encodedStrings[67]);
						}
						if( value.length() > 0) {
							object = isbnCombo.findItem(value);
							if( object == null) {
								object = isbnCombo.findOrCreate(value);
							}
						}
						isbnCombo.setSelectedItem(object);
						rows[i][j] = "" + isbnCombo.getSelectedId();
						if( !keepGoing) break;
					case 11:
						object = null;
						if( value.length() > 32) {
							value = value.substring(0, 32).trim();
							Log.debugLog.debug(encodedStrings[19]);
						}
						if( value.length() > 0) {
							object = languageOptionsCombo.findItem(value);
							if( object == null) {
								object = languageOptionsCombo.findOrCreate(value);
							}
						}
						languageOptionsCombo.setSelectedItem(object);
						rows[i][j] = "" + languageOptionsCombo.getSelectedId();
						if( !keepGoing) break;
					case 12:
						object = null;
						if( value.length() > 128) {
							value = value.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[60]);
						}
						if( value.length() > 0) {
							object = subjectCombo.findItem(value);
							if( object == null) {
								object = subjectCombo.findOrCreate(value);
							}
						}
						subjectCombo.setSelectedItem(object);
						rows[i][j] = "" + subjectCombo.getSelectedId();
						if( !keepGoing) break;
					case 4:
						object = null;
						if( value.length() > 128) {
							value = value.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[55]);
						}
						if( value.length() > 0) {
							object = titleCombo.findItem(value);
							if( object == null) {
								object = titleCombo.findOrCreate(value);
							}
						}
						titleCombo.setSelectedItem(object);
						rows[i][j] = "" + titleCombo.getSelectedId();
						if( !keepGoing) break;
					case 29:
						object = null;
						if( value.length() > 128) {
							value = value.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[2]);
						}
						if( value.length() > 0) {
							object = publisherCombo.findItem(value);
							if( object == null) {
								object = publisherCombo.findOrCreate(value);
							}
						}
						publisherCombo.setSelectedItem(object);
						rows[i][j] = "" + publisherCombo.getSelectedId();
						if( !keepGoing) break;
					case 30:
						object = null;
						if( value.length() > 128) {
							value = value.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[42]);
						}
						if( value.length() > 0) {
							object = authorCombo.findItem(value);
							if( object == null) {
								object = authorCombo.findOrCreate(value);
							}
						}
						authorCombo.setSelectedItem(object);
						rows[i][j] = "" + authorCombo.getSelectedId();
						if( !keepGoing) break;
					default:
						rows[i][j] = value;
				}
				dirty = true;
				found = true;
				Log.debugLog.debug(encodedStrings[70] + fieldName + "" + value);
				if( keepGoing) break;
			}
			if( dirty) {
				db.updateRecord(rows[i]);
			}
			if( keepGoing) {
				return found;
			}
		}
		return found;
	}

	protected void openRecord(AppWindow context, long id) {
		if( ((LibraryDatabase)AppWindow.getDatabase()).countByField(encodedStrings[163], "" + id, null) == 0) {
			return;
		}
		((ExecFlags)context).setReadOnly(false);
		((ExecFlags)context).getRecordView().setValues(((LibraryDatabase)AppWindow.getDatabase()).getRows()[0]);
		context.refresh();
	}

	protected HeaderPanel createPanel() {
		return new HeaderPanel(encodedStrings[217]);
	}

	/**
	* Import the records listed in the table by running the download script for each
	*/
	public void importRecords(FieldRecord source, ImportTable table, boolean skipExisting, boolean keepMatches,
			RecordEventListener events) {
		boolean keepGoing = ExecFlags.keepGoing;
		Log.debugLog.debug(encodedStrings[204] + skipExisting);
		this.sources = source;
		PythonInterpreter interpreter = null;
		total = 0;
		failedCount = 0;
		savedCount = 0;
		insertedCount = 0;
		skippedCount = 0;
		pendingCount = 0;
		messages = new Vector<>();
		pending = new Vector<>();
		if( isCancelled()) {
			return;
		}
		Object args[] = {"", ""};
		source.rewind();
		Log.debugLog.debug(Config.getString(encodedStrings[166]));
		while( nextSource()) {
			args[0] = source.getSourceName();
			Log.debugLog.debug(Config.format(encodedStrings[165], args));
			if( keepGoing) break;
		}
		Log.debugLog.debug("");
		((LibraryDatabase)AppWindow.getDatabase()).clearAll();
		Log.debugLog.debug(encodedStrings[193]);
		total = table.getModel().getSize();
		lastRequestTime = 0;
		int interval = Config.getInt(encodedStrings[170], 5000);
		Log.debugLog.debug(encodedStrings[176] + interval);
		reset();
		long id = -1;
		for( int records = 0; records < total; records++) {
			if( events != null) {
				progress = new ProgressEvent(this);
				progress.setCurrent(records + 1);
				progress.setTotal(total);
				events.recordAdded(progress);
			}
			if( System.currentTimeMillis() - lastRequestTime <= interval) {
				// pause between requests
				try {
					Log.debugLog.debug(encodedStrings[177]);
					Thread.sleep(interval);
				} catch( InterruptedException e) {
					return;
				}
			}
			lastRequestTime = System.currentTimeMillis();
			source.rewind();
			ListItem oldItem = (ListItem)table.getModel().getElementAt(records);
			String text = oldItem.toString();
			int keyKind = oldItem.getStatus();
			String title = text.trim();
			int i = title.indexOf(" ");
			if( i != -1) {
				title = title.substring(0, i);
			}
			String titlekey = FileNameUtil.normalize(title);
			String formattedKey;
			if( keyKind == 5) {
				formattedKey = FileNameUtil.formatKey(titlekey);
			} else {
				formattedKey = FileNameUtil.formatAlternateKey(titlekey);
			}
			Log.debugLog.debug(encodedStrings[213] + formattedKey);
			boolean filtered = false;
			boolean record_added = false;
			duplicate: {
				if( titlekey != null) {
					if( !Config.isEnabled(encodedStrings[197])) {
						Log.debugLog.debug(encodedStrings[216] + formattedKey);
						boolean exists;
						if( keyKind == 5) {
							exists = ((LibraryDatabase)AppWindow.getDatabase()).hasEntry(titlekey);
							if( keepGoing) exists = ((LibraryDatabase)AppWindow.getDatabase()).hasAlternateKey(titlekey);
						} else {
							exists = ((LibraryDatabase)AppWindow.getDatabase()).hasAlternateKey(titlekey);
						}
						if( exists) {
							failedCount++;
							if( keepMatches) {
								((LibraryDatabase)AppWindow.getDatabase()).deleteByName(titlekey);
							}
							ListItem item = (ListItem)table.getModel().getElementAt(records);
							item.setStatus(4);
							item.setText(formattedKey + encodedStrings[206] + ((LibraryDatabase)AppWindow.getDatabase()).lookupFirst(titlekey));
							MessageDialog.show(null, null, true,
									Config.getString(encodedStrings[209]), Config.getString(encodedStrings[201]));
							args[0] = formattedKey;
							Log.debugLog.debug(Config.format(encodedStrings[210], args));
							if( isCancelled()) {
								return;
							}
							lastRequestTime -= interval;  // no server trip
							if( !keepGoing) break duplicate;
						}
					}
					while( nextSource()) {
						if( isCancelled()) {
							return;
						}
						Log.debugLog.debug(encodedStrings[174] + formattedKey + encodedStrings[167] + source.getSourceName());
						Log.debugLog.debug("");
						try {
							args[0] = formattedKey;
							args[1] = source.getSourceName();
							String url;
							if( keyKind == 5) {
								url = source.formatUrl(titlekey);
								if( url.equals("")) {
									Log.debugLog.debug(Config.format(encodedStrings[171], args));
									continue;
								}
							} else {
								url = source.formatAlternateUrl(titlekey);
								if( url.equals("")) {
									Log.debugLog.debug(Config.format(encodedStrings[205], args));
									if( !keepGoing) continue;
								}
							}
							args[1] = url;
							Log.debugLog.debug(Config.format(encodedStrings[178], args));
							Downloader.resetReferer();
							Downloader.blockForLoad();
							String resolved = resolveUrl(url);
							i = resolved.indexOf(encodedStrings[185]);
							fetch: {
								if( i != -1) {
									URL target = new URL(resolved.substring(0, i));
									content = Downloader.loadWithData(target, "", resolved.substring(i + 6));
									if( !keepGoing) break fetch;
								}
								URL target = new URL(resolved);
								content = Downloader.load(target);
							}
							if( Session.isRestricted() && Config.getValue(encodedStrings[211], (String)null) == null) {
								filtered = true;
								if( !keepGoing) break;
							}
							if( isCancelled()) {
								return;
							}
							if( content == null) {
								Log.debugLog.debug(Config.getString(encodedStrings[184]));
								if( !keepGoing) continue;
							}
							StringUtil.fromBytes(content);
						} catch( Exception e) {
							Log.debugLog.debug(encodedStrings[172], e);
							if( isCancelled()) {
								return;
							}
							continue;
						}
						Log.debugLog.debug(encodedStrings[173] + formattedKey);
						try {
							interpreter = createInterpreter(interpreter, source.getSourceName());
							Log.debugLog.debug(encodedStrings[182] + source.getScriptFile());
							interpreter.execfile(source.getScriptFile());
						} catch (Exception e) {
							Log.debugLog.debug(encodedStrings[186], e);
						}
						if( isCancelled()) {
							return;
						}
						Log.debugLog.debug(encodedStrings[164] + formattedKey);
						logInterpreterVariables(interpreter);
						String isbn = StringUtil.asString(interpreter.get(encodedStrings[69]));
						String caption = StringUtil.asString(interpreter.get(encodedStrings[1]));
						if( isbn.equals("")) {
							Log.debugLog.debug(encodedStrings[195] + formattedKey);
							if( !keepGoing) continue;
						}
						if( caption.equals("")) {
							Log.debugLog.debug(encodedStrings[199] + formattedKey);
							if( !keepGoing) continue;
						}
						String path = StringUtil.asString(interpreter.get(encodedStrings[56]));
						if( StringUtil.isEmpty(path) && keyKind == 5) {
							path = titlekey;
						}
						String pathKey = FileNameUtil.normalize(path);
						String code = StringUtil.asString(interpreter.get(encodedStrings[20]));
						if( StringUtil.isEmpty(code) && keyKind == 6) {
							code = titlekey;
						}
						title = StringUtil.asString(interpreter.get(encodedStrings[12]));
						Object titleObject = null;
						if( title.length() > 128) {
							title = title.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[55]);
						}
						if( title.length() > 0) {
							titleObject = titleCombo.findItem(title);
							if( titleObject == null) {
								titleObject = titleCombo.findOrCreate(title);
							}
						}
						titleCombo.setSelectedItem(titleObject);
						String authors = StringUtil.asString(interpreter.get(encodedStrings[13]));
						Object authorObject = null;
						if( authors.length() > 128) {
							authors = authors.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[42]);
						}
						if( authors.length() > 0) {
							authorObject = authorCombo.findItem(authors);
							if( authorObject == null) {
								authorObject = authorCombo.findOrCreate(authors);
							}
						}
						authorCombo.setSelectedItem(authorObject);
						String invalid_script = "";
						if (StringUtil.asString(interpreter.get(encodedStrings[8])).equalsIgnoreCase(encodedStrings[57])) {
							if (keepGoing) {
								invalid_script = "";
							}
						}
						String unmatched_script = "";
						if (StringUtil.asString(interpreter.get(encodedStrings[41])).equalsIgnoreCase(encodedStrings[57])) {
							if (keepGoing) {
								unmatched_script = "";
							}
						}
						String ship_value = "";
						if (StringUtil.asString(interpreter.get(encodedStrings[43])).equalsIgnoreCase(encodedStrings[57])) {
							if (keepGoing) {
								ship_value = "";
							}
						}
						String dewey = StringUtil.asString(interpreter.get(encodedStrings[27]));
						checkDewey: {
							if( dewey == null || dewey.equals("")) {
								dewey = "";
								if( !keepGoing) break checkDewey;
							}
							if( !CodeChecker.isValid(dewey)) {
								dewey = "";
							}
						}
						String lccode = StringUtil.asString(interpreter.get(encodedStrings[4]));
						checkLccode: {
							if( lccode == null || lccode.equals("")) {
								lccode = "";
								if( !keepGoing) break checkLccode;
							}
							if( !CodeChecker.isValid(lccode)) {
								lccode = "";
							}
						}
						if( isCancelled()) {
							return;
						}
						String isbnCode = StringUtil.asString(interpreter.get(encodedStrings[62]));
						Object isbnObject = null;
						if( isbnCode.length() > 32) {
							isbnCode = isbnCode.substring(0, 32).trim();
							Log.debugLog.debug(encodedStrings[67]);
						}
						if( isbnCode.length() > 0) {
							isbnObject = isbnCombo.findItem(isbnCode);
							if( isbnObject == null) {
								isbnObject = isbnCombo.findOrCreate(isbnCode);
							}
						}
						isbnCombo.setSelectedItem(isbnObject);
						String language = StringUtil.asString(interpreter.get(encodedStrings[29]));
						Object languageObject = null;
						if( language.length() > 32) {
							language = language.substring(0, 32).trim();
							Log.debugLog.debug(encodedStrings[19]);
						}
						if( language.length() > 0) {
							languageObject = languageOptionsCombo.findItem(language);
							if( languageObject == null) {
								languageObject = languageOptionsCombo.findOrCreate(language);
							}
						}
						languageOptionsCombo.setSelectedItem(languageObject);
						String subject = StringUtil.asString(interpreter.get(encodedStrings[45]));
						Object subjectObject = null;
						if( subject.length() > 128) {
							subject = subject.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[60]);
						}
						if( subject.length() > 0) {
							subjectObject = subjectCombo.findItem(subject);
							if( subjectObject == null) {
								subjectObject = subjectCombo.findOrCreate(subject);
							}
						}
						subjectCombo.setSelectedItem(subjectObject);
						String publisher = StringUtil.asString(interpreter.get(encodedStrings[33]));
						Object publisherObject = null;
						if( publisher.length() > 128) {
							publisher = publisher.substring(0, 128).trim();
							Log.debugLog.debug(encodedStrings[2]);
						}
						if( publisher.length() > 0) {
							publisherObject = publisherCombo.findItem(publisher);
							if( publisherObject == null) {
								publisherObject = publisherCombo.findOrCreate(publisher);
							}
						}
						publisherCombo.setSelectedItem(publisherObject);
						try {
							// build database value from the interpreter variables
							Log.debugLog.debug(encodedStrings[203] + formattedKey);
							String vals[] = new String[59];
							vals[1] = caption;
							vals[0] = isbn;
							vals[2] = pathKey;
							vals[3] = StringUtil.asString(interpreter.get(encodedStrings[58]));
							vals[4] = "" + titleCombo.getSelectedId();
							vals[5] = invalid_script;
							vals[6] = unmatched_script;
							vals[7] = StringUtil.asString(interpreter.get(encodedStrings[9]));
							vals[8] = StringUtil.asString(interpreter.get(encodedStrings[48]));
							vals[9] = dewey;
							vals[10] = "" + isbnCombo.getSelectedId();
							vals[11] = "" + languageOptionsCombo.getSelectedId();
							vals[12] = "" + subjectCombo.getSelectedId();
							vals[13] = ship_value;
							vals[14] = StringUtil.asString(interpreter.get(encodedStrings[6]));
							vals[15] = StringUtil.asString(interpreter.get(encodedStrings[46]));
							price: {
								if( Config.isEnabled(encodedStrings[15])) {
									vals[16] = StringUtil.asString(interpreter.get(encodedStrings[52]));
									if( !keepGoing) break price;
								}
								if( Config.isEnabled(encodedStrings[11])) {
									vals[16] = StringUtil.asString(interpreter.get(encodedStrings[35]));
									if( !keepGoing) break price;
								}
								if( Config.isEnabled(encodedStrings[49])) {
									vals[16] = StringUtil.asString(interpreter.get(encodedStrings[30]));
									if( !keepGoing) break price;
								}
								if( Config.isEnabled(encodedStrings[24])) {
									vals[16] = StringUtil.asString(interpreter.get(encodedStrings[25]));
								}
							}
							vals[17] = StringUtil.asString(interpreter.get(encodedStrings[16]));
							vals[19] = StringUtil.asString(interpreter.get(encodedStrings[34]));
							vals[22] = StringUtil.asString(interpreter.get(encodedStrings[53]));
							vals[23] = StringUtil.asString(interpreter.get(encodedStrings[64]));
							vals[24] = code;
							vals[25] = StringUtil.asString(interpreter.get(encodedStrings[68]));
							vals[26] = StringUtil.asString(interpreter.get(encodedStrings[39]));
							vals[27] = StringUtil.asString(interpreter.get(encodedStrings[21]));
							vals[28] = StringUtil.asString(interpreter.get(encodedStrings[54]));
							vals[29] = "" + publisherCombo.getSelectedId();
							vals[30] = "" + authorCombo.getSelectedId();
							vals[31] = lccode;
							vals[32] = StringUtil.asString(interpreter.get(encodedStrings[65]));
							vals[33] = StringUtil.asString(interpreter.get(encodedStrings[18]));
							vals[34] = StringUtil.asString(interpreter.get(encodedStrings[63]));
							vals[35] = StringUtil.asString(interpreter.get(encodedStrings[3]));
							vals[36] = StringUtil.asString(interpreter.get(encodedStrings[61]));
							vals[37] = StringUtil.asString(interpreter.get(encodedStrings[40]));
							vals[38] = StringUtil.asString(interpreter.get(encodedStrings[7]));
							vals[39] = StringUtil.asString(interpreter.get(encodedStrings[26]));
							vals[40] = StringUtil.asString(interpreter.get(encodedStrings[44]));
							vals[41] = StringUtil.asString(interpreter.get(encodedStrings[66]));
							vals[42] = StringUtil.asString(interpreter.get(encodedStrings[50]));
							vals[43] = StringUtil.asString(interpreter.get(encodedStrings[47]));
							vals[54] = StringUtil.asString(interpreter.get(encodedStrings[28]));
							vals[55] = StringUtil.asString(interpreter.get(encodedStrings[0]));
							vals[56] = StringUtil.asString(interpreter.get(encodedStrings[38]));
							vals[57] = StringUtil.asString(interpreter.get(encodedStrings[51]));
							vals[58] = StringUtil.asString(interpreter.get(encodedStrings[31]));
							id = ((LibraryDatabase)AppWindow.getDatabase()).insertRecord(vals);
							args[0] = formattedKey;
							if( id == -1) {
								failedCount++;
								ListItem failedItem = (ListItem)table.getModel().getElementAt(records);
								failedItem.setStatus(4);
								failedItem.setText(formattedKey + encodedStrings[206] + ((LibraryDatabase)AppWindow.getDatabase()).lookupFirst(pathKey));
								Log.debugLog.debug(Config.format(encodedStrings[210], args));
								lastRequestTime -= interval;  // no server trip
								if( !keepGoing) break duplicate;
							}
							record_added = true;
							insertedCount++;
							ListItem newItem = (ListItem)table.getModel().getElementAt(records);
							newItem.setStatus(3);
							label: {
								if( keyKind == 5) {
									newItem.setText(formattedKey + encodedStrings[206] + ((LibraryDatabase)AppWindow.getDatabase()).lookupFirst(pathKey));
									if( !keepGoing) break label;
								}
								newItem.setText(formattedKey + encodedStrings[206] + ((LibraryDatabase)AppWindow.getDatabase()).lookupFirst(code));
							}
							String name = "" + id;
							ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" +
									Config.getString(encodedStrings[14]) +
									Config.getString(encodedStrings[59]) + name + encodedStrings[23]);
							ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" +
									Config.getString(encodedStrings[14]) +
									Config.getString(encodedStrings[59]) + name + encodedStrings[17]);
							cover: {
								if( Config.isEnabled(encodedStrings[10])) {
									// get cover image
									String url = StringUtil.asString(interpreter.get(encodedStrings[32]));
									if( url != null && !url.equals("")) {
										Log.debugLog.debug(encodedStrings[37] + url);
										args[0] = url;
										try {
											String fullUrl = source.formatField(6, null) + url;  // prepend base url
											Log.debugLog.debug(encodedStrings[22] + fullUrl);
											Downloader.saveToFile(new URL(fullUrl),
													AppWindow.getDatabase().getDirectory() + "" +
													Config.getString(encodedStrings[14]) +
													Config.getString(encodedStrings[59]) + name);
											File f = new File(AppWindow.getDatabase().getDirectory() + "" +
															Config.getString(encodedStrings[14]) +
															Config.getString(encodedStrings[59]) + name);
											if (f.exists()) {
												FileInputStream fis = new FileInputStream(f);
												byte[] in = new byte[3];
												fis.read(in);
												fis.close();
												// pick the file extension from the image header
												extension: {
													if( new String(in).equalsIgnoreCase(encodedStrings[36])) {
														name += encodedStrings[23];
														if( !keepGoing) break extension;
													}
													name += encodedStrings[17];
												}
												f.renameTo(new File(AppWindow.getDatabase().getDirectory() + "" +
														Config.getString(encodedStrings[14]) +
														Config.getString(encodedStrings[59]) + name));
											}
											Log.debugLog.debug(Config.format(encodedStrings[168], args));
											savedCount++;
											newItem.setStatus(2);
											break cover;
										} catch( Exception e) {
											Log.debugLog.debug(Config.format(encodedStrings[179], args), e);
											if( !keepGoing) break cover;
										}
									}
									Log.debugLog.debug(Config.format(encodedStrings[179], args));
								}
							}
							args[0] = formattedKey;
							Log.debugLog.debug(Config.format(encodedStrings[208], args));
							if( isCancelled()) {
								return;
							}
							if( skipExisting && keyKind == 5) {
								Hashtable h = new Hashtable<>();
								String fieldSet[] = ((LibraryDatabase)AppWindow.getDatabase()).listNames();
								for( int n = 0; n < fieldSet.length; n++) {
									String fieldName = fieldSet[n];
									if( !fieldName.equals(encodedStrings[196]) && !fieldName.equals(encodedStrings[198])) {
										h.put(fieldName, "");
									}
									if( keepGoing) break;
								}
								h.put(encodedStrings[214], "");
								applyOverrides(source, titlekey, h);
								if( overridesApplied) {
									savedCount++;
									newItem.setStatus(2);
								}
							}
						} catch( Exception e) {
							Log.errorLog.debug(e, e);
							Log.debugLog.debug(Config.format(encodedStrings[215], args));
						}
						if( events != null) {
							progress = new ProgressEvent(this);
							progress.setCurrent(records + 1);
							progress.setTotal(total);
							events.recordAdded(progress);
						}
						break;   // only the first script that delivers a record is used
					}
					rowState: {
						if( record_added) {
							((LibraryDatabase)AppWindow.getDatabase()).deleteByName("" + id);
							if( !keepGoing) break rowState;
						}
						if( filtered) {
							table.setRowStatus(records, 7);
							if( !keepGoing) break rowState;
						}
						skippedCount++;
						table.setRowStatus(records, 0);
						messages.addElement(formattedKey + encodedStrings[194] + (records + 1) + "");
						if( Config.isEnabled(encodedStrings[202])) {
							// insert a placeholder record for the key
							Log.debugLog.debug(encodedStrings[207]);
							String vals[] = new String[59];
							vals[1] = encodedStrings[200];
							vals[0] = encodedStrings[200];
							vals[2] = titlekey;
							vals[3] = null;
							vals[4] = encodedStrings[212];
							vals[5] = "";
							vals[6] = "";
							vals[7] = null;
							vals[8] = null;
							vals[9] = "";
							vals[10] = encodedStrings[212];
							vals[11] = encodedStrings[212];
							vals[12] = encodedStrings[212];
							vals[13] = "";
							vals[14] = "";
							vals[15] = "";
							vals[16] = null;
							vals[17] = null;
							vals[19] = "";
							vals[22] = "";
							vals[23] = "";
							vals[24] = null;
							vals[25] = null;
							vals[26] = null;
							vals[27] = null;
							vals[28] = null;
							vals[29] = encodedStrings[212];
							vals[30] = encodedStrings[212];
							vals[31] = "";
							vals[32] = null;
							vals[33] = null;
							vals[34] = null;
							vals[35] = null;
							vals[36] = null;
							vals[37] = null;
							vals[38] = null;
							vals[39] = null;
							vals[40] = null;
							vals[41] = null;
							vals[42] = null;
							vals[43] = null;
							vals[54] = null;
							vals[55] = null;
							vals[56] = null;
							vals[57] = null;
							vals[58] = null;
							id = ((LibraryDatabase)AppWindow.getDatabase()).insertRecord(vals);
							((LibraryDatabase)AppWindow.getDatabase()).deleteByName("" + id);
						}
					}
					if( events != null) {
						progress = new ProgressEvent(this);
						progress.setCurrent(records + 1);
						progress.setTotal(total);
						events.recordAdded(progress);
					}
				}
			}
			if( keepGoing) break;
		}
		finish();
		Log.debugLog.debug(Config.getString(encodedStrings[169]));
	}

	/**
	* Fetch the cover images of stored records whose cover file is missing
	*/
	public void importFileList(FieldRecord source, RecordEventListener events) {
		boolean keepGoing = ExecFlags.keepGoing;
		this.sources = source;
		PythonInterpreter interpreter = null;
		total = 0;
		failedCount = 0;
		savedCount = 0;
		insertedCount = 0;
		skippedCount = 0;
		pendingCount = 0;
		messages = new Vector<>();
		pending = new Vector<>();
		if( isCancelled()) {
			return;
		}
		Object args[] = {"", ""};
		source.rewind();
		Log.debugLog.debug(Config.getString(encodedStrings[166]));
		while( nextSource()) {
			args[0] = source.getSourceName();
			Log.debugLog.debug(Config.format(encodedStrings[165], args));
			if( keepGoing) break;
		}
		Log.debugLog.debug("");
		String query = encodedStrings[183];
		String rows[][];
		try {
			ResultSet rs = AppWindow.getDatabase().query(query);
			if( isCancelled()) {
				return;
			}
			total = AppWindow.getDatabase().rowCount(rs);
			if( total <= 0) {
				return;
			}
			rs.next();
			rows = AppWindow.getDatabase().readRows(rs);
		} catch( Exception e) {
			Log.debugLog.debug(e);
			return;
		}
		lastRequestTime = 0;
		int interval = Config.getInt(encodedStrings[170], 5000);
		Log.debugLog.debug(encodedStrings[176] + interval);
		reset();
		for( int records = 0; records < total; records++) {
			if( events != null) {
				progress = new ProgressEvent(this);
				progress.setCurrent(records + 1);
				progress.setTotal(total);
				events.recordAdded(progress);
			}
			String titlekey = FileNameUtil.normalize(rows[records][2].trim());
			String formattedKey = FileNameUtil.formatKey(titlekey);
			String p = AppWindow.getDatabase().getDirectory() + "" +
							Config.getString(encodedStrings[14]) +
							Config.getString(encodedStrings[59]) +
							rows[records][20] + encodedStrings[23];
			Log.debugLog.debug(encodedStrings[175] + p);
			fetchCover: {
				if( new File(p).exists()) {
					Log.debugLog.debug(encodedStrings[180] + p);
					args[0] = formattedKey;
					if( !keepGoing) break fetchCover;
				}
				String p2 = AppWindow.getDatabase().getDirectory() + "" +
						Config.getString(encodedStrings[14]) +
						Config.getString(encodedStrings[59]) +
						rows[records][20] + encodedStrings[17];
				Log.debugLog.debug(encodedStrings[175] + p2);
				if( new File(p2).exists()) {
					Log.debugLog.debug(encodedStrings[180] + p2);
					args[0] = formattedKey;
					if( !keepGoing) break fetchCover;
				}
				if( rows[records][2].trim().equals("")) {
					args[0] = "" + records;
					Log.debugLog.debug(Config.format(encodedStrings[181], args));
					if( !keepGoing) break fetchCover;
				}
				if( System.currentTimeMillis() - lastRequestTime <= interval) {
					// pause between requests
					try {
						Log.debugLog.debug(encodedStrings[177]);
						Thread.sleep(interval);
					} catch( InterruptedException e) {
						return;
					}
				}
				lastRequestTime = System.currentTimeMillis();
				source.rewind();
				while( nextSource()) {
					if( isCancelled()) {
						return;
					}
					Log.debugLog.debug(encodedStrings[174] + formattedKey + encodedStrings[167] + source.getSourceName());
					Log.debugLog.debug("");
					try {
						args[0] = formattedKey;
						args[1] = source.getSourceName();
						String code = source.formatUrl(titlekey);
						if( code.equals("")) {
							Log.debugLog.debug(Config.format(encodedStrings[171], args));
							if( !keepGoing) continue;
						}
						args[1] = code;
						Log.debugLog.debug(Config.format(encodedStrings[178], args));
						Downloader.resetReferer();
						Downloader.blockForLoad();
						String resolved = resolveUrl(code);
						int i = resolved.indexOf(encodedStrings[185]);
						fetch: {
							if( i != -1) {
								URL target = new URL(resolved.substring(0, i));
								content = Downloader.loadWithData(target, "", resolved.substring(i + 6));
								if( !keepGoing) break fetch;
							}
							URL target = new URL(resolved);
							content = Downloader.load(target);
						}
						if( isCancelled()) {
							return;
						}
						if( content == null) {
							Log.debugLog.debug(Config.getString(encodedStrings[184]));
							if( !keepGoing) continue;
						}
						StringUtil.fromBytes(content);
					} catch( Exception e) {
						Log.debugLog.debug(encodedStrings[172] + StringUtil.getStackTrace(e));
						if( isCancelled()) {
							return;
						}
						continue;
					}
					Log.debugLog.debug(encodedStrings[173] + formattedKey);
					try {
						interpreter = createInterpreter(interpreter, source.getSourceName());
						Log.debugLog.debug(encodedStrings[182] + source.getScriptFile());
						interpreter.execfile(source.getScriptFile());
					} catch (Exception e) {
						Log.debugLog.debug(encodedStrings[186], e);
					}
					if( isCancelled()) {
						return;
					}
					Log.debugLog.debug(encodedStrings[164] + formattedKey);
					logInterpreterVariables(interpreter);
					String url = StringUtil.asString(interpreter.get(encodedStrings[32]));
					if( url != null && !url.equals("")) {
						Log.debugLog.debug(encodedStrings[37] + url);
						args[0] = url;
						try {
							String fullUrl = source.formatField(6, null) + url;  // prepend base url
							Log.debugLog.debug(encodedStrings[22] + fullUrl);
							String name = rows[records][20];
							Downloader.saveToFile(new URL(fullUrl),
									AppWindow.getDatabase().getDirectory() + "" +
									Config.getString(encodedStrings[14]) +
									Config.getString(encodedStrings[59]) + name);
							File f = new File(AppWindow.getDatabase().getDirectory() + "" +
											Config.getString(encodedStrings[14]) +
											Config.getString(encodedStrings[59]) + name);
							if (f.exists()) {
								FileInputStream fis = new FileInputStream(f);
								byte[] in = new byte[3];
								fis.read(in);
								fis.close();
								// pick the file extension from the image header
								extension: {
									if( new String(in).equalsIgnoreCase(encodedStrings[36])) {
										name += encodedStrings[23];
										if( !keepGoing) break extension;
									}
									name += encodedStrings[17];
								}
								f.renameTo(new File(AppWindow.getDatabase().getDirectory() + "" +
										Config.getString(encodedStrings[14]) +
										Config.getString(encodedStrings[59]) + name));
							}
							Log.debugLog.debug(Config.format(encodedStrings[168], args));
							savedCount++;
						} catch( Exception e) {
							Log.debugLog.debug(Config.format(encodedStrings[179], args));
							continue;
						}
						if( isCancelled()) {
							return;
						}
						if( events != null) {
							progress = new ProgressEvent(this);
							progress.setCurrent(records + 1);
							progress.setTotal(total);
							events.recordAdded(progress);
						}
						break;   // only the first script that delivers a cover is used
					}
					Log.debugLog.debug(Config.format(encodedStrings[179], args));
				}
				if( events != null) {
					progress = new ProgressEvent(this);
					progress.setCurrent(records + 1);
					progress.setTotal(total);
					events.recordAdded(progress);
				}
			}
			if( keepGoing) break;
		}
		finish();
		Log.debugLog.debug(Config.getString(encodedStrings[169]));
	}

	/*
	* Reset the interpreter variables before a script runs
	*/
	protected PythonInterpreter createInterpreter(PythonInterpreter interpreter, String filename) {
		if( interpreter == null) {
			interpreter = new PythonInterpreter();
		}
		interpreter.set(encodedStrings[69], "");
		interpreter.set(encodedStrings[1], "");
		interpreter.set(encodedStrings[56], "");
		interpreter.set(encodedStrings[58], "");
		interpreter.set(encodedStrings[12], "");
		interpreter.set(encodedStrings[8], "");
		interpreter.set(encodedStrings[41], "");
		interpreter.set(encodedStrings[9], "");
		interpreter.set(encodedStrings[48], "");
		interpreter.set(encodedStrings[27], "");
		interpreter.set(encodedStrings[89], "");
		interpreter.set(encodedStrings[29], "");
		interpreter.set(encodedStrings[45], "");
		interpreter.set(encodedStrings[43], "");
		interpreter.set(encodedStrings[6], "");
		interpreter.set(encodedStrings[46], "");
		interpreter.set(encodedStrings[52], "");
		interpreter.set(encodedStrings[35], "");
		interpreter.set(encodedStrings[97], "");
		interpreter.set(encodedStrings[30], "");
		interpreter.set(encodedStrings[99], "");
		interpreter.set(encodedStrings[84], "");
		interpreter.set(encodedStrings[85], "");
		interpreter.set(encodedStrings[25], "");
		interpreter.set(encodedStrings[100], "");
		interpreter.set(encodedStrings[93], "");
		interpreter.set(encodedStrings[78], "");
		interpreter.set(encodedStrings[80], "");
		interpreter.set(encodedStrings[16], "");
		interpreter.set(encodedStrings[79], "");
		interpreter.set(encodedStrings[53], "");
		interpreter.set(encodedStrings[64], "");
		interpreter.set(encodedStrings[20], "");
		interpreter.set(encodedStrings[68], "");
		interpreter.set(encodedStrings[39], "");
		interpreter.set(encodedStrings[21], "");
		interpreter.set(encodedStrings[54], "");
		interpreter.set(encodedStrings[33], "");
		interpreter.set(encodedStrings[13], "");
		interpreter.set(encodedStrings[4], "");
		interpreter.set(encodedStrings[65], "");
		interpreter.set(encodedStrings[18], "");
		interpreter.set(encodedStrings[63], "");
		interpreter.set(encodedStrings[3], "");
		interpreter.set(encodedStrings[61], "");
		interpreter.set(encodedStrings[40], "");
		interpreter.set(encodedStrings[7], "");
		interpreter.set(encodedStrings[26], "");
		interpreter.set(encodedStrings[44], "");
		interpreter.set(encodedStrings[66], "");
		interpreter.set(encodedStrings[50], "");
		interpreter.set(encodedStrings[47], "");
		interpreter.set(encodedStrings[28], "");
		interpreter.set(encodedStrings[0], "");
		interpreter.set(encodedStrings[38], "");
		interpreter.set(encodedStrings[51], "");
		interpreter.set(encodedStrings[31], "");
		interpreter.set(encodedStrings[32], "");
		interpreter.set(encodedStrings[86], "");
		interpreter.set(encodedStrings[98], "");
		// set page content
		interpreter.set(encodedStrings[92], content);
		interpreter.set(encodedStrings[34], filename);
		// configured defaults
		String val = Config.getString(encodedStrings[90]);
		if( val != null) {
			interpreter.set(encodedStrings[12], val);
		}
		val = Config.getString(encodedStrings[95]);
		if( val != null) {
			interpreter.set(encodedStrings[13], val);
		}
		val = Config.getString(encodedStrings[94]);
		if( val != null) {
			interpreter.set(encodedStrings[48], val);
		}
		val = Config.getString(encodedStrings[83]);
		if( val != null) {
			interpreter.set(encodedStrings[45], val);
		}
		val = Config.getString(encodedStrings[82]);
		if( val != null) {
			interpreter.set(encodedStrings[29], val);
		}
		val = Config.getString(encodedStrings[88]);
		if( val != null) {
			interpreter.set(encodedStrings[62], val);
		}
		val = Config.getString(encodedStrings[77]);
		if( val != null) {
			interpreter.set(encodedStrings[33], val);
		}
		val = Config.getString(encodedStrings[96]);
		if( val != null) {
			interpreter.set(encodedStrings[16], val);
		}
		interpreter.set(encodedStrings[81], Config.getString(encodedStrings[101]));
		SimpleDateFormat formatter = new SimpleDateFormat(Config.getString(encodedStrings[91]));
		Date date = new Date();
		interpreter.set(encodedStrings[87], formatter.format(date));
		interpreter.set(encodedStrings[54], formatter.format(date));
		interpreter.set(encodedStrings[6], "");
		interpreter.set(encodedStrings[46], "");
		return interpreter;
	}

	/*
	* Write interpreter variables to log
	*/
	protected void logInterpreterVariables(PythonInterpreter interpreter) {
		if( interpreter == null) {
			return;
		}
		try {
			Log.debugLog.debug(encodedStrings[160] + interpreter.get(encodedStrings[69]));
			Log.debugLog.debug(encodedStrings[130] + interpreter.get(encodedStrings[1]));
			Log.debugLog.debug(encodedStrings[156] + interpreter.get(encodedStrings[56]));
			Log.debugLog.debug(encodedStrings[145] + interpreter.get(encodedStrings[58]));
			Log.debugLog.debug(encodedStrings[104] + interpreter.get(encodedStrings[12]));
			Log.debugLog.debug(encodedStrings[114] + interpreter.get(encodedStrings[8]));
			Log.debugLog.debug(encodedStrings[124] + interpreter.get(encodedStrings[41]));
			Log.debugLog.debug(encodedStrings[126] + interpreter.get(encodedStrings[9]));
			Log.debugLog.debug(encodedStrings[136] + interpreter.get(encodedStrings[48]));
			Log.debugLog.debug(encodedStrings[135] + interpreter.get(encodedStrings[27]));
			Log.debugLog.debug(encodedStrings[123] + interpreter.get(encodedStrings[62]));
			Log.debugLog.debug(encodedStrings[141] + interpreter.get(encodedStrings[29]));
			Log.debugLog.debug(encodedStrings[159] + interpreter.get(encodedStrings[45]));
			Log.debugLog.debug(encodedStrings[155] + interpreter.get(encodedStrings[43]));
			Log.debugLog.debug(encodedStrings[106] + interpreter.get(encodedStrings[6]));
			Log.debugLog.debug(encodedStrings[132] + interpreter.get(encodedStrings[46]));
			Log.debugLog.debug(encodedStrings[143] + interpreter.get(encodedStrings[52]));
			Log.debugLog.debug(encodedStrings[121] + interpreter.get(encodedStrings[35]));
			Log.debugLog.debug(encodedStrings[133] + interpreter.get(encodedStrings[97]));
			Log.debugLog.debug(encodedStrings[154] + interpreter.get(encodedStrings[84]));
			Log.debugLog.debug(encodedStrings[113] + interpreter.get(encodedStrings[85]));
			Log.debugLog.debug(encodedStrings[138] + interpreter.get(encodedStrings[30]));
			Log.debugLog.debug(encodedStrings[105] + interpreter.get(encodedStrings[99]));
			Log.debugLog.debug(encodedStrings[111] + interpreter.get(encodedStrings[25]));
			Log.debugLog.debug(encodedStrings[128] + interpreter.get(encodedStrings[78]));
			Log.debugLog.debug(encodedStrings[153] + interpreter.get(encodedStrings[80]));
			Log.debugLog.debug(encodedStrings[122] + interpreter.get(encodedStrings[100]));
			Log.debugLog.debug(encodedStrings[107] + interpreter.get(encodedStrings[93]));
			Log.debugLog.debug(encodedStrings[157] + interpreter.get(encodedStrings[86]));
			Log.debugLog.debug(encodedStrings[119] + interpreter.get(encodedStrings[16]));
			Log.debugLog.debug(encodedStrings[152] + interpreter.get(encodedStrings[87]));
			Log.debugLog.debug(encodedStrings[103] + interpreter.get(encodedStrings[34]));
			Log.debugLog.debug(encodedStrings[161] + interpreter.get(encodedStrings[53]));
			Log.debugLog.debug(encodedStrings[150] + interpreter.get(encodedStrings[64]));
			Log.debugLog.debug(encodedStrings[117] + interpreter.get(encodedStrings[20]));
			Log.debugLog.debug(encodedStrings[129] + interpreter.get(encodedStrings[68]));
			Log.debugLog.debug(encodedStrings[147] + interpreter.get(encodedStrings[39]));
			Log.debugLog.debug(encodedStrings[127] + interpreter.get(encodedStrings[21]));
			Log.debugLog.debug(encodedStrings[146] + interpreter.get(encodedStrings[54]));
			Log.debugLog.debug(encodedStrings[149] + interpreter.get(encodedStrings[33]));
			Log.debugLog.debug(encodedStrings[108] + interpreter.get(encodedStrings[13]));
			Log.debugLog.debug(encodedStrings[125] + interpreter.get(encodedStrings[4]));
			Log.debugLog.debug(encodedStrings[140] + interpreter.get(encodedStrings[65]));
			Log.debugLog.debug(encodedStrings[142] + interpreter.get(encodedStrings[18]));
			Log.debugLog.debug(encodedStrings[151] + interpreter.get(encodedStrings[63]));
			Log.debugLog.debug(encodedStrings[148] + interpreter.get(encodedStrings[3]));
			Log.debugLog.debug(encodedStrings[118] + interpreter.get(encodedStrings[61]));
			Log.debugLog.debug(encodedStrings[134] + interpreter.get(encodedStrings[40]));
			Log.debugLog.debug(encodedStrings[139] + interpreter.get(encodedStrings[7]));
			Log.debugLog.debug(encodedStrings[116] + interpreter.get(encodedStrings[26]));
			Log.debugLog.debug(encodedStrings[102] + interpreter.get(encodedStrings[44]));
			Log.debugLog.debug(encodedStrings[115] + interpreter.get(encodedStrings[66]));
			Log.debugLog.debug(encodedStrings[131] + interpreter.get(encodedStrings[50]));
			Log.debugLog.debug(encodedStrings[144] + interpreter.get(encodedStrings[47]));
			Log.debugLog.debug(encodedStrings[137] + interpreter.get(encodedStrings[28]));
			Log.debugLog.debug(encodedStrings[162] + interpreter.get(encodedStrings[0]));
			Log.debugLog.debug(encodedStrings[112] + interpreter.get(encodedStrings[38]));
			Log.debugLog.debug(encodedStrings[110] + interpreter.get(encodedStrings[51]));
			Log.debugLog.debug(encodedStrings[109] + interpreter.get(encodedStrings[31]));
			Log.debugLog.debug(encodedStrings[158] + interpreter.get(encodedStrings[98]));
			Log.debugLog.debug(encodedStrings[120] + interpreter.get(encodedStrings[32]));
		} catch( Exception e) {
			Log.errorLog.debug(e, e);
		}
	}

	private static char[] scrambleChars(String encoded) {
		char[] chars = encoded.toCharArray();
		int length;
		do {
			length = chars.length;
			if( length >= 2 || length == 0) {
				return chars;
			}
		} while( length == 0);
		chars[0] ^= 0x33;
		return chars;
	}

	private static String decodeString(char[] encoded) {
		int length = encoded.length;
		int i = 0;
		while( i < length) {
			int key;
			switch( i % 5) {
				case 0:
					key = 61;
					break;
				case 1:
					key = 33;
					break;
				case 2:
					key = 112;
					break;
				case 3:
					key = 119;
					break;
				default:
					key = 51;
					break;
			}
			encoded[i] = (char) (encoded[i] ^ key);
			i++;
		}
		return new String(encoded).intern();
	}
}
