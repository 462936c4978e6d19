// Stand-in for AppIntro (intro slides, not served): an activity that pages through the added slides,
// built in code, with a skip button (shown per setSkipButtonEnabled), next, and done on the last slide.
// Skip, done and page changes call the overridable callbacks with the slide fragments.
package com.github.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro2 extends AppCompatActivity {

    /** Fixed, so that the pager's fragments find their container again after a re-creation. */
    private static final int PAGER_ID = 0x00FFFF01;

    private final List<Fragment> slides = new ArrayList<>();
    /** The fragment the pager shows at each position (after a re-creation, the restored one). */
    private final SparseArray<Fragment> shownSlides = new SparseArray<>();
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;
    private boolean skipButtonEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FrameLayout root = new FrameLayout(this);
        pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Object fragment = super.instantiateItem(container, position);
                shownSlides.put(position, (Fragment) fragment);
                return fragment;
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int previous = 0;

            @Override
            public void onPageSelected(int position) {
                final Fragment oldFragment = slideAt(previous);
                previous = position;
                updateButtons();
                onSlideChanged(oldFragment, slideAt(position));
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        skipButton = button("SKIP", v -> onSkipPressed(currentSlide()));
        // Next moves on without asking the current slide's SlidePolicy, which real AppIntro checks
        // before leaving a slide.
        nextButton = button("NEXT", v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        doneButton = button("DONE", v -> onDonePressed(currentSlide()));
        bar.addView(skipButton);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(nextButton);
        bar.addView(doneButton);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(root);
        updateButtons();
    }

    protected void addSlide(Fragment fragment) {
        slides.add(fragment);
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    protected void setSkipButtonEnabled(boolean enabled) {
        skipButtonEnabled = enabled;
        updateButtons();
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    protected void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    private Button button(String text, View.OnClickListener listener) {
        final Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(listener);
        return button;
    }

    private Fragment currentSlide() {
        return slideAt(pager.getCurrentItem());
    }

    private Fragment slideAt(int position) {
        final Fragment shown = shownSlides.get(position);
        return shown != null || position >= slides.size() ? shown : slides.get(position);
    }

    private void updateButtons() {
        // With no slides, done shows and next is hidden.
        final boolean last = slides.isEmpty() || pager.getCurrentItem() >= slides.size() - 1;
        skipButton.setVisibility(skipButtonEnabled ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
