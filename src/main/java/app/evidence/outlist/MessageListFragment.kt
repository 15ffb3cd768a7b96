/*
 * Shows the user's messages in a SwipeRecyclerView backed by one list that the adapter shares.
 * refreshMessages resets to page 1 and loads only when logged in with a live view, while load-more
 * advances the page and loads without that check. Each successful answer replaces the list (page
 * 1) or appends to it, adopts the server's page number and stops the spinners. A failure steps the
 * page back. markAsRead reports one message read and then refreshes, and every request's
 * disposable goes to addDisposable.
 */
package app.evidence.outlist

import android.view.View
import app.base.BaseFragment
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.bean.MessageBean
import com.alrelio.cloud.bean.req.CommonPageListReq
import com.alrelio.cloud.bean.rsp.QueryMessageListRsp
import com.alrelio.cloud.ui.adapter.MessageListAdapter
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's messages, newest first, paged; the messages tab of the home screen and the body of
 * MessageActivity. Opening a message marks it read (MessageItemClickListener).
 */
class MessageListFragment : BaseFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The adapter holds this same list, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    private val messages = ArrayList<MessageBean>()
    private lateinit var adapter: MessageListAdapter
    private var pageNumber = 1
    /**
     * Every request asks for 15 messages per page.
     */
    private val pageSize = 15

    override fun getLayoutId(): Int = R.layout.fragment_message_list

    override fun initView() {
        adapter = MessageListAdapter(requireContext())
        adapter.items = messages
        adapter.itemClickListener = MessageItemClickListener(this)
        val list = requireView().findViewById<SwipeRecyclerView>(R.id.fm_rcv)
        list.setAdapter(adapter)
        list.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {
                refreshMessages()
            }

            override fun onLoadMore() {
                // The page is advanced before the request; the failure paths below step it back.
                pageNumber++
                loadMessages()
            }
        })
    }

    override fun initData() {
        refreshMessages()
    }

    override fun initPresenter() {
    }

    fun refreshMessages() {
        pageNumber = 1
        if (AppHelper.isLoggedIn() && view != null) {
            loadMessages()
        }
    }

    private fun loadMessages() {
        ApiClient.ApiClientHolder.INSTANCE.api.getMessageList(CommonPageListReq(pageNumber, pageSize))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<QueryMessageListRsp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(rsp: QueryMessageListRsp?) {
                    if (rsp != null && rsp.isSuccess() && rsp.data != null) {
                        // The server's reported page replaces the local counter. A page-2 answer
                        // sets 2 and appends, while a page-1 answer clears the list first.
                        pageNumber = rsp.data.current
                        if (pageNumber == 1) {
                            messages.clear()
                        }
                        messages.addAll(rsp.data.records)
                        adapter.notifyDataSetChanged()
                    } else {
                        // Undoes the load-more increment, so a failed load of page 3 returns the
                        // counter to 2; page 1 stays at 1.
                        if (pageNumber > 1) pageNumber--
                        if (rsp != null) {
                            AppHelper.showToast(rsp.message)
                        }
                    }
                    // Spinners are stopped on every outcome, whether success, a rejected answer or
                    // an error.
                    stopLoading()
                }

                override fun showError(message: String) {
                    if (pageNumber > 1) pageNumber--
                    AppHelper.showToast(message)
                    stopLoading()
                }
            })
    }

    private fun stopLoading() {
        // A late answer can arrive after the view is gone, so the spinners are only touched while
        // it exists.
        view?.findViewById<SwipeRecyclerView>(R.id.fm_rcv)?.let {
            it.finishLoading()
            it.setRefreshing(false)
        }
    }

    fun markAsRead(messageId: Long) {
        ApiClient.ApiClientHolder.INSTANCE.api.updateIsRead(messageId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<CommonResult>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(rsp: CommonResult?) {
                    // Success reloads from page 1 so the read state shows, which also drops any
                    // pages loaded beyond the first.
                    refreshMessages()
                }

                override fun showError(message: String) {
                    AppHelper.showToast(message)
                }
            })
    }
}
