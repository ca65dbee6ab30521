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
     * Static so the static date fragments can write into these views without holding the activity.
     * They point at the views of the most recently created instance.
     */
    public static TextView t10;
    public static TextView t11;
    public static TextView t111;
    public static TextView t12;
    public static TextView t13;
    public static TextView t14;
    public static TextView t15;
    public static TextView t16;
    public static TextView t28;
    public static TextView t3;
    public static TextView t30;
    public static TextView t32;
    public static TextView t4;
    public static TextView t5;
    public static TextView t6;
    public static TextView t7;
    public static TextView t8;
    public static TextView t9;
    FrameLayout adContainerView;
    AdView adView;
    ImageView calulate;
    ImageView ivToday;
    ImageView ivBirth;
    ImageView ivThird;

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
        this.adContainerView = findViewById(R.id.ad_view_container);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.admob_banner_second));
        // The AdView is attached to its container before loadBanner sizes and loads it.
        this.adContainerView.addView(this.adView);
        loadBanner();
        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.google.com");
        webView.getSettings().setJavaScriptEnabled(true);
        t111 = (TextView) findViewById(R.id.t1);
        t12 = (TextView) findViewById(R.id.t2);
        t13 = (TextView) findViewById(R.id.t3);
        t14 = (TextView) findViewById(R.id.t4);
        t15 = (TextView) findViewById(R.id.t5);
        t16 = (TextView) findViewById(R.id.t6);
        this.ivToday = (ImageView) findViewById(R.id.ivtoday);
        this.ivBirth = (ImageView) findViewById(R.id.ivbirth);
        this.calulate = (ImageView) findViewById(R.id.cal);
        this.calulate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "MM" is the placeholder text the month fields show until a date is picked.
                // Either date still unset blocks the calculation.
                if (CalculateActivity.t111.getText().toString().equals("MM") && CalculateActivity.t14.getText().toString().equals("MM")) {
                    Toast.makeText(CalculateActivity.this.getApplicationContext(), "Please Enter Date", Toast.LENGTH_LONG).show();
                } else if (CalculateActivity.t111.getText().toString().equals("MM") || CalculateActivity.t14.getText().toString().equals("MM")) {
                    Toast.makeText(CalculateActivity.this.getApplicationContext(), "Please Enter Date", Toast.LENGTH_LONG).show();
                } else {
                    Dialog dd1 = new Dialog(CalculateActivity.this, R.style.DialogCustomTheme);
                    dd1.setContentView(R.layout.popup);
                    // The result views belong to the popup dialog. They are looked up again for
                    // each new dialog before any text is set.
                    CalculateActivity.t3 = (TextView) dd1.findViewById(R.id.textView3);
                    CalculateActivity.t4 = (TextView) dd1.findViewById(R.id.textView4);
                    CalculateActivity.t5 = (TextView) dd1.findViewById(R.id.textView5);
                    CalculateActivity.t6 = (TextView) dd1.findViewById(R.id.textView6);
                    CalculateActivity.t7 = (TextView) dd1.findViewById(R.id.textView7);
                    CalculateActivity.t8 = (TextView) dd1.findViewById(R.id.textView8);
                    CalculateActivity.t9 = (TextView) dd1.findViewById(R.id.textView9);
                    CalculateActivity.t10 = (TextView) dd1.findViewById(R.id.textView10);
                    CalculateActivity.t11 = (TextView) dd1.findViewById(R.id.textView11);
                    CalculateActivity.t28 = (TextView) dd1.findViewById(R.id.textView28);
                    CalculateActivity.t30 = (TextView) dd1.findViewById(R.id.textView30);
                    CalculateActivity.t32 = (TextView) dd1.findViewById(R.id.textView32);
                    // These parses rely on the fields holding digits written by the date pickers.
                    // The "MM" check above only rejects the untouched first field of each date.
                    int year1 = Integer.parseInt(CalculateActivity.t13.getText().toString());
                    int month = Integer.parseInt(CalculateActivity.t111.getText().toString());
                    int day = Integer.parseInt(CalculateActivity.t12.getText().toString());
                    int DYear = Integer.parseInt(CalculateActivity.t16.getText().toString());
                    int DMonth = Integer.parseInt(CalculateActivity.t14.getText().toString());
                    int DDate = Integer.parseInt(CalculateActivity.t15.getText().toString());
                    // Date takes the year less 1900 and a zero-based month.
                    Date birthdate = new Date(DYear - 1900, DMonth - 1, DDate);
                    Date date = new Date(year1 - 1900, month - 1, day);
                    int Year = 0;
                    int Month = 0;
                    int Date = 0;
                    // The length of the month before the entered date. Borrowed days are counted
                    // against it.
                    int mDate = new GregorianCalendar(year1, month - 2, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
                    // Age as years, months and days, borrowing a month or a year where needed
                    if (month <= DMonth && day < DDate) {
                        Year = (year1 - DYear) - 1;
                        Month = ((12 - DMonth) + month) - 1;
                        Date = (mDate - DDate) + day;
                        // Borrowing can give exactly 12 months. Fold that into a full year so
                        // Month stays in 0..11.
                        if (Month == 12) {
                            Year++;
                            Month = 0;
                        }
                    } else if (month > DMonth || day < DDate) {
                        if (month > DMonth && day < DDate) {
                            Year = year1 - DYear;
                            Month = (month - DMonth) - 1;
                            Date = (mDate - DDate) + day;
                        } else if (month > DMonth && day >= DDate) {
                            Year = year1 - DYear;
                            Month = month - DMonth;
                            Date = day - DDate;
                        }
                    } else {
                        Year = (year1 - DYear) - 1;
                        Month = (12 - DMonth) + month;
                        Date = day - DDate;
                        // Same fold as above. Equal month and day give 12 borrowed months, which
                        // becomes one more year and 0 months.
                        if (Month == 12) {
                            Year++;
                            Month = 0;
                        }
                    }
                    CalculateActivity.t3.setText(" " + Year);
                    CalculateActivity.t4.setText(" " + Month);
                    CalculateActivity.t5.setText(" " + Date);
                    // rYear is the months left until the next birthday, counting the current
                    // partial month. The popup fields t10 and t11 are only filled when it is
                    // positive.
                    int rYear = 12 - Month;
                    if (rYear > 0) {
                        int rMonth = rYear - 1;
                        // rDate is the length of the month in which the current month of age
                        // began: the one before the entered date when days were borrowed, else the
                        // entered month.
                        int rDate = day < DDate ? mDate : new GregorianCalendar(year1, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
                        int rDay = rDate - Date;
                        // When Date is 0, the countdown is a whole month. It is carried into
                        // rMonth so rDay never equals the month's length.
                        if (rDay == rDate) {
                            rMonth++;
                            rDay = 0;
                        }
                        CalculateActivity.t10.setText(" " + rMonth);
                        CalculateActivity.t11.setText(" " + rDay);
                        // 86400000 is milliseconds per day. The difference is rounded to whole days,
                        // so a daylight saving change between the dates doesn't lose or add one.
                        int days = (int) Math.round((date.getTime() - birthdate.getTime()) / 86400000.0);
                        int weeks = days / 7;
                        Calendar c1 = new GregorianCalendar();
                        c1.setTime(birthdate);
                        Calendar c2 = new GregorianCalendar();
                        c2.setTime(date);
                        int Ny = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
                        int Nm = (12 * Ny) + (c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH));
                        int NHour = days * 24;
                        int NMin = NHour * 60;
                        long NSec = NMin * 60L;
                        CalculateActivity.t6.setText(" " + days);
                        CalculateActivity.t7.setText(" " + Nm);
                        CalculateActivity.t8.setText(" " + Ny);
                        CalculateActivity.t9.setText(" " + weeks);
                        CalculateActivity.t28.setText(" " + NHour);
                        CalculateActivity.t30.setText(" " + NMin);
                        CalculateActivity.t32.setText(" " + NSec);
                    }
                    dd1.show();
                }
            }
        });
    }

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
        // Back closes this activity directly.
        finish();
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner wants a width in dp. For example, 1080 px at density 2.75 gives 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
    }

    public void selectDate(View view) {
        new SelectDateFragment().show(getFragmentManager(), "DatePicker");
    }

    public void takeDate(View view) {
        new takeDateFragment().show(getFragmentManager(), "DatePicker");
    }

    public static class takeDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar c = Calendar.getInstance();
            return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker reports a zero-based month. Adding 1 stores the 1..12 value that the "MM"
            // check and the age arithmetic expect.
            populateSetDate(year, month + 1, day);
        }

        private void populateSetDate(int year, int month, int day) {
            CalculateActivity.t14.setText(month + "");
            CalculateActivity.t15.setText(day + "");
            CalculateActivity.t16.setText(year + "");
        }
    }

    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar c = Calendar.getInstance();
            return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Same zero-based month conversion as in takeDateFragment.
            populateSetDate(year, month + 1, day);
        }

        private void populateSetDate(int year, int month, int day) {
            CalculateActivity.t111.setText(month + "");
            CalculateActivity.t12.setText(day + "");
            CalculateActivity.t13.setText(year + "");
        }
    }
}
