package com.cynedor;

/**
 * One search criterion: the columns it looks in, the operator and the value.
 */
public class SearchElement {
	public String[] columns;
	public String operator = "=";
	public String value;
	public boolean partialMatch;
}
