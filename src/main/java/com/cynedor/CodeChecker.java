package com.cynedor;

/**
 * Check of book codes: an ISBN-10 or ISBN-13 whose check digit is right
 * (hyphens and blanks don't count).
 */
public class CodeChecker {
	public static boolean isValid(String code) {
		String s = code.replaceAll("[- ]", "").toUpperCase();
		if (s.matches("[0-9]{9}[0-9X]"))
			return s.charAt(9) == checkDigit10(s);
		return s.matches("[0-9]{13}") && s.charAt(12) == checkDigit13(s);
	}

	/** ISBN-10 check digit of the first nine digits. */
	public static char checkDigit10(String digits) {
		int sum = 0;
		for (int i = 0; i < 9; i++)
			sum += (10 - i) * (digits.charAt(i) - '0');
		int check = (11 - sum % 11) % 11;
		return check == 10 ? 'X' : (char) ('0' + check);
	}

	/** ISBN-13 (EAN) check digit of the first twelve digits. */
	public static char checkDigit13(String digits) {
		int sum = 0;
		for (int i = 0; i < 12; i++)
			sum += (i % 2 == 0 ? 1 : 3) * (digits.charAt(i) - '0');
		return (char) ('0' + (10 - sum % 10) % 10);
	}
}
