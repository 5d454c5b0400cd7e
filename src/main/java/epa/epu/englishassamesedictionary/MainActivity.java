/*
 * Runs the dictionary's main screen. On first launch it copies the bundled database asset into the
 * app's database path. It then builds a "Do you know?" card from a randomly drawn entry and
 * connects a search box to a word list. onCreate fixes the order: the database file must exist
 * before getRandomWordMeaning or the adapter query it, and the card must be built before
 * EnglishWord runs its first searchWord, because searchWord toggles the card's scroll view. The
 * options menu and the drawer share the same exit dialog and share intent. An immediate in-app
 * update check runs on create, resume and pause, and reports back through onActivityResult.
 */
package epa.epu.englishassamesedictionary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import epa.epu.englishassamesedictionary.adapter.WordAdapter;
import epa.epu.englishassamesedictionary.model.DB_Controller;
import epa.epu.englishassamesedictionary.model.DatabaseHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Random;

/**
 * Most of the card's state lives in fields that getRandomWordMeaning fills and its click listener
 * reads later. MY_REQUEST_CODE tags the update flow started in callInAppUpdate so that
 * onActivityResult can recognise its result. The two ad SDKs are initialised in onCreate, and
 * IronSource also gets lifecycle calls in onResume and onPause.
 */
public class MainActivity extends AppCompatActivity {

    //In-app Update
    static final int MY_REQUEST_CODE = 36;

    /**
     * After startup, the text listener set on this view in EnglishWord is the only caller of
     * searchWord.
     */
    private SearchView searchView;
    /**
     * Created in onCreate. It opens and closes the database once before the first-launch copy, and
     * it supplies the list cursor for every search.
     */
    private DatabaseHelper mDBHelper;
    /**
     * Uses a vertical linear layout with divider lines, and is bound again to the same adapter
     * after each search.
     */
    private RecyclerView rvWord;
    /**
     * Wraps the random-word card. Assigned in getRandomWordMeaning, so searchWord, which changes
     * its visibility, must not run before that method.
     */
    private ScrollView scrollView;

    /**
     * The drawer and its toggle connect the toolbar's home button to the navigation drawer. The
     * exit dialog's buttons also close the drawer.
     */
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    NavigationView navigationView;
    IronSourceBannerLayout bannerLayout;

    /**
     * One adapter for the whole screen; each search swaps in a new cursor instead of creating a
     * new adapter.
     */
    private WordAdapter wordadapter;
    /**
     * The card's column inside scrollView. Views are appended to it in the order they should
     * appear.
     */
    LinearLayout linearLayout;
    /**
     * Speech engine for the speaker button. A new one is made on every draw, and it is shut down
     * on a retry and in onDestroy.
     */
    TextToSpeech textToSpeech;

    /**
     * One label per part of speech. Each gets its text, such as "noun.", only when the first row
     * of that category is read.
     */
    TextView nTextView, proTextView, vTextView, adjTextView, advTextView, preTextView, conTextView, inTextView, phraseTextView, idiomTextView;
    /**
     * Only englishTextViewN (the headword) and englishTextViewPro (reused as the "Do you know?"
     * header) are ever given text and added to the card. The rest are created, padded and cleared.
     */
    TextView englishTextViewN, englishTextViewPro, englishTextViewV, englishTextViewAdj, englishTextViewAdv, englishTextViewPre, englishTextViewCon, englishTextViewIn, englishTextViewPhrase, englishTextViewIdiom;
    /**
     * One per category. Each collects the numbered column 0 texts of the rows in that category.
     */
    TextView assameseTextViewN, assameseTextViewPro, assameseTextViewV, assameseTextViewAdj, assameseTextViewAdv, assameseTextViewPre, assameseTextViewCon, assameseTextViewIn, assameseTextViewPhrase, assameseTextViewIdiom;
    /**
     * Speaker button placed under the headword.
     */
    ImageButton imageButtonN;

