/*
 * Abstract binding for the news posting form. It holds the ModelNews being edited and the
 * PostNewsActivity that handles clicks, and it exposes the body input and team layout views. The
 * implementation supplies both setters and resolves the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.activities.PostNewsActivity;
import com.zentania.dt11.app.models.ModelNews;

public abstract class NewsFormBinding extends ViewDataBinding {
  // Instance Code
  protected ModelNews news;

  public final EditText bodyInput;
  public final LinearLayout teamLayout;

  /**
   * The implementation reads this field when a click arrives, to route the image-pick and submit
   * actions.
   */
  protected PostNewsActivity activity;

  public abstract void setNews(ModelNews inputNews);

  public ModelNews getNews() {
    return news;
  }

  public abstract void setActivity(PostNewsActivity inputActivity);

  protected NewsFormBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      EditText _bodyInput,
      LinearLayout _teamLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyInput = _bodyInput;
    this.teamLayout = _teamLayout;
  }
}
