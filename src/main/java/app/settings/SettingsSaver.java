package app.settings;

/** Saves what a settings sheet holds once it closes (SheetCloseAndSaveAction, SheetCloseAndSaveAltAction). */
public interface SettingsSaver {
    void save();

    void saveAlt();
}
