/*
 * Runs a two-player compatibility quiz screen. onCreate picks one of the numbered ten-question
 * sets from the stored "quiz" preference, and player one answers it in the first person. After a
 * handoff screen, player two answers the same items in the third person, and each tap is checked
 * against player one's stored choice. The four answer click handlers feed SetScores in phase one
 * and UpdateScores plus highlightAnswer in phase two, and every answer tap ends in
 * moveToNextQuestion, which owns the midpoint handoff and the jump to End. Unless the "promode"
 * preference is set, AppLovin MAX banner and interstitial ads are created; the interstitial is
 * offered at the midpoint and at the end, and an end ad's hide or display-failure callback opens
 * End. The fields count, phase, score, canClick, atEnd and questions1..questions15 are state
 * shared by these handlers, and the next button must be tapped once before any answer view is
 * shown.
 */
package melvenia.couplesquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Two-phase quiz. Player one (name) answers ten questions about themselves, and each choice is
 * stored in questions1..questions10. Player two (playerTwosName) then answers the third-person
 * wording of the same ten questions and scores a point for each choice that matches. count runs
 * 0–9 in phase one, is 10 at the handoff and runs 10–19 in phase two. Reaching 20 opens End. phase
 * is 1 in phase one and 2 from the handoff on.
 */
public class MainQuestions extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {
    /**
     * question and question2 are always given the same text. The next button and the midpoint code
     * show one or the other, using question2 only when the quiz number is above 40, so whichever
     * is visible is already up to date.
     */
    public TextView question;
    /**
     * Shows "n/10" for the current phase. It is hidden on the intro and handoff screens, and
     * onCreate sets its bottom margin from getMarginBottom so it sits above the bottom banner.
     */
    public TextView progress;
    /**
     * Advances from an instruction screen. Its first tap opens phase one, and any later tap is
     * treated as the handoff into phase two.
     */
    public Button next;
    /**
     * The ten items of the chosen quiz, in display order. Phase one reads index count and phase
     * two reads index count - 10, so the list must hold exactly the ten items added in onCreate.
     */
    public List<Questions> answers;
    /**
     * Only moveToNextQuestion increments this. The next button's handoff branch sets it to 10, and
     * the answer handlers clamp it before they use it as an index.
     */
    public int count;
    public int day;
    public int age;
    public String code;
    /**
     * The four tappable option texts. A tap on the Nth view is recorded as choice N, with N from 1
     * to 4, both in SetScores and in UpdateScores.
     */
    public TextView answerone;
    public TextView answertwo;
    public TextView answerthree;
    public TextView answerfour;
    /**
     * Decides whether a tap is recorded (1) or compared (2). It is set to 2 as soon as count
     * reaches 10, while the answer views are still hidden.
     */
    public int phase;
    public double scale;
    public int yearborn;
    public int month;
    /**
     * Exists only when pro mode is off, so it can stay null; onDestroy checks for that before
     * destroying it.
     */
    private MaxAdView adView;
    public ReviewManager reviewManager;
    /**
     * Number of phase-two taps that matched player one's choice, from 0 to 10. GetScore turns it
     * into the percentage sent to End.
     */
    public int score;
    /**
     * Player one's name from the "name" extra, capitalized in onCreate. Question and option text
     * has its first placeholder token replaced with this value when shown.
     */
    public String name;
    /**
     * answerBtn..answerBtn3 are looked up with the same view ids as bgone..bgFour, so each pair
     * refers to one view. The answerBtn fields are shown and hidden with the options, and the bg
     * fields are recolored by highlightAnswer.
     */
    public TextView answerBtn;
    public TextView answerBtn1;
    public TextView answerBtn2;
    public TextView answerBtn3;
    /**
     * Blocks answer taps while a phase-two result is on screen. highlightAnswer clears it, and its
     * delayed runnable sets it again only after moving to the next question.
     */
    public boolean canClick;
    public TextView bgone;
    public TextView bgTwo;
    public TextView bgThree;
    public TextView bgFour;
    public TextView question2;
    /**
     * Label naming whose turn it is, built from the turn string with the first placeholder token
     * replaced: player one's name on the intro screen, player two's at the handoff.
     */
    public TextView playersTurn;
    /**
     * Builds the MAX banner in code rather than in the layout. The adaptive height is converted
     * from dp to pixels, the width fills the screen, and the view is added to the activity's
     * content root so it overlays the inflated layout. The activity is the listener for both the
     * banner and the interstitial.
     */
    void createBannerAd() {
        adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID" );
        adView.setListener(this);

        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight();
        // For example, an adaptive height of 60 dp on a screen with density 2.0 becomes 120 px for
        // the layout params.
        int heightPx = AppLovinSdkUtils.dpToPx( this, heightDp );

        adView.setExtraParameter( "adaptive_banner", "true" );
        adView.setBackgroundColor( Color.TRANSPARENT );

        // Stretch to the width of the screen and anchor to the bottom
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx );
        // The content root is a FrameLayout, which is why FrameLayout.LayoutParams are used;
        // bottom gravity pins the banner to the bottom edge across the full width.
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams( params );