    /**
     * Each *Shown flag goes from 0 to 1 on the first row of its category. That first row sets up
     * the label, and later rows add a separator first. wordNumber counts rows read and matchCount
     * holds the cursor's row count. When the two are equal, every category seen so far is added to
     * the card.
     */
    int nounShown = 0, pronounShown = 0, verbShown = 0, adjectiveShown = 0, adverbShown = 0, prepositionShown = 0, conjunctionShown = 0, interjectionShown = 0, phraseShown = 0, idiomShown = 0, wordNumber = 0, matchCount = 0;
    /**
     * Start at 1 and number the meanings within each category. Three noun rows produce "1. a, 2.
     * b, 3. c".
     */
    int nounIndex = 1, pronounIndex = 1, verbIndex = 1, adjectiveIndex = 1, adverbIndex = 1, prepositionIndex = 1, conjunctionIndex = 1, interjectionIndex = 1, idiomIndex = 1, phraseIndex = 1;
    /**
     * Column 1 of the current row, compared against the string codes "1" to "10".
     */
    String pos;

    /**
     * Opened for each draw, and closed before the method returns or retries.
     */
    DB_Controller dbController;
    Cursor cursor;

    /**
     * Shared by every card view, so they all get the same side margins.
     */
    LinearLayout.LayoutParams layoutParamsText, layoutParamsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //In-App Update
        callInAppUpdate(); //In-App Update<<<----------------------

        // The toolbar becomes the action bar, which the drawer toggle and the options menu rely
        // on.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Back
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        //Initialize Meta Audience SDK
        AudienceNetworkAds.initialize(this);

        //Initialize IronSource
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");

