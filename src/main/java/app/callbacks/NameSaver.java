package app.callbacks;

/** Told the selection and name a sheet confirmed (ApplyNameAction). */
public interface NameSaver {
    void save(int selection, String name);
}
