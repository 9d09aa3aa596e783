/*
 * Checks that the start screen leaves App Center configured with analytics enabled, and that
 * opening quiz 9 logs a "Quiz 9" event and opening End with a score logs a "Score" event, both
 * read back from App Center's local store.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertTrue;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void theStartSetsUpAppCenterAndTheQuizAndEndEventsReachIt() {
        App.start();
        assertTrue(AppCenter.isConfigured());
        assertTrue(Analytics.isEnabled().get());
        QuizTest.quiz(9, "Anna", "Bob");
        App.open(End.class, App.names(End.class, "Anna", "Bob").putExtra("score", 30));
        String events = App.events();
        assertTrue(events, events.contains("\nQuiz 9\n") && events.contains("\nScore\n"));
    }
}
