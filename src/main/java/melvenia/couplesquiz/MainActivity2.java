/*
 * Runs the category picker screen that sends the players into LevelSelect with either a free mode
 * or a premium mode, and gates the premium mode behind a RevenueCat entitlement. On creation it
 * sizes both button labels from the screen's smallest width. It trusts a locally stored "promode"
 * flag first, then asks RevenueCat for customer info, which either unlocks premium or locks it and
 * may open a paywall automatically. While premium is locked, an AppLovin banner is attached to the
 * bottom of the screen. The in-memory proUnlocked flag, the preferences and the lock icon are kept
 * in step by unlockProMode and lockProMode, and a paywall result triggers another entitlement
 * check.
 */
package melvenia.couplesquiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.microsoft.appcenter.analytics.Analytics;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler;

public class MainActivity2 extends AppCompatActivity implements MaxAdViewAdListener, PaywallResultHandler {

    private MaxAdView adView;
    public SharedPreferences prefs;
    /**
     * Created once in onCreate and reused by the click listeners, so each listener's writes go
     * through this same editor and are committed with apply().
     */
    public SharedPreferences.Editor editor;
    private PaywallActivityLauncher paywallLauncher;

    /**
     * Counts how many times the automatic paywall logic has run across launches, which picks the
     * standard or the discount offering.
     */
    private static final String PAGE_OPEN_COUNT_KEY = "mainActivity2PageOpenCount";
    private static final String STANDARD_OFFERING_ID = "default";
    private static final String DISCOUNT_OFFERING_ID = "discount";
    private static final String ENTITLEMENT_ID = "pro";
    private static final String HAS_SHOWN_DISCOUNT_PAYWALL_KEY = "hasShownDiscountPaywall";

