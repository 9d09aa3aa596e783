/*
 * Checks the start screen's click handling. Two names open the categories carrying both names,
 * whose first two buttons begin with Normal and Adult; a blank second name shows the please-enter
 * toast and starts nothing; and an intent carrying "name" fills in player one and leaves player
 * two empty.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The start screen after the players typed these names and tapped start. */
    private static MainActivity startWith(String playerOne, String playerTwo) {
        // App.start gives a fresh App Center and a fully created start screen before the fields
        // are filled.
        MainActivity main = App.start();
        ((EditText) main.findViewById(R.id.name)).setText(playerOne);
        ((EditText) main.findViewById(R.id.age)).setText(playerTwo);
        // The click runs the listener synchronously, so any started intent is queued when this
        // returns.
        main.findViewById(R.id.start).performClick();
        return main;
    }

    @Test
    public void twoNamesOpenTheCategoriesWithBothNames() {
        MainActivity main = startWith("Anna", "Bob");

        MainActivity2 categories = App.followWithNames(main, MainActivity2.class);
        // Each category button has its name on its first line, so only that line is compared.
        assertEquals("Normal", ((TextView) categories.findViewById(R.id.next)).getText().toString().split("\n")[0]);
        assertEquals("Adult", ((TextView) categories.findViewById(R.id.next2)).getText().toString().split("\n")[0]);
    }

    @Test
    public void anEmptyNameIsRefused() {
        // A name of only spaces trims to empty and is refused like a missing one.
        MainActivity main = startWith("Anna", "  ");

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Please enter both names.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareFillsInPlayerOne() {
        App.start();
        // App.start resets App Center before this second start screen runs its own setup.
        MainActivity main = App.open(MainActivity.class, new Intent().putExtra("name", "Anna"));
        assertEquals("Anna", ((EditText) main.findViewById(R.id.name)).getText().toString());
        assertEquals("", ((EditText) main.findViewById(R.id.age)).getText().toString());
    }
}
