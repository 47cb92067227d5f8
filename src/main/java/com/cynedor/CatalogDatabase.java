/*
 * Keeps one catalog table in a database reached through the inherited Database helpers. It creates
 * and seeds the schema on first connection, searches, inserts, updates, counts and lists rows, and
 * hands out sequence numbers. The static initializer builds every SQL fragment, preference key and
 * name array once, passing each literal through xorChars and xorDecode. Rows are String arrays
 * addressed by position: 93 fixed columns, plus extras from 93 up that are named by preferences.
 * Column 46 carries the nextSequence value that updateRecord matches on. Lookups call updateRows,
 * which leaves the shared results field on its first row, and then read that row with getRows.
 */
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

/**
 * Every method here uses the inherited fields metaData, statement and results and the helpers
 * query, execute, executeAll, escape, quote, rowCount, getRows and readRows. Statements are
 * assembled as text from entries of strings, column names and escaped, quoted values, then handed
 * to those helpers.
 */
public class CatalogDatabase extends Database {
    /**
     * File name joined to the data directory by the no-argument constructor. The static
     * initializer copies it from strings[118] once strings has been published.
     */
    private static String catalogName;
    /**
     * Three statements built in the static initializer. initSchema runs them first, and only when
     * the table named strings[22] is missing.
     */
    private static String[] tableNames;
    /**
     * The 93 fixed column names, indexed by the same positions used by columnName, indexOfColumn,
     * columnWidth and the row arrays. Entry 18 is copied from strings[96] and entry 46 from
     * strings[23], so lookups that pass either of those strings search columns 18 and 46.
     */
    private static String[] columnNames;
    /**
     * Two statements. Entry 1 is assembled in the static initializer from all 93 column names with
     * numbers between them. initSchema runs this array right after EXTRA_TABLE_DDL.
     */
    private static String[] indexNames;
    /**
     * Two statements, run by initSchema after filterNames while creating the schema.
     */
    private static String[] triggerNames;
    /**
     * Two statements, run by initSchema straight after triggerNames.
     */
    private static String[] viewNames;
    /**
     * Three statements. initSchema runs them during creation, and runs them again for an existing
     * table when the strings[56] query returns no row.
     */
    private static String[] columnInitializers;
    /**
     * Two statements, run during creation after columnInitializers.
     */
    private static String[] lookupNames;
    /**
     * Nine statements, run during creation after lookupNames.
     */
    private static String[] sequenceNames;
    /**
     * Two statements, run during creation after sequenceNames.
     */
    private static String[] sortNames;
    /**
     * Two statements, run during creation after sortNames.
     */
    private static String[] columnTypes;
    /**
     * Eight statements, run during creation after columnTypes.
     */
    private static String[] dateNames;
    /**
     * Seven statements, run during creation after dateNames.
     */
    private static String[] statusNames;
    /**
     * Four statements, run during creation after statusNames and before INSERT_TEMPLATE.
     */
    private static String[] flagNames;
    /**
     * Two statements. Although assigned near the end of the static initializer, they run during
     * creation directly after indexNames.
     */
    private static String[] filterNames;
    /**
     * Three statements. The last one ends with the time in milliseconds at which the class was
     * initialized. initSchema runs the array second during creation, and getLastModified runs it
     * before its single retry.
     */
    private static String[] EXTRA_TABLE_DDL;
    /**
     * Fifteen statements, run last during creation. Entry 13 is copied from strings[52].
     */
    private static String[] INSERT_TEMPLATE;
    /**
     * The 119 decoded fragments that every method reads by fixed index for SQL text, preference
     * keys and log messages. Inserting or removing an entry would shift every later index used
     * throughout the class.
     */
    private static String[] strings;

