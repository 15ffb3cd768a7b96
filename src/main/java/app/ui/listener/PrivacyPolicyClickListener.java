/*
 * Opens WebActivity from AboutActivity on the fixed privacy page, titled with the R.string.privacy
 * text. The same "key_url" and "key_title" extras are used by the contact and login privacy
 * listeners.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public PrivacyPolicyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The looked-up title is checked here; the three checks below then test the context, title
        // and address before the Intent is built.
        String string = activity.getString(R.string.privacy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy)");

        String url = "http://static.example/privacy";
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(string, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", string);
        activity.startActivity(intent);
    }
}
