/*
 * Builds data-binding objects for 20 layouts by turning a layout value into a small local index,
 * checking the root view's tag, and then calling the matching binding constructor. Three tables
 * must stay in step: the LAYOUT_* constants, INTERNAL_LAYOUT_ID_LOOKUP (layout value to index),
 * and InnerLayoutIdLookup (tag string back to layout value). getDataBinder reads the first table.
 * getLayoutId reads the third. convertBrIdToString serves names from InnerBrLookup.
 * collectDependencies returns two further mappers in a fixed order. All tables are static and
 * filled once in static initializers, and are only read after that.
 */
package com.android.xbhFit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FragmentBloodOxygenDataBinding;
import unnamed.FragmentBloodPressureDataBinding;
import unnamed.FragmentBloodsugarDataBinding;
import unnamed.FragmentCalendarDialogBinding;
import unnamed.FragmentHealthOptionBinding;
import unnamed.FragmentHeartRateDataBinding;
import unnamed.FragmentLanguageSetBinding;
import unnamed.FragmentPressureDataBinding;
import unnamed.FragmentRunningSetBinding;
import unnamed.FragmentSleepDataBinding;
import unnamed.FragmentSportPermissionBinding;
import unnamed.FragmentStepDataBinding;
import unnamed.FragmentTemperatureDataBinding;
import unnamed.FragmentWeightDataBinding;
import unnamed.FragmentWeightSettingBinding;
import unnamed.ItemCalendarBinding;
import unnamed.ItemHealthOptionBinding;
import unnamed.ItemHeartRateAnalysisBinding;
import unnamed.ItemSportPermissionBinding;
import unnamed.LayoutSleepColorTagBinding;

