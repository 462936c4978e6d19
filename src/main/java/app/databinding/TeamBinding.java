package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentania.dt11.app.models.ModelTeam;

/**
 * Base binding for a team row, which keeps the team and its placeholder for the implementation.
 */
public abstract class TeamBinding extends ViewDataBinding {
  // Instance Code
  protected ModelTeam team;
  protected int placeholderImage;

  public abstract void setPlaceholderImage(int inputPlaceholderImage);

  public abstract void setTeam(ModelTeam inputTeam);

  protected TeamBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
