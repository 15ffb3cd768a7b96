/*
 * Empties the URL input of the UrlItem row held by this listener by setting its text to the empty
 * string, so only that row's field is cleared.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

public final class ClearTextClickListener implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity.UrlItem holder;

    public ClearTextClickListener(CreateWeiXinEvidenceActivity.UrlItem holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        holder.getUrlInput().setText("");
    }
}
