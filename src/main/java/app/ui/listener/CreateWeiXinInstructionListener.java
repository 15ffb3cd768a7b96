/*
 * Opens the instruction screen for WeChat evidence from the create screen by starting
 * CreateWeiXinEvidenceInstructionActivity with an explicit intent that carries no extras.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;
import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceInstructionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateWeiXinInstructionListener implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    public CreateWeiXinInstructionListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The activity serves as the Context, so the new screen starts in the same task without a
        // new-task flag, and the create screen stays on the back stack.
        Context context = this.activity;
        int defaultIndex = CreateWeiXinEvidenceActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, CreateWeiXinEvidenceInstructionActivity.class);
        context.startActivity(intent);
    }
}
