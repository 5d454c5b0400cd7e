/*
 * Supplies the two pages of a ViewPager2: position 0 builds a DictionaryFragment and position 1 an
 * ExerciseFragment, with the page count fixed at two.
 */
package epa.epu.englishassamesedictionary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import epa.epu.englishassamesedictionary.DictionaryFragment;
import epa.epu.englishassamesedictionary.ExerciseFragment;

public class MyViewPagerAdapter extends FragmentStateAdapter {

    public MyViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions come from getItemCount, so only 0 and 1 are asked for; any other value falls
        // through to the null return.
        switch (position) {
            case 0:
                return new DictionaryFragment();
            case 1:
                return new ExerciseFragment();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