    static {
        // The first array filled becomes strings. Each later array is allocated with exactly as
        // many slots as its run of phases writes, so one extra phase would throw
        // ArrayIndexOutOfBoundsException during class initialization.
        String[] parts = new String[119];
        // target is the array and index the slot that the next decoded value lands in. Each case
        // writes the value decoded at the top of the pass into target[index], then sets index,
        // input and phase for the following pass.
        String[] target = parts;
        int index = 0;
        String input = "";
        // Phase -1 reaches the default case, which fills slot 0 and moves to phase 0. Each
        // numbered phase then stores one value and names its successor, so the arrays fill in one
        // fixed order.
        int phase = -1;
        // Labelled so that the inner builder loop can resume here with continue finish, and so
        // that case 271 can end the initializer with break finish.
        finish: while (true) {
            // Every pass decodes the current input before the switch chooses where the value goes.
            // xorChars treats a single character specially, and xorDecode applies the
            // position-based key and interns the result.
            String value = xorDecode(xorChars(input));
            // These locals matter only when a case leaves the switch with break instead of
            // continue. bufferParts and bufferIndex name the slot that receives the assembled
            // text, buffer collects its pieces, and subPhase picks the inner loop's first step.
            int subPhase;
            String subInput;
            String[] bufferParts;
            int bufferIndex;
            StringBuffer buffer;
            switch (phase) {
                // Cases 0 to 116 fill slots 1 to 117 of parts in order. Case n writes the slot
                // prepared by the case before it, slot n+1, and prepares slot n+2.
                case 0:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 1;
                    continue;
                case 1:
                    target[index] = value;
                    target = parts;
                    index = 3;
                    input = "";
                    phase = 2;
                    continue;
                case 2:
                    target[index] = value;
                    target = parts;
                    index = 4;
                    input = "";
                    phase = 3;
                    continue;
                case 3:
                    target[index] = value;
                    target = parts;
                    index = 5;
                    input = "";
                    phase = 4;
                    continue;
                case 4:
                    target[index] = value;
                    target = parts;
                    index = 6;
                    input = "";
                    phase = 5;
                    continue;
                case 5:
                    target[index] = value;
                    target = parts;
                    index = 7;
                    input = "";
                    phase = 6;
                    continue;
                case 6:
                    target[index] = value;
                    target = parts;
                    index = 8;
                    input = "";
                    phase = 7;
                    continue;
                case 7:
                    target[index] = value;
                    target = parts;
                    index = 9;
                    input = "";
                    phase = 8;
                    continue;
                case 8:
                    target[index] = value;
                    target = parts;
                    index = 10;
                    input = "";
                    phase = 9;
                    continue;
                case 9:
                    target[index] = value;
                    target = parts;
                    index = 11;
                    input = "";
                    phase = 10;
                    continue;
                case 10:
                    target[index] = value;
                    target = parts;
                    index = 12;
                    input = "";
                    phase = 11;
                    continue;
                case 11:
                    target[index] = value;
                    target = parts;
                    index = 13;
                    input = "";
                    phase = 12;
                    continue;
                case 12:
                    target[index] = value;
                    target = parts;
                    index = 14;
                    input = "";
                    phase = 13;
                    continue;
                case 13:
                    target[index] = value;
                    target = parts;
                    index = 15;
                    input = "";
                    phase = 14;
                    continue;
                case 14:
                    target[index] = value;
                    target = parts;
                    index = 16;
                    input = "";
                    phase = 15;
                    continue;
                case 15:
                    target[index] = value;
                    target = parts;
                    index = 17;
                    input = "";
                    phase = 16;
                    continue;
                case 16:
                    target[index] = value;
                    target = parts;
                    index = 18;
                    input = "";
                    phase = 17;
                    continue;
                case 17:
                    target[index] = value;
                    target = parts;
                    index = 19;
                    input = "";
                    phase = 18;
                    continue;
                case 18:
                    target[index] = value;
                    target = parts;
                    index = 20;
                    input = "";
                    phase = 19;
                    continue;
                case 19:
                    target[index] = value;
                    target = parts;
                    index = 21;
                    input = "";
                    phase = 20;
                    continue;
                case 20:
                    target[index] = value;
                    target = parts;
                    index = 22;
                    input = "";
                    phase = 21;
                    continue;
                case 21:
                    target[index] = value;
                    target = parts;
                    index = 23;
                    input = "";
                    phase = 22;
                    continue;
                case 22:
                    target[index] = value;
                    target = parts;
                    index = 24;
                    input = "";
                    phase = 23;
                    continue;
                case 23:
                    target[index] = value;
                    target = parts;
                    index = 25;
                    input = "";
                    phase = 24;
                    continue;
                case 24:
                    target[index] = value;
                    target = parts;
                    index = 26;
                    input = "";
                    phase = 25;
                    continue;
                case 25:
                    target[index] = value;
                    target = parts;
                    index = 27;
                    input = "";
                    phase = 26;
                    continue;
                case 26:
                    target[index] = value;
                    target = parts;
                    index = 28;
                    input = "";
                    phase = 27;
                    continue;
                case 27:
                    target[index] = value;
                    target = parts;
                    index = 29;
                    input = "";
                    phase = 28;
                    continue;
                case 28:
                    target[index] = value;
                    target = parts;
                    index = 30;
                    input = "";
                    phase = 29;
                    continue;
                case 29:
                    target[index] = value;
                    target = parts;
                    index = 31;
                    input = "";
                    phase = 30;
                    continue;
                case 30:
                    target[index] = value;
                    target = parts;
                    index = 32;
                    input = "";
                    phase = 31;
                    continue;
                case 31:
                    target[index] = value;
                    target = parts;
                    index = 33;
                    input = "";
                    phase = 32;
                    continue;
                case 32:
                    target[index] = value;
                    target = parts;
                    index = 34;
                    input = "";
                    phase = 33;
                    continue;
                case 33:
                    target[index] = value;
                    target = parts;
                    index = 35;
                    input = "";
                    phase = 34;
                    continue;
                case 34:
                    target[index] = value;
                    target = parts;
                    index = 36;
                    input = "";
                    phase = 35;
                    continue;
                case 35:
                    target[index] = value;
                    target = parts;
                    index = 37;
                    input = "";
                    phase = 36;
                    continue;
                case 36:
                    target[index] = value;
                    target = parts;
                    index = 38;
                    input = "";
                    phase = 37;
                    continue;
                case 37:
                    target[index] = value;
                    target = parts;
                    index = 39;
                    input = "";
                    phase = 38;
                    continue;
                case 38:
                    target[index] = value;
                    target = parts;
                    index = 40;
                    input = "";
                    phase = 39;
                    continue;
                case 39:
                    target[index] = value;
                    target = parts;
                    index = 41;
                    input = "";
                    phase = 40;
                    continue;
                case 40:
                    target[index] = value;
                    target = parts;
                    index = 42;
                    input = "";
                    phase = 41;
                    continue;
                case 41:
                    target[index] = value;
                    target = parts;
                    index = 43;
                    input = "";
                    phase = 42;
                    continue;
                case 42:
                    target[index] = value;
                    target = parts;
                    index = 44;
                    input = "";
                    phase = 43;
                    continue;
                case 43:
                    target[index] = value;
                    target = parts;
                    index = 45;
                    input = "";
                    phase = 44;
                    continue;
                case 44:
                    target[index] = value;
                    target = parts;
                    index = 46;
                    input = "";
                    phase = 45;
                    continue;
                case 45:
                    target[index] = value;
                    target = parts;
                    index = 47;
                    input = "";
                    phase = 46;
                    continue;
                case 46:
                    target[index] = value;
                    target = parts;
                    index = 48;
                    input = "";
                    phase = 47;
                    continue;
                case 47:
                    target[index] = value;
                    target = parts;
                    index = 49;
                    input = "";
                    phase = 48;
                    continue;
                case 48:
                    target[index] = value;
                    target = parts;
                    index = 50;
                    input = "";
                    phase = 49;
                    continue;
                case 49:
                    target[index] = value;
                    target = parts;
                    index = 51;
                    input = "";
                    phase = 50;
                    continue;
                case 50:
                    target[index] = value;
                    target = parts;
                    index = 52;
                    input = "";
                    phase = 51;
                    continue;
                case 51:
                    target[index] = value;
                    target = parts;
                    index = 53;
                    input = "";
                    phase = 52;
                    continue;
                case 52:
                    target[index] = value;
                    target = parts;
                    index = 54;
                    input = "";
                    phase = 53;
                    continue;
                case 53:
                    target[index] = value;
                    target = parts;
                    index = 55;
                    input = "";
                    phase = 54;
                    continue;
                case 54:
                    target[index] = value;
                    target = parts;
                    index = 56;
                    input = "";
                    phase = 55;
                    continue;
                case 55:
                    target[index] = value;
                    target = parts;
                    index = 57;
                    input = "";
                    phase = 56;
                    continue;
                case 56:
                    target[index] = value;
                    target = parts;
                    index = 58;
                    input = "";
                    phase = 57;
                    continue;
                case 57:
                    target[index] = value;
                    target = parts;
                    index = 59;
                    input = "";
                    phase = 58;
                    continue;
                case 58:
                    target[index] = value;
                    target = parts;
                    index = 60;
                    input = "";
                    phase = 59;
                    continue;
                case 59:
                    target[index] = value;
                    target = parts;
                    index = 61;
                    input = "";
                    phase = 60;
                    continue;
                case 60:
                    target[index] = value;
                    target = parts;
                    index = 62;
                    input = "";
                    phase = 61;
                    continue;
                case 61:
                    target[index] = value;
                    target = parts;
                    index = 63;
                    input = "";
                    phase = 62;
                    continue;
                case 62:
                    target[index] = value;
                    target = parts;
                    index = 64;
                    input = "";
                    phase = 63;
                    continue;
                case 63:
                    target[index] = value;
                    target = parts;
                    index = 65;
                    input = "";
                    phase = 64;
                    continue;
                case 64:
                    target[index] = value;
                    target = parts;
                    index = 66;
                    input = "";
                    phase = 65;
                    continue;
                case 65:
                    target[index] = value;
                    target = parts;
                    index = 67;
                    input = "";
                    phase = 66;
                    continue;
                case 66:
                    target[index] = value;
                    target = parts;
                    index = 68;
                    input = "";
                    phase = 67;
                    continue;
                case 67:
                    target[index] = value;
                    target = parts;
                    index = 69;
                    input = "";
                    phase = 68;
                    continue;
                case 68:
                    target[index] = value;
                    target = parts;
                    index = 70;
                    input = "";
                    phase = 69;
                    continue;
                case 69:
                    target[index] = value;
                    target = parts;
                    index = 71;
                    input = "";
                    phase = 70;
                    continue;
                case 70:
                    target[index] = value;
                    target = parts;
                    index = 72;
                    input = "";
                    phase = 71;
                    continue;
                case 71:
                    target[index] = value;
                    target = parts;
                    index = 73;
                    input = "";
                    phase = 72;
                    continue;
                case 72:
                    target[index] = value;
                    target = parts;
                    index = 74;
                    input = "";
                    phase = 73;
                    continue;
                case 73:
                    target[index] = value;
                    target = parts;
                    index = 75;
                    input = "";
                    phase = 74;
                    continue;
                case 74:
                    target[index] = value;
                    target = parts;
                    index = 76;
                    input = "";
                    phase = 75;
                    continue;
                case 75:
                    target[index] = value;
                    target = parts;
                    index = 77;
                    input = "";
                    phase = 76;
                    continue;
                case 76:
                    target[index] = value;
                    target = parts;
                    index = 78;
                    input = "";
                    phase = 77;
                    continue;
                case 77:
                    target[index] = value;
                    target = parts;
                    index = 79;
                    input = "";
                    phase = 78;
                    continue;
                case 78:
                    target[index] = value;
                    target = parts;
                    index = 80;
                    input = "";
                    phase = 79;
                    continue;
                case 79:
                    target[index] = value;
                    target = parts;
                    index = 81;
                    input = "";
                    phase = 80;
                    continue;
                case 80:
                    target[index] = value;
                    target = parts;
                    index = 82;
                    input = "";
                    phase = 81;
                    continue;
                case 81:
                    target[index] = value;
                    target = parts;
                    index = 83;
                    input = "";
                    phase = 82;
                    continue;
                case 82:
                    target[index] = value;
                    target = parts;
                    index = 84;
                    input = "";
                    phase = 83;
                    continue;
                case 83:
                    target[index] = value;
                    target = parts;
                    index = 85;
                    input = "";
                    phase = 84;
                    continue;
                case 84:
                    target[index] = value;
                    target = parts;
                    index = 86;
                    input = "";
                    phase = 85;
                    continue;
                case 85:
                    target[index] = value;
                    target = parts;
                    index = 87;
                    input = "";
                    phase = 86;
                    continue;
                case 86:
                    target[index] = value;
                    target = parts;
                    index = 88;
                    input = "";
                    phase = 87;
                    continue;
                case 87:
                    target[index] = value;
                    target = parts;
                    index = 89;
                    input = "";
                    phase = 88;
                    continue;
                case 88:
                    target[index] = value;
                    target = parts;
                    index = 90;
                    input = "";
                    phase = 89;
                    continue;
                case 89:
                    target[index] = value;
                    target = parts;
                    index = 91;
                    input = "";
                    phase = 90;
                    continue;
                case 90:
                    target[index] = value;
                    target = parts;
                    index = 92;
                    input = "";
                    phase = 91;
                    continue;
                case 91:
                    target[index] = value;
                    target = parts;
                    index = 93;
                    input = "";
                    phase = 92;
                    continue;
                case 92:
                    target[index] = value;
                    target = parts;
                    index = 94;
                    input = "";
                    phase = 93;
                    continue;
                case 93:
                    target[index] = value;
                    target = parts;
                    index = 95;
                    input = "";
                    phase = 94;
                    continue;
                case 94:
                    target[index] = value;
                    target = parts;
                    index = 96;
                    input = "";
                    phase = 95;
                    continue;
                case 95:
                    target[index] = value;
                    target = parts;
                    index = 97;
                    input = "";
                    phase = 96;
                    continue;
                case 96:
                    target[index] = value;
                    target = parts;
                    index = 98;
                    input = "";
                    phase = 97;
                    continue;
                case 97:
                    target[index] = value;
                    target = parts;
                    index = 99;
                    input = "";
                    phase = 98;
                    continue;
                case 98:
                    target[index] = value;
                    target = parts;
                    index = 100;
                    input = "";
                    phase = 99;
                    continue;
                case 99:
                    target[index] = value;
                    target = parts;
                    index = 101;
                    input = "";
                    phase = 100;
                    continue;
                case 100:
                    target[index] = value;
                    target = parts;
                    index = 102;
                    input = "";
                    phase = 101;
                    continue;
                case 101:
                    target[index] = value;
                    target = parts;
                    index = 103;
                    input = "";
                    phase = 102;
                    continue;
                case 102:
                    target[index] = value;
                    target = parts;
                    index = 104;
                    input = "";
                    phase = 103;
                    continue;
                case 103:
                    target[index] = value;
                    target = parts;
                    index = 105;
                    input = "";
                    phase = 104;
                    continue;
                case 104:
                    target[index] = value;
                    target = parts;
                    index = 106;
                    input = "";
                    phase = 105;
                    continue;
                case 105:
                    target[index] = value;
                    target = parts;
                    index = 107;
                    input = "";
                    phase = 106;
                    continue;
                case 106:
                    target[index] = value;
                    target = parts;
                    index = 108;
                    input = "";
                    phase = 107;
                    continue;
                case 107:
                    target[index] = value;
                    target = parts;
                    index = 109;
                    input = "";
                    phase = 108;
                    continue;
                case 108:
                    target[index] = value;
                    target = parts;
                    index = 110;
                    input = "";
                    phase = 109;
                    continue;
                case 109:
                    target[index] = value;
                    target = parts;
                    index = 111;
                    input = "";
                    phase = 110;
                    continue;
                case 110:
                    target[index] = value;
                    target = parts;
                    index = 112;
                    input = "";
                    phase = 111;
                    continue;
                case 111:
                    target[index] = value;
                    target = parts;
                    index = 113;
                    input = "";
                    phase = 112;
                    continue;
                case 112:
                    target[index] = value;
                    target = parts;
                    index = 114;
                    input = "";
                    phase = 113;
                    continue;
                case 113:
                    target[index] = value;
                    target = parts;
                    index = 115;
                    input = "";
                    phase = 114;
                    continue;
                case 114:
                    target[index] = value;
                    target = parts;
                    index = 116;
                    input = "";
                    phase = 115;
                    continue;
                case 115:
                    target[index] = value;
                    target = parts;
                    index = 117;
                    input = "";
                    phase = 116;
                    continue;
                case 116:
                    target[index] = value;
                    target = parts;
                    index = 118;
                    input = "";
                    phase = 117;
                    continue;
                // Writes slot 118, the last one, and only then publishes the array as strings.
                // catalogName and every later case that reads strings by index depend on this
                // assignment coming first.
                case 117:
                    target[index] = value;
                    strings = parts;
                    // new String gives catalogName its own String object, holding the same
                    // characters as strings[118].
                    catalogName = new String(com.cynedor.CatalogDatabase.strings[118]);
                    parts = new String[3];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 118;
                    continue;
                case 118:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 119;
                    continue;
                case 119:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 120;
                    continue;
                // Completes the three tableNames entries, then starts the 93-slot array that
                // becomes columnNames.
                case 120:
                    target[index] = value;
                    tableNames = parts;
                    parts = new String[93];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 121;
                    continue;
                case 121:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 122;
                    continue;
                case 122:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 123;
                    continue;
                case 123:
                    target[index] = value;
                    target = parts;
                    index = 3;
                    input = "";
                    phase = 124;
                    continue;
                case 124:
                    target[index] = value;
                    target = parts;
                    index = 4;
                    input = "";
                    phase = 125;
                    continue;
                case 125:
                    target[index] = value;
                    target = parts;
                    index = 5;
                    input = "";
                    phase = 126;
                    continue;
                case 126:
                    target[index] = value;
                    target = parts;
                    index = 6;
                    input = "";
                    phase = 127;
                    continue;
                case 127:
                    target[index] = value;
                    target = parts;
                    index = 7;
                    input = "";
                    phase = 128;
                    continue;
                case 128:
                    target[index] = value;
                    target = parts;
                    index = 8;
                    input = "";
                    phase = 129;
                    continue;
                case 129:
                    target[index] = value;
                    target = parts;
                    index = 9;
                    input = "";
                    phase = 130;
                    continue;
                case 130:
                    target[index] = value;
                    target = parts;
                    index = 10;
                    input = "";
                    phase = 131;
                    continue;
                case 131:
                    target[index] = value;
                    target = parts;
                    index = 11;
                    input = "";
                    phase = 132;
                    continue;
                case 132:
                    target[index] = value;
                    target = parts;
                    index = 12;
                    input = "";
                    phase = 133;
                    continue;
                case 133:
                    target[index] = value;
                    target = parts;
                    index = 13;
                    input = "";
                    phase = 134;
                    continue;
                case 134:
                    target[index] = value;
                    target = parts;
                    index = 14;
                    input = "";
                    phase = 135;
                    continue;
                case 135:
                    target[index] = value;
                    target = parts;
                    index = 15;
                    input = "";
                    phase = 136;
                    continue;
                case 136:
                    target[index] = value;
                    target = parts;
                    index = 16;
                    input = "";
                    phase = 137;
                    continue;
                case 137:
                    target[index] = value;
                    target = parts;
                    index = 17;
                    input = "";
                    phase = 138;
                    continue;
                case 138:
                    target[index] = value;
                    // Slot 18 is copied from strings[96] instead of being decoded. getFirstValue,
                    // getColumnValues and incrementCounter search with strings[96], so they search
                    // column 18. The next decoded value skips to slot 19.
                    parts[18] = com.cynedor.CatalogDatabase.strings[96];
                    target = parts;
                    index = 19;
                    input = "";
                    phase = 139;
                    continue;
                case 139:
                    target[index] = value;
                    target = parts;
                    index = 20;
                    input = "";
                    phase = 140;
                    continue;
                case 140:
                    target[index] = value;
                    target = parts;
                    index = 21;
                    input = "";
                    phase = 141;
                    continue;
                case 141:
                    target[index] = value;
                    target = parts;
                    index = 22;
                    input = "";
                    phase = 142;
                    continue;
                case 142:
                    target[index] = value;
                    target = parts;
                    index = 23;
                    input = "";
                    phase = 143;
                    continue;
                case 143:
                    target[index] = value;
                    target = parts;
                    index = 24;
                    input = "";
                    phase = 144;
                    continue;
                case 144:
                    target[index] = value;
                    target = parts;
                    index = 25;
                    input = "";
                    phase = 145;
                    continue;
                case 145:
                    target[index] = value;
                    target = parts;
                    index = 26;
                    input = "";
                    phase = 146;
                    continue;
                case 146:
                    target[index] = value;
                    target = parts;
                    index = 27;
                    input = "";
                    phase = 147;
                    continue;
                case 147:
                    target[index] = value;
                    target = parts;
                    index = 28;
                    input = "";
                    phase = 148;
                    continue;
                case 148:
                    target[index] = value;
                    target = parts;
                    index = 29;
                    input = "";
                    phase = 149;
                    continue;
                case 149:
                    target[index] = value;
                    target = parts;
                    index = 30;
                    input = "";
                    phase = 150;
                    continue;
                case 150:
                    target[index] = value;
                    target = parts;
                    index = 31;
                    input = "";
                    phase = 151;
                    continue;
                case 151:
                    target[index] = value;
                    target = parts;
                    index = 32;
                    input = "";
                    phase = 152;
                    continue;
                case 152:
                    target[index] = value;
                    target = parts;
                    index = 33;
                    input = "";
                    phase = 153;
                    continue;
                case 153:
                    target[index] = value;
                    target = parts;
                    index = 34;
                    input = "";
                    phase = 154;
                    continue;
                case 154:
                    target[index] = value;
                    target = parts;
                    index = 35;
                    input = "";
                    phase = 155;
                    continue;
                case 155:
                    target[index] = value;
                    target = parts;
                    index = 36;
                    input = "";
                    phase = 156;
                    continue;
                case 156:
                    target[index] = value;
                    target = parts;
                    index = 37;
                    input = "";
                    phase = 157;
                    continue;
                case 157:
                    target[index] = value;
                    target = parts;
                    index = 38;
                    input = "";
                    phase = 158;
                    continue;
                case 158:
                    target[index] = value;
                    target = parts;
                    index = 39;
                    input = "";
                    phase = 159;
                    continue;
                case 159:
                    target[index] = value;
                    target = parts;
                    index = 40;
                    input = "";
                    phase = 160;
                    continue;
                case 160:
                    target[index] = value;
                    target = parts;
                    index = 41;
                    input = "";
                    phase = 161;
                    continue;
                case 161:
                    target[index] = value;
                    target = parts;
                    index = 42;
                    input = "";
                    phase = 162;
                    continue;
                case 162:
                    target[index] = value;
                    target = parts;
                    index = 43;
                    input = "";
                    phase = 163;
                    continue;
                case 163:
                    target[index] = value;
                    target = parts;
                    index = 44;
                    input = "";
                    phase = 164;
                    continue;
                case 164:
                    target[index] = value;
                    target = parts;
                    index = 45;
                    input = "";
                    phase = 165;
                    continue;
                case 165:
                    target[index] = value;
                    // Slot 46 is copied from strings[23]. setStringField and getStringField search
                    // with strings[23], so they select rows by column 46, the column insertRecord
                    // fills with the sequence value.
                    parts[46] = com.cynedor.CatalogDatabase.strings[23];
                    target = parts;
                    index = 47;
                    input = "";
                    phase = 166;
                    continue;
                case 166:
                    target[index] = value;
                    target = parts;
                    index = 48;
                    input = "";
                    phase = 167;
                    continue;
                case 167:
                    target[index] = value;
                    target = parts;
                    index = 49;
                    input = "";
                    phase = 168;
                    continue;
                case 168:
                    target[index] = value;
                    target = parts;
                    index = 50;
                    input = "";
                    phase = 169;
                    continue;
                case 169:
                    target[index] = value;
                    target = parts;
                    index = 51;
                    input = "";
                    phase = 170;
                    continue;
                case 170:
                    target[index] = value;
                    target = parts;
                    index = 52;
                    input = "";
                    phase = 171;
                    continue;
                case 171:
                    target[index] = value;
                    target = parts;
                    index = 53;
                    input = "";
                    phase = 172;
                    continue;
                case 172:
                    target[index] = value;
                    target = parts;
                    index = 54;
                    input = "";
                    phase = 173;
                    continue;
                case 173:
                    target[index] = value;
                    target = parts;
                    index = 55;
                    input = "";
                    phase = 174;
                    continue;
                case 174:
                    target[index] = value;
                    target = parts;
                    index = 56;
                    input = "";
                    phase = 175;
                    continue;
                case 175:
                    target[index] = value;
                    target = parts;
                    index = 57;
                    input = "";
                    phase = 176;
                    continue;
                case 176:
                    target[index] = value;
                    target = parts;
                    index = 58;
                    input = "";
                    phase = 177;
                    continue;
                case 177:
                    target[index] = value;
                    target = parts;
                    index = 59;
                    input = "";
                    phase = 178;
                    continue;
                case 178:
                    target[index] = value;
                    target = parts;
                    index = 60;
                    input = "";
                    phase = 179;
                    continue;
                case 179:
                    target[index] = value;
                    target = parts;
                    index = 61;
                    input = "";
                    phase = 180;
                    continue;
                case 180:
                    target[index] = value;
                    target = parts;
                    index = 62;
                    input = "";
                    phase = 181;
                    continue;
                case 181:
                    target[index] = value;
                    target = parts;
                    index = 63;
                    input = "";
                    phase = 182;
                    continue;
                case 182:
                    target[index] = value;
                    target = parts;
                    index = 64;
                    input = "";
                    phase = 183;
                    continue;
                case 183:
                    target[index] = value;
                    target = parts;
                    index = 65;
                    input = "";
                    phase = 184;
                    continue;
                case 184:
                    target[index] = value;
                    target = parts;
                    index = 66;
                    input = "";
                    phase = 185;
                    continue;
                case 185:
                    target[index] = value;
                    target = parts;
                    index = 67;
                    input = "";
                    phase = 186;
                    continue;
                case 186:
                    target[index] = value;
                    target = parts;
                    index = 68;
                    input = "";
                    phase = 187;
                    continue;
                case 187:
                    target[index] = value;
                    target = parts;
                    index = 69;
                    input = "";
                    phase = 188;
                    continue;
                case 188:
                    target[index] = value;
                    target = parts;
                    index = 70;
                    input = "";
                    phase = 189;
                    continue;
                case 189:
                    target[index] = value;
                    target = parts;
                    index = 71;
                    input = "";
                    phase = 190;
                    continue;
                case 190:
                    target[index] = value;
                    target = parts;
                    index = 72;
                    input = "";
                    phase = 191;
                    continue;
                case 191:
                    target[index] = value;
                    target = parts;
                    index = 73;
                    input = "";
                    phase = 192;
                    continue;
                case 192:
                    target[index] = value;
                    target = parts;
                    index = 74;
                    input = "";
                    phase = 193;
                    continue;
                case 193:
                    target[index] = value;
                    target = parts;
                    index = 75;
                    input = "";
                    phase = 194;
                    continue;
                case 194:
                    target[index] = value;
                    target = parts;
                    index = 76;
                    input = "";
                    phase = 195;
                    continue;
                case 195:
                    target[index] = value;
                    target = parts;
                    index = 77;
                    input = "";
                    phase = 196;
                    continue;
                case 196:
                    target[index] = value;
                    target = parts;
                    index = 78;
                    input = "";
                    phase = 197;
                    continue;
                case 197:
                    target[index] = value;
                    target = parts;
                    index = 79;
                    input = "";
                    phase = 198;
                    continue;
                case 198:
                    target[index] = value;
                    target = parts;
                    index = 80;
                    input = "";
                    phase = 199;
                    continue;
                case 199:
                    target[index] = value;
                    target = parts;
                    index = 81;
                    input = "";
                    phase = 200;
                    continue;
                case 200:
                    target[index] = value;
                    target = parts;
                    index = 82;
                    input = "";
                    phase = 201;
                    continue;
                case 201:
                    target[index] = value;
                    target = parts;
                    index = 83;
                    input = "";
                    phase = 202;
                    continue;
                case 202:
                    target[index] = value;
                    target = parts;
                    index = 84;
                    input = "";
                    phase = 203;
                    continue;
                case 203:
                    target[index] = value;
                    target = parts;
                    index = 85;
                    input = "";
                    phase = 204;
                    continue;
                case 204:
                    target[index] = value;
                    target = parts;
                    index = 86;
                    input = "";
                    phase = 205;
                    continue;
                case 205:
                    target[index] = value;
                    target = parts;
                    index = 87;
                    input = "";
                    phase = 206;
                    continue;
                case 206:
                    target[index] = value;
                    target = parts;
                    index = 88;
                    input = "";
                    phase = 207;
                    continue;
                case 207:
                    target[index] = value;
                    target = parts;
                    index = 89;
                    input = "";
                    phase = 208;
                    continue;
                case 208:
                    target[index] = value;
                    target = parts;
                    index = 90;
                    input = "";
                    phase = 209;
                    continue;
                case 209:
                    target[index] = value;
                    target = parts;
                    index = 91;
                    input = "";
                    phase = 210;
                    continue;
                case 210:
                    target[index] = value;
                    target = parts;
                    index = 92;
                    input = "";
                    phase = 211;
                    continue;
                case 211:
                    target[index] = value;
                    // columnNames must be complete at this point, because the builder loop entered
                    // two phases later reads columnNames[0] through columnNames[92].
                    columnNames = parts;
                    parts = new String[2];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 212;
                    continue;
                // Stores indexNames slot 0, then breaks out of the switch instead of continuing.
                // The inner loop then assembles slot 1; subPhase -1 sends it to its default step,
                // which begins with column 0.
                case 212:
                    target[index] = value;
                    bufferParts = parts;
                    bufferIndex = 1;
                    buffer = new StringBuffer();
                    subInput = "";
                    subPhase = -1;
                    break;
                // Reached from the builder's step 174 with a fresh two-slot array. This case and
                // the next fill triggerNames.
                case 213:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 214;
                    continue;
                case 214:
                    target[index] = value;
                    triggerNames = parts;
                    parts = new String[2];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 215;
                    continue;
                case 215:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 216;
                    continue;
                case 216:
                    target[index] = value;
                    // viewNames gets the two values stored by phases 215 and 216.
                    viewNames = parts;
                    parts = new String[3];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 217;
                    continue;
                case 217:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 218;
                    continue;
                case 218:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 219;
                    continue;
                case 219:
                    target[index] = value;
                    // columnInitializers takes the three values from phases 217 to 219, and a
                    // two-slot array is started for lookupNames.
                    columnInitializers = parts;
                    parts = new String[2];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 220;
                    continue;
                case 220:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 221;
                    continue;
                case 221:
                    target[index] = value;
                    lookupNames = parts;
                    parts = new String[9];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 222;
                    continue;
                case 222:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 223;
                    continue;
                case 223:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 224;
                    continue;
                case 224:
                    target[index] = value;
                    target = parts;
                    index = 3;
                    input = "";
                    phase = 225;
                    continue;
                case 225:
                    target[index] = value;
                    target = parts;
                    index = 4;
                    input = "";
                    phase = 226;
                    continue;
                case 226:
                    target[index] = value;
                    target = parts;
                    index = 5;
                    input = "";
                    phase = 227;
                    continue;
                case 227:
                    target[index] = value;
                    target = parts;
                    index = 6;
                    input = "";
                    phase = 228;
                    continue;
                case 228:
                    target[index] = value;
                    target = parts;
                    index = 7;
                    input = "";
                    phase = 229;
                    continue;
                case 229:
                    target[index] = value;
                    target = parts;
                    index = 8;
                    input = "";
                    phase = 230;
                    continue;
                case 230:
                    target[index] = value;
                    // Phases 222 to 230 stored the nine sequenceNames entries, slots 0 to 8.
                    sequenceNames = parts;
                    parts = new String[2];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 231;
                    continue;
                case 231:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 232;
                    continue;
                case 232:
                    target[index] = value;
                    sortNames = parts;
                    parts = new String[2];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 233;
                    continue;
                case 233:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 234;
                    continue;
                case 234:
                    target[index] = value;
                    columnTypes = parts;
                    parts = new String[8];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 235;
                    continue;
                case 235:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 236;
                    continue;
                case 236:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 237;
                    continue;
                case 237:
                    target[index] = value;
                    target = parts;
                    index = 3;
                    input = "";
                    phase = 238;
                    continue;
                case 238:
                    target[index] = value;
                    target = parts;
                    index = 4;
                    input = "";
                    phase = 239;
                    continue;
                case 239:
                    target[index] = value;
                    target = parts;
                    index = 5;
                    input = "";
                    phase = 240;
                    continue;
                case 240:
                    target[index] = value;
                    target = parts;
                    index = 6;
                    input = "";
                    phase = 241;
                    continue;
                case 241:
                    target[index] = value;
                    target = parts;
                    index = 7;
                    input = "";
                    phase = 242;
                    continue;
                case 242:
                    target[index] = value;
                    // Phases 235 to 242 filled dateNames slots 0 to 7.
                    dateNames = parts;
                    parts = new String[7];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 243;
                    continue;
                case 243:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 244;
                    continue;
                case 244:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 245;
                    continue;
                case 245:
                    target[index] = value;
                    target = parts;
                    index = 3;
                    input = "";
                    phase = 246;
                    continue;
                case 246:
                    target[index] = value;
                    target = parts;
                    index = 4;
                    input = "";
                    phase = 247;
                    continue;
                case 247:
                    target[index] = value;
                    target = parts;
                    index = 5;
                    input = "";
                    phase = 248;
                    continue;
                case 248:
                    target[index] = value;
                    target = parts;
                    index = 6;
                    input = "";
                    phase = 249;
                    continue;
                case 249:
                    target[index] = value;
                    // statusNames holds the seven values from phases 243 to 249.
                    statusNames = parts;
                    parts = new String[4];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 250;
                    continue;
                case 250:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 251;
                    continue;
                case 251:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 252;
                    continue;
                case 252:
                    target[index] = value;
                    target = parts;
                    index = 3;
                    input = "";
                    phase = 253;
                    continue;
                case 253:
                    target[index] = value;
                    flagNames = parts;
                    parts = new String[2];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 254;
                    continue;
                case 254:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 255;
                    continue;
                case 255:
                    target[index] = value;
                    // filterNames gets its two entries here, and a three-slot array is started
                    // that becomes EXTRA_TABLE_DDL.
                    filterNames = parts;
                    parts = new String[3];
                    target = parts;
                    index = 0;
                    input = "";
                    phase = 256;
                    continue;
                case 256:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 257;
                    continue;
                // Stores EXTRA_TABLE_DDL slot 1 and hands slot 2 to the inner loop. subPhase 175
                // jumps directly to the step that appends the current time, so this entry is one
                // decoded piece followed by a millisecond count.
                case 257:
                    target[index] = value;
                    bufferParts = parts;
                    bufferIndex = 2;
                    buffer = new StringBuffer();
                    subInput = "";
                    subPhase = 175;
                    break;
                case 258:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 259;
                    continue;
                case 259:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    input = "";
                    phase = 260;
                    continue;
                case 260:
                    target[index] = value;
                    target = parts;
                    index = 3;
                    input = "";
                    phase = 261;
                    continue;
                case 261:
                    target[index] = value;
                    target = parts;
                    index = 4;
                    input = "";
                    phase = 262;
                    continue;
                case 262:
                    target[index] = value;
                    target = parts;
                    index = 5;
                    input = "";
                    phase = 263;
                    continue;
                case 263:
                    target[index] = value;
                    target = parts;
                    index = 6;
                    input = "";
                    phase = 264;
                    continue;
                case 264:
                    target[index] = value;
                    target = parts;
                    index = 7;
                    input = "";
                    phase = 265;
                    continue;
                case 265:
                    target[index] = value;
                    target = parts;
                    index = 8;
                    input = "";
                    phase = 266;
                    continue;
                case 266:
                    target[index] = value;
                    target = parts;
                    index = 9;
                    input = "";
                    phase = 267;
                    continue;
                case 267:
                    target[index] = value;
                    target = parts;
                    index = 10;
                    input = "";
                    phase = 268;
                    continue;
                case 268:
                    target[index] = value;
                    target = parts;
                    index = 11;
                    input = "";
                    phase = 269;
                    continue;
                case 269:
                    target[index] = value;
                    target = parts;
                    index = 12;
                    input = "";
                    phase = 270;
                    continue;
                case 270:
                    target[index] = value;
                    // Slot 13 of INSERT_TEMPLATE is copied from strings[52]. initSchema also runs
                    // that same statement on its own when the strings[56] query returns no row.
                    parts[13] = com.cynedor.CatalogDatabase.strings[52];
                    target = parts;
                    index = 14;
                    input = "";
                    phase = 271;
                    continue;
                case 271:
                    target[index] = value;
                    INSERT_TEMPLATE = parts;
                    // INSERT_TEMPLATE is the last array assigned. Leaving the labelled loop here
                    // ends static initialization with every array field set.
                    break finish;
                // Handles phase -1 only: stores the first decoded value in parts[0] and moves to
                // phase 0.
                default:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    input = "";
                    phase = 0;
                    continue;
            }
            // Inner builder. Each step appends a decoded piece, then either a column name or a
            // number, to buffer. Steps 174 and 175 store the finished text and jump back to the
            // outer loop at the phase that follows.
            while (true) {
                // Decoded the same way as value in the outer loop, once per builder step.
                String subValue = xorDecode(xorChars(subInput));
                switch (subPhase) {
                    case 0:
                        // The numbers appended after column names match columnWidth for many
                        // columns. Here 256 follows column 0, and 75 follows each of columns 1 to
                        // 16, as columnWidth returns. A width changed in one of the two places is
                        // not changed in the other.
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 1;
                        continue;
                    case 1:
                        buffer = buffer.append(subValue).append(columnNames[1]);
                        subInput = "";
                        subPhase = 2;
                        continue;
                    case 2:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 3;
                        continue;
                    case 3:
                        buffer = buffer.append(subValue).append(columnNames[2]);
                        subInput = "";
                        subPhase = 4;
                        continue;
                    case 4:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 5;
                        continue;
                    case 5:
                        buffer = buffer.append(subValue).append(columnNames[3]);
                        subInput = "";
                        subPhase = 6;
                        continue;
                    case 6:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 7;
                        continue;
                    case 7:
                        buffer = buffer.append(subValue).append(columnNames[4]);
                        subInput = "";
                        subPhase = 8;
                        continue;
                    case 8:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 9;
                        continue;
                    case 9:
                        buffer = buffer.append(subValue).append(columnNames[5]);
                        subInput = "";
                        subPhase = 10;
                        continue;
                    case 10:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 11;
                        continue;
                    case 11:
                        buffer = buffer.append(subValue).append(columnNames[6]);
                        subInput = "";
                        subPhase = 12;
                        continue;
                    case 12:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 13;
                        continue;
                    case 13:
                        buffer = buffer.append(subValue).append(columnNames[7]);
                        subInput = "";
                        subPhase = 14;
                        continue;
                    case 14:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 15;
                        continue;
                    case 15:
                        buffer = buffer.append(subValue).append(columnNames[8]);
                        subInput = "";
                        subPhase = 16;
                        continue;
                    case 16:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 17;
                        continue;
                    case 17:
                        buffer = buffer.append(subValue).append(columnNames[9]);
                        subInput = "";
                        subPhase = 18;
                        continue;
                    case 18:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 19;
                        continue;
                    case 19:
                        buffer = buffer.append(subValue).append(columnNames[10]);
                        subInput = "";
                        subPhase = 20;
                        continue;
                    case 20:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 21;
                        continue;
                    case 21:
                        buffer = buffer.append(subValue).append(columnNames[11]);
                        subInput = "";
                        subPhase = 22;
                        continue;
                    case 22:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 23;
                        continue;
                    case 23:
                        buffer = buffer.append(subValue).append(columnNames[12]);
                        subInput = "";
                        subPhase = 24;
                        continue;
                    case 24:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 25;
                        continue;
                    case 25:
                        buffer = buffer.append(subValue).append(columnNames[13]);
                        subInput = "";
                        subPhase = 26;
                        continue;
                    case 26:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 27;
                        continue;
                    case 27:
                        buffer = buffer.append(subValue).append(columnNames[14]);
                        subInput = "";
                        subPhase = 28;
                        continue;
                    case 28:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 29;
                        continue;
                    case 29:
                        buffer = buffer.append(subValue).append(columnNames[15]);
                        subInput = "";
                        subPhase = 30;
                        continue;
                    case 30:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 31;
                        continue;
                    case 31:
                        buffer = buffer.append(subValue).append(columnNames[16]);
                        subInput = "";
                        subPhase = 32;
                        continue;
                    case 32:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 33;
                        continue;
                    case 33:
                        buffer = buffer.append(subValue).append(columnNames[17]);
                        subInput = "";
                        subPhase = 34;
                        continue;
                    // Columns 17 and 18 are appended back to back with no number between them, and
                    // so are several later pairs, such as 23 and 24 or 28 and 29.
                    case 34:
                        buffer = buffer.append(subValue).append(columnNames[18]);
                        subInput = "";
                        subPhase = 35;
                        continue;
                    case 35:
                        buffer = buffer.append(subValue).append(25);
                        subInput = "";
                        subPhase = 36;
                        continue;
                    case 36:
                        buffer = buffer.append(subValue).append(columnNames[19]);
                        subInput = "";
                        subPhase = 37;
                        continue;
                    case 37:
                        buffer = buffer.append(subValue).append(13);
                        subInput = "";
                        subPhase = 38;
                        continue;
                    case 38:
                        buffer = buffer.append(subValue).append(columnNames[20]);
                        subInput = "";
                        subPhase = 39;
                        continue;
                    case 39:
                        buffer = buffer.append(subValue).append(16);
                        subInput = "";
                        subPhase = 40;
                        continue;
                    case 40:
                        buffer = buffer.append(subValue).append(columnNames[21]);
                        subInput = "";
                        subPhase = 41;
                        continue;
                    case 41:
                        buffer = buffer.append(subValue).append(32);
                        subInput = "";
                        subPhase = 42;
                        continue;
                    case 42:
                        buffer = buffer.append(subValue).append(columnNames[22]);
                        subInput = "";
                        subPhase = 43;
                        continue;
                    case 43:
                        buffer = buffer.append(subValue).append(32);
                        subInput = "";
                        subPhase = 44;
                        continue;
                    case 44:
                        buffer = buffer.append(subValue).append(columnNames[23]);
                        subInput = "";
                        subPhase = 45;
                        continue;
                    case 45:
                        buffer = buffer.append(subValue).append(columnNames[24]);
                        subInput = "";
                        subPhase = 46;
                        continue;
                    case 46:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 47;
                        continue;
                    case 47:
                        buffer = buffer.append(subValue).append(columnNames[25]);
                        subInput = "";
                        subPhase = 48;
                        continue;
                    case 48:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 49;
                        continue;
                    case 49:
                        buffer = buffer.append(subValue).append(columnNames[26]);
                        subInput = "";
                        subPhase = 50;
                        continue;
                    case 50:
                        buffer = buffer.append(subValue).append(32);
                        subInput = "";
                        subPhase = 51;
                        continue;
                    case 51:
                        buffer = buffer.append(subValue).append(columnNames[27]);
                        subInput = "";
                        subPhase = 52;
                        continue;
                    case 52:
                        buffer = buffer.append(subValue).append(32);
                        subInput = "";
                        subPhase = 53;
                        continue;
                    case 53:
                        buffer = buffer.append(subValue).append(columnNames[28]);
                        subInput = "";
                        subPhase = 54;
                        continue;
                    case 54:
                        buffer = buffer.append(subValue).append(columnNames[29]);
                        subInput = "";
                        subPhase = 55;
                        continue;
                    case 55:
                        // The number 1 follows columns 29 and 30, which is the width columnWidth
                        // gives those columns.
                        buffer = buffer.append(subValue).append(1);
                        subInput = "";
                        subPhase = 56;
                        continue;
                    case 56:
                        buffer = buffer.append(subValue).append(columnNames[30]);
                        subInput = "";
                        subPhase = 57;
                        continue;
                    case 57:
                        buffer = buffer.append(subValue).append(1);
                        subInput = "";
                        subPhase = 58;
                        continue;
                    case 58:
                        buffer = buffer.append(subValue).append(columnNames[31]);
                        subInput = "";
                        subPhase = 59;
                        continue;
                    case 59:
                        buffer = buffer.append(subValue).append(columnNames[32]);
                        subInput = "";
                        subPhase = 60;
                        continue;
                    case 60:
                        buffer = buffer.append(subValue).append(columnNames[33]);
                        subInput = "";
                        subPhase = 61;
                        continue;
                    case 61:
                        buffer = buffer.append(subValue).append(32);
                        subInput = "";
                        subPhase = 62;
                        continue;
                    case 62:
                        buffer = buffer.append(subValue).append(columnNames[34]);
                        subInput = "";
                        subPhase = 63;
                        continue;
                    case 63:
                        buffer = buffer.append(subValue).append(6);
                        subInput = "";
                        subPhase = 64;
                        continue;
                    case 64:
                        buffer = buffer.append(subValue).append(columnNames[35]);
                        subInput = "";
                        subPhase = 65;
                        continue;
                    case 65:
                        buffer = buffer.append(subValue).append(columnNames[36]);
                        subInput = "";
                        subPhase = 66;
                        continue;
                    case 66:
                        buffer = buffer.append(subValue).append(columnNames[37]);
                        subInput = "";
                        subPhase = 67;
                        continue;
                    case 67:
                        buffer = buffer.append(subValue).append(columnNames[38]);
                        subInput = "";
                        subPhase = 68;
                        continue;
                    case 68:
                        buffer = buffer.append(subValue).append(1);
                        subInput = "";
                        subPhase = 69;
                        continue;
                    case 69:
                        buffer = buffer.append(subValue).append(columnNames[39]);
                        subInput = "";
                        subPhase = 70;
                        continue;
                    case 70:
                        buffer = buffer.append(subValue).append(1);
                        subInput = "";
                        subPhase = 71;
                        continue;
                    case 71:
                        buffer = buffer.append(subValue).append(columnNames[40]);
                        subInput = "";
                        subPhase = 72;
                        continue;
                    case 72:
                        buffer = buffer.append(subValue).append(1);
                        subInput = "";
                        subPhase = 73;
                        continue;
                    case 73:
                        buffer = buffer.append(subValue).append(columnNames[41]);
                        subInput = "";
                        subPhase = 74;
                        continue;
                    case 74:
                        buffer = buffer.append(subValue).append(12);
                        subInput = "";
                        subPhase = 75;
                        continue;
                    case 75:
                        buffer = buffer.append(subValue).append(columnNames[42]);
                        subInput = "";
                        subPhase = 76;
                        continue;
                    case 76:
                        buffer = buffer.append(subValue).append(32);
                        subInput = "";
                        subPhase = 77;
                        continue;
                    case 77:
                        buffer = buffer.append(subValue).append(columnNames[43]);
                        subInput = "";
                        subPhase = 78;
                        continue;
                    case 78:
                        // 4096 follows column 43. That is the width columnWidth reports for column
                        // 43 and the limit createComponent sets on that column's text area.
                        buffer = buffer.append(subValue).append(4096);
                        subInput = "";
                        subPhase = 79;
                        continue;
                    case 79:
                        buffer = buffer.append(subValue).append(columnNames[44]);
                        subInput = "";
                        subPhase = 80;
                        continue;
                    case 80:
                        buffer = buffer.append(subValue).append(columnNames[45]);
                        subInput = "";
                        subPhase = 81;
                        continue;
                    case 81:
                        // 64 follows column 45, which columnWidth also reports as 64.
                        buffer = buffer.append(subValue).append(64);
                        subInput = "";
                        subPhase = 82;
                        continue;
                    case 82:
                        buffer = buffer.append(subValue).append(columnNames[46]);
                        subInput = "";
                        subPhase = 83;
                        continue;
                    case 83:
                        buffer = buffer.append(subValue).append(columnNames[47]);
                        subInput = "";
                        subPhase = 84;
                        continue;
                    case 84:
                        buffer = buffer.append(subValue).append(1);
                        subInput = "";
                        subPhase = 85;
                        continue;
                    case 85:
                        buffer = buffer.append(subValue).append(columnNames[48]);
                        subInput = "";
                        subPhase = 86;
                        continue;
                    case 86:
                        buffer = buffer.append(subValue).append(1);
                        subInput = "";
                        subPhase = 87;
                        continue;
                    case 87:
                        buffer = buffer.append(subValue).append(columnNames[49]);
                        subInput = "";
                        subPhase = 88;
                        continue;
                    case 88:
                        buffer = buffer.append(subValue).append(columnNames[50]);
                        subInput = "";
                        subPhase = 89;
                        continue;
                    case 89:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 90;
                        continue;
                    case 90:
                        buffer = buffer.append(subValue).append(columnNames[51]);
                        subInput = "";
                        subPhase = 91;
                        continue;
                    case 91:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 92;
                        continue;
                    case 92:
                        buffer = buffer.append(subValue).append(columnNames[52]);
                        subInput = "";
                        subPhase = 93;
                        continue;
                    case 93:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 94;
                        continue;
                    case 94:
                        buffer = buffer.append(subValue).append(columnNames[53]);
                        subInput = "";
                        subPhase = 95;
                        continue;
                    case 95:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 96;
                        continue;
                    case 96:
                        buffer = buffer.append(subValue).append(columnNames[54]);
                        subInput = "";
                        subPhase = 97;
                        continue;
                    case 97:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 98;
                        continue;
                    case 98:
                        buffer = buffer.append(subValue).append(columnNames[55]);
                        subInput = "";
                        subPhase = 99;
                        continue;
                    case 99:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 100;
                        continue;
                    case 100:
                        buffer = buffer.append(subValue).append(columnNames[56]);
                        subInput = "";
                        subPhase = 101;
                        continue;
                    case 101:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 102;
                        continue;
                    case 102:
                        buffer = buffer.append(subValue).append(columnNames[57]);
                        subInput = "";
                        subPhase = 103;
                        continue;
                    case 103:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 104;
                        continue;
                    case 104:
                        buffer = buffer.append(subValue).append(columnNames[58]);
                        subInput = "";
                        subPhase = 105;
                        continue;
                    case 105:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 106;
                        continue;
                    case 106:
                        buffer = buffer.append(subValue).append(columnNames[59]);
                        subInput = "";
                        subPhase = 107;
                        continue;
                    case 107:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 108;
                        continue;
                    case 108:
                        buffer = buffer.append(subValue).append(columnNames[60]);
                        subInput = "";
                        subPhase = 109;
                        continue;
                    case 109:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 110;
                        continue;
                    case 110:
                        buffer = buffer.append(subValue).append(columnNames[61]);
                        subInput = "";
                        subPhase = 111;
                        continue;
                    case 111:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 112;
                        continue;
                    case 112:
                        buffer = buffer.append(subValue).append(columnNames[62]);
                        subInput = "";
                        subPhase = 113;
                        continue;
                    case 113:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 114;
                        continue;
                    case 114:
                        buffer = buffer.append(subValue).append(columnNames[63]);
                        subInput = "";
                        subPhase = 115;
                        continue;
                    case 115:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 116;
                        continue;
                    case 116:
                        buffer = buffer.append(subValue).append(columnNames[64]);
                        subInput = "";
                        subPhase = 117;
                        continue;
                    case 117:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 118;
                        continue;
                    case 118:
                        buffer = buffer.append(subValue).append(columnNames[65]);
                        subInput = "";
                        subPhase = 119;
                        continue;
                    case 119:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 120;
                        continue;
                    case 120:
                        buffer = buffer.append(subValue).append(columnNames[66]);
                        subInput = "";
                        subPhase = 121;
                        continue;
                    case 121:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 122;
                        continue;
                    case 122:
                        buffer = buffer.append(subValue).append(columnNames[67]);
                        subInput = "";
                        subPhase = 123;
                        continue;
                    case 123:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 124;
                        continue;
                    case 124:
                        buffer = buffer.append(subValue).append(columnNames[68]);
                        subInput = "";
                        subPhase = 125;
                        continue;
                    case 125:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 126;
                        continue;
                    case 126:
                        buffer = buffer.append(subValue).append(columnNames[69]);
                        subInput = "";
                        subPhase = 127;
                        continue;
                    case 127:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 128;
                        continue;
                    case 128:
                        buffer = buffer.append(subValue).append(columnNames[70]);
                        subInput = "";
                        subPhase = 129;
                        continue;
                    case 129:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 130;
                        continue;
                    case 130:
                        buffer = buffer.append(subValue).append(columnNames[71]);
                        subInput = "";
                        subPhase = 131;
                        continue;
                    case 131:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 132;
                        continue;
                    case 132:
                        buffer = buffer.append(subValue).append(columnNames[72]);
                        subInput = "";
                        subPhase = 133;
                        continue;
                    case 133:
                        buffer = buffer.append(subValue).append(75);
                        subInput = "";
                        subPhase = 134;
                        continue;
                    case 134:
                        buffer = buffer.append(subValue).append(columnNames[73]);
                        subInput = "";
                        subPhase = 135;
                        continue;
                    case 135:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 136;
                        continue;
                    case 136:
                        buffer = buffer.append(subValue).append(columnNames[74]);
                        subInput = "";
                        subPhase = 137;
                        continue;
                    case 137:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 138;
                        continue;
                    case 138:
                        buffer = buffer.append(subValue).append(columnNames[75]);
                        subInput = "";
                        subPhase = 139;
                        continue;
                    case 139:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 140;
                        continue;
                    case 140:
                        buffer = buffer.append(subValue).append(columnNames[76]);
                        subInput = "";
                        subPhase = 141;
                        continue;
                    case 141:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 142;
                        continue;
                    case 142:
                        buffer = buffer.append(subValue).append(columnNames[77]);
                        subInput = "";
                        subPhase = 143;
                        continue;
                    case 143:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 144;
                        continue;
                    case 144:
                        buffer = buffer.append(subValue).append(columnNames[78]);
                        subInput = "";
                        subPhase = 145;
                        continue;
                    case 145:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 146;
                        continue;
                    case 146:
                        buffer = buffer.append(subValue).append(columnNames[79]);
                        subInput = "";
                        subPhase = 147;
                        continue;
                    case 147:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 148;
                        continue;
                    case 148:
                        buffer = buffer.append(subValue).append(columnNames[80]);
                        subInput = "";
                        subPhase = 149;
                        continue;
                    case 149:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 150;
                        continue;
                    case 150:
                        buffer = buffer.append(subValue).append(columnNames[81]);
                        subInput = "";
                        subPhase = 151;
                        continue;
                    case 151:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 152;
                        continue;
                    case 152:
                        buffer = buffer.append(subValue).append(columnNames[82]);
                        subInput = "";
                        subPhase = 153;
                        continue;
                    case 153:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 154;
                        continue;
                    case 154:
                        buffer = buffer.append(subValue).append(columnNames[83]);
                        subInput = "";
                        subPhase = 155;
                        continue;
                    case 155:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 156;
                        continue;
                    case 156:
                        buffer = buffer.append(subValue).append(columnNames[84]);
                        subInput = "";
                        subPhase = 157;
                        continue;
                    case 157:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 158;
                        continue;
                    case 158:
                        buffer = buffer.append(subValue).append(columnNames[85]);
                        subInput = "";
                        subPhase = 159;
                        continue;
                    case 159:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 160;
                        continue;
                    case 160:
                        buffer = buffer.append(subValue).append(columnNames[86]);
                        subInput = "";
                        subPhase = 161;
                        continue;
                    case 161:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 162;
                        continue;
                    case 162:
                        buffer = buffer.append(subValue).append(columnNames[87]);
                        subInput = "";
                        subPhase = 163;
                        continue;
                    case 163:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 164;
                        continue;
                    case 164:
                        buffer = buffer.append(subValue).append(columnNames[88]);
                        subInput = "";
                        subPhase = 165;
                        continue;
                    case 165:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 166;
                        continue;
                    case 166:
                        buffer = buffer.append(subValue).append(columnNames[89]);
                        subInput = "";
                        subPhase = 167;
                        continue;
                    case 167:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 168;
                        continue;
                    case 168:
                        buffer = buffer.append(subValue).append(columnNames[90]);
                        subInput = "";
                        subPhase = 169;
                        continue;
                    case 169:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 170;
                        continue;
                    case 170:
                        buffer = buffer.append(subValue).append(columnNames[91]);
                        subInput = "";
                        subPhase = 171;
                        continue;
                    case 171:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 172;
                        continue;
                    case 172:
                        buffer = buffer.append(subValue).append(columnNames[92]);
                        subInput = "";
                        subPhase = 173;
                        continue;
                    case 173:
                        buffer = buffer.append(subValue).append(256);
                        subInput = "";
                        subPhase = 174;
                        continue;
                    case 174:
                        // Stores the assembled text as indexNames[1]. parts still refers to the
                        // two-slot array from case 212, so indexNames receives both entries.
                        bufferParts[bufferIndex] = buffer.append(subValue).append("").toString();
                        indexNames = parts;
                        parts = new String[2];
                        target = parts;
                        index = 0;
                        input = "";
                        // Phase 213 decodes the next value into a fresh two-slot array, which
                        // becomes triggerNames.
                        phase = 213;
                        continue finish;
                    case 175:
                        // Appends new Date().getTime(), so this EXTRA_TABLE_DDL entry differs from
                        // one class load to the next. The loop-local buffer was created empty in
                        // case 257.
                        bufferParts[bufferIndex] = buffer.append(subValue).append(new Date().getTime()).append("").toString();
                        EXTRA_TABLE_DDL = parts;
                        parts = new String[15];
                        target = parts;
                        index = 0;
                        input = "";
                        // Phase 258 begins filling the 15-slot array that becomes INSERT_TEMPLATE.
                        phase = 258;
                        continue finish;
                    // First builder step for indexNames: subPhase -1 lands here and appends column
                    // 0's name. Steps 0 to 173 then alternate decoded pieces with names or
                    // numbers.
                    default:
                        buffer = buffer.append(subValue).append(columnNames[0]);
                        subInput = "";
                        subPhase = 0;
                        continue;
                }
            }
        }
    }

