package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.xbhFit.R;

/**
 * Privacy agreement dialog: Accept and Reject close it and tell the listener; the two links only
 * tell the listener.
 */
public class AgreementDialog extends DialogFragment {

    public interface AgreementDialogListener {
        void onAgreementAccepted(DialogFragment dialog);

        void onAgreementRejected(DialogFragment dialog);

        void onPrivacyPolicyClick();

        void onUserAgreementClick();
    }

    private AgreementDialogListener listener;

    public void setOnUserServiceListener(AgreementDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_agreement, container, false);
        view.findViewById(R.id.agreement_privacy_policy).setOnClickListener(v -> listener.onPrivacyPolicyClick());
        view.findViewById(R.id.agreement_user_agreement).setOnClickListener(v -> listener.onUserAgreementClick());
        view.findViewById(R.id.agreement_accept).setOnClickListener(v -> {
            dismiss();
            listener.onAgreementAccepted(this);
        });
        view.findViewById(R.id.agreement_reject).setOnClickListener(v -> {
            dismiss();
            listener.onAgreementRejected(this);
        });
        return view;
    }
}
