/*
 * Runs read-only SQL lookups on the dictionary file named by DatabaseHelper.DBNAME, joining
 * English and Assamese words through the tblEnglishAssamese link table. Each method opens a
 * readable database, binds or builds its query and returns the raw cursor, whose columns callers
 * read by position. Lookups cover translations, synonyms sharing a partner word and part of
 * speech, example sentences containing a word, and the right and wrong answers for an exercise
 * question.
 */
package epa.epu.englishassamesedictionary.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_Controller extends SQLiteOpenHelper {
    /**
     * The name argument is ignored; the file name always comes from DatabaseHelper.DBNAME.
     */
    public DB_Controller(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DatabaseHelper.DBNAME, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public Cursor search(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select M.Assamese, EM.POS, E.English from tblEnglish as E join tblEnglishAssamese as EM on (E.English_Id = EM.English_Id) join tblAssamese as M on (EM.Assamese_Id = M.Assamese_Id) where E.English_Id = ? order by EM.POS asc";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        return cursor;
    }

    /**
     * With language 1 the key is matched against English words and Assamese translations come
     * back; any other value does the reverse. Columns are translation, POS, English_Id,
     * Assamese_Id, ordered by POS, and the key goes to LIKE unchanged, so callers add any
     * wildcards.
     */
    public Cursor search(int language, String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query;
        Cursor cursor;

        if (language == 1) {
            query = "select  R.Assamese, ER.POS, ER.English_Id, ER.Assamese_Id from tblEnglish as E join tblEnglishAssamese as ER on (E.English_Id = ER.English_Id) join tblAssamese as R on (ER.Assamese_Id = R.Assamese_Id) where E.English like ? order by ER.POS asc";
        } else {
            query = "select  E.English, ER.POS, ER.English_Id, ER.Assamese_Id from tblAssamese as R join tblEnglishAssamese as ER on (R.Assamese_Id = ER.Assamese_Id) join tblEnglish as E on (ER.English_Id = E.English_Id) where R.Assamese like ? order by ER.POS asc";
        }
        cursor = db.rawQuery(query, new String[]{key});
        return cursor;
    }

    /**
     * With language 1, lists other English words linked to the same Assamese id and pos; otherwise
     * lists Assamese words of the same English id and pos, excluding assamID. For example,
     * language 1, assamID 7, pos 2, englishID 3 returns English words whose link rows have
     * Assamese_Id 7 and pos 2, except English_Id 3.
     */
    public Cursor synonym(int language, int englishID, int assamID, int pos) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        String query = null;

        if (language == 1) {
            query = "select English from tblEnglish where English_Id in (select English_Id from tblEnglishAssamese where Assamese_Id = " + assamID + " and pos = " + pos + " and English_Id != " + englishID + ")";
            cursor = db.rawQuery(query, null);
        } else {
            query = "select Assamese from tblAssamese where Assamese_Id in (select Assamese_Id from tblEnglishAssamese where Assamese_Id != " + assamID + " and pos = " + pos + " and English_Id = " + englishID + ")";
            cursor = db.rawQuery(query, null);
        }

        return cursor;
    }

    public Cursor searchSentence(int language, String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query;
        Cursor cursor = null;
        // the word at the start, before a punctuation mark at the end, or in the middle of a sentence
        String[] args = {key + " %", "% " + key + ".", "% " + key + ",", "% " + key + ";", "% " + key + "।", "% " + key + " %"};

        if (language == 1) {
            query = "select  English_Sentence, Assamese_Sentence from tblSentence where English_Sentence like ? " +
                    "or English_Sentence like ? or English_Sentence like ? or English_Sentence like ? " +
                    "or English_Sentence like ? or English_Sentence like ?";
            cursor = db.rawQuery(query, args);
        } else {
            query = "select  Assamese_Sentence, English_Sentence from tblSentence where Assamese_Sentence like ? " +
                    "or Assamese_Sentence like ? or Assamese_Sentence like ? or Assamese_Sentence like ? " +
                    "or Assamese_Sentence like ? or Assamese_Sentence like ?";
            cursor = db.rawQuery(query, args);
        }
        return cursor;
    }

    /**
     * Returns each English-Assamese pair for one English id, giving the question word with its
     * correct answers.
     */
    public Cursor searchQuestion(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "select E.English, T.Assamese from tblEnglish as E join tblEnglishAssamese as ET on (E.English_Id = ET.English_Id)" +
                " join tblAssamese as T on (ET.Assamese_Id = T.Assamese_Id)" +
                " where E.English_Id = ? order by E.English asc";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        return cursor;
    }

    /**
     * Returns every Assamese word that does not translate the given English id, as candidate wrong
     * options; the ORDER BY sits inside the subquery, so the outer rows have no set order.
     */
    public Cursor searchOption(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT Assamese FROM tblAssamese WHERE Assamese NOT IN (select T.Assamese from tblEnglish as E " +
                "join tblEnglishAssamese as ET on (E.English_Id = ET.English_Id) " +
                "join tblAssamese as T on (ET.Assamese_Id = T.Assamese_Id) " +
                "where E.English_Id = ? order by E.English asc)";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        return cursor;
    }
}
