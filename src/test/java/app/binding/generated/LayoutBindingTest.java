/*
 * Checks under Robolectric that the data-binding mapper and the generated layouts agree. An
 * R.layout entry counts as bound when the mapper resolves its "layout/<name>_0" tag back to that
 * same id. Each such layout is inflated through DataBindingUtil, and the binding it yields must be
 * the one recorded on its own root view. The number of bound layouts is fixed, so adding or
 * removing a bound layout changes the expected count.
 */
package app.binding.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class LayoutBindingTest extends AppTestCase {

    /** Every layout the mapper knows inflates through DataBindingUtil into the binding the mapper builds for it. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before any inflation, so the theme attributes the layouts use can
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // Layouts without data binding map to some other value and are skipped, so only bound
            // layouts are inflated and counted.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) continue;
            mapped++;
            // A throwaway FrameLayout supplies layout params; attachToParent is false, so the root
            // is not added to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(activity), false);
            assertNotNull(field.getName(), binding);
            // The binding returned by getBinding on the root must be the same instance, which
            // means inflation tagged the root with it.
            assertSame(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        // This count changes whenever a bound layout is added or removed.
        assertEquals(60, mapped);
    }
}
