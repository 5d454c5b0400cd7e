/*
 * Opens ResultActivity with the extras WordAdapter sends and checks both of its pages. The
 * dictionary page (tag "f0") lists meanings grouped by part of speech, each with its synonyms, and
 * shows example sentences or hides their card when there are none. The exercise page (tag "f1")
 * must offer exactly one option that is a meaning of the asked word. It must report right and
 * wrong answers, and clear the result when the next question is asked.
 */
package epa.epu.englishassamesedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import epa.epu.englishassamesedictionary.model.DB_Controller;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /** Starts the app, which copies the database, then opens a word as WordAdapter does. */
    private static ResultActivity open(String word) {
        // MainActivity starts first, so the database is copied before the result screen queries
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The id is always "1" here, yet the pages show the word passed in, so the output checked
        // below follows the WORD extra.
        Intent intent = new Intent(main, ResultActivity.class).putExtra("ID", "1").putExtra("WORD", word);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Idling lets ViewPager2 attach its first fragment, which FragmentStateAdapter tags "f"
        // plus the item id.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Joins the text of the layout's direct TextView children, one per line; nested views are not
     * read.
     */
    private static String texts(LinearLayout layout) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                all.append(((TextView) layout.getChildAt(i)).getText()).append('\n');
            }
        }
        return all.toString();
    }

    @Test
    public void dictionaryPageShowsMeaningsSynonymsAndSentences() {
        ResultActivity activity = open("house");
        DictionaryFragment page = (DictionaryFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        String shown = texts(page.linearLayout);
        // Shows the word, then its part of speech, then the numbered meaning and the indented
        // synonyms; the message argument prints the whole text if the check fails.
        assertTrue(shown, shown.startsWith("house\nnoun.\n1. ঘৰ\n    synonym :\n          home;"));
        assertEquals(View.VISIBLE, page.view.findViewById(R.id.exCardView).getVisibility());
        TextView sentences = page.view.findViewById(R.id.exSentenceTV);
        // Each sentence gets a check mark, has its Assamese version in brackets, and is followed
        // by a blank line.
        assertEquals("\u2714 This is my house. (এইটো মোৰ ঘৰ।)\n\n", sentences.getText().toString());

        page.imageButtonN.performClick();
        assertEquals("house", shadowOf(page.textToSpeech).getLastSpokenText());
    }

    @Test
    public void dictionaryPageGroupsPartsOfSpeechAndHidesAnEmptySentenceCard() {
        DictionaryFragment page = (DictionaryFragment) open("fast").getSupportFragmentManager().findFragmentByTag("f0");
        String shown = texts(page.linearLayout);
        // Numbering restarts at 1 under each part of speech; "fast" has no sentences, so the
        // sentence card is GONE.
        assertTrue(shown, shown.contains("noun.\n1. উপবাস\nadjective.\n1. বেগী\nadverb.\n1. সোনকালে"));
        assertTrue(shown, shown.contains("quickly;"));
        assertEquals(View.GONE, page.view.findViewById(R.id.exCardView).getVisibility());
    }

    @Test
    public void exercisePageAsksAQuestionWithOneRightAnswer() {
        ResultActivity activity = open("house");
        ViewPager2 viewPager = activity.findViewById(R.id.viewPager);
        // Switches to the exercise without animation; the idle that follows creates fragment "f1".
        viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ExerciseFragment page = (ExerciseFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");

        String question = page.questionTV.getText().toString();
        // The asked word sits between the first and last quotation marks of the question text.
        String word = question.substring(question.indexOf('"') + 1, question.lastIndexOf('"'));
        List<String> meanings = new ArrayList<>();
        // Any meaning of the word counts as right, since the exercise shows one meaning picked at
        // random from all of them.
        Cursor cursor = new DB_Controller(activity, "", null, 1).search(1, word);
        while (cursor.moveToNext()) {
            meanings.add(cursor.getString(0));
        }
        assertTrue(word, !meanings.isEmpty());

        Button right = null, wrong = null;
        for (Button option : page.optionButtons) {
            if (meanings.contains(option.getText().toString())) {
                // Fails if a second option is also a meaning. Options come from searchOption,
                // which DatabaseTest shows excludes every meaning.
                assertEquals(null, right);
                right = option;
            } else {
                wrong = option;
            }
        }
        right.performClick();
        assertTrue(page.resultTV.getText().toString().startsWith("Right!"));
        wrong.performClick();
        // The wrong answer's message names the one option that is a meaning.
        assertEquals("Wrong! The right answer is " + right.getText(), page.resultTV.getText().toString());

        page.nextButton.performClick();
        // Next asks a new question and clears the previous result.
        assertEquals("", page.resultTV.getText().toString());
    }
}