        ViewGroup rootView = findViewById( android.R.id.content );
        // The banner is drawn above the existing layout rather than beside it. That is why
        // getMarginBottom lifts the progress text by the banner's height.
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();
    }
    /**
     * Creates one interstitial that is reused for both the midpoint and the end showing, and
     * starts loading it right away so it can be ready by question ten. When pro mode is on this is
     * never called and the field stays null, which the null checks in moveToNextQuestion and
     * onDestroy allow for.
     */
    void createInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID" );
        interstitialAd.setListener( this );

        // Load the first ad
        interstitialAd.loadAd();
    }
    private MaxInterstitialAd interstitialAd;
    /**
     * Number of interstitial load failures in a row. It sets the retry delay in onAdLoadFailed and
     * is reset when an interstitial loads.
     */
    private int retryAttempt;
    /**
     * Banner loads also arrive here. The format check keeps a banner success from resetting the
     * interstitial's backoff count.
     */
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Reset retry attempt
        if ( ad.getFormat() == MaxAdFormat.INTERSTITIAL )
        {
            retryAttempt = 0;
        }
    }

    /**
     * The display, click, expand and collapse callbacks are required by the two listener
     * interfaces but need no action on this screen.
     */
    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    /**
     * Called when an interstitial closes. Once atEnd is set at count 20, closing the ad is what
     * opens End. After the midpoint showing, a fresh load is started so that an ad can be ready
     * again when the end is reached.
     */
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        if ( ad.getFormat() == MaxAdFormat.INTERSTITIAL )
        {
            if (atEnd)
            {
                Intent intent = new Intent(MainQuestions.this, End.class);
                // The score goes out as a percentage, so 7 matches is sent as 70. The "age" key
                // carries player two's name, matching the key it was read from in onCreate.
                intent.putExtra("score", GetScore(score));
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }
            else
            {
                interstitialAd.loadAd();
            }
        }
    }

    /**
     * Retries only the interstitial, matched by its ad unit id string; banner load failures fall
     * through with no retry here. The delay is 2 to the power min(6, retryAttempt) seconds, so the
     * exponent stops growing at 6.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
        if ( "YOUR_INTERSTITIAL_AD_UNIT_ID".equals( adUnitId ) )
        {
            retryAttempt++;
            // Worked values: failure 1 waits 2 s, failure 2 waits 4 s, failure 3 waits 8 s, and
            // failure 6 and every later one wait 64 s, until onAdLoaded sets retryAttempt back to
            // 0.
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

            // A Handler built with no arguments posts to the looper of the thread that creates it,
            // so the retry runs on that same thread after the delay.
            new Handler().postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    interstitialAd.loadAd();
                }
            }, delayMillis );
        }
    }

    /**
     * Mirrors onAdHidden. If the end ad fails to show, End is still opened; at the midpoint a
     * failed show triggers a new load instead.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display
        if ( ad.getFormat() == MaxAdFormat.INTERSTITIAL ) {
            if (atEnd) {

                Intent intent = new Intent(MainQuestions.this, End.class);
                intent.putExtra("score", GetScore(score));
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            } else {
                interstitialAd.loadAd();
            }
        }
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}
    /**
     * Asks the Play in-app review API for a ReviewInfo and, when that succeeds, launches the
     * review flow with it. Both steps are asynchronous tasks. The analytics event is logged when
     * the launch task completes, without checking whether it succeeded.
     */
    private void Review()
    {
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(MainQuestions.this, reviewInfo);
                flow.addOnCompleteListener(task2 ->
                {
                    Analytics.trackEvent("NewReviewShown");
                });
            } else {
                // There was some problem, log the error code.
                Analytics.trackEvent("Error: No Review" );
                // On a failed request, a generic event is logged first. The numeric error code is
                // logged only when the exception is a ReviewException; any other cause gets a
                // fixed fallback event.
                if (task.getException() instanceof ReviewException) {
                    int errorCode = ((ReviewException) task.getException()).getErrorCode();
                    Analytics.trackEvent("Error: " + errorCode);
                }
                else Analytics.trackEvent("ErrorLMAO");
            }
        });
    }
    /**
     * Set by moveToNextQuestion when count reaches 20. From then on, a hidden or failed
     * interstitial opens End, and so does any later call to moveToNextQuestion.
     */
    public boolean atEnd = false;
    /**
     * Read from the "promode" preference. When it is true, no ads are created and the end of the
     * quiz goes straight to End.
     */
    public boolean proUnlocked;
    /**
     * Selects the question set from the "quiz" preference, defaulting to 1. Values above 40 also
     * switch which question view is shown.
     */
    public int questionQuiz;
    /**
     * Player two's name, read from the "age" extra and capitalized in onCreate. It replaces the
     * second placeholder token in shown text.
     */
    public String playerTwosName;
    /**
     * True until the next button is tapped the first time.
     */
    public boolean first;
    /**
     * Instruction text for the intro and handoff screens, hidden while questions are on screen.
     */
    public TextView info;
    /**
     * Sets up preferences, ads, the names, the question list and the views, shows the intro
     * screen, and wires up the click handlers. The names must be set before the list is built,
     * because some items include name when they are constructed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the quiz uses the whole screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_questions);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainQuestions.this);
        questionQuiz = sharedPreferences.getInt("quiz", 1);
        Analytics.trackEvent("Quiz " + questionQuiz);
        // reviewManager must exist before Review() is called below.
        reviewManager = ReviewManagerFactory.create(this);
        canClick = true;
        first = true;
        Resources res = getResources();
        final Configuration conf = res.getConfiguration();
        // Two-letter language of the current locale. It is read only to choose how the tenth item
        // of quizzes 7 and 8 is built.
        code = conf.locale.getLanguage();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        proUnlocked = sp.getBoolean("promode", false);
        // Both ads are created only for users without pro mode, so every later ad call has to
        // allow for null fields.
        if (!proUnlocked) {
            createBannerAd();
            createInterstitialAd();
        }
        // When the "finished2" flag is stored as true, a review prompt is requested as soon as
        // this screen opens.
        boolean reviewAtEnd2 = sp.getBoolean("finished2", false);
        if (reviewAtEnd2) {
            Analytics.trackEvent("NewRate2");
            Review();
        }
        // "noAd" is reset to false at every start. moveToNextQuestion sets it to true only when
        // the end is reached without showing an ad. commit writes synchronously before the method
        // continues.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("noAd", false);
        editor.commit();
        bgone = findViewById(R.id.dob);
        bgTwo = findViewById(R.id.inputSearchEditText3);
        bgThree = findViewById(R.id.inputSearchEditText4);
        bgFour = findViewById(R.id.inputSearchEditText5);

        phase = 1;
        score = 0;
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with both "age" and "name", or the substring
        // calls below fail on null.
        playerTwosName = extras.getString("age");
        age = 2;
        name = extras.getString("name");

        next = findViewById(R.id.next);
        // Upper-cases the first character and lower-cases the rest, so "aLEX" becomes "Alex" and
        // "x" becomes "X". An empty name throws StringIndexOutOfBoundsException, because
        // substring(0, 1) needs at least one character.
        name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        playerTwosName = playerTwosName.substring(0, 1).toUpperCase() + playerTwosName.substring(1).toLowerCase();

        count = 0;
        // Quiz numbers 1 through 22 each have a branch below, and each branch adds exactly ten
        // items. A number with no branch leaves the list empty, and the first answers.get(count)
        // would then throw. Quiz 1 has its own if, and the if-else chain starts at quiz 2.
        answers = new LinkedList<Questions>();
        if (questionQuiz == 1)
        {
            // Each item takes the first-person question, the third-person question, four options,
            // and an int that the constructor stores on the item. These quiz 1 texts come from
            // string resources, so they follow the device locale.
            answers.add(new Questions(getString(R.string.life), getString(R.string.ewewr), getString(R.string.ddsd), getString(R.string.derewr), getString(R.string.dfwe), getString(R.string.sdffsd), 3));
            answers.add(new Questions(getString(R.string.werwe), getString(R.string.fdsrewwe), getString(R.string.fdsewrwer), getString(R.string.werwre), getString(R.string.erew), getString(R.string.dssdsew), 4));
            answers.add(new Questions(getString(R.string.serwewr), getString(R.string.dsdfwerr), getString(R.string.fewere), getString(R.string.sdfdfsd), getString(R.string.werwerwer), getString(R.string.ewrwre), 3));
            answers.add(new Questions(getString(R.string.sewew), getString(R.string.dsfwre), getString(R.string.fddsffsd), getString(R.string.fdrewe), getString(R.string.fdewrwe), getString(R.string.freer), 3));
            answers.add(new Questions(getString(R.string.ferret), getString(R.string.fewrrew), getString(R.string.dfswe), getString(R.string.sdfewwe), getString(R.string.eert), getString(R.string.dsfewrwe), 3));
            answers.add(new Questions(getString(R.string.rewewe), getString(R.string.ssfd), getString(R.string.fsdwef), getString(R.string.fddf), getString(R.string.dgfgddfg), getString(R.string.fewrwrw), 3));
            answers.add(new Questions(getString(R.string.ssfdew), getString(R.string.sdsf), getString(R.string.rgert), getString(R.string.sfdsdfsd), getString(R.string.fdssdfsfd), getString(R.string.sfsdf), 3));
            answers.add(new Questions(getString(R.string.fsdff), getString(R.string.fsfdfd), getString(R.string.dsewew), getString(R.string.rerer), getString(R.string.dssd), getString(R.string.sdsd), 3));
            answers.add(new Questions(getString(R.string.deer), getString(R.string.stter), getString(R.string.reerdds), getString(R.string.sdyt), getString(R.string.sdreerer), getString(R.string.retrdsds), 3));
            answers.add(new Questions(getString(R.string.dfsfe), getString(R.string.ewweew), getString(R.string.dfsssf), getString(R.string.ssfdrew), getString(R.string.sdsdeww), getString(R.string.eewwe), 3));
        }
        // Quizzes 2 to 12 and 20 to 22 mostly read their text from string resources; several later
        // sets use inline English text instead.
        if (questionQuiz == 2)
        {
            answers.add(new Questions(getString(R.string.ddssd), getString(R.string.fdfsd), getString(R.string.ssdf), getString(R.string.ewfe), getString(R.string.fdsfsfd), getString(R.string.ewew), 3));
            answers.add(new Questions(getString(R.string.dsfdwewe), getString(R.string.wew), getString(R.string.seew), getString(R.string.dsewrew), getString(R.string.dsd), getString(R.string.sf), 3));
            answers.add(new Questions(getString(R.string.sfdsdfsfd), getString(R.string.fsdffds), getString(R.string.ssffd), getString(R.string.sfdsdfsdf), getString(R.string.dwewe), getString(R.string.fs), 3));
            answers.add(new Questions(getString(R.string.erewwew), getString(R.string.sdewwe), getString(R.string.erwrwe), getString(R.string.fwwwer), getString(R.string.eww), getString(R.string.ewweweewwe), 3));
            answers.add(new Questions(getString(R.string.eewwesds), getString(R.string.fwe), getString(R.string.ewwessd), getString(R.string.sfee), getString(R.string.ewwewewewe), getString(R.string.dsew), 3));
            answers.add(new Questions(getString(R.string.wee), getString(R.string.sdereer), getString(R.string.ewwea), getString(R.string.fsfd), getString(R.string.sdfdsewwer), getString(R.string.dsfsdfs), 4));
            answers.add(new Questions(getString(R.string.dewwer), getString(R.string.fdsewwre), getString(R.string.dfsfwre), getString(R.string.fewrew), getString(R.string.fretre), getString(R.string.sdfewer), 3));
            answers.add(new Questions(getString(R.string.fdsfdsewr), getString(R.string.sdeew), getString(R.string.sdewew), getString(R.string.ewewws), getString(R.string.sfderwwe), getString(R.string.ewweewwq), 3));
            answers.add(new Questions(getString(R.string.sdewweez), getString(R.string.qw), getString(R.string.dssddf), getString(R.string.sdsfd), getString(R.string.dsewwe), getString(R.string.dswe), 3));
            answers.add(new Questions(getString(R.string.sdewwesd), getString(R.string.sdewweds), getString(R.string.dsewas), getString(R.string.dftrrt), getString(R.string.dsewws), getString(R.string.sdwewe), 3));
        }
        else if (questionQuiz == 3)
        {
            answers.add(new Questions(getString(R.string.ewwa), getString(R.string.sewwe), getString(R.string.trtrrt), getString(R.string.ewwessa), getString(R.string.wwrwe), getString(R.string.ewwetfd), 3));
            answers.add(new Questions(getString(R.string.fdwewer), getString(R.string.ewwe), getString(R.string.ewwewe), getString(R.string.dsfd), getString(R.string.sdew), getString(R.string.ffssf), 3));
            answers.add(new Questions(getString(R.string.dewweew), getString(R.string.fdrrer), getString(R.string.dewwe), getString(R.string.sfdrew), getString(R.string.ewewtrf), getString(R.string.dseerrdf), 3));
            answers.add(new Questions(getString(R.string.ewwre), getString(R.string.sdtrt), getString(R.string.sdrert), getString(R.string.trtr), getString(R.string.dsdt), getString(R.string.rtrtr), 3));
            answers.add(new Questions(getString(R.string.seewsaas), getString(R.string.sdfger), getString(R.string.dfgreer), getString(R.string.rer), getString(R.string.dsewre), getString(R.string.dsewwedssd), 3));
            answers.add(new Questions(getString(R.string.drtrt), getString(R.string.dretr), getString(R.string.rtrt), getString(R.string.retr), getString(R.string.sdfferw), getString(R.string.dsrert), 3));
            answers.add(new Questions(getString(R.string.reer), getString(R.string.dsfdrer), getString(R.string.sdrre), getString(R.string.sdrgret), getString(R.string.fgtry), getString(R.string.sdreer), 3));
            answers.add(new Questions(getString(R.string.sdfsds), getString(R.string.sdfewewe), getString(R.string.fter), getString(R.string.sdsfsd), getString(R.string.dsdsds), getString(R.string.fsdfsd), 3));
            answers.add(new Questions(getString(R.string.rererdds), getString(R.string.dseww), getString(R.string.eeww), getString(R.string.fgrt), getString(R.string.sdrere), getString(R.string.dsreer), 3));
            answers.add(new Questions(getString(R.string.sdreersdsd), getString(R.string.dsfttr), getString(R.string.dret), getString(R.string.dseew), getString(R.string.fgfgf), getString(R.string.dsewwed), 3));
        }
        else if (questionQuiz == 4)
        {
            answers.add(new Questions(getString(R.string.sderer), getString(R.string.dser), getString(R.string.sdtrtds), getString(R.string.sder), getString(R.string.sdewe), getString(R.string.fdtrtr), 3));
            answers.add(new Questions(getString(R.string.fd), getString(R.string.dsreerdsds), getString(R.string.dsewwewe), getString(R.string.dsdsew), getString(R.string.sewewsadas), getString(R.string.fsderwwe), 3));
            answers.add(new Questions(getString(R.string.ewwesd), getString(R.string.dsdsewwe), getString(R.string.dsdwew), getString(R.string.sdfdf), getString(R.string.cxreer), getString(R.string.dwee), 3));
            answers.add(new Questions(getString(R.string.sdewwesa), getString(R.string.eewwexd), getString(R.string.frew), getString(R.string.dseeew), getString(R.string.dsre), getString(R.string.ddewwe), 3));
            answers.add(new Questions(getString(R.string.sdwewedssd), getString(R.string.dsewwedsdzx), getString(R.string.dsdssd), getString(R.string.dsewewwe), getString(R.string.rereer), getString(R.string.dsffsdewr), 3));
            answers.add(new Questions(getString(R.string.dsewweasdas), getString(R.string.dsreerss), getString(R.string.dse), getString(R.string.dreer), getString(R.string.fwerwrwe), getString(R.string.dsdwewds), 3));
            answers.add(new Questions(getString(R.string.dssdds), getString(R.string.dswerweer), getString(R.string.ewweadsaas), getString(R.string.ewewe), getString(R.string.dsdsewweds), getString(R.string.ewewesd), 3));
            answers.add(new Questions(getString(R.string.adsqw), getString(R.string.dfrerer), getString(R.string.eewas), getString(R.string.dswewe), getString(R.string.dsds), getString(R.string.ewweaa), 3));
            answers.add(new Questions(getString(R.string.rtrtrt), getString(R.string.reerer), getString(R.string.dswewesds), getString(R.string.fderer), getString(R.string.dsreerd), getString(R.string.reee), 3));
            answers.add(new Questions(getString(R.string.trrrt), getString(R.string.ewwedsds), getString(R.string.drer), getString(R.string.reerds), getString(R.string.dsdsdsd), getString(R.string.ewwesdsd), 3));
        }
        else if (questionQuiz == 10)
        {
            answers.add(new Questions(getString(R.string.sewrewwer), getString(R.string.ewwerdasdas), getString(R.string.ewwersaas), getString(R.string.fsdewwere), getString(R.string.wewerwer), getString(R.string.ewewwer), 3));
            answers.add(new Questions(getString(R.string.sdfewrewrwr), getString(R.string.hgtrrtyryt), getString(R.string.rteretter), getString(R.string.dsretyyt), getString(R.string.ewrwewre), getString(R.string.rgeerrt), 3));
            answers.add(new Questions(getString(R.string.reertsaas), getString(R.string.dsrereert), getString(R.string.rerret), getString(R.string.sertertert), getString(R.string.gfterert), getString(R.string.wwewer), 3));
            answers.add(new Questions(getString(R.string.sdfgerert), getString(R.string.sffdwer), getString(R.string.ewqqwe), getString(R.string.ewrwerwersaas), getString(R.string.dfrewwer), getString(R.string.ertwwrwer), 3));
            answers.add(new Questions(getString(R.string.fdrere), getString(R.string.rewwe), getString(R.string.sdffds), getString(R.string.fdssfdsf), getString(R.string.ewwrre), getString(R.string.sfsdfas), 3));
            answers.add(new Questions(getString(R.string.erwwerwersaas), getString(R.string.sdffdsewwe), getString(R.string.xeewqewq), getString(R.string.sfdsdfdssd), getString(R.string.ewewsaas), getString(R.string.fsdsdfsdf), 3));
            // The last four options of this item are literal digits, so they read the same in
            // every locale.
            answers.add(new Questions(getString(R.string.dfssfd), getString(R.string.ewwwesaas),  "1" , "2", "3", "4", 3));
            answers.add(new Questions(getString(R.string.ewrerwer), getString(R.string.fdewerrew), getString(R.string.sadwqwe), getString(R.string.dsewrwewer), getString(R.string.ewrwerdsa), getString(R.string.dewweasas), 3));
            answers.add(new Questions(getString(R.string.ewrwwrere), getString(R.string.ewewwersaas), getString(R.string.dssddsdsd), getString(R.string.dsffdssfdddds), getString(R.string.ewewew), getString(R.string.sddsewew), 3));
            answers.add(new Questions(getString(R.string.ewrwerresasas), getString(R.string.weweweasas), getString(R.string.sertrtr), getString(R.string.dsrertr), getString(R.string.fwrere), getString(R.string.erwwerdssdas), 3));
        }
        else if (questionQuiz == 15)
        {
            // Quiz 15 uses inline English text. Some third-person lines concatenate name at
            // construction, which works because name was capitalized above; others carry
            // placeholder tokens that are replaced when shown.
            answers.add(new Questions("What leisure activity could you easily overindulge in?", "What leisure activity could Andy easily overindulge in?", "Gambling", "Drinking Alcohol", "Shopping", "Video games", 3));
            answers.add(new Questions("What is your favorite way to communicate?", "What is Andy's favorite way to communicate?", "Text", "E-mail", "Phone", "Video call", 3));
            answers.add(new Questions("On a scale of 1-10, how would you rate your fashion sense?", "On a scale of 1-10, how would Andy rate their fashion sense?", "9-10", "7-8", "5-6", "1-4", 3));
            answers.add(new Questions("How many pairs of shoes do you own?", "How many pairs of shoes does Andy own?", "0-2", "3-4", "5-6", "7+", 3));
            // Here name is built into the string itself, so the later token replacement leaves
            // this text unchanged.
            answers.add(new Questions("If you had to pick one of these for a pet, which would you choose?", "If " + name + " had to pick one of these for a pet, which would they choose?", "Snake", "Monkey", "Mouse", "Hamster", 3));
            answers.add(new Questions("Which of these do you mislay most often?", "Which of these does " + name + " mislay most often?", "Mobile Phone", "Wallet", "Keys", "Glasses", 3));
            answers.add(new Questions("Where in nature would you prefer to spend time?", "Where in nature would " + name + " prefer to spend time?", "In the woods", "In the snow", "At the beach", "In the mountains", 3));
            answers.add(new Questions("Which of these school subjects are you best at?", "Which of these school subjects is " + name +  " best at?", "English", "Math", "History", "Science", 3));
            answers.add(new Questions("What game do you think would have best chance of beating Emmalol at?", "What game does Andy think would have best chance of beating you at?", "Basketball", "Football", "Scrabble", "Tic-tac-toe", 3));
            answers.add(new Questions("Which continent would you love to take Emmalol on a trip to?", "Which continent would Andy love to go on a trip with you?", "Asia", "Africa", "Europe", "Australia", 3));
        }
        else if (questionQuiz == 16)
        {
            // Quiz 16 mixes the two styles: the first four items embed name directly, and the rest
            // use the placeholder token.
            answers.add(new Questions("What is your favorite kind of book?", "What is " + name + "'s favorite kind of book?", "Love Story", "Detective", "Biography", "History", 3));
            answers.add(new Questions("What do you prefer playing?", "What does " + name + " prefer playing?", "Video games", "Board games", "Card games", "Sports", 3));
            answers.add(new Questions("What would you most like a year's supply of?", "What would " + name + " most like a year's supply of?", "Cereal", "Ice Cream", "Doughnuts", "Chocolate", 3));
            answers.add(new Questions("What do you think is your best personality trait?", "What does " + name + " think their best personality trait is?", "Humour", "Loyalty", "Kindness", "Ambition", 3));
            answers.add(new Questions("Which of these movie genres do you HATE the most?", "Which of these movie genres does Andy HATE the most?", "Romance", "Horror", "Musical", "Comedy", 3));
            answers.add(new Questions("What is your favorite season?", "What is Andy's favorite season?", "Spring", "Summer", "Fall", "Winter", 3));
            answers.add(new Questions("What is your ideal climate?", "What is Andy's ideal climate?", "Cool and rainy", "Warm and sunny", "Cold and snowy", "Hot and breezy", 3));
            answers.add(new Questions("Which of these jobs do you think would suit you best?", "Which of these jobs does Andy think would suit them best?", "Doctor", "Teacher", "Fireman", "Dentist", 3));
            answers.add(new Questions("Which of these flavors do you like best?", "Which of these flavors does Andy like the best?", "Spicy", "Sweet", "Salty", "Sour", 3));
            answers.add(new Questions("Which word describes your wardrobe?", "Which word would Andy use to describes their wardrobe?", "Smart", "Casual", "Colorful", "Professional", 3));
        }
        else if (questionQuiz == 13)
        {
            // Quizzes 13, 14, 17 and 18 are inline English text, with the placeholder tokens
            // swapped for the names when each item is displayed.
            answers.add(new Questions("Which of these TV shows would you want to watch the most?", "Which of these TV shows would Andy want to watch the most?", "Breaking Bad", "The Walking Dead", "The Simpsons", "Game of Thrones", 3));
            answers.add(new Questions("Which destination would you prefer to spend a vacation?", "Which destination would Andy prefer to spend a vacation?", "Cruise", "Camping", "Beach", "Mountains", 3));
            answers.add(new Questions("Which of these do you spend most time thinking about?", "Which of these does Andy spend most time thinking about?", "Food", "Work", "Politics", "Sport", 3));
            answers.add(new Questions("With whom would you most like to invite as a dinner guest?", "With whom would Andy most like to invite as a dinner guest?", "Tom Hanks", "Oprah Winfrey", "Elon Musk", "Taylor Swift", 3));
            answers.add(new Questions("Which of these skills would you rather have?", "Which of these skills would Andy rather have?", "Great public speaking", "Expert guitar player", "Amazing chef", "Talented dancer", 3));
            answers.add(new Questions("How many different countries have you visited?", "How many different countries has Andy visited?", "0-1", "2-3", "4-6", "7+", 3));
            answers.add(new Questions("On a scale of 1-10, how funny would you say you are?", "On a scale of 1-10, how funny does Andy think they are?", "9-10", "7-8", "5-6", "1-4", 3));
            answers.add(new Questions("Which of the following extreme sports would you like to do to most?", "Which of the following extreme sports would Andy like to do the most?", "Rock climbing", "Mountain Biking", "Scuba diving", "Skydiving", 3));
            answers.add(new Questions("Which of these film franchises is your favorite?", "Which of these film franchises is Andy's favorite?", "Harry Potter", "Star Wars", "Jurassic Park", "James Bond", 3));
            answers.add(new Questions("Which of the following would you prefer a lifetime subscription to?", "Which of the following would Andy prefer a lifetime subscription to?", "YouTube Premium", "Spotify Premium", "Netflix", "Disney+", 3));
        }
        else if (questionQuiz == 14)
        {
            answers.add(new Questions("How do you sleep at night?", "How does Andy sleep at night?", "The back", "The side", "The front", "In any position", 3));
            answers.add(new Questions("What type of event would you most like to go to with Emmalol?", "What type of event would Andy most like to go to with you?", "A music concert", "A football match", "The theatre", "Stand up comedy", 3));
            answers.add(new Questions("If you could redo the first date, what would you want to do?", "If Andy could redo the first date, what would they want to do?", "Something casual, like drinks or a coffee", "Something food related", "Something fun and adventurous", "Something cute and romantic", 3));
            answers.add(new Questions("What is your favorite type of chocolate?", "What is Andy's favorite type of chocolate?", "Milk chocolate", "Dark chocolate", "White chocolate", "Don't like chocolate", 3));
            answers.add(new Questions("How many serious relationships were you in before you met Emmalol?", "How many serious relationships was Andy in before they met you?", "0", "1-2", "3-5", "More than 5", 3));
            answers.add(new Questions("How do you prefer to dress?", "How does Andy prefer to dress?", "Sporty", "Casually", "Fashionably", "Practically", 3));
            answers.add(new Questions("What do you think Emmalol is most likely to get you as a gift?", "What does Andy think you are most likely to get them as a gift?", "Jewellery", "Clothes", "Tickets to an event", "Flowers", 3));
            answers.add(new Questions("Which one word would you use to describes Emmalol?", "Which one word would Andy use to describes you?", "Funny", "Spontaneous", "Brave", "Romantic", 3));
            answers.add(new Questions("Which fruit do you enjoy eating the most?", "Which fruit does Andy enjoy eating the most?", "Apples", "Bananas", "Strawberries", "Oranges", 3));
            answers.add(new Questions("Which one of these awards would you most like to win?", "Which one of these awards would Andy most like to win?", "The Nobel Prize", "An Academy Award", "An Olympic Medal", "A Grammy Award", 3));
        }
        else if (questionQuiz == 11)
        {
            answers.add(new Questions(getString(R.string.dsewweds), getString(R.string.sewwwe), getString(R.string.dsdew), getString(R.string.dewew), getString(R.string.dsewewzx), getString(R.string.dewweggf), 3));
            answers.add(new Questions(getString(R.string.dsdwewe), getString(R.string.dsddsds), getString(R.string.ewregf), getString(R.string.ewewa), getString(R.string.dstrrt), getString(R.string.dsrreer), 3));
            answers.add(new Questions(getString(R.string.fgfg), getString(R.string.ds), getString(R.string.dfdf), getString(R.string.fdfddf), getString(R.string.dsttr), getString(R.string.rggf), 3));
            answers.add(new Questions(getString(R.string.sdeweewas), getString(R.string.sewwewe), getString(R.string.reertggf), getString(R.string.ffdd), getString(R.string.fdgdf), getString(R.string.sdwwe), 3));
            answers.add(new Questions(getString(R.string.dftrrtsds), getString(R.string.dsseew), getString(R.string.dfyy), getString(R.string.fgfgasas), getString(R.string.vfdtrfgsdsdsd), getString(R.string.dgfytty), 3));
            answers.add(new Questions(getString(R.string.fdtyy), getString(R.string.fdrtrt), getString(R.string.retrt), getString(R.string.sertr), getString(R.string.ffdgytt), getString(R.string.fdgrtrt), 3));
            answers.add(new Questions(getString(R.string.fgyyt), getString(R.string.dsewweaas), getString(R.string.fdertytyh), getString(R.string.rttyfgfg), getString(R.string.dsweds), getString(R.string.rtrtgg), 3));
            answers.add(new Questions(getString(R.string.fewrwre), getString(R.string.sdewwesddsdfdf), getString(R.string.fgdtrrty), getString(R.string.trrtrt), getString(R.string.eweweasas), getString(R.string.dsewwesa), 3));
            answers.add(new Questions(getString(R.string.fddfdgtt), getString(R.string.retrtrt), getString(R.string.sdfddf), getString(R.string.rfdfdg), getString(R.string.sewwesaas), getString(R.string.dsdeewwe), 3));
            answers.add(new Questions(getString(R.string.fgy), getString(R.string.ttrrt), getString(R.string.egtrycds), getString(R.string.dsqx), getString(R.string.vcfttt), getString(R.string.fdsfsdsdf), 3));
        }
        else if (questionQuiz == 12)
        {
            answers.add(new Questions(getString(R.string.dsgyty), getString(R.string.dsdrtrr), getString(R.string.frre), getString(R.string.fggh), getString(R.string.fewereas), getString(R.string.fwerrwe), 3));
            answers.add(new Questions(getString(R.string.srerer), getString(R.string.sdsdewew), getString(R.string.hgghttr), getString(R.string.ffr), getString(R.string.reerdszs), getString(R.string.rerffgd), 3));
            answers.add(new Questions(getString(R.string.dsewwewedds), getString(R.string.dstghgf), getString(R.string.fdttr), getString(R.string.fdgvcd), getString(R.string.sdewewqas), getString(R.string.dfdrtrfgfg), 3));
            answers.add(new Questions(getString(R.string.asawqqw), getString(R.string.sdfree), getString(R.string.fdreer), getString(R.string.dseewe), getString(R.string.dsewwedsd), getString(R.string.dssdeew), 3));
            answers.add(new Questions(getString(R.string.fdreersdsd), getString(R.string.dsewee), getString(R.string.errere), getString(R.string.sdewweewwe), getString(R.string.trrt), getString(R.string.ewewds), 3));
            answers.add(new Questions(getString(R.string.fdgreety), getString(R.string.gftrrt), getString(R.string.dfdfdfdfd), getString(R.string.ffrr), getString(R.string.frr), getString(R.string.ertrtr), 3));
            answers.add(new Questions(getString(R.string.dftrttr), getString(R.string.fgyyty), getString(R.string.ftrrtrt), getString(R.string.dfrere), getString(R.string.trrtdsdsd), getString(R.string.gtrrt), 3));
            answers.add(new Questions(getString(R.string.gftt), getString(R.string.dfrttr), getString(R.string.fgrtrrt), getString(R.string.dftrtr), getString(R.string.frer), getString(R.string.ttty), 3));
            answers.add(new Questions(getString(R.string.frerere), getString(R.string.fderre), getString(R.string.frrdd), getString(R.string.rereerded), getString(R.string.frereress), getString(R.string.fdfdrre), 3));
            answers.add(new Questions(getString(R.string.eweweresas), getString(R.string.ewweewssa), getString(R.string.dreerre), getString(R.string.trt), getString(R.string.fdrtrrt), getString(R.string.dfrreer), 3));
        }
        else if (questionQuiz == 17)
        {
            answers.add(new Questions("Which of the following are you most talented at?", "Which of the following is Andy most talented at?", "Cooking", "Sports", "Making Jokes", "Singing", 3));
            answers.add(new Questions("How often do you get your hair cut?", "How often does Andy get their hair cut?", "Every 1-2 weeks", "Every 3-4 weeks", "Every few months", "Only a few times a year", 3));
            answers.add(new Questions("Besides English, how many different languages can you speak?", "Besides English, how many different languages can Andy speak?", "0", "1", "2", "3+", 3));
            answers.add(new Questions("How many times a week does you usually eat fast food?", "How many times a week does Andy usually eat fast food?", "0", "1-2 times", "3-4 times", "5+ times", 3));
            answers.add(new Questions("If you had to give up one of these things forever, which would you choose?", "If Andy had to give up one of these things forever, which would they choose?", "Traveling", "Phone", "Sleeping in late", "Books", 3));
            answers.add(new Questions("Which of the following board games would you like to play the most?", "Which of the following board games would Andy like to play the most?", "Chess", "Monopoly", "Scrabble", "Trivial pursuit", 3));
            answers.add(new Questions("How many dates with Emmalol would you like to go on a month?", "How many dates would Andy like to go on with you a month?", "0-1", "2-3", "4-6", "7+", 3));
            answers.add(new Questions("Which of these things do you crave the most?", "Which of these things does Andy crave the most?", "Knowledge", "Food", "Money", "Time to relax", 3));
            answers.add(new Questions("Which of these would you most like to have at home?", "Which of these would Andy most like to have at home?", "Trampoline", "Swimming Pool", "Tree House", "Tennis Court", 3));
            answers.add(new Questions("How many cups of coffee do you take a day?", "How many cups of coffee does Andy take a day?", "0", "1", "2", "3 or more", 3));
        }
        else if (questionQuiz == 18)
        {
            answers.add(new Questions("What would you splurge on with $1000?", "What would Andy splurge on with $1000?", "Food", "Jewelry", "Clothes", "Makeup products", 3));
            answers.add(new Questions("How many jobs have you held so far in your life?", "How many jobs has Andy held so far in their life?", "0", "1-2", "3-4", "5+", 3));
            answers.add(new Questions("Which European city would you most like to visit?", "Which European city would Andy most like to visit?", "Rome", "Athens", "Paris", "Barcelona", 3));
            answers.add(new Questions("If you could eat only one of these foods for the rest of your life, which one would you choose?", "If Andy could eat only one of these foods for the rest of their life, which one would they choose?", "Soup", "Salad", "Chicken", "Tacos", 3));
            answers.add(new Questions("How does an adventurous skydiving activity sound to you?", "How does an adventurous skydiving activity sound to Andy?", "Super fun!", "Terrifying", "Relaxing", "Boring", 3));
            // From this item on, quiz 18 embeds name directly; its last item goes back to
            // placeholder tokens.
            answers.add(new Questions("What would you do if you found money on the floor?", "What would " + name +  " do if they found money on the floor?", "Spend it later", "Leave it on the floor", "Donate the money to a charity", "Try and find the person that dropped it", 3));
            answers.add(new Questions("Which of the following sounds the most fun to you?", "Which of the following sounds the most fun to " + name + "?", "Going for a quiet walk", "Going dancing", "Getting coffee with a friend", "Playing a sport", 3));
            answers.add(new Questions("If you could magically master any instrument instantaneously, what would you pick?", "If " + name + " could magically master any instrument instantaneously, what would they pick?", "Drums", "Violin", "Guitar", "Piano", 3));
            answers.add(new Questions("When you shop, which factor is most important to you?", "When " + name + " shops, which factor is most important for them?", "Quality", "Cost", "Trendiness", "Practicality", 3));
            answers.add(new Questions("What do you think of Emmalol's taste in music?", "What does Andy think of your taste in music?", "It's really good", "It's alright", "It's terrible", "It's not the best", 3));
        }
        else if (questionQuiz == 19)
        {
            // Quiz 19 mixes sources: inline English for the first and last two items, string
            // resources for the rest.
            answers.add(new Questions("If someone gave you a gift card, what would hope it would be for?", "If someone gave " + name + " a gift card, what would they hope it would be for?", "Food", "Makeup", "Tech Accessories", "Traveling", 3));
            answers.add(new Questions(getString(R.string.dsfewrwer), getString(R.string.sdfsd), getString(R.string.fdswer), getString(R.string.adswqeqwe), getString(R.string.dsfsdf), getString(R.string.ewwewesaas), 3));
            answers.add(new Questions(getString(R.string.fdewewr), getString(R.string.wewewe), getString(R.string.assaasas), getString(R.string.erwwersaas), getString(R.string.ewewwesaas), getString(R.string.ewer), 3));
            answers.add(new Questions(getString(R.string.fewrewr), getString(R.string.dqwewe), getString(R.string.fdfssdf), getString(R.string.ewewrer), getString(R.string.sfdfew), getString(R.string.fdsfsddsds), 3));
            answers.add(new Questions(getString(R.string.sdfsdfdsf), getString(R.string.ewewrddsa), getString(R.string.fafs), getString(R.string.dsewfwe), getString(R.string.sfdsdfdf), getString(R.string.dsfdfssdf), 3));
            answers.add(new Questions(getString(R.string.drewwerr), getString(R.string.erwewerer), getString(R.string.ewrewrwerdasd), getString(R.string.ewrwrwre), getString(R.string.ewrwe), getString(R.string.ewrwerwerdsd), 3));
            answers.add(new Questions(getString(R.string.sdewewe), getString(R.string.dsrrr), getString(R.string.rereergf), getString(R.string.drersa), getString(R.string.dsrertrt), getString(R.string.drreer), 3));
            answers.add(new Questions(getString(R.string.rrerer), getString(R.string.ttrt), getString(R.string.fgrerge), getString(R.string.dsewe), getString(R.string.dree), getString(R.string.wewew), 3));
            answers.add(new Questions("How much time do you spend on social media a day?", "How much time does Andy spend on social media a day?", "Less than 30 minutes", "Around 1 hour", "Between 1 and 2 hours", "Over 2 hours", 3));
            answers.add(new Questions("How many siblings do you have?", "How many siblings does Andy have?", "0", "1", "2-3", "More than 3", 3));
        }
        else if (questionQuiz == 5)
        {
            answers.add(new Questions(getString(R.string.fddfdf), getString(R.string.dssdewe), getString(R.string.dsdsdss), getString(R.string.errttr), getString(R.string.fdgfyyt), getString(R.string.srtrt), 3));
            answers.add(new Questions(getString(R.string.dsfdtrrt), getString(R.string.fdsrewr), getString(R.string.frert), getString(R.string.rgdgdfg), getString(R.string.ewwer), getString(R.string.dsewwedzxsa), 3));
            answers.add(new Questions(getString(R.string.ewwedsd), getString(R.string.dwrewrwe), getString(R.string.ewwew), getString(R.string.fdtrrtt), getString(R.string.ewwewedsd), getString(R.string.sdewsaas), 3));
            answers.add(new Questions(getString(R.string.sdfdfre), getString(R.string.dsdzhyu), getString(R.string.dsdswtr), getString(R.string.ereer), getString(R.string.fdfg), getString(R.string.dsewzd), 3));
            answers.add(new Questions(getString(R.string.sewwedssd), getString(R.string.dsewdssad), getString(R.string.dsrertg), getString(R.string.dsdsewdd), getString(R.string.dswetg), getString(R.string.rrre), 3));
            answers.add(new Questions(getString(R.string.cffdf), getString(R.string.gdfg), getString(R.string.dsffdssfd), getString(R.string.dsrewr), getString(R.string.dsresaas), getString(R.string.fdsgetrtr), 3));
            answers.add(new Questions(getString(R.string.rertgf), getString(R.string.wewe), getString(R.string.dsewaa), getString(R.string.dsfds), getString(R.string.sfrew), getString(R.string.fsewrwer), 3));
            answers.add(new Questions(getString(R.string.sdgtreterer), getString(R.string.fdserwwer), getString(R.string.reertrgf), getString(R.string.wrerew), getString(R.string.dgyrtyt), getString(R.string.ssdfddf), 3));
            answers.add(new Questions(getString(R.string.fdsewrwre), getString(R.string.fsdwreyghf), getString(R.string.dsfre), getString(R.string.erwwer), getString(R.string.sfderwer), getString(R.string.rewere), 3));
            answers.add(new Questions(getString(R.string.dsss), getString(R.string.fdferer), getString(R.string.sewwewesaas), getString(R.string.ffdderer), getString(R.string.dssewww), getString(R.string.sdewwewe), 3));
        }
        else if (questionQuiz == 6)
        {
            answers.add(new Questions(getString(R.string.dgfretert), getString(R.string.ewwedds), getString(R.string.dsewewxz), getString(R.string.drere), getString(R.string.fgfgx), getString(R.string.sfdew), 3));
            answers.add(new Questions(getString(R.string.sfreyh), getString(R.string.trtry), getString(R.string.ghrty), getString(R.string.sdfrewwer), getString(R.string.trrty), getString(R.string.dfert), 3));
            answers.add(new Questions(getString(R.string.swreerwer), getString(R.string.sdferw), getString(R.string.ewfwer), getString(R.string.dghffhghfg), getString(R.string.sfdewrwwred), getString(R.string.ggetrter), 3));
            answers.add(new Questions(getString(R.string.hrtrryt), getString(R.string.dserrfddf), getString(R.string.fdsreetr), getString(R.string.dfweqqwe), getString(R.string.wrewre), getString(R.string.sdfsdsdf), 3));
            answers.add(new Questions(getString(R.string.reerre), getString(R.string.reert), getString(R.string.ewewsddssd), getString(R.string.sdfgetr), getString(R.string.sdewrwer), getString(R.string.gfdfgdfg), 3));
            answers.add(new Questions(getString(R.string.wewerwre), getString(R.string.xvxvcf), getString(R.string.ffwer), getString(R.string.sdfgetrsaas), getString(R.string.sdferwtyrtyr), getString(R.string.derwwwrtrte), 3));
            answers.add(new Questions(getString(R.string.cdrtyh), getString(R.string.fwerrwedsds), getString(R.string.sdsdds), getString(R.string.eewwedassad), getString(R.string.notsure), getString(R.string.trtreds), 3));
            answers.add(new Questions(getString(R.string.drereererdf), getString(R.string.fddfrre), getString(R.string.rreerer), getString(R.string.notsure), getString(R.string.dreerer), getString(R.string.ewewtgf), 3));
            answers.add(new Questions(getString(R.string.fsdsfdfgdfg), getString(R.string.fsdfsdretrt), getString(R.string.dserwrewttr), getString(R.string.fswefer), getString(R.string.asfdfsfe), getString(R.string.fdsfsfdaddad), 3));
            answers.add(new Questions(getString(R.string.sdsddsf), getString(R.string.werwrere), getString(R.string.sdftreert), getString(R.string.sfdfsdsfd), getString(R.string.ffdssdf), getString(R.string.dfsff), 3));
        }
        else if (questionQuiz == 7)
        {
            answers.add(new Questions(getString(R.string.sewweadsas), getString(R.string.ewewwe), getString(R.string.fdssdffds), getString(R.string.fsdfsdsfd), getString(R.string.sderwwre), getString(R.string.eewweasas), 3));
            answers.add(new Questions(getString(R.string.fsderew), getString(R.string.eweew), getString(R.string.sfdewqqwe), getString(R.string.fsddfs), getString(R.string.fdsdfwerer), getString(R.string.sdffderwwer), 3));
            answers.add(new Questions(getString(R.string.dewwewre), getString(R.string.adsgttry), getString(R.string.ffsdsdf), getString(R.string.fsdew), getString(R.string.sfds), getString(R.string.eewqe), 3));
            answers.add(new Questions(getString(R.string.dfseewer), getString(R.string.ewwewer), getString(R.string.awqqw), getString(R.string.ewwerxxsa), getString(R.string.ewwee), getString(R.string.sdsdf), 3));
            answers.add(new Questions(getString(R.string.sdfewr), getString(R.string.erwrweas), getString(R.string.dssdsd), getString(R.string.sfdsfdfd), getString(R.string.sdfsdfsdf), getString(R.string.sfdssdf), 3));
            answers.add(new Questions(getString(R.string.wererwe), getString(R.string.dasadda), getString(R.string.dfss), getString(R.string.asdaddsds), getString(R.string.daads), getString(R.string.vdgf), 3));
            answers.add(new Questions(getString(R.string.adsadsqw), getString(R.string.sadwq), "9-10", "7-8", "5-6", getString(R.string.fefwew), 3));
            answers.add(new Questions(getString(R.string.sdfwerr), getString(R.string.daqw), getString(R.string.dfff), getString(R.string.asdfdf), getString(R.string.ddstryh), getString(R.string.ghht), 3));
            answers.add(new Questions(getString(R.string.ftrerte), getString(R.string.ewwerwre), getString(R.string.werwreasa), getString(R.string.sfewwer), getString(R.string.fsgfhryrtyyrt), getString(R.string.sdfgrertetr), 3));
            // The tenth item of quiz 7 depends on the locale: English gets inline text, and every
            // other language reads it from string resources, so both cases still add ten items.
            if (!code.equals( "en"))
            {
                answers.add(new Questions(getString(R.string.sawqa), getString(R.string.DSSD), getString(R.string.SDFDRERE), getString(R.string.sdffsddsds), getString(R.string.dssdasassdsad), getString(R.string.dsdssddds), 3));
            }
            else
            {
                answers.add(new Questions("How old were you when you lost your virginity?", "How old was Andy when they lost their virginity?","15 years old or younger", "Between 16 and 20 years old", "Between 21 and 25 years old", "Older than 25",3));
            }

        }
        else if (questionQuiz == 8)
        {
            answers.add(new Questions(getString(R.string.weewr), getString(R.string.sdffwe), getString(R.string.sdewrrere), getString(R.string.adsqwe), getString(R.string.qqgd), getString(R.string.ewsd), 3));
            answers.add(new Questions(getString(R.string.ewwesdzxz), getString(R.string.drethh), getString(R.string.gfgfg), getString(R.string.dfreer), getString(R.string.reerrea), getString(R.string.fggret), 3));
            answers.add(new Questions(getString(R.string.regthfghg), getString(R.string.wewer), getString(R.string.sdredfdff), getString(R.string.dggrte), getString(R.string.ew), getString(R.string.vrr), 3));
            answers.add(new Questions(getString(R.string.rrefddf), getString(R.string.sdewewwe), getString(R.string.sdsds), getString(R.string.dweew), getString(R.string.sdsee), getString(R.string.ewwewedss), 3));
            answers.add(new Questions(getString(R.string.ewweewas), getString(R.string.dfggv), getString(R.string.dfffdd), getString(R.string.sdeewewdssddsdsdsds), getString(R.string.dfrrer), getString(R.string.dsewwedsdsass), 3));
            answers.add(new Questions(getString(R.string.dseweaa), getString(R.string.ewweffd), getString(R.string.dsewewsaas), getString(R.string.sdesdsd), getString(R.string.ewe), getString(R.string.sdewerer), 3));
            answers.add(new Questions(getString(R.string.sdffd), getString(R.string.erwwrer), getString(R.string.ttre), getString(R.string.dgdfdgf), getString(R.string.wreer), getString(R.string.erttret), 3));
            answers.add(new Questions(getString(R.string.sdffsdfsd), getString(R.string.sdrererefdfd), getString(R.string.adsdaweqw), getString(R.string.dfwwer), getString(R.string.dfdsrrt), getString(R.string.sfdsdf), 3));
            answers.add(new Questions(getString(R.string.dfdfg), getString(R.string.sddsds), getString(R.string.fdgfdfgd), getString(R.string.dgrteert), getString(R.string.ffdfgfg), getString(R.string.serwrerere), 3));

            // The same locale split as quiz 7 decides quiz 8's tenth item, which again keeps the
            // count at ten.
            if (!code.equals("en"))
            {
                answers.add(new Questions(getString(R.string.sdewee), getString(R.string.dsewwew), getString(R.string.sdeewdssd), getString(R.string.ewrew), getString(R.string.sdfdfd), getString(R.string.fdfdf), 3));
            }
            else
            {
                answers.add(new Questions("How long do you think you could go without sex?", "How long does Andy think they could go without sex?","A few days", "A few weeks", "A few months", "A few years",3));

            }
        }
        else if (questionQuiz == 9)
        {
            answers.add(new Questions(getString(R.string.ewewasas), getString(R.string.sddsrre), getString(R.string.dsdffd), getString(R.string.dsfgddgf), getString(R.string.ewezxa), getString(R.string.fsdfdsfd), 3));
            answers.add(new Questions(getString(R.string.dfdfgdf), getString(R.string.fddfdfdssd), getString(R.string.dssdsdsasa), getString(R.string.fdfdre), getString(R.string.ffdr), getString(R.string.ewerw), 3));
            answers.add(new Questions(getString(R.string.ffdssdffsdsd), getString(R.string.saaas), getString(R.string.sawqw), getString(R.string.dfsdsdf), getString(R.string.sadqwwq), getString(R.string.ffdssdfsaasas), 3));
            answers.add(new Questions(getString(R.string.asawqqwqw), getString(R.string.dsrertgfgf), getString(R.string.sdsdww), getString(R.string.ewq), getString(R.string.ewwsas), getString(R.string.wwqwqw), 3));
            answers.add(new Questions(getString(R.string.ewweesas), getString(R.string.ewwezxx), getString(R.string.sdewweasas), getString(R.string.ssfdfsd), getString(R.string.dsewewa), getString(R.string.sdffsdf), 3));
            answers.add(new Questions(getString(R.string.dgfdfggh), getString(R.string.sfdsew), getString(R.string.sdewwewedfdf), getString(R.string.dsdsewew), getString(R.string.dsddsew), getString(R.string.ssdwwe), 3));
            answers.add(new Questions(getString(R.string.sdewwewedssd), getString(R.string.dewwewe), getString(R.string.dsrfdggf), getString(R.string.fdsdfsdf), getString(R.string.fsdsfd), getString(R.string.sfdsfsfd), 3));
            answers.add(new Questions(getString(R.string.sfdsfewe), getString(R.string.sfdfrrteregdfggf), getString(R.string.fddferer), getString(R.string.sfdfwgfgf), getString(R.string.sdewweesd), getString(R.string.dswefdff), 3));
            answers.add(new Questions(getString(R.string.rdhhgf), getString(R.string.fsfwerrwe), getString(R.string.sdfffssf), getString(R.string.feewrer), getString(R.string.ferwwewer), getString(R.string.ffrweweer), 3));
            answers.add(new Questions(getString(R.string.dfsewwewre), getString(R.string.sdeewwwe), getString(R.string.fddfdfgfgfgf), getString(R.string.fdfddffddf), getString(R.string.ffeegr), getString(R.string.dsrefddf), 3));
        }
        else if (questionQuiz == 20)
        {
            // Quizzes 20 and 21 come from resources, with a few options given as literal number
            // ranges that every locale shares.
            answers.add(new Questions(getString(R.string.fdsfsd), getString(R.string.dfsweerw), getString(R.string.sdfsfd), getString(R.string.dsfffseew), getString(R.string.rwrwrwe), getString(R.string.dfswerr), 3));
            answers.add(new Questions(getString(R.string.ewewrwer), getString(R.string.rerew), getString(R.string.ewwerwresas), getString(R.string.rewewewr), getString(R.string.errewerewr), getString(R.string.sdfewrwerwre), 3) );
            answers.add(new Questions(getString(R.string.werwerwerdsd), getString(R.string.ewwerwer), "1-2", "3-5", getString(R.string.ewwewedssaas), getString(R.string.ewwewedsds), 3) );
            answers.add(new Questions(getString(R.string.rewrewrew), getString(R.string.sdeewwe), getString(R.string.ewwedsdssdsd), getString(R.string.ftrhytr), getString(R.string.ytrytrtyr), getString(R.string.ewrwer), 3) );
            answers.add(new Questions(getString(R.string.ewwrwe), getString(R.string.erwwerrew), getString(R.string.derewwer), getString(R.string.erwwrerwe), getString(R.string.ewwewre), getString(R.string.dsfretteretr), 3) );
            answers.add(new Questions(getString(R.string.fdewwrewer), getString(R.string.sghhhrty), getString(R.string.sfreter), getString(R.string.fdsrretterer), getString(R.string.teetrer), getString(R.string.sfderwwerrwe), 3) );
            answers.add(new Questions(getString(R.string.getretr), getString(R.string.terer), getString(R.string.dewwre), getString(R.string.sfdfsd), getString(R.string.sds), getString(R.string.fewwewer), 3) );
            answers.add(new Questions(getString(R.string.ewrwerr), getString(R.string.werwerer), getString(R.string.ergyyr), getString(R.string.fsdsfdfsdsdf), getString(R.string.rerertrt), getString(R.string.werwrwe), 3) );
            answers.add(new Questions(getString(R.string.ewwerwresaasd), getString(R.string.rewwwerwr), getString(R.string.gdsfretwwerewqwddqw), getString(R.string.gdfertrettrey), getString(R.string.ertwwwer), getString(R.string.fdswwer), 3) );
            answers.add(new Questions(getString(R.string.gfthryyutytu), getString(R.string.sfdretertert), getString(R.string.eetretr), getString(R.string.fdwwerwre), getString(R.string.rteretert), getString(R.string.retterter), 3) );
        }
        else if (questionQuiz == 21)
        {
            answers.add(new Questions(getString(R.string.fdsdfdf), getString(R.string.rrr), getString(R.string.dewrwere), getString(R.string.ewrwerre), getString(R.string.werwredssd), getString(R.string.wewerwrefdssfd), 3));
            answers.add(new Questions(getString(R.string.reertterter), getString(R.string.dasewwerrew),"0-1", "2-3", "4-5", getString(R.string.ewrwersaas), 3));
            answers.add(new Questions(getString(R.string.fdsewrwere), getString(R.string.ewrwwrewe), getString(R.string.rertrt), getString(R.string.srrewttrew), getString(R.string.sdferwwewer), getString(R.string.asdewqqew), 3));
            answers.add(new Questions(getString(R.string.ewrerwrwe), getString(R.string.etrrt), getString(R.string.rewewr),"4-5", "6-7", "8-10", 3));
            answers.add(new Questions(getString(R.string.erwwerwre), getString(R.string.fsdrwewre), getString(R.string.retwrew), getString(R.string.sderttyrtyr), getString(R.string.retetretr), getString(R.string.fsdfswewer), 3));
            answers.add(new Questions(getString(R.string.derwrrwe), getString(R.string.fdseewrwerrwe), getString(R.string.erwwerwresadads), getString(R.string.rrertter), getString(R.string.fdsrettytr), getString(R.string.dfgrty), 3));
            answers.add(new Questions(getString(R.string.sdffwerwer), getString(R.string.ewrwerwerzaaaa), getString(R.string.fsfdsd), getString(R.string.fderwwe), getString(R.string.ewwwe), getString(R.string.erwrwerewt), 3));
            answers.add(new Questions(getString(R.string.fdswerwrewre), getString(R.string.erwwerwer), getString(R.string.rwewer), getString(R.string.ewrwwre), getString(R.string.fdsrertre), getString(R.string.fgdgyttery), 3));
            answers.add(new Questions(getString(R.string.gewrewt), getString(R.string.sewwte), getString(R.string.ewwerre), getString(R.string.ewwwer), getString(R.string.greeety), getString(R.string.hryrtytu), 3));
            answers.add(new Questions(getString(R.string.fsdfdserwwer), getString(R.string.fdsewrwerwer), getString(R.string.reretrt), getString(R.string.ggreert), getString(R.string.fwtertre), getString(R.string.dsffdsfsd), 3));
        }
        else if (questionQuiz == 22)
        {
            answers.add(new Questions(getString(R.string.geteretr), getString(R.string.rwereter), getString(R.string.fdsewwer), getString(R.string.ewrtrert), getString( R.string.fdgertert), getString(R.string.fsrewwer), 3));
            answers.add(new Questions(getString(R.string.fsderwwerwre), getString(R.string.werrttret), getString( R.string.sdsdsd), getString(R.string.wrrwe), getString(R.string.ffdswwer), getString(R.string.dserwerw), 3));
            answers.add(new Questions(getString(R.string.erwweerw), getString(R.string.ewrwerwer), getString(R.string.wwwer), getString(R.string.gfddgfgfdtryt), getString(R.string.erwwerwreasas), getString(R.string.dghytrrty), 3));
            answers.add(new Questions(getString(R.string.erwwrwe), getString(R.string.sdfsdsdfdsads), getString(R.string.fdgg), getString(R.string.wrwewer), getString(R.string.retetretr), getString(R.string.fwerreert), 3));
            // The last six items of quiz 22 are inline English; the first four come from
            // resources.
            answers.add(new Questions("How would you rate your sex life on a scale of 1-10?", "How would Andy rate their sex life on a scale of 1-10?", "9-10", "7-8", "5-6", "1-4", 3));
            answers.add(new Questions("How long do you think sex should last?", "How long does Andy think sex should last?", "1-2 minutes","3-5 minutes", "6-10 minutes", "More than 10 minutes", 3));
            answers.add(new Questions("What color of underwear would you like to see Emmalol in later?", "What color of underwear would Andy like to see you in later?", "White", "Black", "Pink", "Red", 3));
            answers.add(new Questions("What's your favorite time of day to have sex?", "What's Andy's favorite time of day to have sex?", "Early morning","After lunch", "Evening", "Late at night", 3));
            answers.add(new Questions("How often do you have hot dreams about Emmalol?", "How often does Andy have hot dreams about you?", "All the time", "Quite a lot","Very occasionally", "Never", 3));
            answers.add(new Questions("How sexy would you say Emmalol is, on a scale of 1-10?", "How sexy would Andy see you are, on a scale of 1-10?", "9-10", "7-8","5-6", "1-4", 3));
        }

        answerone = findViewById(R.id.answerone);
        answertwo = findViewById(R.id.answertwo);
        answerthree = findViewById(R.id.answerthree);
        answerfour = findViewById(R.id.answerfour);

        // These ids are the same as the bg fields above, so show and hide calls here and recolors
        // through bgone..bgFour act on the same views.
        answerBtn = findViewById(R.id.dob);
        answerBtn1 = findViewById(R.id.inputSearchEditText3);
        answerBtn2 = findViewById(R.id.inputSearchEditText4);
        answerBtn3 = findViewById(R.id.inputSearchEditText5);
        info = findViewById(R.id.maintext);
        question2 = findViewById(R.id.question2);
        question = findViewById(R.id.question);
        progress = findViewById(R.id.progress);
        // Sets the progress view's bottom margin in pixels so it clears the banner that
        // createBannerAd adds at the bottom of the screen.
        int marginBottom = getMarginBottom();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progress.getLayoutParams();
        params.setMargins(0, 0, 0, marginBottom);
        progress.setLayoutParams(params);
        progress.requestLayout();
        playersTurn = findViewById(R.id.playersTurn);
        // Both fonts load from the app's assets folder; the first is used for the question and
        // answer views, the second only for the instruction text.
        final Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/gil.otf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(),"fonts/om.ttf");
        // Lets long question text scroll inside its view instead of being cut off.
        question.setMovementMethod(new ScrollingMovementMethod());
        question2.setMovementMethod(new ScrollingMovementMethod());
        // The first item is shown in the first-person wording, with both placeholder tokens
        // replaced. It stays hidden until the next button is tapped.
        question2.setText("" + answers.get(count).firstPersonQuestion);
        question2.setText(question2.getText().toString().replace("Andy", name));
        question2.setText(question2.getText().toString().replace("Emmalol", playerTwosName));
        question.setText("" + answers.get(count).firstPersonQuestion);
        question.setText(question.getText().toString().replace("Andy", name));
        question.setText(question.getText().toString().replace("Emmalol", playerTwosName));
        // Each option is set to its raw text and then has both tokens replaced, in the same order
        // as the question: first token, then second.
        answerone.setText("" + answers.get(count).option1);
        answerone.setText(answerone.getText().toString().replace("Andy", name));
        answerone.setText(answerone.getText().toString().replace("Emmalol", playerTwosName));
        answertwo.setText("" + answers.get(count).option2);
        answertwo.setText(answertwo.getText().toString().replace("Andy", name));
        answertwo.setText(answertwo.getText().toString().replace("Emmalol", playerTwosName));
        answerthree.setText("" + answers.get(count).option3);
        answerthree.setText(answerthree.getText().toString().replace("Andy", name));
        answerthree.setText(answerthree.getText().toString().replace("Emmalol", playerTwosName));
        answerfour.setText("" + answers.get(count).option4);
        answerfour.setText(answerfour.getText().toString().replace("Andy", name));
        answerfour.setText(answerfour.getText().toString().replace("Emmalol", playerTwosName));
        // The same typeface goes on every view the players read during the quiz; only the
        // instruction text gets the second font.
        answerone.setTypeface(typeface);
        progress.setTypeface(typeface);
        next.setTypeface(typeface);
        playersTurn.setTypeface(typeface);
        answertwo.setTypeface(typeface);
        answerthree.setTypeface(typeface);
        answerfour.setTypeface(typeface);
        question.setTypeface(typeface);
        question2.setTypeface(typeface);
        info.setTypeface(typeface2);
        // The intro screen shows only the instructions and the next button. The answers and
        // progress stay hidden until it is tapped.
        answerone.setVisibility(View.GONE);
        answertwo.setVisibility(View.GONE);
        answerthree.setVisibility(View.GONE);
        answerfour.setVisibility(View.GONE);
        answerBtn1.setVisibility(View.GONE);
        answerBtn.setVisibility(View.GONE);
        answerBtn2.setVisibility(View.GONE);
        answerBtn3.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        next.setVisibility(View.VISIBLE);
        info.setVisibility(View.VISIBLE);
        // On the intro screen the turn label names player one.
        playersTurn.setText(getString(R.string.turn));
        playersTurn.setText(playersTurn.getText().toString().replace("Andy", name));
        // Joins two instruction strings with a blank line between them, then puts player two's
        // name in place of the first placeholder token.
        info.setText(getString(R.string.honsetly) + "\n\n" + getString(R.string.willthen));
        info.setText(info.getText().toString().replace("Andy", playerTwosName));
        // Each of the four option handlers runs the same steps with its own choice number: clamp
        // count, record or compare the choice, then either move on or show the result. Taps are
        // ignored while canClick is false.
        answerone.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if (canClick) {
                    // The clamps keep count in the range that each phase's index math expects: 0
                    // to 9 in phase one, giving SetScores slots 1 to 10, and 10 to 19 in phase
                    // two, giving questions1 to questions10.
                    if (count > 9 && phase != 2) {
                        count = 9;
                    }
                    if (count > 19 && phase == 2) {
                        count = 19;
                    }
                    // Phase one stores the choice for question count + 1; phase two adds a point
                    // when the choice equals player one's. For example, at count 12 a tap on
                    // option one calls UpdateScores(3, 1), which compares it with questions3.
                    if (phase == 1) {
                        SetScores(count + 1, 1);
                    } else if (UpdateScores(count - 9, 1)) {
                        score = score + 1;
                    }
                    // Phase one moves on at once. Phase two first shows green or red, and
                    // highlightAnswer moves on after its delay.
                    if (phase == 2) {
                        highlightAnswer(answerone, 1, getPlayerOneAnswer(count - 9));
                    } else {
                        moveToNextQuestion();
                    }
                }
            }
        });
        // Same as the first option's handler, with choice 2 and the second option view.
        answertwo.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if (canClick) {

                    if (count > 9 && phase != 2) {
                        count = 9;
                    }
                    if (count > 19 && phase == 2) {
                        count = 19;
                    }
                    if (phase == 1) {
                        SetScores(count + 1, 2);
                    } else if (UpdateScores(count - 9, 2)) {
                        score = score + 1;
                    }
                    if (phase == 2) {
                        highlightAnswer(answertwo, 2, getPlayerOneAnswer(count - 9));
                    } else {
                        moveToNextQuestion();
                    }

                }
            }
        });
        // Same as the first option's handler, with choice 3 and the third option view.
        answerthree.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if (canClick) {
                    if (count > 9 && phase != 2) {
                        count = 9;
                    }
                    if (count > 19 && phase == 2) {
                        count = 19;
                    }
                    if (phase == 1) {
                        SetScores(count + 1, 3);
                    } else if (UpdateScores(count - 9, 3)) {
                        score = score + 1;
                    }
                    if (phase == 2) {
                        highlightAnswer(answerthree, 3, getPlayerOneAnswer(count - 9));
                    } else {
                        moveToNextQuestion();
                    }
                }

            }
        });
        // Same as the first option's handler, with choice 4 and the fourth option view.
        answerfour.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if (canClick) {
                    if (count > 9 && phase != 2) {
                        count = 9;
                    }
                    if (count > 19 && phase == 2) {
                        count = 19;
                    }
                    if (phase == 1) {
                        SetScores(count + 1, 4);
                    } else if (UpdateScores(count - 9, 4)) {
                        score = score + 1;
                    }
                    if (phase == 2) {
                        highlightAnswer(answerfour, 4, getPlayerOneAnswer(count - 9));
                    } else {
                        moveToNextQuestion();
                    }
                }
            }
        });
        // Leaves an instruction screen: the turn label is hidden and the active question view is
        // shown. The first branch opens phase one; every later tap opens phase two from its first
        // item.
        next.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                playersTurn.setVisibility(View.INVISIBLE);
                // Quiz numbers above 40 use question2 and the rest use question; both hold the
                // same text.
                if (questionQuiz > 40) {
                    question2.setVisibility(View.VISIBLE);
                } else {
                    question.setVisibility(View.VISIBLE);
                }
                // Only the question text is set again here, from the item at count (0), with both
                // tokens replaced; the option texts were already set in onCreate.
                if (first) {
                    first = false;
                    question.setText("" + answers.get(count).firstPersonQuestion);
                    question2.setText("" + answers.get(count).firstPersonQuestion);
                    question2.setText(question2.getText().toString().replace("Andy", name));
                    question2.setText(question2.getText().toString().replace("Emmalol", playerTwosName));
                    question.setText(question.getText().toString().replace("Andy", name));
                    question.setText(question.getText().toString().replace("Emmalol", playerTwosName));
                    answerone.setVisibility(View.VISIBLE);
                    answerBtn.setVisibility(View.VISIBLE);
                    answertwo.setVisibility(View.VISIBLE);
                    answerthree.setVisibility(View.VISIBLE);
                    answerfour.setVisibility(View.VISIBLE);
                    answerBtn1.setVisibility(View.VISIBLE);
                    answerBtn2.setVisibility(View.VISIBLE);
                    answerBtn3.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    next.setVisibility(View.GONE);
                    info.setVisibility(View.GONE);
                } else {
                    // This is the handoff tap. count is reset to 10, the start of phase two, and
                    // phase is set to 2 again in case this tap arrives by another path. The first
                    // phase-two question comes from index 0, using its third-person question text.
                    count = 10;
                    answerone.setVisibility(View.VISIBLE);
                    answerBtn.setVisibility(View.VISIBLE);
                    answertwo.setVisibility(View.VISIBLE);
                    phase = 2;
                    answerthree.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    answerfour.setVisibility(View.VISIBLE);
                    next.setVisibility(View.GONE);
                    info.setVisibility(View.GONE);
                    answerBtn1.setVisibility(View.VISIBLE);
                    answerBtn2.setVisibility(View.VISIBLE);
                    answerBtn3.setVisibility(View.VISIBLE);
                    // Both question views show item 0 in its third-person wording, with both
                    // tokens replaced, and the options are filled in the same way.
                    question2.setText("" + answers.get(0).question);
                    question2.setText(question2.getText().toString().replace("Andy", name));
                    question2.setText(question2.getText().toString().replace("Emmalol", playerTwosName));
                    question.setText("" + answers.get(0).question);
                    question.setText(question.getText().toString().replace("Andy", name));
                    question.setText(question.getText().toString().replace("Emmalol", playerTwosName));
                    answerone.setText("" + answers.get(0).option1);
                    answerone.setText(answerone.getText().toString().replace("Andy", name));
                    answerone.setText(answerone.getText().toString().replace("Emmalol", playerTwosName));
                    answertwo.setText("" + answers.get(0).option2);
                    answertwo.setText(answertwo.getText().toString().replace("Andy", name));
                    answertwo.setText(answertwo.getText().toString().replace("Emmalol", playerTwosName));
                    answerthree.setText("" + answers.get(0).option3);
                    answerthree.setText(answerthree.getText().toString().replace("Andy", name));
                    answerthree.setText(answerthree.getText().toString().replace("Emmalol", playerTwosName));
                    answerfour.setText("" + answers.get(0).option4);
                    answerfour.setText(answerfour.getText().toString().replace("Andy", name));
                    answerfour.setText(answerfour.getText().toString().replace("Emmalol", playerTwosName));
                    // count is 10 here, so the label reads "1/10".
                    progress.setText((count - 9) + "/10");
                }
            }
        });
    }

    /**
     * Returns player one's stored choice for question i, from 1 to 15. Any other i, or a slot that
     * was never written, returns 0, which never equals a tapped choice of 1 to 4. On this screen
     * only slots 1 to 10 are written.
     */
    public int getPlayerOneAnswer(int i)
    {
        switch (i)
        {
            case 1: return questions1;
            case 2: return questions2;
            case 3: return questions3;
            case 4: return questions4;
            case 5: return questions5;
            case 6: return questions6;
            case 7: return questions7;
            case 8: return questions8;
            case 9: return questions9;
            case 10: return questions10;
            case 11: return questions11;
            case 12: return questions12;
            case 13: return questions13;
            case 14: return questions14;
            case 15: return questions15;
            default: return 0;
        }
    }
    /**
     * True when player two's choice matches player one's. For example, if questions4 is 2 and
     * player two taps the second option on the fourth question, the result is true and the handler
     * adds a point.
     */
    public boolean UpdateScores(int i, int choice)
    {
        return (getPlayerOneAnswer(i) == choice);
    }
    /**
     * Returns an empty string for every input.
     */
    public String getSecondResponseQuestion(int i)
    {
        switch (i)
        {
            case 1: return "";
            default: return "";
        }
    }
    /**
     * Player one's choice, from 1 to 4, for each question number. 0 is Java's default and means no
     * answer has been stored.
     */
    public int questions1;
    public int questions2;
    public int questions3;
    public int questions4;
    public int questions5;
    public int questions6;
    public int questions7;
    public int questions8;
    public int questions9;
    public int questions10;
    public int questions11;
    public int questions12;
    public int questions13;
    public int questions14;
    public int questions15;
    /**
     * Stores choice in the slot for question i. An i outside 1 to 15 matches no case and nothing
     * is stored.
     */
    public void SetScores(int i, int choice)
    {
        switch (i)
        {
            case 1: questions1 = choice; return;
            case 2: questions2 = choice; return;
            case 3: questions3 = choice; return;
            case 4: questions4 = choice; return;
            case 5: questions5 = choice; return;
            case 6: questions6 = choice; return;
            case 7: questions7 = choice; return;
            case 8: questions8 = choice; return;
            case 9: questions9 = choice; return;
            case 10: questions10 = choice; return;
            case 11: questions11 = choice; return;
            case 12: questions12 = choice; return;
            case 13: questions13 = choice; return;
            case 14: questions14 = choice; return;
            case 15: questions15 = choice; return;
            default: return;
        }
    }
    /**
     * Fills the options menu from its menu resource and returns true so that the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_questions, menu);
        return true;
    }

    /**
     * The settings item is consumed without doing anything; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the result of a phase-two tap. A match turns the tapped option and its background
     * green. A miss turns the tapped option red and player one's option green. After 2300 ms every
     * option is reset and the quiz moves on.
     */
    public void highlightAnswer(TextView answerClicked, final int id, final int correctAnswerID)
    {

        // Set first so that no second tap can be scored during the 2300 ms the result is on
        // screen.
        canClick = false;
        if (correctAnswerID == id)
        {
            answerClicked.setTextColor(Color.WHITE);
            if (id == 1)
            {
                bgone.setBackgroundResource(R.drawable.button_stylegreen);
                answerone.setBackgroundResource(R.drawable.button_stylegreen);
            }
            else if (id == 2)
            {
                bgTwo.setBackgroundResource(R.drawable.button_stylegreen);
                answertwo.setBackgroundResource(R.drawable.button_stylegreen);
            }
            else if (id == 3)
            {
                bgThree.setBackgroundResource(R.drawable.button_stylegreen);
                answerthree.setBackgroundResource(R.drawable.button_stylegreen);
            }
            else if (id == 4)
            {
                bgFour.setBackgroundResource(R.drawable.button_stylegreen);
                answerfour.setBackgroundResource(R.drawable.button_stylegreen);
            }
        }
        else
        {
            // Example: player one chose 3 and player two taps 2. The second option and its
            // background turn red, and the switch below turns the third option green.
            answerClicked.setTextColor(Color.WHITE);
            if (id == 1)
            {
                bgone.setBackgroundResource(R.drawable.button_stylered);
                answerone.setBackgroundResource(R.drawable.button_stylered);
            }
            else if (id == 2)
            {
                bgTwo.setBackgroundResource(R.drawable.button_stylered);
                answertwo.setBackgroundResource(R.drawable.button_stylered);
            }
            else if (id == 3)
            {
                bgThree.setBackgroundResource(R.drawable.button_stylered);
                answerthree.setBackgroundResource(R.drawable.button_stylered);
            }
            else if (id == 4)
            {
                bgFour.setBackgroundResource(R.drawable.button_stylered);
                answerfour.setBackgroundResource(R.drawable.button_stylered);
            }

            // A correctAnswerID of 0 (no stored answer) always lands in the mismatch branch and
            // matches no case here, so only the red option is shown.
            switch (correctAnswerID) {
                case 1:
                    answerone.setTextColor(Color.WHITE);
                    answerone.setBackgroundResource(R.drawable.button_stylegreen);
                    bgone.setBackgroundResource(R.drawable.button_stylegreen);
                    break;
                case 2:
                    answertwo.setTextColor(Color.WHITE);
                    answertwo.setBackgroundResource(R.drawable.button_stylegreen);
                    bgTwo.setBackgroundResource(R.drawable.button_stylegreen);
                    break;
                case 3:
                    answerthree.setTextColor(Color.WHITE);
                    answerthree.setBackgroundResource(R.drawable.button_stylegreen);
                    bgThree.setBackgroundResource(R.drawable.button_stylegreen);
                    break;
                case 4:
                    answerfour.setTextColor(Color.WHITE);
                    answerfour.setBackgroundResource(R.drawable.button_stylegreen);
                    bgFour.setBackgroundResource(R.drawable.button_stylegreen);
                    break;
            }
        }
                // After 2300 ms every option is reset, not only the ones that changed color: black
                // text and the button_style2 background on both views of each pair.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        answerone.setTextColor(Color.BLACK);
                        answertwo.setTextColor(Color.BLACK);
                        answerthree.setTextColor(Color.BLACK);
                        answerfour.setTextColor(Color.BLACK);
                        bgone.setBackgroundResource(R.drawable.button_style2);
                        bgTwo.setBackgroundResource(R.drawable.button_style2);
                        bgThree.setBackgroundResource(R.drawable.button_style2);
                        bgFour.setBackgroundResource(R.drawable.button_style2);

                        answerone.setBackgroundResource(R.drawable.button_style2);
                        answertwo.setBackgroundResource(R.drawable.button_style2);
                        answerthree.setBackgroundResource(R.drawable.button_style2);
                        answerfour.setBackgroundResource(R.drawable.button_style2);
                        // The quiz moves on before taps are allowed again, so the next tap can
                        // only land on the new question. At count 19 this call reaches the end of
                        // the quiz.
                        moveToNextQuestion();
                        canClick = true;
                    }
                }, 2300);


    }

    /**
     * Advances count and then picks one of three outcomes: count 20 ends the quiz, count 10 shows
     * the handoff screen, and any other count renders the item for the current phase.
     */
    public void moveToNextQuestion() {
        count= count + 1;
        // Once atEnd has been set, any further call opens End directly with the current score.
        if (atEnd) {
            Intent intent = new Intent(MainQuestions.this, End.class);
            intent.putExtra("score", GetScore(score));
            intent.putExtra("age", playerTwosName);
            intent.putExtra("name", name);
            startActivity(intent);
        }
        // Reaching 20 means all ten phase-two answers have been given.
        if (count == 20) {
            atEnd = true;

            // If an interstitial is shown, End is opened only later, by onAdHidden or
            // onAdDisplayFailed, because atEnd is already true. This applies only with pro mode
            // off and a loaded ad.
            if (!proUnlocked && (interstitialAd != null && interstitialAd.isReady()))
            {
                Analytics.trackEvent("EndAd");
                interstitialAd.showAd();
            }
            else
            {

                Analytics.trackEvent("NoEndAd");
                // With no ad shown, "noAd" is set to true before End opens, and End is started
                // straight away.
                final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("noAd", true);
                editor.commit();
                Intent intent = new Intent(MainQuestions.this, End.class);
                intent.putExtra("score", GetScore(score));
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);
            }

        } else if (count == 10) {
            // A midpoint ad is shown only when one is loaded; its hide callback then starts a new
            // load so one can be ready for the end.
            if (!proUnlocked && (interstitialAd != null && interstitialAd.isReady()))
            {
                interstitialAd.showAd();
                Analytics.trackEvent("MidWayAdmob");
            }
            else
            {
                Analytics.trackEvent("NoMidwayAd");
            }
            // The turn label now names player two, and the respond instructions put player one's
            // name in place of the first token.
            playersTurn.setText(getString(R.string.turn));
            playersTurn.setText(playersTurn.getText().toString().replace("Andy", playerTwosName));
            info.setText(getString(R.string.respond));
            info.setText(info.getText().toString().replace("Andy", name));
            answerone.setVisibility(View.GONE);
            answertwo.setVisibility(View.GONE);
            answerthree.setVisibility(View.GONE);
            answerfour.setVisibility(View.GONE);
            answerBtn1.setVisibility(View.GONE);
            answerBtn.setVisibility(View.GONE);
            answerBtn2.setVisibility(View.GONE);
            answerBtn3.setVisibility(View.GONE);
            // The answer views are hidden until the next button is tapped, so no tap can be scored
            // between here and the handoff.
            phase = 2;
            progress.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
            info.setVisibility(View.VISIBLE);
            playersTurn.setVisibility(View.VISIBLE);
            // The question is hidden so player two sees the instructions first. The next button
            // shows it again.
            if (questionQuiz > 40) {
                question2.setVisibility(View.INVISIBLE);
            }
            else {
                question.setVisibility(View.INVISIBLE);
            }
        }

        else {
            // In phase one count is 1–9 here, and the list index equals count. For example, count
            // 3 shows "4/10" and the item at index 3, using its first-person text.
            if (phase == 1)
            {
                // In phase one the label is count + 1, since count starts at 0.
                progress.setText((count + 1) + "/10");
                question2.setText("" + answers.get(count).firstPersonQuestion);
                question.setText("" + answers.get(count).firstPersonQuestion);
                answerone.setText("" + answers.get(count).option1);
                answertwo.setText("" + answers.get(count).option2);
                answerthree.setText("" + answers.get(count).option3);
                answerfour.setText("" + answers.get(count).option4);
            }
            else
            {
                // In phase two, count 13 shows "4/10" and the third-person text of index 3, the
                // same item player one answered as the fourth question.
                progress.setText((count - 9) + "/10");
                question2.setText("" + answers.get(count - 10).question);
                question.setText("" + answers.get(count - 10).question);
                answerone.setText("" + answers.get(count - 10).option1);
                answertwo.setText("" + answers.get(count - 10).option2);
                answerthree.setText("" + answers.get(count - 10).option3);
                answerfour.setText("" + answers.get(count - 10).option4);
            }
            // After each render, both tokens are replaced in the question views and all four
            // options: the first token with name, then the second with playerTwosName.
            question2.setText(question2.getText().toString().replace("Andy", name));
            question2.setText(question2.getText().toString().replace("Emmalol", playerTwosName));
            question.setText(question.getText().toString().replace("Andy", name));
            question.setText(question.getText().toString().replace("Emmalol", playerTwosName));
            answerone.setText(answerone.getText().toString().replace("Andy", name));
            answerone.setText(answerone.getText().toString().replace("Emmalol", playerTwosName));
            answertwo.setText(answertwo.getText().toString().replace("Andy", name));
            answertwo.setText(answertwo.getText().toString().replace("Emmalol", playerTwosName));
            answerthree.setText(answerthree.getText().toString().replace("Andy", name));
            answerthree.setText(answerthree.getText().toString().replace("Emmalol", playerTwosName));
            answerfour.setText(answerfour.getText().toString().replace("Andy", name));
            answerfour.setText(answerfour.getText().toString().replace("Emmalol", playerTwosName));
        }
    }

    /**
     * Measures the screen width in dp and asks the Google Mobile Ads SDK for an anchored adaptive
     * banner size at that width. getMarginBottom uses only its height.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels are divided by density and truncated, so 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
    /**
     * Picks a base margin from the screen's smallest dimension in dp, adds the adaptive banner
     * height, and converts the sum from dp to pixels for the progress view's layout params.
     */
    private int getMarginBottom()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        float dpWidth = width / density;
        float dpHeight = height / density;
        // The smaller of width and height is used, so the result does not depend on orientation.
        // For example, 1080 by 2340 px at density 3.0 gives a smallest dimension of 360 dp.
        float smallestDp = Math.min(dpWidth, dpHeight);
        int bottomMargin =  0;
        // A smallest dimension of at least 720 dp gets 20 + 8 = 28 dp, 600 to 719 dp gets 20 dp,
        // and anything smaller gets 13 dp.
        if (smallestDp >= 720)
        {
            bottomMargin = 20 + bottomMargin;
            bottomMargin = 8 + bottomMargin;
        }
        else if (smallestDp >= 600)
        {
            bottomMargin = 20 + bottomMargin;
        }
        else
        {
            bottomMargin = 13 + bottomMargin;
        }

        // The dp total is converted to pixels with the resource display metrics. For example, 13
        // dp plus a 50 dp banner height is 63 dp, which is 189 px at density 3.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin + getAdSize().getHeight(), getResources().getDisplayMetrics());
    }
    /**
     * Back returns to MainActivity2 with both names so they can be reused, and finishes this
     * screen; any quiz progress is dropped.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(MainQuestions.this, MainActivity2.class);
        myIntent.putExtra("name", name);
        myIntent.putExtra("age", playerTwosName);
        startActivity(myIntent);
        finish();
    }

    @Override
    public void onDestroy() {
        finish();
        // Ad views are destroyed only when they were created, that is, when pro mode is off.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Turns a match count into the percentage sent to End: each match is worth 10 points, from 1
     * giving 10 up to 10 giving 100.
     */
    public int GetScore(double score)
    {
        // The double is cast back to int before the switch. A count of 0, or any value outside 1
        // to 10, gives 0.
        switch (((int)score))
        {
            case 1: return  10;
            case 2: return  20;
            case 3: return  30;
            case 4: return   40;
            case 5: return   50;
            case 6: return   60;
            case 7: return   70;
            case 8: return  80;
            case 9: return  90;
            case 10: return  100;
            default: return 0;
        }
    }
    /**
     * One quiz item. firstPersonQuestion holds the wording shown in phase one, addressed to the
     * player answering about themselves. question holds the phase-two wording, about the other
     * player.
     * Both phases share the four options. Text can carry the placeholders "Andy" and "Emmalol",
     * which are swapped for name and playerTwosName when shown.
     */
    public class Questions
    {
        /**
         * The third-person wording, shown to player two in phase two.
         */
        public String question;
        public String option1;
        public String option2;
        public String option3;
        public String option4;
        int optionOneScore;
        int optionTwoScore;
        int optionThreeScore;
        int optionFourScore;
        /**
         * The first-person wording, shown to player one in phase one.
         */
        String firstPersonQuestion;

        /**
         * The first-person text comes first and the third-person text second; mixing up the two
         * would show each player the other's wording. The last argument is stored in
         * optionFourScore, and the other three score fields keep Java's default of 0.
         */
        public Questions(String firstPerson, String q, String op1, String op2, String op3, String op4, int correctAnswer)
        {
            firstPersonQuestion = firstPerson;
            question = q;
            option1 = op1;
            option2 = op2;
            option3 = op3;
            option4 = op4;
            optionFourScore = correctAnswer;
        }
    }
}
