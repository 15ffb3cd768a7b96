/*
 * Browses local directories, starting at the external storage root. initView sets currentFile and
 * shows its path as the title. It then binds fileList to a FileListAdapter in a vertical
 * RecyclerView and fills the list through loadDirectories. Item clicks go to
 * FolderFileClickListener and the select text to FolderSelectorConfirmListener, each given this
 * dialog. fileList is the same list object as adapter.items, so loadDirectories refreshes what the
 * adapter shows by editing it in place.
 */
package com.alrelio.cloud.ui.view

import android.content.Context
import android.graphics.Rect
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicklisteners.FolderFileClickListener
import app.ui.clicklisteners.FolderSelectorConfirmListener
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.bean.rsp.FileBean
import com.alrelio.cloud.ui.adapter.FileListAdapter
import com.alrelio.cloud.R
import java.io.File

class FolderSelectorDialogV1(context: Context) : BaseDialog(context) {

    override fun initView() {
        setContentView(R.layout.dialog_select_folder)
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_fade_in_out)
        val params = window.attributes
        // 90% of screen width, truncated: 1080 px gives 972 px.
        params.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params

        // currentFile must be set before updateTitle reads it, and adapter must be set before
        // loadDirectories notifies it.
        currentFile = Environment.getExternalStorageDirectory()
        updateTitle()

        fileList = ArrayList()
        adapter = FileListAdapter(context)
        adapter.items = fileList
        findViewById<RecyclerView>(id.dsf_rcv)
                .setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        findViewById<RecyclerView>(id.dsf_rcv).setAdapter(adapter)
        findViewById<RecyclerView>(id.dsf_rcv).addItemDecoration(DividerItemDecoration())

        adapter.itemClickListener = FolderFileClickListener(this)

        loadDirectories(currentFile)

        adapter.notifyDataSetChanged()
        val confirmTv = findViewById<TextView>(id.dsf_select_tv)
        confirmTv.setOnClickListener(FolderSelectorConfirmListener(this))
    }

    class DividerItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // default offsets, then a 1dp gap below each item
            super.getItemOffsets(outRect, view, parent, state)
            // dp2px scales by screen density, so 1dp is 3 px at density 3.
            outRect.bottom = SizeUtils.dp2px(1f)
        }

    }

    fun updateTitle() {
        findViewById<TextView>(id.dsf_title_tv).text = currentFile.path
    }

    /**
     * Replaces fileList with only the subdirectories of parent, in the order listFilesInDir
     * returns them, and drops plain files: 3 folders and 2 files give 3 entries. An empty listing
     * leaves the list empty. Neither currentFile nor the title changes here.
     */
    fun loadDirectories(parent: File) {
        val dirs = FileUtils.listFilesInDir(parent)
        fileList.clear()
        if (dirs.isNotEmpty()) {
            var i = 0
            val size = dirs.size
            while (i < size) {
                val fileBean = FileBean(dirs[i])
                if (fileBean.file.isDirectory) {
                    fileList.add(fileBean)
                }
                i++
            }
        }
        adapter.notifyDataSetChanged()
    }

    lateinit var adapter: FileListAdapter
    lateinit var fileList: ArrayList<FileBean>

    lateinit var currentFile: File

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
