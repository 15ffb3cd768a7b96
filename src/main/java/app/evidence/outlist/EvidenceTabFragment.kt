/*
 * Hosts three child fragments and switches which of their containers is visible: a folder list and
 * two evidence lists created with modes "0" and "1". initData creates the children, adds them and
 * keeps references to them, so refresh calls made before it runs reach nothing. setTabSelected
 * picks between the two evidence tabs and leaves the folder-versus-evidence choice to
 * updateTabVisibility, which reads currentTab. The folder list writes currentTab and calls
 * updateTabVisibility when a folder is opened.
 */
package app.evidence.outlist

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseFragment
import app.base.Event
import com.blankj.utilcode.util.BarUtils
import com.alrelio.cloud.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EvidenceTabFragment : BaseFragment() {

    /**
     * Set in initData and null until then, so every use in this file goes through a null-checked
     * call.
     */
    var fileListFragment: FolderFileListFragment? = null

    var effectFragment: EvidenceListFragment? = null

    var uneffectFragment: EvidenceListFragment? = null


    // 1 为文件夹列表，其余为证据列表
    @JvmField var currentTab: Int = 1

    companion object{
        /**
         * FolderFileListFragment stores this in currentTab when a folder is opened, so
         * updateTabVisibility takes its evidence-list branch.
         */
        const val EFFECT: Int = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_evidence

    override fun initPresenter() {
    }

    override fun initView() {
        val unEffectTV = requireView().findViewById<TextView>(R.id.un_effect_tv)
        unEffectTV.setOnClickListener(ViewStateFalseClickListener(this))

        val effectTV = requireView().findViewById<TextView>(R.id.effect_tv)
        effectTV.setOnClickListener(ViewStateTrueClickListener(this))

        requireView().findViewById<ImageView>(R.id.fe_back_iv).setOnClickListener(EnableFilterClickListener(this))
    }

    override fun initData() {
        // onMessageEvent receives events only between this registration and the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)

        val folderListFragment = FolderFileListFragment().apply {
            this.arguments = Bundle().apply {
                putString("key_movingEvidenceId", "0")
            }
        }

        // Both evidence lists start with folder id -1. Only the mode string differs: "0" for the
        // list in the effect container and "1" for the other.
        val effectFragment = EvidenceListFragment().apply {
            this.arguments = Bundle().apply {
                putString("key_mode", "0")
                putInt("key_folder_id", -1)
            }
        }

        val unEffectFragment = EvidenceListFragment().apply {
            this.arguments = Bundle().apply {
                putString("key_mode", "1")
                putInt("key_folder_id", -1)
            }
        }

        // All three children go in one transaction. From then on, only updateTabVisibility and
        // setTabSelected change the visibility of their containers.
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_file_list, folderListFragment)
        transaction.add(R.id.fragment_effect_evidence_list, effectFragment)
        transaction.add(R.id.fragment_un_effect_evidence_list, unEffectFragment)
        transaction.commit()

        this.fileListFragment = folderListFragment
        this.effectFragment = effectFragment
        this.uneffectFragment = unEffectFragment
    }


    /**
     * With true, currentTab 1 shows the folder list, hides the effect list and back arrow, and
     * reloads folders from page one. Any other value, such as EFFECT, shows the effect list and
     * back arrow instead. With false, all three are hidden, and the un_effect container is never
     * touched here.
     */
    fun updateTabVisibility(visible : Boolean) {
        if (visible) {
            if (currentTab == 1) {
                view?.findViewById<FrameLayout>(R.id.fragment_file_list)?.visibility = View.VISIBLE
                view?.findViewById<FrameLayout>(R.id.fragment_effect_evidence_list)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.fe_back_iv)?.visibility = View.GONE
                fileListFragment?.reloadFolderList()
            } else {
                view?.findViewById<ImageView>(R.id.fe_back_iv)?.visibility = View.VISIBLE
                view?.findViewById<FrameLayout>(R.id.fragment_file_list)?.visibility = View.GONE
                view?.findViewById<FrameLayout>(R.id.fragment_effect_evidence_list)?.visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<ImageView>(R.id.fe_back_iv)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.fragment_file_list)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.fragment_effect_evidence_list)?.visibility = View.GONE
        }
    }

    /**
     * True restores the effect side through updateTabVisibility and hides the other list. False
     * hides the effect side, shows and refreshes the mode "1" list, and moves the indicator.
     */
    fun setTabSelected(effect : Boolean) {
        if (effect) {
            updateTabVisibility(true)
            view?.findViewById<FrameLayout>(R.id.fragment_un_effect_evidence_list)?.visibility = View.GONE
            view?.findViewById<View>(R.id.fe_indicator1)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.fe_indicator2)?.visibility = View.GONE
        } else {
            updateTabVisibility(false)
            view?.findViewById<FrameLayout>(R.id.fragment_un_effect_evidence_list)?.visibility = View.VISIBLE
            uneffectFragment?.refreshList()
            view?.findViewById<View>(R.id.fe_indicator1)?.visibility = View.GONE
            view?.findViewById<View>(R.id.fe_indicator2)?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            arguments.getString("KEY_TAB_INDEX")
        }
        BarUtils.setStatusBarLightMode(requireActivity(),true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Code 312 reloads folders from page one and refreshes the mode
     * "1" list; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        when(event.code){
            312 -> {
                fileListFragment?.reloadFolderList()
                uneffectFragment?.refreshList()
            }
        }
    }


}
