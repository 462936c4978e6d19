/*
 * Binds the news detail screen. A ModelNews fills the title, time and image, while a
 * NewsDetailActivity decides which share buttons and admin controls are visible and receives five
 * click actions. The toolbar is an included layout whose binding is contained in this one, so
 * pending checks, invalidation and each pass are passed on to it. Setters and model changes only
 * set bits and request a rebind. executeBindings takes the bits under the lock and refreshes the
 * news views for bits 0 or 2 and the activity-driven views for bits 1 or 2; listeners and the
 * toolbar title are set only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.ClickListener;
import app.common.AppUtils;
import app.common.ViewBindings;
import app.ui.base.ToolbarActivity;

import com.zentania.dt11.app.activities.NewsDetailActivity;
import com.zentania.dt11.app.models.ModelNews;
import com.zentania.dt11.app.utils.LollipopFixedWebView;

import net.mobtown.team11.R;

public class NewsDetailBinding extends ActivityNewsDetailBinding implements ClickListener.ClickHandler {

    /**
     * Fourteen slots in total; the include table records that slot 1 contains the toolbar layout,
     * whose binding lands in slot 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    private final LinearLayout rootLinear;
    private final Button btnEdit;
    private final ToolbarBindingBase toolbar;
    private final TextView txtTitle;
    private final AppCompatImageView btnWhatsapp;
    private final AppCompatImageView btnFacebook;
    private final AppCompatImageView btnShare;
    private final TextView txtTime;
    private final ImageView imgNews;
    private final LinearLayout adminLayout;
    private final Button btnDelete;
    private final View.OnClickListener onEditClick;
    private final View.OnClickListener onShareClick;
    private final View.OnClickListener onDeleteClick;
    private final View.OnClickListener onWhatsappClick;
    private final View.OnClickListener onFacebookClick;
    // bit 0: news, bit 1: activity, bit 2: full rebind
    private long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_toolbar_default"}, new int[]{11},
                new int[]{R.layout.layout_toolbar_default});
        // The web view and container have ids but no expressions, so they are mapped by id into
        // slots 12 and 13 and handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWebView, 12);
        sViewsWithIds.put(R.id.llContainer, 13);
    }

    public NewsDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private NewsDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1: only the news object is observed, in slot 0; the activity is stored
        // without an observer.
        super(bindingComponent, root, 1, (LinearLayout) bindings[13],
                (LollipopFixedWebView) bindings[12]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLinear = (LinearLayout) bindings[1];
        this.rootLinear.setTag(null);
        this.btnEdit = (Button) bindings[10];
        this.btnEdit.setTag(null);
        this.toolbar = (ToolbarBindingBase) bindings[11];
        // The toolbar is a binding, not a view, so it is registered as a child instead of having
        // its tag cleared.
        this.setContainedBinding(this.toolbar);
        this.txtTitle = (TextView) bindings[2];
        this.txtTitle.setTag(null);
        this.btnWhatsapp = (AppCompatImageView) bindings[3];
        this.btnWhatsapp.setTag(null);
        this.btnFacebook = (AppCompatImageView) bindings[4];
        this.btnFacebook.setTag(null);
        this.btnShare = (AppCompatImageView) bindings[5];
        this.btnShare.setTag(null);
        this.txtTime = (TextView) bindings[6];
        this.txtTime.setTag(null);
        this.imgNews = (ImageView) bindings[7];
        this.imgNews.setTag(null);
        this.adminLayout = (LinearLayout) bindings[8];
        this.adminLayout.setTag(null);
        this.btnDelete = (Button) bindings[9];
        this.btnDelete.setTag(null);
        this.setRootTag(root);
        // Source ids 1 to 5 must match the cases in onClick; the field names do not decide
        // which action runs.
        this.onEditClick = new ClickListener(this, 5);
        this.onShareClick = new ClickListener(this, 3);
        this.onDeleteClick = new ClickListener(this, 4);
        this.onWhatsappClick = new ClickListener(this, 1);
        this.onFacebookClick = new ClickListener(this, 2);
        // Runs after the listeners are assigned, so the first pass attaches all five.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also counts as pending while the toolbar binding has work left, even when this binding's
        // own flags are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which every mask in executeBindings includes, so one pass refreshes
            // everything. The toolbar is invalidated too because it keeps its own flags.
            this.dirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the news registered in setNews; no other slot exists.
        switch (localFieldId) {
            case 0:
                return this.onChangeNews((ModelNews) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNews(ModelNews News, int fieldId) {
        // Only fieldId 0 marks the news dirty; other field ids return false and schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 44 routes to setNews and 1 to setActivity; any other id returns false.
        if (44 == variableId) {
            this.setNews((ModelNews) variable);
        } else if (1 == variableId) {
            this.setActivity((NewsDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(NewsDetailActivity Activity) {
        // No observer is registered for the activity, so isAdmin and the package checks are reread
        // only when this setter or invalidateAll runs again.
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setNews(ModelNews News) {
        // Registers slot 0 on the new news object, so its notifications reach onChangeNews.
        this.updateRegistration(0, News);
        this.news = News;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Every case reads the activity at click time and does nothing while it is null, so clicks
        // before setActivity are dropped.
        switch (sourceId) {
            case 1: {
                NewsDetailActivity Activity = this.activity;
                boolean hasActivityNonNull = false;
                hasActivityNonNull = Activity != null;
                if (hasActivityNonNull) {
                    Activity.shareOnWhatsapp();
                }
                break;
            }
            case 2: {
                NewsDetailActivity Activity_1 = this.activity;
                boolean hasActivityNonNull_1 = false;
                hasActivityNonNull_1 = Activity_1 != null;
                if (hasActivityNonNull_1) {
                    Activity_1.shareOnFacebook();
                }
                break;
            }
            case 3: {
                NewsDetailActivity Activity_2 = this.activity;
                boolean hasActivityNonNull_2 = false;
                hasActivityNonNull_2 = Activity_2 != null;
                if (hasActivityNonNull_2) {
                    Activity_2.shareToOthers();
                }
                break;
            }
            // Source id 4 is the listener attached to btnDelete and runs deletePost.
            case 4: {
                NewsDetailActivity Activity_3 = this.activity;
                boolean hasActivityNonNull_3 = false;
                hasActivityNonNull_3 = Activity_3 != null;
                if (hasActivityNonNull_3) {
                    Activity_3.deletePost();
                }
                break;
            }
            // Source id 5 is the listener attached to btnEdit and runs editPost.
            case 5: {
                NewsDetailActivity Activity_4 = this.activity;
                boolean hasActivityNonNull_4 = false;
                hasActivityNonNull_4 = Activity_4 != null;
                if (hasActivityNonNull_4) {
                    Activity_4.editPost();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set during this pass survive for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModelNews news = this.news;
        ToolbarActivity activity = this.activity;
        String newsImage = null;
        String newsTitle = null;
        String newsTimePosted = null;
        boolean newsImageNonNull = false;
        boolean whatsappInstalled = false;
        boolean facebookInstalled = false;
        boolean activityIsAdmin = false;

        // Bit 0 or 2. With a null news every string stays null and the image counts as missing.
        if ((dirtyFlags & 0x5L) != 0) {
            if (news != null) {
                newsImage = news.getImage();
                newsTitle = news.getTitle();
                newsTimePosted = news.getTimePosted();
            }
            newsImageNonNull = newsImage != null;
        }
        // Bit 1 or 2. Checks two package names on the device and reads isAdmin; a null activity
        // gives false without calling isAdmin.
        if ((dirtyFlags & 0x6L) != 0) {
            whatsappInstalled = AppUtils.isPackageInstalled(activity, "com.whatsapp");
            facebookInstalled = AppUtils.isPackageInstalled(activity, "com.facebook.katana");
            activityIsAdmin = activity != null ? activity.isAdmin() : false;
        }

        // The listener objects and the title resource never change, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnEdit.setOnClickListener(this.onEditClick);
            this.toolbar.setTitle(this.getRoot().getResources()
                               .getString(R.string.updates));
            this.btnWhatsapp.setOnClickListener(this.onWhatsappClick);
            this.btnFacebook.setOnClickListener(this.onFacebookClick);
            this.btnShare.setOnClickListener(this.onShareClick);
            this.btnDelete.setOnClickListener(this.onDeleteClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, newsTitle);
            TextViewBindingAdapter.setText(this.txtTime, newsTimePosted);
            // The image view is shown only when the URL is non-null; for example, a news item with
            // no image hides it.
            ViewBindings.visibleIf(this.imgNews, newsImageNonNull);
            ViewBindings.loadImageUrl(this.imgNews, newsImage, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each share button appears only when its package was found, and adminLayout appears
            // only when isAdmin returned true.
            ViewBindings.visibleIf(this.btnWhatsapp, whatsappInstalled);
            ViewBindings.visibleIf(this.btnFacebook, facebookInstalled);
            ViewBindings.visibleIf(this.adminLayout, activityIsAdmin);
        }
        // Runs the toolbar's pending pass after setTitle, so a title set above is applied in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
