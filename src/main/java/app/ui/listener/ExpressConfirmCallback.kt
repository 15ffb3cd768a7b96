/*
 * Submits the express name and number entered in EditExpressDialog for the current evidence,
 * showing the loader first; UpdateExpressSubscriber hides it and reloads the detail on success.
 */
package app.ui.listener

import app.network.ApiClient
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity
import com.alrelio.cloud.ui.view.EditExpressDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExpressConfirmCallback(private val activity: EvidenceDetailActivity) : EditExpressDialog.Callback {
    override fun onConfirmClick(expressName: String, expressNo: String) {
        activity.showLoading(true)
        // The arguments go as id, number, name, which reverses the callback's name-then-number
        // order.
        ApiClient.ApiClientHolder.INSTANCE.api.updateExpressNumber(activity.evidenceId, expressNo, expressName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateExpressSubscriber(activity))
    }
}
