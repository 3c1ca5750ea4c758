// Part of the Mimo ad SDK stand-in, not of the real SDK: the placeholder ads it shows. Every answer
// comes on the main thread. A banner or splash is a solid view with the word "Ad" in the given
// container; a full-screen ad is a dialog with that view and a "Close" button, whose video ends
// VIDEO_MILLIS after it shows. A tap on the "Ad" view is a click.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MMAdPlaceholder {
    public static final long VIDEO_MILLIS = 3000;

    public static void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static TextView view(ViewGroup parent, final Runnable clicked) {
        TextView view = new TextView(parent.getContext());
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(90);
        view.setOnClickListener(v -> clicked.run());
        return view;
    }

    /** Adds the placeholder to the container; dismissed runs when it leaves the window. */
    public static View showIn(ViewGroup container, Runnable clicked, final Runnable dismissed) {
        TextView view = view(container, clicked);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                dismissed.run();
            }
        });
        container.addView(view);
        return view;
    }

    /** A full-screen ad with a video: Close before its end is a skip. */
    public abstract static class FullScreenAd {
        private Dialog dialog;
        private boolean ended;

        protected abstract void shown();

        protected abstract void clicked();

        protected abstract void completed();

        protected abstract void skipped();

        protected abstract void closed();

        protected abstract void renderFailed(int code, String message);

        public void showAd(Activity activity) {
            if (activity == null || activity.isFinishing()) {
                renderFailed(MMAdError.NO_VIEW, "no activity to show in");
                return;
            }
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(view(layout, this::clicked), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> close());
            layout.addView(close);

            dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            dialog.show();
            shown();
            post(() -> {
                if (dialog != null && !ended) {
                    ended = true;
                    completed();
                }
            }, VIDEO_MILLIS);
        }

        private void close() {
            if (dialog == null) {
                return;
            }
            onDestroy();
            if (!ended) {
                ended = true;
                skipped();
            }
            closed();
        }

        public void onDestroy() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
