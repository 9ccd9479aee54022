// Stand-in for Jl_Dialog of the JieLi jl_dialog library (not served by any registry reachable here): a prompt
// dialog with an optional title, a text and one or two buttons, built by a builder.
package com.jieli.jl_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class Jl_Dialog extends DialogFragment {

    /** A button's action; it gets the tapped view and this dialog. */
    public interface OnViewClickListener {
        void onClick(View v, DialogFragment dialog);
    }

    private float width;
    private String title, content, left, right;
    private int leftColor, rightColor;
    private OnViewClickListener leftClickListener, rightClickListener;
    private boolean showing;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        showing = false;
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        showing = false;
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView titleView = text(title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView);
        }
        if (content != null) root.addView(text(content, 15, Color.DKGRAY));
        LinearLayout buttons = new LinearLayout(context);
        if (left != null) buttons.addView(button(left, leftColor, leftClickListener), new LinearLayout.LayoutParams(0, dp(48), 1));
        if (right != null) buttons.addView(button(right, rightColor, rightClickListener), new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null && width > 0) {
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(String value, int sizeSp, int color) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 0, 0, dp(12));
        return view;
    }

    private TextView button(String value, int color, OnViewClickListener listener) {
        TextView view = text(value, 16, color != 0 ? color : Color.BLACK);
        view.setPadding(0, 0, 0, 0);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v, this);
            else dismiss();
        });
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Jl_Dialog dialog = new Jl_Dialog();

        /** Share of the screen width, e.g. 0.9f. */
        public Builder width(float width) {
            dialog.width = width;
            return this;
        }

        /** Whether back or a tap outside closes the dialog. */
        public Builder cancel(boolean cancel) {
            dialog.setCancelable(cancel);
            return this;
        }

        public Builder title(String title) {
            dialog.title = title;
            return this;
        }

        public Builder content(String content) {
            dialog.content = content;
            return this;
        }

        public Builder left(String text) {
            dialog.left = text;
            return this;
        }

        public Builder leftColor(int color) {
            dialog.leftColor = color;
            return this;
        }

        public Builder leftClickListener(OnViewClickListener listener) {
            dialog.leftClickListener = listener;
            return this;
        }

        public Builder right(String text) {
            dialog.right = text;
            return this;
        }

        public Builder rightColor(int color) {
            dialog.rightColor = color;
            return this;
        }

        public Builder rightClickListener(OnViewClickListener listener) {
            dialog.rightClickListener = listener;
            return this;
        }

        public Jl_Dialog build() {
            return dialog;
        }
    }
}
