/*
 * A text view that takes compound drawables from its own vectorDrawableStart, End, Top and Bottom
 * attributes; the constructor reads them once and sets them with their intrinsic bounds.
 */
package com.zentania.dt11.defaultClasses.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import net.mobtown.team11.R;

public class VectorTextView extends AppCompatTextView {

    public VectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDrawableAttributes(context, attrs);
    }

    /**
     * This method taking care of the drawable attributes,and apply the drawable according to the api level
     *
     * @param context context
     * @param attrs   attributes
     */
    void applyDrawableAttributes(Context context, AttributeSet attrs) {
        // With no attribute set, nothing is read and no drawables are set.
        if (attrs != null) {
            Drawable start = null, end = null, bottom = null, top = null;
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VectorTextView);
            // From API 21, getDrawable is used directly. Earlier levels resolve resource ids
            // through AppCompatResources.getDrawable instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                start = ta.getDrawable(R.styleable.VectorTextView_vectorDrawableStart);
                end = ta.getDrawable(R.styleable.VectorTextView_vectorDrawableEnd);
                bottom = ta.getDrawable(R.styleable.VectorTextView_vectorDrawableBottom);
                top = ta.getDrawable(R.styleable.VectorTextView_vectorDrawableTop);
            } else {
                // -1 is the default returned when an attribute is absent, and the checks below
                // leave that side null. Example: with only vectorDrawableStart set, the view gets
                // a start drawable and nulls for the other three sides, which leaves those sides
                // empty.
                int startId = ta.getResourceId(R.styleable.VectorTextView_vectorDrawableStart, -1);
                int endId = ta.getResourceId(R.styleable.VectorTextView_vectorDrawableEnd, -1);
                int bottomId = ta.getResourceId(R.styleable.VectorTextView_vectorDrawableBottom, -1);
                int topId = ta.getResourceId(R.styleable.VectorTextView_vectorDrawableTop, -1);
                if (startId != -1) start = AppCompatResources.getDrawable(context, startId);
                if (endId != -1) end = AppCompatResources.getDrawable(context, endId);
                if (bottomId != -1) bottom = AppCompatResources.getDrawable(context, bottomId);
                if (topId != -1) top = AppCompatResources.getDrawable(context, topId);
            }
            // The relative setter takes start, top, end and bottom in that order, so start and end
            // follow the layout direction rather than left and right.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top, end, bottom);
            // The TypedArray is recycled only after all four values have been read, since it must
            // not be read after recycling.
            ta.recycle();
        }
    }

}
