/*
 * Pages through a fixed list of photo views. Each page object is the view itself, added to the
 * container when shown and removed when destroyed.
 */
package app.ui.listener

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView

internal class PhotoPagerAdapter(private val uris: ArrayList<Uri>?, private val views: List<PhotoView>) :
    PagerAdapter() {
    override fun getCount(): Int {
        // The count comes from uris, which must be non-null and no longer than views, because
        // positions index into views.
        return uris!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views[position])
    }
}
