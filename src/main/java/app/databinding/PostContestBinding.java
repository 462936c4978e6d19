/*
 * Abstract base binding for the contest-posting form. It keeps seven text inputs (title,
 * description, start and end dates, rules, prize and entry fee) as public fields. It also has
 * protected slots for the contest and the activity, whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zentania.dt11.app.activities.PostContestActivity;
import com.zentania.dt11.app.models.ModelContest;

public abstract class PostContestBinding extends ViewDataBinding {
    public final TextInputEditText titleInput;
    public final TextInputEditText descriptionInput;
    public final TextInputEditText startDateInput;
    public final TextInputEditText endDateInput;
    public final TextInputEditText rulesInput;
    public final TextInputEditText prizeInput;
    public final TextInputEditText entryFeeInput;
    protected ModelContest contest;
    protected PostContestActivity activity;
    protected PostContestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText titleInput
        , TextInputEditText descriptionInput
        , TextInputEditText startDateInput
        , TextInputEditText endDateInput
        , TextInputEditText rulesInput
        , TextInputEditText prizeInput
        , TextInputEditText entryFeeInput
    ) {
        // The views are assigned in parameter order, so a caller that swaps two arguments also
        // swaps the fields they land in.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.startDateInput = startDateInput;
        this.endDateInput = endDateInput;
        this.rulesInput = rulesInput;
        this.prizeInput = prizeInput;
        this.entryFeeInput = entryFeeInput;
    }
    public abstract void setContest(ModelContest contest);
    /**
     * Returns the protected field as it is, which is null until something assigns it.
     */
    public ModelContest getContest() {
        return contest;
    }
    public abstract void setActivity(PostContestActivity activity);
}