    /**
     * The setting with the given key, or null: FieldRecord reads its field lines from it.
     */
    public static String lookup(String key) {
        return PreferenceStore.getProperty(key);
    }

    public CatalogDatabase() {
        // Opens the catalog at the data directory joined with catalogName and always passes true
        // as the third argument. The other constructor takes that flag from the strings[98]
        // setting instead.
        super(Application.getInstance().getDataDirectory() + catalogName, MainWindow.CATALOG, true, strings[22]);
        // initSchema runs only after a successful connection. Without one, the object exists but
        // no schema check, directory creation or seeding happens.
        if (isConnected()) {
            initSchema();
        }
    }

    public CatalogDatabase(String dbName) {
        // The third argument comes from Application's strings[98] setting, defaulting to true,
        // while the check below reads the same key from PreferenceStore.
        super(dbName, MainWindow.CATALOG, Application.getInstance().getBoolean(strings[98], true), strings[22]);

        // When the PreferenceStore setting is false, setOption receives the strings[97] preference
        // before initSchema runs. That call therefore happens ahead of any schema statement.
        if (!PreferenceStore.getBoolean(strings[98], true)) {
            setOption(PreferenceStore.getString(strings[97]));
        }

        if (isConnected()) {
            initSchema();
        }
    }

    /**
     * Creates the schema if the table is missing and seeds the sequence values on first use.
     */
    private void initSchema() {
        // A read-only connection skips creation and seeding, and the directory below is not
        // created either.
        if (isReadOnly()) {
            return;
        }

        try {
            // The created block lets a freshly built schema skip the seed check. With
            // ControlFlag.value at zero, break created jumps past the strings[56] query once all
            // creation statements have run.
            created: {
                // DatabaseMetaData.getTables with strings[22] as the table name pattern returns no
                // row when the table is absent, and that empty result triggers creation.
                if (metaData.getTables(null, null, strings[22], null).next() == false) {
                    // The arrays run in this fixed order, tableNames first and INSERT_TEMPLATE
                    // last. executeAll receives each array whole.
                    executeAll(tableNames);
                    executeAll(EXTRA_TABLE_DDL);
                    executeAll(indexNames);
                    executeAll(filterNames);
                    executeAll(triggerNames);
                    executeAll(viewNames);
                    executeAll(columnInitializers);
                    executeAll(lookupNames);
                    executeAll(sequenceNames);
                    executeAll(sortNames);
                    executeAll(columnTypes);
                    executeAll(dateNames);
                    executeAll(statusNames);
                    executeAll(flagNames);
                    executeAll(INSERT_TEMPLATE);
                    if (ControlFlag.value == 0) {
                        break created;
                    }
                }
                // For a table that already existed, an empty strings[56] result runs
                // columnInitializers again, then strings[52] alone, the same statement stored as
                // INSERT_TEMPLATE[13].
                ResultSet rs = statement.executeQuery(strings[56]);
                if (rs.next() == false) {
                    executeAll(columnInitializers);
                    executeAll(new String[]{strings[52]});
                }
            }

            // The path joins getDirectory() with two preference values, strings[50] then
            // strings[46]. queryRows later lists file names under getDirectory() plus the
            // strings[50] value alone.
            File f = new File(getDirectory() + ""
                    + PreferenceStore.getString(strings[50])
                    + PreferenceStore.getString(strings[46]));

            // File.mkdir creates only the last directory level, and its boolean result is not
            // checked, so a missing parent leaves the directory uncreated without any error.
            if (!f.exists())
                f.mkdir();

            // Seeding runs only when the strings[51] query yields zero rows. Otherwise the ten
            // stored values are left as they are.
            if (rowCount(query(strings[51])) == 0) {
                Log.database.debug(strings[59]);

                // Each of the ten queries is read for one long from column 1. rs.next() is not
                // tested, so each query is expected to return a row, and a SQLException from any
                // of them skips all remaining queries and the write.
                ResultSet rs = query(strings[62]);
                rs.next();
                long aut = rs.getLong(1);
                rs.close();

                rs = query(strings[49]);
                rs.next();
                long lan = rs.getLong(1);
                rs.close();

                rs = query(strings[55]);
                rs.next();
                long sou = rs.getLong(1);
                rs.close();

                rs = query(strings[47]);
                rs.next();
                long con = rs.getLong(1);
                rs.close();

                rs = query(strings[54]);
                rs.next();
                long pub = rs.getLong(1);
                rs.close();

                rs = query(strings[58]);
                rs.next();
                long art = rs.getLong(1);
                rs.close();

                rs = query(strings[48]);
                rs.next();
                long cat = rs.getLong(1);
                rs.close();

                rs = query(strings[53]);
                rs.next();
                long pro = rs.getLong(1);
                rs.close();

                rs = query(strings[57]);
                rs.next();
                long rec = rs.getLong(1);
                rs.close();

                rs = query(strings[60]);
                rs.next();
                long slo = rs.getLong(1);
                // After this close, execute writes strings[61] followed by the ten values in the
                // order aut, lan, sou, con, pub, art, cat, pro, rec, slo, each increased by one. A
                // value read as 41 is written as 42.
                rs.close();

                // store each value plus one
                execute(strings[61] + (aut + 1) + ""
                        + (lan + 1) + ""
                        + (sou + 1) + ""
                        + (con + 1) + ""
                        + (pub + 1) + ""
                        + (art + 1) + ""
                        + (cat + 1) + ""
                        + (pro + 1) + ""
                        + (rec + 1) + ""
                        + (slo + 1) + "");

            }

        } catch (SQLException e) {
            // Any SQLException from creation, seeding or the counter queries is logged here and
            // ends initSchema early. The constructor continues with whatever work finished before
            // the failure.
            Log.database.debug(e, e);
        }

    }

