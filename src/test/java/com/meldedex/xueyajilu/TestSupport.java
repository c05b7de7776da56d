/*
 * Helpers for Robolectric tests. start runs MainActivity through its full setup and drains the
 * main looper, showTab clicks a tab and drains again, and page and texts read what the app shows.
 * save and all call XueYaDbUtil directly with the test application, so tests can seed and read
 * readings without the UI.
 */
package com.meldedex.xueyajilu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldedex.xueyajilu.activity.MainActivity;
import com.meldedex.xueyajilu.model.xueya.XueYa;
import com.meldedex.xueyajilu.utils.sqlite.util.XueYaDbUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user would and reads what it shows.
 */
public class TestSupport {

    /**
     * One day in milliseconds, the same factor XueYaDbUtil uses for its range cutoffs.
     */
    public static final long DAY = 86400000L;

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs work posted to the main thread, such as fragment transactions, before the tests
        // look at views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void showTab(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.tab_strip)).getChildAt(index).performClick();
        idle();
    }

    /**
     * The page of that class, the newest when several are open.
     */
    public static <T extends Fragment> T page(MainActivity activity, Class<T> pageClass) {
        // Later matches overwrite earlier ones; stays null when no fragment of that class is
        // present.
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(fragment)) {
                found = pageClass.cast(fragment);
            }
        }
        return found;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            // Depth-first, so texts come in child order, and views that are neither TextView nor
            // ViewGroup add nothing.
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static void save(int high, int low, int pulse, long time) {
        // The id 0 is never stored, because save lets the database assign ids; the note is empty.
        XueYaDbUtil.save(RuntimeEnvironment.getApplication(), new XueYa(0, high, low, pulse, time, ""));
    }

    public static List<XueYa> all() {
        // Range 3 is past the day-based ranges, so this lists every reading, oldest first.
        return XueYaDbUtil.listByRange(RuntimeEnvironment.getApplication(), 3);
    }
}
