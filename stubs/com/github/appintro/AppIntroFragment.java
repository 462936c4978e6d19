// Stand-in for AppIntro (intro slides, not served): one slide, built in code: the title, the image and
// the description of a SliderPage on its background colour.
package com.github.appintro;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.appintro.model.SliderPage;

public class AppIntroFragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";
    private static final String ARG_BACKGROUND_COLOR = "background_color";
    private static final String ARG_TITLE_COLOR = "title_color";
    private static final String ARG_DESCRIPTION_COLOR = "description_color";

    public static AppIntroFragment newInstance(SliderPage sliderPage) {
        final Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, sliderPage.getTitle());
        args.putCharSequence(ARG_DESCRIPTION, sliderPage.getDescription());
        args.putInt(ARG_IMAGE, sliderPage.getImageDrawable());
        args.putInt(ARG_BACKGROUND_COLOR, sliderPage.getBackgroundColor());
        args.putInt(ARG_TITLE_COLOR, sliderPage.getTitleColor());
        args.putInt(ARG_DESCRIPTION_COLOR, sliderPage.getDescriptionColor());
        final AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the slide in code with fixed sizes and padding, whereas AppIntro's own fragment
     * inflates a layout resource from the library.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = requireContext();
        final Bundle args = requireArguments();
        final float density = context.getResources().getDisplayMetrics().density;

        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The bottom padding leaves room for the pager's buttons.
        layout.setPadding((int) (24 * density), (int) (48 * density), (int) (24 * density), (int) (72 * density));
        layout.setBackgroundColor(args.getInt(ARG_BACKGROUND_COLOR));

        final TextView title = new TextView(context);
        title.setText(args.getCharSequence(ARG_TITLE));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        title.setGravity(Gravity.CENTER);
        setColor(title, args.getInt(ARG_TITLE_COLOR));
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final ImageView image = new ImageView(context);
        if (args.getInt(ARG_IMAGE) != 0) {
            image.setImageResource(args.getInt(ARG_IMAGE));
        }
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        imageParams.setMargins(0, (int) (24 * density), 0, (int) (24 * density));
        layout.addView(image, imageParams);

        final TextView description = new TextView(context);
        description.setText(args.getCharSequence(ARG_DESCRIPTION));
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        description.setGravity(Gravity.CENTER);
        setColor(description, args.getInt(ARG_DESCRIPTION_COLOR));
        layout.addView(description, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void setColor(TextView view, int color) {
        if (color != 0) {
            view.setTextColor(color);
        }
    }
}
