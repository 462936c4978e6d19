/*
 * Binds a game-details fragment: it shows "posted on" and "updated on" lines built from a game and
 * hides the posted line when the game has no posting date. setGame observes the game in slot 0 and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits under the
 * lock and rebuilds both lines when either bit is present. The web view, progress bar and
 * container are only located here by id and handed to the superclass; nothing in this class binds
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentGameDetailsBinding extends app.databinding.PreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Views without binding tags, placed by id in slots 3 to 5.
        VIEW_IDS.put(net.mobtown.team11.R.id.myWebView, 3);
        VIEW_IDS.put(net.mobtown.team11.R.id.pbNothing, 4);
        VIEW_IDS.put(net.mobtown.team11.R.id.facebookContainer, 5);
    }
    // views
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.TextView postedText;
    @NonNull
    private final android.widget.TextView updatedText;

    /**
     * Bits: 0x1 is the game and 0x2 a full rebind. Starting at -1 makes every test pass until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    public FragmentGameDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private FragmentGameDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable-slot count, covering the game in slot 0. Slots 5, 3 and 4 go to
        // the superclass as the container, the web view and the progress bar.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (com.zentania.dt11.app.utils.LollipopFixedWebView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.postedText = (android.widget.TextView) bindings[1];
        this.postedText.setTag(null);
        this.updatedText = (android.widget.TextView) bindings[2];
        this.updatedText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGame((com.zentania.dt11.app.models.ModelGame) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGame(com.zentania.dt11.app.models.ModelGame Game, int fieldId) {
        // Only whole-object changes mark the game dirty. Other property ids return false, so a
        // single changed date field leaves the text as it was until setGame or a full rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 when the game is null, which hides the posted line.
        long gameDatePosted = 0;
        java.lang.String postedTextAndroidStringPosted_onPostedTextTextPostedOn = null;
        java.lang.String updatedTextAndroidStringUpdated_onUpdatedTextTextDateUpdatedOnText = null;
        java.lang.String gameDatePostedOnText = null;
        java.lang.String gameDateUpdatedOnText = null;
        boolean postedTextTextPostedOn = false;
        com.zentania.dt11.app.models.ModelGame game = this.mGame;

        if ((dirtyFlags & 0x3L) != 0) {

                if (game != null) {
                    // read game.datePosted
                    gameDatePosted = game.getDatePosted();
                    // read game.dateUpdatedOnText
                    gameDateUpdatedOnText = game.getDateUpdatedOnText();
                    // read game.datePostedOnText
                    gameDatePostedOnText = game.getDatePostedOnText();
                }

                // the posted line is shown only when a posting date is set
                postedTextTextPostedOn = (gameDatePosted) != (0L);

                // Builds the updated_on string, then " : ", then the date text. With a null game
                // or null text, Java appends "null".
                updatedTextAndroidStringUpdated_onUpdatedTextTextDateUpdatedOnText = (updatedText.getResources().getString(net.mobtown.team11.R.string.updated_on)) + (" : ");
                updatedTextAndroidStringUpdated_onUpdatedTextTextDateUpdatedOnText = updatedTextAndroidStringUpdated_onUpdatedTextTextDateUpdatedOnText + gameDateUpdatedOnText;

                // The same pattern for posted_on: a text T gives the posted_on string, " : ", then
                // T.
                postedTextAndroidStringPosted_onPostedTextTextPostedOn = (postedText.getResources().getString(net.mobtown.team11.R.string.posted_on)) + (" : ");
                postedTextAndroidStringPosted_onPostedTextTextPostedOn = postedTextAndroidStringPosted_onPostedTextTextPostedOn + gameDatePostedOnText;
        }
        // The updated line's visibility is never set here, so it stays as the layout left it
        // whatever its date; only the posted line is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postedText, postedTextAndroidStringPosted_onPostedTextTextPostedOn);
            app.common.ViewBindings.setVisible(this.postedText, postedTextTextPostedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedText, updatedTextAndroidStringUpdated_onUpdatedTextTextDateUpdatedOnText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (44 == variableId) {
            setGame((com.zentania.dt11.app.models.ModelGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.zentania.dt11.app.models.ModelGame Game) {
        // Moves observation slot 0 to the new game so that its whole-object changes reach
        // onFieldChange.
        updateRegistration(0, Game);
        this.mGame = Game;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
}
