package com.cyvavel.prosuperfastbrowser.indianbrowser4g;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.cyvavel.prosuperfastbrowser.indianbrowser4g";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String Developer_Store_ID = "xxxxxxxxxxxxxx";
    public static final String FLAVOR = "";
    public static final String GOOGLE_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String GOOGLE_NATIVE = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String PRIVACY_POLICY_URL = "xxxxxxxxxxxxxx";
    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "23.0";
}
