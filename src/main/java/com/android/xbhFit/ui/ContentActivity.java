/*
 * Generic host activity that lets any fragment be opened by class name without declaring an
 * activity for it. All the static starters build the same intent, carrying the name and an
 * optional argument bundle; onCreate then instantiates that fragment through the fragment factory
 * and puts it into the window's content view.
 */
package com.android.xbhFit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.xbhFit.ui.base.BaseActivity;

/**
 * Shows one fragment: the class named by the "fragment_tag" extra, with the "fragment_bundle"
 * extra as its arguments.
 */
public class ContentActivity extends BaseActivity {
    public static final String KEY_FRAGMENT_TAG = "fragment_tag";
    public static final String KEY_FRAGMENT_BUNDLE = "fragment_bundle";

    public static void start(Context context, String fragmentName) {
        // With no bundle, the fragment receives null as its arguments.
        startWithBundle(context, fragmentName, null);
    }

    public static void startWithBundle(Context context, String fragmentName, Bundle bundle) {
        context.startActivity(intent(context, fragmentName, bundle));
    }

    /**
     * The result comes back to the caller's onActivityResult.
     */
    public static void startForResult(Fragment caller, String fragmentName, Bundle bundle, int requestCode) {
        // requireContext throws if the caller is not attached, so call this only while it is.
        caller.startActivityForResult(intent(caller.requireContext(), fragmentName, bundle), requestCode);
    }

    private static Intent intent(Context context, String fragmentName, Bundle bundle) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra(KEY_FRAGMENT_TAG, fragmentName);
        intent.putExtra(KEY_FRAGMENT_BUNDLE, bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager brings the fragment back itself.
        if (savedInstanceState == null) {
            // The name must be a fully qualified Fragment class with a public no-argument
            // constructor, or instantiate throws.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(KEY_FRAGMENT_TAG));
            fragment.setArguments(getIntent().getBundleExtra(KEY_FRAGMENT_BUNDLE));
            // android.R.id.content is the window's content root, so the activity needs no layout
            // of its own.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
