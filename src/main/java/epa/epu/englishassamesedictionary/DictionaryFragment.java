/*
 * Builds the result screen for one looked-up word. It takes the id and the word from the hosting
 * ResultActivity, queries DB_Controller for meanings and example sentences, and fills a
 * LinearLayout with TextViews created in code. When the id is "1", meaning rows are grouped by the
 * part-of-speech code in column 1 into ten sections, each with an italic header and a numbered
 * body that carries synonyms. Sections are attached only when the last row is read, so they appear
 * in code order rather than row order. A TextToSpeech engine, created in onCreateView and shut
 * down in onDestroyView, reads the word aloud from a speaker button, and example sentences fill a
 * card that is made visible only when at least one sentence row exists.
 */
package epa.epu.englishassamesedictionary;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import epa.epu.englishassamesedictionary.model.DB_Controller;

import java.util.Locale;

/**
 * All fields below are working state for one onCreateView pass; the counters and flags start from
 * their field initializers and onCreateView does not reset them.
 */
public class DictionaryFragment extends Fragment {
    /**
     * Root view inflated in onCreateView and returned to the fragment framework.
     */
    View view;
    /**
     * Meaning rows for the word: column 0 is the meaning text, column 1 the part-of-speech code,
     * and columns 2 and 3 are integers passed on to controller.synonym.
     */
    Cursor cursor;
    /**
     * Section headers, one per part-of-speech code, each set to a label such as "noun." the first
     * time its code appears.
     */
    TextView nTextView, vTextView, adjTextView, advTextView, proTextView, preTextView, conTextView, inTextView, phraseTextView, idiomTextView;
    /**
     * englishTextViewN holds the headword shown at the top; the other views here are only given
     * padding and empty text in onCreateView.
     */
    TextView englishTextViewN, englishTextViewV, englishTextViewAdj, englishTextViewAdv, englishTextViewPro, englishTextViewPre, englishTextViewCon, englishTextViewIn, englishTextViewPhrase, englishTextViewIdiom;
    /**
     * Section bodies; each one accumulates the numbered meanings and synonym lists of rows sharing
     * one part-of-speech code.
     */
    TextView assameseTextViewN, assameseTextViewV, assameseTextViewAdj, assameseTextViewAdv, assameseTextViewPro, assameseTextViewPre, assameseTextViewCon, assameseTextViewIn, assameseTextViewPhrase, assameseTextViewIdiom;
    /**
     * Id read from ResultActivity; it is parsed into language, and only the value "1" makes the
     * meaning sections appear.
     */
    String id;
    String word;
    /**
     * Integer form of id, passed as the first argument to both search and searchSentence.
     */
    int language;
    /**
     * Container from the layout (id lL) that receives the headword, the speaker button and the
     * sections, in the order they are added.
     */
    LinearLayout linearLayout;
    /**
     * Database access for meanings, synonyms and sentences; it is closed at the end of
     * onCreateView once all cursors are closed.
     */
    DB_Controller controller;
    TextToSpeech textToSpeech;
    /**
     * Speaker button added directly under the headword; tapping it speaks word.
     */
    ImageButton imageButtonN;
    /**
     * One LayoutParams instance is shared by the headword and every section view, so changing its
     * margins changes all of them together.
     */
    LinearLayout.LayoutParams layout_description, layoutParamsButton;
    Cursor cursorSentence;
    /**
     * Per-section flags: 0 until the first row of that code is seen, then 1; a flag of 1 tells the
     * last-row step that the section has content to attach.
     */
    int n=0, pro=0, v=0, adj=0, adv = 0, pre=0, con=0, in=0, phrase=0, idiom=0;
    /**
     * number counts meaning rows read so far and count holds the total, so number == count marks
     * the last row, the only point at which sections are attached.
     */
    int number=0,count=0;
    /**
     * Part-of-speech code of the current row, kept as text and compared with equals against "1" to
     * "10".
     */
    String pos;
    /**
     * Running numbers for each section's meanings, starting at 1 and incremented after each
     * meaning is written.
     */
    int indexN=1,indexPro=1,indexV=1,indexAdj=1,indexAdv=1,indexPre=1,indexCon=1,indexIn=1,indexPhrase=1,indexIdiom=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        linearLayout = view.findViewById(R.id.lL);
        // The example card and its two text views are local; they are only touched in the sentence
        // loop, which makes them visible.
        CardView cardViewEx = view.findViewById(R.id.exCardView);
        TextView exampleTV = view.findViewById(R.id.exTV);
        TextView exSentenceTV = view.findViewById(R.id.exSentenceTV);

