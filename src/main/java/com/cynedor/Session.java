package com.cynedor;

/**
 * Other name under which LibraryImporter reads {@link Preferences}.
 */
public class Session extends Preferences {
}
