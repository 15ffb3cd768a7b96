/*
 * Opens WebActivity from AboutActivity on a fixed contact page, titled with the
 * R.string.contact_us text. The address and title travel as the "key_url" and "key_title" extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public ContactUsClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The title is looked up at click time, so it follows the resources of the current
        // configuration rather than a value captured when the listener was built.
        String string = activity.getString(R.string.contact_us);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.contact_us)");
        String url = "http://static.example/contact";
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(string, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", string);
        activity.startActivity(intent);
    }
}
