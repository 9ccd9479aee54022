/*
 * Checks the data binding mapper against every binding layout in the app. Each layout name is
 * derived from its binding class, then the layout is inflated, bound again and looked up by its
 * root tag. A plain layout and a mismatched root check the refusal paths.
 */
package com.android.xbhFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Each binding class here must have a layout whose name follows from the class name by the
     * rule below.
     */
    private static final Class<?>[] BINDINGS = {
            FragmentBloodOxygenDataBinding.class, FragmentBloodPressureDataBinding.class,
            FragmentBloodsugarDataBinding.class, FragmentCalendarDialogBinding.class,
            FragmentHealthOptionBinding.class, FragmentHeartRateDataBinding.class,
            FragmentLanguageSetBinding.class, FragmentPressureDataBinding.class,
            FragmentRunningSetBinding.class, FragmentSleepDataBinding.class,
            FragmentSportPermissionBinding.class, FragmentStepDataBinding.class,
            FragmentTemperatureDataBinding.class, FragmentWeightDataBinding.class,
            FragmentWeightSettingBinding.class, ItemCalendarBinding.class,
            ItemHealthOptionBinding.class, ItemHeartRateAnalysisBinding.class,
            ItemSportPermissionBinding.class, LayoutSleepColorTagBinding.class,
    };

    @Test
    public void eachLayoutGetsItsBindingAndOthersNone() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Class<?> type : BINDINGS) {
            // FragmentStepDataBinding -> fragment_step_data
            String name = type.getSimpleName().replace("Binding", "")
                    .replaceAll("(?<!^)([A-Z])", "_$1").toLowerCase();
            // getIdentifier gives 0 for a name with no layout, so a wrong derivation fails at the
            // inflate below.
            int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertEquals(name, type, binding.getClass());
            assertEquals(name, type, DataBindingUtil.bind(binding.getRoot()).getClass());
            // The key is the tag that data binding puts on a layout's root, in the form
            // layout/<name>_0.
            assertEquals(layoutId, mapper.getLayoutId("layout/" + name + "_0"));
        }
        View plain = inflater.inflate(R.layout.layout_title_bar, null, false);
        // A layout without data binding has neither a binder nor a key, so the mapper gives null
        // and 0.
        assertNull(mapper.getDataBinder(null, plain, R.layout.layout_title_bar));
        assertEquals(0, mapper.getLayoutId("layout/layout_title_bar_0"));
        // a root inflated from another layout of the mapper is refused
        View step = inflater.inflate(R.layout.fragment_step_data, null, false);
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, step, R.layout.item_calendar));
    }
}
