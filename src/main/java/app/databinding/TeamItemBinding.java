/*
 * Holds one team row's avatar and name views and refreshes them from the current team and
 * placeholder image. Setters and observer callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots the bits, reloads the avatar for any bit, and rewrites the name only
 * for a team change or a full invalidate. The team is observed in slot 0, so property changes on
 * it return through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.common.ViewBindings;

/**
 * Binds one team row: the avatar image and name text, taken from a ModelTeam and a placeholder.
 */
public class TeamItemBinding extends TeamBinding {

    /**
     * Three slots, the root, the avatar and the name, all found by tag.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    private final android.widget.TextView nameText;

    public TeamItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private TeamItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, 0, for the team.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 55 goes to setTeam and 50 to setPlaceholderImage; the (int) cast unboxes, so id 50
        // needs a non-null Integer.
        if (55 == variableId) {
            setTeam((com.zentania.dt11.app.models.ModelTeam) variable);
        } else if (50 == variableId) {
            setPlaceholderImage((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaceholderImage(int PlaceholderImage) {
        this.placeholderImage = PlaceholderImage;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0xf is non-zero, so the avatar reloads with the
            // new placeholder; 0x2 & 0x9 is zero, so the name is left alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setTeam(com.zentania.dt11.app.models.ModelTeam Team) {
        // Registering first moves the observer from the old team to the new one; a null team
        // releases slot 0.
        updateRegistration(0, Team);
        this.team = Team;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTeamChanged((com.zentania.dt11.app.models.ModelTeam) object, fieldId);
        }
        return false;
    }
    private boolean onTeamChanged(com.zentania.dt11.app.models.ModelTeam Team, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 41 sets 0x4, which passes 0xf but not 0x9, so only the avatar reloads.
            case 41: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps bits raised while the views update for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zentania.dt11.app.models.ModelTeam team = this.team;
        java.lang.String teamName = null;
        int placeholderImage = this.placeholderImage;
        java.lang.String teamImage = null;

        // Mask 0xf takes bits 0x1 team, 0x2 placeholder, 0x4 image and 0x8 full invalidate; the
        // image always uses this whole mask.
        if ((dirtyFlags & 0xfL) != 0) {


                // A null team leaves both the image and the name null, and those nulls are what
                // get passed to the views.
                if (team != null) {
                    // read team.image
                    teamImage = team.getImage();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (team != null) {
                        // read team.name
                        teamName = team.getName();
                    }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The placeholder is passed as both of the last two arguments.
            ViewBindings.loadImage(this.avatarImage, teamImage, placeholderImage, placeholderImage);
        }
        // Mask 0x9 is the team or a full invalidate, so a placeholder change alone leaves the
        // name.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, teamName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks, so a full invalidate reloads the avatar and
                // rewrites the name.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
