package com.cynedor;

/**
 * A lookup box's model; see {@link AuthorModelFactory}.
 */
public class FormatOptions extends AuthorModelFactory {
}
