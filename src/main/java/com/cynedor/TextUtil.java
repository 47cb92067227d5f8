package com.cynedor;

/**
 * Other name under which the importers and the database read {@link StringUtil}.
 */
public class TextUtil extends StringUtil {
}
