/*
 * Abstract binding base for the screenshot-post screen: it exposes a pick button, a floating post
 * button, a nested recycler binding and a checkbox container, and declares setActivity for a
 * subclass. The recycler binding is registered as contained, so its rebind requests are routed
 * through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PostScreenshotBinding extends ViewDataBinding {

    /**
     * The activity whose methods the click callbacks call; it is set through setActivity.
     */
    protected com.zentania.dt11.app.activities.PostScreenshotActivity mActivity;
    // views
    public final androidx.appcompat.widget.AppCompatButton pickImageButton;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton postButton;
    public final app.databinding.RecyclerBindingBase recyclerBinding;
    public final android.widget.LinearLayout checkboxLayout;

    protected PostScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton pickImageButton
        , com.google.android.material.floatingactionbutton.FloatingActionButton postButton
        , app.databinding.RecyclerBindingBase recyclerBinding
        , android.widget.LinearLayout checkboxLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.pickImageButton = pickImageButton;
        this.postButton = postButton;
        this.recyclerBinding = recyclerBinding;
        setContainedBinding(this.recyclerBinding);
        this.checkboxLayout = checkboxLayout;
    }
    public abstract void setActivity(com.zentania.dt11.app.activities.PostScreenshotActivity Activity);
}
