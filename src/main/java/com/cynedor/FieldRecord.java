package com.cynedor;

import java.text.MessageFormat;
import java.util.Vector;

public class FieldRecord extends RecordBase
{
	private String prefix;
	private Vector lines;
	private final static String[] strings =	// 0-3
	{ 
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),	
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) )
	};
	private static final String[] labels =
	{ 
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		"",
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		"",
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		unpackString( unpackChars( "" ) ),
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		unpackString( unpackChars( "" ) ),
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
}; 
	
	
	public FieldRecord( String prefix )
	{
		this.prefix = prefix;
		setLoaded( false );
		loadRecords();
	}		

	public void reload()
	{
		clearFields();
		rewind();
		loadRecords(); 
		notifyChanged();
	}
	
	public String getSourceName()
	{
		if( lines.size() == 0 ) return null;
		String field = (String)lines.elementAt( currentIndex() );
		int n = field.indexOf( "" );	
		return field.substring( 0, n );
	}

	public String formatField( int index, String value )
	{
		return formatRecordField( this.currentIndex(), index, value );
	}

	public String formatRecordField( int recordIndex, int index, String value )
	{
		if( recordIndex == -1 ) return "";
		String field = (String)lines.elementAt( recordIndex ), label = getLabel( field );
		for( int k = 0; k < 4; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		for( int k = 0; k < index; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		field = field.substring( 0, field.indexOf( "" ) );
		if( field.equals( "" ) ) return field;
		if( index != 0 && index != 1 && index != 6 )
			field = formatText( field, label );
		if( index == 0 || index == 1 || index == 2 )
		{
			String s = (String)lines.elementAt( recordIndex );
			for( int k = 0; k < 3; k++ )
				s = s.substring( s.indexOf( "" ) + 1 );	
			s = s.substring( 0, s.indexOf( "" ) );
			if( ( s.equals( "" ) || s.equals( "" ) ) && value.length() == 13 )
			{
				try
				{	
					String prefix = value.substring( 0, 1 );
					int prefixValue = Integer.parseInt( prefix );
					if( prefixValue >= 0 && prefixValue <= 9 )
						value = value.substring( 1 );
				}
				catch( Exception ex ) { }				
			}
			if( s.equals( "" ) || s.equals( "" ) )
				value = value.substring( 0, value.length() - 1 );
			field = MessageFormat.format( field, value );
		}
		return field;
	}

	public String getField2()
	{ 
		String field = (String)lines.elementAt( currentIndex() );
		field = field.substring( field.indexOf( "" ) +1 );	
		field = field.substring( field.indexOf( "" ) +1 );	
		return field.substring( 0, field.indexOf( "" ) );
	}

	public String getField3()
	{
		String field = (String)lines.elementAt( currentIndex() );
		field = field.substring( field.indexOf( "" ) +1 );	
		field = field.substring( field.indexOf( "" ) +1 );	
		field = field.substring( field.indexOf( "" ) +1 );	
		return field.substring( 0, field.indexOf( "" ) );
	}

	public String getField( int index )
	{
		return this.getRecordField( this.currentIndex(), index );
	}

	public String getRecordField( int recordIndex, int index )
	{
		String field = (String)lines.elementAt( recordIndex );
		for( int k = 0; k < 12; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		for( int k = 0; k < index; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		return field.substring( 0, field.indexOf( "" ) );	
	}

	public String formatUrl( String value )
	{
		String field = (String)lines.elementAt( currentIndex() );
		for( int k = 0; k < 4; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		field = field.substring( 0, field.indexOf( "" ) );
		if( field != null )
		{
			String s = getField3();
			if( ( s.equals( "" ) || s.equals( "" ) ) && value.length() == 13 )
			{
				try
				{	
					String prefix = value.substring( 0, 1 );
					int prefixValue = Integer.parseInt( prefix );
					if( prefixValue >= 0 && prefixValue <= 9 )
						value = value.substring( 1 );
				}
				catch( Exception ex ) { }				
			}
			if( s.equals( "" ) || s.equals( "" ) )
				value = value.substring( 0, value.length() - 1 );
			field = MessageFormat.format( field, value );
		}
		return field;
	}
		
	public String formatAlternateUrl( String value )
	{
		String field = (String)lines.elementAt( currentIndex() );
		for( int k = 0; k < 5; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		field = field.substring( 0, field.indexOf( "" ) );
		if( field != null )
		{
			String s = getField3();
			if( ( s.equals( "" ) || s.equals( "" ) ) && value.length() == 13 )
			{
				try
				{	
					String prefix = value.substring( 0, 1 );
					int prefixValue = Integer.parseInt( prefix );
					if( prefixValue >= 0 && prefixValue <= 9 )
						value = value.substring( 1 );
				}
				catch( Exception ex ) { }				
			}
			if( s.equals( "" ) || s.equals( "" ) )
				value = value.substring( 0, value.length() - 1 );
			field = MessageFormat.format( field, value );
		}
		return field;
	}

	public String formatIndex6( String value )
	{
		String field = (String)lines.elementAt( currentIndex() );
		String label = getLabel( field );
		for( int k = 0; k < 6; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		field = field.substring( 0, field.indexOf( "" ) );
		if( field != null )
		{
			String formatted = formatText( field, label );
			String s = getField3();
			if( ( s.equals( "" ) || s.equals( "" ) ) && value.length() == 13 )
			{
				try
				{	
					String prefix = value.substring( 0, 1 );
					int prefixValue = Integer.parseInt( prefix );
					if( prefixValue >= 0 && prefixValue <= 9 )
						value = value.substring( 1 );
				}
				catch( Exception ex ) { }				
			}
			if( s.equals( "" ) || s.equals( "" ) )
				value = value.substring( 0, value.length() - 1 );
			field = MessageFormat.format( formatted, value );
		}
		return field;
	}
			
	public String getField7()
	{ 
		String field = (String)lines.elementAt( currentIndex() );
		String label = getLabel( field );
		for( int k = 0; k < 7; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		field = field.substring( 0, field.indexOf( "" ) );
		return formatText( field, label );
	}
	
	
	public String getField11()
	{
		String field = (String)lines.elementAt( currentIndex() );
		String label = getLabel( field );
		for( int k = 0; k < 11; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		field = field.substring( 0, field.indexOf( "" ) );
		if( field.equals( "" ) ) return null;
		return formatText( field, label );
	}
	
	
	public String getScriptFile()
	{
		String field = (String)lines.elementAt( currentIndex() );
		for( int k = 0; k < 12; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		return field.substring( 0, field.indexOf( "" ) );
	}
	
	
	public String getField13()
	{
		String field = (String)lines.elementAt( currentIndex() );
		for( int k = 0; k < 13; k++ )
			field = field.substring( field.indexOf( "" ) + 1 );	
		return field.substring( 0, field.indexOf( "" ) );
	}
	
	
	private void loadRecords()
	{
		lines = new Vector();
		Vector emptyLines = new Vector();
		int nLines = 0;
		String query;
		while( true )
		{
			query = prefix + nLines++;	
			String line;
			if( ( line = CatalogDatabase.lookup( query ) ) == null ) break;
			// types of 900 and above are only taken in debug mode
			boolean shown = Log.isDebug();
			if( !shown )
			{
				String value = line.substring( line.indexOf( "" ) +1 );
				shown = Integer.parseInt( value.substring( 0, value.indexOf( "" ) ) ) < 900;
			}
			if( shown && !line.endsWith( strings[0] ) ) 
			{
				lines.addElement( line ); 
				emptyLines.addElement( line.substring( 0, line.indexOf( "" ) ) );
			}	
		}
		setLabels( emptyLines );
	}
	
	private String getLabel( String field )
	{
		String s = field.substring( field.indexOf( "" ) +1 );
		int type = Integer.parseInt( s.substring( 0, s.indexOf( "" ) ) );
		if( type >= 900 ) type -= 900;
		else if( type >= 100 ) type -= 100;
		if( type == 0 ) return null;
		return labels[type-1];
	}
	
	// fills the label into the format text
	private String formatText( String fmt, String fieldName )
	{
		if( fieldName == null ) return fmt;
		String value;
		if( fmt.indexOf( strings[3] ) == -1 )		
			value = CatalogDatabase.lookup( strings[2] );
		else
		{
			value = MessageFormat.format( fmt, fieldName );
			int index = value.indexOf( strings[1] );
			if( index != -1 )
			{
				String s = value.substring( 0, index );
				value = s.concat( strings[3] + value.substring( index + 3 ) );	
			}
		}
		return value;
	}
	
	public String toString()
	{
		String s = "";
		rewind();
		while( hasMore() )
		{
			s += "" + getSourceName();
		}
		s = s.substring( Math.min( 1, s.length() ) );
		return s;
	}
	///////////////////////////////////////////////////////////////////////////
	// l o c a l   m e t h o d s
	///////////////////////////////////////////////////////////////////////////

	private static char[] unpackChars( String s )
	{
		char[] chars = s.toCharArray();
		char[] t = chars;
		if( t.length < 2 )
			if( t.length != 0 )
				t[0] ^= 48;
		return t;
	}
	
	// decodes the string constants with a five-value xor key
	private static String unpackString( char[] chars )
	{
		int k;	
		for( k = 0; k < chars.length; k++ ) 
		{
			switch( k % 5 )
			{
			
			case 0:
				chars[k] ^= 'P';
				continue;
			case 1:
				chars[k] ^= 24;
				continue;
			case 2:
				chars[k] ^= 115;
				continue;
			case 3:
				chars[k] ^= 26;
				continue;
			}
			chars[k] ^= 48;
		}
		return ( new String( chars ) ).intern();
	}
}
