/*
 * Keeps the evidence detail screen in step with the ViewPager. When a page is selected, the entry
 * at the same index in items updates the chain info, the quoted URL line, the licenses, the file
 * size and the navigation arrows. Because items is indexed by page position, it needs an entry for
 * every page.
 */
package app.ui.listener

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity

class EvidencePageChangeListener(private val items: List<EvidenceDetailRsp.DataBean.EvidenceInfoDetailDTOListBean>, private val activity: EvidenceDetailActivity, private val pageViews: ArrayList<View>) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // When the selected item has no chain info, the chain info already on screen is left as it
        // was.
        if (items[position].evidenceZxlInfo != null) {
            activity.showChainInfo(items[position].evidenceZxlInfo!!)
        }
        //更新引用网址
        if (items[position].evidenceDetail != null) {
            val evidenceDetail = items[position].evidenceDetail
            // An empty or null webUrl hides the URL line instead of showing a blank label.
            if (TextUtils.isEmpty(evidenceDetail.webUrl)) {
                activity.findViewById<TextView>(R.id.aed_evidence_url_tv).visibility = View.GONE
            } else {
                activity.findViewById<TextView>(R.id.aed_evidence_url_tv).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.aed_evidence_url_tv).text =
                    activity.getString(com.alrelio.cloud.R.string.evidence_url_x, evidenceDetail.webUrl)
            }
        }
        items?.let {
            activity.showLicenses(it, position)
            // fileSize is read from evidenceDetail only when the page has one.
            it[position].evidenceDetail?.let { detail -> activity.showEvidenceSize(detail.fileSize.toLong()) }
        }
        // Arrows are updated on every selection, including pages that have no detail.
        activity.updateArrows(position, pageViews)
    }

    override fun onPageScrollStateChanged(state: Int) {}

}
