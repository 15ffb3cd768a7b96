/*
 * Relays a click to the photo grid adapter's own clickListener and passes the clicked view on
 * unchanged.
 */
package app.ui.adapter.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardClickListener implements View.OnClickListener {

    private final PhotoGridAdapter owner;

    public ForwardClickListener(PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PhotoGridAdapter owner = this.owner;
        // Throws at once if no adapter was given.
        Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.clickListener.onClick(view);
    }

}
