/*
 * Binds one game card: it reads the game's status, date, placeholder image and two teams, fills
 * the card's text views, and hands each team plus the placeholder to two nested team-row bindings.
 * Setters and observer callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and updates just the views whose mask matches. The
 * game and both teams are observed in field slots 0 to 2, so property changes on them come back
 * through onFieldChange. A card click goes through callback id 1 to the stored listener, together
 * with the current game.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import app.callback.ItemClickListener;
import app.common.ViewBindings;

import net.mobtown.team11.R;

public class GameItemBinding extends GameBinding implements ClickListener.ClickHandler {

    /**
     * Declares 8 binding slots and puts two copies of the team icon layout inside slot 2, the
     * teams row, as slots 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(2, new String[]{"layout_game_list_icon", "layout_game_list_icon"}, new int[]{6, 7}, new int[]{R.layout.layout_game_list_icon, R.layout.layout_game_list_icon});
        // With no id map, every view in slots 0 to 5 is found by its binding tag.
        viewIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.TextView statusText;
    private final android.widget.LinearLayout teamsLayout;
    private final app.databinding.TeamBinding team1Binding;
    private final app.databinding.TeamBinding team2Binding;
    private final android.widget.TextView team1NameText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView team2NameText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public GameItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private GameItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field slots: 0 for the game, 1 for team 2 and 2 for team 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.teamsLayout = (android.widget.LinearLayout) bindings[2];
        this.teamsLayout.setTag(null);
        this.team1Binding = (app.databinding.TeamBinding) bindings[6];
        // Linking each team row as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.team1Binding);
        this.team2Binding = (app.databinding.TeamBinding) bindings[7];
        setContainedBinding(this.team2Binding);
        this.team1NameText = (android.widget.TextView) bindings[3];
        this.team1NameText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.team2NameText = (android.widget.TextView) bindings[5];
        this.team2NameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either team row still has work to apply; the binding's own flags
        // are checked under the same lock the setters use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (team1Binding.hasPendingBindings()) {
            return true;
        }
        if (team2Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 43 goes to setGame and 47 to setListener; any other id returns false, so the
        // caller knows the variable was not taken.
        if (43 == variableId) {
            setGame((com.zentania.dt11.app.models.ModelGame) variable);
        } else if (47 == variableId) {
            setListener((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGame(com.zentania.dt11.app.models.ModelGame Game) {
        // Registering before assigning moves observation of slot 0 from the old game to the new
        // one; a null game just drops the old observer.
        updateRegistration(0, Game);
        this.game = Game;
        synchronized(this) {
            // Bit 0x1 is in every game-derived mask (0x21, 0x23, 0x25, 0x31), so a new game
            // refreshes all the text and both team rows.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setListener(ItemClickListener Listener) {
        // Only bit 0x8 is set, and no view mask in executeBindings contains it: the listener is
        // read at click time, so no view needs rewriting.
        this.gameStats = Listener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View source) {
        // gameStats
        ItemClickListener gameStatsItemClickListener = this.gameStats;
        // game
        com.zentania.dt11.app.models.ModelGame gameGame = this.game;
        // gameStats != null
        boolean gameStatsJavaLangObjectNull = false;

        // With no listener set the click does nothing; the game passed on is null if setGame
        // received null.
        gameStatsJavaLangObjectNull = (gameStatsItemClickListener) != (null);
        if (gameStatsJavaLangObjectNull) {
            gameStatsItemClickListener.onItemClick(source, gameGame);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; returning true makes ViewDataBinding
        // schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onGameChanged((com.zentania.dt11.app.models.ModelGame) object, fieldId);
            case 1 :
                return onTeam2Changed((com.zentania.dt11.app.models.ModelTeam) object, fieldId);
            case 2 :
                return onTeam1Changed((com.zentania.dt11.app.models.ModelTeam) object, fieldId);
        }
        return false;
    }
    private boolean onGameChanged(com.zentania.dt11.app.models.ModelGame Game, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 7 on the game sets 0x10, which only the date mask 0x31 contains, so such a
            // change rewrites the date text alone.
            case 7: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTeam2Changed(com.zentania.dt11.app.models.ModelTeam Team2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 from team 2 sets 0x2, which only mask 0x23 picks up, so only team
                    // 2's row and name text change.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTeam1Changed(com.zentania.dt11.app.models.ModelTeam Team1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Example: team 1 notifies field id 0, so the flags are 0x4; 0x4 & 0x25 is
                    // non-zero, while 0x21, 0x23 and 0x31 give zero, so only team 1's row and name
                    // text are updated.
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
        // Copying and clearing the flags under the lock keeps bits raised while the views are
        // updating for the next pass, instead of wiping them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zentania.dt11.app.models.ModelGame game = this.game;
        java.lang.String gameStatusOneLine = null;
        java.lang.String team2Name = null;
        java.lang.String team1Name = null;
        boolean gameNotAdView = false;
        com.zentania.dt11.app.models.ModelTeam team1 = null;
        com.zentania.dt11.app.models.ModelTeam team2 = null;
        int gamePlaceholderImage = 0;
        boolean gameIsAdView = false;
        java.lang.String gameDateText = null;

        // 0x37 is every bit except the listener bit 0x8, so values are read only when something
        // besides the listener has changed.
        if ((dirtyFlags & 0x37L) != 0) {


                // Mask 0x21 means a new game or a full invalidate; with no game the ad flag stays
                // false, so the card is treated as not an ad and is shown.
                if ((dirtyFlags & 0x21L) != 0) {
                        if (game != null) {
                            // read game.isAdView()
                            gameIsAdView = game.isAdView();
                            // read game.statusOneLine
                            gameStatusOneLine = game.getStatusOneLine();
                            // read game.placeholderImage
                            gamePlaceholderImage = game.getPlaceholderImage();
                        }
                    // read !game.isAdView()
                    gameNotAdView = !gameIsAdView;
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (game != null) {
                            // read game.dateText
                            gameDateText = game.getDateText();
                        }
                }
                // Re-reading team 2 from the game and re-registering slot 1 keeps observation on
                // whichever team object the game holds now; a null game releases slot 1.
                if ((dirtyFlags & 0x23L) != 0) {
                    // read game.team2
                    team2 = (game != null) ? game.getTeam2() : null;


                    updateRegistration(1, team2);


                        if (team2 != null) {
                            // read team2.name
                            team2Name = team2.getName();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    // read game.team1
                    team1 = (game != null) ? game.getTeam1() : null;


                    updateRegistration(2, team1);


                        if (team1 != null) {
                            // read team1.name
                            team1Name = team1.getName();
                        }
                }
        }
        // The click listener for callback id 1 is attached only on a full invalidate (bit 0x20),
        // since the listener object never changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Ad entries hide the card, and placeholderImage goes to both team rows as their
            // placeholder.
            ViewBindings.setVisible(this.cardView, gameNotAdView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, gameStatusOneLine);
            this.team1Binding.setPlaceholderImage(gamePlaceholderImage);
            this.team2Binding.setPlaceholderImage(gamePlaceholderImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.team1Binding.setTeam(team1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team1NameText, team1Name);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.team2Binding.setTeam(team2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.team2NameText, team2Name);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, gameDateText);
        }
        // The child rows run after their team and placeholder were set above, so those new values
        // are applied in this same pass.
        ViewDataBinding.executeBindingsOn(team1Binding);
        ViewDataBinding.executeBindingsOn(team2Binding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them: 0x20 alone passes every mask, so all
                // views are rebuilt, and the team rows are invalidated too.
                dirtyFlags = 0x20L;
        }
        team1Binding.invalidateAll();
        team2Binding.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
