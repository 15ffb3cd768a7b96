/*
 * On click, opens a WebActivity that shows a fixed contact page, titled with the contact_us string
 * resource. The owning fragment supplies both the context and the title.
 */
package app.evidence.outlist;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

public final class ContactUsClickListener implements View.OnClickListener {
    public final Fragment owner;

    public ContactUsClickListener(Fragment outEvidenceListFragment) {
        this.owner = outEvidenceListFragment;
    }

    @Override
    public final void onClick(View it) {
        Fragment fragment = this.owner;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // click only works while it is attached.
        Context requireContext = fragment.requireContext();
        String string = fragment.getString(R.string.contact_us);
        WebActivity.start(requireContext, string, "http://site.example/contact");
    }
}
