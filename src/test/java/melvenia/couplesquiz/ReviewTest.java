/*
 * Checks the in-app review request: opening a quiz before any finished game logs no "NewRate2"
 * event, but once End has been shown, the next quiz start logs it followed by the review failure
 * events.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Test
    public void afterAFinishedQuizTheNextQuizStartAsksForAReviewAndRecordsItsOutcome() {
        App.start();
        QuizTest.quiz(1, "Anna", "Bob");
        assertFalse(App.events().contains("\nNewRate2\n"));

        App.open(End.class, App.names(End.class, "Anna", "Bob").putExtra("score", 0));
        QuizTest.quiz(1, "Anna", "Bob");
        String events = App.events();
        // Robolectric has no Play Store, so the review request fails with its error code.
        assertTrue(events, events.contains("\nNewRate2\nError: No Review\nError: -1\n"));
    }
}
