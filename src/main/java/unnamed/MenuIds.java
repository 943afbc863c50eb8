/*
 * Gives the menu resource id menu_recommend_wall under a name outside R.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the menu ids that the code names, one public static field each, taken from R. */
public abstract class MenuIds {
    public static int menu_recommend_wall = R.menu.menu_recommend_wall;
}