    /**
     * Return the date stored in the database.
     *
     * @return the stored date, or null if there is none
     */
    public java.sql.Date getLastModified() {
        // strings[1] runs once and, if it throws, once more after EXTRA_TABLE_DDL has been
        // executed.
        String sql = strings[1];
        try {
            query(sql);
            ResultSet rs = statement.getResultSet();
            // The cursor is moved to the first row before rowCount inspects the same result set.
            // The long in column 1 then becomes the java.sql.Date's milliseconds.
            rs.next();
            int count = rowCount(rs);
            // A count of zero or less gives null, the same result as a failed retry, so callers
            // cannot tell those two cases apart.
            if (count <= 0) {
                return null;
            } else {
                return new java.sql.Date(rs.getLong(1));
            }
        } catch (SQLException e) {
            // run EXTRA_TABLE_DDL and retry once
            try {
                // Running EXTRA_TABLE_DDL is the only recovery attempted. A second failure is
                // logged with the strings[0] message plus the exception, and the method falls
                // through to return null.
                executeAll(EXTRA_TABLE_DDL);
                query(sql);
                ResultSet rs = statement.getResultSet();
                rs.next();
                int count = rowCount(rs);
                if (count <= 0) {
                    return null;
                } else {
                    return new java.sql.Date(rs.getLong(1));
                }
            } catch (SQLException f) {
                Log.database.debug(strings[0]);
                Log.database.debug(f, f);
            }

            return null;
        }
    }

