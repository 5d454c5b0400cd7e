package epa.epu.englishassamesedictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import epa.epu.englishassamesedictionary.adapter.MyViewPagerAdapter;

/**
 * Result screen of a word picked in the main list. It keeps the ID and WORD extras that
 * WordAdapter sends, for its fragments to read, and pages between the dictionary page and the
 * exercise.
 */
public class ResultActivity extends AppCompatActivity {
    String id;
    String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        id = getIntent().getStringExtra("ID");
        word = getIntent().getStringExtra("WORD");

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyViewPagerAdapter(this));
    }

    public String getID() {
        return id;
    }

    public String getWORD() {
        return word;
    }
}
