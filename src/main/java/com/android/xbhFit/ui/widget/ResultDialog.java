package com.android.xbhFit.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.xbhFit.R;

/**
 * Shows the result of an operation: an image, a text (green for success, code 1, else orange)
 * and one button, which closes the dialog and tells the listener event 0.
 */
public class ResultDialog extends DialogFragment {

    public interface OnResultListener {
        void onResult(int event);
    }

    private int imgId;
    private int resultCode;
    private String result;
    private String btnText;
    private OnResultListener listener;

    public static class Builder {
        private final ResultDialog dialog = new ResultDialog();

        public Builder setImgId(int imgId) {
            dialog.imgId = imgId;
            return this;
        }

        public Builder setResultCode(int resultCode) {
            dialog.resultCode = resultCode;
            return this;
        }

        public Builder setResult(String result) {
            dialog.result = result;
            return this;
        }

        public Builder setCancel(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setBtnText(String btnText) {
            dialog.btnText = btnText;
            return this;
        }

        public ResultDialog create() {
            return dialog;
        }
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_result, container, false);
        ((ImageView) view.findViewById(R.id.result_image)).setImageResource(imgId);
        TextView text = view.findViewById(R.id.result_text);
        text.setText(result);
        text.setTextColor(getResources().getColor(resultCode == 1 ? R.color.result_success : R.color.result_failure));
        TextView button = view.findViewById(R.id.result_button);
        button.setText(btnText);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onResult(0);
        });
        return view;
    }
}
