package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.xbhFit.R;

/**
 * Drop-down under the add button with two options: 1 scan a QR code, 2 search for nearby devices.
 * A tap only tells the listener the option; the listener closes the popup.
 */
public class AddDevicePopup extends PopupWindow {

    public interface OnAddDevicePopWindowListener {
        void onAction(int action);
    }

    private OnAddDevicePopWindowListener listener;

    public AddDevicePopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_add_device, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getContentView().findViewById(R.id.add_device_scan).setOnClickListener(v -> onAction(1));
        getContentView().findViewById(R.id.add_device_search).setOnClickListener(v -> onAction(2));
    }

    private void onAction(int action) {
        if (listener != null) listener.onAction(action);
    }

    public void setOnAddDevicePopWindowListener(OnAddDevicePopWindowListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
