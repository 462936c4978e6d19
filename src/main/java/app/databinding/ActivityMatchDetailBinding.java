/*
 * Binds a match-detail screen. It pushes a game's date and clap count, a title, and admin and
 * installed-app state from the activity into an included toolbar binding (header) and into its own
 * views, and it routes six button clicks back to the activity. Setters and observed-field
 * callbacks only OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and refreshes only the views whose
 * mask they hit. Bit 0x80 is part of every mask, so a full rebind refreshes everything, and the
 * toolbar's own pending work runs through executeBindingsOn(header) at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMatchDetailBinding extends app.databinding.MatchDetailBinding implements app.generated.callback.ClickListener.ClickHandler {

    /**
     * Fourteen binding slots; slot 0, the root layout, includes the default toolbar layout, whose
     * binding is placed in slot 9 and passed to the superclass as header.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views with no binding tag, found by resource id instead and placed in slots 10 to 13 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[] {"layout_toolbar_default"},
                new int[] {9},
                new int[] {net.mobtown.team11.R.layout.layout_toolbar_default});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(net.mobtown.team11.R.id.tabLayout, 10);
        VIEW_IDS.put(net.mobtown.team11.R.id.viewPager, 11);
        VIEW_IDS.put(net.mobtown.team11.R.id.llContainer, 12);
        VIEW_IDS.put(net.mobtown.team11.R.id.clapBtn, 13);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton deleteButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton editButton;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton fabKatana;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton fabFacebookLite;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton fabWhatsapp;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton fabMore;
    @NonNull
    private final androidx.cardview.widget.CardView cardClaps;
    @NonNull
    private final android.widget.TextView textClaps;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener listenerFive;
    @NonNull
    private final android.view.View.OnClickListener listenerThree;
    @NonNull
    private final android.view.View.OnClickListener listenerOne;
    @NonNull
    private final android.view.View.OnClickListener listenerSix;
    @NonNull
    private final android.view.View.OnClickListener listenerFour;
    @NonNull
    private final android.view.View.OnClickListener listenerTwo;

    /**
     * Pending-change bits: 0x1 is the game replaced or changed as a whole, 0x2 the toolbar binding
     * changed as a whole, 0x8 the activity set, 0x10 the title set, 0x20 and 0x40 single game
     * properties, and 0x80 a full rebind. Starting at -1 makes every test pass, but the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1;
    public ActivityMatchDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-element array using the view tags, the
        // INCLUDES table and VIEW_IDS; the private constructor then takes each view from a fixed
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }
    private ActivityMatchDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for the game and
        // slot 1 for the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.varunest.sparkbutton.SparkButton) bindings[13]
                , (app.databinding.ToolbarBindingBase) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (com.google.android.material.tabs.TabLayout) bindings[10]
                , (com.zentania.dt11.defaultClasses.customViews.CustomViewPager) bindings[11]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings locates these views by their tags; clearing each tag afterwards leaves no
        // binding marker on the view.
        this.rootLayout.setTag(null);
        this.deleteButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.deleteButton.setTag(null);
        this.editButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.editButton.setTag(null);
        this.fabKatana = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.fabKatana.setTag(null);
        this.fabFacebookLite = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.fabFacebookLite.setTag(null);
        this.fabWhatsapp = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        this.fabWhatsapp.setTag(null);
        this.fabMore = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6];
        this.fabMore.setTag(null);
        this.cardClaps = (androidx.cardview.widget.CardView) bindings[7];
        this.cardClaps.setTag(null);
        this.textClaps = (android.widget.TextView) bindings[8];
        this.textClaps.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // listeners
        this.listenerFive = new app.generated.callback.ClickListener(this, 5);
        // Each ClickListener is built with this binding and a source id (5 above, 3 here, and so
        // on). onClick switches on that id, so the id, not the field name, decides which activity
        // method a click runs.
        this.listenerThree = new app.generated.callback.ClickListener(this, 3);
        this.listenerOne = new app.generated.callback.ClickListener(this, 1);
        this.listenerSix = new app.generated.callback.ClickListener(this, 6);
        this.listenerFour = new app.generated.callback.ClickListener(this, 4);
        this.listenerTwo = new app.generated.callback.ClickListener(this, 2);
        // Runs last so that every view field and listener is assigned before the first full rebind
        // is scheduled.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is read under the same lock the setters use. The included toolbar's pending
        // work also counts, so a change waiting only in header still reports true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 sits in every executeBindings mask, so dropping other
            // pending bits loses no refresh.
            dirtyFlags = 128;
        }
        // The included toolbar is invalidated too, so its own views are rebuilt on the next pass.
        this.header.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot: 0 is the game registered in setGame and 1 is the
        // toolbar binding. Returning false for any other slot or property tells the library that
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeGame((com.zentania.dt11.app.models.ModelGame) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.ToolbarBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGame(com.zentania.dt11.app.models.ModelGame Game, int fieldId) {
        // fieldId 0 signals that the whole object changed. It sets the game bit 0x1, which hits
        // both the subtitle mask and the claps mask.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // property feeding the date subtitle
        else if (fieldId == 7) {
            synchronized(this) {
                    // 0x20 appears only in the 0xe1 and 0xa1 masks, so this change recomputes just
                    // the subtitle and leaves the claps alone.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // property feeding the claps count
        else if (fieldId == 5) {
            synchronized(this) {
                    // 0x40 appears only in the 0xe1 and 0xc1 masks, so only the claps card and its
                    // text are refreshed.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBindingBase Toolbar, int fieldId) {
        // Sets 0x2, which no executeBindings mask contains; the included toolbar refreshes itself
        // through executeBindingsOn(header) at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A change made while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String gameDateText = null;
        java.lang.String gameDate = null;
        java.lang.String clapsFormatted = null;
        com.zentania.dt11.app.models.ModelGame game = this.mGame;
        java.lang.String title = this.mTitle;
        int claps = 0;
        boolean hasClaps = false;
        app.ui.base.ToolbarActivity activity = this.mActivity;

        // 0xe1 is the union of the subtitle mask 0xa1 and the claps mask 0xc1; the inner tests
        // decide which of the two values to compute.
        if ((dirtyFlags & 0xe1L) != 0) {
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (game != null) {
                            // read game.dateText
                            gameDateText = game.getDateText();
                        }

                        // For a dateText D, the subtitle becomes the match_date string, then " :
                        // ", then D. If the game or its dateText is null, Java string
                        // concatenation appends the text "null".
                        gameDate = (getRoot().getResources().getString(net.mobtown.team11.R.string.match_date)) + (" : ");
                        gameDate = gameDate + gameDateText;
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read game.claps
                        claps = (game != null) ? game.getClaps() : 0;

                        // A count of 0, which includes the no-game case, hides the claps card.
                        hasClaps = claps != 0;
                        // Formats with US grouping, so 12345 claps display as 12,345 whatever the
                        // device locale.
                        clapsFormatted = java.text.NumberFormat.getNumberInstance(java.util.Locale.US).format(claps);
                }
        }
        boolean activityIsFacebookLiteInstalled = false;
        boolean activityIsWhatsAppInstalled = false;
        boolean activityIsFacebookInstalled = false;
        boolean isAdmin = false;
        // 0x88 means the activity was set (0x8) or a full rebind is due (0x80). The package checks
        // and isAdmin rerun only then, so an app installed or removed while the screen is open
        // shows no change until one of those happens.
        if ((dirtyFlags & 0x88L) != 0) {

                activityIsFacebookLiteInstalled = app.common.AppUtils.isPackageInstalled(activity, "com.facebook.lite");
                activityIsWhatsAppInstalled = app.common.AppUtils.isPackageInstalled(activity, "com.whatsapp");
                activityIsFacebookInstalled = app.common.AppUtils.isPackageInstalled(activity, "com.facebook.katana");

                // read activity.isAdmin()
                isAdmin = (activity != null) ? activity.isAdmin() : false;

        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The toolbar's left and right icons appear only for an admin; a null activity counts
            // as not admin.
            this.header.setShowLeftIcon(isAdmin);
            this.header.setShowRightIcon(isAdmin);
            // Each share button is visible only when its own package check returned true.
            app.common.ViewBindings.setVisible(this.fabKatana, activityIsFacebookInstalled);
            app.common.ViewBindings.setVisible(this.fabFacebookLite, activityIsFacebookLiteInstalled);
            app.common.ViewBindings.setVisible(this.fabWhatsapp, activityIsWhatsAppInstalled);
        }
        // 0x80 is only set by a full rebind
        if ((dirtyFlags & 0x80L) != 0) {
            // The menu icon and all six click listeners are set once per full rebind. The
            // listeners read mActivity at click time, so a later setActivity needs no
            // re-attachment.
            this.header.setShowMenuIcon(true);
            this.deleteButton.setOnClickListener(listenerOne);
            this.editButton.setOnClickListener(listenerTwo);
            this.fabKatana.setOnClickListener(listenerThree);
            this.fabFacebookLite.setOnClickListener(listenerFour);
            this.fabWhatsapp.setOnClickListener(listenerFive);
            this.fabMore.setOnClickListener(listenerSix);
        }
        // Reached when the game is replaced, when the date property changes (0x20), or on a full
        // rebind.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.header.setSubtitle(gameDate);
        }
        // The title is written only after setTitle (0x10) or on a full rebind; a null title is
        // passed on as is.
        if ((dirtyFlags & 0x90L) != 0) {
            this.header.setTitle(title);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            app.common.ViewBindings.setVisible(this.cardClaps, hasClaps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textClaps, clapsFormatted);
        }
        // Runs the included toolbar's pending bindings after the values above were pushed into it,
        // so the toolbar shows them in the same pass.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall to the else branch and return false, telling the caller that
        // this layout has no such variable.
        if (44 == variableId) {
            setGame((com.zentania.dt11.app.models.ModelGame) variable);
        }
        else if (45 == variableId) {
            // The value is unboxed into setSelectedTab's int parameter, so passing null for this
            // id throws NullPointerException.
            setSelectedTab((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setActivity((com.zentania.dt11.app.activities.MatchDetailActivity) variable);
        }
        else if (58 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.zentania.dt11.app.models.ModelGame Game) {
        // Moves observation slot 0 to the new game so that its property notifications reach
        // onFieldChange; the previous game is no longer watched.
        updateRegistration(0, Game);
        this.mGame = Game;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.zentania.dt11.app.activities.MatchDetailActivity Activity) {
        // The activity is stored without observation, so changes inside it reach the views only
        // through another setActivity call or a full rebind.
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelectedTab(int SelectedTab) {
        // Stores the tab without setting a dirty bit or requesting a rebind, so this call alone
        // changes no view.
        this.mSelectedTab = SelectedTab;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        com.zentania.dt11.app.activities.MatchDetailActivity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // The ids match the listeners wired in executeBindings: 1 deleteButton, 2 editButton, 3
        // fabKatana, 4 fabFacebookLite, 5 fabWhatsapp, 6 fabMore. Each case checks the activity
        // for null first, so a click before setActivity does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.confirmDelete();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openPostMatch();
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.shareFacebook();
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.shareFacebookLite();
                }
                break;
            }
            case 5: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.shareWhatsApp();
                }
                break;
            }
            case 6: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.shareGeneric();
                }
                break;
            }
        }
    }
}
