/*
 * Checks the queries of DB_Controller and DatabaseHelper against the database that MainActivity
 * copies on first start, using rows known to be in it. Each test starts the activity first and
 * then opens its own controller. Each one reads cursor columns into lists with column() and
 * compares them with expected words, ids and sentences. Between them the tests cover meaning
 * search by word and by id, synonyms, example sentences, the exercise's question and options, and
 * prefix search in the word list.
 */
package epa.epu.englishassamesedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import epa.epu.englishassamesedictionary.model.DB_Controller;
import epa.epu.englishassamesedictionary.model.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private MainActivity activity;
    private DB_Controller controller;

    @Before
    public void startTheAppSoItCopiesTheDatabase() {
        // setup() runs the activity through onCreate, which copies the database file; the
        // controller opened next depends on that file being there.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        controller = new DB_Controller(activity, "", null, 1);
    }

    private static List<String> column(Cursor cursor, int index) {
        List<String> values = new ArrayList<>();
        // Rewinding to -1 makes reading start at the first row even when the caller has already
        // called moveToFirst(), as byWord has. The cursor is closed afterwards, so the caller must
        // read any other columns before calling this.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(index));
        }
        cursor.close();
        return values;
    }

    @Test
    public void searchFindsMeaningsByIdAndByWordInBothLanguages() {
        // The upper-case "FAST" still finds the three meanings of "fast", so language 1 matches
        // English words regardless of case. Column 2 holds the English id, which is then used for
        // the lookup by id.
        Cursor byWord = controller.search(1, "FAST");
        assertTrue(byWord.moveToFirst());
        int englishId = byWord.getInt(2);
        assertEquals(List.of("উপবাস", "বেগী", "সোনকালে"), column(byWord, 0));

        Cursor byId = controller.search(englishId);
        assertTrue(byId.moveToFirst());
        assertEquals("fast", byId.getString(2));
        assertEquals(List.of("1", "4", "5"), column(byId, 1));

        assertEquals(List.of("home", "house"), column(controller.search(2, "ঘৰ"), 0));
        // "fas" finds nothing, so the word search matches whole words, not prefixes; an id with no
        // row gives an empty cursor rather than null.
        assertEquals(0, controller.search(1, "fas").getCount());
        assertEquals(0, controller.search(9999).getCount());
    }

    @Test
    public void synonymsShareAMeaningInOneLanguageAndAnEnglishWordInTheOther() {
        Cursor house = controller.search(1, "house");
        assertTrue(house.moveToFirst());
        // The arguments are columns 2, 3 and 1 of the search row; the result leaves out "house"
        // itself and returns only "home".
        assertEquals(List.of("home"), column(controller.synonym(1, house.getInt(2), house.getInt(3), house.getInt(1)), 0));

        Cursor book = controller.search(1, "book");
        assertTrue(book.moveToFirst());
        assertEquals(List.of("পুথি"), column(controller.synonym(2, book.getInt(2), book.getInt(3), book.getInt(1)), 0));
        // Another part of speech gives none.
        assertEquals(0, controller.synonym(1, house.getInt(2), house.getInt(3), 3).getCount());
    }

    @Test
    public void sentencesMatchWholeWordsInBothLanguages() {
        // "Water" at the start of a sentence matches "water", and searching with the Assamese word
        // returns the same two sentences, with the English text read from column 1.
        assertEquals(List.of("I drink water every day.", "Water and fire are not friends."),
                column(controller.searchSentence(1, "water"), 0));
        assertEquals(List.of("I drink water every day.", "Water and fire are not friends."),
                column(controller.searchSentence(2, "পানী"), 1));
        assertEquals(List.of("This is my house."), column(controller.searchSentence(1, "house"), 0));
        assertEquals(0, controller.searchSentence(1, "hous").getCount());
    }

    @Test
    public void questionAndOptionsSplitTheAssameseWords() {
        Cursor love = controller.search(1, "love");
        assertTrue(love.moveToFirst());
        int id = love.getInt(2);
        Cursor question = controller.searchQuestion(id);
        assertTrue(question.moveToFirst());
        assertEquals("love", question.getString(0));
        // Each meaning of "love" is its own question row, so this word has two.
        List<String> meanings = column(controller.searchQuestion(id), 1);
        assertEquals(2, meanings.size());

        List<String> options = column(controller.searchOption(id), 0);
        // "%" matches every Assamese word in the list. The options must therefore be every
        // Assamese word except the meanings, and the exercise draws three of them.
        int all = column(new DatabaseHelper(activity).getListWord("%", 1), 1).size();
        assertEquals(all - meanings.size(), options.size());
        for (String meaning : meanings) {
            assertFalse(options.contains(meaning));
        }
    }

    @Test
    public void listWordMatchesPrefixesInBothLanguagesAndBlankGivesNull() {
        DatabaseHelper helper = new DatabaseHelper(activity);
        assertEquals(List.of("big", "bird"), column(helper.getListWord("bi", 0), 1));
        Cursor assamese = helper.getListWord("ঘ", 1);
        assertTrue(assamese.moveToFirst());
        assertEquals(2, assamese.getInt(0));
        assertEquals("ঘৰ", assamese.getString(1));

        // A blank query, or a language other than 0 or 1, gives null rather than an empty cursor.
        // Note that getListWord numbers the languages 0 and 1, while DB_Controller uses 1 and 2.
        assertNull(helper.getListWord("  ", 0));
        assertNull(helper.getListWord("a", 2));

        helper.closeDatabase();
        // After closeDatabase() the same helper still answers, so the next query opens the
        // database again.
        assertEquals(List.of("cat"), column(helper.getListWord("ca", 0), 1));
    }
}
