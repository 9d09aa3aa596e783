/*
 * Checks the level screen. The "kids" category shows fourteen level buttons and "pro" eight, or
 * seven each under French resources. Each button shows its level number and the completed count
 * stored for its quiz, and a tap stores that quiz number under "quiz" before opening the quiz with
 * both names. Back returns to the categories with both names.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertEquals;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /**
     * All fourteen level buttons in layout order; shownButtons counts the visible ones.
     */
    private static final int[] BUTTONS = {R.id.next, R.id.next2, R.id.next3, R.id.next4, R.id.next5, R.id.next6, R.id.next7,
            R.id.next8, R.id.next9, R.id.next10, R.id.next11, R.id.next12, R.id.next13, R.id.next14};

    private static LevelSelect levels(String mode) {
        App.start();
        App.prefs("gamemode", mode);
        return App.open(LevelSelect.class, App.names(LevelSelect.class, "Anna", "Bob"));
    }

    private static int shownButtons(LevelSelect levels) {
        int shown = 0;
        for (int id : BUTTONS) if (levels.findViewById(id).getVisibility() == View.VISIBLE) shown++;
        return shown;
    }

    @Test
    public void aLevelTapStoresItsQuizAndOpensItWithBothNames() {
        // Written before levels() opens the screen, so the count is in place when the buttons are
        // labelled.
        App.prefs("quiz13completed", 2);
        LevelSelect levels = levels("kids");
        assertEquals(14, shownButtons(levels));
        Button eighth = levels.findViewById(R.id.next8);
        assertEquals("Level 8\nCompleted: 2", eighth.getText().toString());

        eighth.performClick();
        // Kids level 8 maps to quiz 13, so button order and quiz numbers differ.
        assertEquals(13, PreferenceManager.getDefaultSharedPreferences(levels).getInt("quiz", 0));
        App.followWithNames(levels, MainQuestions.class);
    }

    @Test
    public void theAdultCategoryMapsItsEightLevelsToItsOwnQuizzes() {
        App.prefs("quiz20completed", 1);
        LevelSelect levels = levels("pro");
        assertEquals(8, shownButtons(levels));
        assertEquals("Level 6\nCompleted: 1", ((Button) levels.findViewById(R.id.next6)).getText().toString());
        levels.findViewById(R.id.next6).performClick();
        // Adult level 6 maps to quiz 20, whose stored count of 1 is the one shown above.
        assertEquals(20, PreferenceManager.getDefaultSharedPreferences(levels).getInt("quiz", 0));
    }

    @Test
    @Config(qualifiers = "fr")
    public void otherLanguagesShowSevenLevels() {
        assertEquals(7, shownButtons(levels("kids")));
        assertEquals(7, shownButtons(levels("pro")));
    }

    @Test
    public void backOpensTheCategoriesWithBothNames() {
        LevelSelect levels = levels("kids");
        levels.onBackPressed();
        App.followWithNames(levels, MainActivity2.class);
    }
}