        // Views are created in code with the fragment's context, which is available while
        // onCreateView runs.
        nTextView = new TextView(getContext());
        proTextView = new TextView(getContext());
        vTextView = new TextView(getContext());
        adjTextView = new TextView(getContext());
        advTextView = new TextView(getContext());
        preTextView = new TextView(getContext());
        conTextView = new TextView(getContext());
        inTextView = new TextView(getContext());
        phraseTextView = new TextView(getContext());
        idiomTextView = new TextView(getContext());

        englishTextViewN = new TextView(getContext());
        englishTextViewV = new TextView(getContext());
        englishTextViewPro = new TextView(getContext());
        englishTextViewAdj = new TextView(getContext());
        englishTextViewAdv = new TextView(getContext());
        englishTextViewPre = new TextView(getContext());
        englishTextViewCon = new TextView(getContext());
        englishTextViewIn = new TextView(getContext());
        englishTextViewPhrase = new TextView(getContext());
        englishTextViewIdiom = new TextView(getContext());

        assameseTextViewN = new TextView(getContext());
        assameseTextViewV = new TextView(getContext());
        assameseTextViewPro = new TextView(getContext());
        assameseTextViewAdj = new TextView(getContext());
        assameseTextViewAdv = new TextView(getContext());
        assameseTextViewPre = new TextView(getContext());
        assameseTextViewCon = new TextView(getContext());
        assameseTextViewIn = new TextView(getContext());
        assameseTextViewPhrase = new TextView(getContext());
        assameseTextViewIdiom = new TextView(getContext());

        imageButtonN = new ImageButton(getContext());

        // FILL_PARENT is the older name of MATCH_PARENT, so descriptions span the width minus 20
        // pixels of margin on each side.
        layout_description = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout_description.setMargins(20, 0, 20, 0);

        // The button wraps its icon and gets the same side margins, so it lines up with the text.
        layoutParamsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsButton.setMargins(20, 0, 20, 0);

        imageButtonN.setImageResource(R.drawable.ic_baseline_volume_up_24);
        imageButtonN.setLayoutParams(layoutParamsButton);

        // Italic sans-serif marks the headers apart from the bodies beneath them.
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

        // Headers get 10 pixels of top padding to separate one section from the section above;
        // bodies get only side padding.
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
        englishTextViewN.setPadding(20, 0, 20, 0);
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

        // Every view starts empty so the appends below build each text from scratch.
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

