/*
 * Binds a post-match editing screen to a game model and its host activity, keeping text fields,
 * logo images and many detail text views in step with the model. The setters and onFieldChange set
 * bits in a dirty mask, and executeBindings later reads and clears that mask, then reads from the
 * model and writes to views only for the bits that are set. Edits to the team names, team image
 * strings and status flow back into the model through inverse listeners. Clicks route through
 * numbered ClickListener callbacks into onClick, which calls the activity, sometimes passing game
 * data. An included toolbar binding is refreshed along with this one.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import app.utils.binding.AdapterFunctions;
import com.zentania.dt11.app.activities.PostMatchActivity;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.models.ModelTeam;

/**
 * Also implements ClickListener.ClickHandler, so every view click set up in executeBindings ends
 * up in onClick below with the id that its ClickListener was built with.
 */
public class PostMatchBindingImpl extends PostMatchBinding implements ClickListener.ClickHandler {

    /**
     * Sized to 41, the same slot count passed to mapBindings. The toolbar layout included under
     * the root (slot 0) is placed in binding slot 26, which the constructor casts to
     * ToolbarBindingBase.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps views that have an id but no binding expression to slots 27 through 40. mapBindings
     * uses it to fill those slots, and the private constructor hands them to the superclass as the
     * checkboxes, buttons and team 2 layout.
     */
    private static final SparseIntArray viewsById;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(41);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar_default"}, new int[]{26}, new int[]{net.mobtown.team11.R.layout.layout_toolbar_default});
        viewsById = new SparseIntArray();
        viewsById.put(net.mobtown.team11.R.id.flTeam2, 27);
        viewsById.put(net.mobtown.team11.R.id.cbCopyMd11, 28);
        viewsById.put(net.mobtown.team11.R.id.cbCopyDreamExperts, 29);
        viewsById.put(net.mobtown.team11.R.id.cbCopyPredictionTeams, 30);
        viewsById.put(net.mobtown.team11.R.id.cbCopyMd112, 31);
        viewsById.put(net.mobtown.team11.R.id.cbCopyFreeTeams, 32);
        viewsById.put(net.mobtown.team11.R.id.cbCopyWin11, 33);
        viewsById.put(net.mobtown.team11.R.id.cbCopyBaaziBro, 34);
        viewsById.put(net.mobtown.team11.R.id.cbCopyCircleBoss, 35);
        viewsById.put(net.mobtown.team11.R.id.cbCopyHalaChamps, 36);
        viewsById.put(net.mobtown.team11.R.id.cbCopySuperGoal, 37);
        viewsById.put(net.mobtown.team11.R.id.cbCopyTeam11, 38);
        viewsById.put(net.mobtown.team11.R.id.btnCopy, 39);
        viewsById.put(net.mobtown.team11.R.id.btnClearAll, 40);
    }

    // Two-way binding: writes the edited text back into the model
    private InverseBindingListener team1NameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PostMatchBindingImpl.this.team1NameEdit);
            ModelGame game = PostMatchBindingImpl.this.game;
            if (game != null) {
                ModelTeam team1 = game.getTeam1();
                if (team1 != null) {
                    team1.setName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as the name listener, but it writes the raw text of the image field into
     * team1's image. If setImage then reports field 41, the team1 image bit triggers a rebind that
     * reloads the logo from the typed value.
     */
    private InverseBindingListener team1ImageEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PostMatchBindingImpl.this.team1ImageEdit);
            ModelGame game = PostMatchBindingImpl.this.game;
            if (game != null) {
                ModelTeam team1 = game.getTeam1();
                if (team1 != null) {
                    team1.setImage(callbackArg_0);
                }
            }
        }
    };
    /**
     * Team 2 counterpart of the team 1 name listener. It reads team2 from the game at each call,
     * so it always targets whichever team object the game holds now, not the one seen at the last
     * rebind.
     */
    private InverseBindingListener team2NameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PostMatchBindingImpl.this.team2NameEdit);
            ModelGame game = PostMatchBindingImpl.this.game;
            if (game != null) {
                ModelTeam team2 = game.getTeam2();
                if (team2 != null) {
                    team2.setName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes team2's image from the text field. On a null game or null team2 it does nothing, so
     * nothing fails while the model is still missing.
     */
    private InverseBindingListener team2ImageEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PostMatchBindingImpl.this.team2ImageEdit);
            ModelGame game = PostMatchBindingImpl.this.game;
            if (game != null) {
                ModelTeam team2 = game.getTeam2();
                if (team2 != null) {
                    team2.setImage(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes the status straight into the game, with no team lookup. Only a null game stops the
     * write.
     */
    private InverseBindingListener statusEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PostMatchBindingImpl.this.statusEdit);
            ModelGame game = PostMatchBindingImpl.this.game;
            if (game != null) {
                game.setStatus(callbackArg_0);
            }
        }
    };

    /**
     * Binding for the included toolbar layout. invalidateAll, hasPendingBindings and
     * executeBindings forward to it so that it refreshes together with this layout.
     */
    private final ToolbarBindingBase toolbarDefault;
    private final LinearLayout rootLayout;
    private final FrameLayout team1Container;
    private final TextView dateView;
    private final TextView detailsView;
    private final TextView md11DetailsView;
    private final TextView win11DetailsView;
    private final TextView baaziBroDetailsView;
    private final TextView dreamExpertsDetailsView;
    private final TextView freeTeamsDetailsView;
    private final TextView md112DetailsView;
    private final TextView predictionTeamsDetailsView;
    private final TextView circleBossDetailsView;
    private final ImageView team1Logo;
    private final TextView halaChampsDetailsView;
    private final TextView superGoalDetailsView;
    private final TextView team11DetailsView;
    private final TextView glDetailsView;
    private final TextView paidDetailsView;
    private final AppCompatButton publishButton;
    private final EditText team1NameEdit;
    private final EditText team1ImageEdit;
    private final FrameLayout team2Container;
    private final ImageView team2Logo;
    private final EditText team2NameEdit;
    private final EditText team2ImageEdit;
    private final EditText statusEdit;
    /**
     * The click listeners are built once in the constructor and attached only during a full rebind
     * (bit 0x200000), so they hold for the life of the binding.
     */
    private final View.OnClickListener glDetailsClickListener;
    private final View.OnClickListener detailsClickListener;
    private final View.OnClickListener circleBossClickListener;
    private final View.OnClickListener dreamExpertsClickListener;
    private final View.OnClickListener md11ClickListener;
    private final View.OnClickListener paidDetailsClickListener;
    private final View.OnClickListener team1ContainerClickListener;
    private final View.OnClickListener halaChampsClickListener;
    private final View.OnClickListener win11ClickListener;
    private final View.OnClickListener superGoalClickListener;
    private final View.OnClickListener team2ContainerClickListener;
    private final View.OnClickListener md112ClickListener;
    private final View.OnClickListener publishClickListener;
    private final View.OnClickListener freeTeamsClickListener;
    private final View.OnClickListener dateClickListener;
    private final View.OnClickListener team11ClickListener;
    private final View.OnClickListener predictionTeamsClickListener;
    private final View.OnClickListener baaziBroClickListener;
    
    /**
     * Public entry point. mapBindings walks the root view and fills a 41-slot array, using
     * includedLayouts and viewsById to find included and id-only views; the private constructor
     * then casts each slot.
     */
    public PostMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, includedLayouts, viewsById));
    }
    /**
     * The value 3 passed to super is the number of observable slots, and it matches the slot ids
     * 0, 1 and 2 used with updateRegistration and handled in onFieldChange. The cast indices must
     * agree with the slot numbers in the static block: for example, btnClearAll was placed at 40
     * there and is the first view handed to super here.
     */
    private PostMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[40]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[34]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[29]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[32]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[36]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[28]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[31]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[30]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[37]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[38]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            );
        this.toolbarDefault = (app.databinding.ToolbarBindingBase) bindings[26];
        // Registers the toolbar as a child binding so its lifecycle and pending work follow this
        // binding's.
        setContainedBinding(this.toolbarDefault);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker used during view mapping, so these views carry no
        // stray tag once binding has started.
        this.rootLayout.setTag(null);
        this.team1Container = (android.widget.FrameLayout) bindings[1];
        this.team1Container.setTag(null);
        this.dateView = (android.widget.TextView) bindings[10];
        this.dateView.setTag(null);
        this.detailsView = (android.widget.TextView) bindings[11];
        this.detailsView.setTag(null);
        this.md11DetailsView = (android.widget.TextView) bindings[12];
        this.md11DetailsView.setTag(null);
        this.win11DetailsView = (android.widget.TextView) bindings[13];
        this.win11DetailsView.setTag(null);
        this.baaziBroDetailsView = (android.widget.TextView) bindings[14];
        this.baaziBroDetailsView.setTag(null);
        this.dreamExpertsDetailsView = (android.widget.TextView) bindings[15];
        this.dreamExpertsDetailsView.setTag(null);
        this.freeTeamsDetailsView = (android.widget.TextView) bindings[16];
        this.freeTeamsDetailsView.setTag(null);
        this.md112DetailsView = (android.widget.TextView) bindings[17];
        this.md112DetailsView.setTag(null);
        this.predictionTeamsDetailsView = (android.widget.TextView) bindings[18];
        this.predictionTeamsDetailsView.setTag(null);
        this.circleBossDetailsView = (android.widget.TextView) bindings[19];
        this.circleBossDetailsView.setTag(null);
        this.team1Logo = (android.widget.ImageView) bindings[2];
        this.team1Logo.setTag(null);
        this.halaChampsDetailsView = (android.widget.TextView) bindings[20];
        this.halaChampsDetailsView.setTag(null);
        this.superGoalDetailsView = (android.widget.TextView) bindings[21];
        this.superGoalDetailsView.setTag(null);
        this.team11DetailsView = (android.widget.TextView) bindings[22];
        this.team11DetailsView.setTag(null);
        this.glDetailsView = (android.widget.TextView) bindings[23];
        this.glDetailsView.setTag(null);
        this.paidDetailsView = (android.widget.TextView) bindings[24];
        this.paidDetailsView.setTag(null);
        this.publishButton = (androidx.appcompat.widget.AppCompatButton) bindings[25];
        this.publishButton.setTag(null);
        this.team1NameEdit = (android.widget.EditText) bindings[3];
        this.team1NameEdit.setTag(null);
        this.team1ImageEdit = (android.widget.EditText) bindings[4];
        this.team1ImageEdit.setTag(null);
        this.team2Container = (android.widget.FrameLayout) bindings[5];
        this.team2Container.setTag(null);
        this.team2Logo = (android.widget.ImageView) bindings[6];
        this.team2Logo.setTag(null);
        this.team2NameEdit = (android.widget.EditText) bindings[7];
        this.team2NameEdit.setTag(null);
        this.team2ImageEdit = (android.widget.EditText) bindings[8];
        this.team2ImageEdit.setTag(null);
        this.statusEdit = (android.widget.EditText) bindings[9];
        this.statusEdit.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Each ClickListener carries a fixed callback id that onClick switches
        // on. An id used here must have a matching case there, or the click does nothing.
        this.glDetailsClickListener = new ClickListener(this, 16);
        this.detailsClickListener = new ClickListener(this, 4);
        this.circleBossClickListener = new ClickListener(this, 12);
        this.dreamExpertsClickListener = new ClickListener(this, 8);
        this.md11ClickListener = new ClickListener(this, 5);
        this.paidDetailsClickListener = new ClickListener(this, 17);
        this.team1ContainerClickListener = new ClickListener(this, 1);
        this.halaChampsClickListener = new ClickListener(this, 13);
        this.win11ClickListener = new ClickListener(this, 6);
        this.superGoalClickListener = new ClickListener(this, 14);
        this.team2ContainerClickListener = new ClickListener(this, 2);
        this.md112ClickListener = new ClickListener(this, 10);
        this.publishClickListener = new ClickListener(this, 18);
        this.freeTeamsClickListener = new ClickListener(this, 9);
        this.dateClickListener = new ClickListener(this, 3);
        this.team11ClickListener = new ClickListener(this, 15);
        this.predictionTeamsClickListener = new ClickListener(this, 11);
        this.baaziBroClickListener = new ClickListener(this, 7);
        // Must come last, after every listener field is assigned: executeBindings attaches these
        // listeners on the full-invalidate pass, and running it any earlier would attach nulls.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs in, the pending bits with 0x200000. That bit is part of every mask
     * in executeBindings, so the next pass rereads every model value, rewrites every view and
     * attaches the listeners and text watchers once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x200000L;
        }
        // Invalidates the included toolbar too, so its own title binding runs again on the same
        // pass.
        this.toolbarDefault.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included toolbar still has
     * work of its own. The lock covers only the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 44 is the game and id 1 is the activity; the same ids are passed to
     * notifyPropertyChanged in setGame and setActivity. Any other id returns false, telling the
     * caller this layout has no such variable, and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            // The cast throws ClassCastException if a caller passes an object of another type
            // under id 44.
            setGame((ModelGame) variable);
        }
        else if (1 == variableId) {
            setActivity((PostMatchActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The activity is not observed, so it never gets updateRegistration. Its bit 0x8 is left out
     * of the 0x3ffff7 mask and out of every other mask, so the rebind it requests touches no
     * views; onClick reads the field at click time instead.
     */
    @Override
    public void setActivity(PostMatchActivity activity) {
        this.activity = activity;
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * updateRegistration on slot 0 moves change listening from the previous game to this one (and
     * stops it on null), so later property changes arrive in onFieldChange case 0. Bit 0x1 is part
     * of every game-driven mask, so replacing the game refreshes all of its views.
     */
    @Override
    public void setGame(ModelGame game) {
        updateRegistration(0, game);
        this.game = game;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * The local field id is the slot given to updateRegistration: 0 for the game, 1 and 2 for the
     * teams that executeBindings registers. Returning true tells the base class the change matters
     * and a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGameFieldChanged((com.zentania.dt11.app.models.ModelGame) object, fieldId);
            case 1 :
                return onTeam1FieldChanged((com.zentania.dt11.app.models.ModelTeam) object, fieldId);
            case 2 :
                return onTeam2FieldChanged((com.zentania.dt11.app.models.ModelTeam) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each game property id its own dirty bit so executeBindings can redo just the matching
     * view. fieldId 0 means every property changed and sets 0x1, the same bit setGame uses.
     * Example: id 7 sets 0x10, and 0x10 matches only the 0x200011 mask, so only the date text is
     * reread and written. Ids not listed return false and no rebind is scheduled.
     */
    private boolean onGameFieldChanged(com.zentania.dt11.app.models.ModelGame Game, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2, which is in both team1 masks (0x280003 and 0x200003), so the name and
     * the image are both refreshed. fieldId 41 sets 0x80000, which is only in the 0x280003 image
     * mask. Other ids return false and leave the views as they are.
     */
    private boolean onTeam1FieldChanged(com.zentania.dt11.app.models.ModelTeam Team1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same layout as the team1 handler, using bits 0x4 (whole team, both masks) and 0x100000
     * (image only, mask 0x300005).
     */
    private boolean onTeam2FieldChanged(com.zentania.dt11.app.models.ModelTeam Team2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them inside the lock, so a change that arrives while views
     * are being updated sets fresh bits and schedules another pass rather than being lost. Every
     * value starts as null and stays null when the game or a team is null, so the views are then
     * cleared rather than left showing old data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Spanned detailsCircleBossTextGameDetailsCircleBossTextJavaLangObjectNull = null;
        java.lang.String team1Image = null;
        java.lang.String team1Name = null;
        java.lang.String team2Name = null;
        java.lang.String team2Image = null;
        Spanned detailsSuperGoalTextGameDetailsSuperGoalText = null;
        Spanned detailsHalaChampsTextGameDetailsHalaChampsTextJavaLangObjectNull = null;
        com.zentania.dt11.app.models.ModelGame game = this.game;
        java.lang.String statusGameStatus = null;
        Spanned detailsTeam11TextGameDetailsTeam11Text = null;
        Spanned detailsMd11TextGameDetailsMd11TextJavaLangObjectNull = null;
        Spanned detailsWin11TextGameDetailsWin11Text = null;
        java.lang.String dateTextGameDateText = null;
        Spanned detailsMd112TextGameDetailsMd112TextJavaLangObjectNull = null;
        Spanned detailsDreamExpertsTextGameDetailsDreamExpertsText = null;
        Spanned paidDetailsTextGamePaidDetailsTextJavaLangObjectNull = null;
        Spanned detailsPredictionTeamsTextGameDetailsPredictionTeamsText = null;
        Spanned detailsGlTextGameDetailsGlTextJavaLangObjectNull = null;
        com.zentania.dt11.app.models.ModelTeam team1 = null;
        com.zentania.dt11.app.models.ModelTeam team2 = null;
        Spanned detailsBaaziBroTextGameDetailsBaaziBroTextJavaLangObjectNull = null;
        Spanned detailsFreeTeamsTextGameDetailsFreeTeamsTextJavaLangObjectNull = null;
        Spanned detailsTextGameDetailsText = null;

        // 0x3ffff7 covers bits 0 through 21 except 0x8, the activity bit. A pass started only by
        // setActivity therefore skips every model read, and with no other masked bit set it writes
        // nothing either.
        if ((dirtyFlags & 0x3ffff7L) != 0) {

            // Each block pairs one property bit with 0x1 (game replaced or all changed) and
            // 0x200000 (full invalidate). Example: 0x202001 matches an invalidate, a new game, or
            // property id 14 alone (0x2000).
            if ((dirtyFlags & 0x202001L) != 0) {
                if (game != null) {
                    // read game.detailsCircleBossText
                    detailsCircleBossTextGameDetailsCircleBossTextJavaLangObjectNull = game.getDetailsCircleBossText();
                }
            }
            if ((dirtyFlags & 0x240001L) != 0) {
                if (game != null) {
                    // read game.paidDetailsText
                    paidDetailsTextGamePaidDetailsTextJavaLangObjectNull = game.getPaidDetailsText();
                }
            }
            if ((dirtyFlags & 0x204001L) != 0) {
                if (game != null) {
                    // read game.detailsHalaChampsText
                    detailsHalaChampsTextGameDetailsHalaChampsTextJavaLangObjectNull = game.getDetailsHalaChampsText();
                }
            }
            if ((dirtyFlags & 0x220001L) != 0) {
                if (game != null) {
                    // read game.detailsGlText
                    detailsGlTextGameDetailsGlTextJavaLangObjectNull = game.getDetailsGlText();
                }
            }
            if ((dirtyFlags & 0x208001L) != 0) {
                if (game != null) {
                    // read game.detailsSuperGoalText
                    detailsSuperGoalTextGameDetailsSuperGoalText = game.getDetailsSuperGoalText();
                }
            }
            // The status has no bit of its own; no handled game property id maps to it. It is
            // reread only on the game bit or a full invalidate.
            if ((dirtyFlags & 0x200001L) != 0) {
                if (game != null) {
                    // read game.status
                    statusGameStatus = game.getStatus();
                }
            }
            if ((dirtyFlags & 0x210001L) != 0) {
                if (game != null) {
                    // read game.detailsTeam11Text
                    detailsTeam11TextGameDetailsTeam11Text = game.getDetailsTeam11Text();
                }
            }
            if ((dirtyFlags & 0x200801L) != 0) {
                if (game != null) {
                    // read game.detailsMd112Text
                    detailsMd112TextGameDetailsMd112TextJavaLangObjectNull = game.getDetailsMd112Text();
                }
            }
            if ((dirtyFlags & 0x200401L) != 0) {
                if (game != null) {
                    // read game.detailsFreeTeamsText
                    detailsFreeTeamsTextGameDetailsFreeTeamsTextJavaLangObjectNull = game.getDetailsFreeTeamsText();
                }
            }
            // The team is reread whenever the game changes (0x1), team1 as a whole changes (0x2),
            // or its image changes (0x80000). Re-registering slot 1 here moves listening onto the
            // team object the game holds now; a null team unregisters it.
            if ((dirtyFlags & 0x280003L) != 0) {
                if (game != null) {
                    // read game.team1
                    team1 = game.getTeam1();
                }
                updateRegistration(1, team1);

                // The image is read under the outer mask. The name is read only under 0x200003, so
                // an image-only change (0x80000) leaves the name field untouched, which avoids
                // rewriting text the user may be typing.
                if (team1 != null) {
                    // read team1.image
                    team1Image = team1.getImage();
                }
                if ((dirtyFlags & 0x200003L) != 0) {
                    if (team1 != null) {
                        // read team1.name
                        team1Name = team1.getName();
                    }
                }
            }
            if ((dirtyFlags & 0x200041L) != 0) {
                if (game != null) {
                    // read game.detailsMd11Text
                    detailsMd11TextGameDetailsMd11TextJavaLangObjectNull = game.getDetailsMd11Text();
                }
            }
            if ((dirtyFlags & 0x200081L) != 0) {
                if (game != null) {
                    // read game.detailsWin11Text
                    detailsWin11TextGameDetailsWin11Text = game.getDetailsWin11Text();
                }
            }
            if ((dirtyFlags & 0x200011L) != 0) {
                if (game != null) {
                    // read game.dateText
                    dateTextGameDateText = game.getDateText();
                }
            }
            if ((dirtyFlags & 0x200201L) != 0) {
                if (game != null) {
                    // read game.detailsDreamExpertsText
                    detailsDreamExpertsTextGameDetailsDreamExpertsText = game.getDetailsDreamExpertsText();
                }
            }
            if ((dirtyFlags & 0x200021L) != 0) {
                if (game != null) {
                    // read game.detailsText
                    detailsTextGameDetailsText = game.getDetailsText();
                }
            }
            // Team 2 mirror of the team 1 block. Slot 2 is re-registered with whatever getTeam2
            // returns, and the name is read only under 0x200005, so an image-only change
            // (0x100000) skips it.
            if ((dirtyFlags & 0x300005L) != 0) {
                if (game != null) {
                    // read game.team2
                    team2 = game.getTeam2();
                }
                updateRegistration(2, team2);

                if ((dirtyFlags & 0x200005L) != 0) {
                    if (team2 != null) {
                        // read team2.name
                        team2Name = team2.getName();
                    }
                }
                if (team2 != null) {
                    // read team2.image
                    team2Image = team2.getImage();
                }
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                if (game != null) {
                    // read game.detailsBaaziBroText
                    detailsBaaziBroTextGameDetailsBaaziBroTextJavaLangObjectNull = game.getDetailsBaaziBroText();
                }
            }
            if ((dirtyFlags & 0x201001L) != 0) {
                if (game != null) {
                    // read game.detailsPredictionTeamsText
                    detailsPredictionTeamsTextGameDetailsPredictionTeamsText = game.getDetailsPredictionTeamsText();
                }
            }
        }
        // Runs only after invalidateAll. It sets the toolbar title from a string resource,
        // attaches every click listener, and attaches the inverse listeners as the text watchers'
        // change callbacks, with null passed for the before, on and after callbacks.
        if ((dirtyFlags & 0x200000L) != 0) {

            this.toolbarDefault.setTitle(getRoot().getResources().getString(net.mobtown.team11.R.string.post_match));
            this.team1Container.setOnClickListener(this.team1ContainerClickListener);
            this.dateView.setOnClickListener(this.dateClickListener);
            this.detailsView.setOnClickListener(this.detailsClickListener);
            this.md11DetailsView.setOnClickListener(this.md11ClickListener);
            this.win11DetailsView.setOnClickListener(this.win11ClickListener);
            this.baaziBroDetailsView.setOnClickListener(this.baaziBroClickListener);
            this.dreamExpertsDetailsView.setOnClickListener(this.dreamExpertsClickListener);
            this.freeTeamsDetailsView.setOnClickListener(this.freeTeamsClickListener);
            this.md112DetailsView.setOnClickListener(this.md112ClickListener);
            this.predictionTeamsDetailsView.setOnClickListener(this.predictionTeamsClickListener);
            this.circleBossDetailsView.setOnClickListener(this.circleBossClickListener);
            this.halaChampsDetailsView.setOnClickListener(this.halaChampsClickListener);
            this.superGoalDetailsView.setOnClickListener(this.superGoalClickListener);
            this.team11DetailsView.setOnClickListener(this.team11ClickListener);
            this.glDetailsView.setOnClickListener(this.glDetailsClickListener);
            this.paidDetailsView.setOnClickListener(this.paidDetailsClickListener);
            this.publishButton.setOnClickListener(this.publishClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.team1NameEdit, null, null, null, team1NameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.team1ImageEdit, null, null, null, team1ImageEditandroidTextAttrChanged);
            this.team2Container.setOnClickListener(this.team2ContainerClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.team2NameEdit, null, null, null, team2NameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.team2ImageEdit, null, null, null, team2ImageEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.statusEdit, null, null, null, statusEditandroidTextAttrChanged);
        }
        // The write uses the same mask as the read above, so a view is written only on passes
        // where its local was filled. Any value left null here clears that view.
        if ((dirtyFlags & 0x200011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateTextGameDateText);
        }
        if ((dirtyFlags & 0x200021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, detailsTextGameDetailsText);
        }
        if ((dirtyFlags & 0x200041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.md11DetailsView, detailsMd11TextGameDetailsMd11TextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x200081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.win11DetailsView, detailsWin11TextGameDetailsWin11Text);
        }
        if ((dirtyFlags & 0x200101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baaziBroDetailsView, detailsBaaziBroTextGameDetailsBaaziBroTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x200201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dreamExpertsDetailsView, detailsDreamExpertsTextGameDetailsDreamExpertsText);
        }
        if ((dirtyFlags & 0x200401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeTeamsDetailsView, detailsFreeTeamsTextGameDetailsFreeTeamsTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x200801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.md112DetailsView, detailsMd112TextGameDetailsMd112TextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x201001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.predictionTeamsDetailsView, detailsPredictionTeamsTextGameDetailsPredictionTeamsText);
        }
        if ((dirtyFlags & 0x202001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circleBossDetailsView, detailsCircleBossTextGameDetailsCircleBossTextJavaLangObjectNull);
        }
        // The image string drives both the logo, through AdapterFunctions.loadPicture with a
        // placeholder drawable, and the image edit field. The field's own watcher writes back to
        // team1 in turn; TextViewBindingAdapter.setText skips views whose text already matches,
        // which stops the round trip from repeating.
        if ((dirtyFlags & 0x280003L) != 0) {

            AdapterFunctions.loadPicture(this.team1Logo, team1Image, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team1Logo.getContext(), net.mobtown.team11.R.drawable.ic_placeholder_cricket), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team1ImageEdit, team1Image);
        }
        if ((dirtyFlags & 0x204001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.halaChampsDetailsView, detailsHalaChampsTextGameDetailsHalaChampsTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x208001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superGoalDetailsView, detailsSuperGoalTextGameDetailsSuperGoalText);
        }
        if ((dirtyFlags & 0x210001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team11DetailsView, detailsTeam11TextGameDetailsTeam11Text);
        }
        if ((dirtyFlags & 0x220001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.glDetailsView, detailsGlTextGameDetailsGlTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x240001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidDetailsView, paidDetailsTextGamePaidDetailsTextJavaLangObjectNull);
        }
        // Written only under 0x200003, so typing into the name field, which sets no bit of its
        // own, does not cause the text to be rewritten under the cursor.
        if ((dirtyFlags & 0x200003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team1NameEdit, team1Name);
        }
        // Team 2 logo and image field, refreshed on a new game, a whole-team change or an
        // image-only change (0x100000).
        if ((dirtyFlags & 0x300005L) != 0) {

            AdapterFunctions.loadPicture(this.team2Logo, team2Image, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team2Logo.getContext(), net.mobtown.team11.R.drawable.ic_placeholder_cricket), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team2ImageEdit, team2Image);
        }
        if ((dirtyFlags & 0x200005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team2NameEdit, team2Name);
        }
        // The status field is written only when the game is replaced or fully invalidated,
        // matching the read mask above.
        if ((dirtyFlags & 0x200001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusEdit, statusGameStatus);
        }
        // Runs the included toolbar's pending bindings as part of this pass, after this layout's
        // own views are written.
        executeBindingsOn(toolbarDefault);
    }

    /**
     * Called by each ClickListener with the id it was built with in the constructor. Ids 1–3 and
     * 18 need only the activity. Ids 4–17 need both the activity and the game; they call the
     * activity's tag getter first, and then open the editor only if the game is present. Ids with
     * no matching case do nothing.
     */
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        final int id = callbackId;
        switch (id) {
            case 1 : {
                // localize variables for thread safety
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    activity.chooseImage1();
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    activity.chooseImage2();
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    activity.selectMatchDate();
                }
                break;
            }
            // Passes the raw detail value from game.getDetails, not the Spanned detailsText shown
            // in the view, along with the tag string, so the editor gets the underlying source.
            case 4 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetFreeTag = activity.getFree();
                    if (game != null) {
                        activity.openEditHtml(activityGetFreeTag, game.getDetails());
                    }
                }
                break;
            }
            case 5 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetMd11Tag = activity.getMd11();
                    if (game != null) {
                        activity.openEditHtml(activityGetMd11Tag, game.getDetailsMd11());
                    }
                }
                break;
            }
            case 6 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetWin11Tag = activity.getWin11();
                    if (game != null) {
                        activity.openEditHtml(activityGetWin11Tag, game.getDetailsWin11());
                    }
                }
                break;
            }
            case 7 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetBaaziBroTag = activity.getBaaziBro();
                    if (game != null) {
                        activity.openEditHtml(activityGetBaaziBroTag, game.getDetailsBaaziBro());
                    }
                }
                break;
            }
            case 8 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetDreamExpertsTag = activity.getDreamExperts();
                    if (game != null) {
                        activity.openEditHtml(activityGetDreamExpertsTag, game.getDetailsDreamExperts());
                    }
                }
                break;
            }
            case 9 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetFreeTeamsTag = activity.getFreeTeams();
                    if (game != null) {
                        activity.openEditHtml(activityGetFreeTeamsTag, game.getDetailsFreeTeams());
                    }
                }
                break;
            }
            case 10 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetMd112Tag = activity.getMd112();
                    if (game != null) {
                        activity.openEditHtml(activityGetMd112Tag, game.getDetailsMd112());
                    }
                }
                break;
            }
            case 11 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetPredictionTeamsTag = activity.getPredictionTeams();
                    if (game != null) {
                        activity.openEditHtml(activityGetPredictionTeamsTag, game.getDetailsPredictionTeams());
                    }
                }
                break;
            }
            case 12 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetCircleBossTag = activity.getCircleBoss();
                    if (game != null) {
                        activity.openEditHtml(activityGetCircleBossTag, game.getDetailsCircleBoss());
                    }
                }
                break;
            }
            case 13 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetHalaChampsTag = activity.getHalaChamps();
                    if (game != null) {
                        activity.openEditHtml(activityGetHalaChampsTag, game.getDetailsHalaChamps());
                    }
                }
                break;
            }
            case 14 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetSuperGoalTag = activity.getSuperGoal();
                    if (game != null) {
                        activity.openEditHtml(activityGetSuperGoalTag, game.getDetailsSuperGoal());
                    }
                }
                break;
            }
            case 15 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetTeam11Tag = activity.getTeam11();
                    if (game != null) {
                        activity.openEditHtml(activityGetTeam11Tag, game.getDetailsTeam11());
                    }
                }
                break;
            }
            case 16 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetGlFreeTag = activity.getGlFree();
                    if (game != null) {
                        activity.openEditHtml(activityGetGlFreeTag, game.getDetailsGl());
                    }
                }
                break;
            }
            // The paid details view uses getGlPaid together with getPaidDetails, while case 16
            // pairs getGlFree with getDetailsGl.
            case 17 : {
                // localize variables for thread safety
                com.zentania.dt11.app.models.ModelGame game = this.game;
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    java.lang.String activityGetGlPaidTag = activity.getGlPaid();
                    if (game != null) {
                        activity.openEditHtml(activityGetGlPaidTag, game.getPaidDetails());
                    }
                }
                break;
            }
            // Publishing reads nothing from the game here; any check on its contents is left to
            // the activity. A null activity makes the click a no-op.
            case 18 : {
                // localize variables for thread safety
                com.zentania.dt11.app.activities.PostMatchActivity activity = this.activity;
                if (activity != null) {
                    activity.publishGame();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
