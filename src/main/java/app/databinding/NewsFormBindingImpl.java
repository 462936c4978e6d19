/*
 * Binds a ModelNews to the post-news form. executeBindings writes the title, body and image text
 * into EditTexts and loads the image into an ImageView, and three inverse listeners copy edited
 * text back into the model. Clicks on the image picker frame and the submit button go through
 * ClickListener objects to onClick, which forwards them to the PostNewsActivity by listener id. A
 * dirty mask, set by setNews, setActivity, model property changes and invalidateAll, decides what
 * executeBindings does. The included toolbar binding is invalidated, checked and executed with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentania.dt11.app.activities.PostNewsActivity;
import app.generated.callback.ClickListener;
import com.zentania.dt11.app.models.ModelNews;
import app.common.ViewBindings;

import net.mobtown.team11.R;

public class NewsFormBindingImpl extends NewsFormBinding implements ClickListener.ClickHandler {
// Static Code
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static
  {
    // Nine slots: the default toolbar is included from slot 0 into slot 7, and flTeam2 is mapped
    // to slot 8 as an id-only view.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar_default"}, new int[] { 7}, new int[] { R.layout.layout_toolbar_default });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flTeam2, 8);
  }

  /**
   * Fires on title edits once it is attached on the initial bind. It skips the write while news is
   * null, so edits made before setNews are not stored.
   */
  private InverseBindingListener titleWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of news.getTitle()
      String title = TextViewBindingAdapter.getTextString(titleInput);

      ModelNews news = NewsFormBindingImpl.this.news;
      if (news != null) {
        news.setTitle(title);
      }
    }
  };

  private InverseBindingListener bodyWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of news.getBody()
      String body = TextViewBindingAdapter.getTextString(bodyInput);

      ModelNews news = NewsFormBindingImpl.this.news;
      if (news != null) {
        news.setBody(body);
      }
    }
  };

  /**
   * Edits to the image text field go through setImage, and the next executeBindings pass with news
   * dirty reloads the ImageView from that value.
   */
  private InverseBindingListener imageWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of news.getImage()
      String image = TextViewBindingAdapter.getTextString(imageInput);

      ModelNews news = NewsFormBindingImpl.this.news;
      if (news != null) {
        news.setImage(image);
      }
    }
  };

  // Instance Code
  // Dirty bits: 0x1 news, 0x2 activity, 0x4 initial bind
  private long dirtyFlags;

  private final ToolbarBindingBase toolbarBinding;
  private final LinearLayout rootLayout;
  private final FrameLayout pickImageLayout;
  private final ImageView newsImage;
  private final EditText titleInput;
  private final EditText imageInput;
  private final AppCompatButton submitButton;
  private final View.OnClickListener submitClickListener;
  private final View.OnClickListener pickImageClickListener;

  {
    // Stays -1 until the constructor's invalidateAll sets it to 0x4.
    this.dirtyFlags = -1L;
  }

  public NewsFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Only field 0 (the whole model) marks news dirty. A change reported for any other field id
   * returns false and leaves the form as it is.
   */
  private boolean onNewsChanged(ModelNews news, int fieldId) {
    boolean valid;
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      valid = true;
    } else {
      valid = false;
    }
    return valid;
  }

  @Override
  public boolean setVariable(int variableId, Object variableValue) {
    boolean valid;
    // Id 44 carries the news model and id 1 carries the activity. Any other id is declined.
    if (44 == variableId) {
      ModelNews inputNews = (ModelNews) variableValue;
      setNews(inputNews);
      valid = true;
    } else if (1 == variableId) {
      PostNewsActivity inputActivity = (PostNewsActivity) variableValue;
      setActivity(inputActivity);
      valid = true;
    } else {
      valid = false;
    }
    return valid;
  }

  @Override
  public void setActivity(PostNewsActivity inputActivity) {
    // The activity is not registered for observation. Its 0x2 bit triggers no view write in
    // executeBindings, so a new activity takes effect the next time onClick reads the field.
    activity = inputActivity;

    synchronized(this) {
      dirtyFlags |= 2L;
    }
    // Notify the view (for data binding) of a property change
    notifyPropertyChanged(1);

    // NOTE: Data binding will automatically trigger `executeBindings()`
    super.requestRebind();
  }

  @Override
  public void setNews(ModelNews inputNews) {
    // Moves the slot 0 observation to the new model, so its property changes arrive through
    // onFieldChange.
    updateRegistration(0, inputNews);
    news = inputNews;

    synchronized(this) {
      dirtyFlags |= 1L;
    }
    // Notify the view (for data binding) of a property change
    notifyPropertyChanged(44);

    // NOTE: Data binding will automatically trigger `executeBindings()`
    super.requestRebind();
  }

  /**
   * Listener 1 comes from the image picker frame and listener 2 from the submit button, as wired
   * in the constructor. Both do nothing while activity is null.
   */
  @Override
  public final void onClick(int listenerId, View view) {
    boolean dirtyActivity;
    switch(listenerId) {
      case 1:
        dirtyActivity = (activity != null);
        if (dirtyActivity) {
          activity.pickImage();
        }
        break;
      case 2:
        dirtyActivity = (activity != null);
        if (dirtyActivity) {
          activity.submitNews();
        }
        break;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyInputNews;
    String body = null;
    String image = null;
    String title = null;

    // The mask is copied and cleared under the lock, so changes made during the update set fresh
    // bits.
    synchronized (this) {
      dirtyInputNews = dirtyFlags;
      dirtyFlags = 0;
    }
    ModelNews inputNews = this.news;

    // 0x5 means news changed or initial bind; a mask of only 0x2 (activity changed) skips every
    // view write. When news is null, each field is written with null.
    boolean needsData = (dirtyInputNews & 0x5L) != 0L;
    if (needsData) {
      body = inputNews != null ? inputNews.getBody() : null;
      image = inputNews != null ? inputNews.getImage() : null;
      title = inputNews != null ? inputNews.getTitle() : null;
    }

    if (needsData) {
      TextViewBindingAdapter.setText(bodyInput, body);
      // The image is loaded with the cricket placeholder drawable, resolved on each pass from the
      // ImageView's context.
      ViewBindings.loadImage(this.newsImage, image, AppCompatResources.getDrawable(this.newsImage.getContext(), R.drawable.ic_placeholder_cricket), null);
      TextViewBindingAdapter.setText(titleInput, title);
      TextViewBindingAdapter.setText(imageInput, image);
    }

    // Watchers, click listeners and the toolbar title are attached only when the initial-bind bit
    // is present.
    if ((0x4L & dirtyInputNews) != 0) {
      // Set up view bindings
      TextViewBindingAdapter.setTextWatcher(bodyInput, null, null, null, bodyWatcher);
      toolbarBinding.setTitle(getRoot().getResources().getString(R.string.post_update));
      this.pickImageLayout.setOnClickListener(this.pickImageClickListener);
      TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleWatcher);
      TextViewBindingAdapter.setTextWatcher(imageInput, null, null, null, imageWatcher);
      this.submitButton.setOnClickListener(this.submitClickListener);

    }

    // If our data binding has another binding (i.e. a data binding can depend on other data bindings), we need to get those bindings here
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // If our data binding has another binding (i.e. a data binding can depend on other data bindings), we need to check those bindings here
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The mask is assigned, not ORed, so pending 0x1 and 0x2 bits are replaced by 0x4, which on
      // its own satisfies the 0x5 check.
      dirtyFlags = 0x4L;
    }
    // Reflect the `invalidateAll()` on child data bindings as well
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Local slot 0 is the only observed object; setNews registers it.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    ModelNews incomingNews;
    boolean valid;
    switch(localFieldId) {
      case 0 :
        incomingNews = (ModelNews) observable;
        valid = onNewsChanged(incomingNews, fieldId);
        break;
      default:
        valid = false;
        break;
    }
    return valid;
  }

  private NewsFormBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings
  ) {
    // Only bodyInput (slot 5) and the team layout (slot 8) go to the base class. Slots 1 to 4 and
    // 6 become the private fields below.
    super(bindingComponent, root, 1
        , (EditText) bindings[5]
        , (LinearLayout) bindings[8]
    );
    this.bodyInput.setTag(null);
    this.toolbarBinding = (ToolbarBindingBase) bindings[7];
    setContainedBinding(this.toolbarBinding);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.pickImageLayout = (FrameLayout) bindings[1];
    this.pickImageLayout.setTag(null);

    this.newsImage = (ImageView) bindings[2];
    this.newsImage.setTag(null);

    this.titleInput = (EditText) bindings[3];
    this.titleInput.setTag(null);

    this.imageInput = (EditText) bindings[4];
    this.imageInput.setTag(null);

    this.submitButton = (AppCompatButton) bindings[6];
    this.submitButton.setTag(null);

    setRootTag(root);
    // Listeners
    this.submitClickListener = new ClickListener(this, 2);
    this.pickImageClickListener = new ClickListener(this, 1);
    invalidateAll();
  }
}
