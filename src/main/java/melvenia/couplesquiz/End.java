package melvenia.couplesquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * End screen: shows the animated score, counts the quiz as completed, and offers replay or share.
 */
public class End extends Activity implements MaxAdViewAdListener {

    private MaxAdView adView;

    void createBannerAd() {
        adView = new MaxAdView( "YOUR_AD_UNIT_ID" );
        adView.setListener( this );

        // This value is the adaptive banner height converted from dp to pixels, and it is used as
        // the view's height.
        int widthPx = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, widthPx );
        params.gravity = Gravity.BOTTOM;

        adView.setLayoutParams( params );
        adView.setExtraParameter( "adaptive_banner", "true" );
        adView.setBackgroundColor( Color.TRANSPARENT );

        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( adView );

        adView.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView( R.layout.activity_end );

        // Premium users get no banner.
        boolean premiumMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean( "promode", false );
        if ( ! premiumMode ) {
            createBannerAd();
        }

        Bundle b = getIntent().getExtras();
        final int score123 = b.getInt( "score" );
        final String name = b.getString( "name" );
        // The "age" extra carries the second player's name.
        final String playerTwosName = b.getString( "age" );

        final Button btn2 = findViewById( R.id.again );
        final Button share = findViewById( R.id.share );

        final TextView pos = findViewById(R.id.per);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(End.this);
        final SharedPreferences.Editor pos234 = prefs.edit();
        // Records that the end screen was reached.
        pos234.putBoolean("end", true);
        pos234.commit();

        int marginBottom = getMarginBottom();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) share.getLayoutParams();
        params.setMargins(0, 0, 0, marginBottom);
        share.setLayoutParams(params);
        share.requestLayout();

        // The saved quiz number picks which per-quiz completion counter to bump; it defaults to 1.
        int posssstz = prefs.getInt( "quiz", 1 );
        String key = "";
        if ( posssstz == 1 ) {
            key = "quiz1completed";
        } else if ( posssstz == 2 ) {
            key = "quiz2completed";
        } else if ( posssstz == 3 ) {
            key = "quiz3completed";
        } else if ( posssstz == 4 ) {
            key = "quiz4completed";
        } else if ( posssstz == 5 ) {
            key = "quiz5completed";
        } else if ( posssstz == 6 ) {
            key = "quiz6completed";
        } else if ( posssstz == 7 ) {
            key = "quiz7completed";
        } else if ( posssstz == 8 ) {
            key = "quiz8completed";
        } else if ( posssstz == 9 ) {
            key = "quiz9completed";
        } else if ( posssstz == 10 ) {
            key = "quiz10completed";
        } else if ( posssstz == 11 ) {
            key = "quiz11completed";
        } else if ( posssstz == 12 ) {
            key = "quiz12completed";
        } else if ( posssstz == 13 ) {
            key = "quiz13completed";
        } else if ( posssstz == 14 ) {
            key = "quiz14completed";
        } else if ( posssstz == 15 ) {
            key = "quiz15completed";
        } else if ( posssstz == 16 ) {
            key = "quiz16completed";
        } else if ( posssstz == 17 ) {
            key = "quiz17completed";
        } else if ( posssstz == 18 ) {
            key = "quiz18completed";
        } else if ( posssstz == 19 ) {
            key = "quiz19completed";
        } else if ( posssstz == 20 ) {
            key = "quiz20completed";
        } else if ( posssstz == 21 ) {
            key = "quiz21completed";
        } else if ( posssstz == 22 ) {
            key = "quiz22completed";
        }
        // Each time this screen is created, the counter for that quiz goes up by one.
        int newgoepishz = prefs.getInt( key, 0 );
        pos234.putInt( key, newgoepishz + 1 );
        pos234.commit();

        btn2.setVisibility(View.INVISIBLE);
        share.setVisibility(View.INVISIBLE);

        // The replay and share buttons stay hidden until the counting text reaches exactly the
        // final score.
        pos.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    // no text
                } else {

                    // some text
                    if (s.toString().equals(score123 + "%")) {
                        btn2.setVisibility(View.VISIBLE);
                        share.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Intent share = new Intent(End.this, MainActivity.class);
                share.putExtra( "name", name);
                startActivity(share);
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The two names are swapped for the next round, both in the extras and in the
                // saved players, so the other partner answers.
                final Intent play = new Intent(End.this, MainQuestions.class);
                play.putExtra( "age", name);
                play.putExtra( "name", playerTwosName);
                pos234.putString("playerOne", playerTwosName);
                pos234.putString("playerTwo", name);
                pos234.commit();
                startActivity(play);
            }
        });

        pos234.putBoolean("finished2", true);
        pos234.commit();

        Typeface gill = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");

        final Map<String, String> valuez = new HashMap<>();
        valuez.put( "Score", score123 + "");
        Analytics.trackEvent("Score", valuez, 1);

        // The watcher is already attached, so this text goes through it too; with a score of 0 it
        // matches straight away.
        pos.setText("0" + "%");

        // A score of 0 has nothing to count, so the buttons are shown directly.
        if (score123 != 0) {
            animateTextView(0, score123 - 1, pos);
        } else {
            btn2.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
        }

        btn2.setTypeface(gill);
        pos.setTypeface(gill);
        share.setTypeface(gill);
    }

    /**
     * Counts the text view from one value to another in 1% steps, each posted with its own growing
     * delay on this thread's handler.
     */
    public void animateTextView(int initialValue, int finalValue, final TextView textview)
    {
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.1f);
        final int start = Math.min(initialValue, finalValue);
        final int end = Math.max(initialValue, finalValue);
        final int difference = Math.abs(finalValue - initialValue);
        Handler handler = new Handler();
        for(int count = start; count <= end; count++)
        {
            // Each step's delay is the interpolated fraction times 100, multiplied by the step
            // number, so later steps are spaced further apart. At count equal to difference the
            // interpolation is 1, so for a score of 50 step 49 fires at 100 * 49 = 4900 ms.
            int time = Math.round(decelerateInterpolator.getInterpolation((((float)count)/difference))*100)* count;
            // When counting down, the step is mirrored so the shown values fall instead of rise.
            final int finalCount = ((initialValue > finalValue) ? initialValue - count : count);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (finalCount < 100) {
                        // Shows one more than the step, so the text equals score + "%" at step
                        // score - 1, which the watcher waits for. Steps from 100 up are skipped so
                        // the display never passes 100%.
                        textview.setText(finalCount + 1  + "%");
                    }
                }
            }, time);
        }
    }

    /**
     * Back returns to the main screen instead of the question screen below it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        finish();
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();

    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives the width in dp, which the adaptive size call expects.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The bottom margin lifts the share button above the banner: a size tier in dp plus the
     * adaptive banner height, converted to pixels. For example, at 25 dp plus a 50 dp banner on a
     * density 2 screen, this gives 150 px.
     */
    private int getMarginBottom() {
        int bottomMargin;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float scaleFactor = metrics.density;
        float widthDp = widthPixels/scaleFactor;
        float heightDp = heightPixels/scaleFactor;
        // Using the smaller side keeps the tier the same in both orientations.
        float smallestWidth = Math.min(widthDp, heightDp);

        if (smallestWidth >= 720) {
            bottomMargin = 40;
        }
        else if (smallestWidth >= 600) {
            bottomMargin = 33;
        }
        else {
            bottomMargin = 25;
        }
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottomMargin + getAdSize().getHeight(),
                getResources().getDisplayMetrics());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }
}
