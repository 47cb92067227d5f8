package com.cynedor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class ComboLookup extends LookupBase
{
	private static DefaultComboBoxModel model;
	private static final String[] strings = { "", "", "", "" };	// 0-3
	protected static ComboLookup instance = new ComboLookup();
	
	private ComboLookup()
	{
	}
	
	public static void loadItems( String lookupId, Database database )
	{
		String query = strings[3] + lookupId + strings[0];
		try
		{
			ResultSet rs = database.query( query );
			if( database.rowCount( rs ) > 0 )
			{
				rs.next();
				String[][] values = database.readRows( rs );
				Vector items = new Vector( values.length );
				for( int k = 0; k < values.length; k++ )
				{
					if( !values[k][0].equals( strings[2] ) )
						items.addElement( new ComboItem( values[k][1], values[k][0] ) );
				}
				model = new DefaultComboBoxModel( items );
			}
			else
			{
				model = null;
			}
		}
		catch( SQLException ex )
		{
			Log.logger.debug( ex, ex );
			model = null;
			return;
		}
		select( lookupId + strings[1] );
	}

	public static DefaultComboBoxModel getModel()
	{
		if( model == null )
		{
			model = new DefaultComboBoxModel();
		}
		return model;
	}
}