        // Engine setup is asynchronous; onInit runs later and sets English only when status is
        // SUCCESS, so no language is set if setup fails.
        textToSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
            }
        });
        // A rate of 0.9 is slightly slower than the normal rate of 1.0.
        textToSpeech.setSpeechRate(0.9f);

        // The cast requires the hosting activity to be ResultActivity, or a ClassCastException is
        // thrown here.
        ResultActivity activity = (ResultActivity) getActivity();
        id = activity.getID();
        word = activity.getWORD();

        controller = new DB_Controller(getContext(), "", null, 1);
        // parseInt throws NumberFormatException if id is not a decimal integer.
        language = Integer.parseInt(id);

        // This is the controller instance that every query below uses and that is closed before
        // returning.
        controller = new DB_Controller(getContext(), "", null, 1);
        cursor = controller.search(language, word);
        // The row total is kept in the field because each section block declares a local count for
        // synonyms that hides it.
        count = cursor.getCount();
        // Other ids skip the headword, the button and all meaning sections; the cursor is still
        // closed after this block.
        if (id.equals("1")) {
            // The headword is bold and colored through HTML and set to 30 sp, since setTextSize
            // with one argument uses scaled pixels.
            englishTextViewN.setText(Html.fromHtml("<font color='#0F27AE'><b>" + word + "</b></font>"));
            englishTextViewN.setLayoutParams(layout_description);
            englishTextViewN.setTextSize(30);
            linearLayout.addView(englishTextViewN);

            // The listener reads the field word at tap time; QUEUE_FLUSH drops any speech still
            // queued, so repeated taps restart the word.
            imageButtonN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);


                }
            });
            // The button is added before any section, because sections are added only when the
            // last row is read, so it always sits right under the headword.
            linearLayout.addView(imageButtonN);

            // Each row passes through all ten code checks in turn. For rows with codes 3, 1, 3
            // (count 3), row 1 starts the verb body, row 2 starts the noun body, and on row 3 the
            // noun else-branch attaches the noun section before the verb branch attaches the verb
            // section, so noun shows above verb.
            while (cursor.moveToNext()) {
                // Codes are compared as exact strings, so "10" matches only the idiom check and
                // never the noun check for "1".
                pos = cursor.getString(1);
                // Incrementing before the checks makes number equal count on the last row, which
                // each branch below relies on.
                number++;
                // Code "1" feeds the noun section.
                if (pos.equals("1")) {
                    // The first noun row sets sizes (20 for the header, 23 for the body), the
                    // header label and the flag; later rows only add a line break before their
                    // number.
                    if (n == 0) {
                        nTextView.setLayoutParams(layout_description);
                        assameseTextViewN.setLayoutParams(layout_description);
                        nTextView.setTextSize(20);
                        assameseTextViewN.setTextSize(23);
                        nTextView.setText("noun.");
                        n = 1;

                    } else {
                        assameseTextViewN.append("\n");
                    }
                    // The prefix uses the running index, so the third noun meaning starts "3. ".
                    assameseTextViewN.append(indexN + ". ");
                    assameseTextViewN.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexN++;
                    // The synonym query gets 1 plus this row's columns 2, 3 and 1 as integers, so
                    // column 1 must hold a numeric code.
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // This local count hides the field count inside this block only, which is why
                    // the last-row test below is written this.count.
                    int count = synonymCursor.getCount();
                    // With zero synonyms no "synonym :" label is written and the meaning stands
                    // alone.
                    if (count > 0) {
                        assameseTextViewN.append("\n    synonym :\n");
                        // i counts synonyms from 1 so the final one can be told apart.
                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            // Every synonym is indented 10 spaces; all but the last end with a
                            // comma and the last with a semicolon, so A and B give "A," then "B;"
                            // on separate lines.
                            if (i == count) {
                                assameseTextViewN.append("          ");
                                assameseTextViewN.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewN.append(";\n");
                            } else {
                                assameseTextViewN.append("          ");
                                assameseTextViewN.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewN.append(",\n");
                            }

                            i++;
                        }
                    }
                    // Each row opens its own synonym cursor, so it is closed here before the next
                    // row.
                    synonymCursor.close();
                    // When the last row is itself a noun, the section is attached here, since its
                    // else-branch does not run on that row.
                    if (number == this.count) {
                            linearLayout.addView(nTextView);
                            linearLayout.addView(assameseTextViewN);
                    }

                } else {
                    // In the else-branch the local synonym count is out of scope, so count here is
                    // the field total.
                    if (number == count) {
                        // A section is attached only if at least one row of its code was seen, so
                        // codes with no rows leave no empty header.
                        if(n>0) {
                            linearLayout.addView(nTextView);
                            linearLayout.addView(assameseTextViewN);
                        }
                    }
                }
                // Code "2" feeds the pronoun section, built exactly like the noun section with its
                // own flag pro and index indexPro.
                if (pos.equals("2")) {
                    if (pro == 0) {
                        proTextView.setLayoutParams(layout_description);
                        assameseTextViewPro.setLayoutParams(layout_description);
                        proTextView.setTextSize(20);
                        assameseTextViewPro.setTextSize(23);
                        proTextView.setText("pronoun.");
                        pro = 1;

                    } else {
                        assameseTextViewPro.append("\n");
                    }
                    assameseTextViewPro.append(indexPro + ". ");
                    assameseTextViewPro.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexPro++;
                    // Synonyms for a pronoun row are looked up with the same four arguments as for
                    // nouns.
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewPro.append("\n    synonym :\n");
                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewPro.append("          ");
                                assameseTextViewPro.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewPro.append(";\n");
                            } else {
                                assameseTextViewPro.append("          ");
                                assameseTextViewPro.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewPro.append(",\n");
                            }

                            i++;
                        }
                    }
                    synonymCursor.close();
                    // The pronoun section is attached here only when the last row is a pronoun;
                    // otherwise its else-branch attaches it on the last row.
                    if (number == this.count) {
                        linearLayout.addView(proTextView);
                        linearLayout.addView(assameseTextViewPro);
                    }

                } else {
                    if (number == count) {
                        // pro stays 0 if no row had code "2", so the pronoun header is never
                        // added.
                        if(pro>0) {
                            linearLayout.addView(proTextView);
                            linearLayout.addView(assameseTextViewPro);
                        }
                    }
                }

                // Code "3" feeds the verb section with flag v and index indexV.
                if (pos.equals("3")) {
                    if (v == 0) {
                        vTextView.setLayoutParams(layout_description);
                        assameseTextViewV.setLayoutParams(layout_description);
                        vTextView.setTextSize(20);
                        assameseTextViewV.setTextSize(23);
                        vTextView.setText("verb.");
                        v = 1;

                    } else {
                        assameseTextViewV.append("\n");
                    }
                    assameseTextViewV.append(indexV + ". ");
                    assameseTextViewV.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexV++;

                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // Local count again hides the field, so the verb section's last-row test uses
                    // this.count.
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewV.append("\n    synonym :\n");

                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewV.append("          ");
                                assameseTextViewV.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewV.append(";\n");
                            } else {
                                assameseTextViewV.append("          ");
                                assameseTextViewV.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewV.append(",\n");
                            }

                            i++;
                        }
                    }
                    synonymCursor.close();
                    // Attaching here on the last row keeps verb after noun and pronoun, whose
                    // checks ran earlier in the same pass.
                    if (number == this.count) {
                        linearLayout.addView(vTextView);
                        linearLayout.addView(assameseTextViewV);
                    }

                } else {
                    if (number == count) {
                        if(v>0) {
                        linearLayout.addView(vTextView);
                        linearLayout.addView(assameseTextViewV);
                        }
                    }
                }
                // Code "4" feeds the adjective section with flag adj and index indexAdj.
                if (pos.equals("4")) {
                    if (adj == 0) {
                        adjTextView.setLayoutParams(layout_description);
                        assameseTextViewAdj.setLayoutParams(layout_description);
                        adjTextView.setTextSize(20);
                        assameseTextViewAdj.setTextSize(23);
                        adjTextView.setText("adjective.");
                        adj = 1;

                    } else {
                        assameseTextViewAdj.append("\n");
                    }
                    assameseTextViewAdj.append(indexAdj + ". ");
                    assameseTextViewAdj.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexAdj++;
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // Synonym count for this adjective row, used to put a semicolon after the last
                    // synonym.
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewAdj.append("\n    synonym :\n");
                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewAdj.append("          ");
                                assameseTextViewAdj.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewAdj.append(";\n");
                            } else {
                                assameseTextViewAdj.append("          ");
                                assameseTextViewAdj.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewAdj.append(",\n");
                            }

                            i++;
                        }
                    }
                    synonymCursor.close();
                    // The adjective section is attached at the last row, after the sections for
                    // codes 1 to 3.
                    if (number == this.count) {
                        linearLayout.addView(adjTextView);
                        linearLayout.addView(assameseTextViewAdj);
                    }

                } else {
                    if (number == count) {
                        if(adj>0) {
                            linearLayout.addView(adjTextView);
                            linearLayout.addView(assameseTextViewAdj);
                        }
                    }
                }
                // Code "5" feeds the adverb section with flag adv and index indexAdv.
                if (pos.equals("5")) {
                    if (adv == 0) {
                        advTextView.setLayoutParams(layout_description);
                        assameseTextViewAdv.setLayoutParams(layout_description);
                        advTextView.setTextSize(20);
                        assameseTextViewAdv.setTextSize(23);
                        advTextView.setText("adverb.");
                        adv = 1;

                    } else {
                        assameseTextViewAdv.append("\n");
                    }
                    assameseTextViewAdv.append(indexAdv + ". ");
                    assameseTextViewAdv.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexAdv++;
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // With a synonym count of 1, the only synonym takes the semicolon form because
                    // i equals count on the first pass.
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewAdv.append("\n    synonym :\n");
                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewAdv.append("          ");
                                assameseTextViewAdv.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewAdv.append(";\n");
                            } else {
                                assameseTextViewAdv.append("          ");
                                assameseTextViewAdv.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewAdv.append(",\n");
                            }

                            i++;
                        }
                    }
                    synonymCursor.close();
                    // The adverb section is attached here when the last row is itself an adverb.
                    if (number == this.count) {
                        linearLayout.addView(advTextView);
                        linearLayout.addView(assameseTextViewAdv);
                    }

                } else {
                    if (number == count) {
                        if(adv>0) {
                            linearLayout.addView(advTextView);
                            linearLayout.addView(assameseTextViewAdv);
                        }
                    }
                }
                // Code "6" feeds the preposition section, whose header label starts with a capital
                // letter, unlike codes 1 to 5.
                if (pos.equals("6")) {
                    if (pre == 0) {
                        preTextView.setLayoutParams(layout_description);
                        assameseTextViewPre.setLayoutParams(layout_description);
                        preTextView.setTextSize(20);
                        assameseTextViewPre.setTextSize(23);
                        preTextView.setText("Preposition.");
                        pre = 1;

                    } else {
                        assameseTextViewPre.append("\n");
                    }
                    assameseTextViewPre.append(indexPre + ". ");
                    assameseTextViewPre.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexPre++;
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // Synonym count for this preposition row; zero leaves the meaning without a
                    // synonym list.
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewPre.append("\n    synonym :\n");
                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewPre.append("          ");
                                assameseTextViewPre.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewPre.append(";\n");
                            } else {
                                assameseTextViewPre.append("          ");
                                assameseTextViewPre.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewPre.append(",\n");
                            }

                            i++;
                        }
                    }
                    synonymCursor.close();
                    // The preposition section is attached at the last row, after the sections for
                    // codes 1 to 5.
                    if (number == this.count) {
                        linearLayout.addView(preTextView);
                        linearLayout.addView(assameseTextViewPre);
                    }

                } else {
                    if (number == count) {
                        if(pre>0) {
                            linearLayout.addView(preTextView);
                            linearLayout.addView(assameseTextViewPre);
                        }
                    }
                }
                // Code "7" feeds the conjunction section with flag con and index indexCon.
                if (pos.equals("7")) {
                    if (con == 0) {
                        conTextView.setLayoutParams(layout_description);
                        assameseTextViewCon.setLayoutParams(layout_description);
                        conTextView.setTextSize(20);
                        assameseTextViewCon.setTextSize(23);
                        conTextView.setText("Conjunction.");
                        con = 1;

                    } else {
                        assameseTextViewCon.append("\n");
                    }
                    assameseTextViewCon.append(indexCon + ". ");
                    assameseTextViewCon.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexCon++;
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // Synonym count for this conjunction row, drawn from the same four row values
                    // as the other sections.
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewCon.append("\n    synonym :\n");
                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewCon.append("          ");
                                assameseTextViewCon.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewCon.append(";\n");
                            } else {
                                assameseTextViewCon.append("          ");
                                assameseTextViewCon.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewCon.append(",\n");
                            }

                            i++;
                        }
                    }
                    synonymCursor.close();
                    // The conjunction section is attached here when the last row is itself a
                    // conjunction.
                    if (number == this.count) {
                        linearLayout.addView(conTextView);
                        linearLayout.addView(assameseTextViewCon);
                    }

                } else {
                    if (number == count) {
                        if(con>0) {
                            linearLayout.addView(conTextView);
                            linearLayout.addView(assameseTextViewCon);
                        }
                    }
                }
                // Code "8" feeds the interjection section with flag in and index indexIn.
                if (pos.equals("8")) {
                    if (in == 0) {
                        inTextView.setLayoutParams(layout_description);
                        assameseTextViewIn.setLayoutParams(layout_description);
                        inTextView.setTextSize(20);
                        assameseTextViewIn.setTextSize(23);
                        inTextView.setText("Interjection.");
                        in = 1;

                    } else {
                        assameseTextViewIn.append("\n");
                    }
                    assameseTextViewIn.append(indexIn + ". ");
                    assameseTextViewIn.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexIn++;
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // Synonym count for this interjection row.
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewIn.append("\n    synonym :\n");
                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewIn.append("          ");
                                assameseTextViewIn.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewIn.append(";\n");
                            } else {
                                assameseTextViewIn.append("          ");
                                assameseTextViewIn.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewIn.append(",\n");
                            }

                            i++;
                        }
                    }
                    synonymCursor.close();
                    // The interjection section is attached at the last row, after the sections for
                    // codes 1 to 7.
                    if (number == this.count) {
                        linearLayout.addView(inTextView);
                        linearLayout.addView(assameseTextViewIn);
                    }

                } else {
                    if (number == count) {
                        if(in>0) {
                            linearLayout.addView(inTextView);
                            linearLayout.addView(assameseTextViewIn);
                        }
                    }
                }

                // Code "9" feeds the phrase section with flag phrase and index indexPhrase.
                if (pos.equals("9")) {
                    if (phrase == 0) {
                        phraseTextView.setLayoutParams(layout_description);
                        assameseTextViewPhrase.setLayoutParams(layout_description);
                        phraseTextView.setTextSize(20);
                        assameseTextViewPhrase.setTextSize(23);
                        phraseTextView.setText("phrase.");
                        phrase = 1;

                    } else {
                        assameseTextViewPhrase.append("\n");
                    }
                    assameseTextViewPhrase.append(indexPhrase + ". ");
                    assameseTextViewPhrase.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexPhrase++;
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // Synonym count for this phrase row.
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewPhrase.append("\n    synonym :\n");
                        int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewPhrase.append("          ");
                                assameseTextViewPhrase.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewPhrase.append(";\n");
                            } else {
                                assameseTextViewPhrase.append("          ");
                                assameseTextViewPhrase.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewPhrase.append(",\n");
                            }

                            i++;
                        }
                    }
                    synonymCursor.close();
                    // The phrase section is attached here when the last row is itself a phrase.
                    if (number == this.count) {
                        linearLayout.addView(phraseTextView);
                        linearLayout.addView(assameseTextViewPhrase);
                    }

                } else {
                    if (number == count) {
                        if(phrase>0) {
                            linearLayout.addView(phraseTextView);
                            linearLayout.addView(assameseTextViewPhrase);
                        }
                    }
                }

                // Code "10" feeds the idiom section, the last one checked and so always the last
                // one attached.
                if (pos.equals("10")) {
                    if (idiom == 0) {
                        idiomTextView.setLayoutParams(layout_description);
                        assameseTextViewIdiom.setLayoutParams(layout_description);
                        idiomTextView.setTextSize(20);
                        assameseTextViewIdiom.setTextSize(23);
                        idiomTextView.setText("idiom.");
                        idiom = 1;

                    } else {
                        assameseTextViewIdiom.append("\n");
                    }
                    assameseTextViewIdiom.append(indexIdiom + ". ");
                    assameseTextViewIdiom.append(Html.fromHtml("<font color='#000000'><b>" + cursor.getString(0) + "</b></font>"));
                    indexIdiom++;
                    Cursor synonymCursor = controller.synonym(1, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                    // Synonym count for this idiom row.
                    int count = synonymCursor.getCount();
                    if (count > 0) {
                        assameseTextViewIdiom.append("\n    synonym :\n");
                       int i = 1;
                        while (synonymCursor.moveToNext()) {

                            if (i == count) {
                                assameseTextViewIdiom.append("          ");
                                assameseTextViewIdiom.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewIdiom.append(";\n");
                            } else {
                                assameseTextViewIdiom.append("          ");
                                assameseTextViewIdiom.append(Html.fromHtml("<font color='#B60582'>" + synonymCursor.getString(0) + "</font>"));
                                assameseTextViewIdiom.append(",\n");
                            }

                           i++;
                        }
                    }
                    synonymCursor.close();
                    // When the last row is an idiom, this is the final addView of the pass.
                    if (number == this.count) {
                        linearLayout.addView(idiomTextView);
                        linearLayout.addView(assameseTextViewIdiom);
                    }

                } else {
                   // A row whose code is none of "1" to "10" matches no branch, yet on the last
                   // row these else-branches still attach every section that was started.
                   if (number == count) {
                       if(idiom>0) {
                           linearLayout.addView(idiomTextView);
                           linearLayout.addView(assameseTextViewIdiom);
                       }
                   }
                }

            }
        }
        // The meaning cursor is closed whether or not the id was "1".
        cursor.close();
        // Example sentences are looked up for every id, not only "1", using the same language and
        // word as the meanings.
        cursorSentence = controller.searchSentence(language, word);

        // Each sentence row adds a check mark, column 0, then column 1 in parentheses, followed by
        // a blank line.
        while (cursorSentence.moveToNext()) {
            exSentenceTV.append("\u2714 " + cursorSentence.getString(0) + " (" + cursorSentence.getString(1) + ")\n\n");
            // Visibility is set inside the loop, so with no sentence rows the card keeps the
            // visibility it was inflated with.
            exampleTV.setVisibility(View.VISIBLE);
            cardViewEx.setVisibility(View.VISIBLE);
            exSentenceTV.setVisibility(View.VISIBLE);
        }
        // Both cursors are closed before the controller they came from is closed.
        cursorSentence.close();
        controller.close();
        // The returned view holds everything added above; the speech engine lives on until
        // onDestroyView.
        return view;
    }

    @Override
    public void onDestroyView() {
        // The base class runs first, and then the engine created in onCreateView is released.
        super.onDestroyView();
        // onCreateView binds a new speech engine each time, so each one is released with its view.
        textToSpeech.shutdown();
    }
}
