package epa.epu.englishassamesedictionary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dalvik.system.CloseGuard;

import epa.epu.englishassamesedictionary.adapter.WordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as a phone would, types -Dword into the search box, and prints the
 * "Do you know?" card, the listed words and the result screen of the first one. Run it with the
 * README's start command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private static void print(String title, ViewGroup group) {
        System.out.println("== " + title);
        printViews(group);
    }

    private static void printViews(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                System.out.println(((TextView) child).getText().toString().trim());
            } else if (child instanceof ViewGroup) {
                printViews((ViewGroup) child);
            } else if (child.getVisibility() == View.VISIBLE) {
                System.out.println("[speak]");
            }
        }
    }

    @Test
    public void run() {
        String word = System.getProperty("word", "a");
        // The word list's cursors and the exercise page's database stay open; leak reports of them
        // would bury what is printed.
        CloseGuard.setReporter((message, allocationSite) -> { });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        print("Do you know? card", main.linearLayout);

        SearchView searchView = main.findViewById(R.id.searchView);
        searchView.setQuery(word, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rvWord = main.findViewById(R.id.rvWord);
        WordAdapter adapter = (WordAdapter) rvWord.getAdapter();
        System.out.println("== Words for \"" + word + "\": " + adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            WordAdapter.ViewHolder holder = adapter.createViewHolder(rvWord, 0);
            adapter.bindViewHolder(holder, i);
            System.out.println(holder.wordText.getText());
        }
        if (adapter.getItemCount() == 0) {
            return;
        }

        rvWord.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("Dictionary page", (ViewGroup) result.getSupportFragmentManager().findFragmentByTag("f0").getView());

        ((ViewPager2) result.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        print("Exercise page", (ViewGroup) result.getSupportFragmentManager().findFragmentByTag("f1").getView());
    }
}
