/*
 * A four-page setup wizard asks for a nickname and sex, then a birthday, then a height, then a
 * weight, each page held in a ViewPager. initView builds every page view once and puts it in the
 * inner adapter's list. Listeners on each page's widgets write the user's choices into activity
 * fields such as nickname, selectedSex, the birth fields, height and weight. The Next button
 * checks the current page's field before it advances, and on the last page it saves everything
 * into a NewUserInfo record and opens HomeActivity. The currentPage counter is changed only by
 * Next, the Back button and the back key, and onPageSelected refreshes the header text, icon and
 * button label.
 */
package com.android.xbhFit.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.R;
import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.NewUserInfo;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.base.DoubleClickBackExitActivity;
import com.android.xbhFit.ui.widget.customerView.HeightScrollView;
import com.android.xbhFit.ui.widget.rulerview.RulerView;
import com.jieli.component.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BaseInfoSettingBinding;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.CalendarUtil;
import unnamed.DebugLog;
import unnamed.UserInfoViewModel;
import unnamed.UserManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public class BaseInfoSettingActivity extends DoubleClickBackExitActivity implements ViewPager.OnPageChangeListener {
    /**
     * Log tag passed to every DebugLog call in this class.
     */
    public static final String TAG = BaseInfoSettingActivity.class.getSimpleName();
    public BaseInfoSettingBinding binding;
    public UserInfoViewModel viewModel;
    public SettingPagerAdapter pagerAdapter;
    /**
     * Index of the page being shown, from 0 to 3; gotoNext and clickBack keep it in step with the
     * pager by setting the pager from it.
     */
    public int currentPage = 0;
    public int stepCount = 0, pendingStep = 0;
    public double heightCm = 0, weightKg = 0;
    /**
     * Cached so generateHeightWeightSettingView inflates the height page at most once.
     */
    public View heightWeightView;
    /**
     * Trimmed text of the nickname field; an empty value stops Next on page 0.
     */
    public String nickname = "";
    /**
     * 1 is set by the girl card and 0 by the boy card; it also picks the height and weight
     * defaults in gotoNext and is saved as the gender.
     */
    public int selectedSex = 1;
    public ImageView girlImage, girlCheckImage, boyImage, boyCheckImage;
    public TextView girlCheckText, boyCheckText;
    /**
     * These stay 0 until the date picker reports a change; birthMonth is 1-based, and any 0 here
     * blocks Next on page 1.
     */
    public int birthYear = 0, birthMonth = 0, birthDay = 0;
    public long birthTimestamp;
    public DatePicker datePicker;
    public RulerView weightRuler;
    public HeightScrollView heightScrollView;
    public TextView heightValueText;
    public TextView bmiValueText;
    public ImageView sexImage;
    /**
     * Whole values taken from the pickers; 0 means nothing has been picked yet and blocks Next on
     * the height or weight page.
     */
    public int height = 0;
    public int weight = 0;
    /**
     * Record that gets overwritten and saved on the last page.
     */
    public NewUserInfo userInfo;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaseInfoSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        // Loads the stored record for the current user id; if none exists, a blank one is made so
        // saveUserInfo always has an object to fill.
        userInfo = HealthDataDbHelper.getInstance().getNewUserInfoDao().findNewUserInfoId(UserManager.getInstance().getUserId());
        if (userInfo == null) {
            userInfo = new NewUserInfo();
        }
        initView();
    }

    public final void initView() {
        // Turns pager scrolling off, so pages change through setCurrentItem calls driven by
        // currentPage.
        binding.viewPager.setScrollEnable(false);
        pagerAdapter = new SettingPagerAdapter();
        binding.btnBack.setOnClickListener(v -> {
            clickBack();
        });
        // The order of this list fixes the page indices 0 to 3 that the Next checks and
        // onPageSelected depend on.
        pagerAdapter.items = new ArrayList<>();
        pagerAdapter.items.add(createSexView());
        pagerAdapter.items.add(generateBirthday());
        pagerAdapter.items.add(generateHeightWeightSettingView());
        pagerAdapter.items.add(generateWeight());
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so the pager keeps every page instantiated and the
        // widget fields set by the builders keep pointing at live views.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.items.size());
        binding.viewPager.addOnPageChangeListener(this);
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page, a weight of 0 only shows a toast; otherwise the data is saved,
                // the setup-done flag is stored and HomeActivity is started.
                if (currentPage == pagerAdapter.getCount() - 1) {
                    if (weight == 0) {
                        ToastUtil.showToastShort(getString(R.string.please_select_your_weigh));
                    } else {
                        saveUserInfo();
                        // Boolean preference recording that base info setup has been completed.
                        XbhPreferencesHelper.putBooleanValue(HealthApplication.getAppContext(), "Base_User_Info_Setting", true);
                        Intent intent = new Intent(BaseInfoSettingActivity.this, HomeActivity.class);
                        startActivity(intent);
                    }
                    return;
                }
                // Each earlier page checks its own field before moving on; for example, on page 1
                // with birthYear still 0 a toast appears and the page stays.
                if (currentPage == 0) {
                    if (nickname == null || nickname.equals("")) {
                        ToastUtil.showToastShort(getString(R.string.hint_input_nickname));
                        return;
                    }
                    gotoNext();
                } else if (currentPage == 1) {
                    if (birthYear == 0 || birthMonth == 0 || birthDay == 0) {
                        ToastUtil.showToastShort(getString(R.string.please_select_birthday));
                        return;
                    }
                    gotoNext();
                }else if (currentPage == 2) {
                    if (height == 0) {
                        ToastUtil.showToastShort(getString(R.string.please_select_your_height));
                        return;
                    }
                    gotoNext();
                }
            }
        });
        // The pager does not report its first page to a listener added afterwards, so the header
        // for page 0 is filled in by calling this directly.
        onPageSelected(0);
    }

    public final void gotoNext() {
        // Pre-increment moves both the counter and the pager forward, and the pager's change then
        // calls onPageSelected for the new page.
        binding.viewPager.setCurrentItem(++currentPage);
        // Preset height and weight defaults by selected sex
        if (currentPage != 1) return; // only on leaving page 0, so a picked height stays
        // Presets sex-based starting values: 160 on the height scale and ruler position 500 for
        // sex 1, or 170 and 700 otherwise.
        if(selectedSex == 1) {
            heightScrollView.setValue(160);
            weightRuler.setCurrentPosition(500);
        }else{
            heightScrollView.setValue(170);
            weightRuler.setCurrentPosition(700);
        }
    }

    /**
     * Empties the field and the cached nickname, so Next on page 0 is blocked until a new name is
     * typed.
     */
    private void clearNickname(EditText editText, View v) {
        editText.setText("");
        nickname = "";
    }

    /**
     * Sex 1 selects the girl card.
     */
    private void onGirlSelected(View v) {
        selectedSex = 1;
        updateSexSelection(selectedSex);
    }

    /**
     * Sex 0 selects the boy card.
     */
    private void onBoySelected(View v) {
        selectedSex = 0;
        updateSexSelection(selectedSex);
    }

    /**
     * Inflates the weight page and keeps its ruler in weightRuler, which gotoNext later positions.
     */
    public final View generateWeight() {
        View weightView = LayoutInflater.from(this).inflate(R.layout.view_setting_weight, null);
        weightRuler = weightView.findViewById(R.id.scale_weight_rulerView);
        TextView weightValueText = weightView.findViewById(R.id.daily_step_number);
        weightRuler.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(int value) {
                // The ruler value is divided by 10 with integer division, so 655 gives a weight of
                // 65; onFling and onActionUp below do the same.
                weight = value / 10;
                DebugLog.log(TAG, "onChange=" + weight);
                weightValueText.setText(String.valueOf(weight));
            }

            @Override
            public void onFling(int value, boolean isFromUser) {
                weight = value / 10;
                DebugLog.log(TAG, "onFling=" + weight);
                weightValueText.setText(String.valueOf(weight));
            }

            @Override
            public void onActionUp(int value) {
                weight = value / 10;
                DebugLog.log(TAG, "onActionUp=" + weight);
                weightValueText.setText(String.valueOf(weight));
            }

            @Override
            public void onCanNotSlide() {

            }
        });
        return weightView;
    }

    /**
     * Stores the height scale and its label in fields on the first call; later calls return the
     * cached view.
     */
    public final View generateHeightWeightSettingView() {
        if (heightWeightView == null) {
            heightWeightView = LayoutInflater.from(this).inflate(R.layout.view_setting_height_weight, null);
            heightScrollView = heightWeightView.findViewById(R.id.heightScrollView);
            heightValueText = heightWeightView.findViewById(R.id.tv_height_value);
            bmiValueText = heightWeightView.findViewById(R.id.tv_bmi_value);
            sexImage = heightWeightView.findViewById(R.id.iv_sex);
            heightScrollView.setCallback(new HeightScrollView.ValueListener() {
                @Override
                public void onValueChanged(double value) {
                    // Casting truncates the scale value, so 170.9 gives 170; onValueSelected
                    // applies the same rule.
                    height = (int) value;
                    heightValueText.setText(getString(R.string.format_height, height));
                }

                @Override
                public void onValueSelected(double value) {
                    height = (int) value;
                    heightValueText.setText(getString(R.string.format_height, height));
                }
            });
        }
        return heightWeightView;
    }

    public final View generateBirthday() {
        // Builds the birthday page and stores the picker in datePicker.
        View birthdayView = LayoutInflater.from(this).inflate(R.layout.view_setting_birthday, null);
        datePicker = birthdayView.findViewById(R.id.datePicker);
        birthTimestamp = CalendarUtil.getTimestamp();
        Calendar calendar = Calendar.getInstance();
        //设置日历控件显示的最小的日期
        final Calendar start = Calendar.getInstance();
        start.setTime(new Date(System.currentTimeMillis()));
        start.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100);//哪一年
        start.set(Calendar.MONTH, 0);//月份从0开始
        start.set(Calendar.DAY_OF_MONTH, 1);//第几天
        //设置最小日期为100年前
        datePicker.setMinDate(start.getTimeInMillis());
        //设置最大日期为今天
        datePicker.setMaxDate(System.currentTimeMillis());
        // Stops the picker's inner fields from taking focus.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker starts at today's date, which is also its maximum.
        calendar.setTime(new Date());
        // Only the listener writes the birth fields, so they stay 0 until the user moves the
        // picker.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthYear = year;
                // DatePicker months count from 0, so March arrives as 2 and is stored as 3.
                birthMonth = monthOfYear + 1;
                birthDay = dayOfMonth;
                DebugLog.log(TAG, "year=" + birthYear + "  monthOfYear" + birthMonth + "   dayOfMonth=" + birthDay);
            }
        });
        return birthdayView;
    }

    /**
     * Builds page 0, which holds the nickname field and the two sex cards.
     */
    public final View createSexView() {
        View sexView = LayoutInflater.from(this).inflate(R.layout.view_setting_sex, null);
        ConstraintLayout clGirl = sexView.findViewById(R.id.cl_girl);
        girlImage = sexView.findViewById(R.id.image_girl);
        girlCheckImage = sexView.findViewById(R.id.image_check_girl);
        girlCheckText = sexView.findViewById(R.id.tv_check_girl);
        EditText editTextNickname = sexView.findViewById(R.id.edit_text_name);
        ImageView imageViewClear = sexView.findViewById(R.id.iv_delete_name);
        ConstraintLayout clBoy = sexView.findViewById(R.id.cl_boy);
        boyImage = sexView.findViewById(R.id.image_boy);
        boyCheckImage = sexView.findViewById(R.id.image_check_boy);
        boyCheckText = sexView.findViewById(R.id.tv_checke_boy);
        // Runs after all six sex views are found because updateSexSelection uses them; it shows
        // the default sex 1.
        updateSexSelection(selectedSex);

        clGirl.setOnClickListener(v -> onGirlSelected(v));
        clBoy.setOnClickListener(v -> onBoySelected(v));
        imageViewClear.setOnClickListener(v -> clearNickname(editTextNickname, v));

        editTextNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input like " ab " is stored as "ab", and spaces-only input
                // becomes "" and fails the page 0 check.
                nickname = s.toString().trim();
            }
        });
        editTextNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for Done or Enter consumes the action; the nickname is already
                // tracked by the text watcher.
                return actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });
        return sexView;
    }

    /**
     * Sex 0 highlights the boy card, and any other value highlights the girl card with its check
     * mark, colours and images.
     */
    public final void updateSexSelection(int sex) {
        if (sex == 0) {
            boyCheckImage.setVisibility(View.VISIBLE);
            girlCheckImage.setVisibility(View.GONE);
            boyCheckText.setTextColor(getResources().getColor(R.color.black));
            girlCheckText.setTextColor(getResources().getColor(R.color.gray_6F6F6F));
            girlImage.setBackground(getResources().getDrawable(R.mipmap.ic_girl_not_check));
            boyImage.setBackground(getResources().getDrawable(R.mipmap.icon_boy));
        } else {
            girlCheckImage.setVisibility(View.VISIBLE);
            boyCheckImage.setVisibility(View.GONE);
            girlCheckText.setTextColor(getResources().getColor(R.color.black));
            boyCheckText.setTextColor(getResources().getColor(R.color.gray_6F6F6F));
            girlImage.setBackground(getResources().getDrawable(R.mipmap.icon_girl));
            boyImage.setBackground(getResources().getDrawable(R.mipmap.icon_boy_not_check));
        }
    }

    public final void setBackVisible(boolean visible) {
        // INVISIBLE hides the button but keeps its layout space, so the header does not shift
        // between pages.
        binding.btnBack.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Steps back one page and never goes below 0; on page 0 it does nothing.
     */
    public void clickBack() {
        if (binding.viewPager == null) {
            return;
        }
        // The counter is decremented before the pager is moved, so the pager shows the new value
        // of currentPage.
        if (currentPage != 0) {
            currentPage--;
            binding.viewPager.setCurrentItem(currentPage);
        }
    }

    /**
     * Copies every collected field into the record and hands it to the view model to save.
     */
    public final void saveUserInfo() {
        userInfo.setNickname(nickname);
        userInfo.setBirthYear(birthYear);
        userInfo.setBirthMonth(birthMonth);
        userInfo.setBirthDay(birthDay);
        userInfo.setHeight(height);
        userInfo.setWeight(weight);
        userInfo.setGender(selectedSex);
        viewModel.saveUserInfo(userInfo);
        // The weight is also stored on its own as a float preference.
        XbhPreferencesHelper.putFloatValue(HealthApplication.getAppContext(), "User_Weight", (float) weight);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On later pages the back key steps back one page, and only page 0 passes it to the parent
     * class.
     */
    @Override
    public void onBackPressed() {
        if (currentPage != 0) {
            clickBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Fills the header for the given page; a position outside 0 to 3 leaves an empty title, no
     * icon and the "next step" label.
     */
    @Override
    public void onPageSelected(int position) {
        // The Back button is hidden only on the first page.
        setBackVisible(position != 0);
        String title = "";
        String content = "";
        String btnText = getString(R.string.next_step);
        Drawable drawable = null;
        int contentColor = getResources().getColor(R.color.black);
        switch (position) {
            case 0: {
                // Page 0 uses a literal greeting as its title, not a string resource.
                title = "Hi！";
                content = getString(R.string.please_improve_your_information);
                drawable = getResources().getDrawable(R.mipmap.ic_base_info_hand);
                contentColor = getResources().getColor(R.color.black);
            }
            break;
            case 1: {
                title = getString(R.string.your_birthday);
                content = getString(R.string.ask_birthday_desc);
                drawable = getResources().getDrawable(R.mipmap.ic_your_birthday);
                contentColor = getResources().getColor(R.color.gray_6F6F6F);
                btnText = getString(R.string.next_step);
            }
            break;
            case 2: {
                title = getString(R.string.what_is_your_height);
                content = getString(R.string.picker_height_desc);
                drawable = getResources().getDrawable(R.mipmap.ic_your_height);
                contentColor = getResources().getColor(R.color.gray_6F6F6F);
                btnText = getString(R.string.next_step);
            }
            break;
            case 3: {
                title = getString(R.string.what_is_your_weight);
                content = getString(R.string.picker_weight_desc);
                drawable = getResources().getDrawable(R.mipmap.ic_your_weight);
                contentColor = getResources().getColor(R.color.gray_6F6F6F);
                // Only the last page changes the button label, to the complete-setup text.
                btnText = getString(R.string.complete_setup);
            }
            break;
        }
        binding.tvTitle.setText(title);
        binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        binding.tvContent.setText(content);
        binding.tvContent.setTextColor(contentColor);
        binding.btnNext.setText(btnText);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt page views instead of creating them for each position.
     */
    public class SettingPagerAdapter extends PagerAdapter {
        public List<View> items;

        @Override
        public int getCount() {
            // Returns 0 while items is still null.
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so an identity check matches a
            // page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view for this position to the pager; because the offscreen limit
            // covers all pages, each view is added only once.
            View view = items.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view from the pager but leaves it in items.
            container.removeView((View) object);
        }
    }
}