/**
 * Adding a layout takes four edits: a new LAYOUT_* constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the one-view getDataBinder, and an entry in InnerLayoutIdLookup. Missing any of these
 * leaves that layout unresolved.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats 0 as "not one of ours", so index 0 would be unreachable.
   */
  private static final int LAYOUT_FRAGMENTBLOODOXYGENDATA = 1;

  private static final int LAYOUT_FRAGMENTBLOODPRESSUREDATA = 2;

  private static final int LAYOUT_FRAGMENTBLOODSUGARDATA = 3;

  private static final int LAYOUT_FRAGMENTCALENDARDIALOG = 4;

  private static final int LAYOUT_FRAGMENTHEALTHOPTION = 5;

  private static final int LAYOUT_FRAGMENTHEARTRATEDATA = 6;

  private static final int LAYOUT_FRAGMENTLANGUAGESET = 7;

  private static final int LAYOUT_FRAGMENTPRESSUREDATA = 8;

  private static final int LAYOUT_FRAGMENTRUNNINGSET = 9;

  private static final int LAYOUT_FRAGMENTSLEEPDATA = 10;

  private static final int LAYOUT_FRAGMENTSPORTPERMISSION = 11;

  private static final int LAYOUT_FRAGMENTSTEPDATA = 12;

  private static final int LAYOUT_FRAGMENTTEMPERATUREDATA = 13;

  private static final int LAYOUT_FRAGMENTWEIGHTDATA = 14;

  private static final int LAYOUT_FRAGMENTWEIGHTSETTING = 15;

  private static final int LAYOUT_ITEMCALENDAR = 16;

  private static final int LAYOUT_ITEMHEALTHOPTION = 17;

  private static final int LAYOUT_ITEMHEARTRATEANALYSIS = 18;

  private static final int LAYOUT_ITEMSPORTPERMISSION = 19;

  private static final int LAYOUT_LAYOUTSLEEPCOLORTAG = 20;

  /**
   * The 20 passed here is only the initial capacity. The array grows if more entries are put, so
   * it does not cap the number of layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Keys are the R.layout values that callers pass as layoutId. Values are the 1-based constants
    // above, and each must be distinct so every switch case is reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_oxygen_data, LAYOUT_FRAGMENTBLOODOXYGENDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_data, LAYOUT_FRAGMENTBLOODPRESSUREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bloodsugar_data, LAYOUT_FRAGMENTBLOODSUGARDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_dialog, LAYOUT_FRAGMENTCALENDARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_option, LAYOUT_FRAGMENTHEALTHOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_data, LAYOUT_FRAGMENTHEARTRATEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_set, LAYOUT_FRAGMENTLANGUAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pressure_data, LAYOUT_FRAGMENTPRESSUREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_running_set, LAYOUT_FRAGMENTRUNNINGSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_data, LAYOUT_FRAGMENTSLEEPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_permission, LAYOUT_FRAGMENTSPORTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_data, LAYOUT_FRAGMENTSTEPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_data, LAYOUT_FRAGMENTTEMPERATUREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_data, LAYOUT_FRAGMENTWEIGHTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_setting, LAYOUT_FRAGMENTWEIGHTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_option, LAYOUT_ITEMHEALTHOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_rate_analysis, LAYOUT_ITEMHEARTRATEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_permission, LAYOUT_ITEMSPORTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sleep_color_tag, LAYOUT_LAYOUTSLEEPCOLORTAG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId not in the table, get yields 0, the `> 0` test fails, and the method falls
    // through to return null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Both checks run only for known layouts. A missing tag throws RuntimeException before the
      // switch. A tag that is present but differs from the expected string throws
      // IllegalArgumentException, and the message includes the received tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId = R.layout.item_calendar maps to 16 and so to case
      // LAYOUT_ITEMCALENDAR. A tag of "layout/item_calendar_0" then returns a new
      // ItemCalendarBinding, while any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBLOODOXYGENDATA: {
          // equals is called on the literal, so the comparison cannot throw whatever type the tag
          // object is. A non-String tag simply fails the match.
          if ("layout/fragment_blood_oxygen_data_0".equals(tag)) {
            return new FragmentBloodOxygenDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_oxygen_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODPRESSUREDATA: {
          if ("layout/fragment_blood_pressure_data_0".equals(tag)) {
            return new FragmentBloodPressureDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_pressure_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODSUGARDATA: {
          if ("layout/fragment_bloodsugar_data_0".equals(tag)) {
            return new FragmentBloodsugarDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bloodsugar_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARDIALOG: {
          if ("layout/fragment_calendar_dialog_0".equals(tag)) {
            return new FragmentCalendarDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHOPTION: {
          if ("layout/fragment_health_option_0".equals(tag)) {
            return new FragmentHealthOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEARTRATEDATA: {
          if ("layout/fragment_heart_rate_data_0".equals(tag)) {
            return new FragmentHeartRateDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_rate_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESET: {
          if ("layout/fragment_language_set_0".equals(tag)) {
            return new FragmentLanguageSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESSUREDATA: {
          if ("layout/fragment_pressure_data_0".equals(tag)) {
            return new FragmentPressureDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pressure_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNNINGSET: {
          if ("layout/fragment_running_set_0".equals(tag)) {
            return new FragmentRunningSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_running_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPDATA: {
          if ("layout/fragment_sleep_data_0".equals(tag)) {
            return new FragmentSleepDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTPERMISSION: {
          if ("layout/fragment_sport_permission_0".equals(tag)) {
            return new FragmentSportPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPDATA: {
          if ("layout/fragment_step_data_0".equals(tag)) {
            return new FragmentStepDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPERATUREDATA: {
          if ("layout/fragment_temperature_data_0".equals(tag)) {
            return new FragmentTemperatureDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTDATA: {
          if ("layout/fragment_weight_data_0".equals(tag)) {
            return new FragmentWeightDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTSETTING: {
          if ("layout/fragment_weight_setting_0".equals(tag)) {
            return new FragmentWeightSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHOPTION: {
          if ("layout/item_health_option_0".equals(tag)) {
            return new ItemHealthOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEARTRATEANALYSIS: {
          if ("layout/item_heart_rate_analysis_0".equals(tag)) {
            return new ItemHeartRateAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_heart_rate_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTPERMISSION: {
          if ("layout/item_sport_permission_0".equals(tag)) {
            return new ItemSportPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLEEPCOLORTAG: {
          if ("layout/layout_sleep_color_tag_0".equals(tag)) {
            return new LayoutSleepColorTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sleep_color_tag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is unknown. Every known index either returns a binding or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check in getDataBinder: it maps an exact tag string such as
    // "layout/item_calendar_0" to its layout value. A null tag returns 0, and so does any unlisted
    // tag, because a missing HashMap key gives null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws
    // RuntimeException.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0..8 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order is fixed: the base-adapters mapper first, then the second library's mapper. The
    // list is new on every call, so callers may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps small integer ids to the variable names used in bindings. Id 0 is "_all" and ids 1 to 8
   * name view-model variables, so an id must be in this table for convertBrIdToString to give a
   * name.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bloodOxygenViewModel");
      sKeys.put(2, "bloodPressureViewModel");
      sKeys.put(3, "bloodSugarViewModel");
      sKeys.put(4, "heartRateViewModel");
      sKeys.put(5, "pressureViewModel");
      sKeys.put(6, "stepViewModel");
      sKeys.put(7, "temperatureViewModel");
      sKeys.put(8, "weightViewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must equal, character for character, the tag literals checked in getDataBinder. A
     * tag accepted there but missing here would make getLayoutId return 0 for it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/fragment_blood_oxygen_data_0", R.layout.fragment_blood_oxygen_data);
      sKeys.put("layout/fragment_blood_pressure_data_0", R.layout.fragment_blood_pressure_data);
      sKeys.put("layout/fragment_bloodsugar_data_0", R.layout.fragment_bloodsugar_data);
      sKeys.put("layout/fragment_calendar_dialog_0", R.layout.fragment_calendar_dialog);
      sKeys.put("layout/fragment_health_option_0", R.layout.fragment_health_option);
      sKeys.put("layout/fragment_heart_rate_data_0", R.layout.fragment_heart_rate_data);
      sKeys.put("layout/fragment_language_set_0", R.layout.fragment_language_set);
      sKeys.put("layout/fragment_pressure_data_0", R.layout.fragment_pressure_data);
      sKeys.put("layout/fragment_running_set_0", R.layout.fragment_running_set);
      sKeys.put("layout/fragment_sleep_data_0", R.layout.fragment_sleep_data);
      sKeys.put("layout/fragment_sport_permission_0", R.layout.fragment_sport_permission);
      sKeys.put("layout/fragment_step_data_0", R.layout.fragment_step_data);
      sKeys.put("layout/fragment_temperature_data_0", R.layout.fragment_temperature_data);
      sKeys.put("layout/fragment_weight_data_0", R.layout.fragment_weight_data);
      sKeys.put("layout/fragment_weight_setting_0", R.layout.fragment_weight_setting);
      sKeys.put("layout/item_calendar_0", R.layout.item_calendar);
      sKeys.put("layout/item_health_option_0", R.layout.item_health_option);
      sKeys.put("layout/item_heart_rate_analysis_0", R.layout.item_heart_rate_analysis);
      sKeys.put("layout/item_sport_permission_0", R.layout.item_sport_permission);
      sKeys.put("layout/layout_sleep_color_tag_0", R.layout.layout_sleep_color_tag);
    }
  }
}
