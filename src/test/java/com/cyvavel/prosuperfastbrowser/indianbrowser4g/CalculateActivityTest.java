/*
 * Robolectric tests that start the app's launcher activity and drive its age calculator. Two
 * calendar buttons open date pickers that fill the today and birth fields. The calculate button
 * either shows a toast when a date is missing or opens a popup with the age, a birthday countdown
 * and running totals. The pick helper goes through the real dialogs, while popup calls onDateSet
 * on fresh, unattached fragments, so the tests rely on those calls reaching the activity's next
 * calculation. Helpers take months 1-based.
 */
package com.cyvavel.prosuperfastbrowser.indianbrowser4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {
    private Activity activity;

    @Before
    public void startFromLauncher() throws Exception {
        // Resolves whichever activity the manifest marks as the launcher instead of naming one, so
        // the first test can check that it is CalculateActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> launched =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the activity visible, so its views can
        // be clicked directly.
        activity = Robolectric.buildActivity(launched, launch).setup().get();
    }

    @Test
    public void launcherStartsFullScreenWithPageAndBanner_andBackCloses() {
        assertTrue(activity instanceof CalculateActivity);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://www.google.com", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Before any pick, the date fields hold placeholder text, which date() reads back as
        // MM/DD/YYYY.
        assertEquals("MM", text(R.id.t1));
        assertEquals("MM", text(R.id.t4));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void calendarButtonsOpenPickersOnTodayThatFillTheirOwnFields() {
        pick(R.id.ivtoday, 2024, 6, 15);
        assertEquals("6/15/2024", date(R.id.t1, R.id.t2, R.id.t3));
        // Picking one date must leave the other group of fields untouched, in either direction.
        assertEquals("MM/DD/YYYY", date(R.id.t4, R.id.t5, R.id.t6));

        pick(R.id.ivbirth, 1990, 3, 10);
        assertEquals("3/10/1990", date(R.id.t4, R.id.t5, R.id.t6));
        assertEquals("6/15/2024", date(R.id.t1, R.id.t2, R.id.t3));

        pick(R.id.ivtoday, 2025, 1, 2);
        assertEquals("1/2/2025", date(R.id.t1, R.id.t2, R.id.t3));
    }

    @Test
    public void calculateShowsAgeAndTotals() {
        pick(R.id.ivtoday, 2024, 6, 15);
        pick(R.id.ivbirth, 1990, 3, 10);
        Dialog popup = calculate();
        // From 10 Mar 1990 to 15 Jun 2024 the age is 34 years, 3 months and 5 days, and the next
        // birthday is 8 months and 25 days away. The totals are 12516 days, 411 months (34*12+3),
        // 34 years and 1788 weeks (12516/7).
        assertEquals("34 3 5", texts(popup, R.id.textView3, R.id.textView4, R.id.textView5));
        assertEquals("8 25", texts(popup, R.id.textView10, R.id.textView11));
        assertEquals("12516 411 34 1788", texts(popup, R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9));
        // These are 12516 days times 24, 1440 and 86400.
        assertEquals("300384 18023040 1081382400", texts(popup, R.id.textView28, R.id.textView30, R.id.textView32));
    }

    @Test
    public void calculateAsksForBothDates() {
        activity.findViewById(R.id.cal).performClick();
        assertEquals("Please Enter Date", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        new CalculateActivity.takeDateFragment().onDateSet(null, 1990, 2, 10);
        // Clears the first toast so that the next assertion can only pass on a newly shown one.
        ShadowToast.reset();
        activity.findViewById(R.id.cal).performClick();
        assertEquals("Please Enter Date", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ageBorrowsAndFoldsMonthsAndYears() {
        // birthday later in the year, day not reached: a year, a month and days are borrowed,
        // the days from the month before (February 2024, 29 days), which the countdown uses too
        assertEquals("33 5 24 6 5", texts(popup(2024, 3, 15, 1990, 9, 20),
                R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView10, R.id.textView11));
        // birthday later in the year, day passed
        assertEquals("33 9 5", age(2024, 6, 20, 1990, 9, 15));
        // birthday earlier in the year, day not reached: a month and days (of April) are borrowed
        assertEquals("34 1 25", age(2024, 5, 5, 1990, 3, 10));
        // birthday month, day passed, and on the day: whole years, 0 months
        assertEquals("34 0 5", age(2024, 3, 15, 1990, 3, 10));
        // On the birthday itself, months and days are zero. 12419 is 34*365 plus nine leap days.
        Dialog onTheDay = popup(2024, 3, 10, 1990, 3, 10);
        assertEquals("34 0 0 12419", texts(onTheDay, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6));
    }

    @Test
    public void totalsCountRealCalendarDaysWithoutOverflow() {
        // 28 Feb 2024 to 1 Mar 2025 crosses 29 Feb 2024, giving 367 rather than 366.
        assertEquals("367", texts(popup(2025, 3, 1, 2024, 2, 28), R.id.textView6));
        // 74 years is 27194 days, and 27194*86400 seconds exceeds the int maximum of 2147483647,
        // so the seconds must be computed as a long.
        assertEquals("2349561600", texts(popup(2024, 6, 15, 1950, 1, 1), R.id.textView32));

        TimeZone zone = TimeZone.getDefault();
        // New York clocks move forward in April, so the millisecond gap between the two local
        // midnights is 182 days minus one hour. Truncating raw milliseconds would therefore give
        // 181, not the expected 182.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("182", texts(popup(2000, 7, 1, 2000, 1, 1), R.id.textView6));
        } finally {
            // Restores the zone so that later tests, including pick's check for today, use the
            // original default.
            TimeZone.setDefault(zone);
        }
    }

    private void pick(int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        // Runs the click's queued main-thread work so the picker dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker datePicker = picker.getDatePicker();
        Calendar today = Calendar.getInstance();
        // The picker must open on today's date in the default zone.
        assertEquals(today.get(Calendar.YEAR), datePicker.getYear());
        assertEquals(today.get(Calendar.MONTH), datePicker.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), datePicker.getDayOfMonth());
        // DatePicker months are 0-based, so month 6 becomes 5.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive button's work so the chosen date reaches the text fields before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog popup(int year, int month, int day, int birthYear, int birthMonth, int birthDay) {
        // SelectDateFragment supplies the today date and takeDateFragment the birth date. Both are
        // called directly, without showing a picker.
        new CalculateActivity.SelectDateFragment().onDateSet(null, year, month - 1, day);
        new CalculateActivity.takeDateFragment().onDateSet(null, birthYear, birthMonth - 1, birthDay);
        return calculate();
    }

    private Dialog calculate() {
        activity.findViewById(R.id.cal).performClick();
        // If the click opened no popup, this returns an older dialog or null, and the showing
        // check fails.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        return popup;
    }

    private String age(int year, int month, int day, int birthYear, int birthMonth, int birthDay) {
        return texts(popup(year, month, day, birthYear, birthMonth, birthDay),
                R.id.textView3, R.id.textView4, R.id.textView5);
    }

    private static String texts(Dialog popup, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // Texts are joined with no separator, so the inner spaces in expected strings come
            // from the views' own texts. trim removes only the outer ones.
            texts.append(((TextView) popup.findViewById(id)).getText());
        }
        return texts.toString().trim();
    }

    private String date(int month, int day, int year) {
        // The caller passes the ids in month, day, year order.
        return text(month) + "/" + text(day) + "/" + text(year);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
