/*
 * Adapts a list of EqPreset, which may be null, to list rows, showing each preset's name in the
 * row's preset_item_name text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** The rows of the preset popup: one name per preset, in the list's order. */
class PresetListAdapter(context: Context, private val presets: List<EqPreset>?) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    /**
     * A null list counts as empty, so the popup then shows no rows.
     */
    override fun getCount(): Int = presets?.size ?: 0

    override fun getItem(position: Int): EqPreset? = presets?.get(position)

    /**
     * Row ids are the presets' own ids, so PresetStore's built-in presets give -1, -2 and so on.
     */
    override fun getItemId(position: Int): Long = presets?.get(position)?.id?.toLong() ?: 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(LayoutIds.preset_list_item, parent, false)
        view.findViewById<TextView>(ViewIds.preset_item_name)?.text = presets?.get(position)?.name
        return view
    }
}