    /**
     * In-memory mirror of premium access; the UI, the banner and both paywall paths check it
     * before acting.
     */
    private boolean proUnlocked = false;
    /**
     * Keeps the automatic paywall to at most one attempt per activity instance, even if access is
     * refreshed again.
     */
    private boolean automaticPaywallHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is first measured without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main2);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        paywallLauncher = new PaywallActivityLauncher(this, this);
        // Seeds the state from the stored flag so a known premium user gets the unlocked UI and no
        // banner before RevenueCat answers.
        proUnlocked = prefs.getBoolean("promode", false);

        TextView title = findViewById(R.id.title);
        TextView t1 = findViewById(R.id.next);
        TextView t2 = findViewById(R.id.next2);

        LinearLayout b1 = findViewById(R.id.button);
        LinearLayout b2 = findViewById(R.id.button2);

        Bundle extras = getIntent().getExtras();

        final String playerTwosName = extras != null ? extras.getString("age", "") : "";
        final String name = extras != null ? extras.getString("name", "") : "";

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/lg.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");

        title.setTypeface(tf);
        t1.setTypeface(tf2);
        t2.setTypeface(tf2);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        int titleSize = 30;
        int subtitleSize = 18;

        // Define screen size
        float densityDpi = displayMetrics.density;
        // Converts pixels to dp, e.g. 1080x2340 px at density 3 gives 360x780 dp, so smallestWidth
        // is 360 and the phone sizes 30/18 apply.
        float widthDp = width / densityDpi;
        float heightDp = height / densityDpi;
        float smallestWidth = Math.min(widthDp, heightDp);

        // Determine screen size and apply corresponding sizes
        if (smallestWidth >= 720) {
            // TABLET (Large 10" screen)
            titleSize = 45;
            subtitleSize = 37;
        } else if (smallestWidth >= 600) {
            // TABLET (Small 7" screen)
            titleSize = 37;
            subtitleSize = 27;
        } else {
            // Normal mobile phones
            titleSize = 30;
            subtitleSize = 18;
        }

        // The last argument to SetUpButton is not read there, so 1 or 2 makes no difference to the
        // result.
        SetUpButton(getString(R.string.normal), getString(R.string.e), t1, titleSize, subtitleSize, 1);
        // Writes the second button's label, whose subtitle depends on proUnlocked.
        refreshLockedCategoryText();

        if (proUnlocked) {
            applyUnlockedUI();
        } else {
            createBannerAd();
        }

        // The free category stores quiz 2 and gamemode "kids" before opening LevelSelect, and
        // forwards both extras unchanged.
        b1.setOnClickListener(view -> {
            editor.putInt("quiz", 2);
            editor.putString("gamemode", "kids");
            editor.apply();
            Intent level = new Intent(MainActivity2.this, LevelSelect.class);
            level.putExtra("age", playerTwosName);
            level.putExtra("name", name);
            startActivity(level);
        });

        // Without premium this button shows a paywall instead, and the standard or discount
        // offering is picked by showStandardPaywall.
        b2.setOnClickListener(view -> {
            if (!proUnlocked) {
                showStandardPaywall();
                return;
            }
            openProCategory(playerTwosName, name);
        });

        // Passing true lets a locked result run the automatic paywall once on this launch.
        refreshRevenueCatAccess(true);
    }

    /**
     * The premium path writes only gamemode "pro" and leaves any stored "quiz" value as it was.
     */
    private void openProCategory(String playerTwosName, String name) {
        editor.putString("gamemode", "pro");
        editor.apply();

        Intent level = new Intent(MainActivity2.this, LevelSelect.class);
        level.putExtra("age", playerTwosName);
        level.putExtra("name", name);
        startActivity(level);
    }

    /**
     * Access is granted if RevenueCat reports the "pro" entitlement or the local flag is already
     * set, so a stored flag is never revoked by the server answer. On error only the local flag
     * decides, and the automatic paywall runs only when handleOpenPaywall is true and access stays
     * locked.
     */
    private void refreshRevenueCatAccess(boolean handleOpenPaywall) {
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                boolean entitlementActive = customerInfo.getEntitlements().getActive().containsKey(ENTITLEMENT_ID);
                boolean localProUnlocked = prefs.getBoolean("promode", false);

                if (entitlementActive || localProUnlocked) {
                    unlockProMode();
                } else {
                    lockProMode();
                    if (handleOpenPaywall) {
                        handleAutomaticPaywall();
                    }
                }
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                if (prefs.getBoolean("promode", false)) {
                    unlockProMode();
                } else {
                    lockProMode();
                    if (handleOpenPaywall) {
                        handleAutomaticPaywall();
                    }
                }
            }
        });
    }

    /**
     * Runs at most once per instance, and only while locked and the activity is alive. It
     * increments the stored count before the delay, so the number is saved even if no paywall
     * appears.
     */
    private void handleAutomaticPaywall() {
        if (automaticPaywallHandled || proUnlocked || isFinishing() || isDestroyed()) {
            return;
        }

        automaticPaywallHandled = true;

        SharedPreferences paywallPrefs = prefs;
        int openCount = paywallPrefs.getInt(PAGE_OPEN_COUNT_KEY, 0) + 1;
        paywallPrefs.edit().putInt(PAGE_OPEN_COUNT_KEY, openCount).apply();

        // After 350 ms the state is checked again, since access may have been unlocked in the
        // meantime. A count of 1 or 2 shows the standard offering, 3 shows the discount offering
        // and records that it was shown, and 4 or more shows nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (proUnlocked || isFinishing() || isDestroyed()) {
                return;
            }

            if (openCount == 1 || openCount == 2) {
                showRevenueCatPaywall(STANDARD_OFFERING_ID);
            } else if (openCount == 3) {
                paywallPrefs.edit().putBoolean(HAS_SHOWN_DISCOUNT_PAYWALL_KEY, true).apply();
                showRevenueCatPaywall(DISCOUNT_OFFERING_ID);
            }
        }, 350);
    }

    /**
     * Once the discount flag is stored, manual taps on the locked button always go to the discount
     * offering.
     */
    private void showStandardPaywall() {
        boolean hasShownDiscountPaywall = prefs.getBoolean(HAS_SHOWN_DISCOUNT_PAYWALL_KEY, false);

        if (hasShownDiscountPaywall) {
            // Once the discount paywall has been shown,
            // this button opens the discount offering directly.
            showRevenueCatPaywall(DISCOUNT_OFFERING_ID);
        } else {
            showRevenueCatPaywall(STANDARD_OFFERING_ID);
        }
    }

    /**
     * Does nothing when premium is active or the activity is closing, and shows a toast instead of
     * a request when no network is reported.
     */
    private void showRevenueCatPaywall(String offeringIdentifier) {
        if (proUnlocked || isFinishing() || isDestroyed()) {
            return;
        }

        if (!isDeviceConnected(this)) {
            Toast.makeText(getApplicationContext(), R.string.interent, Toast.LENGTH_SHORT).show();
            return;
        }

        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                // An identifier missing from the fetched offerings falls back to the current
                // offering. Only when both are absent is the user told that options are
                // unavailable.
                Offering offering = offerings.getAll().get(offeringIdentifier);

                if (offering == null) {
                    offering = offerings.getCurrent();
                }

                if (offering == null) {
                    Toast.makeText(MainActivity2.this, "Purchase options are unavailable.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The offerings callback can arrive after the activity has started finishing, so
                // the launch is skipped in that case.
                if (!isFinishing() && !isDestroyed()) {
                    paywallLauncher.launch(offering);
                }
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                Toast.makeText(MainActivity2.this, "Purchase options could not be loaded.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * After any paywall result, access is checked again without the automatic paywall, so closing
     * a paywall never reopens one.
     */
    @Override
    public void onActivityResult(PaywallResult result) {
        refreshRevenueCatAccess(false);
    }

    /**
     * Persists both "promode" and "removeAds" and applies the unlocked UI on every call. The
     * analytics event and toast fire only on a locked-to-unlocked change within this instance, so
     * a user already flagged in preferences at startup does not trigger them.
     */
    private void unlockProMode() {
        boolean wasUnlocked = proUnlocked;
        proUnlocked = true;

        prefs.edit()
                .putBoolean("promode", true)
                .putBoolean("removeAds", true)
                .apply();

        applyUnlockedUI();

        if (!wasUnlocked) {
            Analytics.trackEvent("ProBought");
            Toast.makeText(getApplicationContext(), "Premium unlocked!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the lock icon and relabels the button, but leaves the stored preferences and any
     * existing banner untouched.
     */
    private void lockProMode() {
        proUnlocked = false;

        ImageView icon = findViewById(R.id.img2);
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }

        refreshLockedCategoryText();
    }

    /**
     * Hides the lock icon with INVISIBLE so the layout keeps its space, removes the banner, and
     * swaps the button subtitle.
     */
    private void applyUnlockedUI() {
        ImageView icon = findViewById(R.id.img2);
        if (icon != null) {
            icon.setVisibility(View.INVISIBLE);
        }

        destroyBannerAd();
        refreshLockedCategoryText();
    }

    /**
     * Recomputes the same size buckets as onCreate, e.g. 1200x1920 px at density 1.5 gives
     * 800x1280 dp, so the smallest width of 800 selects 45/37. Only the subtitle string differs
     * between the locked and unlocked states.
     */
    private void refreshLockedCategoryText() {
        TextView t2 = findViewById(R.id.next2);
        if (t2 == null) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float widthDp = displayMetrics.widthPixels / displayMetrics.density;
        float heightDp = displayMetrics.heightPixels / displayMetrics.density;
        float smallestWidth = Math.min(widthDp, heightDp);
        int titleSize = 30;
        int subtitleSize = 18;

        if (smallestWidth >= 720) {
            titleSize = 45;
            subtitleSize = 37;
        } else if (smallestWidth >= 600) {
            titleSize = 37;
            subtitleSize = 27;
        }

        if (proUnlocked) {
            SetUpButton(getString(R.string.adultd), getString(R.string.sdfs), t2, titleSize, subtitleSize, 2);
        } else {
            SetUpButton(getString(R.string.adultd), getString(R.string.fsd), t2, titleSize, subtitleSize, 2);
        }
    }

    /**
     * The guard prevents a second banner from being stacked on the first and keeps ads off for
     * premium users.
     */
    void createBannerAd() {
        if (adView != null || proUnlocked) {
            return;
        }

        adView = new MaxAdView("YOUR_AD_UNIT_ID");
        adView.setListener(this);

        // The adaptive banner height is given in dp and converted to pixels for the layout params.
        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());

        // FrameLayout params with bottom gravity pin the banner along the bottom edge of the
        // content root, over the inflated layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams(params);
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(Color.TRANSPARENT);

        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.addView(adView);

        adView.loadAd();
    }

    /**
     * Stops refresh, destroys and detaches the view, then clears the field, so repeated calls do
     * nothing and createBannerAd can build a fresh banner later.
     */
    private void destroyBannerAd() {
        if (adView == null) {
            return;
        }

        adView.stopAutoRefresh();
        adView.destroy();
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        adView = null;
    }

    /**
     * Returns false when the connectivity service or an active network is missing, and counts a
     * network that is still connecting as connected.
     */
    public static boolean isDeviceConnected(Context context){
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The title is appended with a trailing newline so the subtitle starts on its own line. The
     * sizes are in dp because the span's dip argument is true, and only the subtitle gets the
     * custom font.
     */
    public void SetUpButton(String title, String subtitle, TextView button, int titleSize, int subtitleSize, int val) {

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/om.ttf");
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // Title
        SpannableString str2 = new SpannableString(title + "\n");
        str2.setSpan(new AbsoluteSizeSpan(titleSize, true), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(str2);

        // Subtext
        SpannableString str = new SpannableString(subtitle);
        str.setSpan(new CustomTypefaceSpan(tf), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new AbsoluteSizeSpan(subtitleSize, true), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(str);

        button.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Starts MainActivity and finishes this screen, so Back returns there instead of to whatever
     * screen opened this one.
     */
    @Override
    public void onBackPressed() {
        Intent back = new Intent(MainActivity2.this,MainActivity.class);
        startActivity(back);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so its view and refresh stop while the
        // window still exists.
        destroyBannerAd();
        super.onDestroy();
    }

    /**
     * The listener interface requires these banner callbacks, and none of them changes any state
     * here.
     */
    @Override
    public void onAdLoaded(MaxAd ad) { }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) { }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdExpanded(MaxAd ad) { }

    @Override
    public void onAdCollapsed(MaxAd ad) { }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) { }
}
