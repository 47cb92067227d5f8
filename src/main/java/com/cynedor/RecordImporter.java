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

import org.python.core.PyObject;
import org.python.util.PythonInterpreter;

public class RecordImporter extends ImportBase {

    protected static final String[] fieldNames;

    protected AutoCompleteCombo formatBox;

    protected AutoCompleteCombo languageBox;

    protected AutoCompleteCombo conditionBox;

    private static final String[] stringTable = {decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars(""))};

    static {
        fieldNames = new String[]{stringTable[139], stringTable[64], stringTable[74], stringTable[166], stringTable[106], stringTable[164], stringTable[210], stringTable[128], stringTable[179], stringTable[144], stringTable[188], stringTable[201], stringTable[136], stringTable[229], stringTable[232], stringTable[143], stringTable[129], stringTable[82], stringTable[102], stringTable[116], stringTable[216], stringTable[62], stringTable[87], stringTable[83], stringTable[174], stringTable[133], stringTable[76], stringTable[151], stringTable[67], stringTable[115], stringTable[135], stringTable[117], stringTable[208], stringTable[93], stringTable[99], stringTable[84], stringTable[131], stringTable[176], stringTable[170], stringTable[138], stringTable[96], stringTable[217], stringTable[146], stringTable[178], stringTable[69], stringTable[152], "", stringTable[192], stringTable[241], stringTable[189], stringTable[221], stringTable[149], stringTable[85], stringTable[236], stringTable[200], stringTable[86], stringTable[162], stringTable[182], stringTable[193], stringTable[167], stringTable[124], stringTable[63], stringTable[91], stringTable[142], stringTable[173], stringTable[225], stringTable[215], stringTable[101], stringTable[198], stringTable[122], stringTable[80], stringTable[239], stringTable[141], stringTable[94], stringTable[234], stringTable[72], stringTable[105], stringTable[90], stringTable[119], stringTable[153], stringTable[126], stringTable[197], stringTable[113], decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};
    }

    public RecordImporter() {
        titleBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[288], FormatOptions.create(), 128);
        titleBox.setSelectedIndex(0);
        authorBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[284], AuthorModelFactory.create(), 128);
        authorBox.setSelectedIndex(0);
        editionBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[286], LanguageOptions.create(), 32);
        editionBox.setSelectedIndex(0);
        sourceBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[280], SourceOptions.create(), 128);
        sourceBox.setSelectedIndex(0);
        categoryBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[287], CategoryOptions.create(), 32);
        categoryBox.setSelectedIndex(0);
        publisherBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[285], PublisherModelFactory.create(), 128);
        publisherBox.setSelectedIndex(0);
        formatBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[281], FormatBoxOptions.create(), 32);
        formatBox.setSelectedIndex(0);
        languageBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[282], LanguageBoxOptions.create(), 32);
        languageBox.setSelectedIndex(0);
        conditionBox = new AutoCompleteCombo(AppWindow.getDatabase(), stringTable[283], ConditionOptions.create(), 32);
        conditionBox.setSelectedIndex(0);
    }

    /**
     * Inserts a record built from the values a plugin left in the interpreter.
     * @return The new record id, -1 if the insert fails or -2 if the first field is empty.
     */
    protected long importRecord(PythonInterpreter interpreter) {
        String id = StringUtil.asString(interpreter.get(stringTable[139]));
        if (id.equals("")) return -2;
        String indexKey = StringUtil.asString(interpreter.get(stringTable[102]));
        Object selectedValue = null;
        String title = StringUtil.asString(interpreter.get(stringTable[83]));
        if (title.length() > 128) {
            title = title.substring(0, 128).trim();
            Log.debugLog.debug(stringTable[18]);
        }
        if (title.length() > 0) {
            selectedValue = titleBox.findItem(title);
            if (selectedValue == null) selectedValue = titleBox.findItem((Object) title);
        }
        titleBox.setSelectedItem(selectedValue);
        String author = StringUtil.asString(interpreter.get(stringTable[82]));
        selectedValue = null;
        if (author.length() > 128) {
            author = author.substring(0, 128).trim();
            Log.debugLog.debug(stringTable[12]);
        }
        if (author.length() > 0) {
            selectedValue = authorBox.findItem(author);
            if (selectedValue == null) selectedValue = authorBox.findItem((Object) author);
        }
        authorBox.setSelectedItem(selectedValue);
        String category = StringUtil.asString(interpreter.get(stringTable[84]));
        selectedValue = null;
        if (category.length() > 32) {
            category = category.substring(0, 32).trim();
            Log.debugLog.debug(stringTable[6]);
        }
        if (category.length() > 0) {
            selectedValue = categoryBox.findItem(category);
            if (selectedValue == null) selectedValue = categoryBox.findItem((Object) category);
        }
        categoryBox.setSelectedItem(selectedValue);
        String edition = StringUtil.asString(interpreter.get(stringTable[131]));
        selectedValue = null;
        if (edition.length() > 32) {
            edition = edition.substring(0, 32).trim();
            Log.debugLog.debug(stringTable[19]);
        }
        if (edition.length() > 0) {
            selectedValue = editionBox.findItem(edition);
            if (selectedValue == null) selectedValue = editionBox.findItem((Object) edition);
        }
        editionBox.setSelectedItem(selectedValue);
        String source = StringUtil.asString(interpreter.get(stringTable[176]));
        selectedValue = null;
        if (source.length() > 128) {
            source = source.substring(0, 128).trim();
            Log.debugLog.debug(stringTable[11]);
        }
        if (source.length() > 0) {
            selectedValue = sourceBox.findItem(source);
            if (selectedValue == null) selectedValue = sourceBox.findItem((Object) source);
        }
        sourceBox.setSelectedItem(selectedValue);
        String publisher = StringUtil.asString(interpreter.get(stringTable[189]));
        selectedValue = null;
        if (publisher.length() > 128) {
            publisher = publisher.substring(0, 128).trim();
            Log.debugLog.debug(stringTable[13]);
        }
        if (publisher.length() > 0) {
            selectedValue = publisherBox.findItem(publisher);
            if (selectedValue == null) selectedValue = publisherBox.findItem((Object) publisher);
        }
        publisherBox.setSelectedItem(selectedValue);
        String language = StringUtil.asString(interpreter.get(stringTable[117]));
        selectedValue = null;
        if (language.length() > 32) {
            language = language.substring(0, 32).trim();
            Log.debugLog.debug(stringTable[14]);
        }
        if (language.length() > 0) {
            selectedValue = languageBox.findItem(language);
            if (selectedValue == null) selectedValue = languageBox.findItem((Object) language);
        }
        languageBox.setSelectedItem(selectedValue);
        String condition = StringUtil.asString(interpreter.get(stringTable[208]));
        selectedValue = null;
        if (condition.length() > 32) {
            condition = condition.substring(0, 32).trim();
            Log.debugLog.debug(stringTable[15]);
        }
        if (condition.length() > 0) {
            selectedValue = conditionBox.findItem(condition);
            if (selectedValue == null) selectedValue = conditionBox.findItem((Object) condition);
        }
        conditionBox.setSelectedItem(selectedValue);
        String format = StringUtil.asString(interpreter.get(stringTable[67]));
        selectedValue = null;
        if (format.length() > 32) {
            format = format.substring(0, 32).trim();
            Log.debugLog.debug(stringTable[257]);
        }
        if (format.length() > 0) {
            selectedValue = formatBox.findItem(format);
            if (selectedValue == null) selectedValue = formatBox.findItem((Object) format);
        }
        formatBox.setSelectedItem(selectedValue);
        String acquireDate;
        if (StringUtil.asString(interpreter.get(stringTable[170])).equalsIgnoreCase("")) acquireDate = ""; else acquireDate = "";
        String condDate;
        if (StringUtil.asString(interpreter.get(stringTable[115])).equalsIgnoreCase("")) condDate = ""; else condDate = "";
        String readDate;
        if (StringUtil.asString(interpreter.get(stringTable[135])).equalsIgnoreCase("")) readDate = ""; else readDate = "";
        String signature = StringUtil.asString(interpreter.get(stringTable[99]));
        if (signature == null || signature.equals("")) signature = ""; else if (!CodeChecker.isValid(signature)) signature = "";
        String[] values = new String[93];
        values[0] = id;
        values[1] = StringUtil.asString(interpreter.get(stringTable[64]));
        values[2] = StringUtil.asString(interpreter.get(stringTable[74]));
        values[3] = StringUtil.asString(interpreter.get(stringTable[166]));
        values[4] = StringUtil.asString(interpreter.get(stringTable[106]));
        values[5] = StringUtil.asString(interpreter.get(stringTable[164]));
        values[6] = StringUtil.asString(interpreter.get(stringTable[210]));
        values[7] = StringUtil.asString(interpreter.get(stringTable[128]));
        values[8] = StringUtil.asString(interpreter.get(stringTable[179]));
        values[9] = StringUtil.asString(interpreter.get(stringTable[144]));
        values[10] = StringUtil.asString(interpreter.get(stringTable[188]));
        values[11] = StringUtil.asString(interpreter.get(stringTable[201]));
        values[12] = StringUtil.asString(interpreter.get(stringTable[136]));
        values[13] = StringUtil.asString(interpreter.get(stringTable[229]));
        values[14] = StringUtil.asString(interpreter.get(stringTable[232]));
        values[15] = StringUtil.asString(interpreter.get(stringTable[143]));
        values[16] = StringUtil.asString(interpreter.get(stringTable[129]));
        values[17] = authorBox.getSelectedId() + "";
        values[18] = indexKey;
        values[19] = StringUtil.asString(interpreter.get(stringTable[116]));
        values[20] = StringUtil.asString(interpreter.get(stringTable[216]));
        values[21] = StringUtil.asString(interpreter.get(stringTable[62]));
        values[22] = StringUtil.asString(interpreter.get(stringTable[87]));
        values[23] = titleBox.getSelectedId() + "";
        values[24] = StringUtil.asString(interpreter.get(stringTable[174]));
        values[25] = StringUtil.asString(interpreter.get(stringTable[133]));
        values[26] = StringUtil.asString(interpreter.get(stringTable[76]));
        values[27] = StringUtil.asString(interpreter.get(stringTable[151]));
        values[29] = condDate;
        values[30] = readDate;
        values[28] = formatBox.getSelectedId() + "";
        values[31] = languageBox.getSelectedId() + "";
        values[32] = conditionBox.getSelectedId() + "";
        values[33] = StringUtil.asString(interpreter.get(stringTable[93]));
        values[34] = signature;
        values[35] = categoryBox.getSelectedId() + "";
        values[36] = editionBox.getSelectedId() + "";
        values[37] = sourceBox.getSelectedId() + "";
        values[38] = acquireDate;
        values[39] = StringUtil.asString(interpreter.get(stringTable[138]));
        values[40] = StringUtil.asString(interpreter.get(stringTable[96]));
        if (Config.isEnabled(stringTable[256])) values[41] = StringUtil.asString(interpreter.get(stringTable[217])); else if (Config.isEnabled(stringTable[5])) values[41] = StringUtil.asString(interpreter.get(stringTable[20])); else if (Config.isEnabled(stringTable[16])) values[41] = StringUtil.asString(interpreter.get(stringTable[23])); else if (Config.isEnabled(stringTable[9])) values[41] = StringUtil.asString(interpreter.get(stringTable[8]));
        values[42] = StringUtil.asString(interpreter.get(stringTable[146]));
        values[43] = StringUtil.asString(interpreter.get(stringTable[178]));
        values[45] = StringUtil.asString(interpreter.get(stringTable[152]));
        values[47] = StringUtil.asString(interpreter.get(stringTable[192]));
        values[48] = StringUtil.asString(interpreter.get(stringTable[241]));
        values[49] = publisherBox.getSelectedId() + "";
        values[50] = StringUtil.asString(interpreter.get(stringTable[221]));
        values[51] = StringUtil.asString(interpreter.get(stringTable[149]));
        values[52] = StringUtil.asString(interpreter.get(stringTable[85]));
        values[53] = StringUtil.asString(interpreter.get(stringTable[236]));
        values[54] = StringUtil.asString(interpreter.get(stringTable[200]));
        values[55] = StringUtil.asString(interpreter.get(stringTable[86]));
        values[56] = StringUtil.asString(interpreter.get(stringTable[162]));
        values[57] = StringUtil.asString(interpreter.get(stringTable[182]));
        values[58] = StringUtil.asString(interpreter.get(stringTable[193]));
        values[59] = StringUtil.asString(interpreter.get(stringTable[167]));
        values[60] = StringUtil.asString(interpreter.get(stringTable[124]));
        values[61] = StringUtil.asString(interpreter.get(stringTable[63]));
        values[62] = StringUtil.asString(interpreter.get(stringTable[91]));
        values[63] = StringUtil.asString(interpreter.get(stringTable[142]));
        values[64] = StringUtil.asString(interpreter.get(stringTable[173]));
        values[65] = StringUtil.asString(interpreter.get(stringTable[225]));
        values[66] = StringUtil.asString(interpreter.get(stringTable[215]));
        values[67] = StringUtil.asString(interpreter.get(stringTable[101]));
        values[68] = StringUtil.asString(interpreter.get(stringTable[198]));
        values[69] = StringUtil.asString(interpreter.get(stringTable[122]));
        values[70] = StringUtil.asString(interpreter.get(stringTable[80]));
        values[71] = StringUtil.asString(interpreter.get(stringTable[239]));
        values[72] = StringUtil.asString(interpreter.get(stringTable[141]));
        values[73] = StringUtil.asString(interpreter.get(stringTable[94]));
        values[74] = StringUtil.asString(interpreter.get(stringTable[234]));
        values[75] = StringUtil.asString(interpreter.get(stringTable[72]));
        values[76] = StringUtil.asString(interpreter.get(stringTable[105]));
        values[77] = StringUtil.asString(interpreter.get(stringTable[90]));
        values[78] = StringUtil.asString(interpreter.get(stringTable[119]));
        values[79] = StringUtil.asString(interpreter.get(stringTable[153]));
        values[80] = StringUtil.asString(interpreter.get(stringTable[126]));
        values[81] = StringUtil.asString(interpreter.get(stringTable[197]));
        values[82] = StringUtil.asString(interpreter.get(stringTable[113]));
        long recordId = ((CatalogDatabase) AppWindow.getDatabase()).insertRecord(values);
        if (recordId == -1) return recordId;
        ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + recordId + stringTable[53]);
        ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + recordId + stringTable[49]);
        if (Config.isEnabled(stringTable[255])) {
            String imageUrl = StringUtil.asString(interpreter.get(stringTable[33]));
            if (imageUrl != null && !imageUrl.equals("")) {
                String referer = interpreter.get(stringTable[51]).toString();
                Log.debugLog.debug(stringTable[45] + imageUrl);
                Log.debugLog.debug(stringTable[41] + referer);
                try {
                    String imageName = "" + recordId;
                    if (!StringUtil.isEmpty(referer)) Downloader.setReferer(referer);
                    Downloader.saveToFile(new URL(imageUrl), AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + imageName);
                    File downloadedFile = new File(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + imageName);
                    if (downloadedFile.exists()) {
                        FileInputStream is = new FileInputStream(downloadedFile);
                        byte[] header = new byte[3];
                        is.read(header);
                        is.close();
                        // the file header decides which extension the image gets
                        if (new String(header).equalsIgnoreCase(stringTable[35])) {
                            imageName = imageName + stringTable[53];
                        } else {
                            imageName = imageName + stringTable[49];
                        }
                        downloadedFile.renameTo(new File(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + imageName));
                    }
                } catch (Exception e) {
                    Log.errorLog.debug(e, e);
                }
            }
        }
        return recordId;
    }

    /**
     * Updates the stored record with the values set in the python interpreter.
     */
    protected void loadRecordFields(long id, PythonInterpreter interpreter, boolean replaceExisting) {
        String[] newRow, oldRow;
        CatalogDatabase database = (CatalogDatabase) AppWindow.getDatabase();
        oldRow = null;
        newRow = null;
        String sql = stringTable[58] + database.getKeyColumn() + stringTable[59] + id + "";
        try {
            ResultSet rs = AppWindow.getDatabase().query(sql);
            int rows = AppWindow.getDatabase().rowCount(rs);
            if (rows > 0) {
                rs.next();
                oldRow = AppWindow.getDatabase().readRows(rs)[0];
                newRow = oldRow;
            }
        } catch (SQLException e) {
            Log.errorLog.debug(e, e);
        }
        if (oldRow == null) return;
        Log.debugLog.debug(stringTable[2] + id + "" + oldRow[0]);
        boolean recordChanged = false;
        for (int i = 0; i < oldRow.length; i++) {
            String fieldName = database.columnName(i);
            String value = StringUtil.asString(interpreter.get(fieldNames[i]));
            if (!replaceExisting) {
                if (i == 35 || i == 36 || i == 37 || i == 23 || i == 32 || i == 31 || i == 28 || i == 49 || i == 17) {
                    if (!StringUtil.isEmpty(oldRow[i])) {
                        Log.debugLog.debug(stringTable[17] + fieldName + stringTable[7]);
                        continue;
                    }
                } else {
                    if (!StringUtil.isEmpty(oldRow[i])) {
                        Log.debugLog.debug(stringTable[17] + fieldName + stringTable[7]);
                        continue;
                    }
                }
            }
            Log.debugLog.debug(stringTable[2] + fieldName);
            if (i == 41) {
                if (Config.isEnabled(stringTable[5])) value = StringUtil.asString(interpreter.get(stringTable[20])); else if (Config.isEnabled(stringTable[16])) value = StringUtil.asString(interpreter.get(stringTable[23])); else if (Config.isEnabled(stringTable[9])) value = StringUtil.asString(interpreter.get(stringTable[8]));
            }
            if (StringUtil.isEmpty(value)) {
                Log.debugLog.debug(stringTable[17] + fieldName + stringTable[21]);
                continue;
            }
            switch(i) {
                case 17:
                                Object selectedValue = null;
                                if (value.length() > 128) {
                                    value = value.substring(0, 128).trim();
                                    Log.debugLog.debug(stringTable[12]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = authorBox.findItem(value);
                                    if (selectedValue == null) selectedValue = authorBox.findItem((Object) value);
                                }
                                authorBox.setSelectedItem(selectedValue);
                                newRow[i] = authorBox.getSelectedId() + "";
                                break;
                case 23:
                                selectedValue = null;
                                if (value.length() > 128) {
                                    value = value.substring(0, 128).trim();
                                    Log.debugLog.debug(stringTable[18]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = titleBox.findItem(value);
                                    if (selectedValue == null) selectedValue = titleBox.findItem((Object) value);
                                }
                                titleBox.setSelectedItem(selectedValue);
                                newRow[i] = titleBox.getSelectedId() + "";
                                break;
                case 28:
                                selectedValue = null;
                                if (value.length() > 32) {
                                    value = value.substring(0, 32).trim();
                                    Log.debugLog.debug(stringTable[22]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = formatBox.findItem(value);
                                    if (selectedValue == null) selectedValue = formatBox.findItem((Object) value);
                                }
                                formatBox.setSelectedItem(selectedValue);
                                newRow[i] = formatBox.getSelectedId() + "";
                                break;
                case 31:
                                selectedValue = null;
                                if (value.length() > 32) {
                                    value = value.substring(0, 32).trim();
                                    Log.debugLog.debug(stringTable[14]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = languageBox.findItem(value);
                                    if (selectedValue == null) selectedValue = languageBox.findItem((Object) value);
                                }
                                languageBox.setSelectedItem(selectedValue);
                                newRow[i] = languageBox.getSelectedId() + "";
                                break;
                case 32:
                                selectedValue = null;
                                if (value.length() > 32) {
                                    value = value.substring(0, 32).trim();
                                    Log.debugLog.debug(stringTable[15]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = conditionBox.findItem(value);
                                    if (selectedValue == null) selectedValue = conditionBox.findItem((Object) value);
                                }
                                conditionBox.setSelectedItem(selectedValue);
                                newRow[i] = conditionBox.getSelectedId() + "";
                                break;
                case 35:
                                selectedValue = null;
                                if (value.length() > 32) {
                                    value = value.substring(0, 32).trim();
                                    Log.debugLog.debug(stringTable[6]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = categoryBox.findItem(value);
                                    if (selectedValue == null) selectedValue = categoryBox.findItem((Object) value);
                                }
                                categoryBox.setSelectedItem(selectedValue);
                                newRow[i] = categoryBox.getSelectedId() + "";
                                break;
                case 36:
                                selectedValue = null;
                                if (value.length() > 32) {
                                    value = value.substring(0, 32).trim();
                                    Log.debugLog.debug(stringTable[19]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = editionBox.findItem(value);
                                    if (selectedValue == null) selectedValue = editionBox.findItem((Object) value);
                                }
                                editionBox.setSelectedItem(selectedValue);
                                newRow[i] = editionBox.getSelectedId() + "";
                                break;
                case 37:
                                selectedValue = null;
                                if (value.length() > 128) {
                                    value = value.substring(0, 128).trim();
                                    Log.debugLog.debug(stringTable[11]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = sourceBox.findItem(value);
                                    if (selectedValue == null) selectedValue = sourceBox.findItem((Object) value);
                                }
                                sourceBox.setSelectedItem(selectedValue);
                                newRow[i] = sourceBox.getSelectedId() + "";
                                break;
                case 49:
                                selectedValue = null;
                                if (value.length() > 128) {
                                    value = value.substring(0, 128).trim();
                                    Log.debugLog.debug(stringTable[13]);
                                }
                                if (value.length() > 0) {
                                    selectedValue = publisherBox.findItem(value);
                                    if (selectedValue == null) selectedValue = publisherBox.findItem((Object) value);
                                }
                                publisherBox.setSelectedItem(selectedValue);
                                newRow[i] = publisherBox.getSelectedId() + "";
                                break;
                default:
                                newRow[i] = value;
                                break;
            }
            recordChanged = true;
            Log.debugLog.debug(stringTable[3] + fieldName + "" + value);
        }
        if (recordChanged) {
            database.updateRecord(newRow);
        }
    }

    protected boolean applyFieldOverrides(String indexKey, Hashtable values, PythonInterpreter interpreter) {
        CatalogDatabase database = (CatalogDatabase) AppWindow.getDatabase();
        boolean recordChanged = false;
        if (database.updateRows(stringTable[4], indexKey, null) == 0) {
            Log.debugLog.debug(stringTable[10] + indexKey);
            return false;
        }
        String[][] rows = database.getRows();
        for (int i = 0; i < rows.length; i++) {
            Enumeration keys = values.keys();
            Log.debugLog.debug(stringTable[2] + indexKey + "" + rows[i][0]);
            boolean changed = false;
            while (keys.hasMoreElements()) {
                String fieldName = (String) keys.nextElement();
                String newValue = (String) values.get(fieldName);
                int columnIndex = database.indexOfColumn(fieldName);
                if (columnIndex == -1) continue;
                Log.debugLog.debug(stringTable[2] + fieldName + "" + newValue);
                String value = StringUtil.asString(interpreter.get(fieldNames[columnIndex]));
                if (columnIndex == 41) {
                    if (Config.isEnabled(stringTable[5])) value = StringUtil.asString(interpreter.get(stringTable[20])); else if (Config.isEnabled(stringTable[16])) value = StringUtil.asString(interpreter.get(stringTable[23])); else if (Config.isEnabled(stringTable[9])) value = StringUtil.asString(interpreter.get(stringTable[8]));
                }
                if (StringUtil.isEmpty(value)) {
                    Log.debugLog.debug(stringTable[17] + fieldName + stringTable[21]);
                    continue;
                }
                if (newValue.equals("")) {
                    if (columnIndex == 35 || columnIndex == 36 || columnIndex == 37 || columnIndex == 23 || columnIndex == 32 || columnIndex == 31 || columnIndex == 28 || columnIndex == 49 || columnIndex == 17) {
                        if (!StringUtil.isEmpty(rows[i][columnIndex])) {
                            Log.debugLog.debug(stringTable[17] + fieldName + stringTable[7]);
                            continue;
                        }
                    } else {
                        if (!StringUtil.isEmpty(rows[i][columnIndex])) {
                            Log.debugLog.debug(stringTable[17] + fieldName + stringTable[7]);
                            continue;
                        }
                    }
                }
                switch(columnIndex) {
                    case 17:
                                    Object selectedValue = null;
                                    if (value.length() > 128) {
                                        value = value.substring(0, 128).trim();
                                        Log.debugLog.debug(stringTable[12]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = authorBox.findItem(value);
                                        if (selectedValue == null) selectedValue = authorBox.findItem((Object) value);
                                    }
                                    authorBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = authorBox.getSelectedId() + "";
                                    break;
                    case 23:
                                    selectedValue = null;
                                    if (value.length() > 128) {
                                        value = value.substring(0, 128).trim();
                                        Log.debugLog.debug(stringTable[18]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = titleBox.findItem(value);
                                        if (selectedValue == null) selectedValue = titleBox.findItem((Object) value);
                                    }
                                    titleBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = titleBox.getSelectedId() + "";
                                    break;
                    case 28:
                                    selectedValue = null;
                                    if (value.length() > 32) {
                                        value = value.substring(0, 32).trim();
                                        Log.debugLog.debug(stringTable[22]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = formatBox.findItem(value);
                                        if (selectedValue == null) selectedValue = formatBox.findItem((Object) value);
                                    }
                                    formatBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = formatBox.getSelectedId() + "";
                                    break;
                    case 31:
                                    selectedValue = null;
                                    if (value.length() > 32) {
                                        value = value.substring(0, 32).trim();
                                        Log.debugLog.debug(stringTable[14]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = languageBox.findItem(value);
                                        if (selectedValue == null) selectedValue = languageBox.findItem((Object) value);
                                    }
                                    languageBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = languageBox.getSelectedId() + "";
                                    break;
                    case 32:
                                    selectedValue = null;
                                    if (value.length() > 32) {
                                        value = value.substring(0, 32).trim();
                                        Log.debugLog.debug(stringTable[15]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = conditionBox.findItem(value);
                                        if (selectedValue == null) selectedValue = conditionBox.findItem((Object) value);
                                    }
                                    conditionBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = conditionBox.getSelectedId() + "";
                                    break;
                    case 35:
                                    selectedValue = null;
                                    if (value.length() > 32) {
                                        value = value.substring(0, 32).trim();
                                        Log.debugLog.debug(stringTable[6]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = categoryBox.findItem(value);
                                        if (selectedValue == null) selectedValue = categoryBox.findItem((Object) value);
                                    }
                                    categoryBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = categoryBox.getSelectedId() + "";
                                    break;
                    case 36:
                                    selectedValue = null;
                                    if (value.length() > 32) {
                                        value = value.substring(0, 32).trim();
                                        Log.debugLog.debug(stringTable[19]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = editionBox.findItem(value);
                                        if (selectedValue == null) selectedValue = editionBox.findItem((Object) value);
                                    }
                                    editionBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = editionBox.getSelectedId() + "";
                                    break;
                    case 37:
                                    selectedValue = null;
                                    if (value.length() > 128) {
                                        value = value.substring(0, 128).trim();
                                        Log.debugLog.debug(stringTable[11]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = sourceBox.findItem(value);
                                        if (selectedValue == null) selectedValue = sourceBox.findItem((Object) value);
                                    }
                                    sourceBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = sourceBox.getSelectedId() + "";
                                    break;
                    case 49:
                                    selectedValue = null;
                                    if (value.length() > 128) {
                                        value = value.substring(0, 128).trim();
                                        Log.debugLog.debug(stringTable[13]);
                                    }
                                    if (value.length() > 0) {
                                        selectedValue = publisherBox.findItem(value);
                                        if (selectedValue == null) selectedValue = publisherBox.findItem((Object) value);
                                    }
                                    publisherBox.setSelectedItem(selectedValue);
                                    rows[i][columnIndex] = publisherBox.getSelectedId() + "";
                                    break;
                    default:
                                    rows[i][columnIndex] = value;
                                    break;
                }
                changed = true;
                recordChanged = true;
                Log.debugLog.debug(stringTable[3] + fieldName + "" + value);
            }
            if (changed) database.updateRecord(rows[i]);
        }
        return recordChanged;
    }

    /**
     * Shows the record with the given id in the record panel of the main window.
     */
    protected void restoreRecord(AppWindow parent, long id) {
        CatalogDatabase database = (CatalogDatabase) AppWindow.getDatabase();
        if (database.updateRows(stringTable[1], id + "", null) == 0) return;
        ((MainWindow) parent).setBusy(false);
        String[] row = ((CatalogDatabase) AppWindow.getDatabase()).getRows()[0];
        ((MainWindow) parent).getRecordPanel().setValues(row);
        parent.refresh();
    }

    protected HeaderPanel createEntryModel() {
        return new HeaderPanel(stringTable[0]);
    }

    /**
     * Runs the plugins for each key in the import table and inserts the records found.
     */
    public void runBatchImport(FieldRecord record, ImportTable importTable, boolean replaceExisting, boolean downloadImages, RecordEventListener listener) {
        Log.debugLog.debug(stringTable[267] + replaceExisting);
        this.sources = record;
        PythonInterpreter interpreter = null;
        total = 0;
        duplicates = 0;
        downloaded = 0;
        inserted = 0;
        failed = 0;
        pendingCount = 0;
        messages = new Vector();
        queue = new Vector();
        if (isCancelled()) return;
        Object[] messageArgs = { "", "" };
        record.rewind();
        Log.debugLog.debug(Config.getString(stringTable[29]));
        while (nextSource()) {
            messageArgs[0] = record.getSourceName();
            Log.debugLog.debug(Config.format(stringTable[31], messageArgs));
        }
        Log.debugLog.debug("");
        ((CatalogDatabase)AppWindow.getDatabase()).clearAll();
        Log.debugLog.debug(stringTable[270]);
        total = importTable.getModel().getSize();
        lastRequestTime = 0;
        int delay = Config.getInt(stringTable[39], 5000);
        Log.debugLog.debug(stringTable[55] + delay);
        long id = -1;
        rows:
        for (int i = 0; i < total; i++) {
            if (listener != null) {
                progress = new ProgressEvent(this);
                progress.setCurrent(i + 1);
                progress.setTotal(total);
                listener.recordAdded(progress);
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastRequestTime <= delay) {
                try {
                    Log.debugLog.debug(stringTable[24]);
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Log.errorLog.debug(e);
                    return;
                }
            }
            lastRequestTime = System.currentTimeMillis();
            record.rewind();
            String indexKey = ((ListItem) importTable.getModel().getElementAt(i)).toString();
            indexKey = indexKey.trim();
            int blank = indexKey.indexOf(" ");
            if (blank != -1) indexKey = indexKey.substring(0, blank);
            indexKey = FileNameUtil.normalize(indexKey);
            Log.debugLog.debug(stringTable[261] + indexKey);
            boolean downloadFailed = false;
            boolean downloadSuccess = false;
            if (indexKey != null) {
                if (!Config.isEnabled(stringTable[274])) {
                    Log.debugLog.debug(stringTable[260] + indexKey);
                    if (((CatalogDatabase) AppWindow.getDatabase()).hasRecord(indexKey)) {
                        duplicates += 1;
                        if (downloadImages) ((CatalogDatabase)AppWindow.getDatabase()).incrementCounter(indexKey);
                        ListItem item = (ListItem) importTable.getModel().getElementAt(i);
                        item.setStatus(4);
                        item.setText(indexKey + stringTable[277] + ((CatalogDatabase)AppWindow.getDatabase()).getFirstValue(indexKey));
                        MessageDialog.show(null, null, true, Config.getString(stringTable[272]), Config.getString(stringTable[263]));
                        messageArgs[0] = indexKey;
                        Log.debugLog.debug(Config.format(stringTable[259], messageArgs));
                        if (isCancelled()) return;
                        lastRequestTime -= delay;
                        continue;
                    }
                }
                while (nextSource()) {
                    if (isCancelled()) return;
                    Log.debugLog.debug(stringTable[54] + indexKey + stringTable[25] + record.getSourceName());
                    Log.debugLog.debug("");
                    try {
                        messageArgs[0] = indexKey;
                        messageArgs[1] = record.getSourceName();
                        String path = record.formatUrl(indexKey);
                        if (path.equals("")) {
                            Log.debugLog.debug(Config.format(stringTable[44], messageArgs));
                            continue;
                        }
                        messageArgs[1] = path;
                        Log.debugLog.debug(Config.format(stringTable[37], messageArgs));
                        Downloader.resetReferer();
                        Downloader.blockForLoad();
                        int index;
                        if ((index = path.indexOf(stringTable[30])) != -1) {
                            URL url = new URL(path.substring(0, index));
                            content = Downloader.loadWithData(url, "", path.substring(index + 6));
                        } else {
                            URL url = new URL(path);
                            content = Downloader.load(url);
                        }
                        if (Preferences.isPrompting() && Config.getValue(stringTable[276], (String) null) == null) {
                            downloadFailed = true;
                            break;
                        }
                        if (isCancelled()) return;
                        if (content == null) {
                            Log.debugLog.debug(Config.getString(stringTable[52]));
                            continue;
                        }
                        StringUtil.fromBytes(content);
                    } catch (Exception e) {
                        Log.debugLog.debug(stringTable[47], e);
                        if (isCancelled()) return;
                        continue;
                    }
                    Log.debugLog.debug(stringTable[27] + indexKey);
                    try {
                        interpreter = createInterpreter(interpreter, record.getSourceName());
                        Log.debugLog.debug(stringTable[34] + record.getScriptFile());
                        interpreter.execfile(record.getScriptFile());
                    } catch (Exception e) {
                        Log.debugLog.debug(stringTable[56], e);
                    }
                    if (isCancelled()) return;
                    Log.debugLog.debug(stringTable[50] + indexKey);
                    logInterpreterState(interpreter);
                    String recordId = StringUtil.asString(interpreter.get(stringTable[139]));
                    if (recordId.equals("")) {
                        Log.debugLog.debug(stringTable[278] + indexKey);
                        continue;
                    }
                    Object selectedValue = null;
                    String title = StringUtil.asString(interpreter.get(stringTable[83]));
                    if (title.length() > 128) {
                        title = title.substring(0, 128).trim();
                        Log.debugLog.debug(stringTable[18]);
                    }
                    if (title.length() > 0) {
                        selectedValue = titleBox.findItem(title);
                        if (selectedValue == null) selectedValue = titleBox.findItem((Object) title);
                    }
                    titleBox.setSelectedItem(selectedValue);
                    String author = StringUtil.asString(interpreter.get(stringTable[82]));
                    selectedValue = null;
                    if (author.length() > 128) {
                        author = author.substring(0, 128).trim();
                        Log.debugLog.debug(stringTable[12]);
                    }
                    if (author.length() > 0) {
                        selectedValue = authorBox.findItem(author);
                        if (selectedValue == null) selectedValue = authorBox.findItem((Object) author);
                    }
                    authorBox.setSelectedItem(selectedValue);
                    String category = StringUtil.asString(interpreter.get(stringTable[84]));
                    selectedValue = null;
                    if (category.length() > 32) {
                        category = category.substring(0, 32).trim();
                        Log.debugLog.debug(stringTable[6]);
                    }
                    if (category.length() > 0) {
                        selectedValue = categoryBox.findItem(category);
                        if (selectedValue == null) selectedValue = categoryBox.findItem((Object) category);
                    }
                    categoryBox.setSelectedItem(selectedValue);
                    String edition = StringUtil.asString(interpreter.get(stringTable[131]));
                    selectedValue = null;
                    if (edition.length() > 32) {
                        edition = edition.substring(0, 32).trim();
                        Log.debugLog.debug(stringTable[19]);
                    }
                    if (edition.length() > 0) {
                        selectedValue = editionBox.findItem(edition);
                        if (selectedValue == null) selectedValue = editionBox.findItem((Object) edition);
                    }
                    editionBox.setSelectedItem(selectedValue);
                    String source = StringUtil.asString(interpreter.get(stringTable[176]));
                    selectedValue = null;
                    if (source.length() > 128) {
                        source = source.substring(0, 128).trim();
                        Log.debugLog.debug(stringTable[11]);
                    }
                    if (source.length() > 0) {
                        selectedValue = sourceBox.findItem(source);
                        if (selectedValue == null) selectedValue = sourceBox.findItem((Object) source);
                    }
                    sourceBox.setSelectedItem(selectedValue);
                    String publisher = StringUtil.asString(interpreter.get(stringTable[189]));
                    selectedValue = null;
                    if (publisher.length() > 128) {
                        publisher = publisher.substring(0, 128).trim();
                        Log.debugLog.debug(stringTable[13]);
                    }
                    if (publisher.length() > 0) {
                        selectedValue = publisherBox.findItem(publisher);
                        if (selectedValue == null) selectedValue = publisherBox.findItem((Object) publisher);
                    }
                    publisherBox.setSelectedItem(selectedValue);
                    String language = StringUtil.asString(interpreter.get(stringTable[117]));
                    selectedValue = null;
                    if (language.length() > 32) {
                        language = language.substring(0, 32).trim();
                        Log.debugLog.debug(stringTable[14]);
                    }
                    if (language.length() > 0) {
                        selectedValue = languageBox.findItem(language);
                        if (selectedValue == null) selectedValue = languageBox.findItem((Object) language);
                    }
                    languageBox.setSelectedItem(selectedValue);
                    String condition = StringUtil.asString(interpreter.get(stringTable[208]));
                    selectedValue = null;
                    if (condition.length() > 32) {
                        condition = condition.substring(0, 32).trim();
                        Log.debugLog.debug(stringTable[15]);
                    }
                    if (condition.length() > 0) {
                        selectedValue = conditionBox.findItem(condition);
                        if (selectedValue == null) selectedValue = conditionBox.findItem((Object) condition);
                    }
                    conditionBox.setSelectedItem(selectedValue);
                    String format = StringUtil.asString(interpreter.get(stringTable[67]));
                    selectedValue = null;
                    if (format.length() > 32) {
                        format = format.substring(0, 32).trim();
                        Log.debugLog.debug(stringTable[257]);
                    }
                    if (format.length() > 0) {
                        selectedValue = formatBox.findItem(format);
                        if (selectedValue == null) selectedValue = formatBox.findItem((Object) format);
                    }
                    formatBox.setSelectedItem(selectedValue);
                    String acquireDate;
                    if (StringUtil.asString(interpreter.get(stringTable[170])).equalsIgnoreCase("")) acquireDate = ""; else acquireDate = "";
                    String condDate;
                    if (StringUtil.asString(interpreter.get(stringTable[115])).equalsIgnoreCase("")) condDate = ""; else condDate = "";
                    String readDate;
                    if (StringUtil.asString(interpreter.get(stringTable[135])).equalsIgnoreCase("")) readDate = ""; else readDate = "";
                    String signature = StringUtil.asString(interpreter.get(stringTable[99]));
                    if (signature == null || signature.equals("")) signature = ""; else if (!CodeChecker.isValid(signature)) signature = "";
                    try {
                        Log.debugLog.debug(stringTable[266] + indexKey);
                        String[] values = new String[93];
                        values[0] = recordId;
                        values[1] = StringUtil.asString(interpreter.get(stringTable[64]));
                        values[2] = StringUtil.asString(interpreter.get(stringTable[74]));
                        values[3] = StringUtil.asString(interpreter.get(stringTable[166]));
                        values[4] = StringUtil.asString(interpreter.get(stringTable[106]));
                        values[5] = StringUtil.asString(interpreter.get(stringTable[164]));
                        values[6] = StringUtil.asString(interpreter.get(stringTable[210]));
                        values[7] = StringUtil.asString(interpreter.get(stringTable[128]));
                        values[8] = StringUtil.asString(interpreter.get(stringTable[179]));
                        values[9] = StringUtil.asString(interpreter.get(stringTable[144]));
                        values[10] = StringUtil.asString(interpreter.get(stringTable[188]));
                        values[11] = StringUtil.asString(interpreter.get(stringTable[201]));
                        values[12] = StringUtil.asString(interpreter.get(stringTable[136]));
                        values[13] = StringUtil.asString(interpreter.get(stringTable[229]));
                        values[14] = StringUtil.asString(interpreter.get(stringTable[232]));
                        values[15] = StringUtil.asString(interpreter.get(stringTable[143]));
                        values[16] = StringUtil.asString(interpreter.get(stringTable[129]));
                        values[17] = authorBox.getSelectedId() + "";
                        values[18] = indexKey;
                        values[19] = StringUtil.asString(interpreter.get(stringTable[116]));
                        values[20] = StringUtil.asString(interpreter.get(stringTable[216]));
                        values[21] = StringUtil.asString(interpreter.get(stringTable[62]));
                        values[22] = StringUtil.asString(interpreter.get(stringTable[87]));
                        values[23] = titleBox.getSelectedId() + "";
                        values[24] = StringUtil.asString(interpreter.get(stringTable[174]));
                        values[25] = StringUtil.asString(interpreter.get(stringTable[133]));
                        values[26] = StringUtil.asString(interpreter.get(stringTable[76]));
                        values[27] = StringUtil.asString(interpreter.get(stringTable[151]));
                        values[29] = condDate;
                        values[30] = readDate;
                        values[28] = formatBox.getSelectedId() + "";
                        values[31] = languageBox.getSelectedId() + "";
                        values[32] = conditionBox.getSelectedId() + "";
                        values[33] = StringUtil.asString(interpreter.get(stringTable[93]));
                        values[34] = signature;
                        values[35] = categoryBox.getSelectedId() + "";
                        values[36] = editionBox.getSelectedId() + "";
                        values[37] = sourceBox.getSelectedId() + "";
                        values[38] = acquireDate;
                        values[39] = StringUtil.asString(interpreter.get(stringTable[138]));
                        values[40] = StringUtil.asString(interpreter.get(stringTable[96]));
                        if (Config.isEnabled(stringTable[256])) values[41] = StringUtil.asString(interpreter.get(stringTable[217])); else if (Config.isEnabled(stringTable[5])) values[41] = StringUtil.asString(interpreter.get(stringTable[20])); else if (Config.isEnabled(stringTable[16])) values[41] = StringUtil.asString(interpreter.get(stringTable[23])); else if (Config.isEnabled(stringTable[9])) values[41] = StringUtil.asString(interpreter.get(stringTable[8]));
                        values[42] = StringUtil.asString(interpreter.get(stringTable[146]));
                        values[43] = StringUtil.asString(interpreter.get(stringTable[178]));
                        values[45] = StringUtil.asString(interpreter.get(stringTable[152]));
                        values[47] = StringUtil.asString(interpreter.get(stringTable[192]));
                        values[48] = StringUtil.asString(interpreter.get(stringTable[241]));
                        values[49] = publisherBox.getSelectedId() + "";
                        values[50] = StringUtil.asString(interpreter.get(stringTable[221]));
                        values[51] = StringUtil.asString(interpreter.get(stringTable[149]));
                        values[52] = StringUtil.asString(interpreter.get(stringTable[85]));
                        values[53] = StringUtil.asString(interpreter.get(stringTable[236]));
                        values[54] = StringUtil.asString(interpreter.get(stringTable[200]));
                        values[55] = StringUtil.asString(interpreter.get(stringTable[86]));
                        values[56] = StringUtil.asString(interpreter.get(stringTable[162]));
                        values[57] = StringUtil.asString(interpreter.get(stringTable[182]));
                        values[58] = StringUtil.asString(interpreter.get(stringTable[193]));
                        values[59] = StringUtil.asString(interpreter.get(stringTable[167]));
                        values[60] = StringUtil.asString(interpreter.get(stringTable[124]));
                        values[61] = StringUtil.asString(interpreter.get(stringTable[63]));
                        values[62] = StringUtil.asString(interpreter.get(stringTable[91]));
                        values[63] = StringUtil.asString(interpreter.get(stringTable[142]));
                        values[64] = StringUtil.asString(interpreter.get(stringTable[173]));
                        values[65] = StringUtil.asString(interpreter.get(stringTable[225]));
                        values[66] = StringUtil.asString(interpreter.get(stringTable[215]));
                        values[67] = StringUtil.asString(interpreter.get(stringTable[101]));
                        values[68] = StringUtil.asString(interpreter.get(stringTable[198]));
                        values[69] = StringUtil.asString(interpreter.get(stringTable[122]));
                        values[70] = StringUtil.asString(interpreter.get(stringTable[80]));
                        values[71] = StringUtil.asString(interpreter.get(stringTable[239]));
                        values[72] = StringUtil.asString(interpreter.get(stringTable[141]));
                        values[73] = StringUtil.asString(interpreter.get(stringTable[94]));
                        values[74] = StringUtil.asString(interpreter.get(stringTable[234]));
                        values[75] = StringUtil.asString(interpreter.get(stringTable[72]));
                        values[76] = StringUtil.asString(interpreter.get(stringTable[105]));
                        values[77] = StringUtil.asString(interpreter.get(stringTable[90]));
                        values[78] = StringUtil.asString(interpreter.get(stringTable[119]));
                        values[79] = StringUtil.asString(interpreter.get(stringTable[153]));
                        values[80] = StringUtil.asString(interpreter.get(stringTable[126]));
                        values[81] = StringUtil.asString(interpreter.get(stringTable[197]));
                        values[82] = StringUtil.asString(interpreter.get(stringTable[113]));
                        id = ((CatalogDatabase) AppWindow.getDatabase()).insertRecord(values);
                        messageArgs[0] = indexKey;
                        if (id == -1) {
                            duplicates += 1;
                            ListItem item = (ListItem) importTable.getModel().getElementAt(i);
                            item.setStatus(4);
                            item.setText(indexKey + stringTable[277] + ((CatalogDatabase)AppWindow.getDatabase()).getFirstValue(indexKey));
                            Log.debugLog.debug(Config.format(stringTable[259], messageArgs));
                            lastRequestTime -= delay;
                            continue rows;
                        }
                        downloadSuccess = true;
                        inserted += 1;
                        ListItem item = (ListItem) importTable.getModel().getElementAt(i);
                        item.setStatus(3);
                        item.setText(indexKey + stringTable[277] + ((CatalogDatabase)AppWindow.getDatabase()).getFirstValue(indexKey));
                        String imageName = "" + id;
                        ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + imageName + stringTable[53]);
                        ExportWriter.deleteFile(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + imageName + stringTable[49]);
                        if (Config.isEnabled(stringTable[255])) {
                            PyObject obj = interpreter.get(stringTable[33]);
                            String suffix = null;
                            if (obj != null) suffix = obj.toString();
                            if (!StringUtil.isEmpty(suffix)) {
                                String referer = interpreter.get(stringTable[51]).toString();
                                Log.debugLog.debug(stringTable[45] + suffix);
                                Log.debugLog.debug(stringTable[41] + referer);
                                messageArgs[0] = suffix;
                                try {
                                    String remoteUrl = record.formatField(6, null) + suffix;
                                    Log.debugLog.debug(stringTable[32] + remoteUrl);
                                    if (!StringUtil.isEmpty(referer)) Downloader.setReferer(referer);
                                    Downloader.saveToFile(new URL(remoteUrl), AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + imageName);
                                    File downloadedFile = new File(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + imageName);
                                    if (downloadedFile.exists()) {
                                        FileInputStream is = new FileInputStream(downloadedFile);
                                        byte[] header = new byte[3];
                                        is.read(header);
                                        is.close();
                                        if (new String(header).equalsIgnoreCase(stringTable[35])) {
                                            imageName = imageName + stringTable[53];
                                        } else {
                                            imageName = imageName + stringTable[49];
                                        }
                                        downloadedFile.renameTo(new File(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + imageName));
                                    }
                                    Log.debugLog.debug(Config.format(stringTable[26], messageArgs));
                                    downloaded += 1;
                                    importTable.setRowStatus(i, 2);
                                } catch (Exception e) {
                                    Log.errorLog.debug(e, e);
                                    Log.debugLog.debug(Config.format(stringTable[43], messageArgs));
                                }
                            } else {
                                Log.debugLog.debug(Config.format(stringTable[43], messageArgs));
                            }
                        }
                        messageArgs[0] = indexKey;
                        Log.debugLog.debug(Config.format(stringTable[262], messageArgs));
                        if (isCancelled()) return;
                        if (replaceExisting) {
                            Hashtable overrides = new Hashtable();
                            String[] columnNames = ((CatalogDatabase)AppWindow.getDatabase()).listNames();
                            for (int j = 0; j < columnNames.length; j++) {
                                String columnName = columnNames[j];
                                if (columnName.equals(stringTable[271])) continue;
                                if (columnName.equals(stringTable[275])) continue;
                                overrides.put(columnName, "");
                            }
                            overrides.put(stringTable[265], "");
                            applyOverrides(record, indexKey, overrides);
                            if (overridesApplied) {
                                downloaded += 1;
                                item.setStatus(2);
                            }
                        }
                    } catch (Exception e) {
                        Log.errorLog.debug(e, e);
                        Log.debugLog.debug(Config.format(stringTable[279], messageArgs));
                    }
                    if (listener != null) {
                        progress = new ProgressEvent(this);
                        progress.setCurrent(i + 1);
                        progress.setTotal(total);
                        listener.recordAdded(progress);
                    }
                    break;
                }
                if (downloadSuccess) ((CatalogDatabase)AppWindow.getDatabase()).deleteRecords(id + ""); else if (downloadFailed) {
                    importTable.setRowStatus(i, 7);
                } else {
                    failed += 1;
                    importTable.setRowStatus(i, 0);
                    messages.addElement(indexKey + stringTable[269] + (i + 1) + "");
                    if (Config.isEnabled(stringTable[268])) {
                        Log.debugLog.debug(stringTable[264]);
                        // placeholder record; all other fields stay null
                        String[] placeholder = new String[93];
                        placeholder[0] = stringTable[273];
                        placeholder[17] = stringTable[258];
                        placeholder[18] = indexKey;
                        placeholder[23] = stringTable[258];
                        placeholder[29] = "";
                        placeholder[30] = "";
                        placeholder[28] = stringTable[258];
                        placeholder[31] = stringTable[258];
                        placeholder[32] = stringTable[258];
                        placeholder[34] = "";
                        placeholder[35] = stringTable[258];
                        placeholder[36] = stringTable[258];
                        placeholder[37] = stringTable[258];
                        placeholder[38] = "";
                        placeholder[39] = "";
                        placeholder[40] = "";
                        placeholder[47] = "";
                        placeholder[48] = "";
                        placeholder[49] = stringTable[258];
                        id = ((CatalogDatabase) AppWindow.getDatabase()).insertRecord(placeholder);
                        ((CatalogDatabase)AppWindow.getDatabase()).deleteRecords(id + "");
                    }
                }
                if (listener != null) {
                    progress = new ProgressEvent(this);
                    progress.setCurrent(i + 1);
                    progress.setTotal(total);
                    listener.recordAdded(progress);
                }
            }
        }
        finish();
        Log.debugLog.debug(Config.getString(stringTable[36]));
    }

    /**
     * Runs the plugins for each stored record that has no image file yet and downloads its image.
     */
    public void runImportFromDatabase(FieldRecord record, RecordEventListener listener) {
        this.sources = record;
        PythonInterpreter interpreter = null;
        total = 0;
        duplicates = 0;
        downloaded = 0;
        inserted = 0;
        failed = 0;
        pendingCount = 0;
        messages = new Vector();
        queue = new Vector();
        if (isCancelled()) return;
        Object[] messageArgs = { "", "" };
        record.rewind();
        Log.debugLog.debug(Config.getString(stringTable[29]));
        while (nextSource()) {
            messageArgs[0] = record.getSourceName();
            Log.debugLog.debug(Config.format(stringTable[31], messageArgs));
        }
        Log.debugLog.debug("");
        String[][] rows;
        try {
            ResultSet rs = AppWindow.getDatabase().query(stringTable[57]);
            if (isCancelled()) return;
            total = AppWindow.getDatabase().rowCount(rs);
            if (total <= 0) return;
            rs.next();
            rows = AppWindow.getDatabase().readRows(rs);
        } catch (Exception e) {
            Log.errorLog.debug(e, e);
            return;
        }
        lastRequestTime = 0;
        int delay = Config.getInt(stringTable[39], 5000);
        Log.debugLog.debug(stringTable[55] + delay);
        for (int i = 0; i < total; i++) {
            if (listener != null) {
                progress = new ProgressEvent(this);
                progress.setCurrent(i + 1);
                progress.setTotal(total);
                listener.recordAdded(progress);
            }
            String indexKey = rows[i][18];
            indexKey = indexKey.trim();
            String imagePath = AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + rows[i][46] + stringTable[53];
            Log.debugLog.debug(stringTable[42] + imagePath);
            if (new File(imagePath).exists()) {
                Log.debugLog.debug(stringTable[38] + imagePath);
                messageArgs[0] = indexKey;
                Log.debugLog.debug(Config.format(stringTable[40], messageArgs));
                continue;
            }
            imagePath = AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + rows[i][46] + stringTable[49];
            Log.debugLog.debug(stringTable[42] + imagePath);
            if (new File(imagePath).exists()) {
                Log.debugLog.debug(stringTable[38] + imagePath);
                messageArgs[0] = indexKey;
                Log.debugLog.debug(Config.format(stringTable[40], messageArgs));
                continue;
            }
            if (rows[i][18].trim().equals("")) {
                messageArgs[0] = i + "";
                Log.debugLog.debug(Config.format(stringTable[48], messageArgs));
                continue;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastRequestTime <= delay) {
                try {
                    Log.debugLog.debug(stringTable[24]);
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Log.errorLog.debug(e);
                    return;
                }
            }
            lastRequestTime = System.currentTimeMillis();
            record.rewind();
            while (nextSource()) {
                if (isCancelled()) return;
                Log.debugLog.debug(stringTable[54] + indexKey + stringTable[25] + record.getSourceName());
                Log.debugLog.debug("");
                try {
                    messageArgs[0] = indexKey;
                    messageArgs[1] = record.getSourceName();
                    String path = record.formatUrl(indexKey);
                    if (path.equals("")) {
                        Log.debugLog.debug(Config.format(stringTable[44], messageArgs));
                        continue;
                    }
                    messageArgs[1] = path;
                    Log.debugLog.debug(Config.format(stringTable[37], messageArgs));
                    Downloader.resetReferer();
                    Downloader.blockForLoad();
                    int index;
                    if ((index = path.indexOf(stringTable[30])) != -1) {
                        URL url = new URL(path.substring(0, index));
                        content = Downloader.loadWithData(url, "", path.substring(index + 6));
                    } else {
                        URL url = new URL(path);
                        content = Downloader.load(url);
                    }
                    if (isCancelled()) return;
                    if (content == null) {
                        Log.debugLog.debug(Config.getString(stringTable[52]));
                        continue;
                    }
                    StringUtil.fromBytes(content);
                } catch (Exception e) {
                    Log.errorLog.debug(e, e);
                    Log.debugLog.debug(stringTable[47] + StringUtil.getStackTrace(e));
                    if (isCancelled()) return;
                    continue;
                }
                Log.debugLog.debug(stringTable[27] + indexKey);
                try {
                    interpreter = createInterpreter(interpreter, record.getSourceName());
                    Log.debugLog.debug(stringTable[34] + record.getScriptFile());
                    interpreter.execfile(record.getScriptFile());
                } catch (Exception e) {
                    Log.debugLog.debug(stringTable[56], e);
                }
                if (isCancelled()) return;
                Log.debugLog.debug(stringTable[50] + indexKey);
                logInterpreterState(interpreter);
                String downloadUrl = StringUtil.asString(interpreter.get(stringTable[33]));
                if (downloadUrl == null || downloadUrl.equals("")) {
                    Log.debugLog.debug(Config.format(stringTable[43], messageArgs));
                    continue;
                }
                String referer = interpreter.get(stringTable[51]).toString();
                Log.debugLog.debug(stringTable[45] + downloadUrl);
                Log.debugLog.debug(stringTable[41] + referer);
                messageArgs[0] = downloadUrl;
                try {
                    String remoteUrl = record.formatField(6, null) + downloadUrl;
                    Log.debugLog.debug(stringTable[32] + remoteUrl);
                    String destFileName = rows[i][46];
                    if (!StringUtil.isEmpty(referer)) Downloader.setReferer(referer);
                    Downloader.saveToFile(new URL(remoteUrl), AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + destFileName);
                    File downloadedFile = new File(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + destFileName);
                    if (downloadedFile.exists()) {
                        FileInputStream is = new FileInputStream(downloadedFile);
                        byte[] header = new byte[3];
                        is.read(header);
                        is.close();
                        if (new String(header).equalsIgnoreCase(stringTable[35])) {
                            destFileName = destFileName + stringTable[53];
                        } else {
                            destFileName = destFileName + stringTable[49];
                        }
                        downloadedFile.renameTo(new File(AppWindow.getDatabase().getDirectory() + "" + Config.getString(stringTable[46]) + Config.getString(stringTable[28]) + destFileName));
                    }
                    Log.debugLog.debug(Config.format(stringTable[26], messageArgs));
                    downloaded += 1;
                } catch (Exception e) {
                    Log.errorLog.debug(e, e);
                    Log.debugLog.debug(Config.format(stringTable[43], messageArgs));
                    continue;
                }
                if (isCancelled()) return;
                if (listener != null) {
                    progress = new ProgressEvent(this);
                    progress.setCurrent(i + 1);
                    progress.setTotal(total);
                    listener.recordAdded(progress);
                }
                break;
            }
            if (listener != null) {
                progress = new ProgressEvent(this);
                progress.setCurrent(i + 1);
                progress.setTotal(total);
                listener.recordAdded(progress);
            }
        }
        finish();
        Log.debugLog.debug(Config.getString(stringTable[36]));
    }

    protected PythonInterpreter createInterpreter(PythonInterpreter interpreter, String name) {
        if (interpreter == null) interpreter = new PythonInterpreter();
        interpreter.set(stringTable[139], "");
        interpreter.set(stringTable[64], "");
        interpreter.set(stringTable[74], "");
        interpreter.set(stringTable[166], "");
        interpreter.set(stringTable[106], "");
        interpreter.set(stringTable[164], "");
        interpreter.set(stringTable[210], "");
        interpreter.set(stringTable[128], "");
        interpreter.set(stringTable[179], "");
        interpreter.set(stringTable[144], "");
        interpreter.set(stringTable[188], "");
        interpreter.set(stringTable[201], "");
        interpreter.set(stringTable[136], "");
        interpreter.set(stringTable[229], "");
        interpreter.set(stringTable[232], "");
        interpreter.set(stringTable[143], "");
        interpreter.set(stringTable[129], "");
        interpreter.set(stringTable[82], "");
        interpreter.set(stringTable[102], "");
        interpreter.set(stringTable[116], "");
        interpreter.set(stringTable[216], "");
        interpreter.set(stringTable[62], "");
        interpreter.set(stringTable[87], "");
        interpreter.set(stringTable[83], "");
        interpreter.set(stringTable[174], "");
        interpreter.set(stringTable[133], "");
        interpreter.set(stringTable[76], "");
        interpreter.set(stringTable[151], "");
        interpreter.set(stringTable[67], "");
        interpreter.set(stringTable[115], "");
        interpreter.set(stringTable[135], "");
        interpreter.set(stringTable[117], "");
        interpreter.set(stringTable[208], "");
        interpreter.set(stringTable[93], "");
        interpreter.set(stringTable[99], "");
        interpreter.set(stringTable[84], "");
        interpreter.set(stringTable[131], "");
        interpreter.set(stringTable[176], "");
        interpreter.set(stringTable[170], "");
        interpreter.set(stringTable[138], "");
        interpreter.set(stringTable[96], "");
        interpreter.set(stringTable[217], "");
        interpreter.set(stringTable[20], "");
        interpreter.set(stringTable[220], "");
        interpreter.set(stringTable[70], "");
        interpreter.set(stringTable[156], "");
        interpreter.set(stringTable[23], "");
        interpreter.set(stringTable[111], "");
        interpreter.set(stringTable[8], "");
        interpreter.set(stringTable[146], "");
        interpreter.set(stringTable[196], "");
        interpreter.set(stringTable[154], "");
        interpreter.set(stringTable[214], "");
        interpreter.set(stringTable[178], "");
        interpreter.set(stringTable[69], "");
        interpreter.set(stringTable[192], "");
        interpreter.set(stringTable[241], "");
        interpreter.set(stringTable[189], "");
        interpreter.set(stringTable[221], "");
        interpreter.set(stringTable[149], "");
        interpreter.set(stringTable[85], "");
        interpreter.set(stringTable[236], "");
        interpreter.set(stringTable[200], "");
        interpreter.set(stringTable[86], "");
        interpreter.set(stringTable[162], "");
        interpreter.set(stringTable[182], "");
        interpreter.set(stringTable[193], "");
        interpreter.set(stringTable[167], "");
        interpreter.set(stringTable[124], "");
        interpreter.set(stringTable[63], "");
        interpreter.set(stringTable[91], "");
        interpreter.set(stringTable[142], "");
        interpreter.set(stringTable[173], "");
        interpreter.set(stringTable[225], "");
        interpreter.set(stringTable[215], "");
        interpreter.set(stringTable[101], "");
        interpreter.set(stringTable[198], "");
        interpreter.set(stringTable[122], "");
        interpreter.set(stringTable[80], "");
        interpreter.set(stringTable[239], "");
        interpreter.set(stringTable[141], "");
        interpreter.set(stringTable[94], "");
        interpreter.set(stringTable[234], "");
        interpreter.set(stringTable[72], "");
        interpreter.set(stringTable[105], "");
        interpreter.set(stringTable[90], "");
        interpreter.set(stringTable[119], "");
        interpreter.set(stringTable[153], "");
        interpreter.set(stringTable[126], "");
        interpreter.set(stringTable[197], "");
        interpreter.set(stringTable[113], "");
        interpreter.set(stringTable[33], "");
        interpreter.set(stringTable[51], "");
        interpreter.set(stringTable[249], content);
        interpreter.set(stringTable[152], name);
        String value = Config.getString(stringTable[251]);
        if (value != null) interpreter.set(stringTable[83], value);
        value = Config.getString(stringTable[243]);
        if (value != null) interpreter.set(stringTable[82], value);
        value = Config.getString(stringTable[254]);
        if (value != null) interpreter.set(stringTable[133], value);
        value = Config.getString(stringTable[253]);
        if (value != null) interpreter.set(stringTable[176], value);
        value = Config.getString(stringTable[247]);
        if (value != null) interpreter.set(stringTable[131], value);
        value = Config.getString(stringTable[246]);
        if (value != null) interpreter.set(stringTable[84], value);
        value = Config.getString(stringTable[248]);
        if (value != null) interpreter.set(stringTable[189], value);
        value = Config.getString(stringTable[244]);
        if (value != null) interpreter.set(stringTable[178], value);
        interpreter.set(stringTable[250], Config.getString(stringTable[245]));
        SimpleDateFormat formatter = new SimpleDateFormat(Config.getString(stringTable[252]));
        Date today = new Date();
        String todayString = formatter.format(today);
        interpreter.set(stringTable[69], todayString);
        interpreter.set(stringTable[146], todayString);
        interpreter.set(stringTable[138], "");
        interpreter.set(stringTable[96], "");
        return interpreter;
    }

    protected void logInterpreterState(PythonInterpreter interpreter) {
        if (interpreter == null) return;
        try {
            Log.debugLog.debug(stringTable[110] + interpreter.get(stringTable[139]));
            Log.debugLog.debug(stringTable[161] + interpreter.get(stringTable[64]));
            Log.debugLog.debug(stringTable[175] + interpreter.get(stringTable[74]));
            Log.debugLog.debug(stringTable[186] + interpreter.get(stringTable[166]));
            Log.debugLog.debug(stringTable[177] + interpreter.get(stringTable[106]));
            Log.debugLog.debug(stringTable[68] + interpreter.get(stringTable[164]));
            Log.debugLog.debug(stringTable[157] + interpreter.get(stringTable[210]));
            Log.debugLog.debug(stringTable[231] + interpreter.get(stringTable[128]));
            Log.debugLog.debug(stringTable[103] + interpreter.get(stringTable[179]));
            Log.debugLog.debug(stringTable[100] + interpreter.get(stringTable[144]));
            Log.debugLog.debug(stringTable[158] + interpreter.get(stringTable[188]));
            Log.debugLog.debug(stringTable[207] + interpreter.get(stringTable[201]));
            Log.debugLog.debug(stringTable[73] + interpreter.get(stringTable[136]));
            Log.debugLog.debug(stringTable[134] + interpreter.get(stringTable[229]));
            Log.debugLog.debug(stringTable[75] + interpreter.get(stringTable[232]));
            Log.debugLog.debug(stringTable[163] + interpreter.get(stringTable[143]));
            Log.debugLog.debug(stringTable[121] + interpreter.get(stringTable[129]));
            Log.debugLog.debug(stringTable[181] + interpreter.get(stringTable[82]));
            Log.debugLog.debug(stringTable[238] + interpreter.get(stringTable[102]));
            Log.debugLog.debug(stringTable[226] + interpreter.get(stringTable[116]));
            Log.debugLog.debug(stringTable[237] + interpreter.get(stringTable[216]));
            Log.debugLog.debug(stringTable[212] + interpreter.get(stringTable[62]));
            Log.debugLog.debug(stringTable[147] + interpreter.get(stringTable[87]));
            Log.debugLog.debug(stringTable[203] + interpreter.get(stringTable[83]));
            Log.debugLog.debug(stringTable[132] + interpreter.get(stringTable[174]));
            Log.debugLog.debug(stringTable[118] + interpreter.get(stringTable[133]));
            Log.debugLog.debug(stringTable[219] + interpreter.get(stringTable[76]));
            Log.debugLog.debug(stringTable[61] + interpreter.get(stringTable[151]));
            Log.debugLog.debug(stringTable[205] + interpreter.get(stringTable[67]));
            Log.debugLog.debug(stringTable[206] + interpreter.get(stringTable[115]));
            Log.debugLog.debug(stringTable[95] + interpreter.get(stringTable[135]));
            Log.debugLog.debug(stringTable[66] + interpreter.get(stringTable[117]));
            Log.debugLog.debug(stringTable[223] + interpreter.get(stringTable[208]));
            Log.debugLog.debug(stringTable[60] + interpreter.get(stringTable[93]));
            Log.debugLog.debug(stringTable[190] + interpreter.get(stringTable[99]));
            Log.debugLog.debug(stringTable[187] + interpreter.get(stringTable[84]));
            Log.debugLog.debug(stringTable[224] + interpreter.get(stringTable[131]));
            Log.debugLog.debug(stringTable[104] + interpreter.get(stringTable[176]));
            Log.debugLog.debug(stringTable[180] + interpreter.get(stringTable[170]));
            Log.debugLog.debug(stringTable[213] + interpreter.get(stringTable[138]));
            Log.debugLog.debug(stringTable[202] + interpreter.get(stringTable[96]));
            Log.debugLog.debug(stringTable[65] + interpreter.get(stringTable[217]));
            Log.debugLog.debug(stringTable[120] + interpreter.get(stringTable[20]));
            Log.debugLog.debug(stringTable[195] + interpreter.get(stringTable[220]));
            Log.debugLog.debug(stringTable[137] + interpreter.get(stringTable[70]));
            Log.debugLog.debug(stringTable[168] + interpreter.get(stringTable[156]));
            Log.debugLog.debug(stringTable[145] + interpreter.get(stringTable[23]));
            Log.debugLog.debug(stringTable[78] + interpreter.get(stringTable[111]));
            Log.debugLog.debug(stringTable[199] + interpreter.get(stringTable[8]));
            Log.debugLog.debug(stringTable[123] + interpreter.get(stringTable[146]));
            Log.debugLog.debug(stringTable[184] + interpreter.get(stringTable[196]));
            Log.debugLog.debug(stringTable[169] + interpreter.get(stringTable[154]));
            Log.debugLog.debug(stringTable[235] + interpreter.get(stringTable[214]));
            Log.debugLog.debug(stringTable[222] + interpreter.get(stringTable[178]));
            Log.debugLog.debug(stringTable[228] + interpreter.get(stringTable[69]));
            Log.debugLog.debug(stringTable[211] + interpreter.get(stringTable[152]));
            Log.debugLog.debug(stringTable[130] + interpreter.get(stringTable[192]));
            Log.debugLog.debug(stringTable[150] + interpreter.get(stringTable[241]));
            Log.debugLog.debug(stringTable[190] + interpreter.get(stringTable[99]));
            Log.debugLog.debug(stringTable[81] + interpreter.get(stringTable[189]));
            Log.debugLog.debug(stringTable[97] + interpreter.get(stringTable[221]));
            Log.debugLog.debug(stringTable[98] + interpreter.get(stringTable[149]));
            Log.debugLog.debug(stringTable[114] + interpreter.get(stringTable[85]));
            Log.debugLog.debug(stringTable[109] + interpreter.get(stringTable[236]));
            Log.debugLog.debug(stringTable[165] + interpreter.get(stringTable[200]));
            Log.debugLog.debug(stringTable[88] + interpreter.get(stringTable[86]));
            Log.debugLog.debug(stringTable[71] + interpreter.get(stringTable[162]));
            Log.debugLog.debug(stringTable[218] + interpreter.get(stringTable[182]));
            Log.debugLog.debug(stringTable[160] + interpreter.get(stringTable[193]));
            Log.debugLog.debug(stringTable[112] + interpreter.get(stringTable[167]));
            Log.debugLog.debug(stringTable[89] + interpreter.get(stringTable[124]));
            Log.debugLog.debug(stringTable[209] + interpreter.get(stringTable[63]));
            Log.debugLog.debug(stringTable[230] + interpreter.get(stringTable[91]));
            Log.debugLog.debug(stringTable[194] + interpreter.get(stringTable[142]));
            Log.debugLog.debug(stringTable[191] + interpreter.get(stringTable[173]));
            Log.debugLog.debug(stringTable[233] + interpreter.get(stringTable[225]));
            Log.debugLog.debug(stringTable[77] + interpreter.get(stringTable[215]));
            Log.debugLog.debug(stringTable[240] + interpreter.get(stringTable[101]));
            Log.debugLog.debug(stringTable[107] + interpreter.get(stringTable[198]));
            Log.debugLog.debug(stringTable[172] + interpreter.get(stringTable[122]));
            Log.debugLog.debug(stringTable[79] + interpreter.get(stringTable[80]));
            Log.debugLog.debug(stringTable[108] + interpreter.get(stringTable[239]));
            Log.debugLog.debug(stringTable[155] + interpreter.get(stringTable[141]));
            Log.debugLog.debug(stringTable[92] + interpreter.get(stringTable[94]));
            Log.debugLog.debug(stringTable[171] + interpreter.get(stringTable[234]));
            Log.debugLog.debug(stringTable[204] + interpreter.get(stringTable[72]));
            Log.debugLog.debug(stringTable[159] + interpreter.get(stringTable[105]));
            Log.debugLog.debug(stringTable[185] + interpreter.get(stringTable[90]));
            Log.debugLog.debug(stringTable[183] + interpreter.get(stringTable[119]));
            Log.debugLog.debug(stringTable[125] + interpreter.get(stringTable[153]));
            Log.debugLog.debug(stringTable[148] + interpreter.get(stringTable[126]));
            Log.debugLog.debug(stringTable[242] + interpreter.get(stringTable[197]));
            Log.debugLog.debug(stringTable[140] + interpreter.get(stringTable[113]));
            Log.debugLog.debug(stringTable[227] + interpreter.get(stringTable[33]));
            Log.debugLog.debug(stringTable[127] + interpreter.get(stringTable[51]));
        } catch (Exception e) {
            Log.errorLog.debug(e, e);
        }
    }

    // First pass of the string constant decoding: flips the single character of one-character strings.
    private static final char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) chars[0] ^= 33;
        return chars;
    }

    // Second pass of the string constant decoding: XORs each character with a five-value key.
    private static final String decodeString(char[] cs) {
        char[] chars = cs;
        for (int mask = 0; mask < chars.length; mask++) {
            char orig = chars[mask];
            switch(mask % 5) {
                case 0:
                    orig ^= 95;
                    break;
                case 1:
                    orig ^= 71;
                    break;
                case 2:
                    orig ^= 91;
                    break;
                case 3:
                    orig ^= 24;
                    break;
                default:
                    orig ^= 33;
            }
            chars[mask] = orig;
        }
        return new String(chars).intern();
    }
}
