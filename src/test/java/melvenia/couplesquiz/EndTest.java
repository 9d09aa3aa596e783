/*
 * Checks the result screen. Its percentage counts up to the score before the replay and share
 * buttons appear; a score of 0 shows them at once and a score of 1 after a second. Replay starts
 * the same quiz with the players swapped, and share and back both open the start screen. The first
 * test also checks that End adds one to the finished quiz's completed count shown on the level
 * screen.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndTest {

    /**
     * The "quiz" preference set before End opens is the quiz whose completion End records and that
     * replay reopens.
     */
    private static End end(int quiz, int score) {
        App.start();
        App.prefs("quiz", quiz);
        return App.open(End.class, App.names(End.class, "Anna", "Bob").putExtra("score", score));
    }

    private static String percent(End end) {
        return ((TextView) end.findViewById(R.id.per)).getText().toString();
    }

    @Test
    public void theScoreCountsUpThenReplayAndShareShowAndTheLevelCountsOneMoreCompletion() {
        // Quiz 20 is adult level 6, so its completed count appears on next6 at the end of this
        // test.
        End end = end(20, 70);
        assertFalse(App.shown(end, R.id.again) || App.shown(end, R.id.share));
        // At three seconds the count-up towards 70 is still running and both buttons stay hidden;
        // by seven seconds it has stopped on 70%.
        App.wait(3000);
        assertFalse(App.shown(end, R.id.again) || App.shown(end, R.id.share));
        App.wait(4000);
        assertEquals("70%", percent(end));
        assertTrue(App.shown(end, R.id.again) && App.shown(end, R.id.share));

        App.prefs("gamemode", "pro");
        LevelSelect levels = App.open(LevelSelect.class, App.names(LevelSelect.class, "Anna", "Bob"));
        assertEquals("Level 6\nCompleted: 1", ((Button) levels.findViewById(R.id.next6)).getText().toString());
    }

    @Test
    public void aZeroScoreShowsTheButtonsAtOnce() {
        // A zero score has nothing to count, so the buttons are visible with no waiting.
        End end = end(1, 0);
        assertEquals("0%", percent(end));
        assertTrue(App.shown(end, R.id.again) && App.shown(end, R.id.share));
    }

    @Test
    public void aOneStepScoreEndsOnItsValueAndShowsTheButtons() {
        // A score of 1 takes one step, and a second is enough for it to end on 1% with the buttons
        // shown.
        End end = end(1, 1);
        App.wait(1000);
        assertEquals("1%", percent(end));
        assertTrue(App.shown(end, R.id.again) && App.shown(end, R.id.share));
    }

    @Test
    public void replaySwapsThePlayersOnTheSameQuiz() {
        End end = end(15, 0);
        // Anna was player one, so after replay Bob answers first and the info text names Anna.
        end.findViewById(R.id.again).performClick();
        MainQuestions quiz = App.follow(end, MainQuestions.class);
        assertEquals(15, quiz.questionQuiz);
        assertEquals("Bob's turn", quiz.playersTurn.getText().toString());
        assertTrue(quiz.info.getText().toString().contains("Anna"));
    }

    @Test
    public void shareAndBackOpenTheStart() {
        End end = end(1, 0);
        end.findViewById(R.id.share).performClick();
        MainActivity main = App.follow(end, MainActivity.class);
        assertEquals("Anna", ((EditText) main.findViewById(R.id.name)).getText().toString());

        // The share start has already been taken by the follow above, so this follow checks the
        // start that back makes.
        end.onBackPressed();
        App.follow(end, MainActivity.class);
        assertTrue(end.isFinishing());
    }
}
