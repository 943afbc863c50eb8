/*
 * Like Ids, but for layout resources: non-final statics that hold R's values, read at run time
 * rather than copied into callers when they compile; the layouts named here are the ones the code
 * inflates by these fields.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the layout ids that the code names, one public static field each, taken from R. */
public abstract class LayoutIds {
    public static int activity_app_splash = R.layout.activity_app_splash;
    public static int activity_eq = R.layout.activity_eq;
    public static int activity_theme = R.layout.activity_theme;
    public static int appwidget = R.layout.appwidget;
    public static int appwidget3 = R.layout.appwidget3;
    public static int dialog_add_preset = R.layout.dialog_add_preset;
    public static int dialog_edit_preset = R.layout.dialog_edit_preset;
    public static int eq_switch_appwidget = R.layout.eq_switch_appwidget;
    public static int eq_switch_appwidget2 = R.layout.eq_switch_appwidget2;
    public static int preset_list_item = R.layout.preset_list_item;
    public static int preset_list_layout = R.layout.preset_list_layout;
}
