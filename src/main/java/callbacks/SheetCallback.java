package callbacks;

/** Told when a sheet closes by saving or by dismissing (SheetDismissSaveAction, SheetDismissVoidAction). */
public interface SheetCallback {
    void onSave();

    void onDismiss();
}
