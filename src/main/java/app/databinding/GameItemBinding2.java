/*
 * Binds one game row card: title, date and status text, two nested team icon bindings that share a
 * placeholder image, and a card that is hidden for ad rows. A click on the card sends the view and
 * the current game to the click handler. The game and its two teams are observed as local fields
 * 0, 2 and 1. Each setter or observed change sets a dirty bit, and executeBindings maps those bits
 * through masks to the views it must refresh. Team observers are re-registered during
 * executeBindings, so they follow whatever teams the current game returns.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.ClickListener;
import app.common.ViewBindings;
import app.callback.ItemClickListener;
import com.zentania.dt11.app.models.ModelGame;
import com.zentania.dt11.app.models.ModelTeam;

import net.mobtown.team11.R;

public class GameItemBinding2 extends GameBinding3 implements ClickListener.ClickHandler {

    private  static  final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Seven slots; the container in slot 1 includes the team icon layout twice, as slots 5 and
        // 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[]{"layout_game_list_icon", "layout_game_list_icon"}, new int[]{5, 6}, new int[]{
                R.layout.layout_game_list_icon, R.layout.layout_game_list_icon});
        // No id-only views; every view comes from a binding tag.
        viewIdMap = null;
    }
    private final CardView cardView;
    private final LinearLayout container;
    private final TeamBinding team1Icon;
    private final TeamBinding team2Icon;
    private final TextView titleText;
    private final TextView dateText;
    private final TextView statusText;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 game object, 0x2 team 2, 0x4 team 1, 0x8 click handler, 0x10 game field 7, 0x20
     * full rebind. The value starts all-ones until the constructor's invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1L;
    public GameItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    /**
     * Field id 7 sets 0x10, which only the date mask 0x31 tests, so that change rewrites the date
     * text alone.
     */
    private boolean onGameChanged(ModelGame game, int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications from team 1 count; they lead to team 1 being reread and
     * passed to its icon again.
     */
    private boolean onTeam1Changed(ModelTeam team1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTeam2Changed(ModelTeam team2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Id 47 takes the click handler and id 43 the game; any other id returns false.
        if (47 == variableId) {
            setClickHandler((ItemClickListener) object);
        }
        else if (43 == variableId) {
            setGame((ModelGame) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setGame(ModelGame game) {
        // Observes the new game as local field 0 and drops the observer on the previous one.
        updateRegistration(0, game);
        this.game = game;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setClickHandler(ItemClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // No mask in executeBindings contains 0x8; the handler is read only in onClick, at
            // click time.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // clickHandler
        ItemClickListener clickHandler = this.clickHandler;
        // game
        ModelGame game = this.game;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Without a handler the click is dropped; with one, the game passed along is null if none
        // was set.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onItemClick(callbackArg_0, game);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModelGame game = this.game;
        int placeholderImage = 0;
        String gameGameName = null;
        String dateText = null;
        ModelTeam team2 = null;
        boolean gameAdViewNot = false;
        boolean gameAdView = false;
        ModelTeam team1 = null;
        String gameStatus = null;
        // 0x37 is the union of every data bit and the full-rebind bit; the handler bit 0x8 is left
        // out.
        if (((dirtyFlags & 0x37L) != 0)) {
            // 0x21 means the game object changed or a full rebind. A null game leaves name and
            // status null, the placeholder 0 and isAdView false.
            if (((dirtyFlags & 0x21L) != 0)) {
                if (game != null) {
                    // read game.isAdView()
                    gameAdView = game.isAdView();
                    // read game.getGameName()
                    gameGameName = game.getGameName();
                    // read game.getStatus()
                    gameStatus = game.getStatus();
                    // read game.getPlaceholderImage()
                    placeholderImage = game.getPlaceholderImage();
                }
                // read !game.isAdView()
                gameAdViewNot = !gameAdView;
            }
            // 0x23 adds team 2's own bit. Re-registering local field 1 moves the observer to the
            // game's current team 2, or clears it when the game or team is null.
            if (((dirtyFlags & 0x23L) != 0)) {
                // read game.getTeam2()
                if (game != null) {
                    team2 = game.getTeam2();
                }
                updateRegistration(1, team2);
            }
            // 0x25 does the same for team 1, which is observed as local field 2.
            if (((dirtyFlags & 0x25L) != 0)) {
                // read game.getTeam1()
                if (game != null) {
                    team1 = game.getTeam1();
                }
                updateRegistration(2, team1);
            }
            // 0x31 means the game object changed, its field 7 changed, or a full rebind.
            if (((dirtyFlags & 0x31L) != 0)) {
                if (game != null) {
                    // read game.getDateText()
                    dateText = game.getDateText();
                }
            }
        }
        if (((dirtyFlags & 0x20L) != 0)) {
            // The shared click listener is attached only on a full rebind.
            this.cardView.setOnClickListener(this.clickListener);
        }
        if (((dirtyFlags & 0x21L) != 0)) {
            // The card shows only for non-ad games: isAdView true gives gameAdViewNot false and
            // hides it, while a null game leaves it visible.
            ViewBindings.setVisible(this.cardView, gameAdViewNot);
            // Both icons get the same placeholder resource, which is 0 when there is no game.
            this.team1Icon.setPlaceholderImage(placeholderImage);
            this.team2Icon.setPlaceholderImage(placeholderImage);
            TextViewBindingAdapter.setText(this.titleText, gameGameName);
            TextViewBindingAdapter.setText(this.statusText, gameStatus);
        }
        if (((dirtyFlags & 0x25L) != 0)) {
            this.team1Icon.setTeam(team1);
        }
        if (((dirtyFlags & 0x23L) != 0)) {
            this.team2Icon.setTeam(team2);
        }
        if (((dirtyFlags & 0x31L) != 0)) {
            TextViewBindingAdapter.setText(this.dateText, dateText);
        }
        // Both icon bindings run their own pending work on every pass, after setTeam and
        // setPlaceholderImage have marked them.
        ViewDataBinding.executeBindingsOn(this.team1Icon);
        ViewDataBinding.executeBindingsOn(this.team2Icon);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this row or either icon binding has work.
        if (team1Icon.hasPendingBindings()) {
            return true;
        }
        if (team2Icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces any older bits; both icons are invalidated too.
            this.dirtyFlags = 0x20L;
        }
        team1Icon.invalidateAll();
        team2Icon.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field indexes follow the updateRegistration calls: 0 is the game, 1 is team 2 and
        // 2 is team 1.
        switch (localFieldId) {
            case 0 :
                return onGameChanged((ModelGame) object, fieldId);
            case 1 :
                return onTeam2Changed((ModelTeam) object, fieldId);
            case 2 :
                return onTeam1Changed((ModelTeam) object, fieldId);
        }
        return false;
    }
    private GameItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, for the game and its two teams; the superclass takes no views.
        super(bindingComponent, root, 3);
        // initialize fields
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.team1Icon = (TeamBinding) bindings[5];
        // Child binding registration, so the icon's pending work is run and reported with this
        // row.
        setContainedBinding(this.team1Icon);
        this.team2Icon = (TeamBinding) bindings[6];
        setContainedBinding(this.team2Icon);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full pass can attach it to the card.
        this.clickListener = new ClickListener(this, 1);
        // rebind dependencies
        invalidateAll();
    }
}
