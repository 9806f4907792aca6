package app.callbacks;

/** Told to show fresh content once a sheet closes (DismissRefreshAction). */
public interface RefreshCallback {
    void refresh();
}
