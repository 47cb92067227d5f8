package com.cynedor;

/**
 * Other name under which ScriptImporter2 reads {@link Preferences}.
 */
public class Session extends Preferences {
}
