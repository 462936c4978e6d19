/*
 * Binds the screenshot-post screen: it maps seven slots, including a toolbar include and a
 * recycler include, sets the toolbar title, and wires two buttons to the activity's pick-image and
 * submit methods. Clicks pass through one ClickListener per callback id into onClick, which looks
 * up the current activity at click time. Setting the activity only records it and marks a bit;
 * views and listeners are written only on a full invalidate. Pending work and invalidation cascade
 * to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;

import net.mobtown.team11.R;

public class PostScreenshotImplBinding extends PostScreenshotBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Slot 0, the root, includes the toolbar as slot 4, and slot 1, the content frame,
        // includes the recycler layout as slot 5; the checkbox container is found by id as slot 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{4}, new int[]{R.layout.layout_toolbar_default});
        includes.setIncludes(1, new String[]{"layout_recycler_view_default"}, new int[]{5}, new int[]{R.layout.layout_recycler_view_default});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llCheckbox, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout contentFrame;
    private final app.databinding.ToolbarBindingBase toolbarBinding;
    // listeners
    private final android.view.View.OnClickListener pickImageListener;
    private final android.view.View.OnClickListener submitListener;

    public PostScreenshotImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private PostScreenshotImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as pickImageButton and slot 2 as postButton; the one observed-field
        // slot, 0, carries the recycler's changes.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (app.databinding.RecyclerBindingBase) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.pickImageButton.setTag(null);
        this.postButton.setTag(null);
        this.toolbarBinding = (app.databinding.ToolbarBindingBase) bindings[4];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        setRootTag(root);
        // listeners
        pickImageListener = new ClickListener(this, 1);
        // Callback 1 calls pickImage and callback 2 calls submitPhotos, whichever view they
        // end up on.
        submitListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either include has unapplied bindings, not only while
        // its own flags are set.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it goes to setActivity.
        if (1 == variableId) {
            setActivity((com.zentania.dt11.app.activities.PostScreenshotActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(com.zentania.dt11.app.activities.PostScreenshotActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings: onClick reads mActivity when a button is
            // pressed, so a new activity needs no view updates.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View source) {
        // Unknown callback ids fall through the switch and do nothing; a null activity also turns
        // either click into a no-op.
        switch(callbackId) {
            case 1: {
                // activity
                com.zentania.dt11.app.activities.PostScreenshotActivity activity = mActivity;


                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.pickImage();
                }
                break;
            }
            case 2: {
                // activity
                com.zentania.dt11.app.activities.PostScreenshotActivity activity = mActivity;


                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.submitPhotos();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRecyclerChanged((app.databinding.RecyclerBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onRecyclerChanged(app.databinding.RecyclerBindingBase Recycler, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the recycler slot sets 0x1, which only marks the binding pending;
            // executeBindings does not test it.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps flags raised during the pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listeners and the title are set only when 0x4, the full-invalidate bit, is present,
        // since neither depends on the activity or the recycler.
        if ((dirtyFlags & 0x4L) != 0) {
            // The field names are swapped against the views: pickImageButton is the post button
            // (callback 2) and postButton is the pick-image FAB (callback 1).
            this.pickImageButton.setOnClickListener(submitListener);
            this.postButton.setOnClickListener(pickImageListener);

            // The title string is looked up through the root view's resources each time this
            // branch runs.
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.post_image));
        }
        // The included bindings run on every pass, after the title was set, so the new title
        // reaches the toolbar in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(recyclerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 rather than ORing it, and invalidates both includes before requesting a
                // rebind, so the next pass rewires everything.
                dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        recyclerBinding.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
