package com.cynedor;

/**
 * A lookup box's model; see {@link AuthorModelFactory}.
 */
public class ChoiceOptions extends AuthorModelFactory {
}
