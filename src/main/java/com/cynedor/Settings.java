package com.cynedor;

/**
 * Other name under which KeyTable reads {@link PreferenceStore}.
 */
public class Settings extends PreferenceStore {
}