    /*
    *  Return code identifying the type of database
    */
    public int getKind() {
        // The same code both constructors pass to Database as the kind.
        return MainWindow.CATALOG;
    }

    /**
     * Return values of fields satisfying query
     *
     * @param fields  The data fields to query
     * @param indices zero-based ordinal positions of the columns to append to the query, may be null
     * @return array of field values for all satisfying rows
     */
    public String[][] queryRows(Vector fields, int indices[]) {
        // flag holds ControlFlag.value for the whole call. At zero, the loops and labelled breaks
        // below behave as described. A nonzero value ends several loops after their first pass and
        // changes which labelled branches are taken.
        int flag = ControlFlag.value;
        // Both flags are set only by a field whose operator is strings[64]. They switch on the
        // file-name filter applied to the rows after the query.
        boolean idRequired = false;
        boolean idInverse = false;
        String sql = null;

        // a single blank field selects the whole table
        if (fields.size() == 1 && ((SearchElement) fields.elementAt(0)).value.trim().equals("")) {
            // The strings[75] preference, default true, chooses between two whole-table statements
            // here and between two base statements below. A single blank field therefore adds no
            // per-field conditions at all.
            if (PreferenceStore.getBoolean(strings[75], true)) {
                sql = strings[70];
            } else {
                sql = strings[76];
            }
        }

        // sql is still null when there are several fields, or when the single field has a
        // non-blank value.
        if (sql == null) {
            if (PreferenceStore.getBoolean(strings[75], true)) {
                sql = strings[83];
                // With ControlFlag.value nonzero, the strings[86] base is used even when the
                // strings[75] preference is on.
                if (flag != 0) sql = strings[86];
            } else {
                sql = strings[86];
            }

            // Fields are handled in order, and each one appends its condition to sql. From the
            // second field on, strings[81] joins the new condition to the previous ones.
            int i = 0;
            do {
                if (i >= fields.size()) {
                    break;
                }
                SearchElement f = (SearchElement) fields.elementAt(i);
                // The escaped value feeds the comparisons below, but the list and file-filter
                // operators read the raw f.value instead.
                String value = escape(f.value);
                // A null from escape abandons the whole search and returns null before any query
                // runs.
                if (value == null) {
                    return null;
                }

                if (i > 0)
                    sql += strings[81];

                field: {
                    // Only a field's first column decides this case. An empty value replaces
                    // everything built so far with strings[88]. A non-empty value adds no
                    // condition for this field. With flag zero, both paths leave the field block
                    // here.
                    if (f.columns[0].equals(strings[78])) {
                        if (value.equals("")) {
                            sql = strings[88];
                            if (flag == 0) {
                                break field;
                            }
                        }
                        if (!value.equals("")) {
                            break field;
                        }
                        // The date clause is reached only when flag is nonzero and the value is
                        // empty. The date pattern comes from the strings[82] preference. An
                        // invalid pattern makes the SimpleDateFormat constructor throw
                        // IllegalArgumentException, which nothing in this method catches.
                        SimpleDateFormat sdf = new SimpleDateFormat(PreferenceStore.getString(strings[82]));
                        String date = sdf.format(new java.sql.Date(System.currentTimeMillis()));
                        // The formatted date follows each of ten text pieces, the last one closed
                        // by strings[45], and strings[85] ends the clause. The result replaces sql
                        // instead of being appended to it.
                        sql = strings[71] + date + strings[72]
                                + strings[67] + date + strings[72]
                                + strings[73] + date + strings[72]
                                + strings[79] + date + strings[72]
                                + strings[69] + date + strings[72]
                                + strings[65] + date + strings[72]
                                + strings[77] + date + strings[72]
                                + strings[68] + date + strings[72]
                                + strings[84] + date + strings[72]
                                + strings[87] + date + strings[45]
                                + strings[85];
                        if (flag == 0) {
                            break field;
                        }
                    }

                    // list of values separated in the raw field value
                    if (f.operator.equals(strings[43])) {
                        // Each piece before a separator is trimmed, escaped and wrapped in
                        // strings[41] and strings[42], with strings[38] between pieces; the final
                        // piece is used untrimmed. For example, three pieces give three wrapped
                        // items joined by two strings[38].
                        String numbers = f.value;
                        boolean firstPass = true;
                        while (numbers.equals("") == false) {
                            String number = null;
                            // indexOf finds the next separator. When there is none, the remaining
                            // text becomes the last piece and numbers is cleared, which ends the
                            // loop.
                            int n = numbers.indexOf("");
                            if (n != -1) {
                                number = numbers.substring(0, n).trim();
                                numbers = numbers.substring(n + 1);
                            } else {
                                number = numbers;
                                numbers = "";
                            }

                            if (firstPass == false) {
                                sql += strings[38];
                            }
                            firstPass = false;

                            sql += "" + f.columns[0] + strings[41] +
                                    escape(number) +
                                    strings[42];

                            if (flag != 0) break;
                        }
                        if (flag == 0) {
                            break field;
                        }
                    }

                    // rows are filtered afterwards against the file names in the data directory
                    if (f.operator.equals(strings[64])) {
                        // Operator strings[64] appends strings[66] and marks the results for
                        // filtering after the query. A row is then kept or dropped according to
                        // whether a file under the strings[50] directory starts with that row's
                        // column 46.
                        idRequired = true;
                        // idInverse records whether the raw value equals the literal it is
                        // compared with. When it does, the filter keeps rows that have a matching
                        // file; otherwise it keeps rows that have none.
                        idInverse = f.value.equals("");
                        sql += strings[66];
                        if (flag == 0) {
                            break field;
                        }
                    }

                    // For any other operator, strings[74] opens the clause, each column of the
                    // field adds one comparison joined by strings[63], and strings[85] after the
                    // loop closes it.
                    String clause = sql + strings[74];
                    int j = 0;
                    while (j < f.columns.length) {
                        if (j != 0) {
                            clause += strings[63];
                        }

                        column: {
                            // A column name that starts with the literal prefix is appended on its
                            // own, with no operator or value.
                            if (f.columns[j].startsWith("")) {
                                clause += f.columns[j];
                                if (flag == 0) {
                                    break column;
                                }
                            }

                            // term starts as the clause so far plus this column's name. The
                            // operator and value are added to it below, and it then becomes the
                            // new clause.
                            String term = clause + "" + f.columns[j];
                            stripQuotes: {
                                // The removal loop and the partial-match wrapping change value
                                // itself, so their effect carries over to the later columns of the
                                // same field.
                                if (value.indexOf("") != -1 ||
                                        value.indexOf("") != -1) {
                                    do {
                                        int c = value.indexOf("");
                                        if (c == -1) {
                                            break stripQuotes;
                                        }
                                        // Each pass removes the occurrence at position c, splicing
                                        // the literal between the text before and after it. With
                                        // flag zero, the loop repeats until indexOf reports -1.
                                        value = value.substring(0, c) + "" + value.substring(c + 1);
                                    } while (flag == 0);
                                }

                                // partialMatch wraps a non-empty value in a literal on each side.
                                // An empty value is left alone, so the empty-value comparison
                                // below still applies to it.
                                if (f.partialMatch && !StringUtil.isEmpty(value))
                                    value = "" + value + "";
                            }
                            comparison: {
                                // There are three comparison forms. A value containing the literal
                                // uses strings[37]. An empty value uses the field's operator
                                // followed by strings[80], with no value. Anything else uses the
                                // operator, strings[40] and the value.
                                if (value.indexOf("") != -1) {
                                    term += strings[37] + value + "";
                                    if (flag == 0) {
                                        break comparison;
                                    }
                                }
                                if (StringUtil.isEmpty(value)) {
                                    term += " " + f.operator + strings[80];
                                    if (flag == 0) {
                                        break comparison;
                                    }
                                }
                                term += " " + f.operator + strings[40] + value +
                                        "";
                            }

                            clause = term + "";
                        }
                        j++;
                        if (flag != 0) break;
                    }
                    // closing paren to match opening paren
                    sql = clause + strings[85];
                }
                i++;
            } while (flag == 0);
        }

        // joinIndexes returns null when no column positions were passed, and then nothing is
        // appended. Otherwise strings[36] and the joined column names end the statement.
        String catClause = joinIndexes(indices);
        if (catClause != null) {
            sql += strings[36] + catClause;
        }

        try {
            // The result set is stored in the shared results field, replacing whatever updateRows,
            // listValues or listValuesRaw left there.
            results = this.query(sql);
            // The cursor is advanced once before readRows receives the result set, and the boolean
            // from next is not checked here.
            results.next();
            String[][] rows = readRows(results);
            // The file filter runs only when rows came back and a strings[64] field was present. A
            // null from readRows is returned as null.
            if (rows != null && idRequired) {
                Vector found = new Vector();
                // ids lists the file names under getDirectory() plus the strings[50] preference.
                // An IOException from the listing is caught below, and the method then returns
                // null.
                String[] ids = ExportWriter.listFileNames(getDirectory() + ""
                        + PreferenceStore.getString(strings[50]));
                int i = 0;
                // For each row, the scan stops at the first file name that starts with the row's
                // column 46 and records that row index once. Only a prefix is compared, so for id
                // 12 a file named 125 also counts as a match.
                rowLoop: while (i < rows.length) {
                    String id = rows[i][46] + "";
                    int idHit = 0;
                    while (true) {
                        scan: {
                            if (idHit < ids.length) {
                                if (ids[idHit].startsWith(id)) {
                                    found.addElement(new Integer(i));
                                    if (flag == 0) {
                                        break scan;
                                    }
                                }
                                idHit++;
                                if (flag == 0) {
                                    continue;
                                }
                            }
                        }
                        i++;
                        if (flag != 0) {
                            break;
                        }
                        continue rowLoop;
                    }
                    break;
                }

                // keep only the found rows (idInverse) or only the rows not found
                String[][] newRows;
                // newRows is sized from the number of found rows. When nothing would be kept, null
                // is returned instead of an empty array.
                sized: {
                    if (idInverse) {
                        if (found.size() == 0) return null;
                        newRows = new String[found.size()][];
                        if (flag == 0) {
                            break sized;
                        }
                    }
                    // Example: with 5 rows and rows 1 and 3 found, idInverse keeps 2 rows, 1 and
                    // 3; otherwise 3 rows are kept, 0, 2 and 4. If all 5 were found and idInverse
                    // is false, the result is null.
                    if (found.size() == rows.length) return null;
                    newRows = new String[rows.length - found.size()][];
                }
                int row = 0;
                int k = 0;
                do {
                    if (k >= rows.length) {
                        return newRows;
                    }
                    copy: {
                        // Vector.contains compares with equals, so a new Integer holding k matches
                        // the one added during the scan.
                        if (found.contains(new Integer(k))) {
                            if (!idInverse) {
                                break copy;
                            }
                            newRows[row++] = rows[k];
                            if (flag == 0) {
                                break copy;
                            }
                        }
                        if (idInverse == false) {
                            newRows[row++] = rows[k];
                        }
                    }
                    k++;
                } while (flag == 0);
                return newRows;
            }
            return rows;
        } catch (SQLException ex) {
            Log.database.debug(ex, ex);
        } catch (IOException ex) {
            Log.database.debug(ex, ex);
        }
        // Reached after a logged SQLException or IOException. Callers receive null, the same as
        // for a search with nothing left to return.
        return null;
    }

