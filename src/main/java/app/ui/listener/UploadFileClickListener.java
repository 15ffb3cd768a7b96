package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.TestActivity;
import com.alrelio.cloud.work.UploadFileWorker;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFileClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance. Every tap starts from the same fixed inputs.
     */
    public static final UploadFileClickListener INSTANCE = new UploadFileClickListener();

    @Override
    public final void onClick(View view) {
        TestActivity.Companion companion = TestActivity.Companion;
        b.e0.b_2.a_2 constraintsBuilder = new b.e0.b_2.a_2();
        b.e0.b_2 constraints = new b.e0.b_2(constraintsBuilder);
        Intrinsics.checkNotNullExpressionValue(constraints, "Builder().build()");
        HashMap arrayMap = new HashMap();
        // Hard-coded input: evidence id 713, a fixed file path, and a null uploadId.
        Long evidenceId = 713L;
        arrayMap.put("uploadId", null);
        arrayMap.put("file", "/sdcard/uploadtest.mp4");
        arrayMap.put("evidenceId", evidenceId);
        b.e0.d_2 inputData = new b.e0.d_2(arrayMap);
        b.e0.d_2.c(inputData);
        Intrinsics.checkNotNullExpressionValue(inputData, "Builder()\n                    .putString(\"uploadId\", uploadId)\n                    .putString(\"file\", path)\n                    .putLong(\"evidenceId\", evidenceId)\n                    .build()");
        b.e0.q.a_2 requestBuilder = new b.e0.l_2.a_2(UploadFileWorker.class);
        // The constraints builder gets no settings before it is built.
        requestBuilder.b.j = constraints;
        b.e0.t.p.k_2 workSpec = requestBuilder.b;
        workSpec.e_4 = inputData;
        b.e0.q workRequest = requestBuilder.a();
        Intrinsics.checkNotNullExpressionValue(workRequest, "Builder(UploadFileWorker::class.java).setConstraints(constraints)\n                    .setInputData(inputData)\n                    .build()");
        b.e0.l_2 oneTimeRequest = (b.e0.l_2) workRequest;
        b.e0.t.i_2 workManager = b.e0.t.i_2.b(FzApp.getInstance().getApplicationContext());
        // Each tap builds a fresh request for the same file and evidence id.
        workManager.a(oneTimeRequest);
    }
}
