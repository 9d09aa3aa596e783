/*
 * Checks the category screen. Without premium it shows the lock image and a banner; the Normal
 * button stores gamemode "kids" and opens the level list with both names; and back opens the start
 * screen and finishes the categories.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void normalOpensTheKidsLevelsWhileTheLockAndBannerShow() {
        App.start();
        MainActivity2 categories = App.open(MainActivity2.class, App.names(MainActivity2.class, "Anna", "Bob"));
        assertTrue(App.shown(categories, R.id.img2));
        assertTrue(App.hasBanner(categories));

        categories.findViewById(R.id.button).performClick();
        // The level screen reads this preference to choose its levels, as LevelTest shows for
        // "kids" and "pro".
        assertEquals("kids", PreferenceManager.getDefaultSharedPreferences(categories).getString("gamemode", null));
        App.followWithNames(categories, LevelSelect.class);
    }

    @Test
    public void backLandsOnTheStart() {
        App.start();
        MainActivity2 categories = App.open(MainActivity2.class, App.names(MainActivity2.class, "Anna", "Bob"));
        categories.onBackPressed();
        App.follow(categories, MainActivity.class);
        assertTrue(categories.isFinishing());
    }
}
