/*
 * Hosts four page fragments in a ViewPager and builds a row of text tabs from their titles. A tab
 * click moves the pager, and every page change, by swipe or click, marks the matching tab
 * selected. The adapter records which page is primary, so onKeyDown can offer each key to that
 * page before the activity handles it.
 */
package com.meldedex.xueyajilu.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.fragment.xueya.XueYaAddFragment;
import com.meldedex.xueyajilu.fragment.xueya.XueYaChartFragment;
import com.meldedex.xueyajilu.fragment.xueya.XueYaListFragment;
import com.meldedex.xueyajilu.fragment.xueya.XueYaTiplistFragment;
import com.xuexiang.xpage.base.XPageFragment;

/**
 * The four pages in a ViewPager, all kept alive, under a strip of tabs named after them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Created once with the activity. The adapter returns these same instances by position, so the
     * tab index, the pager position and the array index always agree.
     */
    private final XPageFragment[] pages = {new XueYaAddFragment(), new XueYaListFragment(),
            new XueYaChartFragment(), new XueYaTiplistFragment()};
    /**
     * Set by setPrimaryItem and null until the pager first picks a primary page, which is why
     * onKeyDown checks it.
     */
    private XPageFragment currentPage;
    private ViewPager viewPager;
    private LinearLayout tabStrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_pager);
        // With pages.length - 1 = 3, every page other than the one shown stays inside the
        // offscreen limit.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.setPrimaryItem(container, position, object);
                // The pager calls this with the shown page on each update, and storing it here is
                // what routes keys in onKeyDown.
                currentPage = (XPageFragment) object;
            }
        });
        tabStrip = findViewById(R.id.tab_strip);
        for (int i = 0; i < pages.length; i++) {
            // Copied once per iteration so that each click listener moves to its own tab's index.
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(pages[i].getPageTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColor(R.color.tag_text_color));
            tab.setBackgroundResource(R.drawable.bg_tag);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // A width of 0 with weight 1 gives each of the four tabs an equal share of the strip.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected fires only when the page changes, so the starting page, position 0, is
        // marked here.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Selects the tab at position and clears every other tab, so exactly one tab is selected when
     * position is in range.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * The current page gets the key first; the chart page hands it to its web view.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (currentPage != null && currentPage.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
