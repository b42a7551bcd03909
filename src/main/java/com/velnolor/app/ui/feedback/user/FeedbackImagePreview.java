package com.velnolor.app.ui.feedback.user;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the feedback image viewer (PreviewActivity) on the images of a post, at the tapped one.
 */
public final class FeedbackImagePreview {
    private FeedbackImagePreview() {
    }

    public static void open(Context context, String[] urls, int position) {
        Intent intent = new Intent()
                .setClassName(context, "com.velnolor.app.ui.feedback.preview.PreviewActivity")
                .putExtra("thumb", urls)
                .putExtra("position", position);
        context.startActivity(intent);
    }
}
