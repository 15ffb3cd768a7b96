package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.bean.rsp.MyEvidenceFolderResp;
import com.alrelio.cloud.ui.activity.MyEvidenceActivity;
import com.alrelio.cloud.ui.activity.MyOutEvidenceListActivity;
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class MyEvidenceItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    public final MyEvidenceActivity activity;

    public MyEvidenceItemClickListener(MyEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        Activity activity = this.activity;
        // The adapter passes the bound row object as obj, and it is cast to a folder record. The
        // adapter must therefore hold only MyEvidenceFolderRecord items, or this cast throws
        // ClassCastException.
        MyEvidenceFolderResp.MyEvidenceFolderData.MyEvidenceFolderRecord myEvidenceFolderRecord = (MyEvidenceFolderResp.MyEvidenceFolderData.MyEvidenceFolderRecord) obj;
        int placeholder = MyEvidenceActivity.placeholder;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (view.getId() == R.id.ief_view_tv) {
            Intent intent = new Intent(activity, MyOutEvidenceListActivity.class);
            // The folder id travels under key_folder_id for the opened screen to read. Taps on
            // other child views start nothing.
            intent.putExtra("key_folder_id", myEvidenceFolderRecord.getId());
            activity.startActivity(intent);
        }
    }
}
