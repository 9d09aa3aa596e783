/*
 * Checks the premium flow on the category screen, watching paywalls through the "Paywall" log tag.
 * The first two visits show the default offering, the third the discount one and later visits
 * none, counted by the "mainActivity2PageOpenCount" preference. Tapping the locked Adult button
 * shows a paywall instead of opening levels, or a no-internet toast when offline. An entitlement
 * granted while the paywall is open stores "promode", hides the lock and banner and lets Adult
 * open its levels, and a stored "promode" flag unlocks them with no paywall or toast.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private static List<String> paywalls() {
        List<String> shown = new ArrayList<>();
        // Keeps only the offering name, e.g. "Showing offering discount" becomes "discount".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Paywall")) shown.add(item.msg.replace("Showing offering ", ""));
        return shown;
    }

    private static MainActivity2 visit() {
        MainActivity2 categories = App.open(MainActivity2.class, App.names(MainActivity2.class, "Anna", "Bob"));
        // Runs 400 ms of delayed main-looper work before the next visit, so each visit's paywall,
        // if any, is logged in visit order.
        App.wait(400);
        return categories;
    }

    @Test
    public void visitsOneAndTwoShowTheStandardPaywallThreeTheDiscountLaterNone() {
        App.start();
        visit();
        visit();
        visit();
        visit();
        // Four visits but three entries: the fourth visit shows no paywall.
        assertEquals(List.of("default", "default", "discount"), paywalls());
    }

    @Test
    public void lockedAdultButtonOpensTheStandardThenTheDiscountPaywall() {
        App.start();
        // A stored count of 3 makes this the fourth visit, which shows no paywall of its own, so
        // every entry logged here comes from the button.
        App.prefs("mainActivity2PageOpenCount", 3);
        MainActivity2 categories = visit();
        categories.findViewById(R.id.button2).performClick();
        App.idle();
        assertEquals(List.of("default"), paywalls());
        assertTrue(App.shown(categories, R.id.img2));
        // The locked button opens no screen while the paywall is up.
        assertNull(shadowOf(categories).getNextStartedActivity());

        // With hasShownDiscountPaywall set, the next tap logs the discount offering.
        App.prefs("hasShownDiscountPaywall", true);
        categories.findViewById(R.id.button2).performClick();
        App.idle();
        assertEquals(List.of("default", "discount"), paywalls());
    }

    @Test
    public void withoutANetworkTheLockedButtonSaysSo() {
        App.start();
        MainActivity2 categories = visit();
        // Clears the visit's own paywall log, so the empty check below concerns only the tap.
        ShadowLog.clear();
        App.network(false);
        categories.findViewById(R.id.button2).performClick();
        App.idle();
        assertEquals("No internet connection. Please connect and try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(paywalls().isEmpty());
    }

    @Test
    public void anEntitlementGrantedWhileThePaywallIsOpenUnlocksTheAdultLevels() {
        App.start();
        App.prefs("mainActivity2PageOpenCount", 3);
        MainActivity2 categories = visit();
        assertTrue(App.hasBanner(categories));
        categories.findViewById(R.id.button2).performClick();
        Purchases.getSharedInstance().grantEntitlementForTest("pro");
        // Lets the screen's handling of the new entitlement run on the main looper before the
        // checks.
        App.idle();

        assertEquals("Premium unlocked!", ShadowToast.getTextOfLatestToast());
        assertFalse(App.shown(categories, R.id.img2));
        assertFalse(App.hasBanner(categories));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(categories).getBoolean("promode", false));

        categories.findViewById(R.id.button2).performClick();
        assertEquals("pro", PreferenceManager.getDefaultSharedPreferences(categories).getString("gamemode", null));
        App.follow(categories, LevelSelect.class);
    }

    @Test
    public void theStoredFlagUnlocksWithoutAnyPaywall() {
        App.start();
        App.prefs("promode", true);
        MainActivity2 categories = visit();
        assertFalse(App.shown(categories, R.id.img2));
        assertFalse(App.hasBanner(categories));
        assertTrue(paywalls().isEmpty());
        // No toast either, unlike the grant path, which shows "Premium unlocked!".
        assertEquals(0, ShadowToast.shownToastCount());
        categories.findViewById(R.id.button2).performClick();
        App.follow(categories, LevelSelect.class);
    }
}
