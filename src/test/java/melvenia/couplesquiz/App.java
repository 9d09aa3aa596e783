/*
 * Drives the app under Robolectric and reads back what it did. start resets App Center's
 * singletons and builds the start screen; open builds any screen from an intent and runs the main
 * looper; names builds that intent with both players; follow opens whatever a screen last started.
 * prefs writes the default shared preferences that screens read when they are created, so it must
 * run before open. Time passes only through idle and wait on the paused main looper, and events
 * reads the analytics event names App Center has stored.
 */
package melvenia.couplesquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Drives the app as its users do: from the start screen, screen by screen. */
final class App {
    /**
     * Captures the string value of each "name" field in a stored log's JSON text, so one log can
     * yield several names.
     */
    private static final Pattern EVENT_NAME = Pattern.compile("\"name\":\"([^\"]*)\"");

    private App() { }

    /** The start screen, which sets up analytics, billing and ads, with a fresh App Center. */
    static MainActivity start() {
        try {
            // Clearing both singletons lets AppCenter.start in MainActivity configure from scratch
            // in each test instead of keeping an earlier test's state; getDeclaredMethod with
            // setAccessible reaches the method whatever its visibility.
            for (Class<?> type : new Class<?>[] {AppCenter.class, Analytics.class}) {
                Method unset = type.getDeclaredMethod("unsetInstance");
                unset.setAccessible(true);
                unset.invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or failing reset fails the test instead of passing unnoticed.
            throw new AssertionError(e);
        }
        // setup runs create, start, resume and visible, so the App Center, billing and ad setup in
        // onCreate has run when this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps App Center from sending logs, so they stay in its local database where events
        // reads them.
        AppCenter.setNetworkRequestsAllowed(false);
        return main;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs main-looper tasks due now, so work the screen posted during creation is done before
        // the test looks; delayed tasks still need wait.
        idle();
        return activity;
    }

    static Intent names(Class<?> type, String playerOne, String playerTwo) {
        // Player one goes under "name" and player two under "age", the keys MainActivity uses.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("name", playerOne).putExtra("age", playerTwo);
    }

    /** The screen that the given one started last, checked to be of the given type, opened. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second follow on the same
        // screen sees the next start; if nothing was started, the getComponent call below throws
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Plays a quiz through: player one always picks the first answer, and so does player two. */
    static void play(MainQuestions quiz) {
        // Shows player one's first item; player one's answers advance with only idle.
        quiz.next.performClick();
        for (int k = 0; k < 10; k++) {
            quiz.answerone.performClick();
            idle();
        }
        // Starts player two's turn; each guess waits 2300 ms because the quiz keeps the marks on
        // screen and advances only after a delay, as QuizTest sees with progress moving from 1/10
        // to 2/10.
        quiz.next.performClick();
        for (int k = 0; k < 10; k++) {
            quiz.answerone.performClick();
            wait(2300);
        }
    }

    /** Like follow, and checks that both players' names went along. */
    static <T extends Activity> T followWithNames(Activity from, Class<T> type) {
        T next = follow(from, type);
        assertEquals("Anna", next.getIntent().getStringExtra("name"));
        assertEquals("Bob", next.getIntent().getStringExtra("age"));
        return next;
    }

    static void idle() {
        // Runs only tasks due at the current paused time; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(int millis) {
        // Moves the paused clock forward by millis and runs every task that falls due, e.g.
        // wait(2300) runs a task posted 2000 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void prefs(String key, Object value) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Picks the editor call by the value's type; anything that is neither Integer nor Boolean
        // is cast to String, so other types throw ClassCastException.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, (String) value);
        // commit writes synchronously, so a screen opened right after reads the value.
        editor.commit();
    }

    static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online is a connected Wi-Fi NetworkInfo; offline is no active network at all.
        NetworkInfo network = on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(manager).setActiveNetworkInfo(network);
    }

    static boolean hasBanner(Activity activity) {
        // Looks only at direct children of the content frame, so a MaxAdView nested deeper in the
        // layout is not counted.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof MaxAdView) return true;
        }
        return false;
    }

    static boolean shown(Activity activity, int id) {
        // Throws NullPointerException if the screen has no view with this id.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The names of the analytics events that App Center has stored, each on a line of its own. */
    static String events() {
        // Drains every looper, so logs queued on any of them reach the database before it is read.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        // The leading newline puts every name between two newlines, which the tests' "\nName\n"
        // checks rely on.
        StringBuilder names = new StringBuilder("\n");
        String path = RuntimeEnvironment.getApplication().getDatabasePath("com.microsoft.appcenter.persistence").getPath();
        // Only rows of type event are read, so other App Center logs are skipped; the read-only
        // open leaves the store unchanged between calls.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor logs = db.rawQuery("SELECT log FROM logs WHERE type = ?", new String[] {"event"})) {
            while (logs.moveToNext()) {
                Matcher name = EVENT_NAME.matcher(logs.getString(0));
                while (name.find()) names.append(name.group(1)).append('\n');
            }
        }
        return names.toString();
    }
}
