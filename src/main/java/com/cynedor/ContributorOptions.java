package com.cynedor;

/**
 * A lookup box's model; see {@link AuthorModelFactory}.
 */
public class ContributorOptions extends AuthorModelFactory {
}
