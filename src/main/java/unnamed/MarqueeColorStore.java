/*
 * Reads and writes the colour list as a JSON array of name and colour objects in MarqueeConfig's
 * preferences, and turns a list into gradient colours. A missing or unreadable value falls back to
 * the defaults. newColor keeps its own naming counter in the same file. The store holds the
 * application context, not the caller's.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The marquee's colours, kept as a JSON list in the "setting_preference" file. Two colours until
 * the user stores others.
 */
public class MarqueeColorStore {
    private static final String KEY_COLORS = "marquee_colors";
    private static final String KEY_COLOR_NAME = "marquee_color_name";
    private static final String[] DEFAULT_COLORS = {"#FF00E5FF", "#FFFF00C8"};
    private static MarqueeColorStore instance;
    private final Context context;

    private MarqueeColorStore(Context context) {
        this.context = context;
    }

    public static synchronized MarqueeColorStore getInstance(Context context) {
        // Made again for another application (a new one per test under Robolectric), so that the
        // colours are never read from a context that is gone.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MarqueeColorStore(context.getApplicationContext());
        }
        return instance;
    }

    /** A new list on every call, so callers may change theirs freely. */
    public ArrayList<MarqueeColor> getColors() {
        ArrayList<MarqueeColor> colors = new ArrayList<>();
        String json = MarqueeConfig.prefs(context).getString(KEY_COLORS, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    colors.add(new MarqueeColor(item.getString("name"), item.getString("color")));
                }
                return colors;
            } catch (JSONException e) {
                // A partly read list is dropped on bad JSON, so the caller gets all the defaults,
                // never a mix.
                colors.clear();
            }
        }
        String name = context.getString(Strings.marquee_color);
        for (int i = 0; i < DEFAULT_COLORS.length; i++) {
            // Names count from 1, so the two defaults end in " 1" and " 2".
            colors.add(new MarqueeColor(name + " " + (i + 1), DEFAULT_COLORS[i]));
        }
        return colors;
    }

    public void saveColors(List<MarqueeColor> colors) {
        JSONArray array = new JSONArray();
        try {
            for (MarqueeColor color : colors) {
                array.put(new JSONObject().put("name", color.getName()).put("color", color.getColor()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MarqueeConfig.prefs(context).edit().putString(KEY_COLORS, array.toString()).apply();
    }

    /** A colour named by the same counter as the dialog's added colours ("Color 3", "Color 4"...). */
    public MarqueeColor newColor(int color) {
        SharedPreferences prefs = MarqueeConfig.prefs(context);
        // Starts from 2 because the defaults take 1 and 2: the first call stores and names 3, the
        // next 4. The counter only ever rises, even when colours are removed.
        int index = prefs.getInt(KEY_COLOR_NAME, 2) + 1;
        prefs.edit().putInt(KEY_COLOR_NAME, index).apply();
        // %08X gives eight upper-case hex digits with alpha first, the stored format; an opaque
        // 0xFF00FF00 gives "#FF00FF00".
        return new MarqueeColor(context.getString(Strings.marquee_color) + " " + index,
                String.format("#%08X", color));
    }

    /** The colours for a sweep gradient: the list with its first colour again at the end. */
    public static int[] toGradient(List<MarqueeColor> colors) {
        int[] gradient = new int[colors.size() + 1];
        for (int i = 0; i < colors.size(); i++) {
            // Color.parseColor throws IllegalArgumentException on text it can't read, so one bad
            // stored colour fails the whole call.
            gradient[i] = Color.parseColor(colors.get(i).getColor());
        }
        // Repeating the first colour closes the sweep without a seam: colours A and B give A, B,
        // A. An empty list gives white alone.
        gradient[colors.size()] = colors.isEmpty() ? Color.WHITE : gradient[0];
        return gradient;
    }
}
