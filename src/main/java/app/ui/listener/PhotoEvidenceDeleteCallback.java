package app.ui.listener;

import com.alrelio.cloud.bean.req.CreatePhotoEvidenceReq;
import com.alrelio.cloud.interfaces.ResultCallback;
import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity;

import app.ui.adapter.listener.PhotoGridAdapter;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoEvidenceDeleteCallback implements ResultCallback<Integer> {

    public final CreatePhotoEvidenceActivity activity;

    public PhotoEvidenceDeleteCallback(CreatePhotoEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Integer obj, Integer obj2) {
        CreatePhotoEvidenceActivity activity = this.activity;
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PhotoGridAdapter photoGridAdapter = activity.getPhotoAdapter();
        // Without an adapter nothing changes. A null index fails at the check below, before the
        // list is touched.
        if (photoGridAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(num, "data");
            File remove = photoGridAdapter.getPhotos().remove(num.intValue());
            photoGridAdapter.notifyDataSetChanged();
            String name = remove.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            // Details are matched by file name. For example, removing index 1 of [a.jpg, b.jpg]
            // drops b.jpg, then removes the detail found for "b.jpg". If no detail matches, the
            // details list stays unchanged.
            CreatePhotoEvidenceReq.EvidenceDetail findDetailByName = activity.findDetailByName(name);
            if (findDetailByName != null) {
                activity.getEvidenceDetails().remove(findDetailByName);
            }
        }
    }
}
