/*
 * Makes the keyboard's Next action on the edit field click the given view and consume the event,
 * while any other editor action is left to default handling.
 */
package app.common;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class InputBindings {

    public static void bindEnterSubmit(EditText editText, View view) {
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                view.performClick();
                return true;
            }
            return false;
        });
    }
}
