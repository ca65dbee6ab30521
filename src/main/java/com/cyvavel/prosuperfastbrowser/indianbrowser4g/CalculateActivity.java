/*
 * Works out the time between two dates the user picks, an entered "today" date and a birth date,
 * and shows it in a popup dialog; the screen also holds a WebView and an adaptive banner ad. Two
 * date-picker fragments write each chosen date as plain numbers into static TextViews, and the
 * calculate button's listener reads them back with Integer.parseInt. From them it derives age in
 * years, months and days, the months and days left to the next birthday, and totals in days,
 * weeks, months, years, hours, minutes and seconds. The static fields are the state shared by the
 * activity and the fragments, so onCreate must have bound them before a picker or the button is
 * used.
 */
package com.cyvavel.prosuperfastbrowser.indianbrowser4g;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalculateActivity extends Activity {
    /**
     * These fields are static so the static picker fragments and the anonymous click listener
     * reach them without an activity reference. onCreate rebinds the six date fields, and every
     * calculation rebinds the result fields to the views of its new popup.
     */
    public static TextView tvMonthsToBirthday;
    public static TextView tvDaysToBirthday;
    public static TextView tvTodayMonth;
    public static TextView tvTodayDay;
    public static TextView tvTodayYear;
    public static TextView tvBirthMonth;
    public static TextView tvBirthDay;
    public static TextView tvBirthYear;
    public static TextView tvTotalHours;
    public static TextView tvAgeYears;
    public static TextView tvTotalMinutes;
    public static TextView tvTotalSeconds;
    public static TextView tvAgeMonths;
    public static TextView tvAgeDays;
    public static TextView tvTotalDays;
    public static TextView tvTotalMonths;
    public static TextView tvTotalYears;
    public static TextView tvTotalWeeks;
    FrameLayout adContainerView;
    AdView adView;
    ImageView calculate;
    ImageView ivToday;
    ImageView ivBirth;
    ImageView ivThird;

    /**
     * Sets up the window before the content view, attaches and loads the banner, starts the
     * WebView, binds the date fields and then wires the calculate button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView, or the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calculator);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The AdView is built in code, given its unit id and placed in the container before
        // loadBanner sets its size and requests an ad.
        this.adContainerView = findViewById(R.id.ad_view_container);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.admob_banner_second));
        this.adContainerView.addView(this.adView);
        loadBanner();
        WebView webView = (WebView) findViewById(R.id.webView);
        // With a WebViewClient set, pages the user opens stay inside this view instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.google.com");
        webView.getSettings().setJavaScriptEnabled(true);
        tvTodayMonth = (TextView) findViewById(R.id.t1);
        tvTodayDay = (TextView) findViewById(R.id.t2);
        tvTodayYear = (TextView) findViewById(R.id.t3);
        tvBirthMonth = (TextView) findViewById(R.id.t4);
        tvBirthDay = (TextView) findViewById(R.id.t5);
        tvBirthYear = (TextView) findViewById(R.id.t6);
        this.ivToday = (ImageView) findViewById(R.id.ivtoday);
        this.ivBirth = (ImageView) findViewById(R.id.ivbirth);
        this.calculate = (ImageView) findViewById(R.id.cal);
        this.calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "MM" in a month field is taken to mean that side has no date yet. Each picker
                // fills month, day and year together, so checking the month alone stands for all
                // three, and either side missing gives the same toast.
                if (CalculateActivity.tvTodayMonth.getText().toString().equals("MM") && CalculateActivity.tvBirthMonth.getText().toString().equals("MM")) {
                    Toast.makeText(CalculateActivity.this.getApplicationContext(), "Please Enter Date", Toast.LENGTH_LONG).show();
                } else if (CalculateActivity.tvTodayMonth.getText().toString().equals("MM") || CalculateActivity.tvBirthMonth.getText().toString().equals("MM")) {
                    Toast.makeText(CalculateActivity.this.getApplicationContext(), "Please Enter Date", Toast.LENGTH_LONG).show();
                } else {
                    // A new dialog is built on each click, so the result fields below are looked
                    // up again in its layout every time.
                    Dialog popup = new Dialog(CalculateActivity.this, R.style.DialogCustomTheme);
                    popup.setContentView(R.layout.popup);
                    CalculateActivity.tvAgeYears = (TextView) popup.findViewById(R.id.textView3);
                    CalculateActivity.tvAgeMonths = (TextView) popup.findViewById(R.id.textView4);
                    CalculateActivity.tvAgeDays = (TextView) popup.findViewById(R.id.textView5);
                    CalculateActivity.tvTotalDays = (TextView) popup.findViewById(R.id.textView6);
                    CalculateActivity.tvTotalMonths = (TextView) popup.findViewById(R.id.textView7);
                    CalculateActivity.tvTotalYears = (TextView) popup.findViewById(R.id.textView8);
                    CalculateActivity.tvTotalWeeks = (TextView) popup.findViewById(R.id.textView9);
                    CalculateActivity.tvMonthsToBirthday = (TextView) popup.findViewById(R.id.textView10);
                    CalculateActivity.tvDaysToBirthday = (TextView) popup.findViewById(R.id.textView11);
                    CalculateActivity.tvTotalHours = (TextView) popup.findViewById(R.id.textView28);
                    CalculateActivity.tvTotalMinutes = (TextView) popup.findViewById(R.id.textView30);
                    CalculateActivity.tvTotalSeconds = (TextView) popup.findViewById(R.id.textView32);
                    // The pickers write numbers without padding, such as "3" for March, which
                    // parseInt reads directly.
                    int todayYear = Integer.parseInt(CalculateActivity.tvTodayYear.getText().toString());
                    int todayMonth = Integer.parseInt(CalculateActivity.tvTodayMonth.getText().toString());
                    int todayDay = Integer.parseInt(CalculateActivity.tvTodayDay.getText().toString());
                    int birthYear = Integer.parseInt(CalculateActivity.tvBirthYear.getText().toString());
                    int birthMonth = Integer.parseInt(CalculateActivity.tvBirthMonth.getText().toString());
                    int birthDay = Integer.parseInt(CalculateActivity.tvBirthDay.getText().toString());
                    // Date takes the year less 1900 and a zero-based month.
                    Date birthdate = new Date(birthYear - 1900, birthMonth - 1, birthDay);
                    Date today = new Date(todayYear - 1900, todayMonth - 1, todayDay);
                    int ageYears = 0;
                    int ageMonths = 0;
                    int ageDays = 0;
                    // The length of the month before the entered date. Borrowed days are counted
                    // against it.
                    int previousMonthDays = new GregorianCalendar(todayYear, todayMonth - 2, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
                    // Age as years, months and days, borrowing a month or a year where needed
                    if (todayMonth <= birthMonth && todayDay < birthDay) {
                        // Birthday month and day not yet reached. Birth 1990-05-20, today
                        // 2024-03-10, February 2024 has 29 days: years 34-1 = 33, months 7+3-1 =
                        // 9, days 29-20+10 = 19.
                        ageYears = (todayYear - birthYear) - 1;
                        ageMonths = ((12 - birthMonth) + todayMonth) - 1;
                        ageDays = (previousMonthDays - birthDay) + todayDay;
                        // Borrowing can give exactly 12 months. Fold that into a full year so
                        // ageMonths stays in 0..11.
                        if (ageMonths == 12) {
                            ageYears++;
                            ageMonths = 0;
                        }
                    } else if (todayMonth > birthMonth || todayDay < birthDay) {
                        // Only todayMonth > birthMonth gets here, since the first branch already
                        // took todayMonth <= birthMonth with todayDay < birthDay. Birth
                        // 1990-05-20, today 2024-08-10, July has 31 days: years 34, months 2, days
                        // 31-20+10 = 21.
                        if (todayMonth > birthMonth && todayDay < birthDay) {
                            ageYears = todayYear - birthYear;
                            ageMonths = (todayMonth - birthMonth) - 1;
                            ageDays = (previousMonthDays - birthDay) + todayDay;
                        } else if (todayMonth > birthMonth && todayDay >= birthDay) {
                            ageYears = todayYear - birthYear;
                            ageMonths = todayMonth - birthMonth;
                            ageDays = todayDay - birthDay;
                        }
                    } else {
                        // todayMonth <= birthMonth and todayDay >= birthDay. Birth 1990-05-20,
                        // today 2024-03-25 gives 33 years, 10 months, 5 days. On 2024-05-25 months
                        // come out as 12, which the fold turns into 34 years, 0 months, 5 days.
                        ageYears = (todayYear - birthYear) - 1;
                        ageMonths = (12 - birthMonth) + todayMonth;
                        ageDays = todayDay - birthDay;
                        if (ageMonths == 12) {
                            ageYears++;
                            ageMonths = 0;
                        }
                    }
                    CalculateActivity.tvAgeYears.setText(" " + ageYears);
                    CalculateActivity.tvAgeMonths.setText(" " + ageMonths);
                    CalculateActivity.tvAgeDays.setText(" " + ageDays);
                    // monthsLeft is the months left until the next birthday, counting the current
                    // partial month. The countdown and total fields are only filled when it is
                    // positive.
                    int monthsLeft = 12 - ageMonths;
                    if (monthsLeft > 0) {
                        // One month of monthsLeft is the partial month now running, so it is
                        // counted as days below. From the 9 months and 19 days in the first
                        // example, monthsLeft is 3, giving 2 months, and monthDays is 29, giving
                        // 29-19 = 10 days, which reaches 2024-05-20.
                        int monthsToBirthday = monthsLeft - 1;
                        // monthDays is the length of the month in which the current month of age
                        // began: the one before the entered date when days were borrowed, else the
                        // entered month.
                        int monthDays = todayDay < birthDay ? previousMonthDays : new GregorianCalendar(todayYear, todayMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
                        int daysToBirthday = monthDays - ageDays;
                        // When ageDays is 0, the countdown is a whole month. It is carried into
                        // monthsToBirthday so daysToBirthday never equals the month's length.
                        if (daysToBirthday == monthDays) {
                            // On the birthday itself ageMonths and ageDays are both 0, so 11
                            // months plus a full month becomes 12 months and 0 days.
                            monthsToBirthday++;
                            daysToBirthday = 0;
                        }
                        CalculateActivity.tvMonthsToBirthday.setText(" " + monthsToBirthday);
                        CalculateActivity.tvDaysToBirthday.setText(" " + daysToBirthday);
                        // 86400000 is milliseconds per day. The difference is rounded to whole days,
                        // so a daylight saving change between the dates doesn't lose or add one.
                        int totalDays = (int) Math.round((today.getTime() - birthdate.getTime()) / 86400000.0);
                        // Integer division drops partial weeks, so 100 days show as 14 weeks.
                        int totalWeeks = totalDays / 7;
                        Calendar birthCalendar = new GregorianCalendar();
                        birthCalendar.setTime(birthdate);
                        Calendar todayCalendar = new GregorianCalendar();
                        todayCalendar.setTime(today);
                        // This is the difference of calendar years, not completed years: for
                        // 1990-05-20 to 2024-03-10 it is 34 while ageYears is 33.
                        int totalYears = todayCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based in both calendars, so the offset cancels.
                        // Same example: 12*34 + (2-4) = 406.
                        int totalMonths = (12 * totalYears) + (todayCalendar.get(Calendar.MONTH) - birthCalendar.get(Calendar.MONTH));
                        int totalHours = totalDays * 24;
                        int totalMinutes = totalHours * 60;
                        // The long literal makes this multiplication run in long. About 25,000
                        // days is already more than 2,147,483,647 seconds, which an int can't
                        // hold.
                        long totalSeconds = totalMinutes * 60L;
                        CalculateActivity.tvTotalDays.setText(" " + totalDays);
                        CalculateActivity.tvTotalMonths.setText(" " + totalMonths);
                        CalculateActivity.tvTotalYears.setText(" " + totalYears);
                        CalculateActivity.tvTotalWeeks.setText(" " + totalWeeks);
                        CalculateActivity.tvTotalHours.setText(" " + totalHours);
                        CalculateActivity.tvTotalMinutes.setText(" " + totalMinutes);
                        CalculateActivity.tvTotalSeconds.setText(" " + totalSeconds);
                    }
                    // The popup is shown even when the countdown and total fields were left unset.
                    popup.show();
                }
            }
        });
    }

    /**
     * The size must be set on the AdView before loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.setAdSize(getAdSize());
        this.adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The banner is released with the activity.
        this.adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of leaving it to the default back handling.
        finish();
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner takes its width in density-independent pixels: 1080 px at density
        // 3.0 gives 360.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
    }

    /**
     * The View parameter gives it the signature of a click handler. It opens the picker that fills
     * the "today" fields.
     */
    public void selectDate(View view) {
        new SelectDateFragment().show(getFragmentManager(), "DatePicker");
    }

    /**
     * Opens the picker that fills the birth date fields.
     */
    public void takeDate(View view) {
        new takeDateFragment().show(getFragmentManager(), "DatePicker");
    }

    /**
     * Picker for the birth date. It writes straight into the activity's static birth fields.
     */
    public static class takeDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar c = Calendar.getInstance();
            // The picker opens on the current date from the device clock.
            return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePickerDialog reports a zero-based month, so one is added to store 1 for January,
            // matching what the calculation expects.
            populateSetDate(year, month + 1, day);
        }

        private void populateSetDate(int year, int month, int day) {
            CalculateActivity.tvBirthMonth.setText(month + "");
            CalculateActivity.tvBirthDay.setText(day + "");
            CalculateActivity.tvBirthYear.setText(year + "");
        }
    }

    /**
     * Picker for the "today" date. It opens on the device date but can be changed, and writes into
     * the static today fields.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar c = Calendar.getInstance();
            return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Shifted from zero-based to 1..12 the same way as the birth picker.
            populateSetDate(year, month + 1, day);
        }

        private void populateSetDate(int year, int month, int day) {
            CalculateActivity.tvTodayMonth.setText(month + "");
            CalculateActivity.tvTodayDay.setText(day + "");
            CalculateActivity.tvTodayYear.setText(year + "");
        }
    }
}
