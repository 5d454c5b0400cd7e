/*
 * Drives MainActivity through Robolectric and checks what a user sees and starts from it. Covered
 * are the first-start database copy and the "Do you know?" card, speech, and the prefix word list.
 * Also covered are opening a result screen, the toolbar and drawer items with their exit dialog,
 * the update result, and the banner container. The main looper does not run by itself under
 * Robolectric, so idle() or settleDrawer() runs the activity's posted work before the checks.
 */
package epa.epu.englishassamesedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        // setup() takes the activity through create, start, resume and becoming visible, so views,
        // listeners and menus are ready.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks due on the main looper within the next second, such as the list update
        // after a query change, before the test inspects the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the drawer's slide to its end, as drawing frames would on a phone. */
    private static void settleDrawer(MainActivity activity) {
        idle();
        // The drawer's slide is driven by its scroller; idling alone does not finish it, so
        // computeScroll() is called between two idles.
        activity.drawerLayout.computeScroll();
        idle();
    }

    private static AlertDialog latestDialog() {
        // The app's dialogs are androidx AlertDialogs; any other dialog type here would fail the
        // cast.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartCopiesTheDatabaseOnceAndShowsTheCard() {
        MainActivity activity = start();
        // On a fresh install, the first start copies the database file and toasts "Database
        // success".
        assertEquals("Database success", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getDatabasePath("EnglishAssameseDb1.db").exists());
        assertEquals("Do you know?", ((TextView) activity.linearLayout.getChildAt(0)).getText().toString());

        int toasts = ShadowToast.shownToastCount();
        start();
        // A second start shows no new toast, so the file is copied only when it is missing.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void cardSpeaksItsWordAndNumbersItsMeanings() {
        MainActivity activity = start();
        String word = activity.englishTextViewN.getText().toString();
        assertFalse(word.isEmpty());
        boolean numbered = false;
        for (int i = 0; i < activity.linearLayout.getChildCount(); i++) {
            View child = activity.linearLayout.getChildAt(i);
            // At least one meaning on the card must be numbered from "1. ".
            numbered |= child instanceof TextView && ((TextView) child).getText().toString().startsWith("1. ");
        }
        assertTrue(numbered);

        // The speak button passes the card's English word to text-to-speech.
        activity.imageButtonN.performClick();
        assertEquals(word, shadowOf(activity.textToSpeech).getLastSpokenText());
    }

    @Test
    public void typingAPrefixListsMatchingWordsAndBlankTextShowsTheCard() {
        MainActivity activity = start();
        SearchView searchView = activity.findViewById(R.id.searchView);
        RecyclerView rvWord = activity.findViewById(R.id.rvWord);
        View scrollView = activity.findViewById(R.id.scrollView);

        searchView.setQuery("an", false);
        idle();
        RecyclerView.Adapter<?> adapter = rvWord.getAdapter();
        // The list holds words that start with the query, in alphabetical order, and hides the
        // card behind it.
        assertEquals(4, adapter.getItemCount()); // and, animal, answer, ant
        assertEquals("and", ((TextView) rvWord.getChildAt(0).findViewById(R.id.wordText)).getText().toString());
        assertEquals(View.INVISIBLE, scrollView.getVisibility());

        searchView.setQuery(" ", false);
        // No idle() is needed here, so a blank query clears the list and shows the card again at
        // once.
        assertEquals(0, rvWord.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, scrollView.getVisibility());
    }

    @Test
    public void tappingAListedWordOpensItsResultScreen() {
        MainActivity activity = start();
        SearchView searchView = activity.findViewById(R.id.searchView);
        RecyclerView rvWord = activity.findViewById(R.id.rvWord);
        searchView.setQuery("a", false);
        idle();

        rvWord.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        // The row's id and word travel as string extras; the first match for "a" is "above", with
        // id "1".
        assertEquals("1", started.getStringExtra("ID"));
        assertEquals("above", started.getStringExtra("WORD"));
    }

    @Test
    public void toolbarMenuSharesAndExits() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.shareIt);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser; the actual send intent, with its text, sits in the chooser's
        // EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please download English Assamese Dictionary"));

        shadowOf(activity).clickMenuItem(R.id.exit);
        // Exit asks first: the negative button leaves the activity running, and only the positive
        // one finishes it.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(R.id.exit);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOpensFromTheToolbarAndRunsItsItems() {
        MainActivity activity = start();
        assertEquals(1, activity.navigationView.getHeaderCount());
        // The toolbar's home button opens the drawer; it is open only after the slide has settled.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Home starts MainActivity anew, share opens a chooser again, and the privacy item opens
        // its page with ACTION_VIEW.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.navigationView.getMenu().performIdentifierAction(R.id.privacy_policy, 0);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy-policy.example/home", policy.getDataString());

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Even a cancelled exit closes the drawer.
        settleDrawer(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateResultToastsOnlyWithData() {
        MainActivity activity = start();
        int toasts = ShadowToast.shownToastCount();
        // A result with null data gives no toast; any non-null Intent toasts "Downloading
        // started".
        activity.onActivityResult(MainActivity.MY_REQUEST_CODE, Activity.RESULT_OK, null);
        assertEquals(toasts, ShadowToast.shownToastCount());
        activity.onActivityResult(MainActivity.MY_REQUEST_CODE, Activity.RESULT_OK, new Intent());
        assertEquals("Downloading started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerIsAddedFirstToItsContainer() {
        MainActivity activity = start();
        FrameLayout bannerContainer = activity.findViewById(R.id.bannerContainer);
        // The banner view must be the container's first child.
        assertTrue(bannerContainer.getChildAt(0) instanceof IronSourceBannerLayout);
    }
}
