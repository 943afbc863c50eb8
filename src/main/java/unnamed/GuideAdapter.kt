/*
 * Feeds a ViewPager2. Each page is an ImageView inflated from one layout, and the position picks
 * both the picture and its description, so PAGE_IMAGES and guideTitles are read in parallel.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.equalizer11.GuideActivity
import com.fenvaro.equalizer11.R

/** The guide's pages for its ViewPager2: one picture per entry of GuideActivity.guideTitles. */
class GuideAdapter : RecyclerView.Adapter<GuideAdapter.PageHolder>() {

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The page count comes from guideTitles, so each title needs a picture at the same index in
     * PAGE_IMAGES.
     */
    override fun getItemCount(): Int = GuideActivity.guideTitles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guide_page, parent, false) as ImageView)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.setImageResource(PAGE_IMAGES[position])
        holder.image.contentDescription = holder.itemView.context.getString(GuideActivity.guideTitles[position])
    }

    companion object {
        private val PAGE_IMAGES = intArrayOf(
            R.drawable.guide_img01, R.drawable.guide_img02, R.drawable.guide_img03, R.drawable.guide_img04
        )
    }
}
