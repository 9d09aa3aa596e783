/*
 * Shows a level-selection screen of up to 14 buttons for the quiz. The choice depends on the
 * "gamemode" string in the default shared preferences and on the device language. Each visible
 * button writes a quiz number under "quiz", commits it, and then starts MainQuestions, passing on
 * the "age" and "name" extras this activity received. SetUpButton labels every button with a title
 * line and a count read from the matching "quizNcompleted" preference. A bottom banner is added
 * unless the "promode" flag is set, and Back returns to MainActivity2 with the same extras.
 */
package melvenia.couplesquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;

/**
 * Registers itself as the banner's listener, so the ad callbacks at the end of the class receive
 * the events of the view built in createBannerAd.
 */
public class LevelSelect extends AppCompatActivity implements MaxAdViewAdListener{
    /**
     * Both point at the default shared preferences; the click listeners reuse the single editor,
     * and each listener commits what it wrote.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String code;
    /**
     * Read once in onCreate before the listeners or SetUpButton run; only the exact value "pro"
     * selects the pro mapping, and any other value, including the default "kids", takes the other
     * branch.
     */
    String gameMode;

    /**
     * Stays null when promode is on, because createBannerAd is then never called; onDestroy checks
     * for this.
     */
    private MaxAdView adView;

    /**
     * Builds the banner in code rather than in the layout: full width, adaptive height, pinned to
     * the bottom of the window's content view, then starts loading.
     */
    void createBannerAd() {
        adView = new MaxAdView("YOUR_AD_UNIT_ID");
        adView.setListener(this);

        // Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight();
        // The adaptive size is given in dp, while FrameLayout.LayoutParams expects pixels; for
        // example, 50 dp at density 3 becomes 150 px.
        int heightPx = AppLovinSdkUtils.dpToPx(this, heightDp);

        // FrameLayout params with Gravity.BOTTOM work because android.R.id.content is a
        // FrameLayout; the banner sits over the bottom of the level list rather than pushing it
        // up.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, heightPx);
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams(params);
        // Tells the MAX SDK to serve an adaptive banner, matching the height computed above.
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(Color.TRANSPARENT);

        // Adding the view to the root content view requires setContentView to have run first;
        // onCreate calls this only after the layout is set.
        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.addView(adView);

        // Load the ad
        adView.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden and the status bar hidden for the whole screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Only the language part of the locale is compared later, so any regional English such as
        // en_GB also counts as "en".
        code = getResources().getConfiguration().locale.getLanguage();


        setContentView(R.layout.activity_level_select);

        final Typeface myCustomFont =  Typeface.createFromAsset(getAssets(),"fonts/gil.otf");

        final TextView title = findViewById(R.id.imageView);
        final Button next = findViewById(R.id.next);
        final Button next2 = findViewById(R.id.next2);
        final Button next3 = findViewById(R.id.next3);
        final Button next4 = findViewById(R.id.next4);
        final Button next5 = findViewById(R.id.next5);
        final Button next6 = findViewById(R.id.next6);
        final Button next7 = findViewById(R.id.next7);
        final Button next8 = findViewById(R.id.next8);
        final Button next9 = findViewById(R.id.next9);
        final Button next10 = findViewById(R.id.next10);
        final Button next11 = findViewById(R.id.next11);
        final Button next12 = findViewById(R.id.next12);
        final Button next13 = findViewById(R.id.next13);
        final Button next14 = findViewById(R.id.next14);

        // The activity must be started with extras; with no bundle, the getString calls would
        // throw.
        Bundle extras = getIntent().getExtras();
        final String playerTwosName = extras.getString("age");
        final String name = extras.getString("name");
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // When promode is true, no banner is created.
        boolean promode = defaultPrefs.getBoolean("promode", false);
        if(!promode)
        {
            createBannerAd();
        }
        title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lg.ttf"));
        next.setTypeface(myCustomFont);
        next2.setTypeface(myCustomFont);
        next3.setTypeface(myCustomFont);
        next4.setTypeface(myCustomFont);
        next5.setTypeface(myCustomFont);
        next6.setTypeface(myCustomFont);
        next7.setTypeface(myCustomFont);
        next8.setTypeface(myCustomFont);
        next9.setTypeface(myCustomFont);
        next10.setTypeface(myCustomFont);
        next11.setTypeface(myCustomFont);
        next12.setTypeface(myCustomFont);
        next13.setTypeface(myCustomFont);
        next14.setTypeface(myCustomFont);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // Must be set before the listeners fire and before the SetUpButton calls below, both of
        // which branch on it.
        gameMode = prefs.getString("gamemode", "kids");

        // In pro mode, positions 9 to 14 are always hidden, because pro has no quiz numbers mapped
        // for them in the click handlers.
        if(gameMode.equals("pro"))
        {
            // This unbraced if guards only next8; the next9 to next14 lines below run for any
            // language in pro mode.
            if(!code.equals("en"))
                next8.setVisibility(View.GONE);
            next9.setVisibility(View.GONE);
            next10.setVisibility(View.GONE);
            next11.setVisibility(View.GONE);
            next12.setVisibility(View.GONE);
            next13.setVisibility(View.GONE);
            next14.setVisibility(View.GONE);
        }

        // For any language other than "en", positions 8 to 14 are hidden. In total, English pro
        // shows 1 to 8, English non-pro shows 1 to 14, and other languages show 1 to 7.
        if(!code.equals("en"))
        {
            next8.setVisibility(View.GONE);
            next9.setVisibility(View.GONE);
            next10.setVisibility(View.GONE);
            next11.setVisibility(View.GONE);
            next12.setVisibility(View.GONE);
            next13.setVisibility(View.GONE);
            next14.setVisibility(View.GONE);
        }

        // The position-to-quiz mapping for non-pro is 1–4 → 1–4, 5–8 → 10–13 and 9–14 → 14–19. For
        // pro it is 1–4 → 5–8, 5 → 9 and 6–8 → 20–22. SetUpButton must use the same numbers for
        // its "completed" keys, or a button would show another quiz's count.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(gameMode.equals("pro")) editor.putInt("quiz", 5);
                else editor.putInt("quiz", 1);

                // commit writes synchronously, so the new "quiz" value is stored before
                // MainQuestions is launched.
                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });

        next2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(gameMode.equals("pro")) editor.putInt("quiz", 6);
                else editor.putInt("quiz", 2);

                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });
        next3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(gameMode.equals("pro")) editor.putInt("quiz", 7);
                else editor.putInt("quiz", 3);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });
        next4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(gameMode.equals("pro")) editor.putInt("quiz", 8);
                else editor.putInt("quiz", 4);

                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });
        // Position 5 breaks the pattern of the first four: non-pro stores 10 rather than 5, and
        // pro stores 9.
        next5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(gameMode.equals("pro")) editor.putInt("quiz", 9);
                else editor.putInt("quiz", 10);

                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });
        next6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(gameMode.equals("pro")) editor.putInt("quiz", 20);
                else editor.putInt("quiz", 11);

                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });
        next7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(gameMode.equals("pro")) editor.putInt("quiz", 21);
                else editor.putInt("quiz", 12);

                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });
        next8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(gameMode.equals("pro")) editor.putInt("quiz", 22);
                else editor.putInt("quiz", 13);

                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });

        // Positions 9 to 14 have no pro branch, since these buttons are hidden whenever gamemode
        // is "pro".
        next9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt("quiz", 14);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });

        next10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt("quiz", 15);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });

        next11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt("quiz", 16);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });

        next12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt("quiz", 17);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });

        next13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt("quiz", 18);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });
        next14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt("quiz", 19);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this,MainQuestions.class);
                intent.putExtra("age",playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        });

        // Text sizes depend on the screen's smaller side in dp, so the same device gets the same
        // sizes in portrait and landscape.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float density = displayMetrics.density;

        // dp = px / density; for example, a 1080×1920 screen at density 3 is 360×640 dp.
        float dpHeight = height/density;
        float dpWidth = width/density;

        // Larger text on tablet-sized screens
        int countSize = 18;
        int titleSize = 24;

        // Worked cases: 360×640 dp has a smaller side of 360, giving 18/24. 600×960 dp gives
        // 24/33. 800×1280 dp reaches 720, giving 34/40.
        if (Math.min(dpWidth, dpHeight) >= 720) {
            countSize = 34;
            titleSize = 40;
        }
        else {
            if (Math.min(dpWidth, dpHeight) >= 600) {
                countSize = 24;
                titleSize = 33;
            }
        }

        // titleSize is passed as fontSize1 (the title) and countSize as fontSize2 (the count), so
        // the title line is always the larger one. The last argument is the button position, not
        // the quiz id.
        SetUpButton(getString(R.string.ssd) + " 1",getString(R.string.dw) + " ", next, titleSize, countSize, 1);
        SetUpButton(getString(R.string.ssd) + " 2",getString(R.string.dw) + " ", next2, titleSize, countSize, 2);
        SetUpButton(getString(R.string.ssd) + " 3",getString(R.string.dw) + " ", next3, titleSize, countSize, 3);
        SetUpButton(getString(R.string.ssd) + " 4",getString(R.string.dw) + " ", next4, titleSize, countSize, 4);
        SetUpButton(getString(R.string.ssd) + " 5",getString(R.string.dw) + " ", next5, titleSize, countSize, 5);
        SetUpButton(getString(R.string.ssd) + " 6",getString(R.string.dw) + " ", next6, titleSize, countSize, 6);
        SetUpButton(getString(R.string.ssd) + " 7",getString(R.string.dw) + " ", next7, titleSize, countSize, 7);
        SetUpButton(getString(R.string.ssd) + " 8",getString(R.string.dw) + " ", next8, titleSize, countSize, 8);
        SetUpButton(getString(R.string.ssd) + " 9",getString(R.string.dw) + " ", next9, titleSize, countSize, 9);
        SetUpButton(getString(R.string.ssd) + " 10",getString(R.string.dw) + " ", next10, titleSize, countSize, 10);
        SetUpButton(getString(R.string.ssd) + " 11",getString(R.string.dw) + " ", next11, titleSize, countSize, 11);
        SetUpButton(getString(R.string.ssd) + " 12",getString(R.string.dw) + " ", next12, titleSize, countSize, 12);
        SetUpButton(getString(R.string.ssd) + " 13",getString(R.string.dw) + " ", next13, titleSize, countSize, 13);
        SetUpButton(getString(R.string.ssd) + " 14",getString(R.string.dw) + " ", next14, titleSize, countSize, 14);
    }

    /**
     * Builds a two-line label: the level text, sized fontSize1 and black, then the correct prefix
     * plus the stored count, sized fontSize2. quizIndex is the button position, translated here to
     * a quiz number with the same mapping as the click handlers.
     */
    public void SetUpButton(String level, String correct, TextView button, int fontSize1, int fontSize2, int quizIndex)
    {
        // Positions 1 to 8 depend on gameMode; positions 9 to 14 have a single key each.
        String quizString = "";
        if(quizIndex == 1) {
            if(gameMode.equals("pro"))
                quizString = "quiz5completed";
            else
                quizString = "quiz1completed";
        }
        else if(quizIndex == 2) {
            if(gameMode.equals("pro"))
                quizString = "quiz6completed";
            else
                quizString = "quiz2completed";
        }
        else if(quizIndex == 3) {
            if(gameMode.equals("pro"))
                quizString = "quiz7completed";
            else
                quizString = "quiz3completed";
        }
        else if(quizIndex == 4) {
            if(gameMode.equals("pro"))
                quizString = "quiz8completed";
            else
                quizString = "quiz4completed";
        }
        else if(quizIndex == 5) {
            if(gameMode.equals("pro"))
                quizString = "quiz9completed";
            else
                quizString = "quiz10completed";
        }
        else if(quizIndex == 6) {
            if(gameMode.equals("pro"))
                quizString = "quiz20completed";
            else
                quizString = "quiz11completed";
        }
        else if(quizIndex == 7) {
            if(gameMode.equals("pro"))
                quizString = "quiz21completed";
            else
                quizString = "quiz12completed";
        }
        else if(quizIndex == 8) {
            if(gameMode.equals("pro"))
                quizString = "quiz22completed";
            else
                quizString = "quiz13completed";
        }
        else if(quizIndex == 9) {
            quizString = "quiz14completed";
        }
        else if(quizIndex == 10) {
            quizString = "quiz15completed";
        }
        else if(quizIndex == 11) {
            quizString = "quiz16completed";
        }
        else if(quizIndex == 12) {
            quizString = "quiz17completed";
        }
        else if(quizIndex == 13) {
            quizString = "quiz18completed";
        }
        else if(quizIndex == 14) {
            quizString = "quiz19completed";
        }
        // A quiz never recorded returns 0, so a fresh install shows the prefix followed by 0.
        String quizCount = "" + prefs.getInt(quizString, 0);

        String quizCountLabel = correct + quizCount;

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/om.ttf");

        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        // The trailing newline puts the count on its own line beneath the title.
        SpannableString levelString = new SpannableString(level + "\n");
        levelString.setSpan(new AbsoluteSizeSpan(fontSize1, true), 0, levelString.length(), 0);
        // AbsoluteSizeSpan's true flag means the sizes passed in are in dp, so text scales with
        // density but not with the user's font-size setting.
        levelString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, levelString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(levelString);

        SpannableString countString = new SpannableString(quizCountLabel);
        // Only the count line gets the CustomTypefaceSpan built from om.ttf. The title keeps the
        // button's typeface set in onCreate.
        countString.setSpan(new CustomTypefaceSpan(font), 0, countString.length(), 0);
        // The count span sets its size independently, so the title and count sizes chosen in
        // onCreate apply to their own lines only.
        countString.setSpan(new AbsoluteSizeSpan(fontSize2, true), 0, countString.length(), 0);

        spannableString.append(countString);


        // BufferType.SPANNABLE keeps the spans, so the label renders with mixed sizes and fonts on
        // one button.
        button.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Converts the screen width to dp and asks the Google Mobile Ads SDK for an anchored adaptive
     * banner size in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates the width; for example, 1080 px at density 2.625 is 411.43 dp, which
        // becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Create and return the banner ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }


    @Override
    public void onBackPressed() {

        Intent intent = new Intent(LevelSelect.this,MainActivity2.class);

        // Reads the extras from the launching intent again, so the same bundle requirement as in
        // onCreate applies here.
        Bundle extras = getIntent().getExtras();
        String playerTwosName = extras.getString("age");
        String name = extras.getString("name");
        intent.putExtra("name", name);
        intent.putExtra("age", playerTwosName);

        startActivity(intent);
        // Finishing removes this activity from the back stack, so Back from MainActivity2 does not
        // return here.
        this.finish();
    }

    @Override
    public void onDestroy() {
        finish();
        // The null check covers promode, where no banner was ever created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Ad events are not acted on; a load or display failure leaves the empty banner view in place
     * at the bottom.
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
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