        //Initialize Banner
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // Standard-size banner from the mediation SDK. Its placement is loaded right after it is
        // attached.
        IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);

        // Added at index 0 of the FrameLayout, so it is drawn beneath any other children. It fills
        // the width and wraps its height.
        bannerContainer.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        //Load Banner
        IronSource.loadBanner(banner, "DefaultBanner");

        //Navigation Drawer
        drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle listens to the drawer so the home icon follows it. syncState matches the icon
        // to the drawer's current open or closed state.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        navigationView = findViewById(R.id.navigation_view);
        // The drawer header is inflated here in code rather than taken from the layout.
        navigationView.inflateHeaderView(R.layout.navigation_header);

        // Returning false leaves the tapped item unmarked as selected. All handling happens in
        // UserMenuSelected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                UserMenuSelected(item); //Whenever Menu is selected method will call
                return false;
            }
        });

        //Search View
        searchView = findViewById(R.id.searchView);
        rvWord = findViewById(R.id.rvWord);
        rvWord.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        //Separator Line
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        rvWord.addItemDecoration(dividerItemDecoration);

        // Built before the existence check, because the copy branch below needs it.
        mDBHelper = new DatabaseHelper(this);

        //checkdatabase exits or not
        if (getApplicationContext().getDatabasePath(DatabaseHelper.DBNAME).exists()) {
            //database is already exits
        } else {
            //then copy the database
            mDBHelper.getReadableDatabase();
            // Opening and then closing the database creates the database file and its folder, so
            // FileOutputStream in copyDatabase can open that path. The copy then overwrites the
            // file.
            mDBHelper.close();

            // If the copy fails, onCreate returns at this point. No card is built, no adapter is
            // set and no search listener is attached, so the screen has only the toolbar, banner
            // and drawer.
            if (copyDatabase(this)) {
                Toast.makeText(getApplicationContext(), "Database success", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Database failed", Toast.LENGTH_LONG).show();
                return;
            }
        }

        //Calling getRandomWordMeaning<<<<<------------
        getRandomWordMeaning();

        //Show listView
        wordadapter = new WordAdapter();
        // The adapter starts with no cursor. Its first cursor arrives from the initial searchWord
        // call inside EnglishWord.
        rvWord.setAdapter(wordadapter);

        searchView = findViewById(R.id.searchView);

        // Must come after getRandomWordMeaning, because its first searchWord call uses scrollView,
        // which is assigned there.
        EnglishWord();
    }

    /**
     * Builds the card. It creates fresh views, draws an entry number and reads its rows. Each
     * row's column 0 text goes to the view for its part-of-speech code in column 1. Header,
     * headword and speaker button are added on the first row. The category groups are added in a
     * fixed order, noun through idiom, when the last row is reached. Example: codes 3, 1, 3 give
     * header, headword, button, "noun." with "1. b", then "verb." with "1. a, 2. c".
     */
    public void getRandomWordMeaning() {
        scrollView = findViewById(R.id.scrollView);
        linearLayout = findViewById(R.id.lL);
        // Every call creates new view objects with the application context. A retry therefore
        // starts from unattached views.
        nTextView = new TextView(getApplicationContext());
        proTextView = new TextView(getApplicationContext());
        vTextView = new TextView(getApplicationContext());
        adjTextView = new TextView(getApplicationContext());
        advTextView = new TextView(getApplicationContext());
        preTextView = new TextView(getApplicationContext());
        conTextView = new TextView(getApplicationContext());
        inTextView = new TextView(getApplicationContext());
        phraseTextView = new TextView(getApplicationContext());
        idiomTextView = new TextView(getApplicationContext());
        englishTextViewN = new TextView(getApplicationContext());
        englishTextViewPro = new TextView(getApplicationContext());
        englishTextViewV = new TextView(getApplicationContext());
        englishTextViewAdj = new TextView(getApplicationContext());
        englishTextViewAdv = new TextView(getApplicationContext());
        englishTextViewPre = new TextView(getApplicationContext());
        englishTextViewCon = new TextView(getApplicationContext());
        englishTextViewIn = new TextView(getApplicationContext());
        englishTextViewPhrase = new TextView(getApplicationContext());
        englishTextViewIdiom = new TextView(getApplicationContext());
        assameseTextViewN = new TextView(getApplicationContext());
        assameseTextViewPro = new TextView(getApplicationContext());
        assameseTextViewV = new TextView(getApplicationContext());
        assameseTextViewAdj = new TextView(getApplicationContext());
        assameseTextViewAdv = new TextView(getApplicationContext());
        assameseTextViewPre = new TextView(getApplicationContext());
        assameseTextViewCon = new TextView(getApplicationContext());
        assameseTextViewIn = new TextView(getApplicationContext());
        assameseTextViewPhrase = new TextView(getApplicationContext());
        assameseTextViewIdiom = new TextView(getApplicationContext());
        imageButtonN = new ImageButton(getApplicationContext());

        // layoutParamsText spans the full width for the text rows, and layoutParamsButton wraps its
        // content for the speaker button. Both keep 20 px side margins.
        layoutParamsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsText.setMargins(20, 0, 20, 0);
        layoutParamsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsButton.setMargins(20, 0, 20,0);

        //Font style
        imageButtonN.setImageResource(R.drawable.ic_baseline_volume_up_24);
        // The button uses wrap-content params, so it keeps its icon size instead of stretching
        // across the row.
        imageButtonN.setLayoutParams(layoutParamsButton);
        // Labels are italic sans-serif, which sets them apart from the meanings beneath them.
        nTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        proTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        vTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        adjTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        advTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        preTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        conTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        inTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        phraseTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        idiomTextView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);

        //Set padding
        nTextView.setPadding(20, 10, 20, 0);
        proTextView.setPadding(20, 10, 20, 0);
        vTextView.setPadding(20, 10, 20, 0);
        adjTextView.setPadding(20, 10, 20, 0);
        advTextView.setPadding(20, 10, 20, 0);
        preTextView.setPadding(20, 10, 20, 0);
        conTextView.setPadding(20, 10, 20, 0);
        inTextView.setPadding(20, 10, 20, 0);
        phraseTextView.setPadding(20, 10, 20, 0);
        idiomTextView.setPadding(20, 10, 20, 0);
        // The headword gets more padding than the other views because it is shown as the coloured
        // title strip of the card.
        englishTextViewN.setPadding(30,40, 30,30);
        englishTextViewPro.setPadding(20, 0, 20, 0);
        englishTextViewV.setPadding(20, 0, 20, 0);
        englishTextViewAdj.setPadding(20, 0, 20, 0);
        englishTextViewAdv.setPadding(20, 0, 20, 0);
        englishTextViewPre.setPadding(20, 0, 20, 0);
        englishTextViewCon.setPadding(20, 0, 20, 0);
        englishTextViewIn.setPadding(20, 0, 20, 0);
        englishTextViewPhrase.setPadding(20, 0, 20, 0);
        englishTextViewIdiom.setPadding(20, 0, 20, 0);
        assameseTextViewN.setPadding(20, 0, 20, 0);
        assameseTextViewPro.setPadding(20, 0, 20, 0);
        assameseTextViewV.setPadding(20, 0, 20, 0);
        assameseTextViewAdj.setPadding(20, 0, 20, 0);
        assameseTextViewAdv.setPadding(20, 0, 20, 0);
        assameseTextViewPre.setPadding(20, 0, 20, 0);
        assameseTextViewCon.setPadding(20, 0, 20, 0);
        assameseTextViewIn.setPadding(20, 0, 20, 0);
        assameseTextViewPhrase.setPadding(20, 0, 20, 0);
        assameseTextViewIdiom.setPadding(20, 0, 20, 0);

        //Set text
        englishTextViewN.setText("");
        englishTextViewPro.setText("");
        englishTextViewV.setText("");
        englishTextViewAdj.setText("");
        englishTextViewAdv.setText("");
        englishTextViewPre.setText("");
        englishTextViewCon.setText("");
        englishTextViewIn.setText("");
        englishTextViewPhrase.setText("");
        englishTextViewIdiom.setText("");
        assameseTextViewN.setText("");
        assameseTextViewPro.setText("");
        assameseTextViewV.setText("");
        assameseTextViewAdj.setText("");
        assameseTextViewAdv.setText("");
        assameseTextViewPre.setText("");
        assameseTextViewCon.setText("");
        assameseTextViewIn.setText("");
        assameseTextViewPhrase.setText("");
        assameseTextViewIdiom.setText("");

        // onInit runs after the constructor returns. The language is set only when initialisation
        // reports SUCCESS, and otherwise it is left unset.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
            }
        });

        // 0.9 makes speech ten percent slower than normal.
        textToSpeech.setSpeechRate(0.9f); //speech rate, 1 means normal

        // nextInt(8999) returns 0 to 8998, so adding 1 gives entry numbers 1 to 8999. A draw of 0
        // becomes 1 and a draw of 8998 becomes 8999.
        int randomNum = new Random().nextInt(8999) + 1;
        dbController = new DB_Controller(this, "", null, 1);
        cursor = dbController.search(randomNum);
        // The row count is the end marker that wordNumber is compared with for each row.
        matchCount = cursor.getCount();

        // A number with no rows releases this draw's cursor, controller and TextToSpeech, then draws
        // a fresh number by calling this method again, which builds a new set of views, a new
        // TextToSpeech and a new cursor before the next search. It returns only once some number
        // yields at least one row.
        if(matchCount <= 0){
            cursor.close();
            dbController.close();
            textToSpeech.shutdown();
            getRandomWordMeaning();
        }else{
            // i is 1 only on the first row, so header, headword and button are added exactly once
            // per card.
            int i = 1;
            while(cursor.moveToNext()){
                if(i==1){
                    //Do you know? Header
                    englishTextViewPro.setText("Do you know?");
                    englishTextViewPro.setLayoutParams(layoutParamsText);
                    englishTextViewPro.setTextSize(15);
                    englishTextViewPro.setTextColor(Color.parseColor("#000000"));
                    englishTextViewPro.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.addView(englishTextViewPro);
                    i = 2;

                    //Get word from database and set font style accordingly
                    englishTextViewN.setText(cursor.getString(2));
                    englishTextViewN.setAllCaps(true); //Set all caps
                    englishTextViewN.setBackgroundColor(Color.parseColor("#FF03DAC5")); //set background color
                    englishTextViewN.setLayoutParams(layoutParamsText);
                    englishTextViewN.setTextSize(20);
                    englishTextViewN.setTextColor(Color.parseColor("#ffffff"));
                    englishTextViewN.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.addView(englishTextViewN);
                    // The text is read when the button is clicked. QUEUE_FLUSH stops anything
                    // still being spoken and starts the headword again.
                    imageButtonN.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            textToSpeech.speak(englishTextViewN.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    });
                    // Adding the button after the headword gives the order: header, headword,
                    // button, then the category groups.
                    linearLayout.addView(imageButtonN);
                }

                pos = cursor.getString(1);
                // Incremented before the ten checks, so it equals matchCount exactly while the
                // last row is being handled.
                wordNumber++;
                // Each of the ten blocks below has the same shape. The first row of a category
                // sets size and label, later rows add a separator, and the numbered meaning is
                // appended. Unknown codes match no block but are still counted in wordNumber.
                if(pos.equals("1")){ //noun
                    if (nounShown == 0) {
                        nTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewN.setLayoutParams(layoutParamsText);
                        nTextView.setTextSize(15);
                        // Noun and pronoun meanings use 23 sp text. The other categories use 20
                        // sp.
                        assameseTextViewN.setTextSize(23);

                        nTextView.setText("noun.");
                        nounShown = 1;
                    } else {
                        assameseTextViewN.append(", ");
                    }
                    assameseTextViewN.append(nounIndex + ". " + cursor.getString(0));
                    nounIndex++;

                    // If the last row is a noun, the noun group is added here, including that
                    // row's meaning.
                    if(wordNumber == matchCount){
                        linearLayout.addView(nTextView);
                        linearLayout.addView(assameseTextViewN);
                    }
                }else{
                    // If the last row belongs to another category, the noun group is still added
                    // here when any noun was seen. Each shown category is therefore added exactly
                    // once, in the block order and not the row order.
                    if(wordNumber == matchCount && nounShown > 0){
                        linearLayout.addView(nTextView);
                        linearLayout.addView(assameseTextViewN);
                    }
                }
                if (pos.equals("2")) { //pronoun
                    if (pronounShown == 0) {
                        proTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewPro.setLayoutParams(layoutParamsText);
                        proTextView.setTextSize(15);
                        assameseTextViewPro.setTextSize(23);

                        proTextView.setText("pronoun.");
                        pronounShown = 1;
                    } else {
                        assameseTextViewPro.append(", ");
                    }
                    assameseTextViewPro.append(pronounIndex + ". " + cursor.getString(0));
                    pronounIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(proTextView);
                        linearLayout.addView(assameseTextViewPro);
                    }
                } else {
                    if (wordNumber == matchCount && pronounShown > 0) {
                        linearLayout.addView(proTextView);
                        linearLayout.addView(assameseTextViewPro);
                    }
                }
                if (pos.equals("3")) { //verb
                    if (verbShown == 0) {
                        vTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewV.setLayoutParams(layoutParamsText);
                        vTextView.setTextSize(15);
                        assameseTextViewV.setTextSize(20);

                        vTextView.setText("verb.");
                        verbShown = 1;
                    } else {
                        assameseTextViewV.append(", ");
                    }
                    assameseTextViewV.append(verbIndex + ". " + cursor.getString(0));
                    verbIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(vTextView);
                        linearLayout.addView(assameseTextViewV);
                    }
                } else {
                    if (wordNumber == matchCount && verbShown > 0) {
                        linearLayout.addView(vTextView);
                        linearLayout.addView(assameseTextViewV);
                    }
                }
                if (pos.equals("4")) { //adjective
                    if (adjectiveShown == 0) {
                        adjTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewAdj.setLayoutParams(layoutParamsText);
                        adjTextView.setTextSize(15);
                        assameseTextViewAdj.setTextSize(20);

                        adjTextView.setText("adjective.");
                        adjectiveShown = 1;
                    } else {
                        // Adjectives are separated by a comma and a line break, so each one starts
                        // a new line. The other categories stay on one wrapped line.
                        assameseTextViewAdj.append(",\n"); //new line
                    }
                    assameseTextViewAdj.append(adjectiveIndex + ". " + cursor.getString(0));
                    adjectiveIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(adjTextView);
                        linearLayout.addView(assameseTextViewAdj);
                    }
                } else {
                    if (wordNumber == matchCount && adjectiveShown > 0) {
                        linearLayout.addView(adjTextView);
                        linearLayout.addView(assameseTextViewAdj);
                    }
                }
                if (pos.equals("5")) { //adverb
                    if (adverbShown == 0) {
                        advTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewAdv.setLayoutParams(layoutParamsText);
                        advTextView.setTextSize(15);
                        assameseTextViewAdv.setTextSize(20);

                        advTextView.setText("adverb.");
                        adverbShown = 1;
                    } else {
                        assameseTextViewAdv.append(", ");
                    }
                    assameseTextViewAdv.append(adverbIndex + ". " + cursor.getString(0));
                    adverbIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(advTextView);
                        linearLayout.addView(assameseTextViewAdv);
                    }
                } else {
                    if (wordNumber == matchCount && adverbShown > 0) {
                        linearLayout.addView(advTextView);
                        linearLayout.addView(assameseTextViewAdv);
                    }
                }
                if (pos.equals("6")) { //preposition
                    if (prepositionShown == 0) {
                        preTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewPre.setLayoutParams(layoutParamsText);
                        preTextView.setTextSize(15);
                        assameseTextViewPre.setTextSize(20);
                        preTextView.setText("preposition.");
                        prepositionShown = 1;
                    } else {
                        assameseTextViewPre.append(", ");
                    }
                    assameseTextViewPre.append(prepositionIndex + ". " + cursor.getString(0));
                    prepositionIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(preTextView);
                        linearLayout.addView(assameseTextViewPre);
                    }
                } else {
                    if (wordNumber == matchCount && prepositionShown > 0) {
                        linearLayout.addView(preTextView);
                        linearLayout.addView(assameseTextViewPre);
                    }
                }
                if (pos.equals("7")) { //conjunction
                    if (conjunctionShown == 0) {
                        conTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewCon.setLayoutParams(layoutParamsText);
                        conTextView.setTextSize(15);
                        assameseTextViewCon.setTextSize(20);

                        conTextView.setText("conjunction.");
                        conjunctionShown = 1;
                    } else {
                        assameseTextViewCon.append(", ");
                    }
                    assameseTextViewCon.append(conjunctionIndex + ". " + cursor.getString(0));
                    conjunctionIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(conTextView);
                        linearLayout.addView(assameseTextViewCon);
                    }
                } else {
                    if (wordNumber == matchCount && conjunctionShown > 0) {
                        linearLayout.addView(conTextView);
                        linearLayout.addView(assameseTextViewCon);
                    }
                }
                if (pos.equals("8")) { //interjection
                    if (interjectionShown == 0) {
                        inTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewIn.setLayoutParams(layoutParamsText);
                        inTextView.setTextSize(15);
                        assameseTextViewIn.setTextSize(20);

                        inTextView.setText("interjection.");
                        interjectionShown = 1;
                    } else {
                        assameseTextViewIn.append(", ");
                    }
                    assameseTextViewIn.append(interjectionIndex + ". " + cursor.getString(0));
                    interjectionIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(inTextView);
                        linearLayout.addView(assameseTextViewIn);
                    }
                } else {
                    if (wordNumber == matchCount && interjectionShown > 0) {
                        linearLayout.addView(inTextView);
                        linearLayout.addView(assameseTextViewIn);
                    }
                }
                if (pos.equals("9")) { //phrase
                    if (phraseShown == 0) {
                        phraseTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewPhrase.setLayoutParams(layoutParamsText);
                        phraseTextView.setTextSize(15);
                        assameseTextViewPhrase.setTextSize(20);

                        phraseTextView.setText("phrase.");
                        phraseShown = 1;
                    } else {
                        assameseTextViewPhrase.append(", ");
                    }
                    assameseTextViewPhrase.append(phraseIndex + ". " + cursor.getString(0));
                    phraseIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(phraseTextView);
                        linearLayout.addView(assameseTextViewPhrase);
                    }
                } else {
                    if (wordNumber == matchCount && phraseShown > 0) {
                        linearLayout.addView(phraseTextView);
                        linearLayout.addView(assameseTextViewPhrase);
                    }
                }
                // Code "10" is compared as a whole string, so it never matches the "1" noun block.
                if (pos.equals("10")) { //idiom
                    if (idiomShown == 0) {
                        idiomTextView.setLayoutParams(layoutParamsText);
                        assameseTextViewIdiom.setLayoutParams(layoutParamsText);
                        idiomTextView.setTextSize(15);
                        assameseTextViewIdiom.setTextSize(20);

                        idiomTextView.setText("idiom.");
                        idiomShown = 1;
                    } else {
                        assameseTextViewIdiom.append(", ");
                    }
                    assameseTextViewIdiom.append(idiomIndex + ". " + cursor.getString(0));
                    idiomIndex++;

                    if (wordNumber == matchCount) {
                        linearLayout.addView(idiomTextView);
                        linearLayout.addView(assameseTextViewIdiom);
                    }
                } else {
                    if (wordNumber == matchCount && idiomShown > 0) {
                        linearLayout.addView(idiomTextView);
                        linearLayout.addView(assameseTextViewIdiom);
                    }
                }
            }
            // Cursor and controller are released once all rows are shown. The speech engine stays
            // alive because the speaker button still needs it.
            cursor.close();
            dbController.close();
        }
    }

    /**
     * Whenever user enter a word the system will search the word in the database and shows result.
     */
    private void EnglishWord() {
        // The listener is attached only after the adapter and scrollView exist, which onCreate
        // ensures by its call order.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView itself. Results already
                // follow each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke, including clearing the box, runs a new query with position 0.
                searchWord(s, 0);
                return false;
            }
        });
        // Fills the list at startup and shows the card, because an empty query counts as blank.
        searchWord("", 0);
    }

    /**
     * Search the word and show random word
     * @param searchText contains the search text word
     * @param position passed on to the word list query
     */
    private void searchWord(String searchText, int position) {
        // Whitespace-only input counts as blank: "  " trims to "", so the card stays visible.
        // getListWord still receives the untrimmed text.
        if(searchText.trim().equals("")){
            scrollView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE hides the card but keeps its layout space, so the list does not move up.
            scrollView.setVisibility(View.INVISIBLE);
        }
        wordadapter.setCursor(mDBHelper.getListWord(searchText, position));
        // Setting the same adapter again makes the list rebind from its first item with the new
        // cursor.
        rvWord.setAdapter(wordadapter);
    }

    /**
     * Copy database from assets file to user mobile to search
     * @param context used to open the bundled asset
     * @return true if the copy succeeded
     */
    private boolean copyDatabase(Context context) {
        // The same file that getDatabasePath checks above and that both database helpers open.
        String outFileName = context.getDatabasePath(DatabaseHelper.DBNAME).getPath();
        // Both streams are closed whether the copy succeeds or throws midway.
        try (InputStream inputStream = context.getAssets().open(DatabaseHelper.DBNAME);
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            // Copies in 1024-byte chunks. A 2500-byte asset is written as 1024, 1024 and 452
            // bytes. The loop ends when read returns -1 at end of stream.
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            Log.w("Database", "Intallation Success");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * In App Update invoking method
     */
    private void callInAppUpdate() {
        // Each call makes a new manager and a new asynchronous query. The listener runs later,
        // only if the query succeeds.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // The flow starts only when an update is available and the blocking, full-screen
            // IMMEDIATE type is allowed. Other cases do nothing.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // The user's answer comes back in onActivityResult tagged with
                    // MY_REQUEST_CODE.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // If the flow cannot be launched, the error is only printed and the app keeps
                    // running.
                    e.printStackTrace();
                }
            }
        });
    }

    //On create menu
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.tool_menu, menu);
        return true;
    }

    //On menu options selected
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home button first, opening or closing the drawer. Other
        // items fall through to the switch.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch(item.getItemId()){
            case R.id.exit:
                //Exit
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("Do you want to exit?");
                // Cancelable, so back or a tap outside dismisses the dialog the same way as "No".
                builder.setCancelable(true);

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // finish closes only this activity instance.
                                finish();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

                break;
            case R.id.shareIt:
                //Share Button
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Plain-text send intent. The chooser lets the user pick the receiving app each
                // time.
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,  "Please download English Assamese Dictionary by clicking this link: " + "https://play.google.com/store/apps/details?id=epa.epu.englishassamesedictionary");
                startActivity(Intent.createChooser(intent, "Share using"));

                break;
        }
        // Reached for the exit and share items as well, so super's result is returned for them
        // too.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from the drawer's item listener. Unknown ids do nothing.
     */
    public void UserMenuSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.nav_home:
                // Starts another MainActivity on top of this one. Its onCreate runs again and
                // draws a new random card.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.nav_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,  "Please download English Assamese Dictionary by clicking this link: " + "https://play.google.com/store/apps/details?id=epa.epu.englishassamesedictionary");
                startActivity(Intent.createChooser(intent, "Share using"));
                break;
            // Opens the policy page in whichever app handles a VIEW intent for that address.
            case R.id.privacy_policy:
                //Privacy Policy
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/home")));
                break;
            case R.id.nav_exit:
                //Exit
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("Do you want to exit?");
                builder.setCancelable(true);

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // "No" also closes the drawer, which is still open behind the
                                // dialog.
                                drawerLayout.closeDrawer(GravityCompat.START, true);
                            }
                        });

                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The drawer is closed right after finish is called, while the
                                // activity is closing.
                                finish();
                                drawerLayout.closeDrawer(GravityCompat.START, true);
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

                break;
        }
    }

    //Result from in app update
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data returns before the request code is checked, so it is neither
        // announced nor logged.
        if(data == null){
            return;
        }

        if (requestCode == MY_REQUEST_CODE) {

            // Only an accepted update is announced. Any other result is only logged, and the app
            // keeps running on the installed version.
            if (resultCode == RESULT_OK) {
                Toast.makeText(MainActivity.this, "Downloading started", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("TAG", "onActivityResult : Update flow failed" + resultCode);
                //If the update is cancelled or fails, you can request to start the update again.
            }

        }
    }

    //In-App Update
    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries for an update each time the screen becomes active again.
        callInAppUpdate();
        // The mediation SDK is told about resume and pause so the banner follows the activity's
        // state.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The update check also runs when the screen is paused, alongside forwarding the pause to
        // the ad SDK.
        callInAppUpdate();
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The card's speech engine is released with the screen. It is null when the database copy
        // failed and onCreate returned before the card was built.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }
}