    /**
     * Update field indicated by columnName to value specified for row found by 'value'
     *
     * @param value      the value that selects the row to update
     * @param columnName column to update
     * @param newValue   value given to columnName for the specified row
     * @return 1 if successful update; -1 if unsuccessful; 0 if the value is unchanged.
     */
    public int setStringField(String value, String columnName, String newValue) {
        // Looks the row up with strings[23], the name of column 46, using the default operator.
        // The value passed in is therefore compared against column 46.
        int i = updateRows(strings[23], value, null);
        if (i == 0) {
            Log.updates.debug(strings[24] + value);
            return -1;
        }

        // Only the first matching row is read and written back. getRows is called immediately
        // after updateRows has positioned results on that row.
        String columnValues[][] = this.getRows();
        Log.updates.debug(strings[26] + value + "" + columnValues[0][0]);
        // indexOfColumn also returns positions 93 and up for the preference-named extra columns,
        // besides the 93 fixed positions.
        int columnIndex = indexOfColumn(columnName);
        if (columnIndex == -1) {
            return -1;
        }
        Log.updates.debug(strings[26] + columnName);
        // An unchanged value skips the write and returns 0, so repeating the same set does not
        // touch the database.
        if (columnValues[0][columnIndex].equals(newValue) == false) {
            columnValues[0][columnIndex] = newValue;
            // updateRecord rewrites every column of the row except 44 and 46, using the row just
            // read with this one value replaced.
            if (updateRecord(columnValues[0])) {
                Log.updates.debug(strings[27] + columnName + "" + newValue);
                return 1;
            } else {
                Log.updates.debug(strings[25] + columnName + "" + newValue);
                return -1;
            }
        }
        return 0;
    }

    /**
     * Check existence of record for name
     *
     * @param name value to look up
     * @return true if found, else false
     */
    public boolean hasRecord(String name) {
        if (name == null) {
            return false;
        }
        // A null from escape is treated like a missing name and returns false without running a
        // query.
        String escaped = escape(name);
        if (escaped == null) {
            return false;
        }
        // The escaped name sits between strings[44] and strings[45]. A row count above zero means
        // found; a SQLException is logged and reported as not found.
        String sql = strings[44] + escaped + strings[45];
        try {
            query(sql);
            if (rowCount(statement.getResultSet()) <= 0) {
                return false;
            }
            return true;
        } catch (SQLException ex) {
            Log.database.debug(ex, ex);
            return false;
        }
    }

    /**
     * Same lookup as hasRecord, except that strings[107] and iid are appended. Only rows that also
     * satisfy that added part count as found.
     */
    public boolean hasRecordAt(String name, long iid) {
        if (name == null) {
            return false;
        }
        String escaped = escape(name);
        if (escaped == null) {
            return false;
        }
        String sql = strings[44] + escaped + ""
                + strings[107] + iid + "";
        try {
            query(sql);
            if (rowCount(this.statement.getResultSet()) <= 0) {
                return false;
            }
            return true;
        } catch (SQLException ex) {
            Log.database.debug(ex, ex);
            return false;
        }
    }

