/*
 * Stores user presets in one SQLite table, one row per preset holding its name and its levels as
 * comma-separated text. It also appends built-in presets made from a fixed level table and a
 * string array. getPresets reads the rows newest first and then adds the built-ins. formatLevels
 * writes the level text and parseLevels reads it back, so the two must keep one format. Every
 * public method is synchronized on the store, so its calls run one at a time.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The preset store: the user's presets in SQLite (newest first), followed by the built-in presets
 * named by the string-array equalizer_new_eq_name. Values always go in as parameters.
 */
public class PresetStore extends SQLiteOpenHelper {
    private static final String DATABASE = "presets.db";
    private static final int VERSION = 1;
    private static final String TABLE = "presets";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_LEVELS = "levels";

    /**
     * Band levels in dB of the built-in presets, in the order of equalizer_new_eq_name: Normal,
     * Classical, Dance, Flat, Folk, Heavy Metal, Hip Hop, Jazz, Pop, Rock (five bands, low to high).
     */
    private static final int[][] BUILT_IN_LEVELS = {
            {3, 0, 0, 0, 3},
            {5, 3, -2, 4, 4},
            {6, 0, 2, 4, 1},
            {0, 0, 0, 0, 0},
            {3, 0, 0, 2, -1},
            {4, 1, 9, 3, 0},
            {5, 3, 0, 1, 3},
            {4, 2, -2, 2, 5},
            {-1, 2, 5, 1, -2},
            {5, 3, -1, 3, 5},
    };

    private final Resources resources;

    public PresetStore(Context context) {
        // The helper holds the application context, while the string array is read from the
        // resources of the context passed in.
        super(context.getApplicationContext(), DATABASE, null, VERSION);
        resources = context.getResources();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, so ordering by _id descending lists the newest preset
        // first, even after deletions.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT NOT NULL, " + COLUMN_LEVELS + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every preset: the user's, newest first, then the built-in ones. */
    public synchronized List<EqPreset> getPresets() {
        List<EqPreset> presets = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{COLUMN_ID, COLUMN_NAME, COLUMN_LEVELS}, null, null, null, null,
                COLUMN_ID + " DESC")) {
            while (cursor.moveToNext()) {
                // Columns are read by index in the projection's order: 0 is the id, 1 the name, 2
                // the levels.
                presets.add(new EqPreset(cursor.getInt(0), cursor.getString(1), parseLevels(cursor.getString(2))));
            }
        }
        presets.addAll(getBuiltInPresets());
        return presets;
    }

    /** Stores a user preset and returns its new id, or 0 when it could not be stored. */
    public synchronized int insert(EqPreset preset) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, preset.getName());
        values.put(COLUMN_LEVELS, formatLevels(preset.getBandLevels()));
        long id = getWritableDatabase().insert(TABLE, null, values);
        // insert returns -1 on failure and row ids start at 1, so a result of 0 can only mean
        // failure.
        return id > 0 ? (int) id : 0;
    }

    /** Deletes a user preset and returns the number of rows deleted. */
    public synchronized int delete(int id) {
        // The where value goes in as a bound argument. A built-in preset's negative id matches no
        // row, so deleting one returns 0.
        return getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /** Renames a user preset and returns its id, or 0 when no preset has that id. */
    public synchronized int renamePreset(int id, String name) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        int rows = getWritableDatabase().update(TABLE, values, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
        // update returns the number of rows changed. A result of 0, which a built-in id always
        // gives, means no row has that id.
        return rows > 0 ? id : 0;
    }

    /** The built-in presets, with ids -1, -2, ... so that they never match a stored row. */
    private List<EqPreset> getBuiltInPresets() {
        String[] names = resources.getStringArray(ArrayIds.equalizer_new_eq_name);
        // Levels are cut or padded to the current band count. With 5 bands a row is copied as is;
        // with 3 bands, {3, 0, 0, 0, 3} becomes {3, 0, 0}.
        int bands = EqBands.Companion.getCount();
        List<EqPreset> presets = new ArrayList<>();
        // The loop stops at the shorter source: 12 names give 10 presets, and 8 names give 8.
        for (int i = 0; i < names.length && i < BUILT_IN_LEVELS.length; i++) {
            // Bands beyond the table's five stay at 0 dB.
            presets.add(new EqPreset(-(i + 1), names[i], Arrays.copyOf(BUILT_IN_LEVELS[i], bands)));
        }
        return presets;
    }

    /**
     * Joins the levels with commas, so {3, 0, -2} gives "3,0,-2".
     */
    private static String formatLevels(int[] levels) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < levels.length; i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(levels[i]);
        }
        return text.toString();
    }

    private static int[] parseLevels(String text) {
        if (text == null || text.isEmpty()) {
            // Null or empty text reads as every band at 0 dB.
            return new int[EqBands.Companion.getCount()];
        }
        // The array's length follows the stored text, not the current band count. A part that is
        // not an integer throws NumberFormatException, which ends getPresets.
        String[] parts = text.split(",");
        int[] levels = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            levels[i] = Integer.parseInt(parts[i].trim());
        }
        return levels;
    }
}
