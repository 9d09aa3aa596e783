/*
 * Checks the two-turn quiz screen. Player one answers ten items, then player two sees the same ten
 * items reworded around player one's name, with the same four options in the same order, and each
 * guess matching player one's answer scores one. The quiz then starts End with ten times the
 * matches as the score and both names. The quiz helper stores the quiz number in preferences
 * before opening, and the screen reads it on creation. Further tests cover the green and red
 * marking of guesses, quizzes 7 and 8 under French resources, and back.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Other test classes use this too; the caller must have run App.start first.
     */
    static MainQuestions quiz(int id, String playerOne, String playerTwo) {
        App.prefs("quiz", id);
        return App.open(MainQuestions.class, App.names(MainQuestions.class, playerOne, playerTwo));
    }

    /**
     * The question followed by its four options in display order.
     */
    private static List<String> item(MainQuestions quiz) {
        return List.of(quiz.question.getText().toString(), quiz.answerone.getText().toString(), quiz.answertwo.getText().toString(),
                quiz.answerthree.getText().toString(), quiz.answerfour.getText().toString());
    }

    /**
     * n counts from 1, so option(quiz, 1) is answerone.
     */
    private static TextView option(MainQuestions quiz, int n) {
        return new TextView[] {quiz.answerone, quiz.answertwo, quiz.answerthree, quiz.answerfour}[n - 1];
    }

    private static int background(View view) {
        // getCreatedFromResId gives the drawable resource a background was created from, for
        // comparison with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void everyQuizAsksTenItemsOfPlayerOneAndThenOfPlayerTwoAndScoresTheMatches() {
        App.start();
        // Every quiz id from 1 to 22 goes through the same full walk.
        for (int id = 1; id <= 22; id++) {
            // Names typed in any case come back capitalised, e.g. "bOB" shows as "Bob".
            MainQuestions quiz = quiz(id, "anna", "bOB");
            assertEquals("Anna's turn", quiz.playersTurn.getText().toString());
            assertTrue(quiz.info.getText().toString().contains("Bob"));
            // Items stay hidden until next is tapped.
            assertFalse(App.shown(quiz, R.id.question));
            assertFalse(App.shown(quiz, R.id.answerone));
            quiz.next.performClick();

            Set<String> questions = new HashSet<>();
            String[][] asked = new String[10][];
            for (int k = 0; k < 10; k++) {
                List<String> item = item(quiz);
                String where = "quiz " + id + " item " + (k + 1) + ": " + item;
                assertEquals(where, k + 1 + "/10", quiz.progress.getText().toString());
                // No question repeats within one turn.
                assertTrue(where, questions.add(item.get(0)));
                // Five distinct texts means the question and its four options all differ.
                assertEquals(where, 5, new HashSet<>(item).size());
                for (String text : item) {
                    // Rejects empty text and any text that still contains either of these names.
                    assertFalse(where, text.isEmpty() || text.contains("Andy") || text.contains("Emmalol"));
                }
                asked[k] = item.subList(1, 5).toArray(new String[0]);
                // Player one cycles through options 1, 2, 3, 4, 1 and so on, so the recorded
                // answers differ from item to item.
                option(quiz, k % 4 + 1).performClick();
            }

            assertEquals("Bob's turn", quiz.playersTurn.getText().toString());
            assertTrue(quiz.info.getText().toString().contains("Anna"));
            assertFalse(App.shown(quiz, R.id.question));
            assertFalse(App.shown(quiz, R.id.answerone));
            quiz.next.performClick();

            for (int k = 0; k < 10; k++) {
                List<String> item = item(quiz);
                String where = "quiz " + id + " guess " + (k + 1) + ": " + item;
                assertEquals(where, k + 1 + "/10", quiz.progress.getText().toString());
                // Player two's questions name player one.
                assertTrue(where, item.get(0).contains("Anna"));
                assertFalse(where, item.get(0).contains("Andy") || item.get(0).contains("Emmalol"));
                // Options must match player one's item at the same position, in the same order.
                assertEquals(where, List.of(asked[k]), item.subList(1, 5));
                // Player two matches the first seven answers.
                option(quiz, k < 7 ? k % 4 + 1 : (k + 1) % 4 + 1).performClick();
                // Each guess waits 2300 ms for the quiz to move on after showing the marks.
                App.wait(2300);
            }
            // The last guess starts End itself, so the intent is read straight from the quiz.
            Intent end = shadowOf(quiz).getNextStartedActivity();
            assertEquals(End.class.getName(), end.getComponent().getClassName());
            // Seven of ten guesses match, giving 70; at k = 7 player one picked option 4 while
            // player two picks option 1.
            assertEquals(70, end.getIntExtra("score", -1));
            assertEquals("Anna", end.getStringExtra("name"));
            assertEquals("Bob", end.getStringExtra("age"));
        }
    }

    @Test
    public void aMatchTurnsGreenAMissRedWithPlayerOnesAnswerGreen() {
        App.start();
        MainQuestions quiz = quiz(15, "Anna", "Bob");
        quiz.next.performClick();
        // Player one picks the first option on every item.
        for (int k = 0; k < 10; k++) quiz.answerone.performClick();
        quiz.next.performClick();

        // A matching guess turns the chosen option and its background green and leaves the others
        // plain.
        quiz.answerone.performClick();
        assertEquals(R.drawable.button_stylegreen, background(quiz.answerone));
        assertEquals(R.drawable.button_stylegreen, background(quiz.bgone));
        assertEquals(R.drawable.button_style2, background(quiz.answertwo));
        // A second tap while the marks show does not advance the progress.
        quiz.answertwo.performClick();
        assertEquals("1/10", quiz.progress.getText().toString());
        App.wait(2300);
        // After the delay the next item shows with plain backgrounds and black text.
        assertEquals(R.drawable.button_style2, background(quiz.answerone));
        assertEquals(Color.BLACK, quiz.answerone.getCurrentTextColor());
        assertEquals("2/10", quiz.progress.getText().toString());

        // A miss turns the guess and its background red and marks player one's answer, option one,
        // green.
        quiz.answerthree.performClick();
        assertEquals(R.drawable.button_stylered, background(quiz.answerthree));
        assertEquals(R.drawable.button_stylered, background(quiz.bgThree));
        assertEquals(R.drawable.button_stylegreen, background(quiz.answerone));
        assertEquals(R.drawable.button_style2, background(quiz.answertwo));
        // Only the first guess matched, so the score is 1.
        assertEquals(1, quiz.score);
    }

    @Test
    @Config(qualifiers = "fr")
    public void otherLanguagesTakeTheTenthItemOfQuizzesSevenAndEightFromTheResources() {
        App.start();
        for (int id : new int[] {7, 8}) {
            MainQuestions quiz = quiz(id, "Anna", "Bob");
            assertEquals(10, quiz.answers.size());
            assertEquals(quiz.getString(id == 7 ? R.string.sawqa : R.string.sdewee), quiz.answers.get(9).firstPersonQuestion);
        }
    }

    @Test
    public void backOpensTheCategoriesWithBothNames() {
        App.start();
        MainQuestions quiz = quiz(1, "Anna", "Bob");
        quiz.onBackPressed();
        App.followWithNames(quiz, MainActivity2.class);
    }
}