    /**
     * Inserts a new row
     *
     * @param columnValues values to give the fields of the new row
     * @return the sequence value of the record inserted or -1 if nothing was added
     */
    public long insertRecord(String columnValues[]) {
        // flag holds ControlFlag.value. With zero, the loop below visits all 93 positions; a
        // nonzero value stops it after position 0.
        int flag = ControlFlag.value;

        // The sequence is advanced before the duplicate check, so a refused duplicate or a failed
        // insert still uses up one value.
        long iid = this.nextSequence(strings[22]);

        // Unless the strings[91] preference is enabled, hasRecord is asked about columnValues[18].
        // A hit refuses the insert with -1.
        if (PreferenceStore.isEnabled(strings[91]) == false) {
            if (hasRecord(columnValues[18])) {
                return -1;
            }
        }

        // f collects the column list after strings[90], and v collects the value list after
        // strings[93]. Both get one separator after every entry, and the last character of each is
        // cut off after the loop.
        String f = strings[90];
        String v = strings[93];
        int i = 0;
        // With flag zero, the loop reads positions 0 to 92, so columnValues needs at least 93
        // entries. Extra columns from 93 up are never inserted.
        while (i < 93) {
            f += columnName(i) + "";
            column: {
                dateColumn: {
                    switch (i) {
                        // Column 44 ignores the caller's value and gets today's date from
                        // java.sql.Date.toString, which has the form yyyy-mm-dd, followed by
                        // strings[95].
                        case 44:
                            break;
                        // Column 46 gets the new sequence value without quotes; this is the same
                        // value returned to the caller.
                        case 46:
                            v += iid + "";
                            if (flag != 0) {
                                break;
                            }
                            break column;
                        // Every other position uses the caller's value, cut to its columnWidth,
                        // then escaped and quoted.
                        default:
                            break dateColumn;
                    }
                    v += "" + new java.sql.Date(new java.util.Date().getTime()).toString() + strings[95];
                    if (flag == 0) {
                        break column;
                    }
                }
                String value = columnValues[i];
                String escaped = escape(value);
                int columnWidth = columnWidth(i);
                // Truncation keeps the first columnWidth characters. A 30-character value for
                // column 18, whose width is 25, keeps 25 characters and logs the column name and
                // width. A width of -1 or a null value skips the cut.
                if (columnWidth != -1 && value != null) {
                    if (value.length() > columnWidth) {
                        value = value.substring(0, columnWidth);
                        Log.database.debug(
                                strings[92] + columnName(i) + strings[94] + columnWidth(i));
                    }
                    escaped = escape(value);
                }
                v += quote(escaped) + "";
            }
            i++;
            if (flag != 0) {
                break;
            }
        }

        // Removes the separator after the last column name and after the last value before the two
        // halves are joined into one statement.
        f = f.substring(0, f.length() - 1) + "";
        v = v.substring(0, v.length() - 1) + "";
        try {
            final String insert = f + v;
            execute(insert);
            // The returned value matches what column 46 holds in the new row, so later calls to
            // updateRecord can find that row by it.
            return iid;
        } catch (SQLException e) {
            Log.database.debug(e, e);
            // A failed insert returns -1 even though the sequence has already been advanced.
            return -1;
        }
    }

    /**
     * Writes a whole row back, selected by its column 46. Column 44, set at insert time, and
     * column 46 itself are never assigned here.
     */
    public boolean updateRecord(java.lang.String column[]) {
        int flag = ControlFlag.value;
        // strings[35] opens the statement; clearAll and deleteRecords begin with the same text.
        String sql = strings[35];
        int i = 0;
        while (i < 93) {
            column: {
                skipped: {
                    switch (i) {
                        // Case 44 leaves the switch and reaches the skip below. Case 46 leaves the
                        // column block directly. Either way, neither position adds an assignment.
                        case 44:
                            break;
                        case 46:
                            if (flag != 0) {
                                break;
                            }
                            break column;
                        default:
                            break skipped;
                    }
                    if (flag == 0) {
                        break column;
                    }
                }
                // Each assignment is the name from columnName, then strings[100], then the quoted
                // value. The separator after the last assignment is removed once after the loop.
                String assignment = sql + columnName(i) + strings[100];
                String value = column[i];
                String escaped = escape(value);
                // Values longer than columnWidth are cut as in insertRecord, but the log message
                // is strings[102] alone, without the column name or width.
                int columnWidth = columnWidth(i);
                if (columnWidth != -1 && value != null) {
                    if (value.length() > columnWidth) {
                        value = value.substring(0, columnWidth);
                        Log.database.debug(
                                strings[102]);
                    }
                    escaped = escape(value);
                }
                assignment += quote(escaped);
                sql = assignment + "";
            }
            i++;
            if (flag != 0) {
                break;
            }
        }
        sql = sql.substring(0, sql.length() - 1);
        // strings[101] starts the row selection, which compares against the escaped and quoted
        // column 46 of the given row.
        sql += strings[101];
        sql += quote(escape(column[46]));
        sql += "";
        try {
            final String stmt = sql;
            execute(stmt);
            // true means only that execute did not throw. The number of rows changed is not
            // checked, so a column 46 value that matches nothing still returns true.
            return true;
        } catch (SQLException ex) {
            Log.database.debug(ex, ex);
            return false;
        }
    }

    /**
     * Return value of columnName for the first row found by 'name'
     *
     * @param name value to look up
     * @return requested value of field if there is at least one matching row; null otherwise
     */
    public String getStringField(String name, String columnName) {
        // Same lookup as setStringField: rows whose strings[23] column, column 46, matches name,
        // with results left on the first row.
        int i = updateRows(strings[23], name, null);
        if (i == 0) {
            return null;
        }

        String columnValues[][] = this.getRows();
        int columnIndex = indexOfColumn(columnName);
        if (columnIndex == -1) {
            return null;
        }
        // Only the first row's value is returned, even when several rows match.
        return columnValues[0][columnIndex];
    }

    /**
     * Return value of the first column for the first row found by 'name'
     *
     * @param name value to look up
     * @return requested value if there is at least one matching row; null otherwise
     */
    public String getStringField(String name) {
        // columnName returns column 0's name upper-cased, and indexOfColumn matches it ignoring
        // case, so the lookup resolves to position 0.
        return getStringField(name, columnName(0));
    }

    /**
     * Runs a query comparing columnName with value
     *
     * @param columnName the name of the column whose values will be compared
     * @param value      value to be compared with the values of columnName
     * @param oper       the comparison operator
     * @param indices    zero-based ordinal positions of the columns to append to the query, may be null
     * @return number of records satisfying query
     */
    public int updateRows(String columnName, String value, String oper, int indices[]) {
        // Builds one condition on columnName, appends optional index columns, runs the query and
        // leaves results on its first row for the caller's getRows.
        int flag = ControlFlag.value;
        int found = 0;

        // n is the escaped value used by the ordinary comparison. The list operator reads the raw
        // value instead.
        String n = escape(value);
        // strings[39] is the fixed start of every statement built here.
        String sql = strings[39];
        clause: {
            // For operator strings[43], the list is handled as in queryRows: pieces split at the
            // separator, trimmed except the last, escaped, wrapped in strings[41] and strings[42]
            // and joined by strings[38].
            if (oper.equals(strings[43])) {
                String numbers = value;
                boolean firstPass = true;
                while (numbers.equals("") == false) {
                    String number = null;
                    int n2 = numbers.indexOf("");
                    if (n2 != -1) {
                        number = numbers.substring(0, n2).trim();
                        numbers = numbers.substring(n2 + 1);
                    } else {
                        number = numbers;
                        numbers = "";
                    }

                    if (firstPass == false) {
                        sql += strings[38];
                    }
                    firstPass = false;

                    sql += "" + columnName + strings[41] +
                            escape(number) +
                            strings[42];

                    if (flag != 0) break;
                }
                if (flag == 0) {
                    break clause;
                }
            }
            String condition = sql + columnName;
            int idx;
            // Removes each occurrence found by indexOf from n, one per pass, until none remains.
            while ((idx = n.indexOf("")) != -1) {
                n = n.substring(0, idx) + "" + n.substring(idx + 1);
                if (flag != 0) break;
            }
            comparison: {
                // A value that still contains the literal is compared using strings[37]. Anything
                // else uses the caller's operator and strings[40]. Unlike queryRows, there is no
                // separate form for an empty value.
                if (n.indexOf("") != -1) {
                    condition += strings[37] + n + "";
                    if (flag == 0) {
                        break comparison;
                    }
                }
                condition += " " + oper + strings[40] + n + "";
            }
            sql = condition + "";
        }

        // A null indices array leaves the statement as built. Otherwise strings[36] and the joined
        // column names are appended.
        String catClause = joinIndexes(indices);
        if (catClause != null) {
            sql += strings[36] + catClause;
        }

        try {
            // results is shared with queryRows, listValues and listValuesRaw, and whichever of
            // them runs last leaves its result set there.
            results = this.query(sql);
            // A SQLException leaves found at 0, so callers treat a failed query the same as no
            // match.
            found = rowCount(results);
        } catch (SQLException ex) {
            Log.database.debug(ex, ex);
        }
        // The cursor is moved only when something matched, so callers that see a positive count
        // can read the first row straight away.
        if (found > 0) {
            try {
                // position to first row
                results.next();
            } catch (SQLException e) {
                Log.database.debug(e, e);
            }
        }
        return found;
    }

    /**
     * Runs a query comparing columnName with value using the default operator
     *
     * @param columnName the name of the column whose values will be compared
     * @param value      value to be compared with the values of columnName
     * @param indices    zero-based ordinal positions of the columns to append to the query, may be null
     * @return number of records satisfying query
     */
    public int updateRows(String columnName, String value, int indices[]) {
        // Passes a fixed operator literal. setStringField, getStringField and the strings[96]
        // lookups all use this form, with no index columns.
        return updateRows(columnName, value, "", indices);
    }

    /**
     * Return first value of the first matching row
     *
     * @param value value to look up
     * @return null if no records
     */
    public String getFirstValue(String value) {
        // Searches column 18 by its name, strings[96], and returns column 0 of the first match.
        int i = updateRows(strings[96], value, null);
        if (i == 0) {
            return null;
        }
        return this.getRows()[0][0];
    }

    /**
     * Return column 46 of all matching rows
     *
     * @param value value to look up
     * @return null if no records
     */
    public String[] getColumnValues(String value) {
        int flag = ControlFlag.value;
        // Same strings[96] lookup on column 18. Each matching row contributes its column 46, in
        // result order, so 3 matches give a 3-entry array.
        int i = updateRows(strings[96], value, null);
        if (i == 0) {
            return null;
        }
        String columnValues[][] = this.getRows();
        // Sized from the count updateRows returned, so getRows must supply at least that many
        // rows.
        String values[] = new String[i];
        for (int rowIndex = 0; rowIndex < i; rowIndex++) {
            values[rowIndex] = columnValues[rowIndex][46];
            if (flag != 0) break;
        }
        return values;
    }

    /**
     * Count number of rows
     *
     * @return number of rows in database
     */
    public int countRows() {
        // strings[108] runs directly on statement, and the count is read as an int from column 1
        // of the first row.
        String sql = strings[108];
        try {
            statement.executeQuery(sql);
            ResultSet rs = statement.getResultSet();
            rs.next();
            int rowCount = rs.getInt(1);
            rs.close();
            return rowCount;
        } catch (SQLException e) {
            Log.database.debug(e, e);
            // A failure returns 0, the same value as an empty table.
            return 0;
        }
    }

    public void onChange(String cellName, String cellText) {
        // nothing to do for this table
    }

    /**
     * Increment column 34 of the first matching row
     *
     * @param name value to look up
     * @return true if successful, false if not
     */
    public boolean incrementCounter(String name) {
        // Finds the first row whose column 18, named strings[96], matches name.
        int i = updateRows(strings[96], name, null);
        if (i == 0) {
            Log.updates.debug(strings[105] + name);
            return false;
        }

        String columnValues[][] = this.getRows();
        // Column 34 holds the counter as text; createComponent gives this column its
        // CounterEditor.
        String x = columnValues[0][34];
        int y = 0;
        try {
            // A null or non-numeric counter, including one with surrounding spaces, makes parseInt
            // throw. y then stays 0 and the counter becomes 1.
            y = Integer.parseInt(x);
        } catch (Exception e) { /* ignore and just set to 1 */
        }
        // A counter of 7 becomes 8. Because updateRecord cuts column 34 to its width of 6, 999999
        // plus one, which is 1000000, is stored as its first six characters.
        x = y + 1 + "";

        Log.updates.debug(strings[103] + name + "" + x);
        columnValues[0][34] = x;
        // The whole row is written back through updateRecord, so every other column is rewritten
        // with the values just read.
        if (updateRecord(columnValues[0])) {
            Log.updates.debug(strings[104] + x);
            return true;
        } else {
            Log.updates.debug(strings[106] + x);
            return false;
        }
    }

    public void clearAll() {

        String sql = null;
        try {
            // Built from strings[35], the same opening updateRecord uses, with column 83's name
            // placed around strings[33], strings[32] and strings[34]. columnWidth gives column 83
            // a width of 1. Failures are only logged.
            sql = strings[35] + columnName(83) + strings[33]
                    + strings[32] + columnName(83) + strings[34];
            execute(sql);
        } catch (SQLException e) {
            Log.database.debug(e, e);
        }
    }

    public void deleteRecords(String name) {

        String sql = null;
        try {
            // Starts with updateRecord's opening strings[35], then column 83 and strings[99], then
            // strings[32] and column 46 compared to the escaped, quoted name through strings[100].
            // Rows are therefore chosen by column 46, the sequence column.
            sql = strings[35] + columnName(83) + strings[99]
                    + strings[32] + columnName(46) + strings[100] + quote(escape(name)) + "";
            execute(sql);
        } catch (SQLException e) {
            Log.database.debug(e, e);
        }
    }

