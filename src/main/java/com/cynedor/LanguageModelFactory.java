package com.cynedor;

/**
 * A lookup box's model; see {@link AuthorModelFactory}.
 */
public class LanguageModelFactory extends AuthorModelFactory {
}
