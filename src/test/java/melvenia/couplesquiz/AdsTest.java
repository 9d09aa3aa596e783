/*
 * Checks when the app shows ads. Without the stored "promode" flag, every screen visited carries a
 * banner and a played quiz logs its midway and end interstitial events; with the flag, no banners
 * show and the quiz logs the no-ad events instead. Ad outcomes are read back as App Center event
 * names through App.events, so each test begins with App.start to get a fresh App Center store.
 * Two more tests cover a failed interstitial load that is retried, and the quiz reaching End when
 * the end ad fails to display.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Opens every screen, checking whether it has a banner, then plays a quiz; gives the events. */
    private static String everyScreen(boolean banners) {
        assertEquals(banners, App.hasBanner(App.open(MainActivity2.class, App.names(MainActivity2.class, "Anna", "Bob"))));
        assertEquals(banners, App.hasBanner(App.open(LevelSelect.class, App.names(LevelSelect.class, "Anna", "Bob"))));
        assertEquals(banners, App.hasBanner(App.open(End.class, App.names(End.class, "Anna", "Bob").putExtra("score", 50))));
        // QuizTest.quiz stores quiz 3 in preferences and opens the quiz screen with both names.
        MainQuestions quiz = QuizTest.quiz(3, "Anna", "Bob");
        assertEquals(banners, App.hasBanner(quiz));
        App.play(quiz);
        // App.follow asserts that the quiz started End, so a quiz that never finishes fails here
        // rather than at the events check.
        App.follow(quiz, End.class);
        return App.events();
    }

    @Test
    public void whileLockedEveryScreenHasABannerAndTheQuizShowsAnAdMidwayAndAtTheEnd() {
        App.start();
        String events = everyScreen(true);
        // Each stored name sits between two newlines, so these checks match whole event names only
        // and not longer names that contain them.
        assertTrue(events, events.contains("\nMidWayAdmob\n") && events.contains("\nEndAd\n"));
    }

    @Test
    public void premiumShowsNoAds() {
        App.start();
        App.prefs("promode", true);
        String events = everyScreen(false);
        assertTrue(events, events.contains("\nNoMidwayAd\n") && events.contains("\nNoEndAd\n"));
    }

    @Test
    public void aFailedInterstitialLoadIsRetriedTwoSecondsLater() {
        App.start();
        App.network(false);
        // The quiz screen opens offline, so its first interstitial load fails; the network is back
        // before the two-second retry is due.
        MainQuestions quiz = QuizTest.quiz(3, "Anna", "Bob");
        App.network(true);
        // 1900 ms keeps the clock short of the retry, and the 200 ms wait below takes it past 2000
        // ms, so the retried load has run by the tenth answer that ends player one's turn.
        App.wait(1900);
        quiz.next.performClick();
        for (int k = 0; k < 9; k++) quiz.answerone.performClick();
        App.wait(200);
        quiz.answerone.performClick();
        String events = App.events();
        assertTrue(events, events.contains("\nMidWayAdmob\n"));
    }

    @Test
    public void theQuizReachesTheEndWhenTheEndAdFailsToShow() {
        App.start();
        MainQuestions quiz = QuizTest.quiz(3, "Anna", "Bob");
        // These fields give the quiz the state it has after its last guess, so the display failure
        // is handled as the end ad.
        quiz.atEnd = true;
        quiz.score = 4;
        quiz.onAdDisplayFailed(new MaxAd(MaxAdFormat.INTERSTITIAL), new MaxError("Ad not ready"));
        // Four matches out of ten reach End as 40, the same tenfold scaling as 7 matches giving 70
        // in QuizTest.
        assertEquals(40, App.follow(quiz, End.class).getIntent().getIntExtra("score", -1));
    }
}
