/*
 * Binds one news item card. setNews and setListener store the model or click listener, set a dirty
 * bit and schedule a rebind; executeBindings later copies the image, title, HTML body and relative
 * time into the views. One click callback, source id 1, is created in the constructor and attached
 * to the card on full invalidation. On a click it forwards the card view and the current news item
 * to the listener. Bit 0x1 marks the news, 0x2 the listener and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ItemClickListener;
import app.common.ViewBindings;
import com.zentania.dt11.app.models.ModelNews;

public class NewsItemBinding extends NewsBindingBase implements app.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null means no view is looked up by id. The casts below assume mapBindings fills slots 0 to
     * 4.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final CardView cardView;
    private final ImageView imageView;
    private final TextView timeView;
    private final AppCompatTextView titleView;
    private final TextView bodyView;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public NewsItemBinding( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private NewsItemBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The 1 reserves observable slot 0, which setNews registers through updateRegistration.
        super(bindingComponent, root, 1
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.bodyView = (TextView) bindings[3];
        this.bodyView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full invalidation. It satisfies both the 0x5 and the 0x4
                // tests in executeBindings, so the news views and the click listener are both
                // refreshed.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNews((ModelNews) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change sets the news bit. Any other property id returns false, and the
     * views stay as they are.
     */
    private boolean onChangeNews(ModelNews news, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 43 and 47 must match the ids the setters pass to notifyPropertyChanged.
        if (43 == variableId) {
            setNews((ModelNews) variable);
        } else if (47 == variableId) {
            setListener((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNews(ModelNews News) {
        // Registers the new model in observable slot 0, replacing any earlier one, so that its
        // changes reach onChangeNews.
        updateRegistration(0, News);
        this.mNews = News;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setListener(ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a listener change alone
            // updates no view; the listener is read when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both values are read at click time, so a click uses the current item and listener, not
        // the ones present at bind time.
        ItemClickListener listener = this.mListener;
        ModelNews news = this.mNews;
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);



        // With no listener set, the click does nothing.
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(callbackArg_0, news);
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during the pass marks
        // a fresh rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        ModelNews news = this.mNews;

        // Runs on a news change (0x1) or a full invalidation (0x4). For example, after setNews on
        // a new binding the flags are 0x4 | 0x1 = 0x5, so both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null news item or a null image hides the image view and passes null to loadImage.
            // A null body likewise hides the body view.
            ViewBindings.setVisible(this.imageView, (news != null ? news.getImage() : null) != null);
            app.common.ViewBindings.loadImage(this.imageView, news != null ? news.getImage() : null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, news != null ? news.getTitle() : null);
            app.common.ViewBindings.setHtmlText(this.bodyView, news != null ? news.getBody() : null);
            ViewBindings.setVisible(this.bodyView, (news != null ? news.getBody() : null) != null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, news != null ? news.getTimeRelative() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, because the callback object never changes after
            // construction.
            this.cardView.setOnClickListener(clickListener);
        }
    }

}
