/*
 * Opens the photo viewer screen for one grid cell, handing over every photo of the adapter as file
 * URIs together with the index of the tapped cell.
 */
package app.ui.adapter.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alrelio.cloud.ui.activity.PhotoViewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewerClickListener implements View.OnClickListener {

    private final PhotoGridAdapter owner;
    /**
     * Cell index fixed when the listener is built; it is sent as the starting index.
     */
    private final int position;

    public PhotoViewerClickListener(
        PhotoGridAdapter owner,
        int position
    ) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PhotoGridAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intent intent = new Intent(owner.context, PhotoViewerActivity.class);
        ArrayList arrayList = new ArrayList();
        // URIs keep the order returned by getPhotos, so the index refers to that order; with three
        // photos and position 1, the viewer opens on the second photo.
        Iterator<File> it = owner.getPhotos().iterator();
        while (it.hasNext()) {
            arrayList.add(Uri.fromFile(it.next()));
        }
        intent.putParcelableArrayListExtra("list", arrayList);
        intent.putExtra("index", position);
        intent.putExtra("type", 1);
        // Started from the adapter's context, not from the clicked view.
        owner.context.startActivity(intent);
    }

}
