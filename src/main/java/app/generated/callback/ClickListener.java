package app.generated.callback;

import android.view.View;

/**
 * Click listener the bindings attach to their views: it forwards each click to the binding's
 * handler together with the id of the click source.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // One handler can serve several listeners and tell them apart by sourceId. The handler is
        // not null-checked.
        handler.onClick(sourceId, v);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View v);
    }
}
