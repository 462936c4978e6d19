/*
 * Four-slide onboarding built on AppIntro2. As soon as the activity is created it records
 * OPENED_SECOND_TIME in preferences. It then adds four SliderPage slides, each with a title,
 * description, image, background colour and white text, and turns off the skip button. Pressing
 * Done starts ActivityHome once and finishes this activity. The skip and slide-change hooks only
 * call through to the library.
 */
package com.zentania.dt11.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.model.SliderPage;

import app.common.PrefsManager;

import net.mobtown.team11.R;

public class IntroActivity extends AppIntro2 {
    /**
     * Set after the first Done press, so any later press does not start ActivityHome a second
     * time.
     */
    boolean opened = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written when the intro is created, not when it is completed, so the flag is already set
        // even if the user leaves before pressing Done.
        PrefsManager.getInstance().putBoolean("OPENED_SECOND_TIME", true);

        // All four slides follow the same pattern. Only the strings, the image and the background
        // colour change from slide to slide.
        final SliderPage page1 = new SliderPage();
        page1.setTitle(getString(R.string.title_intro_1));
        page1.setDescription(getString(R.string.msg_intro_1));
        page1.setImageDrawable(R.drawable.ic_splash_logo);
        page1.setBackgroundColor(ContextCompat.getColor(this, R.color.bg));
        page1.setTitleColor(ContextCompat.getColor(this, R.color.white));
        page1.setDescriptionColor(ContextCompat.getColor(this, R.color.white));
        // Slides are shown in the order they are added.
        addSlide(AppIntroFragment.newInstance(page1));


        final SliderPage page2 = new SliderPage();
        page2.setTitle(getString(R.string.title_intro_2));
        page2.setDescription(getString(R.string.msg_intro_2));
        page2.setImageDrawable(R.drawable.ic_slide_image_2);
        page2.setBackgroundColor(ContextCompat.getColor(this, R.color.golden));
        page2.setTitleColor(ContextCompat.getColor(this, R.color.white));
        page2.setDescriptionColor(ContextCompat.getColor(this, R.color.white));
        addSlide(AppIntroFragment.newInstance(page2));


        final SliderPage page3 = new SliderPage();
        page3.setTitle(getString(R.string.title_intro_3));
        page3.setDescription(getString(R.string.msg_intro_3));
        page3.setImageDrawable(R.drawable.ic_slide_image_3);
        page3.setBackgroundColor(ContextCompat.getColor(this, R.color.greenish));
        page3.setTitleColor(ContextCompat.getColor(this, R.color.white));
        page3.setDescriptionColor(ContextCompat.getColor(this, R.color.white));
        addSlide(AppIntroFragment.newInstance(page3));

        final SliderPage page4 = new SliderPage();
        page4.setTitle(getString(R.string.title_intro_4));
        page4.setDescription(getString(R.string.msg_intro_4));
        page4.setImageDrawable(R.drawable.ic_slide_image_4);
        page4.setBackgroundColor(ContextCompat.getColor(this, R.color.skyblue));
        page4.setTitleColor(ContextCompat.getColor(this, R.color.white));
        page4.setDescriptionColor(ContextCompat.getColor(this, R.color.white));
        addSlide(AppIntroFragment.newInstance(page4));

        // With skip turned off, Done is the only control on this screen that leads to
        // ActivityHome.
        setSkipButtonEnabled(false);
    }


    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // The guard checks opened before starting ActivityHome and sets it afterwards, so a
        // repeated Done press does nothing.
        if (!opened) {
            startActivity(new Intent(this, ActivityHome.class));
            finish();
            opened = true;
        }
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

}