    /**
     * Retrieve an instance of an appropriate editor for the given column
     *
     * @param whichColumn zero based ordinal position of column of interest
     * @return an appropriate editor
     */
    public JComponent createComponent(int whichColumn) {
        // Positions without a case fall to a NumberField sized by columnWidth. That width can be
        // -1, for example for positions 44, 46 and 84 upward.
        JComponent component = null;
        switch (whichColumn) {
            case 0:
                component = new PrimaryFieldEditor();
                break;
            // Each combo gets this database, one strings entry, a model from its factory and a
            // size of 128 or 32. It starts with no selection and is set non-strict. Every combo
            // column here has width 6 in columnWidth.
            case 17:
                AutoCompleteCombo nameCombo = new AutoCompleteCombo(
                        this,
                        strings[8],
                        AuthorModelFactory.create(),
                        128);
                nameCombo.setToolTipText(strings[14]);
                nameCombo.setSelectedIndex(-1);
                nameCombo.setStrict(false);
                component = nameCombo;
                break;
            case 22:
                component = new TextEditorPanel();
                break;
            case 23:
                AutoCompleteCombo formatCombo = new AutoCompleteCombo(
                        this,
                        strings[5],
                        FormatOptions.create(),
                        128);
                formatCombo.setToolTipText(strings[18]);
                formatCombo.setSelectedIndex(-1);
                formatCombo.setStrict(false);
                component = formatCombo;
                break;
            case 28:
                AutoCompleteCombo contributorCombo = new AutoCompleteCombo(
                        this,
                        strings[9],
                        ContributorOptions.create(),
                        32);
                contributorCombo.setToolTipText(strings[20]);
                contributorCombo.setSelectedIndex(-1);
                contributorCombo.setStrict(false);
                component = contributorCombo;
                break;
            // These seven positions are all the columns columnWidth gives width 1, except 83. Each
            // gets a LabelEditor named after its column.
            case 29:
            case 30:
            case 38:
            case 39:
            case 40:
            case 47:
            case 48:
                component = new LabelEditor(columnName(whichColumn));
                break;
            case 31:
                AutoCompleteCombo parameterCombo = new AutoCompleteCombo(
                        this,
                        strings[13],
                        ParameterOptions.create(),
                        32);
                parameterCombo.setToolTipText(strings[12]);
                parameterCombo.setSelectedIndex(-1);
                parameterCombo.setStrict(false);
                component = parameterCombo;
                break;
            case 32:
                AutoCompleteCombo choiceCombo = new AutoCompleteCombo(
                        this,
                        strings[11],
                        ChoiceOptions.create(),
                        32);
                choiceCombo.setToolTipText(strings[4]);
                choiceCombo.setSelectedIndex(-1);
                choiceCombo.setStrict(false);
                component = choiceCombo;
                break;
            // Column 34 is the counter that incrementCounter reads and rewrites.
            case 34:
                component = new CounterEditor();
                break;
            case 35:
                AutoCompleteCombo categoryCombo = new AutoCompleteCombo(
                        this,
                        strings[7],
                        CategoryOptions.create(),
                        32);
                categoryCombo.setToolTipText(strings[6]);
                categoryCombo.setSelectedIndex(-1);
                categoryCombo.setStrict(false);
                component = categoryCombo;
                break;
            case 36:
                AutoCompleteCombo languageCombo = new AutoCompleteCombo(
                        this,
                        strings[15],
                        LanguageOptions.create(),
                        32);
                languageCombo.setToolTipText(strings[19]);
                languageCombo.setSelectedIndex(-1);
                languageCombo.setStrict(false);
                component = languageCombo;
                break;
            case 37:
                AutoCompleteCombo sourceCombo = new AutoCompleteCombo(
                        this,
                        strings[17],
                        SourceOptions.create(),
                        128);
                sourceCombo.setToolTipText(strings[21]);
                sourceCombo.setSelectedIndex(-1);
                sourceCombo.setStrict(false);
                component = sourceCombo;
                break;
            // Column 41, which columnWidth gives a width of 12, gets a DateEditor.
            case 41:
                component = new DateEditor();
                break;
            case 43:
                // Column 43's text area is 4 rows by 25 columns with word wrapping. Its 4096 limit
                // matches columnWidth(43), and the area is returned inside a scroll pane.
                WrappingTextArea textArea = new WrappingTextArea(4, 25);
                textArea.setBorder(BorderFactory.createLoweredBevelBorder());
                textArea.setToolTipText(strings[16]);
                textArea.setLineWrap(true);
                textArea.setWrapStyleWord(true);
                textArea.setLimit(4096);

                JScrollPane scrollPane = new JScrollPane(textArea);
                component = scrollPane;
                break;
            case 49:
                AutoCompleteCombo publisherCombo = new AutoCompleteCombo(
                        this,
                        strings[3],
                        PublisherModelFactory.create(),
                        128);
                publisherCombo.setToolTipText(strings[10]);
                publisherCombo.setSelectedIndex(-1);
                publisherCombo.setStrict(false);
                component = publisherCombo;
                break;
            default:
                component = new NumberField(0, columnWidth(whichColumn));
        }
        return component;
    }

    public String[] listNames() {
        int flag = ControlFlag.value;
        // getColumns is asked about the table strings[22], and column 4 of each returned row is
        // read as a column name.
        ResultSet rs = getColumns(strings[22]);

        Vector names = new Vector();
        try {
            while (rs.next()) {
                String name = rs.getString(4);
                // Names starting with strings[28] or strings[29] are left out. Unlike
                // listUpperNames, names are not upper-cased here.
                if (name.startsWith(strings[28]) ||
                        name.startsWith(strings[29])) {
                    continue;
                }
                names.addElement(name);
                if (flag != 0) break;
            }
        } catch (SQLException ex) {
            Log.database.debug(ex, ex);
        }

        // Copies the Vector into an array of the same size, keeping the order the database
        // reported.
        String[] names0 = new String[names.size()];
        for (int i = 0; i < names0.length; i++) {
            names0[i] = (String) names.elementAt(i);
            if (flag != 0) break;
        }
        return names0;
    }

    /**
     * Return upper-case names of the fields followed by the names of the extra columns
     *
     * @return String[] containing names
     */
    public String[] listUpperNames() {
        int flag = ControlFlag.value;
        Vector names = new Vector();
        int i = 0;
        while (i < columnNames.length) {
            // Names are upper-cased before the prefix test, so strings[28] and strings[29] are
            // compared against the upper-case form.
            String name = columnNames[i].toUpperCase();
            if (!name.startsWith(strings[28]) &&
                    !name.startsWith(strings[29])) {
                names.addElement(name);
            }
            i++;
            if (flag != 0) break;
        }

        // extra columns take their names from the preferences
        int extra = 93;
        // Appends positions 93 to 96, each named by the preference whose key is strings[2] plus
        // the number, using the literal default when a key is missing. With flag zero, exactly
        // four extra entries always end the list.
        while (extra < 97) {
            names.addElement(PreferenceStore.getString(
                    strings[2] + extra, ""));
            extra++;
            if (flag != 0) break;
        }

        String[] names0 = new String[names.size()];
        for (int j = 0; j < names0.length; j++) {
            names0[j] = (String) names.elementAt(j);
            if (flag != 0) break;
        }
        return names0;
    }

    /**
     * Return name of column according to preferences, handling "extra" fields appropriately
     *
     * @param whichColumn zero-based ordinal position of field of interest
     * @return current name of field (from preferences if "extra" field)
     */
    public String columnName(int whichColumn) {
        // Positions 93 and up read the preference whose key is strings[2] followed by the number;
        // for example, 95 reads strings[2] plus 95, with the literal default when the key is
        // missing.
        if (whichColumn >= 93)
            return PreferenceStore.getString(
                    strings[2] + whichColumn, "");
        // Lower positions come from columnNames, upper-cased. A negative position throws
        // ArrayIndexOutOfBoundsException.
        return columnNames[whichColumn].toUpperCase();
    }

    /**
     * Return the ordinal position of the specified field within the row
     *
     * @param columnName name of field
     * @return the field's position, -1 if not found
     */
    public int indexOfColumn(String columnName) {
        int flag = ControlFlag.value;
        for (int i = 0; i < columnNames.length; i++) {
            // Fixed columns match ignoring case, so any casing of a name from columnNames finds
            // its position.
            if (columnName.equalsIgnoreCase(columnNames[i])) {
                return i;
            }
            if (flag != 0) break;
        }
        // extra columns take their names from the preferences
        for (int i = 93; true;) {
            // Extra columns are searched from 93 upward until the first missing key. If keys 93
            // and 94 exist but 95 does not, 96 is never checked.
            String name = PreferenceStore.getString(
                    strings[2] + i, null);
            if (name == null)
                break;
            // Extra column names must match exactly, including case, unlike the fixed names above.
            if (name.equals(columnName))
                return i;
            i++;
        }

        return -1;
    }

    /**
     * Retrieve maximum width for data element belonging to whichColumn position
     *
     * @param whichColumn zero-based ordinal position of field of interest
     * @return maximum width for the specified column, -1 if none
     */
    public int columnWidth(int whichColumn) {
        // These widths cap values in insertRecord and updateRecord and size the NumberField
        // editors. A result of -1 means no limit, which disables truncation.
        switch (whichColumn) {
            case 0:
                return 256;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return 75;
            case 17:
                return 6;
            case 18:
                return 25;
            case 19:
                return 13;
            case 20:
                return 16;
            case 21:
                return 32;
            case 22:
                return 256;
            case 23:
                return 6;
            case 24:
            case 25:
                return 75;
            case 26:
            case 27:
                return 32;
            case 28:
                return 6;
            case 29:
            case 30:
                return 1;
            case 31:
            case 32:
                return 6;
            case 33:
                return 32;
            case 34:
            case 35:
            case 36:
            case 37:
                return 6;
            case 38:
            case 39:
            case 40:
                return 1;
            case 41:
            case 42:
                return 12;
            case 43:
                return 4096;
            case 45:
                return 64;
            case 47:
            case 48:
                return 1;
            case 49:
                return 6;
            case 50:
            case 51:
                return 256;
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
                return 75;
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
                return 256;
            case 83:
                return 1;
            // Positions 44 and 46, 84 and up, and negative positions have no limit. Columns 44 and
            // 46 are the two that insertRecord fills itself.
            default:
                return -1;
        }
    }

    /**
     * Joins the names of the given positions through columnName, so positions 93 and up use their
     * preference names.
     */
    private String joinIndexes(int indices[]) {
        int flag = ControlFlag.value;
        String catClause = null;
        // A null array stays null, which tells callers to add nothing. An empty array gives a
        // non-null result with no names in it, and callers still append strings[36] before it.
        if (indices != null) {
            catClause = "";
            for (int i = 0; i < indices.length; i++) {
                if (i != 0)
                    catClause += "";
                catClause += columnName(indices[i]);
                if (flag != 0) break;
            }
        }
        return catClause;
    }

    public Vector listValues() {
        int flag = ControlFlag.value;
        Vector categories = new Vector();
        // strings[30] runs through query, and column 1 of every row is collected; a null value is
        // replaced by strings[31].
        String sql = strings[30];
        try {
            // Overwrites the shared results field that updateRows leaves for getRows.
            results = this.query(sql);
            while (results.next()) {
                String category = results.getString(1);
                if (category == null)
                    category = strings[31];
                categories.addElement(category);
                if (flag != 0) break;
            }
        } catch (SQLException ex) {
            Log.database.debug(ex, ex);
        }
        // After a logged SQLException, the values read before the failure are returned.
        return categories;
    }

    public Vector listValuesRaw() {
        int flag = ControlFlag.value;
        Vector categories = new Vector();
        // Same as listValues but runs strings[89], and null values are kept as null entries.
        String sql = strings[89];
        try {
            results = this.query(sql);
            while (results.next()) {
                String category = results.getString(1);
                categories.addElement(category);
                if (flag != 0) break;
            }
        } catch (SQLException ex) {
            Log.database.debug(ex, ex);
        }
        return categories;
    }

    /**
     * increment and return next value for table's sequence
     *
     * @param table the table for which the sequence value is to be obtained
     * @return new sequence value, -1 if not able to get value/connect
     */
    public synchronized long nextSequence(String table) {
        // synchronized makes the read and the write below one step for callers sharing this
        // object. Separate CatalogDatabase objects on the same database are not covered by this
        // lock.
        long sequenceValue = 0;
        // strings[113], compared ignoring case, selects statements built from strings[117],
        // strings[116], strings[114] and strings[110]. Every other table uses strings[111],
        // strings[115], strings[109], strings[112] and strings[100].
        if (table.equalsIgnoreCase(strings[113])) {
            try {
                ResultSet rs = query(strings[117] + table + strings[116]);
                rs.next();
                // The value read is returned, and the stored value is set one higher: reading 41
                // returns 41 and stores 42.
                sequenceValue = rs.getLong(1);
                execute(strings[114] + table + strings[110] + (sequenceValue + 1) + strings[116]);

            } catch (SQLException ex) {
                Log.database.debug(ex, ex);
                // A failed read or write returns -1. If the read succeeded but the write failed,
                // the stored value is unchanged, so the next call reads the same number.
                return -1;
            }

        } else {
            try {
                ResultSet rs = query(strings[111] + table
                        + strings[115] + strings[109]);
                rs.next();
                sequenceValue = rs.getLong(1);

                execute(strings[112] + table + strings[100]
                        + (sequenceValue + 1) + strings[109]);

            } catch (SQLException ex) {
                Log.database.debug(ex, ex);
                return -1;
            }
        }
        // insertRecord calls this with strings[22] and puts the result into column 46 of the new
        // row.
        return sequenceValue;
    }

    public String getTableName() {
        // The same name the constructors pass to Database, initSchema looks for through getTables,
        // and insertRecord uses as its sequence key.
        return strings[22];
    }

    // xor decode string data
    private static char[] xorChars(String s) {
        // toCharArray returns a new array, so changing it below leaves s untouched.
        char[] chars = s.toCharArray();
        char[] current = chars;
        int length;
        char[] result;
        do {
            length = current.length;
            result = chars;
            // Arrays of length 0, or of length 2 and more, are returned unchanged. The loop never
            // repeats, because reaching its end means the length is 1.
            if (length >= 2 || length == 0) {
                return result;
            }
            chars = result;
            current = result;
        } while (length == 0);
        result = chars;
        // Only a one-character array has its character XORed with 0x4f. xorDecode then applies its
        // own position key to that same character.
        current[0] ^= 0x4f;
        return result;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo 5, then returns the
     * result as an interned String.
     */
    private static String xorDecode(char chars[]) {
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] current = chars;
        // checkEnd starts false only for a one-character array, so that single character is
        // processed before the end test. Longer arrays test first, and a zero-length array returns
        // at once.
        boolean checkEnd = length != 1;
        while (true) {
            if (checkEnd) {
                if (limit <= index) {
                    // intern returns one shared instance for equal text, so equal decoded values
                    // are the same String object.
                    return new String(current).intern();
                }
                checkEnd = false;
                continue;
            }
            char[] temp = current;
            int position = index;
            while (true) {
                final char old = temp[position];
                int key;
                // The key repeats every five positions. Positions 0, 5, 10 and so on use 2, and
                // position 7 gives 7 % 5 = 2, so it uses 'O'.
                switch (index % 5) {
                    case 0:
                        key = 2;
                        break;
                    case 1:
                        key = 'J';
                        break;
                    case 2:
                        key = 'O';
                        break;
                    case 3:
                        key = 'p';
                        break;
                    default:
                        key = 'O';
                        break;
                }
                temp[position] = (char) (old ^ key);
                index++;
                // limit is the array length and is never 0 on this path. Every character therefore
                // returns to the end test, and the inner loop runs once per character.
                if (limit != 0) {
                    checkEnd = true;
                    break;
                }
                temp = current;
                position = limit;
            }
        }
    }
}
