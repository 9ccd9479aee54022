/*
 * Starts ContentActivity through startWithBundle from a running instance, then launches the intent
 * it produced. It checks that the new activity hosts the fragment named by the fragment_tag extra
 * in android.R.id.content, with the passed bundle as that fragment's arguments.
 */
package com.android.xbhFit.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @Test
    public void showsTheNamedFragmentWithItsArguments() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("fragment_tag", Fragment.class.getCanonicalName());
        // The caller is itself a ContentActivity showing a plain Fragment; only the intent it
        // starts is used.
        ContentActivity caller = Robolectric.buildActivity(ContentActivity.class, first).setup().get();
        Bundle args = new Bundle();
        args.putInt("ota_flag", 1);
        ContentActivity.startWithBundle(caller, Fragment.class.getCanonicalName(), args);
        // Robolectric records the started intent instead of launching it.
        Intent started = shadowOf(caller).getNextStartedActivity();

        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, started).setup().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(Fragment.class, shown.getClass());
        assertEquals(1, shown.requireArguments().getInt("ota_flag"));
    }
}
