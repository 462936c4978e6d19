/*
 * Callback that hands the clicked view and its model of type T to the receiver.
 */
package app.callback;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T model);
}
