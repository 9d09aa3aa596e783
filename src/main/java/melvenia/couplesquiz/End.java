/*
 * Shows the end-of-quiz screen: it reads the score and both player names from the launching
 * intent, adds a bottom banner unless the "promode" preference is set, and records completion
 * flags and a per-quiz play count in the default shared preferences. The percentage label counts
 * up from 0% to the score through delayed posts from animateTextView. A text watcher on that label
 * reveals the replay and share buttons once its text equals the score followed by "%". Replay
 * opens MainQuestions with the two names swapped, while share and back both return to
 * MainActivity.
 */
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

public class End extends Activity implements MaxAdViewAdListener {

    /**
     * Stays null when the banner is skipped in premium mode, which is why onDestroy checks it
     * before destroying.
     */
    private MaxAdView adView;

    /**
     * Builds a full-width banner whose height is the adaptive banner height converted from dp to
     * pixels, anchors it to the bottom of the content root, and starts loading; this activity
     * receives its events as the listener.
     */
    void createBannerAd() {
        adView = new MaxAdView( "YOUR_AD_UNIT_ID" );
        adView.setListener( this );

        int heightPx = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx );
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

        boolean premiumMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean( "promode", false );
        if ( ! premiumMode ) {
            createBannerAd();
        }

        // The extras must be present, or getExtras returns null and the reads fail; "age" carries
        // the second player's name.
        Bundle b = getIntent().getExtras();
        final int score = b.getInt( "score" );
        final String name = b.getString( "name" );
        final String playerTwosName = b.getString( "age" );

        final Button again = findViewById( R.id.again );
        final Button share = findViewById( R.id.share );

        final TextView percent = findViewById(R.id.per);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(End.this);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("end", true);
        editor.commit();

        int marginBottom = getMarginBottom();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) share.getLayoutParams();
        params.setMargins(0, 0, 0, marginBottom);
        share.setLayoutParams(params);
        share.requestLayout();

        // An unset quiz number counts as quiz 1, and each number from 1 to 22 selects its own
        // completion counter key, which is then incremented.
        int quizNumber = prefs.getInt( "quiz", 1 );
        String key = "";
        if ( quizNumber == 1 ) {
            key = "quiz1completed";
        } else if ( quizNumber == 2 ) {
            key = "quiz2completed";
        } else if ( quizNumber == 3 ) {
            key = "quiz3completed";
        } else if ( quizNumber == 4 ) {
            key = "quiz4completed";
        } else if ( quizNumber == 5 ) {
            key = "quiz5completed";
        } else if ( quizNumber == 6 ) {
            key = "quiz6completed";
        } else if ( quizNumber == 7 ) {
            key = "quiz7completed";
        } else if ( quizNumber == 8 ) {
            key = "quiz8completed";
        } else if ( quizNumber == 9 ) {
            key = "quiz9completed";
        } else if ( quizNumber == 10 ) {
            key = "quiz10completed";
        } else if ( quizNumber == 11 ) {
            key = "quiz11completed";
        } else if ( quizNumber == 12 ) {
            key = "quiz12completed";
        } else if ( quizNumber == 13 ) {
            key = "quiz13completed";
        } else if ( quizNumber == 14 ) {
            key = "quiz14completed";
        } else if ( quizNumber == 15 ) {
            key = "quiz15completed";
        } else if ( quizNumber == 16 ) {
            key = "quiz16completed";
        } else if ( quizNumber == 17 ) {
            key = "quiz17completed";
        } else if ( quizNumber == 18 ) {
            key = "quiz18completed";
        } else if ( quizNumber == 19 ) {
            key = "quiz19completed";
        } else if ( quizNumber == 20 ) {
            key = "quiz20completed";
        } else if ( quizNumber == 21 ) {
            key = "quiz21completed";
        } else if ( quizNumber == 22 ) {
            key = "quiz22completed";
        }
        int completedCount = prefs.getInt( key, 0 );
        editor.putInt( key, completedCount + 1 );
        editor.commit();

        // Both buttons start hidden and are revealed only by the text watcher or, for a zero
        // score, by the branch further down.
        again.setVisibility(View.INVISIBLE);
        share.setVisibility(View.INVISIBLE);

        percent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only an exact match reveals the buttons, so intermediate values such as "37%"
                // during the count-up leave them hidden.
                if (s.length() == 0) {
                    // no text
                } else {

                    // some text
                    if (s.toString().equals(score + "%")) {
                        again.setVisibility(View.VISIBLE);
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

        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Swaps roles for the next round: the current name goes into "age" and the second
                // name into "name", and the stored playerOne and playerTwo values are swapped to
                // match.
                final Intent play = new Intent(End.this, MainQuestions.class);
                play.putExtra( "age", name);
                play.putExtra( "name", playerTwosName);
                editor.putString("playerOne", playerTwosName);
                editor.putString("playerTwo", name);
                editor.commit();
                startActivity(play);
            }
        });

        editor.putBoolean("finished2", true);
        editor.commit();

        Typeface gill = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");

        final Map<String, String> properties = new HashMap<>();
        properties.put( "Score", score + "");
        Analytics.trackEvent("Score", properties, 1);

        // With a score of 0 this text already matches "0%", so the watcher reveals the buttons;
        // the else branch below reveals them directly as well.
        percent.setText("0%");

        if (score != 0) {
            // The animation shows count + 1, so passing score - 1 makes the last value shown equal
            // the score; for example, a score of 50 runs counts 0 to 49 and ends on "50%".
            animateTextView(0, score - 1, percent);
        } else {
            again.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
        }

        again.setTypeface(gill);
        percent.setTypeface(gill);
        share.setTypeface(gill);
    }

    /**
     * Schedules one delayed text update per value instead of animating continuously, so every
     * update is posted before the first runs.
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
            // The delay is the eased fraction scaled to 0..100 and multiplied by the count, so it
            // grows faster than linearly. With the range 0 to 49, count 49 gives round(1 × 100) ×
            // 49 = 4900 ms and count 0 gives 0 ms. When the range is 0 to 0 (score 1), the
            // fraction is 0/0, or NaN, but the result is still 0 because the count is 0.
            int time = Math.round(decelerateInterpolator.getInterpolation((((float)count)/difference))*100)* count;
            // For a descending range the shown value counts down from initialValue; End only calls
            // it ascending.
            final int finalCount = ((initialValue > finalValue) ? initialValue - count : count);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Caps the label at "100%", so a score above 100 stops there.
                    if (finalCount < 100) {
                        textview.setText(finalCount + 1  + "%");
                    }
                }
            }, time);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen rather than returning to the
        // quiz.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the banner only when one was created, which is when premium mode was off.
        finish();
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();

    }

    /**
     * Converts the screen width to dp for the adaptive size, for example 1080 px at density 2.625
     * is about 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Chooses a base margin from the smallest screen side in dp (40 at 720 or more, 33 at 600 or
     * more, otherwise 25), adds the adaptive banner height and converts the sum to pixels. For
     * example, 411 dp with a 50 dp banner gives 75 dp, or about 197 px at density 2.625. Space for
     * the banner is reserved even in premium mode.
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

    /**
     * None of the banner callbacks act on events; they exist because createBannerAd registers this
     * activity as the banner listener.
     */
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
