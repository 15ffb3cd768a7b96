/*
 * Shows an inviter name row and a phone number row, and fetches the current inviter during the
 * presenter step. If the server returns both values, it fills both rows and disables their inputs.
 * Tapping the bottom button is handled by MyInviterSubmitClick.
 */
package com.alrelio.cloud.ui.activity

import android.text.TextUtils
import android.widget.EditText
import com.alrelio.cloud.bean.rsp.CurrentInviterRsp
import com.alrelio.cloud.R
import app.base.BaseActivity
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import app.ui.check.EditItemHolder
import app.ui.listener.MyInviterSubmitClick
import b.z.AppHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_my_inviter.*

class MyInviterActivity : BaseActivity() {
    // Set in initView. The inviter response writes into both, so initView must have run before a
    // response is delivered.
    lateinit var item1: EditItemHolder
    lateinit var item2: EditItemHolder

    override fun getLayoutId(): Int {
        return R.layout.activity_my_inviter
    }


    override fun initData() {

    }


    override fun initPresenter() {
        loadCurrentInviter()
    }

    override fun initView() {
        item1 = EditItemHolder(ami_item1, getString(R.string.inviter_name), getString(R.string.please_input_name))
        item2 = EditItemHolder(ami_item2, getString(R.string.phone_number), getString(R.string.please_input_phone_number))

        ami_bottom_btn.setOnClickListener(
            MyInviterSubmitClick(
                this@MyInviterActivity
            )
        )
    }


    companion object {
        const val zeroValue = 0
    }

    // The request runs on the io scheduler and its result is handled on the main thread. The
    // subscription is passed to the base activity's addDisposable.
    fun loadCurrentInviter() {
        ApiClient.ApiClientHolder.INSTANCE.api
            .currentInviter()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<CurrentInviterRsp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(t: CurrentInviterRsp?) {
                    // A null response is ignored, and an unsuccessful one only shows the server
                    // message as a toast.
                    t?.let { rsp: CurrentInviterRsp ->
                        if(rsp.isSuccess) {
                            rsp.data?.apply {
                                // Both name and phone must be non-empty. If either is missing,
                                // nothing is filled and the rows stay editable.
                                if(TextUtils.isEmpty(invitePeopleName).not() && TextUtils.isEmpty(invitePeoplePhone).not()) {
                                    // Each input is found inside its row's itemView by
                                    // ei_content_tv, so the row layout must contain an EditText
                                    // with that id.
                                    item1.itemView.findViewById<EditText>(com.alrelio.cloud.R.id.ei_content_tv).setText(invitePeopleName)
                                    item2.itemView.findViewById<EditText>(com.alrelio.cloud.R.id.ei_content_tv).setText(invitePeoplePhone)

                                    item1.itemView.findViewById<EditText>(com.alrelio.cloud.R.id.ei_content_tv).setEnabled(false)
                                    item2.itemView.findViewById<EditText>(com.alrelio.cloud.R.id.ei_content_tv).setEnabled(false)
                                }
                            }
                        } else {
                            AppHelper.showToast(rsp.message)
                        }
                    }
                }

                override fun showError(errorMsg: String) {
                    AppHelper.showToast(errorMsg)
                }
            })
    }
}
