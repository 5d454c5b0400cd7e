/*
 * Opens the prebuilt dictionary file from the app's database folder and runs prefix searches for
 * the word list. openDatabase keeps one connection in mDatabase and reuses it while open, and
 * getListWord calls it first, so callers need no separate open step; closeDatabase releases it.
 */
package epa.epu.englishassamesedictionary.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "EnglishAssameseDb1.db";
    public static final String DBLOCATION = "/data/data/epa.epu.englishassamesedictionary/databases/";
    private Context mContext;
    private SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // mo ket noi vote co so du lieu
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if(mDatabase != null && mDatabase.isOpen()){
            return;
        }
        // Opens by path, bypassing SQLiteOpenHelper's create and upgrade steps, so opening fails
        // if the file is absent.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    // dong ket noi vote co so du lieu
    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public Cursor getListWord(String key, int language) {
        Cursor cursor = null;
        try {
            //Mở kết nối dữ liệu --> Nguồn dữ liệu
            openDatabase();

            // Blank or whitespace-only keys give a null cursor.
            if(key.trim().equals("")){
                return null;
            }

            // For key "ab" the pattern is "ab%", returning words that start with "ab" in sorted
            // order; column 0 is the constant 1 or 2, column 1 the word. Other language values
            // leave cursor null.
            if(language == 0) {
                cursor = mDatabase.rawQuery("select 1, English from tblEnglish where English like ? order by English asc",
                        new String[]{key + "%"});
            } else if(language == 1){
                cursor = mDatabase.rawQuery("select 2, Assamese from tblAssamese where Assamese like ? order by Assamese asc",
                        new String[]{key + "%"});
            }
        } catch (Exception e) {
            // Any exception, including one from a null key, is printed and null is returned.
            e.printStackTrace();
        }
        return cursor;
    }
}
