// Stand-in for AppIntro (intro slides, not served): what one slide shows. A colour of 0 means "not
// set" (the theme's colour is kept).
package com.github.appintro.model;

/**
 * Holds only these six fields and compares by identity; AppIntro's SliderPage is a Kotlin data
 * class that compares by value and also has typeface and background-drawable settings.
 */
public class SliderPage {

    private CharSequence title;
    private CharSequence description;
    private int imageDrawable;
    private int backgroundColor;
    private int titleColor;
    private int descriptionColor;

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }
}
