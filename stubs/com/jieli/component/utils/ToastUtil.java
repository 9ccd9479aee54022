// Stand-in for com.jieli.component.utils.ToastUtil (JieLi jl_component AAR, not served by any
// registry): short toasts from anywhere in the app.
package com.jieli.component.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context context;

    public static void init(Context context) {
        ToastUtil.context = context.getApplicationContext();
    }

    public static void showToastShort(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
